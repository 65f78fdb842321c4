package lanvivan.client.horc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataRmcp1PairSummary;
import lanvivan.client.data.RJDataRmcp1RCU;
import lanvivan.client.data.RJDataRmcpMRCUofCU;
import lanvivan.client.data.RJDataRmcpPairofCU;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.arg.monitor.ArgHRCSystemEx;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RMCP1PairOption;
import lanvivan.serverux.dataimpl.RMCP1PathtoRCU;
import lanvivan.serverux.dataimpl.RMCPAdd1Pair;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPHorcLU;
import lanvivan.serverux.dataimpl.RMCPgetUsageInfEx;
import lanvivan.serversx.data.RJiLDEVIndex;

import org.junit.Test;

/** Remote copy: an open pair (c28), a remote controller of a mainframe CU (c29), the usage (c30). */
public class RemoteCopyTest {

	@Test
	public void createsOpenPair() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RMCPAdd1Pair add = new RMCPAdd1Pair();
		add.LDEVNo = 2;
		add.PLU = lu(2, 0);
		add.SN = "20001";
		add.CUFree = 1;
		add.SLU = lu(0, 2);
		add.PairOption = new RMCP1PairOption();
		apply(dc, add);
		RJiLDEVIndex ldev = new RJiLDEVIndex();
		ldev.setLDEVIndex((short) 0, (short) 0, (short) 2);
		dc.getRmcpPair(0, new Robj_interface_RJiLDEVIndex[] { ldev });
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		RJDataRmcp1PairSummary pair = (RJDataRmcp1PairSummary) ((RJDataRmcpPairofCU) dc.getRmcpAllPairData()
				.getPairCUList().get(0)).getPairList().get(2);
		assertEquals("20001", pair.getPairSN());
		assertEquals(12, pair.getPairLDEV());
	}

	@Test
	public void addsRemoteControllerOfCu() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RMCPAddRCU add = new RMCPAddRCU();
		add.SN = "20002";
		add.CUNo = 2;
		add.NumofSSID = 1;
		add.SSID[0] = 0x0102;
		add.NumofPath = 1;
		add.PathInfo[0] = new RMCP1PathtoRCU();
		add.PathInfo[0].MCUPortNo = 3;
		apply(dc, add);
		dc.getRmcpMRCU((short) 0, 0);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		RJDataRmcpMRCUofCU cu = (RJDataRmcpMRCUofCU) dc.getRmcpAllMRCUData().getRmcpMRCUofCUList().get(2);
		assertEquals(1, cu.getNumofRCU());
		assertEquals("20002", ((RJDataRmcp1RCU) cu.getRCUList().get(0)).getSN());
	}

	@Test
	public void readsUsageOfStorageSystem() throws Exception {
		RJDataControl dc = StandInLogin.login();
		Date to = new Date();
		dc.getMonitorInfo(new ArgHRCSystemEx(new Date(to.getTime() - 3600000L), to));
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		RMCPgetUsageInfEx usage = (RMCPgetUsageInfEx) ((MonitorInfoCollection) dc.getMonitorInfoData()).get(0);
		assertTrue(usage.PairSync.length > 1);
		assertEquals(100L, usage.PairSync[usage.PairSync.length - 2]);
	}

	private static RMCPHorcLU lu(int iPort, int iLun) {
		RMCPHorcLU lu = new RMCPHorcLU();
		lu.PortNo = iPort;
		lu.LUN = iLun;
		return lu;
	}

	/** Sends one change as the pair and RCU windows do (Apply2Start) in modify mode. */
	private static void apply(RJDataControl dc, Object change) throws Exception {
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			dc.setObject(change);
			dc.Apply2Start();
			assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
	}
}
