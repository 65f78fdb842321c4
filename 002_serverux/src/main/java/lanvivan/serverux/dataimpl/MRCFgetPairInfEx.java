package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * A pair with its status option, consistency group and kind (2: snapshot).
 */
public class MRCFgetPairInfEx extends MRCFgetPairInf implements Serializable {

	public short sStatOpt;
	public int iCtg;
	public short kind;
	public int OptFlg;

	public short getSStatOpt() {
		return sStatOpt;
	}

	public int getICtg() {
		return iCtg;
	}

	public short getKind() {
		return kind;
	}
}
