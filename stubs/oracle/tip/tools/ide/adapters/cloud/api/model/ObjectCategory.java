// Plain stand-in of the adapter host's SDK: where a data type comes from.
package oracle.tip.tools.ide.adapters.cloud.api.model;

public enum ObjectCategory {
    BUILTIN, CUSTOM
}
