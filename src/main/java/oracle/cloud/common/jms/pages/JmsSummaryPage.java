/*
 * Builds the read-only summary page of the JMS adapter wizard from values already stored in the
 * plugin context. getPageEditFields puts a next-steps instruction block and a separator first,
 * then adds one read-only text area for each configured value that is present and not blank. The
 * "UIIsInbound" context flag picks which values appear: delivery settings for outbound, and
 * subscriber and message selector for inbound. Help ID, title and welcome text vary by plugin ID
 * ("jms" or "mqjms"); the page name does not.
 */
package oracle.cloud.common.jms.pages;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;

import oracle.cloud.common.jms.l10n.JmsCloudText;
import oracle.cloud.common.jms.util.JmsAdapterUtil;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.impl.CloudAdapterSummaryPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.ISeparatorObject;
import oracle.tip.tools.presentation.uiobjects.sdk.InstructionsObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextAreaObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;

/**
 * Extends the generic summary page and keeps its own reference to the context, because every
 * getter below reads plugin ID, locale or stored values from it.
 */
public class JmsSummaryPage extends CloudAdapterSummaryPage {

    /**
     * Set once in the constructor; the same object is also passed to the superclass.
     */
    protected AdapterPluginContext adapterPluginContext;
    /**
     * Constructor.
     * @param adapterPluginContext the plugin context. 
     */
    public JmsSummaryPage(AdapterPluginContext adapterPluginContext) {
        super(adapterPluginContext);
        this.adapterPluginContext = adapterPluginContext;
    }

    /**
     * @return a help ID for this page
     */
    public String getHelpId() {
    	// Plugin IDs are compared ignoring case, so "JMS" and "jms" get the same help ID; any
    	// other plugin ID gets the empty string.
    	if(adapterPluginContext.getPluginID().equalsIgnoreCase("jms"))
    		return "ICSJM-GUID-B4590C36-078F-41A9-A670-345D21197835";
    	if(adapterPluginContext.getPluginID().equalsIgnoreCase("mqjms"))
    		return "ICSMQS-GUID-B4590C36-078F-41A9-A670-345D21197835";
    	return "";
    }

    /**
     * Get the page fields
     * @return LinkedList<EditField> Linked list of edit fields.
     */
    public LinkedList<EditField> getPageEditFields() throws CloudAdapterException {
        LinkedList<EditField> fields = new LinkedList<EditField>();
        // Used twice as an argument of the InstructionsObject built below.
        String refName = adapterPluginContext.getReferenceBindingName();
        // Precondition: this context object must be present, since getApplicationType() is called
        // on it without a null check.
        CloudAdapterFilter filter = (CloudAdapterFilter)adapterPluginContext.getContextObject("UICloudAdapterFilter");
        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
        // When the flag was never stored, the page is treated as outbound (false), which selects
        // the outbound branch further down.
        boolean inbound = adapterPluginContext.getContextObject("UIIsInbound") != null?(Boolean)adapterPluginContext.getContextObject("UIIsInbound"):false;
        
        //Create Edit field for Next Steps
        String iconUrl = null;
        // iconUrl stays null when the application type has no icon set, and the instructions block
        // is built with a null icon.
        if(filter.getApplicationType().getIconSet() != null){
            iconUrl = filter.getApplicationType().getIconSet().getSmall().getIconURL();
        }
        
        String destinationName = (String)adapterPluginContext.getContextObject("DestinationName");
        // Read here as destType and read again below as jmsComponent; both come from the same
        // "JmsComponent" context key.
        String destType = (String)adapterPluginContext.getContextObject("JmsComponent");
        JmsAdapterUtil.getDestination(adapterPluginContext,destinationName,destType);
        
        // The three localized lines are shown in insertion order inside the instructions box.
        LinkedList<String> instructions = new LinkedList<String>();
        instructions.add(JmsCloudText.getString(locale,"jms.summary.nextsteps.cont.line1"));
        instructions.add(JmsCloudText.getString(locale,"jms.summary.nextsteps.cont.line2"));
        instructions.add(JmsCloudText.getString(locale,"jms.summary.nextsteps.cont.line3"));
        InstructionsObject instObj =  new InstructionsObject(iconUrl, refName, refName, JmsCloudText.getString(locale,"jms.summary.nextsteps.label"), JmsCloudText.getString(locale,"jms.summary.nextsteps.desc"), JmsCloudText.getString(locale,"jms.summary.nextsteps.box.heading"),instructions);
		// The field has no label, only a description, and uses the one-row layout so the
		// instructions block spans the page.
		fields.add(UIFactory.createEditField("JMSNextStep", null,  JmsCloudText.getString(locale,"jms.summary.nextsteps.head.desc"), false, false, instObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, null, -1 , null));
       
	// The separator goes between the next-steps block and the list of configured values.
	ISeparatorObject separatorObject = UIFactory.createSeparatorObject();		    
        String label;
    	String desc;
		//create Editfield for separator
		fields.add(UIFactory.createEditField("saperator", null, null, separatorObject));
	
		// Label and tooltip come from the same resource key, as they do for most of the fields
		// below.
		label = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "endpoint.desc.label");
		desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "endpoint.desc.label");
		// Unlike the other values, the field ID ("descriptionName") differs from the context key
		// it reads.
		String description = (String) adapterPluginContext.getContextObject("cloudAdapterDescriptionArtifact");
			// Every block uses this test: null, empty or whitespace-only values are skipped, so "
			// " trims to "" and adds no field.
			if (description != null && !"".equals(description.trim())) {
		    TextAreaObject descArea = UIFactory.createTextArea(description, 59, 1, true);
		    fields.add(UIFactory.createEditField("descriptionName", label, desc, descArea));
		}		

        label = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "destination.label");  
        desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "destination.tip"); 
        // Reuses the destination name already read for the instructions step instead of reading
        // the context again.
        if(destinationName != null && !"".equals(destinationName.trim())){
        	TextAreaObject destinationArea = UIFactory.createTextArea(destinationName,59, 1, true);
            fields.add(UIFactory.createEditField("DestinationName", label, desc, destinationArea));
        }
        
        label = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "conn.factory.label");  
        desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "conn.factory.tip");
        // Each value is cast to String, so whatever is stored under these keys must be a String or
        // null, otherwise the cast throws ClassCastException.
        String connectionFactory = (String)adapterPluginContext.getContextObject("ConnectionFactoryJNDI");
        if(connectionFactory != null && !"".equals(connectionFactory.trim())){
        	TextAreaObject connectionFactoryArea = UIFactory.createTextArea(connectionFactory,59, 1, true);
            fields.add(UIFactory.createEditField("ConnectionFactoryJNDI", label, desc, connectionFactoryArea));
        }
        
        label = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "provider.label");  
        desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "provider.label");
        
        String jmsProvider = (String)adapterPluginContext.getContextObject("JmsProvider");
        if(jmsProvider != null && !"".equals(jmsProvider.trim())){
        	TextAreaObject jmsProviderArea = UIFactory.createTextArea(jmsProvider,59, 1, true);
            fields.add(UIFactory.createEditField("JmsProvider", label, desc, jmsProviderArea));
        }
        
        label = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "component.label");
        desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "component.label");
        
        // Field IDs equal the context keys, so every summary field can be matched to the key it
        // shows.
        String jmsComponent = (String)adapterPluginContext.getContextObject("JmsComponent");
        if(jmsComponent != null && !"".equals(jmsComponent.trim())){
        	TextAreaObject jmsComponentArea = UIFactory.createTextArea(jmsComponent,59, 1, true);
            fields.add(UIFactory.createEditField("JmsComponent", label, desc, jmsComponentArea));
        }
        
        
        label = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "msg.label");
        desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "msg.label");
        String messageType = (String)adapterPluginContext.getContextObject("MessageType");
        if(messageType != null && !"".equals(messageType.trim())){
        	TextAreaObject messageTypeArea = UIFactory.createTextArea(messageType,59, 1, true);
            fields.add(UIFactory.createEditField("MessageType", label, desc, messageTypeArea));
        }


        
        // Outbound pages show TimeToLive, Priority, UnitOfOrder and DeliveryMode; inbound pages
        // show Subscriber and MessageSelector instead, never both sets.
        if(!inbound){
			
			label = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "time.to.live.label");
			desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "time.to.live.label");
			String ttl = (String) adapterPluginContext.getContextObject("TimeToLive");
			if (ttl != null && !"".equals(ttl.trim())) {
			    TextAreaObject ttlArea = UIFactory.createTextArea(ttl, 59, 1, true);
			    fields.add(UIFactory.createEditField("TimeToLive", label, desc, ttlArea));
			}


			label = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "priority.label");
			desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "priority.label");
			String priority = (String) adapterPluginContext.getContextObject("Priority");
			if (priority != null && !"".equals(priority.trim())) {
			    TextAreaObject priorityArea = UIFactory.createTextArea(priority, 59, 1, true);
			    fields.add(UIFactory.createEditField("Priority", label, desc, priorityArea));
			}
			
			label = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "uuo.label");
			desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "uuo.label");
			String unitOfOrder = (String) adapterPluginContext.getContextObject("UnitOfOrder");
			if (unitOfOrder != null && !"".equals(unitOfOrder.trim())) {
			    TextAreaObject uooArea = UIFactory.createTextArea(unitOfOrder, 59, 1, true);
			    fields.add(UIFactory.createEditField("UnitOfOrder", label, desc, uooArea));
			}
		
			
			label = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "delivery.mode.label");
			desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "delivery.mode.label");
			String deliveryMode = (String) adapterPluginContext.getContextObject("DeliveryMode");
			if (deliveryMode != null && !"".equals(deliveryMode.trim())) {
			    TextAreaObject deliveryModeArea = UIFactory.createTextArea(deliveryMode, 59, 1, true);
			    fields.add(UIFactory.createEditField("DeliveryMode", label, desc, deliveryModeArea));
			}
        }else{
   			// Inbound branch: only the receiving-side settings are listed.
   			label = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "subs.label");
			desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "subs.label");
			String durableSubscriber = (String) adapterPluginContext.getContextObject("Subscriber");
			if (durableSubscriber != null && !"".equals(durableSubscriber.trim())) {
			    TextAreaObject dsArea = UIFactory.createTextArea(durableSubscriber, 59, 1, true);
			    fields.add(UIFactory.createEditField("Subscriber", label, desc, dsArea));
			}
			
			label = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "msl.label");
			desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "msl.label");
			// This is the key that JmsMessageSelectorPage.updateBackEndModel writes the chosen
			// selector to.
			String msgSelector = (String) adapterPluginContext.getContextObject("MessageSelector");
			if (msgSelector != null && !"".equals(msgSelector.trim())) {
			    TextAreaObject msArea = UIFactory.createTextArea(msgSelector, 59, 1, true);
			    fields.add(UIFactory.createEditField("MessageSelector", label, desc, msArea));
			}
        }

        label = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "headers.label"); 
        desc = JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), "headers.label");
        // The raw list may hold any objects; each one is appended through
        // StringBuffer.append(Object), that is, its string form.
        ArrayList headerList = (ArrayList)adapterPluginContext.getContextObject("JmsHeaders");
		// Unlike the string fields, the list is shown whenever it is non-null, so an empty list
		// still adds a field holding an empty string.
		if(headerList!=null){
			StringBuffer selectedHeaders = new StringBuffer();
			// Joins elements with commas and no spaces, leaving out the separator after the last
			// one: a list of "JMSType" and "JMSPriority" becomes "JMSType,JMSPriority".
			for (int i = 0; i < headerList.size(); i++) {
				selectedHeaders.append(headerList.get(i));
				if(i != headerList.size() -1)
				selectedHeaders.append(",");
			}
			TextAreaObject headerArea = UIFactory.createTextArea(selectedHeaders.toString(),59,1,true);
			fields.add(UIFactory.createEditField("JmsHeaders",label,desc,headerArea));
		}
        
        // Fields are returned in the order they were added, which is the order they are shown.
        return fields;
    }

    /**
     * Get the page name
     * @return String.
     */
    public String getPageName() {
        // The same page name key is used for every plugin ID.
        return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),"summary.page.name");
    }

    /**
     * Get the page title
     * @return String page title.
     */
    public String getPageTitle() {
    	// Only "mqjms" (in any case) gets its own title; "jms" and any other ID fall through to
    	// the shared title key.
    	if(adapterPluginContext.getPluginID().equalsIgnoreCase("mqjms"))
    		return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),"mqjms.summary.page.title");
    	
        return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),"summary.page.title");
    }

    /**
     * Get the page welcome text
     * @return String welcome text.
     */
    public String getWelcomeText() {
    	// Same plugin-ID switch as getPageTitle, choosing between the "mqjms" and the shared
    	// welcome text.
    	if(adapterPluginContext.getPluginID().equalsIgnoreCase("mqjms"))
    		return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),"mqjms.summary.page.txt");
    	
    	return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),"summary.page.txt");
    }
}
