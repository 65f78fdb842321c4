/*
 * Carries no fields or methods; serializing it transfers no data.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class RMCPChangeFuncSW implements Serializable {
}
