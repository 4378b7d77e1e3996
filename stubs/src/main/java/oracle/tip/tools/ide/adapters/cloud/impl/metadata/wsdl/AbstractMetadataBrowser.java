/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl;

import java.util.ArrayList;
import java.util.List;

import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParser;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParserException;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudAPINode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;

/** The metadata browser's base; its model is the plug-in context's one application model. */
public abstract class AbstractMetadataBrowser implements CloudMetadataBrowser {
    private final CloudConnection connection;
    private final AdapterPluginContext context;

    public AbstractMetadataBrowser(CloudConnection connection, AdapterPluginContext context) {
        this.connection = connection;
        this.context = context;
    }

    protected AdapterPluginContext getContext() {
        return context;
    }

    protected CloudApplicationModel getModel() {
        return context.getCloudApplicationModel();
    }

    protected void preProcess() {
    }

    protected abstract String getVersion();

    protected abstract List<CloudAPINode> getAPINodes();

    public List<CloudDataObjectNode> getDataObjectNodes(CloudOperationNode scope) {
        return new ArrayList<CloudDataObjectNode>();
    }

    protected abstract boolean filterByAPINodes();

    protected abstract List<MetadataParser> getMetadataParsers();

    protected abstract void parseMetadata(MetadataParser parser, AdapterPluginContext context)
        throws CloudApplicationAdapterException;

    /** Parses a user's schema for the schema page; returns the names of its top-level elements. */
    public abstract String[] parseSchema(byte[] schema) throws MetadataParserException;
}
