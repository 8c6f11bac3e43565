/*
 * Checks through the Wizard test helper that the JMS binding offers the welcome, configure,
 * headers and summary pages in that order, titles the wizard differently for the jms and mqjms
 * plug-ins, and gives each page at least one edit field for both plug-ins in both directions.
 */
package oracle.cloud.common.jms.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;

import oracle.cloud.common.jms.Wizard;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;

import org.junit.jupiter.api.Test;

class JmsUIBindingTest {

    @Test
    void wizardShowsItsPagesInOrderWithATitlePerPlugin() {
        Wizard jms = new Wizard("jms", false, Wizard.FACTORY_PROPERTIES);
        // Copying the key set into a list makes the comparison depend on the map's iteration
        // order, so page order is tested, not just membership.
        assertEquals(Arrays.asList(Wizard.WELCOME, Wizard.CONFIGURE, Wizard.HEADERS, Wizard.SUMMARY),
                     new ArrayList<String>(jms.pages.keySet()));
        assertEquals("JMS Adapter Endpoint Configuration Wizard", jms.binding.getWizardTitle());
        assertEquals("IBM MQ JMS Adapter Endpoint Configuration Wizard",
                     new Wizard("mqjms", true, Wizard.FACTORY_PROPERTIES).binding.getWizardTitle());
        // Each of the four plug-in and direction pairs gets its own Wizard, so no page list or
        // context is shared between them.
        for (String pluginId : new String[] { "jms", "mqjms" }) {
            for (boolean inbound : new boolean[] { false, true }) {
                Wizard wizard = new Wizard(pluginId, inbound, Wizard.FACTORY_PROPERTIES);
                for (ICloudAdapterPage page : wizard.pages.values()) {
                    // The message names the plug-in and page id, so a failure shows which pair
                    // lacks fields.
                    assertFalse(page.getPageEditFields().isEmpty(), pluginId + " " + page.getPageId());
                }
            }
        }
    }
}
