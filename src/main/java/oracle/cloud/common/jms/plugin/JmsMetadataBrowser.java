/*
 * Builds the design-time model for a JMS endpoint: one one-way operation, Produce_Message when
 * outbound or Consume_Message when inbound. Its request parameters are an optional JMS headers
 * object followed by either a chosen schema element or an opaque base64 body. Every input is read
 * from string keys in the plugin context, and the connection is written back there for the
 * adapter. setRequestParametersOnOperationNode drives the rebuild: it clears the parameters,
 * refills them through one of the two update methods, then aligns the first existing operation
 * mapping and its OpaqueSchema property.
 */
package oracle.cloud.common.jms.plugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import oracle.cloud.common.jms.l10n.JmsCloudText;
import oracle.j2ee.ws.wsdl.extensions.oracle.schema.ElementSchemaElement;
import oracle.j2ee.ws.wsdl.extensions.oracle.schema.SchemaCollection;
import oracle.j2ee.ws.wsdl.extensions.oracle.schema.SchemaSchemaElement;
import oracle.j2ee.ws.wsdl.extensions.oracle.schema.TypeSchemaElement;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.ide.adapters.cloud.api.connection.CloudConnection;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.MetadataParser;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.TypeMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.DataType;
import oracle.tip.tools.ide.adapters.cloud.api.model.InvocationStyle;
import oracle.tip.tools.ide.adapters.cloud.api.model.ObjectCategory;
import oracle.tip.tools.ide.adapters.cloud.api.model.RequestParameter;
import oracle.tip.tools.ide.adapters.cloud.api.model.TransformationModel;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.ErrorDetail;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.BuiltInTypes;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudDataObjectNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudOperationNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.FieldImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.RequestParameterImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.wsdl.AbstractMetadataBrowser;

public class JmsMetadataBrowser extends AbstractMetadataBrowser {

    /**
     * Stays null when the context has no service registry.
     */
    private LoggerService logger = null;
    /**
     * Holds the context given to the constructor; configureHeaders and updateModelWithSchema read
     * their context objects through this field rather than getContext().
     */
    protected AdapterPluginContext adapterPluginContext;

    public JmsMetadataBrowser(CloudConnection connection,
                              AdapterPluginContext context) {
        super(connection, context);
        
        // Store the connection so that the Runtime metadata generator can get to it.
        context.setContextObject("adapterConnection", connection);
        if (context.getServiceRegistry() != null) {
           logger = (LoggerService)context.getServiceRegistry().getService(LoggerService.class);
        }
        adapterPluginContext = context;
    }

    @Override
    public CloudOperationNode getOperation(String operationName) {
        List<CloudOperationNode> operations = getModel().findOperations(operationName);
     
        // The first operation already in the model with this name is reused; only when none exists
        // is a new one created, so repeated calls with one name share a single node.
        return operations.size()>0?operations.get(0): getCloudOperationNode(operationName);
    }

    /**
     * Creates a one-way operation node and registers it in the model, so later getOperation calls
     * with the same name find it instead of creating another.
     */
    private CloudOperationNode getCloudOperationNode(final String name) {
        
        CloudOperationNodeImpl opNode = new CloudOperationNodeImpl();
        opNode.setName(name);
        opNode.setInvocationStyle(InvocationStyle.ONEWAY);
        getModel().addOperation(opNode);
              
        return opNode;
    }
    
    protected boolean filterByAPINodes() {       
        return false;
    }

    protected List<MetadataParser> getMetadataParsers() {
        // No parsers are returned; the operation and its data types come from the update methods
        // below instead.
        List<MetadataParser> parsers = new ArrayList<MetadataParser>();
        return parsers; 
    }

    protected String getVersion() {
        return "1.0";
    }

    /**
     * Left empty, since no parser is ever supplied by getMetadataParsers.
     */
    protected void parseMetadata(MetadataParser arg0, AdapterPluginContext arg1) throws CloudApplicationAdapterException {
    }
    
    public CloudOperationNode getOperationNode() {
        
       boolean isInbound = false;
        CloudOperationNode opNode = null;
   
        // A missing UIIsInbound entry counts as outbound; a non-Boolean value would fail the cast.
        Object obj = getContext().getContextObject("UIIsInbound");
        if (obj != null) {
            isInbound = ((Boolean)obj).booleanValue();
        }
        //### TODO:Static names for operation. Should it be Consume_<Queue Name> ?
        if (!isInbound) {
            // Operation names are fixed, so each direction maps to exactly one node per model.
            opNode = getOperation("Produce_Message");
        } 
        else {
            opNode = getOperation("Consume_Message");
        }
        
        return opNode;
    }

    public void setRequestParametersOnOperationNode(CloudOperationNode opNode) {
    
        List<RequestParameter> requestParameters = opNode.getRequestParameters();
       
        // Empties, in place, the list the node returns; the update methods then add to that same
        // list, so parameters from earlier calls do not pile up.
        while (requestParameters.size() > 0) {
            requestParameters.remove(0);
        }

        String requestElementName = (String)getContext().getContextObject("elementNameRequest");
        // Both update methods look the operation up again through getOperationNode instead of
        // using opNode, so the cleared node is the one refilled only when opNode is that same
        // operation.
        if (requestElementName != null && !"".equals(requestElementName)) {
            updateModelWithSchema(requestElementName);
        } else {
            updateModelWithNoSchema();
        }
        
        TransformationModelBuilder modelBuilder =
            (TransformationModelBuilder)getContext().getContextObject("_ui_ModelBuilder");
        // Requires a _ui_ModelBuilder entry in the context; when the built model has no mapping,
        // the method ends after rebuilding the parameters.
        OperationMapping mapping =
            getExistingOperationMapping(modelBuilder);


        if (mapping != null) {
            
            List<RequestParameter> requestParametersData =
                mapping.getTargetOperation().getRequestParameters();
            if (requestParametersData == null) {
                return;
            }
            List<TypeMapping> typeMappings = new ArrayList<TypeMapping>();
            // One TypeMapping per target request parameter, in the same order; a target with a
            // headers and a body parameter, for example, gets two mappings.
            for (RequestParameter requestParameterData : requestParametersData) {
                TypeMapping typeMapping =
                    new TypeMapping(requestParameterData.getDataType());
                typeMappings.add(typeMapping);
            }
            mapping.setRequestObjectMappings(typeMappings);
            
            // OpaqueSchema records the path taken above: false when a schema element was chosen,
            // true for the base64 body.
            if (requestElementName != null && !"".equals(requestElementName)) {
                mapping.getOperationProperties().setProperty("OpaqueSchema",
                                                             "false");
            } else {
                mapping.getOperationProperties().setProperty("OpaqueSchema",
                                                             "true");
            }
            
        }
        
    }

    public void updateModelWithSchema(String requestElementName) {
        
        
        try {
            CloudOperationNode opNode = getOperationNode();
            // Headers are added first, so the headers parameter precedes the payload parameter in
            // the list.
            configureHeaders(opNode);
            List<CloudDataObjectReference> elementList = (List<CloudDataObjectReference>)adapterPluginContext.getContextObject("cloudDataObjectReferences");
            String selSchemaFileName = (String)adapterPluginContext.getContextObject("RequestSchemaFileNameField");
            CloudDataObjectReference ref = null;
            // For a .zip schema file a qualified-name match is taken and the name test is skipped;
            // any element whose simple name matches is taken too, and because the loop never
            // breaks, the last match wins.
            for(CloudDataObjectReference elem:elementList){
            	//If it is a zip file have unique qualified name. so compare with requestElementName
            	if(selSchemaFileName!=null && selSchemaFileName.endsWith(".zip")
            	        && elem.getQualifiedName().toString().equals(requestElementName)){
            		ref = elem;
            		continue;
            	}
            	//Otherwise match on the element name.
                if (elem.getName().equals(requestElementName))
                    ref = elem;
            }
            // An unmatched name leaves ref null; the dereference below then throws, and the catch
            // turns that into the schema.file.error exception.
            getModel().addDataObjectReference(ref);
            RequestParameterImpl parameter = new RequestParameterImpl();
            parameter.setArray(true);
            // A named element type is replaced by an anonymous copy, so the array parameter
            // carries an anonymous type in both branches.
            if(!ref.getDataObject().isAnonymous()){
            	CloudDataObjectNode newNode = createAnonymousTypeFromReference(ref);
            	parameter.setDataType(newNode);

            }
            else{
            	parameter.setDataType(ref.getDataObject());
            }
            opNode.getRequestParameters().add(parameter);
           
        } catch (Exception e) {
            // Any failure in this method, runtime exceptions included, is rethrown as a single
            // CloudAdapterException with the localized schema.file.error message and the cause
            // attached.
            ErrorDetail err =
                new ErrorDetail(JmsCloudText.getString("schema.file.error"),
                                "", e);
            throw new CloudAdapterException(err);
        }
    }
    
    public void updateModelWithNoSchema() {
        
        CloudOperationNode opNode = getOperationNode();
        
        configureHeaders(opNode);
        
        // Without a schema the payload travels opaquely as the built-in base64 type, and that type
        // is registered in the model alongside the operation.
        CloudDataObjectNode dataObject = BuiltInTypes.getBuiltIn(BuiltInTypes.BASE64B_TYPE);
        getModel().addDataObject(dataObject);
        
        RequestParameterImpl param = new RequestParameterImpl();
        param.setName("body");
        param.setDataType(dataObject);
        opNode.getRequestParameters().add(param);
        
    }
    
    /**
     * Copies a named type into an anonymous node named after the element's qualified name, keeping
     * parent, category, data type and fields, and stores that name under the anonymousTypeElement
     * attribute. A checked CloudApplicationAdapterException becomes a RuntimeException, which
     * updateModelWithSchema's catch converts into its schema error.
     */
    private CloudDataObjectNode createAnonymousTypeFromReference(CloudDataObjectReference ref) {
        CloudDataObjectNode newNode = null;
        try {
            CloudDataObjectNode dataObjectNode = ref.getDataObject();
            newNode =
                    new CloudDataObjectNodeImpl(dataObjectNode.getParent(),ref.getQualifiedName(), dataObjectNode.getObjectCategory(),
                           dataObjectNode.getDataType(), true);
            newNode.getNodeAttributes().put("anonymousTypeElement", ref.getQualifiedName());
            newNode.addFields(dataObjectNode.getFields());
        } catch (CloudApplicationAdapterException exp) {
            throw new RuntimeException(exp);
        }
        return newNode;
    }
    

    /**
     * Builds the whole transformation model on every call and returns its first operation mapping,
     * or null when it has none; modelBuilder must not be null.
     */
    public OperationMapping getExistingOperationMapping(TransformationModelBuilder modelBuilder) {
       
            TransformationModel model = modelBuilder.build();
            if (model.getOperationMappings().size() > 0) {
                return model.getOperationMappings().get(0);
            }

        return null;

    }
    
    /**
     * In re-entrant mode it prunes generated schemas from the context, and when header names are
     * configured it appends a headers request parameter to opNode.
     */
    private void configureHeaders(CloudOperationNode opNode){
        // update schema collection to remove Produce_Message and Consume_Message elements
        // and JMSHeaders element if it exists
        SchemaCollection sc = (SchemaCollection) adapterPluginContext.getContextObject("schemaCollection");
        SchemaCollection sc_updated = new SchemaCollection();
        Object reEdit = getContext().getContextObject("UIReEntrantMode");
        Object isInbound = getContext().getContextObject("UIIsInbound");
        
        // Pruning happens only when UIReEntrantMode is true, and it then requires a
        // schemaCollection in the context.
        if(reEdit != null && (Boolean)reEdit){    
            boolean include = true;
            Iterator<SchemaSchemaElement> schema_itr =
                sc.getAllSchemaElements();
            
            
            // A whole schema is dropped when any direct child is a Produce_Message or
            // Consume_Message element or an InboundJMSHeaders or OutboundJMSHeaders type; a schema
            // holding elements Order and Produce_Message is dropped, while one holding only Order
            // is kept.
            while (schema_itr.hasNext()) {
                // The flag is reset for each schema, so a dropped schema does not cause the ones
                // after it to be dropped.
                include = true;
                SchemaSchemaElement nextSchema =
                    schema_itr.next();
                Iterator childElements =
                    nextSchema.getChildElements();
                while (childElements.hasNext()) {
                    Object obj = childElements.next();
                    if (obj instanceof ElementSchemaElement) {
                        if ("Produce_Message".equals(((ElementSchemaElement)obj).getName())||
                            "Consume_Message".equals(((ElementSchemaElement)obj).getName())) {
                            include = false;
                        }
                    }
                    else if (obj instanceof TypeSchemaElement) {
                        if ("InboundJMSHeaders".equals(((TypeSchemaElement)obj).getName())||
                            "OutboundJMSHeaders".equals(((TypeSchemaElement)obj).getName())) {
                            include = false;
                        }
                    }
                }
                if(include){
                    sc_updated.addSchemaElement(nextSchema);
                }
            }
        }
        
        // In re-entrant mode the context collection is replaced by the pruned one, even when every
        // schema was pruned; otherwise the old collection stays.
        if(reEdit != null && (Boolean)reEdit){
            adapterPluginContext.setContextObject("schemaCollection", sc_updated);
            
        }
        
        List<String> jmsHeaders = (List<String>) adapterPluginContext.getContextObject("JmsHeaders");
        
        // A missing or empty JmsHeaders list adds no headers parameter.
        if( null != jmsHeaders && !jmsHeaders.isEmpty()){
            // create optional cloud data object nodes with String fields corresponding to the jms headers
            
            QName qName = new QName("http://xmlns.oracle.com/cloud/adapter/jms/headers", (isInbound != null && ((Boolean) isInbound).booleanValue()) ? "InboundJMSHeaders" : "OutboundJMSHeaders");
            CloudDataObjectNode cdo = new CloudDataObjectNodeImpl (qName);
            cdo.setDataType(DataType.OBJECT);
            
            QName hdrQName = new QName("http://www.w3.org/2001/XMLSchema", "string");
            // One xsd:string built-in node is shared as the type of every header field.
            CloudDataObjectNodeImpl stdHeader = new CloudDataObjectNodeImpl(null, hdrQName, ObjectCategory.BUILTIN,DataType.STRING);
            
            for (String jmsHeader : jmsHeaders) {
                // Each configured header name becomes one field, so a list of two names yields two
                // string fields.
                FieldImpl field = new FieldImpl(jmsHeader, stdHeader, false, false, false);
                cdo.addField(field);
            }
            
            // create a new headers parameter
            RequestParameterImpl parameter = new RequestParameterImpl();
            parameter.setQualifiedName(cdo.getQualifiedName());
            parameter.setDataType(cdo);
            
            opNode.getRequestParameters().add(parameter);
        }
    }
}
