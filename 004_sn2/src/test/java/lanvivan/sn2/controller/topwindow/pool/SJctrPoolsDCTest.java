package lanvivan.sn2.controller.topwindow.pool;

import static lanvivan.sn2.flexbridge.SJflbTestSession.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.SJctrUserControllerTest;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.tasks.SJctrTasksDC;
import lanvivan.sn2.flexbridge.SJflbTestSession;
import standin.svp.SVPConfig;

/**
 * The pool jobs as the front end reaches them: the pools window (its rows from the stand-in's
 * pools), and the pool wizards it opens on the pools selected, walked to their apply.
 */
public class SJctrPoolsDCTest {

	private static SJflbTestSession session;

	private static SVPConfig config;

	@Before
	public void login() throws Exception {
		config = SJflbTestSession.start().getConfig();
		session = new SJflbTestSession("root", "svp-root");
	}

	@After
	public void logout() {
		session.logout();
	}

	/**
	 * The pools window, and the pool volumes and virtual volumes tabs of a pool (its name's link);
	 * then the tabs of a second pool show its own volumes.
	 */
	@Test
	public void poolsWindowListsThePools() throws Exception {
		List<Map<String, Object>> rows = rows(SJctrUserControllerTest.open(session, SJctrPoolsDC.class));
		assertEquals(config.getRows("pool").size(), rows.size());
		assertEquals(rowOf("pool-name", "0")[1], row(rows, "0").get("COM_COL_POOLNAME"));
		List<Integer> tabs = poolTabs("0");
		assertEquals(ldevId(pool("0")[3]), rows(tabs.get(0)).get(0).get("COM_COL_LDEVID"));
		assertEquals(ldevId(config.getRows("aou-vvol").get(0)[0]), rows(tabs.get(1)).get(0).get("COM_COL_LDEVID"));
		assertEquals(ldevId(pool("1")[3]), rows(poolTabs("1").get(0)).get(0).get("COM_COL_LDEVID"));
	}

	/**
	 * The cells of the SVP's answers: pool 0's depletion threshold (its one threshold, 70%, is a
	 * warning threshold), and the management tasks of its virtual volume (none runs on the stand-in).
	 */
	@Test
	public void poolsWindowShowsThresholdsAndTasks() throws Exception {
		assertEquals("-", row(rows(SJctrUserControllerTest.open(session, SJctrPoolsDC.class)), "0").get("COM_COL_THRES_DEPLETION"));
		Map<String, Object> vvol = rows(poolTabs("0").get(1)).get(0);
		assertEquals("", vvol.get("COM_COL_POOL_MANAGE_TASK"));
		assertEquals("", vvol.get("COM_COL_VVOL_MANAGE_TASK"));
	}

	@Test
	public void deletePools() throws Exception {
		try {
			openWizard("ACT_DELETEPOOLS", "0");
			fail("a pool with virtual volumes is deleted");
		} catch (SJcException e) {
			assertEquals(String.valueOf(SJctrPoolUtility.ERR_RELAT_DPVOL), e.getMsg().getMsgID());
		}
		Map<String, List<String[]>> kept = new HashMap<String, List<String[]>>();
		for (String strSection : new String[] { "pool", "pool-name", "pool-fix-threshold", "pool-setting", "pool-tier" }) {
			kept.put(strSection, config.getRows(strSection));
		}
		try {
			int wizard = openWizard("ACT_DELETEPOOLS", "1");
			finishAndApply(wizard, null);
			waitFor(() -> pool("1") == null);
			// the task is in the user's task list (the Tasks window), newest first
			SJctrDataObject tasks = (SJctrDataObject) SJflbTestSession.target(session.post(SJctrUserControllerTest.open(session, SJctrTasksDC.class), SJflbTestSession.REQ_GET, null)).get("COM_TASKS");
			@SuppressWarnings("unchecked")
			List<SJctrDataObject> taskList = (List<SJctrDataObject>) tasks.getData("COM_TASK_LIST");
			assertEquals("root", taskList.get(0).getData("COM_USER"));
		} finally {
			for (Map.Entry<String, List<String[]>> entry : kept.entrySet()) {
				config.setRows(entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * Create Pools finds pool volume candidates, then checks its program product: Dynamic
	 * Provisioning is not installed, so it refuses (107007) from its licence check. The refused
	 * wizard ends: Edit Pools, opened next, starts a wizard of its own.
	 */
	@Test
	public void createPoolsStaysBehindItsLicence() throws Exception {
		try {
			page(openWizard("ACT_CREATEPOOLS"));
			fail("Create Pools started without the Dynamic Provisioning key");
		} catch (SJcException e) {
			assertEquals(String.valueOf(SJctrPoolUtility.ERR_POOL_UNKNOWN_WIZ), e.getMsg().getMsgID());
			assertTrue(Arrays.toString(e.getStackTrace()).contains("checkCpLicenseAuthorize"));
		}
		page(openWizard("ACT_EDITPOOLS", "0"));
	}

	@Test
	public void editPools() throws Exception {
		int wizard = openWizard("ACT_EDITPOOLS", "0");
		Map<String, Object> threshold = map("COM_CHECKBOX", map("COM_SELECT", Boolean.TRUE), "COM_THRESHOLD", map("COM_VALUE", ""));
		try {
			finishAndApply(wizard, map("COM_THRESHOLD_GRP", threshold));
			fail("a blank warning threshold is taken");
		} catch (SJcException e) {
			assertEquals("106091", e.getMsg().getMsgID());
		}
		threshold.put("COM_THRESHOLD", map("COM_VALUE", "60"));
		finishAndApply(wizard, map("COM_THRESHOLD_GRP", threshold,
				"COM_POOLNAME", map("COM_CHECKBOX", map("COM_SELECT", Boolean.TRUE), "COM_FIX", map("COM_VALUE", "edited"), "COM_START", map("COM_VALUE", "1"))));
		waitFor(() -> "60".equals(pool("0")[2]) && "edited1".equals(rowOf("pool-name", "0")[1]));
	}

	/**
	 * Edit Pools raises pool 0's warning threshold under its fixed threshold, read back in a new
	 * login; a warning threshold over the fixed threshold is refused (106090).
	 */
	@Test
	public void editPoolsRaisesTheWarningThreshold() throws Exception {
		List<String[]> pools = config.getRows("pool");
		List<String[]> settings = config.getRows("pool-setting");
		Map<String, Object> threshold = map("COM_CHECKBOX", map("COM_SELECT", Boolean.TRUE), "COM_THRESHOLD", map("COM_VALUE", "75"));
		try {
			finishAndApply(openWizard("ACT_EDITPOOLS", "0"), map("COM_THRESHOLD_GRP", threshold));
			waitFor(() -> "75".equals(pool("0")[2]));
			session.logout();
			session = new SJflbTestSession("root", "svp-root");
			assertEquals("75", row(rows(SJctrUserControllerTest.open(session, SJctrPoolsDC.class)), "0").get("COM_COL_THRES_WARNING"));
			threshold.put("COM_THRESHOLD", map("COM_VALUE", String.valueOf(config.getIntValue("pool-fix-threshold", "0") + 1)));
			try {
				finishAndApply(openWizard("ACT_EDITPOOLS", "0"), map("COM_THRESHOLD_GRP", threshold));
				fail("a warning threshold over the fixed threshold is taken");
			} catch (SJcException e) {
				assertEquals("106090", e.getMsg().getMsgID());
			}
		} finally {
			config.setRows("pool", pools);
			config.setRows("pool-setting", settings);
		}
	}

	/**
	 * Expand Pool on pool 0: Finish with no pool volume chosen is refused; a candidate chosen in the
	 * pool volume selection (the Select button's dialog) is added to the pool by the apply.
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void expandPool() throws Exception {
		List<String[]> pools = config.getRows("pool");
		int wizard = openWizard("ACT_EXPANDPOOL", "0");
		try {
			finishAndApply(wizard, null);
			fail("a pool is expanded by no pool volume");
		} catch (SJcException e) {
			assertEquals(String.valueOf(SJctrPoolUtility.ERR_SET_NO_POOLVOL), e.getMsg().getMsgID());
		}
		Map<String, Object> answer = session.post(page(wizard), SJflbTestSession.REQ_SET,
				map("COM_POOLVOL_SEL", map("COM_SELECT_BTN", map("COM_PRESS", Boolean.TRUE))));
		int dialog = ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).uId();
		Map<String, Object> target = SJflbTestSession.target(session.post(dialog, SJflbTestSession.REQ_GET, null));
		Map<String, Object> cand = ((List<Map<String, Object>>) ((SJctrDataObject) target.get("COM_TABLE_AVAILABLE")).getData("COM_ROW")).get(0);
		session.post(dialog, SJflbTestSession.REQ_SET, map(
				"COM_TABLE_AVAILABLE", map("COM_SELECT", Arrays.asList(cand.get("COM_ROWID"))),
				"COM_ADD", map("COM_PRESS", Boolean.TRUE)));
		session.post(dialog, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_OK", map("COM_PRESS", Boolean.TRUE))));
		try {
			finishAndApply(wizard, null);
			waitFor(() -> Arrays.stream(pool("0")[3].split(",")).map(SJctrPoolsDCTest::ldevId).anyMatch(cand.get("COM_COL_LDEVID")::equals));
		} finally {
			config.setRows("pool", pools);
		}
	}

	/** The stand-in removes pool volumes at once, so no pool is shrinking and none can be stopped. */
	@Test
	public void stopShrinkingPoolsRefusesAPoolNotShrinking() throws Exception {
		try {
			openWizard("ACT_STOPSHRINKINGPOOLS", "0");
			fail("a pool that is not shrinking is stopped");
		} catch (SJcException e) {
			assertEquals(String.valueOf(SJctrPoolUtility.ERR_SSP_POOL_STATUS_NOT_SHRINKING), e.getMsg().getMsgID());
		}
	}

	/**
	 * Edit Tiering Policies lists the stand-in's policies; changing one needs the Dynamic
	 * Provisioning and Dynamic Tiering keys, which are not installed.
	 */
	@Test
	public void editTieringPoliciesStaysBehindItsLicence() throws Exception {
		int wizard = openWizard(SJctrPoolsDC.KEY_EDIT_TIERING_POLICIES, "0");
		int page = page(wizard);
		List<Map<String, Object>> policies = rows(page);
		assertEquals(config.getRows("tiering-policy").size(), policies.size());
		try {
			session.post(page, SJflbTestSession.REQ_SET, map(
					"COM_TABLE", map("COM_SELECT", Arrays.asList(policies.get(policies.size() - 1).get("COM_ROWID"))),
					"COM_CHANGE_BTN", map("COM_PRESS", Boolean.TRUE)));
			fail("a tiering policy is changed without the program products");
		} catch (SJcException e) {
			assertEquals(String.valueOf(SJctrPoolUtility.ERR_PP_NOTINSTALL), e.getMsg().getMsgID());
		}
	}

	/**
	 * Shrink Pool from the pool volumes tab of a pool (the link of its name): the last pool volume
	 * stays; of two (the second given to the pool meanwhile, which the tab opened again shows), one
	 * is removed.
	 */
	@Test
	public void shrinkPool() throws Exception {
		try {
			openShrinkPool("0:0:4");
			fail("the last pool volume is removed");
		} catch (SJcException e) {
			assertEquals(String.valueOf(SJctrPoolUtility.ERR_SP_POOL_STATUS_LOWTHESHOLD_OR_SYSTEMPOOLVOL_NOTSHRINK), e.getMsg().getMsgID());
		}
		List<String[]> ldevs = config.getRows("ldev");
		List<String[]> pools = config.getRows("pool");
		List<String[]> withFree = new ArrayList<String[]>(ldevs);
		withFree.add(new String[] { "0", "0", "6", "1", "3", "2097152", "OPEN-V" });
		config.setRows("ldev", withFree);
		config.setValue("pool", "0", pool("0")[1] + " " + pool("0")[2] + " 0:0:4,0:0:6");
		try {
			int wizard = openShrinkPool("0:0:6");
			session.post(page(wizard), SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
			waitFor(() -> "0:0:4".equals(pool("0")[3]));
		} finally {
			config.setRows("ldev", ldevs);
			config.setRows("pool", pools);
		}
	}

	/**
	 * Create LDEVs needs Dynamic Provisioning, which the stand-in does not install: its button in the
	 * virtual volumes tab of a pool opens no wizard, as in the pools window.
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void createLdevsFromVirtualVolumesStaysBehindItsProgramProduct() throws Exception {
		int vvols = poolTabs("0").get(1);
		Map<String, Object> answer = session.post(vvols, SJflbTestSession.REQ_SET,
				map("COM_ACTION", map("ACT_CREATELDEV", map("COM_PRESS", Boolean.TRUE))));
		assertEquals(vvols, ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).uId());
	}

	/** Opens the pool volumes tab of pool 0 and Shrink Pool on a pool volume: @return the wizard's uId */
	@SuppressWarnings("unchecked")
	private static int openShrinkPool(String strLdev) throws Exception {
		int vols = poolTabs("0").get(0);
		Object rowId = null;
		for (Map<String, Object> row : rows(vols)) {
			if (ldevId(strLdev).equals(row.get("COM_COL_LDEVID"))) {
				rowId = row.get("COM_ROWID");
			}
		}
		Map<String, Object> answer = session.post(vols, SJflbTestSession.REQ_SET, map(
				"COM_TABLE", map("COM_SELECT", Arrays.asList(rowId)),
				"COM_ACTION", map("ACT_SHRINKPOOL", map("COM_PRESS", Boolean.TRUE))));
		return ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).uId();
	}

	// ---------------------------------------------------------------- the front end's steps

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> rows(int uId) throws Exception {
		Map<String, Object> target = SJflbTestSession.target(session.post(uId, SJflbTestSession.REQ_GET, null));
		return (List<Map<String, Object>>) ((SJctrDataObject) target.get("COM_TABLE")).getData("COM_ROW");
	}

	private static Map<String, Object> row(List<Map<String, Object>> rows, String strPoolId) {
		for (Map<String, Object> row : rows) {
			if (strPoolId.equals(row.get("COM_COL_POOLID"))) {
				return row;
			}
		}
		throw new AssertionError("no pool " + strPoolId + " in " + rows);
	}

	/**
	 * Follows the link of a pool's name in the pools window: the top window's view becomes the
	 * pool's tabs. @return their uIds (pool volumes, then virtual volumes)
	 */
	@SuppressWarnings("unchecked")
	private static List<Integer> poolTabs(String strPoolId) throws Exception {
		int list = SJctrUserControllerTest.open(session, SJctrPoolsDC.class);
		Map<String, Object> answer = session.post(list, SJflbTestSession.REQ_SET, map(
				"COM_TABLE", map("COM_LINK", map("COM_ROWID", row(rows(list), strPoolId).get("COM_ROWID"), "COM_KEY", "COM_COL_POOLNAME"))));
		SJctrDataObject top = ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).target();
		int tab = ((SJctrRelatedDispDataObject) ((SJctrDataObject) top.getData("COM_VIEW")).getData("COM_VIEW_RELATED")).uId();
		SJctrDataObject tabs = (SJctrDataObject) SJflbTestSession.target(session.post(tab, SJflbTestSession.REQ_GET, null)).get("COM_TAB");
		List<Integer> uIds = new ArrayList<Integer>();
		for (SJctrDataObject each : (List<SJctrDataObject>) tabs.getData("COM_TABS")) {
			uIds.add(Integer.valueOf(((SJctrRelatedDispDataObject) each.getData("COM_RELATED")).uId()));
		}
		return uIds;
	}

	/** Selects the pools in the pools window and presses the action: @return the wizard's uId */
	@SuppressWarnings("unchecked")
	private static int openWizard(String strAction, String... poolIds) throws Exception {
		int list = SJctrUserControllerTest.open(session, SJctrPoolsDC.class);
		List<Map<String, Object>> rows = rows(list);
		List<Object> select = new ArrayList<Object>();
		for (String strPoolId : poolIds) {
			select.add(row(rows, strPoolId).get("COM_ROWID"));
		}
		Map<String, Object> answer = session.post(list, SJflbTestSession.REQ_SET, map(
				"COM_TABLE", map("COM_SELECT", select),
				"COM_ACTION", map(strAction, map("COM_PRESS", Boolean.TRUE))));
		return ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).uId();
	}

	/** @return uId of the page the wizard window shows (constructed by a GET) */
	private static int page(int wizard) throws Exception {
		SJctrDataObject child = (SJctrDataObject) SJflbTestSession.target(session.post(wizard, SJflbTestSession.REQ_GET, null)).get("COM_CHILD");
		int page = ((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId();
		session.post(page, SJflbTestSession.REQ_GET, null);
		return page;
	}

	/** Sets the page's input (may be null), presses Finish, then Apply on the confirm page. */
	private static void finishAndApply(int wizard, Map<String, Object> input) throws Exception {
		int page = page(wizard);
		Map<String, Object> target = input == null ? map() : input;
		target.put("COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE)));
		session.post(page, SJflbTestSession.REQ_SET, target);
		session.post(page(wizard), SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
	}

	/** @return the LDEV ID of the stand-in's ldkc:cu:ldev as the LDEV ID columns show it */
	private static String ldevId(String strLdev) {
		String[] id = strLdev.split(":");
		return String.format("%02X:%02X:%02X", Integer.parseInt(id[0]), Integer.parseInt(id[1]), Integer.parseInt(id[2]));
	}

	private static String[] pool(String strPoolId) {
		return rowOf("pool", strPoolId);
	}

	private static String[] rowOf(String strSection, String strKey) {
		for (String[] row : config.getRows(strSection)) {
			if (row[0].equals(strKey)) {
				return row;
			}
		}
		return null;
	}

	interface Condition {
		boolean holds();
	}

	private static void waitFor(Condition condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.holds() && System.currentTimeMillis() < end) {
			Thread.sleep(100);
		}
		assertTrue(condition.holds());
	}
}
