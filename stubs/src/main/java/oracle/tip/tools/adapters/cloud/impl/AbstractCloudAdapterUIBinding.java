/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.adapters.cloud.impl;

import java.util.LinkedHashMap;
import java.util.Locale;

import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterUIBinding;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.ide.adapters.cloud.impl.plugin.DefaultAdapterPluginContext;

/** Creates the wizard's plug-in context with the filter, the direction, the locale and a new model builder. */
public abstract class AbstractCloudAdapterUIBinding implements ICloudAdapterUIBinding {
    protected AdapterPluginContext context;

    public AbstractCloudAdapterUIBinding(CloudAdapterFilter filter, Locale locale, String adapterKind)
        throws CloudAdapterException {
        context = new DefaultAdapterPluginContext(adapterKind);
        context.setContextObject("UICloudAdapterFilter", filter);
        context.setContextObject("UIIsInbound", filter.isInbound());
        context.setContextObject(CloudAdapterUtils.LOCALE, locale);
        context.setContextObject("_ui_ModelBuilder", new TransformationModelBuilder());
    }

    public abstract LinkedHashMap<String, ICloudAdapterPage> getEditPages(Object adapterConfiguration);
}
