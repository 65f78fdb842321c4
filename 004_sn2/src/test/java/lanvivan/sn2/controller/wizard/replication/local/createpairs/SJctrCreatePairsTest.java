package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.replication.local.tipvol.SJctrLocalReplicationTiPvolDC;
import lanvivan.sn2.flexbridge.SJflbTestSession;

/**
 * f27, f28 (N11): the create pair wizards stand behind the local copy and thin image program
 * products, which the stand-in does not install.
 */
public class SJctrCreatePairsTest {

	private SJflbTestSession session;

	@Before
	public void login() throws Exception {
		session = new SJflbTestSession("root", "svp-root");
	}

	@After
	public void logout() {
		session.logout();
	}

	/** f27: with no copy type usable, the first page refuses to open with the wizard's own message. */
	@Test
	public void createPairsFindsNoUsableCopyType() throws Exception {
		int wizard = session.launch(SJctrCreatePairsSubWizard.class);
		try {
			session.post(page(wizard), SJflbTestSession.REQ_GET, null);
			fail();
		} catch (SJcException e) {
			assertEquals("209-22-106113", e.getMessage());
		}
	}

	/** f28: the TI P-VOL list greys Create TI Pairs. */
	@Test
	public void createTiPairsIsGreyed() throws Exception {
		int list = session.launch(SJctrLocalReplicationTiPvolDC.class);
		SJctrDataObject menu = (SJctrDataObject) SJflbTestSession.target(session.post(list, SJflbTestSession.REQ_GET, null)).get("COM_ACTION_MENU");
		for (Object obj : (List<?>) menu.getData("COM_ITEMS")) {
			SJctrDataObject item = (SJctrDataObject) obj;
			if ("ACT_CREATETIPAIRS".equals(item.getData("COM_PATH"))) {
				assertEquals(Boolean.FALSE, item.getData("COM_ENABLE"));
				return;
			}
		}
		fail(menu.toString());
	}

	private int page(int wizard) throws Exception {
		SJctrDataObject child = (SJctrDataObject) SJflbTestSession.target(session.post(wizard, SJflbTestSession.REQ_GET, null)).get("COM_CHILD");
		return ((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId();
	}
}
