package lanvivan.serverux.dataimpl;

/** The status of LDEVs: count, then LDKC, CU, LDEV and status of each. */
public class LUNMgetLDEVStatus_OUT extends SanRmiOutputInterface {

	public LUNMgetLDEVStatus[] DataObject;

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new LUNMgetLDEVStatus[iCount];
		for (int i = 0; i < iCount; i++) {
			DataObject[i] = new LUNMgetLDEVStatus();
			short sLDKC = getUCHARtoShort();
			short sCU = getUCHARtoShort();
			short sLDEV = getUCHARtoShort();
			DataObject[i].setLDEVIndex(sLDKC, sCU, sLDEV);
			DataObject[i].byLDEVStatus = getUCHARtoByte();
		}
	}

	public LUNMgetLDEVStatus[] getDataObject() {
		return DataObject;
	}
}
