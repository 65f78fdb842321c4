/*
 * Shows the quorum disks chosen for adding, one row per quorum disk info with its ID, LDEV ID,
 * name, capacity, CLPR and remote storage system, keyed by the quorum disk ID. The confirmation
 * page fills it with setBasicDataList; the columns get the quorum disk info class from that list
 * and every other class from the base model's data.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumCLPRColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumCapacityColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumDiskIdColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumLdevIdColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrQuorumLdevNameColumnFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.column.replication.SJctrRemoteStorageSystemFromQuorumDiskInfo;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
 * Table of the quorum disks to add (quorum disk ID, LDEV, remote storage system).
 */
public class SJctrAddQuorumDisksSelectedTableModel extends SJctrTableDataModel {

	/**
	 * Starts empty, so a lookup before the fill returns an empty list rather than null.
	 */
	private List<?> basicDataList = new ArrayList<Object>();

	@Override
	protected void initTable() {
		addColumn(new SJctrQuorumDiskIdColumnFromQuorumDiskInfo("COM_COL_QUORUM_DISK_ID"));
		addColumn(new SJctrQuorumLdevIdColumnFromQuorumDiskInfo("COM_COL_QUORUM_LDEV_ID"));
		addColumn(new SJctrQuorumLdevNameColumnFromQuorumDiskInfo("COM_COL_QUORUM_LDEV_NAME"));
		addColumn(new SJctrQuorumCapacityColumnFromQuorumDiskInfo("COM_COL_QUORUM_LDEVCAP"));
		addColumn(new SJctrQuorumCLPRColumnFromQuorumDiskInfo("COM_COL_QUORUM_CLPR"));
		addColumn(new SJctrRemoteStorageSystemFromQuorumDiskInfo("COM_COL_REMOTE_STORAGE_SYSTEM"));
		setPrimaryColumn("COM_COL_QUORUM_DISK_ID");
		// Rows are objects of the quorum disk info class, identified by the primary column above.
		setPrimaryClass(SJmoQuorumDiskInfo.class);
	}

	@Override
	public List<?> getBasicDataList(Class<?> cls) {
		// Only the quorum disk info class comes from this list; all other classes go to the base
		// model.
		if (SJmoQuorumDiskInfo.class.equals(cls)) {
			return basicDataList;
		}
		return super.getBasicDataList(cls);
	}

	public void setBasicDataList(List<?> list) {
		// Keeps the caller's list for lookups and gives the rows a copy after clearing earlier
		// rows; a null list throws at the copy.
		basicDataList = list;
		clearRowData();
		addRowData(new ArrayList<Object>(list));
	}

	@Override
	protected void makeCapacityUnitInfo() {
		// The HA utility sets the capacity unit before the base method builds the capacity unit
		// info from it.
		SJctrHaUtility.setCapacityUnit(this);
		super.makeCapacityUnitInfo();
	}
}
