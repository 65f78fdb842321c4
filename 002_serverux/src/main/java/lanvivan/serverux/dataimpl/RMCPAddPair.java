/*
 * Has no fields or methods, so instances hold no state.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class RMCPAddPair implements Serializable {
}
