// Plain stand-in of the adapter host's SDK: a list of available items and the values moved to the selected side.
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.List;

public interface IShuttleObject extends UIObject {

    enum MultiSelectComponentType {
        SELECT_ORDER_SHUTTLE
    }

    List<ISelectItem> getAvailableItems();

    List<String> getSelectedValues();

    void setSelectedValues(List<String> selectedValues);
}
