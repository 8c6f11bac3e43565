// Plain stand-in of the adapter host's SDK: the unchecked error the pages throw.
package oracle.tip.tools.adapters.cloud.api;

import oracle.tip.tools.ide.adapters.cloud.api.plugin.ErrorDetail;

public class CloudAdapterException extends RuntimeException {

    public CloudAdapterException(ErrorDetail errorDetail) {
        super(errorDetail.getMessage(), errorDetail.getCause());
    }

    public CloudAdapterException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
