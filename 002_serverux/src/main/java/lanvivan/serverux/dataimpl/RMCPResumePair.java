/*
 * No fields or methods are declared; instances hold no data.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class RMCPResumePair implements Serializable {
}
