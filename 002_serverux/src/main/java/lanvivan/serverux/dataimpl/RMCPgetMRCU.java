package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The main and remote control units of every CU of one LDKC, and those without a CU.
 */
public class RMCPgetMRCU implements Serializable {
	public RMCPgetMRCUofCU CUPath[];
	public RMCPgetMRCUofFreeCU FreeCUPath;
}
