/*
 * Holds the helpers the JMS wizard pages share, in three groups. The field helpers keep a page's
 * EditField list keyed by name, and every create, insert or replace goes through putField, which
 * replaces in place, inserts after a named field or appends. The discovery helpers list the JNDI
 * tree built from the connection's FactoryProperties anew on each call and filter the queues,
 * topics and connection factories found. Schema parsing reads one schema or a zip of schemas,
 * gathers named complex types first, then builds one data object reference per top-level element.
 * It stores the schemas and references in the context only when at least one element was found.
 */
package oracle.cloud.common.jms.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.jms.ConnectionFactory;
import javax.jms.Queue;
import javax.jms.QueueConnectionFactory;
import javax.jms.Topic;
import javax.jms.TopicConnectionFactory;
import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import oracle.cloud.common.jms.l10n.JmsCloudText;
import oracle.j2ee.ws.wsdl.extensions.oracle.schema.ElementSchemaElement;
import oracle.j2ee.ws.wsdl.extensions.oracle.schema.SchemaCollection;
import oracle.j2ee.ws.wsdl.extensions.oracle.schema.SchemaSchemaElement;
import oracle.j2ee.ws.wsdl.extensions.oracle.schema.TypeSchemaElement;
import oracle.tip.tools.adapters.cloud.api.CloudAdapterException;
import oracle.tip.tools.adapters.cloud.common.jms.destbrowser.JMSDestCloudObject;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectReference;
import oracle.tip.tools.ide.adapters.cloud.api.model.DataType;
import oracle.tip.tools.ide.adapters.cloud.api.model.ObjectCategory;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.AdapterPluginContext;
import oracle.tip.tools.ide.adapters.cloud.api.plugin.ErrorDetail;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.BuiltInTypes;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.CloudDataObjectNodeImpl;
import oracle.tip.tools.ide.adapters.cloud.impl.metadata.model.FieldImpl;
import oracle.tip.tools.presentation.uiobjects.sdk.EditField;
import oracle.tip.tools.presentation.uiobjects.sdk.UIFactory;
import oracle.tip.tools.presentation.uiobjects.sdk.UIObject;

/**
 * Helpers shared by the JMS wizard pages: field list editing, JNDI discovery of destinations and
 * connection factories, and schema parsing.
 */
public class JmsAdapterUtil {

    /**
     * This namespace identifies the schema root, filters the child elements the parser looks at,
     * and marks a type reference as built-in.
     */
    private static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";

    /**
     * Replaces the field of the same name at its position, or appends the new field.
     */
    public static void createOrUpdateField(LinkedList<EditField> editFields, String fieldName, String fieldLabel,
                                           String desc, boolean required, boolean readOnly, UIObject uiObj,
                                           EditField.LabelFieldLayout labelLayout) {
        // Passing no anchor field means a field with a new name is appended at the end of the
        // list.
        putField(editFields, null,
                 UIFactory.createEditField(fieldName, fieldLabel, desc, required, readOnly, uiObj, labelLayout, null,
                                           null));
    }

    /**
     * The same placement rule applies as in the overload above; this one also carries help text, a
     * row identifier and a label alignment.
     */
    public static void createOrUpdateField(LinkedList<EditField> editFields, String fieldName, String fieldLabel,
                                           String desc, boolean required, boolean disabled, UIObject uiObj,
                                           EditField.LabelFieldLayout labelLayout, String helptext,
                                           int rowIdentifier, EditField.LabelFieldAlignment labelAlignment) {
        putField(editFields, null,
                 UIFactory.createEditField(fieldName, fieldLabel, desc, required, disabled, uiObj, labelLayout,
                                           helptext, rowIdentifier, labelAlignment));
    }

    /**
     * Same as createOrUpdateField, for a field that carries a row identifier, such as a separator.
     */
    public static void createOrReplaceField(LinkedList<EditField> editFields, String fieldName, String fieldLabel,
                                            String desc, boolean required, UIObject uiObj, String helptext,
                                            EditField.LabelFieldLayout labelLayout, short rowIdentifier) {
        // The field is never created disabled here; the short row identifier widens to the int
        // that createEditField takes.
        putField(editFields, null,
                 UIFactory.createEditField(fieldName, fieldLabel, desc, required, false, uiObj, labelLayout, helptext,
                                           rowIdentifier, null));
    }

    /**
     * Replaces the field of the same name at its position, else inserts it right after the field
     * named afterFieldName, else appends it.
     */
    public static void insertOrUpdateFieldAfterAnotherField(LinkedList<EditField> editFields, String afterFieldName,
                                                            String fieldName, String fieldLabel, String desc,
                                                            boolean required, UIObject uiObj,
                                                            EditField.LabelFieldLayout labelLayout, String helptext,
                                                            int rowIdentifier) {
        // An existing field of the same name keeps its position even when afterFieldName names
        // another field.
        putField(editFields, afterFieldName,
                 UIFactory.createEditField(fieldName, fieldLabel, desc, required, false, uiObj, labelLayout, helptext,
                                           rowIdentifier, null));
    }

    public static void insertOrUpdateFieldAfterAnotherField(LinkedList<EditField> editFields, String afterFieldName,
                                                            String fieldName, String fieldLabel, String desc,
                                                            boolean required, UIObject uiObj,
                                                            EditField.LabelFieldLayout labelLayout,
                                                            int rowIdentifier) {
        // This delegates with disabled set to false and with no help text.
        insertOrUpdateFieldAfterAnotherField(editFields, afterFieldName, fieldName, fieldLabel, desc, required, false,
                                             uiObj, labelLayout, rowIdentifier);
    }

    public static void insertOrUpdateFieldAfterAnotherField(LinkedList<EditField> editFields, String afterFieldName,
                                                            String fieldName, String fieldLabel, String desc,
                                                            boolean required, boolean disabled, UIObject uiObj,
                                                            EditField.LabelFieldLayout labelLayout,
                                                            int rowIdentifier) {
        putField(editFields, afterFieldName,
                 UIFactory.createEditField(fieldName, fieldLabel, desc, required, disabled, uiObj, labelLayout, null,
                                           rowIdentifier, null));
    }

    /**
     * A field with the same name wins over the anchor. With [A,B,C], putting B' after A gives
     * [A,B',C], putting D after A gives [A,D,B,C], and putting E after a missing X gives
     * [A,B,C,E].
     */
    private static void putField(LinkedList<EditField> editFields, String afterFieldName, EditField newField) {
        Map<String, EditField> fieldsMap = EditField.getFieldMap(editFields.toArray(new EditField[editFields.size()]));
        EditField editField = fieldsMap.get(newField.getName());
        EditField afterField = (afterFieldName != null) ? fieldsMap.get(afterFieldName) : null;
        if (editField != null) {
            editFields.set(editFields.indexOf(editField), newField);
        } else if (afterField != null) {
            // The +1 places the new field directly after its anchor, ahead of any field that
            // followed the anchor.
            editFields.add(editFields.indexOf(afterField) + 1, newField);
        } else {
            editFields.add(newField);
        }
    }

    public static void removeField(LinkedList<EditField> editFields, String fieldName) {
        // A name that is not in the list leaves the list unchanged.
        EditField editField = EditField.getFieldMap(editFields.toArray(new EditField[editFields.size()])).get(fieldName);
        if (editField != null) {
            editFields.remove(editField);
        }
    }

    /**
     * @return a new durable subscription name on each call
     */
    public static String generateUniqueConsumer() {
        // The hyphen-free random UUID gives 32 hex characters, so each name is 46 characters long.
        return "JmsSubscriber_" + UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * Parses "key=value;key=value" text, splitting each entry on its first "="; entries without
     * "=" are skipped.
     * @return the entries in their order, or null for null or blank text
     */
    public static Map<String, String> parseFactoryProperties(String factoryProperties) {
        // Null or blank text gives null, while text with no usable entry, such as ";;", gives an
        // empty map. discover treats only null as having no environment.
        if (factoryProperties == null || factoryProperties.trim().isEmpty()) {
            return null;
        }
        Map<String, String> properties = new LinkedHashMap<String, String>();
        // Values cannot contain ';'. For example, "a=1; b = 2;c;=d" yields {a=1, b=2}: "c" has no
        // '=' and "=d" has an empty key. A repeated key keeps its first position and takes the
        // later value.
        for (String entry : factoryProperties.split(";")) {
            int index = entry.indexOf('=');
            if (index > 0) {
                properties.put(entry.substring(0, index).trim(), entry.substring(index + 1).trim());
            }
        }
        return properties;
    }

    /**
     * @return the JNDI names of the discovered destinations of that kind, Queue or Topic
     */
    public static List<String> getDestinationNames(AdapterPluginContext context, String destType) {
        List<String> names = new ArrayList<String>();
        // The match on type is exact, such as "Queue". Connection factories carry type
        // CONNECTION_FACTORY, so they are left out unless that type is asked for.
        for (JMSDestCloudObject destination : discover(context)) {
            if (destination.getType().equals(destType)) {
                names.add(destination.getJndiName());
            }
        }
        return names;
    }

    /**
     * @return the discovered destination of that JNDI name and kind, else null
     */
    public static JMSDestCloudObject getDestination(AdapterPluginContext context, String destName, String destType) {
        // Returns the first match in walk order. Every call lists the JNDI tree again.
        for (JMSDestCloudObject destination : discover(context)) {
            if (destination.getJndiName().equals(destName) && destination.getType().equals(destType)) {
                return destination;
            }
        }
        return null;
    }

    /**
     * @return the discovered connection factories that serve the kind of the discovered
     * destination destName; empty when destName is not discovered
     */
    public static List<JMSDestCloudObject> filterJMSConnectionFactories(AdapterPluginContext context, String destName) {
        // Discovery runs once here, and both passes below use the same list.
        List<JMSDestCloudObject> discovered = discover(context);
        String destType = null;
        for (JMSDestCloudObject destination : discovered) {
            // There is no break, so if several non-factory entries share the name, the type of the
            // last one is used.
            if (destination.getJndiName().equals(destName)
                && !JMSDestCloudObject.CONNECTION_FACTORY.equals(destination.getType())) {
                destType = destination.getType();
            }
        }
        List<JMSDestCloudObject> factories = new ArrayList<JMSDestCloudObject>();
        for (JMSDestCloudObject destination : discovered) {
            // Queues and topics carry null served types, so serves is false for them and only
            // factories are collected. A null destType yields an empty list.
            if (destType != null && destination.serves(destType)) {
                factories.add(destination);
            }
        }
        return factories;
    }

    /**
     * Walks the JNDI tree whose environment is the FactoryProperties of the connection.
     * @return every queue, topic and connection factory found; empty when the properties are
     * missing or the lookup fails
     */
    private static List<JMSDestCloudObject> discover(AdapterPluginContext context) {
        // A new list is built on every call, and nothing is cached between calls.
        List<JMSDestCloudObject> discovered = new ArrayList<JMSDestCloudObject>();
        Properties connectionProps = (Properties)context.getContextObject("connectionProperties");
        Map<String, String> environment =
            (connectionProps != null) ? parseFactoryProperties(connectionProps.getProperty("FactoryProperties")) : null;
        if (environment == null) {
            return discovered;
        }
        try {
            // The parsed properties become the JNDI environment, copied into the Hashtable that
            // InitialContext takes.
            Context jndiContext = new InitialContext(new Hashtable<String, String>(environment));
            try {
                walk(jndiContext, "", discovered);
            } finally {
                // The context is closed even when the walk throws.
                jndiContext.close();
            }
        } catch (NamingException e) {
            // Any naming failure discards the partial results, so callers see the same empty list
            // as for a server with no entries.
            discovered.clear();
        }
        return discovered;
    }

    private static void walk(Context jndiContext, String prefix,
                             List<JMSDestCloudObject> discovered) throws NamingException {
        // Bindings are listed relative to this context, and prefix turns them into full names.
        NamingEnumeration<Binding> bindings = jndiContext.listBindings("");
        while (bindings.hasMore()) {
            Binding binding = bindings.next();
            // A subcontext "jms" holding "q1" yields "jms/q1", because the recursion passes "jms/"
            // as the prefix. Bound objects of any other kind are skipped.
            String jndiName = prefix + binding.getName();
            Object object = binding.getObject();
            if (object instanceof Context) {
                walk((Context)object, jndiName + "/", discovered);
            } else if (object instanceof Queue) {
                discovered.add(new JMSDestCloudObject(jndiName, "Queue", null));
            } else if (object instanceof Topic) {
                discovered.add(new JMSDestCloudObject(jndiName, "Topic", null));
            } else if (object instanceof ConnectionFactory) {
                List<String> servedTypes = new ArrayList<String>();
                // A plain ConnectionFactory serves both kinds; a QueueConnectionFactory that is
                // not a TopicConnectionFactory serves only "Queue", and the reverse serves only
                // "Topic". A factory that implements both serves both.
                if (!(object instanceof TopicConnectionFactory) || object instanceof QueueConnectionFactory) {
                    servedTypes.add("Queue");
                }
                if (!(object instanceof QueueConnectionFactory) || object instanceof TopicConnectionFactory) {
                    servedTypes.add("Topic");
                }
                discovered.add(new JMSDestCloudObject(jndiName, JMSDestCloudObject.CONNECTION_FACTORY, servedTypes));
            }
        }
    }
    /**
     * Parses one XML Schema, or every .xsd entry of a .zip, and sets in the context the schemas
     * ("schemaCollection") and a data object reference for each top-level element
     * ("cloudDataObjectReferences").
     * @return the top-level element names in document order: local names for one schema,
     * qualified names ({namespace}local) for a .zip
     * @throws CloudAdapterException with the schema file error when the file is not a schema or
     * has no top-level element
     */
    public static String[] parseSchema(AdapterPluginContext context, byte[] schemaBytes, String fileName) {
        // Only a name ending in ".zip" (case-sensitive) is read as an archive; a null name means
        // one schema.
        boolean zip = fileName != null && fileName.endsWith(".zip");
        List<Element> schemas = new ArrayList<Element>();
        try {
            if (zip) {
                ZipInputStream input = new ZipInputStream(new ByteArrayInputStream(schemaBytes));
                // Entries whose names do not end in ".xsd" are skipped.
                for (ZipEntry entry = input.getNextEntry(); entry != null; entry = input.getNextEntry()) {
                    if (entry.getName().endsWith(".xsd")) {
                        schemas.add(parseSchemaElement(readEntry(input)));
                    }
                }
            } else {
                schemas.add(parseSchemaElement(schemaBytes));
            }
        } catch (Exception e) {
            // Any read, parse or non-schema failure becomes the schema file error, and because the
            // context is written only at the end, it stays unchanged.
            throw schemaFileError(e);
        }
        // All named complex types of every schema are collected before any element is built, so an
        // element can use a type declared later or in another file of the zip. An absent
        // targetNamespace gives "" from getAttribute.
        Map<QName, Element> namedTypes = new HashMap<QName, Element>();
        for (Element schema : schemas) {
            for (Element child : children(schema)) {
                if ("complexType".equals(child.getLocalName()) && child.hasAttribute("name")) {
                    namedTypes.put(new QName(schema.getAttribute("targetNamespace"), child.getAttribute("name")), child);
                }
            }
        }
        // This cache holds one node per named type, so elements of the same type share it and
        // self-referencing types stop recursing.
        Map<QName, CloudDataObjectNode> typeNodes = new HashMap<QName, CloudDataObjectNode>();
        SchemaCollection schemaCollection = new SchemaCollection();
        List<CloudDataObjectReference> references = new ArrayList<CloudDataObjectReference>();
        List<String> elementNames = new ArrayList<String>();
        for (Element schema : schemas) {
            // Each schema contributes an element that records only the names of its top-level
            // elements and named types.
            SchemaSchemaElement schemaElement = new SchemaSchemaElement();
            for (Element child : children(schema)) {
                String name = child.getAttribute("name");
                if ("element".equals(child.getLocalName())) {
                    QName qName = new QName(schema.getAttribute("targetNamespace"), name);
                    schemaElement.addChildElement(new ElementSchemaElement(name));
                    references.add(new CloudDataObjectReference(name, qName,
                                                                dataObjectOf(child, qName, namedTypes, typeNodes)));
                    // For a zip, the element "Order" in namespace "urn:a" is returned as
                    // "{urn:a}Order"; for one schema it is returned as "Order", which lets names
                    // from different files stay apart.
                    elementNames.add(zip ? qName.toString() : name);
                } else if (child.getLocalName().endsWith("Type") && !"".equals(name)) {
                    schemaElement.addChildElement(new TypeSchemaElement(name));
                }
            }
            schemaCollection.addSchemaElement(schemaElement);
        }
        // A schema with no top-level element is rejected, and the context is left unchanged.
        if (elementNames.isEmpty()) {
            throw schemaFileError(null);
        }
        // Both context objects are replaced together, and only on success.
        context.setContextObject("schemaCollection", schemaCollection);
        context.setContextObject("cloudDataObjectReferences", references);
        return elementNames.toArray(new String[elementNames.size()]);
    }

    private static CloudAdapterException schemaFileError(Exception cause) {
        // The localized schema file message is used whether or not there is a cause, which is null
        // when no element was found.
        return new CloudAdapterException(new ErrorDetail(JmsCloudText.getString("schema.file.error"), "", cause));
    }

    private static byte[] readEntry(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // ZipInputStream signals the end of the current entry with -1, which ends the loop and
        // leaves the stream positioned for getNextEntry.
        for (int count = input.read(buffer); count > 0; count = input.read(buffer)) {
            output.write(buffer, 0, count);
        }
        return output.toByteArray();
    }

    private static Element parseSchemaElement(byte[] bytes) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed so that getNamespaceURI and getLocalName return values,
        // which every check in this class relies on.
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(bytes));
        Element root = document.getDocumentElement();
        // A well-formed document whose root is not schema in the XSD namespace is refused with an
        // IOException.
        if (!XSD_NAMESPACE.equals(root.getNamespaceURI()) || !"schema".equals(root.getLocalName())) {
            throw new IOException("not an XML Schema: " + root.getNodeName());
        }
        return root;
    }

    private static List<Element> children(Element parent) {
        List<Element> children = new ArrayList<Element>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            // Text, comments and elements from other namespaces are skipped, so every element
            // returned has a non-null local name.
            if (node instanceof Element && XSD_NAMESPACE.equals(node.getNamespaceURI())) {
                children.add((Element)node);
            }
        }
        return children;
    }

    /**
     * @return the data object of an element: its named or built-in type, else an anonymous node
     * of its inline complex type
     */
    private static CloudDataObjectNode dataObjectOf(Element element, QName qName, Map<QName, Element> namedTypes,
                                                    Map<QName, CloudDataObjectNode> typeNodes) {
        if (element.hasAttribute("type")) {
            String type = element.getAttribute("type");
            int colon = type.indexOf(':');
            // The prefix is resolved on the element itself, and a type with no colon uses the
            // default namespace. With tns bound to "urn:a", "tns:OrderType" becomes
            // {urn:a}OrderType.
            String namespace = element.lookupNamespaceURI(colon > 0 ? type.substring(0, colon) : null);
            QName typeName = new QName(namespace != null ? namespace : "", type.substring(colon + 1));
            // XSD types map directly to built-ins by their local name, such as "string".
            if (XSD_NAMESPACE.equals(typeName.getNamespaceURI())) {
                return BuiltInTypes.getBuiltIn(typeName.getLocalPart());
            }
            CloudDataObjectNode node = typeNodes.get(typeName);
            if (node == null && namedTypes.containsKey(typeName)) {
                node = new CloudDataObjectNodeImpl(null, typeName, ObjectCategory.CUSTOM, DataType.OBJECT);
                // The node is cached before its fields are added, so a type that refers to itself
                // gets this same node back and the recursion ends.
                typeNodes.put(typeName, node);
                addFields(node, namedTypes.get(typeName), namedTypes, typeNodes);
            }
            // A type that is not a named complex type, such as a named simple type or an
            // undeclared one, falls back to anyType.
            return (node != null) ? node : BuiltInTypes.getBuiltIn("anyType");
        }
        // With no type attribute, the first inline complexType child defines the element, and the
        // node takes the element's own name.
        for (Element child : children(element)) {
            if ("complexType".equals(child.getLocalName())) {
                CloudDataObjectNode node =
                    new CloudDataObjectNodeImpl(null, qName, ObjectCategory.CUSTOM, DataType.OBJECT, true);
                addFields(node, child, namedTypes, typeNodes);
                return node;
            }
        }
        // An element with neither a type attribute nor an inline complex type is treated as
        // anyType.
        return BuiltInTypes.getBuiltIn("anyType");
    }

    /**
     * Adds a field for each named element of the complex type's sequence.
     */
    private static void addFields(CloudDataObjectNode node, Element complexType, Map<QName, Element> namedTypes,
                                  Map<QName, CloudDataObjectNode> typeNodes) {
        for (Element sequence : children(complexType)) {
            for (Element field : children(sequence)) {
                // Only element children of a sequence become fields; attributes and other content
                // models are ignored.
                if ("sequence".equals(sequence.getLocalName()) && "element".equals(field.getLocalName())) {
                    String name = field.getAttribute("name");
                    // Fields take the namespace of the node that owns them, and their types
                    // resolve recursively through dataObjectOf.
                    QName qName = new QName(node.getQualifiedName().getNamespaceURI(), name);
                    node.addField(new FieldImpl(name, dataObjectOf(field, qName, namedTypes, typeNodes), false, false,
                                                false));
                }
            }
        }
    }
}
