package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The result of a local replication apply: the overall code and one detail per order.
 */
public class MRCFErrorInf implements Serializable {

	public int Rslt;
	public int iErrorPart;
	public MRCFErrorDetail[] tDetail;

	public int getRslt() {
		return Rslt;
	}

	public int getIErrorPart() {
		return iErrorPart;
	}

	public MRCFErrorDetail[] getErrorDetail() {
		return tDetail;
	}
}
