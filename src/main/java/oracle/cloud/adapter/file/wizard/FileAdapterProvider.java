/*
 * Gives the adapter framework the file adapter's UI binding and its localized adapter type name,
 * both built for the requested locale.
 */
package oracle.cloud.adapter.file.wizard;

import java.util.Locale;

import oracle.cloud.adapter.file.wizard.l10n.FileAdapterText;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterUIProvider;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterUIBinding;

public class FileAdapterProvider extends CloudAdapterUIProvider{

    /**
    * @see CloudAdapterUIProvider#getCloudAdapterUIBinding(CloudAdapterFilter, Locale)
    */
    public ICloudAdapterUIBinding getCloudAdapterUIBinding(CloudAdapterFilter cloudAdapterFilter,
                                                           Locale locale) throws CloudAdapterException {
        FileAdapterUIBinding uiBinding = null;
        try{
        // Any exception from constructing the binding is rethrown as CloudAdapterException
        // carrying only the original message, so the cause and its stack trace are not kept.
        uiBinding = new FileAdapterUIBinding(cloudAdapterFilter, locale);
        }catch (Exception ex) {
            throw new CloudAdapterException(ex.getMessage());
        }
        return uiBinding;
    }

    /**
    * @see CloudAdapterUIProvider#getLocalizedAdapterType(Locale)
    */
    public String getLocalizedAdapterType(Locale locale) {
        // The adapter type name is read from the file adapter's resource text for the given
        // locale.
        return FileAdapterText.getString(locale, "file.adapter.type");
    }
}
