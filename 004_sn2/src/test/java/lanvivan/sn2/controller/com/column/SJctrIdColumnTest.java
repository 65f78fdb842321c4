/*
 * Reads the LDEV, port, local replication pair and remote replication pair lists through one
 * shared login and checks how each kind of ID cell is formatted. Each list is fetched with no
 * table settings, so its rows are in the view's default order and unit.
 */
package lanvivan.sn2.controller.com.column;

import static lanvivan.sn2.controller.com.column.SJctrColumnRows.column;
import static lanvivan.sn2.controller.com.column.SJctrColumnRows.row;
import static lanvivan.sn2.controller.com.column.SJctrColumnRows.rows;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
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
 * ID columns: LDEV IDs as LDKC:CU:LDEV in two hex digits each, parity groups as FB4-PG, ports by
 * their names, port addresses and WWNs in hex, LUNs in four digits.
 */
public class SJctrIdColumnTest {

	/**
	 * One login shared by the class, opened before its test and closed after.
	 */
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
	public void idsAsTheTablesShowThem() throws Exception {
		List<Map<String, Object>> ldevs = rows(session, SJctrLdevsDC.class, "COM_TABLE", null);
		// The first row is LDEV 0, so the default order starts at the lowest LDEV ID.
		assertEquals("00:00:00", ldevs.get(0).get("COM_COL_LDEVID"));
		assertEquals("1-2", row(ldevs, "COM_COL_LDEVID", "00:00:03").get("COM_COL_ARYGRP"));
		assertEquals("1-4", row(ldevs, "COM_COL_LDEVID", "00:01:00").get("COM_COL_ARYGRP"));

		List<Map<String, Object>> ports = rows(session, SJctrPortsDC.class, "COM_TABLE", null);
		// The expected port order is fixed as the list gives it: CL1-A, CL3-A, CL5-A and CL7-A
		// come before CL2-A, so it is not alphabetical.
		assertEquals(Arrays.asList("CL1-A", "CL3-A", "CL5-A", "CL7-A", "CL2-A", "CL2-B"), column(ports, "COM_COL_PTNAME"));
		Map<String, Object> port = row(ports, "COM_COL_PTNAME", "CL1-A");
		assertEquals("EF (0)", port.get("COM_COL_FIBREADDR"));
		// The WWN is sixteen hex digits with no separators.
		assertEquals("5000000000271100", port.get("COM_COL_PTWWN_ISCSI_NAME"));

		// Only the first row of each replication list is checked.
		Map<String, Object> local = rows(session, SJctrLocalReplicationPairsDC.class, "COM_TABLE", null).get(0);
		assertEquals("00:00:01", local.get("COM_COL_PVOL_LDEVID_TOP"));
		// LUN 1 is padded with zeros to four digits.
		assertEquals("0001", local.get("COM_COL_PVOL_LUN_ID"));
		assertEquals("CL1-A", local.get("COM_COL_PVOL_PTNAME"));
		// both volumes have a host group column of one key: the cells are told apart by path
		assertEquals("1A-G00", local.get("COM_COL_PVOL\tCOM_COL_HG_NAME_ISCSI_TARGET_ALIAS"));
		// its S-VOL has no LU path
		assertEquals(Arrays.asList("-", "-", "-"), Arrays.asList(local.get("COM_COL_SVOL\tCOM_COL_HG_NAME_ISCSI_TARGET_ALIAS"),
				local.get("COM_COL_SVOL_PTNAME"), local.get("COM_COL_SVOL_LUN_ID")));

		Map<String, Object> remote = rows(session, SJctrRemoteReplicationTcPairsDC.class, "COM_TABLE", null).get(0);
		assertEquals("00:00:00", remote.get("COM_COL_LOCAL_LDEVID"));
		// Hex digits above 9 are upper case: LDEV 10 shows as 0A.
		assertEquals("00:00:0A", remote.get("COM_COL_REMOTE_LDEVID"));
		// The host group ID is padded to two digits.
		assertEquals("00", remote.get("COM_COL_HG_ID_ISCSI_TARGET_ID"));
	}
}
