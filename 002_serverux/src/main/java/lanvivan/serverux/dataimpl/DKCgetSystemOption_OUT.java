package lanvivan.serverux.dataimpl;

/** Reads an entry count, then per entry its CLPR, a word count and the option bitmap words. */
public class DKCgetSystemOption_OUT extends SanRmiOutputInterface {

	public DKCgetSystemOption[] DataObject;

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new DKCgetSystemOption[iCount];
		for (int i = 0; i < iCount; i++) {
			DataObject[i] = new DKCgetSystemOption();
			DataObject[i].nCLPR = getINTtoInt();
			int iWords = getINTtoInt();
			DataObject[i].iOptionBit = new int[iWords];
			for (int j = 0; j < iWords; j++) {
				DataObject[i].iOptionBit[j] = getINTtoInt();
			}
		}
	}

	public DKCgetSystemOption[] getDataObject() {
		return DataObject;
	}
}
