package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * A parity group number as shown: its kind (0: internal, 1: external, 2: virtual), group and PG.
 */
public class PGNoExGPID implements Serializable {

	public int IsExternal;
	public int nExG;
	public int nPID;

	public PGNoExGPID() {
	}
}
