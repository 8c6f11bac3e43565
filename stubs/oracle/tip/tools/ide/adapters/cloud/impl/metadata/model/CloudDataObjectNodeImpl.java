// Plain stand-in of the adapter host's SDK: a data type node.
package oracle.tip.tools.ide.adapters.cloud.impl.metadata.model;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.model.CloudDataObjectNode;
import oracle.tip.tools.ide.adapters.cloud.api.model.DataType;
import oracle.tip.tools.ide.adapters.cloud.api.model.Field;
import oracle.tip.tools.ide.adapters.cloud.api.model.ObjectCategory;

public class CloudDataObjectNodeImpl implements CloudDataObjectNode {

    private CloudDataObjectNode parent;
    private QName qualifiedName;
    private ObjectCategory objectCategory;
    private DataType dataType;
    private boolean anonymous;
    private Set<Field> fields = new LinkedHashSet<Field>();
    private Map<String, Object> nodeAttributes = new HashMap<String, Object>();

    public CloudDataObjectNodeImpl(QName qualifiedName) {
        this(null, qualifiedName, ObjectCategory.CUSTOM, DataType.OBJECT);
    }

    public CloudDataObjectNodeImpl(CloudDataObjectNode parent, QName qualifiedName, ObjectCategory objectCategory,
                                   DataType dataType) {
        this(parent, qualifiedName, objectCategory, dataType, false);
    }

    public CloudDataObjectNodeImpl(CloudDataObjectNode parent, QName qualifiedName, ObjectCategory objectCategory,
                                   DataType dataType, boolean anonymous) {
        this.parent = parent;
        this.qualifiedName = qualifiedName;
        this.objectCategory = objectCategory;
        this.dataType = dataType;
        this.anonymous = anonymous;
    }

    public String getName() {
        return qualifiedName.getLocalPart();
    }

    public QName getQualifiedName() {
        return qualifiedName;
    }

    public CloudDataObjectNode getParent() {
        return parent;
    }

    public ObjectCategory getObjectCategory() {
        return objectCategory;
    }

    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public Set<Field> getFields() {
        return fields;
    }

    public void addField(Field field) {
        fields.add(field);
    }

    public void addFields(Collection<Field> fields) {
        this.fields.addAll(fields);
    }

    public Map<String, Object> getNodeAttributes() {
        return nodeAttributes;
    }
}
