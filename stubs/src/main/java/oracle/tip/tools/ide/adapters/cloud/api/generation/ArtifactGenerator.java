/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.api.generation;

import java.util.Map;

public interface ArtifactGenerator {
    /** Writes this generator's artifacts, name to text, into the map. */
    void generate(RuntimeGenerationContext context, Map<String, String> artifacts);
}
