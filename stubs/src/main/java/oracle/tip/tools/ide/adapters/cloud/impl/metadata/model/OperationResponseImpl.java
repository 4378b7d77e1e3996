/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;

public class OperationResponseImpl {
    private String name;
    private CloudDataObjectNode responseObject;

    public void setName(String name) {
        this.name = name;
    }

    public void setResponseObject(CloudDataObjectNode responseObject) {
        this.responseObject = responseObject;
    }
}
