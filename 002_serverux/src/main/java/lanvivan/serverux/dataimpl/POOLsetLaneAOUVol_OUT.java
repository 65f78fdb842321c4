/*
 * Decodes a count, then one POOLsetLaneAOUVolData per entry in the field order
 * POOLsetLaneAOUVol_IN writes, followed by an INT64 error; DataObject stays null until toObject
 * has run.
 */
package lanvivan.serverux.dataimpl;

/**
 * Reply to setting tier settings: the request records in order, each followed by its error (INT64).
 */
public class POOLsetLaneAOUVol_OUT extends SanRmiOutputInterface {

	public POOLsetLaneAOUVolData[] DataObject;

	public POOLsetLaneAOUVol_OUT() {
	}

	protected void toObject() {
		DataObject = new POOLsetLaneAOUVolData[getINTtoInt()];
		for (int i = 0; i < DataObject.length; i++) {
			POOLsetLaneAOUVolData data = new POOLsetLaneAOUVolData();
			data.setLDEVIndex(getUCHARtoShort(), getUCHARtoShort(), getUCHARtoShort());
			data.sPoolId = (short) getUSHORTtoInt();
			// A USHORT of 65535 becomes -1 after the cast, which matches the -1 default meaning
			// leave as is.
			data.sTierLevel = (short) getUSHORTtoInt();
			data.sNewPageAssignmentTier = (short) getUSHORTtoInt();
			data.sRelocationPriority = (short) getUSHORTtoInt();
			// Read last, after the four USHORTs.
			data.lErrorCode = getINT64toLong();
			DataObject[i] = data;
		}
	}

	public POOLsetLaneAOUVolData[] getObjAOUVolData() {
		return DataObject;
	}
}
