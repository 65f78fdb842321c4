package lanvivan.sn2.com.utility.guidance.inf;

import java.util.HashMap;

/**
 * Guidance texts of one language.
 */
public interface SJcGuidanceHandleInterface {

	/**
	 * @return the text of the key, null when there is none
	 */
	public String getGuidance(String parts);

	/**
	 * @return the text of the key "screenID/parts", null when there is none
	 */
	public String getGuidance(String screenID, String parts);

	/**
	 * @return every key and its text
	 */
	public HashMap<String, String> getGuidanceList();
}
