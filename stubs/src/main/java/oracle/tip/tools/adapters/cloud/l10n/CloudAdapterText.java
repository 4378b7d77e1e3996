/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.adapters.cloud.l10n;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

/** The host's own texts, English only. */
public class CloudAdapterText {
    private static final Map<String, String> TEXTS = new HashMap<String, String>();

    static {
        TEXTS.put("welcome.page.name", "Basic Info");
        TEXTS.put("welcome.page.reference.name.invalid.length", "The name {0} is longer than {1} characters.");
        TEXTS.put("welcome.page.reference.name.invalid",
            "The name {0} is not valid: start with a letter, then use letters, digits or underscores.");
    }

    public static String getString(Locale locale, String key) {
        String text = TEXTS.get(key);
        if (text == null) {
            throw new MissingResourceException("No text for " + key, CloudAdapterText.class.getName(), key);
        }
        return text;
    }

    public static String getString(Locale locale, String key, Object... arguments) {
        return MessageFormat.format(getString(locale, key), arguments);
    }
}
