// Plain stand-in of the adapter host's SDK: a choice of items.
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.List;

/**
 * A list of choices with one selected value; the list is held as passed.
 */
public class SelectObject implements UIObject {

    private List<ISelectItem> items;
    private String selectedValue;

    public SelectObject(List<ISelectItem> items, String selectedValue) {
        this.items = items;
        this.selectedValue = selectedValue;
    }

    public List<ISelectItem> getItems() {
        return items;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }
}
