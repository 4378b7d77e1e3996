/*
 * Plugs the file adapter into the cloud adapter framework. Each call hands out a new connection,
 * metadata browser or runtime metadata generator, all built from the same plugin context. The
 * adapter's name is the context's reference binding name, and query support is returned as null.
 */
package oracle.cloud.adapter.file.plugin;

import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.generation.RuntimeMetadataGenerator;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.query.QuerySupport;
import oracle.tip.tools.ide.adapters.cloud.impl.plugin.AbstractCloudApplicationAdapter;

public class FileCloudAdapter extends AbstractCloudApplicationAdapter {

	public FileCloudAdapter(AdapterPluginContext pluginContext) {
		super(pluginContext);
	}

	@Override
	public CloudConnection getConnection() {
		// A fresh connection is created on every call, so callers share no connection state
		// through the adapter.
		return new FileCloudConnection(this.getPluginContext());
	}

	@Override
	public CloudMetadataBrowser getMetadataBrowser(CloudConnection connection) {
		return new FileMetadataBrowser(connection, this.getPluginContext());
	}
	
	@Override
	public RuntimeMetadataGenerator getRuntimeMetadataGenerator() {
		return new FileRuntimeMetadataGenerator(getPluginContext());
	}

	@Override
	public QuerySupport getQuerySupport(CloudConnection connection) {
		return null;
	}

	@Override
	public String getName() {
		return getPluginContext().getReferenceBindingName();
	}

}
