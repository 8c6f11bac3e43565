// Plain stand-in of the adapter host's SDK: a top-level named type of a schema.
package oracle.j2ee.ws.wsdl.extensions.oracle.schema;

public class TypeSchemaElement {

    private String name;

    public TypeSchemaElement(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
