/*
 * Table model that shows LU paths, one row per SJctrPortLunTableKey, with columns for port, host
 * group, LUN id, LDEV id, LDEV name and capacity; the unmap LUNs confirm page uses it too. Callers
 * hand it rows through setBasicDataList, and paging is off, so every row shows on one page.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrHGNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLdevNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortLunTableKey;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;

/**
 * Table of the LU paths map LUNs sets; the rows (SJctrPortLunTableKey) are given by
 * setBasicDataList.
 */
public class SJctrMapLunsTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	public static final String KEY_COL_HGNAME = "COM_COL_HGNAME";
	public static final String KEY_COL_LUN_ID = "COM_COL_LUN_ID";
	public static final String KEY_COL_LDEVID = "COM_COL_LDEVID";
	public static final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME";
	public static final String KEY_COL_LDEVCAP = "COM_COL_LDEVCAP";

	private List<?> basicDataList = new ArrayList<Object>();

	public SJctrMapLunsTableModel() {
		this(false);
	}

	/**
	 * @param selectable true: the front end may select rows
	 */
	protected SJctrMapLunsTableModel(boolean selectable) {
		super(selectable);
		setPaging(false);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Returns the same list whatever class is asked for.
		return basicDataList;
	}

	/**
	 * clearRowData runs first, so a second call replaces the rows instead of appending to them.
	 * addRowData gets a new copy of the list, while getBasicDataList keeps returning the caller's
	 * own list.
	 */
	public void setBasicDataList(List<?> list) {
		basicDataList = list;
		clearRowData();
		addRowData(new ArrayList<Object>(list));
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrPortNameColumnFromPortLunTableKey(KEY_COL_PTNAME));
		addColumn(new SJctrHGNameColumnFromPortLunTableKey(KEY_COL_HGNAME));
		addColumn(new SJctrLunIdColumnFromPortLunTableKey(KEY_COL_LUN_ID));
		addColumn(new SJctrLdevIdColumnFromPortLunTableKey(KEY_COL_LDEVID));
		addColumn(new SJctrLdevNameColumnFromPortLunTableKey(KEY_COL_LDEVNAME));
		addColumn(new SJctrCapacityColumnFromPortLunTableKey(KEY_COL_LDEVCAP));
		setPrimaryColumn(KEY_COL_LUN_ID);
		setPrimaryClass(SJmoGetPortLunInfo.class);
	}

	@Override
	protected void makeCapacityUnitInfo() {
		// Both flags are set before the superclass step runs, so that step sees them set.
		setCapacityFlg(true);
		setOpenVolumeFlg(true);
		super.makeCapacityUnitInfo();
	}
}
