// Plain stand-in of the adapter host's SDK: builds the operation mappings of the context's model.
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class TransformationModelBuilder {

    private AdapterPluginContext context;
    private Map<CloudOperationNode, OperationMapping> mappings = new IdentityHashMap<CloudOperationNode, OperationMapping>();

    public TransformationModelBuilder(AdapterPluginContext context) {
        this.context = context;
    }

    /** Hands in a saved endpoint's mapping; its operation must be in the context's model. */
    public void addOperationMapping(OperationMapping mapping) {
        mappings.put(mapping.getTargetOperation(), mapping);
    }

    public TransformationModel build() {
        List<OperationMapping> operationMappings = new ArrayList<OperationMapping>();
        for (CloudOperationNode operation : context.getCloudApplicationModel().getOperations()) {
            OperationMapping mapping = mappings.get(operation);
            if (mapping == null) {
                mapping = new OperationMapping(operation);
                mappings.put(operation, mapping);
            }
            operationMappings.add(mapping);
        }
        return new TransformationModel(operationMappings);
    }
}
