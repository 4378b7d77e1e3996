/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.adapters.cloud.api;

/** How the wizard was opened: trigger or invoke, with a new connection, from an orchestration. */
public class CloudAdapterFilter {
    private final boolean inbound;
    private final boolean addConnection;
    private final boolean orchestration;
    private final CloudAdapterCallerContext callerContext;
    private final ApplicationType applicationType = new ApplicationType(null);

    public CloudAdapterFilter(boolean inbound, boolean addConnection, boolean orchestration,
                              CloudAdapterCallerContext callerContext) {
        this.inbound = inbound;
        this.addConnection = addConnection;
        this.orchestration = orchestration;
        this.callerContext = callerContext;
    }

    public boolean isInbound() {
        return inbound;
    }

    public boolean isAddConnection() {
        return addConnection;
    }

    public boolean isOrchestration() {
        return orchestration;
    }

    public CloudAdapterCallerContext getCloudAdapterCallerContext() {
        return callerContext;
    }

    public ApplicationType getApplicationType() {
        return applicationType;
    }
}
