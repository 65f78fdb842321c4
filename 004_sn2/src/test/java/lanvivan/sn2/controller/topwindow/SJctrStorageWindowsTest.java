package lanvivan.sn2.controller.topwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.arraygroup.SJctrParityGroupsDC;
import lanvivan.sn2.controller.topwindow.information.SJctrInformationDC;
import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevsDC;
import lanvivan.sn2.controller.topwindow.vpm.paritygroups.SJctrClprSelectDC;
import lanvivan.sn2.controller.wizard.arraygroup.com.SJctrParityGroupUtility;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.SJctrEditCBMSubWizard;
import lanvivan.sn2.flexbridge.SJflbTestSession;
import standin.svp.SVPConfig;

/**
 * The storage windows of the top window as the front end reads them (parity groups, storage
 * system summary, a CLPR's virtual volumes, the MP blade of the LDEVs), and the parity group
 * wizard the menu opens.
 */
public class SJctrStorageWindowsTest {

	private SJflbTestSession session;

	private SVPConfig config;

	@Before
	public void login() throws Exception {
		config = SJflbTestSession.start().getConfig();
		session = new SJflbTestSession("root", "svp-root");
	}

	@After
	public void logout() {
		session.logout();
	}

	@Test
	public void parityGroupsWindowSumsTheParityGroups() throws Exception {
		SJctrDataObject summary = (SJctrDataObject) get(session.launch(SJctrParityGroupsDC.class)).get("COM_SUMMARY");
		assertNotEquals("0.00 KB", summary.getData("COM_INT_TOTAL_CAP"));
		assertEquals("0.00 KB", summary.getData("COM_EXT_TOTAL_CAP"));
	}

	/** Edit copy-back mode opened from the menu has no parity group chosen, and refuses. */
	@Test
	public void editCopyBackModeRefusesWithoutParityGroups() throws Exception {
		int wizard = session.launch(SJctrEditCBMSubWizard.class);
		SJctrDataObject child = (SJctrDataObject) get(wizard).get("COM_CHILD");
		try {
			get(((SJctrRelatedDispDataObject) child.getData("COM_DISP")).uId());
			fail("copy-back mode edited on no parity group");
		} catch (SJcException e) {
			assertEquals(String.valueOf(SJctrParityGroupUtility.INTERNAL_ERROR_CODE), e.getMsg().getMsgID());
		}
	}

	@Test
	public void storageSystemSummaryCountsTheVirtualVolumes() throws Exception {
		SJctrDataObject allocation = (SJctrDataObject) get(session.launch(SJctrInformationDC.class)).get("COM_ALLOCATION");
		SJctrDataObject summary = (SJctrDataObject) allocation.getData("COM_SUMMARY");
		// the DP volumes and the snapshot volume 00:04:03
		assertEquals(config.getRows("aou-vvol").size() + 1, Integer.parseInt(String.valueOf(summary.getData("COM_VVOL_TOTAL_NUM"))));
	}

	/**
	 * The storage system's capacities (its pool capacities in MB, the rest in KB): the parity groups'
	 * 74.95 GB, of which pool 0's 10 GB volume is 512 MB used by its virtual volume.
	 */
	@Test
	public void storageSystemSummaryShowsTheCapacities() throws Exception {
		SJctrDataObject allocation = (SJctrDataObject) get(session.launch(SJctrInformationDC.class)).get("COM_ALLOCATION");
		SJctrDataObject summary = (SJctrDataObject) allocation.getData("COM_SUMMARY");
		assertEquals("74.95 GB", summary.getData("COM_TOTAL_CAP"));
		assertEquals("512.00 MB", summary.getData("COM_USEDPOOL_CAP"));
		assertEquals("9.50 GB", summary.getData("COM_UNUSEDPOOL_CAP"));
		assertEquals("[12PERCENT]", summary.getData("COM_UNUSEDPOOL_PER"));
		assertEquals(12, ((SJctrDataObject) summary.getData("COM_CHART")).getData("COM_CHART_UNUSEDPOOL"));
	}

	/** Mainframe only: the storage system has no mainframe pool, so the virtual volumes' share of the pools is 0. */
	@Test
	public void mainframeSummaryShowsNoPoolShare() throws Exception {
		int information = session.launch(SJctrInformationDC.class);
		SJctrDataObject summary = (SJctrDataObject) ((SJctrDataObject) get(information).get("COM_ALLOCATION")).getData("COM_SUMMARY");
		assertNotEquals("0PERCENT", summary.getData("COM_TOTALPOOL_PER"));
		session.post(information, SJflbTestSession.REQ_SET, SJflbTestSession.map("COM_ALLOCATION",
				SJflbTestSession.map("COM_OP_MF", SJflbTestSession.map("COM_SELECT", Integer.valueOf(2)))));
		summary = (SJctrDataObject) ((SJctrDataObject) get(information).get("COM_ALLOCATION")).getData("COM_SUMMARY");
		assertEquals("0PERCENT", summary.getData("COM_TOTALPOOL_PER"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void clprWindowListsItsVirtualVolumes() throws Exception {
		SJctrDataObject table = (SJctrDataObject) get(session.launch(SJctrClprSelectDC.class)).get("COM_TABLE");
		List<Map<String, Object>> rows = (List<Map<String, Object>>) table.getData("COM_ROW");
		// the DP volumes and the snapshot volume 00:04:03
		assertEquals(config.getRows("aou-vvol").size() + 1, rows.size());
		assertEquals("00:00:05", rows.get(0).get("COM_COL_LDEVID"));
	}

	/**
	 * The MP blade column of the LDEV list (SJctrOwnerShipUtility): the MP blade that the SVP's
	 * LDEV detail gives each LDEV.
	 */
	@Test
	@SuppressWarnings("unchecked")
	public void ldevListShowsTheMpBlade() throws Exception {
		SJctrDataObject table = (SJctrDataObject) get(session.launch(SJctrLdevsDC.class)).get("COM_TABLE");
		List<Map<String, Object>> rows = (List<Map<String, Object>>) table.getData("COM_ROW");
		assertEquals("00:00:01", rows.get(1).get("COM_COL_LDEVID"));
		assertEquals("MPB1", rows.get(1).get("COM_COL_MPPKG"));
	}

	private Map<String, Object> get(int uId) throws Exception {
		return SJflbTestSession.target(session.post(uId, SJflbTestSession.REQ_GET, null));
	}
}
