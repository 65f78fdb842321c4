package lanvivan.sn2.controller.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.flexbridge.SJflbTestSession;

/**
 * A user's posts through the bridge reach the data controller of the display they name; a path of
 * the top window's tree opens its list view.
 */
public class SJctrUserControllerTest {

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
	public void topWindowAnswersAndAnUnknownDisplayIsRefused() throws Exception {
		Map<String, Object> answer = session.post(0, SJflbTestSession.REQ_GET, null);
		assertEquals(Integer.valueOf(0), answer.get("COM_REQUEST"));
		assertTrue(SJflbTestSession.target(answer).keySet().containsAll(Arrays.asList(
				"COM_VIEW", "COM_LASTUPDATE", "COM_SUBSYSTEM", "COM_ADMIN", "COM_PERFORMANCE")));

		try {
			session.post(999, SJflbTestSession.REQ_GET, null);
			fail();
		} catch (SJcException e) {
			assertEquals("107001", e.getMsg().getMsgID());
		}
	}

	/**
	 * Selects a path of the top window's storage tree as the front end does: the class name of a
	 * list view, then its arguments. @return uId of the list view the top window shows
	 */
	@SuppressWarnings("unchecked")
	public static int open(SJflbTestSession session, Object... path) throws Exception {
		List<Object> select = new ArrayList<Object>(Arrays.asList(path));
		select.set(0, ((Class<?>) path[0]).getName());
		Map<String, Object> answer = session.post(0, SJflbTestSession.REQ_SET, SJflbTestSession.map("COM_SUBSYSTEM", SJflbTestSession.map("COM_SELECT_PATH", select)));
		SJctrDataObject top = ((List<SJctrRelatedDispDataObject>) answer.get("COM_UPDATE")).get(0).target();
		return ((SJctrRelatedDispDataObject) ((SJctrDataObject) top.getData("COM_VIEW")).getData("COM_VIEW_RELATED")).uId();
	}
}
