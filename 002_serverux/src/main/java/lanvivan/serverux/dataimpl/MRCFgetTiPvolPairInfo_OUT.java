package lanvivan.serverux.dataimpl;

import java.util.Date;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * Thin Image pairs: count, then per pair its status, volume flags, both volumes, MU number,
 * consistency group, write history and snapshot date (milliseconds, 0 when none).
 */
public class MRCFgetTiPvolPairInfo_OUT extends SanRmiOutputInterface {

	public MRCFgetTiPairList DataObject;

	protected void toObject() {
		DataObject = new MRCFgetTiPairList();
		int iCount = getINTtoInt();
		DataObject.tiPairInfo = new MRCFgetTiPairInfo[iCount];
		for (int i = 0; i < iCount; i++) {
			MRCFgetTiPairInfo info = new MRCFgetTiPairInfo();
			info.sts = getINTtoInt();
			info.volflg = getINT64toLong();
			info.pvol = getLDEV();
			info.svol = getLDEV();
			info.mu = (short) getUSHORTtoInt();
			info.ctgid = (short) getUSHORTtoInt();
			info.writeHist = (short) getUSHORTtoInt();
			long lDate = getINT64toLong();
			info.snapshotDate = (lDate == 0) ? null : new Date(lDate);
			DataObject.tiPairInfo[i] = info;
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

	public MRCFgetTiPairList getDataInf() {
		return DataObject;
	}
}
