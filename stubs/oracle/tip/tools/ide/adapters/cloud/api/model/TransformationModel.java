// Plain stand-in of the adapter host's SDK: the operation mappings of an endpoint.
package oracle.tip.tools.ide.adapters.cloud.api.model;

import java.util.List;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;

public class TransformationModel {

    private List<OperationMapping> operationMappings;

    public TransformationModel(List<OperationMapping> operationMappings) {
        this.operationMappings = operationMappings;
    }

    public List<OperationMapping> getOperationMappings() {
        return operationMappings;
    }
}
