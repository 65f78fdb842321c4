package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The errors of a data security apply: per host, and LDEVs without a host; both null when it
 * succeeded.
 */
public class LdSecErrorInf implements Serializable {

	public LdSecErrorHostInf[] hostErrInf;
	/** Packed as (CU << 16) + index. */
	public int[] iLdevErr;
}
