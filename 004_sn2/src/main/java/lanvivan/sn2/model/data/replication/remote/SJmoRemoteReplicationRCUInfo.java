/*
 * Describes one remote connection. It holds the remote system's serial number, controller ID,
 * LDKC, CU number and SSIDs, the RCU ID, the paths and the options, all copied from protocol data.
 * A string key made from the controller ID, serial number, CU number and RCU ID serves for
 * toString, ordering and lookups. clone gives the copy its own path list and SSID array.
 */
package lanvivan.sn2.model.data.replication.remote;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.RMCPget1RCU;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoData_IF;

/**
 * Remote connection (RCU) of a CU, or of the storage system when the CU is free: the remote storage system
 * (serial number, controller ID), its SSIDs, the path group ID, the paths and the options.
 */
public class SJmoRemoteReplicationRCUInfo extends SJmoModelData_Base implements SJmoData_IF, Comparable<Object> {

	private static final long serialVersionUID = 1L;

	/**
	 * The strings default to empty, the numbers to -1, and the list, array and options object to
	 * empty or default instances, so no getter returns null before loading.
	 */
	private String strSN = "";

	private short sLdkc = -1;

	private short sCu = -1;

	/**
	 * This is the remote CU number from rmiData.CUNo, which is different from sCu, the local CU
	 * that was passed in.
	 */
	private short sCUNo = -1;

	private int iCUFree = -1;

	private int iControllerID = -1;

	private int iNumofSSID = -1;

	private int[] iSSID = new int[0];

	private int iRCUID = -1;

	private ArrayList<SJmoRemoteReplicationRCUPathInfo> pathInfoList = new ArrayList<SJmoRemoteReplicationRCUPathInfo>();

	private SJmoRemoteReplicationRCUOptionInfo rCUOption = new SJmoRemoteReplicationRCUOptionInfo();

	public SJmoRemoteReplicationRCUInfo() {
		super();
	}

	public SJmoRemoteReplicationRCUInfo(RMCPget1RCU rmiData, short sCu) {
		super();
		if (null != rmiData.SN) {
			// Leading and trailing spaces are trimmed so that they do not become part of the index
			// key. A null SN keeps the empty string.
			setStrSN(rmiData.SN.trim());
		}
		setSLdkc(rmiData.LDKC);
		setSCu(sCu);
		// The cast to short keeps only the low 16 bits if CUNo is out of short range.
		setSCUNo((short) rmiData.CUNo);
		setICUFree(rmiData.CUFree);
		setIControllerID(rmiData.ControllerID);
		// Stored as it is reported. The code does not check the count against the length of the
		// SSID array.
		setINumofSSID(rmiData.NumofSSID);
		if (null != rmiData.SSID) {
			setISSID(rmiData.SSID);
		}
		setIRCUID(rmiData.RCUID);
		if (null != rmiData.PathInfo) {
			// The loop stops at whichever is smaller, NumofPath or the array length. With
			// NumofPath 4 and an array of 2, only 2 paths are added, and with NumofPath 0 none are
			// added.
			for (int iCnt = 0; iCnt < rmiData.NumofPath && iCnt < rmiData.PathInfo.length; iCnt++) {
				pathInfoList.add(new SJmoRemoteReplicationRCUPathInfo(rmiData.PathInfo[iCnt]));
			}
		}
		// A null RCUOption keeps the default options object, which holds -1 values, instead of
		// null.
		if (null != rmiData.RCUOption) {
			setRCUOption(new SJmoRemoteReplicationRCUOptionInfo(rmiData.RCUOption));
		}
	}

	/**
	 * @return controller ID, serial number, CU of the remote storage system and path group ID
	 */
	public String getIndexKey() {
		// The parts are joined in this order: controller ID, then serial number, then CU number,
		// then RCU ID, using itoh with width 2 for the numbers. The string ordering therefore
		// compares the controller ID first. LDKC, the local CU, paths and options are not part of
		// the key.
		return SJmoUtility.itoh(iControllerID, 2) + strSN + SJmoUtility.itoh(sCUNo, 2) + SJmoUtility.itoh(iRCUID, 2);
	}

	public String toString() {
		return getIndexKey();
	}

	/**
	 * Compares key strings with any object through its toString. A null argument throws
	 * NullPointerException.
	 */
	public int compareTo(Object keyObj) {
		return toString().compareTo(keyObj.toString());
	}

	public String getStrSN() {
		return strSN;
	}

	public void setStrSN(String strSN) {
		this.strSN = strSN;
	}

	public short getSLdkc() {
		return sLdkc;
	}

	public void setSLdkc(short sLdkc) {
		this.sLdkc = sLdkc;
	}

	public short getSCu() {
		return sCu;
	}

	public void setSCu(short sCu) {
		this.sCu = sCu;
	}

	public short getSCUNo() {
		return sCUNo;
	}

	public void setSCUNo(short sCUNo) {
		this.sCUNo = sCUNo;
	}

	public int getICUFree() {
		return iCUFree;
	}

	public void setICUFree(int iCUFree) {
		this.iCUFree = iCUFree;
	}

	public int getIControllerID() {
		return iControllerID;
	}

	public void setIControllerID(int iControllerID) {
		this.iControllerID = iControllerID;
	}

	public int getINumofSSID() {
		return iNumofSSID;
	}

	public void setINumofSSID(int iNumofSSID) {
		this.iNumofSSID = iNumofSSID;
	}

	public int[] getISSID() {
		return iSSID;
	}

	public void setISSID(int[] iSSID) {
		this.iSSID = iSSID;
	}

	public int getIRCUID() {
		return iRCUID;
	}

	public void setIRCUID(int iRCUID) {
		this.iRCUID = iRCUID;
	}

	public ArrayList<SJmoRemoteReplicationRCUPathInfo> getPathInfoList() {
		return pathInfoList;
	}

	public void setPathInfoList(ArrayList<SJmoRemoteReplicationRCUPathInfo> pathInfoList) {
		this.pathInfoList = pathInfoList;
	}

	public SJmoRemoteReplicationRCUOptionInfo getRCUOption() {
		return rCUOption;
	}

	public void setRCUOption(SJmoRemoteReplicationRCUOptionInfo rCUOption) {
		this.rCUOption = rCUOption;
	}

	/**
	 * @return a copy whose path list (and SSIDs) are its own, so paths can be added to the copy
	 *         without changing this connection
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// This relies on super.clone for the field-by-field copy, so the options object is still
		// shared with the original.
		SJmoRemoteReplicationRCUInfo ret = (SJmoRemoteReplicationRCUInfo) super.clone();
		// The new list holds the same path objects. Adding or removing paths on the copy leaves
		// this list unchanged, but editing a shared path affects both.
		ret.pathInfoList = new ArrayList<SJmoRemoteReplicationRCUPathInfo>(pathInfoList);
		// The SSID array is copied so that writing into one copy's array does not change the
		// other. A null array stays null.
		ret.iSSID = (iSSID == null) ? null : iSSID.clone();
		return ret;
	}
}
