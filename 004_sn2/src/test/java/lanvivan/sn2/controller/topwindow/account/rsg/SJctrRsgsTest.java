/*
 * Drives the resource group window, reached through the top window's tree, and the Add Resources
 * wizard it opens, with a separate login for each test. The second test reads the configuration's
 * resource group members before it changes anything and writes them back in finally, so the LDEV
 * it moves does not stay moved for later tests. pressAdd reopens the list on every call, follows a
 * group's name link to that group's resources view and presses Add. rows reads any view's table by
 * uId.
 */
package lanvivan.sn2.controller.topwindow.account.rsg;

import static lanvivan.sn2.flexbridge.SJflbTestSession.REQ_GET;
import static lanvivan.sn2.flexbridge.SJflbTestSession.REQ_SET;
import static lanvivan.sn2.flexbridge.SJflbTestSession.map;
import static lanvivan.sn2.flexbridge.SJflbTestSession.target;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrUserControllerTest;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.SJctrRsgsRsgsDC;
import lanvivan.sn2.flexbridge.SJflbTestSession;
import standin.svp.SVPConfig;

/** The resource group window and the Add Resources wizard it opens. */
public class SJctrRsgsTest {

	@SuppressWarnings("unchecked")
	@Test
	public void resourceGroupsWindowCountsTheResources() throws Exception {
		// A separate login per test, logged out in finally even when an assertion fails.
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			// open returns the uId of the list view the top window shows; a GET on that uId
			// returns the table.
			Map<String, Object> target = SJflbTestSession.target(session.post(SJctrUserControllerTest.open(session, SJctrRsgsRsgsDC.class), SJflbTestSession.REQ_GET, null));
			List<Map<String, Object>> rows = (List<Map<String, Object>>) ((SJctrDataObject) target.get("COM_TABLE")).getData("COM_ROW");
			// Exactly two groups, each shown as its name followed by its number in brackets.
			assertEquals(2, rows.size());
			assertEquals("meta_resource(0)", rows.get(0).get("COM_COL_RSGNAME"));
			assertEquals("rsg_1(1)", rows.get(1).get("COM_COL_RSGNAME"));
		} finally {
			session.logout();
		}
	}

	/**
	 * Add Resources from a resource group's resources (its name's link, then Add): refused on
	 * meta_resource (resource group 0); on rsg_1 an LDEV chosen in the LDEV selection dialog is
	 * moved to rsg_1 by the apply, seen when the window is opened again in the same login.
	 */
	@SuppressWarnings("unchecked")
	@Test
	public void addResourcesMovesAnLdevToTheGroup() throws Exception {
		// The member rows are saved before any change so that finally can restore them.
		SVPConfig config = SJflbTestSession.start().getConfig();
		List<String[]> members = config.getRows("rsg-member");
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			try {
				// Resource group 0 must be refused with message 105293 somewhere in the
				// link-and-Add sequence; reaching fail means it was not.
				pressAdd(session, 0);
				fail("resources are added to resource group 0");
			} catch (SJcException e) {
				assertEquals("105293", e.getMsg().getMsgID());
			}
			// Group 1 opens the wizard; its child names the first page.
			int wizard = pressAdd(session, 1);
			SJctrDataObject child = (SJctrDataObject) target(session.post(wizard, REQ_GET, null)).get("COM_CHILD");
			int page = ((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId();
			// The page is read before it is set, the same order the front end uses.
			session.post(page, REQ_GET, null);
			// Pressing the LDEV selection button opens a dialog, named by the first update in the
			// answer.
			Map<String, Object> answer = session.post(page, REQ_SET, map("COM_SEL_LDEVS", map("COM_PRESS", Boolean.TRUE)));
			int dialog = ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).uId();
			// The first available LDEV is taken, and its displayed ID is used later to build the
			// configuration key.
			Map<String, Object> ldev = rows(session, dialog, "COM_TABLE_AVAIL_LDEVS").get(0);
			session.post(dialog, REQ_SET, map("COM_TABLE_AVAIL_LDEVS", map("COM_SELECT", Arrays.asList(ldev.get("COM_ROWID"))),
					"COM_ADD", map("COM_PRESS", Boolean.TRUE)));
			session.post(dialog, REQ_SET, map("COM_FOOTER", map("COM_OK", map("COM_PRESS", Boolean.TRUE))));
			// Finish moves the wizard to another page, so the child is read again to get the new
			// page's uId before Apply.
			session.post(page, REQ_SET, map("COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE))));
			child = (SJctrDataObject) target(session.post(wizard, REQ_GET, null)).get("COM_CHILD");
			page = ((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId();
			session.post(page, REQ_GET, null);
			session.post(page, REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
			// The key is built from the displayed ID, with each hex part written in decimal: for
			// example, "00:00:0A" gives "ldev:0:0:10".
			String strKey = "ldev";
			for (String strPart : String.valueOf(ldev.get("COM_COL_LDEVID")).split(":")) {
				strKey += ":" + Integer.parseInt(strPart, 16);
			}
			// The apply is awaited by checking every 100 ms for up to 30 s; after a timeout the
			// asserts below still run and fail.
			long end = System.currentTimeMillis() + 30000;
			while (config.getValue("rsg-member", strKey) == null && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
			assertEquals("1", config.getValue("rsg-member", strKey));
			// The window is reopened in the same login; its second row, rsg_1, must now count one
			// LDEV.
			assertEquals("1", rows(session, SJctrUserControllerTest.open(session, SJctrRsgsRsgsDC.class), "COM_TABLE").get(1).get("COM_COL_LDEV_NUM"));
		} finally {
			// Runs even when the test fails, so the saved members always replace the changed ones.
			config.setRows("rsg-member", members);
			session.logout();
		}
	}

	/** Follows the link of a resource group's name and presses Add: @return the wizard's uId */
	@SuppressWarnings("unchecked")
	private static int pressAdd(SJflbTestSession session, int iRow) throws Exception {
		// The list is reopened on each call, so every call starts from the resource group list.
		int list = SJctrUserControllerTest.open(session, SJctrRsgsRsgsDC.class);
		// Following the link on the row's name cell changes the top window; the first update in
		// the answer is the top window, and its view names the group's resources view.
		Map<String, Object> answer = session.post(list, REQ_SET, map("COM_TABLE",
				map("COM_LINK", map("COM_ROWID", rows(session, list, "COM_TABLE").get(iRow).get("COM_ROWID"), "COM_KEY", "COM_COL_RSGNAME"))));
		SJctrDataObject top = ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).target();
		int pgs = ((SJctrRelatedDispDataObject) ((SJctrDataObject) top.getData("COM_VIEW")).getData("COM_VIEW_RELATED")).uId();
		// That view is read before Add is pressed; the first update in the answer is the wizard.
		session.post(pgs, REQ_GET, null);
		answer = session.post(pgs, REQ_SET, map("COM_ADD", map("COM_PRESS", Boolean.TRUE)));
		return ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).uId();
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> rows(SJflbTestSession session, int uId, String strTable) throws Exception {
		// GET on the view and the rows of the table stored under the given key.
		return (List<Map<String, Object>>) ((SJctrDataObject) target(session.post(uId, REQ_GET, null)).get(strTable)).getData("COM_ROW");
	}
}
