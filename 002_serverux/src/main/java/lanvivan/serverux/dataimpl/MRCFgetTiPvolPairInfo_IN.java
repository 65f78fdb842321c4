package lanvivan.serverux.dataimpl;

/** Asks for the Thin Image pairs of the given primary volumes. */
public class MRCFgetTiPvolPairInfo_IN extends SanRmiInputInterface {

	public MRCFgetTiPvolPairParam objParam;

	public void setTiPvolPairParam(MRCFgetTiPvolPairParam objParam) {
		this.objParam = objParam;
	}

	/** Volume count, then LDKC, CU and LDEV of each. */
	protected void toByte() {
		setINT(objParam.pvolNum);
		for (int i = 0; i < objParam.pvolNum; i++) {
			setUSHORT(objParam.pvolList[i].getSLDKC());
			setUSHORT(objParam.pvolList[i].getSCU());
			setUSHORT(objParam.pvolList[i].getSLDEV());
		}
	}
}
