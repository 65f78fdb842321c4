package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Changes the options of a registered remote control unit.
 */
public class RMCPChangeRCUOption implements Serializable {
	public String SN;
	public short LDKC;
	public short PairLDKC;
	public int CUNo;
	public int SSID;
	public int ControllerID;
	public RMCPRCUOption RCUOption;
	public int CUFree;
	public int RCUID;
}
