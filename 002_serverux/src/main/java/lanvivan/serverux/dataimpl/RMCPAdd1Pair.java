package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Creates one remote-copy pair from a local volume to a volume of a registered remote unit.
 */
public class RMCPAdd1Pair implements Serializable {
	public int HRCorHORC;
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
	public int CopyExecution;
	public int DiffControl;
	public int Priority;
	public int Tracks;
	public RMCP1PairOption PairOption;
}
