package lanvivan.client.monitor.hihsm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.hihsm.attribute.RJHihAttributeData;
import lanvivan.client.monitor.hihsm.autoplan.RJHihAutoPlanPanel;
import lanvivan.client.monitor.hihsm.autoplan.RJHihAutoPlanParam1;
import lanvivan.client.monitor.hihsm.autoplan.RJHihAutoPlanParam3;
import lanvivan.client.monitor.hihsm.autoplan.RJHihAutoPlanParam5;
import lanvivan.client.monitor.hihsm.manualplan.RJHihMpLdevElement;
import lanvivan.client.monitor.hihsm.manualplan.RJHihMpTablePanel;
import lanvivan.client.monitor.performance.RJHihPerfManagementPanel;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.arg.monitor.HIHsmClassListArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmManualPlanProgressArgInfoEx;
import lanvivan.serverux.arg.monitor.HIHsmSetAutoPlanMigrationInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetMigrationInfoEx;
import lanvivan.serverux.arg.monitor.HIHsmSetUseRateLimitInfo;
import lanvivan.serverux.data.HIHsmManualPlanProgressEx;
import lanvivan.serverux.data.HIHsmUseLimit;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

import org.junit.Test;

/**
 * Volume migration: the reserve volume offered as target of LDEV 00:00:00, a manual migration
 * to it started, seen in the plan, and stopped; the Auto Plan tab with no plan set, and a plan set
 * and read back.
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

	/**
	 * An auto plan of the user's own values (On, use rate 25, 3 volumes) set through the Auto Plan
	 * tab under the operation lock is read back by the tab; Default and Set put the defaults back.
	 */
	@Test(timeout = 120000)
	public void autoPlanIsSetAndReadBack() throws Exception {
		final RJHihDataSupplier supplier = new RJHihDataSupplier(StandInLogin.login());
		final RJHihPerfManagementPanel performance = StandInLogin.onEdt(new Callable<RJHihPerfManagementPanel>() {
			public RJHihPerfManagementPanel call() {
				RJHihPerfManagementPanel performance = new RJHihPerfManagementPanel(supplier);
				performance.setParent(new RJComFuncPanel());
				return performance;
			}
		});
		assertTrue(StandInLogin.modify(performance, true));
		try {
			final RJHihAutoPlanPanel panel = autoPlan(supplier);
			StandInLogin.click(panel, "OnRadioBtn");
			final Object condition = StandInLogin.field(StandInLogin.field(panel, "bottomPanel"), "param5");
			StandInLogin.onEdt(new Callable<Object>() {
				public Object call() throws Exception {
					((JComboBox) StandInLogin.field(condition, "apDiskCombo")).setSelectedItem("25");
					((JComboBox) StandInLogin.field(condition, "apVolsCombo")).setSelectedItem("3");
					return null;
				}
			});
			set(panel);
			assertArrayEquals(new int[] { 1, 25, 3 }, shown(autoPlan(supplier)));
			StandInLogin.click(panel, "DefaultBtn");
			set(panel);
			assertArrayEquals(new int[] { 0, 10, 1 }, shown(autoPlan(supplier)));
		} finally {
			StandInLogin.modify(performance, false);
		}
	}

	/**
	 * A plan that keeps the 50 highest sampling points of a one-hour term (4 points) shows on the
	 * Auto Plan tab with the highest 4.
	 */
	@Test
	public void autoPlanWithMorePointsThanItsTerm() throws Exception {
		RJDataControl dc = StandInLogin.login();
		final RJHihDataSupplier supplier = new RJHihDataSupplier(dc);
		supplier.setHIHSMData(new HIHsmSetAutoPlanMigrationInfo(1, 1, 0, 0, new Date(10 * 3600000L), new Date(11 * 3600000L), 50));
		try {
			assertArrayEquals(new int[] { 0, 0 }, StandInLogin.applyLocked(dc));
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
			Object params = StandInLogin.field(panel, "bottomPanel");
			assertEquals(4, ((RJHihAutoPlanParam3) StandInLogin.field(params, "param3")).getSamplingNum());
		} finally {
			supplier.setHIHSMData(new HIHsmSetAutoPlanMigrationInfo(0, 0, 0, 0, null, null, 0));
			StandInLogin.applyLocked(dc);
		}
	}

	/** Clicks Set and waits for the end of its apply, whose end reloads the tab. */
	private static void set(RJHihAutoPlanPanel panel) throws Exception {
		StandInLogin.click(panel, "SetBtn");
		while (panel.isM_bApplyDoing()) {
			Thread.sleep(100);
		}
	}

	/** A new Auto Plan tab, shown. */
	private static RJHihAutoPlanPanel autoPlan(final RJHihDataSupplier supplier) throws Exception {
		return StandInLogin.onEdt(new Callable<RJHihAutoPlanPanel>() {
			public RJHihAutoPlanPanel call() {
				RJHihAutoPlanPanel panel = new RJHihAutoPlanPanel(supplier, null);
				assertTrue(panel.showPanel(true));
				return panel;
			}
		});
	}

	/** The switch (1 on), use rate and number of volumes that an Auto Plan tab shows. */
	private static int[] shown(RJHihAutoPlanPanel panel) throws Exception {
		Object params = StandInLogin.field(panel, "bottomPanel");
		RJHihAutoPlanParam5 condition = (RJHihAutoPlanParam5) StandInLogin.field(params, "param5");
		return new int[] { ((RJHihAutoPlanParam1) StandInLogin.field(params, "param1")).getState(), condition.getUtil(),
				condition.getVols() };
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

	/**
	 * A class limit changed twice on the Attribute tab and then put back (queued as -1, as the
	 * class node queues it) is not sent with the change of another class.
	 */
	@Test
	public void classLimitPutBackIsNotSent() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJHihDataSupplier supplier = new RJHihDataSupplier(dc);
		RJHihAttributeData data = new RJHihAttributeData();
		data.setClassData(limit(0, 60));
		data.setClassData(limit(0, 70));
		data.setClassData(limit(1, 30));
		data.setClassData(limit(0, -1));
		supplier.setHIHSMData(data.getClassInfo());
		try {
			assertArrayEquals(new int[] { 0, 0 }, StandInLogin.applyLocked(dc));
			HIHsmUseLimit classes = (HIHsmUseLimit) supplier.getMonitorInfo(new HIHsmClassListArgInfo());
			assertArrayEquals(new int[] { -1, 30 }, classes.iUseRate);
		} finally {
			supplier.setHIHSMData(limit(1, -1));
			StandInLogin.applyLocked(dc);
		}
	}

	/** A limit of one class as the class node queues it (-1: back to the limit read). */
	private static HIHsmSetUseRateLimitInfo limit(int iClass, int iLimit) {
		HIHsmSetUseRateLimitInfo set = new HIHsmSetUseRateLimitInfo(1);
		set.setClassNo(0, iClass);
		set.setMaxDiskUtilization(0, iLimit);
		return set;
	}
}
