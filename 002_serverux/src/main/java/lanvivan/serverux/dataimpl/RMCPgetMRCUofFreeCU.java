package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The main and remote control units registered without a CU (CU free).
 */
public class RMCPgetMRCUofFreeCU implements Serializable {
	public int NumofRCU;
	public RMCPget1RCU MCUInfo[];
	public RMCPget1RCU RCUInfo[];
}
