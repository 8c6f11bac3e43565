/*
 * Drives the JMS welcome page through the Wizard helper. Fields are filled with the given
 * name=value settings, validated against the wizard's pages, and saved into the plug-in context,
 * which the tests then read back. The second test also sets context objects by hand, the way other
 * pages would, to see which of them a later save keeps.
 */
package oracle.cloud.common.jms.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.LinkedList;

import oracle.cloud.common.jms.Wizard;
import oracle.cloud.common.jms.l10n.JmsCloudText;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIError;

import org.junit.jupiter.api.Test;

class JmsWelcomePageTest {

    /**
     * JUnit Jupiter makes a new test instance per test method by default, so each test starts with
     * its own wizard and context.
     */
    private Wizard wizard = new Wizard("jms", false, Wizard.FACTORY_PROPERTIES);

    @Test
    void refusesABadEndpointNameAndSavesAGoodOne() throws Exception {
        // "9bad name" starts with a digit and holds a space; only the first error of the first
        // reported field is checked.
        LinkedList<EditField> fields = wizard.fill(Wizard.WELCOME, "referenceName=9bad name");
        LinkedHashMap<String, UIError[]> errors = wizard.pages.get(Wizard.WELCOME).validatePage(wizard.pages, fields);
        assertEquals(JmsCloudText.getString("welcome.page.endpoint.name.error.msg"),
                     errors.values().iterator().next()[0].getMessage());

        // The same field list is changed and validated again, so an empty error map shows the new
        // name passes.
        wizard.set(Wizard.WELCOME, fields, "referenceName=OrderOut");
        assertTrue(wizard.pages.get(Wizard.WELCOME).validatePage(wizard.pages, fields).isEmpty());
        // Saving writes the name to the reference binding name; with no other fields changed, the
        // kind stays Queue and the acknowledgement mode AUTO_ACKNOWLEDGE.
        wizard.save(Wizard.WELCOME, fields);
        assertEquals("OrderOut", wizard.context.getReferenceBindingName());
        assertEquals("Queue", wizard.context.getContextObject("JmsComponent"));
        assertEquals("AUTO_ACKNOWLEDGE", wizard.context.getContextObject("JmsAckMode"));
    }

    @Test
    void switchingTheKindClearsTheDestinationSettingsUnlessReEditing() throws Exception {
        wizard.save(Wizard.WELCOME, wizard.fill(Wizard.WELCOME, "referenceName=OrderOut"));
        wizard.context.setContextObject("DestinationName", "jms/OrderQueue");
        wizard.context.setContextObject("Priority", "7");
        // Saving again with nothing changed must keep the destination set directly in the context.
        wizard.save(Wizard.WELCOME, wizard.fill(Wizard.WELCOME));
        assertEquals("jms/OrderQueue", wizard.context.getContextObject("DestinationName"));

        // Switching the kind to Topic clears both the destination name and the priority set above.
        wizard.save(Wizard.WELCOME, wizard.fill(Wizard.WELCOME, "JmsComponent=Topic"));
        assertNull(wizard.context.getContextObject("DestinationName"));
        assertNull(wizard.context.getContextObject("Priority"));

        wizard.context.setContextObject("DestinationName", "jms/PriceTopic");
        // In re-entrant mode the kind field is disabled, and saving a different kind keeps the
        // destination, so editing an existing endpoint does not wipe it.
        wizard.context.setContextObject("UIReEntrantMode", Boolean.TRUE);
        LinkedList<EditField> fields = wizard.fill(Wizard.WELCOME, "JmsComponent=Queue");
        assertTrue(Wizard.field(fields, "JmsComponent").isDisabled());
        wizard.save(Wizard.WELCOME, fields);
        assertEquals("jms/PriceTopic", wizard.context.getContextObject("DestinationName"));
    }
}
