package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * The hosts known to one LDKC.
 */
public class LdSecHostListEx implements Serializable {

	public int iLdkc;
	public LdSecHostInfEx[] hostinf;
}
