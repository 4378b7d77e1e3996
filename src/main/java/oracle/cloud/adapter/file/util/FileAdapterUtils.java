/*
 * Static helpers the wizard pages share through the plug-in context. Operation properties live on
 * the first operation mapping of the model builder stored under "_ui_ModelBuilder":
 * setOperationMappingsForGenerator writes them and getPropertyFromTransformationModel reads one
 * back. The remaining helpers turn a file wildcard into a regex, store a namespace suffix derived
 * from the binding name, and compare the plug-in version against a minimum. On re-edit,
 * getNXSDDataFromArtifact fetches the NxsdData.json artifact that FileNxsdDataGenerator wrote.
 */
package oracle.cloud.adapter.file.util;

import java.util.Map;
import java.util.Properties;

import oracle.cloud.adapter.file.plugin.FileCloudConnection;
import oracle.cloud.adapter.file.plugin.generator.FileNxsdDataGenerator;
import oracle.cloud.connectivity.services.util.VersionUtil;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.generation.wsdl.SchemaUtil;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * Helpers shared by the wizard pages: the operation properties of the endpoint's mapping, the plug-in
 * version and the UI metadata saved with the generated artifacts.
 */
public class FileAdapterUtils
{
    /**
     * Returns the operation property of the first operation mapping, or null when there is none.
     */
    public static String getPropertyFromTransformationModel(AdapterPluginContext context, String key)
    {
        // The builder may be absent, in which case there is no mapping and the result is null.
        TransformationModelBuilder modelBuilder =
            (TransformationModelBuilder)context.getContextObject("_ui_ModelBuilder");
        OperationMapping opMapping = getExistingOperationMapping(modelBuilder);
        // Also null when the mapping has no such property.
        return opMapping == null ? null : opMapping.getOperationProperties().getProperty(key);
    }

    /**
     * Points the endpoint's operation mapping at the selected operation and stores the page's properties on it.
     */
    public static void setOperationMappingsForGenerator(TransformationModelBuilder modelBuilder,
                                                        FileCloudConnection connection, AdapterPluginContext context,
                                                        Map<String, UIObject> uiMap, Properties props,
                                                        OperationMapping opMapping,
                                                        CloudOperationNode selectedOperationNode)
    {
        // Reuses the first mapping, so re-editing retargets it rather than adding a second one;
        // only when none exists is a new mapping built from the selected node and added.
        opMapping = getExistingOperationMapping(modelBuilder);
        if (opMapping == null)
        {
            opMapping = new OperationMapping(selectedOperationNode);
            modelBuilder.addOperationMapping(opMapping);
        }
        else
        {
            opMapping.setTargetOperation(selectedOperationNode);
            opMapping.setNewOperationName(selectedOperationNode.getName());
        }
        // Replaces the whole property set, so any key not in props is dropped from the mapping.
        opMapping.setOperationProperties(props);
    }

    /**
     * Backslash-escapes the regex metacharacters \ . [ ] { } ( ) + ^ $ | first, then turns * into
     * .* and ? into a single dot. Escaping comes first so the dots produced here stay wildcards.
     * For example, "order_?.csv" becomes order_.\.csv and "*.txt" becomes .*\.txt.
     */
    public static String convertWildcardToRegex(String wildcardExpression)
    {
        return wildcardExpression.replaceAll("([\\\\.\\[\\]{}()+^$|])", "\\\\$1").replace("*", ".*").replace("?", ".");
    }

    public static void setSurrogateNameSpaceInContext(AdapterPluginContext context)
    {
        // The reference binding name must be set before this call; binding "Orders" passes
        // "/Orders" to SchemaUtil.
        context.setContextObject("surrogateNamespaceSuffix",
                                 SchemaUtil.getSurrogateNamespaceSuffix(context, "/" + context.getReferenceBindingName()));
    }

    /**
     * True when the host's plug-in version is at least the given one, compared number by number.
     */
    public static boolean isFeatureSupported(AdapterPluginContext context, String minVersion)
    {
        String pluginVersion = VersionUtil.getPluginVersion(context);
        // With no known version, no feature counts as supported.
        if (pluginVersion == null)
        {
            return false;
        }
        String[] version = pluginVersion.split("\\.");
        String[] required = minVersion.split("\\.");
        for (int i = 0; i < Math.max(version.length, required.length); i++)
        {
            int have = i < version.length ? Integer.parseInt(version[i]) : 0;
            int need = i < required.length ? Integer.parseInt(required[i]) : 0;
            if (have != need)
            {
                return have > need;
            }
        }
        // Equal versions meet the minimum.
        return true;
    }

    /**
     * On re-edit, the UI metadata that FileNxsdDataGenerator saved among the artifacts the host hands back.
     */
    public static String getNXSDDataFromArtifact(AdapterPluginContext context)
    {
        // Null before the first generation, when no artifacts have been stored on the context.
        Map<String, String> artifacts = (Map<String, String>)context.getContextObject("UIArtifacts");
        return artifacts == null ? null : artifacts.get(FileNxsdDataGenerator.ARTIFACT_NAME);
    }

    private static OperationMapping getExistingOperationMapping(TransformationModelBuilder modelBuilder)
    {
        if (modelBuilder == null)
        {
            return null;
        }
        // Builds a fresh model on every call and looks only at its first mapping.
        TransformationModel model = modelBuilder.build();
        if (model.getOperationMappings().size() > 0)
        {
            return (OperationMapping)model.getOperationMappings().get(0);
        }
        return null;
    }
}
