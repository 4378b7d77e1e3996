/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.ObjectCategory;

public class BuiltInTypes {
    public static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
    public static final QName BASE64B_TYPE = new QName(XSD_NAMESPACE, "base64Binary");

    public static CloudDataObjectNode getBuiltIn(QName type) {
        return new CloudDataObjectNodeImpl(null, type, ObjectCategory.BUILTIN);
    }
}
