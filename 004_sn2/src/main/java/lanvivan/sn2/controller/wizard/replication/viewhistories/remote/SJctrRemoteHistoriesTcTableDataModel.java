package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

/**
 * Table of the histories of the remote copy (TC, TCMF) pairs.
 */
public class SJctrRemoteHistoriesTcTableDataModel extends SJctrRemoteHistoriesBaseTableDataModel {

	public SJctrRemoteHistoriesTcTableDataModel(String tableKey) {
		super(tableKey);
	}
}
