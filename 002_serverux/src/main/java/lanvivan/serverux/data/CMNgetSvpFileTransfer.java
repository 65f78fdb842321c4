package lanvivan.serverux.data;

import java.io.Serializable;

/**
 * One chunk of a file transferred from the service processor. iNextCnt is the position to ask
 * for next, or 65535 when the file is complete.
 */
public class CMNgetSvpFileTransfer implements Serializable {

	public String sFileName;
	public byte[] byBinData;
	public int iNextCnt;

	public CMNgetSvpFileTransfer() {
	}
}
