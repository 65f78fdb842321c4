package lanvivan.client.monitor.hihsm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.hihsm.autoplan.RJHihAutoPlanPanel;
import lanvivan.client.monitor.hihsm.manualplan.RJHihMpLdevElement;
import lanvivan.client.monitor.hihsm.manualplan.RJHihMpTablePanel;
import lanvivan.client.monitor.performance.RJHihPerfManagementPanel;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.arg.monitor.HIHsmManualPlanProgressArgInfoEx;
import lanvivan.serverux.arg.monitor.HIHsmSetMigrationInfoEx;
import lanvivan.serverux.data.HIHsmManualPlanProgressEx;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

import org.junit.Test;

/**
 * Volume migration (c27): the reserve volume offered as target of LDEV 00:00:00, a manual migration
 * to it started, seen in the plan, and stopped; the Auto Plan tab with no plan set.
 */
public class VolumeMigrationTest {

	/**
	 * The Auto Plan tab with no plan set, on the supplier of the Performance tab that opens the
	 * migration dialog: it shows, and Set with nothing changed is refused by its own check.
	 */
	@Test
	public void autoPlanWithNoPlanSet() throws Exception {
		final RJHihDataSupplier supplier = new RJHihDataSupplier(StandInLogin.login());
		RJHihAutoPlanPanel panel = StandInLogin.onEdt(new Callable<RJHihAutoPlanPanel>() {
			public RJHihAutoPlanPanel call() {
				RJHihPerfManagementPanel performance = new RJHihPerfManagementPanel(supplier);
				performance.setParent(new RJComFuncPanel());
				performance.showPanel(true);
				RJHihAutoPlanPanel panel = new RJHihAutoPlanPanel(supplier, null);
				assertTrue(panel.showPanel(true));
				return panel;
			}
		});
		StandInLogin.messages();
		StandInLogin.click(panel, "SetBtn");
		assertTrue(StandInLogin.messages().toString().contains("(110 5030)"));
	}

	@Test
	public void startsAndStopsManualMigration() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJHihDataSupplier supplier = new RJHihDataSupplier(dc);
		assertTrue(isMoveOk(supplier));
		apply(dc, supplier, 1);
		HIHsmManualPlanProgressEx plan = (HIHsmManualPlanProgressEx) supplier.getMonitorInfo(new HIHsmManualPlanProgressArgInfoEx(-1));
		assertEquals(1, plan.iSourceLDEV.length);
		assertEquals(6, plan.iTargetCU[0]);
		apply(dc, supplier, 0);
		plan = (HIHsmManualPlanProgressEx) supplier.getMonitorInfo(new HIHsmManualPlanProgressArgInfoEx(-1));
		assertEquals(0, plan.iSourceLDEV.length);
	}

	/** Whether the reserve volume 00:06:00, read as the target list reads it, takes LDEV 00:00:00. */
	private static boolean isMoveOk(RJHihDataSupplier supplier) {
		RJiLDEVIndex[] ldevs = { new RJiLDEVIndex(), new RJiLDEVIndex() };
		ldevs[0].setLDEVIndex((short) 0, (short) 0, (short) 0);
		ldevs[1].setLDEVIndex((short) 0, (short) 6, (short) 0);
		RJiLDEVInfoDetail3[] details = supplier.getLDEVInfoDetail(ldevs, 53);
		RJHihMpLdevElement target = new RJHihMpLdevElement(details[1], supplier);
		RJHihMpTablePanel plan = new RJHihMpTablePanel(supplier);
		plan.init(supplier);
		target.setTable(plan);
		return target.isMoveOk(new RJHihMpLdevElement(details[0], supplier));
	}

	/** Queues a migration of LDEV 00:00:00 to 00:06:00 (1 go, 0 stop) as the plan panel does, and applies it. */
	private static void apply(RJDataControl dc, RJHihDataSupplier supplier, int iGo) throws Exception {
		HIHsmSetMigrationInfoEx set = new HIHsmSetMigrationInfoEx(1);
		set.setMigrationCancel(iGo);
		set.setTargetCu(0, 6);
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
