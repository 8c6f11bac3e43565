// Plain stand-in of the adapter host's SDK: maps a request data type.
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;

public class TypeMapping {

    private CloudDataObjectNode dataObject;

    public TypeMapping(CloudDataObjectNode dataObject) {
        this.dataObject = dataObject;
    }
}
