package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * A pool to change or delete: its ID, kind, threshold and grain size, and the error of the request
 * (0: done).
 */
public class QSUpdatePoolData implements Serializable {

	public short sPoolId;
	public byte byPoolKind;
	public short sPoolThreshold;
	public short sPoolGrainSize;
	public long lErrorCode;

	public QSUpdatePoolData() {
	}
}
