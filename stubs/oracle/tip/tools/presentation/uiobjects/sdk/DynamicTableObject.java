// Plain stand-in of the adapter host's SDK: a table whose rows the user adds.
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.List;

public class DynamicTableObject implements UIObject {

    private List<String[]> rows;

    public DynamicTableObject(String[] captions, UIObject[] columns, List<String[]> rows, boolean readOnly,
                              boolean sortable) {
        this.rows = rows;
    }

    public List<String[]> getRows() {
        return rows;
    }

    public void setRows(List<String[]> rows) {
        this.rows = rows;
    }
}
