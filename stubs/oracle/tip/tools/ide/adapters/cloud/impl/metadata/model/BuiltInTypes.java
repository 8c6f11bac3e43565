// Plain stand-in of the adapter host's SDK: the XML Schema built-in types as data objects.
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.DataType;
import oracle.tip.tools.ide.adapters.cloud.api.model.ObjectCategory;

public class BuiltInTypes {

    public static final String XSD_NAMESPACE = "http://www.w3.org/2001/XMLSchema";
    public static final String BASE64B_TYPE = "base64Binary";

    private static Map<String, CloudDataObjectNode> builtIns = new HashMap<String, CloudDataObjectNode>();

    /** @return the one node of the built-in type of that local name, e.g. "string" */
    public static synchronized CloudDataObjectNode getBuiltIn(String typeName) {
        CloudDataObjectNode node = builtIns.get(typeName);
        if (node == null) {
            node = new CloudDataObjectNodeImpl(null, new QName(XSD_NAMESPACE, typeName), ObjectCategory.BUILTIN,
                                               dataTypeOf(typeName));
            builtIns.put(typeName, node);
        }
        return node;
    }

    private static DataType dataTypeOf(String typeName) {
        if (typeName.endsWith("Binary")) {
            return DataType.BINARY;
        }
        if (typeName.equals("boolean")) {
            return DataType.BOOLEAN;
        }
        if (typeName.startsWith("date") || typeName.equals("time")) {
            return DataType.DATETIME;
        }
        if (typeName.matches("decimal|float|double|.*[Ii]nt(eger)?|.*[Ll]ong|.*[Ss]hort|.*[Bb]yte")) {
            return DataType.NUMBER;
        }
        return DataType.STRING;
    }
}
