/*
 * Returns all RSGs as a raw List.
 */
package lanvivan.common;

import java.util.List;

public interface Robj_interface_RSGgetRsgs_OUT {

	public List getRsgs();
}
