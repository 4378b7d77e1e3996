/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.cloud.connectivity.services.util;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class VersionUtil {
    /** Context key under which the host gives the plug-in's version. */
    public static final String PLUGIN_VERSION = "UIPluginVersion";

    public static String getPluginVersion(AdapterPluginContext context) {
        return (String) context.getContextObject(PLUGIN_VERSION);
    }
}
