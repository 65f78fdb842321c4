package lanvivan.serverux.dataimpl;

/**
 * Reply with the CLPR of every pool: a count, then for each pool its ID (USHORT), a count of pool
 * volumes and for each volume its LDKC, CU, LDEV (UCHAR each) and CLPR (USHORT).
 */
public class POOLgetPoolCLPRInfo_OUT extends SanRmiOutputInterface {

	public POOLgetPoolCLPRInfo[] DataObject;

	public POOLgetPoolCLPRInfo_OUT() {
	}

	protected void toObject() {
		DataObject = new POOLgetPoolCLPRInfo[getINTtoInt()];
		for (int i = 0; i < DataObject.length; i++) {
			POOLgetPoolCLPRInfo pool = new POOLgetPoolCLPRInfo();
			pool.sPoolId = (short) getUSHORTtoInt();
			pool.objPoolCLPRInfo = new RJiLDEVInfoDetail[getINTtoInt()];
			for (int j = 0; j < pool.objPoolCLPRInfo.length; j++) {
				RJiLDEVInfoDetail ldev = new RJiLDEVInfoDetail();
				ldev.setLDEVIndex(getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort());
				ldev.sCLPR = (short) getUSHORTtoInt();
				pool.objPoolCLPRInfo[j] = ldev;
			}
			DataObject[i] = pool;
		}
	}

	public POOLgetPoolCLPRInfo[] getDataObject() {
		return DataObject;
	}
}
