package lanvivan.serverux.dataimpl;

/**
 * Reads a CLPR count, then per CLPR its number, the total, used and remaining cache sizes, the
 * sizes set for RAID1 and RAID5 bind and priority mode, and the residency areas set and used.
 */
public class DCRgetDCRCacheInfoPartial_OUT extends SanRmiOutputInterface {

	public DCRgetDCRCacheInfoPartial DataObject;

	protected void toObject() {
		DataObject = new DCRgetDCRCacheInfoPartial();
		int iCount = getINTtoInt();
		DataObject.objPartialData = new DCRCacheInfoData[iCount];
		for (int i = 0; i < iCount; i++) {
			DCRCacheInfoData data = new DCRCacheInfoData();
			data.nCLPRNo = getINTtoInt();
			data.lDCRTotalCacheSize = getINT64toLong();
			data.lDCRUseCacheSize = getINT64toLong();
			data.lDCRRemainCacheSize = getINT64toLong();
			data.lDCRSetSizeRAID1BIND = getINT64toLong();
			data.lDCRSetSizeRAID5BIND = getINT64toLong();
			data.lDCRSetSizeRAID1PRIO = getINT64toLong();
			data.lDCRSetSizeRAID5PRIO = getINT64toLong();
			data.nDCRCount = getINTtoInt();
			data.nDCRUsed = getINTtoInt();
			DataObject.objPartialData[i] = data;
		}
	}

	public DCRgetDCRCacheInfoPartial getDataObject() {
		return DataObject;
	}
}
