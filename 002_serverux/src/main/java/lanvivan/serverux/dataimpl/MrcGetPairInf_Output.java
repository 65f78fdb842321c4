package lanvivan.serverux.dataimpl;

import java.util.ArrayList;

/**
 * The local replication pairs: continuation flag and sequence number, the primary volume count,
 * then per volume its index, attribute, position, FC relation, pool and pool usage, and its pairs
 * (count, then per pair the secondary volume, state, snapshot time, pool usage, status option,
 * consistency group and kind).
 */
public class MrcGetPairInf_Output extends SanRmiOutputInterface {

	public static final int MAX_TIME = 20;

	public MRCFgetPairStatusEx DataObject;

	protected void toObject() {
		DataObject = new MRCFgetPairStatusEx();
		DataObject.sContinue = (short) getUSHORTtoInt();
		DataObject.iSeqNum = getINTtoInt();
		int iLdevCount = getINTtoInt();
		DataObject.pairLdev = new MRCFgetPairLdev[iLdevCount];
		for (int i = 0; i < iLdevCount; i++) {
			MRCFgetPairLdev ldev = new MRCFgetPairLdev();
			short sLDKC = (short) getUSHORTtoInt();
			short sCU = (short) getUSHORTtoInt();
			short sLDEV = (short) getUSHORTtoInt();
			ldev.setLDEVIndex(sLDKC, sCU, sLDEV);
			ldev.sVolAtrb = (short) getUSHORTtoInt();
			ldev.sVolPos = (short) getUSHORTtoInt();
			ldev.iFcRelation = getINTtoInt();
			ldev.iPoolId = getINTtoInt();
			ldev.lUsedPool = getINT64toLong();
			int iPairCount = getINTtoInt();
			ldev.alPairInf = new ArrayList();
			for (int j = 0; j < iPairCount; j++) {
				MRCFgetPairInfEx pair = new MRCFgetPairInfEx();
				pair.sVolLdkc = (short) getUSHORTtoInt();
				pair.sVolCu = (short) getUSHORTtoInt();
				pair.sVolLdev = (short) getUSHORTtoInt();
				pair.PairStatus = (short) getUSHORTtoInt();
				pair.CopyProg = (short) getUSHORTtoInt();
				pair.CopyPace = (short) getUSHORTtoInt();
				pair.muNum = (short) getUSHORTtoInt();
				pair.splitGrp = (short) getUSHORTtoInt();
				pair.hideMode = (short) getUSHORTtoInt();
				pair.writeHist = (short) getUSHORTtoInt();
				pair.szSnapshotTime = getByteArraytoString(MAX_TIME);
				pair.lSvolPoolUsed = getINT64toLong();
				pair.sStatOpt = (short) getUSHORTtoInt();
				pair.iCtg = getINTtoInt();
				pair.kind = (short) getUSHORTtoInt();
				ldev.alPairInf.add(pair);
			}
			DataObject.pairLdev[i] = ldev;
		}
	}

	public MRCFgetPairStatusEx getInf() {
		return DataObject;
	}
}
