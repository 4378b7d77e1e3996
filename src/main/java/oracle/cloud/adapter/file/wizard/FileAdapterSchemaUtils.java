/*
 * Fills in the wizard's transformation model for a file adapter's outbound operations: read,
 * write, download, list, delete, move, and a generic schema-driven case. Each public update method
 * takes the model builder stored under "_ui_ModelBuilder" and works on the first operation
 * mapping. It sets an interaction endpoint spec, adds request parameters and a response to an
 * operation node from the metadata browser, and replaces the mapping's request and response type
 * mapping lists. Types come from XSD resources on the class path (getBytes, then XSDMetadataParser
 * via getNodeRefFromSchema), from the schema element the user chose in the context, or from schema
 * text built in memory. Shared state passes only through the context ("fileSchemaRequired",
 * "schemaElementIndex", "cloudDataObjectReferences", "schemaCollection", "UiPluginMetadataMap",
 * "NxsdData") and the builder. Callers must put the builder in the context first, and all but two
 * public methods read mapping 0 directly.
 */
package oracle.cloud.adapter.file.wizard;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.namespace.QName;

import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.DefaultMetadataDataSource;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.EndpointSpec;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.TypeMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.DataType;
import oracle.tip.tools.ide.adapters.cloud.api.model.Field;
import oracle.tip.tools.ide.adapters.cloud.api.model.ObjectCategory;
import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.CloudApplicationModelImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudDataObjectNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudOperationNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.FieldImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.OperationResponseImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.RequestParameterImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl.XSDMetadataParser;
import oracle.tip.tools.ide.adapters.cloud.impl.plugin.DefaultAdapterPluginContext;

/**
 * Holds only static methods and no fields, so every call works purely on the context, builder and
 * operation nodes passed to it.
 */
public class FileAdapterSchemaUtils
{
    /**
     * Points the first operation mapping at the selected operation, creating and registering one
     * if the model has none. It then adds an outbound header request parameter whose type has a
     * single string field "element", and makes that header the mapping's only request type
     * mapping.
     */
    public static void addExtraMappingForRequestGenerator(TransformationModelBuilder modelBuilder,
                                                          AdapterPluginContext context, CloudOperationNode selectedOperationNode)
    {
        OperationMapping opMapping = null;
        // Building the model only to inspect it; a null result means the builder holds no mapping
        // yet.
        opMapping = getExistingOperationMapping(modelBuilder);
        if (opMapping == null)
        {
            opMapping = new OperationMapping(selectedOperationNode);
            modelBuilder.addOperationMapping(opMapping);
        }
        else
        {
            // On reuse the mapping is retargeted and renamed after the selected operation, so any
            // previous operation choice is replaced rather than kept alongside.
            opMapping.setTargetOperation(selectedOperationNode);
            opMapping.setNewOperationName(selectedOperationNode.getName());
        }
        
        // A builtin string type used as the type of the header's field.
        CloudDataObjectNode fieldType = new CloudDataObjectNodeImpl(null, new QName(DataType.STRING.getDataType()),
                                                                    ObjectCategory.BUILTIN);
        Field element = new FieldImpl("element", fieldType, false, false, false);
        // The same QName names both the header node and the request parameter, so the parameter
        // and its data type agree.
        QName outboundHeader = new QName("http://xml.oracle.com/types", "OutboundFileHeaderType");
        CloudDataObjectNode headerNode = new CloudDataObjectNodeImpl(outboundHeader);
        headerNode.addField(element);
        RequestParameterImpl requestParameter = new RequestParameterImpl();
        requestParameter.setQualifiedName(outboundHeader);
        requestParameter.setDataType(headerNode);
        // Appends to the operation node's existing request parameters rather than replacing them.
        selectedOperationNode.getRequestParameters().add(requestParameter);
        List<TypeMapping> typeMappings = new ArrayList<TypeMapping>();
        TypeMapping typeMapping = new TypeMapping(requestParameter.getDataType());
        typeMappings.add(typeMapping);
        // Replaces the mapping's request mappings with a one-entry list holding the header type.
        opMapping.setRequestObjectMappings(typeMappings);
    }
    
    /**
     * Configures the "Read" operation. The request is FileReadRequest from file_read.xsd. The
     * response is a FileReadResponse built in memory around either the user's chosen schema
     * element or the generic ICSFile element. Schema choice also decides which upload and
     * attachment properties the mapping carries.
     */
    public static void updateModelForSyncReadFileOperation(AdapterPluginContext context)
    {
        String schemaRequired = (String)context.getContextObject("fileSchemaRequired");
        
        // A missing choice is treated the same as "fileSchemaRequiredNo", and the schema
        // collection is cleared so no user schema stays in the context for this operation.
        if (schemaRequired == null || schemaRequired.equals("fileSchemaRequiredNo"))
        {
            context.setContextObject("schemaCollection", null);
        }
        
        TransformationModelBuilder modelBuilder =
            (TransformationModelBuilder)context.getContextObject("_ui_ModelBuilder");
        // The model is rebuilt here and mapping 0 is taken as the one to edit, so a mapping must
        // already exist.
        TransformationModel model = modelBuilder.build();
        CloudMetadataBrowser browser = CloudAdapterUtils.getMetadataBrowser(context);
        
        OperationMapping opMapping = (OperationMapping)model.getOperationMappings().get(0);
        EndpointSpec spec =
            new EndpointSpec(EndpointSpec.SpecType.INTERACTION, "oracle.tip.adapter.file.outbound.FileReadInteractionSpec");
        opMapping.setEndpointSpec(spec);
        // Stores the serialized UI selections under "NxsdData"; this does not depend on the
        // parameters added below, so its position in the sequence is free.
        addUIMetadadata(context, opMapping);
        
        CloudOperationNode syncReadFileOperationNode = browser.getOperation("Read");
        
        // getNodeFromSchema returns null when the element is not found, in which case the
        // parameter below gets a null data type.
        CloudDataObjectNode readRequestNode = getNodeFromSchema(context, "xsd/file_read.xsd", "FileReadRequest");
        RequestParameterImpl parameter = new RequestParameterImpl();
        // The request is marked as an array, as in every other request payload parameter built in
        // this code.
        parameter.setArray(true);
        parameter.setDataType(readRequestNode);
        syncReadFileOperationNode.getRequestParameters().add(parameter);
        
        List<TypeMapping> typeMappings = new ArrayList<TypeMapping>();
        TypeMapping typeMapping = new TypeMapping(parameter.getDataType());
        typeMappings.add(typeMapping);
        opMapping.setRequestObjectMappings(typeMappings);
        
        CloudDataObjectReference ref = null;
        
        // Exactly the negation of the test above, so the two branches split on the same choice.
        // With a schema, the entry at "schemaElementIndex" in "cloudDataObjectReferences" is the
        // chosen element, e.g. index 2 selects the third listed element.
        if (schemaRequired != null && !schemaRequired.equals("fileSchemaRequiredNo"))
        {
            Integer elementIndex = (Integer)context.getContextObject("schemaElementIndex");
            List references = (List)context.getContextObject("cloudDataObjectReferences");
            // The Integer is unboxed for List.get(int), so a null index throws
            // NullPointerException.
            ref = (CloudDataObjectReference)references.get(elementIndex);
            // Element name and its namespace are recorded so the chosen element can be found again
            // from the mapping properties.
            opMapping.getOperationProperties().setProperty("ICSUploadSchemaElement", ref.getName());
            opMapping.getOperationProperties().setProperty("ICSUploadSchemaElementNameSpace",
                                                           ref.getQualifiedName().getNamespaceURI());
            // With a user schema the attachment flags are removed, so the payload is not treated
            // as an attachment.
            opMapping.getOperationProperties().remove("UseRenewableStream");
            opMapping.getOperationProperties().remove("AsAttachment");
        }
        else
        {
            // Without a schema the response wraps ICSFile from icsfile.xsd. The schema properties
            // are removed so values set by an earlier pass through the other branch do not remain.
            ref = getNodeRefFromSchema(context, "xsd/icsfile.xsd", "ICSFile");
            opMapping.getOperationProperties().remove("ICSUploadSchema");
            opMapping.getOperationProperties().remove("ICSUploadSchemaElement");
            opMapping.getOperationProperties().remove("ICSUploadSchemaElementNameSpace");
            //By default if schema is not selected, ICSUpload Attachment will be used to handle attachment
            opMapping.getOperationProperties().setProperty("UseRenewableStream", "true");
            opMapping.getOperationProperties().setProperty("AsAttachment", "true");
        }
        
        // Set on both branches, so every read mapping carries it.
        opMapping.getOperationProperties().setProperty("DynamicSyncReadNamespace", "true");
        
        // The response node comes from generated schema text that imports the chosen element's
        // namespace and references that element by name.
        CloudDataObjectNode readResponseNode = getSyncReadOperationResponse(context, ref);
        OperationResponseImpl operationResponse = new OperationResponseImpl();
        operationResponse.setName(readResponseNode.getName());
        operationResponse.setResponseObject(readResponseNode);
        ((CloudOperationNodeImpl)syncReadFileOperationNode).setResponse(operationResponse);
        
        typeMappings = new ArrayList<TypeMapping>();
        typeMapping = new TypeMapping(readResponseNode);
        typeMappings.add(typeMapping);
        // The response mapping list is replaced with a single entry for the generated
        // FileReadResponse.
        opMapping.setResponseObjectMapping(typeMappings);
    }
    
    /**
     * Configures the "Write" operation. The request gets a header (fileName, directory) plus a
     * payload that is either the chosen schema element or an anonymous ICSFile copy. The response
     * is FileWriteResponse with fileName, directory and Status.
     */
    public static void updateWriteOperationWithResponse(AdapterPluginContext context)
    {
        String schemaRequired = (String)context.getContextObject("fileSchemaRequired");
        
        // Same rule as in the read case: no choice means no schema, and the schema collection is
        // cleared.
        if (schemaRequired == null || schemaRequired.equals("fileSchemaRequiredNo"))
        {
            context.setContextObject("schemaCollection", null);
        }
        
        CloudMetadataBrowser browser = CloudAdapterUtils.getMetadataBrowser(context);
        TransformationModelBuilder modelBuilder =
            (TransformationModelBuilder)context.getContextObject("_ui_ModelBuilder");
        CloudOperationNode writeOperationNode = browser.getOperation("Write");
        TransformationModel model = modelBuilder.build();
        OperationMapping opMapping = (OperationMapping)model.getOperationMappings().get(0);
        EndpointSpec spec =
            new EndpointSpec(EndpointSpec.SpecType.INTERACTION, "oracle.tip.adapter.file.outbound.FileInteractionSpec");
        opMapping.setEndpointSpec(spec);
        String xpath =
            "//*[namespace-uri()='http://xmlns.oracle.com/cloud/adapter/file/" +
            context.getNormalizedReferenceName() +
            "_REQUEST/types' and local-name()='WriteFile']" +
            "/*[namespace-uri()='http://xmlns.oracle.com/cloud/ics/file/v1/types' and local-name()='ICSFile']" +
            "/*[namespace-uri()='http://xmlns.oracle.com/cloud/ics/file/v1/types' and local-name()='FileReference']";
        // Set before the branch; the schema branch removes it again, since its payload is the
        // user's element rather than ICSFile.
        opMapping.getOperationProperties().setProperty("attachmentXpathInfo", xpath);
        
        addUIMetadadata(context, opMapping);
        
        // One builtin string type instance is shared by all three fields below.
        CloudDataObjectNode fieldType = new CloudDataObjectNodeImpl(null, new QName(DataType.STRING.getDataType()),
                                                                    ObjectCategory.BUILTIN);
        Field fileName = new FieldImpl("fileName", fieldType, false, false, false);
        Field directory = new FieldImpl("directory", fieldType, false, false, false);
        // Status is added only to the response node, not to the request header.
        Field status = new FieldImpl("Status", fieldType, false, false, false);
        
        QName outboundHeader = new QName("http://xml.oracle.com/types", "OutboundFileHeaderType");
        // Names the response node, and its local part "FileWriteResponse" becomes the response
        // name.
        QName resHeader =
            new QName("http://xmlns.oracle.com/cloud/ftp/write/response/pull", "FileWriteResponse");
        CloudDataObjectNode headerNode = new CloudDataObjectNodeImpl(outboundHeader);
        headerNode.addField(fileName);
        headerNode.addField(directory);
        
        List<TypeMapping> typeMappings = new ArrayList<TypeMapping>();
        RequestParameterImpl requestParameter = new RequestParameterImpl();
        requestParameter.setQualifiedName(outboundHeader);
        requestParameter.setDataType(headerNode);
        writeOperationNode.getRequestParameters().add(requestParameter);
        // The header mapping uses a different TypeMapping constructor than the payload mapping and
        // is the first entry of the request list.
        TypeMapping typeMapping = new TypeMapping(requestParameter.getDataType(), false, true);
        typeMappings.add(typeMapping);
        // Schema branch: the payload is the element picked by "schemaElementIndex", and its name
        // and namespace are recorded as properties.
        if (schemaRequired != null && !schemaRequired.equals("fileSchemaRequiredNo"))
        {
            opMapping.getOperationProperties().remove("attachmentXpathInfo");
            Integer elementIndex = (Integer)context.getContextObject("schemaElementIndex");
            List references = (List)context.getContextObject("cloudDataObjectReferences");
            CloudDataObjectReference ref = (CloudDataObjectReference)references.get(elementIndex);
            
            requestParameter = new RequestParameterImpl();
            requestParameter.setArray(true);
            // A named data object is wrapped in a new anonymous node named after the element; an
            // object that is already anonymous is used as it is.
            if (!ref.getDataObject().isAnonymous())
            {
                CloudDataObjectNode newNode = createAnonymousTypeFromReference(ref);
                requestParameter.setDataType(newNode);
            }
            else
            {
                requestParameter.setDataType(ref.getDataObject());
            }
            writeOperationNode.getRequestParameters().add(requestParameter);
            typeMapping = new TypeMapping(requestParameter.getDataType());
            typeMappings.add(typeMapping);
            // The request list now holds two entries in order: header first, payload second.
            opMapping.setRequestObjectMappings(typeMappings);
            opMapping.getOperationProperties().setProperty("ICSUploadSchemaElement", ref.getName());
            opMapping.getOperationProperties().setProperty("ICSUploadSchemaElementNameSpace",
                                                           ref.getQualifiedName().getNamespaceURI());
        }
        else
        {
             // ICSFile is loaded as an anonymous copy, matching the schema branch, where payloads
             // are always anonymous.
             CloudDataObjectNode reqObjectNode = getNodeFromSchema(context, "xsd/icsfile.xsd", "ICSFile", true);
            requestParameter = new RequestParameterImpl();
            requestParameter.setArray(true);
            requestParameter.setDataType(reqObjectNode);
            writeOperationNode.getRequestParameters().add(requestParameter);
            typeMapping = new TypeMapping(requestParameter.getDataType());
            typeMappings.add(typeMapping);
            opMapping.setRequestObjectMappings(typeMappings);
            
            // Clears the schema element properties so none remain from an earlier schema choice.
            opMapping.getOperationProperties().remove("ICSUploadSchemaElement");
            opMapping.getOperationProperties().remove("ICSUploadSchemaElementNameSpace");
        }
        
        // Reuses the same fileName and directory Field objects that were added to the request
        // header node.
        CloudDataObjectNode responseNode = new CloudDataObjectNodeImpl(resHeader);
        responseNode.addField(fileName);
        responseNode.addField(directory);
        responseNode.addField(status);
        OperationResponseImpl operationResponse = new OperationResponseImpl();
        operationResponse.setName(resHeader.getLocalPart());
        operationResponse.setResponseObject(responseNode);
        ((CloudOperationNodeImpl)writeOperationNode).setResponse(operationResponse);
        typeMappings = new ArrayList<TypeMapping>();
        typeMapping = new TypeMapping(responseNode);
        typeMappings.add(typeMapping);
        opMapping.setResponseObjectMapping(typeMappings);
    }
    
    /**
     * Configures "DownloadFileToICS". The request is DownloadRequest and the response is
     * DownloadResponse, each parsed from its own XSD, with the read interaction spec as the
     * endpoint.
     */
    public static void updateSchemaForDownload(AdapterPluginContext context)
    {
        CloudMetadataBrowser browser = CloudAdapterUtils.getMetadataBrowser(context);
        TransformationModelBuilder modelBuilder =
            (TransformationModelBuilder)context.getContextObject("_ui_ModelBuilder");
        CloudOperationNode downloadOperationNode = browser.getOperation("DownloadFileToICS");
        TransformationModel model = modelBuilder.build();
        // Taken directly from the built model, so the model must already hold at least one
        // mapping.
        OperationMapping opMapping = (OperationMapping)model.getOperationMappings().get(0);
        addUIMetadadata(context, opMapping);
        
        if (opMapping == null)
        {
            opMapping = new OperationMapping(downloadOperationNode);
            modelBuilder.addOperationMapping(opMapping);
        }
        else
        {
            // Retargets the existing mapping at the download operation and renames it after that
            // operation.
            opMapping.setTargetOperation(downloadOperationNode);
            opMapping.setNewOperationName(downloadOperationNode.getName());
        }
        // Clears the target's operation path. The two statements after this cast the context to
        // DefaultAdapterPluginContext to drop two entries from its object map, so any other
        // context type fails with ClassCastException.
        opMapping.getTargetOperation().setOperationPath(null);
        
        ((DefaultAdapterPluginContext)context).getContextObjectsMap().remove("connectionFactoryLocation");
        ((DefaultAdapterPluginContext)context).getContextObjectsMap().remove("interactionSpecClass");
        EndpointSpec endpointSpec = new EndpointSpec(
                                                     EndpointSpec.SpecType.INTERACTION,
                                                     "oracle.tip.adapter.file.outbound.FileReadInteractionSpec");
        opMapping.setEndpointSpec(endpointSpec);
        
        getNodeFromSchema(context, "xsd/icsfile.xsd", "ICSFile");
        
        // Request and response come from separate XSDs; a missing element name yields a null
        // reference and a NullPointerException when its data object is read below.
        CloudDataObjectReference downloadRequest = getNodeRefFromSchema(context, "xsd/file_download_req.xsd", "DownloadRequest");
        CloudDataObjectReference downloadResponse = getNodeRefFromSchema(context, "xsd/file_download_res.xsd", "DownloadResponse");
        RequestParameterImpl parameter = new RequestParameterImpl();
        parameter.setArray(true);
        parameter.setDataType(downloadRequest.getDataObject());
        downloadOperationNode.getRequestParameters().add(parameter);
        
        List<TypeMapping> typeMappings = new ArrayList<TypeMapping>();
        TypeMapping typeMapping = new TypeMapping(parameter.getDataType());
        typeMappings.add(typeMapping);
        opMapping.setRequestObjectMappings(typeMappings);
        
        OperationResponseImpl operationResponse = new OperationResponseImpl();
        // The response name is the element name itself.
        operationResponse.setName("DownloadResponse");
        operationResponse.setResponseObject(downloadResponse.getDataObject());
        ((CloudOperationNodeImpl)downloadOperationNode).setResponse(operationResponse);
        
        typeMappings = new ArrayList<TypeMapping>();
        typeMapping = new TypeMapping(downloadResponse.getDataObject());
        typeMappings.add(typeMapping);
        opMapping.setResponseObjectMapping(typeMappings);
    }
    
    /**
     * Configures "ListFile" in the same steps as the download case, with the list interaction spec
     * and the ListRequest and ListResponse elements from their own XSDs.
     */
    public static void updateSchemaForListFileOperation(AdapterPluginContext context)
    {
        CloudMetadataBrowser browser = CloudAdapterUtils.getMetadataBrowser(context);
        TransformationModelBuilder modelBuilder =
            (TransformationModelBuilder)context.getContextObject("_ui_ModelBuilder");
        CloudOperationNode listOperationNode = browser.getOperation("ListFile");
        TransformationModel model = modelBuilder.build();
        // As in the download case, mapping 0 must already exist in the built model.
        OperationMapping opMapping = (OperationMapping)model.getOperationMappings().get(0);
        addUIMetadadata(context, opMapping);
        
        if (opMapping == null)
        {
            opMapping = new OperationMapping(listOperationNode);
            modelBuilder.addOperationMapping(opMapping);
        }
        else
        {
            opMapping.setTargetOperation(listOperationNode);
            opMapping.setNewOperationName(listOperationNode.getName());
        }
        // Clears the operation path, then the context map entries are removed as in the download
        // case, with the same cast requirement.
        opMapping.getTargetOperation().setOperationPath(null);
        
        ((DefaultAdapterPluginContext)context).getContextObjectsMap().remove("connectionFactoryLocation");
        ((DefaultAdapterPluginContext)context).getContextObjectsMap().remove("interactionSpecClass");
        EndpointSpec endpointSpec = new EndpointSpec(
                                                     EndpointSpec.SpecType.INTERACTION,
                                                     "oracle.tip.adapter.file.outbound.FileListInteractionSpec");
        opMapping.setEndpointSpec(endpointSpec);
        
        // Each lookup parses its XSD afresh; a missing element yields null and fails when its data
        // object is read below.
        CloudDataObjectReference listRequest = getNodeRefFromSchema(context, "xsd/file_list_req.xsd", "ListRequest");
        CloudDataObjectReference listResponse = getNodeRefFromSchema(context, "xsd/file_list_res.xsd", "ListResponse");
        RequestParameterImpl parameter = new RequestParameterImpl();
        parameter.setArray(true);
        parameter.setDataType(listRequest.getDataObject());
        listOperationNode.getRequestParameters().add(parameter);
        
        List<TypeMapping> typeMappings = new ArrayList<TypeMapping>();
        TypeMapping typeMapping = new TypeMapping(parameter.getDataType());
        typeMappings.add(typeMapping);
        opMapping.setRequestObjectMappings(typeMappings);
        
        OperationResponseImpl operationResponse = new OperationResponseImpl();
        operationResponse.setName("ListResponse");
        operationResponse.setResponseObject(listResponse.getDataObject());
        ((CloudOperationNodeImpl)listOperationNode).setResponse(operationResponse);
        
        typeMappings = new ArrayList<TypeMapping>();
        typeMapping = new TypeMapping(listResponse.getDataObject());
        typeMappings.add(typeMapping);
        opMapping.setResponseObjectMapping(typeMappings);
    }
    
    /**
     * Configures any operation from one XSD holding both request and response elements:
     * selectedOperationNode receives them, interactionSpec names the endpoint, and props replaces
     * the mapping's properties.
     */
    public static void updateOperationMappingsWithSchema(TransformationModelBuilder modelBuilder,
                                                         AdapterPluginContext context, Properties props, OperationMapping opMapping,
                                                         CloudOperationNode selectedOperationNode, String interactionSpec,
                                                         String reqObjectName, String resObjectName, String schemaLocation)
    {
        // The first mapping in the builder is reused, or a new one is created and registered if
        // there is none.
        opMapping = getExistingOperationMapping(modelBuilder);
        if (opMapping == null)
        {
            opMapping = new OperationMapping(selectedOperationNode);
            modelBuilder.addOperationMapping(opMapping);
        }
        else
        {
            opMapping.setTargetOperation(selectedOperationNode);
            opMapping.setNewOperationName(selectedOperationNode.getName());
        }
        // Replaces the whole property set with props rather than merging it into the existing
        // properties.
        opMapping.setOperationProperties(props);
        opMapping.getTargetOperation().setOperationPath(null);
        
        ((DefaultAdapterPluginContext)context).getContextObjectsMap().remove("connectionFactoryLocation");
        ((DefaultAdapterPluginContext)context).getContextObjectsMap().remove("interactionSpecClass");
        EndpointSpec endpointSpec = new EndpointSpec(EndpointSpec.SpecType.INTERACTION, interactionSpec);
        opMapping.setEndpointSpec(endpointSpec);
        
        DefaultMetadataDataSource dataSource = null;
        CloudDataObjectReference reqDataObjectReference = null;
        CloudDataObjectReference resDataObjectReference = null;
        
        try
        {
            // schemaLocation is a class path resource path such as "xsd/file_read.xsd"; getBytes
            // returns null when the resource is absent.
            byte[] schema = getBytes(schemaLocation);
            dataSource = new DefaultMetadataDataSource(schema);
            XSDMetadataParser parser = new XSDMetadataParser(context);
            CloudApplicationModelImpl applicationModel = new CloudApplicationModelImpl();
            parser.parse(dataSource, applicationModel, null);           
            List<CloudDataObjectReference> elementList = applicationModel.getDataObjectReferences();
            // The loop does not stop at a match, so with duplicate names the last one wins. If the
            // request and response names are equal, only the request reference is set.
            for (CloudDataObjectReference obj : elementList)
            {
                if (obj.getName().equals(reqObjectName))
                {
                    reqDataObjectReference = obj;
                }
                else if (obj.getName().equals(resObjectName))
                {
                    resDataObjectReference = obj;
                }
            }
        }
        catch (Exception e)
        {
            // Any read or parse failure becomes an unchecked exception, so callers see no checked
            // exceptions.
            throw new RuntimeException(e);
        }
        
        RequestParameterImpl parameter = new RequestParameterImpl();
        parameter.setArray(true);
        // Throws NullPointerException if reqObjectName matched no element; the response lookup
        // below behaves the same.
        parameter.setDataType(reqDataObjectReference.getDataObject());
        selectedOperationNode.getRequestParameters().add(parameter);
        
        List<TypeMapping> typeMappings = new ArrayList<TypeMapping>();
        TypeMapping typeMapping = new TypeMapping(parameter.getDataType());
        typeMappings.add(typeMapping); 
        opMapping.setRequestObjectMappings(typeMappings);
        
        OperationResponseImpl operationResponse = new OperationResponseImpl();
        // The response is named after the requested response element name.
        operationResponse.setName(resObjectName);
        operationResponse.setResponseObject(resDataObjectReference.getDataObject());
        ((CloudOperationNodeImpl)selectedOperationNode).setResponse(operationResponse);
        
        
        typeMappings = new ArrayList<TypeMapping>();
        typeMapping = new TypeMapping(resDataObjectReference.getDataObject());
        typeMappings.add(typeMapping);
        opMapping.setResponseObjectMapping(typeMappings);
    }
    
    /**
     * Builds a small XSD in memory, parses it and returns the FileReadResponse node. Its target
     * namespace embeds the reference binding name plus "_REQUEST/types/dynamicftp", and it imports
     * refNode's namespace. E.g. with ref ICSFile, FileReadResponse holds FileResponseHeader
     * (optional fileName and directory strings), then at most one tns1:ICSFile.
     */
    private static CloudDataObjectNode getSyncReadOperationResponse(AdapterPluginContext context, CloudDataObjectReference refNode)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\" xmlns:tns=\"http://xmlns.oracle.com/cloud/adapter/file/");
        sb.append(context.getReferenceBindingName());
        sb.append("_REQUEST/types/dynamicftp\" ");
        sb.append("targetNamespace=\"http://xmlns.oracle.com/cloud/adapter/file/");
        sb.append(context.getReferenceBindingName());
        sb.append("_REQUEST/types/dynamicftp\" ");
        sb.append("xmlns:tns1=\"");
        sb.append(refNode.getQualifiedName().getNamespaceURI());
        sb.append("\">\n");
        // The import gives only a namespace and no location, which ties the "tns1" prefix to the
        // chosen element's namespace.
        sb.append("<xs:import namespace=\"").append(refNode.getQualifiedName().getNamespaceURI()).append("\"/>");
        sb.append("<xs:element name=\"FileReadResponse\">\n");
        sb.append("   <xs:complexType>\n");
        sb.append("      <xs:sequence>\n");
        sb.append("         <xs:element type=\"tns:FileResponseHeader\" name=\"FileResponseHeader\"/>\n");
        // minOccurs 0 lets a read response carry the header without any payload element.
        sb.append("         <xs:element maxOccurs=\"1\" minOccurs=\"0\" ref=\"tns1:").append(refNode.getName()).append("\"/>\n");
        sb.append("      </xs:sequence>\n");
        sb.append("   </xs:complexType>\n");
        sb.append("</xs:element>\n");
        sb.append("<xs:complexType name=\"FileResponseHeader\">\n");
        sb.append("   <xs:sequence>\n");
        sb.append("      <xs:element name=\"fileName\" type=\"xs:string\" minOccurs=\"0\" maxOccurs=\"1\"/>\n");
        sb.append("      <xs:element name=\"directory\" type=\"xs:string\" minOccurs=\"0\" maxOccurs=\"1\"/>\n");
        sb.append("   </xs:sequence>\n");
        sb.append("</xs:complexType>\n");
        sb.append("</xs:schema>");
        // Encoded with the platform default charset.
        byte[] schema = sb.toString().getBytes();
        DefaultMetadataDataSource dataSource = new DefaultMetadataDataSource(schema);
        CloudDataObjectReference dataObjectReference = null;
        XSDMetadataParser parser = new XSDMetadataParser(context);
        CloudApplicationModelImpl applicationModel = new CloudApplicationModelImpl();
        try
        {
            parser.parse(dataSource, applicationModel, null);
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        List<CloudDataObjectReference> elementList = applicationModel.getDataObjectReferences();        
        // Stops at the first match; if FileReadResponse were not found, the return line would
        // throw NullPointerException.
        for (CloudDataObjectReference obj :  elementList)
        {
            if (obj.getName().equals("FileReadResponse"))
            {
                dataObjectReference = obj;
                break;
            }
        }
        return dataObjectReference.getDataObject();
    }
    
    /**
     * Convenience overload that returns the parsed node itself rather than an anonymous copy.
     */
    private static CloudDataObjectNode getNodeFromSchema(AdapterPluginContext context, String schemaLocation, String elementName)
    {
        return getNodeFromSchema(context, schemaLocation, elementName, false);
    }
    
    /**
     * Returns null when the element is absent. When anonymous is true it returns a new anonymous
     * node built from the element, not the parsed node.
     */
    private static CloudDataObjectNode getNodeFromSchema(AdapterPluginContext context, String schemaLocation, String elementName, boolean anonymous)
    {
        CloudDataObjectReference dataObjectReference = getNodeRefFromSchema(context, schemaLocation, elementName);
        if(dataObjectReference != null)
        {
            if(anonymous)
            {
                return createAnonymousTypeFromReference(dataObjectReference);
            }
            return dataObjectReference.getDataObject();
        }
        return null;
    }

    /**
     * Builds a new anonymous node (last constructor argument true) named by the element's QName,
     * keeping the source's parent, category and data type. It records that QName under the
     * "anonymousTypeElement" attribute and adds the source's fields to the new node.
     */
    private static CloudDataObjectNode createAnonymousTypeFromReference(CloudDataObjectReference ref)
    {
        CloudDataObjectNode newNode = null;
        try
        {
            CloudDataObjectNode dataObjectNode = ref.getDataObject();
            newNode = new CloudDataObjectNodeImpl(dataObjectNode.getParent(), ref.getQualifiedName(),dataObjectNode.getObjectCategory(),
                                  dataObjectNode.getDataType(), true);
            newNode.getNodeAttributes().put("anonymousTypeElement", ref.getQualifiedName());
            newNode.addFields(dataObjectNode.getFields());
        }
        catch(Exception exp)
        {
            // Any failure while building the node is rethrown unchecked.
            throw new RuntimeException(exp);
        }
        return newNode;
    }

    /**
     * Parses the XSD resource at schemaLocation and returns the first reference whose name equals
     * elementName, or null if none matches. Every call reparses the resource, and parse failures
     * surface as RuntimeException.
     */
    private static CloudDataObjectReference getNodeRefFromSchema(AdapterPluginContext context,
                                                                 String schemaLocation, String elementName)
    {
        DefaultMetadataDataSource dataSource = null;
        CloudDataObjectReference dataObjectReference = null;
        try
        {
            byte[] schema = getBytes(schemaLocation);
            dataSource = new DefaultMetadataDataSource(schema);
            XSDMetadataParser parser = new XSDMetadataParser(context);
            CloudApplicationModelImpl applicationModel = new CloudApplicationModelImpl();
            parser.parse(dataSource, applicationModel, null);
            List<CloudDataObjectReference> elementList = applicationModel.getDataObjectReferences();
            for (CloudDataObjectReference obj :  elementList)
            {
                // Stops at the first match, unlike the loops that pick request and response
                // elements, where the last match wins.
                if (obj.getName().equals(elementName))
                {
                    dataObjectReference = obj;
                    break;
                }
            }
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
        return dataObjectReference;
    }
    
    /**
     * Reads a class path resource line by line, trims each line, drops blank lines and joins the
     * rest with "\r\n"; e.g. "  <a>\n\n  <b/>\n" becomes "<a>\r\n<b/>\r\n". Returns null when the
     * resource is not found. It decodes and encodes with the platform default charset.
     */
    public static byte[] getBytes(String schemaLocation)
    {
        byte[] schema = null;
        BufferedReader bufferedReader = null;
        InputStream inputStream = null;
        try
        {
            // Resolved through this class's own class loader, relative to the class path root.
            inputStream = FileAdapterSchemaUtils.class.getClassLoader().getResourceAsStream(schemaLocation);
            if (inputStream != null)
            {
                bufferedReader =
                    new BufferedReader(new InputStreamReader(inputStream));
                //Get the schema file
                StringBuffer fileContents = new StringBuffer("");
                String line = null;
                while ((line = bufferedReader.readLine()) != null)
                {
                    // Trimming also strips leading and trailing whitespace from any text that
                    // spans line edges.
                    if (line.trim().length() > 0)
                    {
                        fileContents.append(line.trim());
                        fileContents.append("\r\n");
                    }
                }
                schema = fileContents.toString().getBytes();
            }
        }
        catch (Throwable t)
        {
            // Catches Throwable, so errors as well as exceptions are wrapped in a
            // RuntimeException.
            throw new RuntimeException(t);
        }
        finally
        {
            // Closing the reader also closes the wrapped stream; the second close handles the case
            // where the reader was never created. Close failures are ignored.
            if (bufferedReader != null)
            {
                try
                {
                    bufferedReader.close();
                }
                catch(Exception e)
                {
                    
                }
            }
            
            if (inputStream != null)
            {
                try
                {
                    inputStream.close();
                }
                catch(Exception e)
                {
                    
                }
            }
        }
        return schema;
    }
    
    /**
     * Serializes the "UiPluginMetadataMap" context entry to JSON with Jackson and stores it under
     * "NxsdData"; e.g. a map of a to b is stored as {"a":"b"}. Does nothing when the map is
     * absent.
     */
    private static void addUIMetadadata(AdapterPluginContext context, OperationMapping mapping)
    {
        Map<String, String> pluginMetadataMap =
            (Map<String, String>)context.getContextObject("UiPluginMetadataMap");
        ObjectMapper mapper = new ObjectMapper();
        if (pluginMetadataMap != null)
        {
            String pluginMetadta = null;
            try
            {
                pluginMetadta = mapper.writeValueAsString(pluginMetadataMap);
            }
            catch (IOException e)
            {
                if (context != null && context.getServiceRegistry() != null)
                {
                    // The logger comes from the context's service registry and may be missing, so
                    // both log calls check for null.
                    LoggerService logger = (LoggerService)context.getServiceRegistry().getService(LoggerService.class);

                    if (logger != null)
                    {
                        // Failure is logged only as a warning, and the wizard continues.
                        logger.log(LoggerService.Level.WARNING,
                                   "Error in parsing the ui metadata." +
                                   " Some selections will not be available in reedit mode " +
                                   e.getLocalizedMessage());
                    }

                    // The full stack trace is rendered to a string so it can go through the same
                    // logger.
                    StringWriter stringWriter = new StringWriter();
                    PrintWriter writer = new PrintWriter(stringWriter);
                    e.printStackTrace(writer);
                    String stackTrace = stringWriter.getBuffer().toString();

                    if (logger != null)
                    {
                        logger.log(LoggerService.Level.WARNING, stackTrace);
                    }
                }
            }

            // Also runs after a serialization failure, so a null value then overwrites any earlier
            // "NxsdData".
            context.setContextObject("NxsdData", pluginMetadta);
        }
    }
    
    /**
     * Configures "DeleteFile" with the file I/O interaction spec and the FileDeleteRequest and
     * FileDeleteResponse elements from file_delete.xsd.
     */
    public static void updateSchemaForDeleteOperation(AdapterPluginContext context)
    {
        TransformationModelBuilder modelBuilder =
            (TransformationModelBuilder)context.getContextObject("_ui_ModelBuilder");
        TransformationModel model = modelBuilder.build();
        OperationMapping opMapping = (OperationMapping)model.getOperationMappings().get(0);
        EndpointSpec spec =
            new EndpointSpec(EndpointSpec.SpecType.INTERACTION, "oracle.tip.adapter.file.outbound.FileIoInteractionSpec");
        opMapping.setEndpointSpec(spec);
        
        updateOperationWithDefaultSchema(context, "xsd/file_delete.xsd", "FileDeleteRequest", "FileDeleteResponse", "DeleteFile", opMapping);
    }
    
    /**
     * Configures "MoveFile" the same way as delete, with the FileMoveRequest and FileMoveResponse
     * elements from file_move.xsd.
     */
    public static void updateSchemaForMoveOperation(AdapterPluginContext context)
    {
        TransformationModelBuilder modelBuilder =
            (TransformationModelBuilder)context.getContextObject("_ui_ModelBuilder");
        TransformationModel model = modelBuilder.build();
        OperationMapping opMapping = (OperationMapping)model.getOperationMappings().get(0);
        EndpointSpec spec =
            new EndpointSpec(EndpointSpec.SpecType.INTERACTION, "oracle.tip.adapter.file.outbound.FileIoInteractionSpec");
        opMapping.setEndpointSpec(spec);
        
        updateOperationWithDefaultSchema(context, "xsd/file_move.xsd", "FileMoveRequest", "FileMoveResponse", "MoveFile", opMapping);
    }
    
    /**
     * Looks up the named operation in the metadata browser and picks the request and response
     * elements from one XSD by name (last match wins). It then adds an array request parameter,
     * sets the response, and replaces both type mapping lists on the given mapping. Unlike the
     * generic schema method, it neither retargets the mapping nor touches its properties.
     */
    private static void updateOperationWithDefaultSchema(AdapterPluginContext context, String schemaLocation, String reqObjectName, String resObjectName, String operation, OperationMapping opMapping)
    {
        DefaultMetadataDataSource dataSource = null;
        CloudDataObjectReference reqDataObjectReference = null;
        CloudDataObjectReference resDataObjectReference = null;
        
        CloudMetadataBrowser browser = CloudAdapterUtils.getMetadataBrowser(context);
        CloudOperationNode selectedOperationNode = browser.getOperation(operation);
        
        try
        {
            byte[] schema = getBytes(schemaLocation);
            dataSource = new DefaultMetadataDataSource(schema);
            XSDMetadataParser parser = new XSDMetadataParser(context);
            CloudApplicationModelImpl applicationModel = new CloudApplicationModelImpl();
            parser.parse(dataSource, applicationModel, null);           
            List<CloudDataObjectReference> elementList = applicationModel.getDataObjectReferences();
            for (CloudDataObjectReference obj : elementList)
            {
                if (obj.getName().equals(reqObjectName))
                {
                    reqDataObjectReference = obj;
                }
                else if (obj.getName().equals(resObjectName))
                {
                    resDataObjectReference = obj;
                }
            }
        }
        catch (Exception e)
        {
            // Read or parse failures are rethrown unchecked.
            throw new RuntimeException(e);
        }
        
        RequestParameterImpl parameter = new RequestParameterImpl();
        parameter.setArray(true);
        // Throws NullPointerException if the request element was not found; the response element
        // is used the same way below.
        parameter.setDataType(reqDataObjectReference.getDataObject());
        selectedOperationNode.getRequestParameters().add(parameter);
        
        List<TypeMapping> typeMappings = new ArrayList<TypeMapping>();
        TypeMapping typeMapping = new TypeMapping(parameter.getDataType());
        typeMappings.add(typeMapping);
        opMapping.setRequestObjectMappings(typeMappings);
        
        OperationResponseImpl operationResponse = new OperationResponseImpl();
        operationResponse.setName(resObjectName);
        operationResponse.setResponseObject(resDataObjectReference.getDataObject());
        ((CloudOperationNodeImpl)selectedOperationNode).setResponse(operationResponse);
        
        
        typeMappings = new ArrayList<TypeMapping>();
        typeMapping = new TypeMapping(resDataObjectReference.getDataObject());
        typeMappings.add(typeMapping);
        opMapping.setResponseObjectMapping(typeMappings);
    }
    
    /**
     * Builds the model and returns its first operation mapping, or null when there is none.
     */
    private static OperationMapping getExistingOperationMapping(TransformationModelBuilder modelBuilder)
    {
        TransformationModel model = modelBuilder.build();
        if (model.getOperationMappings().size() > 0)
        {
            return (OperationMapping)model.getOperationMappings().get(0);
        }
        return null;
    }   
}
