package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiLDEVIndex;

/** Asks for the copy progress of the given pairs. */
public class MRCFgetPairRate_IN extends SanRmiInputInterface {

	public MRCFgetPairRate objParam;

	public MRCFgetPairRate_IN(MRCFgetPairRate objParam) {
		this.objParam = objParam;
	}

	/** Pair count, then per pair both volumes (LDKC, CU, LDEV), kind and MU number. */
	protected void toByte() {
		MRCFgetPairRateDetail[] detail = objParam.getDetailInfo();
		int iCount = (detail == null) ? 0 : detail.length;
		setINT(iCount);
		for (int i = 0; i < iCount; i++) {
			setLDEV(detail[i].getPVolIndex());
			setLDEV(detail[i].getSVolIndex());
			setUSHORT(detail[i].pairKind);
			setUSHORT(detail[i].getMuNum());
		}
	}

	private void setLDEV(RJiLDEVIndex ldev) {
		setUSHORT(ldev.getSLDKC());
		setUSHORT(ldev.getSCU());
		setUSHORT(ldev.getSLDEV());
	}
}
