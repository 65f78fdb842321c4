/*
 * Decodes the copy progress reply into an MRCFgetPairRate, which getDataInf returns; DataObject
 * stays null until toObject runs. Each value is read in the order the reply lays it out, so one
 * skipped read shifts every later field.
 */
package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * The copy progress of pairs: count, then per pair both volumes (LDKC, CU, LDEV), kind, MU
 * number, rate, status and copy pace.
 */
public class MRCFgetPairRate_OUT extends SanRmiOutputInterface {

	public MRCFgetPairRate DataObject;

	protected void toObject() {
		DataObject = new MRCFgetPairRate();
		DataObject.pairNum = getINTtoInt();
		DataObject.detailInfo = new MRCFgetPairRateDetail[DataObject.pairNum];
		for (int i = 0; i < DataObject.pairNum; i++) {
			MRCFgetPairRateDetail detail = new MRCFgetPairRateDetail();
			detail.pVolIndex = getLDEV();
			detail.sVolIndex = getLDEV();
			detail.pairKind = (short) getUSHORTtoInt();
			detail.muNum = (short) getUSHORTtoInt();
			// Each 16-bit read is cast to short, which keeps the low 16 bits: a read of 65535
			// becomes -1, the unknown mark for rate and status.
			detail.pairRate = (short) getUSHORTtoInt();
			detail.pairStatus = (short) getUSHORTtoInt();
			detail.copyPace = (short) getUSHORTtoInt();
			DataObject.detailInfo[i] = detail;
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

	public MRCFgetPairRate getDataInf() {
		return DataObject;
	}
}
