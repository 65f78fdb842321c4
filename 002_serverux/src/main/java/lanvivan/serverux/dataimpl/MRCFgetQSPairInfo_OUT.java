package lanvivan.serverux.dataimpl;

import java.util.Date;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * The snapshot pairs: count, then per volume its index, its partner's index (LDKC 0xFFFF when it
 * has none), pool usages, snapshot information, MU number, pair status, write history, hide mode,
 * consistency group, pool, snapshot date (milliseconds, 0 when none), pool status, rate and
 * snapshot group.
 */
public class MRCFgetQSPairInfo_OUT extends SanRmiOutputInterface {

	public MRCFgetQSPairStatus DataObject;

	protected void toObject() {
		DataObject = new MRCFgetQSPairStatus();
		int iCount = getINTtoInt();
		DataObject.pairInf = new MRCFgetQSPairLdev[iCount];
		for (int i = 0; i < iCount; i++) {
			MRCFgetQSPairLdev ldev = new MRCFgetQSPairLdev();
			ldev.ldevIndex = getLDEV();
			ldev.pairLdevIndex = getLDEV();
			if (ldev.pairLdevIndex.getSLDKC() == -1) {
				ldev.pairLdevIndex = null;
			}
			ldev.lPVolUsedPool = getINT64toLong();
			ldev.lSVolUsedPool = getINT64toLong();
			ldev.iExSnapshotInfo = getINTtoInt();
			ldev.sMuNum = (short) getUSHORTtoInt();
			ldev.iPairStatus = getINTtoInt();
			ldev.sWriteHist = (short) getUSHORTtoInt();
			ldev.sSvolHide = (short) getUSHORTtoInt();
			ldev.sCtgId = (short) getUSHORTtoInt();
			ldev.sPoolId = (short) getUSHORTtoInt();
			long lDate = getINT64toLong();
			ldev.snapshotDate = (lDate == 0) ? null : new Date(lDate);
			ldev.sPoolStatus = (short) getUSHORTtoInt();
			ldev.sPairRate = (short) getUSHORTtoInt();
			ldev.sSnapshotSetID = (short) getUSHORTtoInt();
			DataObject.pairInf[i] = ldev;
		}
	}

	private RJiLDEVIndex getLDEV() {
		RJiLDEVIndex ldev = new RJiLDEVIndex();
		short sLDKC = (short) getUSHORTtoInt();
		short sCU = (short) getUSHORTtoInt();
		short sLDEV = (short) getUSHORTtoInt();
		ldev.setLDEVIndex(sLDKC, sCU, sLDEV);
		return ldev;
	}

	public MRCFgetQSPairStatus getDataInf() {
		return DataObject;
	}
}
