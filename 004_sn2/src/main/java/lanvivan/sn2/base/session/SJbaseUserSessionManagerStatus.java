/*
 * Tracks the start-up phase and the fatal flag of the user session manager, with synchronized
 * access for reads from other threads. It never asks for a retry and reports no error code.
 */
package lanvivan.sn2.base.session;

import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.SJcMessage;

/**
 * Status of SJbaseUserSessionManager.
 */
public class SJbaseUserSessionManagerStatus implements SJbaseSystemStatusInterface {

	/**
	 * SJbaseSystemManager reads 2 as ready and 1 as starting. Any other value, including this
	 * starting 0, counts as not started.
	 */
	private int phase = 0;
	private boolean fatal = false;

	@Override
	public synchronized int getPhase() {
		return phase;
	}

	/**
	 * Synchronization makes a phase set on one thread visible to the starter thread that reads it.
	 */
	public synchronized void setPhase(int phase) {
		this.phase = phase;
	}

	@Override
	public synchronized boolean isFatal() {
		return fatal;
	}

	public synchronized void setFatal(boolean fatal) {
		this.fatal = fatal;
	}

	@Override
	public boolean isReqRetry() {
		// Because this is always false, SJbaseSystemManager never initializes this system again
		// while it is in phase 1.
		return false;
	}

	@Override
	public SJcMessage getErrorCode() {
		return null;
	}
}
