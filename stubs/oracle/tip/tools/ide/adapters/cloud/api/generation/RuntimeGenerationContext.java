// Plain stand-in of the adapter host's SDK: the settings the artifact generators read.
package oracle.tip.tools.ide.adapters.cloud.api.generation;

import java.util.LinkedHashMap;
import java.util.Map;

public class RuntimeGenerationContext {

    private Map<String, Object> contextObjects = new LinkedHashMap<String, Object>();

    public Object getContextObject(String key) {
        return contextObjects.get(key);
    }

    public void setContextObject(String key, Object value) {
        contextObjects.put(key, value);
    }

    public Map<String, Object> getContextObjects() {
        return contextObjects;
    }
}
