/*
 * Holds a list of journal group option changes; getDataCount returns its size, or 0 when the list
 * is null.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Journal group options to change (HURchange1JNLGrpOption).
 */
public class HURchangeJNLGrpsOption implements Serializable, HURsetInterface {

	public int flag;
	public ArrayList jnlOptions;

	public int getDataCount() {
		return jnlOptions == null ? 0 : jnlOptions.size();
	}
}
