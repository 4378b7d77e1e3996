/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.adapters.cloud.impl;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public abstract class CloudAdapterOperationsPage extends AbstractCloudAdapterPage {
    protected AdapterPluginContext adapterPluginContext;

    public CloudAdapterOperationsPage(AdapterPluginContext adapterPluginContext) {
        this.adapterPluginContext = adapterPluginContext;
    }

    public String getPageId() {
        return "operations";
    }
}
