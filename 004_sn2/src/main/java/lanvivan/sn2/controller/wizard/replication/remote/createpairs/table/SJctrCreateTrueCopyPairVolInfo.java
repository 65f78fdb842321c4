package lanvivan.sn2.controller.wizard.replication.remote.createpairs.table;

import lanvivan.sn2.model.data.replication.remote.SJmoTrueCopyPairVolInfo;

/**
 * A remote copy (TC) pair to be created: its remote volume with the pair's options, the LU path of
 * the local volume, the initial copy type and priority and the copy pace (tracks).
 */
public class SJctrCreateTrueCopyPairVolInfo extends SJmoTrueCopyPairVolInfo {

	private static final long serialVersionUID = 1L;

	private int localPortId = -1;

	private int localHgId = -1;

	private int localLunId = -1;

	private int initCopyType = -1;

	private int iPriority = -1;

	private int iTracks = -1;

	public int getLocalPortId() {
		return localPortId;
	}

	public void setLocalPortId(int localPortId) {
		this.localPortId = localPortId;
	}

	public int getLocalHgId() {
		return localHgId;
	}

	public void setLocalHgId(int localHgId) {
		this.localHgId = localHgId;
	}

	public int getLocalLunId() {
		return localLunId;
	}

	public void setLocalLunId(int localLunId) {
		this.localLunId = localLunId;
	}

	public int getInitCopyType() {
		return initCopyType;
	}

	public void setInitCopyType(int initCopyType) {
		this.initCopyType = initCopyType;
	}

	public int getIPriority() {
		return iPriority;
	}

	public void setIPriority(int iPriority) {
		this.iPriority = iPriority;
	}

	public int getITracks() {
		return iTracks;
	}

	public void setITracks(int iTracks) {
		this.iTracks = iTracks;
	}
}
