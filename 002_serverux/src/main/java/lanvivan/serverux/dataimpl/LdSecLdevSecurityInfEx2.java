package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The data security settings with the names of the groups still pending.
 */
public class LdSecLdevSecurityInfEx2 extends LdSecLdevSecurityInf implements Serializable {

	/** 0x20000000 asks for a forced apply. */
	public int iSecRev2;
	public String[] szOthSecGrpName;
	public String[] szOthHstGrpName;
	public String[] szOthLdvGrpName;
	/** 0 when the pending groups are valid. */
	public int iOthGrpDataFlg;
}
