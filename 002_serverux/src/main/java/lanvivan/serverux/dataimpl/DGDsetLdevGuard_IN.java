package lanvivan.serverux.dataimpl;

/** Sets guard attributes: a CU count, then per CU its LDKC and CU and one guard byte per LDEV. */
public class DGDsetLdevGuard_IN extends SanRmiInputInterface {

	public int iCount;
	public DGDsetLdevGuard[] objLdevGuard;

	public DGDsetLdevGuard_IN() {
	}

	public void setParameter(int iCount, DGDsetLdevGuard[] objLdevGuard) {
		this.iCount = iCount;
		this.objLdevGuard = objLdevGuard;
	}

	protected void toByte() {
		setINT(iCount);
		for (int i = 0; i < iCount; i++) {
			setUCHAR(objLdevGuard[i].byLDKC);
			setUCHAR(objLdevGuard[i].byCU);
			for (int j = 0; j < DGD_ODGDgetLdevGuard.MAX_LDEV; j++) {
				setUCHAR(objLdevGuard[i].byGuard[j]);
			}
		}
	}
}
