package lanvivan.sn2.base.system.inf;

/**
 * System of the web side (data supplier, model, controller, user sessions, ...), started and
 * finished by the system manager.
 */
public interface SJbaseSystemInterface {

	public void initialize();

	/**
	 * Stops an initialize that has not ended.
	 */
	public void abort_initialize();

	public void finish();

	/**
	 * Stops a finish that has not ended.
	 */
	public void abort_finish();

	public SJbaseSystemStatusInterface getStatus();

	/**
	 * Releases what the system holds after it has finished.
	 */
	public boolean destroy();
}
