// Plain stand-in of the adapter host's SDK: makes the controls and reads their values.
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Builds these stub controls from their values, items and selection alone, dropping labels,
 * descriptions, sizes, required and read-only flags, layout, tips and event settings. Edit fields
 * keep only the name, label, disabled flag, control and help text. getStringValue and
 * getStringValues read a named control's current value back out of the page's map by checking its
 * type, and give null or an empty list when the name is absent.
 */
public class UIFactory {

    public static EditField createEditField(String name, String label, String desc, UIObject object) {
        return new EditField(name, label, false, object, null);
    }

    public static EditField createEditField(String name, String label, String desc, boolean required,
                                            boolean disabled, UIObject object, EditField.LabelFieldLayout layout,
                                            String help, EditField.LabelFieldAlignment alignment) {
        return new EditField(name, label, disabled, object, help);
    }

    public static EditField createEditField(String name, String label, String desc, boolean required,
                                            boolean disabled, UIObject object, EditField.LabelFieldLayout layout,
                                            String help, int rowIdentifier, EditField.LabelFieldAlignment alignment) {
        return new EditField(name, label, disabled, object, help);
    }

    public static ISelectItem createSelectItem(final String label, final String value) {
        return new ISelectItem() {
            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }
        };
    }

    public static SelectObject createSelectObject(String[] labels, String[] values, String selectedValue,
                                                  int displayType, boolean fireEvent) {
        List<ISelectItem> items = new ArrayList<ISelectItem>();
        for (int i = 0; i < values.length; i++) {
            items.add(createSelectItem(labels[i], values[i]));
        }
        return new SelectObject(items, selectedValue);
    }

    public static SelectObject createSelectObject(List<ISelectItem> items, boolean multiSelect, String text,
                                                  String selectedValue, boolean fireEvent, boolean editable,
                                                  String blurText, String onChange, String style) {
        return new SelectObject(items, selectedValue);
    }

    public static SelectObject createSelectObject(List<ISelectItem> items, boolean multiSelect, String text,
                                                  String selectedValue, boolean fireEvent, boolean editable,
                                                  String blurText, String onChange, String tip, String style,
                                                  int visibleRows) {
        return new SelectObject(items, selectedValue);
    }

    public static TextBoxObject createTextBox(String value, int width, String blurText) {
        return new TextBoxObject(value);
    }

    public static TextBoxObject createTextBox(String value, boolean readOnly) {
        return new TextBoxObject(value);
    }

    public static TextBoxObject createTextBox(boolean readOnly, String name, int width, String placeholder) {
        return new TextBoxObject(null);
    }

    public static TextAreaObject createTextArea(String value, int columns, int rows, boolean readOnly) {
        return new TextAreaObject(value);
    }

    public static FileBrowserObject createFileBrowser(byte[] content, int width, boolean fireEvent, int rows,
                                                      int columns, boolean showContent, boolean required) {
        return new FileBrowserObject(content);
    }

    public static ISeparatorObject createSeparatorObject() {
        return new ISeparatorObject() {
        };
    }

    public static IShuttleObject createShuttleObject(final List<ISelectItem> availableItems, String availableLabel,
                                                     final List<String> selectedValues, String selectedLabel,
                                                     IShuttleObject.MultiSelectComponentType type, boolean readOnly,
                                                     boolean fireEvent, String blurText, boolean required,
                                                     String onChange, String style) {
        return new IShuttleObject() {
            private List<String> selected = selectedValues;

            public List<ISelectItem> getAvailableItems() {
                return availableItems;
            }

            public List<String> getSelectedValues() {
                return selected;
            }

            public void setSelectedValues(List<String> selectedValues) {
                selected = selectedValues;
            }
        };
    }

    /** @return a text box's text, a choice's selected value, a file's content as text, else null */
    public static String getStringValue(Map<String, UIObject> objects, String name) {
        UIObject object = objects.get(name);
        if (object instanceof TextBoxObject) {
            return ((TextBoxObject)object).getValue();
        }
        if (object instanceof SelectObject) {
            return ((SelectObject)object).getSelectedValue();
        }
        if (object instanceof FileBrowserObject && ((FileBrowserObject)object).getValue() != null) {
            return new String(((FileBrowserObject)object).getValue());
        }
        return null;
    }

    /** @return a shuttle's selected values as one array, or a table's rows; empty for other fields */
    public static List<String[]> getStringValues(Map<String, UIObject> objects, String name) {
        UIObject object = objects.get(name);
        List<String[]> values = new ArrayList<String[]>();
        if (object instanceof IShuttleObject) {
            List<String> selected = ((IShuttleObject)object).getSelectedValues();
            values.add(selected.toArray(new String[selected.size()]));
        }
        if (object instanceof DynamicTableObject) {
            values.addAll(((DynamicTableObject)object).getRows());
        }
        return values;
    }
}
