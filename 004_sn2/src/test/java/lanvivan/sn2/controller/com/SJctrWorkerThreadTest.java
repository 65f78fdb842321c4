package lanvivan.sn2.controller.com;

import static lanvivan.sn2.flexbridge.SJflbTestSession.map;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevsDC;
import lanvivan.sn2.flexbridge.SJflbTestSession;
import standin.svp.SVPConfig;

/**
 * The apply of a wizard as a user makes it: Edit LDEVs on the first LDEV of the LDEV list, Finish,
 * Apply; the task runs its apply controller, the stand-in's LDEV is renamed and the same list, read
 * again in the same login, shows the new name.
 */
public class SJctrWorkerThreadTest {

	@Test
	public void appliedTaskChangesTheStorage() throws Exception {
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			int list = SJctrUserControllerTest.open(session, SJctrLdevsDC.class);
			Map<String, Object> first = first(session, list);
			assertEquals("00:00:00", first.get("COM_COL_LDEVID"));

			Map<String, Object> answer = session.post(list, SJflbTestSession.REQ_SET, map(
					"COM_TABLE", map("COM_SELECT", Arrays.asList(first.get("COM_ROWID"))),
					"COM_ACTION", map("ACT_EDITLDEV", map("COM_PRESS", Boolean.TRUE))));
			@SuppressWarnings("unchecked")
			int wizard = ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).uId();
			int page = page(session, wizard);
			session.post(page, SJflbTestSession.REQ_GET, null);
			session.post(page, SJflbTestSession.REQ_SET, map(
					"COM_LDEVNAME", map("COM_CHECKBOX", map("COM_SELECT", Boolean.TRUE), "COM_FIXED", map("COM_VALUE", "renamed-00")),
					"COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE))));
			page = page(session, wizard);
			session.post(page, SJflbTestSession.REQ_GET, null);
			session.post(page, SJflbTestSession.REQ_SET, map(
					"COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));

			SVPConfig config = SJflbTestSession.start().getConfig();
			long end = System.currentTimeMillis() + 30000;
			while (!"renamed-00".equals(first(session, list).get("COM_COL_LDEVNAME")) && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
			assertEquals("renamed-00", name(config, "0:0:0"));
			assertEquals("renamed-00", first(session, list).get("COM_COL_LDEVNAME"));
		} finally {
			session.logout();
		}
	}

	/** @return the first row of the list, read again */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> first(SJflbTestSession session, int list) throws Exception {
		Map<String, Object> rows = SJflbTestSession.target(session.post(list, SJflbTestSession.REQ_GET, null));
		return ((List<Map<String, Object>>) ((SJctrDataObject) rows.get("COM_TABLE")).getData("COM_ROW")).get(0);
	}

	/** @return uId of the page the wizard window shows */
	private static int page(SJflbTestSession session, int wizard) throws Exception {
		SJctrDataObject child = (SJctrDataObject) SJflbTestSession.target(session.post(wizard, SJflbTestSession.REQ_GET, null)).get("COM_CHILD");
		return ((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId();
	}

	private static String name(SVPConfig config, String ldev) {
		for (String[] row : config.getRows("ldev-nickname")) {
			if (row[0].equals(ldev)) {
				return row.length > 1 ? row[1] : "";
			}
		}
		return null;
	}
}
