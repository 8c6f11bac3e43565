// Plain stand-in of the adapter host's SDK: runs a plug-in's artifact generators.
package oracle.tip.tools.ide.adapters.cloud.impl.generation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.tip.tools.ide.adapters.cloud.api.generation.ArtifactGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeGenerationContext;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeMetadataGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;

public abstract class AbstractRuntimeMetadataGenerator implements RuntimeMetadataGenerator {

    private AdapterPluginContext context;

    public AbstractRuntimeMetadataGenerator(AdapterPluginContext context) {
        this.context = context;
    }

    protected abstract void initializeContext(RuntimeGenerationContext context);

    protected abstract void addArtifactGenerators(List<ArtifactGenerator> generators);

    public Map<String, String> generate() {
        RuntimeGenerationContext generationContext = new RuntimeGenerationContext();
        for (Map.Entry<String, Object> entry : context.getContextObjects().entrySet()) {
            generationContext.setContextObject(entry.getKey(), entry.getValue());
        }
        initializeContext(generationContext);
        List<ArtifactGenerator> generators = new ArrayList<ArtifactGenerator>();
        addArtifactGenerators(generators);
        TransformationModel model = ((TransformationModelBuilder)context.getContextObject("_ui_ModelBuilder")).build();
        Map<String, String> artifacts = new LinkedHashMap<String, String>();
        for (ArtifactGenerator generator : generators) {
            artifacts.put(generator.getArtifactName(), generator.generate(generationContext, model));
        }
        return artifacts;
    }
}
