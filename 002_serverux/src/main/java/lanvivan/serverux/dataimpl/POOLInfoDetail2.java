/*
 * Adds to the pool detail the total and used page counts and the page size, each exposed only
 * through a getter.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_POOLInfoDetail2;

/**
 * Detail of one pool with its page counts.
 */
public class POOLInfoDetail2 extends POOLInfoDetail implements Robj_interface_POOLInfoDetail2 {

	public long lPoolPages;
	public long lPoolUsedPages;
	public long lPageSize;

	public POOLInfoDetail2() {
	}

	public long getLPoolPages() {
		return lPoolPages;
	}

	public long getLPoolUsedPages() {
		return lPoolUsedPages;
	}

	public long getLPageSize() {
		return lPageSize;
	}
}
