package lanvivan.serverux.dataimpl;

/**
 * Reads the LDEV ID maps: a CU count, then per CU its LDKC and CU (one byte each), an LDEV count,
 * and per LDEV its ID and its emulation type group (one byte each).
 */
public class CVSgetLDEVIDInfo_OUT extends SanRmiOutputInterface {

	public CVSgetLDEVIDInfo[] DataObject;

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new CVSgetLDEVIDInfo[iCount];
		for (int i = 0; i < iCount; i++) {
			DataObject[i] = new CVSgetLDEVIDInfo();
			DataObject[i].setCUIndex(getUCHARtoShort(), getUCHARtoShort());
			int iLDEVCount = getINTtoInt();
			RJiLDEVIDInfo[] objLDEVID = new RJiLDEVIDInfo[iLDEVCount];
			for (int j = 0; j < iLDEVCount; j++) {
				objLDEVID[j] = new RJiLDEVIDInfo();
				objLDEVID[j].byLDEVID = getUCHARtoByte();
				objLDEVID[j].byEmulationTypeGroup = getUCHARtoByte();
			}
			DataObject[i].objLDEVID = objLDEVID;
		}
	}

	public CVSgetLDEVIDInfo[] getDataObject() {
		return DataObject;
	}
}
