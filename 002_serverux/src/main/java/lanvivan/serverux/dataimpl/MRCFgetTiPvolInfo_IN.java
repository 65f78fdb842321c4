package lanvivan.serverux.dataimpl;

/** Asks which of the given volumes are Thin Image primary volumes. */
public class MRCFgetTiPvolInfo_IN extends SanRmiInputInterface {

	public MRCFgetTiPvolParam objParam;

	public MRCFgetTiPvolInfo_IN(MRCFgetTiPvolParam objParam) {
		this.objParam = objParam;
	}

	/** Volume count, then LDKC, CU and LDEV of each. */
	protected void toByte() {
		setINT(objParam.ldevIndex.length);
		for (int i = 0; i < objParam.ldevIndex.length; i++) {
			setUSHORT(objParam.ldevIndex[i].getSLDKC());
			setUSHORT(objParam.ldevIndex[i].getSCU());
			setUSHORT(objParam.ldevIndex[i].getSLDEV());
		}
	}
}
