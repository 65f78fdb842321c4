package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_POOLInfoDetail;

/**
 * Detail of one pool: kind (1: snapshot pool, 2: pool of pool-backed volumes), pool volumes,
 * capacity and use (KB), status and thresholds.
 */
public class POOLInfoDetail extends POOLIndex implements Robj_interface_POOLInfoDetail {

	public byte byPoolKind;
	public int iPoolVolNum;
	public long lPoolCapa;
	public long lPoolUsed;
	public long lPoolStatus;
	public short sPoolThreshold;
	public short sPoolFixThreshold;
	public short sPoolGrainSize;

	public POOLInfoDetail() {
	}

	public byte getByPoolKind() {
		return byPoolKind;
	}

	public int getIPoolVolNum() {
		return iPoolVolNum;
	}

	public long getLPoolCapa() {
		return lPoolCapa;
	}

	public long getLPoolUsed() {
		return lPoolUsed;
	}

	public long getLPoolStatus() {
		return lPoolStatus;
	}

	public short getSPoolThreshold() {
		return sPoolThreshold;
	}

	public short getSPoolFixThreshold() {
		return sPoolFixThreshold;
	}

	public short getSPoolGrainSize() {
		return sPoolGrainSize;
	}
}
