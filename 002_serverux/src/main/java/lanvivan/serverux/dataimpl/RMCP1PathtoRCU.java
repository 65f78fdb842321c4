package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One logical path to a remote control unit: local port, remote port and link address.
 */
public class RMCP1PathtoRCU implements Serializable {
	public int MCUPortNo;
	public int RCUPortNo;
	public int LinkAdr;
	public int PathStatus;
}
