/*
 * One RSG entry, with its LDEVs as a raw List.
 */
package lanvivan.common;

import java.util.List;

public interface Robj_interface_RSGgetRsgEx {

	public Robj_interface_RSGInfoEx getRsg();

	public List getLdevs();
}
