package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Changes the options of consistency groups; the first NumofCTG entries of Change1CTG are used.
 */
public class RMCPChangeCTGOption implements Serializable {
	public int NumofCTG;
	public RMCPChange1CTGOption Change1CTG[] = new RMCPChange1CTGOption[RMCPAddCTG.MAX_CTG];
}
