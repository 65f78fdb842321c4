/*
 * Wraps the list of path edits; getDataCount returns its size, or 0 when ucPathInfo is null.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Paths (HURset1UCPath) to add or delete.
 */
public class HURsetUCPaths implements Serializable, HURsetInterface {

	public int flag;
	public ArrayList ucPathInfo;

	public int getDataCount() {
		return ucPathInfo == null ? 0 : ucPathInfo.size();
	}
}
