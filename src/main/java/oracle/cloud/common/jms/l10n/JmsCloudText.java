/*
 * Resolves the wizard's fixed message keys to localized text from one JMS resource bundle. Callers
 * pass one of the key constants to a getString or get method. The bundle is looked up on every
 * call, either for the default locale or for a given locale. The varargs variants then run the
 * text through MessageFormat to fill in placeholders. Two of the constants are plugin ids rather
 * than bundle keys, and pages compare them against the running plugin.
 */
package oracle.cloud.common.jms.l10n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Every member is static, so the class is used without an instance. The String constants are
 * bundle keys, except the two plugin ids.
 */
public class JmsCloudText {

    /**
     * Base name of the property bundle the key constants in this class are resolved against. It is
     * protected and not final, so subclasses in the same package family can see and reassign it.
     */
    protected static String JMS_CLOUD_ADAPTER_BUNDLE = 
            "oracle.tip.tools.adapters.cloud.jms.l10n.JmsCommonCloudBundle";
    
    //JMS Adapter common texts
    
    public static final String WIZARD_TITLE_TEXT = "wizard.title.text";
    
    /**
     * The keys prefixed with mqjms come in pairs with a generic key. Pages choose between the two
     * by comparing the plugin id with MQJMS_ADAPTER.
     */
    public static final String MQJMS_WIZARD_TITLE_TEXT = "mqjms.wizard.title.text";
    
    public static final String WELCOME_PAGE_TITLE = "welcome.page.title";

    public static final String WELCOME_PAGE_WELCOME_TEXT =
        "welcome.page.text";
    
    public static final String MQJMS_WELCOME_PAGE_WELCOME_TEXT =
        "mqjms.welcome.page.text";

    public static final String ENDPOINT_BLUR_TXT =
        "endpoint.blur.txt";

    public static final String ENDPOINT_LABEL =
        "endpoint.label";

    public static final String ENDPOINT_TIP =
        "endpoint.tip";
    
    public static final String ENDPOINT_DESC_BLUR_TXT =
        "endpoint.desc.blur.txt";

    public static final String ENDPOINT_DESC_LABEL =
        "endpoint.desc.label";

    public static final String ENDPOINT_DESC_TIP =
        "endpoint.desc.tip";

    /**
     * The constant name and the key text differ here: the key sits under the welcome page prefix,
     * so the bundle must define it under that name.
     */
    public static final String ENDPOINT_ERROR_MSG = 
        "welcome.page.endpoint.name.error.msg";

    public static final String PROVIDER_LABEL =
        "provider.label";

    public static final String PROVIDER_DESC =
        "provider.desc";

    public static final String COMPONENT_LABEL =
        "component.label";

    public static final String COMPONENT_DESC =
        "component.desc";

    public static final String ACKMODE_LABEL =
        "ack.mode.label";

    public static final String ACKMODE_DESC =
        "ack.mode.desc";

    public static final String CONFIG_PAGE_NAME =
        "config.page.name";
    
    public static final String CONFIG_PAGE_TITLE =
        "config.page.title";
    
    public static final String MQJMS_CONFIG_PAGE_TITLE =
        "mqjms.config.page.title";
    
    /**
     * Plugin id, not a bundle key. JmsHeadersPage compares it with equalsIgnoreCase, so "MQJMS"
     * also matches.
     */
    public static final String MQJMS_ADAPTER = "mqjms" ;
        
    /**
     * Plugin id for the plain JMS adapter, matched case-insensitively in the same way as
     * MQJMS_ADAPTER.
     */
    public static final String JMS_ADAPTER = "jms" ;        
    
    public static final String CONFIG_PAGE_TXT =
        "config.page.txt";

    public static final String MESSAGE_SELECTOR_PAGE_NAME =
        "message.selector.page.name";
    
    public static final String MESSAGE_SELECTOR_PAGE_TITLE =
        "message.selector.page.title";

    public static final String MESSAGE_SELECTOR_PAGE_TXT =
        "message.selector.page.txt";
    
    public static final String MESSAGE_SELECTOR_PAGE_HELP =
        "message.selector.page.help";
      
    public static final String MESSAGE_SELECTOR_OPTIONS_LABEL = 
        "message.selector.options.label";
    
    public static final String HEADERS_PAGE_NAME =
        "headers.page.name";
    
    public static final String HEADERS_PAGE_TITLE =
        "headers.page.title";
    
    public static final String MQJMS_HEADERS_PAGE_TITLE =
        "mqjms.headers.page.title";
    
    public static final String HEADERS_PAGE_TXT =
        "headers.page.txt";

    public static final String DESTINATION_NAME_BLUR_TXT =
        "destination.blur.txt";

    public static final String DESTINATION_NAME_LABEL =
        "destination.label";

    public static final String DESTINATION_NAME_TIP =
        "destination.tip";
    
    public static final String DESTINATION_NAME_HELP =
        "destination.help";

    public static final String PRIORITY_BLUR_TXT =
        "priority.blur.txt";

    public static final String PRIORITY_LABEL =
        "priority.label";

    public static final String PRIORITY_TIP =
        "priority.tip";

    public static final String PRIORITY_HELP =
        "priority.help";

    public static final String TTL_BLUR_TXT =
        "time.to.live.blur.txt";

    public static final String TTL_LABEL =
        "time.to.live.label";

    public static final String TTL_TIP =
        "time.to.live.tip";

    public static final String TTL_HELP =
        "time.to.live.help";

    public static final String UUO_BLUR_TXT =
        "uuo.blur.txt";

    public static final String UUO_LABEL =
        "uuo.label";

    public static final String UUO_TIP =
        "uuo.tip";

    public static final String UUO_HELP =
        "uuo.help";

    public static final String MSL_BLUR_TXT =
        "msl.blur.txt";

    public static final String MSL_LABEL =
        "msl.label";

    public static final String MSL_TIP =
        "msl.tip";

    public static final String MSL_HELP =
        "msl.help";

    public static final String SUBS_BLUR_TXT =
        "subs.blur.txt";

    public static final String SUBS_LABEL =
        "subs.label";

    public static final String SUBS_TIP =
        "subs.tip";
    
    public static final String SUBS_HELP =
    	"subs.help";

    public static final String CONN_FACTORY_TIP =
        "conn.factory.tip";
    
    public static final String CONN_FACTORY_HELP =
        "conn.factory.help";

    public static final String CONN_FACTORY_LABEL =
        "conn.factory.label";

    public static final String CONN_FACTORY_BLUR_TXT =
        "conn.factory.blur.txt";
    
    public static final String SCHEMA_FILE_TEXT =
        "schema.file.text";
    
    public static final String SCHEMA_FILE_LABEL =
        "schema.file.label";
    
    public static final String SCHEMA_FILE_ERROR =
        "schema.file.error";

    public static final String SCHEMA_FILE_DESC =
        "schema.file.desc";

    public static final String SCHEMA_ELEMENT_LABEL =
        "schema.elem.label";

    public static final String SCHEMA_ELEMENT_DESC =
        "schema.elem.desc";

    public static final String SCHEMA_LOCATION_LABEL =
        "schema.location.label";

    public static final String SCHEMA_LOCATION_DESC =
        "schema.location.desc";

    public static final String SCHEMA_LOCATION_HELP =
        "schema.location.help";

    public static final String SCHEMA_CAPTION_LABEL =
        "schema.caption.label";

    public static final String SCHEMA_CAPTION_DESC =
        "schema.caption.desc";

    public static final String SCHEMA_CAPTION_HELP =
        "schema.caption.help";

    /**
     * The summary keys carry a "jms." prefix that the other page keys lack, so bundle entries must
     * use these exact names.
     */
    public static final String SUMMARY_NEXTSTEPS_LABEL =
        "jms.summary.nextsteps.label";

    public static final String SUMMARY_NEXTSTEPS_DESC =
        "jms.summary.nextsteps.desc";

    public static final String SUMMARY_NEXTSTEPS_BOX_HEADING =
        "jms.summary.nextsteps.box.heading";

    public static final String SUMMARY_NEXTSTEPS_BOX_DESC =
        "jms.summary.nextsteps.head.desc";

    public static final String SUMMARY_NEXTSTEPS_CONCT_LINE1 =
        "jms.summary.nextsteps.cont.line1";

    public static final String SUMMARY_NEXTSTEPS_CONCT_LINE2 =
        "jms.summary.nextsteps.cont.line2";

    public static final String SUMMARY_NEXTSTEPS_CONCT_LINE3 =
        "jms.summary.nextsteps.cont.line3";

    public static final String SUMMARY_NEXTSTEPS_CONCT_LINE4 =
        "jms.summary.nextsteps.cont.line4";

    public static final String SUMMARY_NEXTSTEPS_CONCT_LINE5 =
        "jms.summary.nextsteps.cont.line5";
    
    public static final String MSG_LABEL =
        "msg.label";
    
    public static final String MSG_DESC =
        "msg.desc";
    
    public static final String MSG_HELP =
        "msg.help";
    
    public static final String DELIVERY_MODE_LABEL =
        "delivery.mode.label";
    
    public static final String DELIVERY_MODE_DESC =
        "delivery.mode.desc";
    
    public static final String DELIVERY_MODE_HELP =
        "delivery.mode.help";
    
    public static final String SUMMARY_PAGE_NAME =
        "summary.page.name";
    
    public static final String SUMMARY_PAGE_TITLE =
        "summary.page.title";
    
    public static final String MQJMS_SUMMARY_PAGE_TITLE =
        "mqjms.summary.page.title";
    
    public static final String SUMMARY_PAGE_TEXT =
        "summary.page.txt";
    
    public static final String MQJMS_SUMMARY_PAGE_TEXT =
        "mqjms.summary.page.txt";

    /**
     * Validation keys for the configuration page, grouped under the config. prefix in the bundle.
     */
    public static final String INVALID_ENTRY_TEXT =
        "config.field.invalidentry";

    public static final String DESTINATION_TARGET_NOTFOUND_ERROR =
        "config.destination.target.notfound";
    
    public static final String SCHEMA_FILE_NOT_SUPPORTED =
        "schema.file.notsupported";
        

    
    /**
     * The HEADERS_* keys supply the label, placeholder, description and help text of the header
     * shuttle on the headers page.
     */
    public static final String HEADERS_LABEL =
        "headers.label";
    
    public static final String HEADERS_BLUR =
        "headers.blur";
    
    public static final String HEADERS_DESC =
        "headers.desc";
    
    public static final String HEADERS_HELP =
        "headers.help";
    
    public static final String HEADERS_AVAILABLE_LABEL =
        "headers.available.label";
    
    public static final String HEADERS_AVAILABLE_DESC =
        "headers.available.desc";
    
    public static final String HEADERS_AVAILABLE_HELP =
        "headers.available.help";
    
    public static final String HEADERS_CUSTOM_LABEL =
        "headers.custom.label";
    
    public static final String HEADERS_CUSTOM_DESC =
        "headers.custom.desc";
    
    public static final String HEADERS_CUSTOM_HELP =
        "headers.custom.help";

    public static final String JMS_CONFIG_PAGE_MSG_SELECTOR_DIALOGBOX_POPUP =
        "jms.config.page.msg.selector.dialogbox.popup";

    public static final String JMS_REFRESH_BIND_PARAMETERS_BUTTON_DESC =
        "jms.refreshButton.desc";  
    
    public static final String JMS_OPERATIONS_PAGE_TEST_QUERY_DESC = 
        "jms.operations.page.test.query.desc";
    
    public static final String JMS_OPERATIONS_PAGE_PARAM_BINDING_DESC = 
        "jms.operations.page.paramBindingDesc";
    
    /**
     * Caption and placeholder keys for the one-column dynamic table in which custom JMS properties
     * are typed on the headers page.
     */
    public static final String CUST_JMS_HEADERS_DYN_TABLE_NAME = 
        "jms.custom.dyntable.headers.name";      

    public static final String CUST_JMS_HEADERS_DYN_TABLE_DESC = 
        "jms.custom.dyntable.headers.desc";      

    public static final String CUST_JMS_HEADERS_NAME_PLACEHOLDER = 
        "jms.custom.headers.name.placeholder";
    
    public static final String CUST_JMS_HEADERS_DESC_PLACEHOLDER = 
        "jms.custom.headers.desc.placeholder";
   
    
    /**
     * Loads the bundle for the JVM default locale. ResourceBundle caches loaded bundles, so
     * repeated calls do not reread the properties. It throws MissingResourceException when no
     * bundle with this base name exists.
     */
    public static ResourceBundle getBundle() {
        return ResourceBundle.getBundle("oracle.tip.tools.adapters.cloud.jms.l10n.JmsCommonCloudBundle");
    }

    /**
     * Locale-specific lookup. ResourceBundle falls back from the requested locale, for example
     * fr_CA to fr, then to the default locale and finally to the base bundle.
     */
    public static ResourceBundle getBundle(Locale locale) {
        return ResourceBundle.getBundle("oracle.tip.tools.adapters.cloud.jms.l10n.JmsCommonCloudBundle", locale);
    }

    /**
     * Returns the raw text without placeholder substitution. The key is returned only when the
     * bundle itself is null. A key missing from an existing bundle makes ResourceBundle.getString
     * throw MissingResourceException.
     */
    public static String getString(String key) {
        if (getBundle() == null) {
            return key;
        }
        return getBundle().getString(key);
    }

    /**
     * Same lookup as getString(String), but for the given locale. It is the path the pages use
     * with the locale taken from the plugin context.
     */
    public static String getString(Locale locale, String key) {
        if (getBundle(locale) == null) {
            return key;
        }
        return getBundle(locale).getString(key);
    }
    
    /**
     * Formats only when at least one parameter is given. With no parameters the text comes back
     * exactly as stored, so braces and single quotes stay literal. With parameters, MessageFormat
     * treats a single quote as an escape. Example: text "Field {0} is invalid" with parameter
     * "Priority" gives "Field Priority is invalid".
     */
    public static String getString(String key, Object... params) {
        // With one argument, Java picks the fixed-arity getString(String) over this varargs
        // method, so this call does not recurse.
        String pattern = getString(key);
        if (params != null && params.length > 0) {
            pattern = MessageFormat.format(pattern, params);
        }
        return pattern;
    }


    /**
     * Locale-aware counterpart of getString(String, Object...). It has a separate name, and the
     * headers page calls it with only a locale and a key. In that case params is an empty array
     * and the text is returned unformatted.
     */
    public static String get(Locale locale, String key, Object... params) {
        String pattern = getString(locale, key);
        if (params != null && params.length > 0) {
            pattern = MessageFormat.format(pattern, params);
        }
        return pattern;
    }


}
