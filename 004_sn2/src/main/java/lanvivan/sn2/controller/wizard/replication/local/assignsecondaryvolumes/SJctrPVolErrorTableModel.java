/*
 * Table model for P-VOLs, showing their LDEV ID and name, whose rows are only the index list
 * handed to setTableKeyData. Paging is turned off, so every row of that list shows at once.
 */
package lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Table of the P-VOLs selected for assigning secondary volumes that have no pair to assign to; the
 * rows are given by setTableKeyData.
 */
public class SJctrPVolErrorTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_LDEVID = "COM_COL_PVOL_LDEVID";
	public static final String KEY_COL_LDEVNAME = "COM_COL_PVOL_LDEVNAME";

	private List<? extends SJmoLdevIndex> tableKeyData = new ArrayList<SJmoLdevIndex>();

	public SJctrPVolErrorTableModel() {
		super();
		setPaging(false);
	}

	/**
	 * Keeps the list object given, not a copy, so later changes to it change the rows.
	 */
	public void setTableKeyData(List<? extends SJmoLdevIndex> list) {
		tableKeyData = list;
	}

	/**
	 * The class key is ignored: every request gets the same key list, which stays empty until
	 * setTableKeyData is called.
	 */
	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return tableKeyData;
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrLdevIdFromLdevDetailColumn(KEY_COL_LDEVID));
		addColumn(new SJctrLdevNameFromLdevDetailColumn(KEY_COL_LDEVNAME));
		// The LDEV ID column is the primary column, with SJmoGetLdevDetail as the primary class.
		setPrimaryColumn(KEY_COL_LDEVID);
		setPrimaryClass(SJmoGetLdevDetail.class);
	}
}
