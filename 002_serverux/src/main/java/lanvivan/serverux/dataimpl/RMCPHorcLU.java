package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One LU of a remote-copy pair: port, host group and LUN, and the LDEV that the LU maps.
 */
public class RMCPHorcLU implements Serializable {
	public int PortNo;
	public int GroupNo;
	public int LUN;
	public int iLdkcNo;
	public int iCuNo;
	public int iLdevNo;

	public int getPortNo() {
		return PortNo;
	}

	public int getGroupNo() {
		return GroupNo;
	}

	public int getLUN() {
		return LUN;
	}
}
