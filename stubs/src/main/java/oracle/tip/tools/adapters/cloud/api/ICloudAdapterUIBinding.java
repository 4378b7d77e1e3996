/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.adapters.cloud.api;

import java.util.LinkedHashMap;

public interface ICloudAdapterUIBinding {
    LinkedHashMap<String, ICloudAdapterPage> getEditPages(Object adapterConfiguration);

    Object getAdapterConfiguration();

    String getWizardTitle();
}
