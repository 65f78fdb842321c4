package lanvivan.client.monitor.ppc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.util.Arrays;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.monitor.PerformanceMonitorTest;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.serverux.arg.monitor.ArgPriorityWWNInfo;
import lanvivan.serverux.data.PPCPriorityWWNInfo;
import lanvivan.serverux.data.PPCPriorityWWNOneInfo;

import org.junit.Test;

/** Server Priority Manager (c26): the usage graph of its tab; a WWN made non-prioritized with an upper limit, and read back. */
public class ServerPriorityTest {

	/**
	 * The Server Priority Manager tab in a window: its tree lists the channel adapter; its two
	 * processors chosen in its table enable Draw, which draws their usage.
	 */
	@Test(timeout = 120000)
	public void drawsUsageOfChannelProcessors() throws Exception {
		assertEquals(2, PerformanceMonitorTest.drawnSeries(RJServerPriorityManagerPanel.class, "CHA-"));
	}

	@Test
	public void changesPriorityOfWwn() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJHihDataSupplier supplier = new RJHihDataSupplier(dc);
		byte[] wwn = new BigInteger("10000000C9A00002", 16).toByteArray();
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			supplier.ChgPPCWWNPriorityInfo(wwn, 2, 1, 100L);
			dc.ApplyStart();
			assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
		PPCPriorityWWNInfo info = (PPCPriorityWWNInfo) supplier.getMonitorInfo(new ArgPriorityWWNInfo(1));
		for (PPCPriorityWWNOneInfo one : info.getElements()) {
			if (Arrays.equals(wwn, one.getByWWN())) {
				assertEquals(2, one.getPriorityMode());
				assertEquals(100L, one.getUpper());
				return;
			}
		}
		throw new AssertionError("WWN not read back");
	}
}
