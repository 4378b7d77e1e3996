/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.adapters.cloud.impl;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.l10n.CloudAdapterText;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.adapters.cloud.utils.NxsdUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.TextBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/** The host's welcome page: the endpoint's name and description, and the schema choice when NXSD is required. */
public abstract class CloudAdapterWelcomePage extends AbstractCloudAdapterPage {
    protected AdapterPluginContext adapterPluginContext;

    public CloudAdapterWelcomePage(AdapterPluginContext adapterPluginContext) {
        this.adapterPluginContext = adapterPluginContext;
    }

    public String getPageId() {
        return "welcome";
    }

    public String getPageName() {
        return CloudAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "welcome.page.name");
    }

    public LinkedList<EditField> getPageEditFields() {
        LinkedList<EditField> fields = new LinkedList<EditField>();
        boolean editMode = Boolean.TRUE.equals(adapterPluginContext.getContextObject("UIReEntrantMode"));
        String name = adapterPluginContext.getReferenceBindingName();
        fields.add(UIFactory.createEditField("referenceName", "What do you want to call your endpoint?", null, true,
            false, new TextBoxObject(name == null ? "" : name, 60, editMode, null, false),
            EditField.LabelFieldLayout.TWO_ROW_LAYOUT));
        fields.add(UIFactory.createEditField("descriptionName", "What does this endpoint do?", null, false, false,
            UIFactory.createTextArea((String) adapterPluginContext.getContextObject("cloudAdapterDescriptionArtifact"),
                59, 4, false, null), EditField.LabelFieldLayout.TWO_ROW_LAYOUT));
        if (NxsdUtils.isNxsdRequired(adapterPluginContext)) {
            NxsdUtils.addNxsdSchemaOptions(fields, adapterPluginContext);
        }
        return fields;
    }

    public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                         LinkedList<EditField> currentPageFields) {
        LinkedHashMap<String, UIError[]> errors = new LinkedHashMap<String, UIError[]>();
        String name = UIFactory.getStringValue(objects(currentPageFields), "referenceName");
        if (!CloudAdapterUtils.validateRefName(name)) {
            Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
            errors.put(getPageId(), new UIError[] { new UIError("referenceName",
                CloudAdapterText.getString(locale, "welcome.page.reference.name.invalid", name)) });
        }
        return errors;
    }

    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                    LinkedList<EditField> currentPageFields) {
        Map<String, UIObject> map = objects(currentPageFields);
        adapterPluginContext.setReferenceBindingName(UIFactory.getStringValue(map, "referenceName"));
        adapterPluginContext.setContextObject("cloudAdapterDescriptionArtifact",
            UIFactory.getStringValue(map, "descriptionName"));
        if (NxsdUtils.isNxsdRequired(adapterPluginContext)) {
            NxsdUtils.updateBackendModelForNxsd(wizardPages, currentPageFields, adapterPluginContext);
        }
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                     LinkedList<EditField> currentPageFields, String fieldName) {
        NxsdUtils.handleNxsdUIEvents(currentPageFields, fieldName, adapterPluginContext);
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    private static Map<String, UIObject> objects(LinkedList<EditField> fields) {
        return EditField.getObjectMap(fields.toArray(new EditField[fields.size()]));
    }
}
