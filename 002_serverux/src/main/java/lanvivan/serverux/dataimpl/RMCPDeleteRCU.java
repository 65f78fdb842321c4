package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Deletes a remote control unit, or some of its SSIDs.
 */
public class RMCPDeleteRCU implements Serializable {
	public String SN;
	public short LDKC;
	public short PairLDKC;
	public int CUNo;
	public int NumofSSID;
	public int SSID[] = new int[RMCPAddRCU.MAX_SSID];
	public int ControllerID;
	public int CUFree;
	public int RCUID;
}
