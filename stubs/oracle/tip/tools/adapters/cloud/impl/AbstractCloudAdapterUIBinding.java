// Plain stand-in of the adapter host's SDK: base of the binding the host asks for pages.
package oracle.tip.tools.adapters.cloud.impl;

import java.util.LinkedHashMap;
import java.util.Locale;

import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public abstract class AbstractCloudAdapterUIBinding {

    protected AdapterPluginContext context;

    public AbstractCloudAdapterUIBinding(CloudAdapterFilter filter, Locale locale, String fileVersion) throws CloudAdapterException {
        context = filter.getAdapterPluginContext();
        context.setContextObject("UICloudAdapterFilter", filter);
        if (Boolean.TRUE.equals(context.getContextObject("UIReEntrantMode"))) {
            initializeFromEditContext();
        }
    }

    protected abstract void initializeFromEditContext() throws CloudAdapterException;

    public abstract AdapterPluginContext getAdapterConfiguration();

    public abstract LinkedHashMap<String, ICloudAdapterPage> getEditPages(Object editContext);

    public abstract String getWizardTitle();
}
