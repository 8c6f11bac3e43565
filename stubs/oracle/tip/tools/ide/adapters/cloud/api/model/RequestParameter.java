// Plain stand-in of the adapter host's SDK: a part of an operation's request.
package oracle.tip.tools.ide.adapters.cloud.api.model;

import javax.xml.namespace.QName;

public interface RequestParameter {

    String getName();

    QName getQualifiedName();

    CloudDataObjectNode getDataType();
}
