package lanvivan.serverux.dataimpl;

import java.io.Serializable;

/**
 * Every pool, and the total capacity and use (KB) of the snapshot pools and of the pools of
 * pool-backed volumes.
 */
public class POOLgetAllPoolInfo implements Serializable {

	public long lQSPoolTotalCapa;
	public long lQSPoolTotalUsed;
	public long lAOUPoolTotalCapa;
	public long lAOUPoolTotalUsed;
	public POOLInfoDetail[] objPoolInfo = new POOLInfoDetail[0];

	public POOLgetAllPoolInfo() {
	}

	public POOLInfoDetail[] getObjPoolInfo() {
		return objPoolInfo;
	}
}
