package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Registers consistency groups; the first NumofCTG entries of Add1CTG are used.
 */
public class RMCPAddCTG implements Serializable {
	public static final int MAX_CTG = 128;

	public int NumofCTG;
	public RMCPAdd1CTG Add1CTG[] = new RMCPAdd1CTG[MAX_CTG];
}
