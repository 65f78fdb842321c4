package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Changes the options of one remote-copy pair.
 */
public class RMCPChange1PairOption implements Serializable {
	public short LDKC;
	public int CUNo;
	public int LDEVNo;
	public RMCPHorcLU PLU;
	public int Option;
}
