/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

public class EndpointSpec {
    public enum SpecType { INTERACTION }

    private final SpecType specType;
    private final String specClassName;

    public EndpointSpec(SpecType specType, String specClassName) {
        this.specType = specType;
        this.specClassName = specClassName;
    }

    public String getSpecClassName() {
        return specClassName;
    }
}
