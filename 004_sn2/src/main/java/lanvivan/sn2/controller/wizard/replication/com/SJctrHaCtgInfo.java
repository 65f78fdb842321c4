package lanvivan.sn2.controller.wizard.replication.com;

import java.io.Serializable;

import lanvivan.sn2.model.data.huvm.SJmoHUVMVirtualDkc;

/**
 * An HA consistency group: its ID, whether it is used, its status, quorum disk, mirror, the
 * position and I/O mode of its local volumes, the virtual storage machine and the number of its
 * pairs (SJctrHaUtility.getHaCtgInfoList).
 */
public class SJctrHaCtgInfo implements Serializable, Comparable<SJctrHaCtgInfo> {

	private static final long serialVersionUID = 1L;

	/** Position and I/O mode of the local volumes when they are not all the same. */
	public static final int MIXED = -2;

	private int ctgId = -1;

	private int usage = SJctrHaDataMacro.USAGE_FREE;

	private int status = -1;

	private int quorumId = -1;

	private int mirrorId = -1;

	private int pairPosition = -1;

	private int ioMode = -1;

	private SJmoHUVMVirtualDkc virtualDkc = null;

	private int numOfPairs = 0;

	public SJctrHaCtgInfo(int ctgId) {
		this.ctgId = ctgId;
	}

	public int getCtgId() {
		return ctgId;
	}

	public int getUsage() {
		return usage;
	}

	public void setUsage(int usage) {
		this.usage = usage;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getQuorumId() {
		return quorumId;
	}

	public void setQuorumId(int quorumId) {
		this.quorumId = quorumId;
	}

	public int getMirrorId() {
		return mirrorId;
	}

	public void setMirrorId(int mirrorId) {
		this.mirrorId = mirrorId;
	}

	public int getPairPosition() {
		return pairPosition;
	}

	public void setPairPosition(int pairPosition) {
		this.pairPosition = pairPosition;
	}

	public int getIoMode() {
		return ioMode;
	}

	public void setIoMode(int ioMode) {
		this.ioMode = ioMode;
	}

	public SJmoHUVMVirtualDkc getVirtualDkc() {
		return virtualDkc;
	}

	public void setVirtualDkc(SJmoHUVMVirtualDkc virtualDkc) {
		this.virtualDkc = virtualDkc;
	}

	public int getNumOfPairs() {
		return numOfPairs;
	}

	public void setNumOfPairs(int numOfPairs) {
		this.numOfPairs = numOfPairs;
	}

	@Override
	public int compareTo(SJctrHaCtgInfo o) {
		return Integer.compare(ctgId, o.ctgId);
	}
}
