/*
 * Builds and reads the wizard page on which the user picks the JMS headers to consume or produce
 * and enters custom JMS property names. On display, getPageEditFields reads the saved list from
 * the "JmsHeaders" context object and splits it into standard headers and entries containing
 * "JMSProperty". The available headers come from the adapter properties, chosen by direction and
 * plugin id. displayHeadersToSelect then builds a shuttle for the standard headers and a
 * one-column dynamic table for the properties. On update, updateBackEndModel reads both fields
 * back, prefixes each property with "JMSProperty.", and stores the merged list under "JmsHeaders"
 * for the next display. getUpdatedEditPages rebuilds both fields with no saved selection.
 */
package oracle.cloud.common.jms.pages;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.cloud.common.jms.l10n.JmsCloudText;
import oracle.cloud.common.jms.util.JmsAdapterUtil;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.common.jms.util.JmsCloudAdapterProperties;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.presentation.uiobjects.sdk.DynamicTableObject;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.ISelectItem;
import oracle.tip.tools.presentation.uiobjects.sdk.IShuttleObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * JMS Headers Page.
 * 
 * Page to pick/choose the headers to be consumed from or produced to a JMS message
 */

public class JmsHeadersPage implements ICloudAdapterPage {
    /**
     * Supplies the plugin id, the locale, and the context objects "UIIsInbound" and "JmsHeaders"
     * that this page reads and writes.
     */
    protected AdapterPluginContext adapterPluginContext;
    /**
     * Static, yet assigned by every constructor, so all instances share the LoggerService of the
     * most recently constructed page.
     */
    protected static LoggerService logger;
    /**
     * Incremented before each use as the separator's row number, so the first render passes 1 and
     * later renders pass 2, 3 and so on.
     */
    private  short rowIdentifier = 0;
    /**
     * Takes the logger from the context's service registry and casts it to LoggerService.
     */
    public JmsHeadersPage(AdapterPluginContext adapterPluginContext) {
        this.adapterPluginContext = adapterPluginContext;
        this.logger =
                (LoggerService)adapterPluginContext.getServiceRegistry().getService(LoggerService.class);
    }
    /**
     * This method returns the help id for the Headers page
     * @return String Help id
     */
    public String getHelpId() {
      // The help id depends on the plugin id, compared case-insensitively. A plugin that is
      // neither "jms" nor "mqjms" gets an empty string.
      if(adapterPluginContext.getPluginID().equalsIgnoreCase(JmsCloudText.JMS_ADAPTER)) {
        return "ICSJM-GUID-FBE51609-E700-4666-9DB7-AFD44BB388E1";
      } else if( adapterPluginContext.getPluginID().equalsIgnoreCase(JmsCloudText.MQJMS_ADAPTER)) {
        return "ICSMQS-GUID-7AA05150-6FF8-4F90-B43C-618D5B138131";
      }
      return "";
    }
    /**
     * Return the internal page id
     * @return
     */
    public String getPageId() {
        return "JmsHeadersPageId";
    }

    /**
     * This method returns the page name
     * @return String headers page name
     */
    public String getPageName() {
        // The locale comes from the plugin context, so the name follows the user's UI language
        // rather than the JVM default.
        return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), 
                                      JmsCloudText.HEADERS_PAGE_NAME);
    }

    /**
     * This method returns the page title
     * @return String headers page title
     */
    public String getPageTitle() {
      // Only the mqjms plugin gets its own title key. Every other plugin id falls through to the
      // generic title.
      if(adapterPluginContext.getPluginID().equalsIgnoreCase(JmsCloudText.MQJMS_ADAPTER)) {
        return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                      JmsCloudText.MQJMS_HEADERS_PAGE_TITLE);
        
      } else {
        return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                      JmsCloudText.HEADERS_PAGE_TITLE);
      }

    }

    /**
     * This method returns the page text
     * @return String headers page text
     */
    public String getWelcomeText() {
        return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext), 
                                      JmsCloudText.HEADERS_PAGE_TXT);
    }

    /**
     *  This method returns the EditFields.
     *  @return EditField[]  list of EditFields
     *  @throws CloudAdapterException
     * */
    public LinkedList<EditField> getPageEditFields() throws CloudAdapterException {
    
      // The unboxing cast requires the context to hold "UIIsInbound" as a Boolean. Inbound selects
      // the consume header list and outbound the produce list.
      boolean isInbound =
          (boolean) adapterPluginContext.getContextObject("UIIsInbound");      
      LinkedList<EditField> editFields = new LinkedList<EditField>();
      // A null result means nothing has been saved yet, for example on the first visit. In that
      // case both selection lists stay null and every available header is offered.
      List<String> jmsHeaders = (List)adapterPluginContext.getContextObject("JmsHeaders");
      List<String> propHeaders = null; 
      if(null != jmsHeaders) {
        // Works on a copy, so the saved selection in the context keeps its properties. Copies the
        // property entries first, because the next loop removes them from that copy.
        jmsHeaders = new ArrayList<String>(jmsHeaders);
        // Sized to the whole list as an upper bound, because any entry might be a property.
        propHeaders = new ArrayList<String>(jmsHeaders.size());
        for (int i = 0; i < jmsHeaders.size(); i++) {
          if(jmsHeaders.get(i).contains("JMSProperty")) {
            //Added in propHeaders list
             propHeaders.add(jmsHeaders.get(i)); 
          }
        }
      }
      //jmsHeaders contains only NON-Properties
      if(null != jmsHeaders) {
        // Removing at index i shifts the next element into slot i, so i is decremented to recheck
        // that slot. Example: for ["JMSType", "JMSProperty.a", "JMSProperty.b"], removing
        // "JMSProperty.a" moves "JMSProperty.b" into index 1, which is checked next, leaving
        // ["JMSType"].
        for (int i = 0; i < jmsHeaders.size(); i++) {
          if (jmsHeaders.get(i).contains("JMSProperty")) {
            //Delete Properties from jmsHeaders list
             jmsHeaders.remove(i);
             i--;
          }
        }
      }
      String[] availableHeaders = null;
      if (!isInbound) {
        // The property value is split on commas without trimming. For example,
        // "JMSPriority,JMSType" yields two headers, while a space after a comma would become part
        // of the next name.
        String outHeaders = JmsCloudAdapterProperties.getString("headers.produce",adapterPluginContext.getPluginID());
        availableHeaders = outHeaders.split(",");
      } else {
        availableHeaders = JmsCloudAdapterProperties.getString("headers.consume",adapterPluginContext.getPluginID()).split(",");
      }
      List<String> headers = new ArrayList<String>(availableHeaders.length);
      for (int i = 0; i < availableHeaders.length; i++) {
        headers.add(availableHeaders[i]);
      }
      // Fills the empty editFields list with the shuttle, the separator and the property table.
      displayHeadersToSelect(editFields, headers, jmsHeaders, propHeaders);
      return editFields;

    }


    /**Overrides the super class method
     *
     * @return   LinkedHashMap<String, ICloudAdapterPage>  list of ICloudAdapterPages
     * */
    public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages() {
        return null;
    }


    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                    LinkedList<EditField> currentPageFields) throws CloudAdapterException {
      
     // Collects the UIObjects of the submitted fields so that both fields can be read by the names
     // displayHeadersToSelect gave them.
     Map<String, UIObject> map = 
         EditField.getObjectMap( currentPageFields.toArray(new EditField[currentPageFields.size()]));
           
      // Each element is a String array; all non-empty strings from all arrays are flattened into
      // headers in the order they come.
      List<String[]> shuttleSelectedValues = UIFactory.getStringValues(map, "HeadersTableField");
      List<String> headers = new ArrayList<String>(0);
      //Populate JmsHeaders
      for (String[] selectedHeader : shuttleSelectedValues) {
          if (selectedHeader != null && selectedHeader.length > 0) 
          {
              for (int i = 0; i < selectedHeader.length; i++) {
                    String hdr_name = selectedHeader[i];
                  if(hdr_name != null && !hdr_name.isEmpty()){
                      headers.add(hdr_name);
                  }
              }
          }
      }
      /*For Properties.*/
      List<String[]> propertyValues = UIFactory.getStringValues(map, "HeadersPropertyField");

      for (String[] jmsProp : propertyValues) {
          if (jmsProp != null && jmsProp.length > 0) 
          {
              for (int i = 0; i < jmsProp.length; i++) {
                   String hdr_name = jmsProp[i];
                  if(hdr_name != null && !hdr_name.isEmpty()){
                      //For JMS Properties, add "JMSProperty" to the headers.
                      headers.add("JMSProperty"+"."+hdr_name);
                  }
              }
          }
      }
            
      // Replaces any earlier list, so the context always holds exactly the current selection:
      // standard headers first, then the properties.
      adapterPluginContext.setContextObject("JmsHeaders", headers);
      // Called after the context is updated, so a subclass overriding the hook already sees the
      // new "JmsHeaders" value.
      transferUIDataToModel();
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                     LinkedList<EditField> currentPageFields,
                                                     String fieldName) throws CloudAdapterException {
        CloudAdapterPageState state =
            new CloudAdapterPageState(false, wizardPages, currentPageFields);       
        
        boolean isInbound =
            (boolean) adapterPluginContext.getContextObject("UIIsInbound");

        // Here the plugin id is passed lower-cased when looking up the header lists.
        String pluginID = adapterPluginContext.getPluginID().toLowerCase();
        String[] availableHeaders = null;
        if (!isInbound) {
          String outHeaders =
              JmsCloudAdapterProperties.getString("headers.produce", pluginID);
          availableHeaders = outHeaders.split(",");
        } else {
          availableHeaders =
              JmsCloudAdapterProperties.getString("headers.consume", pluginID).split(",");
        }
        List<String> headers = new ArrayList<String>(availableHeaders.length);
        for (int i = 0; i < availableHeaders.length; i++) {
          headers.add(availableHeaders[i]);
        }
        
      // Null selections make the shuttle offer every available header, leave its selected side
      // holding only an empty string, and give the property table no rows. The fields in
      // currentPageFields are created or updated in place.
      displayHeadersToSelect(currentPageFields, headers, null, null);

        return state;

    }


    /**
     * Creates or updates the shuttle of standard headers and the dynamic
     * table of custom JMS properties.
     * @param currentPageFields
     */
    private void displayHeadersToSelect(LinkedList<EditField> currentPageFields, 
                                        List<String> headers, List<String> jmsHeaders, List<String> propHeaders) {
        
       Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
       
       // The select items leave out headers that are already selected, so each header appears on
       // only one side of the shuttle.
       List<ISelectItem> selectItems = createSelectItems(headers, jmsHeaders);

       //Headers
       List<String> headerSelectedValue = null; 
       // After the loop, headerSelectedValue is jmsHeaders itself when that list has entries, and
       // a new empty list when it is empty.
       if (null != jmsHeaders) {
         headerSelectedValue = new ArrayList<String>(jmsHeaders.size());
         for (int i = 0; i < jmsHeaders.size(); i++) {
           headerSelectedValue = jmsHeaders;
         }
       } else {
         // Without a saved selection, the selected side is given a single empty string.
         headerSelectedValue = new ArrayList<String>();
         headerSelectedValue.add("");
       }
       
       //Properties
       List<String> propSelectedValue = null;
       List<String[]> propStrArray = null;
       // Each saved property becomes a one-element row for the single-column table.
       if(null != propHeaders){
         propStrArray  = new ArrayList<String[]>();
         propSelectedValue = new ArrayList<String>();
         for (int i = 0; i < propHeaders.size(); i++) {
             String[] strArray = new String[1];
             String props = propHeaders.get(i);
             // split takes a regular expression, in which the dot matches any character. Example:
             // "JMSProperty.orderId" splits into ["", "orderId"], so index 1 is the property name.
             // Each entry therefore needs text after that prefix.
             String[] splitProps = props.split("JMSProperty.");
             strArray[0] = splitProps[1];
             propStrArray.add(strArray);
         }
       } else {
         propSelectedValue = new ArrayList<String>();
         propSelectedValue.add("");
       }
        
       String label = JmsCloudText.getString(locale, JmsCloudText.HEADERS_LABEL);
       
       String desc = JmsCloudText.getString(locale, JmsCloudText.HEADERS_DESC);
       
       String help = JmsCloudText.getString(locale, JmsCloudText.HEADERS_HELP);  
       
       String blurtxt = JmsCloudText.getString(locale, JmsCloudText.HEADERS_BLUR);
     
       // The shuttle takes the remaining headers as choices and the saved selection as its initial
       // value. Its side captions are passed as literal strings, while the label, description,
       // help and placeholder are localized.
       UIObject headerselectionObj =
            UIFactory.createShuttleObject(selectItems, "Available Headers",
                                        headerSelectedValue, "Selected Headers",
                                        IShuttleObject.MultiSelectComponentType.SELECT_ORDER_SHUTTLE, false,
                                        true,
                                        blurtxt, false, null,
                                        null);
      
   
      // The field name must match the one updateBackEndModel reads with getStringValues, or the
      // selection would not be read back.
      JmsAdapterUtil.createOrUpdateField(currentPageFields, "HeadersTableField",
                                    label, desc, false,
                                    false, headerselectionObj,
                                    EditField.LabelFieldLayout.TWO_ROW_LAYOUT,
                                    help, -1,
                                    EditField.LabelFieldAlignment.LEFT_LEFT);
       
       //Custom headers start.
       UIObject separatorObject = UIFactory.createSeparatorObject(); 
       // Uses the incremented row identifier, so every render passes a new row number for the
       // separator.
       JmsAdapterUtil.createOrReplaceField(currentPageFields, "separator1", "", "", false,
                                           separatorObject, null,
                                           EditField.LabelFieldLayout.ONE_ROW_LAYOUT, ++rowIdentifier);
       
       String[] tableCaptions = null;
       List<String[]> value = new LinkedList<String[]>();
       DynamicTableObject tableObj = null;
       
       // When no properties were saved, value stays the empty list and the table opens without
       // rows.
       if (propStrArray != null) {
           value = propStrArray;
       }

           // A single caption, matching the single column defined below.
           tableCaptions = new String[] {
                                        JmsCloudText.get(locale, JmsCloudText.CUST_JMS_HEADERS_DYN_TABLE_NAME),
               };

           UIObject[] tableColumnUIObjects = new UIObject[1];

           UIObject headerNameUIObject = UIFactory.createTextBox(false, "headerNameUIObject", 40,
               JmsCloudText.get(locale, JmsCloudText.CUST_JMS_HEADERS_NAME_PLACEHOLDER) );

           tableColumnUIObjects[0] = headerNameUIObject;

           // Create a dynamic table object using Dynamic Table SDK
           tableObj = new DynamicTableObject(tableCaptions, tableColumnUIObjects, value,
                                             false, false);
                                                       
               
        // No label or help is passed. The name must match "HeadersPropertyField", which
        // updateBackEndModel reads to rebuild the property entries.
        JmsAdapterUtil.createOrUpdateField(currentPageFields, "HeadersPropertyField",
               null, null, false, false,
                tableObj, EditField.LabelFieldLayout.TWO_ROW_LAYOUT, null, -1,
                EditField.LabelFieldAlignment.LEFT_LEFT);
     
    }

  /**
   * Uses each header as both the label and the value of its item. A null jmsHeaders means nothing
   * is excluded, and an empty list excludes nothing either.
   */
  private List<ISelectItem> createSelectItems(List<String> headers, List<String> jmsHeaders) {
    List<ISelectItem> selectItems = new ArrayList<ISelectItem>();
    for(String header: headers) {
      if(null != jmsHeaders){
          if(!jmsHeaders.contains(header)) {
            selectItems.add(UIFactory.createSelectItem(header, header));
          }           
      } else {
        selectItems.add(UIFactory.createSelectItem(header, header));
      }
    }      
    return selectItems;
  }

  /**Overrides the super class method
     *  
     *  @param wizardPages  current page WizardPages
     *  @param currentPageFields current page EditFields
     *  @return LinkedHashMap<String,UIError[]>  list of UIErrors.
     *          if no errors, returns null.
     * */
    public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages,
                                                         LinkedList<EditField> currentPageFields) throws CloudAdapterException {
        // The page performs no checks, so returning null lets the wizard continue with any
        // selection, including an empty one.
        return null;
    }
    
    /**
     * Called at the end of updateBackEndModel. The base implementation does nothing.
     */
    protected void transferUIDataToModel()
    {
        // hook for subclasses
    }
}
