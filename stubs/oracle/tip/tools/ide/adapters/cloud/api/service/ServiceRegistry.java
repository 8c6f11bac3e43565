// Plain stand-in of the adapter host's SDK: the services the host registered.
package oracle.tip.tools.ide.adapters.cloud.api.service;

import java.util.HashMap;
import java.util.Map;

public class ServiceRegistry {

    private Map<Class<?>, Object> services = new HashMap<Class<?>, Object>();

    public void registerService(Class<?> type, Object service) {
        services.put(type, service);
    }

    public Object getService(Class<?> type) {
        return services.get(type);
    }
}
