// Plain stand-in of the adapter host's SDK: an operation node.
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import java.util.ArrayList;
import java.util.List;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.InvocationStyle;
import oracle.tip.tools.ide.adapters.cloud.api.model.RequestParameter;

public class CloudOperationNodeImpl implements CloudOperationNode {

    private String name;
    private InvocationStyle invocationStyle;
    private List<RequestParameter> requestParameters = new ArrayList<RequestParameter>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public InvocationStyle getInvocationStyle() {
        return invocationStyle;
    }

    public void setInvocationStyle(InvocationStyle invocationStyle) {
        this.invocationStyle = invocationStyle;
    }

    public List<RequestParameter> getRequestParameters() {
        return requestParameters;
    }
}
