/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public class SelectObject implements UIObject {
    private final String[] values;
    private String selectedValue;
    private final boolean hasEvent;

    public SelectObject(String[] values, String selectedValue, boolean hasEvent) {
        this.values = values;
        this.selectedValue = selectedValue;
        this.hasEvent = hasEvent;
    }

    public String[] getValues() {
        return values;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    /** Whether a change of the selection asks the page for its updated fields. */
    public boolean hasEvent() {
        return hasEvent;
    }
}
