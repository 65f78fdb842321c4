package lanvivan.serverux.dataimpl;

import lanvivan.common.Robj_interface_ODGDsetGuardRetention;

/**
 * Request to change guard attributes and retention terms: a count, then for each CU its LDKC and CU
 * (UCHAR each), the 256 attributes before and the 256 after (UCHAR each), the 256 terms before and
 * the 256 after (INT each).
 */
public class ODGDsetGuardRetention_IN extends SanRmiInputInterface {

	public int iCount;
	public Robj_interface_ODGDsetGuardRetention[] objData = new Robj_interface_ODGDsetGuardRetention[0];

	public ODGDsetGuardRetention_IN() {
	}

	public void setParameter(int iCount, Robj_interface_ODGDsetGuardRetention[] objData) {
		this.iCount = iCount;
		this.objData = objData;
	}

	protected void toByte() {
		setINT(iCount);
		for (int i = 0; i < iCount; i++) {
			ODGDsetGuardRetention data = (ODGDsetGuardRetention) objData[i];
			setUCHAR(data.sLDKC);
			setUCHAR(data.sCU);
			for (int j = 0; j < ODGDsetGuardRetention.LDEV_NUM; j++) {
				setUCHAR(data.byBeforeGuard[j]);
			}
			for (int j = 0; j < ODGDsetGuardRetention.LDEV_NUM; j++) {
				setUCHAR(data.byAfterGuard[j]);
			}
			for (int j = 0; j < ODGDsetGuardRetention.LDEV_NUM; j++) {
				setINT(data.iBeforeRetention[j]);
			}
			for (int j = 0; j < ODGDsetGuardRetention.LDEV_NUM; j++) {
				setINT(data.iAfterRetention[j]);
			}
		}
	}
}
