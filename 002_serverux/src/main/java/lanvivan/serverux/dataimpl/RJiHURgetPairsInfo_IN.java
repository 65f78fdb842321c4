package lanvivan.serverux.dataimpl;

/**
 * Request for remote-copy pairs: PP and the filters (USHORT each, in the order of
 * RJiInputHurPairParam), then a count and the LDEVs as LDKC, CU and LDEV (one UCHAR each).
 */
public class RJiHURgetPairsInfo_IN extends SanRmiInputInterface {

	public RJiInputHurPairParam objParam;

	public RJiHURgetPairsInfo_IN(RJiInputHurPairParam objParam) {
		this.objParam = objParam;
	}

	protected void toByte() {
		setUSHORT(objParam.sPP);
		setUSHORT(objParam.sFilterHostGrp);
		setUSHORT(objParam.sFilterJNLGrp);
		setUSHORT(objParam.sFilterMirror);
		setUSHORT(objParam.sFilterVolType);
		setUSHORT(objParam.sFilterCLPR);
		setUSHORT(objParam.sFilterExternal);
		setUSHORT(objParam.sFilterStatus);
		setUSHORT(objParam.sFilterSubStat);
		setUSHORT(objParam.sFilterSEQCHK);
		setINT(objParam.objLDEVs.length);
		for (int i = 0; i < objParam.objLDEVs.length; i++) {
			setUCHAR(objParam.objLDEVs[i].getSLDKC());
			setUCHAR(objParam.objLDEVs[i].getSCU());
			setUCHAR(objParam.objLDEVs[i].getSLDEV());
		}
	}
}
