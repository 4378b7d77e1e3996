/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;

/** One operation of the endpoint: its target node, type mappings, endpoint spec and operation properties. */
public class OperationMapping {
    private CloudOperationNode targetOperation;
    private String newOperationName;
    private List<TypeMapping> requestObjectMappings = new ArrayList<TypeMapping>();
    private List<TypeMapping> responseObjectMapping = new ArrayList<TypeMapping>();
    private Properties operationProperties = new Properties();
    private EndpointSpec endpointSpec;

    public OperationMapping(CloudOperationNode targetOperation) {
        this.targetOperation = targetOperation;
        this.newOperationName = targetOperation.getName();
    }

    public CloudOperationNode getTargetOperation() {
        return targetOperation;
    }

    public void setTargetOperation(CloudOperationNode targetOperation) {
        this.targetOperation = targetOperation;
    }

    public String getNewOperationName() {
        return newOperationName;
    }

    public void setNewOperationName(String newOperationName) {
        this.newOperationName = newOperationName;
    }

    public List<TypeMapping> getRequestObjectMappings() {
        return requestObjectMappings;
    }

    public void setRequestObjectMappings(List<TypeMapping> requestObjectMappings) {
        this.requestObjectMappings = requestObjectMappings;
    }

    public List<TypeMapping> getResponseObjectMapping() {
        return responseObjectMapping;
    }

    public void setResponseObjectMapping(List<TypeMapping> responseObjectMapping) {
        this.responseObjectMapping = responseObjectMapping;
    }

    public Properties getOperationProperties() {
        return operationProperties;
    }

    public void setOperationProperties(Properties operationProperties) {
        this.operationProperties = operationProperties;
    }

    public EndpointSpec getEndpointSpec() {
        return endpointSpec;
    }

    public void setEndpointSpec(EndpointSpec endpointSpec) {
        this.endpointSpec = endpointSpec;
    }
}
