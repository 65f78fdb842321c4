package lanvivan.serversx.data;

import java.io.Serializable;

/**
 * Capacity to give one program product in a storage partition.
 */
public class PPKset1PPcapa implements Serializable {

	public String strPPID;
	public int nPPCapa;

	public PPKset1PPcapa() {
	}
}
