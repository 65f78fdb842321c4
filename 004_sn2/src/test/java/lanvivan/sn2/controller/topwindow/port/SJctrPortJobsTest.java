package lanvivan.sn2.controller.topwindow.port;

import static lanvivan.sn2.flexbridge.SJflbTestSession.REQ_GET;
import static lanvivan.sn2.flexbridge.SJflbTestSession.REQ_SET;
import static lanvivan.sn2.flexbridge.SJflbTestSession.map;
import static lanvivan.sn2.flexbridge.SJflbTestSession.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrUserControllerTest;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupSelectDC;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortsDC;
import lanvivan.sn2.controller.topwindow.portcondition.SJctrPortConditionDC;
import lanvivan.sn2.flexbridge.SJflbTestSession;
import standin.svp.SVPConfig;

/**
 * The LUN path, host group, port and command device jobs of the web side as the front end
 * reaches them: the ports window, and the window of a host group (its path in the storage tree
 * posted as the front end posts it: the port and the host group).
 */
public class SJctrPortJobsTest {

	private SJflbTestSession session;

	@Before
	public void login() throws Exception {
		session = new SJflbTestSession("root", "svp-root");
	}

	@After
	public void logout() {
		session.logout();
	}

	/** The ports window, the LUNs of a host group and the port condition window. */
	@Test
	public void topWindowsShowPortsAndLuns() throws Exception {
		int ports = SJctrUserControllerTest.open(session, SJctrPortsDC.class);
		assertEquals("CL5-A", rows(target(session.post(ports, REQ_GET, null)), "COM_TABLE").get(2).get("COM_COL_PTNAME"));
		Map<String, Object> luns = target(session.post(hostGroup(2, 0), REQ_GET, null));
		assertEquals("00:00:02", rows(luns, "COM_TABLE").get(0).get("COM_COL_LDEVID"));
		Map<String, Object> condition = target(session.post(SJctrUserControllerTest.open(session, SJctrPortConditionDC.class), REQ_GET, null));
		assertEquals("EXTERNAL", rows(condition, "COM_TABLE").get(3).get("COM_COL_PTATTR"));
	}

	/** Map LUNs on the host group opened by its path: two LDEVs mapped, and listed when the window is read again. */
	@Test
	public void mapLunsAddsTwoLuPaths() throws Exception {
		int hg = hostGroup(0, 0);
		session.post(hg, REQ_GET, null);
		int wizard = updated(session.post(hg, REQ_SET, map("COM_ACTION", map("ACT_MAPLUN", map("COM_PRESS", Boolean.TRUE)))));
		int page = page(wizard);
		Map<String, Object> ldevs = target(session.post(page, REQ_GET, null));
		try {
			next(page);
			fail();
		} catch (SJcException e) {
			assertEquals("10-22-107001", e.getMessage());
		}
		session.post(page, REQ_SET, map("COM_TABLE_AVAILABLE", map("COM_SELECT", Arrays.asList(
				rowId(ldevs, "COM_TABLE_AVAILABLE", "COM_COL_LDEVID", "00:01:02"), rowId(ldevs, "COM_TABLE_AVAILABLE", "COM_COL_LDEVID", "00:00:02")))));
		session.post(page, REQ_SET, map("COM_ADD", map("COM_PRESS", Boolean.TRUE)));
		next(page);
		page = page(wizard);
		session.post(page, REQ_GET, null);
		next(page);
		finish(wizard, map());
		apply(wizard);
		assertTrue(waitFor(() -> ldevIds(hg).containsAll(Arrays.asList("00:01:02", "00:00:02"))));
	}

	@Test
	public void unmapLunsDeletesTheLuPath() throws Exception {
		int hg = hostGroup(1, 0);
		Map<String, Object> rows = target(session.post(hg, REQ_GET, null));
		int wizard = updated(session.post(hg, REQ_SET, map("COM_TABLE",
				map("COM_SELECT", Arrays.asList(rowId(rows, "COM_TABLE", "COM_COL_LUN_ID", "0001"))),
				"COM_ACTION", map("ACT_UNMAPLUN", map("COM_PRESS", Boolean.TRUE)))));
		finish(wizard, map());
		apply(wizard);
		assertTrue(waitFor(() -> !hasRow("lupath", "1 0 1 0 0 1")));
	}

	@Test
	public void editHostGroupsRenamesIt() throws Exception {
		int hg = hostGroup(2, 0);
		session.post(hg, REQ_GET, null);
		int wizard = updated(session.post(hg, REQ_SET, map("COM_ACTION", map("ACT_EDITHG", map("COM_PRESS", Boolean.TRUE)))));
		finish(wizard, map("COM_HOSTGROUPINF", map("COM_CHECKBOX", map("COM_SELECT", Boolean.TRUE),
				"COM_HOSTGROUPNAME", map("COM_VALUE", "1C-renamed"))));
		apply(wizard);
		assertTrue(waitFor(() -> hasRow("hostgroup", "2 0 1C-renamed 0")));
	}

	@Test
	public void editPortsSetsTheFibreAddress() throws Exception {
		int wizard = editPorts("CL5-A");
		finish(wizard, map("COM_ADDRESSINF", map("COM_CHECKBOX", map("COM_SELECT", Boolean.TRUE), "COM_ADDRESS", map("COM_SELECT", "5"))));
		apply(wizard);
		assertTrue(waitFor(() -> config().getRows("port-fibre").get(2)[1].equals("5")));
	}

	/** Ports of different fibre addresses: the address ticked but left blank is refused (107002). */
	@Test
	public void editPortsRefusesABlankAddress() throws Exception {
		int wizard = editPorts("CL3-A", "CL5-A");
		try {
			finish(wizard, map("COM_ADDRESSINF", map("COM_CHECKBOX", map("COM_SELECT", Boolean.TRUE))));
			fail();
		} catch (SJcException e) {
			assertEquals("10-22-107002", e.getMessage());
		}
	}

	/**
	 * A fabric switch (set from another host than the SVP) needs the LUN Manager program product,
	 * which the stand-in does not install.
	 */
	@Test
	public void editPortsRefusesAFabricSwitchWithoutItsProgramProduct() throws Exception {
		int wizard = editPorts("CL5-A");
		try {
			finish(wizard, map("COM_FCSWITCHINF", map("COM_CHECKBOX", map("COM_SELECT", Boolean.TRUE), "COM_FCSWITCH", map("COM_SELECT", "COM_ON"))));
			fail();
		} catch (SJcException e) {
			assertEquals("10-22-105204", e.getMessage());
		}
	}

	/**
	 * A command device (made from another host than the SVP) needs the LUN Manager program
	 * product, which the stand-in does not install.
	 */
	@Test
	public void editCommandDevicesRefusesACommandDeviceWithoutItsProgramProduct() throws Exception {
		int wizard = editCommandDevices(0, "0000");
		try {
			finish(wizard, map("COM_CMDDEVINF", map("COM_SELECT", "COM_ENABLE")));
			fail();
		} catch (SJcException e) {
			assertEquals("10-22-105204", e.getMessage());
		}
		assertEquals(null, config().getValue("cmddev", "0:0:0"));
	}

	/** A read-only LDEV is refused with the wizard's own message (its error dialog lists it). */
	@Test
	public void editCommandDevicesRefusesAReadOnlyLdev() throws Exception {
		try {
			editCommandDevices(2, "0000");
			fail();
		} catch (SJcException e) {
			assertEquals("10-22-108007", e.getMessage());
		}
	}

	/** Opens the window of a host group by its path in the storage tree: @return its uId */
	private int hostGroup(int port, int hostGroup) throws Exception {
		return SJctrUserControllerTest.open(session, SJctrHostGroupSelectDC.class, "host group", Integer.valueOf(port), Integer.valueOf(hostGroup));
	}

	/** @return the LDEV IDs of the host group's LUNs, read again */
	private List<Object> ldevIds(int hg) throws Exception {
		List<Object> ids = new ArrayList<Object>();
		for (Map<String, Object> row : rows(target(session.post(hg, REQ_GET, null)), "COM_TABLE")) {
			ids.add(row.get("COM_COL_LDEVID"));
		}
		return ids;
	}

	private int editPorts(String... names) throws Exception {
		int ports = SJctrUserControllerTest.open(session, SJctrPortsDC.class);
		Map<String, Object> rows = target(session.post(ports, REQ_GET, null));
		List<Object> rowIds = new ArrayList<Object>();
		for (String port : names) {
			rowIds.add(rowId(rows, "COM_TABLE", "COM_COL_PTNAME", port));
		}
		return updated(session.post(ports, REQ_SET, map("COM_TABLE", map("COM_SELECT", rowIds),
				"COM_ACTION", map("ACT_EDITPORT", map("COM_PRESS", Boolean.TRUE)))));
	}

	/** @return uId of the wizard opened on a LUN of the first host group of a port */
	private int editCommandDevices(int port, String lun) throws Exception {
		int hg = hostGroup(port, 0);
		Map<String, Object> rows = target(session.post(hg, REQ_GET, null));
		int wizard = updated(session.post(hg, REQ_SET, map("COM_TABLE", map("COM_SELECT", Arrays.asList(rowId(rows, "COM_TABLE", "COM_COL_LUN_ID", lun))),
				"COM_ACTION", map("ACT_EDITCOMDEV", map("COM_PRESS", Boolean.TRUE)))));
		session.post(page(wizard), REQ_GET, null);
		return wizard;
	}

	private void next(int page) throws Exception {
		session.post(page, REQ_SET, map("COM_FOOTER", map("COM_NEXT", map("COM_PRESS", Boolean.TRUE))));
	}

	/** Sets the page the wizard window shows and presses Finish. */
	private void finish(int wizard, Map<String, Object> input) throws Exception {
		int page = page(wizard);
		session.post(page, REQ_GET, null);
		input.put("COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE)));
		session.post(page, REQ_SET, input);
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
	private static List<Map<String, Object>> rows(Map<String, Object> page, String table) {
		return (List<Map<String, Object>>) ((SJctrDataObject) page.get(table)).getData("COM_ROW");
	}

	private static Object rowId(Map<String, Object> page, String table, String column, String value) {
		for (Map<String, Object> row : rows(page, table)) {
			if (value.equals(row.get(column))) {
				return row.get("COM_ROWID");
			}
		}
		throw new AssertionError(value + " not in " + table);
	}

	@SuppressWarnings("unchecked")
	private static int updated(Map<String, Object> answer) {
		return ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).uId();
	}

	private static SVPConfig config() throws Exception {
		return SJflbTestSession.start().getConfig();
	}

	private static boolean hasRow(String section, String row) throws Exception {
		for (String[] r : config().getRows(section)) {
			if (String.join(" ", r).equals(row)) {
				return true;
			}
		}
		return false;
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
