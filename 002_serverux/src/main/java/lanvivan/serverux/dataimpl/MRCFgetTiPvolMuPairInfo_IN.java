package lanvivan.serverux.dataimpl;

/**
 * Asks for the Thin Image pairs of the given primary volumes and MU numbers; answered as
 * MRCFgetTiPvolPairInfo.
 */
public class MRCFgetTiPvolMuPairInfo_IN extends SanRmiInputInterface {

	public MRCFgetTiPvolMuParam objParam;

	public void setTiPvolMu(MRCFgetTiPvolMuParam objParam) {
		this.objParam = objParam;
	}

	/** Count, then LDKC, CU, LDEV and MU number of each. */
	protected void toByte() {
		MRCFgetTiPvolMu[] mu = objParam.tiPvolMu;
		setINT(mu.length);
		for (int i = 0; i < mu.length; i++) {
			setUSHORT(mu[i].pvol.getSLDKC());
			setUSHORT(mu[i].pvol.getSCU());
			setUSHORT(mu[i].pvol.getSLDEV());
			setUSHORT(mu[i].mu);
		}
	}
}
