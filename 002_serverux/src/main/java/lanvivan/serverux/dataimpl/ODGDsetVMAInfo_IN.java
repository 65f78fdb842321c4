package lanvivan.serverux.dataimpl;

/**
 * Request to set VMA: a count, then for each CU its LDKC, CU and operation (UCHAR each) and the 8
 * words of its LDEV bitmap (INT each).
 */
public class ODGDsetVMAInfo_IN extends SanRmiInputInterface {

	public ODGDsetExtVMAInfo[] objData = new ODGDsetExtVMAInfo[0];

	public ODGDsetVMAInfo_IN() {
	}

	public void setParameter(ODGDsetExtVMAInfo[] objData) {
		this.objData = objData;
	}

	protected void toByte() {
		setINT(objData.length);
		for (int i = 0; i < objData.length; i++) {
			setUCHAR(objData[i].sLDKC);
			setUCHAR(objData[i].sCU);
			setUCHAR(objData[i].operation);
			for (int j = 0; j < objData[i].iBitmap.length; j++) {
				setINT(objData[i].iBitmap[j]);
			}
		}
	}
}
