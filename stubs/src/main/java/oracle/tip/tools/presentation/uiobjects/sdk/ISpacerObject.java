/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.presentation.uiobjects.sdk;

public interface ISpacerObject extends UIObject {
    class Factory {
        public static ISpacerObject createSpacerObject(String width, String height) {
            return new ISpacerObject() {
            };
        }
    }
}
