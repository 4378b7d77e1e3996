/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.cloud.plugins.nxsd.utils;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl.AbstractMetadataBrowser;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * The host's schema page: when a schema was chosen, the user names an XSD file and one of its elements;
 * the page has the plug-in's browser parse the file and keeps the element's index and namespace.
 */
public class FormatDefinitionSchemaPage extends AbstractCloudAdapterPage {
    private final AdapterPluginContext context;
    private final String helpId;

    public FormatDefinitionSchemaPage(AdapterPluginContext context, String helpId) {
        this.context = context;
        this.helpId = helpId;
    }

    public String getHelpId() {
        return helpId;
    }

    public String getWelcomeText() {
        return "Select the schema file and the element that describe the file's contents.";
    }

    public String getPageId() {
        return "formatDefinitionSchemaPage";
    }

    public String getPageName() {
        return "Format Definition";
    }

    public String getPageTitle() {
        return "Format Definition";
    }

    public LinkedList<EditField> getPageEditFields() {
        LinkedList<EditField> fields = new LinkedList<EditField>();
        fields.add(UIFactory.createEditField("schemaFile", "Schema file (XSD)", null, schemaChosen(), false,
            UIFactory.createTextBox("", 50, null), EditField.LabelFieldLayout.ONE_ROW_LAYOUT));
        fields.add(UIFactory.createEditField("schemaElement", "Schema element", null, schemaChosen(), false,
            UIFactory.createTextBox("", 30, null), EditField.LabelFieldLayout.ONE_ROW_LAYOUT));
        return fields;
    }

    public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                         LinkedList<EditField> currentPageFields) {
        LinkedHashMap<String, UIError[]> errors = new LinkedHashMap<String, UIError[]>();
        if (schemaChosen()) {
            try {
                if (elementIndex(currentPageFields) < 0) {
                    errors.put(getPageId(), new UIError[] { new UIError("schemaElement", "The schema has no such element.") });
                }
            } catch (Exception e) {
                errors.put(getPageId(), new UIError[] { new UIError("schemaFile", "The schema cannot be read: " + e) });
            }
        }
        return errors;
    }

    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                    LinkedList<EditField> currentPageFields) {
        if (schemaChosen()) {
            try {
                int index = elementIndex(currentPageFields);
                context.setContextObject("schemaElementIndex", index);
                List<?> references = (List<?>) context.getContextObject("cloudDataObjectReferences");
                context.setContextObject("schemaUri",
                    ((CloudDataObjectReference) references.get(index)).getQualifiedName().getNamespaceURI());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    private boolean schemaChosen() {
        return "fileSchemaRequiredYes".equals(context.getContextObject("fileSchemaRequired"));
    }

    private int elementIndex(LinkedList<EditField> fields) throws Exception {
        Map<String, UIObject> map = EditField.getObjectMap(fields.toArray(new EditField[fields.size()]));
        AbstractMetadataBrowser browser = (AbstractMetadataBrowser) CloudAdapterUtils.getMetadataBrowser(context);
        String[] elements = browser.parseSchema(Files.readAllBytes(Paths.get(UIFactory.getStringValue(map, "schemaFile"))));
        return Arrays.asList(elements).indexOf(UIFactory.getStringValue(map, "schemaElement"));
    }
}
