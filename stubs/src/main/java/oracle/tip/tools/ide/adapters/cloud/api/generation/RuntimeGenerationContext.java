/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.api.generation;

import java.util.HashMap;
import java.util.Map;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

/** The generation's own objects; what it does not hold it reads through from the plug-in context. */
public class RuntimeGenerationContext {
    private final AdapterPluginContext pluginContext;
    private final Map<String, Object> contextObjects = new HashMap<String, Object>();

    public RuntimeGenerationContext(AdapterPluginContext pluginContext) {
        this.pluginContext = pluginContext;
    }

    public AdapterPluginContext getPluginContext() {
        return pluginContext;
    }

    public Object getContextObject(String key) {
        return contextObjects.containsKey(key) ? contextObjects.get(key) : pluginContext.getContextObject(key);
    }

    public void setContextObject(String key, Object value) {
        contextObjects.put(key, value);
    }
}
