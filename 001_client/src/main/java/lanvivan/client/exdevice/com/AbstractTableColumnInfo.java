package lanvivan.client.exdevice.com;

import javax.swing.SwingConstants;

/**
 * Column information with the common defaults: text cells, left aligned, icons shown.
 * Subclasses give the header, the width and the cell data.
 */
public abstract class AbstractTableColumnInfo implements TableColumnInfo {

	public int getColumnAlignment() {
		return SwingConstants.LEFT;
	}

	public Class getColumnClass() {
		return String.class;
	}

	public boolean isIconVisible() {
		return true;
	}
}
