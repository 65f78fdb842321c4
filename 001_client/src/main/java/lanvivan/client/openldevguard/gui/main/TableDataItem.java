package lanvivan.client.openldevguard.gui.main;

import javax.swing.Icon;

/**
 * DataItem shown in a table cell, with its icon and horizontal alignment.
 */
public interface TableDataItem extends DataItem {

	/**
	 * Icon shown in the cell; null for none.
	 */
	Icon getCellIcon();

	/**
	 * Horizontal alignment of the cell (SwingConstants).
	 */
	int getHorizontalAlignment();
}
