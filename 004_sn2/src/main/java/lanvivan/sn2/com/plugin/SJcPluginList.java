package lanvivan.sn2.com.plugin;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.utility.SJcLogUty;

/**
 * Ordered list of plugins read from a file of "key=class name" lines. Blank lines and lines
 * starting with '#' or '!' are skipped; the order of the file is kept.
 */
public class SJcPluginList {

	private static final String LOG_FUNCTION = "Plugin";
	private final String LOG_TITLE = this.getClass().getSimpleName();

	private List<SJcPluginItem> pluginList = new ArrayList<SJcPluginItem>();

	public SJcPluginList() {
	}

	/**
	 * Reads the plugin list file. Items already read are replaced.
	 *
	 * @param filePath full path of the file
	 * @return true when the file was read
	 */
	public boolean loadFile(String filePath) {
		final String LOG_SUBTITLE = "loadFile";

		List<SJcPluginItem> list = new ArrayList<SJcPluginItem>();
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#") || line.startsWith("!")) {
					continue;
				}
				int idx = line.indexOf('=');
				if (idx < 0) {
					idx = line.indexOf(':');
				}
				String key = (idx < 0) ? "" : line.substring(0, idx).trim();
				String className = (idx < 0) ? "" : line.substring(idx + 1).trim();
				if (key.length() == 0 || className.length() == 0) {
					SJcLogUty.getLogger().warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Invalid line:" + line);
					continue;
				}
				list.add(createItem(key, className));
			}
		} catch (IOException e) {
			SJcLogUty.getLogger().error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to read:" + filePath, e);
			return false;
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
		pluginList = list;
		SJcLogUty.getLogger().info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE,
				"Read " + list.size() + " items from " + filePath);
		return true;
	}

	/**
	 * Creates the item of one line.
	 */
	protected SJcPluginItem createItem(String key, String className) {
		return new SJcPluginItem(key, className);
	}

	public List<SJcPluginItem> getPluginList() {
		return pluginList;
	}
}
