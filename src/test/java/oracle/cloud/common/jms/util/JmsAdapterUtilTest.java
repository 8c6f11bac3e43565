/*
 * Tests three JmsAdapterUtil services: filtering connection factories and finding destinations
 * through JNDI, turning an XSD into data-object references, and reading a zip of XSDs while
 * refusing text that is not a usable schema. The JNDI test names KindsContextFactory under the
 * standard java.naming.factory.initial key, so the lookups see a fixed tree built from dynamic
 * proxies instead of a server. Schema results are read back from the context objects parseSchema
 * leaves behind.
 */
package oracle.cloud.common.jms.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.jms.ConnectionFactory;
import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.jms.Topic;
import javax.jms.TopicConnectionFactory;
import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.spi.InitialContextFactory;
import javax.xml.namespace.QName;

import host.JmsAdapterExample;
import oracle.cloud.common.jms.Wizard;
import oracle.cloud.common.jms.l10n.JmsCloudText;
import oracle.j2ee.ws.wsdl.extensions.oracle.schema.SchemaCollection;
import oracle.j2ee.ws.wsdl.extensions.oracle.schema.TypeSchemaElement;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.common.jms.destbrowser.JMSDestCloudObject;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.model.Field;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.BuiltInTypes;

import org.junit.jupiter.api.Test;

class JmsAdapterUtilTest {

    /** A JNDI tree of one object of each JMS kind, as a server's JNDI would list it. */
    public static class KindsContextFactory implements InitialContextFactory {

        /**
         * Handler for the bound JMS objects: every call returns null, so the objects differ only
         * in the one interface each proxy implements; a method with a primitive return, such as
         * hashCode, would throw NullPointerException.
         */
        private static final InvocationHandler NOTHING = new InvocationHandler() {
            public Object invoke(Object object, Method method, Object[] args) {
                return null;
            }
        };

        /**
         * Builds a new tree on each call, one binding per kind named by the interface's simple
         * name, such as QueueConnectionFactory; the environment is ignored.
         */
        public Context getInitialContext(Hashtable<?, ?> environment) {
            final List<Binding> bindings = new ArrayList<Binding>();
            // The expected lists in the first test follow this order: QueueConnectionFactory or
            // TopicConnectionFactory before ConnectionFactory.
            Class<?>[] kinds = { Queue.class, Topic.class, QueueConnectionFactory.class, TopicConnectionFactory.class,
                                 ConnectionFactory.class };
            for (Class<?> kind : kinds) {
                bindings.add(new Binding(kind.getSimpleName(), proxy(kind, NOTHING)));
            }
            // The Context proxy answers only listBindings, with a fresh enumeration per call and
            // any name argument ignored; every other method, lookup included, returns null.
            return (Context)proxy(Context.class, new InvocationHandler() {
                public Object invoke(Object context, Method method, Object[] args) {
                    return "listBindings".equals(method.getName()) ? proxy(NamingEnumeration.class, enumeration(bindings)) : null;
                }
            });
        }

        /**
         * Each handler owns one iterator, so an enumeration can be walked only once.
         */
        private static InvocationHandler enumeration(List<Binding> bindings) {
            final Iterator<Binding> iterator = bindings.iterator();
            return new InvocationHandler() {
                public Object invoke(Object enumeration, Method method, Object[] args) {
                    // Covers both hasMore and hasMoreElements; the startsWith("next") test below
                    // covers next and nextElement, and close gets null.
                    if (method.getName().startsWith("hasMore")) {
                        return iterator.hasNext();
                    }
                    return method.getName().startsWith("next") ? iterator.next() : null;
                }
            };
        }

        private static Object proxy(Class<?> type, InvocationHandler handler) {
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler);
        }
    }

    /**
     * Keeps the JNDI names in list order so the asserts compare both contents and order.
     */
    private static List<String> names(List<JMSDestCloudObject> objects) {
        List<String> names = new ArrayList<String>();
        for (JMSDestCloudObject object : objects) {
            names.add(object.getJndiName());
        }
        return names;
    }

    @Test
    void connectionFactoriesAreFilteredByTheKindTheyServe() {
        AdapterPluginContext context = JmsAdapterExample.createContext("jms", false,
            "java.naming.factory.initial=" + KindsContextFactory.class.getName());
        // For Queue, QueueConnectionFactory and the generic ConnectionFactory pass, while
        // TopicConnectionFactory and the two destinations do not.
        assertEquals(Arrays.asList("QueueConnectionFactory", "ConnectionFactory"),
                     names(JmsAdapterUtil.filterJMSConnectionFactories(context, "Queue")));
        assertEquals(Arrays.asList("TopicConnectionFactory", "ConnectionFactory"),
                     names(JmsAdapterUtil.filterJMSConnectionFactories(context, "Topic")));
        // An unknown kind matches no factory, not even the generic one, and gives an empty list
        // rather than null.
        assertTrue(JmsAdapterUtil.filterJMSConnectionFactories(context, "Missing").isEmpty());
        // With Topic and Topic the Topic binding is found; with Topic and Queue the result is null
        // instead of an exception.
        assertEquals("Topic", JmsAdapterUtil.getDestination(context, "Topic", "Topic").getJndiName());
        assertNull(JmsAdapterUtil.getDestination(context, "Topic", "Queue"));
    }

    @Test
    @SuppressWarnings("unchecked")
    void schemaElementsGetAnonymousOrNamedTypes() throws Exception {
        AdapterPluginContext context = JmsAdapterExample.createContext("jms", false, "");
        // parseSchema leaves the references under cloudDataObjectReferences and the parsed schemas
        // under schemaCollection.
        JmsAdapterUtil.parseSchema(context, Wizard.ORDER_XSD.getBytes("UTF-8"), "order.xsd");
        List<CloudDataObjectReference> references =
            (List<CloudDataObjectReference>)context.getContextObject("cloudDataObjectReferences");
        // Order's node is anonymous, with fields id then amount; amount's type is the very decimal
        // built-in instance, hence assertSame.
        CloudDataObjectNode order = references.get(0).getDataObject();
        assertTrue(order.isAnonymous());
        assertEquals(Arrays.asList("id", "amount"), Wizard.fieldNames(order));
        assertSame(BuiltInTypes.getBuiltIn("decimal"), order.getFields().toArray(new Field[2])[1].getFieldType());
        // For Invoice the reference keeps the element's name while its node carries the named type
        // InvoiceType and is not anonymous.
        CloudDataObjectNode invoice = references.get(1).getDataObject();
        assertEquals(new QName("urn:orders", "Invoice"), references.get(1).getQualifiedName());
        assertFalse(invoice.isAnonymous());
        assertEquals(new QName("urn:orders", "InvoiceType"), invoice.getQualifiedName());
        assertEquals(Arrays.asList("number"), Wizard.fieldNames(invoice));
        List<String> children = new ArrayList<String>();
        // Only the first schema is walked: its top-level children are two elements and then the
        // named type, labeled here by class, giving element, element, InvoiceType.
        Iterator<Object> schemaChildren =
            ((SchemaCollection)context.getContextObject("schemaCollection")).getAllSchemaElements().next().getChildElements();
        while (schemaChildren.hasNext()) {
            Object child = schemaChildren.next();
            children.add(child instanceof TypeSchemaElement ? ((TypeSchemaElement)child).getName() : "element");
        }
        assertEquals(Arrays.asList("element", "element", "InvoiceType"), children);
    }

    @Test
    void aZipOfSchemasListsQualifiedNamesAndOtherTextIsRefused() throws Exception {
        // An in-memory zip with the order schema twice, under urn:a and urn:b (substring(4) gives
        // entries a.xsd and b.xsd), plus a text entry that is not a schema.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        ZipOutputStream output = new ZipOutputStream(zip);
        for (String namespace : new String[] { "urn:a", "urn:b" }) {
            output.putNextEntry(new ZipEntry(namespace.substring(4) + ".xsd"));
            output.write(Wizard.ORDER_XSD.replace("urn:orders", namespace).getBytes("UTF-8"));
        }
        output.putNextEntry(new ZipEntry("readme.txt"));
        output.write("not a schema".getBytes("UTF-8"));
        output.close();
        AdapterPluginContext context = JmsAdapterExample.createContext("jms", false, "");
        // Top-level elements come back as {namespace}local names in entry order, and readme.txt is
        // skipped without failing the parse.
        assertEquals(Arrays.asList("{urn:a}Order", "{urn:a}Invoice", "{urn:b}Order", "{urn:b}Invoice"),
                     Arrays.asList(JmsAdapterUtil.parseSchema(context, zip.toByteArray(), "orders.zip")));

        // Plain text, XML that is not a schema, and a schema with a type but no element are each
        // refused with the same schema.file.error message.
        String[] refused = { "hello world", "<order/>",
                             "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema'><xs:complexType name='T'/></xs:schema>" };
        for (String text : refused) {
            CloudAdapterException error = assertThrows(CloudAdapterException.class,
                () -> JmsAdapterUtil.parseSchema(context, text.getBytes("UTF-8"), "order.xsd"));
            assertEquals(JmsCloudText.getString("schema.file.error"), error.getMessage());
        }
    }
}
