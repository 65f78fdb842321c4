/*
 * Holds a page number as the item value together with the page count, and renders them as "current
 * / max".
 */
package lanvivan.client.baseinfo.pg;

import lanvivan.client.baseinfo.com.RJBaseInfoItem;

public class RJBaseInfoItemPage extends RJBaseInfoItem {
	// Extend RJBaseInfoItem

	private Integer maxPage = null;

	public RJBaseInfoItemPage(int pageid, int maxPage) {
		super(null);
		value = new Integer(pageid);
		this.maxPage = new Integer(maxPage);
	}

	public int getPageMax() {
		int max = 0;
		if (maxPage != null)
			max = maxPage.intValue();
		return max;
	}

	public String toString() {
		super.toString();
		String result = "-/-";
		// Page 2 of 5 gives "2 / 5", while a count of 0 keeps "-/-".
		if (maxPage.intValue() != 0) {
			result = value.toString() + " / " + maxPage.toString();
		}
		return result;
	}
}
