/*
 * Defines the wizard page with id "welcome", where the user enters a reference name and an
 * optional description. getPageEditFields first loads UI plugin metadata into the shared
 * AdapterPluginContext, then builds the two fields, prefilled from values already in that context.
 * validatePage checks the name's length, format and uniqueness. updateBackEndModel writes the name
 * and description back into the context. It then enables or disables the two schema pages
 * according to the operation stored in the transformation model. The context is the only state the
 * pages share, so this page's writes are what later pages and later visits read.
 */
package oracle.cloud.adapter.file.wizard;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import oracle.cloud.adapter.file.util.FileAdapterUtils;
import oracle.cloud.adapter.file.wizard.l10n.FileAdapterText;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterCallerContext;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.adapters.cloud.l10n.CloudAdapterText;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.TextAreaObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

public class FileAdapterInvokeWelcomePage extends AbstractCloudAdapterPage {
    /**
     * Stays null when the context has no service registry, so every logging call below checks it
     * first.
     */
    private LoggerService logger =null;
    AdapterPluginContext adapterPluginContext;

    public FileAdapterInvokeWelcomePage(AdapterPluginContext adapterPluginContext) {
        this.adapterPluginContext = adapterPluginContext;
        if(adapterPluginContext.getServiceRegistry()!=null){
            logger = (LoggerService)adapterPluginContext.getServiceRegistry().getService(LoggerService.class);
        }
    }

    public String getHelpId() {
        return "ICSFI-GUID-EC21758D-A727-4C90-BD32-10525E583EF9";
    }

    public String getWelcomeText() {
        return FileAdapterText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext),
                                         "file.outbound.welcome.page.welcome.text");
    }

    public String getPageId() {
        return "welcome";
    }
    
    public String getPageName() {
        return CloudAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                          "welcome.page.name");
    }

    public String getPageTitle() {
        return FileAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                         "file.outbound.operation.processing.help.banner.title.text");
    }

    /**
     * Returns null; this page builds no map of child edit pages.
     */
    public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages() {
        return null;
    }

    public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                         LinkedList<EditField> currentPageFields) {
// current page edit fields.
        Map<String, UIObject> map = EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
        // This single value is what every validation branch below checks.
        String refValue = UIFactory.getStringValue(map, "referenceName");
        Locale locale = CloudAdapterUtils.getLocale(this.adapterPluginContext);
// Error container of this page
        LinkedHashMap<String, UIError[]> uiErrors = new LinkedHashMap<String, UIError[]>();

        // A missing "UIReEntrantMode" object counts as false; otherwise the stored object is cast
        // to Boolean and unboxed.
        boolean editMode = this.adapterPluginContext.getContextObject("UIReEntrantMode")==null? false:(Boolean)this.adapterPluginContext.getContextObject("UIReEntrantMode");
        // The branches are exclusive, so at most one error entry is stored under this page's id.
        // The 50-character limit is skipped in edit mode. For example, a 51-character name on a
        // new wizard gets the length error, while in edit mode it goes on to the format check.
        if(refValue.length()>50 && !editMode){
            String errorMsg = CloudAdapterText.getString(locale,"welcome.page.reference.name.invalid.length", new Object[] {refValue, 50});
            UIError error = new UIError("referenceName", errorMsg);
            uiErrors.put(this.getPageId(), new UIError[] {error});
        } else {
            // The format check runs only when the length passed or the page is in edit mode.
            boolean valid = CloudAdapterUtils.validateRefName(refValue);
            if(!valid){
                String errorMsg = CloudAdapterText.getString(locale,"welcome.page.reference.name.invalid", new Object[] {refValue});
                UIError error = new UIError("referenceName", errorMsg);
                uiErrors.put(this.getPageId(), new UIError[] {error});
            } else {
                // Now consume the cloud adapter filter to fetch cloud adapter caller context and check for conflicts.
                CloudAdapterFilter caf = (CloudAdapterFilter)this.adapterPluginContext.getContextObject("UICloudAdapterFilter");
                // The duplicate check runs only once the name has a valid format, and only if the
                // filter supplies a caller context; with none, no uniqueness check happens.
                CloudAdapterCallerContext cacc = caf.getCloudAdapterCallerContext();
                if(cacc != null) {
                    UIError[] dupErrors = cacc.validateResourceNames("referenceName", refValue);
                    // A null result adds nothing, so the name stays accepted.
                    if(dupErrors != null)
                        uiErrors.put(getPageId(), dupErrors);
                }
            }
        }
        // An empty map means the page passed every check.
        return uiErrors;
    }

    public LinkedList<EditField> getPageEditFields() {
        if(logger!=null)
            logger.logInfo(("FTPAdapterOrchestrationWelcomePage.getPageEditFields() start"));
    
        CloudAdapterFilter filter = (CloudAdapterFilter)this.adapterPluginContext.getContextObject("UICloudAdapterFilter");
    

        // Runs on every field build, so "UiPluginMetadataMap" is refreshed before later pages such
        // as the operation-processing page read it.
        updateContextWithUIMetadata();
        // Edit fields container for this page.
        Locale locale = CloudAdapterUtils.getLocale(this.adapterPluginContext);
        LinkedList<EditField> fields = new LinkedList<EditField>();
        addWelcomePageInitialFields(fields, locale);
        if(logger!=null)
            logger.logInfo(("FTPAdapterOrchestrationWelcomePage.getPageEditFields() end"));
        return fields;
    }
    /**
     * The stored reference binding name and the "cloudAdapterDescriptionArtifact" object are what
     * addWelcomePageInitialFields reads back when the page is shown again. The returned state
     * carries false with the unchanged page map and fields.
     */
    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                    LinkedList<EditField> currentPageFields) {
        Map<String, UIObject> map = EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
        String refValue = UIFactory.getStringValue(map, "referenceName");
        this.adapterPluginContext.setReferenceBindingName(refValue);
        this.adapterPluginContext.setContextObject("cloudAdapterDescriptionArtifact", UIFactory.getStringValue(map, "descriptionName"));

        updateSchemaOptionsPage(wizardPages);
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    private void updateSchemaOptionsPage(LinkedHashMap<String, ICloudAdapterPage> wizardPages){


        String selectedOperation = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext,"Operation");
        boolean disableNxsd = false;
        // Only these four exact operation names disable the schema pages. Any other value, or
        // none, passes false. For example, "SyncReadFile" leaves both pages enabled, while
        // "MoveFile" disables them.
        if(selectedOperation!=null && (selectedOperation.equals("DownloadFileToICS") || selectedOperation.equals("MoveFile")
                            || selectedOperation.equals("DeleteFile") || selectedOperation.equals("ListFile"))){
            disableNxsd = true;
        }
        updateSchemaPageStatus(wizardPages, disableNxsd);
    }

    private void updateSchemaPageStatus(LinkedHashMap<String, ICloudAdapterPage> wizardPages,boolean status){
        // The pages are looked up by id; "OperationProcessing" is the id
        // FileAdapterOperationProcessingPage returns. Both get the same flag, so a later change of
        // operation can enable them again.
        AbstractCloudAdapterPage schemaPage = (AbstractCloudAdapterPage)wizardPages.get("formatDefinitionSchemaPage");
        AbstractCloudAdapterPage schemaOptionPage = (AbstractCloudAdapterPage)wizardPages.get("OperationProcessing");
        schemaPage.setDisablePage(status);
        schemaOptionPage.setDisablePage(status);

    }

    /**
     * Returns null; this page reacts to no field-change events.
     */
    public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                     LinkedList<EditField> currentPageFields, String fieldName) throws CloudAdapterException {
        return null;
    }


    private void addWelcomePageInitialFields(LinkedList<EditField> fields, Locale locale) {
        String refVal = this.adapterPluginContext.getReferenceBindingName();
        // A missing binding name becomes an empty string, so the text box starts blank on a new
        // wizard.
        if (refVal == null) {
            refVal = "";
        }
        // Edit mode defaults to false when the value is not set.
        boolean editMode = this.adapterPluginContext.getContextObject("UIReEntrantMode")==null? false:(Boolean)this.adapterPluginContext.getContextObject("UIReEntrantMode");
        // The edit-mode flag read above is passed through as the text box's third argument, so the
        // box is built differently on re-entry.
        TextBoxObject textBoxObject =
            new TextBoxObject(refVal, 60, editMode,
                              FileAdapterText.getString(locale,
                                                                "file.outbound.welcome.page.reference.placeholder"),
                              false);

        // "referenceName" is the key that validatePage and updateBackEndModel use to read this
        // field back.
        fields.add(UIFactory.createEditField("referenceName",
                                             FileAdapterText.getString(locale,
                                                               "file.outbound.welcome.page.reference.name"),
                                             FileAdapterText.getString(locale,
                                                                "file.outbound.welcome.page.reference.desc"), true, false,
                                             textBoxObject, EditField.LabelFieldLayout.TWO_ROW_LAYOUT));


        // This is the same context key updateBackEndModel writes; on a first visit it may hold
        // nothing.
        String desc = (String)adapterPluginContext.getContextObject("cloudAdapterDescriptionArtifact");
        TextAreaObject descBoxObject =
            UIFactory.createTextArea(desc, 59, 4, false,
                                     FileAdapterText.getString(locale,
                                                       "file.outbound.welcome.page.description.placeholder"));

        // "descriptionName" is the key updateBackEndModel reads to save the description.
        fields.add(UIFactory.createEditField("descriptionName",
                                             FileAdapterText.getString(locale,
                                                               "file.outbound.welcome.page.description.label"),
                                             FileAdapterText.getString(locale,
                                                               "file.outbound.welcome.page.description.short.desc"),
                                             false, false, descBoxObject, EditField.LabelFieldLayout.TWO_ROW_LAYOUT));

    }

    /**
     * Takes the metadata from the first source that yields a non-null string: the
     * "IcsUiPluginMetadata" property of the transformation model, then the NXSD artifact data,
     * then the "NxsdData" context object.
     */
    private void updateContextWithUIMetadata(){
        String pluginMetadata = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,"IcsUiPluginMetadata");
        if(pluginMetadata==null){
            pluginMetadata =  FileAdapterUtils.getNXSDDataFromArtifact(this.adapterPluginContext);
        }

        if(pluginMetadata==null) {
            pluginMetadata = (String)this.adapterPluginContext.getContextObject("NxsdData");
        }
        Map<String,String> pluginMetadataMap = new HashMap<String, String>();
        if(pluginMetadata!=null){
            ObjectMapper mapper = new ObjectMapper();
            try{
                // Expects a JSON object whose values are all strings. If parsing fails, the empty
                // map created above is kept and a warning is logged when a logger exists.
                pluginMetadataMap = mapper.readValue(pluginMetadata, new TypeReference<HashMap<String,String>>() {});
            }catch(IOException e){
                if(logger!=null){
                    logger.logWarning("Error in parsing UIMetadta. Some selections will not be available");
                }
            }
        }
        // Stored on every call, replacing any map from an earlier visit.
        this.adapterPluginContext.setContextObject("UiPluginMetadataMap", pluginMetadataMap);

    }




}
