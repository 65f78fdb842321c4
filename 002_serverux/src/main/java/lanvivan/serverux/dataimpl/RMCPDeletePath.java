package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Deletes logical paths from a registered remote control unit.
 */
public class RMCPDeletePath implements Serializable {
	public String SN;
	public short PairLDKC;
	public int ControllerID;
	public int NumofPath;
	public RMCP1PathtoRCU PathInfo[] = new RMCP1PathtoRCU[RMCPAddRCU.MAX_PATH];
}
