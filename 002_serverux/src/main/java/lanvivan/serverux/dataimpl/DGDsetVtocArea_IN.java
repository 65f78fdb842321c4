package lanvivan.serverux.dataimpl;

/** Sets VTOC ends in one LDKC: the count, the LDKC, then per LDEV its packed CU-LDEV and end. */
public class DGDsetVtocArea_IN extends SanRmiInputInterface {

	public int iCount;
	public byte byLDKC;
	public DGDsetVtocArea[] objVtocArea;

	public DGDsetVtocArea_IN() {
	}

	public void setParameter(int iCount, byte byLDKC, DGDsetVtocArea[] objVtocArea) {
		this.iCount = iCount;
		this.byLDKC = byLDKC;
		this.objVtocArea = objVtocArea;
	}

	protected void toByte() {
		setINT(iCount);
		setUCHAR(byLDKC);
		for (int i = 0; i < iCount; i++) {
			setINT(objVtocArea[i].iCu_Ldev);
			setINT(objVtocArea[i].iEnd);
		}
	}
}
