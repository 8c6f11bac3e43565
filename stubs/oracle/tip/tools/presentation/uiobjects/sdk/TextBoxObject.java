// Plain stand-in of the adapter host's SDK: a text box.
package oracle.tip.tools.presentation.uiobjects.sdk;

public class TextBoxObject implements UIObject {

    private String value;

    public TextBoxObject(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
