// Plain stand-in of the adapter host's SDK: hands the binding the plug-in context and the application type.
package oracle.tip.tools.adapters.cloud.api;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class CloudAdapterFilter {

    private AdapterPluginContext adapterPluginContext;
    private ApplicationType applicationType = new ApplicationType();

    public CloudAdapterFilter(AdapterPluginContext adapterPluginContext) {
        this.adapterPluginContext = adapterPluginContext;
    }

    public AdapterPluginContext getAdapterPluginContext() {
        return adapterPluginContext;
    }

    public ApplicationType getApplicationType() {
        return applicationType;
    }
}
