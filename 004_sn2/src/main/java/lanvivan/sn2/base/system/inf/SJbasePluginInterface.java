package lanvivan.sn2.base.system.inf;

/**
 * Start-up plugin: the wake-up servlet initializes the plugins of StartupPluginList.properties
 * in their order and finishes them in the reverse order.
 */
public interface SJbasePluginInterface {

	/**
	 * @param lastStatus how the last run ended: 0 finished, 1 stopped while starting, 2 stopped
	 *            while running
	 */
	public void initialize(int lastStatus);

	public void finish();
}
