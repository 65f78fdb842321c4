package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The CUs and SSIDs one storage partition may use.
 */
public class PRMUsableID implements Serializable {

	public short nID;
	public int[] nSSIDAddress = new int[0];
	public PRMCUAddress[] prmCUAddress = new PRMCUAddress[0];

	public PRMUsableID() {
	}

	public short getSSLPR() {
		return nID;
	}

	public PRMCUAddress[] getObjCUAddress() {
		return prmCUAddress;
	}
}
