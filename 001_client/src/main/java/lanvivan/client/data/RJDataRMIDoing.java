package lanvivan.client.data;

/**
 * Busy flag of the RMI worker (RJDataRMI): set while a remote call is in progress, cleared when it
 * ends. RJDataControl (RMIWait), the lock check thread (persistentConnectCall) and the trace's log
 * output (RJDataTrace.LogDataOutPut) claim it before each request.
 */
public class RJDataRMIDoing {

	public volatile boolean Doing = false;

	/**
	 * Sets Doing and returns true when the worker is free, returns false while it is busy. The
	 * check and the set are one step, so two threads waiting on the worker cannot both claim it.
	 */
	public synchronized boolean claim() {
		if (Doing) {
			return false;
		}
		Doing = true;
		return true;
	}
}
