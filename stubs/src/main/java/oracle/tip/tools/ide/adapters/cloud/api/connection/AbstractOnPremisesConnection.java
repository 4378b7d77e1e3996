/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.api.connection;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A connection that may reach its endpoint through the on-premises connectivity agent. The host sets
 * the on-premise and cloud-context flags; sendCommandToAgent plays the agent, which runs remoteCall.
 */
public abstract class AbstractOnPremisesConnection implements CloudConnection {
    private final String name;
    private final Set<String> persistentPropertyNames = new LinkedHashSet<String>();
    private boolean onPremise;
    private boolean cloudContext = true;

    public AbstractOnPremisesConnection(String name) {
        this.name = name;
    }

    public Set<String> getPersistentPropertyNames() {
        return persistentPropertyNames;
    }

    public boolean isOnPremise() {
        return onPremise;
    }

    public void setOnPremise(boolean onPremise) {
        this.onPremise = onPremise;
    }

    public boolean isCloudContext() {
        return cloudContext;
    }

    public void setCloudContext(boolean cloudContext) {
        this.cloudContext = cloudContext;
    }

    /** Hands the command to the agent side; returns its result, or the exception it threw. */
    public Object sendCommandToAgent(String pluginID, String command, Object input) {
        try {
            return remoteCall(command, input);
        } catch (Exception e) {
            return e;
        }
    }

    /** What the agent runs for a command. */
    public Object remoteCall(String command, Object input) {
        return null;
    }
}
