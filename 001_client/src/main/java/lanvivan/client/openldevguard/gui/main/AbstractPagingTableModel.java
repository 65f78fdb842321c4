package lanvivan.client.openldevguard.gui.main;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.logging.Level;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import lanvivan.client.openldevguard.com.TableSortedEvent;
import lanvivan.client.openldevguard.com.TableSortedListener;
import lanvivan.client.openldevguard.gui.OpenLDEVGuardException;
import lanvivan.client.openldevguard.gui.logging.Logger;
import lanvivan.client.openldevguard.utility.ObjectUtilities;
import lanvivan.client.openldevguard.utility.sort.DataSorter;
import lanvivan.client.openldevguard.utility.sort.DataSorterFactory;

/**
 * This class is the abstract class that contains information of the device list from the daemon.<br>
 * 
 * @see lanvivan.client.openldevguard.gui.main.TableDataItem
 * @see lanvivan.client.openldevguard.com.TableSortedEvent
 * @see lanvivan.client.openldevguard.com.TableSortedListener
 */
public abstract class AbstractPagingTableModel implements TableModel {

	/**
	 * constant of sorter type for only String.<br>
	 */
	protected static final int SORTTYPE_STRING = 1;
	
	/**
	 * constant of sorter type for Mixture.<br>
	 */
	protected static final int SORTTYPE_MIXTURE = 2;
	
	private String moduleName;
	private Set modelListeners;
	private Set sortedListeners;
	private List dataList;
	/**
	 * Read once when the model is built; later changes to ViewDefine are not seen here.
	 */
	private boolean supportThreeWaySort = ViewDefine.isSupportThreeWaySort();
	private int showPage;
	private TableDataItem[][] cellItems;
	private String[] columnNames;
	private String[] columnIds;

	/**
	 * constructor.<br>
	 */
	public AbstractPagingTableModel() {
		modelListeners = new HashSet();
		sortedListeners = new HashSet();
		dataList = new ArrayList();
		showPage = 0;
		cellItems = new TableDataItem[0][0];
		columnNames = new String[0];
		columnIds = new String[0];
		// store module name.
		final String baseClassName = ObjectUtilities.getClassName(this);
		final int baseIndex = baseClassName.lastIndexOf('.');
		// The module name is the simple class name, used as the key name in log lines; lastIndexOf
		// of -1 gives the whole name.
		final String moduleName = baseClassName.substring(baseIndex + 1);
		this.moduleName = moduleName;
		return;
	}

	/**
	* row count of table.<br>
	* @return int
	* @see javax.swing.table.TableModel#getRowCount()
	*/
	public final int getRowCount() {
		return cellItems.length;
	}

	/**
	* column count of table.<br>
	* @return int
	* @see javax.swing.table.TableModel#getColumnCount()
	*/
	public final int getColumnCount() {
		return columnNames.length;
	}

	/**
	* column name of table.<br>
	* @return String
	* @param column target column
	* @see javax.swing.table.TableModel#getColumnName(int)
	*/
	public final String getColumnName(int column) {
		return columnNames[column];
	}

	/**
	* column class.<br>
	* @return Class
	* @param columnIndex target column index
	* @see javax.swing.table.TableModel#getColumnClass(int)
	*/
	public final Class getColumnClass(int columnIndex) {
		// The class is loaded once and cached in a static field; every column reports
		// TableDataItem.
		return (tableDataItemClass == null
				? (tableDataItemClass = classForName("lanvivan.client.openldevguard.gui.main.TableDataItem"))
				: tableDataItemClass);
	}

	/**
	* This cell is editable for table?.<br>
	* @return boolean
	* @param columnIndex target column index
	* @param rowIndex target row index
	* @see javax.swing.table.TableModel#isCellEditable(int, int)
	*/
	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		return false;
	}

	/**
	* get cell value for target cell.<br>
	* @return Object stored object
	* @param columnIndex target column index
	* @param rowIndex target row index
	* @see javax.swing.table.TableModel#getValueAt(int, int)
	*/
	public final Object getValueAt(int rowIndex, int columnIndex) {
		return cellItems[rowIndex][columnIndex];
	}

	/**
	* cannot invoke this method (not supported).<br>
	* @param objValue Object
	* @param columnIndex target column index
	* @param rowIndex target row index
	* @see javax.swing.table.TableModel#setValueAt(Object, int, int)
	*/
	public final void setValueAt(Object objValue, int rowIndex, int columnIndex) {
		throw new UnsupportedOperationException("setValueAt() is unsupported.");
	}

	/**
	* add TableModelListener.<br>
	* @param listener target listener
	* @see javax.swing.table.TableModel#addTableModelListener(TableModelListener)
	* @see javax.swing.event.TableModelListener
	*/
	public final void addTableModelListener(TableModelListener listener) {
		synchronized (modelListeners) {
			modelListeners.add(listener);
		}
		return;
	}

	/**
	* remove TableModelListener.<br>
	* @param listener target listener
	* @see javax.swing.table.TableModel#removeTableModelListener(TableModelListener)
	* @see javax.swing.event.TableModelListener
	*/
	public final void removeTableModelListener(TableModelListener listener) {
		synchronized (modelListeners) {
			modelListeners.remove(listener);
		}
		return;
	}

	/**
	* add TableSortedListener.<br>
	* @param listener target listener
	* @see TableSortedListener
	*/
	public final void addTableSortedListener(TableSortedListener listener) {
		synchronized (sortedListeners) {
			sortedListeners.add(listener);
		}
		return;
	}

	/**
	* remove TableSortedListener.<br>
	* @param listener target listener
	* @see TableSortedListener
	*/
	public final void removeTableSortedListener(TableSortedListener listener) {
		synchronized (sortedListeners) {
			sortedListeners.remove(listener);
		}
		return;
	}

	/**
	* send TableModelEvent to all TableModelListener.<br>
	* @param e target event
	* @see javax.swing.event.TableModelEvent
	* @see javax.swing.event.TableModelListener
	*/
	protected final void fireTableChanged(TableModelEvent e) {
		final Set clone;
		synchronized (modelListeners) {
			// This copies the live set, so a listener added or removed during the loop does not
			// disturb the iteration.
			clone = new HashSet(modelListeners);
		}
		final Iterator iterator = clone.iterator();
		while (iterator.hasNext()) {
			final TableModelListener listener = (TableModelListener) iterator.next();
			listener.tableChanged(e);
		}
		return;
	}

	/**
	* send TableSortedEvent to all TableSortedListener.<br>
	* @param e target event
	* @see TableSortedEvent
	* @see TableSortedListener
	*/
	protected final void fireTableSorted(TableSortedEvent e) {
		final Set clone;
		synchronized (sortedListeners) {
			clone = new HashSet(sortedListeners);
		}
		final Iterator iterator = clone.iterator();
		while (iterator.hasNext()) {
			final TableSortedListener listener = (TableSortedListener) iterator.next();
			listener.tableSorted(e);
		}
		return;
	}

	/**
	* return before page exists?.<br>
	* @return boolean has before page
	*/
	public final boolean hasPreviousPage() {
		return (getShowPage() > 0);
	}

	/**
	* return after page exists?.<br>
	* @return boolean has after page
	*/
	public final boolean hasNextPage() {
		return (getShowPage() < getMaxPageCount() - 1);
	}

	/**
	* expose column id.<br>
	* @return String
	* @param column target column
	*/
	public final String getColumnID(int column) {
		return columnIds[column];
	}

	/**
	* expose showing page index.<br>
	* @return int 0 origin index
	*/
	public final int getShowPage() {
		return showPage;
	}

	/**
	* expose max-page count.<br>
	* @return int
	*/
	public final int getMaxPageCount() {
		final int all = getAllRowDataCount();
		final int pageMax = getMaxRowCountInPage();
		final int maxPage;
		// A page size below 1 means one page with every row.
		if (pageMax < 1) {
			maxPage = 1;
		} else {
			// Example: 25 rows, 10 per page gives 3 pages; 0 rows gives 0/10+1 = 1, so an empty
			// list still has page 0.
			maxPage = (all - 1) / pageMax + 1;
		}
		return maxPage;
	}

	/**
	* expose all-row-data count.<br>
	* @return int
	*/
	public final int getAllRowDataCount() {
		return dataList.size();
	}

	/**
	* expose must show max-row count. if return value is less than 1, show all rows.<br>
	* @return int
	*/
	public abstract int getMaxRowCountInPage();

	/**
	* return all data list for showing.<br>
	* @return List
	*/
	protected abstract List getAllRowDataList();

	/**
	* create cell item for row cell object.<br>
	* @param row row cell object from getAllRowDataList
	* @param column target column
	* @return TableDataItem
	* @see TableDataItem
	*/
	protected abstract TableDataItem createCellObject(Object row, int column);

	/**
	* return array of TableDataItem for showing row.<br>
	* @param row target row
	* @return TableDataItem[]
	*/
	protected abstract TableDataItem[] getRowCellItems(Object row);

	/**
	* return sorter type for target column.<br>
	* this method is for sorting.<br>
	* @return int
	*/
	protected abstract int getSorterType(int column);

	/**
	* return sorting index.<br>
	* @return int -1:not set
	*/
	public abstract int getSortingIndex();

	/**
	* return sort kind for target column.<br>
	* @return int
	*/
	public abstract int getSortKind(int column);

	/**
	* return column names.<br>
	* @return String[]
	*/
	protected abstract String[] getColumnNames();

	/**
	* return column IDs.<br>
	* @return String[]
	*/
	protected abstract String[] getColumnIDs();

	/**
	* get new data and update cell data.<br>
	* @throws OpenLDEVGuardException
	*/
	protected final void updateCellData() throws OpenLDEVGuardException {
		Logger.put(Level.FINEST, moduleName, "updateCellData()");
		
		// update dataList
		Logger.put(Level.FINEST, moduleName, "    -> get all data...");
		final List newDataList = getAllRowDataList();
		final int newCount = newDataList.size();
		Logger.put(Level.FINEST, moduleName, "        list count = " + newCount);
		// The model keeps the returned list itself, without copying it.
		this.dataList = newDataList;
		// store column names
		this.columnNames = getColumnNames();
		this.columnIds = getColumnIDs();
		
		// update cell objects for show page
		updateChangePageAt(0);
		return;
	}

	/**
	* update cell data for selected rows.<br>
	* this method must use after updateCellData.<br>
	* @param targetRowIndexes target row indexes
	*/
	protected final void updateRows(int[] targetRowIndexes) {
		
		// Each index must be a row of the current page; column 0 gives the row object used to
		// rebuild the row.
		for (int ii = 0; ii < targetRowIndexes.length; ii++) {
			final int rowIndex = targetRowIndexes[ii];
			final TableDataItem[] rowCellItems = getRowCellItems(cellItems[rowIndex][0].getReferencedObject());
			cellItems[rowIndex] = rowCellItems;
		}
		
		return;
	}
	
	/**
	* sort cell data.<br>
	* @param sortingIndex target sort index
	* @param sortingKind target sort kind
	*/
	protected final void updateSortCellData(int sortingIndex, int sortingKind) {
		
		// sort dataList
		getSortingIndex();
		final List sortedList = getSortedRowDataList(dataList);
		// split dataList by view page.
		final int maxPageCount = getMaxRowCountInPage();
		final List rawList;
		if(maxPageCount < 1) {
			rawList = sortedList;
		}
		else {
			final int currentPage = showPage;
			// Example: page 2 with 10 per page covers rows 20 to 29; the end is cut to the row
			// count on the last page.
			final int dataListStartIndex = currentPage * maxPageCount;
			final int allDataCount = getAllRowDataCount();
			final int dataListTerminateIndex;
			if (allDataCount < dataListStartIndex + maxPageCount) {
				dataListTerminateIndex = allDataCount;
			}
			else {
				dataListTerminateIndex = dataListStartIndex + maxPageCount;
			}
			// subList is a view of sortedList; it is only read here, and the copy into cellItems
			// ends its use.
			rawList = sortedList.subList(dataListStartIndex, dataListTerminateIndex);
		}
		
		
		// create cell item objects
		final long startTime = System.currentTimeMillis();
		Logger.put(Level.FINER, moduleName, "create all cell items.");
		final List cellItemsList = new ArrayList();
		final Iterator iterator = rawList.iterator();
		while (iterator.hasNext()) {
			final Object row = iterator.next();
			final TableDataItem[] rowCellItems = getRowCellItems(row);
			cellItemsList.add(rowCellItems);
		}
		cellItems = (TableDataItem[][]) cellItemsList.toArray(new TableDataItem[0][0]);
		final long endTime = System.currentTimeMillis();
		Logger.put(Level.FINER, moduleName, " * " + (endTime - startTime) + " milli seconds.");
		
		return;
	}
	
	/**
	* change page view.<br>
	* @param changeToNewPage target change page
	*/
	protected final void updateChangePageAt(int changeToNewPage) {
		
		final int maxPage = getMaxPageCount();
		// Page numbers start at 0; maxPage is at least 1, so page 0 is always valid.
		if (changeToNewPage < 0 || changeToNewPage >= maxPage) {
			throw new ArrayIndexOutOfBoundsException("cannot view page at " + changeToNewPage);
		}
		Logger.put(Level.FINER, moduleName, "update cell data. page at " + changeToNewPage);
		this.showPage = changeToNewPage;
		// use the current sorting info.
		final int sortIndex = getSortingIndex();
		final int sortKind = getSortKind(sortIndex);
		updateSortCellData(sortIndex, sortKind);
		
		return;
	}

	private List getSortedRowDataList(List rawRowDataList) {
		final long startTime = System.currentTimeMillis();
		Logger.put(Level.FINER, moduleName, "sorting process start...");
		List refSortedList = new ArrayList();
		
		final int sortingIndex = getSortingIndex();
		final int sortingKind = getSortKind(sortingIndex);
		// no sorting column or no sort kind: keep the original order.
		if(sortingIndex == -1 || sortingKind == 0) {
			refSortedList = rawRowDataList;
		}
		else {
			Logger.put(Level.FINER, moduleName, "    index -> " + sortingIndex);
			Logger.put(Level.FINER, moduleName, "    kind -> " + sortingKind);
			final DataSorter sorter;
			if (getSorterType(sortingIndex) == SORTTYPE_STRING) {
				sorter = DataSorterFactory.createStringDataSorter();
			}
			else {
				sorter = DataSorterFactory.createMixtureDataSorter();
			}
			Logger.put(Level.FINER, moduleName, "    sorter = " + sorter);
			{
				final Iterator iterator = rawRowDataList.iterator();
				while (iterator.hasNext()) {
					final Object row = iterator.next();
					// Each row is keyed by the sort key of its cell in the sorting column.
					sorter.put(this.createCellObject(row, sortingIndex).createSortKey(), row);
				}
			}
			// process sort
			Logger.put(Level.FINER, moduleName, "    execute sort...");
			final List tmpSortedList = sorter.getSortedDataList();
			Logger.put(Level.FINER, moduleName, "    sort finished.");
			
			// sort kind 2 takes the sorted list in reverse order.
			if (sortingKind == 2) {
				// Kind 2 reverses the ascending result from the sorter; any other nonzero kind
				// keeps it.
				final ListIterator rvsIterator = tmpSortedList.listIterator(tmpSortedList.size());
				while (rvsIterator.hasPrevious()) {
					final Object data = rvsIterator.previous();
					refSortedList.add(data);
				}
			}
			else {
				final Iterator asdIterator = tmpSortedList.iterator();
				while (asdIterator.hasNext()) {
					final Object data = asdIterator.next();
					refSortedList.add(data);
				}
			}
		}
		final long endTime = System.currentTimeMillis();
		Logger.put(Level.FINER, moduleName, " * " + (endTime - startTime) + " milli seconds.");
    	return refSortedList;
	}
	
	/**
	* get next sort kind for target column.<br>
	* @param targetColumn target column index
	* @param currentKind current sort kind
	* @return next sort kind
	*/
	protected final int getNextSortKind(int targetColumn, int currentKind) {
		final int nextKind;
		// A newly chosen column always starts at kind 1.
		if (getSortingIndex() != targetColumn) {
			nextKind = 1;
		}
		else {
			// With three-way sort the cycle is 1, 2, 0; otherwise 1, 2, 1, and any other kind goes
			// back to 1.
			if (supportThreeWaySort) {
				if (currentKind == 1) {
					nextKind = 2;
				}
				else if (currentKind == 2) {
					nextKind = 0;
				}
				else {
					nextKind = 1;
				}
			}
			else {
				if (currentKind == 1) {
					nextKind = 2;
				}
				else if (currentKind == 2) {
					nextKind = 1;
				}
				else {
					nextKind = 1;
				}
			}
		}
		return nextKind;
	}
	
	/*
	 * Loads a class by name, turning a missing class into NoClassDefFoundError.
	 */
	static Class classForName(final String clazzName) {
		final Class refClass;
		try {
			refClass = Class.forName(clazzName);
		}
		catch (ClassNotFoundException cnfe) {
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
		return refClass;
	}
	
	private static Class tableDataItemClass;

}
