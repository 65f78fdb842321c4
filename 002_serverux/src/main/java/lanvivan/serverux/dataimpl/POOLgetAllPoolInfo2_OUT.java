package lanvivan.serverux.dataimpl;

/**
 * Reply with every pool and its pages: four capacities (INT64), then a count and the pools, each a
 * pool record as in POOLgetAllPoolInfo_OUT followed by pages, used pages and page size (INT64
 * each).
 */
public class POOLgetAllPoolInfo2_OUT extends SanRmiOutputInterface {

	public POOLgetAllPoolInfo2 DataObject;

	public POOLgetAllPoolInfo2_OUT() {
	}

	protected void toObject() {
		DataObject = new POOLgetAllPoolInfo2();
		DataObject.lQSPoolCapaTotal = getINT64toLong();
		DataObject.lQSPoolSysCapa = getINT64toLong();
		DataObject.lQSVolCapa = getINT64toLong();
		DataObject.lQSVolSysCap = getINT64toLong();
		DataObject.objPoolInfo = new POOLInfoDetail2[getINTtoInt()];
		for (int i = 0; i < DataObject.objPoolInfo.length; i++) {
			POOLInfoDetail2 pool = new POOLInfoDetail2();
			pool.sPoolId = (short) getUSHORTtoInt();
			pool.byPoolKind = getUCHARtoByte();
			pool.iPoolVolNum = getINTtoInt();
			pool.lPoolCapa = getINT64toLong();
			pool.lPoolUsed = getINT64toLong();
			pool.lPoolStatus = getINT64toLong();
			pool.sPoolThreshold = (short) getUSHORTtoInt();
			pool.sPoolFixThreshold = (short) getUSHORTtoInt();
			pool.sPoolGrainSize = (short) getUSHORTtoInt();
			pool.lPoolPages = getINT64toLong();
			pool.lPoolUsedPages = getINT64toLong();
			pool.lPageSize = getINT64toLong();
			DataObject.objPoolInfo[i] = pool;
		}
	}

	public POOLgetAllPoolInfo2 getDataObject() {
		return DataObject;
	}
}
