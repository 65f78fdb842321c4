package lanvivan.sn2.controller.com;

import java.util.HashMap;

import lanvivan.sn2.com.utility.SJcWordUty;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;

/**
 * Guidance of one language, looked up by pairs of screen ID and parts ID.
 */
public class SJctrGuidanceOfLangType {

	private final SJcGuidanceHandleInterface guidance;

	public SJctrGuidanceOfLangType(String langType) {
		this.guidance = SJcWordUty.getGuidanceInfo(langType);
	}

	/**
	 * Key of a guidance in the map returned by getGuidance: "screen-parts".
	 * @param screenId Screen ID
	 * @param partsId Parts ID
	 * @return Key
	 */
	public static String makeGuidanceKey(String screenId, String partsId) {
		return screenId + "-" + partsId;
	}

	/**
	 * Return the guidance of each {screen ID, parts ID} pair, keyed by makeGuidanceKey.
	 * @param keys Pairs of screen ID and parts ID
	 * @return Guidance by key
	 */
	public HashMap<String, String> getGuidance(String[][] keys) {
		HashMap<String, String> ret = new HashMap<String, String>();
		if (keys == null) {
			return ret;
		}
		for (String[] key : keys) {
			if (key == null || key.length < 2) {
				continue;
			}
			ret.put(makeGuidanceKey(key[0], key[1]), guidance.getGuidance(key[0], key[1]));
		}
		return ret;
	}
}
