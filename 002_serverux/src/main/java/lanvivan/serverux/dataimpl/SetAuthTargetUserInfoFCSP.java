package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Sets the target (host group) users of fibre-channel authentication.
 */
public class SetAuthTargetUserInfoFCSP implements Serializable {
	public LUNMAuthTargetUserInfoFCSPClass authTargetUserInfo[];
}
