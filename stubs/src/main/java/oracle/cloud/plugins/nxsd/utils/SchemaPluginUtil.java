/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.cloud.plugins.nxsd.utils;

import java.util.LinkedHashMap;

import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class SchemaPluginUtil {
    public static LinkedHashMap<String, ICloudAdapterPage> getNxsdPages(AdapterPluginContext context, String helpId) {
        LinkedHashMap<String, ICloudAdapterPage> pages = new LinkedHashMap<String, ICloudAdapterPage>();
        pages.put("formatDefinitionSchemaPage", new FormatDefinitionSchemaPage(context, helpId));
        return pages;
    }
}
