/*
 * Connection for the file adapter, named by the context's reference binding name. It persists one
 * extra property and creates its username/password scheme lazily. It answers pings either by
 * forwarding a "ping" command to the on-premises agent or by reporting success directly;
 * remoteCall is the handler that answers that command.
 */
package oracle.cloud.adapter.file.plugin;

import java.util.Set;

import oracle.tip.tools.ide.adapters.cloud.api.connection.AbstractOnPremisesConnection;
import oracle.tip.tools.ide.adapters.cloud.api.connection.AuthenticationScheme;
import oracle.tip.tools.ide.adapters.cloud.api.connection.PingStatus;
import oracle.tip.tools.ide.adapters.cloud.api.connection.UsernamePasswordScheme;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;

public class FileCloudConnection extends AbstractOnPremisesConnection {

	private AdapterPluginContext context;
	private UsernamePasswordScheme authenticationScheme;
	
	public FileCloudConnection(AdapterPluginContext context) {
		super(context.getReferenceBindingName());
		this.context = context;
	}
	
	@Override
	public Set<String> getPersistentPropertyNames() {
		Set<String> persistent = super.getPersistentPropertyNames();
		// The key is added to the superclass's set, so it is kept alongside the inherited
		// persistent properties.
		persistent.add("ConnectionFactoryLocation");
		return persistent;
	}


	@Override
	public AuthenticationScheme getAuthenticationScheme() {
		if (authenticationScheme == null) {
			authenticationScheme = new UsernamePasswordScheme(context, this); 
		}
		return authenticationScheme;
	}
	
	@Override
	public PingStatus ping() {
		PingStatus status = null;
		// Only an on-premises connection in the cloud context goes through the agent; every other
		// case reports success without a check.
		if (isOnPremise() && isCloudContext()) {
			Object returnedStatus = sendCommandToAgent(context.getPluginID(), "ping", null);
			// The agent may hand back an Exception instead of a status; it is wrapped in a
			// PingStatus rather than thrown.
			if (returnedStatus instanceof Exception) {
				status = new PingStatus((Throwable)returnedStatus);
			} else {
				status = (PingStatus)returnedStatus;
			}
		} else {
			status = PingStatus.SUCCESS_STATUS;
		}
		return status;
	}
	
	public Object remoteCall(String command, Object input) {
		// Clears the cloud-context flag, so a later ping() on this instance takes the
		// direct-success branch; any command other than "ping" (case-insensitive) yields null.
		setCloudContext(false);		
		Object result = null;
		if (command.equalsIgnoreCase("ping")) {
			result = PingStatus.SUCCESS_STATUS;
		}
		return result;

	}

}
