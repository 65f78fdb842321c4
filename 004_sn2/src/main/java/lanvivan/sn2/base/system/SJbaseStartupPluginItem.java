/*
 * A start-up plugin list entry that holds the key and class name of SJcPluginItem, plus the
 * created plugin instance once one is set.
 */
package lanvivan.sn2.base.system;

import lanvivan.sn2.base.system.inf.SJbasePluginInterface;
import lanvivan.sn2.com.plugin.SJcPluginItem;

/**
 * One start-up plugin and, once it is made, its instance.
 */
public class SJbaseStartupPluginItem extends SJcPluginItem {

	/**
	 * This stays null until setInstance is called, so callers must check for null before using it.
	 */
	private SJbasePluginInterface instance = null;

	public SJbaseStartupPluginItem(String key, String className) {
		super(key, className);
	}

	public SJbasePluginInterface getInstance() {
		return instance;
	}

	public void setInstance(SJbasePluginInterface instance) {
		this.instance = instance;
	}
}
