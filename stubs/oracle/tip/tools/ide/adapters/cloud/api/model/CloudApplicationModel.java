// Plain stand-in of the adapter host's SDK: the operations and data objects of an endpoint.
package oracle.tip.tools.ide.adapters.cloud.api.model;

import java.util.ArrayList;
import java.util.List;

public class CloudApplicationModel {

    private List<CloudOperationNode> operations = new ArrayList<CloudOperationNode>();
    private List<CloudDataObjectReference> dataObjectReferences = new ArrayList<CloudDataObjectReference>();
    private List<CloudDataObjectNode> dataObjects = new ArrayList<CloudDataObjectNode>();

    public void addOperation(CloudOperationNode operation) {
        if (!operations.contains(operation)) {
            operations.add(operation);
        }
    }

    public List<CloudOperationNode> findOperations(String name) {
        List<CloudOperationNode> found = new ArrayList<CloudOperationNode>();
        for (CloudOperationNode operation : operations) {
            if (operation.getName().equals(name)) {
                found.add(operation);
            }
        }
        return found;
    }

    public List<CloudOperationNode> getOperations() {
        return operations;
    }

    public void addDataObjectReference(CloudDataObjectReference reference) {
        dataObjectReferences.add(reference);
    }

    public List<CloudDataObjectReference> getDataObjectReferences() {
        return dataObjectReferences;
    }

    public void addDataObject(CloudDataObjectNode dataObject) {
        dataObjects.add(dataObject);
    }
}
