/*
 * Tests Add Roles by building selection data for group HPSIMOperator and handing it to the top
 * window's createWizard, keyed by the SJctrUserGrpsSelectData class name. Posts then read the
 * page's available roles, add the first one, finish, and apply on the page that follows. The test
 * polls SJcUserGroupInfoUty for up to 30 seconds until the group reports a role, and checks that
 * it has exactly Administrator.
 */
package lanvivan.sn2.controller.wizard.account.addroles;

import static lanvivan.sn2.flexbridge.SJflbTestSession.REQ_GET;
import static lanvivan.sn2.flexbridge.SJflbTestSession.REQ_SET;
import static lanvivan.sn2.flexbridge.SJflbTestSession.map;
import static lanvivan.sn2.flexbridge.SJflbTestSession.target;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import lanvivan.sn2.com.utility.SJcUserGroupInfoUty;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrTopWindowDC;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpInfoDetail;
import lanvivan.sn2.controller.wizard.account.com.SJctrUserGrpsSelectData;
import lanvivan.sn2.flexbridge.SJflbTestSession;

/**
 * Add Roles, from behind the absent user group window (the wizard opened on a selected group as
 * that window would): Add Roles lists the roles of RoleInfo.properties the group lacks, and
 * its apply gives the group the role added.
 */
public class SJctrAddRolesTest {

	@SuppressWarnings("unchecked")
	@Test
	public void addRolesGivesTheGroupARole() throws Exception {
		// A session of its own, logged out in finally even when an assertion fails.
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			SJctrUserGrpsSelectData select = new SJctrUserGrpsSelectData();
			select.getUserGrpInfoDetailList().add(new SJctrUserGrpInfoDetail("HPSIMOperator", new String[0], new boolean[0], true));
			Map<String, List<?>> param = new HashMap<String, List<?>>();
			// The wizard finds its selection under the fully qualified class name, wrapped in a
			// list.
			param.put(SJctrUserGrpsSelectData.class.getName(), new ArrayList<Object>(Arrays.asList(select)));
			SJctrUserController uc = session.controller();
			// The top window's controller, looked up by its related display data, is what creates
			// the wizard.
			SJctrTopWindowDC top = (SJctrTopWindowDC) uc.getDataController(uc.getRelatedDispData(SJctrTopWindowDC.class));
			int wizard = top.createWizard(SJctrAddRolesSubWizard.class, param).uId();
			SJctrDataObject child = (SJctrDataObject) target(session.post(wizard, REQ_GET, null)).get("COM_CHILD");
			int page = ((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId();
			List<Map<String, Object>> rows = (List<Map<String, Object>>) ((SJctrDataObject) target(session.post(page, REQ_GET, null))
					.get("COM_TABLE_AVAILABLE")).getData("COM_ROW");
			// Administrator must come first among the roles the group can be given.
			assertEquals("Administrator", rows.get(0).get("COM_COL_ROLE_NAME"));
			// One SET both selects that row and presses Add.
			session.post(page, REQ_SET, map("COM_TABLE_AVAILABLE", map("COM_SELECT", Arrays.asList(rows.get(0).get("COM_ROWID"))),
					"COM_ADD", map("COM_PRESS", Boolean.TRUE)));
			session.post(page, REQ_SET, map("COM_FOOTER", map("COM_FINISH", map("COM_PRESS", Boolean.TRUE))));
			// After Finish the wizard shows a new page, so COM_CHILD is read again.
			child = (SJctrDataObject) target(session.post(wizard, REQ_GET, null)).get("COM_CHILD");
			page = ((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId();
			session.post(page, REQ_GET, null);
			session.post(page, REQ_SET, map("COM_FOOTER", map("COM_APPLY", map("COM_PRESS", Boolean.TRUE))));
			long end = System.currentTimeMillis() + 30000;
			// The role may arrive after the apply returns, so this polls every 100 ms until the
			// group has a role or 30 seconds pass.
			while (roles("HPSIMOperator").length == 0 && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
			assertArrayEquals(new String[] { "Administrator" }, roles("HPSIMOperator"));
		} finally {
			session.logout();
		}
	}

	private static String[] roles(String group) throws Exception {
		// Asks for one group and returns the role names of element 0 of the answer.
		return SJcUserGroupInfoUty.getUserGroupInfo(new String[] { group })[0].getRoleName();
	}
}
