/*
 * Declares nothing beyond Serializable, so instances carry no values.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class RMCPSupendPair implements Serializable {
}
