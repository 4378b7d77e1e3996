/*
 * Welcome page of the file adapter wizard, with two additions to the base page. Before the base
 * class builds its fields, it loads saved UI plugin metadata as JSON into a String-to-String map
 * and stores it in the context under "UiPluginMetadataMap". After the base updateBackEndModel, it
 * reads the "fileSchemaRequired" choice, asks the file metadata browser to update the model for no
 * schema when none is chosen, and stores the choice in the context. The logger comes from the
 * service registry in the constructor and may stay null.
 */
package oracle.cloud.adapter.file.wizard;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

import oracle.cloud.adapter.file.plugin.FileMetadataBrowser;
import oracle.cloud.adapter.file.util.FileAdapterUtils;
import oracle.cloud.adapter.file.wizard.l10n.FileAdapterText;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.CloudAdapterWelcomePage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * Welcome page of the file adapter wizard
 *
 */
public class FileAdapterWelcomePage extends CloudAdapterWelcomePage
{
    /**
     * Stays null when the context has no service registry; its only use checks for null first.
     */
    private LoggerService logger = null;
    
    public FileAdapterWelcomePage(AdapterPluginContext context) {
        super(context);
        if (adapterPluginContext.getServiceRegistry() != null) {
            logger =
                (LoggerService)adapterPluginContext.getServiceRegistry().getService(LoggerService.class);
        }
    }

    @Override
    public String getHelpId()
    {
        return "ICSFI-GUID-D49D94EF-627B-4A28-B4FF-F1342086FDC1";
    }

    @Override
    public String getWelcomeText() {
        return FileAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "file.welcome.page.welcome.text");
    }

    @Override
    public String getPageTitle() {
        return FileAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "file.welcome.page.banner.title.text");
    }

    /**
     * Stores the saved UI plugin metadata in the context and returns the fields of the base welcome page.
     * @return
     */
    @Override
    public LinkedList<EditField> getPageEditFields() {
        CloudAdapterUtils.getLocale(adapterPluginContext);

        // Runs before super.getPageEditFields so the metadata map is already in the context when
        // the base fields are built.
        updateContextWithUIMetadata();
        LinkedList<EditField> fields = super.getPageEditFields();

       
        return fields;
    }

    private void updateContextWithUIMetadata() {
             
        // The transformation model property is used first; only when it is null does the code fall
        // back to the NXSD data from the artifact.
        String pluginMetadata = FileAdapterUtils.getPropertyFromTransformationModel(adapterPluginContext, "IcsUiPluginMetadata");
        
        if(pluginMetadata == null){
            pluginMetadata = FileAdapterUtils.getNXSDDataFromArtifact(adapterPluginContext);
        }       
        
        // Starts as an empty map, so even with no metadata or unparsable metadata a non-null map
        // is stored in the context.
        Map<String, String> pluginMetadataMap = new HashMap<String, String>();
        if (pluginMetadata != null) 
        {
            ObjectMapper mapper = new ObjectMapper();
            try
            {
                // Jackson parses a JSON object whose values must be strings, for example {"a":"b"}
                // gives one entry; a nested object or malformed text raises an exception that the
                // IOException catch handles, since Jackson's processing exceptions extend
                // IOException.
                pluginMetadataMap = mapper.readValue(pluginMetadata, new TypeReference<HashMap<String, String>>()
                {
                }); 
            }
            catch (IOException e)
            {

                // Parsing errors are only logged as a warning; the empty map stays in place and
                // the wizard continues.
                if (logger != null)
                {
                    logger.logWarning("Error in parsing UIMetadta. Some selections will not be available");

                }
            }
        }
        
        adapterPluginContext.setContextObject("UiPluginMetadataMap", pluginMetadataMap);
    }
    
    @Override
    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields)
    {
        super.updateBackEndModel(wizardPages, currentPageFields);        
        // Builds a name-to-UIObject map from this page's fields so the schema choice can be read
        // by its field name.
        Map<String, UIObject> map = EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));       
        String schemaRequired = UIFactory.getStringValue(map, "fileSchemaRequired");        
        CloudMetadataBrowser browser = CloudAdapterUtils.getMetadataBrowser(adapterPluginContext);
        
        // A null choice or "fileSchemaRequiredNo" updates the model for no schema; any other value
        // leaves the model unchanged.
        if(schemaRequired == null || schemaRequired.equals("fileSchemaRequiredNo"))
        {
            ((FileMetadataBrowser)browser).updateModelWithNoSchema();
        }
        
        // The page state is built with true every time, whatever the schema choice was.
        CloudAdapterPageState state = new CloudAdapterPageState(true, wizardPages, currentPageFields);
        // The raw choice is stored as is, including null when the field was absent.
        adapterPluginContext.setContextObject("fileSchemaRequired", schemaRequired); 
        return state;
    }
}
