package lanvivan.serverux.dataimpl;

/**
 * Reply to setting VMA: a count, then for each CU its LDKC and CU (UCHAR each) and the 256 errors
 * (INT each).
 */
public class ODGDsetVMAInfo_OUT extends SanRmiOutputInterface {

	public ODGDsetExtVMAInfo[] DataObject;

	public ODGDsetVMAInfo_OUT() {
	}

	protected void toObject() {
		DataObject = new ODGDsetExtVMAInfo[getINTtoInt()];
		for (int i = 0; i < DataObject.length; i++) {
			ODGDsetExtVMAInfo data = new ODGDsetExtVMAInfo();
			data.setCUIndex(getUCHARtoShort(), getUCHARtoShort());
			for (int j = 0; j < ODGDsetExtVMAInfo.LDEV_NUM; j++) {
				data.iError[j] = getINTtoInt();
			}
			DataObject[i] = data;
		}
	}

	public ODGDsetExtVMAInfo[] resultVMAInfo() {
		return DataObject;
	}
}
