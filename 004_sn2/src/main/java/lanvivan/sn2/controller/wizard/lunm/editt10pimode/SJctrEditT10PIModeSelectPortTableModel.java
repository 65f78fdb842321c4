/*
 * Lists ports with a name column and a T10 PI mode column, both read from SJmoPortDetail rows,
 * with the port name as the primary column. Rows are not fetched here: setTableKeyData replaces
 * the list, and getBasicDataList returns that same list for any class asked, so the table shows
 * what the caller last set. Paging is switched off, so all the rows appear on one page.
 */
package lanvivan.sn2.controller.wizard.lunm.editt10pimode;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrPortNameColumnFromPortDetail;
import lanvivan.sn2.controller.com.column.SJctrT10PiModeColumnFromPortDetail;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * Table of the ports edit T10 PI mode changes; the rows are given by setTableKeyData.
 */
public class SJctrEditT10PIModeSelectPortTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_PTNAME = "COM_COL_PTNAME";
	public static final String KEY_COL_T10PI = "COM_COL_T10PI";

	private List<SJmoPortDetail> tableKeyData = new ArrayList<SJmoPortDetail>();

	/**
	 * @param selectable true: the front end may select rows
	 */
	public SJctrEditT10PIModeSelectPortTableModel(boolean selectable) {
		super(selectable);
		setPaging(false);
	}

	public void setTableKeyData(List<SJmoPortDetail> list) {
		// The caller's list is stored as it is, without a copy, so later changes the caller makes
		// to it show up in the table.
		tableKeyData = list;
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return tableKeyData;
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrPortNameColumnFromPortDetail(KEY_COL_PTNAME));
		addColumn(new SJctrT10PiModeColumnFromPortDetail(KEY_COL_T10PI));
		setPrimaryColumn(KEY_COL_PTNAME);
		setPrimaryClass(SJmoGetPortDetail.class);
	}
}
