/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.impl.plugin;

import java.util.HashMap;
import java.util.Map;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.ServiceRegistry;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.CloudApplicationModelImpl;

/** The plug-in's context: a map of context objects that takes nulls, the names and the host's services. */
public class DefaultAdapterPluginContext implements AdapterPluginContext {
    private final Map<String, Object> contextObjects = new HashMap<String, Object>();
    private final ServiceRegistry serviceRegistry = new ServiceRegistry();
    private final CloudApplicationModel model = new CloudApplicationModelImpl();
    private final String pluginID;
    private String referenceBindingName;

    public DefaultAdapterPluginContext(String pluginID) {
        this.pluginID = pluginID;
        serviceRegistry.addService(LoggerService.class,
            (level, message) -> System.err.println("[" + level + "] " + message));
    }

    public Map<String, Object> getContextObjectsMap() {
        return contextObjects;
    }

    public Object getContextObject(String key) {
        return contextObjects.get(key);
    }

    public void setContextObject(String key, Object value) {
        contextObjects.put(key, value);
    }

    public String getReferenceBindingName() {
        return referenceBindingName;
    }

    public void setReferenceBindingName(String name) {
        referenceBindingName = name;
    }

    public String getNormalizedReferenceName() {
        return referenceBindingName == null ? null : referenceBindingName.replaceAll("[^A-Za-z0-9_]", "_");
    }

    public String getPluginID() {
        return pluginID;
    }

    public ServiceRegistry getServiceRegistry() {
        return serviceRegistry;
    }

    public CloudApplicationModel getCloudApplicationModel() {
        return model;
    }
}
