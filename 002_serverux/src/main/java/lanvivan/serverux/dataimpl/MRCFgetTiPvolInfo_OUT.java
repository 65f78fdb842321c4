package lanvivan.serverux.dataimpl;

/** The Thin Image primary volumes: count, then LDKC, CU and LDEV of each. */
public class MRCFgetTiPvolInfo_OUT extends SanRmiOutputInterface {

	public MRCFgetTiPvolStatus DataObject;

	protected void toObject() {
		int iCount = getINTtoInt();
		MRCFgetTiPvolInfo[] info = new MRCFgetTiPvolInfo[iCount];
		for (int i = 0; i < iCount; i++) {
			info[i] = new MRCFgetTiPvolInfo();
			short sLDKC = (short) getUSHORTtoInt();
			short sCU = (short) getUSHORTtoInt();
			short sLDEV = (short) getUSHORTtoInt();
			info[i].setLDEVIndex(sLDKC, sCU, sLDEV);
		}
		DataObject = new MRCFgetTiPvolStatus(info);
	}

	public MRCFgetTiPvolStatus getDataInf() {
		return DataObject;
	}
}
