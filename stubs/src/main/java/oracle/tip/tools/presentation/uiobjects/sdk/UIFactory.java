/* Stand-in for the host SDK (the integration platform's adapter SDK), written from how the File adapter calls it; not the real one. */
package oracle.tip.tools.presentation.uiobjects.sdk;

import java.util.Map;

public class UIFactory {
    public static EditField createEditField(String name, String label, String description, boolean required,
                                            boolean readOnly, UIObject object, EditField.LabelFieldLayout layout) {
        return new EditField(name, label, description, required, readOnly, object, layout, null, -1, null);
    }

    public static TextBoxObject createTextBox(String value, int size, String hint) {
        return new TextBoxObject(value, size, false, hint, false);
    }

    public static TextBoxObject createTextBox(String value, boolean readOnly) {
        return new TextBoxObject(value, 0, readOnly, null, false);
    }

    public static TextAreaObject createTextArea(String value, int columns, int rows, boolean readOnly, String placeholder) {
        return new TextAreaObject(value);
    }

    public static CheckBoxObject createCheckbox(String value, Boolean checked, boolean readOnly) {
        return new CheckBoxObject(Boolean.TRUE.equals(checked));
    }

    public static SelectObject createSelectObject(String[] values, String[] labels, String selected, int size,
                                                  boolean hasEvent) {
        return new SelectObject(values, selected, hasEvent);
    }

    public static ILabelObject createLabelObject(String iconUrl, String text, ILabelObject.Alignment alignment) {
        return () -> text;
    }

    public static ISeparatorObject createSeparatorObject() {
        return new ISeparatorObject() {
        };
    }

    /** The value a user entered: a text, "true"/"false" of a check box, a select's value; null off the page. */
    public static String getStringValue(Map<String, UIObject> map, String name) {
        UIObject object = map.get(name);
        if (object instanceof TextBoxObject) {
            return ((TextBoxObject) object).getValue();
        } else if (object instanceof TextAreaObject) {
            return ((TextAreaObject) object).getValue();
        } else if (object instanceof CheckBoxObject) {
            return String.valueOf(((CheckBoxObject) object).isChecked());
        } else if (object instanceof SelectObject) {
            return ((SelectObject) object).getSelectedValue();
        }
        return null;
    }

    /** Types a value into the named field, as a user would. */
    public static void setStringValue(Map<String, UIObject> map, String name, String value) {
        UIObject object = map.get(name);
        if (object instanceof TextBoxObject) {
            ((TextBoxObject) object).setValue(value);
        } else if (object instanceof TextAreaObject) {
            ((TextAreaObject) object).setValue(value);
        } else if (object instanceof CheckBoxObject) {
            ((CheckBoxObject) object).setChecked(Boolean.parseBoolean(value));
        } else if (object instanceof SelectObject) {
            ((SelectObject) object).setSelectedValue(value);
        }
    }
}
