package lanvivan.sn2.controller.com.column;

import static lanvivan.sn2.controller.com.column.SJctrColumnRows.row;
import static lanvivan.sn2.controller.com.column.SJctrColumnRows.rows;
import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevsDC;
import lanvivan.sn2.controller.topwindow.port.port.SJctrPortsDC;
import lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsDC;
import lanvivan.sn2.controller.topwindow.replication.remote.tcpairs.SJctrRemoteReplicationTcPairsDC;
import lanvivan.sn2.flexbridge.SJflbTestSession;

/**
 * Status and attribute columns map the stand-in's codes to their guidance items (each item's text
 * is its own key): LDEV status, access attribute and volume type, port attribute, pair status and
 * pair position.
 */
public class SJctrStatusColumnTest {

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
	public void codesShownAsTheirItems() throws Exception {
		List<Map<String, Object>> ldevs = rows(session, SJctrLdevsDC.class, "COM_TABLE", null);
		Map<String, Object> basic = row(ldevs, "COM_COL_LDEVID", "00:00:00");
		assertEquals("NORMAL", basic.get("COM_COL_STATUS"));
		assertEquals("CVSREAD_WRITE", basic.get("COM_COL_ACCATTR"));
		assertEquals("BASIC", basic.get("COM_COL_VOLTYPE"));
		assertEquals("CVSREAD_ONLY", row(ldevs, "COM_COL_LDEVID", "00:02:01").get("COM_COL_ACCATTR"));
		assertEquals("DP", row(ldevs, "COM_COL_LDEVID", "00:00:05").get("COM_COL_VOLTYPE"));

		assertEquals("TARGET", rows(session, SJctrPortsDC.class, "COM_TABLE", null).get(0).get("COM_COL_PTATTR"));

		assertEquals("ST_PAIR", rows(session, SJctrLocalReplicationPairsDC.class, "COM_TABLE", null).get(0).get("COM_COL_LC_STATUS"));
		Map<String, Object> remote = rows(session, SJctrRemoteReplicationTcPairsDC.class, "COM_TABLE", null).get(0);
		assertEquals("ST_PAIR", remote.get("COM_COL_STATUS"));
		assertEquals("PRIMARY", remote.get("COM_COL_LOCAL_PAIR_POS"));
	}
}
