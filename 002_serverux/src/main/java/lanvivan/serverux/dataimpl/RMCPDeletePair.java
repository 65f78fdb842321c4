/*
 * Has no members, so an instance carries only its class.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class RMCPDeletePair implements Serializable {
}
