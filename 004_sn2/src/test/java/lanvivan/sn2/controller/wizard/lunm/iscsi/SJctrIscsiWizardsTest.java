package lanvivan.sn2.controller.wizard.lunm.iscsi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import static lanvivan.sn2.flexbridge.SJflbTestSession.REQ_GET;
import static lanvivan.sn2.flexbridge.SJflbTestSession.REQ_SET;
import static lanvivan.sn2.flexbridge.SJflbTestSession.map;
import static lanvivan.sn2.flexbridge.SJflbTestSession.target;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import lanvivan.sn2.controller.com.SJctrUserControllerTest;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.exstorage.path.SJctrExsExtPathsDC;
import lanvivan.sn2.controller.topwindow.port.hostgroup.lun.SJctrIscsiHostGroupLunDC;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortSelectDC;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortsDC;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.wizard.lunm.addiscsihosts.SJctrAddHostsIscsiSubWizard;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.SJctrEditIscsiPortsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.discoveryiscsitarget.SJctrDiscoveryIscsiTargetDC;
import lanvivan.sn2.controller.wizard.lunm.iscsi.testcommunicationstatuses.SJctrTestCommunicationStatusesDC;
import lanvivan.sn2.flexbridge.SJflbTestSession;
import standin.svp.SVPConfig;

/**
 * The iSCSI wizards as the front end reaches them: Add Hosts from an iSCSI target's window, Edit Ports
 * of the ports window on an iSCSI port, the login test of the external paths window's iSCSI paths
 * and the ping dialog of the menu. Opened from the menu without a port, the wizards refuse with
 * their own messages.
 */
public class SJctrIscsiWizardsTest {

	/**
	 * Edit Ports of the ports window on an iSCSI port is Edit iSCSI Ports; the TCP port it sets is
	 * shown in the port's window (opened by its path in the port tree).
	 */
	@Test
	public void editIscsiPortsSetsTheTcpPort() throws Exception {
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			int wizard = editPorts(session, "CL2-A");
			int page = page(session, wizard);
			session.post(page, REQ_SET, map("COM_TCP_PT_NUM", map("COM_CHECKBOX", map("COM_SELECT", Boolean.TRUE), "COM_TCP_PT_NUM_TXT", map("COM_VALUE", "3261")),
					"COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE))));
			page = page(session, wizard);
			// the confirm table's IPv6 gateway column is headed as such, not as the IPv4 gateway
			List<?> confirm = (List<?>) target(session.post(page, REQ_GET, null)).get("COM_CHILD");
			SJctrDataObject table = (SJctrDataObject) target(session.post(((SJctrRelatedDispDataObject) confirm.get(0)).uId(), REQ_GET, null)).get("COM_TABLE");
			assertEquals("IPV6_ASSIGN_DEF_GATEWAY", label((List<?>) table.getData("COM_COLUMN"), "COM_COL_IPV6_ASSIGN_DEF_GATE"));
			session.post(page, REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
			SVPConfig config = SJflbTestSession.start().getConfig();
			long end = System.currentTimeMillis() + 30000;
			while (!"3261".equals(config.getRows("iscsi-port").get(0)[5]) && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
			assertEquals("3261", iscsiPort(session, Short.parseShort(config.getRows("iscsi-port").get(0)[0])).getData("COM_TCP_PORT_NUM"));
		} finally {
			session.logout();
		}
	}

	@Test
	public void iscsiWizardsRefuseToOpenWithoutAPort() throws Exception {
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			Class<?>[] classes = { SJctrAddHostsIscsiSubWizard.class, SJctrEditIscsiPortsSubWizard.class, SJctrDiscoveryIscsiTargetDC.class };
			String[] messages = { "10-22-107004", "10-22-107002", "12-22-107001" };
			for (int i = 0; i < classes.length; i++) {
				try {
					session.launch(classes[i]);
					fail(classes[i].getName());
				} catch (SJcException e) {
					assertEquals(messages[i], e.getMessage());
				}
			}
		} finally {
			session.logout();
		}
	}

	/** Edit iSCSI Ports refuses a Fibre port selected with the iSCSI port (205104). */
	@Test
	public void editIscsiPortsRefusesAFibrePort() throws Exception {
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			page(session, editPorts(session, "CL2-A", "CL1-A"));
			fail("Fibre port edited as an iSCSI port");
		} catch (SJcException e) {
			assertEquals("10-22-205104", e.getMessage());
		} finally {
			session.logout();
		}
	}

	/**
	 * Add Hosts of an iSCSI target's window (opened by its path in the iSCSI target tree): a blank
	 * iSCSI name is refused; the host added is on the target after the apply, and the port's
	 * window (opened after it) counts it.
	 */
	@Test
	public void addHostsAddsAnIscsiNameToTheTarget() throws Exception {
		SVPConfig config = SJflbTestSession.start().getConfig();
		List<String[]> names = config.getRows("iscsi-name");
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			int target = SJctrUserControllerTest.open(session, SJctrIscsiHostGroupLunDC.class, "iSCSI target", Integer.valueOf(8), Integer.valueOf(1));
			session.post(target, REQ_GET, null);
			int wizard = updated(session.post(target, REQ_SET, map("COM_ACTION", map("ACT_ADDHOST", map("COM_PRESS", Boolean.TRUE)))));
			int page = page(session, wizard);
			try {
				session.post(page, REQ_SET, map("COM_BTN_ADD", map("COM_PRESS", Boolean.TRUE)));
				fail("blank iSCSI name added");
			} catch (SJcException e) {
				assertEquals("10-22-107003", e.getMessage());
			}
			session.post(page, REQ_SET, map("COM_TXT_HBA_ISCSI_NAME", map("COM_VALUE", "iqn.1994-04.standin.host-c"), "COM_TXT_HTNAME", map("COM_VALUE", "host-c")));
			session.post(page, REQ_SET, map("COM_BTN_ADD", map("COM_PRESS", Boolean.TRUE)));
			session.post(page, REQ_SET, map("COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE))));
			page = page(session, wizard);
			session.post(page, REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
			long end = System.currentTimeMillis() + 30000;
			while (config.getRows("iscsi-name").size() == names.size() && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
			List<String[]> added = config.getRows("iscsi-name");
			assertEquals("8 iqn.1994-04.standin.host-c host-c 1 no", String.join(" ", added.get(added.size() - 1)));
			assertEquals("3", iscsiPort(session, 8).getData("COM_NUM_OF_HOST"));
		} finally {
			config.setRows("iscsi-name", names);
			session.logout();
		}
	}

	/**
	 * The iSCSI paths of the external paths window (the stand-in's [iscsi-remote-target]); their
	 * login test refuses with no path selected and reaches the target of the path selected.
	 */
	@SuppressWarnings("unchecked")
	@Test
	public void iscsiPathsWindowTestsTheLogin() throws Exception {
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			int paths = session.launch(SJctrExsExtPathsDC.class);
			List<Map<String, Object>> rows = (List<Map<String, Object>>) ((SJctrDataObject) target(session.post(paths, REQ_GET, null)).get("COM_ISCSI_TABLE")).getData("COM_ROW");
			assertEquals("iqn.1994-04.standin.remote.target.00", rows.get(0).get("COM_COL_REMOTE\tCOM_COL_ISCSI_TARGET_NAME"));
			Map<String, Object> press = map("TEST_LOGIN_ISCSI_TARGET", map("COM_PRESS", Boolean.TRUE));
			try {
				session.post(paths, REQ_SET, map("COM_ACTION", press));
				fail("login tested on no path");
			} catch (SJcException e) {
				assertEquals("12-22-107001", e.getMessage());
			}
			int dialog = updated(session.post(paths, REQ_SET, map("COM_ISCSI_TABLE", map("COM_SELECT", Arrays.asList(rows.get(0).get("COM_ROWID"))), "COM_ACTION", press)));
			int message = updated(session.post(dialog, REQ_SET, map("COM_FOOTER", map("COM_OK", map("COM_PRESS", Boolean.TRUE)))));
			SJctrDataObject error = (SJctrDataObject) target(session.post(message, REQ_GET, null)).get("COM_ERROR");
			assertEquals("209011", ((SJcMessage) error.getData("COM_MSG")).getMsgID());
		} finally {
			session.logout();
		}
	}

	/**
	 * Test Communication (the ping dialog of the menu) from the first iSCSI port: a multicast
	 * address is refused; an address of the iSCSI network answers each ping.
	 */
	@SuppressWarnings("unchecked")
	@Test
	public void pingRefusesAMulticastAddress() throws Exception {
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			int dialog = session.launch(SJctrTestCommunicationStatusesDC.class);
			session.post(dialog, REQ_GET, null);
			Map<String, Object> test = map("COM_BTN_TEST", map("COM_PRESS", Boolean.TRUE));
			session.post(dialog, REQ_SET, map("COM_TEXT_IP", map("COM_VALUE", "224.0.0.1")));
			try {
				session.post(dialog, REQ_SET, test);
				fail("multicast address pinged");
			} catch (SJcException e) {
				assertEquals("12-22-206234", e.getMessage());
			}
			session.post(dialog, REQ_SET, map("COM_TEXT_IP", map("COM_VALUE", "192.168.11.20")));
			session.post(dialog, REQ_SET, test);
			List<Map<String, Object>> rows = (List<Map<String, Object>>) ((SJctrDataObject) target(session.post(dialog, REQ_GET, null)).get("COM_TABLE")).getData("COM_ROW");
			assertEquals(rows.toString(), "SUCCESS", rows.get(0).get("COM_COL_STATUS"));
		} finally {
			session.logout();
		}
	}

	/** With the IPv4 button chosen (the default), an IPv6 address is refused, not cut to its first four bytes. */
	@Test
	public void pingRefusesAnIpv6AddressUnderIpv4() throws Exception {
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			int dialog = session.launch(SJctrTestCommunicationStatusesDC.class);
			session.post(dialog, REQ_GET, null);
			session.post(dialog, REQ_SET, map("COM_TEXT_IP", map("COM_VALUE", "2001:db8::20")));
			try {
				session.post(dialog, REQ_SET, map("COM_BTN_TEST", map("COM_PRESS", Boolean.TRUE)));
				fail("IPv6 address pinged as IPv4");
			} catch (SJcException e) {
				assertEquals("12-22-107004", e.getMessage());
			}
		} finally {
			session.logout();
		}
	}

	/** Selects the ports in the ports window and presses its Edit Ports: @return uId of the wizard */
	@SuppressWarnings("unchecked")
	private static int editPorts(SJflbTestSession session, String... names) throws Exception {
		int ports = session.launch(SJctrPortsDC.class);
		List<Map<String, Object>> rows = (List<Map<String, Object>>) ((SJctrDataObject) target(session.post(ports, REQ_GET, null)).get("COM_TABLE")).getData("COM_ROW");
		List<Object> rowIds = new ArrayList<Object>();
		for (String name : names) {
			for (Map<String, Object> row : rows) {
				if (name.equals(row.get("COM_COL_PTNAME"))) {
					rowIds.add(row.get("COM_ROWID"));
				}
			}
		}
		return updated(session.post(ports, REQ_SET, map("COM_TABLE", map("COM_SELECT", rowIds),
				"COM_ACTION", map("ACT_EDITPORT", map("COM_PRESS", Boolean.TRUE)))));
	}

	/** @return the iSCSI summary of a port's window, opened by its path in the port tree */
	private static SJctrDataObject iscsiPort(SJflbTestSession session, int port) throws Exception {
		return (SJctrDataObject) target(session.post(SJctrUserControllerTest.open(session, SJctrPortSelectDC.class, "port", Integer.valueOf(port)), REQ_GET, null)).get("COM_ISCSI_SUMMARY");
	}

	/** @return the label of the column of that key, among the columns and the columns below them */
	private static Object label(List<?> columns, String key) {
		for (Object obj : columns) {
			SJctrDataObject column = (SJctrDataObject) obj;
			Object label = key.equals(column.getData("COM_KEY")) ? column.getData("COM_LABEL") : label((List<?>) column.getData("COM_CHILD"), key);
			if (label != null) {
				return label;
			}
		}
		return null;
	}

	/** @return uId of the page the wizard window shows (constructed by a GET) */
	private static int page(SJflbTestSession session, int wizard) throws Exception {
		SJctrDataObject child = (SJctrDataObject) target(session.post(wizard, REQ_GET, null)).get("COM_CHILD");
		int page = ((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId();
		session.post(page, REQ_GET, null);
		return page;
	}

	@SuppressWarnings("unchecked")
	private static int updated(Map<String, Object> answer) {
		return ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).uId();
	}
}
