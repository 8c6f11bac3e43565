// Plain stand-in of the adapter host's SDK: helpers the host offers plug-ins.
package oracle.tip.tools.adapters.cloud.utils;

import java.util.Locale;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class CloudAdapterUtils {

    /** Context key under which the host hands in the browser it made for the endpoint. */
    public static final String METADATA_BROWSER = "UIMetadataBrowser";

    public static Locale getLocale(AdapterPluginContext context) {
        return context.getLocale();
    }

    public static CloudMetadataBrowser getMetadataBrowser(AdapterPluginContext context) {
        return (CloudMetadataBrowser)context.getContextObject(METADATA_BROWSER);
    }

    public static boolean validateRefName(String name) {
        return name != null && name.matches("[A-Za-z][A-Za-z0-9_]*");
    }
}
