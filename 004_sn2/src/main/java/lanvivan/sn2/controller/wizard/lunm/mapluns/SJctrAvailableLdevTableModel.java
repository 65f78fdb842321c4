/*
 * Lists the LDEVs available for mapping in six columns, each read from an SJmoLdevDetail row, with
 * LDEV ID as the primary column. setBasicDataList keeps the list for getBasicDataList and also
 * clears and rebuilds the row data from a copy of it, so a second call replaces the rows instead
 * of adding to them.
 */
package lanvivan.sn2.controller.wizard.lunm.mapluns;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevAttributeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrPathNumFromLdevDetailColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Table of the LDEVs that LUNs can be mapped to (select LDEVs page of map LUNs); the rows are the
 * LDEV details given by setBasicDataList.
 */
public class SJctrAvailableLdevTableModel extends SJctrTableDataModel {

	public static final String KEY_COL_LDEVID = "COM_COL_LDEVID";
	public static final String KEY_COL_LDEVNAME = "COM_COL_LDEVNAME";
	public static final String KEY_COL_EMUTYPE = "COM_COL_EMUTYPE";
	public static final String KEY_COL_LDEVCAP = "COM_COL_LDEVCAP";
	public static final String KEY_COL_PATHNUM = "COM_COL_PATHNUM";
	public static final String KEY_COL_LDEVATTR = "COM_COL_LDEVATTR";

	private List<?> basicDataList = new ArrayList<SJmoLdevDetail>();

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return basicDataList;
	}

	/**
	 * The rows of the table; a second call replaces them.
	 */
	public void setBasicDataList(List<?> list) {
		// The caller's list is kept as it is, so getBasicDataList returns that same object.
		basicDataList = list;
		clearRowData();
		// addRowData gets its own copy rather than the list kept above. A null list throws
		// NullPointerException here, after the field was already set.
		addRowData(new ArrayList<Object>(list));
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrLdevIdFromLdevDetailColumn(KEY_COL_LDEVID));
		addColumn(new SJctrLdevNameFromLdevDetailColumn(KEY_COL_LDEVNAME));
		addColumn(new SJctrEmulationTypeFromLdevDetailColumn(KEY_COL_EMUTYPE));
		addColumn(new SJctrCapacityColumnFromLdevDetail(KEY_COL_LDEVCAP));
		addColumn(new SJctrPathNumFromLdevDetailColumn(KEY_COL_PATHNUM));
		addColumn(new SJctrLdevAttributeFromLdevDetailColumn(KEY_COL_LDEVATTR));
		setPrimaryColumn(KEY_COL_LDEVID);
		setPrimaryClass(SJmoGetLdevDetail.class);
	}
}
