/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import java.util.ArrayList;
import java.util.List;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.InvocationStyle;
import oracle.tip.tools.ide.adapters.cloud.api.model.RequestParameter;

public class CloudOperationNodeImpl implements CloudOperationNode {
    private String name;
    private String operationPath;
    private InvocationStyle invocationStyle;
    private OperationResponseImpl response;
    private final List<RequestParameter> requestParameters = new ArrayList<RequestParameter>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperationPath(String operationPath) {
        this.operationPath = operationPath;
    }

    public void setInvocationStyle(InvocationStyle invocationStyle) {
        this.invocationStyle = invocationStyle;
    }

    public void setResponse(OperationResponseImpl response) {
        this.response = response;
    }

    public List<RequestParameter> getRequestParameters() {
        return requestParameters;
    }
}
