package lanvivan.sn2.controller.wizard.replication.viewhistories.remote;

/**
 * Table of the histories of the mainframe journal copy (URMF) pairs.
 */
public class SJctrRemoteHistoriesUrmfTableDataModel extends SJctrRemoteHistoriesUrTableDataModel {

	public SJctrRemoteHistoriesUrmfTableDataModel(String tableKey) {
		super(tableKey);
	}
}
