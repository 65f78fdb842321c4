package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * Base of the tables of the local replication wizards and dialogs: a table of pair rows.
 * <p>
 * Columns are named by their path (the key of a top column, or the path of the column above, a
 * tab and the key), so a key used below two columns (e.g. below the primary and the secondary
 * column) names each of them. A column set not to be shown (SJctrColumn.setShowColumn) is hidden.
 * </p>
 */
public class SJctrPairTableModelBase extends SJctrTableDataModel<Object, SJctrColumn> {

	/** Paths hidden by setShowColumn, as last given to setHideColumnList */
	private Set<String> appliedHideSet = null;

	public SJctrPairTableModelBase() {
		super();
	}

	/**
	 * Columns of a table by path.
	 * @param table Table
	 * @param leafOnly true: only the columns that make cells; false: every column, headings too
	 * @return Columns by path, in the order shown
	 */
	public static Map<String, SJctrColumn> getColumnPathMap(SJctrTableDataModel<?, ?> table, boolean leafOnly) {
		List<SJctrColumn> columns = new ArrayList<SJctrColumn>();
		Map<SJctrColumn, Boolean> children = new IdentityHashMap<SJctrColumn, Boolean>();
		for (String key : table.getAllColumnKeySet()) {
			SJctrColumn column = table.getColumnInfo(key);
			if (column != null) {
				columns.add(column);
				addChildren(column, children);
			}
		}
		Map<String, SJctrColumn> ret = new LinkedHashMap<String, SJctrColumn>();
		for (SJctrColumn column : columns) {
			if (!children.containsKey(column)) {
				addColumnTree(column, null, ret, leafOnly);
			}
		}
		return ret;
	}

	private static void addChildren(SJctrColumn column, Map<SJctrColumn, Boolean> children) {
		List<SJctrColumn> list = column.getChildColumnList();
		if (list != null) {
			for (SJctrColumn child : list) {
				children.put(child, Boolean.TRUE);
				addChildren(child, children);
			}
		}
	}

	private static void addColumnTree(SJctrColumn column, String parentPath, Map<String, SJctrColumn> map, boolean leafOnly) {
		String path = (parentPath == null) ? column.getKey() : parentPath + PATH_SEPARATOR + column.getKey();
		List<SJctrColumn> children = column.getChildColumnList();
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
	 * Hide the columns of a table that are set not to be shown.
	 * @param table Table
	 */
	public static void applyShowColumn(SJctrTableDataModel<?, ?> table) {
		table.setHideColumnList(getHidePathSet(table));
	}

	private static Set<String> getHidePathSet(SJctrTableDataModel<?, ?> table) {
		Set<String> ret = new LinkedHashSet<String>();
		for (Map.Entry<String, SJctrColumn> entry : getColumnPathMap(table, false).entrySet()) {
			if (!entry.getValue().isShowColumn()) {
				ret.add(entry.getKey());
			}
		}
		return ret;
	}

	/**
	 * @param leafOnly true: only the columns that make cells; false: every column, headings too
	 * @return Paths of the columns
	 */
	public Set<String> getAllColumnKeySet(boolean leafOnly) {
		return new LinkedHashSet<String>(getColumnPathMap(this, leafOnly).keySet());
	}

	/**
	 * A column by key, or by path.
	 */
	@Override
	public SJctrColumn getColumnInfo(String key) {
		if (key != null && key.indexOf(PATH_SEPARATOR) >= 0) {
			return getColumnPathMap(this, false).get(key);
		}
		return super.getColumnInfo(key);
	}

	/**
	 * Set the rows from code. They are kept as the basic data of the model's own class, which
	 * becomes the primary class, so the basic data of the other classes stay as they are.
	 * @param list Rows
	 */
	public void setBasicDataList(List<?> list) {
		setPrimaryClass(getClass());
		setBasicData(getClass(), list);
	}

	/**
	 * The columns set not to be shown are hidden (when that setting changed).
	 */
	@Override
	protected List<SJctrDataObject> makeColumnInfo() {
		Set<String> hide = getHidePathSet(this);
		if (!hide.equals(appliedHideSet)) {
			appliedHideSet = hide;
			setHideColumnList(hide);
		}
		return super.makeColumnInfo();
	}
}
