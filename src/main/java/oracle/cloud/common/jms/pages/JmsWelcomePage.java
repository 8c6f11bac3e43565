/*
 * Provides the first page of the JMS adapter wizard, extending the standard welcome page with a
 * queue/topic selector. getPageEditFields adds that selector to the inherited fields. validatePage
 * and updateBackEndModel then read the submitted fields back by name. When the page is left, the
 * provider, component and acknowledge mode are written into the shared plugin context. Changing
 * the component type outside re-entrant mode clears destination and message settings chosen
 * earlier, so values picked for a queue are not carried over to a topic or the other way round.
 */
package oracle.cloud.common.jms.pages;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Map;

import oracle.cloud.common.jms.l10n.JmsCloudText;
import oracle.cloud.common.jms.util.JmsAdapterUtil;
import oracle.cloud.common.jms.util.JmsUIConstants;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.adapters.cloud.impl.CloudAdapterWelcomePage;
import oracle.tip.tools.adapters.cloud.l10n.CloudAdapterText;
import oracle.tip.tools.adapters.cloud.utils.CloudAdapterUtils;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.service.LoggerService;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

public class JmsWelcomePage extends CloudAdapterWelcomePage {

    /**
     * The context is kept in its own field so this page can read and write the shared keys set up
     * by the binding.
     */
    protected AdapterPluginContext adapterPluginContext;
    public static final String WELCOME_TEXT_AREA = "welcomeTextArea";
    private LoggerService logger;

    public JmsWelcomePage(AdapterPluginContext adapterPluginContext) {
        super(adapterPluginContext);
        this.adapterPluginContext = adapterPluginContext;
        logger =
                (LoggerService)this.adapterPluginContext.getServiceRegistry().getService(LoggerService.class);
    }

    public String getHelpId() {
        // The help topic is chosen by a case-insensitive plugin ID match. Any other plugin gets an
        // empty string.
        if (adapterPluginContext.getPluginID().equalsIgnoreCase("jms"))
            return "ICSJM-GUID-7B4EE724-AA5A-45BA-A5F9-C2D763CAB4F2";
        else if(adapterPluginContext.getPluginID().equalsIgnoreCase("mqjms"))
            return "ICSMQS-GUID-3912A7AB-11AE-497B-A3BF-04B9A055617F";
        return "";
    }

    public String getPageName() {
        return CloudAdapterText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                          "welcome.page.name");
    }

    public String getPageTitle() {
        return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                      "welcome.page.title");
    }

    public String getWelcomeText() {
        // "mqjms" gets its own welcome text. Every other plugin ID falls through to the generic
        // text.
        if (adapterPluginContext.getPluginID().equalsIgnoreCase("mqjms"))
            return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                          "mqjms.welcome.page.text");
        return JmsCloudText.getString(CloudAdapterUtils.getLocale(adapterPluginContext),
                                      "welcome.page.text");
    }

    @Override
    public LinkedList<EditField> getPageEditFields() throws CloudAdapterException {
        // The superclass builds the base field list, and configureComponent then adds or updates
        // the JmsComponent selector in that same list.
        LinkedList<EditField> fields = super.getPageEditFields();
        configureComponent(fields);
        return fields;
    }

    @Override
    public LinkedHashMap<String, ICloudAdapterPage> getChildrenEditPages() {
        // This page declares no child pages.
        return null;
    }

    @Override
    public CloudAdapterPageState getUpdatedEditPages(LinkedHashMap<String,
                                                                   ICloudAdapterPage> wizardPages,
                                                     LinkedList<EditField> currentPageFields,
                                                     String fieldName) throws CloudAdapterException {
        // Changing a field on this page does not rebuild the wizard. The same pages and fields are
        // handed back.
        return new CloudAdapterPageState(false, wizardPages, currentPageFields);
    }

    @Override
    public LinkedHashMap<String, UIError[]> validatePage(LinkedHashMap<String,
                                                                        ICloudAdapterPage> wizardPages,
                                                         LinkedList<EditField> currentPageFields) throws CloudAdapterException {
        // Only the reference name is checked. Errors are keyed by this page's ID, and an empty map
        // means the page passed.
        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
        Map<String, UIObject> map =
            EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
        String refValue = UIFactory.getStringValue(map, "referenceName");
        boolean valid = CloudAdapterUtils.validateRefName(refValue);
        LinkedHashMap<String, UIError[]> uiErrors = new LinkedHashMap<String, UIError[]>();
        if (!valid) {
            String errorMsg =
                JmsCloudText.getString(locale, "welcome.page.endpoint.name.error.msg");
            UIError error = new UIError("referenceName", errorMsg);
            uiErrors.put(getPageId(), new UIError[] { error });
        }
        return uiErrors;
    }
    

    @Override
    public CloudAdapterPageState updateBackEndModel(LinkedHashMap<String,
                                                                   ICloudAdapterPage> wizardPages,
                                                    LinkedList<EditField> currentPageFields) throws CloudAdapterException {

        Map<String, UIObject> map =
            EditField.getObjectMap(currentPageFields.toArray(new EditField[currentPageFields.size()]));
        String value = UIFactory.getStringValue(map, "JmsProvider");
        adapterPluginContext.setContextObject("JmsProvider", value);
        value = UIFactory.getStringValue(map, "JmsComponent");
        String oldCompVal = (String)adapterPluginContext.getContextObject("JmsComponent");
        Object  reEdit =   adapterPluginContext.getContextObject("UIReEntrantMode");
        // The reset runs only when the re-entrant flag is absent or false and both the old and new
        // component values are non-null and differ. For example, switching "Queue" to "Topic" on a
        // new endpoint nulls the eleven keys below, while "JmsHeaders" and "JmsAckMode" are left
        // alone.
        if(((reEdit==null) ||(!((Boolean)reEdit))) && null!=oldCompVal && null!=value && !oldCompVal.equals(value)){
            adapterPluginContext.setContextObject("DestinationName", null);
            adapterPluginContext.setContextObject("Priority", null);
            adapterPluginContext.setContextObject("TimeToLive", null);
            adapterPluginContext.setContextObject("UnitOfOrder", null);
            adapterPluginContext.setContextObject("ConnectionFactoryJNDI", null);
            adapterPluginContext.setContextObject("MessageType", null);
            adapterPluginContext.setContextObject("DeliveryMode", null);
            adapterPluginContext.setContextObject("ReqContentInput", null);
            adapterPluginContext.setContextObject("elementNameRequest", null);
            adapterPluginContext.setContextObject("MessageSelector", null);
            adapterPluginContext.setContextObject("Subscriber", null);
        }
        
        // The new component is stored only after the comparison above, because that comparison
        // needs the old value.
        adapterPluginContext.setContextObject("JmsComponent", value);
        value = (String)adapterPluginContext.getContextObject("JmsAckMode");
        // An acknowledge mode already in the context is kept. Only a missing one is defaulted to
        // the first entry of JMS_ACK_MODES.
        value = (value != null) ? value : JmsUIConstants.JMS_ACK_MODES[0];
        adapterPluginContext.setContextObject("JmsAckMode", value);
        // The superclass update runs after this page's context keys are already set.
        return super.updateBackEndModel(wizardPages, currentPageFields);
    }

    /**
     * Adds the queue/topic selection field, read-only in re-entrant mode.
     * @param fields
     */
    private void configureComponent(LinkedList<EditField> fields) {
        // When the context has no component yet, for example on a new endpoint, the selector
        // starts at the first entry of JMS_COMPONENTS.
        String value = (String)adapterPluginContext.getContextObject("JmsComponent");
        value = (value != null) ? value : JmsUIConstants.JMS_COMPONENTS[0];
        Locale locale = CloudAdapterUtils.getLocale(adapterPluginContext);
        // The same JMS_COMPONENTS_SUPPORTED array supplies both the option values and their
        // display labels.
        final UIObject jmsComponentUIObj =
                UIFactory.createSelectObject(JmsUIConstants.JMS_COMPONENTS_SUPPORTED, JmsUIConstants.JMS_COMPONENTS_SUPPORTED,
                                             value, 2, Boolean.TRUE);
        final String label = JmsCloudText.getString(locale, "component.label");
        final String desc = JmsCloudText.getString(locale, "component.desc");
        Object reEdit = adapterPluginContext.getContextObject("UIReEntrantMode");
        boolean readOnly = false;
        // The flag is cast to Boolean, so "UIReEntrantMode" must hold a Boolean when present.
        if(reEdit!= null && ((Boolean)reEdit) ){
            readOnly = true;
        }
        // The field name "JmsComponent" matches the name updateBackEndModel reads back from the
        // submitted fields.
        JmsAdapterUtil.createOrUpdateField(fields, "JmsComponent", label, desc, true, readOnly, jmsComponentUIObj,
                                           EditField.LabelFieldLayout.ONE_ROW_LAYOUT);
    }

}
