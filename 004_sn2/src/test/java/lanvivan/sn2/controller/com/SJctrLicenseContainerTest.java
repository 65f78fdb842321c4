/*
 * Opens the encryption keys window through SJflbTestSession and reads its COM_ACTION_MENU to see
 * which actions are enabled, then selects the greyed Create Keys action and checks that no wizard
 * window opens. SJctrCreateKeysAuthorize is then given the session controller's authorize
 * container, so the role check and the program-product check can be seen apart, for root and for
 * user01. Each test logs out in finally so that a failed assertion leaves no session open.
 */
package lanvivan.sn2.controller.com;

import static lanvivan.sn2.flexbridge.SJflbTestSession.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.topwindow.encryption.SJctrEncryptionKeysDC;
import lanvivan.sn2.controller.wizard.base.SJctrWizardWindowDC;
import lanvivan.sn2.controller.wizard.encryption.createkeys.SJctrCreateKeysAuthorize;
import lanvivan.sn2.flexbridge.SJflbTestSession;

/**
 * The stand-in installs no program product: in the encryption keys window the key operations,
 * which need the encryption product, are greyed and choosing one opens nothing, while Export, which
 * needs none, stays enabled. The roles the authorizations check are the login's.
 */
public class SJctrLicenseContainerTest {

	@Test
	public void functionBehindAnUninstalledProductIsGreyed() throws Exception {
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			int uId = session.launch(SJctrEncryptionKeysDC.class);
			// A REQ_GET post returns the window's data, and target picks out the map that holds
			// the action menu.
			SJctrDataObject menu = (SJctrDataObject) SJflbTestSession.target(session.post(uId, SJflbTestSession.REQ_GET, null)).get("COM_ACTION_MENU");
			assertEquals(Boolean.FALSE, item(menu, "ACT_CREATEKEY").get("COM_ENABLE"));
			assertEquals(Boolean.TRUE, item(menu, "ACT_EXPORT").get("COM_ENABLE"));

			// Selecting ACT_CREATEKEY is sent the way the front end sends a menu choice, as a
			// nested map.
			session.post(uId, SJflbTestSession.REQ_SET, map("COM_ACTION_MENU", map("COM_SELECT", "ACT_CREATEKEY")));
			assertNull(findWizard(session.controller()));

			// greyed by the licence alone: root holds every role
			SJctrAuthorize authorize = new SJctrCreateKeysAuthorize();
			authorize.setContainer(session.controller().getAuthorizeContainer());
			// Role passes and program product fails, so the greyed state comes only from chkPP.
			assertTrue(authorize.chkRole());
			assertFalse(authorize.chkPP());
		} finally {
			session.logout();
		}
	}

	@Test
	public void rolesComeFromTheLogin() throws Exception {
		SJflbTestSession session = new SJflbTestSession("user01", "svp-user01");
		try {
			SJctrAuthorize authorize = new SJctrCreateKeysAuthorize();
			authorize.setContainer(session.controller().getAuthorizeContainer());
			// user01 lacks the roles Create Keys needs, so chkRole fails here, with no program
			// product involved.
			assertFalse(authorize.chkRole());
		} finally {
			session.logout();
		}
	}

	private static Integer findWizard(SJctrUserController uc) {
		// Scans uIds from 1 to 99 and returns the first wizard window found, or null when none is
		// open. A wizard with a uId above 99 would not be found.
		for (int uId = 1; uId < 100; uId++) {
			if (uc.getDataController(Integer.valueOf(uId)) instanceof SJctrWizardWindowDC) {
				return Integer.valueOf(uId);
			}
		}
		return null;
	}

	/**
	 * Matches each item's COM_PATH against the action name, and throws an AssertionError naming
	 * the action when no item matches.
	 */
	private static Map<String, Object> item(SJctrDataObject menu, String action) {
		for (Object obj : (List<?>) menu.getData("COM_ITEMS")) {
			SJctrDataObject item = (SJctrDataObject) obj;
			if (action.equals(item.getData("COM_PATH"))) {
				return item.getDataMap();
			}
		}
		throw new AssertionError(action);
	}
}
