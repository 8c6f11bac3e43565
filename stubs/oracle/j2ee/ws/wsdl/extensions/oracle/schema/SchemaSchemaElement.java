// Plain stand-in of the adapter host's SDK: one schema and its top-level children.
package oracle.j2ee.ws.wsdl.extensions.oracle.schema;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SchemaSchemaElement {

    private List<Object> childElements = new ArrayList<Object>();

    public void addChildElement(Object child) {
        childElements.add(child);
    }

    public Iterator<Object> getChildElements() {
        return childElements.iterator();
    }
}
