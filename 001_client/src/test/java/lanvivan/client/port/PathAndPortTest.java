package lanvivan.client.port;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.luse.RJLUSEDetailTablePanel;
import lanvivan.client.luse.RJLUSEFreeTablePanel;
import lanvivan.client.luse.RJLUSEPanel;
import lanvivan.client.luse.data.RJLUSEDataSupplier;
import lanvivan.client.luse.data.RJLUSELDEVElement;
import lanvivan.client.ua.RJUAPanel;
import lanvivan.client.ua.RJUAgData;
import lanvivan.client.ua.com.RJUAComUty;
import lanvivan.client.ua.data.RJUAHostInf;
import lanvivan.client.ua.data.RJUAPortInf;
import lanvivan.client.ua.data.RJUATargetInf;
import lanvivan.client.ua.dlg.RJUAInfoDlg;
import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.LUNMAuthUserInfoFCSPClass;
import lanvivan.serverux.dataimpl.MakeLUSE;
import lanvivan.serverux.dataimpl.RJiPortIndex;
import lanvivan.serverux.dataimpl.SetAuthUserInfoFCSP;

/** LU paths, port settings, FC-SP user authentication. */
public class PathAndPortTest {

	/** An LU path added on port CL1-A is read back with its LDEV, and released again. */
	@Test(timeout = 120000)
	public void luPathIsAddedAndReleased() throws Exception {
		RJDataControl dc = StandInLogin.login();
		// The result is checked with hasPath(dc, 7, 1), that is LUN 7 on LDEV 1 in host group 0 of
		// port 0. The release below passes 7 with the same two trailing zeros.
		dc.addLUPath((short) 0, (short) 0, (short) 1, (short) 7, (short) 0, (short) 0);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.applyLocked(dc));
		assertTrue(hasPath(dc, 7, 1));
		dc.delLUPath((short) 7, (short) 0, (short) 0);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.applyLocked(dc));
		assertFalse(hasPath(dc, 7, 1));
	}

	/** Whether port CL1-A, host group 0, has LUN iLUN on LDEV 00:00:iLDEV. */
	static boolean hasPath(RJDataControl dc, int iLUN, int iLDEV) throws Exception {
		RJiPortIndex port = new RJiPortIndex();
		port.setSPort((short) 0);
		// Walks every LU path index of port 0 and stops at the first one whose host group, LUN and
		// LDEV all match. An empty list, or no match, returns false.
		for (Robj_interface_RJiLUPathIndex path : dc.getPathPart().getLUPathIndex(port)) {
			if (path.getSHostGroup() == 0 && path.getSLUN() == iLUN && path.getSLDEV() == iLDEV) {
				return true;
			}
		}
		return false;
	}

	/** A port's host speed is set and read back. */
	@Test(timeout = 120000)
	public void portSpeedIsSetAndReadBack() throws Exception {
		RJDataControl dc = StandInLogin.login();
		// The loop below checks this call: port 1 must report a user channel speed of 2.
		dc.setChannelSpeed((short) 1, (short) 2);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.applyLocked(dc));
		for (Robj_interface_RJiPortInfoDetail detail : dc.getPortPart().getPortInfoDetail()) {
			if (detail.getSPort() == 1) {
				assertEquals(2, detail.getByUserChannelSpeed());
			}
		}
	}

	/** The port mode area heads its rows with the mode and current-value captions. */
	@Test(timeout = 120000)
	public void portModeAreaShowsItsHeadings() throws Exception {
		RJPortPanel panel = StandInLogin.openTab("LUNM/PortTab", RJPortPanel.class);
		RJPortGuidance guid = new RJPortGuidance(StandInLogin.login());
		// containsAll only requires both guidance captions to appear somewhere among the panel's
		// texts, in any order and among any others.
		assertTrue(StandInLogin.texts(panel).containsAll(Arrays.asList(guid.MODE.getGuidance(), guid.MODECURRENT.getGuidance())));
	}

	/** A ping from CL2-A to an address that answers (4 OK rows) shows a success rate of 100 %. */
	@Test(timeout = 120000)
	public void answeredPingShowsFullSuccessRate() throws Exception {
		RJPortPanel panel = StandInLogin.openTab("LUNM/PortTab", RJPortPanel.class);
		final AbstractButton button = (AbstractButton) StandInLogin.find(panel, AbstractButton.class,
				new RJPortGuidance(StandInLogin.login()).ISNSPINGDLG_HEAD.getGuidance());
		// The click is posted with invokeLater rather than run in onEdt, so the test thread is not
		// held by the click and can wait in shown for the ping dialog.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				button.doClick();
			}
		});
		final RJPortPingDlg ping = (RJPortPingDlg) StandInLogin.shown(RJPortPingDlg.class);
		StandInLogin.onEdt(new Callable<Void>() {
			public Void call() {
				ping.PortName_Cb.setSelectedItem("CL2-A");
				// The address is split at its dots, and each octet goes into its own field of
				// IPAddress_text in order.
				String[] octets = "192.168.11.20".split("\\.");
				for (int i = 0; i < octets.length; i++) {
					ping.IPAddress_text[i].setText(octets[i]);
				}
				// OK is clicked later, after this Callable returns, so onEdt finishes and shown
				// can then wait for the end-status dialog.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						ping.okBtn.doClick();
					}
				});
				return null;
			}
		});
		final RJPortEndStatusDlg result = (RJPortEndStatusDlg) StandInLogin.shown(RJPortEndStatusDlg.class);
		String strRate = StandInLogin.onEdt(new Callable<String>() {
			public String call() {
				String strRate = result.Rate_Label.getText();
				// The rate text is read first, then the result dialog and the ping dialog are both
				// closed, so no dialog from this test stays open.
				result.okBtn.doClick();
				ping.cancelBtn.doClick();
				return strRate;
			}
		});
		// The expected text is the rate caption, then the int 100 turned into "100" by
		// concatenation, then the percent caption.
		assertEquals(result.guid.ISNSPING_SUCCESS_RATE.getGuidance() + 100 + result.guid.ISNSPING_SUCCESS_PERCENT.getGuidance(), strRate);
	}

	/** A host user added on the FC-SP authentication tab is read back under its target. */
	@Test(timeout = 120000)
	public void fcspHostUserIsAdded() throws Exception {
		RJUAPanel panel = StandInLogin.openTab("LUNM/UATab", RJUAPanel.class);
		// Modify mode must be granted before the apply data is set, and the finally block leaves
		// it even if the apply fails.
		assertTrue(StandInLogin.modify(panel, true));
		try {
			SetAuthUserInfoFCSP data = new SetAuthUserInfoFCSP();
			data.authUserInfo = new LUNMAuthUserInfoFCSPClass[] { new LUNMAuthUserInfoFCSPClass() };
			data.authUserInfo[0].nPortID = 0;
			data.authUserInfo[0].nHostgroupID = 0;
			data.authUserInfo[0].nSetKind = RJUAPanel.HOST_ADD;
			// The name is converted with getUserName_stob into the bUserName field; later it is
			// read back as the string sUserName and compared with the same text.
			data.authUserInfo[0].bUserName = RJUAComUty.getUserName_stob("1122334455667788");
			data.authUserInfo[0].strSecret = "secret1234";
			panel.setApplyData(data);
			StandInLogin.click(panel, "APPLY");
		} finally {
			StandInLogin.modify(panel, false);
		}
		RJUAgData ua = new RJUAgData(StandInLogin.login());
		ua.getData();
		boolean bFound = false;
		// Only target 0 of port 0 is searched. The |= keeps bFound true once any host there
		// carries the name.
		for (Object target : ua.getPortInf(0).TargetList) {
			if (((RJUATargetInf) target).iTargetID == 0) {
				for (Object host : ((RJUATargetInf) target).HostList) {
					bFound |= ((RJUAHostInf) host).sUserName.equals("1122334455667788");
				}
			}
		}
		assertTrue(bFound);
	}

	/** The dialog that changes a target's user opens with the user and secret it is given. */
	@Test(timeout = 120000)
	public void fcspTargetUserDialogShowsUser() throws Exception {
		StandInLogin.openTab("LUNM/UATab", RJUAPanel.class);
		final RJDataControl dc = StandInLogin.login();
		RJUAgData ua = new RJUAgData(dc);
		ua.getData();
		final RJUAPortInf port = ua.getPortInf(0);
		final RJUATargetInf target = (RJUATargetInf) port.TargetList.get(0);
		// The user and secret are set on the target object passed to the dialog, so the dialog's
		// user field should show this same text.
		target.sUserName = "1122334455667788";
		target.sSecret = "secret1234";
		final ArrayList targets = new ArrayList(Arrays.asList(target));
		final Frame frame = RJComUty.getTopFrame(StandInLogin.applet());
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new RJUAInfoDlg(frame, dc).show(0, targets, target.sTargetName, "", port);
			}
		});
		final RJUAInfoDlg dlg = (RJUAInfoDlg) StandInLogin.shown(RJUAInfoDlg.class);
		String strUser = StandInLogin.onEdt(new Callable<String>() {
			public String call() throws Exception {
				// The field is read and the dialog disposed in the same event-thread call, so the
				// dialog is already gone when the value is checked.
				String str = ((JTextComponent) StandInLogin.field(dlg, "m_UserTxt")).getText();
				dlg.dispose();
				return str;
			}
		});
		assertEquals("1122334455667788", strUser);
	}

	/**
	 * On the LUSE tab: setting the same LDEVs again keeps their one LUSE request, and a larger
	 * selection that takes in a pending LUSE queues each LDEV once.
	 */
	@Test(timeout = 120000)
	public void luseRequestsKeepEachLdevOnce() throws Exception {
		final RJDataControl dc = StandInLogin.login();
		final RJLUSEDataSupplier supplier = (RJLUSEDataSupplier) StandInLogin.field(
				StandInLogin.openTab("LUSE/LUSETab", RJLUSEPanel.class), "supplier");
		try {
			// [2] means one request with two members: giving LDEVs 0 and 1 a second time did not
			// add a second request or repeat a member.
			assertEquals(Arrays.asList(2), StandInLogin.onEdt(new Callable<Object>() {
				public Object call() throws Exception {
					// The LDEVs of CU 00 are loaded into the supplier before any LUSE is set.
					supplier.getLDEVInfoDetail("00", "00");
					supplier.setMakeLUSE(ldevs(0, 1));
					supplier.setMakeLUSE(ldevs(0, 1));
					return luseSizes(dc, supplier);
				}
			}));
			// [3] means that after widening the selection to LDEVs 0, 1 and 2, still a single
			// request exists, with three members, each LDEV once.
			assertEquals(Arrays.asList(3), StandInLogin.onEdt(new Callable<Object>() {
				public Object call() throws Exception {
					supplier.setMakeLUSE(ldevs(0, 1, 2));
					return luseSizes(dc, supplier);
				}
			}));
		} finally {
			// The queued LUSE requests are cleared so they are not left in the data control's
			// apply data after this test.
			dc.getApplyData().clear();
		}
	}

	/**
	 * The free LDEV and detail tables, made without their LUSE panel, list the LDEVs they are
	 * given, capacities in MB.
	 */
	@Test(timeout = 120000)
	public void tablesWithoutLusePanelListLdevs() throws Exception {
		final RJLUSEDataSupplier supplier = (RJLUSEDataSupplier) StandInLogin.field(
				StandInLogin.openTab("LUSE/LUSETab", RJLUSEPanel.class), "supplier");
		StandInLogin.onEdt(new Callable<Object>() {
			public Object call() throws Exception {
				ArrayList ldevs = supplier.getLDEVInfoDetail("00", "00");
				RJLUSEFreeTablePanel panel = new RJLUSEFreeTablePanel(supplier);
				panel.setTableData(ldevs);
				assertEquals(ldevs.size(), panel.getDataModel().getRowCount());
				// Column "CAPA" of row 0 must equal getCapacity(0) of the first element; the
				// detail table is checked against getDetailCapacity(0) instead.
				assertEquals(((RJLUSELDEVElement) ldevs.get(0)).getCapacity(0), panel.getDataModel().getValueAt(0, "CAPA"));
				RJLUSEDetailTablePanel detail = new RJLUSEDetailTablePanel(supplier);
				detail.setTableData(ldevs);
				assertEquals(((RJLUSELDEVElement) ldevs.get(0)).getDetailCapacity(0), detail.getDataModel().getValueAt(0, "CAPA"));
				return null;
			}
		});
	}

	/**
	 * Each number becomes an RJiLDEVIndex of CU 00, kept in argument order; no arguments give an
	 * empty list.
	 */
	private static ArrayList ldevs(int... iLDEVs) {
		ArrayList list = new ArrayList();
		for (int iLDEV : iLDEVs) {
			RJiLDEVIndex index = new RJiLDEVIndex();
			index.setLDEVIndex((short) 0, (short) 0, (short) iLDEV);
			list.add(index);
		}
		return list;
	}

	/** The member counts of the LUSE requests that the LUSE tab hands to the data control. */
	private static ArrayList luseSizes(RJDataControl dc, RJLUSEDataSupplier supplier) {
		// setApplyData hands the tab's LUSE requests to the data control. Each entry is then cast
		// to MakeLUSE and the length of its LUSE index array is collected, in apply-data order.
		supplier.getLUSEApply().setApplyData();
		ArrayList list = new ArrayList();
		for (Object obj : dc.getApplyData()) {
			list.add(((MakeLUSE) obj).getObjLUSEIndex().length);
		}
		return list;
	}
}
