package lanvivan.sn2.controller.wizard.uvm.addextvols;

import static lanvivan.sn2.flexbridge.SJflbTestSession.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import lanvivan.sn2.controller.topwindow.exstorage.path.SJctrExsExtPathsDC;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevsDC;
import lanvivan.sn2.controller.wizard.uvm.com.SJctrUvmMsgCodeDef;
import lanvivan.sn2.flexbridge.SJflbTestSession;
import standin.svp.SVPConfig;

/**
 * External storage as the front end reaches it: the external paths window and the first page of Add
 * External Volumes (opened from the menu, behind the external storage program product that its
 * action checks) list the external path of the stand-in's configuration, and its apply maps the
 * LUs found through the path group.
 */
public class SJctrExternalStorageTest {

	private SJflbTestSession session;

	@Before
	public void login() throws Exception {
		session = new SJflbTestSession("root", "svp-root");
	}

	@After
	public void logout() {
		session.logout();
	}

	@Test
	public void externalPathsWindowListsThePath() throws Exception {
		Map<String, Object> row = rows(session.launch(SJctrExsExtPathsDC.class)).get(0);
		assertEquals("CL7-A", row.get("COM_COL_PTNAME"));
		assertTrue(row.toString(), row.containsValue("50060e8020000001"));
	}

	@Test
	public void addExternalVolumesListsTheDiscoveredPathGroup() throws Exception {
		int wizard = session.launch(SJctrAddExtVolsSubWizard.class);
		SJctrDataObject child = (SJctrDataObject) SJflbTestSession.target(session.post(wizard, SJflbTestSession.REQ_GET, null)).get("COM_CHILD");
		Map<String, Object> row = rows(((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId()).get(0);
		assertTrue(row.toString(), row.containsValue("50060e8020000001"));
		assertTrue(row.toString(), row.containsValue("CL7-A"));
	}

	/**
	 * Finish with no path group chosen is refused; with the path group chosen, the apply maps the
	 * two LUs found that are not mapped yet (command device left), and the LDEVs window lists
	 * their LDEVs.
	 */
	@Test
	public void addExternalVolumesMapsTheLUsFound() throws Exception {
		SVPConfig config = SJflbTestSession.start().getConfig();
		int wizard = session.launch(SJctrAddExtVolsSubWizard.class);
		int page = page(wizard);
		try {
			session.post(page, SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE))));
			fail("no path group is taken");
		} catch (SJcException e) {
			assertEquals(String.valueOf(SJctrUvmMsgCodeDef.UVM_ERR_NO_SELECTION), e.getMsg().getMsgID());
		}
		List<String[]> volumes = config.getRows("exd-volume");
		List<String[]> pgs = config.getRows("pg");
		List<String[]> ldevs = config.getRows("ldev");
		try {
			session.post(page, SJflbTestSession.REQ_SET, map("COM_TABLE", map("COM_SELECT", Arrays.asList(rows(page).get(0).get("COM_ROWID"))),
					"COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE))));
			session.post(page(wizard), SJflbTestSession.REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
			long end = System.currentTimeMillis() + 30000;
			while (config.getRows("ldev").size() < ldevs.size() + 2 && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
			assertEquals(volumes.size() + 2, config.getRows("exd-volume").size());
			List<Object> listed = new ArrayList<Object>();
			for (Map<String, Object> row : rows(session.launch(SJctrLdevsDC.class))) {
				listed.add(row.get("COM_COL_LDEVID"));
			}
			for (String[] ldev : config.getRows("ldev").subList(ldevs.size(), ldevs.size() + 2)) {
				String id = String.format("%02X:%02X:%02X", Integer.valueOf(ldev[0]), Integer.valueOf(ldev[1]), Integer.valueOf(ldev[2]));
				assertTrue(id + " not in " + listed, listed.contains(id));
			}
		} finally {
			config.setRows("exd-volume", volumes);
			config.setRows("pg", pgs);
			config.setRows("ldev", ldevs);
		}
	}

	/** @return uId of the page the wizard window shows (constructed by a GET) */
	private int page(int wizard) throws Exception {
		SJctrDataObject child = (SJctrDataObject) SJflbTestSession.target(session.post(wizard, SJflbTestSession.REQ_GET, null)).get("COM_CHILD");
		int page = ((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId();
		session.post(page, SJflbTestSession.REQ_GET, null);
		return page;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> rows(int uId) throws Exception {
		Map<String, Object> target = SJflbTestSession.target(session.post(uId, SJflbTestSession.REQ_GET, null));
		return (List<Map<String, Object>>) ((SJctrDataObject) target.get("COM_TABLE")).getData("COM_ROW");
	}
}
