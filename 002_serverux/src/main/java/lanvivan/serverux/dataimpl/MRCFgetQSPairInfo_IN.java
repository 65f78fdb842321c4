package lanvivan.serverux.dataimpl;

/** Asks for the snapshot pairs of the given volumes. */
public class MRCFgetQSPairInfo_IN extends SanRmiInputInterface {

	public MRCFgetQSPairParam objParam;

	public MRCFgetQSPairInfo_IN(MRCFgetQSPairParam objParam) {
		this.objParam = objParam;
	}

	/** Secondary-volume flag (1 or 0), volume count, then LDKC, CU and LDEV of each volume. */
	protected void toByte() {
		setUCHAR(objParam.bSVolEnable ? 1 : 0);
		int iCount = (objParam.ldevIndex == null) ? 0 : objParam.ldevIndex.length;
		setINT(iCount);
		for (int i = 0; i < iCount; i++) {
			setUSHORT(objParam.ldevIndex[i].getSLDKC());
			setUSHORT(objParam.ldevIndex[i].getSCU());
			setUSHORT(objParam.ldevIndex[i].getSLDEV());
		}
	}
}
