/*
 * Public fields, plus getters for sCU and sLDEV. The local LDKC, sCU and sLDEV are shorts, while
 * PairCU and PairLDEV are ints.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Summary of the remote-copy pair of one local volume.
 */
public class RMCPget1PairSummary implements Serializable {
	public short sCU;
	public short sLDEV;
	public short LDKC;
	/**
	 * PairLU is not allocated here and stays null until assigned.
	 */
	public RMCPgetHorcPairLU PairLU;
	public short PairLDKC;
	public int PairCU;
	public int PairLDEV;
	public int PairStatus;
	public int SubPairStatus;
	public int Type;
	public String PairSN;
	public int PairSSID;
	public int PairControllerID;
	public int CUFree;
	public int PairRCUID;
	public int RegRCUID;
	public int CopyProgress;
	/**
	 * PairOption is likewise never allocated here, so readers must expect null.
	 */
	public RMCPgetPairOption PairOption;
	public int Async;
	public int Priority;
	public int Tracks;
	public short CLPR;
	/**
	 * External and HDP are booleans; the other status fields are ints.
	 */
	public boolean External;
	public boolean HDP;
	public int LockID;
	public int LockStatus;
	public int SSWS;
	public int HostEnable;
	public String HostPairStatus;

	public short getSCU() {
		return sCU;
	}

	public short getSLDEV() {
		return sLDEV;
	}
}
