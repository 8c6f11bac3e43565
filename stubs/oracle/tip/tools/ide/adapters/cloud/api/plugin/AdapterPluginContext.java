// Plain stand-in of the adapter host's SDK: the settings of one endpoint, shared by the plug-in's pieces.
package oracle.tip.tools.ide.adapters.cloud.api.plugin;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;
import oracle.tip.tools.ide.adapters.cloud.api.service.ServiceRegistry;

public class AdapterPluginContext {

    private String pluginID;
    private Locale locale;
    private String referenceBindingName;
    private Map<String, Object> contextObjects = new HashMap<String, Object>();
    private CloudApplicationModel cloudApplicationModel = new CloudApplicationModel();
    private ServiceRegistry serviceRegistry = new ServiceRegistry();

    public AdapterPluginContext(String pluginID, Locale locale) {
        this.pluginID = pluginID;
        this.locale = locale;
    }

    public String getPluginID() {
        return pluginID;
    }

    public Locale getLocale() {
        return locale;
    }

    public String getReferenceBindingName() {
        return referenceBindingName;
    }

    public void setReferenceBindingName(String referenceBindingName) {
        this.referenceBindingName = referenceBindingName;
    }

    public Object getContextObject(String key) {
        return contextObjects.get(key);
    }

    public void setContextObject(String key, Object value) {
        contextObjects.put(key, value);
    }

    public Map<String, Object> getContextObjects() {
        return contextObjects;
    }

    public CloudApplicationModel getCloudApplicationModel() {
        return cloudApplicationModel;
    }

    public ServiceRegistry getServiceRegistry() {
        return serviceRegistry;
    }
}
