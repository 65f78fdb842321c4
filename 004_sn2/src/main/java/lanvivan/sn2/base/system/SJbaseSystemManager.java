/*
 * Loads the system classes listed in SystemList.properties, keeping their file order and skipping
 * classes that are missing or invalid. A separate starter thread then initializes them one at a
 * time and reads each status to decide whether to move on or retry after a wait. finish and
 * startSystems share stopping, startedList and initializing under the object's lock, so every
 * system that was started is seen by finish. finish wakes any retry wait, then calls
 * abort_initialize for the running system and finish for the others, newest first. It waits for
 * the starter thread and then destroys the systems newest first.
 */
package lanvivan.sn2.base.system;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import lanvivan.sn2.base.SJbaseConst;
import lanvivan.sn2.base.system.inf.SJbasePluginInterface;
import lanvivan.sn2.base.system.inf.SJbaseSystemInterface;
import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.plugin.SJcPluginItem;
import lanvivan.sn2.com.plugin.SJcPluginList;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcFileUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.com.utility.Logger.inf.SJcLoggerInterface;

/**
 * Start-up plugin that starts the systems of SystemList.properties (data supplier, model,
 * controller, user sessions, ...). They are initialized one after another on a thread of their
 * own, so the container's start is not held up; a system that ends its initialize in phase 1
 * asking for a retry is initialized again after SN_Base_SystemRetryInterval seconds until it
 * starts. finish() finishes the systems in the reverse order (an initialize still running is
 * aborted) and then destroys them.
 */
public class SJbaseSystemManager implements SJbasePluginInterface {

	private static final String LOG_FUNCTION = "SystemManager";
	private final String LOG_TITLE = this.getClass().getSimpleName();

	private static final String SYSTEM_LIST_FILE = "SystemList.properties";

	/**
	 * The value is in seconds and is turned into milliseconds in startSystems, so 10 becomes 10000
	 * ms.
	 */
	private static final int RETRY_INTERVAL_DEFAULT = 10;

	/**
	 * The starter thread is given up to 60 seconds after the finish calls before the systems are
	 * destroyed.
	 */
	private static final long FINISH_WAIT_TIME = 60000;

	private final SJcLoggerInterface logger = SJcLogUty.getLogger("SN_System.log");

	/**
	 * This list is filled in initialize before the starter thread starts, and after that it is
	 * only read.
	 */
	private final List<SJbaseSystemInterface> systemList = new ArrayList<SJbaseSystemInterface>();

	/** Systems whose initialize has been called, in the order of the calls */
	private final List<SJbaseSystemInterface> startedList = new ArrayList<SJbaseSystemInterface>();

	/** System whose initialize is running */
	private SJbaseSystemInterface initializing = null;

	/**
	 * This is guarded by the object's lock and is set only by finish.
	 */
	private boolean stopping = false;

	/**
	 * This object is used only for waiting and notifying, so finish can cut a retry wait short
	 * without holding the main lock.
	 */
	private final Object retryLock = new Object();

	private Thread starter = null;

	@Override
	public void initialize(int lastStatus) {
		final String LOG_SUBTITLE = "initialize";
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start. - lastStatus:" + lastStatus);

		String dataPath = SJcFileUty.concatFolderPath(SJcEnvUty.getProperty("SN_DataPath"), "data");
		String systemPath = SJcFileUty.concatFolderPath(dataPath, SJbaseConst.SN_DIRECTORY_BASE_SETTING_SYSTEM);
		SJcPluginList list = new SJcPluginList();
		list.loadFile(systemPath + SYSTEM_LIST_FILE);

		for (SJcPluginItem item : list.getPluginList()) {
			Object system = null;
			try {
				system = SJcSingletonManagerUty.getInstance(Class.forName(item.getClassName()));
			} catch (ClassNotFoundException e) {
				logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "System class is not found. - class:" + item.getClassName(), e);
				continue;
			}
			if (!(system instanceof SJbaseSystemInterface)) {
				logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "System class is invalid. - class:" + item.getClassName());
				continue;
			}
			// Each class name yields the instance returned by SJcSingletonManagerUty and is queued
			// in file order.
			systemList.add((SJbaseSystemInterface) system);
		}

		starter = new Thread("SNBase-SystemStarter") {
			@Override
			public void run() {
				startSystems();
			}
		};
		starter.start();

		// The logged count is of loaded systems, which the starter thread may not have started
		// yet.
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End. - systems:" + systemList.size());
	}

	@Override
	public void finish() {
		final String LOG_SUBTITLE = "finish";
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Start.");

		List<SJbaseSystemInterface> finishList;
		// startSystems checks stopping and adds to startedList under this same lock. A system is
		// therefore either in this copy or never initialized.
		synchronized (this) {
			stopping = true;
			finishList = new ArrayList<SJbaseSystemInterface>(startedList);
		}
		synchronized (retryLock) {
			// stopping is set before this call, and startSystems checks it under retryLock before
			// it waits, so the wake-up cannot be missed.
			retryLock.notifyAll();
		}

		// With systems [A, B, C] started and C still initializing, C gets abort_initialize, then B
		// and A get finish.
		ListIterator<SJbaseSystemInterface> iterator = finishList.listIterator(finishList.size());
		while (iterator.hasPrevious()) {
			SJbaseSystemInterface system = iterator.previous();
			boolean running;
			synchronized (this) {
				running = (system == initializing);
			}
			try {
				if (running) {
					logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "abort_initialize:" + system.getClass().getSimpleName());
					system.abort_initialize();
				} else {
					logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "finish:" + system.getClass().getSimpleName());
					system.finish();
				}
			} catch (Throwable e) {
				logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to finish:" + system.getClass().getSimpleName(), e);
			}
		}

		if (starter != null) {
			try {
				// Waiting here lets destroy run after the starter has left initialize. If the wait
				// times out, destroy goes ahead anyway.
				starter.join(FINISH_WAIT_TIME);
			} catch (InterruptedException e) {
				// The interrupt flag is set again so the caller can still see the interrupt.
				Thread.currentThread().interrupt();
			}
			if (starter.isAlive()) {
				logger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "System starter did not end.");
			}
		}

		// Destroy is a second pass, in the same reverse order, made after every system has had
		// finish or abort_initialize.
		iterator = finishList.listIterator(finishList.size());
		while (iterator.hasPrevious()) {
			SJbaseSystemInterface system = iterator.previous();
			try {
				system.destroy();
			} catch (Throwable e) {
				logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to destroy:" + system.getClass().getSimpleName(), e);
			}
		}

		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	private void startSystems() {
		final String LOG_SUBTITLE = "startSystems";
		// Multiplying by 1000L does the arithmetic in long, so a large number of seconds cannot
		// overflow an int.
		long retryInterval = SJcEnvUty.getProperty2int("SN_Base_SystemRetryInterval", RETRY_INTERVAL_DEFAULT) * 1000L;

		for (SJbaseSystemInterface system : systemList) {
			String name = system.getClass().getSimpleName();
			synchronized (this) {
				if (stopping) {
					break;
				}
				startedList.add(system);
				// finish uses this value to choose abort_initialize over finish for the system
				// that is still running.
				initializing = system;
			}
			while (true) {
				logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "initialize:" + name);
				try {
					system.initialize();
				} catch (Throwable e) {
					// A thrown error is only logged, and the status reported afterwards decides
					// what happens next.
					logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Failed to initialize:" + name, e);
				}
				SJbaseSystemStatusInterface status = system.getStatus();
				if (status == null) {
					logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "No status:" + name);
					// With no status there is nothing to decide on, so this system is left as it
					// is and the next one starts.
					break;
				}
				logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, name + " phase:" + status.getPhase() + " fatal:"
						+ status.isFatal() + " retry:" + status.isReqRetry() + " error:" + status.getErrorCode());
				if (status.getPhase() == 2) {
					logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Ready:" + name);
					break;
				}
				// Any phase other than 1 or 2 ends this system's attempts. Only phase 1 with a
				// retry request loops.
				if (status.getPhase() != 1) {
					logger.error(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Not started:" + name);
					break;
				}
				// Phase 1 without a retry request leaves the system to finish starting by itself.
				if (!status.isReqRetry()) {
					logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Starting:" + name);
					break;
				}
				synchronized (retryLock) {
					// The check is made while holding retryLock, which pairs with the notifyAll in
					// finish.
					if (isStopping()) {
						break;
					}
					logger.warn(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "Retry after " + retryInterval + "ms:" + name);
					try {
						// The wait ends after the interval or early on a notify. An interrupt
						// leaves this system and goes on to the next one unless stopping is set.
						retryLock.wait(retryInterval);
					} catch (InterruptedException e) {
						break;
					}
				}
				// After an early wake from finish, this check stops another initialize from
				// running.
				if (isStopping()) {
					break;
				}
			}
			synchronized (this) {
				// Clearing this lets finish call finish rather than abort_initialize for a system
				// whose initialize has returned.
				initializing = null;
			}
		}
		logger.info(LOG_FUNCTION, LOG_TITLE, LOG_SUBTITLE, "End.");
	}

	/**
	 * The lock gives the starter thread the value that finish wrote.
	 */
	private synchronized boolean isStopping() {
		return stopping;
	}
}
