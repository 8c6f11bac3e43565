/*
 * Prepares the JMS adapter's edit wizard by copying saved endpoint settings into the shared plugin
 * context. On edit it reads the first operation mapping's stored properties, the header names from
 * the first operation's request type, the filtered data object references and the connection
 * properties, and places each under a context key that pages such as the welcome page read back.
 * getEditPages then builds the welcome, configure, headers and summary pages, all handed that same
 * context, so a value one page writes is visible to the others. The wizard title depends only on
 * whether the plugin ID is "mqjms".
 */
package oracle.cloud.common.jms.pages;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import oracle.cloud.common.jms.l10n.JmsCloudText;
import oracle.cloud.common.jms.util.JmsAdapterUtil;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.AbstractCloudAdapterUIBinding;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.Field;
import oracle.tip.tools.ide.adapters.cloud.api.model.RequestParameter;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;

/**
 * Factory class for creating context-specific UI objects such as the pages of the
 * edit wizard.  */
public class JmsUIBinding extends AbstractCloudAdapterUIBinding {

    public JmsUIBinding(CloudAdapterFilter filter, Locale locale, String fileVersion) throws CloudAdapterException {
        super(filter, locale, fileVersion);
    }

    /**initialize the binding  
     * @throws CloudAdapterException */
    @Override
    protected void initializeFromEditContext() throws CloudAdapterException {

        // The builder is taken from the context and built again here, and only the first operation
        // mapping is read, so every stored property below comes from that single mapping.
        TransformationModelBuilder tbuilder = (TransformationModelBuilder)context.getContextObject("_ui_ModelBuilder");
        
        // All the properties are stored in the Operation mapping properties table. 
        OperationMapping omapping = tbuilder.build().getOperationMappings().get(0);
        Properties props = omapping.getOperationProperties();

        // get jms specific properties
        String destinationName = props.getProperty("DestinationName");
        context.setContextObject("DestinationName", destinationName);
        
        String priority = props.getProperty("Priority");
        context.setContextObject("Priority", priority);
        
        // We display TTL to the user in seconds. But the value stored in mapping properties is in mSec.
        String ttl = props.getProperty("TimeToLive");
        // The stored milliseconds are turned into whole seconds by integer division, so "90500"
        // becomes "90" and any remainder is dropped. A null or empty value passes through
        // unchanged, and a non-numeric string throws NumberFormatException.
        context.setContextObject("TimeToLive", null!=ttl && !"".equals(ttl) ? Integer.toString(Integer.parseInt(ttl) /1000) : ttl) ;
        
        String deliveryMode = props.getProperty("DeliveryMode");
        context.setContextObject("DeliveryMode", deliveryMode);
        
        String unitOfOrder = props.getProperty("UnitOfOrder");
        context.setContextObject("UnitOfOrder", unitOfOrder);
        
        String durableSubscriber = props.getProperty("DurableSubscriber");
        // The stored "DurableSubscriber" value is exposed under the context key "Subscriber",
        // which is one of the keys the welcome page clears when the component type changes.
        context.setContextObject("Subscriber", durableSubscriber);
        
        String reqElementName = props.getProperty("RequestElementName");
        // The stored "RequestElementName" is exposed as "elementNameRequest", another key the
        // welcome page resets.
        context.setContextObject("elementNameRequest", reqElementName);
        
        String jmsProvider = props.getProperty("JmsProvider");
        context.setContextObject("JmsProvider", jmsProvider);
        
        String receiverThreads = props.getProperty("ReceiverThreads");
        context.setContextObject("ReceiverThreads", receiverThreads);
        
        String useLocalWorker = props.getProperty("UseLocalWorkManager");
        context.setContextObject("UseLocalWorkManager", useLocalWorker);
        

        // iterate thru the request parameters and get the jms headers from it.
        CloudOperationNode node = context.getCloudApplicationModel().getOperations().get(0);
        // Headers come only from the first request parameter of the first operation. The fields of
        // its data type are scanned for a part named InboundJMSHeaders or OutboundJMSHeaders.
        List<RequestParameter> requestParameters = node.getRequestParameters();
        RequestParameter requestParameter = requestParameters.get(0);
        String partName = null;
        ArrayList<String> headers = null;
        Object[] fields = null;
           try {
            fields = requestParameter.getDataType().getFields().toArray();
            for (int i=0;i< fields.length ; i++ ) {
                final Field field = (Field)fields[i];
                partName = field.getName();
                // The list holds only the names of the header type's direct child fields. If both
                // parts are present, the one met later in iteration overwrites "JmsHeaders". If
                // neither is present, the key is left as it was.
                if(partName.equals("InboundJMSHeaders") || partName.equals("OutboundJMSHeaders")){
                    headers = new ArrayList<String>(0);
                    final Set<Field> headerFields = field.getFieldType().getFields();
                    
                    for(Field headerField: headerFields){
                        headers.add(headerField.getName());
                    }
                    context.setContextObject("JmsHeaders", headers); 
                }
           }
        } catch (CloudApplicationAdapterException ex) {
            // The checked model exception is wrapped so that it leaves through this method's
            // declared CloudAdapterException.
            throw new CloudAdapterException(ex);
        }
           
           
           
        List<CloudDataObjectReference> dataObjectReferences =
                context.getCloudApplicationModel().getDataObjectReferences();
        List<CloudDataObjectReference> elementList =
            new ArrayList<CloudDataObjectReference>();
        
        // References whose names contain the produce or consume message wrappers, or the tracking
        // or insight context markers, are dropped. A null reference list still results in an empty
        // list being stored.
        if (null != dataObjectReferences) {
            for (CloudDataObjectReference ref : dataObjectReferences) {
                if (!ref.getName().contains("Consume_Message") && !ref.getName().contains("Produce_Message") && !(ref.getName().contains("ics_tracking_context")) && !(ref.getName().contains("ics_insight_context"))) {
                    elementList.add(ref);
                }
            }
        }
        context.setContextObject("cloudDataObjectReferences", elementList);
        
        
        
        
        

        // Connection property values are cast to String, so these entries are expected to be
        // stored as strings.
        Properties connectionProps =(Properties) context.getContextObject("connectionProperties");

        String connFactoryJndi = (String)connectionProps.get("ConnectionFactoryLocation");
        context.setContextObject("ConnectionFactoryJNDI", connFactoryJndi);

        String factoryProperties = (String)connectionProps.get("FactoryProperties");
        context.setContextObject("FactoryProperties", factoryProperties);
        
        String icsFactoryProperties = (String)connectionProps.get("IcsFactoryProperties");
        context.setContextObject("IcsFactoryProperties", icsFactoryProperties);
        
        String isTopic = (String)connectionProps.get("IsTopic");
        // Only the exact, case-sensitive string "true" selects "Topic". A null value, "TRUE" or
        // anything else yields "Queue".
        context.setContextObject("JmsComponent", ("true".equals(isTopic)? "Topic" : "Queue"));

        String ackMode = (String)connectionProps.get("AcknowledgeMode");
        context.setContextObject("JmsAckMode", ackMode);

        String messageSelector = props.getProperty("MessageSelector");
        context.setContextObject("MessageSelector", messageSelector);

        String payloadType = props.getProperty("PayloadType");
        context.setContextObject("MessageType", payloadType);
      
        //Initialize factory prop var field with schema File Name from connection properties
        Map<String, String> properties = JmsAdapterUtil.parseFactoryProperties(icsFactoryProperties);
        // The schema file name is set only when the parsed map has a non-empty
        // "RequestSchemaFileName". Otherwise any earlier value under "RequestSchemaFileNameField"
        // is kept.
        if(null != properties){            
                String schemaFileName = properties.get("RequestSchemaFileName");
                if(null != schemaFileName && !"".equals(schemaFileName)){
                    context.setContextObject("RequestSchemaFileNameField", schemaFileName);
                }            
            }
        
        }
    

    @Override
    public AdapterPluginContext getAdapterConfiguration() {
        // Returns the same context instance that initializeFromEditContext filled and that every
        // page receives.
        return context;
    }

    @Override
    public LinkedHashMap<String, ICloudAdapterPage> getEditPages(Object editContext) {
        // LinkedHashMap keeps insertion order, so the pages iterate as welcome, configure, headers
        // and then summary. Each page shares this binding's context.
        LinkedHashMap<String, ICloudAdapterPage> editPages = new LinkedHashMap<String, ICloudAdapterPage>();
        
            editPages.put("JmsWelcomePageId", new JmsWelcomePage(context));
            editPages.put("JmsConfigurePageId", new JmsConfigPage(context));
            editPages.put("JmsHeadersPageId", new JmsHeadersPage(context));
            editPages.put("JmsSummaryPageId", new JmsSummaryPage(context));
        
        return editPages;
    }
    
    @Override
    public String getWizardTitle() {
        // The plugin ID is compared case-insensitively. Any ID other than "mqjms" gets the generic
        // wizard title.
        if(context.getPluginID().equalsIgnoreCase("mqjms")) {
        	return JmsCloudText.getString(CloudAdapterUtils.getLocale(context), "mqjms.wizard.title.text");
       }
        else {
           return JmsCloudText.getString(CloudAdapterUtils.getLocale(context), "wizard.title.text");
       }
    }
  
}
