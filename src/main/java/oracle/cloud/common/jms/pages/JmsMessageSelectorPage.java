package oracle.cloud.common.jms.pages;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.cloud.common.jms.l10n.JmsCloudText;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.ISelectItem;
import oracle.tip.tools.presentation.uiobjects.sdk.SelectObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * Wizard page that lets the user pick a JMS message selector from a fixed list of sample queries
 * and stores the choice in the plugin context under "MessageSelector".
 */
public class JmsMessageSelectorPage implements ICloudAdapterPage{

	protected AdapterPluginContext adapterPluginContext;
    protected static LoggerService logger;
    
    private short rowIdentifier = 0;
    /**
     * Shared by all instances and filled once, when the class loads; every line of the sample file
     * becomes one item whose label and value are the same text.
     */
    protected static List<ISelectItem> sampleMSItems = new ArrayList<ISelectItem>();
    
    static {
    	// The resource is looked up on this class's class loader, so the sample file must be on
    	// the same classpath as this class.
    	try(InputStream input = JmsMessageSelectorPage.class.getClassLoader().getResourceAsStream("JMSMessageSelectorSample.txt")) 
    	{
    		// Uses the platform default charset, so the sample file is read as whatever encoding
    		// the host JVM defaults to.
    		BufferedReader reader = new BufferedReader(new InputStreamReader(input));
    		String queries = "";
    		// Blank lines in the file are kept as items too, since every line read is added
    		// without a check.
    		while((queries = reader.readLine()) != null)
    			sampleMSItems.add(UIFactory.createSelectItem(queries, queries));	
		    	
    	} catch (IOException e) {
    		// A read failure is only printed, so the list may end up partly filled or empty and
    		// the class still loads.
    		e.printStackTrace();
    	}
    }


    /**
     * Constructor.
     * @param adapterPluginContext the plugin context. 
     */
    public JmsMessageSelectorPage(AdapterPluginContext adapterPluginContext) 
    {
        this.adapterPluginContext = adapterPluginContext;
        // The logger is static, so each new page replaces the logger that all instances share with
        // the one from its own context.
        this.logger = (LoggerService) adapterPluginContext.getServiceRegistry().getService(LoggerService.class);
    }

    /**
     * @return a help ID for this page
     */
   
    public String getHelpId() {
    	// The plugin ID is matched without regard to case; any ID other than "jms" or "mqjms" gets
    	// an empty help ID.
    	if(adapterPluginContext.getPluginID().equalsIgnoreCase("jms"))
    		return "ICSJM-GUID-906A23E1-7D35-48B8-A0B9-029A4A425569";
    	if(adapterPluginContext.getPluginID().equalsIgnoreCase("mqjms"))
    		return "ICSMQS-GUID-94F4FFBD-D298-4340-B00E-C42712366DDA";
    	
    	return "";
    }

    /**
     * Get the page ID
     * @return String.
     */
    public String getPageId() {
        return "JmsMessageSelectorPageId";
    }


    /**
     * Get the page name
     * @return String.
     */
    public String getPageName() {
    	return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),"message.selector.page.name");
    }

    /**
     * Get the page title
     * @return String.
     */
    public String getPageTitle() {
    	return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),"message.selector.page.title");
    }

    /**
     * Get the page description
     * @return String.
     */
    public String getWelcomeText() {
    	return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),"message.selector.page.txt");
        
    }

    /**
     * Get the page fields
     * @return LinkedList<EditField> EditField collection.
     */
    public LinkedList<EditField> getPageEditFields() throws CloudAdapterException {
        LinkedList<EditField> editFields = new LinkedList<EditField>();
        
        // The selector saved by updateBackEndModel on an earlier visit, or null on the first
        // visit.
        String msgSelector = (String)adapterPluginContext.getContextObject("MessageSelector");
        
    	// A saved non-empty selector becomes the initial choice; otherwise the first sample line
    	// is used, so an empty sample list throws IndexOutOfBoundsException here.
    	UIObject sampleQueriesDialogBox = UIFactory.createSelectObject(sampleMSItems, false, "", (msgSelector != null && !"".equals(msgSelector))?msgSelector:sampleMSItems.get(0).getValue(), false, false, "",null,"width:450px");
        // The field name "popupRadioButton" must match the key that updateBackEndModel looks up.
        EditField dialogField = UIFactory.createEditField("popupRadioButton", "","",sampleQueriesDialogBox);
        editFields.add(dialogField);
       
        return editFields;
    }

    /**
     * Returns any child pages.
     * @return LinkedHashMap<String, ICloudAdapterPage> child page collection.
     */
    public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages() 
    {
        return null;
    }

    /**
     * This method needs to be implemented by Edit Page implementers.
     * Updates backend model object with the page changes
     *
     * @param LinkedHashMap<String, ICloudAdapterPage> Collection of this pages children
     * @param LinkedList<EditField> Page field collection.
     * @return CloudAdapterPageState
     */
    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields) throws CloudAdapterException {
    	Map<String, UIObject> fields = EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
    	// Reads the control built in getPageEditFields by its field name; the cast fails if that
    	// field is not a SelectObject.
    	String selectedMessageSelector = ((SelectObject)fields.get("popupRadioButton")).getSelectedValue();
    	adapterPluginContext.setContextObject("MessageSelector", selectedMessageSelector);
   	 
        CloudAdapterPageState pageState = new CloudAdapterPageState(false, wizardPages, currentPageFields);
        // Asks the wizard to refresh the parent page so it picks up the new MessageSelector value.
        pageState.setRefreshParentPage(true);
       
        return pageState;
    }

    /**
     * This method needs to be implemented if the Edit Page contains child pages
     * @param LinkedHashMap<String, ICloudAdapterPage> Collection of this pages children
     * @param LinkedList<EditField> Page field collection.
     * @param String the last field edited by a user.
     * @return CloudAdapterPageState.
     */
    public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields, String fieldName) throws CloudAdapterException{
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    /**
     * This method can be used to support validation interactions within a page
     * @param LinkedHashMap<String, ICloudAdapterPage> Collection of this pages children
     * @param LinkedList<EditField> Page field collection.
     * @return LinkedHashMap<String, UIError[]> Map of error where the String value is the id of the object and the UIError[] is the associated error.
     */
    public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String, ICloudAdapterPage> wizardPages, LinkedList<EditField> currentPageFields) throws CloudAdapterException {
        return null;
    }
}
