// Plain stand-in of the adapter host's SDK: a top-level element of a schema.
package oracle.j2ee.ws.wsdl.extensions.oracle.schema;

public class ElementSchemaElement {

    private String name;

    public ElementSchemaElement(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
