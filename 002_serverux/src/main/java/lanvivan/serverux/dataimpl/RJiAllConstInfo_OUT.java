package lanvivan.serverux.dataimpl;

import java.util.HashMap;

/**
 * The storage system's constants by name: a count, then each name and its value (INT, held as Long).
 */
public class RJiAllConstInfo_OUT extends SanRmiOutputInterface {

	public static final int NAME_LEN = 64;

	public HashMap DataObject = new HashMap();

	public RJiAllConstInfo_OUT() {
	}

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new HashMap();
		for (int i = 0; i < iCount; i++) {
			String strName = getByteArraytoString(NAME_LEN);
			DataObject.put(strName, Long.valueOf(getINTtoInt()));
		}
	}

	public HashMap getAllConst() {
		return DataObject;
	}
}
