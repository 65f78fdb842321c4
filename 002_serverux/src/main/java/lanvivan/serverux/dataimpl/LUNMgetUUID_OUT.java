package lanvivan.serverux.dataimpl;

/** The UUIDs of LDEVs: count, then LDKC, CU, LDEV and UUID of each. */
public class LUNMgetUUID_OUT extends SanRmiOutputInterface {

	public static final int MAX_UUID = 65;

	public LUNMgetUUID[] DataObject;

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new LUNMgetUUID[iCount];
		for (int i = 0; i < iCount; i++) {
			DataObject[i] = new LUNMgetUUID();
			short sLDKC = getUCHARtoShort();
			short sCU = getUCHARtoShort();
			short sLDEV = getUCHARtoShort();
			DataObject[i].setLDEVIndex(sLDKC, sCU, sLDEV);
			DataObject[i].strUUID = getByteArraytoString(MAX_UUID);
		}
	}

	public LUNMgetUUID[] getDataObject() {
		return DataObject;
	}
}
