package lanvivan.serverux.dataimpl;

/**
 * Reply with guard attributes and retention terms: a count, then for each CU its LDKC and CU
 * (UCHAR each), 256 guard attributes (UCHAR each) and 256 terms (INT each).
 */
public class ODGDgetGuardRetention_OUT extends SanRmiOutputInterface {

	public ODGDgetGuardRetention[] DataObject;

	public ODGDgetGuardRetention_OUT() {
	}

	protected void toObject() {
		DataObject = new ODGDgetGuardRetention[getINTtoInt()];
		for (int i = 0; i < DataObject.length; i++) {
			ODGDgetGuardRetention cu = new ODGDgetGuardRetention();
			cu.byLDKC = getUCHARtoByte();
			cu.byCU = getUCHARtoByte();
			for (int j = 0; j < ODGDgetGuardRetention.LDEV_NUM; j++) {
				cu.byGuard[j] = getUCHARtoByte();
			}
			for (int j = 0; j < ODGDgetGuardRetention.LDEV_NUM; j++) {
				cu.term[j] = getINTtoInt();
			}
			DataObject[i] = cu;
		}
	}

	public ODGDgetGuardRetention[] getGuardRetention() {
		return DataObject;
	}
}
