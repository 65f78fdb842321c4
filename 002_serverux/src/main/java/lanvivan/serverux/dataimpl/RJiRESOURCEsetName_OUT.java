package lanvivan.serverux.dataimpl;

/**
 * Reply to naming resources: a count, then the error part and code of each name, in request order.
 */
public class RJiRESOURCEsetName_OUT extends SanRmiOutputInterface {

	public RJiSetResourceNameResult[] DataObject;

	public RJiRESOURCEsetName_OUT() {
	}

	protected void toObject() {
		int iCount = getINTtoInt();
		DataObject = new RJiSetResourceNameResult[iCount];
		for (int i = 0; i < iCount; i++) {
			DataObject[i] = new RJiSetResourceNameResult();
			DataObject[i].iError = new int[] {getINTtoInt(), getINTtoInt()};
		}
	}

	public RJiSetResourceNameResult[] getResult() {
		return DataObject;
	}
}
