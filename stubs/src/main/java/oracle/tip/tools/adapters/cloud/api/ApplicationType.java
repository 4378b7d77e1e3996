/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.adapters.cloud.api;

public class ApplicationType {
    private final IconSet iconSet;

    public ApplicationType(IconSet iconSet) {
        this.iconSet = iconSet;
    }

    public IconSet getIconSet() {
        return iconSet;
    }
}
