/*
 * Builds the request for adding quorum disks. setApplyData stores the quorum disk list in the
 * inherited applyInfo field, and getSetList turns that list into one nested lock-volume request.
 * setApplyData must therefore run before getSetList.
 */
package lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks;

import java.util.ArrayList;

import lanvivan.common.Robj_interface_RJiHAsetQuorumDisk;
import lanvivan.serverux.dataimpl.RJiHASetQuorumDisk;
import lanvivan.serverux.dataimpl.RJiHASetQuorumDisk_IN;
import lanvivan.serverux.dataimpl.RMCPsetAllLockVols;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationQuorumDiskBaseAC;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

public class SJctrAddQuorumDisksAC extends SJctrOperationQuorumDiskBaseAC {
	private static final long serialVersionUID = -1946202698582049861L;
	/**
	 * Operation code written into the all-lock-volumes request built in getSetList.
	 */
	protected static final int SET_LOCK_VOL = 0x10000000;
	
	/**申請情報の設定
	 * @param data 申請情報
	 * */
	public void setApplyData(SJctrAddQuorumDisksConfirmData data) {
		applyInfo = data.getQuorumInfo();
	}

	@Override
	public ArrayList<?> getSetList() {
		ArrayList<RJiHASetQuorumDisk_IN> applyList = new ArrayList<RJiHASetQuorumDisk_IN>(1);
		// One array slot per quorum disk, filled in iteration order. An empty applyInfo still
		// yields one request, carrying an empty array.
		RJiHASetQuorumDisk[] setLockVolList = new RJiHASetQuorumDisk[applyInfo.size()];
		
		int i = 0;
		for (SJmoQuorumDiskInfo info : applyInfo) {
			RJiHASetQuorumDisk applyMain = new RJiHASetQuorumDisk();
			applyMain.setID(info.getIQuorumDiskID());
			applyMain.setLDEV(info.getQuorumLdevIndex().getIndex());
			applyMain.setPairSN(info.getStrSN());
			applyMain.setPairModel(info.getICtrlID());
			setLockVolList[i] = applyMain;
			i++;
		}
		RMCPsetAllLockVols allLockVols = new RMCPsetAllLockVols();
		allLockVols.setOperation(SET_LOCK_VOL);
		allLockVols.setPairParam((Robj_interface_RJiHAsetQuorumDisk[])setLockVolList);
		RJiHASetQuorumDisk_IN inputIF = new RJiHASetQuorumDisk_IN();
		// The per-disk entries sit two levels deep: an array inside the lock-volume object, inside
		// the input object.
		inputIF.setPairParam(allLockVols);
		
		// The returned list always holds exactly one element, whatever the disk count.
		applyList.add(inputIF);
		return applyList;
	}

}
