// Plain stand-in of the adapter host's SDK: the browser of an endpoint's operations.
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;

public interface CloudMetadataBrowser {

    CloudOperationNode getOperation(String operationName);
}
