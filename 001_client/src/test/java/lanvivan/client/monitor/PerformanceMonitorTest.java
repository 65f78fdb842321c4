package lanvivan.client.monitor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihMonitoringOptionInfo;
import lanvivan.serverux.arg.monitor.ArgPortAbility;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.data.PPCPortAbility;

import org.junit.Test;

/** Performance Monitor: the usage of a port over an hour (c24) and the monitoring options (c25). */
public class PerformanceMonitorTest {

	@Test
	public void readsPortUsage() throws Exception {
		RJHihDataSupplier supplier = new RJHihDataSupplier(StandInLogin.login());
		Date to = new Date();
		MonitorInfoCollection info = (MonitorInfoCollection) supplier.getMonitorInfo(
				new ArgPortAbility(1, new Date(to.getTime() - 3600000L), to, new int[] { 0 }));
		PPCPortAbility port = (PPCPortAbility) info.get(0);
		assertEquals(0, port.getPortID());
		assertTrue(port.getMaxIOPerSec().length > 0);
		assertTrue(port.getMaxIOPerSec()[0] >= port.getAvrIOPerSec()[0]);
	}

	@Test
	public void setsMonitoringInterval() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJHihMonitoringOptionInfo option = new RJHihDataSupplier(dc).getMonitoringOption();
		option.init();
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			option.setMonitoringSwitch(true, 5, option.getExistCU());
			dc.ApplyStart();
			assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
		option.init();
		assertTrue(option.getMonitoringSwitch());
		assertEquals(5, option.getIntervalTime());
	}
}
