package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Registers a remote control unit: its serial number, SSIDs, paths and options.
 */
public class RMCPAddRCU implements Serializable {
	public static final int MAX_SSID = 4;
	public static final int MAX_PATH = 8;

	public String SN;
	public short LDKC;
	public short PairLDKC;
	public int CUNo;
	public int NumofSSID;
	public int SSID[] = new int[MAX_SSID];
	public int NumofPath;
	public RMCP1PathtoRCU PathInfo[] = new RMCP1PathtoRCU[MAX_PATH];
	public int ControllerID;
	public RMCPRCUOption RCUOption;
	public int CUFree;
	public int RCUID;
}
