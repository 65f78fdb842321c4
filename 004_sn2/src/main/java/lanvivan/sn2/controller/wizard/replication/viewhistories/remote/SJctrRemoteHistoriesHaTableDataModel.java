package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

import lanvivan.sn2.controller.com.column.replication.SJctrLocalLdevIdColumnFromHaHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteLdevIdColumnFromHaHistoriesInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrVirtualLdevIdColumnFromHaHistoriesInfo;

/**
 * Table of the histories of the HA pairs: the local, remote and virtual LDEVs (none for the entries
 * of consistency groups and quorum disks).
 */
public class SJctrRemoteHistoriesHaTableDataModel extends SJctrRemoteHistoriesBaseTableDataModel {

	public SJctrRemoteHistoriesHaTableDataModel(String tableKey) {
		super(tableKey);
	}

	@Override
	protected void initTable() {
		addColumn(new HistoryColumn("COM_COL_DATE", "DATE", ITEM_DATE));
		addColumn(new SJctrLocalLdevIdColumnFromHaHistoriesInfo("COM_COL_LOCAL_LDEVID"));
		addColumn(new SJctrRemoteLdevIdColumnFromHaHistoriesInfo("COM_COL_REMOTE_LDEVID"));
		addColumn(new SJctrVirtualLdevIdColumnFromHaHistoriesInfo("COM_COL_VIRTUAL_LDEV_ID"));
		addColumn(new HistoryColumn("COM_COL_DESCRIPTION", "DESCRIPTION", ITEM_DESCRIPTION));
		setPrimaryColumn("COM_COL_DATE");
		setPrimaryClass(SJctrRemoteHistoriesHaInfo.class);
	}
}
