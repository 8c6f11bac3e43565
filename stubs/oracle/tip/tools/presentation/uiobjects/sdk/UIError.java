// Plain stand-in of the adapter host's SDK: an error shown on a page.
package oracle.tip.tools.presentation.uiobjects.sdk;

public class UIError {

    private String message;

    public UIError(String fieldName, String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
