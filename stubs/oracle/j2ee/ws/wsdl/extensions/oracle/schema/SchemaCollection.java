// Plain stand-in of the adapter host's SDK: the schemas of an endpoint.
package oracle.j2ee.ws.wsdl.extensions.oracle.schema;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SchemaCollection {

    private List<SchemaSchemaElement> schemas = new ArrayList<SchemaSchemaElement>();

    public void addSchemaElement(SchemaSchemaElement schema) {
        schemas.add(schema);
    }

    public Iterator<SchemaSchemaElement> getAllSchemaElements() {
        return schemas.iterator();
    }
}
