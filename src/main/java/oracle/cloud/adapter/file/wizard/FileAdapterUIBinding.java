/*
 * Picks which wizard pages the file adapter shows and the order in which they go into the map.
 * getEditPages reads the filter from the context: an inbound filter, or an outbound one that is
 * not an orchestration invoke or is a reopened old configuration, gets welcome, an optional
 * connection page, operations, optional schema pages and summary. An orchestration invoke on a
 * current configuration instead gets invoke-specific welcome, operations, processing, schema and
 * summary pages. isOldVersion marks a reopened configuration that has no stored Operation
 * property.
 */
package oracle.cloud.adapter.file.wizard;

import java.util.LinkedHashMap;
import java.util.Locale;

import oracle.cloud.adapter.file.util.FileAdapterUtils;
import oracle.cloud.adapter.file.wizard.l10n.FileAdapterText;
import oracle.cloud.plugins.nxsd.utils.SchemaPluginUtil;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterUIBinding;
import oracle.tip.tools.adapters.cloud.impl.CloudAdapterConnectionPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.adapters.cloud.utils.NxsdUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

/**
 * Main UI binding class for the file adapter
 *
 */
public class FileAdapterUIBinding extends AbstractCloudAdapterUIBinding
{
    public FileAdapterUIBinding(CloudAdapterFilter cloudAdapterFilter, Locale locale) throws CloudAdapterException {
        super(cloudAdapterFilter, locale, "file");
    }

    @Override
    public LinkedHashMap<String, ICloudAdapterPage> getEditPages(Object adapterConfiguration) {

        // LinkedHashMap keeps entries in insertion order, so the sequence of put calls below sets
        // the page order in the returned map.
        LinkedHashMap<String, ICloudAdapterPage> editPages = new LinkedHashMap<String, ICloudAdapterPage>();
        editPages = new LinkedHashMap<String, ICloudAdapterPage>();

        CloudAdapterFilter filter = (CloudAdapterFilter)context.getContextObject("UICloudAdapterFilter");

        if(filter.isInbound())
        {
            editPages.put("welcome", new FileAdapterWelcomePage(context));
            // The connection page is added only when the filter is adding a new connection;
            // otherwise operations follows welcome directly.
            if (filter.isAddConnection()) // Add this only in the case of creating a new connection
                editPages.put("connection", new CloudAdapterConnectionPage(context));
            editPages.put("operations", new FileAdapterServiceOperationsPage(context));
            // Schema pages go between operations and summary only when NxsdUtils reports that a
            // schema is needed.
            if (NxsdUtils.isNxsdRequired(context))
            {
                editPages.putAll(SchemaPluginUtil.getNxsdPages(context, "ICSFI-GUID-CA0953D5-0C20-4A84-88E3-3C7F27092510"));
            }
            editPages.put("summary", new FileAdapterSummaryPage(context));
        }
        else
        {
            //If Invoke and is from Orchestrator catalog, then show invoke specific UI pages
            if(filter.isOrchestration() && !isOldVersion())
            {
              editPages.put("welcome", new FileAdapterInvokeWelcomePage(context));
              editPages.put("operations", new FileAdapterInvokeOperationsPage(context));
              editPages.put("OperationProcessing", new FileAdapterOperationProcessingPage(context));
              // In this branch the schema pages are added without any isNxsdRequired check, and no
              // connection page is offered.
              editPages.putAll(SchemaPluginUtil.getNxsdPages(context, "ICSFI-GUID-CA0953D5-0C20-4A84-88E3-3C7F27092510"));
              editPages.put("summary", new FileAdapterInvokeSummaryPage(context));
            }
            else
            {
              editPages.put("welcome", new FileAdapterWelcomePage(context));
              if (filter.isAddConnection()) // Add this only in the case of creating a new connection
                editPages.put("connection", new CloudAdapterConnectionPage(context));
              editPages.put("operations", new FileAdapterReferenceOperationsPage(context));
              if (NxsdUtils.isNxsdRequired(context))
              {
                  editPages.putAll(SchemaPluginUtil.getNxsdPages(context, "ICSFI-GUID-CA0953D5-0C20-4A84-88E3-3C7F27092510"));
              }
              editPages.put("summary", new FileAdapterSummaryPage(context));
            }
        }
                
        return editPages;
    }
    
    /**
     * Returns true only when "UIReEntrantMode" is set to true and the Operation property is null
     * or empty; a missing mode object counts as false. Example: reopening a configuration whose
     * Operation is "" gives true, so the outbound branch falls back to the older page set.
     */
    private boolean isOldVersion(){
        boolean editMode = context.getContextObject("UIReEntrantMode") == null ? false : (Boolean)context.getContextObject("UIReEntrantMode");
        String operation = FileAdapterUtils.getPropertyFromTransformationModel(context, "Operation");
        if(editMode && (operation == null || operation.equals(""))){
            return true;
        }
        return false;
    }
    
    /**
     * Returns the plugin context held by the base class.
     */
    public AdapterPluginContext getAdapterConfiguration()
    {
        return context;
    }

    /**
     * Returns the wizard title to be displayed based on the locale
     *
     * @return
     */
    public String getWizardTitle()
    {
        return FileAdapterText.getString(CloudAdapterUtils.getLocale(context), "file.wizard.title.text");
    }
}
