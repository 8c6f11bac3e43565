// Plain stand-in of the adapter host's SDK: writes the runtime settings and each mapping's operation properties.
package oracle.tip.tools.ide.adapters.cloud.impl.generation.jca;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import oracle.tip.tools.ide.adapters.cloud.api.generation.ArtifactGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeGenerationContext;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;

public class CACFileGenerator implements ArtifactGenerator {

    private static final List<String> RUNTIME_KEYS = Arrays.asList("connectionFactoryLocation", "runtimeConnectionFactory",
                                                                   "activationSpecClass", "interactionSpecClass");

    public String getArtifactName() {
        return "cac";
    }

    public String generate(RuntimeGenerationContext context, TransformationModel model) {
        boolean inbound = Boolean.TRUE.equals(context.getContextObject("UIIsInbound"));
        StringBuilder cac = new StringBuilder();
        cac.append("connectionFactoryLocation=").append(context.getContextObject("connectionFactoryLocation")).append('\n');
        cac.append("managedConnectionFactory=").append(context.getContextObject("runtimeConnectionFactory")).append('\n');
        if (inbound) {
            cac.append("activationSpec=").append(context.getContextObject("activationSpecClass")).append('\n');
        } else {
            cac.append("interactionSpec=").append(context.getContextObject("interactionSpecClass")).append('\n');
        }
        cac.append("[endpoint]\n");
        for (Map.Entry<String, Object> entry : new TreeMap<String, Object>(context.getContextObjects()).entrySet()) {
            if (entry.getValue() instanceof String && !RUNTIME_KEYS.contains(entry.getKey())) {
                cac.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
            }
        }
        for (OperationMapping mapping : model.getOperationMappings()) {
            cac.append("[operation ").append(mapping.getTargetOperation().getName()).append("]\n");
            for (Map.Entry<Object, Object> property : new TreeMap<Object, Object>(mapping.getOperationProperties()).entrySet()) {
                cac.append(property.getKey()).append('=').append(property.getValue()).append('\n');
            }
        }
        return cac.toString();
    }
}
