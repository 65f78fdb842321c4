/*
 * Decodes a count, then one POOLsetPbTSMOptionAOUVolData per entry: three LDEV bytes, pool ID, use
 * tier, control flag and an INT64 error; DataObject stays null until toObject has run.
 */
package lanvivan.serverux.dataimpl;

/**
 * Reply to setting tier relocation: the request records in order, each followed by its error
 * (INT64).
 */
public class POOLsetPbTSMOptionAOUVol_OUT extends SanRmiOutputInterface {

	public POOLsetPbTSMOptionAOUVolData[] DataObject;

	public POOLsetPbTSMOptionAOUVol_OUT() {
	}

	protected void toObject() {
		DataObject = new POOLsetPbTSMOptionAOUVolData[getINTtoInt()];
		for (int i = 0; i < DataObject.length; i++) {
			POOLsetPbTSMOptionAOUVolData data = new POOLsetPbTSMOptionAOUVolData();
			data.setLDEVIndex(getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort());
			data.sPoolId = (short) getUSHORTtoInt();
			data.sUseTier = (short) getUSHORTtoInt();
			// The 16-bit USHORT fits in a short, so flag bits such as 0x0080 survive the cast.
			data.sPbTSMControlFlag = (short) getUSHORTtoInt();
			data.lErrorCode = getINT64toLong();
			DataObject[i] = data;
		}
	}

	public POOLsetPbTSMOptionAOUVolData[] getObjAOUVolData() {
		return DataObject;
	}
}
