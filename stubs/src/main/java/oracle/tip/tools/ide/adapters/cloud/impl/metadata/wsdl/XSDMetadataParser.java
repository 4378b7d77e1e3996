/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import oracle.cloud.adapter.common.api.util.CommonUtils;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.DefaultMetadataDataSource;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.DataType;
import oracle.tip.tools.ide.adapters.cloud.api.model.ObjectCategory;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.CloudApplicationModelImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudDataObjectNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudDataObjectReferenceImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.FieldImpl;

/**
 * Reads an XSD with the JDK's DOM: each top-level element becomes a data object reference whose data
 * object carries the fields of its inline (anonymous) or named complex type. A schema without a target
 * namespace gets the host's surrogate namespace; an import without a location or a reference that does
 * not resolve is kept by name.
 */
public class XSDMetadataParser {
    private static final String XSD = XMLConstants.W3C_XML_SCHEMA_NS_URI;

    private String targetNamespace;
    private final Map<String, Element> complexTypes = new HashMap<String, Element>();
    private final Map<String, Element> elements = new HashMap<String, Element>();
    private final Map<String, CloudDataObjectNode> namedTypes = new HashMap<String, CloudDataObjectNode>();

    public XSDMetadataParser(AdapterPluginContext context) {
    }

    public void parse(DefaultMetadataDataSource dataSource, CloudApplicationModelImpl model, Object options)
        throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element schema = factory.newDocumentBuilder()
            .parse(new ByteArrayInputStream(dataSource.getContent())).getDocumentElement();
        targetNamespace = schema.getAttribute("targetNamespace");
        if (targetNamespace.isEmpty()) {
            targetNamespace = CommonUtils.SURROGATE_NAMESPACE;
        }
        for (Node n = schema.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (isXsd(n, "complexType")) {
                complexTypes.put(((Element) n).getAttribute("name"), (Element) n);
            } else if (isXsd(n, "element")) {
                elements.put(((Element) n).getAttribute("name"), (Element) n);
            }
        }
        for (Node n = schema.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (isXsd(n, "element")) {
                Element element = (Element) n;
                QName name = new QName(targetNamespace, element.getAttribute("name"));
                model.addDataObjectReference(new CloudDataObjectReferenceImpl(name, elementType(element, name)));
            }
        }
    }

    private CloudDataObjectNode elementType(Element element, QName elementName) {
        Element inline = child(element, "complexType");
        if (inline != null) {
            return complexType(inline, elementName, true);
        }
        if (!element.hasAttribute("type")) {
            return new CloudDataObjectNodeImpl(null, new QName(XSD, "anyType"), ObjectCategory.BUILTIN);
        }
        return type(element.getAttribute("type"), element);
    }

    private CloudDataObjectNode type(String prefixedName, Element context) {
        QName name = resolve(prefixedName, context);
        if (XSD.equals(name.getNamespaceURI())) {
            DataType dataType = DataType.STRING.getDataType().equals(name.getLocalPart()) ? DataType.STRING : null;
            return new CloudDataObjectNodeImpl(null, name, ObjectCategory.BUILTIN, dataType, false);
        }
        if (targetNamespace.equals(name.getNamespaceURI()) && complexTypes.containsKey(name.getLocalPart())) {
            CloudDataObjectNode node = namedTypes.get(name.getLocalPart());
            return node != null ? node : complexType(complexTypes.get(name.getLocalPart()), name, false);
        }
        return new CloudDataObjectNodeImpl(name);
    }

    private CloudDataObjectNode complexType(Element complexType, QName name, boolean anonymous) {
        CloudDataObjectNode node =
            new CloudDataObjectNodeImpl(null, name, ObjectCategory.CUSTOM, null, anonymous);
        if (!anonymous) {
            namedTypes.put(name.getLocalPart(), node);
        }
        addFields(node, complexType);
        return node;
    }

    private void addFields(CloudDataObjectNode node, Element parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (isXsd(n, "sequence") || isXsd(n, "all") || isXsd(n, "choice")) {
                addFields(node, (Element) n);
            } else if (isXsd(n, "element")) {
                Element field = (Element) n;
                if (field.hasAttribute("ref")) {
                    QName ref = resolve(field.getAttribute("ref"), field);
                    Element target = targetNamespace.equals(ref.getNamespaceURI()) ? elements.get(ref.getLocalPart()) : null;
                    CloudDataObjectNode type = target != null ? elementType(target, ref) : new CloudDataObjectNodeImpl(ref);
                    node.addField(new FieldImpl(ref.getLocalPart(), type, false, false, false));
                } else {
                    QName name = new QName(targetNamespace, field.getAttribute("name"));
                    node.addField(new FieldImpl(name.getLocalPart(), elementType(field, name), false, false, false));
                }
            }
        }
    }

    private static QName resolve(String prefixedName, Element context) {
        int colon = prefixedName.indexOf(':');
        String prefix = colon < 0 ? null : prefixedName.substring(0, colon);
        String namespace = context.lookupNamespaceURI(prefix);
        return new QName(namespace == null ? "" : namespace, prefixedName.substring(colon + 1));
    }

    private static Element child(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (isXsd(n, localName)) {
                return (Element) n;
            }
        }
        return null;
    }

    private static boolean isXsd(Node node, String localName) {
        return node instanceof Element && XSD.equals(node.getNamespaceURI()) && localName.equals(node.getLocalName());
    }
}
