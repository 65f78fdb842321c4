package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The LU of the other volume of a remote-copy pair: port, host group and LUN.
 */
public class RMCPgetHorcPairLU implements Serializable {
	public int PortNo;
	public int GroupNo;
	public int LUN;
}
