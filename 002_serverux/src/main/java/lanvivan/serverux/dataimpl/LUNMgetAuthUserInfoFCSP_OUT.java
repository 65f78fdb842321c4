/*
 * Decodes the reply stream into nested port, host group and user objects, reading every field in
 * wire order through the inherited readers. DataObject stays null until toObject runs. Each count
 * read from the stream sizes its array before the loop fills it, so one field read out of place
 * shifts every field after it.
 */
package lanvivan.serverux.dataimpl;

/**
 * The FC-SP authentication settings: port count, then per port its settings, its host group
 * count and per host group its settings, its user count and the users.
 */
public class LUNMgetAuthUserInfoFCSP_OUT extends SanRmiOutputInterface {

	/**
	 * These are fixed field widths in bytes: name fields are copied raw through getBytes, and
	 * secrets and group names go through getByteArraytoString with this width.
	 */
	public static final int MAX_USERNAME = 8;
	public static final int MAX_SECRET = 33;
	public static final int MAX_HOSTGROUPNAME = 33;

	public LUNMgetAuthUserInfoFCSP[] DataObject;

	protected void toObject() {
		int iPortCount = getINTtoInt();
		DataObject = new LUNMgetAuthUserInfoFCSP[iPortCount];
		for (int i = 0; i < iPortCount; i++) {
			LUNMgetAuthUserInfoFCSP port = new LUNMgetAuthUserInfoFCSP();
			port.nPortID = getINTtoInt();
			port.nAuthTOVTime = getINTtoInt();
			port.nRejectTime = getINTtoInt();
			port.nRejectCount = getINTtoInt();
			port.bUserName = getBytes(MAX_USERNAME);
			port.strSeceret = getByteArraytoString(MAX_SECRET);
			port.nFabricSwitch = getINTtoInt();
			port.nInteractive = getINTtoInt();
			port.bSwitchUserName = getBytes(MAX_USERNAME);
			port.strSwitchSeceret = getByteArraytoString(MAX_SECRET);
			// A count of 0 gives an empty array, not null, and the inner loop is skipped.
			int iTargetCount = getINTtoInt();
			port.TargetInfo = new LUNMTargetInfoFCSPClass[iTargetCount];
			for (int j = 0; j < iTargetCount; j++) {
				LUNMTargetInfoFCSPClass target = new LUNMTargetInfoFCSPClass();
				target.nHostgroupID = getINTtoInt();
				target.strHostgroupName = getByteArraytoString(MAX_HOSTGROUPNAME);
				target.bTargetUserName = getBytes(MAX_USERNAME);
				target.strTargetSecret = getByteArraytoString(MAX_SECRET);
				target.nGroupAuthSwitch = getINTtoInt();
				int iUserCount = getINTtoInt();
				target.UserInfo = new LUNMUserInfoFCSPClass[iUserCount];
				for (int k = 0; k < iUserCount; k++) {
					target.UserInfo[k] = new LUNMUserInfoFCSPClass();
					target.UserInfo[k].bPortUserName = getBytes(MAX_USERNAME);
					target.UserInfo[k].strPortSecret = getByteArraytoString(MAX_SECRET);
				}
				port.TargetInfo[j] = target;
			}
			DataObject[i] = port;
		}
	}

	/**
	 * Fills a new array with iLen single unsigned-char reads, so a width of 8 always takes 8 bytes
	 * from the stream.
	 */
	private byte[] getBytes(int iLen) {
		byte[] by = new byte[iLen];
		for (int i = 0; i < iLen; i++) {
			by[i] = getUCHARtoByte();
		}
		return by;
	}

	public LUNMgetAuthUserInfoFCSP[] getDataObject() {
		return DataObject;
	}
}
