/*
 * String keys shared by the information screens; the allocation summary model passes COMMON_KEY
 * together with APPROPRIATE, TB_KEY, GB_KEY or MB_KEY to utility.getGuidance to get the labels for
 * its capacity-unit combo box, in that order.
 */
package lanvivan.sn2.controller.topwindow.information;

public class SJctrInformationDefine {


	/**
	 * These values repeat the allocation summary model's INFORMATION_KEY and TITLE_* constants, so
	 * renaming one side without the other changes which guidance text is looked up.
	 */
	public final static String INFORMATION_KEY = "INFORMATION";
	public final static String TOTAL_KEY = "TOTAL";
	public final static String INTERNAL_KEY = "INTERNAL_ONLY";
	public final static String EXTERNAL_KEY = "EXTERNAL_ONLY";
	public final static String OPEN_KEY = "OPEN_ONLY";
	public final static String MAINFRAME_KEY = "MAINFRAME_ONLY";
	public final static String NAME_KEY = "SUBSYSTEM_NAME";
	public final static String CONTACT_KEY = "CONTACT";
	public final static String LOCATION_KEY = "LOCATION";
	public final static String ITEM_KEY = "ITEM";
	public final static String VALUE_KEY = "VALUE";

	public final static String COMMON_KEY = "COMMON";
	public final static String PERCENT_KEY = "PERCENT";
	public final static String BAR_KEY = "BAR";
	public final static String TB_KEY = "TB";
	public final static String GB_KEY = "GB";
	public final static String MB_KEY = "MB";
	public final static String EDIT_KEY = "EDIT_SUBSYSTEM";
	public final static String LDEV_MAX_ALLOWED = "LDEV_MAX_ALLOWED";
	public final static String APPROPRIATE = "APPROPRIATE";
	
	/**
	 * A single space character.
	 */
	public final static String HALF_SPACE = " ";
	
	
}
