package lanvivan.serverux.dataimpl;

/**
 * Reply with every pool: four totals (INT64), then a count and the pools. A pool is its ID
 * (USHORT), kind (UCHAR), volume count (INT), capacity, use and status (INT64 each) and three
 * thresholds (USHORT each).
 */
public class POOLgetAllPoolInfo_OUT extends SanRmiOutputInterface {

	public POOLgetAllPoolInfo DataObject;

	public POOLgetAllPoolInfo_OUT() {
	}

	protected void toObject() {
		DataObject = new POOLgetAllPoolInfo();
		DataObject.lQSPoolTotalCapa = getINT64toLong();
		DataObject.lQSPoolTotalUsed = getINT64toLong();
		DataObject.lAOUPoolTotalCapa = getINT64toLong();
		DataObject.lAOUPoolTotalUsed = getINT64toLong();
		DataObject.objPoolInfo = new POOLInfoDetail[getINTtoInt()];
		for (int i = 0; i < DataObject.objPoolInfo.length; i++) {
			POOLInfoDetail pool = new POOLInfoDetail();
			pool.sPoolId = (short) getUSHORTtoInt();
			pool.byPoolKind = getUCHARtoByte();
			pool.iPoolVolNum = getINTtoInt();
			pool.lPoolCapa = getINT64toLong();
			pool.lPoolUsed = getINT64toLong();
			pool.lPoolStatus = getINT64toLong();
			pool.sPoolThreshold = (short) getUSHORTtoInt();
			pool.sPoolFixThreshold = (short) getUSHORTtoInt();
			pool.sPoolGrainSize = (short) getUSHORTtoInt();
			DataObject.objPoolInfo[i] = pool;
		}
	}

	public POOLgetAllPoolInfo getDataObject() {
		return DataObject;
	}
}
