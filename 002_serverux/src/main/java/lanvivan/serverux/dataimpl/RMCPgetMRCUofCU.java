package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The main and remote control units connected to one CU.
 */
public class RMCPgetMRCUofCU implements Serializable {
	public int NumofMCU;
	public int NumofRCU;
	public RMCPget1RCU MCUInfo[];
	public RMCPget1RCU RCUInfo[];
}
