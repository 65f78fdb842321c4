package lanvivan.sn2.controller.wizard.uvm.addextvols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.exstorage.path.SJctrExsExtPathsDC;
import lanvivan.sn2.flexbridge.SJflbTestSession;

/**
 * f26 (N10) as the front end reaches it: the external paths window and the first page of Add
 * External Volumes (opened from the menu) list the external path of the stand-in's configuration.
 */
public class SJctrExternalStorageTest {

	private SJflbTestSession session;

	@Before
	public void login() throws Exception {
		session = new SJflbTestSession("root", "svp-root");
	}

	@After
	public void logout() {
		session.logout();
	}

	@Test
	public void externalPathsWindowListsThePath() throws Exception {
		Map<String, Object> row = rows(session.launch(SJctrExsExtPathsDC.class)).get(0);
		assertEquals("CL1-D", row.get("COM_COL_PTNAME"));
		assertTrue(row.toString(), row.containsValue("50060e8020000001"));
	}

	@Test
	public void addExternalVolumesListsTheDiscoveredPathGroup() throws Exception {
		int wizard = session.launch(SJctrAddExtVolsSubWizard.class);
		SJctrDataObject child = (SJctrDataObject) SJflbTestSession.target(session.post(wizard, SJflbTestSession.REQ_GET, null)).get("COM_CHILD");
		Map<String, Object> row = rows(((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId()).get(0);
		assertTrue(row.toString(), row.containsValue("50060e8020000001"));
		assertTrue(row.toString(), row.containsValue("CL1-D"));
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> rows(int uId) throws Exception {
		Map<String, Object> target = SJflbTestSession.target(session.post(uId, SJflbTestSession.REQ_GET, null));
		return (List<Map<String, Object>>) ((SJctrDataObject) target.get("COM_TABLE")).getData("COM_ROW");
	}
}
