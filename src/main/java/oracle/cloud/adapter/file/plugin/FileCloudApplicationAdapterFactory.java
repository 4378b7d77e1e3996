/*
 * Called by the framework to create the adapter; each call wraps the given plugin context in a new
 * FileCloudAdapter and keeps no state of its own.
 */
package oracle.cloud.adapter.file.plugin;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapter;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterFactory;

public class FileCloudApplicationAdapterFactory implements CloudApplicationAdapterFactory {
    @Override
    public CloudApplicationAdapter createAdapter(AdapterPluginContext pluginConfig) {
        return new FileCloudAdapter(pluginConfig);
    }
}
