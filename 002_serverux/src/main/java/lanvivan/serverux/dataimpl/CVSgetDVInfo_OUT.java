package lanvivan.serverux.dataimpl;

/**
 * Reads the volumes of each VDEV: a VDEV count, then per VDEV its FB4, PG and VDEV, a volume
 * count, and per volume its emulation type and size in blocks.
 */
public class CVSgetDVInfo_OUT extends SanRmiOutputInterface {

	public CVSgetDVInfo[] DataObject;

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new CVSgetDVInfo[iCount];
		for (int i = 0; i < iCount; i++) {
			DataObject[i] = new CVSgetDVInfo();
			DataObject[i].setVDEVIndex(getINTtoInt(), getINTtoInt(), getINTtoInt());
			int iDVCount = getINTtoInt();
			DataObject[i].objDVInfoDetail = new CVSDVInfoDetail[iDVCount];
			for (int j = 0; j < iDVCount; j++) {
				CVSDVInfoDetail detail = new CVSDVInfoDetail();
				detail.iEmulationType = getINTtoInt();
				detail.lDVLBASize = getINT64toLong();
				DataObject[i].objDVInfoDetail[j] = detail;
			}
		}
	}

	public CVSgetDVInfo[] getDataObject() {
		return DataObject;
	}
}
