/*
 * Table model for the error list, with two columns, location and message, and one
 * ErrorInformationWrapper from the data control wrapper per row. initializeData has to run before
 * any rows exist: it loads the list, calls the inherited updateCellData, announces a structure
 * change and then replays the stored sort state. The sort column and sort kind are kept in
 * properties keyed by the model's class name. loadProperties and requestSort write them,
 * getSortingIndex and getSortKind read them, and those getters write defaults back when parsing
 * fails.
 */
package lanvivan.client.openldevguard.gui.main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.TableModelEvent;

import lanvivan.client.openldevguard.com.TableSortedEvent;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardProperties;
import lanvivan.client.openldevguard.utility.ObjectUtilities;

class ErrorInformationTableModel extends AbstractPagingTableModel
{
	/**
	 * MAX_LENGTH is the column count and sizes every per-column array.
	 */
	public static final int ERROR_LOCATION = 0;
	public static final int ERROR_MESSAGE                   = 1;
	public static final int MAX_LENGTH                      = 2;


	private OpenLDEVGuardDataControlWrapper mdcwWrapper;

	/**
	 * Stays empty until initializeData swaps in a list built from the wrapper's error array.
	 */
	private List mlstApplyErrors;

	private int[] marrSorterType;
	private String[] marrColumnNames;
	private String[] marrColumnIDs;

	ErrorInformationTableModel(OpenLDEVGuardDataControlWrapper dcwWrapper)
	{
		super();
		// loadProperties runs before the wrapper is stored, since it needs only the class name and
		// properties.
		loadProperties();
		mdcwWrapper = dcwWrapper;

		mlstApplyErrors = (List)(new ArrayList());
		marrSorterType = new int[MAX_LENGTH];
		marrColumnIDs = new String[MAX_LENGTH];
		marrColumnNames = new String[MAX_LENGTH];

		// getSorterType hands these sorter type codes to the inherited sorting code.
		marrSorterType[ERROR_LOCATION] = 2;
		marrColumnIDs[ERROR_LOCATION] = "location";
		// Column names come from guidance strings, while the IDs form property keys such as
		// columnwidth_location in the panel.
		marrColumnNames[ERROR_LOCATION] = mdcwWrapper.getGuidanceString("LDEV Guard/STRING_TAH_ERRORLOCATION");

		marrSorterType[ERROR_MESSAGE] = 1;
		marrColumnIDs[ERROR_MESSAGE] = "message";
		marrColumnNames[ERROR_MESSAGE] = mdcwWrapper.getGuidanceString("COMMON/ErrorMsg");
	}

	/**
	 * Get max row count in page.
	 *
	 * @return - max row count in page.
	 *
	 */
	public final int getMaxRowCountInPage()
	{
		return (0);
	}

	/**
	 * Get list of row data.
	 *
	 * @return - list of row data.
	 *
	 */
	protected final List getAllRowDataList()
	{
		return (mlstApplyErrors);
	}

	/**
	 * Create cell item for specified column from data object.
	 *
	 * @param object
	 *            - data object.
	 * @param columnIndex
	 *            - column index.
	 *
	 */
	protected final TableDataItem createCellObject(Object object, int columnIndex)
	{
		// Each row object must be an ErrorInformationWrapper; any other type fails with
		// ClassCastException.
		ErrorInformationWrapper wrapper = (ErrorInformationWrapper)object;
		TableDataItem item = null;

		switch (columnIndex)
		{
			////////////////////////////////////////////////////
			// Create model for error location.
			////////////////////////////////////////////////////

			case ERROR_LOCATION:
				item = ErrorInformationTableItem.createErrorLocationCellItem(mdcwWrapper, wrapper);
				break;

			////////////////////////////////////////////////////
			// Create model for error message.
			////////////////////////////////////////////////////

			case ERROR_MESSAGE:
				item = ErrorInformationTableItem.createErrorMessageCellItem(mdcwWrapper, wrapper);
				break;

			////////////////////////////////////////////////////
			// Invalid column index.
			////////////////////////////////////////////////////

			default:
				// Any index other than 0 or 1 yields a null cell.
				item = null;
				break;
		}

		return (item);
	}

	/**
	 * Create cell item array for each column from data object.
	 *
	 *
	 * @param object
	 *            - data object.
	 *
	 *
	 * @return - array of object.
	 *
	 */
	protected final TableDataItem[] getRowCellItems(Object object)
	{
		// Every call creates new cells, one per column, in index order.
		TableDataItem[] rowData = new TableDataItem[MAX_LENGTH];

		for (int ii = 0; ii < MAX_LENGTH; ii++)
		{
			rowData[ii] = createCellObject(object, ii);
		}

		return (rowData);
	}

	/**
	 * Get sorter type for specified column.
	 *
	 *
	 * @param columnIndex
	 *            - column index.
	 *
	 *
	 * @return - sorter type.
	 *
	 *
	 */
	protected final int getSorterType(int columnIndex)
	{
		// An index outside 0 to 1 throws ArrayIndexOutOfBoundsException.
		return (marrSorterType[columnIndex]);
	}

	/**
	 * Reads the stored sort column from the key made of the class name plus .sortingindex; a
	 * stored 1 gives 1, while a missing or non-numeric value gives -1 and writes -1 back.
	 */
	public final int getSortingIndex()
	{
		String cls_name = ObjectUtilities.getClassName(this);
		String updatekey = cls_name + ".sortingindex";

		String itemdefval = OpenLDEVGuardProperties.getProperty(updatekey);
		int state = -1;

		try
		{
			state = Integer.parseInt(itemdefval);
		}

		catch (NumberFormatException ignore)
		{
			OpenLDEVGuardProperties.setProperty(updatekey, String.valueOf(state));
		}

		return (state);
	}

	/**
	 * Returns -1 for any column other than the stored sort column; with index 1 and kind 2 stored,
	 * column 1 gives 2 and column 0 gives -1, and a bad kind gives -1 and is written back.
	 */
	public final int getSortKind(int column)
	{
		int currentIndex = getSortingIndex();
		int state = -1;

		if (currentIndex == column)
		{
			String cls_name = ObjectUtilities.getClassName(this);
			String updatekey = cls_name + ".sortkind";

			String itemdefval = OpenLDEVGuardProperties.getProperty(updatekey);

			try
			{
				state = Integer.parseInt(itemdefval);
			}

			catch (NumberFormatException ignore)
			{
				OpenLDEVGuardProperties.setProperty(updatekey, String.valueOf(state));
			}
		}

		return (state);
	}

	/**
	 * Get table column names.
	 *
	 *
	 * @return - column names.
	 *
	 */
	protected final String[] getColumnNames()
	{
		return (marrColumnNames);
	}

	protected final String[] getColumnIDs()
	{
		return (marrColumnIDs);
	}

	/**
	 * When view properties may be loaded, valid stored values are kept and empty or bad ones
	 * become -1 for the index and 0 for the kind; otherwise both become those defaults. Both are
	 * always written back, so the getters find parseable text.
	 */
	private void loadProperties()
	{
		String cls_name = ObjectUtilities.getClassName(this);

		String updatekey = cls_name + ".sortingindex";
		int state = -1;
		String str_state = null;

		if (ViewDefine.isSupportLoadViewProperties() == true)
		{
			str_state = OpenLDEVGuardProperties.getProperty(updatekey);

			if ((str_state == null) || (str_state.equals("") == true))
			{
				state = -1;
			}

			else
			{
				try
				{
					state = Integer.parseInt(str_state);
				}

				catch (NumberFormatException e)
				{
					state = -1;
				}
			}
		}

		OpenLDEVGuardProperties.setProperty(updatekey, String.valueOf(state));

		updatekey = cls_name + ".sortkind";
		state = 0;
		str_state = null;

		if (ViewDefine.isSupportLoadViewProperties() == true)
		{
			str_state = OpenLDEVGuardProperties.getProperty(updatekey);

			if ((str_state == null) || (str_state.equals("") == true))
			{
				state = 0;
			}

			else
			{
				try
				{
					state = Integer.parseInt(str_state);
				}

				catch (NumberFormatException e)
				{
					state = 0;
				}
			}
		}

		OpenLDEVGuardProperties.setProperty(updatekey, String.valueOf(state));
	}

	/**
	 * Initialize view data.
	 *
	 *
	 */
	public final void initializeData() throws OpenLDEVGuardException
	{
		// Arrays.asList gives a fixed-size list backed by the returned array.
		mlstApplyErrors = Arrays.asList(mdcwWrapper.getApplyErrors());

		updateCellData();
		// Row -1 is TableModelEvent.HEADER_ROW, which signals a structure change, so listeners
		// rebuild the columns as well as the rows.
		fireTableChanged(new TableModelEvent(this, -1));

		int state = -1;
		int currentIndex = -1;
		int column = -1;

		currentIndex = getSortingIndex();
		column = currentIndex;

		state = getSortKind(column);

		// With no stored column, the index -1 matches itself, so the stored kind (0 after
		// loadProperties) is sent together with column -1.
		fireTableSorted(new TableSortedEvent(this, column, state));
	}

	/**
	 * Request to sort rows in table.
	 *
	 *
	 * @param columnIndex
	 *            - index of column for sorting.
	 *
	 */
	public final void requestSort(int columnIndex)
	{
		int column = -1;
		int oldSortKind = 0;

		int currentIndex = -1;

		column = columnIndex;
		// The clicked column's kind is -1 unless it is already the sort column, so a newly chosen
		// column starts from -1 in getNextSortKind.
		oldSortKind = getSortKind(column);

		int sortKind = getNextSortKind(column, oldSortKind);

		// The properties are stored before the data is reordered and the events fire, so the
		// getters below return the new column and kind.
		updateSortingFlags(column, sortKind);
		updateSortCellData(column, sortKind);

		int row_count = getRowCount();

		fireTableChanged(new TableModelEvent(this, 0, row_count));

		int state = -1;

		currentIndex = getSortingIndex();
		column = currentIndex;

		state = getSortKind(column);

		fireTableSorted(new TableSortedEvent(this, column, state));
	}

	/**
	 * Store sorting column index and sort kind in properties.
	 */
	private void updateSortingFlags(int column, int sortKind)
	{
		// These keys match the ones read by getSortingIndex, getSortKind and loadProperties.
		String cls_name = ObjectUtilities.getClassName(this);
		String str_index = String.valueOf(column);
		String str_kind = String.valueOf(sortKind);
		String key = null;

		key = cls_name + ".sortingindex";
		OpenLDEVGuardProperties.setProperty(key, str_index);

		key = cls_name + ".sortkind";
		OpenLDEVGuardProperties.setProperty(key, str_kind);
	}

	/**
	 * Move previous page.
	 */
	public final void changePreviousPage()
	{
		// Shifts the page by one through the inherited updateChangePageAt, then notifies listeners
		// over the new page's rows.
		updateChangePageAt(getShowPage() - 1);

		int row_count = getRowCount();
		int col_count = getColumnCount();

		fireTableChanged(new TableModelEvent(this, 0, row_count, col_count, -1));
	}

	/**
	 * Move next page.
	 */
	public final void changeNextPage()
	{
		updateChangePageAt(getShowPage() + 1);

		int row_count = getRowCount();
		int col_count = getColumnCount();

		fireTableChanged(new TableModelEvent(this, 0, row_count, col_count, -1));
	}
}
