package lanvivan.serverux.dataimpl;

/**
 * Reply with remote-copy pairs: pairs in all, next LDEV position (INT each), used capacity (INT64),
 * then a count and the pairs. A pair is its kind, both volumes (port, host group, LUN as USHORT,
 * then LDKC, CU, LDEV as UCHAR), its numbers (INT each) and its texts (fixed widths).
 */
public class RJiHURgetPairsInfo_OUT extends SanRmiOutputInterface {

	public static final int SN_LEN = 12;
	public static final int TIME_LEN = 20;
	public static final int STATUS_LEN = 32;

	public RJiHURgetPairsInfo DataObject;

	public RJiHURgetPairsInfo_OUT() {
	}

	protected void toObject() {
		DataObject = new RJiHURgetPairsInfo();
		DataObject.iNumOfPairs = getINTtoInt();
		DataObject.iLdevIndex = getINTtoInt();
		DataObject.lUsedCapa = getINT64toLong();
		int iCount = getINTtoInt();
		for (int i = 0; i < iCount; i++) {
			RJiHURget1PairInfo pair = new RJiHURget1PairInfo();
			pair.pairKind = getINTtoInt();
			pair.pVolInfo = getLUPath();
			pair.sVolInfo = getLUPath();
			pair.pairStatus = getINTtoInt();
			pair.delta = getINTtoInt();
			pair.mjnlGrp = getINTtoInt();
			pair.rjnlGrp = getINTtoInt();
			pair.mirrorID = getINTtoInt();
			pair.modelID = getINTtoInt();
			pair.pairSN = getByteArraytoString(SN_LEN);
			pair.pathID = getINTtoInt();
			pair.ctGrp = getINTtoInt();
			pair.ctgEnable = getINTtoInt();
			pair.errLv = getINTtoInt();
			pair.progress = getINTtoInt();
			pair.agree = getINTtoInt();
			pair.intermix = getINTtoInt();
			pair.multiJNL = getINTtoInt();
			pair.external = getINTtoInt();
			pair.seqchk = getINTtoInt();
			pair.copyTime = getByteArraytoString(TIME_LEN);
			pair.copyQueue = getINTtoInt();
			pair.hostPairEnable = getINTtoInt();
			pair.hostPairStatus = getByteArraytoString(STATUS_LEN);
			DataObject.pairInfo.add(pair);
		}
	}

	private RJiLUPathIndex getLUPath() {
		RJiLUPathIndex path = new RJiLUPathIndex();
		path.sPort = (short) getUSHORTtoInt();
		path.sHostGroup = (short) getUSHORTtoInt();
		path.sLUN = (short) getUSHORTtoInt();
		path.setLDEVIndex(getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort());
		return path;
	}

	public RJiHURgetPairsInfo getDataObject() {
		return DataObject;
	}
}
