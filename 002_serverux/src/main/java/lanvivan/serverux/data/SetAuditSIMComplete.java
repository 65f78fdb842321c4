/*
 * Has no fields, so a serialized instance carries only its class.
 */
package lanvivan.serverux.data;

import java.io.Serializable;

public class SetAuditSIMComplete implements Serializable {
}
