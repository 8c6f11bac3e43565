/*
 * Builds, refreshes, validates and saves the fields of an adapter wizard's JMS configuration page,
 * using the plugin context's named context objects as both the saved state and the source of
 * defaults. populateFields lays out the first field list from saved values: destination,
 * connection factory (jms plugin only), message type, then either producer settings or subscriber
 * and message-selector fields, then optional schema fields. getUpdatedEditPages reacts to one
 * changed field by adding, replacing or removing dependent fields, and can hand control to the
 * message selector child page. validatePage checks values on save and updateBackEndModel writes
 * each field back into the context under the key it was read from.
 */
package oracle.cloud.common.jms.pages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cloud.common.jms.l10n.JmsCloudText;
import oracle.cloud.common.jms.util.JmsAdapterUtil;
import oracle.cloud.common.jms.util.JmsUIConstants;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.common.jms.destbrowser.JMSDestCloudObject;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.CloudMetadataBrowser;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudOperationNode;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.ErrorDetail;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.ide.adapters.cloud.impl.generation.wsdl.SchemaUtil;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.FileBrowserObject;
import oracle.tip.tools.presentation.uiobjects.sdk.ILinkObject;
import oracle.tip.tools.presentation.uiobjects.sdk.ISelectItem;
import oracle.tip.tools.presentation.uiobjects.sdk.SelectObject;
import oracle.tip.tools.presentation.uiobjects.sdk.TextBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * Configuration Page of adapter
 */
public class JmsConfigPage implements ICloudAdapterPage{


    /**
     * Static, so every construction overwrites it and all instances share the last service looked
     * up.
     */
    protected static LoggerService logger ;

    /**
     * Supplies the locale, the plugin ID that picks jms or mqjms behaviour, and the context
     * objects read as defaults here and written back in updateBackEndModel.
     */
    protected AdapterPluginContext adapterPluginContext;

    //Row counter passed along when the separator field is created or replaced.
    private short rowIdentifier=0;

    /**
     * Instantiates a new JMS config page.
     * 
     * @param adapterPluginContext the plugin context
     */
    public JmsConfigPage(AdapterPluginContext adapterPluginContext) {
        this.adapterPluginContext = adapterPluginContext;
        JmsConfigPage.logger = (LoggerService) adapterPluginContext.getServiceRegistry().getService(LoggerService.class);
        CloudMetadataBrowser browser = CloudAdapterUtils.getMetadataBrowser(adapterPluginContext);
        CloudOperationNode cloudOperation = null;
        // Cast and unboxed directly, so UIIsInbound must be set before this page is built; a null
        // value throws NullPointerException here, unlike populateFields, which treats null as
        // outbound.
        boolean isInbound = (Boolean)adapterPluginContext.getContextObject("UIIsInbound");
        if (!isInbound)
            cloudOperation = browser.getOperation("Produce_Message");
        else
            cloudOperation = browser.getOperation("Consume_Message");
        // Registers exactly one operation on the application model: the consume operation for
        // inbound use, the produce operation otherwise.
        adapterPluginContext.getCloudApplicationModel().addOperation(cloudOperation);
    }

    /*
     * (non-Javadoc)
     * returns the help Id of adapter
     */
    public String getHelpId() {
            // Plugin IDs are compared case-insensitively; any plugin other than jms or mqjms gets
            // an empty help ID.
            if (adapterPluginContext.getPluginID().equalsIgnoreCase("jms")){
                return "ICSJM-GUID-906A23E1-7D35-48B8-A0B9-029A4A425569";
            }
            else if (adapterPluginContext.getPluginID().equalsIgnoreCase("mqjms")){
                return "ICSMQS-GUID-94F4FFBD-D298-4340-B00E-C42712366DDA";
            }
            else return "";
    }

    /*
     * (non-Javadoc)
     * Gets the page id
     *
     * @return the page id
     */
    public String getPageId() {
        return "JmsConfigurePageId";
    }

    /*
     * (non-Javadoc)
     *
     * @see oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage#getPageName()
     */
    public String getPageName() {
        return JmsCloudText.getString(CloudAdapterUtils.getLocale(
                        adapterPluginContext),
                        "config.page.name");
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage#getPageTitle()
     */
    public String getPageTitle(){
        // Only the mqjms plugin gets its own title key; every other plugin ID falls back to the
        // generic config title.
        if (adapterPluginContext.getPluginID().equalsIgnoreCase("mqjms")){
            return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),"mqjms.config.page.title");
        }
        else return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),"config.page.title");
    }
    /*
     * (non-Javadoc)
     *
     *
     * @see
     * oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage#getWelcomeText()
     */
    public String getWelcomeText() {
        return JmsCloudText.getString(CloudAdapterUtils.getLocale(
                        adapterPluginContext),
                        "config.page.txt");
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage#getPageEditFields()
     */
    public LinkedList<EditField> getPageEditFields() throws CloudAdapterException {
        LinkedList<EditField> currentPageFields = new LinkedList<EditField>();
        // JmsComponent selects which kind of destination names are listed; the resulting names
        // become the DestinationName choices in populateFields.
        String component = (String)adapterPluginContext.getContextObject("JmsComponent");
        return populateFields(JmsAdapterUtil.getDestinationNames(adapterPluginContext, component), currentPageFields);
    }

    /**
     * Update connection factory.
     *
     * @param pageFields the page fields
     * @param destName The name of the destination queue selected by
     * the user.
     */
    private void updateConnectionFactory(LinkedList<EditField> pageFields, String destName){

        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);

        String label = JmsCloudText.getString(locale, "conn.factory.label");
        String tip = JmsCloudText.getString(locale, "conn.factory.tip");
        String help = JmsCloudText.getString(locale, "conn.factory.help");

        List<JMSDestCloudObject> connectionFactories = null;

        // With no destination chosen yet the factory list stays empty, so the dropdown offers only
        // the default entry.
        if (null != destName && !"".equals(destName)){
            connectionFactories = JmsAdapterUtil.filterJMSConnectionFactories(adapterPluginContext, destName);
        }
        else{
            connectionFactories = new ArrayList<JMSDestCloudObject>(0);

        }
        List<String> list = new ArrayList<String>();
        // "Use Default" is always entry 0, so it is the fallback selection below, and
        // updateBackEndModel maps it to a per-plugin factory name on save.
        list.add("Use Default");
        //add discovered cf to the dropdown list.
        if (null != connectionFactories){
            for (JMSDestCloudObject jmsDestCloudObject : connectionFactories) {
                list.add(jmsDestCloudObject.getJndiName());
            }
        }
        String[] cfFields = list.toArray(new String[list.size()]);

        String value = (String) adapterPluginContext.getContextObject("ConnectionFactoryJNDI");
        // The saved factory is reselected unless it is null, empty or the jms plugin's built-in
        // default name written by updateBackEndModel; in those cases "Use Default" is shown, so a
        // saved default reloads as "Use Default" rather than as a raw name missing from the list.
        value =(value!=null && !"".equals(value) && !"weblogic.jms.ConnectionFactory".equals(value))?value:cfFields[0];

        // Labels and values are the same strings, so the selected value is the JNDI name itself.
        UIObject jndiRuntimeUIObj = UIFactory.createSelectObject(cfFields, cfFields, value, 0, Boolean.FALSE.booleanValue());
        // Replaces an existing ConnectionFactoryJNDI field in place, keeping its position after
        // DestinationName, or appends it on first build.
        createOrUpdateField(pageFields, "ConnectionFactoryJNDI", label,
                tip, false, false, jndiRuntimeUIObj,
                EditField.LabelFieldLayout.ONE_ROW_LAYOUT, help,EditField.LabelFieldAlignment.LEFT_LEFT);
    }

    /**
     * Creates the message selector.
     *
     * @param pageFields the page fields
     */
    protected void createMsgSelector(LinkedList<EditField> pageFields){

        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);

        UIObject separatorObject =
            UIFactory.createSeparatorObject();
        String separatorName = "separator1";
        // The pre-increment gives the first separator row 1, and each further call hands the
        // helper a higher row number.
        JmsAdapterUtil.createOrReplaceField(pageFields, separatorName, "", "",
                                            false, separatorObject, null,
                                            EditField.LabelFieldLayout.ONE_ROW_LAYOUT, (++this.rowIdentifier));

        String value = (String)adapterPluginContext.getContextObject("MessageSelector");
        // A missing selector becomes an empty string so the text box never starts from null.
        value = (value!=null)?value:"";
        String blurTxt = JmsCloudText.getString(locale, "msl.blur.txt");
        String label = JmsCloudText.getString(locale, "msl.label");
        String tip = JmsCloudText.getString(locale, "msl.tip");
        String help = JmsCloudText.getString(locale, "msl.help");

        TextBoxObject msgSelectorBox = UIFactory.createTextBox(value, 30, blurTxt);
        EditField msgSelectorEditField =
            UIFactory.createEditField("MessageSelector", label, tip, false,
                                      false, msgSelectorBox,
                                      EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                                      help, 3,
                                      EditField.LabelFieldAlignment.LEFT_LEFT);
        // This link field has no label; clicking it reaches getUpdatedEditPages as
        // "MessageSelectorLink", which opens the child selector page.
        EditField msgSelectorLinkField =
            UIFactory.createEditField("MessageSelectorLink", null,
                    null, false,
                    false,
                    ILinkObject.Factory.createLinkObject(JmsCloudText.getString(locale, "message.selector.options.label"), null, ILinkObject.LinkPosition.LEFT),
                    EditField.LabelFieldLayout.ONE_ROW_LAYOUT,
                    help, 3,
                    EditField.LabelFieldAlignment.LEFT_LEFT);
        // Both fields are appended with a plain add, so they follow whatever was already in the
        // list, behind the subscriber fields on an inbound page.
        pageFields.add(msgSelectorEditField);
        pageFields.add(msgSelectorLinkField);
    }
    
    /**
     * Used to sort the edit fields by name.
     * 
     * @param unsortedObjects list of objects to be sorted.
     * @return the same list, sorted
     */
    private LinkedList<EditField> sortEditFields(LinkedList<EditField> unsortedObjects){
  
        // Sorts the given list in place with a case-insensitive name order and returns that same
        // list instance.
        Collections.sort(unsortedObjects, new EditFieldComparer());
        return unsortedObjects;
    }
    
    /**
     * This comparer class compares fields by their names,
     * ignoring case.
     *
     */
    public class EditFieldComparer implements Comparator<EditField> {
 
        /* (non-Javadoc)
         * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
         */
        @Override
        public int compare(EditField node1, EditField node2) {
            String name1 = node1.getName();
            String name2 = node2.getName();
            // Case-insensitive, so "MessageType" sorts before "priority"; a field with a null name
            // makes this throw NullPointerException.
            return name1.compareToIgnoreCase(name2);

        }
    }
    
    /**
     * Creates the subscriber selection.
     *
     * @param pageFields the page fields
     * @param destName the dest name
     * @param destType the dest type
     */
    protected void createSubscriberSelection(LinkedList<EditField> pageFields, String destName, String destType){
        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
        // Only the destination type at JMS_COMPONENTS[1] with a non-empty name gets subscriber
        // fields; for any other type the list is left untouched, including subscriber fields added
        // earlier.
        if (JmsUIConstants.JMS_COMPONENTS[1].equals(destType) && null != destName && !"".equals(destName)){
            JMSDestCloudObject destObj = JmsAdapterUtil.getDestination(adapterPluginContext, destName, destType);
            if (null != destObj){
                String value = (String) adapterPluginContext.getContextObject("Subscriber");
                String label = JmsCloudText.getString(locale, "subs.label");
                String tip = JmsCloudText.getString(locale, "subs.tip");
                String help = JmsCloudText.getString(locale, "subs.help");
                // The choice opens on CHOICE[0] when a subscriber name is already saved and on
                // CHOICE[1] otherwise, matching how updateBackEndModel keeps a name only under
                // CHOICE[0].
                UIObject subsChoiceUIObj = UIFactory.createSelectObject(JmsUIConstants.CHOICE, JmsUIConstants.CHOICE,
                        (value != null && !"".equals(value) ) ? JmsUIConstants.CHOICE[0]:JmsUIConstants.CHOICE[1], 2, Boolean.TRUE.booleanValue());

                // Anchored after MessageType, so that field must already be in the list;
                // populateFields builds it before calling here.
                JmsAdapterUtil.insertOrUpdateFieldAfterAnotherField(pageFields, "MessageType",
                        "SubscriberChoice", label, tip,
                        false,
                        subsChoiceUIObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, help, -1);

                value = (String) adapterPluginContext.getContextObject("Subscriber");

                // The name box is added only when a saved subscriber exists; otherwise it appears
                // later when the user switches the choice to CHOICE[0].
                if (null != value && !"".equals(value)){

                    createSubscriber(pageFields);
                }
            }
            else{

                // An unknown destination drops both subscriber fields so no stale subscription
                // survives a destination change.
                JmsAdapterUtil.removeField(pageFields, "SubscriberChoice");
                JmsAdapterUtil.removeField(pageFields, "Subscriber");
            }

        }

    }
    
    /**
     * Creates the subscriber.
     * 
     * @param pageFields the page fields
     */
    protected void createSubscriber(LinkedList<EditField> pageFields){

        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);

        String value = (String) adapterPluginContext.getContextObject("Subscriber");
        // With no saved name a generated consumer name is offered, so switching to CHOICE[0]
        // always shows a non-empty subscription name.
        value = (null!=value && !"".equals(value)) ? value : JmsAdapterUtil.generateUniqueConsumer() ;
        String blurTxt = JmsCloudText.getString(locale, "subs.blur.txt");

        TextBoxObject elementUIObj = UIFactory.createTextBox(value, 60, blurTxt);
        // Placed after SubscriberChoice and marked required; the label and tip are literal text
        // rather than localized keys.
        JmsAdapterUtil.insertOrUpdateFieldAfterAnotherField(pageFields, "SubscriberChoice",
                "Subscriber", "Subscription Name", "Subscription Name", true,
                elementUIObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, -1);

    }
    

    /* (non-Javadoc)
     * @see oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage#getChildrenEditPages()
     */
    public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages(){
        LinkedHashMap<String,ICloudAdapterPage> childPagesMap = new LinkedHashMap<String,ICloudAdapterPage>();
        // The key must match the child page ID set in getUpdatedEditPages for the
        // MessageSelectorLink event, or navigation has no page to open.
        childPagesMap.put("JmsMessageSelectorPageId", new JmsMessageSelectorPage(adapterPluginContext));
        return childPagesMap;
    }

    /*
     * (non-Javadoc)
     * Occurs at changed events
     * @see
     * oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage#getUpdatedEditPages
     * (java.util.LinkedHashMap, java.util.LinkedList, java.lang.String)
     */
    public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields, String fieldName) throws CloudAdapterException{
        List<UIError> errorList = new ArrayList<UIError>();
        EditField[] editFields = currentPageFields.toArray(new EditField[currentPageFields.size()]);
        CloudAdapterPageState pageState = new CloudAdapterPageState(false, wizardPages, currentPageFields);
        // Used only by the refreshFromChild branch to reach the live MessageSelector text box.
        Map<String, UIObject> objectMap = EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
        // Reads the current value of the field that fired the event; each branch below interprets
        // it for its own field.
        String newValue= UIFactory.getStringValue(EditField.getObjectMap(editFields),fieldName);

        if (fieldName.equals("DestinationName")) {
            // Only the jms plugin, compared case-insensitively, refreshes its factory list from
            // the new destination; mqjms pages have no factory field.
            if(adapterPluginContext.getPluginID().equalsIgnoreCase("JMS")){
                updateConnectionFactory(currentPageFields, newValue);
            }
            String component = (String) adapterPluginContext.getContextObject("JmsComponent");
            Object isInbound = adapterPluginContext.getContextObject("UIIsInbound") ;
            // Null-safe inbound check; only inbound pages rebuild subscriber fields for the new
            // destination.
            if (isInbound != null && (Boolean)isInbound) {
                createSubscriberSelection(currentPageFields, newValue, component);
            }
        }else if (fieldName.equals("ReqContentInput")){
            // A newly chosen schema file is parsed and its file name and element dropdown are
            // inserted after the file browser.
            configureElementField(currentPageFields, "Schema", errorList);
        }
        else if (fieldName.equals("SubscriberChoice")){

            // CHOICE[0] adds or refreshes the subscription name box; any other value, including
            // null, removes it.
            if (null != newValue && JmsUIConstants.CHOICE[0].equals(newValue)){
                createSubscriber(currentPageFields);
            }
            else{
                JmsAdapterUtil.removeField(currentPageFields, "Subscriber");
            }

        }else if(fieldName.equals("MessageType")) {
            // BYTESMESSAGE removes every schema-related field so no schema is configured; newValue
            // is dereferenced here, so it must not be null.
            if (newValue.equalsIgnoreCase("BYTESMESSAGE")) {
                JmsAdapterUtil.removeField(currentPageFields, "SchemaCaption");
                JmsAdapterUtil.removeField(currentPageFields, "SchemaText");
                JmsAdapterUtil.removeField(currentPageFields, "ReqContentInput");
                JmsAdapterUtil.removeField(currentPageFields, "RequestSchemaFileNameField");               
                JmsAdapterUtil.removeField(currentPageFields, "elementNameRequest");
            } else {
                // Any other message type rebuilds the schema choice from the saved element name
                // and, when one is saved, restores the file browser and element fields in that
                // order, since each is inserted after the previous one.
                String value = (String) adapterPluginContext.getContextObject("elementNameRequest");
                configureSchemaField(currentPageFields, value);
                if (value != null && !value.equals("")) {
                    configureFileBrowserField(currentPageFields);
                    configureElementViewField(currentPageFields, value); 
                }

            }                       
        }else if(fieldName.equals("SchemaCaption")) {
            // CHOICE[0] shows the schema file browser; any other choice strips the browser, its
            // text and the parsed file and element fields.
            if (null != newValue && JmsUIConstants.CHOICE[0].equals(newValue) ) {
                configureFileBrowserField(currentPageFields);
            } else {
                JmsAdapterUtil.removeField(currentPageFields, "SchemaText");
                JmsAdapterUtil.removeField(currentPageFields, "ReqContentInput");
                JmsAdapterUtil.removeField(currentPageFields, "RequestSchemaFileNameField");               
                JmsAdapterUtil.removeField(currentPageFields, "elementNameRequest");
            }
        }
        else if (fieldName.equals("MessageSelectorLink")){
            // Hands control to the child page registered in getChildrenEditPages under this ID.
            pageState.setChildPageId("JmsMessageSelectorPageId");
            pageState.setNavigateToChildPage(true);

        }else if(fieldName.equals("refreshFromChild")){
            // On return from the child page its saved selector is copied into the visible text box
            // so the page shows the newly chosen value.
            String value = (String) adapterPluginContext.getContextObject("MessageSelector");
            TextBoxObject msgSelectorBox = (TextBoxObject)objectMap.get("MessageSelector");
            msgSelectorBox.setValue(value);
        }

        // Errors collected during the event are copied into an array and attached to the page
        // state; with none, no errors are set.
        if (errorList.size() > 0){
            UIError[] errorArray = new UIError[errorList.size()];
            int count = 0;
            for (UIError error : errorList) {
                errorArray[count++] = error;
            }
            pageState.setUiErrors(errorArray);
        }
        return pageState;
    }

    /*
     * (non-Javadoc)
     * Used while saving
     * @see
     * oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage#updateBackEndModel
     * (java.util.LinkedHashMap, java.util.LinkedList)
     */
    public CloudAdapterPageState updateBackEndModel(
                    LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                    LinkedList<EditField> currentPageFields)
                    throws CloudAdapterException {
        Map<String, UIObject> map =
            EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
        String value;

        value = UIFactory.getStringValue(map, "DestinationName");
        // For mqjms the name is left-justified and space-padded to 48 characters, so "Q1" is
        // stored followed by 46 spaces; other plugins store the value unchanged.
        if (adapterPluginContext.getPluginID().equalsIgnoreCase("mqjms"))
        adapterPluginContext.setContextObject("DestinationName", String.format("%1$-48s",value));
        else adapterPluginContext.setContextObject("DestinationName", value);
        value = UIFactory.getStringValue(map, "Priority");
        adapterPluginContext.setContextObject("Priority", value);
        value = UIFactory.getStringValue(map, "TimeToLive");
        adapterPluginContext.setContextObject("TimeToLive", value);
        value = UIFactory.getStringValue(map, "ConnectionFactoryJNDI");
        // A blank or "Use Default" factory is replaced by a built-in factory class chosen by
        // plugin ID and by JmsComponent being Queue or Topic; for any other combination the value
        // is stored as read, possibly "Use Default". JmsComponent must be non-null here.
        if (null == value || "".equals(value) || "Use Default".equals(value)){
            String component = (String) adapterPluginContext.getContextObject("JmsComponent");
            if (component.equalsIgnoreCase("Queue")){
                if (adapterPluginContext.getPluginID().equalsIgnoreCase("mqjms"))
                    value = "com.ibm.mq.jms.MQQueueConnectionFactory";
                if (adapterPluginContext.getPluginID().equalsIgnoreCase("jms"))
                    value = "weblogic.jms.ConnectionFactory";
            }

            if (component.equalsIgnoreCase("Topic")){
                if (adapterPluginContext.getPluginID().equalsIgnoreCase("mqjms"))
                    value = "com.ibm.mq.jms.MQTopicConnectionFactory";
                if (adapterPluginContext.getPluginID().equalsIgnoreCase("jms"))
                    value = "weblogic.jms.ConnectionFactory";
            }

        }
        adapterPluginContext.setContextObject("ConnectionFactoryJNDI", value);
        value = UIFactory.getStringValue(map, "MessageType");
        adapterPluginContext.setContextObject("MessageType", value);
        value = UIFactory.getStringValue(map, "DeliveryMode");
        adapterPluginContext.setContextObject("DeliveryMode", value);
        value = UIFactory.getStringValue(map, "ReqContentInput");
        adapterPluginContext.setContextObject("ReqContentInput", value);
        value = UIFactory.getStringValue(map, "SchemaCaption");
        // CHOICE[0] means a schema is in use: the opaque flag is cleared and the chosen element
        // and file name are saved.
        if (null != value && JmsUIConstants.CHOICE[0].equals(value)  ) {
            adapterPluginContext.setContextObject("isOpaque", null);
            value = UIFactory.getStringValue(map, "elementNameRequest");
            adapterPluginContext.setContextObject("elementNameRequest", value);
            value = UIFactory.getStringValue(map, "RequestSchemaFileNameField");
            adapterPluginContext.setContextObject("RequestSchemaFileNameField", value);
        }
        else {
            // Without a schema the payload is marked opaque and the element name cleared;
            // RequestSchemaFileNameField keeps whatever was saved before.
            adapterPluginContext.setContextObject("isOpaque", true);
            adapterPluginContext.setContextObject("elementNameRequest", null);
        }        
        value = UIFactory.getStringValue(map, "MessageSelector");
        adapterPluginContext.setContextObject("MessageSelector", value);
        String subValue = null;
        value = UIFactory.getStringValue(map, "SubscriberChoice");
        // The subscriber name is kept only when SubscriberChoice is CHOICE[0]; otherwise null is
        // stored, which also clears a previously saved name.
        if (null != value && JmsUIConstants.CHOICE[0].equals(value)  ) {
            subValue = UIFactory.getStringValue(map, "Subscriber");
        }
        adapterPluginContext.setContextObject("Subscriber", subValue);
        // The same subscription name is stored as the client ID, so both context values are always
        // equal after a save.
        adapterPluginContext.setContextObject("ClientID", subValue);   

        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    /**
     * Gets the connection factory jndi.
     * 
     * @param component the component
     * @return the connection factory jndi
     */
    public String getConnectionFactoryJndi(String component){
    String retFactoryJndi = "";

        return retFactoryJndi;
    }

    /*
     * (non-Javadoc)
     * Used for Validation of all fields when you save data
     * @see
     * oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage#validatePage(java
     * .util.LinkedHashMap, java.util.LinkedList)
     */
    public LinkedHashMap<String, UIError[]> validatePage(
                    LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                    LinkedList<EditField> currentPageFields)
                    throws CloudAdapterException {
        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
        String invalidEntryText =
            JmsCloudText.getString(locale, "config.field.invalidentry");
        Map<String, EditField> fieldsMap =
            EditField.getFieldMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
        Map<String, UIObject> fields =
            EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
        LinkedHashMap<String, UIError[]> errors =
            new LinkedHashMap<String, UIError[]>();
        EditField field = null;
        String fieldValue = null;
        //First we check for the message selector popup; if it is the only field we return directly
        Object popupRadioButton = fieldsMap.get("popupRadioButton");
        // A list holding only popupRadioButton is treated as the selector popup: its selection is
        // stored as MessageSelector and no other field is validated.
        if ((currentPageFields.size() == 1) && (null != (popupRadioButton))) {
            String selectedMessageSelector = null;
            selectedMessageSelector = ((SelectObject)fields.get("popupRadioButton")).getSelectedValue();
            adapterPluginContext.setContextObject("MessageSelector", selectedMessageSelector);
            return errors;

        }
        //field validations
        fieldValue = UIFactory.getStringValue(fields, "DestinationName");
        // "--Select--" is the unselected placeholder, so keeping it is reported as an invalid
        // destination.
        if (null != fieldValue && "--Select--".equals(fieldValue)){
            field = fieldsMap.get("DestinationName");
            UIError error =
                new UIError(null, invalidEntryText + " " + field.getLabel());
            // All checks store their error under the same page ID key, so a later failing check
            // replaces an earlier one; with an invalid destination and a TimeToLive of "abc", only
            // the TimeToLive error is returned.
            errors.put(getPageId(),new UIError[] { error });
        }
        fieldValue = UIFactory.getStringValue(fields, "ConnectionFactoryJNDI");
        if (null != fieldValue && "--Select--".equals(fieldValue)){
            field = fieldsMap.get("ConnectionFactoryJNDI");
            UIError error =
                new UIError(null, invalidEntryText + " " + field.getLabel());
            errors.put(getPageId(),new UIError[] { error });
        }
        fieldValue = UIFactory.getStringValue(fields, "TimeToLive");
        // An empty TimeToLive is allowed; anything else must be all digits, so "300" passes while
        // "-1" and "1.5" fail.
        if(null != fieldValue && !"".equals(fieldValue) && (!isNumeric(fieldValue))){
            field = fieldsMap.get("TimeToLive");
            UIError error =
                new UIError(null, invalidEntryText + " " + field.getLabel());
            errors.put(getPageId(),new UIError[] { error });
        }
        return errors;
    }

    /**
     * Configure schema field.
     * 
     * @param currentPageFields the current page fields
     * @param value the value
     */

    protected void configureSchemaField(LinkedList<EditField> currentPageFields, String value) {

        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);

        // Adds or updates the optional separator above the schema choice; the other schema-related
        // removals on this page leave this separator in place.
        JmsAdapterUtil.createOrUpdateField(currentPageFields, "OPTIONALSEPERATOR", null, null, false, false, UIFactory.createSeparatorObject(), null, null, -1, null);

        String label = JmsCloudText.getString(locale, "schema.caption.label");
        String help = JmsCloudText.getString(locale, "schema.caption.help");

        // The schema choice opens on CHOICE[0] when an element name is saved, which is also the
        // choice that makes updateBackEndModel save schema details.
        UIObject schemaSelectionUIObj = UIFactory.createSelectObject(JmsUIConstants.CHOICE, JmsUIConstants.CHOICE,
                (value != null && !"".equals(value) ) ? JmsUIConstants.CHOICE[0]:JmsUIConstants.CHOICE[1], 2, Boolean.TRUE.booleanValue());
        JmsAdapterUtil.createOrUpdateField(currentPageFields, "SchemaCaption", label, "", false, false, schemaSelectionUIObj,
                EditField.LabelFieldLayout.TWO_ROW_LAYOUT, help, 2, EditField.LabelFieldAlignment.LEFT_LEFT);
        // The file browser and its text are removed so they appear only when
        // configureFileBrowserField is called, for example after CHOICE[0] is picked.
        JmsAdapterUtil.removeField(currentPageFields, "SchemaText");
        JmsAdapterUtil.removeField(currentPageFields, "ReqContentInput");

    }

    /**
     * Configure file browser field.
     *
     * @param currentPageFields the current page fields
     */
    protected void configureFileBrowserField(LinkedList<EditField> currentPageFields){

        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);

        // Inserted right after SchemaCaption, so SchemaCaption must already be in the list.
        UIObject schemaTextObj =
            UIFactory.createTextArea(JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),"schema.file.text"),110, 3, true);
        JmsAdapterUtil.insertOrUpdateFieldAfterAnotherField(currentPageFields, "SchemaCaption",
                "SchemaText",
                null, null, false, true, schemaTextObj, null, -1);

        String label = JmsCloudText.getString(locale, "schema.location.label");
        String desc = JmsCloudText.getString(locale, "schema.location.desc");
        String fileContent = (String)adapterPluginContext.getContextObject("ReqContentInput");
        // The browser is preloaded with the saved schema content converted to bytes with the
        // platform default charset; with nothing saved it starts empty.
        UIObject schemaUriObj = UIFactory.createFileBrowser((fileContent != null) ? fileContent.getBytes() : null, 70, true, 8, 120, true, true);
        JmsAdapterUtil.insertOrUpdateFieldAfterAnotherField(currentPageFields, "SchemaText",
                "ReqContentInput",
                label,
                desc, false, false, schemaUriObj, null, -1);
        
        // File name and element fields are removed so they return only after a new file is parsed
        // or configureElementViewField restores them.
        JmsAdapterUtil.removeField(currentPageFields, "RequestSchemaFileNameField");
        JmsAdapterUtil.removeField(currentPageFields, "elementNameRequest");                        
    }
    
    /**
     * Rebuilds the saved schema file name box and element dropdown from context without reparsing,
     * placing each after the one before it: ReqContentInput, then RequestSchemaFileNameField, then
     * elementNameRequest.
     */
    protected void configureElementViewField(LinkedList<EditField> currentPageFields, String elementName){
        
        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
        String schemaFileName = (String)adapterPluginContext.getContextObject("RequestSchemaFileNameField");
        
        UIObject elementUIObj =  UIFactory.createTextBox(schemaFileName,Boolean.TRUE.booleanValue());
        String label = JmsCloudText.getString(locale, "schema.file.label");
        String desc = JmsCloudText.getString(locale, "schema.file.desc");
        JmsAdapterUtil.insertOrUpdateFieldAfterAnotherField(currentPageFields, "ReqContentInput",
                "RequestSchemaFileNameField", label, desc, false,
                false, elementUIObj, null, -1);
        
        @SuppressWarnings("unchecked")
        List<CloudDataObjectReference> elementList = (List<CloudDataObjectReference>) adapterPluginContext.getContextObject("cloudDataObjectReferences");
        List<String> elements = new ArrayList<String>();
        if (null != elementList) {
            for (CloudDataObjectReference elem : elementList) {
                // Files ending in ".zip" list qualified names so same-named elements from
                // different schemas stay distinct; single files list plain names.
                if (schemaFileName != null && schemaFileName.endsWith(".zip")){
                    elements.add(elem.getQualifiedName().toString());                 
                } else {
                    elements.add(elem.getName());
                }
            }
        } else {
            // Without stored references the dropdown holds only the saved element name, so the
            // saved choice is still shown and selected.
            elements.add(elementName);
        }

        String[] elementNamesArray = elements.toArray(new String[elements.size()]);
        elementUIObj = UIFactory.createSelectObject(elementNamesArray, elementNamesArray, elementName, 0, Boolean.FALSE.booleanValue());
        label = JmsCloudText.getString(locale, "schema.elem.label");
        desc = JmsCloudText.getString(locale, "schema.elem.desc");
        JmsAdapterUtil.insertOrUpdateFieldAfterAnotherField(currentPageFields, "RequestSchemaFileNameField",
                "elementNameRequest",
                label, desc, true, false, elementUIObj, null, -1);

    }

    /**
     * Message type.
     *
     * @param fields the fields
     * @return the string
     */
    protected String messageType(LinkedList<EditField> fields) {
        String value = (String) adapterPluginContext.getContextObject("MessageType");
        // A missing message type defaults to the first JMS_MESSAGE_TYPE entry, which is also what
        // this method returns.
        value = value != null ? value : JmsUIConstants.JMS_MESSAGE_TYPE[0];
        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
        UIObject messageTypeUIObj = UIFactory.createSelectObject(JmsUIConstants.JMS_MESSAGE_TYPE, JmsUIConstants.JMS_MESSAGE_TYPE,value, 2, Boolean.TRUE.booleanValue());

        String label = JmsCloudText.getString(locale, "msg.label");
        String desc = JmsCloudText.getString(locale, "msg.desc");
        String help = JmsCloudText.getString(locale, "msg.help");
        JmsAdapterUtil.createOrUpdateField(fields, "MessageType", label,
                desc, true, false, messageTypeUIObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, help, -1, EditField.LabelFieldAlignment.LEFT_LEFT);
        // populateFields uses the returned type to decide whether schema fields are built.
        return value;
    }

    /**
     * Delivery mode.
     *
     * @param fields the fields
     */
    protected void deliveryMode(LinkedList<EditField> fields) {
        String value = (String) adapterPluginContext.getContextObject("DeliveryMode");
        // A missing delivery mode defaults to the first JMS_DELIVERY_MODE entry.
        value = (value != null) ? value : JmsUIConstants.JMS_DELIVERY_MODE[0];

        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
        UIObject deliveryModeUIObj = UIFactory.createSelectObject(JmsUIConstants.JMS_DELIVERY_MODE, JmsUIConstants.JMS_DELIVERY_MODE,value, 2, Boolean.TRUE.booleanValue());

        String label = JmsCloudText.getString(locale, "delivery.mode.label");
        String desc = JmsCloudText.getString(locale, "delivery.mode.desc");
        String help = JmsCloudText.getString(locale, "delivery.mode.help");
        JmsAdapterUtil.createOrUpdateField(fields, "DeliveryMode", label,
                desc, true, false, deliveryModeUIObj, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, help, -1, EditField.LabelFieldAlignment.LEFT_LEFT);
    }

    /**
     * Configure element field.
     * 
     * @param currentPageFields the current page fields
     * @param schemaSourceType the schema source type
     * @param errorList the error list
     * @throws CloudAdapterException the cloud adapter exception
     */
    private void configureElementField(LinkedList<EditField> currentPageFields, String schemaSourceType, List<UIError> errorList) throws CloudAdapterException {

        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
        Map<String, UIObject> objectMap =
            EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
        
        String label,desc;
        UIObject elementUIObj = null;
        String[] elementNames;

        elementUIObj = objectMap.get("ReqContentInput");
        byte[] schemaBytes = null;
        String schemaFileName = null;
        // Only the "Schema" source reads bytes and a file name from the browser; for other sources
        // both stay null when handed to the parser.
        if (schemaSourceType.equals("Schema")) {
            schemaBytes = ((FileBrowserObject)elementUIObj).getValue();
            schemaFileName = ((FileBrowserObject)elementUIObj).getFileName();
        }
        
        // The cached schema collection is cleared and a surrogate namespace suffix for "/request"
        // is set before parsing, so the parse does not reuse results from an earlier file.
        adapterPluginContext.setContextObject("schemaCollection", null);
        adapterPluginContext.setContextObject("surrogateNamespaceSuffix",SchemaUtil.getSurrogateNamespaceSuffix(adapterPluginContext, "/request"));

        // Any parsing failure is rethrown as CloudAdapterException, so no file name or element
        // field is added.
        try {
            elementNames = JmsAdapterUtil.parseSchema(adapterPluginContext,schemaBytes,schemaFileName);
        } catch (Exception e) {
            throw new CloudAdapterException(e);
        }

        elementUIObj =  UIFactory.createTextBox(schemaFileName,Boolean.TRUE.booleanValue());
        label = JmsCloudText.getString(locale, "schema.file.label");
        desc = JmsCloudText.getString(locale, "schema.file.desc");
         JmsAdapterUtil.insertOrUpdateFieldAfterAnotherField(currentPageFields,"ReqContentInput", "RequestSchemaFileNameField",
                label, desc, true,
                elementUIObj, null, -1);     
        try{
            // The first element is preselected; an empty or null element array fails here and is
            // rethrown with the localized schema file error.
            elementUIObj =  UIFactory.createSelectObject(elementNames,elementNames,elementNames[0],0,Boolean.TRUE.booleanValue());
            label = JmsCloudText.getString(locale, "schema.elem.label");
            desc = JmsCloudText.getString(locale, "schema.elem.desc");
            JmsAdapterUtil.insertOrUpdateFieldAfterAnotherField(currentPageFields, "RequestSchemaFileNameField","elementNameRequest",
                    label, desc, true,
                    elementUIObj, null, -1);
        } catch (Exception e) {
            ErrorDetail err = new ErrorDetail(JmsCloudText.getString("schema.file.error"),"",e);
            throw new CloudAdapterException(err);
        }

    }
    
    /**
     * Checks if is numeric.
     *
     * @param str the str
     * @return true, if is numeric
     */
    private boolean isNumeric(String str){
        if (null!=str && !"".equals(str)){
            // The pattern must match the whole string, so only runs of ASCII digits return true;
            // null and empty strings are handled above and return false.
            Pattern p = Pattern.compile("([0-9]*)");
            Matcher m = p.matcher(str);
            return m.matches();
        }
        return false;
    }
    
    /**
     * Creates the or update field.
     * 
     * @param editFields the edit fields
     * @param fieldName the field name
     * @param fieldLabel the field label
     * @param desc the desc
     * @param required the required
     * @param disabled the disabled
     * @param uiObj the ui obj
     * @param labelLayout the label layout
     * @param helptext the helptext
     * @param labelAlignment the label alignment
     */
    private void createOrUpdateField(LinkedList<EditField> editFields,
                                     String fieldName, String fieldLabel,
                                     String desc,
                                     boolean required, boolean disabled,
                                     UIObject uiObj,
                                     EditField.LabelFieldLayout labelLayout,
                                     String helptext,
                                     EditField.LabelFieldAlignment labelAlignment) {
        EditField editField = null;
        Map<String, EditField> fieldsMap =
            EditField.getFieldMap(editFields.toArray(new EditField[editFields.size()]));
        // Replacement keeps the field's position; for example replacing ConnectionFactoryJNDI in
        // [DestinationName, ConnectionFactoryJNDI, MessageType] leaves it at index 1, while a name
        // not yet present is appended at the end.
        if (fieldsMap != null) {
            editField = fieldsMap.get(fieldName);
        }
        if (editField != null) {
            int index = editFields.indexOf(editField);
            editFields.remove(index);
            editFields.add(index,
                           UIFactory.createEditField(fieldName, fieldLabel,
                                                     desc, required, disabled,
                                                     uiObj, labelLayout,
                                                     helptext, labelAlignment));
        } else {
            editFields.add(UIFactory.createEditField(fieldName, fieldLabel,
                                                     desc, required, disabled,
                                                     uiObj, labelLayout,
                                                     helptext, labelAlignment));
        }
    }

    /**
     * Creates the select items.
     * 
     * @param rtFields the rt fields
     * @return the list
     */
    protected static List<ISelectItem> createSelectItems(String[] rtFields) {
        // One item per string, with the string used as both label and value.
        List<ISelectItem> selectItems = new ArrayList<ISelectItem>(rtFields.length);
        for (String rtField : rtFields) {
            selectItems.add(UIFactory.createSelectItem(rtField, rtField));
        }
        return selectItems;
    }

    /**
     * Populate fields.
     * 
     * @param list the list
     * @param currentPageFields the current page fields
     * @return the linked list
     */
    protected LinkedList<EditField> populateFields(List<String> list,
                                          LinkedList<EditField> currentPageFields) {

        Locale locale =
            CloudAdapterUtils.getLocale(adapterPluginContext);
        // A missing UIIsInbound is treated as outbound here, so producer fields are built.
        Boolean isInboundRes=(Boolean)adapterPluginContext.getContextObject("UIIsInbound");
        boolean inbound = (isInboundRes != null) ? isInboundRes : false;
        String component =
            (String)adapterPluginContext.getContextObject("JmsComponent");


            String blurTxt = JmsCloudText.getString(locale, "destination.blur.txt");
            String label = JmsCloudText.getString(locale, "destination.label");
            String tip = JmsCloudText.getString(locale, "destination.tip");
            String help = JmsCloudText.getString(locale, "destination.help");

            String[] runtimeFields =
                list.toArray(new String[list.size()]);
            String value =
                (String)adapterPluginContext.getContextObject("DestinationName");

            EditField jndiEditField;
            String destName = "";
            try{
                // With no saved name the first listed destination is used; an empty list with no
                // saved name throws here and is handled by the catch below.
                value = (value != null) ? value : runtimeFields[0];
                destName = value;
                // Listed destinations give an editable dropdown; a saved name with an empty list
                // gives a plain text box of 48 columns instead.
                if (runtimeFields.length > 0)
            {


                    UIObject jndiUIObj =
                        UIFactory.createSelectObject(createSelectItems(runtimeFields), false,
                                          value, value, false, true, blurTxt, null,
                        null, "width:600px", 5);
                jndiEditField =
                        UIFactory.createEditField("DestinationName", label, tip, true,
                                          false,
                                          jndiUIObj, EditField.LabelFieldLayout.TWO_ROW_LAYOUT,
                                          help,
                                          EditField.LabelFieldAlignment.LEFT_LEFT);
                }else{

                    TextBoxObject destBox = UIFactory.createTextBox(value, 48, blurTxt);
                    jndiEditField = UIFactory.createEditField("DestinationName", label, tip, false,false, destBox, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, help,EditField.LabelFieldAlignment.LEFT_LEFT);
                }
            }catch(ArrayIndexOutOfBoundsException aie){

                // Reached only with no saved name and no listed destinations, so the text box
                // starts with no value and destName stays empty.
                TextBoxObject destBox = UIFactory.createTextBox(value, 48, blurTxt);
                jndiEditField = UIFactory.createEditField("DestinationName", label, tip, false,false, destBox, EditField.LabelFieldLayout.ONE_ROW_LAYOUT, help,EditField.LabelFieldAlignment.LEFT_LEFT);
            }
            currentPageFields.add(jndiEditField);

            // Built right after DestinationName so the factory list reflects the destination
            // chosen on load.
            if(adapterPluginContext.getPluginID().equalsIgnoreCase("JMS")){
            updateConnectionFactory(currentPageFields, destName);
            }
            // MessageType is added before the subscriber fields because createSubscriberSelection
            // inserts SubscriberChoice after it.
            String msgType = messageType(currentPageFields);

        if (!inbound)
        {
            // Outbound pages get producer settings: delivery mode, priority and time to live,
            // appended in that order.
            deliveryMode(currentPageFields);

            blurTxt = JmsCloudText.getString(locale, "priority.blur.txt");
            label = JmsCloudText.getString(locale, "priority.label");
            tip = JmsCloudText.getString(locale, "priority.tip");
            help = JmsCloudText.getString(locale, "priority.help");

            value =
                (String)adapterPluginContext.getContextObject("Priority");
            // A missing priority defaults to the first PRIORITY_VALUES entry.
            value = (value != null) ? value : JmsUIConstants.PRIORITY_VALUES[0];
            UIObject priorityUIObj =
                UIFactory.createSelectObject(JmsUIConstants.PRIORITY_VALUES,
                                  JmsUIConstants.PRIORITY_VALUES,
                                  value, 0,Boolean.FALSE.booleanValue());
            EditField priorityEditField =
                UIFactory.createEditField("Priority", label, tip, false, false,
                                  priorityUIObj,
                                          EditField.LabelFieldLayout.ONE_ROW_LAYOUT, help,
                                          EditField.LabelFieldAlignment.LEFT_LEFT);
            currentPageFields.add(priorityEditField);

            blurTxt = JmsCloudText.getString(locale, "time.to.live.blur.txt");
            label = JmsCloudText.getString(locale, "time.to.live.label");
            tip = JmsCloudText.getString(locale, "time.to.live.tip");
            help = JmsCloudText.getString(locale, "time.to.live.help");

            value =
                (String)adapterPluginContext.getContextObject("TimeToLive");
            // Time to live starts empty when unset; validatePage accepts empty and otherwise
            // requires digits.
            value = (value != null) ? value : "";
            TextBoxObject ttlBox = UIFactory.createTextBox(value, 20, blurTxt);
            EditField ttlEditField =
                UIFactory.createEditField("TimeToLive", label, tip, false, false,
                                  ttlBox,
                                  EditField.LabelFieldLayout.ONE_ROW_LAYOUT, help,
                                  EditField.LabelFieldAlignment.LEFT_LEFT);
            currentPageFields.add(ttlEditField);

        } else {

            component =
                    (String)adapterPluginContext.getContextObject("JmsComponent");
            // Inbound pages get subscriber fields first and the message selector separator, box
            // and link after them.
            createSubscriberSelection(currentPageFields, destName, component);
            
            createMsgSelector(currentPageFields);
        }

        // Schema fields are built on load only for TEXTMESSAGE, while a later MessageType change
        // builds them for every type except BYTESMESSAGE.
        if(msgType.equalsIgnoreCase("TEXTMESSAGE")) {
            value = (String)adapterPluginContext.getContextObject("elementNameRequest");
            configureSchemaField(currentPageFields, value);
            if (value != null && !value.equals("")) {
                configureFileBrowserField(currentPageFields);
                configureElementViewField(currentPageFields, value);
            }
        }
            return currentPageFields;
    }
}
