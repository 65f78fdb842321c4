/*
 * Table model listing parity group rows in two columns: the parity group ID, built from FB4 and
 * PG, and the RAID level, taken from the group's detail. The ID column is the primary column.
 * setBasicDataList rebuilds the rows and keeps the list that getBasicDataList returns for any
 * class.
 */
package lanvivan.sn2.controller.wizard.account.rsg.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;

/**
 * Parity group table of the resource group windows; rows (SJctrRsgPgInfo) come only from
 * setBasicDataList.
 */
@SuppressWarnings({ "serial", "rawtypes", "unchecked" })
public class SJctrRsgPgsTableModel extends SJctrTableDataModel {

	private List<? extends SJctrRsgPgInfo> basicDataList = new ArrayList<SJctrRsgPgInfo>();

	@Override
	protected void initTable() {
		SJctrColumn pgId = new SJctrColumn(SJctrAccountRsgDataMacro.KEY_COM_COL_ARYGRP) {
			@Override
			public String toDispString(List<?> dataList) {
				SJctrRsgPgInfo pg = (SJctrRsgPgInfo) dataList.get(0);
				// FB4 and PG come from the row itself, an SJmoPgIndex that the SJctrRsgPgInfo
				// constructor set from its detail.
				return getTable().getComUtility().getLdevUtility().toArrayGroupDisplay(pg.getFB4(), pg.getPG());
			}
		};
		pgId.setPartsId(SJctrComUtility.GUID_AG);
		addColumn(pgId);
		SJctrColumn raid = new SJctrColumn(SJctrAccountRsgDataMacro.KEY_COM_COL_PGATTR) {
			@Override
			public String toDispString(List<?> dataList) {
				SJmoPgDetail pg = ((SJctrRsgPgInfo) dataList.get(0)).getPgDetail();
				return getTable().getComUtility().getLdevUtility().toRaidLevelDisplay(pg);
			}
		};
		raid.setPartsId(SJctrComUtility.GUID_RAID_LEVEL);
		addColumn(raid);
		setPrimaryColumn(SJctrAccountRsgDataMacro.KEY_COM_COL_ARYGRP);
		setPrimaryClass(SJctrRsgPgInfo.class);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		return basicDataList;
	}

	public void setBasicDataList(List<? extends SJctrRsgPgInfo> list) {
		clearRowData();
		addRowData(list, 0);
		// Replaced only after the rows are rebuilt, so the rows and getBasicDataList come from the
		// same list.
		basicDataList = list;
	}
}
