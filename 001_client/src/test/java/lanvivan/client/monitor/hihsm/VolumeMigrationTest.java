package lanvivan.client.monitor.hihsm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.serverux.arg.monitor.HIHsmManualPlanProgressArgInfoEx;
import lanvivan.serverux.arg.monitor.HIHsmSetMigrationInfoEx;
import lanvivan.serverux.data.HIHsmManualPlanProgressEx;

import org.junit.Test;

/** Volume migration (c27): a manual migration plan started, seen in the plan, and stopped. */
public class VolumeMigrationTest {

	@Test
	public void startsAndStopsManualMigration() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJHihDataSupplier supplier = new RJHihDataSupplier(dc);
		apply(dc, supplier, 1);
		HIHsmManualPlanProgressEx plan = (HIHsmManualPlanProgressEx) supplier.getMonitorInfo(new HIHsmManualPlanProgressArgInfoEx(-1));
		assertEquals(1, plan.iSourceLDEV.length);
		assertEquals(3, plan.iTargetLDEV[0]);
		apply(dc, supplier, 0);
		plan = (HIHsmManualPlanProgressEx) supplier.getMonitorInfo(new HIHsmManualPlanProgressArgInfoEx(-1));
		assertEquals(0, plan.iSourceLDEV.length);
	}

	/** Queues a migration of LDEV 00:00 to 00:03 (1 go, 0 stop) as the plan panel does, and applies it. */
	private static void apply(RJDataControl dc, RJHihDataSupplier supplier, int iGo) throws Exception {
		HIHsmSetMigrationInfoEx set = new HIHsmSetMigrationInfoEx(1);
		set.setMigrationCancel(iGo);
		set.setTargetLdev(0, 3);
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			supplier.setHIHSMData(set);
			dc.ApplyStart();
			assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
	}
}
