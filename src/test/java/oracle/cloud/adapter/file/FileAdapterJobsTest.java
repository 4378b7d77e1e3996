/*
 * Runs each job of the File adapter end to end through Endpoint: inbound polling, outbound
 * writing, every orchestration operation, name checks on the welcome page, typed versus opaque
 * payloads, the connection ping, namespace handling in the generated WSDL, re-edit, and bundle
 * texts. Most tests configure an endpoint from field=value strings. They then read operation
 * properties back through FileAdapterUtils and look inside the artifacts named
 * "<referenceName>_file.jca" and "<referenceName>.wsdl". Schema files are written into a JUnit
 * temporary directory per test.
 */
package oracle.cloud.adapter.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import oracle.cloud.adapter.file.plugin.FileCloudConnection;
import oracle.cloud.adapter.file.wizard.FileAdapterProvider;
import oracle.cloud.adapter.file.wizard.FileAdapterReferenceOperationsPage;
import oracle.cloud.adapter.file.wizard.l10n.FileAdapterText;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.ide.adapters.cloud.api.connection.PingStatus;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;

/** One test a job of the File adapter, through the wizard pages as the host walks them. */
class FileAdapterJobsTest {

    /**
     * The %s receives namespace attributes for the schema element, so one schema text serves both
     * with and without a targetNamespace.
     */
    private static final String ORDERS_XSD = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'%s>"
        + "<xs:element name='Order'><xs:complexType><xs:sequence><xs:element name='id' type='xs:string'/>"
        + "</xs:sequence></xs:complexType></xs:element></xs:schema>";

    @TempDir
    Path temp;

    /**
     * The attribute length goes into the file name to keep variants apart: "" gives orders0.xsd
     * and " targetNamespace='urn:orders'" (29 characters) gives orders29.xsd; the same attributes
     * rewrite the same file.
     */
    private String schema(String namespaceAttributes) throws Exception {
        Path file = temp.resolve("orders" + namespaceAttributes.length() + ".xsd");
        Files.writeString(file, String.format(ORDERS_XSD, namespaceAttributes));
        return file.toString();
    }

    @Test
    void inboundTriggerPollsTheDirectory() throws Exception {
        Endpoint endpoint = Endpoint.configure("inbound", null, "referenceName=PollOrders", "PhysicalDirectory=/data/in",
            "IncludeFiles=order_?.csv", "RejectedDirectory=/data/rej", "Recursive=false", "MaxRaiseSize=10",
            "PollingFrequency=30", "MinimumAge=2", "DeleteFile=false", "IgnoreDeleteFileError=true", "--version=18.2.1.0.0");
        // IncludeFiles is stored as the regex from convertWildcardToRegex, here order_.\.csv, not
        // as typed.
        assertEquals("order_.\\.csv", endpoint.property("IncludeFiles"));
        assertEquals("/data/rej", endpoint.property("RejectedDirectory"));
        assertEquals("false", endpoint.property("Recursive"));
        // Artifacts are named after the reference name, so PollOrders gives PollOrders_file.jca.
        String jca = endpoint.artifacts().get("PollOrders_file.jca");
        assertTrue(jca.contains("<activation-spec className=\"oracle.tip.adapter.file.inbound.FileActivationSpec\">"));
        assertTrue(jca.contains("<property name=\"PollingFrequency\" value=\"30\"/>"));
        assertTrue(jca.contains("<property name=\"IgnoreDeleteFileError\" value=\"true\"/>"));
        // Built without configure so the errors can be read; the host's empty-field check on the
        // "operations" page stops the walk before page validation.
        UIError missing =
            new Endpoint("inbound", null).walk("referenceName=PollEmpty", "IncludeFiles=a.txt").get("operations")[0];
        assertEquals("PhysicalDirectory", missing.getFieldName(), "a required directory left empty stops the walk");
    }

    @Test
    void outboundWriteNamesTheFiles() throws Exception {
        Endpoint endpoint = Endpoint.configure("outbound", null, "referenceName=WriteOrders",
            "PhysicalDirectory=/data/out", "FileNamingConvention=order_%SEQ%.xml", "Append=true");
        // Unlike IncludeFiles, the naming pattern is stored verbatim, %SEQ% included.
        assertEquals("order_%SEQ%.xml", endpoint.property("FileNamingConvention"));
        assertEquals("true", endpoint.property("Append"));
        String jca = endpoint.artifacts().get("WriteOrders_file.jca");
        assertTrue(jca.contains("<interaction-spec className=\"oracle.tip.adapter.file.outbound.FileInteractionSpec\">"));
        assertTrue(jca.contains("<property name=\"PhysicalDirectory\" value=\"/data/out\"/>"));
    }

    /**
     * Each row gives the operation, the directory field and value it needs, the interaction spec
     * class, and the request and response element names expected in the WSDL.
     */
    @ParameterizedTest
    @CsvSource({
        "SyncReadFile, SyncReadInputDirectory=/in, FileReadInteractionSpec, FileReadRequest, FileReadResponse",
        "WriteFile, PhysicalDirectory=/out, FileInteractionSpec, ICSFile, FileWriteResponse",
        "ListFile, PhysicalDirectory=/in, FileListInteractionSpec, ListRequest, ListResponse",
        "MoveFile, MoveInputDirectory=/in, FileIoInteractionSpec, FileMoveRequest, FileMoveResponse",
        "DeleteFile, DeleteInputDirectory=/in, FileIoInteractionSpec, FileDeleteRequest, FileDeleteResponse",
        "DownloadFileToICS, DownloadReadPhysicalDirectory=/in, FileReadInteractionSpec, DownloadRequest, DownloadResponse" })
    void orchestrationInvokeBuildsEachOperation(String operation, String directory, String spec, String request,
                                                String response) throws Exception {
        // Values for fields that the chosen operation's pages do not show are simply not typed, so
        // one set of extras serves every row.
        Endpoint endpoint = Endpoint.configure("orchestration", null, "referenceName=Invoke", "Operation=" + operation,
            directory, "IncludeFiles=*.txt", "FileNamingConvention=out.txt", "DownloadLogicalDirectory=dl");
        // For "SyncReadInputDirectory=/in", this checks that property SyncReadInputDirectory holds
        // "/in".
        assertEquals(directory.substring(directory.indexOf('=') + 1), endpoint.property(directory.split("=")[0]));
        Map<String, String> artifacts = endpoint.artifacts();
        assertTrue(artifacts.get("Invoke_file.jca").contains("className=\"oracle.tip.adapter.file.outbound." + spec + "\""));
        String wsdl = artifacts.get("Invoke.wsdl");
        // (?s) lets .* cross lines. The request message must later reference an element ending in
        // ":<request>". The response message's first part must be part1, with an element under a
        // prefix of "ns" plus one digit.
        assertTrue(wsdl.matches("(?s).*<message name=\"" + operation + "_REQUEST\">.*:" + request + "\"/>.*"), wsdl);
        assertTrue(wsdl.matches("(?s).*<message name=\"" + operation + "_RESPONSE\">\\s*<part name=\"part1\" element=\"ns\\d:"
            + response + "\"/>.*"), wsdl);
    }

    @Test
    void invokeWelcomeRejectsLongInvalidAndUsedNames() throws Exception {
        // 51 characters, one past the limit the message names.
        String longName = "A".repeat(51);
        assertTrue(Endpoint.firstError(new Endpoint("orchestration", null).walk("referenceName=" + longName))
            .contains("longer than 50"));
        // A name starting with a digit is rejected.
        assertTrue(Endpoint.firstError(new Endpoint("orchestration", null).walk("referenceName=9lives"))
            .contains("not valid"));
        // --used puts Orders into the caller context's set of names, so the welcome page refuses
        // it.
        assertTrue(Endpoint.firstError(new Endpoint("orchestration", null, "--used=Orders").walk("referenceName=Orders"))
            .contains("already in use"));
        Endpoint described = Endpoint.configure("orchestration", null, "referenceName=Described",
            "descriptionName=Reads orders", "SyncReadInputDirectory=/in");
        // The welcome page copies the description into the context object that start also carries
        // over on re-edit.
        assertEquals("Reads orders", described.context.getContextObject("cloudAdapterDescriptionArtifact"));
    }

    @Test
    void chosenSchemaIsThePayloadOtherwiseTheFileIsOpaque() throws Exception {
        // Choosing a schema records its element and target namespace and turns OpaqueSchema off.
        Endpoint typed = Endpoint.configure("outbound", null, "referenceName=Typed", "PhysicalDirectory=/out",
            "FileNamingConvention=a.xml", "fileSchemaRequired=fileSchemaRequiredYes",
            "schemaFile=" + schema(" targetNamespace='urn:orders'"), "schemaElement=Order");
        assertEquals("Order", typed.property("ICSUploadSchemaElement"));
        assertEquals("urn:orders", typed.property("ICSUploadSchemaElementNameSpace"));
        assertEquals("false", typed.property("OpaqueSchema"));

        // With no schema typed, the payload is opaque and no element property is set.
        Endpoint opaque = Endpoint.configure("outbound", null, "referenceName=Opaque", "PhysicalDirectory=/out",
            "FileNamingConvention=a.bin");
        assertEquals("true", opaque.property("OpaqueSchema"));
        assertNull(opaque.property("ICSUploadSchemaElement"));

        Endpoint attachment = Endpoint.configure("orchestration", null, "referenceName=Attach", "Operation=WriteFile",
            "PhysicalDirectory=/out", "FileNamingConvention=a.bin");
        // An orchestration write records an XPath whose last step selects FileReference by local
        // name.
        assertTrue(attachment.property("attachmentXpathInfo").endsWith("local-name()='FileReference']"));
        Endpoint readTyped = Endpoint.configure("orchestration", null, "referenceName=ReadTyped",
            "SyncReadInputDirectory=/in", "fileSchemaRequired=fileSchemaRequiredYes",
            "schemaFile=" + schema(" targetNamespace='urn:orders'"), "schemaElement=Order");
        assertEquals("Order", readTyped.property("ICSUploadSchemaElement"));
        // A synchronous read with a schema stores no AsAttachment property, and its processing
        // page adds a FileSizeLabel field.
        assertNull(readTyped.property("AsAttachment"));
        assertTrue(readTyped.pages.get("OperationProcessing").getPageEditFields().stream()
            .anyMatch(field -> field.getName().equals("FileSizeLabel")), "a read file with a schema notes the size limit");
    }

    @Test
    void connectionPingsLocallyAndThroughTheAgent() throws Exception {
        // The connection that start stored on the context; without --on-premise the ping runs
        // locally.
        FileCloudConnection local = (FileCloudConnection) new Endpoint("outbound", null).context.getContextObject("CA_UI_connection");
        assertTrue(local.ping().isSuccess());
        assertTrue(local.getPersistentPropertyNames().contains("ConnectionFactoryLocation"));

        // --on-premise routes the connection through the agent, and its ping must still succeed.
        FileCloudConnection agent = (FileCloudConnection) new Endpoint("outbound", null, "--on-premise").context
            .getContextObject("CA_UI_connection");
        assertTrue(agent.ping().isSuccess());
        assertFalse(agent.isCloudContext(), "the agent ran the ping");

        Endpoint endpoint = new Endpoint("outbound", null);
        // Overriding remoteCall makes every agent call throw, to check that ping reports the
        // failure in its status instead of letting it escape.
        FileCloudConnection failing = new FileCloudConnection(endpoint.context) {
            @Override
            public Object remoteCall(String command, Object input) {
                throw new IllegalStateException("agent unreachable");
            }
        };
        failing.setOnPremise(true);
        PingStatus status = failing.ping();
        assertFalse(status.isSuccess());
        // The ping status carries the thrown exception's message unchanged.
        assertEquals("agent unreachable", status.getError().getMessage());
    }

    @Test
    void artifactsCopyTheElementFormOnlyForASchemaWithItsOwnNamespace() throws Exception {
        Map<String, String> own = Endpoint.configure("outbound", null, "referenceName=Own", "PhysicalDirectory=/out",
            "FileNamingConvention=a.xml", "fileSchemaRequired=fileSchemaRequiredYes",
            "schemaFile=" + schema(" targetNamespace='urn:orders'"), "schemaElement=Order").artifacts();
        // A schema with its own namespace gets elementFormDefault="qualified" copied into the
        // WSDL, plus an import of that namespace.
        assertTrue(own.get("Own.wsdl").contains("elementFormDefault=\"qualified\""));
        assertTrue(own.get("Own.wsdl").contains("<import namespace=\"urn:orders\"/>"));
        // NxsdData.json holds exactly the welcome page's schema choice as JSON.
        assertEquals("{\"SCHEMA_CONFIGURED\":\"fileSchemaRequiredYes\"}", own.get("NxsdData.json"));

        Map<String, String> none = Endpoint.configure("outbound", null, "referenceName=NoNs", "PhysicalDirectory=/out",
            "FileNamingConvention=a.xml", "fileSchemaRequired=fileSchemaRequiredYes",
            "schemaFile=" + schema(""), "schemaElement=Order").artifacts();
        // Without a targetNamespace no elementFormDefault is written, yet the JCA artifact is
        // still generated.
        assertFalse(none.get("NoNs.wsdl").contains("elementFormDefault"));
        assertTrue(none.containsKey("NoNs_file.jca"));
    }

    @Test
    void reEditShowsTheSavedValuesAndOldEndpointsOpenTheOlderPages() throws Exception {
        Endpoint saved = Endpoint.configure("inbound", null, "referenceName=Poll", "PhysicalDirectory=/in",
            "IncludeFiles=*.csv", "MaxRaiseSize=7", "fileSchemaRequired=fileSchemaRequiredYes",
            "schemaFile=" + schema(" targetNamespace='urn:orders'"), "schemaElement=Order");
        // The artifacts must be on the context before the re-edit, since start copies
        // "UIArtifacts" from the saved context.
        saved.artifacts();
        Endpoint reopened = new Endpoint("inbound", saved.context);
        // The reopened pages show the saved values without any walk.
        assertEquals("fileSchemaRequiredYes", value(reopened.pages.get("welcome"), "fileSchemaRequired"));
        ICloudAdapterPage operations = reopened.pages.get("operations");
        assertEquals("*.csv", value(operations, "IncludeFiles"));
        assertEquals("7", value(operations, "MaxRaiseSize"));

        Endpoint written = Endpoint.configure("outbound", null, "referenceName=Old", "PhysicalDirectory=/out",
            "FileNamingConvention=a.txt");
        written.artifacts();
        // An outbound endpoint reopened as orchestration gets FileAdapterReferenceOperationsPage
        // as its operations page and no OperationProcessing page, and still shows the saved file
        // name pattern.
        Endpoint older = new Endpoint("orchestration", written.context);
        assertTrue(older.pages.get("operations") instanceof FileAdapterReferenceOperationsPage);
        assertFalse(older.pages.containsKey("OperationProcessing"));
        assertEquals("a.txt", value(older.pages.get("operations"), "FileNamingConvention"));
    }

    @Test
    void everyTextComesFromTheBundle() throws Exception {
        assertEquals("File", new FileAdapterProvider().getLocalizedAdapterType(Locale.ENGLISH));
        // Every public field of FileAdapterText is read as a String key; the bundle name constant
        // is skipped because it is not a message key.
        for (Field constant : FileAdapterText.class.getFields()) {
            String key = (String) constant.get(null);
            if (!key.equals(FileAdapterText.FILE_CLOUD_ADAPTER_BUNDLE)) {
                assertFalse(FileAdapterText.getString(Locale.ENGLISH, key).isBlank(), key);
            }
        }
        for (String flow : Arrays.asList("inbound", "outbound", "orchestration")) {
            // Every page of every flow must have a non-blank title and welcome text.
            for (ICloudAdapterPage page : new Endpoint(flow, null).pages.values()) {
                assertFalse(page.getPageTitle().isBlank());
                assertFalse(page.getWelcomeText().isBlank());
            }
        }
    }

    /**
     * Reads a field's current value straight from a page's fields, without typing or walking.
     */
    private static String value(ICloudAdapterPage page, String field) {
        return UIFactory.getStringValue(EditField.getObjectMap(page.getPageEditFields().toArray(new EditField[0])), field);
    }
}
