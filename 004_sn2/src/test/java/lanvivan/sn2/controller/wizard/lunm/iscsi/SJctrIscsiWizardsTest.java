package lanvivan.sn2.controller.wizard.lunm.iscsi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import static lanvivan.sn2.flexbridge.SJflbTestSession.REQ_GET;
import static lanvivan.sn2.flexbridge.SJflbTestSession.REQ_SET;
import static lanvivan.sn2.flexbridge.SJflbTestSession.map;
import static lanvivan.sn2.flexbridge.SJflbTestSession.target;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortsDC;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.wizard.lunm.addiscsihosts.SJctrAddHostsIscsiSubWizard;
import lanvivan.sn2.controller.wizard.lunm.editportsiscsi.SJctrEditIscsiPortsSubWizard;
import lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.discoveryiscsitarget.SJctrDiscoveryIscsiTargetDC;
import lanvivan.sn2.flexbridge.SJflbTestSession;
import standin.svp.SVPConfig;

/**
 * f23-f25 (N09): no window of the tree hands these wizards an iSCSI port or target; opened from
 * the menu without one, each refuses with its own message.
 */
public class SJctrIscsiWizardsTest {

	@SuppressWarnings("unchecked")
	@Test
	public void editIscsiPortsSetsTheTcpPort() throws Exception {
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			int ports = session.launch(SJctrPortsDC.class);
			List<Map<String, Object>> rows = (List<Map<String, Object>>) ((SJctrDataObject) target(session.post(ports, REQ_GET, null)).get("COM_TABLE")).getData("COM_ROW");
			Object rowId = null;
			for (Map<String, Object> row : rows) {
				if ("CL2-A".equals(row.get("COM_COL_PTNAME"))) {
					rowId = row.get("COM_ROWID");
				}
			}
			session.post(ports, REQ_SET, map("COM_TABLE", map("COM_SELECT", Arrays.asList(rowId))));
			SJctrPortsDC dc = (SJctrPortsDC) session.controller().getDataController(Integer.valueOf(ports));
			int wizard = dc.createWizard(SJctrEditIscsiPortsSubWizard.class, dc.createEditPortsParam()).uId();
			SJctrDataObject child = (SJctrDataObject) target(session.post(wizard, REQ_GET, null)).get("COM_CHILD");
			int page = ((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId();
			session.post(page, REQ_GET, null);
			session.post(page, REQ_SET, map("COM_TCP_PT_NUM", map("COM_CHECKBOX", map("COM_SELECT", Boolean.TRUE), "COM_TCP_PT_NUM_TXT", map("COM_VALUE", "3261")),
					"COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE))));
			child = (SJctrDataObject) target(session.post(wizard, REQ_GET, null)).get("COM_CHILD");
			page = ((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId();
			session.post(page, REQ_GET, null);
			session.post(page, REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
			SVPConfig config = SJflbTestSession.start().getConfig();
			long end = System.currentTimeMillis() + 30000;
			while (!"3261".equals(config.getRows("iscsi-port").get(0)[5]) && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
			assertEquals("3261", config.getRows("iscsi-port").get(0)[5]);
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
}
