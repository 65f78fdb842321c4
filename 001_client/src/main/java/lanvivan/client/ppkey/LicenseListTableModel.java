package lanvivan.client.ppkey;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.table.AbstractTableModel;

/**
 * Rows of the portable license list, one per license capacity: the capacity (TB), how many
 * licenses the key holds, how many are installed, and how many are to be installed. A click on a
 * header sorts by that column, a second click on the same column reverses the order.
 */
public class LicenseListTableModel extends AbstractTableModel {

	private static final int[] COLUMN_WIDTHS = {140, 110, 110, 120};

	private String[] columnNames;
	private ArrayList<LicenseCounterWrapper> rows = new ArrayList<LicenseCounterWrapper>();
	private int sortColumn = -1;
	private boolean ascending = true;

	public LicenseListTableModel(RJPPKeyGuidance guidance, LicenseCounterWrapperList wrapperList) {
		columnNames = new String[] {
				guidance.licenseCapacityHeader.getGuidance(),
				guidance.totalNumberHeader.getGuidance(),
				guidance.currentNumberHeader.getGuidance(),
				guidance.changeNumberLabel.getGuidance()};
		for (int i = 0; i < wrapperList.getWrapperCount(); i++) {
			rows.add(wrapperList.getWrapperAt(i));
		}
	}

	public int getRowCount() {
		return rows.size();
	}

	public int getColumnCount() {
		return columnNames.length;
	}

	public String getColumnName(int column) {
		return columnNames[column];
	}

	public Class getColumnClass(int column) {
		return Integer.class;
	}

	public Object getValueAt(int row, int column) {
		return new Integer(value(rows.get(row), column));
	}

	private static int value(LicenseCounterWrapper wrapper, int column) {
		switch (column) {
		case 0:
			return wrapper.licenseCapacity;
		case 1:
			return wrapper.totalCount;
		case 2:
			return wrapper.currentCount;
		default:
			return wrapper.modifiedCount;
		}
	}

	public int getPreferredColumnWidth(int column) {
		return COLUMN_WIDTHS[column];
	}

	public int getCurrentLicenseCountAt(int row) {
		return rows.get(row).currentCount;
	}

	public boolean isModifiedAt(int row) {
		return rows.get(row).isModified();
	}

	/** Sets the number of licenses of a row to install. */
	public void updateLicenseCount(int row, int count) {
		rows.get(row).modifiedCount = count;
		fireTableRowsUpdated(row, row);
	}

	/** Shows the counts again after the counters were changed. */
	public void updateLicenseCount() {
		fireTableDataChanged();
	}

	public void setSortAt(final int column) {
		ascending = column == sortColumn ? !ascending : true;
		sortColumn = column;
		Collections.sort(rows, new Comparator<LicenseCounterWrapper>() {
			public int compare(LicenseCounterWrapper w1, LicenseCounterWrapper w2) {
				int diff = value(w1, column) - value(w2, column);
				return ascending ? diff : -diff;
			}
		});
		fireTableDataChanged();
	}
}
