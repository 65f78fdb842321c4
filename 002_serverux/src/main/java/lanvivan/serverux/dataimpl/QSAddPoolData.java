package lanvivan.serverux.dataimpl;

import java.io.Serializable;

import lanvivan.common.Robj_interface_QSPoolVolData;

/**
 * A pool to make, or to add pool volumes to: its ID, kind, thresholds, grain size and volumes, and
 * the error of the request (0: done).
 */
public class QSAddPoolData implements Serializable {

	public short sPoolId;
	public byte byPoolKind;
	public short sPoolThreshold;
	public short sPoolFixThreshold;
	public short sPoolGrainSize;
	public Robj_interface_QSPoolVolData[] objPoolVolData;
	public long lErrorCode;

	public QSAddPoolData() {
	}

	public Robj_interface_QSPoolVolData[] getObjPoolVolData() {
		return objPoolVolData;
	}
}
