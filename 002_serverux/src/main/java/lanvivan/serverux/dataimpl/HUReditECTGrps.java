/*
 * Wraps a list of group edits; getDataCount returns its size, or 0 instead of failing when
 * ectgInfo is null.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Extended consistency groups to edit (HURedit1ECTGrp).
 */
public class HUReditECTGrps implements Serializable, HURsetInterface {

	public int flag;
	public ArrayList ectgInfo;

	public int getDataCount() {
		return ectgInfo == null ? 0 : ectgInfo.size();
	}
}
