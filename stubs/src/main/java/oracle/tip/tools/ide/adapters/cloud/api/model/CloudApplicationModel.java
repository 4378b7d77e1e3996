/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

import java.util.List;

public interface CloudApplicationModel {
    void addOperation(CloudOperationNode operation);

    List<CloudOperationNode> findOperations(String name);

    void addDataObjectReference(CloudDataObjectReference reference);

    void addDataObject(CloudDataObjectNode dataObject);
}
