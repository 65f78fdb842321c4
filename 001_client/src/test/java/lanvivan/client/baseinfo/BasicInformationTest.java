/*
 * Tests the basic information window and the data supplier behind it, each starting from a session
 * opened by StandInLogin.login(). The first test builds the frame and reads the texts its tabbed
 * pane shows. It then switches the CU on the third tab and reads them again. The other two tests
 * call the supplier directly, for parity groups and for VDEV details.
 */
package lanvivan.client.baseinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JTabbedPane;

import org.junit.Test;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.baseinfo.com.RJBaseInfoDataSupplier;
import lanvivan.common.Robj_interface_RJiVDEVIndex;
import lanvivan.common.Robj_interface_RJiVDEVInfoDetail;
import lanvivan.serversx.data.RJiVDEVIndex;
import lanvivan.serverux.dataimpl.RJSetGettingParamDevice;

/** The basic information window. */
public class BasicInformationTest {

	/** The window lists the ports, and the LDEVs of the CU chosen. */
	@Test(timeout = 120000)
	public void basicInformationListsPortsAndLdevs() throws Exception {
		// Arguments are evaluated left to right, so login() runs before basePanel() is called, the
		// same order the other tests keep with separate statements.
		RJBaseInfoFrame frame = new RJBaseInfoFrame(StandInLogin.login(), StandInLogin.basePanel());
		frame.setVisible(true);
		try {
			JTabbedPane tabs = (JTabbedPane) StandInLogin.find(frame.getContentPane(), JTabbedPane.class, null);
			List<String> texts = StandInLogin.texts(tabs);
			assertTrue(texts.toString(), texts.contains("CL1-A") && texts.contains("CL7-A"));
			// Index 2 is taken as the LDEV tab here and in getComponentAt below, so the two must
			// stay in step.
			tabs.setSelectedIndex(2);
			Container ldevTab = (Container) tabs.getComponentAt(2);
			JComboBox cu = (JComboBox) StandInLogin.find(ldevTab, JComboBox.class, "01");
			// The texts are read again only after the CU changes, so the assertion sees the LDEVs
			// listed for the newly chosen CU.
			cu.setSelectedIndex(1);
			texts = StandInLogin.texts(ldevTab);
			assertTrue(texts.toString(), texts.contains("00:00:00") && texts.contains("00:00:04"));
		} finally {
			frame.dispose();
		}
	}

	/** The PG tab's internal groups leave the LDEV tab's list of all parity groups whole. */
	@Test(timeout = 120000)
	public void parityGroupsOfOneKindKeepAllParityGroups() throws Exception {
		StandInLogin.login();
		RJBaseInfoDataSupplier supplier = new RJBaseInfoDataSupplier(StandInLogin.basePanel());
		int iAll = supplier.getPGIndex().length;
		RJSetGettingParamDevice internal = new RJSetGettingParamDevice();
		internal.setBInternalDevice(true);
		assertTrue(supplier.getPGIndex(internal).length < iAll);
		// Asking again without a filter must still give iAll, so the filtered call must not have
		// narrowed the unfiltered list.
		assertEquals(iAll, supplier.getPGIndex().length);
	}

	/** The VDEVs of one parity group come back in VDEV order. */
	@Test(timeout = 120000)
	public void vdevDetailsOfOneParityGroupAreSortedByVdev() throws Exception {
		StandInLogin.login();
		RJBaseInfoDataSupplier supplier = new RJBaseInfoDataSupplier(StandInLogin.basePanel());
		RJiVDEVIndex first = new RJiVDEVIndex();
		first.setVDEVIndex(1, 1, 1);
		RJiVDEVIndex second = new RJiVDEVIndex();
		second.setVDEVIndex(1, 1, 0);
		// The later VDEV index is passed first, so both assertions pass only when the supplier
		// returns the results in VDEV order.
		Robj_interface_RJiVDEVInfoDetail[] details = supplier.getVDEVInfoDetail(new Robj_interface_RJiVDEVIndex[] { first, second });
		assertEquals(0, details[0].getIVDEV());
		assertEquals(1, details[1].getIVDEV());
	}
}
