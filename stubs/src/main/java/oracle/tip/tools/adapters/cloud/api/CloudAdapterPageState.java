/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.adapters.cloud.api;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import oracle.tip.tools.presentation.uiobjects.sdk.EditField;

public class CloudAdapterPageState {
    private final boolean pageChanged;
    private final LinkedHashMap<String, ICloudAdapterPage> pages;
    private final LinkedList<EditField> fields;

    public CloudAdapterPageState(boolean pageChanged, LinkedHashMap<String, ICloudAdapterPage> pages,
                                 LinkedList<EditField> fields) {
        this.pageChanged = pageChanged;
        this.pages = pages;
        this.fields = fields;
    }
}
