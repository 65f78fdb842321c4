/*
 * Checks that status and attribute cells in several lists show the guidance item keys for the
 * codes read, and that the speeds offered by the Edit Ports wizard depend on the port's adapter.
 * The first test reads default rows through the shared helper. The second drives the ports list
 * the way the front end does: it reads the table, selects a row and presses the action in a single
 * set, then reads the wizard and after it the wizard's page. Every request goes through one login
 * for the class.
 */
package lanvivan.sn2.controller.com.column;

import static lanvivan.sn2.controller.com.column.SJctrColumnRows.row;
import static lanvivan.sn2.controller.com.column.SJctrColumnRows.rows;
import static lanvivan.sn2.flexbridge.SJflbTestSession.map;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevsDC;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortsDC;
import lanvivan.sn2.controller.topwindow.portcondition.SJctrPortConditionDC;
import lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.tcpairs.SJctrRemoteReplicationTcPairsDC;
import lanvivan.sn2.flexbridge.SJflbTestSession;

/**
 * Status and attribute columns map the stand-in's codes to their guidance items (each item's text
 * is its own key): LDEV status, access attribute, volume type and attribute, port attribute, pair status and
 * pair position, adapter type and channel speed; Edit Ports offers the speeds of the port's adapter.
 */
public class SJctrStatusColumnTest {

	/**
	 * One login for both tests, opened before the first and closed after the last.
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

	@Test
	public void codesShownAsTheirItems() throws Exception {
		List<Map<String, Object>> ldevs = rows(session, SJctrLdevsDC.class, "COM_TABLE", null);
		// LDEV 00:00:00 is the reference row: normal status, read/write access and a basic volume.
		Map<String, Object> basic = row(ldevs, "COM_COL_LDEVID", "00:00:00");
		assertEquals("NORMAL", basic.get("COM_COL_STATUS"));
		assertEquals("CVSREAD_WRITE", basic.get("COM_COL_ACCATTR"));
		assertEquals("BASIC", basic.get("COM_COL_VOLTYPE"));
		// The other LDEVs each differ in one column: 00:02:01 is read-only, 00:00:05 is a DP
		// volume and 00:00:03 is a journal volume.
		assertEquals("CVSREAD_ONLY", row(ldevs, "COM_COL_LDEVID", "00:02:01").get("COM_COL_ACCATTR"));
		assertEquals("DP", row(ldevs, "COM_COL_LDEVID", "00:00:05").get("COM_COL_VOLTYPE"));
		assertEquals("JNL_VOL", row(ldevs, "COM_COL_LDEVID", "00:00:03").get("COM_COL_ATTR"));

		assertEquals("TARGET", rows(session, SJctrPortsDC.class, "COM_TABLE", null).get(0).get("COM_COL_PTATTR"));

		assertEquals("ST_PAIR", rows(session, SJctrLocalReplicationPairsDC.class, "COM_TABLE", null).get(0).get("COM_COL_LC_STATUS"));
		// Only the first remote pair is checked: its status and the position of the local volume.
		Map<String, Object> remote = rows(session, SJctrRemoteReplicationTcPairsDC.class, "COM_TABLE", null).get(0);
		assertEquals("ST_PAIR", remote.get("COM_COL_STATUS"));
		assertEquals("PRIMARY", remote.get("COM_COL_LOCAL_PAIR_POS"));

		List<Map<String, Object>> condition = rows(session, SJctrPortConditionDC.class, "COM_TABLE", null);
		// The adapter type and the speed are compared as one list, so a failure shows both cells
		// of the port at once.
		assertEquals(Arrays.asList("FIBRE", "AUTO (2 Gbps)"), Arrays.asList(row(condition, "COM_COL_PTNAME", "CL1-A").get("COM_COL_ADPT_TYPE"),
				row(condition, "COM_COL_PTNAME", "CL1-A").get("COM_COL_CHNLSPEED")));
		assertEquals(Arrays.asList("ISCSI", "AUTO (10 Gbps)"), Arrays.asList(row(condition, "COM_COL_PTNAME", "CL2-A").get("COM_COL_ADPT_TYPE"),
				row(condition, "COM_COL_PTNAME", "CL2-A").get("COM_COL_CHNLSPEED")));
	}

	/** Edit Ports offers the speeds that the adapter of the port supports (an 8-port 4 Gbps fibre adapter). */
	@Test
	@SuppressWarnings("unchecked")
	public void editPortsOffersTheSpeedsOfTheAdapter() throws Exception {
		// The ports list is read directly so that CL5-A's row ID can be taken from the table and
		// sent back as the selection.
		int ports = session.launch(SJctrPortsDC.class);
		SJctrDataObject table = (SJctrDataObject) SJflbTestSession.target(session.post(ports, SJflbTestSession.REQ_GET, null)).get("COM_TABLE");
		Object rowId = row((List<Map<String, Object>>) table.getData("COM_ROW"), "COM_COL_PTNAME", "CL5-A").get("COM_ROWID");
		// One set both selects the row and presses Edit Ports; the first update in the answer is
		// the wizard the press opened.
		Map<String, Object> answer = session.post(ports, SJflbTestSession.REQ_SET, map("COM_TABLE", map("COM_SELECT", Arrays.asList(rowId)),
				"COM_ACTION", map("ACT_EDITPORT", map("COM_PRESS", Boolean.TRUE))));
		int wizard = ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).uId();
		// The wizard's child names the page holding the speed control, and a second GET reads that
		// page.
		SJctrDataObject child = (SJctrDataObject) SJflbTestSession.target(session.post(wizard, SJflbTestSession.REQ_GET, null)).get("COM_CHILD");
		SJctrDataObject speed = (SJctrDataObject) ((SJctrDataObject) SJflbTestSession.target(session.post(
				((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId(), SJflbTestSession.REQ_GET, null)).get("COM_SPEEDINF")).getData("COM_SPEED");
		List<Object> labels = new ArrayList<Object>();
		// Only the labels are collected, in the order offered, so the order is also checked.
		for (Object item : (List<?>) speed.getData("COM_ITEMS")) {
			labels.add(((Map<String, Object>) item).get("COM_LABEL"));
		}
		// Speeds from 1 to 4 Gbps plus AUTO, and nothing above the adapter's 4 Gbps.
		assertEquals(Arrays.asList("1 Gbps", "2 Gbps", "4 Gbps", "AUTO"), labels);
	}
}
