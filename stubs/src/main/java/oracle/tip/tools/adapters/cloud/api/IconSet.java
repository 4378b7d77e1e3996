/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.adapters.cloud.api;

public class IconSet {
    private final Icon small;

    public IconSet(Icon small) {
        this.small = small;
    }

    public Icon getSmall() {
        return small;
    }
}
