/*
 * Builds the context a host hands in when a saved outbound endpoint is opened again: the
 * re-entrant flag, a schema collection holding the parsed order schema and two generated schemas,
 * connection properties, one operation with a headers parameter, its mapping properties and three
 * data object references. The test checks that creating the wizard restores the saved settings
 * into the context, that the pages show them, and that running the metadata generator twice leaves
 * only the headers parameter, the Order body and the order schema.
 */
package oracle.cloud.common.jms.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import javax.xml.namespace.QName;

import host.JmsAdapterExample;
import oracle.cloud.common.jms.Wizard;
import oracle.cloud.common.jms.util.JmsAdapterUtil;
import oracle.j2ee.ws.wsdl.extensions.oracle.schema.ElementSchemaElement;
import oracle.j2ee.ws.wsdl.extensions.oracle.schema.SchemaCollection;
import oracle.j2ee.ws.wsdl.extensions.oracle.schema.SchemaSchemaElement;
import oracle.j2ee.ws.wsdl.extensions.oracle.schema.TypeSchemaElement;
import oracle.tip.tools.ide.adapters.cloud.api.metadata.OperationMapping;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudApplicationModel;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.model.RequestParameter;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudDataObjectNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudOperationNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.FieldImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.RequestParameterImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.TransformationModelBuilder;
import oracle.tip.tools.presentation.uiobjects.sdk.DynamicTableObject;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.IShuttleObject;

import org.junit.jupiter.api.Test;

class JmsReEditTest {

    private static SchemaSchemaElement generatedSchema(Object child) {
        // Wraps one child element in a new schema element, standing for a schema produced when the
        // endpoint was saved.
        SchemaSchemaElement schema = new SchemaSchemaElement();
        schema.addChildElement(child);
        return schema;
    }

    /** @return the edit context the host hands in for a saved outbound endpoint */
    private static AdapterPluginContext savedEndpoint(String isTopic) throws Exception {
        // This second context is used only to parse the order schema and collect its references.
        // Its collection then gets the two generated schemas before it is moved into the edit
        // context.
        AdapterPluginContext saved = JmsAdapterExample.createContext("jms", false, Wizard.FACTORY_PROPERTIES);
        JmsAdapterUtil.parseSchema(saved, Wizard.ORDER_XSD.getBytes("UTF-8"), "order.xsd");
        SchemaCollection schemas = (SchemaCollection)saved.getContextObject("schemaCollection");
        schemas.addSchemaElement(generatedSchema(new ElementSchemaElement("Produce_Message")));
        schemas.addSchemaElement(generatedSchema(new TypeSchemaElement("OutboundJMSHeaders")));

        AdapterPluginContext context = JmsAdapterExample.createContext("jms", false, Wizard.FACTORY_PROPERTIES);
        context.setContextObject("UIReEntrantMode", Boolean.TRUE);
        context.setContextObject("schemaCollection", schemas);
        Properties connection = (Properties)context.getContextObject("connectionProperties");
        // The test shows that "true" gives a Topic and that "false" and "TRUE" give a Queue, so
        // only the exact lower-case string counts.
        connection.setProperty("IsTopic", isTopic);
        connection.setProperty("ConnectionFactoryLocation", "jms/OrderCF");
        connection.setProperty("IcsFactoryProperties", "RequestSchemaFileName=order.xsd");

        // The headers type holds one standard header and one custom property, both of which the
        // headers page is expected to show again.
        CloudDataObjectNode headers = new CloudDataObjectNodeImpl(new QName("urn:headers", "OutboundJMSHeaders"));
        headers.addField(new FieldImpl("JMSCorrelationID", null, false, false, false));
        headers.addField(new FieldImpl("JMSProperty.orderId", null, false, false, false));
        CloudDataObjectNode request = new CloudDataObjectNodeImpl(new QName("urn:request", "Produce_Message"));
        request.addField(new FieldImpl("OutboundJMSHeaders", headers, false, false, false));
        RequestParameterImpl parameter = new RequestParameterImpl();
        parameter.setDataType(request);
        CloudOperationNodeImpl operation = new CloudOperationNodeImpl();
        operation.setName("Produce_Message");
        operation.getRequestParameters().add(parameter);
        CloudApplicationModel model = context.getCloudApplicationModel();
        model.addOperation(operation);

        OperationMapping mapping = new OperationMapping(operation);
        // Name and value pairs, read two at a time by the loop below.
        String[] properties = { "DestinationName", "jms/OrderQueue", "TimeToLive", "60000", "Priority", "7",
                                "DurableSubscriber", "sub1", "RequestElementName", "Order", "PayloadType", "TEXTMESSAGE" };
        for (int i = 0; i < properties.length; i += 2) {
            mapping.getOperationProperties().setProperty(properties[i], properties[i + 1]);
        }
        ((TransformationModelBuilder)context.getContextObject("_ui_ModelBuilder")).addOperationMapping(mapping);

        @SuppressWarnings("unchecked")
        List<CloudDataObjectReference> parsed = (List<CloudDataObjectReference>)saved.getContextObject("cloudDataObjectReferences");
        // The first parsed reference is Order, which is the only one expected to remain once the
        // wizard opens.
        model.addDataObjectReference(parsed.get(0));
        model.addDataObjectReference(new CloudDataObjectReference("Produce_Message", request.getQualifiedName(), request));
        model.addDataObjectReference(new CloudDataObjectReference("ics_tracking_context", new QName("urn:t", "ics_tracking_context"),
                                                                  headers));
        return context;
    }

    @Test
    void savedEndpointOpensWithItsSettingsAndRegeneratesCleanly() throws Exception {
        Wizard wizard = new Wizard(savedEndpoint("false"));
        AdapterPluginContext context = wizard.context;
        // The saved time to live of 60000 comes back as "60", that is 60000 divided by 1000.
        assertEquals("60", context.getContextObject("TimeToLive"));
        // The saved DurableSubscriber value shows up under Subscriber.
        assertEquals("sub1", context.getContextObject("Subscriber"));
        assertEquals("Queue", context.getContextObject("JmsComponent"));
        assertEquals("jms/OrderCF", context.getContextObject("ConnectionFactoryJNDI"));
        assertEquals("order.xsd", context.getContextObject("RequestSchemaFileNameField"));
        // The header names are taken from the fields of the saved headers type.
        assertEquals(Arrays.asList("JMSCorrelationID", "JMSProperty.orderId"), context.getContextObject("JmsHeaders"));
        @SuppressWarnings("unchecked")
        List<CloudDataObjectReference> references = (List<CloudDataObjectReference>)context.getContextObject("cloudDataObjectReferences");
        // The Produce_Message and tracking references are dropped, leaving only Order.
        assertEquals(1, references.size());
        assertEquals("Order", references.get(0).getName());
        assertEquals("Topic", new Wizard(savedEndpoint("true")).context.getContextObject("JmsComponent"));
        assertEquals("Queue", new Wizard(savedEndpoint("TRUE")).context.getContextObject("JmsComponent"));

        LinkedList<EditField> fields = wizard.fill(Wizard.WELCOME);
        // The component can't be changed on a saved endpoint.
        assertTrue(Wizard.field(fields, "JmsComponent").isDisabled());
        wizard.save(Wizard.WELCOME, fields);
        // Saving the welcome page brings the destination from the mapping into the context.
        assertEquals("jms/OrderQueue", context.getContextObject("DestinationName"));
        fields = wizard.fill(Wizard.CONFIGURE);
        assertEquals("jms/OrderQueue", Wizard.value(fields, "DestinationName"));
        assertEquals("60", Wizard.value(fields, "TimeToLive"));
        assertEquals("Order", Wizard.value(fields, "elementNameRequest"));
        assertEquals("order.xsd", Wizard.value(fields, "RequestSchemaFileNameField"));
        fields = wizard.fill(Wizard.HEADERS);
        // The standard header comes back as selected in the shuttle, and the property returns as a
        // table row without its prefix.
        assertEquals(Arrays.asList("JMSCorrelationID"),
                     ((IShuttleObject)Wizard.field(fields, "HeadersTableField").getObject()).getSelectedValues());
        assertEquals("orderId",
                     ((DynamicTableObject)Wizard.field(fields, "HeadersPropertyField").getObject()).getRows().get(0)[0]);
        wizard.save(Wizard.HEADERS, fields);

        // Kept so it can be put back for the last check.
        SchemaCollection saved = (SchemaCollection)context.getContextObject("schemaCollection");
        // Run twice, so that a second run can be seen not to add more parameters or schemas.
        wizard.adapter.getRuntimeMetadataGenerator().generate();
        wizard.adapter.getRuntimeMetadataGenerator().generate();
        List<RequestParameter> parameters = context.getCloudApplicationModel().getOperations().get(0).getRequestParameters();
        // Exactly two parameters: the headers, then the body typed by the Order element of the
        // schema.
        assertEquals(2, parameters.size());
        assertEquals("OutboundJMSHeaders", parameters.get(0).getQualifiedName().getLocalPart());
        assertEquals(new QName("urn:orders", "Order"), parameters.get(1).getDataType().getQualifiedName());
        // Only one schema is left, and its first child is the Order element.
        Iterator<SchemaSchemaElement> schemas = ((SchemaCollection)context.getContextObject("schemaCollection")).getAllSchemaElements();
        ElementSchemaElement order = (ElementSchemaElement)schemas.next().getChildElements().next();
        assertEquals("Order", order.getName());
        assertFalse(schemas.hasNext());

        // Outside re-entrant mode the schemas are left as they are.
        context.setContextObject("UIReEntrantMode", Boolean.FALSE);
        // Restores the collection from before generation, so that assertSame can tell whether
        // getting the generator replaced it.
        context.setContextObject("schemaCollection", saved);
        wizard.adapter.getRuntimeMetadataGenerator();
        assertSame(saved, context.getContextObject("schemaCollection"));
    }
}
