// Plain stand-in of the adapter host's SDK: base of a plug-in's metadata browser.
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl;

import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public abstract class AbstractMetadataBrowser implements CloudMetadataBrowser {

    private AdapterPluginContext context;

    public AbstractMetadataBrowser(CloudConnection connection, AdapterPluginContext context) {
        this.context = context;
    }

    public AdapterPluginContext getContext() {
        return context;
    }

    public CloudApplicationModel getModel() {
        return context.getCloudApplicationModel();
    }
}
