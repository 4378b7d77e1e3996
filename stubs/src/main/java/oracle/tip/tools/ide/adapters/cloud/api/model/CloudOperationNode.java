/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.api.model;

import java.util.List;

public interface CloudOperationNode {
    String getName();

    List<RequestParameter> getRequestParameters();

    void setOperationPath(String path);
}
