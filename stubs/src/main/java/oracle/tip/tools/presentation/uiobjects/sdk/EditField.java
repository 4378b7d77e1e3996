/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/** One field of a wizard page: its name, texts, flags, UI object and place. */
public class EditField {
    public enum LabelFieldLayout { ONE_ROW_LAYOUT, TWO_ROW_LAYOUT }

    public enum LabelFieldAlignment { LEFT_LEFT }

    private final String name;
    private final String label;
    private final String description;
    private final boolean required;
    private final boolean readOnly;
    private final UIObject object;
    private final LabelFieldLayout layout;
    private final String info;
    private final int row;
    private final LabelFieldAlignment alignment;

    public EditField(String name, String label, String description, boolean required, boolean readOnly,
                     UIObject object, LabelFieldLayout layout, String info, int row, LabelFieldAlignment alignment) {
        this.name = name;
        this.label = label;
        this.description = description;
        this.required = required;
        this.readOnly = readOnly;
        this.object = object;
        this.layout = layout;
        this.info = info;
        this.row = row;
        this.alignment = alignment;
    }

    public static Map<String, UIObject> getObjectMap(EditField[] fields) {
        Map<String, UIObject> map = new LinkedHashMap<String, UIObject>();
        for (EditField field : fields) {
            map.put(field.getName(), field.getObject());
        }
        return map;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public boolean isRequired() {
        return required;
    }

    public UIObject getObject() {
        return object;
    }
}
