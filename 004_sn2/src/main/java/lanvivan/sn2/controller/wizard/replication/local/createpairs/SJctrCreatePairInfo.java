package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * A pair to be created by the create pairs wizard, at the S-VOL position: its own LDEV index is the
 * S-VOL (none until one is assigned). It keeps the root volume (the P-VOL the wizard works on), the
 * primary volume of the pair (the root volume, or an L1 S-VOL for an L2 pair) with its mirror unit
 * (-1 for an L1 pair), the LUSE capacities an S-VOL must have, the pairs created together with it,
 * and whether it stands for a pair that exists already.
 */
public class SJctrCreatePairInfo extends SJmoLocalReplicationPairVolInfo {

	private static final long serialVersionUID = 1L;

	private final SJmoLocalReplicationPairVolInfo rootVolume;
	private SJmoLocalReplicationPairVolInfo primaryVol;
	private short primaryMUNum;
	private final List<Long> luseCapList;
	private List<SJctrCreatePairInfo> relationPairList = new ArrayList<SJctrCreatePairInfo>();
	private boolean existing = false;

	/**
	 * @param rootVolume Root volume (the P-VOL chosen)
	 * @param primaryVol Primary volume of the pair
	 * @param primaryMUNum Mirror unit of the primary volume (an L1 S-VOL); -1 for an L1 pair
	 * @param luseCapList LUSE capacities an S-VOL must have
	 */
	public SJctrCreatePairInfo(SJmoLocalReplicationPairVolInfo rootVolume, SJmoLocalReplicationPairVolInfo primaryVol,
			short primaryMUNum, List<Long> luseCapList) {
		super((byte) 2);
		this.rootVolume = rootVolume;
		this.primaryVol = primaryVol;
		this.primaryMUNum = primaryMUNum;
		this.luseCapList = luseCapList;
		SJctrCreatePairUtility.setInvalidIndex(this);
	}

	public SJmoLocalReplicationPairVolInfo getRoolVolume() {
		return rootVolume;
	}

	public SJmoLocalReplicationPairVolInfo getPrimaryVol() {
		return primaryVol;
	}

	public void setPrimaryVol(SJmoLocalReplicationPairVolInfo primaryVol) {
		this.primaryVol = primaryVol;
	}

	public short getPrimaryMUNum() {
		return primaryMUNum;
	}

	public void setPrimaryMUNum(short primaryMUNum) {
		this.primaryMUNum = primaryMUNum;
	}

	public List<Long> getLuseCapList() {
		return luseCapList;
	}

	public List<SJctrCreatePairInfo> getRelationPairList() {
		return relationPairList;
	}

	public void setRelationPairList(List<SJctrCreatePairInfo> relationPairList) {
		this.relationPairList = relationPairList;
	}

	public void clearRelationPairList() {
		relationPairList = new ArrayList<SJctrCreatePairInfo>();
	}

	public boolean isExisting() {
		return existing;
	}

	public void setExisting(boolean existing) {
		this.existing = existing;
	}

}
