package lanvivan.sn2.com.plugin;

/**
 * One line of a plugin list file: the key (also the plugin's name) and the class name.
 */
public class SJcPluginItem {

	private String key = null;

	private String className = null;

	public SJcPluginItem(String key, String className) {
		this.key = key;
		this.className = className;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return key;
	}

	public String getClassName() {
		return className;
	}
}
