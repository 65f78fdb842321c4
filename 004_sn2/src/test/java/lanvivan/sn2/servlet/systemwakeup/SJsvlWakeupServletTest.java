/*
 * Starts the web side through the wake-up servlet with a system list of recorder systems defined
 * here, plus one class that does not exist. Each recorder appends its calls to the shared CALLS
 * list. Systems are initialized after init returns, so the test polls CALLS until Last has
 * started. It then checks the start order, Down's retry and the marker files. After destroy, it
 * expects finish and then destroy to run in reverse order, with the running marker removed.
 */
package lanvivan.sn2.servlet.systemwakeup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import lanvivan.sn2.SJtestEnv;
import lanvivan.sn2.base.system.inf.SJbaseSystemInterface;
import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.SJcMessage;

/**
 * Start-up of the web side: the wake-up servlet starts the plugins of StartupPluginList.properties,
 * whose system manager starts the systems of SystemList.properties in order, skips a system that
 * is not there and initializes again one that asks for it; the container's stop finishes them in
 * the reverse order.
 */
public class SJsvlWakeupServletTest {

	/**
	 * Static and synchronized, because the polling loop reads it while systems append to it. It is
	 * cleared between the start checks and the stop checks.
	 */
	static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

	/** A system that records its calls; ready after as many initializes as it asks for */
	public abstract static class Recorder implements SJbaseSystemInterface, SJbaseSystemStatusInterface {
		/**
		 * Phase 0 before initialize, 1 when a retry is asked for, 2 when ready, 4 after finish.
		 */
		private int phase = 0;
		/**
		 * Counts the initializes that still answer with a retry request.
		 */
		private int retries;

		Recorder(int retries) {
			this.retries = retries;
		}

		@Override
		public void initialize() {
			CALLS.add("initialize " + getClass().getSimpleName());
			// For Down (retries 1): the first call sees 1 > 0, leaves retries at 0 and sets phase
			// 1, so isReqRetry is true. The second call sees 0 > 0 fail and sets phase 2. First
			// and Last go straight to 2.
			phase = retries-- > 0 ? 1 : 2;
		}

		@Override
		public void abort_initialize() {
			CALLS.add("abort_initialize " + getClass().getSimpleName());
		}

		@Override
		public void finish() {
			CALLS.add("finish " + getClass().getSimpleName());
			phase = 4;
		}

		@Override
		public void abort_finish() {
		}

		@Override
		public SJbaseSystemStatusInterface getStatus() {
			// The recorder is its own status object, so status reads see the phase set above.
			return this;
		}

		@Override
		public boolean destroy() {
			CALLS.add("destroy " + getClass().getSimpleName());
			return true;
		}

		@Override
		public int getPhase() {
			return phase;
		}

		@Override
		public boolean isFatal() {
			// Never fatal, so asking for a retry is the only way a recorder is not ready.
			return false;
		}

		@Override
		public boolean isReqRetry() {
			return phase == 1;
		}

		@Override
		public SJcMessage getErrorCode() {
			return null;
		}
	}

	public static class First extends Recorder {
		public First() {
			super(0);
		}
	}

	public static class Down extends Recorder {
		public Down() {
			super(1);
		}
	}

	public static class Last extends Recorder {
		public Last() {
			super(0);
		}
	}

	@Test
	public void systemsStartInOrderAndFinishInReverse() throws Exception {
		SJtestEnv.start();
		// Missing names a class that does not exist. The expected calls show it skipped while Down
		// and Last still start.
		SJtestEnv.write("base/setting/system/SystemList.properties", "First=" + First.class.getName()
				+ "\nMissing=lanvivan.sn2.NoSuchSystem\nDown=" + Down.class.getName() + "\nLast=" + Last.class.getName() + "\n");
		// A retry interval of 1 keeps Down's second initialize within the polling window; it is
		// cleared once the wait ends.
		System.setProperty("SN_Base_SystemRetryInterval", "1");
		SJsvlWakeupServlet servlet = new SJsvlWakeupServlet();
		// Standard output and error are saved and put back in finally, whether or not init
		// replaces them or throws.
		PrintStream out = System.out;
		PrintStream err = System.err;
		try {
			servlet.init();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		// Waits at most 100 sleeps of 100 ms, ten seconds, for Last to initialize.
		for (int i = 0; i < 100 && !CALLS.contains("initialize Last"); i++) {
			Thread.sleep(100);
		}
		System.clearProperty("SN_Base_SystemRetryInterval");
		// Down appears twice because of its one retry; Missing leaves no entry.
		assertEquals(Arrays.asList("initialize First", "initialize Down", "initialize Down", "initialize Last"), CALLS);
		assertTrue(SJtestEnv.file("base/tmp/system/SNBase_Running.dat").isFile());
		assertFalse(SJtestEnv.file("base/tmp/system/SNBase_Starting.dat").exists());

		// Cleared so only the calls made by destroy are compared.
		CALLS.clear();
		servlet.destroy();
		// Finish runs in the reverse of start order, then destroy runs in the same reverse order.
		assertEquals(Arrays.asList("finish Last", "finish Down", "finish First", "destroy Last", "destroy Down", "destroy First"), CALLS);
		assertFalse(SJtestEnv.file("base/tmp/system/SNBase_Running.dat").exists());
	}
}
