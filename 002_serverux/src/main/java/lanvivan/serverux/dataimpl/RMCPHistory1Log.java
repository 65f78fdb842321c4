package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One entry of the remote-copy history; a volume is packed as LDKC, CU and LDEV bytes.
 */
public class RMCPHistory1Log implements Serializable {
	public String OperationDate;
	public String StartDate;
	public int Operation;
	public int OwnVOL;
	public String OwnVOLAttrib;
	public int PairVOL;
	public String PairVOLAttrib;
	public String CopyTime;
}
