// Plain stand-in of the adapter host's SDK: a data type: built-in, named or anonymous, with its fields.
package oracle.tip.tools.ide.adapters.cloud.api.model;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.CloudApplicationAdapterException;

public interface CloudDataObjectNode {

    String getName();

    QName getQualifiedName();

    CloudDataObjectNode getParent();

    ObjectCategory getObjectCategory();

    DataType getDataType();

    void setDataType(DataType dataType);

    boolean isAnonymous();

    Set<Field> getFields() throws CloudApplicationAdapterException;

    void addField(Field field);

    void addFields(Collection<Field> fields);

    Map<String, Object> getNodeAttributes();
}
