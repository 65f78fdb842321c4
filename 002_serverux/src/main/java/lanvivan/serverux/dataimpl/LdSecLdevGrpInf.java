package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * One LDEV group and its LDEV numbers.
 */
public class LdSecLdevGrpInf implements Serializable {

	public String szGrpName;
	public int iLdevNum;
	public int[] iLdev;
}
