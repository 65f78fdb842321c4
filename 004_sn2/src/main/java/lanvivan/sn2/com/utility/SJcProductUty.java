package lanvivan.sn2.com.utility;

/**
 * Product information of the storage system that the web side manages, from the settings.
 */
public class SJcProductUty {

	private SJcProductUty() {
	}

	/**
	 * @return vendor ID (SN_VenderID), "" when it is not set
	 */
	public static String getVenderID() {
		return SJcEnvUty.getProperty("SN_VenderID", "");
	}

	/**
	 * @return serial number (SN_SerialNumber), "" when it is not set
	 */
	public static String getSerialNumber() {
		return SJcEnvUty.getProperty("SN_SerialNumber", "");
	}
}
