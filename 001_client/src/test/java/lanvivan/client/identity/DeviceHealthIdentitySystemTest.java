package lanvivan.client.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;


import org.junit.Test;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.devicehealth.RJDevHealthGetData;
import lanvivan.client.system.RJSystemPanel;
import lanvivan.serverux.dataimpl.DISKgetDKCStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetDKUStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx;

/** Device health, subsystem identity, System tab. */
public class DeviceHealthIdentitySystemTest {

	/** The device health read answers the DKC and DKU status and the error history. */
	@Test(timeout = 120000)
	public void deviceHealthReadsStatusAndErrorHistory() throws Exception {
		RJDevHealthGetData data = new RJDevHealthGetData(StandInLogin.login());
		assertTrue(data.getDeviceHealth());
		ArrayList list = data.getDeviceHealthData();
		assertTrue(list.get(0) instanceof DISKgetDKCStatusInfo);
		assertTrue(list.get(1) instanceof DISKgetDKUStatusInfo);
		assertTrue(list.get(2) instanceof DISKgetErrorLogInfoEx[]);
	}

	/** The Identity tab shows the subsystem, and Apply renames it. */
	@Test(timeout = 120000)
	public void identityShowsAndRenamesTheSubsystem() throws Exception {
		RJcTabPanel panel = StandInLogin.openTab("Identity", RJIdentityPanel.class);
		String strName = StandInLogin.standIn().getConfig().getValue("subsystem", "name");
		assertTrue(StandInLogin.texts(panel).contains("10001"));
		assertTrue(StandInLogin.modify(panel, true));
		try {
			StandInLogin.type(panel, strName, "renamed");
			StandInLogin.click(panel, "APPLYBTN");
			assertEquals("renamed", StandInLogin.standIn().getConfig().getValue("subsystem", "name"));
		} finally {
			StandInLogin.modify(panel, false);
		}
	}

	/** The System tab shows the channel adapters and their ports. */
	@Test(timeout = 120000)
	public void systemTabShowsAdaptersAndPorts() throws Exception {
		List<String> texts = StandInLogin.texts(StandInLogin.openTab("System", RJSystemPanel.class));
		assertTrue(texts.toString(), texts.contains("Fibre(102)") && texts.contains("1A"));
	}
}
