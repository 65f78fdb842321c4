package lanvivan.sn2.com.utility.message.inf;

import java.util.HashMap;

/**
 * Messages of one language, each table keyed by message ID.
 */
public interface SJcMessageHandleInterface {

	/**
	 * @return message texts
	 */
	public HashMap<String, String> getMessageList();

	/**
	 * @return error levels of the messages
	 */
	public HashMap<String, String> getBehaviorList();

	/**
	 * @return icon IDs of the messages
	 */
	public HashMap<String, String> getIconIDList();

	/**
	 * @return texts of the measures to take
	 */
	public HashMap<String, String> getMeasuresMessageList();
}
