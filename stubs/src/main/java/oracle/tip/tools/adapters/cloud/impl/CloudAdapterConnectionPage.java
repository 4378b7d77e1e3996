/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.adapters.cloud.impl;

import java.util.LinkedList;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;

/** The host's connection page; the File adapter's connection needs no fields. */
public class CloudAdapterConnectionPage extends AbstractCloudAdapterPage {
    protected AdapterPluginContext adapterPluginContext;

    public CloudAdapterConnectionPage(AdapterPluginContext adapterPluginContext) {
        this.adapterPluginContext = adapterPluginContext;
    }

    public String getHelpId() {
        return null;
    }

    public String getWelcomeText() {
        return "Configure the connection.";
    }

    public String getPageId() {
        return "connection";
    }

    public String getPageName() {
        return "Connection";
    }

    public String getPageTitle() {
        return "Connection";
    }

    public LinkedList<EditField> getPageEditFields() {
        return new LinkedList<EditField>();
    }
}
