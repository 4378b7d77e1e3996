/*
 * Keeps wizard page fields in caller-owned LinkedLists keyed by field name, and stores string
 * settings in a map held on the plugin context under one shared key. The field helpers edit the
 * list in place. The map helpers create the map on first write, so reads before any write return
 * null.
 */
package oracle.cloud.adapter.file.util;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Map;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * Helpers for the wizard pages' fields and for the UI metadata map kept across a re-edit.
 */
public class FileAdapterUIUtils
{
    /**
     * Replaces the field of that name where it stands, or appends a new one.
     */
    public static void createOrUpdateField(LinkedList<EditField> fields, String name, String label, String desc,
                                           boolean required, boolean readOnly, UIObject uiObject,
                                           EditField.LabelFieldLayout layout, String info, int row,
                                           EditField.LabelFieldAlignment alignment)
    {
        // The field is built before the search. Replacing through the iterator keeps its position,
        // so updating "b" in [a, b, c] gives [a, b', c] instead of moving it to the end.
        EditField field = new EditField(name, label, desc, required, readOnly, uiObject, layout, info, row, alignment);
        for (ListIterator<EditField> iterator = fields.listIterator(); iterator.hasNext();)
        {
            if (iterator.next().getName().equals(name))
            {
                iterator.set(field);
                // Returning here means only the first field with that name is replaced, and any
                // later duplicates stay.
                return;
            }
        }
        fields.add(field);
    }

    /**
     * The defaults are optional, editable, one-row layout, no info text, row -1 and no alignment.
     */
    public static void createOrUpdateField(LinkedList<EditField> fields, String name, String label, String desc,
                                           UIObject uiObject)
    {
        createOrUpdateField(fields, name, label, desc, false, false, uiObject,
                            EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1, null);
    }

    public static void removeField(LinkedList<EditField> fields, String name)
    {
        // Unlike the update, this removes every field with the name, duplicates included, and a
        // name that matches nothing leaves the list unchanged.
        fields.removeIf(field -> field.getName().equals(name));
    }

    public static void persistIntoMap(AdapterPluginContext context, String key, String value)
    {
        Map<String, String> pluginMetadataMap = (Map<String, String>)context.getContextObject("UiPluginMetadataMap");
        if (pluginMetadataMap == null)
        {
            // The map is registered once, and later puts then change that same registered
            // instance.
            pluginMetadataMap = new HashMap<String, String>();
            context.setContextObject("UiPluginMetadataMap", pluginMetadataMap);
        }
        pluginMetadataMap.put(key, value);
    }

    public static String retrieveFromMap(AdapterPluginContext context, String key)
    {
        Map<String, String> pluginMetadataMap = (Map<String, String>)context.getContextObject("UiPluginMetadataMap");
        // This gives null both when nothing was ever persisted and when the key is absent.
        return pluginMetadataMap == null ? null : pluginMetadataMap.get(key);
    }
}
