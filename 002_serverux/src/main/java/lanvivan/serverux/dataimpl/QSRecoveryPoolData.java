package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * A pool to restore, and the error of restoring it (0: restored).
 */
public class QSRecoveryPoolData implements Serializable {

	public short sPoolId;
	public long lErrorCode;

	public QSRecoveryPoolData() {
	}

	public short getSPoolId() {
		return sPoolId;
	}
}
