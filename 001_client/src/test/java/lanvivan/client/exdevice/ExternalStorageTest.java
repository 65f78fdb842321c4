package lanvivan.client.exdevice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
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

import org.junit.Before;
import org.junit.Test;

/** External storage: cache mode of a volume (c41), target port parameters (c42), port attribute (c43). */
public class ExternalStorageTest {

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
		control.initStructure();
		assertFalse(volume().isCacheModeEnable());
	}

	@Test
	public void changesTargetPortParameters() throws Exception {
		RJDataControl.getDataControl().getPolicyManager().setCurrentTabID(new lanvivan.client.exdevice.pathoperation.TabID());
		PathOperationDataControl control = PathOperationDataControl.getInstance();
		control.initStructure();
		ChangeTargetPortParamData.changeParam(new TargetPortInfo_Fibre[] { targetPort() }, 30, 16, 20);
		apply(control);
		control.initStructure();
		assertEquals(30, targetPort().getIoTov());
		assertEquals(16, targetPort().getQDepth());
	}

	@Test
	public void changesPortAttribute() throws Exception {
		PortOperationDataControl control = PortOperationDataControl.getInstance();
		control.initStructure();
		port(control, "CL1-B").changeAttribute(PortInfo.ATR_RCUTARGET);
		apply(control);
		control.initStructure();
		assertEquals(PortInfo.ATR_RCUTARGET, port(control, "CL1-B").getAttribute());
		port(control, "CL1-B").changeAttribute(PortInfo.ATR_TARGET);
		apply(control);
	}

	private static ExternalVolumeInfo volume() throws Exception {
		return (ExternalVolumeInfo) ExternalVolumeManager.getInstance()
				.getExternalVolumeInfo(PathGroupManager.getInstance().getPathGroupInfo(0)).iterator().next();
	}

	private static TargetPortInfo_Fibre targetPort() {
		return (TargetPortInfo_Fibre) TargetPortManager.getInstance().getTargetPortInfo(0);
	}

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
		RJDataControl dc = RJDataControl.getDataControl();
		final LinkedBlockingQueue<RJDataMsg> end = new LinkedBlockingQueue<RJDataMsg>();
		ApplyEndListener listener = new ApplyEndListener() {
			public void applyProcessFinished(RJDataMsg msg) {
				end.add(msg);
			}
		};
		control.addApplyEndListener(listener);
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			control.applyStart();
			assertNotNull(end.poll(60, TimeUnit.SECONDS));
		} finally {
			control.removeApplyEndListener(listener);
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
		assertTrue(PresetManager.getInstance().getAllEntry().isEmpty());
	}
}
