package lanvivan.sn2.controller.topwindow.ldev;

import static lanvivan.sn2.flexbridge.SJflbTestSession.REQ_GET;
import static lanvivan.sn2.flexbridge.SJflbTestSession.REQ_SET;
import static lanvivan.sn2.flexbridge.SJflbTestSession.map;
import static lanvivan.sn2.flexbridge.SJflbTestSession.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrActionDefine;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.SJctrUserControllerTest;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.pool.SJctrPoolsDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupSelectDC;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrDispID;
import lanvivan.sn2.flexbridge.SJflbTestSession;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import standin.svp.SVPConfig;

/**
 * The LDEV jobs of the web side as the front end reaches them: the LDEVs window and its
 * operations, the links of its LDEV IDs and of the LUN IDs of a host group, and Create LDEVs
 * (behind its program product). Edit LDEVs is SJctrWorkerThreadTest's.
 */
public class SJctrLdevJobsTest {

	private SJflbTestSession session;

	private int list;

	@Before
	public void login() throws Exception {
		session = new SJflbTestSession("root", "svp-root");
		list = SJctrUserControllerTest.open(session, SJctrLdevsDC.class);
	}

	/** Waits for the tasks to end first: a task holds the storage system's lock until it ends. */
	@After
	public void logout() throws Exception {
		waitFor(() -> session.controller().getQueueBox().getTaskList().stream().allMatch(SJctrTask::isFinish));
		session.logout();
	}

	@Test
	public void propertiesOfAnLdevAndOfALun() throws Exception {
		Map<String, Object> answer = session.post(list, REQ_SET, map("COM_TABLE",
				map("COM_LINK", map("COM_ROWID", rowId(rows(list), "00:00:00"), "COM_KEY", "COM_COL_LDEVID"))));
		Map<String, Object> props = target(session.post(updated(answer), REQ_GET, null));
		assertEquals("00:00:00", ((SJctrDataObject) props.get("COM_PROPERTY")).getData("COM_LDEV_ID"));
		assertEquals("1-1", ((SJctrDataObject) props.get("COM_BASIC")).getData("COM_PG_ID"));

		int hg = SJctrUserControllerTest.open(session, SJctrHostGroupSelectDC.class, "host group", Integer.valueOf(0), Integer.valueOf(0));
		List<Map<String, Object>> luns = rows(hg);
		answer = session.post(hg, REQ_SET, map("COM_TABLE",
				map("COM_LINK", map("COM_ROWID", luns.get(0).get("COM_ROWID"), "COM_KEY", "COM_COL_LUN_ID"))));
		SJctrDataObject lun = (SJctrDataObject) target(session.post(updated(answer), REQ_GET, null)).get("COM_PROPERTY");
		assertEquals("CL1-A 0000 00:00:00", lun.getData("COM_PT_NAME") + " " + lun.getData("COM_LUN") + " " + lun.getData("COM_LDEV"));
	}

	/** Edit LDEVs finished with no setting checked is refused with its own message (30-22-105173). */
	@Test
	public void editLdevsRefusesNoChange() throws Exception {
		try {
			finish(updated(press("ACT_EDITLDEV", "00:00:02")));
			fail();
		} catch (SJcException e) {
			assertEquals("30-22-105173", e.getMessage());
		}
	}

	/**
	 * Delete LDEVs removes an LDEV (gone from the list read again); a second Delete LDEVs in the
	 * same login, on a LUSE volume (its head: the table lists no member), is refused with the
	 * wizard's own message (30-22-105139), which its error dialog shows.
	 */
	@Test
	public void deleteLdevsTwiceTheSecondRefused() throws Exception {
		apply(updated(press("ACT_DELETELDEV", "00:01:00")));
		assertTrue(waitFor(() -> rows(list).stream().noneMatch(row -> "00:01:00".equals(row.get("COM_COL_LDEVID")))));
		try {
			press("ACT_DELETELDEV", "00:00:07");
			fail();
		} catch (SJcException e) {
			assertEquals("30-22-105139", e.getMessage());
			assertEquals("03022-105139", rows(((SJctrRelatedDispDataObject) e.getErrDisp()).uId()).get(0).get("COM_COL_ERROR_CODE"));
		}
		assertNotNull(ldevRow(0, 0, 7));
	}

	@Test
	public void formatLdevsStartsTheFormat() throws Exception {
		int wizard = updated(press("ACT_FORMATLDEV", "00:01:01"));
		finish(wizard);
		apply(wizard);
		assertTrue(waitFor(() -> config().getValue("ldev-status", "0:1:1") != null));
	}

	/** Shred needs a program product the stand-in does not install: no wizard opens. */
	@Test
	public void shredLdevsStaysBehindItsProgramProduct() throws Exception {
		assertEquals(list, updated(press("ACT_SHREDLDEV", "00:01:02")));
	}

	/**
	 * Create LDEVs in a pool needs Dynamic Provisioning, which the stand-in does not install; from
	 * behind the check (the wizard opened as the pools window opens it) its page refuses an Add
	 * without capacity, its View LDEV IDs dialog shows the LDEV numbers of CU 0 in use, and a volume
	 * added in the pool's room (its maximum subscription) is confirmed with the pool (by its name),
	 * CLPR, MP blade and resource group it is made with, and created in that CLPR.
	 */
	@Test
	public void createLdevsStaysBehindItsProgramProduct() throws Exception {
		assertFalse(SJctrActionDefine.ACT_CREATELDEV.getAuthorize(session.controller()).isEnable());

		SJctrDataController pools = session.controller().getDataController(session.controller().getRelatedDispData(SJctrPoolsDC.class));
		SJmoPoolIndex pool = new SJmoPoolIndex();
		pool.setPoolId(0);
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		param.put("KEY_SELECT_POOL_INDEX", Arrays.asList(pool));
		param.put("KEY_SELECT_DISPID", Arrays.asList(new SJctrDispID(SJctrPoolsDC.DISP_ID)));
		int wizard = pools.createWizard(SJctrActionDefine.ACT_CREATELDEV.getSubWizard(), param).uId();
		int page = page(wizard);
		session.post(page, REQ_GET, null);
		try {
			session.post(page, REQ_SET, map("COM_ADD", map("COM_PRESS", Boolean.TRUE)));
			fail();
		} catch (SJcException e) {
			assertEquals("30-22-105148", e.getMessage());
		}
		Map<String, Object> answer = session.post(page, REQ_SET, map("COM_VIEW_LDEVID", map("COM_PRESS", Boolean.TRUE)));
		SJctrDataObject map = (SJctrDataObject) target(session.post(updated(answer), REQ_GET, null)).get("COM_LDEVID_MAP");
		List<?> cells = (List<?>) map.getData("COM_LDEV");
		assertEquals(Arrays.asList(1, 1, 1, 1, 1, 1, 2), cells.subList(0, 7));

		session.post(page, REQ_SET, map("COM_CAP", map("COM_VALUE", "1"), "COM_VOL_NUM", map("COM_VALUE", "1")));
		session.post(page, REQ_SET, map("COM_ADD", map("COM_PRESS", Boolean.TRUE)));
		finish(wizard);
		List<?> confirm = (List<?>) target(session.post(page(wizard), REQ_GET, null)).get("COM_CHILD");
		Map<String, Object> row = rows(((SJctrRelatedDispDataObject) confirm.get(0)).uId()).get(0);
		assertEquals("00:00:06 dp-pool-0(0) 0 AUTO meta_resource(0)", row.get("COM_COL_LDEVID") + " " + row.get("COM_COL_POOLNAME")
				+ " " + row.get("COM_COL_CLPR") + " " + row.get("COM_COL_MPPKG") + " " + row.get("COM_COL_RSGNAME"));
		apply(wizard);
		assertTrue(waitFor(() -> ldevRow(0, 0, 6) != null));
		String[] ldev = ldevRow(0, 0, 6);
		assertEquals("0", config().getRows("pg").stream().filter(pg -> pg[0].equals(ldev[3]) && pg[1].equals(ldev[4])).findFirst().get()[2]);
	}

	/** Presses an LDEV operation with the LDEVs of these IDs selected. */
	private Map<String, Object> press(String action, String... ldevIds) throws Exception {
		List<Object> rowIds = new ArrayList<Object>();
		for (String ldevId : ldevIds) {
			rowIds.add(rowId(rows(list), ldevId));
		}
		return session.post(list, REQ_SET, map("COM_TABLE", map("COM_SELECT", rowIds),
				"COM_ACTION", map(action, map("COM_PRESS", Boolean.TRUE))));
	}

	/** Presses Finish on the page the wizard window shows. */
	private void finish(int wizard) throws Exception {
		int page = page(wizard);
		session.post(page, REQ_GET, null);
		session.post(page, REQ_SET, map("COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE))));
	}

	/** Presses Apply on the page the wizard window shows (its confirm page). */
	private void apply(int wizard) throws Exception {
		int page = page(wizard);
		session.post(page, REQ_GET, null);
		session.post(page, REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
	}

	/** @return uId of the page the wizard window shows */
	private int page(int wizard) throws Exception {
		SJctrDataObject child = (SJctrDataObject) target(session.post(wizard, REQ_GET, null)).get("COM_CHILD");
		return ((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId();
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> rows(int uId) throws Exception {
		return (List<Map<String, Object>>) ((SJctrDataObject) target(session.post(uId, REQ_GET, null)).get("COM_TABLE")).getData("COM_ROW");
	}

	private static Object rowId(List<Map<String, Object>> rows, String ldevId) {
		for (Map<String, Object> row : rows) {
			if (ldevId.equals(row.get("COM_COL_LDEVID"))) {
				return row.get("COM_ROWID");
			}
		}
		throw new AssertionError(ldevId + " not listed");
	}

	@SuppressWarnings("unchecked")
	private static int updated(Map<String, Object> answer) {
		return ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).uId();
	}

	private static SVPConfig config() throws Exception {
		return SJflbTestSession.start().getConfig();
	}

	private static String[] ldevRow(int ldkc, int cu, int ldev) throws Exception {
		for (String[] row : config().getRows("ldev")) {
			if (row[0].equals(String.valueOf(ldkc)) && row[1].equals(String.valueOf(cu)) && row[2].equals(String.valueOf(ldev))) {
				return row;
			}
		}
		return null;
	}

	/** Waits up to 30 s for a queued task's change. */
	private static boolean waitFor(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 30000;
		while (!done.call().booleanValue() && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		return done.call().booleanValue();
	}
}
