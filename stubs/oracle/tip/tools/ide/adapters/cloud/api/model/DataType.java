// Plain stand-in of the adapter host's SDK: kinds of data.
package oracle.tip.tools.ide.adapters.cloud.api.model;

public enum DataType {
    OBJECT, STRING, BINARY, NUMBER, BOOLEAN, DATETIME
}
