package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * License capacity of one program product: its ID and the capacity given to it (GB; -1:
 * unlimited).
 */
public class PPKPPInfoDataClassUx implements Serializable {

	public String strPPID;
	public int nPPCapa;

	public PPKPPInfoDataClassUx() {
	}
}
