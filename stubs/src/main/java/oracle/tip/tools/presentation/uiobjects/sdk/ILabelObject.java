/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public interface ILabelObject extends UIObject {
    enum Alignment { LEFT }

    String getText();
}
