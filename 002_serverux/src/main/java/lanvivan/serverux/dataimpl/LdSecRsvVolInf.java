package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The reserved-volume flags of the LDEVs of the CUs asked for.
 */
public class LdSecRsvVolInf implements Serializable {

	public RsvVolCu[] rvolCu;

	/** One CU and its LDEVs. */
	public static class RsvVolCu implements Serializable {
		public int iCu;
		public RsvVolLdev[] rvolLdev;
	}

	/** One LDEV and its reserved-volume flag. */
	public static class RsvVolLdev implements Serializable {
		public int iLdev;
		public int iRsvVolFlg;
	}
}
