/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.impl.generation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.tip.tools.ide.adapters.cloud.api.generation.ArtifactGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeGenerationContext;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeMetadataGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

/** Runs the plug-in's artifact generators on a generation context that reads through to the plug-in context. */
public abstract class AbstractRuntimeMetadataGenerator implements RuntimeMetadataGenerator {
    private final AdapterPluginContext context;

    public AbstractRuntimeMetadataGenerator(AdapterPluginContext context) {
        this.context = context;
    }

    public abstract void initializeContext(RuntimeGenerationContext generationContext);

    protected abstract void addArtifactGenerators(List<ArtifactGenerator> generators);

    public Map<String, String> generate() {
        RuntimeGenerationContext generationContext = new RuntimeGenerationContext(context);
        initializeContext(generationContext);
        List<ArtifactGenerator> generators = new ArrayList<ArtifactGenerator>();
        addArtifactGenerators(generators);
        Map<String, String> artifacts = new LinkedHashMap<String, String>();
        for (ArtifactGenerator generator : generators) {
            generator.generate(generationContext, artifacts);
        }
        return artifacts;
    }
}
