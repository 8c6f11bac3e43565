package oracle.tip.tools.adapters.cloud.common.jms.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Settings of the JMS plugins, read from JmsCloudAdapter.properties beside this class. Each key is
 * prefixed with the plugin id, e.g. "jms.headers.produce".
 */
public class JmsCloudAdapterProperties {

    /**
     * Loaded once, when the class is first used, and then shared by every plugin id.
     */
    private static final Properties properties = new Properties();

    static {
        // The name is relative, so it is looked up in this class's own package.
        try (InputStream input = JmsCloudAdapterProperties.class.getResourceAsStream("JmsCloudAdapter.properties")) {
            properties.load(input);
        } catch (IOException e) {
            // Thrown from a static initializer, so the class fails to load and each later use of
            // it fails as well.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns null for an absent key. For example, ("headers.produce", "jms") reads
     * "jms.headers.produce".
     */
    public static String getString(String key, String pluginId) {
        return properties.getProperty(pluginId + "." + key);
    }
}
