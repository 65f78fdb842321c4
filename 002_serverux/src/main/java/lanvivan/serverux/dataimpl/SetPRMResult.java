package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Result of a partition request: the error and where it was detected, and a detail per order.
 */
public class SetPRMResult implements Serializable {
	public int nErrorCode;
	public int nDetect;
	public PRMResultDetail prmResultDetail[];
}
