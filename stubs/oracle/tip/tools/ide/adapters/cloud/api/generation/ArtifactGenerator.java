// Plain stand-in of the adapter host's SDK: writes one runtime artifact.
package oracle.tip.tools.ide.adapters.cloud.api.generation;

import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;

public interface ArtifactGenerator {

    String getArtifactName();

    String generate(RuntimeGenerationContext context, TransformationModel model);
}
