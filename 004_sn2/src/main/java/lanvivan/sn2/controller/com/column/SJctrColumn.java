package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;

/**
 * Column of a table. It gathers the model data a row needs (getNeedModelData) and makes the cell
 * text from them (toDispString). A row map holds the row object under
 * SJctrTableDataModel.KEY_ROW_PRIMARY and the model data of each column under the column key.
 * The sort type chooses the order: number (getNumber), string (cell text) or object (getObject
 * compared by createObjectComparator, the default). A column with columns below it
 * (addColumn) is a heading.
 */
public class SJctrColumn {

	public static final int FILTER_TYPE_NONE = 0;
	public static final int FILTER_TYPE_STRING = 1;
	public static final int FILTER_TYPE_NUMBER = 2;
	public static final int FILTER_TYPE_CANDIDATES = 3;

	public static final int SORT_TYPE_NONE = 0;
	public static final int SORT_TYPE_NUMBER = 1;
	public static final int SORT_TYPE_STRING = 2;
	public static final int SORT_TYPE_OBJECT = 3;

	private final String key;
	private String label = "";
	/** Guidance parts ID of the label */
	private String partsId = null;
	private SJctrTableDataModel<?, ?> table = null;
	/** Columns below */
	private final List<SJctrColumn> childColumnList = new ArrayList<SJctrColumn>();
	private SJctrColumnLinkAction linkAction = null;
	/** Renderer information of the cells */
	private Object cellObj = null;
	/** Kind of cell (link, icon) */
	private int itemInfo = 0;
	private boolean showColumnDefault = true;
	/** The user may show or hide the column */
	private boolean showColumnChangeable = true;
	private boolean showColumnAlways = false;
	private boolean showColumn = true;
	private boolean supportColumn = true;

	/**
	 * @param key Key of the column
	 */
	public SJctrColumn(String key) {
		this.key = key;
	}

	public String getKey() {
		return key;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getPartsId() {
		return partsId;
	}

	/**
	 * Set the guidance parts ID that initGuidance makes the label from.
	 */
	public void setPartsId(String partsId) {
		this.partsId = partsId;
	}

	public SJctrTableDataModel<?, ?> getTable() {
		return table;
	}

	/**
	 * Set the table of this column and of the columns below.
	 */
	public void setTable(SJctrTableDataModel<?, ?> table) {
		this.table = table;
		for (SJctrColumn column : childColumnList) {
			column.setTable(table);
		}
	}

	/**
	 * The guidance of the parts ID, if set, becomes the label.
	 */
	public void initGuidance(SJctrComUtility util) {
		if (partsId != null) {
			setLabel(util.getGuidance(partsId));
		}
	}

	public void addColumn(SJctrColumn column) {
		childColumnList.add(column);
		if (table != null) {
			column.setTable(table);
		}
	}

	/**
	 * @return Columns below (empty for a plain column)
	 */
	public List<SJctrColumn> getChildColumnList() {
		return childColumnList;
	}

	/**
	 * @return Model kinds the column reads
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		return new ArrayList<Class<? extends SJmoGetKind_IF>>();
	}

	/**
	 * Return the model data the cell of a row is made from (by default the row index alone).
	 * @param index Row index
	 * @param modelData Model data by kind class
	 * @return Model data of the cell
	 */
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		List<Object> list = new ArrayList<Object>();
		list.add(index);
		return list;
	}

	/**
	 * Return the cell text (by default the text of the first data, "?" when there is none).
	 * @param dataList Model data from getNeedModelData
	 */
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty() || dataList.get(0) == null) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		return dataList.get(0).toString();
	}

	/**
	 * @param dat Row map
	 * @return Row object
	 */
	public Object getPrimaryKeyObject(Map<String, Object> dat) {
		return dat.get(SJctrTableDataModel.KEY_ROW_PRIMARY);
	}

	public int getFilterType() {
		return FILTER_TYPE_STRING;
	}

	public int getSortType() {
		return SORT_TYPE_OBJECT;
	}

	/**
	 * @param dat Row map
	 * @return Sort value of SORT_TYPE_NUMBER
	 */
	protected long getNumber(Map<String, Object> dat) {
		return 0;
	}

	/**
	 * @param dat Row map
	 * @return Sort value of SORT_TYPE_STRING (the cell text)
	 */
	protected String getString(Map<String, Object> dat) {
		String ret = toDispString((List<?>) dat.get(key));
		return (ret == null) ? "" : ret;
	}

	/**
	 * @param dat Row map
	 * @return Sort value of SORT_TYPE_OBJECT (by default the row object)
	 */
	protected Object getObject(Map<String, Object> dat) {
		return getPrimaryKeyObject(dat);
	}

	/**
	 * @return Order of the getObject values (by default the natural order, null first)
	 */
	@SuppressWarnings("unchecked")
	protected Comparator<Object> createObjectComparator() {
		return new Comparator<Object>() {
			public int compare(Object o1, Object o2) {
				if (o1 == null || o2 == null) {
					return (o1 == null) ? ((o2 == null) ? 0 : -1) : 1;
				}
				if (o1 instanceof Comparable) {
					return ((Comparable<Object>) o1).compareTo(o2);
				}
				return o1.toString().compareTo(o2.toString());
			}
		};
	}

	/**
	 * @return Order of the rows by the sort type (null: no sort)
	 */
	public Comparator<Map<String, Object>> getRowComparator() {
		switch (getSortType()) {
		case SORT_TYPE_NUMBER:
			return new Comparator<Map<String, Object>>() {
				public int compare(Map<String, Object> o1, Map<String, Object> o2) {
					long n1 = getNumber(o1);
					long n2 = getNumber(o2);
					return (n1 < n2) ? -1 : ((n1 == n2) ? 0 : 1);
				}
			};
		case SORT_TYPE_STRING:
			return new Comparator<Map<String, Object>>() {
				public int compare(Map<String, Object> o1, Map<String, Object> o2) {
					return getString(o1).compareTo(getString(o2));
				}
			};
		case SORT_TYPE_OBJECT:
			final Comparator<Object> comp = createObjectComparator();
			return new Comparator<Map<String, Object>>() {
				public int compare(Map<String, Object> o1, Map<String, Object> o2) {
					return comp.compare(getObject(o1), getObject(o2));
				}
			};
		default:
			return null;
		}
	}

	public SJctrColumnLinkAction getLinkAction() {
		return linkAction;
	}

	public void setLinkAction(SJctrColumnLinkAction linkAction) {
		this.linkAction = linkAction;
		if (linkAction != null) {
			linkAction.setColumn(this);
		}
	}

	public Object getCellObj() {
		return cellObj;
	}

	public void setCellObj(Object cellObj) {
		this.cellObj = cellObj;
	}

	public int getItemInfo() {
		return itemInfo;
	}

	public void setItemInfo(int itemInfo) {
		this.itemInfo = itemInfo;
	}

	public void setShowColumnDefault(boolean show) {
		this.showColumnDefault = show;
	}

	/**
	 * @param show true: shown at first
	 * @param changeable true: the user may show or hide the column
	 */
	public void setShowColumnDefault(boolean show, boolean changeable) {
		this.showColumnDefault = show;
		this.showColumnChangeable = changeable;
	}

	public boolean isShowColumnChangeable() {
		return showColumnChangeable;
	}

	/**
	 * A column that is not supported or not shown is hidden; one always shown is shown.
	 */
	public boolean isShowColumnDefault() {
		if (!supportColumn || !showColumn) {
			return false;
		}
		return showColumnAlways || showColumnDefault;
	}

	public boolean isShowColumnAlways() {
		return showColumnAlways;
	}

	public void setShowColumnAlways(boolean showColumnAlways) {
		this.showColumnAlways = showColumnAlways;
	}

	public boolean isShowColumn() {
		return showColumn;
	}

	public void setShowColumn(boolean showColumn) {
		this.showColumn = showColumn;
	}

	public boolean isSupportColumn() {
		return supportColumn;
	}

	public void setSupportColumn(boolean supportColumn) {
		this.supportColumn = supportColumn;
	}
}
