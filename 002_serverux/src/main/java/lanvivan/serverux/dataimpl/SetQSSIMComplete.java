/*
 * Serializable class with no fields or methods, so an instance carries nothing but its type.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

public class SetQSSIMComplete implements Serializable {
}
