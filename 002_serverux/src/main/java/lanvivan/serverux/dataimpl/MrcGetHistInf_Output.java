/*
 * Decodes the history reply in a fixed order: four 20-byte times, four INT totals, then four
 * lists, each read by getHist. The reads must follow the order the server writes, because a swap
 * would shift every later field. MrcGetHistInf_Input also uses MAX_TIME to send its times at the
 * same width.
 */
package lanvivan.serverux.dataimpl;

/**
 * The local replication history: the four history times and total counts, then the SI, FC, QS
 * and TI lines, each a count followed by the lines.
 */
public class MrcGetHistInf_Output extends SanRmiOutputInterface {

	public static final int MAX_TIME = 20;

	public MRCFgetHistInf DataObject;

	protected void toObject() {
		DataObject = new MRCFgetHistInf();
		DataObject.szHistTime = getByteArraytoString(MAX_TIME);
		DataObject.szFcHistTime = getByteArraytoString(MAX_TIME);
		DataObject.szQsHistTime = getByteArraytoString(MAX_TIME);
		DataObject.szTiHistTime = getByteArraytoString(MAX_TIME);
		// These totals are read separately from the count that getHist reads at the head of each
		// list.
		DataObject.iSiHistNum = getINTtoInt();
		DataObject.iFcHistNum = getINTtoInt();
		DataObject.iQsHistNum = getINTtoInt();
		DataObject.iTiHistNum = getINTtoInt();
		DataObject.siHist = getHist();
		DataObject.fcHist = getHist();
		DataObject.qsHist = getHist();
		DataObject.tiHist = getHist();
	}

	/**
	 * Reads one list: an INT count, then for each line a 20-byte time, the task code and message
	 * as INT, and seven USHORT volume fields cast to short, so values above 32767 appear negative.
	 */
	private MRCFgetHistStatus[] getHist() {
		int iCount = getINTtoInt();
		MRCFgetHistStatus[] hist = new MRCFgetHistStatus[iCount];
		for (int i = 0; i < iCount; i++) {
			hist[i] = new MRCFgetHistStatus();
			hist[i].szTime = getByteArraytoString(MAX_TIME);
			hist[i].taskCode = getINTtoInt();
			hist[i].message = getINTtoInt();
			hist[i].pVolLdkc = (short) getUSHORTtoInt();
			hist[i].pVolCu = (short) getUSHORTtoInt();
			hist[i].pVolLdev = (short) getUSHORTtoInt();
			hist[i].sVolKind = (short) getUSHORTtoInt();
			hist[i].sVolLdkc = (short) getUSHORTtoInt();
			hist[i].sVolCu = (short) getUSHORTtoInt();
			hist[i].sVolLdev = (short) getUSHORTtoInt();
		}
		return hist;
	}

	public MRCFgetHistInf getInf() {
		return DataObject;
	}
}
