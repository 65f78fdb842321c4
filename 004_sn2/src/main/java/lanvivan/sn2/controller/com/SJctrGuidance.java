package lanvivan.sn2.controller.com;

import java.io.Serializable;

import lanvivan.sn2.com.utility.SJcWordUty;

/**
 * Guidance item (screen ID and parts ID) whose text is looked up in the user's language or in
 * English.
 */
public class SJctrGuidance implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Language of the English guidance */
	private static final String LANG_EN = "EN";

	private final String screenId;
	private final String partsId;

	public SJctrGuidance(String screenId, String partsId) {
		this.screenId = screenId;
		this.partsId = partsId;
	}

	public String getScreenId() {
		return screenId;
	}

	public String getPartsId() {
		return partsId;
	}

	/**
	 * Return the guidance in the language of the user.
	 * @param util Communication utility of the user
	 * @return Guidance
	 */
	public String getGuidance(SJctrComUtility util) {
		return util.getGuidance(screenId, partsId);
	}

	/**
	 * Return the guidance in English.
	 * @return Guidance
	 */
	public String getGuidanceEN() {
		return SJcWordUty.getGuidanceInfo(LANG_EN).getGuidance(screenId, partsId);
	}
}
