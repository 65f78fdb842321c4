package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The LDEVs that failed for one host, each packed as (CU << 16) + index.
 */
public class LdSecErrorHostInf implements Serializable {

	public String szType;
	public String szModel;
	public String szSeqNum;
	public String szLPAR;
	public int iExtend;
	public int[] iLdev;
}
