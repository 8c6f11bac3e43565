// Plain stand-in of the adapter host's SDK: a text area.
package oracle.tip.tools.presentation.uiobjects.sdk;

public class TextAreaObject extends TextBoxObject {

    public TextAreaObject(String value) {
        super(value);
    }
}
