package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Deletes consistency groups; the first NumofCTG entries of CTGNo are used.
 */
public class RMCPDeleteCTG implements Serializable {
	public int NumofCTG;
	public int CTGNo[] = new int[RMCPAddCTG.MAX_CTG];
}
