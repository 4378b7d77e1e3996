/*
 * Builds the read-only summary shown on the file adapter wizard's last page from values that
 * earlier pages left in the transformation model and the plugin context. getPageEditFields
 * refreshes the file metadata browser, then adds the binding name with its icon, a separator, the
 * description and a second separator. It then calls populate for directory and file-name settings,
 * populateInboundDetails for polling settings when the filter is inbound, and NxsdUtils for schema
 * details. Every helper receives the same list and adds to it through
 * FileAdapterUIUtils.createOrUpdateField, and the "UICloudAdapterFilter" context object decides
 * which inbound or outbound fields appear.
 */
package oracle.cloud.adapter.file.wizard;

import java.util.LinkedList;
import java.util.Locale;

import oracle.cloud.adapter.file.plugin.FileMetadataBrowser;
import oracle.cloud.adapter.file.util.FileAdapterUIUtils;
import oracle.cloud.adapter.file.util.FileAdapterUtils;
import oracle.cloud.adapter.file.wizard.l10n.FileAdapterText;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.impl.CloudAdapterSummaryPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.adapters.cloud.utils.NxsdUtils;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.ILabelObject;
import oracle.tip.tools.presentation.uiobjects.sdk.ISeparatorObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;

/**
 * UI to display configuration summary page for file adapter .
 */
public class FileAdapterSummaryPage extends CloudAdapterSummaryPage
{
    public FileAdapterSummaryPage(AdapterPluginContext context) {
        super(context);
    }

    @Override
    public String getHelpId()
    {
        // Fixed help topic identifier handed to the framework for this page.
        return "ICSFI-GUID-B4590C36-078F-41A9-A670-345D21197835";
    }

    @Override
    public String getPageTitle() {
        // The locale is resolved from the plugin context on every call, so the title follows the
        // context's current locale.
        return FileAdapterText
                .getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                        "file.summary.page.title.text");
    }

    @Override
    public String getWelcomeText() {
        return FileAdapterText
                .getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                        "file.summary.page.welcome.text");
    }

    @Override
    public LinkedList<EditField> getPageEditFields()
    {
        // Resolved once and passed to each helper so all labels on the page use the same locale.
        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
        LinkedList<EditField> fields = new LinkedList<EditField>();

        String refName =
            adapterPluginContext.getReferenceBindingName();
        
        // The cast requires the context's metadata browser to be a FileMetadataBrowser, and
        // updateExtraMappingElement runs each time the field list is requested, before any field
        // is built.
        CloudMetadataBrowser browser =
            CloudAdapterUtils.getMetadataBrowser(adapterPluginContext);
        ((FileMetadataBrowser)browser).updateExtraMappingElement();

        /** Populating name and icon */
        CloudAdapterFilter filter =  (CloudAdapterFilter)adapterPluginContext.getContextObject("UICloudAdapterFilter");
        // iconUrl stays null when the application type has no icon set, and the name label is then
        // created with no icon; once an icon set exists, its small icon must be present.
        String iconUrl = null;
        if (filter.getApplicationType().getIconSet() != null) {
            iconUrl = filter.getApplicationType().getIconSet().getSmall().getIconURL();
        }
        // The binding name is shown as a label aligned left and registered with no label text or
        // description.
        ILabelObject bindingNameObject = UIFactory.createLabelObject(iconUrl, refName, ILabelObject.Alignment.LEFT);
        FileAdapterUIUtils.createOrUpdateField(fields,
                                                   "SUMMARY_PAGE_NAME",
                                                   null, null, false, false, bindingNameObject,
                                                   EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);

        /** Populating Hr Seperator */
        ISeparatorObject separator = UIFactory.createSeparatorObject();
        // The same separator object is also added under the key SEPERATOR2 further down; each use
        // has its own key.
        FileAdapterUIUtils.createOrUpdateField(fields, "SEPERATOR1", "", "", separator);

        /** Populating Description */
        String description = (String)adapterPluginContext.getContextObject("cloudAdapterDescriptionArtifact");
        TextBoxObject textBoxObj = UIFactory.createTextBox(description, true);
        FileAdapterUIUtils.createOrUpdateField(fields,
                                                   "ADAPTER_DESCRIPTION",
                                                   FileAdapterText.getString(locale, "file.summary.page.adapter.description.label"),
                                                   FileAdapterText.getString(locale, "file.summary.page.adapter.description.desc"),
                                                   false, false, textBoxObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, 
                                                   null, -1, null);
         
         FileAdapterUIUtils.createOrUpdateField(fields, "SEPERATOR2", "", "", separator);                                          
         // populate runs for both directions and adds its fields after the description and second
         // separator.
         populate(fields, locale);
        
         // Polling, recursion and delete settings only make sense for reading files, so they are
         // added only for inbound filters.
         if(filter.isInbound()){
             populateInboundDetails(fields, locale);
         }
         // Schema details are added last for every direction, after all file settings.
         NxsdUtils.populateSchemaDetails(fields, locale, adapterPluginContext);
        
        return fields;
    }
    
    /**
     * Adds the directory and file-name fields for both directions, then the rejected directory
     * (inbound, when the feature check passes) or the append flag (outbound). The filter is read
     * again from the context instead of being passed in, so it must still be stored under
     * "UICloudAdapterFilter".
     */
    private void populate(LinkedList<EditField> fields, Locale locale)
    {
        CloudAdapterFilter filter =  (CloudAdapterFilter)adapterPluginContext.getContextObject("UICloudAdapterFilter");
        TextBoxObject textBoxObj = null;
        String destDir;
        // PhysicalDirectory is read once and shown for both directions; only the label and
        // description keys differ (source for inbound, destination for outbound), and both cases
        // use the field key "PhysicalDirectory".
        destDir = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "PhysicalDirectory");
        textBoxObj = UIFactory.createTextBox(destDir, true);
        if (filter.isInbound())
        {
            /** Populate Source Directory **/
            FileAdapterUIUtils.createOrUpdateField(fields, "PhysicalDirectory",
                                                       FileAdapterText.getString(locale, "file.summary.page.source.dir.label"),
                                                       FileAdapterText.getString(locale, "file.summary.page.source.dir.desc"),
                                                       false, false, textBoxObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, 
                                                       null, -1, null);
        }
        else
        {
            /** Populate Destination Directory **/
            FileAdapterUIUtils.createOrUpdateField(fields, "PhysicalDirectory",
                                                       FileAdapterText.getString(locale, "file.summary.page.dest.dir.label"),
                                                       FileAdapterText.getString(locale, "file.summary.page.dest.dir.desc"),
                                                       false, false, textBoxObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, 
                                                       null, -1, null);
        }
    
        // Inbound shows the wildcard pattern taken from the UI metadata map under the key
        // "IncludeFiles", while outbound shows FileNamingConvention from the transformation model;
        // both use the same label and description keys.
        if (filter.isInbound())
        {
            /** Populate File Name Pattern **/
            String fileInclusion = FileAdapterUIUtils.retrieveFromMap(adapterPluginContext, "FileNamePatternWildcard");
            textBoxObj = UIFactory.createTextBox(fileInclusion, true);
            FileAdapterUIUtils.createOrUpdateField(fields, "IncludeFiles",
                                                       FileAdapterText.getString(locale, "file.summary.page.file.name.pattern.label"),
                                                       FileAdapterText.getString(locale, "file.summary.page.file.name.pattern.desc"),
                                                       false, false, textBoxObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, 
                                                       null, -1, null);
            
            // Rejected directory is shown only when the feature version is supported
            
            if(FileAdapterUtils.isFeatureSupported(adapterPluginContext, "18.2.1.0.0"))
            {
                String rejDir = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, 
                                                    "RejectedDirectory");
                // A missing rejected directory is replaced with an empty string so the text box
                // shows a blank value.
                if(rejDir == null){
                    rejDir="";
                }
                textBoxObj = UIFactory.createTextBox(rejDir, true);
                // This field is registered with no description text.
                FileAdapterUIUtils.createOrUpdateField(fields, "RejectedDirectory",
                                   FileAdapterText.getString(locale, "file.summary.page.rej.dir.label"), null,
                                   false, false, textBoxObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);
            }
        }
        else
        {
            /** Populate File Naming Convention **/
            String fileNamePattern = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "FileNamingConvention");
            textBoxObj = UIFactory.createTextBox(fileNamePattern, true);
            FileAdapterUIUtils.createOrUpdateField(fields, "FileNamingConvention", 
                                                       FileAdapterText.getString(locale, "file.summary.page.file.name.pattern.label"),
                                                       FileAdapterText.getString(locale, "file.summary.page.file.name.pattern.desc"), 
                                                       false, false, textBoxObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);
           
        }

        // The append flag applies only to writing files, so it is shown only for outbound filters.
        if(!filter.isInbound()){
            /** Populate Append Details **/
            String append = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "Append");
            // Only the exact string "true" shows the localized yes; null, "false", "TRUE" or any
            // other value shows no.
            if("true".equals(append))
            {
                textBoxObj = UIFactory.createTextBox(FileAdapterText.getString(locale, "file.summary.page.yes.text"), true);
            }
            else
            {
                textBoxObj = UIFactory.createTextBox(FileAdapterText.getString(locale, "file.summary.page.no.text"), true);
            }
            FileAdapterUIUtils.createOrUpdateField(fields, "Append",
                                                       FileAdapterText.getString(locale, "file.outbound.operations.file.append.label"),
                                                       FileAdapterText.getString(locale, "ftp.summary.page.append.desc"), false, false,
                                                       textBoxObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);
           
        }       
    }
    
    /**
     * Adds six inbound fields in this order: recursive read, maximum files, polling frequency,
     * minimum age, delete file and ignore delete error. Each flag field maps the exact string
     * "true" to the localized yes and every other value, null included, to no.
     */
    private void populateInboundDetails(LinkedList<EditField> fields, Locale locale){

        //Add inbound details for recursive, polling frequency etc.
        TextBoxObject textBoxObj = null;
        // Recursive is read from the transformation model and turned into yes or no below, with
        // the same rule as the append flag.
        String recursiveRead = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "Recursive");
        if("true".equals(recursiveRead))
        {
            textBoxObj = UIFactory.createTextBox(FileAdapterText.getString(locale, "file.summary.page.yes.text"), true);
        }
        else
        {
            textBoxObj = UIFactory.createTextBox(FileAdapterText.getString(locale, "file.summary.page.no.text"), true);
        }
        FileAdapterUIUtils.createOrUpdateField(fields, "Recursive",
                                                   FileAdapterText.getString(locale, "file.inbound.operation.read.recursive.file.label"),
                                                   FileAdapterText.getString(locale, "file.inbound.operation.read.recursive.file.label"),
                                                   false, false, textBoxObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);
        
        /**Populate maximum number of files **/
       String maxFiles = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "MaxRaiseSize");
       // The MaxRaiseSize value is shown as stored, with no unit appended.
       textBoxObj =  UIFactory.createTextBox(maxFiles, true);
       FileAdapterUIUtils.createOrUpdateField(fields, "MaxRaiseSize",
                                                  FileAdapterText.getString(locale, "file.inbound.operations.page.max.file.label"),
                                                  FileAdapterText.getString(locale, "file.inbound.operations.page.max.file.desc"),
                                                  false, false, textBoxObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);

       /** Populate Polling Frequencies **/
       String polligFrequency = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "PollingFrequency") +
           " " + FileAdapterText.getString(locale, "file.inbound.operations.polling.frequency.unit");
       // The shown text is the stored value, a space and the localized unit, for example a stored
       // "60" becomes "60" followed by a space and the unit text.
       textBoxObj = UIFactory.createTextBox(polligFrequency, true);
       FileAdapterUIUtils.createOrUpdateField(fields, "PollingFrequency",
                                                  FileAdapterText.getString(locale, "file.inbound.operations.polling.frequency.label"),
                                                  FileAdapterText.getString(locale, "file.inbound.operations.polling.frequency.desc"),
                                                  false, false, textBoxObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);
        
       /** Populate Minimum Age Details **/
       String minAge = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "MinimumAge") + " " +
           FileAdapterText.getString(locale, "file.operation.min.age.unit");
       // Built the same way as the polling frequency, but with the minimum age unit key.
       textBoxObj = UIFactory.createTextBox(minAge, true);
       FileAdapterUIUtils.createOrUpdateField(fields, "MinimumAge",
                                                  FileAdapterText.getString(locale, "file.inbound.operations.processing.delay.label"),
                                                  FileAdapterText.getString(locale, "file.inbound.operations.processing.delay.desc"),
                                                  false, false, textBoxObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);

        /** Populate Delete File Details **/
       String deleteFile = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "DeleteFile");
       if("true".equals(deleteFile))
       {
           textBoxObj = UIFactory.createTextBox(FileAdapterText.getString(locale, "file.summary.page.yes.text"), true);
       }
       else
       {
           textBoxObj = UIFactory.createTextBox(FileAdapterText.getString(locale, "file.summary.page.no.text"), true);
       }
       // This field and the ignore-error field use the four-argument createOrUpdateField overload,
       // as the separators do.
       FileAdapterUIUtils.createOrUpdateField(fields, "DeleteFile",
                                              FileAdapterText.getString(locale, "file.inbound.operations.delete.file.label"),
                                              FileAdapterText.getString(locale, "file.inbound.operations.delete.file.desc"),
                                              textBoxObj);
       
       /** Populate Ignore Delete File Error Details **/
       String ignoreDeleteFile = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "IgnoreDeleteFileError");
       // Same yes or no rule as the other flags: only the exact string "true" shows yes.
       if("true".equals(ignoreDeleteFile))
       {
           textBoxObj = UIFactory.createTextBox(FileAdapterText.getString(locale, "file.summary.page.yes.text"), true);
       }
       else
       {
           textBoxObj = UIFactory.createTextBox(FileAdapterText.getString(locale, "file.summary.page.no.text"), true);
       }
       FileAdapterUIUtils.createOrUpdateField(fields, "IgnoreDeleteFileError",
                                              FileAdapterText.getString(locale, "file.inbound.operations.delete.file.error.label"),
                                              FileAdapterText.getString(locale, "file.inbound.operations.delete.file.error.desc"),
                                              textBoxObj);
    }
}
