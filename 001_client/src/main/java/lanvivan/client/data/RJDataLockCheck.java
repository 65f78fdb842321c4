package lanvivan.client.data;

import java.util.Timer;

import lanvivan.client.com.RJCom;

/**
 * Lock-check thread: every lock-timer interval it runs an RJDataLCTimerTask, which keeps the
 * session alive on the SVP (persistentConnectCall) and records whether this client holds the
 * resource lock (setLockStatus). RJCliLockCheck shows the result.
 */
public class RJDataLockCheck extends Thread {

	private static final long L_SLEEPTIME = 100L;

	RJDataRMI DataRMI;

	RJDataRMIDoing jDataRMIDoing;

	int Timer;

	/** Time of the last request to the SVP (ms), 0 before the first. */
	long lgetLastTime = 0;

	/** A timer task is running. */
	boolean m_bTimer = false;

	boolean bDebug = false;

	private int m_iLockStatus = 0;

	private Timer m_Timer = null;

	private volatile boolean loop = true;

	private volatile boolean bStart = false;

	private volatile boolean bStop = false;

	/**
	 * @param rmi the RMI worker
	 * @param T the interval in ms
	 */
	public RJDataLockCheck(RJDataRMI rmi, int T) {
		DataRMI = rmi;
		jDataRMIDoing = rmi.getRMIDoing();
		Timer = T;
	}

	public void run() {
		m_Timer = new Timer();
		long count = Timer;
		bStart = true;
		while (loop) {
			try {
				if (count >= Timer) {
					if (!m_bTimer) {
						m_bTimer = true;
						m_Timer.schedule(new RJDataLCTimerTask(DataRMI, this), 0);
					}
					count = 0;
				}
				sleep(L_SLEEPTIME);
				count += L_SLEEPTIME;
			} catch (InterruptedException e) {
			}
		}
		m_Timer.cancel();
		bStop = true;
	}

	/**
	 * Asks the SVP for the setting status, which keeps the session alive, once the RMI worker is
	 * free.
	 */
	public void persistentConnectCall() {
		while (!jDataRMIDoing.claim()) {
			try {
				sleep(5);
			} catch (InterruptedException e) {
			}
		}
		DataRMI.getSetStatus();
		lgetLastTime = System.currentTimeMillis();
	}

	/**
	 * Logs when the time since the last request is longer than the interval by the timer task's
	 * delay limit.
	 */
	public void chkTransmissionInterval(long lastTime, long requestTime) {
		long l = requestTime - lastTime;
		if ((lastTime != 0 && l >= Timer + 5000) || bDebug) {
			putLog("chkTransmissionInterval", "Interval = " + l + "ms", 0);
		}
	}

	public void setLockStatus(int iLockStatus) {
		m_iLockStatus = iLockStatus;
	}

	/**
	 * @return true while this client holds the resource lock
	 */
	public boolean isLock() {
		return m_iLockStatus == 1;
	}

	public void putLog(String strMethod, String strInfo, int iLevel) {
		RJCom.putLog(RJDataControl.getDataControl(), "[DataLockCheck]", "[" + strMethod + "]", strInfo, iLevel);
	}

	public boolean GetStarting() {
		return bStart;
	}

	public void SetStopping() {
		loop = false;
	}

	public boolean GetStopping() {
		return bStop;
	}
}
