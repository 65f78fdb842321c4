/*
 * Builds the local copy history table from the rows given to setBasicDataList. Its columns are the
 * date, a primary volume group with LDEV ID and provisioning type, a secondary volume group with
 * the same two, the mirror unit and the description code. The date is the primary column and
 * SJctrViewHistoriesSiInfo the primary class. getTableName joins two guidance strings to name the
 * table.
 */
package lanvivan.sn2.controller.wizard.replication.viewhistories;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.column.replication.SJctrDateColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrDescriptionCodeColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrMirrorUnitColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPVolProvTypeColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrPrimaryLdevIdColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSVolProvTypeColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumn;
import lanvivan.sn2.controller.com.column.replication.SJctrSecondaryColumnFromHistoriesInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * Table of the histories of the local copy (SI) pairs.
 */
public class SJctrViewHistoriesSiTableModel extends SJctrTableDataModel {

	public SJctrViewHistoriesSiTableModel() {
		super();
	}

	private List<?> basicDataList = new ArrayList<Object>();

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// The same list is returned for any class asked for, unlike tables that answer only for
		// their row class.
		return basicDataList;
	}

	/** The rows of the table. */
	public void setBasicDataList(List<?> list) {
		basicDataList = list;
		clearRowData();
		// Rows get a copy of the list while the list itself is kept as given. A null list fails in
		// the ArrayList copy.
		addRowData(new ArrayList<Object>(list));
	}

	@Override
	protected void initTable() {
		addColumn(new SJctrDateColumnFromHistoriesInfo("COM_COL_DATE"));
		SJctrPrimaryColumn parentPvolColumn = new SJctrPrimaryColumn("COM_COL_PVOL");
		parentPvolColumn.addColumn(new SJctrPrimaryLdevIdColumnFromHistoriesInfo("COM_COL_LDEVID_PVOL"));
		parentPvolColumn.addColumn(new SJctrPVolProvTypeColumnFromHistoriesInfo("COM_COL_PROV_TYPE_PVOL"));
		addColumn(parentPvolColumn);
		SJctrSecondaryColumn parentSvolColumn = new SJctrSecondaryColumn("COM_COL_SVOL");
		parentSvolColumn.addColumn(new SJctrSecondaryColumnFromHistoriesInfo("COM_COL_LDEVID_SVOL"));
		parentSvolColumn.addColumn(new SJctrSVolProvTypeColumnFromHistoriesInfo("COM_COL_PROV_TYPE_SVOL"));
		addColumn(parentSvolColumn);
		addColumn(new SJctrMirrorUnitColumnFromHistoriesInfo("COM_COL_MU"));
		addColumn(new SJctrDescriptionCodeColumnFromHistoriesInfo("COM_COL_DESCRIPTION_CODE"));
		setPrimaryColumn("COM_COL_DATE");
		setPrimaryClass(SJctrViewHistoriesSiInfo.class);
	}

	/**
	 * @return name of the table (its exported file)
	 */
	protected String getTableName() {
		// If the HISTORIES guidance is A and the SI_COPY guidance is B, the name is A_B.
		return getComUtility().getGuidance("HISTORIES") + "_" + getComUtility().getGuidance("SI_COPY");
	}
}
