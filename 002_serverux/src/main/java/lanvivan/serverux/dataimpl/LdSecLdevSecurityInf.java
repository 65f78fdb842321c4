package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The data security settings of one LDKC: security groups, host groups and LDEV groups.
 */
public class LdSecLdevSecurityInf implements Serializable {

	public int iLdkc;
	public int iSecRev;
	public int iSecGrpNum;
	public LdSecSecurityGrpInf[] secInf;
	public int iHostGrpNum;
	public LdSecHostGrpInf[] htGrpInf;
	public int iLdevGrpNum;
	public LdSecLdevGrpInf[] ldevInf;
}
