/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.RequestParameter;

public class RequestParameterImpl implements RequestParameter {
    private String name;
    private QName qualifiedName;
    private CloudDataObjectNode dataType;
    private boolean array;

    /** The parameter's name, else the local part of its qualified name. */
    public String getName() {
        return name != null || qualifiedName == null ? name : qualifiedName.getLocalPart();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQualifiedName(QName qualifiedName) {
        this.qualifiedName = qualifiedName;
    }

    public CloudDataObjectNode getDataType() {
        return dataType;
    }

    public void setDataType(CloudDataObjectNode dataType) {
        this.dataType = dataType;
    }

    public void setArray(boolean array) {
        this.array = array;
    }
}
