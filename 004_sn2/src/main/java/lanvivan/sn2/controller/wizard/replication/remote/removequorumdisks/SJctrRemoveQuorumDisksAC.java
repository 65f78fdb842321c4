/*
 * Builds the request that removes quorum disks from the lock volumes. setApplyData copies the
 * quorum disk list from the confirm data into the inherited applyInfo field. getSetList reads that
 * list, so setApplyData must run first. getSetList maps each entry to one RJiHASetQuorumDisk and
 * bundles them all into a single RMCPsetAllLockVols marked with REMOVE_LOCK_VOL.
 */
package lanvivan.sn2.controller.wizard.replication.remote.removequorumdisks;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RJiHASetQuorumDisk;
import lanvivan.serverux.dataimpl.RJiHASetQuorumDisk_IN;
import lanvivan.serverux.dataimpl.RMCPsetAllLockVols;
import lanvivan.sn2.controller.wizard.replication.com.SJctrOperationQuorumDiskBaseAC;
import lanvivan.sn2.model.data.replication.remote.SJmoQuorumDiskInfo;

public class SJctrRemoveQuorumDisksAC extends SJctrOperationQuorumDiskBaseAC {

	private static final long serialVersionUID = -1215162539110705267L;

	protected static final int REMOVE_LOCK_VOL = 0x20000000;	// ロックボリュームからの解除
	
	public void setApplyData(SJctrRemoveQuorumDisksConfirmData confirmData){
		this.applyInfo = confirmData.getQuorumInfo();
	}
	
	/* (非 Javadoc)
	 * @see lanvivan.sn2.controller.wizard.replication.com.SJctrOperationQuorumDiskBaseAC#getSetList()
	 */
	@Override
	public ArrayList<?> getSetList() {
		// The returned list always holds exactly one input object, however many disks there are.
		// With an empty applyInfo it still carries one operation, holding a zero-length array.
		ArrayList<RJiHASetQuorumDisk_IN> applyList = new ArrayList<RJiHASetQuorumDisk_IN>(1);
		// The array is sized from applyInfo, and the loop fills it in iteration order, so index i
		// ends equal to applyInfo.size().
		RJiHASetQuorumDisk[] setLockVolList = new RJiHASetQuorumDisk[this.applyInfo.size()];
		
		int i=0;
		for (SJmoQuorumDiskInfo quorumDisk : this.applyInfo ){
			RJiHASetQuorumDisk applyMain = new RJiHASetQuorumDisk();
			applyMain.setID(quorumDisk.getIQuorumDiskID());
			applyMain.setLDEV(quorumDisk.getQuorumLdevIndex().getIndex());
			applyMain.setPairSN(quorumDisk.getStrSN());
			applyMain.setPairModel(quorumDisk.getICtrlID());
			
			setLockVolList[i++] = applyMain;
		}
		
		RMCPsetAllLockVols allLockVols = new RMCPsetAllLockVols();
		// The same operation code applies to every record in the array, so one call requests
		// removal for all the listed disks at once.
		allLockVols.setOperation(REMOVE_LOCK_VOL);
		allLockVols.setPairParam(setLockVolList);
		
		RJiHASetQuorumDisk_IN inputIF = new RJiHASetQuorumDisk_IN();
		inputIF.setPairParam(allLockVols);
		applyList.add(inputIF);
		
		return applyList;
	}

}
