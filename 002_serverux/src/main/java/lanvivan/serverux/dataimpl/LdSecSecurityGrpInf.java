package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One security group of the data security function: a host group, an LDEV group and the access they
 * get.
 */
public class LdSecSecurityGrpInf implements Serializable {

	public String szGrpName;
	public String szHostGrp;
	public String szLdevGrp;
	public int iEnable;
	public int iGrpAtrb;
	public int iRVolFlg;
	public int iRWAtrb;
}
