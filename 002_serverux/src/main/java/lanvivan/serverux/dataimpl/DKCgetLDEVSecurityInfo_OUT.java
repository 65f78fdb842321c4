package lanvivan.serverux.dataimpl;

/** Reads an LDEV count, then per LDEV its LDKC, CU and LDEV and its security flag (one byte each). */
public class DKCgetLDEVSecurityInfo_OUT extends SanRmiOutputInterface {

	public DKCgetLDEVSecurityInfo[] DataObject;

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new DKCgetLDEVSecurityInfo[iCount];
		for (int i = 0; i < iCount; i++) {
			DataObject[i] = new DKCgetLDEVSecurityInfo();
			DataObject[i].setLDEVIndex(getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort());
			DataObject[i].byLDEVSecurity = getUCHARtoByte();
		}
	}

	public DKCgetLDEVSecurityInfo[] getDataObject() {
		return DataObject;
	}
}
