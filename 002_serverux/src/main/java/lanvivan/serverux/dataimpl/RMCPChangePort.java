package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Changes the attribute (Mode) of the first NumofPort ports listed in PortNumber.
 */
public class RMCPChangePort implements Serializable {
	public static final int MAX_PORT = 256;

	public int Mode;
	public int NumofPort;
	public int PortNumber[] = new int[MAX_PORT];
}
