/*
 * Builds the file adapter's invoke-side operations page in a configuration wizard. The page shows
 * an operation selector and, below it, a set of text boxes and checkboxes for the chosen
 * operation, each prefilled from values already stored in the transformation model. When the
 * selector changes, getUpdatedEditPages clears every operation-specific field, adds the new
 * operation's fields and enables or disables two schema pages. At commit, updateBackEndModel
 * copies the field values into a Properties object and passes it, with the matching operation
 * node, to the generator mappings. All state lives in the inherited adapterPluginContext, so the
 * field keys used when populating must match the keys read back at commit.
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
import oracle.cloud.connectivity.services.util.VersionUtil;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.CloudAdapterOperationsPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.InvocationStyle;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.generation.wsdl.SchemaUtil;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.ide.adapters.cloud.impl.plugin.DefaultAdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.CheckBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.ILabelObject;
import oracle.tip.tools.presentation.uiobjects.sdk.SelectObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * Wizard page for the outbound file operations; it keeps no fields of its own and reads and writes
 * everything through the inherited plugin context.
 */
public class FileAdapterInvokeOperationsPage extends
		CloudAdapterOperationsPage {

	/**
	 * Besides wiring the context into the base page, registers the WriteFile operation node from
	 * the metadata browser on the cloud application model as soon as the page is built, before any
	 * operation has been chosen on it.
	 */
	public FileAdapterInvokeOperationsPage(
			AdapterPluginContext adapterPluginContext) {
		super(adapterPluginContext);
		CloudMetadataBrowser browser = CloudAdapterUtils.getMetadataBrowser(adapterPluginContext);
        // The browser is looked up from the same context passed to super, so it must already be
        // available when the page is constructed.
        CloudOperationNode selectedOperationNode = browser.getOperation("WriteFile");
        adapterPluginContext.getCloudApplicationModel().addOperation(selectedOperationNode);
        
	}

	/**
	 * Fixed help topic identifier handed to the wizard's help system for this page.
	 */
	@Override
	public String getHelpId() {
		return "ICSFI-GUID-EC21758D-A727-4C90-BD32-10525E583EF9";
	}

	/**
	 * Page name, banner title and welcome text are all resolved from the localized text bundle
	 * using the wizard's current locale, so adding a language needs only new bundle entries.
	 */
	@Override
	public String getPageName() {
		return FileAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
	                "file.invoke.operations.page.name");
	}

	@Override
	public String getPageTitle() {
		return FileAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
	                "file.outbound.operations.page.banner.title");
	}

	@Override
	public String getWelcomeText() {
		return FileAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
	                "file.outbound.operations.page.welcome.text");
	}

	/**
	 * Builds the initial field list for the page from scratch, using the operation and values
	 * already saved in the transformation model.
	 */
	@Override
	public LinkedList<EditField> getPageEditFields() {
		LinkedList<EditField> fields = new LinkedList<EditField>();
		// A null field name is passed because this is a full build rather than a reaction to one
		// changed field.
		populate(fields, null);
		return fields;
	}

	/**
	 * Always adds the selector first, then the fields of one operation, so the selector stays at
	 * the top of the list.
	 */
	private void populate(LinkedList<EditField> currentPageFields,
			String fieldName) {
		Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
		// The stored operation decides which group of fields is shown. When nothing is stored yet,
		// the final else branch applies.
		final String selectedOperation = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "Operation");
		populateOperation(currentPageFields, locale);
		
		if("DownloadFileToICS".equals(selectedOperation)) {
			populateDownloadFileOperation(currentPageFields, locale);
		} else if("ListFile".equals(selectedOperation)) {
			populateListFileOperation(currentPageFields, locale);
		}else if("WriteFile".equals(selectedOperation)) {
			populateFileWriteOperation(currentPageFields, locale);			
		}else if("DeleteFile".equals(selectedOperation)) {
			populateDeleteFileOperation(currentPageFields, locale);
		}else if("MoveFile".equals(selectedOperation)) {
			populateMoveFileOperation(currentPageFields, locale);		
		}else {
			// Any value other than the five named ones, including null for a new configuration and
			// the stored SyncReadFile, falls through to the read-file fields. This matches the
			// selector's own default of SyncReadFile.
			populateReadFileOperation(currentPageFields, locale);
		}
	}
	
	/**
	 * Creates or refreshes the Operation drop-down. Its internal values are the operation keys
	 * tested throughout this class, while the user sees localized names.
	 */
	private void populateOperation(LinkedList<EditField> currentPageFields,
			Locale locale) {
		final String selectedOperation = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "Operation");
		
		String[] values = null;
		String[] valuesFormatted = null;
		// The order here must line up one-to-one with valuesFormatted below. Index 0 is
		// SyncReadFile, which is shown with the read-file label.
		values = new String[] { "SyncReadFile", "WriteFile", "ListFile", "MoveFile", "DeleteFile", "DownloadFileToICS"};
        valuesFormatted = new String[] {
        		FileAdapterText.getString(locale, "file.outbound.operation.name.read.file"),
                FileAdapterText.getString(locale, "file.outbound.operation.name.write.file"),
                FileAdapterText.getString(locale, "file.outbound.operation.name.list.file"),
                FileAdapterText.getString(locale, "file.outbound.operation.name.move.file"),
                FileAdapterText.getString(locale, "file.outbound.operation.name.delete.file"),
                FileAdapterText.getString(locale, "file.outbound.operation.name.download.file"),                
                };

		// Preselects the stored operation, or SyncReadFile when none is stored. For example, a
		// model holding ListFile opens with the list-file entry chosen.
		SelectObject selectObject = UIFactory.createSelectObject(values, valuesFormatted, selectedOperation == null ? "SyncReadFile" : selectedOperation, 0, true);
		
		// The key Operation is the one getUpdatedEditPages watches for changes and
		// transferUIDataToModel reads at commit, so renaming it would break both.
		FileAdapterUIUtils
		.createOrUpdateField(
				currentPageFields,
				"Operation",
				FileAdapterText
						.getString(
								locale,
								"file.outbound.operation.name.label"),
				null,
				true,
				false,
				selectObject,
				EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
				null,-1,EditField.LabelFieldAlignment.LEFT_LEFT);
	}
	

	/**
	 * Each populateXxxOperation method first clears all operation-specific fields, then adds its
	 * own in the order they should appear on the page. This way, switching operations never leaves
	 * fields from the previous choice behind.
	 */
	private void populateDownloadFileOperation(
			LinkedList<EditField> currentPageFields, Locale locale) {

		// Must run before the adds, because several operations reuse the same keys and would
		// otherwise keep stale entries.
		clearFields(currentPageFields);

		populateInputDirForDownload(currentPageFields, locale);

		populateInputFileNameForDownload(currentPageFields, locale);

		populateDownloadFileLogicalDirectory(currentPageFields, locale);
		
	}
	/**
	 * List fields are directory, file name pattern, maximum files, minimum age with its unit
	 * label, and the recursive checkbox with its caption.
	 */
	private void populateListFileOperation(
			LinkedList<EditField> currentPageFields, Locale locale) {

		clearFields(currentPageFields);

		populateListInputDirectory(currentPageFields, locale);

		populateListFileNamePattern(currentPageFields, locale);

		populateListMaxFiles(currentPageFields, locale);

		populateListMinAge(currentPageFields, locale);

		populateListRecursive(currentPageFields, locale);
		
	}

	/**
	 * Read-file operation shows only an input directory and a file name.
	 */
	private void populateReadFileOperation(
			LinkedList<EditField> currentPageFields, Locale locale) {

		clearFields(currentPageFields);

		populateReadFileInputDirectory(currentPageFields, locale);

		populateReadFileInputFile(currentPageFields, locale);
	}


	/**
	 * Delete operation shows an input directory and the file name to delete.
	 */
	private void populateDeleteFileOperation(
			LinkedList<EditField> currentPageFields, Locale locale) {

		clearFields(currentPageFields);

		populateDeleteInputDirectory(currentPageFields, locale);

			
		
		populateDeleteFileName(currentPageFields, locale);}
	/**
	 * Move operation shows source directory and file, target directory and file name, and the
	 * overwrite checkbox.
	 */
	private void populateMoveFileOperation(
			LinkedList<EditField> currentPageFields, Locale locale) {

		clearFields(currentPageFields);

		populateMoveInputDirectory(currentPageFields, locale);

		populateMoveFileName(currentPageFields, locale);

		populateMoveTargetDirectory(currentPageFields, locale);	
		populateMoveTargetFileName(currentPageFields,locale);
		
		populateMoveOverwriteFile(currentPageFields, locale);
		
	}
	/**
	 * Removes, by key, every field that the populate methods of this class add, apart from the
	 * Operation selector, plus OPERATION_DESC_TEXT. Any new operation field must also be listed
	 * here, or it will survive a switch to another operation.
	 */
	private void clearFields(LinkedList<EditField> currentPageFields) {
		FileAdapterUIUtils
		.removeField(
				currentPageFields,
				"DownloadReadPhysicalDirectory");
		
		FileAdapterUIUtils
		.removeField(
				currentPageFields,
				"DownloadFileName");
		FileAdapterUIUtils
		.removeField(
				currentPageFields,
				"DownloadLogicalDirectory");
		
		// PhysicalDirectory is shared by ListFile and WriteFile with different labels and hints.
		// Removing it first means the entry built afterwards carries the wording of the newly
		// chosen operation.
		FileAdapterUIUtils
				.removeField(
						currentPageFields,
						"PhysicalDirectory");
		FileAdapterUIUtils
				.removeField(
						currentPageFields,
						"IncludeFiles");
		FileAdapterUIUtils.removeField(
				currentPageFields,
				"MaxRaiseSize");
		FileAdapterUIUtils.removeField(
				currentPageFields,
				"MinimumAge");
		// Label-only entries such as the minimum-age unit and the checkbox captions are separate
		// fields and must be removed along with their partner fields.
		FileAdapterUIUtils.removeField(
				currentPageFields,
				"MIN_AGE_LABEL");
		FileAdapterUIUtils
				.removeField(
						currentPageFields,
						"Recursive");
		FileAdapterUIUtils
				.removeField(
						currentPageFields,
						"RECURSIVE_READ_LBL");
		FileAdapterUIUtils
				.removeField(
						currentPageFields,
						"SyncReadInputDirectory");
		FileAdapterUIUtils.removeField(
				currentPageFields,
				"SyncReadInputFile");
		
		FileAdapterUIUtils
		.removeField(
				currentPageFields,
				"DeleteInputDirectory");
		FileAdapterUIUtils.removeField(
				currentPageFields,
				"DeleteFileName");
		
		FileAdapterUIUtils
		.removeField(
				currentPageFields,
				"MoveInputDirectory");
		FileAdapterUIUtils.removeField(
				currentPageFields,
				"MoveFileName");
		FileAdapterUIUtils.removeField(
				currentPageFields,
				"MoveTargetDirectory");
		FileAdapterUIUtils.removeField(
				currentPageFields,
				"MoveTargetFileName");
		FileAdapterUIUtils.removeField(
				currentPageFields,
				"Overwrite");
		
		FileAdapterUIUtils
		.removeField(
				currentPageFields,
				"DeleteBeforeWriteLabel");
		FileAdapterUIUtils.removeField(
				currentPageFields,
				"FileNamingConvention");
		FileAdapterUIUtils
		.removeField(
				currentPageFields,
				"Append");
		
		FileAdapterUIUtils
		.removeField(
				currentPageFields,
				"Append_Label");
		FileAdapterUIUtils
		.removeField(
				currentPageFields,
				"OPERATION_DESC_TEXT");
	}

	/**
	 * Write operation shows the output directory, the file name pattern and the append checkbox.
	 */
	private void populateFileWriteOperation(
			LinkedList<EditField> currentPageFields, Locale locale) {

		clearFields(currentPageFields);

		populateDirectoryPath(currentPageFields, locale);

		populateFileName(currentPageFields, locale);

		populateAppend(currentPageFields, locale);

	}
	/**
	 * Text box for the directory to download from, restored from DownloadReadPhysicalDirectory in
	 * the model, or empty on first use.
	 */
	private void populateInputDirForDownload(
			LinkedList<EditField> currentPageFields, Locale locale) {

		final String selectedDir = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "DownloadReadPhysicalDirectory");
    	// A null stored value becomes an empty string so the text box always has a non-null
    	// initial value. The same pattern is used by every text-box field below.
    	TextBoxObject textBoxObject = UIFactory.createTextBox((selectedDir == null ? "" : selectedDir), 50, FileAdapterText.getString(locale, "file.outbound.operations.download.input.dir.hint"));

    	FileAdapterUIUtils
    	.createOrUpdateField(
    			currentPageFields,
    			"DownloadReadPhysicalDirectory",
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.download.input.dir.label"),
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.download.input.dir.desc"),
    			false,
    			false,
    			textBoxObject,
    			EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
    			null,-1,EditField.LabelFieldAlignment.LEFT_LEFT);
		}

	private void populateInputFileNameForDownload(
			LinkedList<EditField> currentPageFields, Locale locale) {

		final String selectedFileNamePattern = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "DownloadFileName");
    	TextBoxObject textBoxObject = UIFactory.createTextBox((selectedFileNamePattern == null ? "" : selectedFileNamePattern), 30 , FileAdapterText.getString(locale, "file.outbound.operations.download.input.file.name.hint"));

    	FileAdapterUIUtils
    	.createOrUpdateField(
    			currentPageFields,
    			"DownloadFileName",
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.download.input.file.name.label"),
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.download.input.file.name.desc"),
    			false,
    			false,
    			textBoxObject,
    			EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
    			null,-1,EditField.LabelFieldAlignment.LEFT_LEFT);

	}
	
	/**
	 * Logical directory field for the download operation. It is stored under
	 * DownloadLogicalDirectory, which transferUIDataToModel reads back under the same key.
	 */
	private void populateDownloadFileLogicalDirectory(
			LinkedList<EditField> currentPageFields, Locale locale) {

		final String selectedDir = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "DownloadLogicalDirectory");
    	TextBoxObject textBoxObject = UIFactory.createTextBox((selectedDir == null ? "" : selectedDir), 50, FileAdapterText.getString(locale, "file.outbound.operations.logical.dir.hint.text"));

    	FileAdapterUIUtils
    	.createOrUpdateField(
    			currentPageFields,
    			"DownloadLogicalDirectory",
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.logical.dir.label"),
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.logical.dir.desc"),
    			true,
    			false,
    			textBoxObject,
    			EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
    			null,-1,EditField.LabelFieldAlignment.LEFT_LEFT);
		}
	/**
	 * List input directory uses the PhysicalDirectory key, the same key as the write operation's
	 * output directory. A value saved by either operation therefore prefills the other.
	 */
	private void populateListInputDirectory(
			LinkedList<EditField> currentPageFields, Locale locale) {

		// Reads the PhysicalDirectory value previously stored in the model, so after a WriteFile
		// configuration is reopened as ListFile, the old output directory appears here.
		final String selectedDir = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "PhysicalDirectory");
    	TextBoxObject textBoxObject = UIFactory.createTextBox((selectedDir == null ? "" : selectedDir), 50, FileAdapterText.getString(locale, "file.outbound.operations.list.input.dir.hint"));

    	FileAdapterUIUtils
    	.createOrUpdateField(
    			currentPageFields,
    			"PhysicalDirectory",
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.list.input.dir.label"),
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.list.input.dir.desc"),
    			true,
    			false,
    			textBoxObject,
    			EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
    			null,-1,EditField.LabelFieldAlignment.LEFT_LEFT);
		}
	/**
	 * The text box is keyed IncludeFiles, but its initial value comes from IncludeFilesWildCard.
	 * At commit, IncludeFiles in the model receives the regex form while IncludeFilesWildCard
	 * keeps what the user typed, so the user sees their own pattern again rather than the
	 * converted regex.
	 */
	private void populateListFileNamePattern(
			LinkedList<EditField> currentPageFields, Locale locale) {

		final String includeFiles = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "IncludeFilesWildCard");
    	TextBoxObject textBoxObject = UIFactory.createTextBox((includeFiles == null ? "" : includeFiles), 50, FileAdapterText.getString(locale, "file.outbound.operations.list.include.files.hint"));

    	FileAdapterUIUtils
    	.createOrUpdateField(
    			currentPageFields,
    			"IncludeFiles",
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.list.include.files.label"),
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.list.include.files.desc"),
    			true,
    			false,
    			textBoxObject,
    			EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
    			null,-1,EditField.LabelFieldAlignment.LEFT_LEFT);
		}
	/**
	 * Maximum number of files to return, stored under MaxRaiseSize.
	 */
	private void populateListMaxFiles(
			LinkedList<EditField> currentPageFields, Locale locale) {

		final String maxFiles = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "MaxRaiseSize");
    	// Defaults to 25 when the model has no value yet.
    	TextBoxObject textBoxObject = UIFactory.createTextBox((maxFiles == null ? "25" : maxFiles), 50, FileAdapterText.getString(locale, "file.outbound.operations.list.max.files.hint"));

    	FileAdapterUIUtils
    	.createOrUpdateField(
    			currentPageFields,
    			"MaxRaiseSize",
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.list.max.files.label"),
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.list.max.files.desc"),
    			true,
    			false,
    			textBoxObject,
    			EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
    			null,-1,EditField.LabelFieldAlignment.LEFT_LEFT);
		}
	/**
	 * Minimum file age, entered in a text box and followed by a separate unit label entry.
	 */
	private void populateListMinAge(
			LinkedList<EditField> currentPageFields, Locale locale) {

		final String selectedMinimumAge = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "MinimumAge");
		// Defaults to 5 when nothing is stored. No hint text is given, unlike the other text
		// boxes.
		TextBoxObject textBoxObject = UIFactory.createTextBox((selectedMinimumAge == null ? "5" : selectedMinimumAge), 4, null);

		FileAdapterUIUtils.createOrUpdateField(currentPageFields, "MinimumAge",
				FileAdapterText.getString(locale, "file.outbound.operations.list.min.age.label"), null, true, false,
				textBoxObject, EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
				FileAdapterText.getString(locale, "file.outbound.operations.list.min.age.info"), 5, EditField.LabelFieldAlignment.LEFT_LEFT);

		// The unit text is a standalone label field keyed MIN_AGE_LABEL. Both it and the age box
		// pass 5 as the same trailing argument.
		UIObject lblObj = UIFactory.createLabelObject(null, FileAdapterText.getString(locale, "file.operation.min.age.unit"), ILabelObject.Alignment.LEFT);
		FileAdapterUIUtils.createOrUpdateField(currentPageFields, "MIN_AGE_LABEL", null, null, true, false, lblObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
				null, 5, EditField.LabelFieldAlignment.LEFT_LEFT);

		
		}

	/**
	 * Recursive listing checkbox plus a separate caption label. Both calls pass 3 as the trailing
	 * argument.
	 */
	private void populateListRecursive(
			LinkedList<EditField> currentPageFields, Locale locale) {

		final String selectedRecursiveRead = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "Recursive");
        // With nothing stored, the checkbox starts checked with value "true". Otherwise it is
        // checked only when the stored text equals "true" exactly, so "TRUE" or "yes" start
        // unchecked.
        CheckBoxObject recursiveObj = UIFactory.createCheckbox(selectedRecursiveRead == null ? Boolean.TRUE.toString() : selectedRecursiveRead, selectedRecursiveRead == null ? Boolean.TRUE : (selectedRecursiveRead.equals("true") ? Boolean.TRUE : Boolean.FALSE), false);

        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "Recursive", null, FileAdapterText.getString(locale,
                        "file.outbound.operations.list.recursive.read.label.info"), false, false, recursiveObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                        null, 3, EditField.LabelFieldAlignment.LEFT_LEFT);

        UIObject recursiveLblObj =
                UIFactory.createLabelObject(null, FileAdapterText.getString(locale, "file.outbound.operations.list.recursive.read.label"),
                        ILabelObject.Alignment.LEFT);

        // The visible caption for the checkbox comes from this label entry; the checkbox itself is
        // created with a null label and only a description.
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "RECURSIVE_READ_LBL", null, null, false, false, recursiveLblObj,
                        EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, 3, EditField.LabelFieldAlignment.LEFT_LEFT);	}
	
	/**
	 * Sync read input directory, stored under SyncReadInputDirectory and read back under the same
	 * key at commit.
	 */
	private void populateReadFileInputDirectory(
			LinkedList<EditField> currentPageFields, Locale locale) {

		final String syncReadFileInputDir = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "SyncReadInputDirectory");
    	TextBoxObject textBoxObject = UIFactory.createTextBox((syncReadFileInputDir == null ? "" : syncReadFileInputDir), 50, FileAdapterText.getString(locale, "file.outbound.operations.sync.read.input.dir.hint"));

    	FileAdapterUIUtils
    	.createOrUpdateField(
    			currentPageFields,
    			"SyncReadInputDirectory",
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.sync.read.input.dir.label"),
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.sync.read.input.dir.desc"),
    			false,
    			false,
    			textBoxObject,
    			EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
    			null,-1,EditField.LabelFieldAlignment.LEFT_LEFT);
		}
	
	/**
	 * Sync read file name, stored under SyncReadInputFile.
	 */
	private void populateReadFileInputFile(
			LinkedList<EditField> currentPageFields, Locale locale) {

		final String syncReadFileInputFile = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "SyncReadInputFile");
    	TextBoxObject textBoxObject = UIFactory.createTextBox((syncReadFileInputFile == null ? "" : syncReadFileInputFile), 50, FileAdapterText.getString(locale, "file.outbound.operations.sync.read.input.file.hint"));

    	FileAdapterUIUtils
    	.createOrUpdateField(
    			currentPageFields,
    			"SyncReadInputFile",
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.sync.read.input.file.label"),
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.sync.read.input.file.desc"),
    			false,
    			false,
    			textBoxObject,
    			EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
    			null,-1,EditField.LabelFieldAlignment.LEFT_LEFT);
		}
	
	/**
	 * Directory holding the file to delete, stored under DeleteInputDirectory.
	 */
	private void populateDeleteInputDirectory(
			LinkedList<EditField> currentPageFields, Locale locale) {

		final String deleteInputDir = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "DeleteInputDirectory");
    	TextBoxObject textBoxObject = UIFactory.createTextBox((deleteInputDir == null ? "" : deleteInputDir), 50, FileAdapterText.getString(locale, "file.outbound.operations.delete.input.dir.hint"));

    	FileAdapterUIUtils
    	.createOrUpdateField(
    			currentPageFields,
    			"DeleteInputDirectory",
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.delete.input.dir.label"),
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.delete.input.dir.desc"),
    			false,
    			false,
    			textBoxObject,
    			EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
    			null,-1,EditField.LabelFieldAlignment.LEFT_LEFT);
		}
	/**
	 * Name of the file to delete, stored under DeleteFileName.
	 */
	private void populateDeleteFileName(
			LinkedList<EditField> currentPageFields, Locale locale) {

		final String deleteFileName = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "DeleteFileName");
    	TextBoxObject textBoxObject = UIFactory.createTextBox((deleteFileName == null ? "" : deleteFileName), 50, FileAdapterText.getString(locale, "file.outbound.operations.delete.input.file.hint"));

    	FileAdapterUIUtils
    	.createOrUpdateField(
    			currentPageFields,
    			"DeleteFileName",
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.delete.input.file.label"),
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.delete.input.file.desc"),
    			false,
    			false,
    			textBoxObject,
    			EditField.LabelFieldLayout.ONE_ROW_LAYOUT, 
    			null,-1,EditField.LabelFieldAlignment.LEFT_LEFT);
		}

	/**
	 * Source directory for a move, stored under MoveInputDirectory.
	 */
	private void populateMoveInputDirectory(
			LinkedList<EditField> currentPageFields, Locale locale) {

		final String moveInputDir = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "MoveInputDirectory");
    	TextBoxObject textBoxObject = UIFactory.createTextBox((moveInputDir == null ? "" : moveInputDir), 50, FileAdapterText.getString(locale, "file.outbound.operations.move.input.dir.hint"));

    	FileAdapterUIUtils
    	.createOrUpdateField(
    			currentPageFields,
    			"MoveInputDirectory",
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.move.input.dir.label"),
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.move.input.dir.desc"),
    			false,
    			false,
    			textBoxObject,
    			EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
    			null,-1,EditField.LabelFieldAlignment.LEFT_LEFT);}
	/**
	 * Name of the file to move, stored under MoveFileName.
	 */
	private void populateMoveFileName(
			LinkedList<EditField> currentPageFields, Locale locale) {

		final String moveFileName = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "MoveFileName");
    	TextBoxObject textBoxObject = UIFactory.createTextBox((moveFileName == null ? "" : moveFileName), 50, FileAdapterText.getString(locale, "file.outbound.operations.move.input.file.hint"));

    	FileAdapterUIUtils
    	.createOrUpdateField(
    			currentPageFields,
    			"MoveFileName",
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.move.input.file.label"),
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.move.input.file.desc"),
    			false,
    			false,
    			textBoxObject,
    			EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
    			null,-1,EditField.LabelFieldAlignment.LEFT_LEFT);	}
	
	/**
	 * Destination directory for a move, stored under MoveTargetDirectory.
	 */
	private void populateMoveTargetDirectory(
			LinkedList<EditField> currentPageFields, Locale locale) {

		final String moveTargetDir = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "MoveTargetDirectory");
    	TextBoxObject textBoxObject = UIFactory.createTextBox((moveTargetDir == null ? "" : moveTargetDir), 50, FileAdapterText.getString(locale, "file.outbound.operations.move.target.dir.hint"));

    	FileAdapterUIUtils
    	.createOrUpdateField(
    			currentPageFields,
    			"MoveTargetDirectory",
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.move.target.dir.label"),
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.move.target.dir.desc"),
    			false,
    			false,
    			textBoxObject,
    			EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
    			null,-1,EditField.LabelFieldAlignment.LEFT_LEFT);
		}
	
	/**
	 * Destination file name for a move, stored under MoveTargetFileName.
	 */
	private void populateMoveTargetFileName(
			LinkedList<EditField> currentPageFields, Locale locale) {

		final String selectedFileNamePattern = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "MoveTargetFileName");
    	TextBoxObject textBoxObject = UIFactory.createTextBox((selectedFileNamePattern == null ? "" : selectedFileNamePattern), 30, FileAdapterText.getString(locale, "file.outbound.operations.move.target.file.hint"));

    	FileAdapterUIUtils
    	.createOrUpdateField(
    			currentPageFields,
    			"MoveTargetFileName",
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.move.target.file.label"),
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.move.target.file.desc"),
    			false,
    			false,
    			textBoxObject,
    			EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
    			null,-1,EditField.LabelFieldAlignment.LEFT_LEFT);

	}
	/**
	 * Overwrite checkbox for the move operation, with its caption in a separate label entry keyed
	 * DeleteBeforeWriteLabel. Both calls pass 4 as the trailing argument.
	 */
	private void populateMoveOverwriteFile(
			LinkedList<EditField> currentPageFields, Locale locale) {

		final String selectedDeleteBeforeWrite = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "Overwrite");
        // Starts unchecked with value "false" when nothing is stored. Otherwise it is checked only
        // if the stored text is exactly "true".
        CheckBoxObject deleteBeforeWriteObj = UIFactory.createCheckbox(selectedDeleteBeforeWrite == null ? Boolean.FALSE.toString() : selectedDeleteBeforeWrite, selectedDeleteBeforeWrite == null ? Boolean.FALSE : (selectedDeleteBeforeWrite.equals("true") ? Boolean.TRUE : Boolean.FALSE), false);

        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "Overwrite", null, FileAdapterText
                        .getString(locale, "file.outbound.operations.move.overwrite.file.desc"), false, false, deleteBeforeWriteObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                        null, 4, EditField.LabelFieldAlignment.LEFT_LEFT);

        UIObject deleteBeforeWriteLblObj =
                UIFactory.createLabelObject(null, FileAdapterText.getString(locale, "file.outbound.operations.move.overwrite.file.label"), ILabelObject.Alignment.LEFT);

        // The label key differs from the checkbox key, so clearFields has to remove both
        // DeleteBeforeWriteLabel and Overwrite.
        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "DeleteBeforeWriteLabel", null, null, false, false, deleteBeforeWriteLblObj, 		EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, 4, EditField.LabelFieldAlignment.LEFT_LEFT);
	}

	

	/**
	 * Output directory for the write operation. It shares the PhysicalDirectory key with the list
	 * input directory but uses its own hint, label, description and info text.
	 */
	private void populateDirectoryPath(
			LinkedList<EditField> currentPageFields, Locale locale) {

    	final String selectedDir = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "PhysicalDirectory");
    	TextBoxObject textBoxObject = UIFactory.createTextBox((selectedDir == null ? "" : selectedDir), 50, FileAdapterText.getString(locale, "file.outbound.operations.page.output.dir.hint.text"));

    	FileAdapterUIUtils
    	.createOrUpdateField(
    			currentPageFields,
    			"PhysicalDirectory",
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.dir.path.label"),
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.dir.path.desc"),
    			true,
    			false,
    			textBoxObject,
    			EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
    			FileAdapterText.getString(locale,"file.outbound.operations.dir.path.info"),-1,EditField.LabelFieldAlignment.LEFT_LEFT);
		}
	/**
	 * File name pattern for written files, stored under FileNamingConvention. Unlike most text
	 * boxes here, it also passes an info text.
	 */
	private void populateFileName(
			LinkedList<EditField> currentPageFields, Locale locale) {

		final String selectedFileNamePattern = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "FileNamingConvention");
    	TextBoxObject textBoxObject = UIFactory.createTextBox((selectedFileNamePattern == null ? "" : selectedFileNamePattern), 30, FileAdapterText.getString(locale, "file.outbound.operations.file.text.hint"));

    	FileAdapterUIUtils
    	.createOrUpdateField(
    			currentPageFields,
    			"FileNamingConvention",
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.file.name.pattern.label"),
    			FileAdapterText
    					.getString(
    							locale,
    							"file.outbound.operations.file.name.pattern.desc"),
    			true,
    			false,
    			textBoxObject,
    			EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
    			FileAdapterText.getString(locale,"file.outbound.operations.file.name.pattern.info"),-1,EditField.LabelFieldAlignment.LEFT_LEFT);

		}
	/**
	 * Append checkbox for the write operation with its caption label. Both calls pass 2 as the
	 * trailing argument.
	 */
	private void populateAppend(
			LinkedList<EditField> currentPageFields, Locale locale) {

		final String selectedAppend = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "Append");
        // Defaults to unchecked ("false"). A stored value other than exactly "true" also starts
        // unchecked.
        CheckBoxObject appendObj = UIFactory.createCheckbox(selectedAppend == null ? Boolean.FALSE.toString() : selectedAppend, selectedAppend == null ? Boolean.FALSE : (selectedAppend.equals("true") ? Boolean.TRUE : Boolean.FALSE), false);

        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "Append", null, FileAdapterText
                        .getString(locale, "file.outbound.operations.file.append.desc"), false, false, appendObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                        null, 2, EditField.LabelFieldAlignment.LEFT_LEFT);

        UIObject appendLblObj =
                UIFactory.createLabelObject(null, FileAdapterText.getString(locale, "file.outbound.operations.file.append.label"), ILabelObject.Alignment.LEFT);

        FileAdapterUIUtils.createOrUpdateField(currentPageFields, "Append_Label", null, null, false, false, appendLblObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                        null, 2, EditField.LabelFieldAlignment.LEFT_LEFT);}

	/**
	 * Called by the wizard when a field changes. Only a change to the Operation selector rebuilds
	 * anything; other changes return the same fields untouched.
	 */
	@Override
	public CloudAdapterPageState getUpdatedEditPages(
			LinkedHashMap<String, ICloudAdapterPage> wizardPages,
			LinkedList<EditField> currentPageFields, String fieldName) {

		final CloudAdapterPageState pageState = new CloudAdapterPageState(false, wizardPages, currentPageFields);
	    final Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
	    // The array form is needed because EditField.getObjectMap takes an array, producing a
	    // key-to-UI-object map from which the new selector value is read.
	    final EditField[] editFields = currentPageFields.toArray(new EditField[currentPageFields.size()]);
		
	    // The comparison ignores case, so a field name such as "operation" also triggers the
	    // rebuild.
	    if (fieldName != null && fieldName.equalsIgnoreCase("Operation")) {
	    	
	    	final String newValue = UIFactory.getStringValue(EditField.getObjectMap(editFields), fieldName);
	    	// Schema pages are first re-enabled (false means not disabled), so SyncReadFile and
	    	// WriteFile leave them enabled. The other four branches then disable them again.
	    	updateSchemaPageStatus(wizardPages, false);
			if("SyncReadFile".equals(newValue)) {
				populateReadFileOperation(currentPageFields,locale);
			} else if("WriteFile".equals(newValue)) {
				populateFileWriteOperation(currentPageFields,locale);	
			} else if("DownloadFileToICS".equals(newValue)) {
				populateDownloadFileOperation(currentPageFields,locale);
				// Download, move, delete and list all call updateSchemaPageStatus with true right
				// after repopulating, disabling both schema pages for these operations.
				updateSchemaPageStatus(wizardPages, true);
			}else if("MoveFile".equals(newValue)) {
				populateMoveFileOperation(currentPageFields,locale);
				updateSchemaPageStatus(wizardPages, true);
			}else if("DeleteFile".equals(newValue)) {
				populateDeleteFileOperation(currentPageFields,locale);
				updateSchemaPageStatus(wizardPages, true);
			}else if("ListFile".equals(newValue)) {
				populateListFileOperation(currentPageFields,locale);
				updateSchemaPageStatus(wizardPages, true);
			}
			
	    }

		// If the new value matches none of the six operations, the schema pages stay enabled and
		// the field list is left as it was.
		return pageState;
	}

	
	 /**
	  * Sets the disabled flag on the format definition schema page and the operation processing
	  * page together. Both must be present in wizardPages under these keys and must be
	  * AbstractCloudAdapterPage instances.
	  */
	 private void updateSchemaPageStatus(LinkedHashMap<String, ICloudAdapterPage> wizardPages, boolean status) {
	        final AbstractCloudAdapterPage schemaPage = (AbstractCloudAdapterPage) wizardPages.get("formatDefinitionSchemaPage");
	        final AbstractCloudAdapterPage schemaOptionPage = (AbstractCloudAdapterPage) wizardPages.get("OperationProcessing");
	        // disable or enable the schema pages for the selected operation
	        schemaPage.setDisablePage(status);
	        schemaOptionPage.setDisablePage(status);
	    }
	/**
	 * Returns an empty error map, so this page never reports a validation error and the wizard may
	 * always move on from it.
	 */
	@Override
	public LinkedHashMap<String, UIError[]> validatePage(
			LinkedHashMap<String, ICloudAdapterPage> wizardPages,
			LinkedList<EditField> currentPageFields) {

		
		final LinkedHashMap<String, UIError[]> errors = new LinkedHashMap<String, UIError[]>();
		
		return errors;
	}

	/**
	 * Commit step. It collects the current field values by key and writes the chosen operation's
	 * settings into the model through transferUIDataToModel.
	 */
	@Override
	public CloudAdapterPageState updateBackEndModel(
			LinkedHashMap<String, ICloudAdapterPage> wizardPages,
			LinkedList<EditField> currentPageFields) {
		// A fresh Properties object is used on each call, so properties from an earlier commit for
		// another operation are not carried over here.
		Properties props = new Properties();
		 
		EditField [] editFields = currentPageFields.toArray(new EditField[currentPageFields.size()]);
		Map<String, UIObject> map = EditField.getObjectMap(editFields);
		
		CloudAdapterPageState state = new CloudAdapterPageState(false, wizardPages, currentPageFields);
		//now lets transfer the user inputs to the model
		transferUIDataToModel(wizardPages, props, map);
		return state;
	}
	
	/**
	 * Reads the selected operation and its fields from map, fills props with the model keys for
	 * that operation and then passes props, along with the operation node, to
	 * FileAdapterUtils.setOperationMappingsForGenerator. Every branch sets ICSFilePull to "true".
	 */
	private void transferUIDataToModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages, Properties props, Map<String, UIObject> map) {
		
		final CloudMetadataBrowser browser = CloudAdapterUtils.getMetadataBrowser(adapterPluginContext);
		// The model builder and, further down, the connection are taken from context objects that
		// must already be set by earlier wizard steps.
		final TransformationModelBuilder modelBuilder = (TransformationModelBuilder) adapterPluginContext.getContextObject("_ui_ModelBuilder");
		// The surrogate namespace suffix is computed from the reference binding name prefixed with
		// a slash. For a binding named WriteOrders, the path passed is "/WriteOrders".
		adapterPluginContext.setContextObject("surrogateNamespaceSuffix",
                SchemaUtil.getSurrogateNamespaceSuffix(adapterPluginContext, "/"
                        + adapterPluginContext.getReferenceBindingName()));
		
		((DefaultAdapterPluginContext)adapterPluginContext).getContextObjectsMap().remove("targetInvocationStyle");

		// Operation is also recorded as a property, so populate can pick the same operation when
		// the wizard is reopened.
		final String operation = UIFactory.getStringValue(map, "Operation");
		
		final FileCloudConnection connection =
            	(FileCloudConnection)adapterPluginContext.getContextObject("CA_UI_connection");
		props.setProperty("Operation", operation);
		// Each branch must use the same field keys that the matching populate method created; a
		// key missing from map would not yield the user's input.
		if("SyncReadFile".equals(operation)) {
			final String dirPath = UIFactory.getStringValue(map, "SyncReadInputDirectory");
			final String fileName = UIFactory.getStringValue(map, "SyncReadInputFile");
			props.setProperty("SyncReadInputDirectory", dirPath);
			props.setProperty("SyncReadInputFile", fileName);
			props.setProperty("ICSFilePull", "true");
			
			// Carries over any DynamicSyncReadNamespace already in the model, so recommitting a
			// read configuration keeps that namespace. It is added only when present.
			final String dynamicNameSpace = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "DynamicSyncReadNamespace");
	        if(dynamicNameSpace !=null){
	        	props.setProperty("DynamicSyncReadNamespace", dynamicNameSpace);	
	        }
	        
	        final CloudOperationNode selectedOperationNode = browser.getOperation("SyncReadFile");
			FileAdapterUtils.setOperationMappingsForGenerator(modelBuilder, connection, adapterPluginContext, map, props, null, selectedOperationNode);
			
		} else if("DownloadFileToICS".equals(operation)) {
			// Download is marked as a PULL invocation through the targetInvocationStyle context
			// object.
			adapterPluginContext.setContextObject("targetInvocationStyle", InvocationStyle.PULL);
			
			final String dirPath = UIFactory.getStringValue(map, "DownloadReadPhysicalDirectory");
			final String fileName = UIFactory.getStringValue(map, "DownloadFileName");
			final String downloadLogicalDirectory = UIFactory.getStringValue(map, "DownloadLogicalDirectory");

			props.setProperty("DownloadReadPhysicalDirectory", dirPath);
			props.setProperty("DownloadFileName", fileName);
			props.setProperty("DownloadLogicalDirectory", downloadLogicalDirectory);
			props.setProperty("ICSFilePull", "true");
			final CloudOperationNode selectedOperationNode = browser.getOperation("DownloadFileToICS");
			FileAdapterUtils.setOperationMappingsForGenerator(modelBuilder, connection, adapterPluginContext, map, props, null, selectedOperationNode);
			
		} else if("WriteFile".equals(operation)) {
			
			// Reads the write-operation fields from map and stores them in props under the same
			// key names.
			final String dirPath = UIFactory.getStringValue(map, "PhysicalDirectory");
			final String fileNamePattern = UIFactory.getStringValue(map, "FileNamingConvention");
			final String append = UIFactory.getStringValue(map, "Append");

			props.setProperty("PhysicalDirectory", dirPath);
			props.setProperty("FileNamingConvention", fileNamePattern);
			// Write is the only branch that sets UnwrapRootElement to "true".
			props.setProperty("UnwrapRootElement", "true");
			props.setProperty("Append", append);
			props.setProperty("ICSFilePull", "true");
			final CloudOperationNode selectedOperationNode = browser.getOperation("WriteFile");
			FileAdapterUtils.setOperationMappingsForGenerator(modelBuilder, connection, adapterPluginContext, map, props, null, selectedOperationNode);

		} else if("MoveFile".equals(operation)) {
			
			final String inputDirPath = UIFactory.getStringValue(map, "MoveInputDirectory");
			final String fileName = UIFactory.getStringValue(map, "MoveFileName");
			final String targetDirPath = UIFactory.getStringValue(map, "MoveTargetDirectory");
			final String targetFileName = UIFactory.getStringValue(map, "MoveTargetFileName");

			// The Overwrite checkbox value is stored as given under Overwrite.
			final String deleteBeforeWrite = UIFactory.getStringValue(map, "Overwrite");
			
			props.setProperty("MoveInputDirectory", inputDirPath);
			props.setProperty("MoveFileName", fileName);
			props.setProperty("MoveTargetDirectory", targetDirPath);
			props.setProperty("ICSFilePull", "true");
			props.setProperty("MoveTargetFileName", targetFileName);
			props.setProperty("Overwrite", deleteBeforeWrite);
			// The move and delete branches also set a Type property, "Move" and "DELETE"
			// respectively, with different casing.
			props.setProperty("Type", "Move");

			final CloudOperationNode selectedOperationNode = browser.getOperation("MoveFile");
			FileAdapterUtils.setOperationMappingsForGenerator(modelBuilder, connection, adapterPluginContext, map, props, null, selectedOperationNode);

		} else if("DeleteFile".equals(operation)) {
			
			final String dirPath = UIFactory.getStringValue(map, "DeleteInputDirectory");
			final String fileName = UIFactory.getStringValue(map, "DeleteFileName");

			props.setProperty("DeleteInputDirectory", dirPath);
			props.setProperty("DeleteFileName", fileName);
			props.setProperty("ICSFilePull", "true");
			// Records "DELETE" as the Type for the delete operation.
			props.setProperty("Type", "DELETE");

			final CloudOperationNode selectedOperationNode = browser.getOperation("DeleteFile");
			FileAdapterUtils.setOperationMappingsForGenerator(modelBuilder, connection, adapterPluginContext, map, props, null, selectedOperationNode);

		} else if("ListFile".equals(operation)) {
			
			// List is the other operation marked as a PULL invocation.
			adapterPluginContext.setContextObject("targetInvocationStyle", InvocationStyle.PULL);

			final String dirPath = UIFactory.getStringValue(map, "PhysicalDirectory");
			final String includeFiles = UIFactory.getStringValue(map, "IncludeFiles");
			final String maxFiles = UIFactory.getStringValue(map, "MaxRaiseSize");
			final String minAge = UIFactory.getStringValue(map, "MinimumAge");
			final String recursive = UIFactory.getStringValue(map, "Recursive");
			String pluginVersion = VersionUtil.getPluginVersion(adapterPluginContext);
			
			props.setProperty("PhysicalDirectory", dirPath);

			// IncludeFiles holds the regex converted from the user's wildcard, while the next line
			// keeps the wildcard itself for redisplay by populateListFileNamePattern.
			props.setProperty("IncludeFiles", FileAdapterUtils.convertWildcardToRegex(includeFiles));
			props.setProperty("IncludeFilesWildCard", includeFiles);
			props.setProperty("MaxRaiseSize", maxFiles);
			props.setProperty("MinimumAge", minAge);
			props.setProperty("Recursive", recursive);
			// OrderByLastModifiedTime is always written as "true" for list operations and has no
			// field on the page.
			props.setProperty("OrderByLastModifiedTime", "true");
			props.setProperty("ICSFilePull", "true");
			
			// By precedence this reads as (version known and not in edit mode) or (edit mode and
			// the model already has pluginVersion). So a new list configuration gets the current
			// plugin version, and a reopened one gets it only if it was stored before.
			if (pluginVersion != null && !getEditMode() 
					|| getEditMode() && FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "pluginVersion") != null) {
				props.setProperty("pluginVersion", pluginVersion);
			}
			
			final CloudOperationNode selectedOperationNode = browser.getOperation("ListFile");
			FileAdapterUtils.setOperationMappingsForGenerator(modelBuilder, connection, adapterPluginContext, map, props, null, selectedOperationNode);

		}
	}
	/**
	 * Edit mode is true only when the UIReEntrantMode context object is present and is Boolean
	 * true. An absent object counts as false; a value of another type would fail the cast.
	 */
	private boolean getEditMode() {
		return  adapterPluginContext.getContextObject(
				"UIReEntrantMode") == null ? false
				: (Boolean) adapterPluginContext
						.getContextObject("UIReEntrantMode");
	}
}
