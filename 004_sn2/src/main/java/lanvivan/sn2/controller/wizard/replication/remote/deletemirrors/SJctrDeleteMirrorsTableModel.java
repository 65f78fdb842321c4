/*
 * Lists the mirrors chosen for deletion, one row per mirror object, in seven columns read from
 * each mirror. The list given to setBasicDataList answers getBasicDataList for the mirror class
 * and is also copied into the rows. Other classes fall through to the base table.
 */
package lanvivan.sn2.controller.wizard.replication.remote.deletemirrors;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrJnlGrpMirrorColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorJnlGrpMirror;

/**
 * Table of the mirrors to delete.
 */
public class SJctrDeleteMirrorsTableModel extends SJctrTableDataModel {

	/**
	 * Empty rather than null, so getBasicDataList returns an empty list before any mirrors are
	 * set.
	 */
	private List<?> basicDataList = new ArrayList<Object>();

	@Override
	protected void initTable() {
		addColumn(new SJctrJnlGrpMirrorColumn("COM_COL_JOURNAL_ID", SJctrJnlGrpMirrorColumn.ITEM_JOURNAL_ID));
		addColumn(new SJctrJnlGrpMirrorColumn("COM_COL_MIRROR_ID", SJctrJnlGrpMirrorColumn.ITEM_MIRROR_ID));
		addColumn(new SJctrJnlGrpMirrorColumn("COM_COL_ATTRIBUTE", SJctrJnlGrpMirrorColumn.ITEM_ATTRIBUTE));
		addColumn(new SJctrJnlGrpMirrorColumn("COM_COL_STATUS", SJctrJnlGrpMirrorColumn.ITEM_STATUS));
		addColumn(new SJctrJnlGrpMirrorColumn("COM_COL_REMOTE_STORAGE_SYSTEM", SJctrJnlGrpMirrorColumn.ITEM_REMOTE_STORAGE));
		addColumn(new SJctrJnlGrpMirrorColumn("COM_COL_REMOTE_JOURNAL_ID", SJctrJnlGrpMirrorColumn.ITEM_REMOTE_JOURNAL_ID));
		addColumn(new SJctrJnlGrpMirrorColumn("COM_COL_NUM_OF_DATA_VOLS", SJctrJnlGrpMirrorColumn.ITEM_NUM_OF_DATA_VOLS));
		setPrimaryColumn("COM_COL_JOURNAL_ID");
		// Rows are mirror objects, which is the class getBasicDataList checks for.
		setPrimaryClass(SJmoUniversalReplicatorJnlGrpMirror.class);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		if (SJmoUniversalReplicatorJnlGrpMirror.class.equals(cls)) {
			return basicDataList;
		}
		return super.getBasicDataList(cls);
	}

	/** Shows the mirrors (the rows are the mirrors themselves). */
	public void setBasicDataList(List<?> list) {
		basicDataList = list;
		// Clearing first keeps rows from piling up across calls; the list must not be null,
		// because the ArrayList copy below would throw.
		clearRowData();
		// The rows get their own copy, so later changes to the row list leave basicDataList alone.
		addRowData(new ArrayList<Object>(list));
	}
}
