/*
 * Drives the local replication screens the way the front end does: GET and SET posts to display
 * uIds through a logged-in session, reading table rows from the returned targets and checking them
 * against the SVP configuration rows. One session is opened before all tests and shared by them.
 * Name-ascending order makes the pair deletion run last, after the tests that read that pair.
 * Actions whose menu items are refused or disabled are reached by calling their select listeners,
 * or by firing the wizard message on the list's data controller directly. The opened wizard is
 * then walked to Apply, and the queued task or the configuration is polled for up to 30 seconds.
 */
package lanvivan.sn2.controller.topwindow.replication.local;

import static lanvivan.sn2.flexbridge.SJflbTestSession.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrQueueController;
import lanvivan.sn2.controller.com.SJctrTask;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.replication.local.ctgs.SJctrLocalReplicationCtgsDC;
import lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsDC;
import lanvivan.sn2.controller.topwindow.replication.local.ssgrp.SJctrLocalReplicationSsGroupDC;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.local.assignsecondaryvolumes.SJctrItemSelectListenerAssignSVolForTiPvol;
import lanvivan.sn2.controller.wizard.replication.local.deletepairs.SJctrDeletePairsSubWizard;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrItemSelectListenerOperatePairsTiPvol;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrOperatePairsDC;
import lanvivan.sn2.controller.wizard.replication.local.removesecondaryvols.SJctrItemSelectListenerRemoveSecondaryVolumesForTiPvol;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrItemSelectListenerSplitPairsForTiPvolInfo;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsAC;
import lanvivan.sn2.controller.wizard.replication.local.splitpairs.SJctrSplitPairsConfirmData;
import lanvivan.sn2.flexbridge.SJflbTestSession;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import standin.svp.SVPConfig;

/**
 * The local replication tab as the front end reaches it: its four lists read from the stand-in's
 * pairs, and the operations of their menus. The stand-in installs no copy product, so the pair
 * operations are refused or greyed; the dialogs that only read open. The tests run in name order:
 * the pair is deleted last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SJctrLocalReplicationTest {

	/**
	 * Shared by every test and by the helpers that take no session argument, so display uIds and
	 * data controllers built in one test stay in this login's controller for later tests.
	 */
	private static SJflbTestSession session;

	@BeforeClass
	public static void login() throws Exception {
		session = new SJflbTestSession("root", "svp-root");
	}

	@AfterClass
	public static void logout() {
		session.logout();
	}

	/** Pairs, TI P-VOLs, snapshot groups and consistency groups from the configuration */
	@Test
	public void listsShowTheLocalPairs() throws Exception {
		// Each rows(Class) call launches a fresh list, so these four reads do not depend on one
		// another.
		Map<String, Object> pair = pair(rows(SJctrLocalReplicationPairsDC.class));
		assertEquals(Arrays.asList("00:00:03", "ST_PAIR"), Arrays.asList(pair.get("COM_COL_SVOL_LDEVID"), pair.get("COM_COL_LC_STATUS")));
		List<Map<String, Object>> pvols = rows(SJctrLocalReplicationTiPvolDC.class);
		assertEquals(Arrays.asList("00:00:00", "00:00:02"), Arrays.asList(pvols.get(0).get("COM_COL_PVOL_LDEVID_TOP"), pvols.get(1).get("COM_COL_PVOL_LDEVID_TOP")));
		List<Map<String, Object>> groups = rows(SJctrLocalReplicationSsGroupDC.class);
		assertEquals("snapshot-group-0", groups.get(0).get("COM_COL_SNAPSHOT_SET"));
		// The consistency group list always has 100 rows, used or not, so only its size is
		// checked.
		assertEquals(100, rows(SJctrLocalReplicationCtgsDC.class).size());
	}

	/** Resync, suspend and delete of the pairs list need the local copy licence; split is greyed */
	@Test
	public void pairOperationsStopAtTheLicence() throws Exception {
		int list = session.launch(SJctrLocalReplicationPairsDC.class);
		Object rowId = pair(rows(list)).get("COM_ROWID");
		for (String action : new String[] { "ACT_RESYNCPAIRS", "ACT_SUSPENDPAIRS", "ACT_DELETEPAIRS" }) {
			try {
				select(list, rowId, action);
				fail(action);
			} catch (SJcException e) {
				// The action is the assertion message, so a failure names which of the three
				// actions gave another message ID.
				assertEquals(action, "105442", e.getMsg().getMsgID());
			}
		}
		int tiPvols = session.launch(SJctrLocalReplicationTiPvolDC.class);
		// The TI P-VOL items are greyed rather than refused, so the test reads each item's
		// COM_ENABLE from the menu instead of selecting it.
		SJctrDataObject menu = (SJctrDataObject) SJflbTestSession.target(session.post(tiPvols, SJflbTestSession.REQ_GET, null)).get("COM_ACTION_MENU");
		for (String action : new String[] { "ACT_SPLITPAIRS", "ACT_ASSIGN_2NDVOL", "ACT_REMOVE_2NDVOL", "ACT_OPERATEPAIRS" }) {
			assertEquals(action, Boolean.FALSE, item(menu, action).get("COM_ENABLE"));
		}
	}

	/**
	 * From behind the licence (the wizard the delete item's listener opens, on the live list):
	 * the pair is deleted and its task completes.
	 */
	@Test
	public void wizardOfDeletePairsDeletesThePair() throws Exception {
		int list = session.launch(SJctrLocalReplicationPairsDC.class);
		Object rowId = pair(rows(list)).get("COM_ROWID");
		// The selection has to reach the data controller first, because the parameter below is
		// taken from the table model's selected rows and not from the posted row ID.
		session.post(list, SJflbTestSession.REQ_SET, map("COM_TABLE", map("COM_SELECT", Arrays.asList(rowId))));
		SJctrDataController dc = session.controller().getDataController(Integer.valueOf(list));
		Map<String, List<?>> param = new HashMap<String, List<?>>();
		// Copies the selected row data into a new list under KEY_SELECTED_SVOL, the cache key the
		// delete wizard reads its pairs from.
		param.put("KEY_SELECTED_SVOL", new ArrayList<Object>(((SJctrTableDataModel<?, ?>) dc.getDataObjectModel("COM_TABLE")).getSelectedRowData()));
		// Fires the same MAKE_WIZARD message the delete item's listener would fire, carrying the
		// sub-wizard class and its parameter, so no licence check on the menu selection runs.
		dc.getDataObjectModel("COM_ACTION_MENU").fireMessageEvent(SJctrDataController.NOTIFY_STATE.MAKE_WIZARD,
				new ArrayList<Object>(Arrays.asList(SJctrDeletePairsSubWizard.class, param)));
		// The page has to be built by a GET before the Apply press can be posted to it.
		int page = page(wizard());
		session.post(page, SJflbTestSession.REQ_GET, null);
		session.post(page, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
		// Takes the first entry of the queue controller's task list as the delete task; the loop
		// then waits until it finishes or 30 seconds pass, and the status check fails if it is
		// still running.
		SJctrTask task = SJctrQueueController.getInstance().getTaskList().get(0);
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end && !task.isFinish()) {
			Thread.sleep(100);
		}
		assertEquals(SJctrTask.STATUS_COMPLETED, task.getStatus());
		// Checks the configuration itself rather than the list: no remaining pair row may be local
		// with P-VOL 0:0:1.
		for (String[] row : SJflbTestSession.start().getConfig().getRows("pair")) {
			assertFalse("local".equals(row[0]) && "0:0:1".equals(row[1]));
		}
	}

	/** Sync rate and properties of the selected pair */
	@Test
	public void dialogsShowTheSelectedPair() throws Exception {
		int list = session.launch(SJctrLocalReplicationPairsDC.class);
		Object rowId = pair(rows(list)).get("COM_ROWID");
		int rate = opened(select(list, rowId, "ACT_SYNCHRORATE"));
		Map<String, Object> rateRow = rows(rate).get(0);
		assertEquals("00:00:03", rateRow.get("COM_COL_SVOL_LDEVID"));
		// String.valueOf lets the check hold whether the cell holds a number or a string.
		assertEquals("100", String.valueOf(rateRow.get("COM_COL_SYNCRATE")));
		int props = opened(select(list, rowId, "ACT_PAIRPROPERTIES"));
		Map<String, Object> propsRow = rows(props).get(0);
		assertEquals(Arrays.asList("00:00:01", "00:00:03", "OPEN-V"),
				Arrays.asList(propsRow.get("COM_COL_PVOL_LDEVID"), propsRow.get("COM_COL_SVOL_LDEVID"), propsRow.get("COM_COL_SVOL_EMUTYPE")));
	}

	/** From behind the licence: the operate pairs dialog of a TI P-VOL lists its pairs */
	@Test
	public void operatePairsListsThePairsOfThePvol() throws Exception {
		Map<String, Object> row = operatedPair(session, 0);
		assertEquals(Arrays.asList("00:00:00", "00:04:02", "snapshot-group-0", "ST_PAIR"), Arrays.asList(row.get("COM_COL_PVOL_LDEVID"),
				row.get("COM_COL_SVOL_LDEVID"), row.get("COM_COL_SNAPSHOT_SET"), row.get("COM_COL_LC_STATUS")));
	}

	/**
	 * From behind the licence: split of a TI P-VOL's pair passes the pair's status check and
	 * opens its wizard, whose page needs the Thin Image licence; its pair, split as the wizard's
	 * apply splits it, is PSUS on the stand-in.
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void splitOfATiPairFromBehindTheLicence() throws Exception {
		int list = session.launch(SJctrLocalReplicationTiPvolDC.class);
		Object rowId = rows(list).get(0).get("COM_ROWID");
		session.post(list, SJflbTestSession.REQ_SET, map("COM_TABLE", map("COM_SELECT", Arrays.asList(rowId))));
		SJctrDataController dc = session.controller().getDataController(Integer.valueOf(list));
		new SJctrItemSelectListenerSplitPairsForTiPvolInfo().selectChanged(
				new SJctrItemSelectEvent<Object>(dc.getDataObjectModel("COM_ACTION_MENU"), null, true));
		int page = page(wizard());
		// Reads the pairs the listener cached for the wizard page before the GET below fails,
		// because the manual split needs them.
		List<?> pairs = session.controller().getDataController(Integer.valueOf(page)).getProxy().getCache("KEY_SELECTED_SVOL");
		try {
			session.post(page, SJflbTestSession.REQ_GET, null);
			fail("split without the Thin Image licence");
		} catch (SJcException e) {
			assertEquals("105474", e.getMsg().getMsgID());
		}
		// Builds the same apply data the wizard's confirm page would give its apply class and
		// queues it as a one-step task through this session's queue box.
		SJctrSplitPairsConfirmData data = new SJctrSplitPairsConfirmData();
		data.setPairsInfo((List<SJmoLocalReplicationPairVolInfo>) pairs);
		data.setCopytype((short) 3);
		SJctrSplitPairsAC split = new SJctrSplitPairsAC();
		split.setApplyData(data);
		SJctrTask task = new SJctrTask();
		task.add(split, null);
		session.controller().getQueueBox().addTask(task);
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end && !task.isFinish()) {
			Thread.sleep(100);
		}
		assertEquals(SJctrTask.STATUS_COMPLETED, task.getStatus());
		// The first snapshot-pair row holds P-VOL 0:0:0 in column 0 and its status in column 3.
		String[] pair = SJflbTestSession.start().getConfig().getRows("snapshot-pair").get(0);
		assertEquals(Arrays.asList("0:0:0", "PSUS"), Arrays.asList(pair[0], pair[3]));
	}

	/** The CTG ID link of the consistency groups list opens that group's properties */
	@Test
	public void ctgLinkOpensItsProperties() throws Exception {
		int list = session.launch(SJctrLocalReplicationCtgsDC.class);
		Map<String, Object> row = rows(list).get(1);
		Map<String, Object> answer = session.post(list, SJflbTestSession.REQ_SET, map(
				"COM_TABLE", map("COM_LINK", map("COM_ROWID", row.get("COM_ROWID"), "COM_KEY", "COM_COL_CTGID"))));
		// The link's answer names the opened properties dialog; its summary shows the CTG ID as
		// three digits, so row 1 gives "001".
		SJctrDataObject summary = (SJctrDataObject) SJflbTestSession.target(session.post(opened(answer), SJflbTestSession.REQ_GET, null)).get("COM_SUMMARY");
		assertEquals("001", summary.getData("COM_CTG_ID"));
	}

	/**
	 * From behind the licence (the listeners of the greyed menu items on the live list): the
	 * S-VOL of a TI pair is removed, and the free snapshot volume of the P-VOL's size, 00:04:03, is
	 * assigned to the pair (its confirm page lists the pair), which shows it in this login and in a
	 * new one.
	 */
	@Test
	public void secondaryVolumeRemovedAndAnotherAssigned() throws Exception {
		int list = session.launch(SJctrLocalReplicationTiPvolDC.class);
		// Row 1 of the TI P-VOL list is P-VOL 00:00:02, as listsShowTheLocalPairs checks.
		Object rowId = rows(list).get(1).get("COM_ROWID");
		session.post(list, SJflbTestSession.REQ_SET, map("COM_TABLE", map("COM_SELECT", Arrays.asList(rowId))));
		SJctrDataController dc = session.controller().getDataController(Integer.valueOf(list));
		new SJctrItemSelectListenerRemoveSecondaryVolumesForTiPvol().selectChanged(
				new SJctrItemSelectEvent<Object>(dc.getDataObjectModel("COM_ACTION_MENU"), null, true));
		int wizard = wizard();
		int page = page(wizard);
		session.post(page, SJflbTestSession.REQ_GET, null);
		session.post(page, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
		SVPConfig config = SJflbTestSession.start().getConfig();
		long end = System.currentTimeMillis() + 30000;
		// The configuration writes volumes as ldkc:cu:ldev without padding, and "-" marks a pair
		// with no S-VOL.
		while (System.currentTimeMillis() < end && !"-".equals(svol(config, "0:0:2"))) {
			Thread.sleep(100);
		}
		assertEquals("-", svol(config, "0:0:2"));

		// Reads the list again so its rows reflect the removal before the same row ID is selected
		// for the assign listener.
		rows(list);
		session.post(list, SJflbTestSession.REQ_SET, map("COM_TABLE", map("COM_SELECT", Arrays.asList(rowId))));
		new SJctrItemSelectListenerAssignSVolForTiPvol().selectChanged(
				new SJctrItemSelectEvent<Object>(dc.getDataObjectModel("COM_ACTION_MENU"), null, true));
		wizard = wizard();
		page = page(wizard);
		// Selects 00:04:03 only if the available table offers it; if it is not offered, nothing is
		// selected and the confirm checks below fail.
		for (Map<String, Object> row : rows(session, page, "COM_TABLE_AVAILABLE")) {
			if ("00:04:03".equals(row.get("COM_COL_LC_LDEVID"))) {
				session.post(page, SJflbTestSession.REQ_SET, map("COM_TABLE_AVAILABLE", map("COM_SELECT", Arrays.asList(row.get("COM_ROWID")))));
			}
		}
		session.post(page, SJflbTestSession.REQ_SET, map("COM_SET", map("COM_PRESS", Boolean.TRUE)));
		session.post(page, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE))));
		page = page(wizard);
		// On this confirm page COM_CHILD is a list of displays, and its first entry holds the
		// pairs table.
		List<?> confirm = (List<?>) SJflbTestSession.target(session.post(page, SJflbTestSession.REQ_GET, null)).get("COM_CHILD");
		List<Map<String, Object>> confirmed = rows(session, ((SJctrRelatedDispDataObject) confirm.get(0)).uId(), "COM_PAIRS_TBL");
		assertEquals(1, confirmed.size());
		assertEquals(Arrays.asList("00:00:02", "00:04:03"), Arrays.asList(confirmed.get(0).get("COM_COL_PVOL_LDEVID"), confirmed.get(0).get("COM_COL_SVOL_LDEVID")));
		session.post(page, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
		end = System.currentTimeMillis() + 30000;
		// Waits for the configuration to show S-VOL 0:4:3, which the lists display as 00:04:03;
		// the assertions then read the pair through the dialog, first in this login and then in a
		// fresh login.
		while (System.currentTimeMillis() < end && !"0:4:3".equals(svol(config, "0:0:2"))) {
			Thread.sleep(100);
		}
		assertEquals("00:04:03", operatedPair(session, 1).get("COM_COL_SVOL_LDEVID"));
		SJflbTestSession next = new SJflbTestSession("root", "svp-root");
		try {
			assertEquals("00:04:03", operatedPair(next, 1).get("COM_COL_SVOL_LDEVID"));
		} finally {
			next.logout();
		}
	}

	/**
	 * @param pvol row of the TI P-VOL in the login's TI P-VOL list
	 * @return the first pair of the operate pairs dialog of that P-VOL (from behind the licence)
	 */
	private static Map<String, Object> operatedPair(SJflbTestSession login, int pvol) throws Exception {
		// Takes a login argument so the same steps run in a second session, whose uIds and
		// controllers are its own.
		int list = login.launch(SJctrLocalReplicationTiPvolDC.class);
		Object rowId = rows(login, list, "COM_TABLE").get(pvol).get("COM_ROWID");
		login.post(list, SJflbTestSession.REQ_SET, map("COM_TABLE", map("COM_SELECT", Arrays.asList(rowId))));
		SJctrDataController dc = login.controller().getDataController(Integer.valueOf(list));
		new SJctrItemSelectListenerOperatePairsTiPvol().selectChanged(
				new SJctrItemSelectEvent<Object>(dc.getDataObjectModel("COM_ACTION_MENU"), null, true));
		int dialog = -1;
		// Scans uIds 1 to 199 and keeps the highest one whose controller is an operate pairs
		// dialog; if there is none, dialog stays -1 and the GET below fails.
		for (int uId = 1; uId < 200; uId++) {
			if (login.controller().getDataController(Integer.valueOf(uId)) instanceof SJctrOperatePairsDC) {
				dialog = uId;
			}
		}
		return rows(login, dialog, "COM_TABLE").get(0);
	}

	/**
	 * Returns column 1, the S-VOL, of the snapshot pair whose column 0 is the given P-VOL; if
	 * there is no such row, the result is null.
	 */
	private static String svol(SVPConfig config, String pvol) {
		for (String[] row : config.getRows("snapshot-pair")) {
			if (row[0].equals(pvol)) {
				return row[1];
			}
		}
		return null;
	}

	/** @return uId of the wizard window opened last */
	private static int wizard() {
		// Like the dialog scan, keeps the highest uId below 200 whose controller is a wizard
		// window, or -1 if there is none.
		int found = -1;
		for (int uId = 1; uId < 200; uId++) {
			if (session.controller().getDataController(Integer.valueOf(uId)) instanceof SJctrWizardWindowDC) {
				found = uId;
			}
		}
		return found;
	}

	/** @return uId of the page the wizard window shows */
	private static int page(int wizard) throws Exception {
		// A GET on the wizard window yields COM_CHILD, whose COM_DISP names the page currently
		// shown.
		SJctrDataObject child = (SJctrDataObject) SJflbTestSession.target(session.post(wizard, SJflbTestSession.REQ_GET, null)).get("COM_CHILD");
		return ((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId();
	}

	/** @return the row of the local pair of P-VOL 00:00:01 */
	private static Map<String, Object> pair(List<Map<String, Object>> rows) {
		// Matches on the top P-VOL column, so the lookup works both in the pairs list and in any
		// list with the same column.
		for (Map<String, Object> row : rows) {
			if ("00:00:01".equals(row.get("COM_COL_PVOL_LDEVID_TOP"))) {
				return row;
			}
		}
		throw new AssertionError(rows);
	}

	/**
	 * Sets the table selection and the action menu choice in one post, so the menu action runs on
	 * that row; refusals surface as an SJcException from post.
	 */
	private static Map<String, Object> select(int list, Object rowId, String action) throws Exception {
		return session.post(list, SJflbTestSession.REQ_SET, map(
				"COM_TABLE", map("COM_SELECT", Arrays.asList(rowId)),
				"COM_ACTION_MENU", map("COM_SELECT", action)));
	}

	@SuppressWarnings("unchecked")
	private static int opened(Map<String, Object> answer) {
		// The first display in COM_UPDATE is the one the action opened.
		return ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).uId();
	}

	private static List<Map<String, Object>> rows(Class<?> dc) throws Exception {
		return rows(session.launch(dc));
	}

	/**
	 * Used by the tests for displays already launched, so a list is read again without making a
	 * new one.
	 */
	static List<Map<String, Object>> rows(int list) throws Exception {
		return rows(session, list, "COM_TABLE");
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> rows(SJflbTestSession login, int uId, String table) throws Exception {
		// A GET returns the display's target map; the named table's COM_ROW data is its list of
		// row maps.
		Map<String, Object> target = SJflbTestSession.target(login.post(uId, SJflbTestSession.REQ_GET, null));
		return (List<Map<String, Object>>) ((SJctrDataObject) target.get(table)).getData("COM_ROW");
	}

	private static Map<String, Object> item(SJctrDataObject menu, String action) {
		// Menu items are matched by their COM_PATH, which holds the action key; if no item
		// matches, the action itself is the failure message.
		for (Object obj : (List<?>) menu.getData("COM_ITEMS")) {
			SJctrDataObject item = (SJctrDataObject) obj;
			if (action.equals(item.getData("COM_PATH"))) {
				return item.getDataMap();
			}
		}
		throw new AssertionError(action);
	}
}
