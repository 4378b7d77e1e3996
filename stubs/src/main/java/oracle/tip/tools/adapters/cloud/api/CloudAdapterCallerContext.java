/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.adapters.cloud.api;

import java.util.Set;

import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

/** What the caller of the wizard knows: here, the resource names already in use. */
public class CloudAdapterCallerContext {
    private final Set<String> usedNames;

    public CloudAdapterCallerContext(Set<String> usedNames) {
        this.usedNames = usedNames;
    }

    public UIError[] validateResourceNames(String fieldName, String value) {
        if (usedNames.contains(value)) {
            return new UIError[] { new UIError(fieldName, "The name " + value + " is already in use.") };
        }
        return null;
    }
}
