package lanvivan.client.pool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

import org.junit.Test;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.virtualcv.RJVirtualCVGuidance;
import lanvivan.client.virtualcv.data.RJVirtualCVApplyData;
import lanvivan.client.virtualcv.data.RJVirtualCVConnectPoolInfo;
import lanvivan.client.virtualcv.dlg.RJVirtualCVReleasePoolDlg;
import lanvivan.common.Robj_interface_POOLInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.POOLIndex;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationEx_IN;
import lanvivan.serverux.dataimpl.POOLgetAOUVolRelationEx_OUT;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiLDEVIndex;
import standin.svp.SVPConfig;

/** Pools and virtual volumes. */
public class PoolAndVirtualVolumeTest {

	/** A pool's threshold is changed and read back. */
	@Test(timeout = 120000)
	public void poolThresholdIsChanged() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJPoolDataSupplier supplier = new RJPoolDataSupplier(dc);
		supplier.initialize();
		// The first entry of the AOU pool list is the pool changed; its id and kind are copied
		// into the apply item.
		Robj_interface_POOLInfoDetail pool = (Robj_interface_POOLInfoDetail) supplier.getPoolList(RJPoolDataSupplier.POOL_KIND_AOU).get(0);
		RJPoolApplyItem item = new RJPoolApplyItem(pool.getSPoolId());
		item.setKind(pool.getByPoolKind());
		item.setThreshold(60);
		supplier.getApplyData().changePoolInfo(item);
		// setApplyData must answer 0 before the apply runs. Here and throughout these tests, {0,
		// 0} from applyLocked is the result expected for a successful apply.
		assertEquals(0, supplier.getApplyData().setApplyData());
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.applyLocked(dc));
		// A new, freshly initialized supplier is used so that the threshold checked is the one
		// read back, not the value set on the item above.
		supplier = new RJPoolDataSupplier(dc);
		supplier.initialize();
		assertEquals(60, ((Robj_interface_POOLInfoDetail) supplier.getPoolList(RJPoolDataSupplier.POOL_KIND_AOU).get(0)).getSPoolThreshold());
	}

	/** A free LDEV taken from the free list (to be added to a pool) leaves the list. */
	@Test(timeout = 120000)
	public void freeLdevTakenLeavesFreeList() throws Exception {
		SVPConfig config = StandInLogin.standIn().getConfig();
		List<String[]> rows = config.getRows("ldev");
		List<String[]> more = new ArrayList<String[]>(rows);
		// One row is appended to a copy of the "ldev" rows, and the original list is kept for the
		// finally block.
		more.add("0 0 6 1 3 20971520 OPEN-V".split(" "));
		config.setRows("ldev", more);
		try {
			final RJPoolDataSupplier supplier = freeLdevSupplier();
			// The expected {1, 0} means one row is listed before removal and none after, so the
			// added row must be the only free LDEV shown for CU 0.
			assertArrayEquals(new int[] { 1, 0 }, StandInLogin.onEdt(new Callable<int[]>() {
				public int[] call() throws Exception {
					RJPoolFreeTablePanel panel = freeListOfCu0(supplier);
					int iBefore = panel.getTable().getRowCount();
					panel.getTable().setRowSelectionInterval(0, 0);
					((RJPoolFreeLdevTableModel) StandInLogin.field(panel, "model")).remove();
					return new int[] { iBefore, panel.getTable().getRowCount() };
				}
			}));
		} finally {
			config.setRows("ldev", rows);
		}
	}

	/**
	 * Of two free LDEVs of a CU, the one protected by volume security is not listed; the other, not
	 * encrypted, leaves the list when only encrypted LDEVs are asked for.
	 */
	@Test(timeout = 120000)
	public void freeListLeavesOutSecuredAndFilteredLdev() throws Exception {
		SVPConfig config = StandInLogin.standIn().getConfig();
		List<String[]> rows = config.getRows("ldev");
		List<String[]> secured = config.getRows("ldev-security");
		List<String[]> more = new ArrayList<String[]>(rows);
		more.add("0 0 6 1 3 20971520 OPEN-V".split(" "));
		more.add("0 0 9 1 3 20971520 OPEN-V".split(" "));
		config.setRows("ldev", more);
		// The security table is replaced with a single entry for 0:0:9, so only 0:0:6 should be
		// listed.
		config.setRows("ldev-security", Collections.singletonList(new String[] { "0:0:9" }));
		try {
			final RJPoolDataSupplier supplier = freeLdevSupplier();
			// The expected {1, 0} means 0:0:6 is listed, and it drops out once setEncEnable(true)
			// restricts the list to encrypted LDEVs.
			assertArrayEquals(new int[] { 1, 0 }, StandInLogin.onEdt(new Callable<int[]>() {
				public int[] call() throws Exception {
					RJPoolFreeTablePanel panel = freeListOfCu0(supplier);
					int iListed = panel.getTable().getRowCount();
					panel.setEncEnable(true);
					return new int[] { iListed, panel.getTable().getRowCount() };
				}
			}));
		} finally {
			config.setRows("ldev", rows);
			config.setRows("ldev-security", secured);
		}
	}

	/** A pool window's supplier that has read the pools' LDEVs, as the free list takes them. */
	private static RJPoolDataSupplier freeLdevSupplier() throws Exception {
		RJPoolDataSupplier supplier = new RJPoolDataSupplier(StandInLogin.login());
		supplier.initialize();
		// The pools' LDEVs are read with a default POOLIndex before any free-list panel is built
		// from this supplier.
		supplier.getPoolLDEV(new POOLIndex());
		return supplier;
	}

	/** The free LDEV list of the pool window showing CU 00 of LDKC 00 (on the event thread). */
	private static RJPoolFreeTablePanel freeListOfCu0(RJPoolDataSupplier supplier) {
		// init runs before showVolumeList. Both callers invoke this helper inside onEdt, so the
		// Swing work stays on the event thread.
		RJPoolFreeTablePanel panel = new RJPoolFreeTablePanel(supplier);
		panel.init();
		RJiCUIndex cu = new RJiCUIndex();
		cu.setCUIndex((short) 0, (short) 0);
		panel.showVolumeList(cu);
		return panel;
	}

	/** The release-pool dialog holds the table of the group's LDEVs and the message area. */
	@Test(timeout = 120000)
	public void releasePoolDialogHoldsLdevTableAndMessage() throws Exception {
		final RJDataControl dc = StandInLogin.login();
		assertArrayEquals(new boolean[] { true, true }, StandInLogin.onEdt(new Callable<boolean[]>() {
			public boolean[] call() throws Exception {
				new RJVirtualCVGuidance(dc);
				RJVirtualCVGuidance.getGuidance(dc);
				RJVirtualCVReleasePoolDlg dlg = new RJVirtualCVReleasePoolDlg(RJComUty.getTopFrame(StandInLogin.applet()), dc);
				// The dialog is disposed before the checks. isDescendingFrom only follows the
				// parent chain of the two fields read by reflection.
				dlg.dispose();
				return new boolean[] { SwingUtilities.isDescendingFrom((Component) StandInLogin.field(dlg, "m_VVolList"), dlg),
						SwingUtilities.isDescendingFrom((Component) StandInLogin.field(dlg, "m_MsgLabel"), dlg) };
			}
		}));
	}

	/** The threshold of a virtual volume in its pool is changed and read back. */
	@Test(timeout = 120000)
	public void virtualVolumeThresholdIsChanged() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJVirtualCVApplyData data = new RJVirtualCVApplyData();
		RJVirtualCVConnectPoolInfo info = new RJVirtualCVConnectPoolInfo();
		// The command value 3 is the same value passed to setApplyData_CONNECT below.
		info.lComamnd = 3;
		info.iLDEV = 5;
		info.Threshold = 50;
		data.m_AOUAddPoolID.HDEV.add(info);
		dc.setObject(data.setApplyData_CONNECT(3));
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.applyLocked(dc));
		RJiLDEVIndex ldev = new RJiLDEVIndex();
		// LDEV 00:00:05 matches iLDEV 5 above, so the relation read back belongs to the volume
		// just changed; DataObject[0] is its single entry.
		ldev.setLDEVIndex((short) 0, (short) 0, (short) 5);
		dc.getDataInfEx(new POOLgetAOUVolRelationEx_IN(new Robj_interface_RJiLDEVIndex[] { ldev }));
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		assertEquals(50, ((POOLgetAOUVolRelationEx_OUT) (Object) dc.getDataInfExData()).DataObject[0].sThreshold);
	}
}
