/*
 * Checks the JMS adapter's runtime metadata generator. The first test sets the headers and schema
 * element straight into the context, calls getRuntimeMetadataGenerator, and reads the
 * Produce_Message operation back from the shared application model, which that call updates. The
 * second saves the welcome and configure pages for each direction and checks which artifacts
 * generate returns and what they contain.
 */
package oracle.cloud.common.jms.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.xml.namespace.QName;

import oracle.cloud.common.jms.Wizard;
import oracle.cloud.common.jms.util.JmsAdapterUtil;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.RequestParameter;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.BuiltInTypes;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;

import org.junit.jupiter.api.Test;

class JmsCloudAdapterTest {

    /**
     * Builds the transformation model from the builder kept in the context and reads the first
     * operation mapping's properties; building again after each generator call shows the latest
     * OpaqueSchema value.
     */
    private static Properties mappingProperties(Wizard wizard) {
        TransformationModelBuilder builder = (TransformationModelBuilder)wizard.context.getContextObject("_ui_ModelBuilder");
        return builder.build().getOperationMappings().get(0).getOperationProperties();
    }

    @Test
    void generatorBringsTheOperationUpToDate() throws Exception {
        Wizard wizard = new Wizard("jms", false, Wizard.FACTORY_PROPERTIES);
        // One standard header and one custom property; they become the fields of the
        // OutboundJMSHeaders parameter in this order.
        wizard.context.setContextObject("JmsHeaders", new ArrayList<String>(Arrays.asList("JMSCorrelationID",
                                                                                          "JMSProperty.orderId")));
        // parseSchema stores the schema's references in the context, where
        // elementNameRequest=Invoice picks the request body.
        JmsAdapterUtil.parseSchema(wizard.context, Wizard.ORDER_XSD.getBytes("UTF-8"), "order.xsd");
        wizard.context.setContextObject("elementNameRequest", "Invoice");
        // Called twice so the size check below shows that regenerating does not add a second set
        // of parameters.
        wizard.adapter.getRuntimeMetadataGenerator();
        wizard.adapter.getRuntimeMetadataGenerator();
        // The later asserts reuse this list, so they pass only if regenerating changes this
        // operation's parameter list in place.
        List<RequestParameter> parameters =
            wizard.context.getCloudApplicationModel().findOperations("Produce_Message").get(0).getRequestParameters();
        assertEquals(2, parameters.size());
        assertEquals("OutboundJMSHeaders", parameters.get(0).getQualifiedName().getLocalPart());
        assertEquals(Arrays.asList("JMSCorrelationID", "JMSProperty.orderId"), Wizard.fieldNames(parameters.get(0).getDataType()));
        CloudDataObjectNode body = parameters.get(1).getDataType();
        // Although parseSchema gives Invoice the named InvoiceType, the body here is an anonymous
        // node named after the element and holding the type's field number.
        assertTrue(body.isAnonymous());
        assertEquals(new QName("urn:orders", "Invoice"), body.getQualifiedName());
        assertEquals(Arrays.asList("number"), Wizard.fieldNames(body));
        assertEquals("false", mappingProperties(wizard).getProperty("OpaqueSchema"));

        // Clearing the element name turns the body into a parameter named body of the BASE64B_TYPE
        // built-in and flips OpaqueSchema from false to true.
        wizard.context.setContextObject("elementNameRequest", null);
        wizard.adapter.getRuntimeMetadataGenerator();
        assertEquals(2, parameters.size());
        assertEquals("body", parameters.get(1).getName());
        assertEquals(BuiltInTypes.getBuiltIn(BuiltInTypes.BASE64B_TYPE), parameters.get(1).getDataType());
        assertEquals("true", mappingProperties(wizard).getProperty("OpaqueSchema"));
    }

    @Test
    void artifactsAreTheWsdlThenTheCacOfTheDirection() throws Exception {
        for (boolean inbound : new boolean[] { false, true }) {
            Wizard wizard = new Wizard("jms", inbound, Wizard.FACTORY_PROPERTIES);
            // The welcome page is saved with a name and the configure page with the fields
            // Wizard.fill gives it; the cac checks below expect those to yield ics/jms and
            // jms/OrderQueue.
            wizard.save(Wizard.WELCOME, wizard.fill(Wizard.WELCOME, "referenceName=Orders"));
            wizard.save(Wizard.CONFIGURE, wizard.fill(Wizard.CONFIGURE));
            Map<String, String> artifacts = wizard.adapter.getRuntimeMetadataGenerator().generate();
            // Key order is compared, so the wsdl must be generated before the cac.
            assertEquals(Arrays.asList("wsdl", "cac"), new ArrayList<String>(artifacts.keySet()));
            String cac = artifacts.get("cac");
            assertTrue(cac.contains("connectionFactoryLocation=ics/jms"));
            assertTrue(cac.contains("DestinationName=jms/OrderQueue"));
            // Inbound gets a Consume_Message operation and the consume activation spec; outbound
            // gets the produce interaction spec instead.
            assertEquals(inbound, artifacts.get("wsdl").contains("<operation name=\"Consume_Message\""));
            assertEquals(inbound, cac.contains("activationSpec=oracle.tip.adapter.jms.inbound.JmsConsumeActivationSpec"));
            // inbound == contains(...) is false exactly when the interaction spec appears only for
            // outbound.
            assertFalse(inbound == cac.contains("interactionSpec=oracle.tip.adapter.jms.outbound.JmsProduceInteractionSpec"));
        }
    }
}
