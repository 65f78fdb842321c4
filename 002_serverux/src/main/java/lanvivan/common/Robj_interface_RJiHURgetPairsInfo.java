/*
 * Returns pair info as a raw ArrayList, so callers must cast its elements.
 */
package lanvivan.common;

import java.util.ArrayList;

public interface Robj_interface_RJiHURgetPairsInfo {

	public ArrayList getPairInfo();
}
