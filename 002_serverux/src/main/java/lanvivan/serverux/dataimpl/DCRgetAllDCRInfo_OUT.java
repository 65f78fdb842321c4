package lanvivan.serverux.dataimpl;

/**
 * Reads an area count, then per area the LDKC, CU and LDEV (one byte each), the volume flag, kind,
 * mode and prestaging (one byte each), the emulation type, the size, and start and end (LBA or
 * cylinder, each followed by its head).
 */
public class DCRgetAllDCRInfo_OUT extends SanRmiOutputInterface {

	public DCRgetAllDCRInfo[] DataObject;

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new DCRgetAllDCRInfo[iCount];
		for (int i = 0; i < iCount; i++) {
			DCRgetAllDCRInfo info = new DCRgetAllDCRInfo();
			info.setLDEVIndex(getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort());
			info.byCacheVolumeFlag = getUCHARtoByte();
			info.byCacheDCRKind = getUCHARtoByte();
			info.byCacheDCRMode = getUCHARtoByte();
			info.byCachePrestaging = getUCHARtoByte();
			info.iEmulationType = getINTtoInt();
			info.lCacheSize = getINT64toLong();
			info.lCacheStartLBACylinder = getINT64toLong();
			info.nCacheStartHead = getINTtoInt();
			info.lCacheEndLBACylinder = getINT64toLong();
			info.nCacheEndHead = getINTtoInt();
			DataObject[i] = info;
		}
	}

	public DCRgetAllDCRInfo[] getDataObject() {
		return DataObject;
	}
}
