/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;

public class TypeMapping {
    private final CloudDataObjectNode dataObject;

    public TypeMapping(CloudDataObjectNode dataObject) {
        this.dataObject = dataObject;
    }

    public TypeMapping(CloudDataObjectNode dataObject, boolean array, boolean header) {
        this(dataObject);
    }

    public CloudDataObjectNode getDataObject() {
        return dataObject;
    }
}
