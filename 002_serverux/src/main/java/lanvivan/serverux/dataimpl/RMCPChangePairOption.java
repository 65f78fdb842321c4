/*
 * An empty serializable type without fields, methods or per-instance state.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class RMCPChangePairOption implements Serializable {
}
