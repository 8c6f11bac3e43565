/*
 * Tests for the configure page. Each endpoint is opened through the welcome page first, which
 * picks Queue or Topic, and then the configure page is filled. The tests cover which fields and
 * options are offered, the values save puts into the context, the fallback to a typed destination
 * when discovery yields nothing, validation of the time to live and the default connection factory
 * for each plugin and kind.
 */
package oracle.cloud.common.jms.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import oracle.cloud.common.jms.Wizard;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.TextBoxObject;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JmsConfigPageTest {

    /**
     * The welcome page has to be saved before the configure page is filled, because the component
     * saved there decides between queue and topic fields.
     */
    private static Wizard open(String pluginId, boolean inbound, String factoryProperties, String component)
        throws Exception {
        Wizard wizard = new Wizard(pluginId, inbound, factoryProperties);
        wizard.save(Wizard.WELCOME, wizard.fill(Wizard.WELCOME, "referenceName=Endpoint", "JmsComponent=" + component));
        return wizard;
    }

    @Test
    void outboundQueueOffersTheDiscoveredQueuesAndTheirFactories() throws Exception {
        Wizard wizard = open("jms", false, Wizard.FACTORY_PROPERTIES, "Queue");
        LinkedList<EditField> fields = wizard.fill(Wizard.CONFIGURE);
        // Expected field order for an outbound queue; no subscriber or selector fields are
        // offered.
        assertEquals(Arrays.asList("DestinationName", "ConnectionFactoryJNDI", "MessageType", "DeliveryMode", "Priority",
                                   "TimeToLive", "OPTIONALSEPERATOR", "SchemaCaption"), Wizard.names(fields));
        // Only the two queues of FACTORY_PROPERTIES are offered, in declared order; the topic is
        // left out.
        assertEquals(Arrays.asList("jms/OrderQueue", "jms/InvoiceQueue"), Wizard.options(fields, "DestinationName"));

        wizard.set(Wizard.CONFIGURE, fields, "DestinationName=jms/InvoiceQueue");
        // Once a destination is chosen, the factory select offers "Use Default" followed by the
        // discovered factories.
        assertEquals(Arrays.asList("Use Default", "jms/OrderCF"), Wizard.options(fields, "ConnectionFactoryJNDI"));
        // validatePage maps page ids to errors, so an empty map means the page is valid.
        assertTrue(wizard.pages.get(Wizard.CONFIGURE).validatePage(wizard.pages, fields).isEmpty());
        wizard.save(Wizard.CONFIGURE, fields);
        assertEquals("jms/InvoiceQueue", wizard.context.getContextObject("DestinationName"));
        // The factory was left at "Use Default", so save writes the plugin's default factory
        // class. Priority 4 and PERSISTENT are the defaults, since neither was set.
        assertEquals("weblogic.jms.ConnectionFactory", wizard.context.getContextObject("ConnectionFactoryJNDI"));
        assertEquals("4", wizard.context.getContextObject("Priority"));
        assertEquals("PERSISTENT", wizard.context.getContextObject("DeliveryMode"));
    }

    @Test
    void aSchemaFileOffersItsElementsForTheBody(@TempDir Path dir) throws Exception {
        // The schema is written to a temporary file, and its full path is passed as the
        // ReqContentInput value.
        Path schema = Files.write(dir.resolve("order.xsd"), Wizard.ORDER_XSD.getBytes("UTF-8"));
        Wizard wizard = open("jms", false, Wizard.FACTORY_PROPERTIES, "Queue");
        LinkedList<EditField> fields = wizard.fill(Wizard.CONFIGURE, "SchemaCaption=Yes", "ReqContentInput=" + schema);
        List<String> names = Wizard.names(fields);
        // Answering Yes inserts the schema fields right after SchemaCaption, ending with the
        // element select.
        assertEquals(Arrays.asList("SchemaCaption", "SchemaText", "ReqContentInput", "RequestSchemaFileNameField",
                                   "elementNameRequest"), names.subList(names.indexOf("SchemaCaption"), names.size()));
        // Only the file name is kept, not the directory.
        assertEquals("order.xsd", Wizard.value(fields, "RequestSchemaFileNameField"));
        assertEquals(Arrays.asList("Order", "Invoice"), Wizard.options(fields, "elementNameRequest"));
        wizard.set(Wizard.CONFIGURE, fields, "elementNameRequest=Invoice");
        wizard.save(Wizard.CONFIGURE, fields);
        assertEquals("Invoice", wizard.context.getContextObject("elementNameRequest"));
        assertEquals("order.xsd", wizard.context.getContextObject("RequestSchemaFileNameField"));
        // With a schema chosen, isOpaque is left unset.
        assertNull(wizard.context.getContextObject("isOpaque"));

        // Switching to No removes the schema input; save then marks the body as opaque and clears
        // the chosen element.
        fields = wizard.fill(Wizard.CONFIGURE, "SchemaCaption=No");
        assertFalse(Wizard.names(fields).contains("ReqContentInput"));
        wizard.save(Wizard.CONFIGURE, fields);
        assertEquals(Boolean.TRUE, wizard.context.getContextObject("isOpaque"));
        assertNull(wizard.context.getContextObject("elementNameRequest"));
        // A bytes message hides the schema question altogether.
        wizard.set(Wizard.CONFIGURE, fields, "MessageType=BYTESMESSAGE");
        assertFalse(Wizard.names(fields).contains("SchemaCaption"));
    }

    @Test
    void inboundTopicOffersADurableSubscriptionAndASelector() throws Exception {
        // An inbound topic endpoint, so only the topic is offered as destination.
        Wizard wizard = open("jms", true, Wizard.FACTORY_PROPERTIES, "Topic");
        LinkedList<EditField> fields = wizard.fill(Wizard.CONFIGURE);
        assertEquals(Arrays.asList("jms/PriceTopic"), Wizard.options(fields, "DestinationName"));
        List<String> names = Wizard.names(fields);
        // SubscriberChoice follows MessageType directly.
        assertEquals(names.indexOf("MessageType") + 1, names.indexOf("SubscriberChoice"));
        assertTrue(names.containsAll(Arrays.asList("MessageSelector", "MessageSelectorLink")));
        // The outbound-only fields are absent, and Subscriber stays hidden until SubscriberChoice
        // is Yes.
        assertFalse(names.contains("Priority") || names.contains("TimeToLive") || names.contains("Subscriber"));

        wizard.set(Wizard.CONFIGURE, fields, "SubscriberChoice=Yes");
        names = Wizard.names(fields);
        // Yes inserts Subscriber right after SubscriberChoice, already holding a non-empty name.
        assertEquals(names.indexOf("SubscriberChoice") + 1, names.indexOf("Subscriber"));
        String subscription = Wizard.value(fields, "Subscriber");
        assertFalse(subscription.isEmpty());
        wizard.save(Wizard.CONFIGURE, fields);
        assertEquals(subscription, wizard.context.getContextObject("Subscriber"));
        // The same name is saved both as Subscriber and as ClientID.
        assertEquals(subscription, wizard.context.getContextObject("ClientID"));

        // No removes the field, and save then clears both context entries.
        wizard.set(Wizard.CONFIGURE, fields, "SubscriberChoice=No");
        assertFalse(Wizard.names(fields).contains("Subscriber"));
        wizard.save(Wizard.CONFIGURE, fields);
        assertNull(wizard.context.getContextObject("Subscriber"));
        assertNull(wizard.context.getContextObject("ClientID"));
    }

    @Test
    void withoutDiscoveryTheDestinationIsTyped() throws Exception {
        // Two cases with nothing to discover: no properties at all, and a factory class that can't
        // be loaded. In both the destination is a text box and the factory select holds only "Use
        // Default".
        for (String factoryProperties : new String[] { "", "java.naming.factory.initial=no.such.Factory" }) {
            Wizard wizard = open("jms", false, factoryProperties, "Queue");
            LinkedList<EditField> fields = wizard.fill(Wizard.CONFIGURE, "DestinationName=jms/Typed");
            assertTrue(Wizard.field(fields, "DestinationName").getObject() instanceof TextBoxObject);
            assertEquals(Arrays.asList("Use Default"), Wizard.options(fields, "ConnectionFactoryJNDI"));
            wizard.save(Wizard.CONFIGURE, fields);
            assertEquals("jms/Typed", wizard.context.getContextObject("DestinationName"));
        }
    }

    @Test
    void timeToLiveTakesWholeSecondsOrNothing() throws Exception {
        Wizard wizard = open("jms", false, Wizard.FACTORY_PROPERTIES, "Queue");
        // "abc" and "-1" must be rejected; an empty value and "60" must pass.
        for (String ttl : new String[] { "abc", "-1", "", "60" }) {
            LinkedList<EditField> fields = wizard.fill(Wizard.CONFIGURE, "TimeToLive=" + ttl);
            // Errors are looked up under the configure page id; null means this page has none.
            UIError[] errors = wizard.pages.get(Wizard.CONFIGURE).validatePage(wizard.pages, fields).get(Wizard.CONFIGURE);
            if (ttl.equals("abc") || ttl.equals("-1")) {
                assertEquals("Invalid entry for Time To Live", errors[0].getMessage());
            } else {
                // The ttl is passed as the assertion message, so a failure names the value that
                // failed.
                assertNull(errors, ttl);
            }
        }
    }

    @Test
    void saveFillsTheDefaultFactoryPerPluginAndKind() throws Exception {
        // Each row holds plugin id, component and the default factory class that save is expected
        // to write.
        String[][] cases = { { "jms", "Queue", "weblogic.jms.ConnectionFactory" },
                             { "jms", "Topic", "weblogic.jms.ConnectionFactory" },
                             { "mqjms", "Queue", "com.ibm.mq.jms.MQQueueConnectionFactory" },
                             { "mqjms", "Topic", "com.ibm.mq.jms.MQTopicConnectionFactory" } };
        for (String[] endpoint : cases) {
            Wizard wizard = open(endpoint[0], false, Wizard.FACTORY_PROPERTIES, endpoint[1]);
            LinkedList<EditField> fields = wizard.fill(Wizard.CONFIGURE);
            // Only the "jms" plugin shows the factory field; for "mqjms" save still fills the
            // default.
            assertEquals(endpoint[0].equals("jms"), Wizard.names(fields).contains("ConnectionFactoryJNDI"));
            wizard.save(Wizard.CONFIGURE, fields);
            assertEquals(endpoint[2], wizard.context.getContextObject("ConnectionFactoryJNDI"));
        }
        Wizard mq = open("mqjms", false, Wizard.FACTORY_PROPERTIES, "Queue");
        mq.save(Wizard.CONFIGURE, mq.fill(Wizard.CONFIGURE));
        // For "mqjms" the saved destination is padded to 48 characters. Trimmed it gives
        // jms/OrderQueue, the first discovered queue, which is taken when none is chosen.
        String padded = (String)mq.context.getContextObject("DestinationName");
        assertEquals(48, padded.length());
        assertEquals("jms/OrderQueue", padded.trim());

        Wizard chosen = open("jms", false, Wizard.FACTORY_PROPERTIES, "Queue");
        chosen.save(Wizard.CONFIGURE, chosen.fill(Wizard.CONFIGURE, "DestinationName=jms/OrderQueue",
                                                  "ConnectionFactoryJNDI=jms/OrderCF"));
        // A factory chosen on the page wins over the default.
        assertEquals("jms/OrderCF", chosen.context.getContextObject("ConnectionFactoryJNDI"));
    }
}
