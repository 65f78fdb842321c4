package lanvivan.serverux.dataimpl;

/**
 * Reply to setting full allocation: the request records in order, each followed by its error
 * (INT64).
 */
public class POOLsetAllocationOption_OUT extends SanRmiOutputInterface {

	public POOLsetAllocationOptionData[] DataObject;

	public POOLsetAllocationOption_OUT() {
	}

	protected void toObject() {
		DataObject = new POOLsetAllocationOptionData[getINTtoInt()];
		for (int i = 0; i < DataObject.length; i++) {
			POOLsetAllocationOptionData data = new POOLsetAllocationOptionData();
			data.setLDEVIndex(getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort());
			data.sPoolId = (short) getUSHORTtoInt();
			data.lFullAllocationFlag = getINT64toLong();
			data.lErrorCode = getINT64toLong();
			DataObject[i] = data;
		}
	}

	public POOLsetAllocationOptionData[] getObjAOUVolData() {
		return DataObject;
	}
}
