package oracle.cloud.adapter.file.plugin.generator;

import java.util.Map;

import oracle.tip.tools.ide.adapters.cloud.api.generation.ArtifactGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeGenerationContext;

/**
 * Writes the wizard's UI metadata (context object NxsdData, JSON) as an artifact of its own, so that a
 * re-edit can show the user's selections again.
 */
public class FileNxsdDataGenerator implements ArtifactGenerator {

    public static final String ARTIFACT_NAME = "NxsdData.json";

    @Override
    public void generate(RuntimeGenerationContext generationContext, Map<String, String> artifacts) {
        String nxsdData = (String) generationContext.getContextObject("NxsdData");
        if (nxsdData != null) {
            artifacts.put(ARTIFACT_NAME, nxsdData);
        }
    }
}
