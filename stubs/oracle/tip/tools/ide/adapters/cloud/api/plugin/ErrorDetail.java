// Plain stand-in of the adapter host's SDK: an error message for the user and its cause.
package oracle.tip.tools.ide.adapters.cloud.api.plugin;

public class ErrorDetail {

    private String message;
    private Throwable cause;

    public ErrorDetail(String message, String fix, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getCause() {
        return cause;
    }
}
