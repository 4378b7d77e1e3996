/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.impl.generation.jca;

import java.util.Map;
import java.util.TreeMap;

import oracle.tip.tools.ide.adapters.cloud.api.generation.ArtifactGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeGenerationContext;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;

/**
 * Writes the JCA file: the connection factory location, then for each operation its endpoint spec
 * (the mapping's own, else the context's activation spec when inbound or interaction spec) with every
 * operation property.
 */
public class CACFileGenerator implements ArtifactGenerator {
    public void generate(RuntimeGenerationContext context, Map<String, String> artifacts) {
        String name = context.getPluginContext().getReferenceBindingName();
        boolean inbound = Boolean.TRUE.equals(context.getContextObject("UIIsInbound"));
        StringBuilder jca = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        jca.append("<adapter-config name=\"").append(name).append("\" adapter=\"file\">\n");
        jca.append("  <connection-factory location=\"").append(context.getContextObject("connectionFactoryLocation"))
           .append("\" factory=\"").append(context.getContextObject("runtimeConnectionFactory")).append("\"/>\n");
        TransformationModelBuilder builder = (TransformationModelBuilder) context.getContextObject("_ui_ModelBuilder");
        for (OperationMapping mapping : builder.build().getOperationMappings()) {
            String kind = inbound ? "activation" : "interaction";
            String spec = mapping.getEndpointSpec() != null ? mapping.getEndpointSpec().getSpecClassName()
                : (String) context.getContextObject(inbound ? "activationSpecClass" : "interactionSpecClass");
            jca.append("  <endpoint-").append(kind).append(" operation=\"").append(mapping.getNewOperationName()).append("\">\n");
            jca.append("    <").append(kind).append("-spec className=\"").append(spec).append("\">\n");
            for (Map.Entry<Object, Object> property : new TreeMap<Object, Object>(mapping.getOperationProperties()).entrySet()) {
                jca.append("      <property name=\"").append(property.getKey()).append("\" value=\"")
                   .append(escape(String.valueOf(property.getValue()))).append("\"/>\n");
            }
            jca.append("    </").append(kind).append("-spec>\n  </endpoint-").append(kind).append(">\n");
        }
        artifacts.put(name + "_file.jca", jca.append("</adapter-config>\n").toString());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }
}
