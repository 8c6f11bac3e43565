/*
 * Puts settings straight into the context, without going through the pages, and then fills the
 * summary page once for each direction. It checks which rows the summary shows and in what order,
 * the label and value of the factory row, and how the header list is joined.
 */
package oracle.cloud.common.jms.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import oracle.cloud.common.jms.Wizard;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;

import org.junit.jupiter.api.Test;

class JmsSummaryPageTest {

    @Test
    void summaryShowsTheSettingsOfTheDirection() throws Exception {
        for (boolean inbound : new boolean[] { false, true }) {
            Wizard wizard = new Wizard("jms", inbound, Wizard.FACTORY_PROPERTIES);
            // Name and value pairs, read two at a time. UnitOfOrder holds a single space and is
            // not among the expected rows.
            String[] settings = { "DestinationName", "jms/OrderQueue", "ConnectionFactoryJNDI", "jms/OrderCF",
                                  "JmsComponent", "Queue", "MessageType", "TEXTMESSAGE", "TimeToLive", "60",
                                  "Priority", "4", "DeliveryMode", "PERSISTENT", "Subscriber", "sub1",
                                  "MessageSelector", "JMSPriority > 4", "UnitOfOrder", " " };
            for (int i = 0; i < settings.length; i += 2) {
                wizard.context.setContextObject(settings[i], settings[i + 1]);
            }
            wizard.context.setContextObject("JmsHeaders", new ArrayList<String>(Arrays.asList("JMSType",
                                                                                              "JMSProperty.orderId")));
            LinkedList<EditField> fields = wizard.fill(Wizard.SUMMARY);
            // Rows are compared from the third field onward; the first two fields are not checked.
            List<String> rows = Wizard.names(fields).subList(2, fields.size());
            List<String> expected = new ArrayList<String>(Arrays.asList("DestinationName", "ConnectionFactoryJNDI",
                                                                        "JmsComponent", "MessageType"));
            // Inbound adds the subscriber and selector rows, outbound the time to live, priority
            // and delivery mode rows, between MessageType and JmsHeaders.
            expected.addAll(inbound ? Arrays.asList("Subscriber", "MessageSelector")
                                    : Arrays.asList("TimeToLive", "Priority", "DeliveryMode"));
            expected.add("JmsHeaders");
            assertEquals(expected, rows);
            assertEquals("jms/OrderCF", Wizard.value(fields, "ConnectionFactoryJNDI"));
            assertEquals("Connection Factory", Wizard.field(fields, "ConnectionFactoryJNDI").getLabel());
            // The header list is joined with commas and no spaces.
            assertEquals("JMSType,JMSProperty.orderId", Wizard.value(fields, "JmsHeaders"));
        }
    }
}
