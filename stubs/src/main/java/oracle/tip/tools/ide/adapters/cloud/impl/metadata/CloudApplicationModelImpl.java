/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata;

import java.util.ArrayList;
import java.util.List;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;

/** Operations, data object references and data objects; an operation node is kept once. */
public class CloudApplicationModelImpl implements CloudApplicationModel {
    private final List<CloudOperationNode> operations = new ArrayList<CloudOperationNode>();
    private final List<CloudDataObjectReference> dataObjectReferences = new ArrayList<CloudDataObjectReference>();
    private final List<CloudDataObjectNode> dataObjects = new ArrayList<CloudDataObjectNode>();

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
