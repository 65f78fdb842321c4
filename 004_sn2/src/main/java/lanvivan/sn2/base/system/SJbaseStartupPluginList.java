package lanvivan.sn2.base.system;

import lanvivan.sn2.com.plugin.SJcPluginItem;
import lanvivan.sn2.com.plugin.SJcPluginList;

/**
 * The start-up plugins of StartupPluginList.properties, in the order of the file.
 */
public class SJbaseStartupPluginList extends SJcPluginList {

	public SJbaseStartupPluginList() {
		super();
	}

	@Override
	protected SJcPluginItem createItem(String key, String className) {
		return new SJbaseStartupPluginItem(key, className);
	}
}
