/*
 * Describes one table column: header guidance, width, alignment, value class, cell data per
 * element and icon visibility.
 */
package lanvivan.client.exdevice.com;

import lanvivan.client.com.RJcElement;

public interface TableColumnInfo {

	public Guidance getColumnGuidance();

	public int getColumnWidth();

	public int getColumnAlignment();

        public Class getColumnClass();

        public Object getCellData(final RJcElement el);

        public boolean isIconVisible();

}
