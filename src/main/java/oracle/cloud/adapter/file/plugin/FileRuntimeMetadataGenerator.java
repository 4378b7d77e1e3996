/*
 * Supplies runtime generation settings and artifact generators for the file adapter.
 * initializeContext puts fixed connection factory and spec class names into the generation
 * context. It sets "copyElementFormDefault" only when a file schema was required and the schema
 * URI is not a surrogate namespace. addArtifactGenerators then registers the WSDL, CAC file and
 * NXSD data generators in that order.
 */
package oracle.cloud.adapter.file.plugin;

import java.util.List;

import oracle.cloud.adapter.common.api.util.CommonUtils;
import oracle.cloud.adapter.file.plugin.generator.FileNxsdDataGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.generation.ArtifactGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeGenerationContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.generation.AbstractRuntimeMetadataGenerator;
import oracle.tip.tools.ide.adapters.cloud.impl.generation.jca.CACFileGenerator;
import oracle.tip.tools.ide.adapters.cloud.impl.generation.wsdl.WSDLGenerator;

public class FileRuntimeMetadataGenerator extends AbstractRuntimeMetadataGenerator {

	public FileRuntimeMetadataGenerator(AdapterPluginContext context) {
		super(context);
	}

	@Override
	public void initializeContext(RuntimeGenerationContext generationContext) {
		generationContext.setContextObject("connectionFactoryLocation", "ics/FileAdapter");
		generationContext.setContextObject("runtimeConnectionFactory",
				"oracle.tip.adapter.file.FileManagedConnectionFactory");

		generationContext.setContextObject("interactionSpecClass",
				"oracle.tip.adapter.file.outbound.FileInteractionSpec");

		generationContext.setContextObject("activationSpecClass",
				"oracle.tip.adapter.file.inbound.FileActivationSpec");
		// The string stored under "schemaUri" is read and passed as is to
		// CommonUtils.isSurrogateNameSpace.
		String schemaString = (String) generationContext.getContextObject(FileRuntimeMetadataGenerator.SCHEMA_KEY);
		boolean isSurrogateNameSpace = CommonUtils.isSurrogateNameSpace(schemaString);
		String fileSchRequired = (String) generationContext.getContextObject("fileSchemaRequired");
		// Only the exact value "fileSchemaRequiredYes" passes the schema test; when the test
		// fails, the key is left unset rather than written as false.
		if (fileSchRequired != null && !fileSchRequired.isEmpty() && "fileSchemaRequiredYes".equals(fileSchRequired) && !isSurrogateNameSpace) {
			generationContext.setContextObject("copyElementFormDefault", "true");
		}
	}
    
    private static final String SCHEMA_KEY="schemaUri";

	@Override
	protected void addArtifactGenerators(List<ArtifactGenerator> generators) {
		WSDLGenerator wsdlGenerator=new WSDLGenerator();
		CACFileGenerator cacGenerator=new CACFileGenerator();
		generators.add(wsdlGenerator);
		generators.add(cacGenerator);
        FileNxsdDataGenerator nxsdDataGenerator=new FileNxsdDataGenerator();
        generators.add(nxsdDataGenerator);
	}
}
