package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiLDEVIndex;

/** Carries out snapshot pair orders. */
public class MRCFsetQSPairInfo_IN extends SanRmiInputInterface {

	public MRCFsetQSPairMain objMain;

	public MRCFsetQSPairInfo_IN(MRCFsetQSPairMain objMain) {
		this.objMain = objMain;
	}

	/**
	 * Order count, then per order its command kind, snapshot kind, command option, pair kind,
	 * both volumes (0xFFFF when not given), MU number and pool.
	 */
	protected void toByte() {
		MRCFsetQSPairDetail[] detail = objMain.getPairInf();
		int iCount = (detail == null) ? 0 : detail.length;
		setINT(iCount);
		for (int i = 0; i < iCount; i++) {
			setUSHORT(detail[i].sCmdKind);
			setUSHORT(detail[i].sSnapshotKind);
			setUSHORT(detail[i].sCmdOpt);
			setUSHORT(detail[i].sPairKind);
			setLDEV(detail[i].pVolIndex);
			setLDEV(detail[i].sVolIndex);
			setUSHORT(detail[i].sMuNum);
			setUSHORT(detail[i].sPoolId);
			setByteArray(detail[i].strSnapshotSetName == null ? "" : detail[i].strSnapshotSetName, 32);
		}
	}

	private void setLDEV(RJiLDEVIndex ldev) {
		if (ldev == null) {
			setUSHORT(-1);
			setUSHORT(-1);
			setUSHORT(-1);
		} else {
			setUSHORT(ldev.getSLDKC());
			setUSHORT(ldev.getSCU());
			setUSHORT(ldev.getSLDEV());
		}
	}
}
