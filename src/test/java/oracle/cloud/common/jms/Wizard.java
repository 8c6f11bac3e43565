/*
 * Test helper that creates an adapter context, starts the endpoint against it and keeps the
 * binding's edit pages, keyed by page id, for the whole run. Tests drive a page in three steps:
 * fill reads its fields and applies "name=value" strings in order, set applies one more value to
 * the same list, and save writes the list back through the page into the context. Because the
 * pages map and context are reused across calls, what one page saves is what the next page reads.
 * The static helpers pull names, values, fields and select options out of field lists.
 */
package oracle.cloud.common.jms;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import host.JmsAdapterExample;
import oracle.cloud.common.jms.pages.JmsUIBinding;
import oracle.cloud.common.jms.plugin.JmsCloudAdapter;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterFilter;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.Field;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.ISelectItem;
import oracle.tip.tools.presentation.uiobjects.sdk.SelectObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;

/**
 * Opens an endpoint the way the example (the host's part) does and drives its pages.
 */
public class Wizard {

    /**
     * Semicolon-separated JNDI settings: the ActiveMQ initial context factory, two queues, one
     * topic and one connection factory. The tests expect discovery to offer jms/OrderQueue and
     * jms/InvoiceQueue for a queue, jms/PriceTopic for a topic, and jms/OrderCF as a factory.
     */
    public static final String FACTORY_PROPERTIES =
        "java.naming.factory.initial=org.apache.activemq.jndi.ActiveMQInitialContextFactory;"
        + "queue.jms/OrderQueue=ORDERS;queue.jms/InvoiceQueue=INVOICES;topic.jms/PriceTopic=PRICES;"
        + "connectionFactoryNames=jms/OrderCF";
    /**
     * Schema with two global elements: Order, with an anonymous type, and Invoice, with the named
     * type InvoiceType. The tests expect both to be offered as body elements, in that order.
     */
    public static final String ORDER_XSD =
        "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' xmlns:o='urn:orders' targetNamespace='urn:orders'>"
        + "<xs:element name='Order'><xs:complexType><xs:sequence><xs:element name='id' type='xs:string'/>"
        + "<xs:element name='amount' type='xs:decimal'/></xs:sequence></xs:complexType></xs:element>"
        + "<xs:element name='Invoice' type='o:InvoiceType'/><xs:complexType name='InvoiceType'><xs:sequence>"
        + "<xs:element name='number' type='xs:int'/></xs:sequence></xs:complexType></xs:schema>";
    /**
     * Keys into pages, used by fill, set and save to pick a page.
     */
    public static final String WELCOME = "JmsWelcomePageId";
    public static final String CONFIGURE = "JmsConfigurePageId";
    public static final String HEADERS = "JmsHeadersPageId";
    public static final String SUMMARY = "JmsSummaryPageId";

    public final AdapterPluginContext context;
    public final JmsCloudAdapter adapter;
    public final JmsUIBinding binding;
    /**
     * Filled once in the constructor and shared by every later call, so pages keep whatever state
     * earlier steps left on them.
     */
    public final LinkedHashMap<String, ICloudAdapterPage> pages;

    public Wizard(String pluginId, boolean inbound, String factoryProperties) {
        this(JmsAdapterExample.createContext(pluginId, inbound, factoryProperties));
    }

    public Wizard(AdapterPluginContext context) {
        this.context = context;
        adapter = JmsAdapterExample.startEndpoint(context);
        binding = new JmsUIBinding(new CloudAdapterFilter(context), context.getLocale(), "1.0");
        pages = binding.getEditPages(null);
    }

    /** @return the page's fields after the "Field=value" entries were applied in order */
    public LinkedList<EditField> fill(String pageId, String... fieldValues) throws IOException {
        // The list is fetched fresh and then updated in place by each applied value; the tests see
        // fields appear and disappear in this same list.
        LinkedList<EditField> fields = pages.get(pageId).getPageEditFields();
        for (String fieldValue : fieldValues) {
            set(pageId, fields, fieldValue);
        }
        return fields;
    }

    public CloudAdapterPageState set(String pageId, LinkedList<EditField> fields, String fieldValue) throws IOException {
        // The split happens at the first '=', so "a=b=c" gives name "a" and value "b=c", and
        // "refreshFromChild=" gives an empty value. The string must contain '=': with none,
        // substring(0, -1) throws.
        int index = fieldValue.indexOf('=');
        return JmsAdapterExample.applyField(pages, pages.get(pageId), fields, fieldValue.substring(0, index),
                                            fieldValue.substring(index + 1));
    }

    public void save(String pageId, LinkedList<EditField> fields) {
        // The state returned by updateBackEndModel is dropped here; the tests check the context
        // afterwards.
        pages.get(pageId).updateBackEndModel(pages, fields);
    }

    public static List<String> names(List<EditField> fields) {
        List<String> names = new ArrayList<String>();
        for (EditField field : fields) {
            names.add(field.getName());
        }
        return names;
    }

    public static EditField field(List<EditField> fields, String name) {
        // The map is keyed by field name, so a missing name gives null.
        return EditField.getFieldMap(fields.toArray(new EditField[fields.size()])).get(name);
    }

    public static String value(List<EditField> fields, String name) {
        return UIFactory.getStringValue(EditField.getObjectMap(fields.toArray(new EditField[fields.size()])), name);
    }

    public static List<String> fieldNames(CloudDataObjectNode node) throws Exception {
        List<String> names = new ArrayList<String>();
        for (Field field : node.getFields()) {
            names.add(field.getName());
        }
        return names;
    }

    public static List<String> options(List<EditField> fields, String name) {
        List<String> options = new ArrayList<String>();
        // The field must hold a SelectObject, or the cast throws; values come back in the item
        // order of the select.
        for (ISelectItem item : ((SelectObject)field(fields, name).getObject()).getItems()) {
            options.add(item.getValue());
        }
        return options;
    }
}
