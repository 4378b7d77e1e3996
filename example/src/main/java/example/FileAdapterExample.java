/*
 * Drives a File adapter wizard from the command line the way a host would, from the first page to
 * the generated artifacts. main splits the arguments into field values and "--" options and calls
 * open. open gets a binding and context from start, fills and checks every page through walk, then
 * prints the built operation mappings, pings the connection and generates the runtime artifacts.
 * The context holds all shared state: start puts the connection under "CA_UI_connection" and also
 * stores the metadata browser there, and open stores the artifacts under "UIArtifacts". For a
 * re-edit, the context returned by the first open goes back into start as saved, which copies its
 * model builder, artifacts, description and binding name into the new context before the pages are
 * created.
 */
package example;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import oracle.cloud.adapter.file.plugin.FileCloudApplicationAdapterFactory;
import oracle.cloud.adapter.file.plugin.FileCloudConnection;
import oracle.cloud.adapter.file.wizard.FileAdapterProvider;
import oracle.cloud.connectivity.services.util.VersionUtil;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterCallerContext;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterUIBinding;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.TypeMapping;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapter;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.ILabelObject;
import oracle.tip.tools.presentation.uiobjects.sdk.SelectObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextAreaObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * Plays the host: opens the File adapter's wizard for a flow, types the given values into its pages, then
 * pings the connection and generates the runtime artifacts; --reedit opens the saved endpoint again.
 *
 * Arguments: inbound|outbound|orchestration [field=value ...] [--schema=FILE --element=NAME]
 * [--version=PLUGIN_VERSION] [--on-premise] [--used=NAME,NAME] [--reedit[=FLOW]]
 */
public class FileAdapterExample {

    /**
     * Expects the flow as the first argument; each later argument is a field value unless it
     * starts with "--", in which case it is an option.
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> values = new LinkedHashMap<String, String>();
        Map<String, String> options = new LinkedHashMap<String, String>();
        for (String arg : Arrays.asList(args).subList(1, args.length)) {
            // Strips one leading "--" and splits at the first "=" only, so "--reedit" gives
            // reedit=true, "--reedit=outbound" gives reedit=outbound, and "Dir=/a=b" keeps "/a=b"
            // as the value; an argument with no "=" gets the value "true".
            String[] pair = arg.replaceFirst("^--", "").split("=", 2);
            (arg.startsWith("--") ? options : values).put(pair[0], pair.length > 1 ? pair[1] : "true");
        }
        // Schema options are kept in their own map because the re-edit pass types only these
        // values, leaving every other field to show what the saved context holds; with --schema
        // but no --element, schemaElement maps to null.
        Map<String, String> schemaValues = new LinkedHashMap<String, String>();
        if (options.containsKey("schema")) {
            schemaValues.put("schemaFile", options.get("schema"));
            schemaValues.put("schemaElement", options.get("element"));
        }
        // Added after the loop, so --schema and --element override any schemaFile= or
        // schemaElement= given as plain values.
        values.putAll(schemaValues);
        AdapterPluginContext saved = open(args[0], values, options, null);
        // A page with errors ends the run with status 1 and no re-edit.
        if (saved == null) {
            System.exit(1);
        }
        if (options.containsKey("reedit")) {
            // A bare --reedit (value "true") reopens under the same flow; --reedit=orchestration
            // reopens the saved endpoint under that other flow.
            String flow = "true".equals(options.get("reedit")) ? args[0] : options.get("reedit");
            open(flow, schemaValues, options, saved);
        }
    }

    /** Walks the wizard's pages; returns the endpoint's context, or null when a page reports errors. */
    static AdapterPluginContext open(String flow, Map<String, String> values, Map<String, String> options,
                                     AdapterPluginContext saved) throws Exception {
        System.out.println("===== " + (saved == null ? "new " : "re-edit as ") + flow + " endpoint");
        ICloudAdapterUIBinding binding = start(flow, options, saved);
        AdapterPluginContext context = (AdapterPluginContext) binding.getAdapterConfiguration();
        System.out.println(binding.getWizardTitle() + " - " + new FileAdapterProvider().getLocalizedAdapterType(Locale.ENGLISH));
        // walk returns an empty map when every enabled page passed, else the errors of the first
        // failing page keyed by its page id.
        Map<String, UIError[]> errors = walk(binding.getEditPages(context), values);
        for (UIError[] pageErrors : errors.values()) {
            for (UIError error : pageErrors) {
                System.out.println("  ERROR " + error.getFieldName() + ": " + error.getMessage());
            }
        }
        // Returns before the model, ping and generation steps, which need every page committed.
        if (!errors.isEmpty()) {
            return null;
        }
        // The pages have written their settings into the model builder held under
        // "_ui_ModelBuilder"; building it yields the operation mappings, each printed with its
        // request and response types.
        TransformationModelBuilder builder = (TransformationModelBuilder) context.getContextObject("_ui_ModelBuilder");
        for (OperationMapping mapping : builder.build().getOperationMappings()) {
            System.out.println("Operation " + mapping.getNewOperationName() + ": request " + types(mapping.getRequestObjectMappings())
                + ", response " + types(mapping.getResponseObjectMapping()));
        }
        // The same connection object that start stored, so its on-premise setting carries through
        // to the ping.
        FileCloudConnection connection = (FileCloudConnection) context.getContextObject("CA_UI_connection");
        System.out.println("Ping" + (connection.isOnPremise() ? " through the on-premises agent" : "") + ": " + connection.ping());
        System.out.println("Persistent properties: " + connection.getPersistentPropertyNames());
        // A fresh adapter over the same context generates the artifacts, keyed by artifact name.
        Map<String, String> artifacts =
            new FileCloudApplicationAdapterFactory().createAdapter(context).getRuntimeMetadataGenerator().generate();
        for (Map.Entry<String, String> artifact : artifacts.entrySet()) {
            System.out.println("--- artifact " + artifact.getKey() + "\n" + artifact.getValue());
        }
        // Kept on the context so a later re-edit can copy them in start, and
        // FileAdapterUtils.getNXSDDataFromArtifact can read NxsdData.json back.
        context.setContextObject("UIArtifacts", artifacts);
        return context;
    }

    /**
     * Opens the wizard for a flow as the host does: the filter, the binding and its context, the adapter's
     * connection and metadata browser; on re-edit, the saved model, names and artifacts.
     */
    public static ICloudAdapterUIBinding start(String flow, Map<String, String> options, AdapterPluginContext saved)
        throws Exception {
        // Without --used, splitting "" yields one empty string, so the caller context gets a set
        // holding just "".
        String used = options.getOrDefault("used", "");
        // The first flag is true only for "inbound" and the third only for "orchestration";
        // "outbound" leaves both false, and the second is always false.
        CloudAdapterFilter filter = new CloudAdapterFilter("inbound".equals(flow), false, "orchestration".equals(flow),
            new CloudAdapterCallerContext(new HashSet<String>(Arrays.asList(used.split(",")))));
        ICloudAdapterUIBinding binding = new FileAdapterProvider().getCloudAdapterUIBinding(filter, Locale.ENGLISH);
        AdapterPluginContext context = (AdapterPluginContext) binding.getAdapterConfiguration();
        // Set even without --version, in which case the key holds null.
        context.setContextObject(VersionUtil.PLUGIN_VERSION, options.get("version"));
        if (saved != null) {
            // These copies must be in place before open calls getEditPages, since the pages are
            // created from this context.
            context.setContextObject("UIReEntrantMode", Boolean.TRUE);
            context.setContextObject("_ui_ModelBuilder", saved.getContextObject("_ui_ModelBuilder"));
            context.setContextObject("UIArtifacts", saved.getContextObject("UIArtifacts"));
            context.setContextObject("cloudAdapterDescriptionArtifact", saved.getContextObject("cloudAdapterDescriptionArtifact"));
            context.setReferenceBindingName(saved.getReferenceBindingName());
        }
        // The connection and metadata browser come from an adapter built on this same context, and
        // are stored on it for the pages to use.
        CloudApplicationAdapter adapter = new FileCloudApplicationAdapterFactory().createAdapter(context);
        FileCloudConnection connection = (FileCloudConnection) adapter.getConnection();
        connection.setOnPremise(options.containsKey("on-premise"));
        context.setContextObject("CA_UI_connection", connection);
        context.setContextObject(CloudAdapterUtils.METADATA_BROWSER, adapter.getMetadataBrowser(connection));
        return binding;
    }

    /** Walks the enabled pages in order, typing the values; returns the errors of the first page that has any. */
    public static Map<String, UIError[]> walk(LinkedHashMap<String, ICloudAdapterPage> pages, Map<String, String> values)
        throws Exception {
        for (ICloudAdapterPage page : pages.values()) {
            System.out.println("--- page " + page.getPageId() + ": " + page.getPageTitle());
            // A disabled page is neither typed, validated nor committed, and its fields are not
            // printed.
            if (page instanceof AbstractCloudAdapterPage && ((AbstractCloudAdapterPage) page).isDisablePage()) {
                System.out.println("  (disabled, skipped)");
                continue;
            }
            LinkedList<EditField> fields = page.getPageEditFields();
            // type returns the name of a typed select field that has an event, or null.
            String event = type(fields, values);
            if (event != null) {
                // The page updates the same fields list in response to the event. The values are
                // then typed again so that fields it added or reset receive them. An event named
                // by the second pass is not fired, so each page gets at most one round of updates.
                page.getUpdatedEditPages(pages, fields, event);
                type(fields, values);
            }
            print(fields);
            // The host's empty-field check runs first, and the page's own validation runs only
            // when it passes; validatePage may return null, which counts as no errors.
            Map<String, UIError[]> errors = emptyRequiredFields(page, fields);
            if (errors.isEmpty()) {
                errors = page.validatePage(pages, fields);
            }
            if (errors != null && !errors.isEmpty()) {
                return errors;
            }
            // Each page commits to the back-end model before the next page is visited, so later
            // pages see what earlier ones chose.
            page.updateBackEndModel(pages, fields);
        }
        return new LinkedHashMap<String, UIError[]>();
    }

    /** The host's own check before the page's: an editable text box on a required field may not be left empty. */
    private static Map<String, UIError[]> emptyRequiredFields(ICloudAdapterPage page, LinkedList<EditField> fields) {
        // Only text boxes are checked, so a required select or text area left unset is not
        // reported here; read-only boxes are exempt, matching type, which never writes to them.
        List<UIError> errors = new ArrayList<UIError>();
        for (EditField field : fields) {
            UIObject object = field.getObject();
            if (field.isRequired() && object instanceof TextBoxObject && !((TextBoxObject) object).isReadOnly()
                && (((TextBoxObject) object).getValue() == null || ((TextBoxObject) object).getValue().isEmpty())) {
                errors.add(new UIError(field.getName(), "A value is required."));
            }
        }
        // Empty when all required boxes hold text, otherwise a single entry keyed by the page id,
        // e.g. "operations" with a PhysicalDirectory error when that directory is blank.
        Map<String, UIError[]> pageErrors = new LinkedHashMap<String, UIError[]>();
        if (!errors.isEmpty()) {
            pageErrors.put(page.getPageId(), errors.toArray(new UIError[errors.size()]));
        }
        return pageErrors;
    }

    /** Types the given values into the page's editable fields; returns a typed field that has an event. */
    private static String type(LinkedList<EditField> fields, Map<String, String> values) {
        // Maps each field name to its UI object so values can be set by name.
        Map<String, UIObject> map = EditField.getObjectMap(fields.toArray(new EditField[fields.size()]));
        String event = null;
        for (Map.Entry<String, UIObject> field : map.entrySet()) {
            UIObject object = field.getValue();
            // Names absent from values are left untouched, so extra values meant for other pages
            // are ignored; read-only text boxes are never overwritten.
            if (values.containsKey(field.getKey())
                && !(object instanceof TextBoxObject && ((TextBoxObject) object).isReadOnly())) {
                UIFactory.setStringValue(map, field.getKey(), values.get(field.getKey()));
                // When several typed select fields have events, the last one met in the map wins.
                if (object instanceof SelectObject && ((SelectObject) object).hasEvent()) {
                    event = field.getKey();
                }
            }
        }
        return event;
    }

    /**
     * Prints each field as name [label] = value. Labels show their quoted text, and a select shows
     * its chosen value followed by its options, so one with no value and options A and B prints "
     * (of A|B)". Fields whose value is null are skipped, except text areas, which print an empty
     * value.
     */
    private static void print(LinkedList<EditField> fields) {
        Map<String, UIObject> map = EditField.getObjectMap(fields.toArray(new EditField[fields.size()]));
        for (EditField field : fields) {
            UIObject object = field.getObject();
            String value = object instanceof ILabelObject ? "\"" + ((ILabelObject) object).getText() + "\""
                : UIFactory.getStringValue(map, field.getName());
            if (object instanceof SelectObject) {
                value = (value == null ? "" : value) + " (of " + String.join("|", ((SelectObject) object).getValues()) + ")";
            }
            if (value != null || object instanceof TextAreaObject) {
                value = value == null ? "" : value;
                System.out.println("  " + field.getName() + (field.getLabel() == null ? "" : " [" + field.getLabel() + "]")
                    + " = " + value);
            }
        }
    }

    /**
     * Lists each mapping's data object as its qualified name followed by its field names, so two
     * mappings whose objects Q and R have fields id, name and none give "[Q(id, name) + R()]".
     */
    private static String types(List<TypeMapping> mappings) {
        return mappings.stream().map(mapping -> mapping.getDataObject().getQualifiedName() + mapping.getDataObject()
            .getFields().stream().map(f -> f.getName()).collect(Collectors.joining(", ", "(", ")")))
            .collect(Collectors.joining(" + ", "[", "]"));
    }
}
