package lanvivan.serverux.dataimpl;

/**
 * Reply to changing guard attributes and retention terms: a count, then for each CU its LDKC and CU
 * (UCHAR each) and the 256 errors (INT each).
 */
public class ODGDsetGuardRetention_OUT extends SanRmiOutputInterface {

	public ODGDsetGuardRetention[] DataObject;

	public ODGDsetGuardRetention_OUT() {
	}

	protected void toObject() {
		DataObject = new ODGDsetGuardRetention[getINTtoInt()];
		for (int i = 0; i < DataObject.length; i++) {
			ODGDsetGuardRetention data = new ODGDsetGuardRetention();
			data.setCUIndex(getUCHARtoShort(), getUCHARtoShort());
			for (int j = 0; j < ODGDsetGuardRetention.LDEV_NUM; j++) {
				data.iError[j] = getINTtoInt();
			}
			DataObject[i] = data;
		}
	}

	public ODGDsetGuardRetention[] resultGuardRetention() {
		return DataObject;
	}
}
