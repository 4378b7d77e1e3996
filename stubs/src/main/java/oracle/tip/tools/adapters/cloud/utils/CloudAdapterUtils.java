/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.adapters.cloud.utils;

import java.util.Locale;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class CloudAdapterUtils {
    /** Context keys under which the host keeps the wizard's locale and the plug-in's metadata browser. */
    public static final String LOCALE = "UILocale";
    public static final String METADATA_BROWSER = "CA_UI_MetadataBrowser";

    public static Locale getLocale(AdapterPluginContext context) {
        Locale locale = (Locale) context.getContextObject(LOCALE);
        return locale == null ? Locale.getDefault() : locale;
    }

    public static CloudMetadataBrowser getMetadataBrowser(AdapterPluginContext context) {
        return (CloudMetadataBrowser) context.getContextObject(METADATA_BROWSER);
    }

    /** A letter first, then letters, digits or underscores. */
    public static boolean validateRefName(String name) {
        return name != null && name.matches("[A-Za-z][A-Za-z0-9_]*");
    }
}
