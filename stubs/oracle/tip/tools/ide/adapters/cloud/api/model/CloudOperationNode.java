// Plain stand-in of the adapter host's SDK: an operation with its request parameters.
package oracle.tip.tools.ide.adapters.cloud.api.model;

import java.util.List;

public interface CloudOperationNode {

    String getName();

    InvocationStyle getInvocationStyle();

    List<RequestParameter> getRequestParameters();
}
