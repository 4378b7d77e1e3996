/*
 * Builds the outbound write page of a file adapter wizard, where the user sets the target
 * directory, the file naming pattern and whether to append. The constructor registers the "Write"
 * operation in the application model. `getPageEditFields` builds a label, two text boxes, a
 * checkbox and the checkbox's label, prefilling each input from the transformation model under a
 * string key. When the page is committed, `updateBackEndModel` reads the same keys back from the
 * fields and passes them, with the connection and the "Write" operation, to the generator
 * mappings. All shared state goes through `adapterPluginContext`, which also holds the model
 * builder and the connection under their own keys.
 */
package oracle.cloud.adapter.file.wizard;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import oracle.cloud.adapter.file.plugin.FileCloudConnection;
import oracle.cloud.adapter.file.util.FileAdapterUIUtils;
import oracle.cloud.adapter.file.util.FileAdapterUtils;
import oracle.cloud.adapter.file.wizard.l10n.FileAdapterText;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.CloudAdapterOperationsPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.presentation.uiobjects.sdk.CheckBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.ILabelObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * A file adapter default implementation of Operation Page
 */
public class FileAdapterReferenceOperationsPage extends CloudAdapterOperationsPage {  
    /**
     * The "Write" operation is looked up from the metadata browser and added to the application
     * model when the page is constructed, so the model holds it before any field is built or
     * saved; no other operation name is used anywhere on this page.
     */
    public FileAdapterReferenceOperationsPage(AdapterPluginContext context) {
        super(context);
        CloudMetadataBrowser browser =
            CloudAdapterUtils.getMetadataBrowser(adapterPluginContext);
        CloudOperationNode selectedOperationNode =
            browser.getOperation("Write");  
        adapterPluginContext.getCloudApplicationModel().addOperation(selectedOperationNode);

    }

    /** {@inheritDoc} */
    @Override
    public String getHelpId() {
        // A fixed help topic identifier, returned unchanged on every call regardless of locale.
        return "ICSFI-GUID-156139E3-54BF-4E22-A817-325AAA583990";
    }

    /**
     * The page name, title and welcome text are each resolved from the localized resource bundle,
     * using the locale taken from the plugin context at the time of the call.
     */
    @Override
    public String getPageName() {
        return FileAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "file.outbound.operations.page.name");
    }

    @Override
    public String getPageTitle() {
        return FileAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "file.outbound.operations.page.banner.title");
    }

    @Override
    public String getWelcomeText() {
        return FileAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "file.outbound.operations.page.welcome.text");
    }

    /**
     * A new empty list is passed in on every call, so each call builds every field again from the
     * values currently stored in the transformation model.
     */
    @Override
    public LinkedList<EditField> getPageEditFields() {
         LinkedList<EditField> fields = new LinkedList<EditField>();
         populate(fields, null);
        return fields;
    }

    /**
     * Fields are passed to `createOrUpdateField` in this sequence: description label, directory
     * path, file name pattern, append checkbox, and append label.
     */
    private void populate(LinkedList<EditField> currentPageFields, String fieldName) {
                Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
                UIObject lblObj =
                    UIFactory.createLabelObject(null, FileAdapterText.getString(locale, "file.outbound.operations.page.parameter.label"), ILabelObject.Alignment.LEFT);
                // The description field has no label text and no description of its own. Its
                // content is the localized label object, and `transferUIDataToModel` never reads
                // it.
                FileAdapterUIUtils.createOrUpdateField(currentPageFields,
                                                       "OPERATION_DESC_TEXT", null, null,
                                                       true, false, lblObj,
                                                       EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                                                       null, -1,
                                                       EditField.LabelFieldAlignment.LEFT_LEFT);

        // Physical Directory Path
        populateDirectoryPath(currentPageFields, locale);
        // File Name Pattern
        populateFileName(currentPageFields, locale);
        populateAppend(currentPageFields, locale);
    }

    private void populateDirectoryPath(LinkedList<EditField> currentPageFields,
                                       Locale locale) {

        // A null property, such as on a first visit when nothing has been stored yet, becomes an
        // empty text box rather than a null value. "PhysicalDirectory" is also the key that
        // `transferUIDataToModel` reads back from the field map.
        String selectedDir =
            FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext,
                                                                "PhysicalDirectory");

        TextBoxObject textBoxObject =
            UIFactory.createTextBox(selectedDir == null ? "" : selectedDir,
                                    50,
                                    FileAdapterText.getString(locale,
                                                              "file.outbound.operations.page.output.dir.hint.text"));

        // The field is created with a label, a description and an info text, all localized under
        // the matching `file.outbound.operations.dir.path` keys.
        FileAdapterUIUtils.createOrUpdateField(currentPageFields,
                                               "PhysicalDirectory",
                                               FileAdapterText.getString(locale,
                                                                         "file.outbound.operations.dir.path.label"),
                                               FileAdapterText.getString(locale,
                                                                         "file.outbound.operations.dir.path.desc"),
                                               true, false, textBoxObject,
                                               EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                                               FileAdapterText.getString(locale,
                                                                         "file.outbound.operations.dir.path.info"),
                                               -1,
                                               EditField.LabelFieldAlignment.LEFT_LEFT);
    }

    private void populateFileName(LinkedList<EditField> currentPageFields,
                                  Locale locale) {
        // Works the same way as the directory field: a null stored pattern is shown as an empty
        // text box, and "FileNamingConvention" is the key read back on commit.
        String selectedFileNamePattern =
            FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext,
                                                                "FileNamingConvention");

        TextBoxObject textBoxObject =
            UIFactory.createTextBox(selectedFileNamePattern == null ? "" : selectedFileNamePattern,
                                    30,
                                    FileAdapterText.getString(locale,
                                                              "file.outbound.operations.file.text.hint"));

        FileAdapterUIUtils.createOrUpdateField(currentPageFields,
                                               "FileNamingConvention",
                                               FileAdapterText.getString(locale,
                                                                         "file.outbound.operations.file.name.pattern.label"),
                                               FileAdapterText.getString(locale,
                                                                         "file.outbound.operations.file.name.pattern.desc"),
                                               true, false, textBoxObject,
                                               EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                                               FileAdapterText.getString(locale,
                                                                         "file.outbound.operations.file.name.pattern.info"),
                                               -1,
                                               EditField.LabelFieldAlignment.LEFT_LEFT);
    }
    
    private void populateAppend(LinkedList<EditField> currentPageFields, Locale locale) {
        // The stored "Append" string sets both the checkbox value and its checked state. Null
        // gives "false" and unchecked. An exact "true" gives checked. Any other string, such as
        // "TRUE" or "yes", stays as the value but leaves the box unchecked, because `equals` is
        // case-sensitive.
        String selectedAppend =
            FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext,"Append");
        CheckBoxObject appendObj =
            UIFactory.createCheckbox(selectedAppend == null ?
                                         Boolean.FALSE.toString() :
                                         selectedAppend,
                                     selectedAppend == null ?
                                         Boolean.FALSE :
                                         selectedAppend.equals("true") ?
                                         Boolean.TRUE :
                                         Boolean.FALSE,
                                     false);
        // The checkbox field is created with a null label. Its visible caption is the separate
        // "Append_Label" field added next, which is given the same layout arguments.
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "Append",
                                               null,
                                               FileAdapterText.getString(locale,
                                                                         "file.outbound.operations.file.append.desc"),
                                               false, false, appendObj,
                                               EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                                               null /*no info*/,
                                               2,
                                               EditField.LabelFieldAlignment.LEFT_LEFT);
        
        // The caption is a plain label object, so the field map holds it under "Append_Label",
        // which nothing on this page reads back.
        UIObject appendLblObj =
            UIFactory.createLabelObject(null,FileAdapterText.getString(locale,"file.outbound.operations.file.append.label"),
                                        ILabelObject.Alignment.LEFT);

        FileAdapterUIUtils.createOrUpdateField(currentPageFields,
                                               "Append_Label", null, null, false,
                                               false, appendLblObj,
                                               EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                                               null,
                                               2,
                                               EditField.LabelFieldAlignment.LEFT_LEFT);


    
    }

    /**
     * A new empty error map is returned for any input, so this page reports no validation errors
     * for any values entered.
     */
    @Override
    public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                         LinkedList<EditField> currentPageFields) {

        LinkedHashMap<String, UIError[]> errors =
            new LinkedHashMap<String, UIError[]>();
        return errors;
    }

    @Override
    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String,
                                                                  ICloudAdapterPage> wizardPages,
                                                    LinkedList<EditField> currentPageFields) {
        // A fresh `Properties` is built on each commit and filled only inside
        // `transferUIDataToModel`. The field map is keyed by the field names used when the page
        // was populated.
        Properties props = new Properties();
        Map<String, UIObject> map =
            EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));

        // The page state is created before the transfer but returned only after it, so the model
        // has been updated by the time the state reaches the wizard.
        CloudAdapterPageState state =
            new CloudAdapterPageState(false, wizardPages, currentPageFields);
        transferUIDataToModel(props, map);
        return state;
    }

    private void transferUIDataToModel(Properties props,
                                       Map<String, UIObject> map) {
        CloudMetadataBrowser browser =
            CloudAdapterUtils.getMetadataBrowser(adapterPluginContext);
        // The model builder and the connection are taken from the context by string keys and cast.
        // If an object of another type is stored under either key, the cast throws
        // `ClassCastException`.
        TransformationModelBuilder modelBuilder =
            (TransformationModelBuilder)adapterPluginContext.getContextObject("_ui_ModelBuilder");
        // Values are read by the same keys used in the populate methods. The append value is the
        // checkbox's string value as returned by `getStringValue`.
        String dirPath = UIFactory.getStringValue(map, "PhysicalDirectory");
        String fileNamePattern =
            UIFactory.getStringValue(map, "FileNamingConvention");
        String append =
            UIFactory.getStringValue(map, "Append");
        props.setProperty("PhysicalDirectory", dirPath);
        props.setProperty("FileNamingConvention", fileNamePattern);
        props.setProperty("Append", append);
        // `UnwrapRootElement` is always set to "true" and has no field on the page, so the user
        // cannot change it.
        props.setProperty("UnwrapRootElement", "true");
        // The surrogate namespace is written into the context before
        // `setOperationMappingsForGenerator` is called, and that call receives the same context.
        FileAdapterUtils.setSurrogateNameSpaceInContext(adapterPluginContext);
        FileCloudConnection connection = (FileCloudConnection)adapterPluginContext.getContextObject("CA_UI_connection");
        // The operation is looked up by the same "Write" name the constructor added to the
        // application model.
        CloudOperationNode selectedOperationNode =
            browser.getOperation("Write"); 
        // Everything gathered here (the builder, connection, context, field map, properties and
        // operation node) goes to the shared utility in a single call, with null passed for the
        // sixth argument.
        FileAdapterUtils.setOperationMappingsForGenerator(modelBuilder,
                                                          connection,
                                                          adapterPluginContext,
                                                          map, props, null,
                                                          selectedOperationNode);

     }

}
