package lanvivan.client.monitor.ppc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JTextField;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.abs.RJaTreeNode;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.monitor.PerformanceMonitorTest;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNNewPPCGrpDialog;
import lanvivan.client.monitor.ppc.wwn.RJPPCWWNTabPanel;
import lanvivan.client.monitor.ppc.wwn.porttree.RJPPCwPortListWwnElement;
import lanvivan.client.monitor.ppc.wwn.porttree.RJPPCwPortPortElement;
import lanvivan.serverux.arg.monitor.ArgPriorityWWNInfo;
import lanvivan.serverux.data.PPCPriorityWWNInfo;
import lanvivan.serverux.data.PPCPriorityWWNOneInfo;

import org.junit.Test;

/** Server Priority Manager: the usage graph of its tab; a WWN made non-prioritized with an upper limit, and read back. */
public class ServerPriorityTest {

	/**
	 * The Server Priority Manager tab in a window: its tree lists the channel adapter; its two
	 * processors chosen in its table enable Draw, which draws their usage.
	 */
	@Test(timeout = 120000)
	public void drawsUsageOfChannelProcessors() throws Exception {
		assertEquals(2, PerformanceMonitorTest.drawnSeries(RJServerPriorityManagerPanel.class, "CHA-"));
	}

	@Test
	public void changesPriorityOfWwn() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJHihDataSupplier supplier = new RJHihDataSupplier(dc);
		byte[] wwn = new BigInteger("10000000C9A00002", 16).toByteArray();
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			supplier.ChgPPCWWNPriorityInfo(wwn, 2, 1, 100L);
			dc.ApplyStart();
			assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
		PPCPriorityWWNInfo info = (PPCPriorityWWNInfo) supplier.getMonitorInfo(new ArgPriorityWWNInfo(1));
		for (PPCPriorityWWNOneInfo one : info.getElements()) {
			if (Arrays.equals(wwn, one.getByWWN())) {
				assertEquals(2, one.getPriorityMode());
				assertEquals(100L, one.getUpper());
				return;
			}
		}
		throw new AssertionError("WWN not read back");
	}

	/** Of the two WWNs that a port lists, deleting one from its list keeps the other. */
	@Test(timeout = 120000)
	public void deletesOneWwnOfPort() throws Exception {
		final RJHihDataSupplier supplier = new RJHihDataSupplier(StandInLogin.login());
		assertEquals(Arrays.asList("hba02"), StandInLogin.onEdt(new Callable<Object>() {
			public Object call() throws Exception {
				RJServerPriorityManagerPanel spm = new RJServerPriorityManagerPanel(supplier);
				spm.setParent(new RJComFuncPanel());
				spm.showPanel(false);
				RJPPCWWNTabPanel tab = (RJPPCWWNTabPanel) StandInLogin.field(new RJPPCFuncPanel(supplier, 0, null), "wwnTabPanel");
				tab.showPanel(false);
				RJaTreeNode node = (RJaTreeNode) tab.getPortTree().getRootNode().getChildAt(0);
				RJPPCwPortPortElement port = (RJPPCwPortPortElement) node.getUserObject();
				port.selectNode(node);
				port.delListElement(new BigInteger("10000000C9A00001", 16).toByteArray());
				List list = new ArrayList();
				for (Object ele : port.portNodeWWNList) {
					list.add(((RJPPCwPortListWwnElement) ele).m_szNickName);
				}
				return list;
			}
		}));
	}

	/** A close that the tab refuses (its changes kept by Cancel) leaves the open dialog the supplier's. */
	@Test(timeout = 120000)
	public void refusedCloseKeepsDialogOfSupplier() throws Exception {
		final RJHihDataSupplier supplier = new RJHihDataSupplier(StandInLogin.login());
		StandInLogin.s_iAnswer = 1;
		try {
			assertTrue(StandInLogin.onEdt(new Callable<Boolean>() {
				public Boolean call() throws Exception {
					RJPPCDialog dlg = new RJPPCDialog(null, supplier, 0, true);
					((RJPPCBaseTabPanel) StandInLogin.field(StandInLogin.field(dlg, "ppcFuncPanel"), "portTabPanel")).m_bClientStatusChangeFlag = true;
					dlg.windowClosing();
					return supplier.getDialog() == dlg;
				}
			}));
		} finally {
			StandInLogin.s_iAnswer = 0;
		}
	}

	/**
	 * A new group's name that its dialog refuses (a "/" in it): after the refusal the dialog is
	 * closed by its window, and it hands back no name, so the caller makes no group.
	 */
	@Test(timeout = 120000)
	public void refusedGroupNameIsNotReturned() throws Exception {
		final RJHihDataSupplier supplier = new RJHihDataSupplier(StandInLogin.login());
		final RJPPCWWNNewPPCGrpDialog dlg = StandInLogin.onEdt(new Callable<RJPPCWWNNewPPCGrpDialog>() {
			public RJPPCWWNNewPPCGrpDialog call() throws Exception {
				RJPPCWWNTabPanel tab = (RJPPCWWNTabPanel) StandInLogin.field(new RJPPCFuncPanel(supplier, 0, null), "wwnTabPanel");
				return new RJPPCWWNNewPPCGrpDialog(null, RJcGuide.text("PPCSet/PPCSET_DLGTITLE_ADDNEWPPCG"), true, tab, supplier, "", new ArrayList(), 3);
			}
		});
		StandInLogin.messages();
		new Thread() {
			public void run() {
				try {
					StandInLogin.shown(RJPPCWWNNewPPCGrpDialog.class);
					StandInLogin.onEdt(new Callable<Object>() {
						public Object call() {
							JTextField field = (JTextField) StandInLogin.find(dlg, JTextField.class, null);
							field.setText("grp/1");
							field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_1, '1'));
							((JButton) StandInLogin.find(dlg, JButton.class, null)).doClick();
							dlg.dispatchEvent(new WindowEvent(dlg, WindowEvent.WINDOW_CLOSING));
							return null;
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
		String[] ret = StandInLogin.onEdt(new Callable<String[]>() {
			public String[] call() {
				return dlg.Show();
			}
		});
		assertTrue(StandInLogin.messages().toString().contains("1110"));
		assertEquals("", ret[0]);
	}
}
