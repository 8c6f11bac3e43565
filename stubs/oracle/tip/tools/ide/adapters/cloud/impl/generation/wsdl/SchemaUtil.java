// Plain stand-in of the adapter host's SDK: schema naming helpers.
package oracle.tip.tools.ide.adapters.cloud.impl.generation.wsdl;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class SchemaUtil {

    /** @return the namespace suffix of the endpoint's surrogate schemas, e.g. "/OrderOut/request" */
    public static String getSurrogateNamespaceSuffix(AdapterPluginContext context, String suffix) {
        return "/" + context.getReferenceBindingName() + suffix;
    }
}
