package lanvivan.serverux.dataimpl;

/** Reads an LDEV count, then per LDEV its packed CU-LDEV, VTOC end and error code. */
public class DGDsetVtocArea_OUT extends SanRmiOutputInterface {

	public DGDsetVtocArea[] DataObject;

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new DGDsetVtocArea[iCount];
		for (int i = 0; i < iCount; i++) {
			DataObject[i] = new DGDsetVtocArea();
			DataObject[i].iCu_Ldev = getINTtoInt();
			DataObject[i].iEnd = getINTtoInt();
			DataObject[i].iError = getINTtoInt();
		}
	}

	public DGDsetVtocArea[] resultVtocArea() {
		return DataObject;
	}
}
