package lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha;

import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * An HA pair to be created: its remote volume with the pair's settings, the LU path of the local
 * volume, the initial copy type and the ALUA mode of the local volume.
 */
public class SJctrCreateHaPairVolInfo extends SJmoHAPairVolInfo {

	private static final long serialVersionUID = 1L;

	private int localPortId = -1;

	private int localHgId = -1;

	private int localLunId = -1;

	private int initCopyType = -1;

	private int aluaMode = -1;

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

	public int getAluaMode() {
		return aluaMode;
	}

	public void setAluaMode(int aluaMode) {
		this.aluaMode = aluaMode;
	}
}
