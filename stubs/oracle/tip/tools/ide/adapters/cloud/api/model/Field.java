// Plain stand-in of the adapter host's SDK: a named field of a data type.
package oracle.tip.tools.ide.adapters.cloud.api.model;

public interface Field {

    String getName();

    CloudDataObjectNode getFieldType();
}
