package lanvivan.sn2.controller.wizard.ownership.com;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * Guidance of the MP blade ownership wizard and windows: the parts IDs and their texts.
 */
public class SJctrOwnerShipGuidance {

	/** Screen ID of the ownership guidance */
	public static final String SCREEN_ID = "OWNERSHIP";

	public static final String DKC_BAR = "DKC_BAR";
	public static final String MPB = "MPB";
	public static final String MPB_OF_MPU = "MPB_OF_MPU";
	public static final String ENABLED = "ENABLED";
	public static final String DISABLED = "DISABLED";
	public static final String NORMAL = "NORMAL";
	public static final String BLOCKED = "BLOCKED";
	public static final String FAILED2 = "FAILED2";
	public static final String WARNING = "WARNING";
	public static final String WATT = "WATT";

	/**
	 * @param util Utility of the user
	 * @param partsId Parts ID
	 * @return Text of the parts ID, "?" when there is none
	 */
	public static String getOwnerShipGuidanceStr(final SJctrComUtility util, final String partsId) {
		String str = util.getGuidance(SCREEN_ID, partsId);
		return (str == null) ? SJctrComUtility.INVALID_DISPLAY : str;
	}
}
