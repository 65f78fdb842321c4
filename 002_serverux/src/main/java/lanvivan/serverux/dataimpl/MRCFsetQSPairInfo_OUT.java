package lanvivan.serverux.dataimpl;

import lanvivan.serversx.data.RJiLDEVIndex;

/**
 * The result of snapshot pair orders: overall result and error part, order count, then per order
 * its command kind, both volumes, MU number, error code and error part.
 */
public class MRCFsetQSPairInfo_OUT extends SanRmiOutputInterface {

	public MRCFsetQSPairMain DataObject;

	protected void toObject() {
		DataObject = new MRCFsetQSPairMain();
		DataObject.iResult = getINTtoInt();
		DataObject.iErrorDetect = getINTtoInt();
		DataObject.iPairNum = getINTtoInt();
		DataObject.pairInf = new MRCFsetQSPairDetail[DataObject.iPairNum];
		for (int i = 0; i < DataObject.iPairNum; i++) {
			MRCFsetQSPairDetail detail = new MRCFsetQSPairDetail();
			detail.sCmdKind = (short) getUSHORTtoInt();
			detail.pVolIndex = getLDEV();
			detail.sVolIndex = getLDEV();
			detail.sMuNum = (short) getUSHORTtoInt();
			detail.iErrorCode = getINTtoInt();
			detail.iErrorDetect = getINTtoInt();
			DataObject.pairInf[i] = detail;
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

	public MRCFsetQSPairMain getResult() {
		return DataObject;
	}
}
