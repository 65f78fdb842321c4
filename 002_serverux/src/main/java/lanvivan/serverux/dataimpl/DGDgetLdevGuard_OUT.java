package lanvivan.serverux.dataimpl;

/** Reads a CU count, then per CU its LDKC and CU (one byte each) and one guard byte per LDEV. */
public class DGDgetLdevGuard_OUT extends SanRmiOutputInterface {

	public DGD_ODGDgetLdevGuard[] DataObject;

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new DGD_ODGDgetLdevGuard[iCount];
		for (int i = 0; i < iCount; i++) {
			DataObject[i] = new DGD_ODGDgetLdevGuard();
			DataObject[i].byLDKC = getUCHARtoByte();
			DataObject[i].byCU = getUCHARtoByte();
			for (int j = 0; j < DGD_ODGDgetLdevGuard.MAX_LDEV; j++) {
				DataObject[i].byGuard[j] = getUCHARtoByte();
			}
		}
	}

	public DGD_ODGDgetLdevGuard[] getLdevGuard() {
		return DataObject;
	}
}
