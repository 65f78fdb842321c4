/*
 * Drives the local replication create-pair wizards through a logged-in test session. Each test
 * opens a window, opens a wizard from it and finds the wizard and its current page by uId. It then
 * posts GET and SET requests shaped like front-end button presses. Where the first page refuses,
 * handOn fills the wizard's cache by hand and advances it. After Apply, a test polls the
 * configuration rows for up to 30 seconds, checks the result through a second session, and writes
 * the original rows back in a finally block.
 */
package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import static lanvivan.sn2.flexbridge.SJflbTestSession.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsDC;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrItemSelectListenerCreateTiPairFromTiPvol;
import lanvivan.sn2.flexbridge.SJflbTestSession;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import standin.svp.SVPConfig;

/**
 * The create pair wizards stand behind the local copy and thin image program
 * products, which the stand-in does not install; each is walked from behind its check to the pair
 * the apply makes.
 */
public class SJctrCreatePairsTest {

	/**
	 * Opened as root by login before each test and closed by logout after it; wizard() and page()
	 * look up displays through this session's controller.
	 */
	private SJflbTestSession session;

	@Before
	public void login() throws Exception {
		session = new SJflbTestSession("root", "svp-root");
	}

	@After
	public void logout() {
		session.logout();
	}

	/**
	 * Create pairs: with no copy product installed, the first page finds no usable copy type and refuses
	 * (its licence check). From behind it, the P-VOL and S-VOL pages get what the first page hands
	 * on: Next with no P-VOL added is refused; a pair added, its S-VOL set and applied is in the
	 * pairs list of the next read.
	 */
	@Test
	public void createPairsFromBehindTheLicence() throws Exception {
		SVPConfig config = SJflbTestSession.start().getConfig();
		// These rows are the count the poll after Apply compares against, and the rows the outer
		// finally writes back.
		List<String[]> pairs = config.getRows("pair");
		int list = session.launch(SJctrLocalReplicationPairsDC.class);
		session.post(list, SJflbTestSession.REQ_GET, null);
		// The wizard is made from the pairs window's data controller, looked up by the uId launch
		// returned; wizard() then finds it as the highest uId holding a SJctrWizardWindowDC.
		SJctrCreatePairsSubWizard.makeCreatePairsWizard(session.controller().getDataController(Integer.valueOf(list)), null);
		int wizard = wizard();
		try {
			// Reading the first page must throw, and the full message text is compared, so any
			// other refusal fails here.
			session.post(page(wizard), SJflbTestSession.REQ_GET, null);
			fail();
		} catch (SJcException e) {
			assertEquals("209-22-106113", e.getMessage());
		}
		// the refused window has ended: a new one is opened, and its first page read from behind the check
		SJctrCreatePairsSubWizard.makeCreatePairsWizard(session.controller().getDataController(Integer.valueOf(list)), null);
		wizard = wizard();
		// Instead of posting the refused GET, getDataInf is called through the proxy on the
		// current page's model; handOn then reads the LDEV, port LUN and pair caches of this
		// window.
		SJctrWizardWindowDC window = (SJctrWizardWindowDC) session.controller().getDataController(Integer.valueOf(wizard));
		window.getProxy().getDataInf(window.getNowWizardDataController().getModelDirect());
		try {
			// This try reaches the restore of the pair rows, so a pair created below is removed
			// even when an assertion fails.
			handOn(window);
			int page = page(wizard);
			Object pvol = rows(page, "COM_TABLE_AVAILABLE").get(0).get("COM_ROWID");
			try {
				// Next is pressed while no P-VOL has been added yet and must be refused with
				// message 105225.
				session.post(page, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_NEXT", map("COM_PRESS", Boolean.TRUE))));
				fail("Next with no P-VOL");
			} catch (SJcException e) {
				assertEquals("105225", e.getMsg().getMsgID());
			}
			session.post(page, SJflbTestSession.REQ_SET, map("COM_TABLE_AVAILABLE", map("COM_SELECT", Arrays.asList(pvol))));
			session.post(page, SJflbTestSession.REQ_SET, map("COM_ADD", map("COM_PRESS", Boolean.TRUE)));
			session.post(page, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_NEXT", map("COM_PRESS", Boolean.TRUE))));
			// After Next the wizard shows another page, so its uId is looked up again before the
			// S-VOL table is read.
			page = page(wizard);
			Object svol = rows(page, "COM_TABLE_AVAILABLE").get(0).get("COM_ROWID");
			session.post(page, SJflbTestSession.REQ_SET, map("COM_TABLE_AVAILABLE", map("COM_SELECT", Arrays.asList(svol))));
			session.post(page, SJflbTestSession.REQ_SET, map("COM_SET", map("COM_PRESS", Boolean.TRUE)));
			session.post(page, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE))));
			page = page(wizard);
			// The confirm page is read with a GET before its Apply is pressed.
			session.post(page, SJflbTestSession.REQ_GET, null);
			session.post(page, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
			// Waits in 100 ms steps for up to 30 s until the pair row count changes; on timeout
			// the loop ends and the assertion below reports the failure.
			long end = System.currentTimeMillis() + 30000;
			while (config.getRows("pair").size() == pairs.size() && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
			// A second session opens a new pairs window, so the rows come from a fresh read and
			// not from a window this session already holds.
			SJflbTestSession next = new SJflbTestSession("root", "svp-root");
			try {
				List<Object> svols = new ArrayList<Object>();
				for (Map<String, Object> row : rows(next, next.launch(SJctrLocalReplicationPairsDC.class), "COM_TABLE")) {
					// Only pairs whose P-VOL is 00:04:00 are kept; exactly one S-VOL, 00:04:01,
					// must be listed.
					if ("00:04:00".equals(row.get("COM_COL_PVOL_LDEVID_TOP"))) {
						svols.add(row.get("COM_COL_SVOL_LDEVID"));
					}
				}
				assertEquals(Arrays.asList("00:04:01"), svols);
			} finally {
				next.logout();
			}
		} finally {
			config.setRows("pair", pairs);
		}
	}

	/**
	 * Hands on what the first page would for an in-system copy pair (copy type 1) of 00:04:00 with
	 * one S-VOL candidate of its size, 00:04:01: one S-VOL, at mirror unit 0, no split; the volumes
	 * are those the first page read into the wizard's cache. Then the wizard goes on as Next does.
	 */
	@SuppressWarnings("unchecked")
	private static void handOn(SJctrWizardWindowDC wizard) {
		// The cache is keyed by the connector class. CU 4 LDEV 0 becomes the P-VOL and LDEV 1 the
		// S-VOL; if LDEV 0 is absent, pvol stays null and getIEmulationType below throws.
		List<SJmoLdevDetail> ldevs = (List<SJmoLdevDetail>) wizard.getCache(SJmoGetLdevDetail.class);
		SJmoLdevDetail pvol = null;
		SJmoLdevDetail svol = null;
		for (SJmoLdevDetail ldev : ldevs) {
			if (ldev.getSCu() == 4 && ldev.getSLdev() < 2) {
				if (ldev.getSLdev() == 0) {
					pvol = ldev;
				} else {
					svol = ldev;
				}
			}
		}
		SJctrPairConfigInfo conf = new SJctrPairConfigInfo();
		conf.setCopyType((short) 1);
		conf.setEmulationType(pvol.getIEmulationType());
		conf.setSVOLNum((short) 1);
		conf.setStrSplitType("NON_SPLIT");
		conf.setTopologyType_L1((short) 1);
		// Three topology bytes, into which setL1MUBit writes mirror unit 0.
		byte[] topology = new byte[3];
		SJctrCreatePairUtility.setL1MUBit(topology, (short) 0);
		conf.setSIPairTopology(topology);
		// One inner list per S-VOL slot; the single slot holds the one S-VOL, matching
		// setSVOLNum(1) and setMaxSVolNum(1).
		List<List<SJmoLdevDetail>> svols = new ArrayList<List<SJmoLdevDetail>>();
		svols.add(Arrays.asList(svol));
		SJctrCreatePairPVOLInfo candidate = new SJctrCreatePairPVOLInfo(pvol, null, svols, new ArrayList<SJmoLocalReplicationPairVolInfo>(),
				new ArrayList<Long>(), false, 0);
		candidate.setMaxSVolNum(1);
		// Each cache entry is stored as a one-element list.
		wizard.putCache("KEY_CREATE_PAIR_CONFINFO", Arrays.asList(conf));
		wizard.putCache("KEY_PVOL_CZNDIDATE", Arrays.asList(candidate));
		// The LDEV-to-LU-path map is built from the cached port LUN info and the same LDEV list.
		wizard.putCache("KEY_LDEV_LUPATHINFO", Arrays.asList(SJctrReplicationUtility.createLDEVLUPathMap(
				(List<SJmoPortLunInfo>) wizard.getCache(SJmoGetPortLunInfo.class), ldevs)));
		// The snapshot pair count is worked out from the LDEVs and the first cached pair-info
		// manager.
		wizard.putCache("KEY_SNAPSHOT_PAIR_NUM", Arrays.asList(SJctrCreatePairUtility.getSnapshotNum(ldevs,
				(SJmoLocalReplicationPairVolInfoMgr) wizard.getCache(SJmoGetLocalReplicationPairVolInfoMgr.class).get(0))));
		// next() moves the window on, and checkStartData runs the new page's start check, as
		// pressing Next would.
		wizard.next();
		wizard.getNowWizardDataController().checkStartData();
	}

	/** The TI P-VOL list greys Create TI Pairs. */
	@Test
	public void createTiPairsIsGreyed() throws Exception {
		int list = session.launch(SJctrLocalReplicationTiPvolDC.class);
		SJctrDataObject menu = (SJctrDataObject) SJflbTestSession.target(session.post(list, SJflbTestSession.REQ_GET, null)).get("COM_ACTION_MENU");
		// The item is found by its COM_PATH. If no item matches, the loop ends and the test fails,
		// printing the whole menu.
		for (Object obj : (List<?>) menu.getData("COM_ITEMS")) {
			SJctrDataObject item = (SJctrDataObject) obj;
			if ("ACT_CREATETIPAIRS".equals(item.getData("COM_PATH"))) {
				assertEquals(Boolean.FALSE, item.getData("COM_ENABLE"));
				return;
			}
		}
		fail(menu.toString());
	}

	/**
	 * Create TI pairs, from behind the licence (the greyed item's listener on the live TI P-VOL list), with a
	 * thin image pool added to the configuration: Add with no volume chosen is refused; a volume
	 * added with that pool and a new snapshot group, then applied, is a TI P-VOL in the next read.
	 */
	@Test
	public void createTiPairsFromBehindTheLicence() throws Exception {
		SVPConfig config = SJflbTestSession.start().getConfig();
		List<String[]> pools = config.getRows("pool");
		List<String[]> pairs = config.getRows("snapshot-pair");
		List<String[]> groups = config.getRows("snapshot-group");
		// A thin image pool row is appended so the wizard has a pool to offer; all three tables
		// are written back in the finally.
		List<String[]> withTi = new ArrayList<String[]>(pools);
		withTi.add(new String[] { "2", "TI", "80", "0:1:2" });
		config.setRows("pool", withTi);
		try {
			int list = session.launch(SJctrLocalReplicationTiPvolDC.class);
			session.post(list, SJflbTestSession.REQ_GET, null);
			// The menu item's listener is called directly with an event on the window's action
			// menu model, so the wizard opens although the item is greyed.
			new SJctrItemSelectListenerCreateTiPairFromTiPvol().selectChanged(new SJctrItemSelectEvent<Object>(
					session.controller().getDataController(Integer.valueOf(list)).getDataObjectModel("COM_ACTION_MENU"), null, true));
			int wizard = wizard();
			int page = page(wizard);
			session.post(page, SJflbTestSession.REQ_GET, null);
			try {
				// Add is pressed with no volume chosen and must be refused with message 105225.
				session.post(page, SJflbTestSession.REQ_SET, map("COM_ADD", map("COM_PRESS", Boolean.TRUE)));
				fail("Add with no volume");
			} catch (SJcException e) {
				assertEquals("105225", e.getMsg().getMsgID());
			}
			// Pressing Select Pool opens a dialog; opened takes its uId from the answer. The
			// dialog's first pool row is then chosen and confirmed with OK.
			int dialog = opened(session.post(page, SJflbTestSession.REQ_SET, map("COM_POOL_SELECT", map("COM_SELECT_POOL", map("COM_PRESS", Boolean.TRUE)))));
			session.post(dialog, SJflbTestSession.REQ_SET, map("COM_TABLE", map("COM_SELECT", Arrays.asList(rows(dialog, "COM_TABLE").get(0).get("COM_ROWID")))));
			session.post(dialog, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_OK", map("COM_PRESS", Boolean.TRUE))));
			// The chosen LDEV row is kept so its LDEV id can be looked for in the final list.
			Map<String, Object> ldev = rows(page, "COM_TABLE_AVAILABLE_LDEV").get(0);
			// One SET carries both the volume selection and the prefix of the new snapshot group.
			session.post(page, SJflbTestSession.REQ_SET, map("COM_TABLE_AVAILABLE_LDEV", map("COM_SELECT", Arrays.asList(ldev.get("COM_ROWID"))),
					"COM_NEWSSGRP", map("COM_PREFIX", map("COM_VALUE", "ti-new"))));
			session.post(page, SJflbTestSession.REQ_SET, map("COM_ADD", map("COM_PRESS", Boolean.TRUE)));
			session.post(page, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_NEXT", map("COM_PRESS", Boolean.TRUE))));
			page = page(wizard);
			session.post(page, SJflbTestSession.REQ_GET, null);
			session.post(page, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE))));
			page = page(wizard);
			session.post(page, SJflbTestSession.REQ_GET, null);
			session.post(page, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
			long end = System.currentTimeMillis() + 30000;
			// Polls the snapshot pair rows in the same way as the pair poll, for up to 30 s.
			while (config.getRows("snapshot-pair").size() == pairs.size() && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
			// The new group is expected as the second snapshot-group row, with its name in column
			// 1.
			assertEquals("ti-new", config.getRows("snapshot-group").get(1)[1]);
			SJflbTestSession next = new SJflbTestSession("root", "svp-root");
			try {
				List<Object> pvols = new ArrayList<Object>();
				for (Map<String, Object> row : rows(next, next.launch(SJctrLocalReplicationTiPvolDC.class), "COM_TABLE")) {
					pvols.add(row.get("COM_COL_PVOL_LDEVID_TOP"));
				}
				// The new TI P-VOL is expected between the listed 00:00:00 and 00:00:02.
				assertEquals(Arrays.asList("00:00:00", ldev.get("COM_COL_LC_LDEVID"), "00:00:02"), pvols);
			} finally {
				next.logout();
			}
		} finally {
			// The rows are written back even when an assertion above fails.
			config.setRows("snapshot-pair", pairs);
			config.setRows("snapshot-group", groups);
			config.setRows("pool", pools);
		}
	}

	/**
	 * Reads the table through this test's own session.
	 */
	private List<Map<String, Object>> rows(int uId, String table) throws Exception {
		return rows(session, uId, table);
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> rows(SJflbTestSession session, int uId, String table) throws Exception {
		// A GET on the display, then the named table in the answer's target, then its COM_ROW list
		// of row maps.
		return (List<Map<String, Object>>) ((SJctrDataObject) SJflbTestSession.target(session.post(uId, SJflbTestSession.REQ_GET, null)).get(table)).getData("COM_ROW");
	}

	@SuppressWarnings("unchecked")
	private static int opened(Map<String, Object> answer) {
		// The uId of the first display listed in the answer's COM_UPDATE.
		return ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).uId();
	}

	/** @return uId of the wizard window opened last */
	private int wizard() {
		// Scans uIds 1 to 199 and keeps the last match, so the newest wizard wins. It returns -1
		// when there is none; a uId of 200 or more is never found.
		int found = -1;
		for (int uId = 1; uId < 200; uId++) {
			if (session.controller().getDataController(Integer.valueOf(uId)) instanceof SJctrWizardWindowDC) {
				found = uId;
			}
		}
		return found;
	}

	private int page(int wizard) throws Exception {
		// The wizard's GET names its current page in COM_CHILD's COM_DISP.
		SJctrDataObject child = (SJctrDataObject) SJflbTestSession.target(session.post(wizard, SJflbTestSession.REQ_GET, null)).get("COM_CHILD");
		return ((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId();
	}
}
