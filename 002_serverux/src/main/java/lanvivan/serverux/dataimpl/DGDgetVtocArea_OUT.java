package lanvivan.serverux.dataimpl;

/** Reads a CU count, then per CU its LDKC and CU (one byte each) and the VTOC end of each LDEV. */
public class DGDgetVtocArea_OUT extends SanRmiOutputInterface {

	public DGDgetVtocArea[] DataObject;

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new DGDgetVtocArea[iCount];
		for (int i = 0; i < iCount; i++) {
			DataObject[i] = new DGDgetVtocArea();
			DataObject[i].byLDKC = getUCHARtoByte();
			DataObject[i].byCU = getUCHARtoByte();
			DataObject[i].iEnd = new int[DGD_ODGDgetLdevGuard.MAX_LDEV];
			for (int j = 0; j < DGD_ODGDgetLdevGuard.MAX_LDEV; j++) {
				DataObject[i].iEnd[j] = getINTtoInt();
			}
		}
	}

	public DGDgetVtocArea[] getVtocArea() {
		return DataObject;
	}
}
