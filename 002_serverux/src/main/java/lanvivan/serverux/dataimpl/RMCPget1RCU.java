/*
 * Public fields with getters only for LDKC and PairLDKC. The SSID and PathInfo arrays are not
 * allocated here, so they are null until set.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One registered remote control unit, as read from the storage system.
 */
public class RMCPget1RCU implements Serializable {
	public String SN;
	public short LDKC;
	public short PairLDKC;
	public int CUNo;
	public int NumofSSID;
	/**
	 * Unlike RMCPAddRCU, no fixed-size array is created for this field.
	 */
	public int SSID[];
	public int NumofPath;
	public RMCP1PathtoRCU PathInfo[];
	public int ControllerID;
	public String RegisterTime;
	public String UpdateTime;
	public RMCPgetRCUOption RCUOption;
	public int CUFree;
	public int RCUID;

	public short getLDKC() {
		return LDKC;
	}

	public short getPairLDKC() {
		return PairLDKC;
	}
}
