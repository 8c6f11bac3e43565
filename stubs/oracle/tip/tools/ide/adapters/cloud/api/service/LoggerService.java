// Plain stand-in of the adapter host's SDK: the host's logger.
package oracle.tip.tools.ide.adapters.cloud.api.service;

public interface LoggerService {
}
