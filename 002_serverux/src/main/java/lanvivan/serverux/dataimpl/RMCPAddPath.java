package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Adds logical paths to a registered remote control unit.
 */
public class RMCPAddPath implements Serializable {
	public String SN;
	public short PairLDKC;
	public int CUNo;
	public int SSID;
	public int ControllerID;
	public int NumofPath;
	public RMCP1PathtoRCU PathInfo[] = new RMCP1PathtoRCU[RMCPAddRCU.MAX_PATH];
}
