package lanvivan.sn2.controller.topwindow.account.rsg;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.topwindow.account.rsg.rsgs.SJctrRsgsRsgsDC;
import lanvivan.sn2.flexbridge.SJflbTestSession;

/** f49 (N15): the resource group window lists the stand-in's resource groups with their counts. */
public class SJctrRsgsTest {

	@SuppressWarnings("unchecked")
	@Test
	public void resourceGroupsWindowCountsTheResources() throws Exception {
		SJflbTestSession session = new SJflbTestSession("root", "svp-root");
		try {
			Map<String, Object> target = SJflbTestSession.target(session.post(session.launch(SJctrRsgsRsgsDC.class), SJflbTestSession.REQ_GET, null));
			List<Map<String, Object>> rows = (List<Map<String, Object>>) ((SJctrDataObject) target.get("COM_TABLE")).getData("COM_ROW");
			assertEquals(2, rows.size());
			assertEquals("meta_resource(0)", rows.get(0).get("COM_COL_RSGNAME"));
			assertEquals("rsg_1(1)", rows.get(1).get("COM_COL_RSGNAME"));
		} finally {
			session.logout();
		}
	}
}
