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
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.replication.local.createtipairs.SJctrItemSelectListenerCreateTiPairFromTiPvol;
import lanvivan.sn2.flexbridge.SJflbTestSession;
import standin.svp.SVPConfig;

/**
 * f27, f28 (N11): the create pair wizards stand behind the local copy and thin image program
 * products, which the stand-in does not install.
 */
public class SJctrCreatePairsTest {

	private SJflbTestSession session;

	@Before
	public void login() throws Exception {
		session = new SJflbTestSession("root", "svp-root");
	}

	@After
	public void logout() {
		session.logout();
	}

	/** f27: with no copy type usable, the first page refuses to open with the wizard's own message. */
	@Test
	public void createPairsFindsNoUsableCopyType() throws Exception {
		int wizard = session.launch(SJctrCreatePairsSubWizard.class);
		try {
			session.post(page(wizard), SJflbTestSession.REQ_GET, null);
			fail();
		} catch (SJcException e) {
			assertEquals("209-22-106113", e.getMessage());
		}
	}

	/** f28: the TI P-VOL list greys Create TI Pairs. */
	@Test
	public void createTiPairsIsGreyed() throws Exception {
		int list = session.launch(SJctrLocalReplicationTiPvolDC.class);
		SJctrDataObject menu = (SJctrDataObject) SJflbTestSession.target(session.post(list, SJflbTestSession.REQ_GET, null)).get("COM_ACTION_MENU");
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
	 * f28, from behind the licence (the greyed item's listener on the live TI P-VOL list), with a
	 * thin image pool added to the configuration: Add with no volume chosen is refused; a volume
	 * added with that pool and a new snapshot group, then applied, is a TI P-VOL in the next read.
	 */
	@Test
	public void createTiPairsFromBehindTheLicence() throws Exception {
		SVPConfig config = SJflbTestSession.start().getConfig();
		List<String[]> pools = config.getRows("pool");
		List<String[]> pairs = config.getRows("snapshot-pair");
		List<String[]> groups = config.getRows("snapshot-group");
		List<String[]> withTi = new ArrayList<String[]>(pools);
		withTi.add(new String[] { "2", "TI", "80", "0:1:2" });
		config.setRows("pool", withTi);
		try {
			int list = session.launch(SJctrLocalReplicationTiPvolDC.class);
			session.post(list, SJflbTestSession.REQ_GET, null);
			new SJctrItemSelectListenerCreateTiPairFromTiPvol().selectChanged(new SJctrItemSelectEvent<Object>(
					session.controller().getDataController(Integer.valueOf(list)).getDataObjectModel("COM_ACTION_MENU"), null, true));
			int wizard = wizard();
			int page = page(wizard);
			session.post(page, SJflbTestSession.REQ_GET, null);
			try {
				session.post(page, SJflbTestSession.REQ_SET, map("COM_ADD", map("COM_PRESS", Boolean.TRUE)));
				fail("Add with no volume");
			} catch (SJcException e) {
				assertEquals("105225", e.getMsg().getMsgID());
			}
			int dialog = opened(session.post(page, SJflbTestSession.REQ_SET, map("COM_POOL_SELECT", map("COM_SELECT_POOL", map("COM_PRESS", Boolean.TRUE)))));
			session.post(dialog, SJflbTestSession.REQ_SET, map("COM_TABLE", map("COM_SELECT", Arrays.asList(rows(dialog, "COM_TABLE").get(0).get("COM_ROWID")))));
			session.post(dialog, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_OK", map("COM_PRESS", Boolean.TRUE))));
			Map<String, Object> ldev = rows(page, "COM_TABLE_AVAILABLE_LDEV").get(0);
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
			while (config.getRows("snapshot-pair").size() == pairs.size() && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
			assertEquals("ti-new", config.getRows("snapshot-group").get(1)[1]);
			SJflbTestSession next = new SJflbTestSession("root", "svp-root");
			try {
				List<Object> pvols = new ArrayList<Object>();
				for (Map<String, Object> row : rows(next, next.launch(SJctrLocalReplicationTiPvolDC.class), "COM_TABLE")) {
					pvols.add(row.get("COM_COL_PVOL_LDEVID_TOP"));
				}
				assertEquals(Arrays.asList("00:00:00", ldev.get("COM_COL_LC_LDEVID"), "00:00:02"), pvols);
			} finally {
				next.logout();
			}
		} finally {
			config.setRows("snapshot-pair", pairs);
			config.setRows("snapshot-group", groups);
			config.setRows("pool", pools);
		}
	}

	private List<Map<String, Object>> rows(int uId, String table) throws Exception {
		return rows(session, uId, table);
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> rows(SJflbTestSession session, int uId, String table) throws Exception {
		return (List<Map<String, Object>>) ((SJctrDataObject) SJflbTestSession.target(session.post(uId, SJflbTestSession.REQ_GET, null)).get(table)).getData("COM_ROW");
	}

	@SuppressWarnings("unchecked")
	private static int opened(Map<String, Object> answer) {
		return ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).uId();
	}

	/** @return uId of the wizard window opened last */
	private int wizard() {
		int found = -1;
		for (int uId = 1; uId < 200; uId++) {
			if (session.controller().getDataController(Integer.valueOf(uId)) instanceof SJctrWizardWindowDC) {
				found = uId;
			}
		}
		return found;
	}

	private int page(int wizard) throws Exception {
		SJctrDataObject child = (SJctrDataObject) SJflbTestSession.target(session.post(wizard, SJflbTestSession.REQ_GET, null)).get("COM_CHILD");
		return ((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId();
	}
}
