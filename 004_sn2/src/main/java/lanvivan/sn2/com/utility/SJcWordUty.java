/*
 * Loads and caches the guidance and message tables of each language. getGuidanceInfo and
 * getMessageInfo each look up the language in their own map while holding that map's lock. On the
 * first request for a language, load reads the language's properties file and the result is
 * wrapped in a handle, which then serves every later call. The handles copy the properties into
 * maps when they are built, and their list getters return copies, so callers cannot change the
 * cached tables.
 */
package lanvivan.sn2.com.utility;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import lanvivan.sn2.com.SJcConst;
import lanvivan.sn2.com.utility.guidance.inf.SJcGuidanceHandleInterface;
import lanvivan.sn2.com.utility.message.inf.SJcMessageHandleInterface;

/**
 * Guidance and message texts of a language, read once from
 * &lt;SN_DataPath&gt;/data/base/setting/system/Guidance_&lt;language&gt;.properties (key=text) and
 * Message_&lt;language&gt;.properties (&lt;ID&gt;.message, &lt;ID&gt;.level, &lt;ID&gt;.icon and
 * &lt;ID&gt;.measures). A language without files has empty tables.
 */
public class SJcWordUty implements SJcConst {

	private static final String LOG_FUNCTION = "WordUtility";
	private static final String LOG_TITLE = "SJcWordUty";

	/**
	 * The relative directory given to SJcFileUty both for the existence check and for the load, so
	 * the two name the same file.
	 */
	private static final String WORD_DIRECTORY = "base" + sjc_PathSeparator + "setting" + sjc_PathSeparator + "system";

	/**
	 * One handle per language. Each map is also its own lock, so guidance lookups and message
	 * lookups do not wait for each other.
	 */
	private static final Map<String, SJcGuidanceHandleInterface> GUIDANCE = new HashMap<String, SJcGuidanceHandleInterface>();
	private static final Map<String, SJcMessageHandleInterface> MESSAGE = new HashMap<String, SJcMessageHandleInterface>();

	private SJcWordUty() {
	}

	public static SJcGuidanceHandleInterface getGuidanceInfo(String languageType) {
		synchronized (GUIDANCE) {
			// A null language is a valid HashMap key here and leads to the file name
			// Guidance_null.properties.
			SJcGuidanceHandleInterface ret = GUIDANCE.get(languageType);
			if (ret == null) {
				ret = new GuidanceHandle(load("Guidance_" + languageType + ".properties"));
				// The handle is cached even when load returned an empty table, so a missing file
				// is looked for and logged only on the first request for that language.
				GUIDANCE.put(languageType, ret);
			}
			return ret;
		}
	}

	public static SJcMessageHandleInterface getMessageInfo(String languageType) {
		synchronized (MESSAGE) {
			SJcMessageHandleInterface ret = MESSAGE.get(languageType);
			if (ret == null) {
				ret = new MessageHandle(load("Message_" + languageType + ".properties"));
				MESSAGE.put(languageType, ret);
			}
			return ret;
		}
	}

	private static Properties load(String fileName) {
		String path = SJcFileUty.setEndPathSeparator(WORD_DIRECTORY) + fileName;
		try {
			if (SJcFileUty.exists(path)) {
				return SJcFileUty.loadProperties(WORD_DIRECTORY, fileName);
			}
			SJcLogUty.getLogger().warn(LOG_FUNCTION, LOG_TITLE, "load", "File is not found:" + path);
		} catch (Exception e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, "load", "Failed to read:" + path, e);
		}
		// Reached both when the file is missing and when reading it failed, so callers always get
		// a table.
		return new Properties();
	}

	private static class GuidanceHandle implements SJcGuidanceHandleInterface {

		private final HashMap<String, String> guidance = new HashMap<String, String>();

		GuidanceHandle(Properties prop) {
			for (String key : prop.stringPropertyNames()) {
				guidance.put(key, prop.getProperty(key));
			}
		}

		@Override
		public String getGuidance(String parts) {
			return guidance.get(parts);
		}

		@Override
		public String getGuidance(String screenID, String parts) {
			// Guidance for a screen is stored under "screenID/parts"; screen "S01" with part
			// "title" looks up the key "S01/title".
			return guidance.get(screenID + "/" + parts);
		}

		@Override
		public HashMap<String, String> getGuidanceList() {
			return new HashMap<String, String>(guidance);
		}
	}

	private static class MessageHandle implements SJcMessageHandleInterface {

		private final HashMap<String, String> message = new HashMap<String, String>();
		private final HashMap<String, String> behavior = new HashMap<String, String>();
		private final HashMap<String, String> iconID = new HashMap<String, String>();
		private final HashMap<String, String> measures = new HashMap<String, String>();

		MessageHandle(Properties prop) {
			for (String key : prop.stringPropertyNames()) {
				// Splitting at the last dot lets IDs contain dots: "E.001.message" gives ID
				// "E.001" and item "message". A key with no dot, or with a dot only at its start,
				// is skipped. A key ending in a dot gives an empty item and is ignored.
				int idx = key.lastIndexOf('.');
				if (idx <= 0) {
					continue;
				}
				String id = key.substring(0, idx);
				String item = key.substring(idx + 1);
				String value = prop.getProperty(key);
				if (item.equals("message")) {
					message.put(id, value);
				} else if (item.equals("level")) {
					// The .level value is stored in the behavior table, which getBehaviorList
					// returns.
					behavior.put(id, value);
				} else if (item.equals("icon")) {
					iconID.put(id, value);
				} else if (item.equals("measures")) {
					measures.put(id, value);
				}
			}
		}

		@Override
		public HashMap<String, String> getMessageList() {
			return new HashMap<String, String>(message);
		}

		@Override
		public HashMap<String, String> getBehaviorList() {
			return new HashMap<String, String>(behavior);
		}

		@Override
		public HashMap<String, String> getIconIDList() {
			return new HashMap<String, String>(iconID);
		}

		@Override
		public HashMap<String, String> getMeasuresMessageList() {
			return new HashMap<String, String>(measures);
		}
	}
}
