package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One remote control unit that belongs to a consistency group.
 */
public class RMCPgetRCUin1CTG implements Serializable {
	public String SN;
	public int SSID;
	public int CUFree;
	public int RCUID;
	public int ControllerID;
	public int PairLDKC;
}
