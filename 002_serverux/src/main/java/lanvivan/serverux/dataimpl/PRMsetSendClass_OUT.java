package lanvivan.serverux.dataimpl;

/**
 * Reply to changing the partitions: error code and where it was detected (INT each), then a count
 * of details, each a count of texts and the texts.
 */
public class PRMsetSendClass_OUT extends SanRmiOutputInterface {

	public static final int SUBINFO_LEN = 64;

	public SetPRMResult DataObject;

	public PRMsetSendClass_OUT() {
	}

	protected void toObject() {
		DataObject = new SetPRMResult();
		DataObject.nErrorCode = getINTtoInt();
		DataObject.nDetect = getINTtoInt();
		DataObject.prmResultDetail = new PRMResultDetail[getINTtoInt()];
		for (int i = 0; i < DataObject.prmResultDetail.length; i++) {
			PRMResultDetail detail = new PRMResultDetail();
			detail.strSubInfo = new String[getINTtoInt()];
			for (int j = 0; j < detail.strSubInfo.length; j++) {
				detail.strSubInfo[j] = getByteArraytoString(SUBINFO_LEN);
			}
			DataObject.prmResultDetail[i] = detail;
		}
	}

	public SetPRMResult getPRMResult() {
		return DataObject;
	}
}
