// Plain stand-in of the adapter host's SDK: the host's own texts.
package oracle.tip.tools.adapters.cloud.l10n;

import java.util.Locale;

public class CloudAdapterText {

    public static String getString(Locale locale, String key) {
        if ("welcome.page.name".equals(key)) {
            return "Basic Info";
        }
        return key;
    }
}
