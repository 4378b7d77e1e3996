/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.adapters.cloud.utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;

/**
 * The host's schema (NXSD) choice: a select whether the endpoint has a schema of its own, kept in the UI
 * metadata map as SCHEMA_CONFIGURED so that a re-edit shows it again.
 */
public class NxsdUtils {
    public static boolean isNxsdRequired(AdapterPluginContext context) {
        return true;
    }

    public static void addNxsdSchemaOptions(LinkedList<EditField> fields, AdapterPluginContext context) {
        String configured = uiMetadata(context).get("SCHEMA_CONFIGURED");
        fields.add(UIFactory.createEditField("fileSchemaRequired", "Do you want to specify the structure of the contents of the file?",
            null, true, false, UIFactory.createSelectObject(new String[] { "fileSchemaRequiredYes", "fileSchemaRequiredNo" },
                new String[] { "Yes", "No" }, configured == null ? "fileSchemaRequiredNo" : configured, 0, true),
            EditField.LabelFieldLayout.ONE_ROW_LAYOUT));
    }

    public static void updateBackendModelForNxsd(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                 LinkedList<EditField> fields, AdapterPluginContext context) {
        String choice = UIFactory.getStringValue(EditField.getObjectMap(fields.toArray(new EditField[fields.size()])),
            "fileSchemaRequired");
        uiMetadata(context).put("SCHEMA_CONFIGURED", choice);
    }

    public static void handleNxsdUIEvents(LinkedList<EditField> fields, String fieldName, AdapterPluginContext context) {
    }

    /** A read-only row naming the chosen schema element, or none. */
    public static void populateSchemaDetails(LinkedList<EditField> fields, Locale locale, AdapterPluginContext context) {
        String element = "none";
        List<?> references = (List<?>) context.getContextObject("cloudDataObjectReferences");
        Integer index = (Integer) context.getContextObject("schemaElementIndex");
        if ("fileSchemaRequiredYes".equals(context.getContextObject("fileSchemaRequired")) && references != null
            && index != null) {
            element = ((CloudDataObjectReference) references.get(index)).getQualifiedName().toString();
        }
        fields.add(UIFactory.createEditField("SCHEMA_ELEMENT", "Schema element", null, false, true,
            UIFactory.createTextBox(element, true), EditField.LabelFieldLayout.ONE_ROW_LAYOUT));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> uiMetadata(AdapterPluginContext context) {
        Map<String, String> map = (Map<String, String>) context.getContextObject("UiPluginMetadataMap");
        if (map == null) {
            map = new HashMap<String, String>();
            context.setContextObject("UiPluginMetadataMap", map);
        }
        return map;
    }
}
