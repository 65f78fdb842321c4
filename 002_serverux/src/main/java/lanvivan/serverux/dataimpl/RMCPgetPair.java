package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Every remote-copy pair of the storage system, with the licensed and used capacities.
 */
public class RMCPgetPair implements Serializable {
	public String DateOfData;
	public RMCPget1PairSummary PairSummary[];
	public long iTCUsedVol;
	public long iTCPermitVol;
	public long iTCAUsedVol;
	public long iTCAPermitVol;
	public long iTCMFUsedVol;
	public long iTCMFPermitVol;
	public long iTCMFAUsedVol;
	public long iTCMFAPermitVol;
	public int iTCPairnum;
	public int iTCPairMaxnum;
	public int iTCMFPairnum;
	public int iTCMFPairMaxnum;
}
