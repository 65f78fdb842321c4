package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Result of a local-replication apply: Rslt is the overall code, tDetail holds one SIErrorDetail
 * per pair order.
 */
public class SIErrorInf implements Serializable {
	public int Rslt;
	public int NumofOrder;
	public MRCFErrorDetail tDetail[];
}
