/*
 * Builds the design-time metadata model for a file endpoint: one operation, "Read" for inbound or
 * "Write" for outbound, chosen by the "UIIsInbound" context object. Its request parameters
 * describe a file header plus either a schema element or an opaque base64 body. The wizard context
 * carries state between calls: parseSchema stores parsed references, and updateExtraMappingElement
 * later reads the chosen index, rebuilds the operation's parameters and syncs the existing
 * operation mapping's properties and type mappings. Parsers and API nodes are empty lists, so the
 * model is filled through these context-driven methods.
 */
package oracle.cloud.adapter.file.plugin;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

import oracle.j2ee.ws.wsdl.extensions.oracle.schema.SchemaCollection;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.DefaultMetadataDataSource;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParser;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParserException;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.TypeMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudAPINode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.DataType;
import oracle.tip.tools.ide.adapters.cloud.api.model.Field;
import oracle.tip.tools.ide.adapters.cloud.api.model.InvocationStyle;
import oracle.tip.tools.ide.adapters.cloud.api.model.ObjectCategory;
import oracle.tip.tools.ide.adapters.cloud.api.model.RequestParameter;
import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.CloudApplicationModelImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.BuiltInTypes;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudDataObjectNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudOperationNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.FieldImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.RequestParameterImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl.AbstractMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl.XSDMetadataParser;

public class FileMetadataBrowser extends AbstractMetadataBrowser {
    /**
     * Stays null when the context has no service registry; its use in addUIMetadadata checks for
     * null first.
     */
    private LoggerService logger = null;

    public FileMetadataBrowser(CloudConnection cloudConnection, AdapterPluginContext context) {
        super(cloudConnection, context);
        if (context.getServiceRegistry() != null) {
            logger = (LoggerService)context.getServiceRegistry().getService(LoggerService.class);
        }
    }

    @Override
    protected void preProcess() {
        super.preProcess();
    }

    @Override
    protected String getVersion() {
        return "1.0";
    }

    @Override
    protected List<CloudAPINode> getAPINodes() {
        return new ArrayList<CloudAPINode>();
    }

    @Override
    public List<CloudDataObjectNode> getDataObjectNodes(CloudOperationNode scope) {
        return super.getDataObjectNodes(scope);
    }

    @Override
    public void loadMetadata(boolean cached) throws CloudApplicationAdapterException {
        CloudApplicationModelImpl model = new CloudApplicationModelImpl();
    }


    /**
     * Creates and registers a new operation node in the model. "Read" and "Write" are one-way, and
     * any other name becomes request-response; callers go through getOperation so an existing node
     * of the same name is reused.
     */
    private  CloudOperationNode getCloudOperationNode(String operation) {
        CloudOperationNodeImpl node = new CloudOperationNodeImpl();
        node.setName(operation);
        if (("Read".equals(operation))|| ("Write".equals(operation))) {
            node.setInvocationStyle(InvocationStyle.ONEWAY);
        } else {
            node.setInvocationStyle(InvocationStyle.REQUEST_RESPONSE);
        }
        getModel().addOperation(node);
        return node;
    }
    
    /**
     * The parameter's data type is the given node itself.
     */
    private RequestParameter getRequestParameter(String name, CloudDataObjectNode node) {
        RequestParameterImpl parameter = new RequestParameterImpl();
        parameter.setName(name);
        parameter.setDataType(node);
        return parameter;
    }
    @Override
    protected boolean filterByAPINodes() {
        return false;
    }

    @Override
    protected List<MetadataParser> getMetadataParsers() {
        // Returns an empty list, and parseMetadata below does nothing, so this browser registers
        // no parsers of its own.
        List<MetadataParser> parsers = new ArrayList<MetadataParser>();
        return parsers;
    }


    @Override
    protected void parseMetadata(MetadataParser parser, AdapterPluginContext context) throws CloudApplicationAdapterException {

    }


    @Override
    public CloudOperationNode getOperation(String name) {
        // Returns the first match for the name, or creates and registers one when none exists. For
        // example, the first getOperation("Write") builds a one-way node, and later calls find and
        // return that node.
        List<CloudOperationNode> operations = getModel().findOperations(name);
        CloudOperationNode opNode = operations.size() > 0 ? operations.get(0): getCloudOperationNode(name);

        return opNode;
    }


    @Deprecated
    public String[] parseSchema(byte[] m) throws MetadataParserException {
        DefaultMetadataDataSource dataSource = null;

        try {
            dataSource = new DefaultMetadataDataSource(m);
            XSDMetadataParser xsdParser = new XSDMetadataParser(this.getContext());
            CloudApplicationModelImpl model = new CloudApplicationModelImpl();
            xsdParser.parse(dataSource, model, null);
            List<CloudDataObjectReference> references = model.getDataObjectReferences();
            getContext().setContextObject("cloudDataObjectReferences", references);
            String[] elements = new String[references.size()];
            int i = 0;
            for(CloudDataObjectReference reference:references) {
                elements[i] = reference.getName();
                i++;
            }
            return elements;
        } catch (Exception e) {
            // Any failure, including one from the parser, is rethrown as MetadataParserException;
            // dataSource is still null if building it failed.
            throw new MetadataParserException(dataSource, e);
        }
    }

    public void updateModelWithSchemaInfo() {
        // Needs "schemaElementIndex" and "cloudDataObjectReferences" in the context, the latter as
        // stored by parseSchema.
        CloudOperationNode opNode = getOperationNode();
        Integer i = (Integer)getContext().getContextObject("schemaElementIndex");
        List references = (List)getContext().getContextObject("cloudDataObjectReferences");
        CloudDataObjectReference ref = (CloudDataObjectReference)references.get(i);
        getModel().addDataObjectReference(ref);
        RequestParameterImpl para = new RequestParameterImpl();
        para.setArray(true);
        // A named (non-anonymous) type is copied into a new node carrying the element's qualified
        // name; an already anonymous type is used as is.
        if(!ref.getDataObject().isAnonymous()) {
            CloudDataObjectNode newRef  = createAnonymousTypeFromReference(ref);
            para.setDataType(newRef);
        } else {
            para.setDataType(ref.getDataObject());
        }
        // The array parameter is appended without a name; updateExtraMappingElement clears the
        // list and adds the header before calling this.
        opNode.getRequestParameters().add(para);
        
    }

    public void updateModelWithNoSchema() {
        CloudOperationNode opNode = getOperationNode();
        // Without a schema the payload is opaque: a base64 built-in type, registered in the model
        // and exposed as a single parameter named "body".
        CloudDataObjectNode dataObject = (BuiltInTypes.getBuiltIn(BuiltInTypes.BASE64B_TYPE));
        getModel().addDataObject(dataObject);
        RequestParameter para = null;
        para = getRequestParameter("body", dataObject);
        opNode.getRequestParameters().add(para);
        
    }
    
    /**
     * Rebuilds the current operation's request parameters in a fixed order, header first, then the
     * selected schema element or the opaque body. It then updates the first mapping from the UI
     * model builder: it sets or removes the upload schema element properties, rebuilds the request
     * type mappings, stores UI metadata and marks the schema opaque or not.
     */
    public void updateExtraMappingElement() {
        CloudOperationNode operationNode = getOperationNode();
        // Both header fields share one string built-in type.
        CloudDataObjectNode fieldType =
            new CloudDataObjectNodeImpl(null, new QName(DataType.STRING.getDataType()), ObjectCategory.BUILTIN);
        Field fileName =
            new FieldImpl("fileName", fieldType, false, false, false);
        Field directory =
            new FieldImpl("directory", fieldType, false, false, false);
        QName fileHeader = null;
        // The header type name follows direction: inbound (Read) gets InboundFileHeaderType,
        // outbound (Write) gets OutboundFileHeaderType.
        if (isInbound()) {
            fileHeader = new QName("http://xml.oracle.com/types", "InboundFileHeaderType");
        } else {
            fileHeader = new QName("http://xml.oracle.com/types", "OutboundFileHeaderType");
        }
        CloudDataObjectNode headerNode = new CloudDataObjectNodeImpl(fileHeader);
        headerNode.addField(fileName);
        headerNode.addField(directory);
        
        RequestParameterImpl requestParameter = new RequestParameterImpl();
        requestParameter.setQualifiedName(fileHeader);
        requestParameter.setDataType(headerNode);
        
        List<RequestParameter> requestParameters = operationNode.getRequestParameters();
        // Remove all existing request parameters; the header parameter is added again below.
        while(requestParameters.size() > 0) {
            requestParameters.remove(0);
        }
        operationNode.getRequestParameters().add(requestParameter);
        // Any value other than null or "fileSchemaRequiredNo" counts as schema required;
        // addOpaqueSchemaProperty repeats the same test.
        String schemaRequired = (String)getContext().getContextObject("fileSchemaRequired");
        CloudDataObjectReference uploadSchemaRef = null;
        if (schemaRequired != null && !schemaRequired.equals("fileSchemaRequiredNo")) {
            // The element parameter is appended after the header, and the same reference is
            // fetched again here to record its name and namespace on the mapping.
            updateModelWithSchemaInfo();
            Integer i = (Integer)getContext().getContextObject("schemaElementIndex");
            List references = (List)getContext().getContextObject("cloudDataObjectReferences");
            uploadSchemaRef = (CloudDataObjectReference)references.get(i);
        } else {
            updateModelWithNoSchema();
        }
        // "_ui_ModelBuilder" must be present in the context, because getExistingOperationMapping
        // calls build on it directly.
        TransformationModelBuilder modelBuilder = (TransformationModelBuilder)getContext().getContextObject("_ui_ModelBuilder");
        OperationMapping mapping = getExistingOperationMapping(modelBuilder);
        // With a schema, the element name and namespace are recorded; otherwise both properties
        // are removed, so switching to no schema leaves neither set.
        if (mapping != null && uploadSchemaRef != null) {
            mapping.getOperationProperties().setProperty("ICSUploadSchemaElement", uploadSchemaRef.getName());
            mapping.getOperationProperties().setProperty("ICSUploadSchemaElementNameSpace", uploadSchemaRef.getQualifiedName().getNamespaceURI());
        } else if (mapping != null) {
            mapping.getOperationProperties().remove("ICSUploadSchemaElement");
            mapping.getOperationProperties().remove("ICSUploadSchemaElementNameSpace");
        }
        if (mapping != null) {
          List<RequestParameter> requestParameters1 = mapping.getTargetOperation().getRequestParameters();
          // A null parameter list returns at once, which also skips the UI metadata and
          // opaque-schema steps below.
          if (requestParameters1 == null) {
            return;
          }
          List<TypeMapping> typeMappings = new ArrayList<TypeMapping>();
          for (RequestParameter requestParameter1 : requestParameters1) {

            // Header parameters, matched case-insensitively against either header type name, get
            // the three-argument TypeMapping with false and true; every other parameter gets the
            // one-argument mapping.
            if (requestParameter1.getName() != null && (requestParameter1.getName().equalsIgnoreCase("OutboundFileHeaderType") || 
            requestParameter1.getName().equalsIgnoreCase("InboundFileHeaderType"))) {
              TypeMapping typeMapping = new TypeMapping(requestParameter1.getDataType(),false, true);
              typeMappings.add(typeMapping);
            } else {
              TypeMapping typeMapping = new TypeMapping(requestParameter1.getDataType());
              typeMappings.add(typeMapping);
            }
          }

          // Replaces the mapping's request object mappings with one entry per target parameter, in
          // parameter order.
          mapping.setRequestObjectMappings(typeMappings);
        }
        // Runs even when mapping is null; it uses only the context.
        addUIMetadadata(mapping);
        if (mapping != null) {
            addOpaqueSchemaProperty(mapping);
        }

    }
    
    /**
     * The schema is opaque when none is required, and an empty SchemaCollection is then also
     * stored under "schemaCollection".
     */
    private void addOpaqueSchemaProperty(OperationMapping mapping) {
        String schemaRequired = (String)getContext().getContextObject("fileSchemaRequired");
        if (schemaRequired != null && !schemaRequired.equals("fileSchemaRequiredNo")) {
            mapping.getOperationProperties().setProperty("OpaqueSchema", "false");
        } else {
            mapping.getOperationProperties().setProperty("OpaqueSchema", "true");
            getContext().setContextObject("schemaCollection", new SchemaCollection());
        }
    }
    private void addUIMetadadata(OperationMapping mapping) {
        // Serialises the UI plugin metadata map to JSON with Jackson and stores it under
        // "NxsdData"; with no map nothing is stored. If serialisation fails, a warning is logged
        // when a logger exists and "NxsdData" is set to null.
        Map<String,String> pluginMetadataMap  = (Map<String,String>)getContext().getContextObject("UiPluginMetadataMap");
        ObjectMapper mapper = new ObjectMapper();
        if (pluginMetadataMap != null) {
          String pluginMetadta = null;
            try {
                pluginMetadta = mapper.writeValueAsString(pluginMetadataMap);
            } catch (IOException e) {
                if (logger != null) {
                    logger.logWarning("Error in parsing the ui metadata. Some selections will not be available in reedit mode");
                }
            }
          getContext().setContextObject("NxsdData", pluginMetadta);
        }

    }
    private OperationMapping getExistingOperationMapping(TransformationModelBuilder modelBuilder) {
        // Builds the transformation model on each call and returns its first operation mapping, or
        // null when it has none.
        TransformationModel model = modelBuilder.build();
        if (model.getOperationMappings().size() > 0) {
            return (OperationMapping)model.getOperationMappings().get(0);
        }
        return null;
    }
    /**
     * Defaults to outbound (false) when "UIIsInbound" is absent; the value must otherwise be a
     * Boolean for the cast.
     */
    private boolean isInbound() {
        Object obj = null;
        boolean isInbound = false;
        obj = getContext().getContextObject("UIIsInbound");
        if (obj != null) {
            isInbound = ((Boolean)obj).booleanValue();
        }
        return isInbound;
    }
    /**
     * Uses the same direction test as isInbound: outbound or unset maps to "Write", inbound to
     * "Read", through getOperation so the node is created on first use.
     */
    private CloudOperationNode getOperationNode() {
        Object obj = null;
        boolean isInbound = false;
        CloudOperationNode opNode = null;
        obj = getContext().getContextObject("UIIsInbound");
        if (obj != null) {
            isInbound = ((Boolean)obj).booleanValue();
        }
        if (!isInbound) {
            opNode = getOperation("Write");
        } else {
            opNode = getOperation("Read");            
        }
        return opNode;
    }
    /**
     * Copies the referenced data object's parent, category, data type and fields into a new node
     * named by the reference's qualified name, passing true as the last constructor argument, and
     * records that name under "anonymousTypeElement".
     */
    private CloudDataObjectNode createAnonymousTypeFromReference(CloudDataObjectReference ref) {
        CloudDataObjectNode newNode = null;
        try {
        CloudDataObjectNode dataObjectNode = ref.getDataObject();
        newNode = new CloudDataObjectNodeImpl(dataObjectNode.getParent(),
                                              ref.getQualifiedName(),
                                              dataObjectNode.getObjectCategory(),
                                              dataObjectNode.getDataType(),
                                              true);
        newNode.getNodeAttributes().put("anonymousTypeElement", ref.getQualifiedName());
        newNode.addFields(dataObjectNode.getFields());
        return newNode;
        } catch (Exception exp) {
            // Any failure is rethrown unchecked as a RuntimeException.
            throw new RuntimeException(exp);
        }
    }
}
