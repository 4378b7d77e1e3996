/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.api.plugin;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;

public interface AdapterPluginContext {
    Object getContextObject(String key);

    void setContextObject(String key, Object value);

    String getReferenceBindingName();

    void setReferenceBindingName(String name);

    String getNormalizedReferenceName();

    String getPluginID();

    ServiceRegistry getServiceRegistry();

    CloudApplicationModel getCloudApplicationModel();
}
