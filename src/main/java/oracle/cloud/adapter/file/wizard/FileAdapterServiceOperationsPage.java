/*
 * Builds the operations page of a file adapter wizard, where the user sets up reading files from a
 * directory: the directory, a file-name wildcard, an optional rejected directory, recursion, the
 * maximum number of files, polling frequency, processing delay and deletion options. The
 * constructor registers the "Read" operation in the application model. getPageEditFields then
 * fills each field from values already saved in the transformation model or the plugin context
 * map, or from fixed defaults. validatePage checks the three numeric fields. updateBackEndModel
 * copies the fields into a Properties set, converts the wildcard to a regular expression and
 * passes everything to the operation mapping generator. Field names such as "MaxRaiseSize" are the
 * shared keys that tie the page, the validation and the model transfer together.
 */
package oracle.cloud.adapter.file.wizard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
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
import oracle.tip.tools.presentation.uiobjects.sdk.ISeparatorObject;
import oracle.tip.tools.presentation.uiobjects.sdk.ISpacerObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * File Inbound Operations Page Implementation
 */
public class FileAdapterServiceOperationsPage extends CloudAdapterOperationsPage {
  /**
   * Registers the "Read" operation from the metadata browser in the application model as soon as
   * the page object is built, before any field exists. transferUIDataToModel looks up the same
   * operation name again when it generates mappings.
   */
  public FileAdapterServiceOperationsPage(AdapterPluginContext context) {
    super(context);
    CloudMetadataBrowser browser = CloudAdapterUtils.getMetadataBrowser(adapterPluginContext);
    CloudOperationNode operationNode = browser.getOperation("Read");
    adapterPluginContext.getCloudApplicationModel().addOperation(operationNode);
  }

  /**
   * Returns a fixed help topic identifier that depends on neither the locale nor any page state.
   */
  public String getHelpId() {
    return "ICSFI-GUID-C9500022-A34A-47EE-9EB5-62082A378249";
  }

  /**
   * Page name, title and welcome text each read the locale from the plugin context on every call
   * and look up their own key in FileAdapterText.
   */
  @Override
  public String getPageName() {
    return FileAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), 
                                     "file.inbound.operations.page.name");
  }

  @Override
  public String getPageTitle() {
    return FileAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), 
                                     "file.inbound.operations.page.banner.title");
  }

  @Override
  public String getWelcomeText() {
    return FileAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), 
                                     "file.inbound.operations.page.welcome.text");
  }

  /**
   * Builds a fresh list on every call and fills it through populate, so each field takes its value
   * from whatever the model or context map holds at that moment.
   */
  @Override
  public LinkedList<EditField> getPageEditFields() {
    LinkedList<EditField> pageFields = new LinkedList<EditField>();
    populate(pageFields, null);
    return pageFields;
  }
  
  /**
   * Adds fields in a fixed sequence: the operation heading, the directory and file-name fields,
   * the rejected directory when the feature check passes, a processing heading, and then the
   * processing options. Each createOrUpdateField call is keyed by a field name. validatePage and
   * transferUIDataToModel read values back by the same names, so a renamed key must be changed in
   * all three places.
   */
  private void populate(LinkedList<EditField> currentPageFields, String opname) {
    Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
    
    UIObject operation = UIFactory.createLabelObject(null, FileAdapterText.getString(locale, "file.inbound.operations.page.parameter.label"), ILabelObject.Alignment.LEFT);
    FileAdapterUIUtils.createOrUpdateField(currentPageFields, "OPERATION", null ,null, true, false, operation, EditField.LabelFieldLayout.ONE_ROW_LAYOUT,  null, -1, EditField.LabelFieldAlignment.LEFT_LEFT);
    populateReadProperties(currentPageFields, locale);

    // The rejected-directory field is added only when FileAdapterUtils.isFeatureSupported accepts
    // the given version string for this context. transferUIDataToModel writes RejectedDirectory
    // only when its lookup of that field returns a value.
    if (FileAdapterUtils.isFeatureSupported(adapterPluginContext, "18.2.1.0.0")) {
      populateRejectedDirectory(currentPageFields, locale);
    }

    UIObject lblObj =  UIFactory.createLabelObject(null, FileAdapterText.getString(locale, "file.inbound.operations.page.processing.label"), ILabelObject.Alignment.LEFT);
    FileAdapterUIUtils.createOrUpdateField(currentPageFields, "OPERATION_PROCESSING_DESC_TEXT", null, null, true, false,  lblObj , EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null,  -1, EditField.LabelFieldAlignment.LEFT_LEFT);
    
    populateOperationProcessing(currentPageFields, locale);
  }

  /**
   * The directory comes from the transformation model, but the file pattern comes from the plugin
   * context map under "FileNamePatternWildcard", where transferUIDataToModel stores it
   * unconverted. The IncludeFiles property that method writes holds the regular expression, not
   * the wildcard the user typed.
   */
  private void populateReadProperties(LinkedList<EditField> currentPageFields, Locale locale) {
    //Physical Directory
    String selectedDir = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "PhysicalDirectory");
    // A null saved directory becomes an empty string, so the text box never starts out holding
    // null.
    TextBoxObject textBoxObject = UIFactory.createTextBox(selectedDir == null ? "" : selectedDir, 50,FileAdapterText.getString(locale, "file.inbound.operations.page.dir.path.hint.text"));
    FileAdapterUIUtils.createOrUpdateField(currentPageFields, "PhysicalDirectory", FileAdapterText.getString(locale, "file.inbound.operations.page.dir.path.label"), FileAdapterText.getString(locale, "file.inbound.operations.page.dir.path.desc"), true, false, textBoxObject, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, FileAdapterText.getString(locale, "file.inbound.operations.page.dir.path.info"), -1,EditField.LabelFieldAlignment.LEFT_LEFT);
    
    //File Name pattern
    String selectedFileNamePattern = FileAdapterUIUtils.retrieveFromMap(adapterPluginContext, "FileNamePatternWildcard");
    textBoxObject = UIFactory.createTextBox(selectedFileNamePattern == null ? "" : selectedFileNamePattern, 30,FileAdapterText.getString(locale, "file.inbound.operations.page.file.name.hint.text"));
    FileAdapterUIUtils.createOrUpdateField(currentPageFields, "IncludeFiles", FileAdapterText.getString(locale, "file.inbound.operations.page.file.name.pattern.label"), FileAdapterText.getString(locale, "file.inbound.operations.page.file.name.pattern.desc"), true, false, textBoxObject, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, FileAdapterText.getString(locale, "file.inbound.operations.page.file.path.info"), -1,EditField.LabelFieldAlignment.LEFT_LEFT);
    
    //separator
    ISeparatorObject separator = UIFactory.createSeparatorObject();
    FileAdapterUIUtils.createOrUpdateField(currentPageFields, "SEPERATOR1", "", "", separator);
  }

  private void populateRejectedDirectory(LinkedList<EditField> currentPageFields, Locale locale) {
    String  selectedDir = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "RejectedDirectory");
    TextBoxObject textBoxObject;
    textBoxObject = UIFactory.createTextBox(selectedDir == null ? "" : selectedDir, 50,
                                            FileAdapterText.getString(locale, 
                                                                      "file.inbound.operations.page.rej.dir.path.hint.text"));
    // Shows any saved rejected directory with an empty-string fallback. Unlike the main directory
    // field, it passes no description text (null) and false as its first boolean argument.
    FileAdapterUIUtils.createOrUpdateField(currentPageFields, "RejectedDirectory", 
                                           FileAdapterText.getString(locale, 
                                                                     "file.inbound.operations.page.rej.dir.path.label"), 
                                           null, 
                                           false, 
                                           false, 
                                           textBoxObject, 
                                           EditField.LabelFieldLayout.ONE_ROW_LAYOUT, 
                                           FileAdapterText.getString(locale, 
                                                                     "file.inbound.operations.page.rej.dir.path.info"), 
                                           -1, 
                                           EditField.LabelFieldAlignment.LEFT_LEFT);
  }

  /**
   * Each processing option is a control followed by a separate label or spacer. Each pair passes
   * the same integer argument: 5 for recursion, 0 for polling frequency, 1 for processing delay, 3
   * for delete and 4 for ignoring delete errors.
   */
  private void populateOperationProcessing(LinkedList<EditField> currentPageFields, Locale locale) {
    
    //Recursive button
    String selectedRecursive = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "Recursive");
   
    // The checkbox state comes from the saved "Recursive" string. Null, meaning nothing was saved,
    // gives a checked box, and the exact text "true" also gives a checked box. Any other text,
    // such as "false" or "TRUE", leaves it unchecked, because equals is case-sensitive. When
    // nothing is saved, the first argument falls back to the text "false".
    CheckBoxObject recursiveObj = UIFactory.createCheckbox(selectedRecursive == null ? Boolean.FALSE.toString() : selectedRecursive, selectedRecursive == null ? Boolean.TRUE : (selectedRecursive.equals("true") ? Boolean.TRUE : Boolean.FALSE), false);
    FileAdapterUIUtils.createOrUpdateField(currentPageFields,
                                           "Recursive",
                                           null,
                                           null,
                                           false,
                                           false,
                                           recursiveObj,
                                           EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                                           FileAdapterText.getString(locale, "file.inbound.operation.read.recursive.file.info"),
                                           5,
                                           EditField.LabelFieldAlignment.LEFT_LEFT);

    UIObject recursiveLblObj = UIFactory.createLabelObject(null, FileAdapterText.getString(locale, "file.inbound.operation.read.recursive.file.label"),
                                               ILabelObject.Alignment.LEFT);
    FileAdapterUIUtils.createOrUpdateField(currentPageFields, "RECURSIVE_READ_LBL", null, null , false, false, recursiveLblObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null,  5, EditField.LabelFieldAlignment.LEFT_LEFT);
    
    //Max Files
    String maxFiles = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "MaxRaiseSize");
    // Max files defaults to "25" when the model has no MaxRaiseSize, which lies inside the 1 to
    // 1000 range that validatePage accepts.
    TextBoxObject textBoxObject = UIFactory.createTextBox(maxFiles == null ? "25" : maxFiles, 10,null);
    FileAdapterUIUtils.createOrUpdateField(currentPageFields, "MaxRaiseSize", FileAdapterText.getString(locale, "file.inbound.operations.page.max.file.label"), FileAdapterText.getString(locale, "file.inbound.operations.page.max.file.desc"), true, false, textBoxObject, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, EditField.LabelFieldAlignment.LEFT_LEFT);

    //Polling Frequency
    String pollingFrequency = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "PollingFrequency");
    // Polling frequency defaults to "60", and the same "60" is given as the hint text. The unit
    // shown after it is a separate label from the text bundle, so the number itself carries no
    // unit.
    TextBoxObject pollingFreqTextBoxObject = UIFactory.createTextBox(pollingFrequency == null ? "60" : pollingFrequency, 4, "60");
    FileAdapterUIUtils.createOrUpdateField(currentPageFields, "PollingFrequency", FileAdapterText.getString(locale, "file.inbound.operations.polling.frequency.label"), FileAdapterText.getString(locale, "file.inbound.operations.polling.frequency.desc"), true, false, pollingFreqTextBoxObject, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, 0, EditField.LabelFieldAlignment.LEFT_LEFT);
    
    ISpacerObject spacerObject = ISpacerObject.Factory.createSpacerObject("5px", "5px");
    FileAdapterUIUtils.createOrUpdateField(currentPageFields, "PollingFrequencySpacer", null, null , true, false, spacerObject, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null,  0, EditField.LabelFieldAlignment.LEFT_LEFT);

    UIObject lblObj = UIFactory.createLabelObject(null, 
                                                  FileAdapterText.getString(locale, "file.inbound.operations.polling.frequency.unit"),
                                                  ILabelObject.Alignment.LEFT);
    FileAdapterUIUtils.createOrUpdateField(currentPageFields, 
                                           "POLLING_FREQUENCY_LABEL", 
                                           null, 
                                           null , 
                                           true, 
                                           false, 
                                           lblObj,
                                           EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                                           null, 
                                           0,
                                           EditField.LabelFieldAlignment.LEFT_LEFT);
    
  
    //Processing Delay
    String selectedMinimumAge = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "MinimumAge");
    // Processing delay, stored as MinimumAge, defaults to "5" with "5" as its hint. validatePage
    // accepts any whole number from 0 up.
    TextBoxObject procDelTextBoxObject = UIFactory.createTextBox(selectedMinimumAge == null ? "5" : selectedMinimumAge, 4, "5");
    FileAdapterUIUtils.createOrUpdateField(currentPageFields, "MinimumAge", 
                                           FileAdapterText.getString(locale, "file.inbound.operations.processing.delay.label"),
                                           FileAdapterText.getString(locale, "file.inbound.operations.processing.delay.desc"), true, 
                                           false, procDelTextBoxObject, EditField.LabelFieldLayout.ONE_ROW_LAYOUT,  null, 1, 
                                           EditField.LabelFieldAlignment.LEFT_LEFT);
    
    spacerObject = ISpacerObject.Factory.createSpacerObject("5px", "5px");
    FileAdapterUIUtils.createOrUpdateField(currentPageFields, "MinimumAgeSpacer", null, null , true, false, spacerObject, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null,  1, EditField.LabelFieldAlignment.LEFT_LEFT);

    UIObject procDelLabelObj = UIFactory.createLabelObject(null, 
                                                  FileAdapterText.getString(locale, "file.inbound.operations.processing.delay.unit"),
                                                  ILabelObject.Alignment.LEFT);
    FileAdapterUIUtils.createOrUpdateField(currentPageFields, 
                                           "MIN_AGE_LABEL", 
                                           null, 
                                           null , 
                                           true, 
                                           false, 
                                           procDelLabelObj,
                                           EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                                           null, 
                                           1,
                                           EditField.LabelFieldAlignment.LEFT_LEFT);
    
    //Delete File
    String selectedDeleteFile = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "DeleteFile");
    // Follows the same rule as the recursive checkbox: with nothing saved the box is checked, and
    // otherwise only the exact text "true" keeps it checked.
    CheckBoxObject deleteFileObj = UIFactory.createCheckbox(selectedDeleteFile == null ? Boolean.FALSE.toString() : selectedDeleteFile, selectedDeleteFile == null ? Boolean.TRUE : (selectedDeleteFile.equals("true") ? Boolean.TRUE : Boolean.FALSE), false);
    FileAdapterUIUtils.createOrUpdateField(currentPageFields, "DeleteFile", null, FileAdapterText.getString(locale, "file.inbound.operations.delete.file.desc"), false, false, deleteFileObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, 3, EditField.LabelFieldAlignment.LEFT_LEFT);
    
    UIObject deleteLblObj =  UIFactory.createLabelObject(null, FileAdapterText.getString(locale, "file.inbound.operations.delete.file.label"), ILabelObject.Alignment.LEFT);
    FileAdapterUIUtils.createOrUpdateField(currentPageFields, "DELETE_FILE_LBL", null, null , false, false, deleteLblObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, 3, EditField.LabelFieldAlignment.LEFT_LEFT);

    //Ignore Delete File Error
    String selectedDeleteFileError = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "IgnoreDeleteFileError");
    // Unlike the other two checkboxes, with nothing saved this one starts unchecked. That matches
    // the "false" that transferUIDataToModel writes when this value is missing.
    CheckBoxObject deleteFileObjError = UIFactory.createCheckbox(selectedDeleteFileError == null ? Boolean.FALSE.toString() : selectedDeleteFileError, selectedDeleteFileError == null ? Boolean.FALSE : (selectedDeleteFileError.equals("true") ? Boolean.TRUE : Boolean.FALSE), false);
    FileAdapterUIUtils.createOrUpdateField(currentPageFields, "IgnoreDeleteFileError", null, FileAdapterText.getString(locale, "file.inbound.operations.delete.file.error.desc"), false, false, deleteFileObjError, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, 4, EditField.LabelFieldAlignment.LEFT_LEFT);
    
    UIObject deleteErrorLblObj =  UIFactory.createLabelObject(null, FileAdapterText.getString(locale, "file.inbound.operations.delete.file.error.label"), ILabelObject.Alignment.LEFT);
    FileAdapterUIUtils.createOrUpdateField(currentPageFields, "DELETE_FILE_ERROR_LBL", null, null , false, false, deleteErrorLblObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, 4, EditField.LabelFieldAlignment.LEFT_LEFT);
  }
  
  /**
   * Collects problems for the three numeric fields into one list and returns them under the single
   * key "operations". A fully valid page yields an empty map, not a map holding an empty array.
   */
  @Override
  public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields) {
    LinkedHashMap<String, UIError[]> errors = new LinkedHashMap<String, UIError[]>();
    List<UIError> operationErrors = new ArrayList<UIError>();
    // Turns the field list into a lookup by field name, so values are read with the same keys that
    // populate used.
    Map<String, UIObject> map = EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
    //validate Max Files
    Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
    try {
      // Integer.parseInt throws NumberFormatException for null, blank, decimal or overflowing
      // text, such as "2.5" or "99999999999". The catch below turns any exception into the same
      // message as an out-of-range number.
      int maxFile = Integer.parseInt(UIFactory.getStringValue(map, "MaxRaiseSize"));
      // The accepted range is 1 to 1000 inclusive: "0" and "1001" fail, while "1" and "1000" pass.
      if (maxFile <= 0 || maxFile > 1000) {
        UIError error = new UIError("MaxRaiseSize", FileAdapterText.getString(locale, "file.inbound.operation.page.max.file.error.message"));
        operationErrors.add(error);
      }
    } catch (Exception e) {
      UIError error = new UIError("MaxRaiseSize", FileAdapterText.getString(locale, "file.inbound.operation.page.max.file.error.message"));
      operationErrors.add(error);
    }
    
    //validate Minimum Age
    try {
      int minAge = Integer.parseInt(UIFactory.getStringValue(map, "MinimumAge"));
      // Zero is allowed here, so "0" passes. "-1" fails in this branch, and text such as "abc"
      // fails through the catch.
      if (minAge < 0) {
        UIError error =
            new UIError("MinimumAge", FileAdapterText.getString(locale, "file.inbound.operation.page.processing.delay.error.message"));
        operationErrors.add(error);
      }
    } catch (Exception e) {
      UIError error = new UIError("MinimumAge", FileAdapterText.getString(locale, "file.inbound.operation.page.processing.delay.error.message"));
      operationErrors.add(error);
    }
    
    //validate Polling Frequency
    try {
      // Applies the same rule as MinimumAge: any whole number from 0 up passes.
      int pollingFrequency = Integer.parseInt(UIFactory.getStringValue(map, "PollingFrequency"));
      if (pollingFrequency < 0) {
        UIError error =
          new UIError("PollingFrequency", FileAdapterText.getString(locale, "file.inbound.operation.page.polling.frequency.error.message"));
        operationErrors.add(error);
      }
    } catch (Exception e) {
      UIError error = new UIError("PollingFrequency", FileAdapterText.getString(locale, "file.inbound.operation.page.polling.frequency.error.message"));
      operationErrors.add(error);
    }
    // Errors from all three checks are gathered before returning, so every bad field is reported
    // together rather than only the first.
    if (!operationErrors.isEmpty()) {
      errors.put("operations", operationErrors.toArray(new UIError[operationErrors.size()]));
    }
    return errors;
  }
  
  /**
   * Copies the page values into the backend model through transferUIDataToModel and returns a page
   * state built from the same wizard pages and fields. A new Properties object is created on each
   * call, so only the current field values and the fixed entries the transfer adds are passed on.
   */
  public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields) {
    Properties props = new Properties();
    Map<String, UIObject> map = EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
    // The state object is created before the transfer and is not handed to it. The transfer's
    // results go to the plugin context and the model builder, not to this object.
    CloudAdapterPageState state = new CloudAdapterPageState(false, wizardPages, currentPageFields);
    transferUIDataToModel(props, map);
    return state;
  }
  
  /**
   * Reads every field value by name and builds the property set that the mapping generator
   * receives. It then records the adapter type and the raw wildcard in the plugin context and
   * calls setOperationMappingsForGenerator with the "Read" operation. The model builder and the
   * connection are the context objects named "_ui_ModelBuilder" and "CA_UI_connection", cast to
   * their types here.
   */
  private void transferUIDataToModel(Properties props, Map<String, UIObject> map) {
    CloudMetadataBrowser browser = CloudAdapterUtils.getMetadataBrowser(adapterPluginContext);
    TransformationModelBuilder modelBuilder = (TransformationModelBuilder)adapterPluginContext.getContextObject("_ui_ModelBuilder");
    String dirPath = UIFactory.getStringValue(map, "PhysicalDirectory");
    String fileNamePattern = UIFactory.getStringValue(map, "IncludeFiles");
    String deleteFile = UIFactory.getStringValue(map, "DeleteFile");
    String deleteFileError = UIFactory.getStringValue(map, "IgnoreDeleteFileError");
    String minimumAge = UIFactory.getStringValue(map, "MinimumAge");
    String maxFiles = UIFactory.getStringValue(map, "MaxRaiseSize");
    String pollingFrequency = UIFactory.getStringValue(map, "PollingFrequency");
    // The wildcard is converted once here and the result goes into IncludeFiles. The unconverted
    // text is persisted separately below, so the page can show it again.
    String regexPattern = convertWildcardToRegex(fileNamePattern);
    String rejDir = UIFactory.getStringValue(map, "RejectedDirectory");
    String recursive = UIFactory.getStringValue(map, "Recursive");

    props.setProperty("PhysicalDirectory", dirPath);
    props.setProperty("IncludeFiles", regexPattern);
    if (recursive != null) {
      props.setProperty("Recursive", recursive);
    } else {      
      //no recursive field on the page, default to true
      props.setProperty("Recursive", "true");
    }
    props.setProperty("DeleteFile", deleteFile);

    // A missing value becomes "false", the same as an unchecked box, so IgnoreDeleteFileError is
    // always present in the properties.
    if (deleteFileError != null) {
      props.setProperty("IgnoreDeleteFileError", deleteFileError);
    } else {
      props.setProperty("IgnoreDeleteFileError", "false");
    }
    props.setProperty("MinimumAge", minimumAge);
    props.setProperty("PollingFrequency", pollingFrequency);
    props.setProperty("MaxRaiseSize", maxFiles);
    // These two entries are fixed values written on every call, regardless of anything on the
    // page.
    props.setProperty("wrapHeaderElement", "true");
    props.setProperty("SupportsScalableDOM", "false");
    // RejectedDirectory is written only when the lookup returns a value, so a null lookup adds no
    // such property rather than an empty one.
    if (rejDir != null) {
        props.setProperty("RejectedDirectory", rejDir);
      }
    // Marks the adapter type as "poll" in the shared context. It then saves the wildcard under
    // "FileNamePatternWildcard", the key that populateReadProperties reads it back from.
    adapterPluginContext.setContextObject("adapterType", "poll");
    FileAdapterUIUtils.persistIntoMap(adapterPluginContext, "FileNamePatternWildcard", fileNamePattern);
    FileCloudConnection connection =  (FileCloudConnection)adapterPluginContext.getContextObject("CA_UI_connection");
    CloudOperationNode operationNode = browser.getOperation("Read");
    // The surrogate namespace is placed in the context ahead of the mappings call, which is also
    // handed that context.
    FileAdapterUtils.setSurrogateNameSpaceInContext(adapterPluginContext);
    FileAdapterUtils.setOperationMappingsForGenerator(modelBuilder, connection, adapterPluginContext, map, props, null, operationNode);
  }

  /**
   * Turns a file-name wildcard into a regular expression one character at a time. "*" becomes
   * ".*", "?" becomes ".", regex special characters are escaped with a backslash, and everything
   * else is copied. For example, "data?_*.csv" becomes "data._.*\.csv", and an empty pattern gives
   * an empty string.
   */
  private String convertWildcardToRegex(String wildcardExpression) {
    String outstr = ""; 
    int strlen = wildcardExpression.length();
    for (int ii = 0; ii < strlen; ii++)
    {
      char testch = wildcardExpression.charAt(ii);
      // The escaped set is the backslash, dot, square and curly brackets, parentheses, plus,
      // caret, dollar and pipe, so "a+b.txt" becomes "a\+b\.txt". "*" and "?" are not in this set
      // because the branches below handle them as wildcards.
      if ("\\.[]{}()+^$|".indexOf(testch) >= 0)
      {
        outstr += "\\" + testch;
      }
      else if (testch == '*')
      {
        outstr += ".*";
      }
      else if (testch == '?')
      {
        outstr += "."; 
      }
      else
      {  
        // Characters outside the escaped set, such as letters, digits, "_", "-" and spaces, are
        // copied unchanged.
        outstr += testch;
      }
    }
    return outstr;
  }
}
