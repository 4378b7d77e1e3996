/*
 * Defines the wizard page with id "OperationProcessing", which holds the schema options. It shows
 * fields only when NxsdUtils reports that an NXSD schema is required; otherwise it returns an
 * empty list. A file-size label is added for the "SyncReadFile" operation unless the saved choice
 * says no schema is configured. getUpdatedEditPages adds or removes that label when the
 * schema-required selection changes. updateBackEndModel records the choice and, when no schema is
 * wanted, has FileMetadataBrowser update the model accordingly. It reads "UiPluginMetadataMap",
 * which the welcome page stores, and the welcome page may disable this page by its id.
 */
package oracle.cloud.adapter.file.wizard;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import oracle.cloud.adapter.file.plugin.FileMetadataBrowser;
import oracle.cloud.adapter.file.util.FileAdapterUIUtils;
import oracle.cloud.adapter.file.util.FileAdapterUtils;
import oracle.cloud.adapter.file.wizard.l10n.FileAdapterText;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.adapters.cloud.utils.NxsdUtils;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.ILabelObject;
import oracle.tip.tools.presentation.uiobjects.sdk.SelectObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

public class FileAdapterOperationProcessingPage extends AbstractCloudAdapterPage {
    private LoggerService logger =null;
    AdapterPluginContext adapterPluginContext;
    
    public FileAdapterOperationProcessingPage(AdapterPluginContext adapterPluginContext) {
        this.adapterPluginContext = adapterPluginContext;
        if(adapterPluginContext.getServiceRegistry()!=null){
            logger = (LoggerService)adapterPluginContext.getServiceRegistry().getService(LoggerService.class);
        }
    }
    public String getHelpId() {
        return "GUID-C1D02E83-CC12-403A-993C-B55D01BDFF93";
    }

    public String getWelcomeText() {
        return FileAdapterText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext),
                                         "file.outbound.operation.processing.welcome.text");
    }

    public String getPageId() {
        return "OperationProcessing";      
    }
    
    public String getPageName() {
        return FileAdapterText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext),
                                                "file.outbound.operation.processing.page.name");
    }

    public String getPageTitle() {
        return FileAdapterText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext),
                                         "file.outbound.operation.processing.help.banner.title.text");
    }

    public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages() {
        return null;
    }

    
    public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                         LinkedList<EditField> currentPageFields) {
        // Returns null; no field on this page is validated here.
        return null;
    }

    
    public LinkedList<EditField> getPageEditFields() {
        LinkedList<EditField> fields = new LinkedList<EditField>();
        // When no NXSD schema is required, the list is returned empty.
        if(NxsdUtils.isNxsdRequired(adapterPluginContext)) {
            NxsdUtils.addNxsdSchemaOptions(fields, adapterPluginContext);
            // The welcome page stores this map when it builds its fields; if it has not done so,
            // the map is null and no saved choice is read.
            Map<String,String> pluginMetaDataMap = (Map<String,String>)this.adapterPluginContext.getContextObject("UiPluginMetadataMap");
            String selectedValue =  null;
            if(pluginMetaDataMap!=null){
                selectedValue = pluginMetaDataMap.get("SCHEMA_CONFIGURED");
            }
            // A saved "fileSchemaRequiredNo" always removes the label. Otherwise the label is
            // added only for the read operation. For example, "fileSchemaRequiredYes" with
            // "SyncReadFile" adds it, while the same choice with "DeleteFile" leaves the fields
            // unchanged.
            if(selectedValue!=null && selectedValue.equals("fileSchemaRequiredNo")){
                FileAdapterUIUtils.removeField(fields,"FileSizeLabel");
            }else if(isReadFileOperation()){
                addLabelFieldForSize(fields);
            }
        }
        return fields;
    }

    
    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                    LinkedList<EditField> currentPageFields) {
        
        Map<String, UIObject> map = EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
        // This value is also copied into the context under the same key for other code to read.
        String schemaRequired =  UIFactory.getStringValue(map,"fileSchemaRequired");
        CloudMetadataBrowser browser = CloudAdapterUtils.getMetadataBrowser(adapterPluginContext);
        adapterPluginContext.setContextObject("fileSchemaRequired", schemaRequired);
        // A missing selection is treated the same as an explicit "No", so the no-schema model
        // update runs in both cases.
        if(schemaRequired==null || schemaRequired.equals("fileSchemaRequiredNo")){
            ((FileMetadataBrowser)browser).updateModelWithNoSchema();
        }
        // The NXSD model update runs after the no-schema update, and only when a schema is
        // required.
        if(NxsdUtils.isNxsdRequired(adapterPluginContext)){
             NxsdUtils.updateBackendModelForNxsd(wizardPages,currentPageFields,adapterPluginContext);
        }
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    
    public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                     LinkedList<EditField> currentPageFields, String fieldName) {
        // Generic NXSD field events are handled first; the file-size label toggle below then works
        // on the updated field list.
        if(NxsdUtils.isNxsdRequired(adapterPluginContext)){
            NxsdUtils.handleNxsdUIEvents(currentPageFields, fieldName, adapterPluginContext);
            
        }
        // Only a change to the "fileSchemaRequired" field, and only for the read operation,
        // touches the label.
        if(fieldName!=null && fieldName.equalsIgnoreCase("fileSchemaRequired") && isReadFileOperation()){
            Map<String, UIObject> map = EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
            SelectObject object = (SelectObject)map.get("fileSchemaRequired");
            String selectedValue = object.getSelectedValue();

            // A case-insensitive "fileSchemaRequiredYes" adds the label; any other value,
            // including null, removes it.
            if(selectedValue!=null && selectedValue.equalsIgnoreCase("fileSchemaRequiredYes")){
                addLabelFieldForSize(currentPageFields);
            }else{
                FileAdapterUIUtils.removeField(currentPageFields,"FileSizeLabel");
            }
        }
        
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
        
    }
    
    private void addLabelFieldForSize(LinkedList<EditField> currentPageFields){
        Locale locale = CloudAdapterUtils.getLocale(this.adapterPluginContext);

        UIObject fileSizeLblObj = UIFactory.createLabelObject(null,
                                                               FileAdapterText.
                                                               getString(locale, "file.outbound.operation.processing.file.size.label"),ILabelObject.Alignment.LEFT);

        // The label is stored under "FileSizeLabel", the same key removeField uses elsewhere on
        // this page, in a one-row layout aligned left.
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "FileSizeLabel", null, null, false, false, fileSizeLblObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null,-1,EditField.LabelFieldAlignment.LEFT_LEFT);
    }
    
    private boolean isReadFileOperation(){
        String selectedOperation = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext,"Operation");
        // An exact, case-sensitive match; a null or any other operation returns false.
        if("SyncReadFile".equals(selectedOperation)){
            return true;
        }
        return false;
    }
}
