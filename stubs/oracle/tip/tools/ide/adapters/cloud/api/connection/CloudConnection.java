// Plain stand-in of the adapter host's SDK: the connection the host made for the endpoint.
package oracle.tip.tools.ide.adapters.cloud.api.connection;

public interface CloudConnection {
}
