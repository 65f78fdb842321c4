package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Summary of the remote-copy pair of one local volume.
 */
public class RMCPget1PairSummary implements Serializable {
	public short sCU;
	public short sLDEV;

	public short getSCU() {
		return sCU;
	}

	public short getSLDEV() {
		return sLDEV;
	}
}
