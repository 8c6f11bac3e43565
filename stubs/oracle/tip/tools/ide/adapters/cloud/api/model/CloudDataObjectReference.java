// Plain stand-in of the adapter host's SDK: a top-level element and its data type.
package oracle.tip.tools.ide.adapters.cloud.api.model;

import javax.xml.namespace.QName;

public class CloudDataObjectReference {

    private String name;
    private QName qualifiedName;
    private CloudDataObjectNode dataObject;

    public CloudDataObjectReference(String name, QName qualifiedName, CloudDataObjectNode dataObject) {
        this.name = name;
        this.qualifiedName = qualifiedName;
        this.dataObject = dataObject;
    }

    public String getName() {
        return name;
    }

    public QName getQualifiedName() {
        return qualifiedName;
    }

    public CloudDataObjectNode getDataObject() {
        return dataObject;
    }
}
