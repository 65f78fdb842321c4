package lanvivan.sn2.controller.com;

import static lanvivan.sn2.flexbridge.SJflbTestSession.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.encryption.SJctrEncryptionKeysDC;
import lanvivan.sn2.controller.topwindow.encryption.SJctrItemSelectListenerRestoreKeysFromServer;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevsDC;
import lanvivan.sn2.controller.topwindow.tasks.SJctrTasksDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.datasupplier.SJdsSupplierConst;
import lanvivan.sn2.flexbridge.SJflbTestSession;
import lanvivan.sn2.kms.common.SJkmsBackupInfo;
import lanvivan.sn2.kms.util.SJkmsCommunicationUty;
import lanvivan.sn2.kms.util.SJkmsCommunicationUtyTest;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;
import standin.svp.SVPConfig;
import standin.svp.SVPKeyValue;

/**
 * Tasks in the queue as the task list shows them: a task runs under the DKC lock it takes on the
 * storage system and gives back, while the next one waits in the queue; a task ends failed with the
 * error of its apply or of the lock; a refused Finish, or an Apply after Back, queues none.
 */
public class SJctrTaskTest {

	private static final SVPKeyValue LOCK;

	static {
		try {
			LOCK = SJflbTestSession.start().getKeyValue();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Apply controller that waits in its apply until the test lets it go, and sends nothing. */
	private static class GateAC extends SJctrApplyController {
		private final CountDownLatch running = new CountDownLatch(1);
		private final CountDownLatch go = new CountDownLatch(1);
		private volatile boolean locked = false;

		@Override
		public ArrayList<?> getSetList() {
			locked = LOCK.holds(getLockId());
			running.countDown();
			try {
				go.await(30, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
			return new ArrayList<Object>();
		}

		@Override
		public int getLeadTime() {
			return 0;
		}
	}

	@Test
	public void taskRunsUnderTheLockWhileTheNextWaits() throws Exception {
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			int list = session.launch(SJctrTasksDC.class);
			GateAC first = new GateAC();
			SJctrTask running = queue(session, first);
			assertTrue(first.running.await(30, TimeUnit.SECONDS));
			GateAC second = new GateAC();
			SJctrTask waiting = queue(session, second);

			assertTrue(first.locked);
			assertEquals(Integer.valueOf(SJctrTask.STATUS_EXECUTE), row(session, list, running).get("COM_STATUS"));
			assertEquals(Integer.valueOf(SJctrTask.STATUS_QUEUE), row(session, list, waiting).get("COM_STATUS"));

			first.go.countDown();
			second.go.countDown();
			Map<String, Object> done = ended(session, list, waiting);
			assertEquals(Integer.valueOf(SJctrTask.STATUS_COMPLETED), done.get("COM_STATUS"));
			assertEquals(Integer.valueOf(SJctrTask.STATUS_COMPLETED), row(session, list, running).get("COM_STATUS"));
			assertNull(done.get("COM_ERROR"));
			assertTrue(second.locked);
			assertNotEquals(-1L, running.getLockId());
			assertFalse(LOCK.isLocked());
		} finally {
			session.logout();
		}
	}

	@Test
	public void refusedApplyAndLockHeldElsewhereFailTheTask() throws Exception {
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		SVPConfig config = SJflbTestSession.start().getConfig();
		List<String[]> ldevs = config.getRows("ldev");
		try {
			int list = session.launch(SJctrTasksDC.class);

			// another user holds the storage system's lock: the task fails at once, not run
			long other = SJmoModelMgr.getModelMgr().getDataAgent().setDkcLock("user01", "svp-user01", null, 0, "127.0.0.1", 0);
			GateAC gate = new GateAC();
			gate.go.countDown();
			SJctrTask task = queue(session, gate);
			Map<String, Object> failed = ended(session, list, task);
			SJmoModelMgr.getModelMgr().getDataAgent().releaseDkcLock(other, null, 0);
			assertEquals(Integer.valueOf(SJctrTask.STATUS_FAILED), failed.get("COM_STATUS"));
			assertEquals("20123-" + SJmoDataMacro_IF.ERR_MSG_RESOURCEERR, failed.get("COM_ERROR"));
			assertEquals(1L, gate.running.getCount());

			// Edit LDEVs renames an LDEV that is deleted before the apply: the storage system refuses
			int ldevList = session.launch(SJctrLdevsDC.class);
			Object rowId = null;
			for (Map<String, Object> row : rows(session, ldevList, "COM_TABLE")) {
				if ("00:00:03".equals(row.get("COM_COL_LDEVID"))) {
					rowId = row.get("COM_ROWID");
				}
			}
			int wizard = finishEditLdevs(session, ldevList, rowId, "gone-03");
			List<String[]> left = new ArrayList<String[]>();
			for (String[] row : ldevs) {
				if (!(row[0].equals("0") && row[1].equals("0") && row[2].equals("3"))) {
					left.add(row);
				}
			}
			config.setRows("ldev", left);
			int before = session.controller().getQueueBox().getTaskList().size();
			int page = page(session, wizard);
			session.post(page, SJflbTestSession.REQ_GET, null);
			session.post(page, SJflbTestSession.REQ_SET, map(
					"COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
			List<SJctrTask> tasks = session.controller().getQueueBox().getTaskList();
			assertEquals(before + 1, tasks.size());
			failed = ended(session, list, tasks.get(0));
			assertEquals(Integer.valueOf(SJctrTask.STATUS_FAILED), failed.get("COM_STATUS"));
			assertEquals("20123-" + SJdsSupplierConst.SUPPLIER_MSG_SVP, failed.get("COM_ERROR"));
			assertFalse(LOCK.isLocked());
		} finally {
			config.setRows("ldev", ldevs);
			session.logout();
		}
	}

	/**
	 * Apply pressed on the confirm page after its Back (the wizard on its first page again) queues
	 * no task and leaves the wizard open, not closed as if applied.
	 */
	@Test
	public void applyAfterBackLeavesTheWizardOpen() throws Exception {
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			int ldevList = session.launch(SJctrLdevsDC.class);
			int wizard = finishEditLdevs(session, ldevList, rows(session, ldevList, "COM_TABLE").get(0).get("COM_ROWID"), "back-00");
			int confirm = page(session, wizard);
			session.post(confirm, SJflbTestSession.REQ_GET, null);
			session.post(confirm, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_BACK", map("COM_PRESS", Boolean.TRUE))));
			int before = session.controller().getQueueBox().getTaskList().size();
			session.post(confirm, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
			assertEquals(before, session.controller().getQueueBox().getTaskList().size());
			assertTrue(session.controller().getDataController(Integer.valueOf(wizard)) instanceof SJctrWizardWindowDC);
		} finally {
			session.logout();
		}
	}

	/**
	 * A Finish refused while the confirm page is built (Restore Keys from Server, opened from behind
	 * its licence, no backup chosen) leaves the page shown: Finish again is refused again, and no
	 * empty confirm page shows whose Apply would queue a task of nothing.
	 */
	@Test
	public void refusedFinishLeavesThePageShown() throws Exception {
		SJkmsCommunicationUtyTest.startKeyServer();
		SJkmsBackupInfo backup = new SJkmsBackupInfo();
		backup.setBackupComment("finish");
		backup.setBackupTaskname("task");
		backup.setBackupDataDEK(new byte[] { 1 });
		backup.setBackupDataPASSWD(new byte[] { 2 });
		SJkmsCommunicationUty.backup(SJkmsCommunicationUtyTest.PRODUCT, backup);
		SVPConfig config = SJflbTestSession.start().getConfig();
		String policy = config.getValue("enc-policy", "policy");
		config.setValue("enc-policy", "policy", "2");
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			int keys = SJctrUserControllerTest.open(session, SJctrEncryptionKeysDC.class);
			session.post(keys, SJflbTestSession.REQ_GET, null);
			new SJctrItemSelectListenerRestoreKeysFromServer().selectChanged(new SJctrItemSelectEvent<Object>(
					session.controller().getDataController(Integer.valueOf(keys)).getDataObjectModel("COM_ACTION_MENU"), null, true));
			int wizard = session.controller().getRelatedDispData(SJctrWizardWindowDC.class).uId();
			session.post(page(session, wizard), SJflbTestSession.REQ_GET, null);
			for (int i = 0; i < 2; i++) {
				try {
					session.post(page(session, wizard), SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE))));
					fail("Finish with no backup chosen");
				} catch (SJcException e) {
					assertEquals("105502", e.getMsg().getMsgID());
				}
			}
		} finally {
			config.setValue("enc-policy", "policy", policy);
			session.logout();
		}
	}

	private static SJctrTask queue(SJflbTestSession session, SJctrApplyController ac) throws Exception {
		SJctrTask task = new SJctrTask();
		task.setName("gate");
		task.add(ac, null);
		session.controller().getQueueBox().addTask(task);
		return task;
	}

	/** @return the task's row of the task list, once it has ended */
	private static Map<String, Object> ended(SJflbTestSession session, int list, SJctrTask task) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!task.isFinish() && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		return row(session, list, task);
	}

	/** @return the task's row of the task list as the front end reads it */
	private static Map<String, Object> row(SJflbTestSession session, int list, SJctrTask task) throws Exception {
		SJctrDataObject tasks = (SJctrDataObject) SJflbTestSession.target(session.post(list, SJflbTestSession.REQ_GET, null)).get("COM_TASKS");
		for (Object obj : (List<?>) tasks.getData("COM_TASK_LIST")) {
			SJctrDataObject row = (SJctrDataObject) obj;
			if (task.getId().equals(row.getData("COM_ID"))) {
				return row.getDataMap();
			}
		}
		throw new AssertionError("no task " + task.getId());
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> rows(SJflbTestSession session, int uId, String table) throws Exception {
		Map<String, Object> target = SJflbTestSession.target(session.post(uId, SJflbTestSession.REQ_GET, null));
		return (List<Map<String, Object>>) ((SJctrDataObject) target.get(table)).getData("COM_ROW");
	}

	/**
	 * Opens Edit LDEVs on a row of the LDEV list and presses Finish with the LDEV's name set.
	 * @return uId of the wizard window, which shows its confirm page
	 */
	private static int finishEditLdevs(SJflbTestSession session, int ldevList, Object rowId, String name) throws Exception {
		Map<String, Object> answer = session.post(ldevList, SJflbTestSession.REQ_SET, map(
				"COM_TABLE", map("COM_SELECT", Arrays.asList(rowId)),
				"COM_ACTION", map("ACT_EDITLDEV", map("COM_PRESS", Boolean.TRUE))));
		@SuppressWarnings("unchecked")
		int wizard = ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).uId();
		int page = page(session, wizard);
		session.post(page, SJflbTestSession.REQ_GET, null);
		session.post(page, SJflbTestSession.REQ_SET, map(
				"COM_LDEVNAME", map("COM_CHECKBOX", map("COM_SELECT", Boolean.TRUE), "COM_FIXED", map("COM_VALUE", name)),
				"COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE))));
		return wizard;
	}

	/** @return uId of the page the wizard window shows */
	private static int page(SJflbTestSession session, int wizard) throws Exception {
		SJctrDataObject child = (SJctrDataObject) SJflbTestSession.target(session.post(wizard, SJflbTestSession.REQ_GET, null)).get("COM_CHILD");
		return ((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId();
	}
}
