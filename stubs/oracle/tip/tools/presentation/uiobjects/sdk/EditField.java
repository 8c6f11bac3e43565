// Plain stand-in of the adapter host's SDK: a labelled control on a page.
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class EditField {

    public enum LabelFieldLayout {
        ONE_ROW_LAYOUT, TWO_ROW_LAYOUT
    }

    public enum LabelFieldAlignment {
        LEFT_LEFT
    }

    private String name;
    private String label;
    private boolean disabled;
    private UIObject object;
    private String helpText;

    EditField(String name, String label, boolean disabled, UIObject object, String helpText) {
        this.name = name;
        this.label = label;
        this.disabled = disabled;
        this.object = object;
        this.helpText = helpText;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public UIObject getObject() {
        return object;
    }

    public String getHelpText() {
        return helpText;
    }

    public static Map<String, EditField> getFieldMap(EditField[] fields) {
        Map<String, EditField> map = new LinkedHashMap<String, EditField>();
        for (EditField field : fields) {
            map.put(field.getName(), field);
        }
        return map;
    }

    public static Map<String, UIObject> getObjectMap(EditField[] fields) {
        Map<String, UIObject> map = new LinkedHashMap<String, UIObject>();
        for (EditField field : fields) {
            map.put(field.getName(), field.getObject());
        }
        return map;
    }
}
