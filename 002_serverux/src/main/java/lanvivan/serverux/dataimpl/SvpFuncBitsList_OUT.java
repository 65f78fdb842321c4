package lanvivan.serverux.dataimpl;

/**
 * Reads the function bits: the count, then per bit its ID and value.
 */
public class SvpFuncBitsList_OUT extends SanRmiOutputInterface {

	public SvpFuncBitsList DataObject;

	protected void toObject() {
		DataObject = new SvpFuncBitsList();
		int iCount = getINTtoInt();
		for (int i = 0; i < iCount; i++) {
			SvpFuncBitsList.SvpFuncBit objBit = new SvpFuncBitsList.SvpFuncBit();
			objBit.iBitId = getINTtoInt();
			objBit.nValue = getINTtoInt();
			DataObject.add(objBit);
		}
	}

	public SvpFuncBitsList getDataObject() {
		return DataObject;
	}
}
