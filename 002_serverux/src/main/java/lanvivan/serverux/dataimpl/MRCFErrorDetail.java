package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The result of one order of a local replication apply.
 */
public class MRCFErrorDetail implements Serializable {

	public int ErrCode;
	public int iErrorDetect;
	/** The consistency group of the order. */
	public int Grp;
	public short sLdkc;
	public short sCu;
	public short sLdev;

	public int getErrCode() {
		return ErrCode;
	}

	public int getIErrorDetect() {
		return iErrorDetect;
	}

	public short getSvolLdkc() {
		return sLdkc;
	}

	public short getSvolCu() {
		return sCu;
	}

	public short getSvolLdev() {
		return sLdev;
	}
}
