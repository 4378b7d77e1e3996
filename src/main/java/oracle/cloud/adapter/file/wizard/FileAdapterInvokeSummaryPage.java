/*
 * Builds the read-only summary page of an outbound file adapter wizard, showing the reference
 * binding name, the adapter description and the settings chosen for one file operation.
 * getPageEditFields creates a new list on each call and adds four header rows. It then reads the
 * "Operation" property from the transformation model and branches to one of six operations. Each
 * branch first updates the model through FileAdapterSchemaUtils, then calls a group method that
 * appends one read-only text box per setting in a fixed order; the sync read and write branches
 * also append schema details through NxsdUtils.
 */
package oracle.cloud.adapter.file.wizard;

import java.util.LinkedList;
import java.util.Locale;

import oracle.cloud.adapter.file.util.FileAdapterUIUtils;
import oracle.cloud.adapter.file.util.FileAdapterUtils;
import oracle.cloud.adapter.file.wizard.l10n.FileAdapterText;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.impl.CloudAdapterSummaryPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.adapters.cloud.utils.NxsdUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField.LabelFieldLayout;
import oracle.tip.tools.presentation.uiobjects.sdk.ILabelObject;
import oracle.tip.tools.presentation.uiobjects.sdk.ILabelObject.Alignment;
import oracle.tip.tools.presentation.uiobjects.sdk.ISeparatorObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;

/**
 * Summary page of the invoke wizard. It declares no fields of its own; every value comes from the
 * inherited adapterPluginContext, so each call to getPageEditFields rebuilds its rows from the
 * current model.
 */
public class FileAdapterInvokeSummaryPage extends CloudAdapterSummaryPage {

    /**
     * Hands the plugin context to the superclass; the methods below read it back through the
     * inherited adapterPluginContext field.
     */
    public FileAdapterInvokeSummaryPage(AdapterPluginContext context) {
        super(context);
    }

    /**
     * Returns a fixed help topic identifier that does not change with locale or operation.
     */
    @Override
    public String getHelpId() {
        return "ICSFI-GUID-B4590C36-078F-41A9-A670-345D21197835";
    }

    /**
     * Looks up the title by key in the FileAdapterText bundle, using the locale taken from the
     * plugin context, so the title follows the wizard's language.
     */
    @Override
    public String getPageTitle() {
        return FileAdapterText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext),
                "file.summary.page.title.text");
    }

    /**
     * Uses the same locale lookup as the title, here for the introductory text.
     */
    @Override
    public String getWelcomeText() {
        return FileAdapterText.getString(CloudAdapterUtils.getLocale(this.adapterPluginContext),
                "file.summary.page.welcome.text");
    }

    /**
     * Returns the page's rows in display order: binding name, separator, description, separator,
     * then the rows for the current operation. Each test calls equals on the literal, so a null
     * Operation is safe. If Operation matches none of the six names, including when it is null,
     * the model is not updated and only the four header rows are returned.
     */
    @Override
    public LinkedList<EditField> getPageEditFields() {
        Locale locale = CloudAdapterUtils.getLocale(this.adapterPluginContext);
        LinkedList<EditField> fields = new LinkedList<EditField>();
        // The reference binding name becomes the heading row.
        String refName = this.adapterPluginContext.getReferenceBindingName();
        CloudAdapterFilter filter = (CloudAdapterFilter) this.adapterPluginContext.getContextObject("UICloudAdapterFilter");
        
        // The icon URL stays null when the application type has no icon set, and the label is then
        // built without an icon; otherwise the small icon's URL is used.
        String iconUrl = null;
        if(filter.getApplicationType().getIconSet() != null)
              iconUrl = filter.getApplicationType().getIconSet().getSmall().getIconURL();
        
        ILabelObject bindingNameObject = UIFactory.createLabelObject(iconUrl, refName, Alignment.LEFT);

        // The heading row keyed SUMMARY_PAGE_NAME passes no label or description text, only the
        // label object that holds the icon and binding name.
        FileAdapterUIUtils.createOrUpdateField(fields, "SUMMARY_PAGE_NAME", null, null, false, false,
                bindingNameObject, LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);
            
        // add separator
        ISeparatorObject separator = UIFactory.createSeparatorObject();
        // The same separator instance is passed again for SEPERATOR2 below, so both separator rows
        // share one object.
        FileAdapterUIUtils.createOrUpdateField(fields, "SEPERATOR1", "",
                "", separator);

        // The description is fetched from the context as a plain object and cast to String before
        // it is shown in a text box.
        String description  = (String) this.adapterPluginContext.getContextObject("cloudAdapterDescriptionArtifact");
        TextBoxObject textBoxObj = UIFactory.createTextBox(description, true);
        FileAdapterUIUtils.createOrUpdateField(fields, "ADAPTER_DESCRIPTION", FileAdapterText.getString(locale,
            "file.summary.page.adapter.description.label"), FileAdapterText.getString(locale,
                "file.summary.page.adapter.description.desc"),
                false, false, textBoxObj, LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);

        FileAdapterUIUtils.createOrUpdateField(fields, "SEPERATOR2", "",
                "", separator);
        // Operation selects which group of rows follows. The comparisons are exact and case
        // sensitive, so a value such as "writefile" matches no branch and adds no rows.
        String operation = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "Operation");

        // For sync read and write, the operation rows come first and NxsdUtils appends the schema
        // detail rows after them.
        if ("SyncReadFile".equals(operation)) {
            // Each branch updates the model for its operation before building any of its rows, so
            // building the page also changes the model, once per call.
            FileAdapterSchemaUtils.updateModelForSyncReadFileOperation(this.adapterPluginContext);
            populateReadFileFields(fields, locale);
            NxsdUtils.populateSchemaDetails(fields, locale, this.adapterPluginContext);
        } else if ("DownloadFileToICS".equals(operation)) {
            FileAdapterSchemaUtils.updateSchemaForDownload(this.adapterPluginContext);
            populateDownloadFileFields(fields, locale);
        } else if ("WriteFile".equals(operation)) {
            FileAdapterSchemaUtils.updateWriteOperationWithResponse(this.adapterPluginContext);
            populateWriteFileFields(fields, locale);
            NxsdUtils.populateSchemaDetails(fields, locale, this.adapterPluginContext);
        } else if ("MoveFile".equals(operation)) {
            FileAdapterSchemaUtils.updateSchemaForMoveOperation(this.adapterPluginContext);
            populateMoveFileFields(fields, locale);
        } else if ("DeleteFile".equals(operation)) {
            FileAdapterSchemaUtils.updateSchemaForDeleteOperation(this.adapterPluginContext);
            populateDeleteFileFields(fields, locale);
        } else if ("ListFile".equals(operation)){
            FileAdapterSchemaUtils.updateSchemaForListFileOperation(this.adapterPluginContext);
            populatelistFileFields(fields,locale);
        }

        return fields;
       
    }

    /**
     * Adds the directory row first, then the file row, which is the order they appear on the page.
     */
    private void populateReadFileFields(LinkedList<EditField> fields,Locale locale){
        populateReadFileInputDirectory(fields,locale);
        populateReadFileInputFile(fields,locale);
    }
    
    /**
     * Adds the write rows in order: destination directory, file name pattern, then append shown as
     * yes or no.
     */
    private void populateWriteFileFields(LinkedList<EditField> fields,Locale locale){
        populateDirectoryPath(fields,locale);
        populateFileName(fields,locale);
        populateAppend(fields,locale);
        
       
    }

    /**
     * Adds the download rows: physical input directory, input file name, then logical directory.
     */
    private void populateDownloadFileFields(LinkedList<EditField> fields,Locale locale){
        populateInputDirForDownload(fields,locale);
        populateInputFileNameForDownload(fields,locale);
        populateDownloadFileLogicalDirectory(fields,locale);
    }
    
    /**
     * Adds the move rows: source directory and file, target directory and file, then the overwrite
     * flag.
     */
    private void populateMoveFileFields(LinkedList<EditField> fields,Locale locale){
        populateMoveInputDirectory(fields,locale);
        populateMoveFileName(fields,locale);
        populateMoveTargetDirectory(fields,locale);
        populateMoveTargetFileName(fields,locale);
        populateMoveOverwriteFile(fields,locale);
    }
    
    /**
     * Adds the delete rows: directory, then file name.
     */
    private void populateDeleteFileFields(LinkedList<EditField> fields,Locale locale){
        populateDeleteInputDirectory(fields,locale);
        populateDeleteFileName(fields,locale);
    }

    /**
     * Adds the list rows: directory, include pattern, maximum files, minimum age with its unit,
     * then recursive shown as yes or no.
     */
    private void populatelistFileFields(LinkedList<EditField> fields,Locale locale){
            populateListInputDirectory(fields,locale);
            populateListFileNamePattern(fields,locale);
            populateListMaxFiles(fields,locale);
            populateListMinAge(fields,locale);
            populateListRecursive(fields,locale);
    }
    
    /**
     * Shows the SyncReadInputDirectory model value under its localized label; the row key is the
     * same as the property name.
     */
    private void populateReadFileInputDirectory(LinkedList<EditField> currentPageFields, Locale locale) {
        String syncReadFileInputDir = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "SyncReadInputDirectory");

        TextBoxObject textBoxObject = UIFactory.createTextBox(syncReadFileInputDir, true);
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "SyncReadInputDirectory",
                FileAdapterText.getString(locale, "file.outbound.operations.sync.read.input.dir.label"), null,
                false, false, textBoxObject, LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);

    }
    
    /**
     * Shows the SyncReadInputFile model value, keyed the same as the property.
     */
    private void populateReadFileInputFile(LinkedList<EditField> currentPageFields, Locale locale) {
        String syncReadFileInputFile = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "SyncReadInputFile");

        TextBoxObject textBoxObject = UIFactory.createTextBox(syncReadFileInputFile, true);
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "SyncReadInputFile",
                FileAdapterText.getString(locale, "file.outbound.operations.sync.read.input.file.label"), null, false,
                false, textBoxObject, LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);

    }
    
    /**
     * The write destination reads PhysicalDirectory, the same property the list operation shows as
     * its input directory, but under a different label key.
     */
    private void populateDirectoryPath(LinkedList<EditField> currentPageFields,Locale locale) {
       String selectedDir = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "PhysicalDirectory");
            
        TextBoxObject textBoxObject = UIFactory.createTextBox(selectedDir, true);
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "PhysicalDirectory",
                FileAdapterText.getString(locale, "file.summary.page.dest.dir.label"), 
                null, false, false, textBoxObject, LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);
            
    }
    
    /**
     * Shows the FileNamingConvention value as the file name pattern, keyed by the property name.
     */
    private void populateFileName(LinkedList<EditField> currentPageFields, Locale locale) {
        String selectedFileNamePattern = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "FileNamingConvention");

        TextBoxObject textBoxObject = UIFactory.createTextBox(selectedFileNamePattern, true);
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "FileNamingConvention", 
            FileAdapterText.getString(locale,"file.outbound.operations.file.name.pattern.label"),
                null, false, false, textBoxObject, LabelFieldLayout.ONE_ROW_LAYOUT,
                null, -1, null);
    }
       
   
    /**
     * Converts the Append flag into localized yes or no text instead of showing the raw value.
     */
    private void populateAppend(LinkedList<EditField> fields,Locale locale){
               
        String append = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "Append");
        
        TextBoxObject textBoxObj = null;
        // Only the exact string "true" shows the yes text; "TRUE", "false" or any other string
        // shows no.
        if(append.equals("true")){
            textBoxObj = UIFactory.createTextBox(FileAdapterText.getString(locale, "file.summary.page.yes.text"), true);
        }else{
            textBoxObj = UIFactory.createTextBox(FileAdapterText.getString(locale, "file.summary.page.no.text"), true);
        }
        
        FileAdapterUIUtils.createOrUpdateField(fields, "Append",
                FileAdapterText.getString(locale, "ftp.summary.page.append.desc"),
                null, false, false, textBoxObj, LabelFieldLayout.ONE_ROW_LAYOUT,
            null,-1,null);
    }

    /**
     * The download rows read their own Download* properties rather than PhysicalDirectory, so they
     * do not depend on the write or list settings.
     */
    private void populateInputDirForDownload(LinkedList<EditField> currentPageFields, Locale locale){
        String selectedDir = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "DownloadReadPhysicalDirectory");

        TextBoxObject textBoxObject = UIFactory.createTextBox(selectedDir, true);
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "DownloadReadPhysicalDirectory", 
                FileAdapterText.getString(locale, "file.outbound.operations.download.input.dir.label"),
                        null, false, false, textBoxObject, LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);
    }
    
    /**
     * Shows the DownloadFileName value, keyed the same as the property.
     */
    private void populateInputFileNameForDownload(LinkedList<EditField> currentPageFields, Locale locale) {
        String selectedFileNamePattern = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "DownloadFileName");
        TextBoxObject textBoxObject = UIFactory.createTextBox(selectedFileNamePattern, true);
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "DownloadFileName", FileAdapterText.getString(locale,
                "file.outbound.operations.download.input.file.name.label"),
                null, false, false, textBoxObject, LabelFieldLayout.ONE_ROW_LAYOUT,
                null, -1, null);
    }
    
    /**
     * Shows the logical directory from its own DownloadLogicalDirectory property, separate from
     * the physical directory row above.
     */
    private void populateDownloadFileLogicalDirectory(LinkedList<EditField> currentPageFields,Locale locale){
        String selectedDir = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "DownloadLogicalDirectory");
        TextBoxObject textBoxObject = UIFactory.createTextBox(selectedDir,true);
                
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "DownloadLogicalDirectory",
                FileAdapterText.getString(locale, "file.outbound.operations.logical.dir.label"),
                                        null, false, false, textBoxObject, LabelFieldLayout.ONE_ROW_LAYOUT,null, -1, null);
    }
    
    
    /**
     * Shows the move source directory, read from and keyed as MoveInputDirectory.
     */
    private void populateMoveInputDirectory(LinkedList<EditField> currentPageFields,Locale locale){
        String moveInputDir = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "MoveInputDirectory");
        TextBoxObject textBoxObject = UIFactory.createTextBox(moveInputDir, true);
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "MoveInputDirectory",
                FileAdapterText.getString(locale, "file.outbound.operations.move.input.dir.label"), null, false, false,
                textBoxObject, LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);
    }
    
    /**
     * Shows the source file name from MoveFileName.
     */
    private void populateMoveFileName(LinkedList<EditField> currentPageFields,Locale locale){
        String moveFileName = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "MoveFileName");
        TextBoxObject textBoxObject = UIFactory.createTextBox(moveFileName, true);
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "MoveFileName",
                FileAdapterText.getString(locale, "file.outbound.operations.move.input.file.label"), null, false, false,
                textBoxObject, LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);
    }
    
    /**
     * Shows the destination directory from MoveTargetDirectory.
     */
    private void populateMoveTargetDirectory(LinkedList<EditField> currentPageFields,Locale locale){
        String moveTargetDir = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "MoveTargetDirectory");
        TextBoxObject textBoxObject = UIFactory.createTextBox(moveTargetDir, true);
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "MoveTargetDirectory",
                FileAdapterText.getString(locale, "file.outbound.operations.move.target.dir.label"),null, false, false,
                textBoxObject, LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);
    }
    
    /**
     * Shows the destination file name read from MoveTargetFileName.
     */
    private void populateMoveTargetFileName(LinkedList<EditField> currentPageFields,Locale locale){
        String selectedFileNamePattern = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "MoveTargetFileName");
        TextBoxObject textBoxObject = UIFactory.createTextBox(selectedFileNamePattern, true);

        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "MoveTargetFileName",
                FileAdapterText.getString(locale, "file.outbound.operations.move.target.file.label"),null, false, false,
                textBoxObject, LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);
    }
    
    /**
     * Reads the Overwrite property but stores the row under the key DeleteBeforeWriteLabel, so
     * code that looks this row up must use that key, not Overwrite.
     */
    private void populateMoveOverwriteFile(LinkedList<EditField> currentPageFields,Locale locale){
        String selectedDeleteBeforeWrite = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "Overwrite");
        TextBoxObject textBoxObj = null;
        // As with Append, only the exact string "true" shows yes; any other string shows no.
        if (selectedDeleteBeforeWrite.equals("true")) {
            
            textBoxObj = UIFactory.createTextBox(FileAdapterText.getString(locale,"file.summary.page.yes.text"),true);
            
        }else{
            
            textBoxObj = UIFactory.createTextBox(FileAdapterText.getString(locale,"file.summary.page.no.text"),true);
        }
        
        String deleteBeforeWriteLabel = "DeleteBeforeWriteLabel";
        // This row passes 4 in the argument where most rows pass -1.
        FileAdapterUIUtils.createOrUpdateField(currentPageFields,
                deleteBeforeWriteLabel,
                        FileAdapterText.getString(locale,"file.outbound.operations.move.overwrite.file.label"),
                        null, false, false, textBoxObj, LabelFieldLayout.ONE_ROW_LAYOUT, null, 4, null);
        
    }
    
    
    /**
     * Shows the DeleteInputDirectory value under the delete directory label.
     */
    private void populateDeleteInputDirectory(LinkedList<EditField> currentPageFields,Locale locale){
        String deleteInputDir = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "DeleteInputDirectory");
        TextBoxObject textBoxObject = UIFactory.createTextBox(deleteInputDir, true);
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "DeleteInputDirectory",
                FileAdapterText.getString(locale, "file.outbound.operations.delete.input.dir.label"), null, false,
                false, textBoxObject, LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);
    }
    
    /**
     * Shows the DeleteFileName value under the delete file label.
     */
    private void populateDeleteFileName(LinkedList<EditField> currentPageFields,Locale locale){
        String deleteFileName = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "DeleteFileName");
        TextBoxObject textBoxObject = UIFactory.createTextBox(deleteFileName, true);
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "DeleteFileName",
                FileAdapterText.getString(locale, "file.outbound.operations.delete.input.file.label"), null, false,
                false, textBoxObject, LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);
    }
    
    /**
     * Uses the same PhysicalDirectory property and row key as the write directory row, but with a
     * list-specific label.
     */
    private void populateListInputDirectory(LinkedList<EditField> currentPageFields,Locale locale) {
        String selectedDir = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "PhysicalDirectory");
        TextBoxObject textBoxObject = UIFactory.createTextBox(selectedDir, true);
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "PhysicalDirectory",
               FileAdapterText.getString(locale,"file.outbound.operations.list.input.dir.label"), 
                    null, false, false, textBoxObject, LabelFieldLayout.ONE_ROW_LAYOUT, null,-1,null);
    }

    /**
     * Reads the IncludeFilesWildCard property but keys the row IncludeFiles, so any lookup of this
     * row must use IncludeFiles.
     */
    private void populateListFileNamePattern(LinkedList<EditField> currentPageFields,Locale locale){
        String includeFiles = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "IncludeFilesWildCard");
        TextBoxObject textBoxObject = UIFactory.createTextBox(includeFiles, true);
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "IncludeFiles",
                FileAdapterText.getString(locale, "file.outbound.operations.list.include.files.label"), null, false,
                false, textBoxObject, LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);
    }
    
    /**
     * The maximum file count comes from the MaxRaiseSize property and is shown as the raw string,
     * with no unit.
     */
    private void populateListMaxFiles(LinkedList<EditField> currentPageFields,Locale locale){
       
        String maxFiles = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "MaxRaiseSize");         
        TextBoxObject textBoxObject = UIFactory.createTextBox(maxFiles, true);
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "MaxRaiseSize",
                FileAdapterText.getString(locale, "file.outbound.operations.list.max.files.label"),
            null, false, false, textBoxObject, LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);
        
    }
    /**
     * Joins the value and the localized unit with one space; for example, a MinimumAge of "30" and
     * a unit text X give "30 X". This row passes 5 where most rows pass -1.
     */
    private void populateListMinAge(LinkedList<EditField> currentPageFields,Locale locale){
        String selectedMinimumAge = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "MinimumAge") + " " +
                FileAdapterText.getString(locale, "file.operation.min.age.unit");

        TextBoxObject textBoxObject = UIFactory.createTextBox(selectedMinimumAge, true);
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "MinimumAge",
                FileAdapterText.getString(locale, "file.outbound.operations.list.min.age.label"), null, false, false,
                textBoxObject, LabelFieldLayout.ONE_ROW_LAYOUT, null, 5, null);
    }

    private void populateListRecursive(LinkedList<EditField> currentPageFields,Locale locale){
        String selectedRecursiveRead = FileAdapterUtils.getPropertyFromTransformationModel(this.adapterPluginContext,
                "Recursive");
        TextBoxObject textBoxObj = null;
        // Uses "true".equals, so a null Recursive value shows no instead of throwing; only the
        // lowercase string true shows yes.
        if ("true".equals(selectedRecursiveRead)){
            textBoxObj = UIFactory.createTextBox(FileAdapterText.getString(locale,
                            "file.summary.page.yes.text"), true); 
            } else{
            textBoxObj = UIFactory.createTextBox(FileAdapterText.getString(locale, 
                            "file.summary.page.no.text"),true);
        }
        
        // The row key RECURSIVE_READ_LBL differs from the Recursive property name it displays.
        FileAdapterUIUtils.createOrUpdateField(
                            currentPageFields, 
                             "RECURSIVE_READ_LBL",
                            FileAdapterText.getString(locale, "file.outbound.operations.list.recursive.read.label"),null, 
                            false, false, textBoxObj,  LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);
        
    }

}
