package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * Table of errors: one row per SJctrErrorColumnData. The columns are those of the table the
 * erroneous objects come from (initialize), made from the key object of each error with the model
 * data of that table, followed by the error code.
 */
public class SJctrErrorTableModel extends SJctrTableDataModel<Object, SJctrColumn> {

	/** Key of the error code column */
	public static final String KEY_COL_ERROR = "COM_COL_ERROR_CODE";
	/** Guidance of the error code column */
	private static final String GUID_ERROR = "ERROR_CODE";

	/** Table the erroneous objects come from */
	private SJctrTableDataModel<?, ?> sourceTable = null;

	public SJctrErrorTableModel() {
		super();
	}

	/**
	 * Table whose rows are the given objects.
	 * @param tableKeyList Rows
	 */
	public SJctrErrorTableModel(List<?> tableKeyList) {
		super();
		addRowData(new ArrayList<Object>(tableKeyList));
	}

	/**
	 * Show errors with the columns of a table.
	 * @param table Table the erroneous objects come from
	 * @param list Errors (null: none)
	 * @param comp Order of the errors (null: as given)
	 */
	public void initialize(SJctrTableDataModel<?, ?> table, List<SJctrErrorColumnData> list,
			Comparator<SJctrErrorColumnData> comp) {
		this.sourceTable = table;
		List<SJctrErrorColumnData> rows = (list == null) ? new ArrayList<SJctrErrorColumnData>()
				: new ArrayList<SJctrErrorColumnData>(list);
		if (comp != null) {
			Collections.sort(rows, comp);
		}
		clearRowData();
		addRowData(rows);
	}

	@Override
	public List<SJctrColumn> getLeafColumnList() {
		if (sourceTable != null) {
			return sourceTable.getLeafColumnList();
		}
		return super.getLeafColumnList();
	}

	@Override
	protected Map<Class<?>, List<?>> getColumnModelData() {
		if (sourceTable != null) {
			return sourceTable.getBasicDataMap();
		}
		return super.getColumnModelData();
	}

	/**
	 * The key object of an error, as the table it comes from gives it to its columns.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public Object getColumnIndex(Object row) {
		Object key = (row instanceof SJctrErrorColumnData) ? ((SJctrErrorColumnData) row).getKeyObj() : row;
		return (sourceTable != null) ? ((SJctrTableDataModel) sourceTable).getColumnIndex(key) : key;
	}

	/**
	 * The cells of the key object, then the error code.
	 */
	@Override
	protected void makeRowCell(Object row, HashMap<String, Object> data, HashMap<String, String> disp) {
		super.makeRowCell(row, data, disp);
		if (row instanceof SJctrErrorColumnData) {
			SJctrComUtility util = getComUtility();
			SJctrError error = ((SJctrErrorColumnData) row).getError();
			data.put(KEY_COL_ERROR, error);
			disp.put(KEY_COL_ERROR, (util == null) ? String.valueOf(error) : util.toErrorCodeDisplay(error));
		}
	}

	@Override
	protected List<SJctrDataObject> makeColumnInfo() {
		List<SJctrDataObject> ret;
		if (sourceTable != null) {
			ret = new ArrayList<SJctrDataObject>();
			for (SJctrColumn column : sourceTable.getLeafColumnList()) {
				SJctrDataObject info = new SJctrDataObject();
				info.setData(KEY_KEY, column.getKey());
				info.setData(KEY_LABEL, column.getLabel());
				info.setData(KEY_CHILD, new ArrayList<SJctrDataObject>());
				ret.add(info);
			}
		} else {
			ret = super.makeColumnInfo();
		}
		SJctrComUtility util = getComUtility();
		SJctrDataObject info = new SJctrDataObject();
		info.setData(KEY_KEY, KEY_COL_ERROR);
		info.setData(KEY_LABEL, (util == null) ? GUID_ERROR : util.getGuidance(GUID_ERROR));
		info.setData(KEY_CHILD, new ArrayList<SJctrDataObject>());
		ret.add(info);
		return ret;
	}

	/**
	 * The rows are the errors given, not model data: only the cells are made again.
	 */
	@Override
	protected void makeDataObject() {
		List<Object> rows = getAllRowData();
		clearRowData();
		addRowData(rows);
	}

	@Override
	public String getUnitMenu() {
		if (sourceTable != null) {
			return sourceTable.getUnitMenu();
		}
		return super.getUnitMenu();
	}
}
