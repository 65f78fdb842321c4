/*
 * Fields only, no methods; LDKC, CUNo, LDEVNo and PLU identify the local volume, and SN, SSID,
 * PairLDEVNo and SLU identify the paired one.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Suspends (splits) one remote-copy pair.
 */
public class RMCPSupend1Pair implements Serializable {
	public short LDKC;
	public int CUNo;
	public int LDEVNo;
	public RMCPHorcLU PLU;
	public String SN;
	public int SSID;
	public int PairLDEVNo;
	public RMCPHorcLU SLU;
	public int Mode;
	public int Async;
	public int Periodic;
}
