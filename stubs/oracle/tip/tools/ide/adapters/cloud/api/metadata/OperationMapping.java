// Plain stand-in of the adapter host's SDK: an operation and the properties saved with it.
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;

public class OperationMapping {

    private CloudOperationNode targetOperation;
    private Properties operationProperties = new Properties();
    private List<TypeMapping> requestObjectMappings = new ArrayList<TypeMapping>();

    public OperationMapping(CloudOperationNode targetOperation) {
        this.targetOperation = targetOperation;
    }

    public CloudOperationNode getTargetOperation() {
        return targetOperation;
    }

    public Properties getOperationProperties() {
        return operationProperties;
    }

    public void setRequestObjectMappings(List<TypeMapping> requestObjectMappings) {
        this.requestObjectMappings = requestObjectMappings;
    }
}
