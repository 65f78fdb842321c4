/*
 * Serializable but empty: it declares no fields and no methods.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class RMCPStartPair implements Serializable {
}
