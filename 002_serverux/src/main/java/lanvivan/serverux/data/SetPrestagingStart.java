/*
 * Holds no fields, so only its class reaches the other side.
 */
package lanvivan.serverux.data;

import java.io.Serializable;

public class SetPrestagingStart implements Serializable {
}
