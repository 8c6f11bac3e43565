/*
 * Tests the message selector child page of an inbound topic endpoint. Setting the link field on
 * the configure page returns a state that asks to navigate to a child page. The child offers the
 * sample selectors from JMSMessageSelectorSample.txt, one per line. Saving the child asks for a
 * parent refresh, and applying refreshFromChild copies the chosen selector into the parent's
 * MessageSelector field.
 */
package oracle.cloud.common.jms.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import host.JmsAdapterExample;
import oracle.cloud.common.jms.Wizard;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterPageState;
import oracle.tip.tools.adapters.cloud.api.ICloudAdapterPage;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;

import org.junit.jupiter.api.Test;

class JmsMessageSelectorPageTest {

    @Test
    void chosenSampleSelectorIsCopiedBackToTheConfigurePage() throws Exception {
        Wizard wizard = new Wizard("jms", true, Wizard.FACTORY_PROPERTIES);
        wizard.save(Wizard.WELCOME, wizard.fill(Wizard.WELCOME, "referenceName=Prices", "JmsComponent=Topic"));
        LinkedList<EditField> fields = wizard.fill(Wizard.CONFIGURE);
        // The returned state says whether to open a child page and gives its id, which is then
        // looked up among the configure page's children.
        CloudAdapterPageState state = wizard.set(Wizard.CONFIGURE, fields, "MessageSelectorLink=x");
        assertTrue(state.isNavigateToChildPage());
        ICloudAdapterPage child = wizard.pages.get(Wizard.CONFIGURE).getChildrenEditPages().get(state.getChildPageId());

        List<String> samples = new ArrayList<String>();
        // The resource is read as UTF-8, one sample per line, in file order, to compare with the
        // radio options.
        BufferedReader reader = new BufferedReader(new InputStreamReader(
            getClass().getClassLoader().getResourceAsStream("JMSMessageSelectorSample.txt"), "UTF-8"));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
            samples.add(line);
        }
        LinkedList<EditField> childFields = child.getPageEditFields();
        assertEquals(samples, Wizard.options(childFields, "popupRadioButton"));
        // The first sample starts out selected.
        assertEquals(samples.get(0), Wizard.value(childFields, "popupRadioButton"));

        // The child page isn't in the wizard's pages map, so the value is applied to it through
        // the host helper directly rather than through Wizard.set.
        JmsAdapterExample.applyField(wizard.pages, child, childFields, "popupRadioButton", samples.get(1));
        assertTrue(child.updateBackEndModel(wizard.pages, childFields).isRefreshParentPage());
        // An empty value after '='; the field name is what triggers the copy from the child.
        wizard.set(Wizard.CONFIGURE, fields, "refreshFromChild=");
        assertEquals(samples.get(1), Wizard.value(fields, "MessageSelector"));
        wizard.save(Wizard.CONFIGURE, fields);
        assertEquals(samples.get(1), wizard.context.getContextObject("MessageSelector"));
    }
}
