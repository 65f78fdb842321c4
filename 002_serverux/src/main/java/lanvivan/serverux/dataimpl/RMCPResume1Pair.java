/*
 * Public fields only: LDKC, CUNo, LDEVNo and PLU name the local volume, while SN, SSID, PairLDKC,
 * PairLDEVNo and SLU name the paired volume on the remote unit.
 */
package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Resynchronises one suspended remote-copy pair.
 */
public class RMCPResume1Pair implements Serializable {
	public short LDKC;
	public int CUNo;
	public int LDEVNo;
	public RMCPHorcLU PLU;
	public String SN;
	public int SSID;
	public short PairLDKC;
	public int PairLDEVNo;
	public RMCPHorcLU SLU;
	public int ControllerID;
	public int CUFree;
	public int RCUID;
	public int LockID;
	public int Priority;
	public int Tracks;
	public int Option;
}
