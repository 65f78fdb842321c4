package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

/**
 * Table of the histories of the journal copy (UR) pairs: with the journal group and the mirror.
 */
public class SJctrRemoteHistoriesUrTableDataModel extends SJctrRemoteHistoriesBaseTableDataModel {

	public SJctrRemoteHistoriesUrTableDataModel(String tableKey) {
		super(tableKey);
	}

	@Override
	protected void initTable() {
		super.initTable();
		addColumn(new HistoryColumn("COM_COL_JNL_ID", "JNL_ID", ITEM_JNL));
		addColumn(new HistoryColumn("COM_COL_MIRROR_ID", "MIRROR_ID", ITEM_MIRROR));
	}
}
