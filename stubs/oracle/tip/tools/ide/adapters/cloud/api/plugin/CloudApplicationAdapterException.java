// Plain stand-in of the adapter host's SDK: the checked error of the metadata model.
package oracle.tip.tools.ide.adapters.cloud.api.plugin;

public class CloudApplicationAdapterException extends Exception {
}
