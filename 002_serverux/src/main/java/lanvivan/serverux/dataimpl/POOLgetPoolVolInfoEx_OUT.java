package lanvivan.serverux.dataimpl;

/**
 * Reply with the pool volumes of pools, in request order: a count, then for each pool its ID
 * (USHORT), a volume count and for each volume its LDKC, CU, LDEV (UCHAR each) and status (INT64).
 */
public class POOLgetPoolVolInfoEx_OUT extends SanRmiOutputInterface {

	public POOLgetPoolVolInfo[] DataObject;

	public POOLgetPoolVolInfoEx_OUT() {
	}

	protected void toObject() {
		DataObject = new POOLgetPoolVolInfo[getINTtoInt()];
		for (int i = 0; i < DataObject.length; i++) {
			POOLgetPoolVolInfo pool = new POOLgetPoolVolInfo();
			pool.sPoolId = (short) getUSHORTtoInt();
			pool.objPoolVolLDEV = new POOLVolLDEV[getINTtoInt()];
			for (int j = 0; j < pool.objPoolVolLDEV.length; j++) {
				POOLVolLDEV ldev = new POOLVolLDEV();
				ldev.setLDEVIndex(getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort());
				ldev.lLDEVStatus = getINT64toLong();
				pool.objPoolVolLDEV[j] = ldev;
			}
			DataObject[i] = pool;
		}
	}

	public POOLgetPoolVolInfo[] getDataObject() {
		return DataObject;
	}
}
