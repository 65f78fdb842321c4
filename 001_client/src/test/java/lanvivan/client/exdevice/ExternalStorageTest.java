/*
 * Tests external storage settings by changing them through the data controls the tabs use and
 * applying them as the Apply button does. Where needed, a test first sets the policy manager's
 * current tab ID to the LU or path operation screen. It reads the control's structure with
 * initStructure, queues a change into PresetManager, and runs applyEnd, which enters modify mode,
 * starts the apply, waits for the end message and returns to view mode. The test then rereads the
 * structure and checks the value, or checks the refusal and the preset still pending. The controls
 * and PresetManager are reached through getInstance, so state one test leaves is seen by the next.
 */
package lanvivan.client.exdevice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.text.JTextComponent;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.exdevice.com.DialogContentsPanel;
import lanvivan.client.exdevice.data.AbstractDataControl;
import lanvivan.client.exdevice.data.ApplyEndListener;
import lanvivan.client.exdevice.data.ChangeTargetPortParamData;
import lanvivan.client.exdevice.data.ExternalVolumeInfo;
import lanvivan.client.exdevice.data.ExternalVolumeMaintenanceData;
import lanvivan.client.exdevice.data.ExternalVolumeManager;
import lanvivan.client.exdevice.data.PathGroupManager;
import lanvivan.client.exdevice.data.PathOperationDataControl;
import lanvivan.client.exdevice.data.PortInfo;
import lanvivan.client.exdevice.data.PortOperationDataControl;
import lanvivan.client.exdevice.data.PresetManager;
import lanvivan.client.exdevice.data.TargetPortInfo_Fibre;
import lanvivan.client.exdevice.data.TargetPortManager;
import lanvivan.client.exdevice.data.VolumeOperationDataControl;
import lanvivan.client.exdevice.luoperation.AddLUPolicyElement;
import lanvivan.client.exdevice.luoperation.AddVolumeConfigElement;
import lanvivan.client.exdevice.luoperation.AddVolumeDirectorElement;
import lanvivan.client.exdevice.luoperation.LUOperationTreePanel;
import lanvivan.client.exdevice.luoperation.TabPanel;
import lanvivan.client.exdevice.luoperation.VPGSettingPanel;
import standin.svp.SVPConfig;

import org.junit.Before;
import org.junit.Test;

/** External storage: cache mode of a volume, the external group check and the LU tab's apply end, target port parameters, port attribute. */
public class ExternalStorageTest {

	/**
	 * Runs before each test, after which the tests reach the session through
	 * RJDataControl.getDataControl().
	 */
	@Before
	public void login() throws Exception {
		StandInLogin.login();
	}

	@Test
	public void disablesCacheModeOfVolume() throws Exception {
		RJDataControl.getDataControl().getPolicyManager().setCurrentTabID(new lanvivan.client.exdevice.luoperation.TabID());
		VolumeOperationDataControl control = VolumeOperationDataControl.getInstance();
		control.initStructure();
		ExternalVolumeInfo volume = volume();
		assertTrue(volume.isCacheModeEnable());
		ExternalVolumeMaintenanceData.doChangeCacheMode(new ExternalVolumeInfo[] { volume }, false);
		apply(control);
		// The structure is reread after the apply, and volume() is called again rather than
		// reusing the earlier object, so the check goes through the structure as read after the
		// change.
		control.initStructure();
		assertFalse(volume().isCacheModeEnable());
	}

	/** The LU tab's apply end rebuilds its tree on the event thread, which paints it (not on the apply thread). */
	@Test(timeout = 120000)
	public void luTabRebuildsItsTreeOnTheEventThreadAfterApply() throws Exception {
		RJDataControl.getDataControl().getPolicyManager().setCurrentTabID(new lanvivan.client.exdevice.luoperation.TabID());
		TabPanel panel = StandInLogin.openTab("ExDevice_LU/Tab", TabPanel.class);
		// The list is synchronized because the listener may run on the event thread or the apply
		// thread, while the test thread reads the list afterwards.
		final List<Boolean> onEdt = Collections.synchronizedList(new ArrayList<Boolean>());
		((JTree) StandInLogin.find(panel, JTree.class, null)).addTreeExpansionListener(new TreeExpansionListener() {
			public void treeExpanded(TreeExpansionEvent e) {
				onEdt.add(SwingUtilities.isEventDispatchThread());
			}

			public void treeCollapsed(TreeExpansionEvent e) {
				onEdt.add(SwingUtilities.isEventDispatchThread());
			}
		});
		VolumeOperationDataControl control = VolumeOperationDataControl.getInstance();
		try {
			// Inverting the current inflow setting ensures there is a change to apply, whatever
			// state the volume starts in.
			ExternalVolumeMaintenanceData.doChangeInflowControl(new ExternalVolumeInfo[] { volume() }, !volume().isInflowControlEnable());
			apply(control);
		} finally {
			// The control is a shared instance, so the panel is taken off its apply-end listeners
			// even when the apply fails.
			control.removeApplyEndListener(panel);
		}
		// At least one expansion event is required, and none may have come off the event thread;
		// an empty list fails too, so a rebuild that never expands the tree does not pass.
		assertTrue(onEdt.toString(), !onEdt.isEmpty() && !onEdt.contains(false));
	}

	/** An external group beyond its range is refused with the code's own message, and the setting dialog stays open. */
	@Test
	public void refusesExternalGroupOutOfRange() throws Exception {
		RJDataControl.getDataControl().getPolicyManager().setCurrentTabID(new lanvivan.client.exdevice.luoperation.TabID());
		VolumeOperationDataControl.getInstance().initStructure();
		final AddVolumeDirectorElement director = new AddVolumeDirectorElement(
				(AddLUPolicyElement) new LUOperationTreePanel().getPolicyProvider().getChildElements()[0], null);
		VPGSettingPanel panel = StandInLogin.onEdt(new Callable<VPGSettingPanel>() {
			public VPGSettingPanel call() {
				return new VPGSettingPanel(director, new AddVolumeConfigElement[0]);
			}
		});
		// The result of this call is dropped; only the call after the OK click is checked.
		StandInLogin.messages();
		StandInLogin.type((JTextComponent) StandInLogin.all(panel, JTextComponent.class).get(0), "99999");
		StandInLogin.click(panel, "OK");
		assertTrue(StandInLogin.messages().toString().contains("(610 9130)"));
		// The status must not be ABORT_STATUS, so the refusal must not have ended the dialog as an
		// abort.
		assertFalse(DialogContentsPanel.ABORT_STATUS.equals(panel.getDialogStatus()));
	}

	@Test
	public void changesTargetPortParameters() throws Exception {
		RJDataControl.getDataControl().getPolicyManager().setCurrentTabID(new lanvivan.client.exdevice.pathoperation.TabID());
		PathOperationDataControl control = PathOperationDataControl.getInstance();
		control.initStructure();
		// The values 30 and 16 are read back below as the I/O time-out and the queue depth; the
		// third value, 20, is not checked.
		ChangeTargetPortParamData.changeParam(new TargetPortInfo_Fibre[] { targetPort() }, 30, 16, 20);
		apply(control);
		control.initStructure();
		assertEquals(30, targetPort().getIoTov());
		assertEquals(16, targetPort().getQDepth());
	}

	/**
	 * A target port the storage system no longer has: the SVP refuses its parameters, the apply
	 * ends with that refusal and the change stays pending.
	 */
	@Test
	public void endsWithRefusalOfTargetPortParameters() throws Exception {
		RJDataControl.getDataControl().getPolicyManager().setCurrentTabID(new lanvivan.client.exdevice.pathoperation.TabID());
		PathOperationDataControl control = PathOperationDataControl.getInstance();
		control.initStructure();
		ChangeTargetPortParamData.changeParam(new TargetPortInfo_Fibre[] { targetPort() }, 40, 16, 20);
		SVPConfig config = StandInLogin.standIn().getConfig();
		// The target port rows are saved and replaced with an empty list, so the SVP has no target
		// port while the apply runs; the finally block puts them back.
		List<String[]> rows = config.getRows("exd-targetport");
		config.setRows("exd-targetport", new ArrayList<String[]>());
		try {
			// applyEnd is used rather than apply, because apply would fail on the preset that is
			// meant to remain.
			RJDataMsg end = applyEnd(control);
			assertEquals(AbstractDataControl.ERP_HIC, end.getPartId());
			assertTrue(end.getErrorCode() != 0);
			// Exactly one preset, the refused change, is still queued; the finally block removes
			// it so later tests start with none.
			assertEquals(1, PresetManager.getInstance().getAllEntry().size());
		} finally {
			config.setRows("exd-targetport", rows);
			PresetManager.getInstance().removeAll();
		}
	}

	@Test
	public void changesPortAttribute() throws Exception {
		PortOperationDataControl control = PortOperationDataControl.getInstance();
		control.initStructure();
		port(control, "CL3-A").changeAttribute(PortInfo.ATR_RCUTARGET);
		apply(control);
		control.initStructure();
		assertEquals(PortInfo.ATR_RCUTARGET, port(control, "CL3-A").getAttribute());
		port(control, "CL3-A").changeAttribute(PortInfo.ATR_TARGET);
		// Setting the port back to ATR_TARGET leaves CL3-A with the attribute it had before the
		// test.
		apply(control);
	}

	private static ExternalVolumeInfo volume() throws Exception {
		// Takes the first volume of path group 0; if the group has no volume, next() throws
		// NoSuchElementException.
		return (ExternalVolumeInfo) ExternalVolumeManager.getInstance()
				.getExternalVolumeInfo(PathGroupManager.getInstance().getPathGroupInfo(0)).iterator().next();
	}

	private static TargetPortInfo_Fibre targetPort() {
		return (TargetPortInfo_Fibre) TargetPortManager.getInstance().getTargetPortInfo(0);
	}

	/**
	 * Linear search by port name; it returns null when no port matches, so callers then fail with
	 * a NullPointerException.
	 */
	private static PortInfo port(PortOperationDataControl control, String strName) {
		for (Object obj : control.getPortList()) {
			if (strName.equals(((PortInfo) obj).getName())) {
				return (PortInfo) obj;
			}
		}
		return null;
	}

	/** Applies the presets as the tab's Apply button does, in modify mode; all of them must go. */
	private static void apply(AbstractDataControl control) throws Exception {
		applyEnd(control);
		// Any preset left after the end message means the apply did not take every queued change.
		assertTrue(PresetManager.getInstance().getAllEntry().isEmpty());
	}

	/** Applies the presets as the tab's Apply button does, in modify mode; answers the apply's end message. */
	private static RJDataMsg applyEnd(AbstractDataControl control) throws Exception {
		RJDataControl dc = RJDataControl.getDataControl();
		final LinkedBlockingQueue<RJDataMsg> end = new LinkedBlockingQueue<RJDataMsg>();
		ApplyEndListener listener = new ApplyEndListener() {
			public void applyProcessFinished(RJDataMsg msg) {
				end.add(msg);
			}
		};
		// The listener is registered before the apply starts, so the end message cannot be missed.
		control.addApplyEndListener(listener);
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			control.applyStart();
			// poll returns null after 60 seconds without an end message, which the next line turns
			// into a failure.
			RJDataMsg msg = end.poll(60, TimeUnit.SECONDS);
			assertNotNull(msg);
			// A tab told before this listener ends its apply on the event thread: let it read first.
			SwingUtilities.invokeAndWait(new Runnable() {
				public void run() {
				}
			});
			return msg;
		} finally {
			// Runs on success and failure alike: the listener leaves the shared control and the
			// session returns to view mode; the status of that last wait is not checked.
			control.removeApplyEndListener(listener);
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
	}
}
