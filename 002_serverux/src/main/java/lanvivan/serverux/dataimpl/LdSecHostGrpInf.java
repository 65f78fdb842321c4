package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One host group and its hosts.
 */
public class LdSecHostGrpInf implements Serializable {

	public String szGrpName;
	public int iHostNum;
	public LdSecHostInfEx[] hostInf;
}
