/*
 * Tests that drive the remote replication lists, their dialogs and the quorum disk wizards through
 * one SJflbTestSession logged in once for the class. launch gives a window's uId, REQ_GET posts
 * read its data, and REQ_SET posts press links, menus and buttons. The answer's COM_UPDATE list
 * gives the uId of any window that was opened, and the helpers rows, opened and page unpack these
 * answers. The quorum tests first edit the SVPConfig rows so the controllers launched afterwards
 * read them. After the apply they poll those rows for up to 30 seconds.
 */
package lanvivan.sn2.controller.topwindow.replication.remote;

import static lanvivan.sn2.flexbridge.SJflbTestSession.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.replication.connections.quorumdisks.SJctrRemoteConnQuorumDisksDC;
import lanvivan.sn2.controller.topwindow.replication.remote.hactgs.SJctrHaCtgsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.hapairs.SJctrRemoteReplicationHaPairsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.tcpairs.SJctrRemoteReplicationTcPairsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.urpairs.SJctrRemoteReplicationUrPairsDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.viewhistories.remote.SJctrRemoteHistoriesDC;
import lanvivan.sn2.controller.wizard.replication.remote.addquorumdisks.SJctrItemSelectListenerAddQuorumDisks;
import lanvivan.sn2.controller.wizard.replication.remote.removequorumdisks.SJctrItemSelectListenerRemoveQuorumDisks;
import lanvivan.sn2.flexbridge.SJflbTestSession;
import standin.svp.SVPConfig;

/**
 * The remote replication and remote connection tabs as the front end reaches them: the pairs of
 * the remote copy, journal copy and HA lists and the quorum disks read from the stand-in's
 * configuration, and the quorum disk operations.
 */
public class SJctrRemoteReplicationTest {

	/**
	 * Shared by every test in the class; login opens it before the first test and logout closes it
	 * after the last.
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

	/** The TC, UR and HA pairs and the HA consistency groups */
	@Test
	public void listsShowTheRemotePairs() throws Exception {
		// Row 0 is the first pair the list shows; every later index into a rows result works the
		// same way.
		Map<String, Object> tc = rows(session.launch(SJctrRemoteReplicationTcPairsDC.class)).get(0);
		// Putting both cells in one list checks the local and remote LDEV IDs together and in
		// order.
		assertEquals(Arrays.asList("00:00:00", "00:00:0A"), Arrays.asList(tc.get("COM_COL_LOCAL_LDEVID"), tc.get("COM_COL_REMOTE_LDEVID")));
		Map<String, Object> ur = rows(session.launch(SJctrRemoteReplicationUrPairsDC.class)).get(0);
		// String.valueOf lets the mirror ID compare as text whatever type the cell holds.
		assertEquals(Arrays.asList("00:00:01", "00:00:0B", "1"), Arrays.asList(ur.get("COM_COL_LOCAL_LDEVID"), ur.get("COM_COL_REMOTE_LDEVID"),
				String.valueOf(ur.get("COM_COL_LOCAL_MIRROR_ID"))));
		Map<String, Object> ha = rows(session.launch(SJctrRemoteReplicationHaPairsDC.class)).get(0);
		assertEquals(Arrays.asList("00:00:03", "00:00:0D", "00"), Arrays.asList(ha.get("COM_COL_LOCAL_LDEVID"), ha.get("COM_COL_REMOTE_LDEVID"),
				ha.get("COM_COL_QUORUM_DISK_ID")));
	}

	/** The CTG ID link of the HA consistency groups opens that group's properties */
	@Test
	public void haCtgLinkOpensItsProperties() throws Exception {
		int list = session.launch(SJctrHaCtgsDC.class);
		List<Map<String, Object>> rows = rows(list);
		// A link is addressed by the row's COM_ROWID plus the column key, here COM_COL_CTG_ID.
		Map<String, Object> answer = session.post(list, SJflbTestSession.REQ_SET, map(
				"COM_TABLE", map("COM_LINK", map("COM_ROWID", rows.get(0).get("COM_ROWID"), "COM_KEY", "COM_COL_CTG_ID"))));
		@SuppressWarnings("unchecked")
		int dialog = ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).uId();
		// target unwraps the GET answer; COM_SUMMARY holds the group's data.
		SJctrDataObject summary = (SJctrDataObject) SJflbTestSession.target(session.post(dialog, SJflbTestSession.REQ_GET, null)).get("COM_SUMMARY");
		// The dialog must show the CTG ID of the row whose link was pressed.
		assertEquals(rows.get(0).get("COM_COL_CTG_ID"), summary.getData("COM_HACTG_ID"));
	}

	/** The TC pair's properties, from the LDEV properties its local LDEV link opens */
	@Test
	public void tcPairPropertiesFromTheLdevLink() throws Exception {
		int list = session.launch(SJctrRemoteReplicationTcPairsDC.class);
		Map<String, Object> row = rows(list).get(0);
		// The local LDEV link of the first TC row opens the LDEV properties window.
		int ldevProps = opened(session.post(list, SJflbTestSession.REQ_SET, map(
				"COM_TABLE", map("COM_LINK", map("COM_ROWID", row.get("COM_ROWID"), "COM_KEY", "COM_COL_LOCAL_LDEVID")))));
		// This GET builds the window's data before its TC pair detail button is pressed.
		session.post(ldevProps, SJflbTestSession.REQ_GET, null);
		int props = opened(session.post(ldevProps, SJflbTestSession.REQ_SET, map("COM_TCPAIRDETAIL_BTN", map("COM_PRESS", Boolean.TRUE))));
		SJctrDataObject properties = (SJctrDataObject) SJflbTestSession.target(session.post(props, SJflbTestSession.REQ_GET, null)).get("COM_PROPERTIES");
		SJctrDataObject remote = (SJctrDataObject) properties.getData("COM_REMOTE_STORAGE_SYSTEM_INF");
		// The pair's remote LDEV, 00:00:0A, is the remote LDEV that the TC list shows for the same
		// pair.
		assertEquals("00:00:0A", remote.getData("COM_LDEV_ID"));
	}

	/** The sync rate of the UR pair selected in its list; none selected is refused (107001) */
	@Test
	public void urSyncRateOfTheSelectedPair() throws Exception {
		int list = session.launch(SJctrRemoteReplicationUrPairsDC.class);
		Object rowId = rows(list).get(0).get("COM_ROWID");
		try {
			// With no row selected, the sync rate action must throw message 107001; fail() runs
			// only if it does not.
			session.post(list, SJflbTestSession.REQ_SET, map("COM_ACTION_MENU", map("COM_SELECT", "ACT_SYNCHRORATE")));
			fail();
		} catch (SJcException e) {
			assertEquals("107001", e.getMsg().getMsgID());
		}
		// One SET carries both the row selection and the menu choice, so the action sees the row
		// as selected.
		int rate = opened(session.post(list, SJflbTestSession.REQ_SET, map(
				"COM_TABLE", map("COM_SELECT", Arrays.asList(rowId)), "COM_ACTION_MENU", map("COM_SELECT", "ACT_SYNCHRORATE"))));
		// The sync rate dialog lists the selected pair, so its LDEVs match the first UR row.
		Map<String, Object> row = rows(rate).get(0);
		assertEquals(Arrays.asList("00:00:01", "00:00:0B"), Arrays.asList(row.get("COM_COL_LOCAL_LDEVID"), row.get("COM_COL_REMOTE_LDEVID")));
	}

	@SuppressWarnings("unchecked")
	private static int opened(Map<String, Object> answer) {
		return ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).uId();
	}

	/** The remote histories dialog (opened as the top window's menu opens it) with the remote copy's history */
	@Test
	public void remoteHistoriesOpen() throws Exception {
		int dialog = session.launch(SJctrRemoteHistoriesDC.class);
		session.post(dialog, SJflbTestSession.REQ_GET, null);
		// Choosing TC_COPY makes the next GET read the TC histories table.
		session.post(dialog, SJflbTestSession.REQ_SET, map("COM_COPYTYPE_COMBO", map("COM_SELECT", "TC_COPY")));
		Map<String, Object> target = SJflbTestSession.target(session.post(dialog, SJflbTestSession.REQ_GET, null));
		@SuppressWarnings("unchecked")
		Map<String, Object> row = ((List<Map<String, Object>>) ((SJctrDataObject) target.get("COM_HISTORIES_TC_TABLE")).getData("COM_ROW")).get(0);
		assertEquals(Arrays.asList("00:00:00", "00:00:0A"), Arrays.asList(row.get("COM_COL_LOCAL_LDEVID"), row.get("COM_COL_REMOTE_LDEVID")));
	}

	/**
	 * The quorum disks; their operations need the HA licence and are greyed. From behind it (the
	 * remove item's listener on the live list): none selected is refused, one selected walks the
	 * wizard and its apply releases that quorum disk, which no HA pair uses although one with its
	 * remote storage system does.
	 */
	@Test
	public void quorumDiskRemovedFromBehindTheLicence() throws Exception {
		// The configuration the controllers read; changes made here show in windows launched
		// afterwards.
		SVPConfig config = SJflbTestSession.start().getConfig();
		List<String[]> quorum = config.getRows("quorum");
		String[] used = quorum.get(0);
		// Row 1 takes row 0's middle fields and a first field of "1", so the list shows a second
		// quorum disk, 01, for the removal.
		quorum.set(1, new String[] { "1", used[1], used[2], used[3], "1" });
		config.setRows("quorum", quorum);
		int list = session.launch(SJctrRemoteConnQuorumDisksDC.class);
		List<Map<String, Object>> rows = rows(list);
		// The expected order is disk 00, on LDEV 00:00:04, then disk 01.
		assertEquals(Arrays.asList("00", "00:00:04", "01"), Arrays.asList(rows.get(0).get("COM_COL_QUORUM_DISK_ID"),
				rows.get(0).get("COM_COL_QUORUM_LDEV_ID"), rows.get(1).get("COM_COL_QUORUM_DISK_ID")));
		SJctrDataObject menu = (SJctrDataObject) SJflbTestSession.target(session.post(list, SJflbTestSession.REQ_GET, null)).get("COM_ACTION_MENU");
		// Each action menu item whose path contains QUORUM must be disabled.
		for (Object obj : (List<?>) menu.getData("COM_ITEMS")) {
			SJctrDataObject item = (SJctrDataObject) obj;
			if (String.valueOf(item.getData("COM_PATH")).contains("QUORUM")) {
				assertEquals(Boolean.FALSE, item.getData("COM_ENABLE"));
			}
		}
		// The live data controller of the list, so the listener can be run directly even though
		// its menu item is disabled.
		SJctrDataController dc = session.controller().getDataController(Integer.valueOf(list));
		SJctrItemSelectEvent<Object> event = new SJctrItemSelectEvent<Object>(dc.getDataObjectModel("COM_ACTION_MENU"), null, true);
		try {
			// With nothing selected the listener throws message 206158.
			new SJctrItemSelectListenerRemoveQuorumDisks().selectChanged(event);
			fail();
		} catch (SJcException e) {
			assertEquals("206158", e.getMsg().getMsgID());
		}
		// The SET selects disk 01 on the list, so the second listener call sees that row as
		// selected.
		session.post(list, SJflbTestSession.REQ_SET, map("COM_TABLE", map("COM_SELECT", Arrays.asList(rows.get(1).get("COM_ROWID")))));
		new SJctrItemSelectListenerRemoveQuorumDisks().selectChanged(event);
		int wizard = -1;
		// No answer carries the wizard's uId. The loop therefore scans uIds 1 to 199 and keeps the
		// highest one whose controller is a wizard window; wizard stays -1 if none is found.
		for (int uId = 1; uId < 200; uId++) {
			if (session.controller().getDataController(Integer.valueOf(uId)) instanceof SJctrWizardWindowDC) {
				wizard = uId;
			}
		}
		int page = page(wizard);
		session.post(page, SJflbTestSession.REQ_GET, null);
		session.post(page, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
		// The rows may change after the apply post returns, so they are polled every 100 ms until
		// one row is left or 30 seconds pass.
		long end = System.currentTimeMillis() + 30000;
		while (System.currentTimeMillis() < end && config.getRows("quorum").size() > 1) {
			Thread.sleep(100);
		}
		assertEquals(1, config.getRows("quorum").size());
		// The row left is disk 0, so disk 1 was released.
		assertEquals("0", config.getRows("quorum").get(0)[0]);
	}

	/**
	 * Add Quorum Disks from behind the licence offers a free quorum disk ID and an external
	 * volume that no virtual LDEV ID reserves for HA; its apply registers that volume.
	 */
	@Test
	public void quorumDiskAddedFromBehindTheLicence() throws Exception {
		SVPConfig config = SJflbTestSession.start().getConfig();
		List<String[]> quorum = config.getRows("quorum");
		List<String[]> volumes = config.getRows("exd-volume");
		List<String[]> ldevs = config.getRows("ldev");
		// Copies are edited so that the lists saved above stay unchanged for the restore in
		// finally.
		List<String[]> more = new ArrayList<String[]>(volumes);
		more.add(new String[] { "101", "2", "1", "0", "25174016", "1" });
		config.setRows("exd-volume", more);
		more = new ArrayList<String[]>(ldevs);
		// An LDEV row that points at the volume just added; the available table shows it as
		// 00:00:09.
		more.add(new String[] { "0", "0", "9", "101", "2", "25174016", "OPEN-V" });
		config.setRows("ldev", more);
		try {
			int list = session.launch(SJctrRemoteConnQuorumDisksDC.class);
			SJctrDataController dc = session.controller().getDataController(Integer.valueOf(list));
			// As in the removal test, the add listener runs directly on the list's action menu.
			new SJctrItemSelectListenerAddQuorumDisks().selectChanged(new SJctrItemSelectEvent<Object>(dc.getDataObjectModel("COM_ACTION_MENU"), null, true));
			int wizard = -1;
			for (int uId = 1; uId < 200; uId++) {
				if (session.controller().getDataController(Integer.valueOf(uId)) instanceof SJctrWizardWindowDC) {
					wizard = uId;
				}
			}
			int page = page(wizard);
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> available = (List<Map<String, Object>>) ((SJctrDataObject) SJflbTestSession.target(
					session.post(page, SJflbTestSession.REQ_GET, null)).get("COM_TABLE_AVAILABLE")).getData("COM_ROW");
			assertEquals("00:00:09", available.get(0).get("COM_COL_LDEVID"));
			session.post(page, SJflbTestSession.REQ_SET, map("COM_TABLE_AVAILABLE", map("COM_SELECT", Arrays.asList(available.get(0).get("COM_ROWID")))));
			session.post(page, SJflbTestSession.REQ_SET, map("COM_ADD", map("COM_PRESS", Boolean.TRUE)));
			// Finish moves the wizard to its next page, so page is read again before the apply.
			session.post(page, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE))));
			page = page(wizard);
			session.post(page, SJflbTestSession.REQ_GET, null);
			session.post(page, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
			long end = System.currentTimeMillis() + 30000;
			// Polls until the quorum table's size differs from the saved one, or 30 seconds pass.
			while (System.currentTimeMillis() < end && config.getRows("quorum").size() == quorum.size()) {
				Thread.sleep(100);
			}
			List<String[]> after = config.getRows("quorum");
			// Field 3 of the newest quorum row holds the registered LDEV as "0:0:9".
			assertEquals("0:0:9", after.get(after.size() - 1)[3]);
		} finally {
			// Restores all three tables even if an assertion failed, so later tests see the first
			// configuration.
			config.setRows("quorum", quorum);
			config.setRows("exd-volume", volumes);
			config.setRows("ldev", ldevs);
		}
	}

	/** @return uId of the page the wizard window shows */
	private static int page(int wizard) throws Exception {
		// The wizard's COM_CHILD points through COM_DISP at the current page; this helper sends no
		// GET to the page itself.
		SJctrDataObject child = (SJctrDataObject) SJflbTestSession.target(session.post(wizard, SJflbTestSession.REQ_GET, null)).get("COM_CHILD");
		return ((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId();
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> rows(int list) throws Exception {
		Map<String, Object> target = SJflbTestSession.target(session.post(list, SJflbTestSession.REQ_GET, null));
		return (List<Map<String, Object>>) ((SJctrDataObject) target.get("COM_TABLE")).getData("COM_ROW");
	}
}
