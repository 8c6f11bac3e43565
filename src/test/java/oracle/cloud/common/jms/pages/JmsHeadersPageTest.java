/*
 * Tests the headers page, which pairs a shuttle of standard header names with a table of custom
 * property names. Saving stores one list in JmsHeaders, with each property prefixed
 * "JMSProperty.". Filling the page again rebuilds both controls from that list.
 */
package oracle.cloud.common.jms.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import oracle.cloud.common.jms.Wizard;
import oracle.cloud.common.jms.l10n.JmsCloudText;
import oracle.tip.tools.presentation.uiobjects.sdk.DynamicTableObject;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.ISelectItem;
import oracle.tip.tools.presentation.uiobjects.sdk.IShuttleObject;

import org.junit.jupiter.api.Test;

class JmsHeadersPageTest {

    @Test
    void headersAreOfferedSavedAndShownAgain() throws Exception {
        Wizard wizard = new Wizard("jms", false, Wizard.FACTORY_PROPERTIES);
        LinkedList<EditField> fields =
            wizard.fill(Wizard.HEADERS, "HeadersTableField=JMSCorrelationID,JMSType", "HeadersPropertyField=orderId");
        assertEquals(JmsCloudText.getString("headers.help"), Wizard.field(fields, "HeadersTableField").getHelpText());
        wizard.save(Wizard.HEADERS, fields);
        // Expected order: the selected standard headers first, then the properties with their
        // prefix.
        assertEquals(Arrays.asList("JMSCorrelationID", "JMSType", "JMSProperty.orderId"),
                     wizard.context.getContextObject("JmsHeaders"));

        // The page is filled again from the context that save just wrote.
        fields = wizard.fill(Wizard.HEADERS);
        IShuttleObject shuttle = (IShuttleObject)Wizard.field(fields, "HeadersTableField").getObject();
        List<String> available = new ArrayList<String>();
        for (ISelectItem item : shuttle.getAvailableItems()) {
            available.add(item.getValue());
        }
        // Only the header not chosen is left available.
        assertEquals(Arrays.asList("JMSReplyTo"), available);
        assertEquals(Arrays.asList("JMSCorrelationID", "JMSType"), shuttle.getSelectedValues());
        // Each row is a String array; its first column holds the property name without the prefix.
        List<String[]> rows = ((DynamicTableObject)Wizard.field(fields, "HeadersPropertyField").getObject()).getRows();
        assertEquals(1, rows.size());
        assertEquals("orderId", rows.get(0)[0]);
    }
}
