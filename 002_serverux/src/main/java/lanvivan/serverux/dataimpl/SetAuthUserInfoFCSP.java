package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Adds, changes or deletes host users of fibre-channel authentication.
 */
public class SetAuthUserInfoFCSP implements Serializable {
	public LUNMAuthUserInfoFCSPClass authUserInfo[];
}
