// Plain stand-in of the adapter host's SDK: base of a plug-in's entry point.
package oracle.tip.tools.ide.adapters.cloud.impl.plugin;

import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public abstract class AbstractCloudApplicationAdapter {

    private AdapterPluginContext pluginContext;

    public AbstractCloudApplicationAdapter(AdapterPluginContext pluginContext) {
        this.pluginContext = pluginContext;
    }

    public AdapterPluginContext getPluginContext() {
        return pluginContext;
    }

    public abstract CloudMetadataBrowser getMetadataBrowser(CloudConnection connection);
}
