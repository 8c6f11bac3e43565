// Plain stand-in of the adapter host's SDK: generates the endpoint's runtime artifacts.
package oracle.tip.tools.ide.adapters.cloud.api.generation;

import java.util.Map;

public interface RuntimeMetadataGenerator {

    /** @return the artifacts by name, in the order they were generated */
    Map<String, String> generate();
}
