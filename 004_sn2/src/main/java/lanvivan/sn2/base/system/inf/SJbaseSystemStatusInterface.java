package lanvivan.sn2.base.system.inf;

import lanvivan.sn2.com.SJcMessage;

/**
 * State of a system.
 */
public interface SJbaseSystemStatusInterface {

	/**
	 * @return -1 or 0 not initialized, 1 starting, 2 started, 3 finishing, 4 finished
	 */
	public int getPhase();

	/**
	 * @return true when the system cannot work
	 */
	public boolean isFatal();

	/**
	 * @return true when the system asks to be initialized again
	 */
	public boolean isReqRetry();

	/**
	 * @return message of the error, null when there is none
	 */
	public SJcMessage getErrorCode();
}
