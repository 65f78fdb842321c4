/*
 * Reuses the add quorum disks confirmation for removal, swapping only its confirm data class.
 * checkStartData turns the cached quorum disk selection into one SJctrRemoveQuorumDisksConfirmData
 * and stores it in the cache under that class. Later calls find it there and keep it.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removequorumdisks;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrHaDataMacro;
import lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks.SJctrAddQuorumDisksConfirmDC;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

/**
 * Confirmation of the remove quorum disks wizard: the quorum disks selected in the quorum disks
 * list (cache KEY_SELECTED_QUORUM_DISKS), made into the confirm data
 * (SJctrRemoveQuorumDisksConfirmData).
 */
public class SJctrRemoveQuorumDisksConfirmDC extends SJctrAddQuorumDisksConfirmDC {

	public SJctrRemoveQuorumDisksConfirmDC() throws SJcException {
		super();
	}

	@Override
	protected Class<?> getConfirmDataClass() {
		return SJctrRemoveQuorumDisksConfirmData.class;
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean checkStartData() {
		List<?> confirmDataList = getCache(SJctrRemoveQuorumDisksConfirmData.class);
		// When confirm data is already cached, it is kept and the selection is not read again.
		if (confirmDataList == null || confirmDataList.isEmpty()) {
			List<?> selected = getCache(SJctrHaDataMacro.KEY_SELECTED_QUORUM_DISKS);
			if (selected == null || selected.isEmpty()) {
				logUty.putlog("checkStartData", "No quorum disk is selected.");
				// A null or empty selection stops the start here, and nothing is cached.
				throw SJctrHaUtility.createRemoteReplicationException(107005);
			}
			SJctrRemoveQuorumDisksConfirmData confirmData = new SJctrRemoveQuorumDisksConfirmData();
			// The selection is copied into the confirm data, so the cached selection list is not
			// shared.
			confirmData.setQuorumInfo(new ArrayList<SJmoQuorumDiskInfo>((List<SJmoQuorumDiskInfo>) selected));
			confirmData.setNeedData(this);
			List<SJctrRemoveQuorumDisksConfirmData> list = new ArrayList<SJctrRemoveQuorumDisksConfirmData>();
			list.add(confirmData);
			// The cache holds lists, so the single confirm data goes in a one-element list.
			putCache(SJctrRemoveQuorumDisksConfirmData.class, list);
		}
		return true;
	}
}
