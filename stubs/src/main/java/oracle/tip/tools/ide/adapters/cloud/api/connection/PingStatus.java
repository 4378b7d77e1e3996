/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

public class PingStatus {
    public static final PingStatus SUCCESS_STATUS = new PingStatus(null);

    private final Throwable error;

    public PingStatus(Throwable error) {
        this.error = error;
    }

    public boolean isSuccess() {
        return error == null;
    }

    public Throwable getError() {
        return error;
    }

    @Override
    public String toString() {
        return error == null ? "SUCCESS" : "FAILED: " + error;
    }
}
