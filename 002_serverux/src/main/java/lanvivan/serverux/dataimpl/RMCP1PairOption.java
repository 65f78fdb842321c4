package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Options of a remote-copy pair being created.
 */
public class RMCP1PairOption implements Serializable {
	public int Behavior;
	public int Synchronous;
	public int ESCONorFIBRE;
	public int CTGNo;
}
