/*
 * Checks the File adapter's rules through its utilities and wizard pages: wildcard-to-regex
 * conversion, number bounds on the trigger operations page, version gating of features, the
 * orchestration operation select and in-place field edits. Most tests build an Endpoint for the
 * inbound or orchestration direction and drive its pages the way the host does. They set values in
 * a page's field objects through UIFactory, then call validatePage or getUpdatedEditPages and
 * inspect the same field list or the page map. The private helpers at the end turn a field list
 * into the name-to-object map UIFactory works on or into its names, or ask whether a page is
 * disabled.
 */
package oracle.cloud.adapter.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import oracle.cloud.adapter.file.util.FileAdapterUIUtils;
import oracle.cloud.adapter.file.util.FileAdapterUtils;
import oracle.cloud.connectivity.services.util.VersionUtil;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterPage;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/** The rules the jobs rest on: patterns, bounds, versions, the operation select and the page fields. */
class FileAdapterRulesTest {

    @Test
    void wildcardsBecomeTheSameRegexInTheTriggerAndTheListOperation() throws Exception {
        // Only ? and * are wildcards: ? becomes any one character and * becomes .*, while [ ] +
        // and . are escaped so they match themselves.
        String regex = FileAdapterUtils.convertWildcardToRegex("rep?rt*[v1]+.csv");
        assertEquals("rep.rt.*\\[v1\\]\\+\\.csv", regex);
        // Traced: "rep", then "o" via the dot, then "rt", then .* takes "_2024", then the literal
        // "[v1]+.csv".
        assertTrue(Pattern.matches(regex, "report_2024[v1]+.csv"));
        // The escaped dot matches only a real dot, so an x in its place fails.
        assertFalse(Pattern.matches(regex, "report_2024[v1]+xcsv"));
        Endpoint trigger = Endpoint.configure("inbound", null, "referenceName=In", "PhysicalDirectory=/in",
            "IncludeFiles=rep?rt*[v1]+.csv");
        Endpoint list = Endpoint.configure("orchestration", null, "referenceName=Ls", "Operation=ListFile",
            "PhysicalDirectory=/in", "IncludeFiles=rep?rt*[v1]+.csv");
        // The trigger and the ListFile operation both store the converted regex under
        // IncludeFiles, while the list operation also keeps the user's pattern under
        // IncludeFilesWildCard.
        assertEquals(regex, trigger.property("IncludeFiles"));
        assertEquals(regex, list.property("IncludeFiles"));
        assertEquals("rep?rt*[v1]+.csv", list.property("IncludeFilesWildCard"));
    }

    @Test
    void triggerOperationsPageChecksItsBounds() throws Exception {
        // Each argument is validated as a separate run, so this shows the inclusive edges:
        // MaxRaiseSize 1 to 1000, and MinimumAge and PollingFrequency from 0 up.
        assertEquals(List.of(), errors("MaxRaiseSize=1", "MaxRaiseSize=1000", "MinimumAge=0", "PollingFrequency=0"));
        assertEquals(List.of("MaxRaiseSize"), errors("MaxRaiseSize=0"));
        assertEquals(List.of("MaxRaiseSize"), errors("MaxRaiseSize=1001"));
        assertEquals(List.of("MaxRaiseSize"), errors("MaxRaiseSize=ten"));
        assertEquals(List.of("MinimumAge"), errors("MinimumAge=-1"));
        assertEquals(List.of("PollingFrequency"), errors("PollingFrequency=-1"));
        // One run with three bad values reports each field once, in this order.
        assertEquals(List.of("MaxRaiseSize", "MinimumAge", "PollingFrequency"),
            errors("MaxRaiseSize=0&MinimumAge=-1&PollingFrequency=-1"));
    }

    /**
     * Sets the '&'-separated name=value pairs of each argument on the operations page of a new
     * inbound endpoint. Returns the field name of every error from every page entry, in the order
     * they come back. A pair needs a non-empty value, since split drops the trailing empty string
     * and pair[1] would then be out of bounds.
     */
    private static List<String> errors(String... values) throws Exception {
        Endpoint endpoint = new Endpoint("inbound", null);
        ICloudAdapterPage operations = endpoint.pages.get("operations");
        List<String> fields = new LinkedList<String>();
        for (String value : values) {
            // The field list is fetched again for each argument, and the assertions rely on each
            // argument being checked apart from the others.
            LinkedList<EditField> pageFields = operations.getPageEditFields();
            for (String setting : value.split("&")) {
                String[] pair = setting.split("=");
                UIFactory.setStringValue(objects(pageFields), pair[0], pair[1]);
            }
            for (UIError[] pageErrors : operations.validatePage(endpoint.pages, pageFields).values()) {
                for (UIError error : pageErrors) {
                    fields.add(error.getFieldName());
                }
            }
        }
        return fields;
    }

    @Test
    void featuresFollowThePluginVersionNumberByNumber() throws Exception {
        Endpoint endpoint = new Endpoint("inbound", null);
        // With no plugin version in the context, no feature counts as supported.
        assertFalse(FileAdapterUtils.isFeatureSupported(endpoint.context, "18.2.1.0.0"), "no version known");
        // The comparison goes number by number, not by string: "18.10.0" passes because 10 > 2 in
        // the second place, and "19" wins in the first place.
        for (String version : new String[] { "18.2.1.0.0", "18.10.0", "19", "18.2.1.0.1" }) {
            endpoint.context.setContextObject(VersionUtil.PLUGIN_VERSION, version);
            assertTrue(FileAdapterUtils.isFeatureSupported(endpoint.context, "18.2.1.0.0"), version);
        }
        // "18.2" fails against 18.2.1.0.0 because a missing third number counts below 1, and
        // "18.2.0.9.9" fails on its third number, 0 < 1.
        for (String version : new String[] { "18.2.0.9.9", "17.12", "18.2" }) {
            endpoint.context.setContextObject(VersionUtil.PLUGIN_VERSION, version);
            assertFalse(FileAdapterUtils.isFeatureSupported(endpoint.context, "18.2.1.0.0"), version);
        }
        // The last version set above is "18.2", so the page is built for a version below
        // 18.2.1.0.0.
        assertFalse(endpoint.pages.get("operations").getPageEditFields().stream()
            .anyMatch(field -> field.getName().equals("RejectedDirectory")), "no rejected directory before 18.2.1.0.0");
    }

    @Test
    void operationSelectSwapsTheFieldsAndTheSchemaPages() throws Exception {
        Endpoint endpoint = new Endpoint("orchestration", null);
        ICloudAdapterPage operations = endpoint.pages.get("operations");
        LinkedList<EditField> fields = operations.getPageEditFields();
        // Before any choice, the page shows the select and the synchronous read fields.
        assertEquals(List.of("Operation", "SyncReadInputDirectory", "SyncReadInputFile"), names(fields));

        UIFactory.setStringValue(objects(fields), "Operation", "ListFile");
        // The named field is the one that changed, and the page rewrites the same list in place,
        // which is why names(fields) changes without a new fetch. Label entries count as fields
        // too.
        operations.getUpdatedEditPages(endpoint.pages, fields, "Operation");
        assertEquals(List.of("Operation", "PhysicalDirectory", "IncludeFiles", "MaxRaiseSize", "MinimumAge",
            "MIN_AGE_LABEL", "Recursive", "RECURSIVE_READ_LBL"), names(fields));
        // Listing files needs no schema, so the format definition and processing pages are
        // disabled.
        assertTrue(disabled(endpoint.pages, "formatDefinitionSchemaPage"));
        assertTrue(disabled(endpoint.pages, "OperationProcessing"));

        UIFactory.setStringValue(objects(fields), "Operation", "WriteFile");
        operations.getUpdatedEditPages(endpoint.pages, fields, "Operation");
        assertEquals(List.of("Operation", "PhysicalDirectory", "FileNamingConvention", "Append", "Append_Label"),
            names(fields));
        // Switching to WriteFile turns both pages back on, so the select must also undo what an
        // earlier choice did.
        assertFalse(disabled(endpoint.pages, "formatDefinitionSchemaPage"));
        assertFalse(disabled(endpoint.pages, "OperationProcessing"));
    }

    @Test
    void fieldsAreUpdatedWhereTheyStandOrAppended() {
        LinkedList<EditField> fields = new LinkedList<EditField>();
        UIObject first = UIFactory.createTextBox("a", true);
        UIObject second = UIFactory.createTextBox("b", true);
        // A new name is appended at the end of the list.
        FileAdapterUIUtils.createOrUpdateField(fields, "One", "One", null, first);
        FileAdapterUIUtils.createOrUpdateField(fields, "Two", "Two", null, first);
        // An existing name keeps its position, but its label and UI object are replaced.
        FileAdapterUIUtils.createOrUpdateField(fields, "One", "First", null, true, false, second,
            EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, 3, EditField.LabelFieldAlignment.LEFT_LEFT);
        assertEquals(List.of("One", "Two"), names(fields));
        assertSame(second, fields.get(0).getObject());
        assertEquals("First", fields.get(0).getLabel());
        FileAdapterUIUtils.removeField(fields, "One");
        // Removing a name that is not in the list changes nothing and does not throw.
        FileAdapterUIUtils.removeField(fields, "Absent");
        assertEquals(List.of("Two"), names(fields));
    }

    private static Map<String, UIObject> objects(LinkedList<EditField> fields) {
        // The map holds the fields' own UIObjects, so a value set through it shows up in the field
        // list passed to the page.
        return EditField.getObjectMap(fields.toArray(new EditField[fields.size()]));
    }

    private static List<String> names(LinkedList<EditField> fields) {
        return fields.stream().map(EditField::getName).collect(Collectors.toList());
    }

    private static boolean disabled(LinkedHashMap<String, ICloudAdapterPage> pages, String page) {
        // Expects the page to exist and to extend AbstractCloudAdapterPage; otherwise the call
        // fails with a NullPointerException or a ClassCastException.
        return ((AbstractCloudAdapterPage) pages.get(page)).isDisablePage();
    }
}
