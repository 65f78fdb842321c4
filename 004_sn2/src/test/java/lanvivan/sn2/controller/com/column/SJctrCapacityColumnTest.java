package lanvivan.sn2.controller.com.column;

import static lanvivan.sn2.controller.com.column.SJctrColumnRows.row;
import static lanvivan.sn2.controller.com.column.SJctrColumnRows.rows;
import static lanvivan.sn2.flexbridge.SJflbTestSession.map;
import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import lanvivan.sn2.controller.topwindow.ldev.SJctrLdevsDC;
import lanvivan.sn2.controller.topwindow.pool.SJctrPoolsDC;
import lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsDC;
import lanvivan.sn2.flexbridge.SJflbTestSession;

/**
 * Capacity columns show the stand-in's block counts in the unit chosen for the table: GB at first,
 * two decimals cut, 0.01 for a small non-zero value, whole blocks and cylinders; pools by their pages.
 */
public class SJctrCapacityColumnTest {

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
	public void capacityInTheTablesUnit() throws Exception {
		List<Map<String, Object>> ldevs = rows(session, SJctrLdevsDC.class, "COM_TABLE", null);
		assertEquals("1.00", row(ldevs, "COM_COL_LDEVID", "00:00:00").get("COM_COL_LDEVCAP"));
		// 5563620 blocks
		assertEquals("2.65", row(ldevs, "COM_COL_LDEVID", "00:02:00").get("COM_COL_LDEVCAP"));

		String[][] units = { { "MB", "1024.00" }, { "TB", "0.01" }, { "BLOCK", "2097152" }, { "CYL", "1092" } };
		for (String[] unit : units) {
			ldevs = rows(session, SJctrLdevsDC.class, "COM_TABLE", map("COM_UNIT", unit[0]));
			assertEquals(unit[0], unit[1], row(ldevs, "COM_COL_LDEVID", "00:00:00").get("COM_COL_LDEVCAP"));
		}
		rows(session, SJctrLdevsDC.class, "COM_TABLE", map("COM_UNIT", "GB"));

		Map<String, Object> pair = rows(session, SJctrLocalReplicationPairsDC.class, "COM_TABLE", null).get(0);
		assertEquals("1.00", pair.get("COM_COL_PVOL_LDEVCAP"));
		assertEquals("2.00", pair.get("COM_COL_SVOL_LDEVCAP"));
	}

	/**
	 * The pools window's capacity cells: pool 0 is its pool volume of 10 GB in 243 pages of 42 MB,
	 * 13 of them used by its virtual volume (512 MB), none reserved; an open pool of RAID5 volumes
	 * without FMC.
	 */
	@Test
	public void poolCapacityInPagesOfThePool() throws Exception {
		Map<String, Object> pool = row(rows(session, SJctrPoolsDC.class, "COM_TABLE", null), "COM_COL_POOLID", "0");
		assertEquals("9.96 GB", pool.get("COM_COL_CAP_TOTAL"));
		assertEquals("0.53 GB", pool.get("COM_COL_CAP_USED_CAP"));
		assertEquals("5", pool.get("COM_COL_CAP_USED"));
		assertEquals("0.00 GB", pool.get("COM_COL_CAP_RESERVED"));
		assertEquals("HDP", pool.get("COM_COL_POOLATTR"));
		assertEquals("RAID5(3D+1P)", pool.get("COM_COL_RAIDLEV"));
		// no pool has FMC pages: the basic usable capacity does not apply
		assertEquals("-", pool.get("COM_COL_BASIC_CAP_TOTAL"));
	}
}
