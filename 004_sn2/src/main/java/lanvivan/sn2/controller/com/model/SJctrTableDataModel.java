package lanvivan.sn2.controller.com.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrColumnLinkAction;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Table. Subclasses add their columns in initTable. The rows are the basic data of the primary
 * class (getBasicDataList(primary class)) or the rows added from code; each column makes the cell
 * of a row from the model data it needs (getNeedModelKind, getNeedModelData, toDispString). The
 * table keeps the selection, the sort column, the filter, the page, the hidden columns and the
 * capacity unit that the front end sets.
 * <p>
 * A row is also kept as a map for the columns: the row object under KEY_ROW_PRIMARY and, under
 * the key and the path of each column, the model data the column found for the row.
 * </p>
 * @param <R> Type of the row objects
 * @param <C> Type of the columns
 */
public class SJctrTableDataModel<R, C extends SJctrColumn> extends SJctrSimpleDataModel {

	/** Row map key of the row object */
	public static final String KEY_ROW_PRIMARY = "COM_ROW_PRIMARY";
	/** Row id (position among all rows) in the row data sent */
	public static final String KEY_ROW_ID = "COM_ROWID";
	/** Column information */
	public static final String KEY_COLUMN = "COM_COLUMN";
	/** Rows of the page shown */
	public static final String KEY_ROW = "COM_ROW";
	/** Number of rows after the filter */
	public static final String KEY_ROW_COUNT = "COM_ROW_COUNT";
	/** Number of all rows */
	public static final String KEY_ALL_ROW_COUNT = "COM_ALL_ROW_COUNT";
	/** Selected row ids */
	public static final String KEY_SELECT = "COM_SELECT";
	/** Sort column key */
	public static final String KEY_SORT_KEY = "COM_SORT_KEY";
	/** Sort ascending */
	public static final String KEY_SORT_ASC = "COM_SORT_ASC";
	/** Filter conditions (each with COM_KEY: column key, COM_VALUE: text) */
	public static final String KEY_FILTER = "COM_FILTER";
	/** Page shown (from 1) */
	public static final String KEY_PAGE = "COM_PAGE";
	/** Number of pages */
	public static final String KEY_PAGE_COUNT = "COM_PAGE_COUNT";
	/** Rows per page */
	public static final String KEY_PAGE_SIZE = "COM_PAGE_SIZE";
	/** Hidden column keys */
	public static final String KEY_HIDE_COLUMN = "COM_HIDE_COLUMN";
	/** The front end moves the scroll bar to the top */
	public static final String KEY_VSCROLL_RESET = "COM_VSCROLL_RESET";
	/** Capacity unit */
	public static final String KEY_UNIT = "COM_UNIT";
	/** Capacity units offered */
	public static final String KEY_UNIT_ITEMS = "COM_UNIT_ITEMS";
	/** Link pressed (COM_ROWID and COM_KEY) */
	public static final String KEY_LINK = "COM_LINK";
	/** Column information: key */
	public static final String KEY_KEY = "COM_KEY";
	/** Column information: columns below */
	public static final String KEY_CHILD = "COM_CHILD";
	/** Filter condition: text */
	public static final String KEY_VALUE = "COM_VALUE";
	/** Column information: path */
	public static final String KEY_PATH = "COM_PATH";
	/** Separator of the keys in a column path */
	public static final String PATH_SEPARATOR = "\t";

	/** Rows per page */
	private static final int DEFAULT_PAGE_SIZE = 100;
	/** Capacity unit when nothing is chosen */
	private static final String DEFAULT_UNIT = "GB";

	/** A row: row object, map for the columns and cell texts */
	private final class Row {
		private final R obj;
		private final HashMap<String, Object> data = new HashMap<String, Object>();
		private final HashMap<String, String> disp = new HashMap<String, String>();

		private Row(R obj) {
			this.obj = obj;
			data.put(KEY_ROW_PRIMARY, obj);
		}
	}

	/** Top columns */
	private final Map<String, C> columnMap = new LinkedHashMap<String, C>();
	/** initTable was called */
	private boolean tableInit = false;
	/** initTable is running */
	private boolean inInitTable = false;
	/** Key of the column that names a row */
	private String primaryColumn = null;
	/** Class of the basic data that are the rows */
	private Class<?> primaryClass = null;

	/** All rows */
	private final List<Row> rowList = new ArrayList<Row>();
	/** Selected rows in the order they were selected */
	private final List<R> selectList = new ArrayList<R>();

	private String sortKey = null;
	private boolean sortAsc = true;
	private final List<Object> filterList = new ArrayList<Object>();
	private boolean paging = true;
	private int pageSize = DEFAULT_PAGE_SIZE;
	private int currentPage = 1;
	private boolean vScrollReset = false;
	private Set<String> hideColumnSet = null;

	private boolean notifyUnitSelect = true;
	private String unitMenu = null;
	private final List<String> unitItemList = new ArrayList<String>();
	private boolean capacityFlg = false;
	private boolean mainframeVolumeFlg = false;
	private boolean openVolumeFlg = false;
	private boolean dpVolumeFlg = false;

	/** The front end may select rows */
	private final boolean selectable;

	public SJctrTableDataModel() {
		this(true);
	}

	/**
	 * @param selectable true: the front end may select rows (false: rows are only shown)
	 */
	public SJctrTableDataModel(boolean selectable) {
		super();
		this.selectable = selectable;
	}

	// --- columns -----------------------------------------------------------------------------

	/**
	 * Add the columns of the table.
	 */
	protected void initTable() {
		// no column
	}

	private void ensureTable() {
		if (tableInit || inInitTable) {
			return;
		}
		inInitTable = true;
		try {
			initTable();
		} finally {
			inInitTable = false;
			tableInit = true;
		}
		for (SJctrColumn column : getAllColumnList()) {
			column.setTable(this);
		}
		SJctrComUtility util = super.getComUtility();
		if (util != null) {
			for (SJctrColumn column : getAllColumnList()) {
				column.initGuidance(util);
			}
		}
	}

	/**
	 * Add a top column; a column of the same key is replaced.
	 * @param column Column
	 */
	public void addColumn(C column) {
		columnMap.put(column.getKey(), column);
		column.setTable(this);
		if (!inInitTable) {
			SJctrComUtility util = getComUtility();
			if (util != null) {
				column.initGuidance(util);
			}
			setDirty();
		}
	}

	/**
	 * Return a column (top column or column below one) by key.
	 * @param key Column key
	 * @return Column, null when there is none
	 */
	public SJctrColumn getColumnInfo(String key) {
		for (SJctrColumn column : getAllColumnList()) {
			if (column.getKey().equals(key)) {
				return column;
			}
		}
		return null;
	}

	/**
	 * Return the keys of all columns (top columns and columns below them).
	 * @return Column keys
	 */
	public Set<String> getAllColumnKeySet() {
		Set<String> ret = new LinkedHashSet<String>();
		for (SJctrColumn column : getAllColumnList()) {
			ret.add(column.getKey());
		}
		return ret;
	}

	private List<SJctrColumn> getAllColumnList() {
		return new ArrayList<SJctrColumn>(getColumnPathMap(false).values());
	}

	/**
	 * Return the columns by path: the key of a top column, or the path of the column above, a tab
	 * and the key.
	 * @param leafOnly true: only the columns without columns below them
	 * @return Columns by path, in the order shown
	 */
	private Map<String, SJctrColumn> getColumnPathMap(boolean leafOnly) {
		ensureTable();
		Map<String, SJctrColumn> ret = new LinkedHashMap<String, SJctrColumn>();
		for (C column : columnMap.values()) {
			addColumnTree(column, null, ret, leafOnly);
		}
		return ret;
	}

	private static void addColumnTree(SJctrColumn column, String parentPath, Map<String, SJctrColumn> map,
			boolean leafOnly) {
		String path = (parentPath == null) ? column.getKey() : parentPath + PATH_SEPARATOR + column.getKey();
		List<? extends SJctrColumn> children = column.getChildColumnList();
		if (!leafOnly || children == null || children.isEmpty()) {
			map.put(path, column);
		}
		if (children != null) {
			for (SJctrColumn child : children) {
				addColumnTree(child, path, map, leafOnly);
			}
		}
	}

	/**
	 * Return the columns that make cells (columns without columns below them).
	 * @return Columns
	 */
	public List<SJctrColumn> getLeafColumnList() {
		return new ArrayList<SJctrColumn>(getColumnPathMap(true).values());
	}

	public void setPrimaryColumn(String key) {
		this.primaryColumn = key;
	}

	public String getPrimaryColumn() {
		return primaryColumn;
	}

	public void setPrimaryClass(Class<?> cls) {
		this.primaryClass = cls;
	}

	/**
	 * Return the class of the basic data that are the rows: the class set, else the first model
	 * kind of the primary column (or of the first column).
	 * @return Class, null when no column needs model data
	 */
	public Class<?> getPrimaryClass() {
		if (primaryClass != null) {
			return primaryClass;
		}
		SJctrColumn column = (primaryColumn == null) ? null : getColumnInfo(primaryColumn);
		if (column == null) {
			List<SJctrColumn> leaves = getLeafColumnList();
			column = leaves.isEmpty() ? null : leaves.get(0);
		}
		if (column != null) {
			List<Class<? extends SJmoGetKind_IF>> kinds = column.getNeedModelKind();
			if (kinds != null && !kinds.isEmpty()) {
				return kinds.get(0);
			}
		}
		return null;
	}

	/**
	 * Hide columns.
	 * @param hideColumnList Paths of the hidden columns (key of a top column, or the path of the
	 *            column above, a tab and the key)
	 */
	public void setHideColumnList(Set<String> hideColumnList) {
		this.hideColumnSet = (hideColumnList == null) ? null : new LinkedHashSet<String>(hideColumnList);
		setDirty();
	}

	/**
	 * Return the paths of the hidden columns: those set, else the columns not shown by default.
	 */
	private Set<String> getHideColumnSet() {
		if (hideColumnSet == null) {
			Set<String> ret = new LinkedHashSet<String>();
			for (Map.Entry<String, SJctrColumn> entry : getColumnPathMap(false).entrySet()) {
				if (!entry.getValue().isShowColumnDefault()) {
					ret.add(entry.getKey());
				}
			}
			return ret;
		}
		return hideColumnSet;
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		for (SJctrColumn column : getAllColumnList()) {
			column.initGuidance(util);
		}
	}

	// --- model data --------------------------------------------------------------------------

	/**
	 * Request the model data every column needs, once per kind.
	 */
	@Override
	protected void makeModelDirect() {
		Set<Class<? extends SJmoGetKind_IF>> kinds = new LinkedHashSet<Class<? extends SJmoGetKind_IF>>();
		for (SJctrColumn column : getAllColumnList()) {
			List<Class<? extends SJmoGetKind_IF>> need = column.getNeedModelKind();
			if (need != null) {
				kinds.addAll(need);
			}
		}
		for (Class<? extends SJmoGetKind_IF> kindClass : kinds) {
			SJmoGetKind_IF kind;
			try {
				kind = kindClass.newInstance();
			} catch (Exception e) {
				SJctrLogUty.error(getClass().getSimpleName(), "makeModelDirect", "new fail:" + kindClass, e);
				continue;
			}
			SJmoGetDirect direct = new SJmoGetDirect(kind, createModelRange(kindClass), createModelFilter(kindClass));
			directList.add(new SJctrGetDirectWrapper(direct));
		}
	}

	/**
	 * Make the rows from the basic data of the primary class.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void makeDataObject() {
		ensureTable();
		setControllerData();
		List<?> list = getBasicDataList(getPrimaryClass());
		makeCapacityUnitInfo();
		List<R> old = getSelectedRowDataOrder();
		rowList.clear();
		for (Object obj : list) {
			rowList.add(makeRow((R) obj));
		}
		selectList.clear();
		addRowSelection(old);
		setDirty();
	}

	/**
	 * Set basic data that come from the data controller rather than from model data.
	 */
	protected void setControllerData() {
		// no such data
	}

	/**
	 * Choose the capacity units offered from the kinds of volumes in the table.
	 */
	protected void makeCapacityUnitInfo() {
		unitItemList.clear();
		if (capacityFlg) {
			unitItemList.add("MB");
			unitItemList.add("GB");
			unitItemList.add("TB");
			if (openVolumeFlg || dpVolumeFlg) {
				unitItemList.add("BLOCK");
			}
			if (mainframeVolumeFlg) {
				unitItemList.add("CYL");
			}
			if (dpVolumeFlg) {
				unitItemList.add("PAGE");
			}
			if (unitMenu == null || !unitItemList.contains(unitMenu)) {
				SJctrDataController dc = getDataController();
				String select = (dc == null) ? null : dc.getUnitSelect();
				unitMenu = unitItemList.contains(select) ? select : DEFAULT_UNIT;
			}
		}
	}

	/**
	 * Return the capacity unit chosen for the capacity columns.
	 * @return Unit name
	 */
	public String getUnitMenu() {
		return (unitMenu == null) ? DEFAULT_UNIT : unitMenu;
	}

	/**
	 * Change the capacity unit; the cells of the rows are made again.
	 * @param unit Unit name
	 */
	public void setUnitMenu(String unit) {
		this.unitMenu = unit;
		if (notifyUnitSelect) {
			SJctrDataController dc = getDataController();
			if (dc != null) {
				dc.setUnitSelect(unit);
			}
		}
		for (int i = 0; i < rowList.size(); i++) {
			rowList.set(i, makeRow(rowList.get(i).obj));
		}
		setDirty();
	}

	public void setNotifyUnitSelect(boolean notifyUnitSelect) {
		this.notifyUnitSelect = notifyUnitSelect;
	}

	public void setCapacityFlg(boolean capacityFlg) {
		this.capacityFlg = capacityFlg;
	}

	public void setMainframeVolumeFlg(boolean mainframeVolumeFlg) {
		this.mainframeVolumeFlg = mainframeVolumeFlg;
	}

	public boolean hasMainframeVolume() {
		return mainframeVolumeFlg;
	}

	public void setOpenVolumeFlg(boolean openVolumeFlg) {
		this.openVolumeFlg = openVolumeFlg;
	}

	public boolean hasOpenVolume() {
		return openVolumeFlg;
	}

	public void setDpVolumeFlg(boolean dpVolumeFlg) {
		this.dpVolumeFlg = dpVolumeFlg;
	}

	public boolean hasDpVolume() {
		return dpVolumeFlg;
	}

	// --- cells -------------------------------------------------------------------------------

	/**
	 * Return the model data the columns read, by kind class.
	 * @return Model data
	 */
	protected Map<Class<?>, List<?>> getColumnModelData() {
		return getBasicDataMap();
	}

	/**
	 * Return the object the columns make the cells of a row from.
	 * @param row Row object
	 * @return Object for the columns
	 */
	public Object getColumnIndex(R row) {
		return row;
	}

	/**
	 * Make the cells of a row: for each column the model data it needs and its text.
	 * @param row Row object
	 * @param data Map of the row for the columns
	 * @param disp Cell texts by column key, and by column path for a column below a heading (two
	 *        headings may hold columns of the same key)
	 */
	protected void makeRowCell(R row, HashMap<String, Object> data, HashMap<String, String> disp) {
		Object index = getColumnIndex(row);
		Map<Class<?>, List<?>> modelData = getColumnModelData();
		for (Map.Entry<String, SJctrColumn> entry : getColumnPathMap(true).entrySet()) {
			putCell(index, modelData, entry.getKey(), entry.getValue(), data, disp);
		}
	}

	/** Put the cell of a column under its key and under its path. */
	private static void putCell(Object index, Map<Class<?>, List<?>> modelData, String path, SJctrColumn column,
			HashMap<String, Object> data, HashMap<String, String> disp) {
		List<?> need = column.getNeedModelData(index, modelData);
		String text = column.toDispString(need);
		data.put(column.getKey(), need);
		disp.put(column.getKey(), text);
		data.put(path, need);
		disp.put(path, text);
	}

	private Row makeRow(R obj) {
		Row row = new Row(obj);
		makeRowCell(obj, row.data, row.disp);
		return row;
	}

	/**
	 * Make the rows and their cells again from the basic data; the selected rows that are still
	 * there stay selected.
	 */
	public void doRefresh() {
		makeDataObject();
	}

	/**
	 * Make the cells of one column again.
	 * @param columnKey Column key
	 */
	public void doRefresh(String columnKey) {
		SJctrColumn column = getColumnInfo(columnKey);
		if (column == null) {
			doRefresh();
			return;
		}
		Map<Class<?>, List<?>> modelData = getColumnModelData();
		Map<String, SJctrColumn> pathMap = new LinkedHashMap<String, SJctrColumn>();
		for (Map.Entry<String, SJctrColumn> entry : getColumnPathMap(false).entrySet()) {
			if (entry.getValue().getKey().equals(columnKey)) {
				pathMap.put(entry.getKey(), entry.getValue());
			}
		}
		for (Row row : rowList) {
			for (Map.Entry<String, SJctrColumn> entry : pathMap.entrySet()) {
				putCell(getColumnIndex(row.obj), modelData, entry.getKey(), entry.getValue(), row.data, row.disp);
			}
		}
		setDirty();
	}

	// --- rows --------------------------------------------------------------------------------

	public int getRowCount() {
		return rowList.size();
	}

	public List<R> getAllRowData() {
		List<R> ret = new ArrayList<R>(rowList.size());
		for (Row row : rowList) {
			ret.add(row.obj);
		}
		return ret;
	}

	/**
	 * Return the rows that pass the filter, in the order shown.
	 * @return Rows
	 */
	public List<R> getTargetRowData() {
		List<R> ret = new ArrayList<R>();
		for (Row row : getViewRowList()) {
			ret.add(row.obj);
		}
		return ret;
	}

	/**
	 * Return the rows of a list that pass the filter.
	 * @param list Rows
	 * @return Rows that pass, in the order of the list
	 */
	public List<Object> getFilterData(List<?> list) {
		List<Object> ret = new ArrayList<Object>();
		for (Object obj : list) {
			Row row = findRow(obj);
			if (row != null && isFilterMatch(row)) {
				ret.add(obj);
			}
		}
		return ret;
	}

	public void addRowData(List<? extends R> list) {
		addRowData(list, rowList.size());
	}

	/**
	 * Insert rows at a position.
	 * @param list Rows
	 * @param index Position (beyond the end: at the end)
	 */
	public void addRowData(List<? extends R> list, int index) {
		int pos = Math.max(0, Math.min(index, rowList.size()));
		List<Row> rows = new ArrayList<Row>(list.size());
		for (R obj : list) {
			rows.add(makeRow(obj));
		}
		rowList.addAll(pos, rows);
		setDirty();
	}

	public void addRowDataTop(List<? extends R> list) {
		addRowData(list, 0);
	}

	public void clearRowData() {
		rowList.clear();
		selectList.clear();
		currentPage = 1;
		setDirty();
	}

	/**
	 * Remove rows (and their selection).
	 * @param list Rows
	 * @return Rows removed (those that were in the table)
	 */
	public List<R> removeRowData(List<?> list) {
		List<R> ret = new ArrayList<R>();
		for (Object obj : list) {
			Row row = findRow(obj);
			if (row != null) {
				rowList.remove(row);
				selectList.remove(row.obj);
				ret.add(row.obj);
			}
		}
		setDirty();
		return ret;
	}

	/**
	 * Remove the selected rows.
	 * @return Removed rows, in table order
	 */
	public List<R> removeSelectedRowData() {
		List<R> ret = getSelectedRowData();
		removeRowData(ret);
		return ret;
	}

	private Row findRow(Object obj) {
		for (Row row : rowList) {
			if (row.obj == obj) {
				return row;
			}
		}
		for (Row row : rowList) {
			if (row.obj != null && row.obj.equals(obj)) {
				return row;
			}
		}
		return null;
	}

	// --- selection ---------------------------------------------------------------------------

	/**
	 * Return the selected rows in table order.
	 * @return Rows
	 */
	public List<R> getSelectedRowData() {
		List<R> ret = new ArrayList<R>();
		for (Row row : rowList) {
			if (selectList.contains(row.obj)) {
				ret.add(row.obj);
			}
		}
		return ret;
	}

	/**
	 * Return the selected rows in the order they were selected.
	 * @return Rows
	 */
	public List<R> getSelectedRowDataOrder() {
		return new ArrayList<R>(selectList);
	}

	public int getSelectedRowCount() {
		return selectList.size();
	}

	/**
	 * Return the positions of the selected rows among all rows.
	 * @return Positions, ascending
	 */
	public int[] getSelectedRows() {
		List<Integer> list = new ArrayList<Integer>();
		for (int i = 0; i < rowList.size(); i++) {
			if (selectList.contains(rowList.get(i).obj)) {
				list.add(Integer.valueOf(i));
			}
		}
		int[] ret = new int[list.size()];
		for (int i = 0; i < ret.length; i++) {
			ret[i] = list.get(i).intValue();
		}
		return ret;
	}

	/**
	 * Select rows in addition to those selected.
	 * @param list Rows
	 */
	public void addRowSelectionList(List<?> list) {
		addRowSelection(list);
		setDirty();
	}

	/**
	 * Select exactly these rows.
	 * @param list Rows
	 */
	public void setRowSelectionList(List<?> list) {
		selectList.clear();
		addRowSelection(list);
		setDirty();
	}

	private void addRowSelection(List<?> list) {
		if (list == null) {
			return;
		}
		for (Object obj : list) {
			Row row = findRow(obj);
			if (row != null && !selectList.contains(row.obj)) {
				selectList.add(row.obj);
			}
		}
	}

	public void clearSelectRow() {
		selectList.clear();
		setDirty();
	}

	/**
	 * Select the rows the front end chose and tell the selection listeners.
	 * @param rowIds Row ids
	 */
	private void selectRowIds(List<?> rowIds) {
		selectList.clear();
		for (Object id : rowIds) {
			if (id instanceof Number) {
				int index = ((Number) id).intValue();
				if (index >= 0 && index < rowList.size() && !selectList.contains(rowList.get(index).obj)) {
					selectList.add(rowList.get(index).obj);
				}
			}
		}
		setDirty();
		fireItemSelectEvent(getSelectedRowData(), !selectList.isEmpty());
	}

	// --- sort, filter and pages --------------------------------------------------------------

	/**
	 * Sort by a column.
	 * @param key Column key (null: the order of the rows)
	 * @param asc true: ascending
	 */
	public void setSortColumn(String key, Boolean asc) {
		this.sortKey = key;
		this.sortAsc = (asc == null) || asc.booleanValue();
		setDirty();
	}

	public void resetSortColumn() {
		setSortColumn(null, Boolean.TRUE);
	}

	/**
	 * Set the filter conditions: each a map or data object with COM_KEY (column key) and
	 * COM_VALUE (text the cell must contain, case ignored).
	 * @param list Conditions (empty: none)
	 */
	public void setFilterData(List<Object> list) {
		filterList.clear();
		if (list != null) {
			filterList.addAll(list);
		}
		currentPage = 1;
		setDirty();
	}

	@SuppressWarnings("unchecked")
	private boolean isFilterMatch(Row row) {
		for (Object cond : filterList) {
			Map<String, Object> map = null;
			if (cond instanceof SJctrDataObject) {
				map = ((SJctrDataObject) cond).getDataMap();
			} else if (cond instanceof Map) {
				map = (Map<String, Object>) cond;
			}
			if (map == null) {
				continue;
			}
			Object key = map.get(KEY_KEY);
			Object value = map.get(KEY_VALUE);
			if (key == null || value == null) {
				continue;
			}
			String text = row.disp.get(key.toString());
			if (text == null || !text.toLowerCase().contains(value.toString().toLowerCase())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Return the rows that pass the filter, sorted by the sort column.
	 */
	private List<Row> getViewRowList() {
		List<Row> ret = new ArrayList<Row>();
		for (Row row : rowList) {
			if (isFilterMatch(row)) {
				ret.add(row);
			}
		}
		SJctrColumn column = (sortKey == null) ? null : getColumnInfo(sortKey);
		if (column != null) {
			final Comparator<Map<String, Object>> comp = column.getRowComparator();
			if (comp != null) {
				Collections.sort(ret, new Comparator<Row>() {
					@Override
					public int compare(Row o1, Row o2) {
						int result = comp.compare(o1.data, o2.data);
						return sortAsc ? result : -result;
					}
				});
			}
		}
		return ret;
	}

	public void setPaging(boolean paging) {
		this.paging = paging;
		setDirty();
	}

	/**
	 * Show a page.
	 * @param page Page number from 1
	 */
	public void setCurrentPage(String page) {
		try {
			currentPage = Math.max(1, Integer.parseInt(page));
		} catch (NumberFormatException e) {
			currentPage = 1;
		}
		setDirty();
	}

	public void setVScrollReset(boolean vScrollReset) {
		this.vScrollReset = vScrollReset;
		setDirty();
	}

	@Override
	public void clearDirty() {
		super.clearDirty();
		vScrollReset = false;
	}

	// --- data object -------------------------------------------------------------------------

	/**
	 * Return the column information: key, label, hidden and the columns below.
	 * @return Column information
	 */
	protected List<SJctrDataObject> makeColumnInfo() {
		List<SJctrDataObject> ret = new ArrayList<SJctrDataObject>();
		Set<String> hide = getHideColumnSet();
		ensureTable();
		for (C column : columnMap.values()) {
			ret.add(makeColumnInfo(column, null, hide));
		}
		return ret;
	}

	private SJctrDataObject makeColumnInfo(SJctrColumn column, String parentPath, Set<String> hide) {
		String path = (parentPath == null) ? column.getKey() : parentPath + PATH_SEPARATOR + column.getKey();
		SJctrDataObject info = new SJctrDataObject();
		info.setData(KEY_KEY, column.getKey());
		info.setData(KEY_PATH, path);
		info.setData(KEY_LABEL, column.getLabel());
		info.setData(KEY_HIDE_COLUMN, Boolean.valueOf(hide.contains(path)));
		List<SJctrDataObject> children = new ArrayList<SJctrDataObject>();
		List<? extends SJctrColumn> list = column.getChildColumnList();
		if (list != null) {
			for (SJctrColumn child : list) {
				children.add(makeColumnInfo(child, path, hide));
			}
		}
		info.setData(KEY_CHILD, children);
		return info;
	}

	/**
	 * Return the columns, the rows of the page shown with their ids and cell texts, the selection
	 * and the sort, filter, page and unit settings, with the managed data and the models below.
	 */
	@Override
	public Object getDataObject(SJctrDataObject input) {
		ensureTable();
		SJctrDataObject ret = (SJctrDataObject) super.getDataObject(input);
		List<Row> view = getViewRowList();
		int pageCount = 1;
		int from = 0;
		int to = view.size();
		if (paging && pageSize > 0) {
			pageCount = Math.max(1, (view.size() + pageSize - 1) / pageSize);
			currentPage = Math.min(currentPage, pageCount);
			from = (currentPage - 1) * pageSize;
			to = Math.min(view.size(), from + pageSize);
		}
		List<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		for (Row row : view.subList(from, to)) {
			HashMap<String, Object> map = new HashMap<String, Object>(row.disp);
			map.put(KEY_ROW_ID, Integer.valueOf(rowList.indexOf(row)));
			rows.add(map);
		}
		List<Integer> select = new ArrayList<Integer>();
		for (int index : getSelectedRows()) {
			select.add(Integer.valueOf(index));
		}
		ret.setData(KEY_COLUMN, makeColumnInfo());
		ret.setData(KEY_ROW, rows);
		ret.setData(KEY_ROW_COUNT, Integer.valueOf(view.size()));
		ret.setData(KEY_ALL_ROW_COUNT, Integer.valueOf(rowList.size()));
		ret.setData(KEY_SELECT, select);
		ret.setData(KEY_SORT_KEY, sortKey);
		ret.setData(KEY_SORT_ASC, Boolean.valueOf(sortAsc));
		ret.setData(KEY_FILTER, new ArrayList<Object>(filterList));
		ret.setData(KEY_PAGE, Integer.valueOf(currentPage));
		ret.setData(KEY_PAGE_COUNT, Integer.valueOf(pageCount));
		ret.setData(KEY_PAGE_SIZE, Integer.valueOf(paging ? pageSize : 0));
		ret.setData(KEY_HIDE_COLUMN, new ArrayList<String>(getHideColumnSet()));
		ret.setData(KEY_VSCROLL_RESET, Boolean.valueOf(vScrollReset));
		ret.setData(KEY_UNIT, capacityFlg ? getUnitMenu() : null);
		ret.setData(KEY_UNIT_ITEMS, new ArrayList<String>(unitItemList));
		return ret;
	}

	/**
	 * Take the settings the front end changed (sort, filter, page, hidden columns, unit), then the
	 * selection, then a pressed link.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void setDataObject(SJctrDataObject input) {
		if (input == null) {
			return;
		}
		Map<String, Object> map = input.getDataMap();
		if (map.containsKey(KEY_SORT_KEY)) {
			Object asc = input.getData(KEY_SORT_ASC);
			setSortColumn((String) input.getData(KEY_SORT_KEY), (asc instanceof Boolean) ? (Boolean) asc : Boolean.TRUE);
		}
		if (input.getData(KEY_FILTER) instanceof List) {
			setFilterData((List<Object>) input.getData(KEY_FILTER));
		}
		if (input.getData(KEY_PAGE) != null) {
			setCurrentPage(input.getData(KEY_PAGE).toString());
		}
		if (input.getData(KEY_HIDE_COLUMN) instanceof Collection) {
			setHideColumnList(new HashSet<String>((Collection<String>) input.getData(KEY_HIDE_COLUMN)));
		}
		if (input.getData(KEY_UNIT) instanceof String) {
			setUnitMenu((String) input.getData(KEY_UNIT));
		}
		if (selectable && input.getData(KEY_SELECT) instanceof List) {
			selectRowIds((List<?>) input.getData(KEY_SELECT));
		}
		if (input.getData(KEY_LINK) instanceof SJctrDataObject) {
			doLink((SJctrDataObject) input.getData(KEY_LINK));
		}
		super.setDataObject(input);
	}

	/**
	 * Run the link action of a cell: the action returns the message state and what is sent with
	 * it (for example the dialog class and its parameters).
	 */
	private void doLink(SJctrDataObject link) {
		Object id = link.getData(KEY_ROW_ID);
		Object key = link.getData(KEY_KEY);
		if (!(id instanceof Number) || key == null) {
			return;
		}
		int index = ((Number) id).intValue();
		SJctrColumn column = getColumnInfo(key.toString());
		if (index < 0 || index >= rowList.size() || column == null) {
			return;
		}
		SJctrColumnLinkAction action = column.getLinkAction();
		if (action == null) {
			return;
		}
		List<Object> result = action.doLinkAction(rowList.get(index).data);
		if (result != null && !result.isEmpty() && result.get(0) instanceof SJctrNotifyState) {
			fireMessageEvent((SJctrNotifyState) result.get(0), new ArrayList<Object>(result.subList(1, result.size())));
		}
	}

	// --- control data ------------------------------------------------------------------------

	/**
	 * Keep the sort, the filter and the page while the display is closed.
	 */
	@Override
	public Object getOwnControlData() {
		HashMap<String, Object> ret = new HashMap<String, Object>();
		ret.put(KEY_SORT_KEY, sortKey);
		ret.put(KEY_SORT_ASC, Boolean.valueOf(sortAsc));
		ret.put(KEY_FILTER, new ArrayList<Object>(filterList));
		ret.put(KEY_PAGE, Integer.valueOf(currentPage));
		return ret;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setOwnControlData(Object controlData) {
		if (!(controlData instanceof Map)) {
			return;
		}
		Map<String, Object> map = (Map<String, Object>) controlData;
		sortKey = (String) map.get(KEY_SORT_KEY);
		sortAsc = !Boolean.FALSE.equals(map.get(KEY_SORT_ASC));
		filterList.clear();
		if (map.get(KEY_FILTER) instanceof List) {
			filterList.addAll((List<Object>) map.get(KEY_FILTER));
		}
		if (map.get(KEY_PAGE) instanceof Number) {
			currentPage = ((Number) map.get(KEY_PAGE)).intValue();
		}
		setDirty();
	}

	/**
	 * Keep the hidden columns (the view settings).
	 */
	@Override
	public Object getViewInfo() {
		return (hideColumnSet == null) ? null : new HashSet<String>(hideColumnSet);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void setViewInfo(Object viewInfo) {
		if (viewInfo instanceof Set) {
			hideColumnSet = new LinkedHashSet<String>((Set<String>) viewInfo);
		}
	}

	/**
	 * Forget the sort, the filter, the page and the selection.
	 */
	@Override
	public void resetOwnControlData() {
		sortKey = null;
		sortAsc = true;
		filterList.clear();
		currentPage = 1;
		selectList.clear();
		setDirty();
	}

	@Override
	protected void clearModelData() {
		super.clearModelData();
		rowList.clear();
		selectList.clear();
	}

	// --- export ------------------------------------------------------------------------------

	/**
	 * Return the label used in the name of the export file.
	 * @return Label
	 */
	public String getExportTabLabel() {
		return "";
	}

	/**
	 * Return the heading of the export.
	 * @return Heading lines
	 */
	protected String makeExportStringSummary() {
		return "";
	}

	/**
	 * Make the heading of the export of a table in a dialog: window, tab and table names, one per
	 * line; a null name is left out.
	 */
	protected String makeExportStringSummary2Dialog(String strWindowName, String strTabName, String strTableName) {
		StringBuilder buf = new StringBuilder();
		for (String name : new String[] {strWindowName, strTabName, strTableName}) {
			if (name != null) {
				buf.append(name).append('\n');
			}
		}
		return buf.toString();
	}

	/**
	 * Export the heading, the labels of the columns shown and the cells of the rows that pass the
	 * filter, tab separated.
	 */
	@Override
	public void getExport(StringBuilder buf) {
		ensureTable();
		buf.append(makeExportStringSummary());
		List<SJctrDataObject> columns = new ArrayList<SJctrDataObject>();
		collectLeafInfo(makeColumnInfo(), columns);
		List<String> keys = new ArrayList<String>();
		StringBuilder line = new StringBuilder();
		for (SJctrDataObject info : columns) {
			if (Boolean.TRUE.equals(info.getData(KEY_HIDE_COLUMN))) {
				continue;
			}
			Object path = info.getData(KEY_PATH);
			keys.add((String) ((path == null) ? info.getData(KEY_KEY) : path));
			if (line.length() > 0) {
				line.append('\t');
			}
			line.append(info.getData(KEY_LABEL));
		}
		buf.append(line).append('\n');
		for (Row row : getViewRowList()) {
			line.setLength(0);
			for (String key : keys) {
				if (line.length() > 0) {
					line.append('\t');
				}
				String text = row.disp.get(key);
				line.append(text == null ? "" : text);
			}
			buf.append(line).append('\n');
		}
	}

	@SuppressWarnings("unchecked")
	private static void collectLeafInfo(List<SJctrDataObject> infos, List<SJctrDataObject> out) {
		for (SJctrDataObject info : infos) {
			List<SJctrDataObject> children = (List<SJctrDataObject>) info.getData(KEY_CHILD);
			if (children == null || children.isEmpty()) {
				out.add(info);
			} else {
				collectLeafInfo(children, out);
			}
		}
	}
}
