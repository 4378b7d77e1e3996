/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.impl.generation.wsdl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.generation.ArtifactGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeGenerationContext;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.TypeMapping;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;

/**
 * Writes the WSDL: for each operation a request message with the elements of its request type mappings
 * and, when it has response type mappings, a response message. The types section imports the elements'
 * namespaces, qualified when the context asks to copy the element form default.
 */
public class WSDLGenerator implements ArtifactGenerator {
    public void generate(RuntimeGenerationContext context, Map<String, String> artifacts) {
        String name = context.getPluginContext().getReferenceBindingName();
        String tns = "http://xmlns.oracle.com/cloud/adapter/file/" + name;
        Map<String, String> prefixes = new LinkedHashMap<String, String>();
        StringBuilder body = new StringBuilder();
        StringBuilder portType = new StringBuilder("  <portType name=\"" + name + "_ptt\">\n");
        TransformationModelBuilder builder = (TransformationModelBuilder) context.getContextObject("_ui_ModelBuilder");
        for (OperationMapping mapping : builder.build().getOperationMappings()) {
            String operation = mapping.getNewOperationName();
            portType.append("    <operation name=\"").append(operation).append("\">\n");
            portType.append("      <input message=\"tns:").append(operation).append("_REQUEST\"/>\n");
            message(body, operation + "_REQUEST", mapping.getRequestObjectMappings(), prefixes);
            if (mapping.getResponseObjectMapping() != null && !mapping.getResponseObjectMapping().isEmpty()) {
                portType.append("      <output message=\"tns:").append(operation).append("_RESPONSE\"/>\n");
                message(body, operation + "_RESPONSE", mapping.getResponseObjectMapping(), prefixes);
            }
            portType.append("    </operation>\n");
        }
        StringBuilder wsdl = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        wsdl.append("<definitions name=\"").append(name).append("\" targetNamespace=\"").append(tns)
            .append("\" xmlns=\"http://schemas.xmlsoap.org/wsdl/\" xmlns:tns=\"").append(tns).append("\"");
        for (Map.Entry<String, String> prefix : prefixes.entrySet()) {
            wsdl.append("\n    xmlns:").append(prefix.getValue()).append("=\"").append(prefix.getKey()).append("\"");
        }
        wsdl.append(">\n  <types>\n    <schema xmlns=\"http://www.w3.org/2001/XMLSchema\"");
        if ("true".equals(context.getContextObject("copyElementFormDefault"))) {
            wsdl.append(" elementFormDefault=\"qualified\"");
        }
        wsdl.append(">\n");
        for (String namespace : prefixes.keySet()) {
            wsdl.append("      <import namespace=\"").append(namespace).append("\"/>\n");
        }
        wsdl.append("    </schema>\n  </types>\n").append(body).append(portType).append("  </portType>\n</definitions>\n");
        artifacts.put(name + ".wsdl", wsdl.toString());
    }

    private static void message(StringBuilder body, String name, List<TypeMapping> parts, Map<String, String> prefixes) {
        body.append("  <message name=\"").append(name).append("\">\n");
        int i = 0;
        for (TypeMapping part : parts) {
            QName element = part.getDataObject().getQualifiedName();
            String prefix = prefixes.get(element.getNamespaceURI());
            if (prefix == null) {
                prefix = "ns" + (prefixes.size() + 1);
                prefixes.put(element.getNamespaceURI(), prefix);
            }
            body.append("    <part name=\"part").append(++i).append("\" element=\"").append(prefix).append(':')
                .append(element.getLocalPart()).append("\"/>\n");
        }
        body.append("  </message>\n");
    }
}
