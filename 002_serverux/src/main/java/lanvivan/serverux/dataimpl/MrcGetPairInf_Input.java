package lanvivan.serverux.dataimpl;

/** Asks for the local replication pairs that the parameter selects. */
public class MrcGetPairInf_Input extends SanRmiInputInterface {

	public SIgetPairParam objParam;

	public MrcGetPairInf_Input(SIgetPairParam objParam) {
		this.objParam = objParam;
	}

	/**
	 * Target, then the filter: LDEV count and packed LDEV IDs, pair status, attribute, cascade,
	 * consistency group, pool and sequence number (a request without filter sends an empty one).
	 */
	protected void toByte() {
		SIgetPairFilter flt = objParam.getSiFlt();
		if (flt == null) {
			flt = new SIgetPairFilter();
		}
		setUSHORT(objParam.sTgtPp);
		int iCount = (flt.LDEVIndex == null) ? 0 : flt.LDEVIndex.length;
		setINT(iCount);
		for (int i = 0; i < iCount; i++) {
			setINT(flt.LDEVIndex[i]);
		}
		setINT(flt.iPairstat);
		setUSHORT(flt.sAtrb);
		setUSHORT(flt.sCscd);
		setUSHORT(flt.sCtg);
		setINT(flt.iPoolId);
		setINT(flt.iSeqNum);
	}
}
