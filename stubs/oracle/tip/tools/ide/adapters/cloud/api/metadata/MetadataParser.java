// Plain stand-in of the adapter host's SDK: a parser of an application's metadata.
package oracle.tip.tools.ide.adapters.cloud.api.metadata;

public interface MetadataParser {
}
