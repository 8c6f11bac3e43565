// Plain stand-in of the adapter host's SDK: how an operation is invoked.
package oracle.tip.tools.ide.adapters.cloud.api.model;

public enum InvocationStyle {
    ONEWAY
}
