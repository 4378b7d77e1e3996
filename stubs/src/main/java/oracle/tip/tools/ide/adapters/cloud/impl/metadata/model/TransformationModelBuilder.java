/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import java.util.ArrayList;
import java.util.List;

import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;

/** Holds the endpoint's operation mappings; build() hands out the same mapping objects. */
public class TransformationModelBuilder {
    private final List<OperationMapping> operationMappings = new ArrayList<OperationMapping>();

    public void addOperationMapping(OperationMapping mapping) {
        operationMappings.add(mapping);
    }

    public TransformationModel build() {
        return new TransformationModel(operationMappings);
    }
}
