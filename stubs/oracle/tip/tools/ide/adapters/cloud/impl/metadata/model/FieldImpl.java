// Plain stand-in of the adapter host's SDK: a field of a data type.
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.Field;

public class FieldImpl implements Field {

    private String name;
    private CloudDataObjectNode fieldType;

    public FieldImpl(String name, CloudDataObjectNode fieldType, boolean array, boolean required, boolean nullable) {
        this.name = name;
        this.fieldType = fieldType;
    }

    public String getName() {
        return name;
    }

    public CloudDataObjectNode getFieldType() {
        return fieldType;
    }
}
