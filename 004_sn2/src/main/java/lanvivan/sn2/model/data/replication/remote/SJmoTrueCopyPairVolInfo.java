package lanvivan.sn2.model.data.replication.remote;

import java.util.BitSet;

import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * Pair volume of a remote copy (TC) pair: the remote storage system (controller ID, serial number, SSID),
 * the remote volume's LU, whether the remote connection is CU free with its path group (RCU ID), and the
 * pair's behavior bits (bit 2 fence level Data, bit 3 fence level Status).
 */
public class SJmoTrueCopyPairVolInfo extends SJmoReplicationPairVolInfo {

	private static final long serialVersionUID = 1L;

	private int iPairControllerID = -1;

	private String strPairSN = "";

	private int iPairSSID = -1;

	private SJmoLuIndex pairLU = new SJmoLuIndex();

	private int iCUFree = -1;

	private int iPairRCUID = -1;

	private BitSet behaviorBitSet = new BitSet();

	private int iPairStatus = -1;

	public SJmoTrueCopyPairVolInfo() {
		super();
	}

	public int getIPairControllerID() {
		return iPairControllerID;
	}

	public void setIPairControllerID(int iPairControllerID) {
		this.iPairControllerID = iPairControllerID;
	}

	public String getStrPairSN() {
		return strPairSN;
	}

	public void setStrPairSN(String strPairSN) {
		this.strPairSN = strPairSN;
	}

	public int getIPairSSID() {
		return iPairSSID;
	}

	public void setIPairSSID(int iPairSSID) {
		this.iPairSSID = iPairSSID;
	}

	public SJmoLuIndex getPairLU() {
		return pairLU;
	}

	public void setPairLU(SJmoLuIndex pairLU) {
		this.pairLU = pairLU;
	}

	public int getICUFree() {
		return iCUFree;
	}

	public void setICUFree(int iCUFree) {
		this.iCUFree = iCUFree;
	}

	public int getIPairRCUID() {
		return iPairRCUID;
	}

	public void setIPairRCUID(int iPairRCUID) {
		this.iPairRCUID = iPairRCUID;
	}

	public BitSet getBehaviorBitSet() {
		return behaviorBitSet;
	}

	public void setBehaviorBitSet(BitSet behaviorBitSet) {
		this.behaviorBitSet = behaviorBitSet;
	}

	public int getIPairStatus() {
		return iPairStatus;
	}

	public void setIPairStatus(int iPairStatus) {
		this.iPairStatus = iPairStatus;
	}
}
