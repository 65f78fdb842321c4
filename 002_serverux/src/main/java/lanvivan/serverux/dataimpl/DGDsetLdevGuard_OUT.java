package lanvivan.serverux.dataimpl;

/** Reads a CU count, then per CU its LDKC and CU (one byte each) and one error code per LDEV. */
public class DGDsetLdevGuard_OUT extends SanRmiOutputInterface {

	public DGDsetLdevGuard[] DataObject;

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new DGDsetLdevGuard[iCount];
		for (int i = 0; i < iCount; i++) {
			DataObject[i] = new DGDsetLdevGuard();
			DataObject[i].byLDKC = getUCHARtoByte();
			DataObject[i].byCU = getUCHARtoByte();
			for (int j = 0; j < DGD_ODGDgetLdevGuard.MAX_LDEV; j++) {
				DataObject[i].iError[j] = getINTtoInt();
			}
		}
	}

	public DGDsetLdevGuard[] resultLdevGuard() {
		return DataObject;
	}
}
