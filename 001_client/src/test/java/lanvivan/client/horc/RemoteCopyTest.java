package lanvivan.client.horc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJcIDManager;
import lanvivan.client.com.RJcTabID;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataRmcp1PairSummary;
import lanvivan.client.data.RJDataRmcp1PathtoRCU;
import lanvivan.client.data.RJDataRmcp1RCU;
import lanvivan.client.data.RJDataRmcpMRCUofCU;
import lanvivan.client.data.RJDataRmcpPairofCU;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiiSCSITarget;
import lanvivan.serverux.arg.monitor.ArgHRCSystemEx;
import lanvivan.serverux.data.MonitorInfoCollection;
import lanvivan.serverux.dataimpl.RMCP1PathtoRCU;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPChange1PairOption;
import lanvivan.serverux.dataimpl.RMCPChangePort;
import lanvivan.serverux.dataimpl.RMCPResume1Pair;
import lanvivan.serverux.dataimpl.RMCPget1PairSummary;
import lanvivan.serverux.dataimpl.RMCPgetHorcPairLU;
import lanvivan.serverux.dataimpl.RMCPgetPairOption;
import lanvivan.serverux.dataimpl.RJiPortIndex;
import lanvivan.serverux.dataimpl.RMCPgetUsageInfEx;
import lanvivan.serversx.data.RJiLDEVIndex;

import org.junit.Test;

/**
 * Remote copy: an open pair, a remote controller of a mainframe CU and the initiator ports its
 * registration offers, the usage and its chart.
 */
public class RemoteCopyTest {

	/**
	 * An open pair made through the pair window's create dialog on the CU-free RCU 20001, whose controller
	 * ID (7) the dialog's S-VOL check takes rather than refusing it with 6010 55204.
	 */
	@Test
	public void createsOpenPair() throws Exception {
		RJDataControl dc = StandInLogin.login();
		final RJHorcChildPanelPair panel = open("HORC/GuidstrPairOperation", RJHorcChildPanelPair.class, 2);
		assertTrue(StandInLogin.modify(panel, true));
		try {
			setAddPair(panel, "CL5-A-00-000(00:00:02)", 2);
			StandInLogin.click(panel, panel.horcBtnApply.getText());
			panel.th.join(30000);
		} finally {
			StandInLogin.modify(panel, false);
		}
		RJDataRmcp1PairSummary pair = pair(dc, 0, 0, 2);
		assertEquals("20001", pair.getPairSN());
		assertEquals(12, pair.getPairLDEV());
	}

	/**
	 * An Add Pair that the storage system refuses (10 6023: the S-VOL 00:00:10 of 20001 is in a pair) ends its
	 * preset, so that a split of a pair the tab shows is set and applied (a refused Add Pair left in the preset
	 * would make the split's Set throw ClassCastException).
	 */
	@Test
	public void splitsPairAfterRefusedAddPair() throws Exception {
		RJDataControl dc = StandInLogin.login();
		final RJHorcChildPanelPair panel = open("HORC/GuidstrPairOperation", RJHorcChildPanelPair.class, 2);
		assertTrue(StandInLogin.modify(panel, true));
		try {
			setAddPair(panel, "CL5-A-00-001(00:04:00)", 0);
			StandInLogin.messages();
			StandInLogin.click(panel, panel.horcBtnApply.getText());
			panel.th.join(30000);
			assertTrue(StandInLogin.messages().contains("10 6023(10 6023)"));
			final int iRow = row(panel, "CL1-A-00-000(00:00:00)");
			StandInLogin.onEdt(new Callable<Void>() {
				public Void call() {
					panel.horcPairTable.setRowSelectionInterval(iRow, iRow);
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							panel.MenuItemSplitR_actionPerformed(null);
						}
					});
					return null;
				}
			});
			final RJHorcPairSplit split = (RJHorcPairSplit) StandInLogin.shown(RJHorcPairSplit.class);
			StandInLogin.onEdt(new Callable<Void>() {
				public Void call() {
					split.jButton_Set.doClick();
					return null;
				}
			});
			StandInLogin.click(panel, panel.horcBtnApply.getText());
			panel.th.join(30000);
		} finally {
			StandInLogin.modify(panel, false);
		}
		assertEquals(3, pair(dc, 0, 0, 0).getPairStatus());
		// the pair in PAIR again, as the usage reads it
		apply(dc, new RMCPResume1Pair());
	}

	/** A periodic pair (create mode 2) is made asynchronous in the consistency group its dialog offers (1). */
	@Test
	public void createsPeriodicPair() throws Exception {
		RJDataControl dc = StandInLogin.login();
		final RJHorcChildPanelPair panel = open("HORC/GuidstrPairOperation", RJHorcChildPanelPair.class, 2);
		assertTrue(StandInLogin.modify(panel, true));
		try {
			final RJHorcPairCreate create = create(panel, row(panel, "CL5-A-00-002(00:04:01)"), 2, RJHorcPairCreate.class);
			StandInLogin.onEdt(new Callable<Void>() {
				public Void call() {
					create.jComboBox_SPortNo.setSelectedItem("CL1-A");
					create.jComboBox_SGrpNo.setSelectedIndex(0);
					create.jComboBox_SLunNo.setSelectedIndex(3);
					create.jComboBox_CTGrpNo.setSelectedItem("01");
					create.jButton_Set.doClick();
					return null;
				}
			});
			StandInLogin.click(panel, panel.horcBtnApply.getText());
			panel.th.join(30000);
		} finally {
			StandInLogin.modify(panel, false);
		}
		RJDataRmcp1PairSummary pair = pair(dc, 0, 4, 1);
		assertEquals(13, pair.getPairLDEV());
		assertEquals(1, pair.getAsync());
	}

	@Test
	public void addsRemoteControllerOfCu() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJRmcpDataControl rmcp = open("HRC/GuidstrRCUOperation", RJHrcChildPanelRCU.class, 1).getRmcpDataCtl();
		RMCPAddRCU add = new RMCPAddRCU();
		add.SN = "20002";
		add.CUNo = 2;
		add.NumofSSID = 1;
		add.SSID[0] = 0x0102;
		add.PathInfo[0] = new RMCP1PathtoRCU();
		// the path as the registration dialog fills it from the names its port lists show
		String strPort = new RJPortDataControl(rmcp).convertPortNoToName(0);
		assertTrue(new RJHorcSetRcuOption(rmcp).SetMRCUPort(add, 0, 1, strPort, strPort));
		apply(dc, add);
		dc.getRmcpMRCU((short) 0, 0);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		RJDataRmcpMRCUofCU cu = (RJDataRmcpMRCUofCU) dc.getRmcpAllMRCUData().getRmcpMRCUofCUList().get(2);
		assertEquals(1, cu.getNumofRCU());
		RJDataRmcp1RCU rcu = (RJDataRmcp1RCU) cu.getRCUList().get(0);
		assertEquals("20002", rcu.getSN());
		assertEquals(strPort, rmcp.getPortNamefromInternalPortID(((RJDataRmcp1PathtoRCU) rcu.getRmcp1Path().get(0)).getMCUPortNo()));
	}

	@Test
	public void readsUsageOfStorageSystem() throws Exception {
		RJDataControl dc = StandInLogin.login();
		Date to = new Date();
		dc.getMonitorInfo(new ArgHRCSystemEx(new Date(to.getTime() - 3600000L), to));
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		RMCPgetUsageInfEx usage = (RMCPgetUsageInfEx) ((MonitorInfoCollection) dc.getMonitorInfoData()).get(0);
		assertTrue(usage.PairSync.length > 1);
		assertEquals(100L, usage.PairSync[usage.PairSync.length - 2]);
	}

	/**
	 * HRC Add Pair on a mainframe volume in no pair: the pair read's SMPL summary of the volume gives the
	 * CU whose remote controller the dialog offers (none of CU 0: 6010 5034) and the LDEV the pair is made of.
	 */
	@Test
	public void mainframeAddPairOfVolumeInNoPair() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RMCPAddRCU rcu = new RMCPAddRCU();
		rcu.SN = "20001";
		rcu.CUNo = 5;
		rcu.NumofSSID = 1;
		rcu.SSID[0] = 0x0105;
		rcu.NumofPath = 1;
		rcu.PathInfo[0] = new RMCP1PathtoRCU();
		rcu.PathInfo[0].MCUPortNo = 3;
		apply(dc, rcu);
		final RJHrcChildPanelPair panel = open("HRC/GuidstrPairOperation", RJHrcChildPanelPair.class, 1);
		assertTrue(StandInLogin.modify(panel, true));
		try {
			StandInLogin.onEdt(new Callable<Void>() {
				public Void call() {
					for (int i = 0; i < panel.horcPairTree.getRowCount(); i++) {
						Object node = ((RJRCTreeNode) panel.horcPairTree.getPathForRow(i).getLastPathComponent()).getObject();
						if (((RJRCTreeNodePairObject) node).isCUNode() && ((RJRCTreeNodePairObject) node).getCU() == 5) {
							panel.horcPairTree.setSelectionRow(i);
						}
					}
					return null;
				}
			});
			// 00:05:01
			final RJHrcPairCreate create = create(panel, 1, 0, RJHrcPairCreate.class);
			StandInLogin.onEdt(new Callable<Void>() {
				public Void call() {
					create.jComboBox_Ldev.setSelectedItem("10");
					create.jButton_Set.doClick();
					return null;
				}
			});
			StandInLogin.click(panel, panel.horcBtnApply.getText());
			panel.th.join(30000);
		} finally {
			StandInLogin.modify(panel, false);
		}
		RJDataRmcp1PairSummary pair = pair(dc, 1, 5, 1);
		assertEquals("20001", pair.getPairSN());
		assertEquals(0x10, pair.getPairLDEV());
	}

	/**
	 * The option dialog of an HRC pair whose type (0x30) gives a sync mode that shows the error level writes the
	 * level chosen there (LU, 0x20) into the pair's option.
	 */
	@Test
	public void mainframePairOptionTakesErrorLevel() throws Exception {
		final RJRmcpDataControl rmcp = open("HRC/GuidstrPairOperation", RJHrcChildPanelPair.class, 1).getRmcpDataCtl();
		RMCPget1PairSummary summary = new RMCPget1PairSummary();
		summary.PairLU = new RMCPgetHorcPairLU();
		summary.PairOption = new RMCPgetPairOption();
		summary.PairStatus = 2;
		summary.Type = 0x30;
		final RJHorcPairData.RJHorcPairToEdit edit = new RJHorcPairData.RJHorcPairToEdit();
		edit.Ref = new RJDataRmcp1PairSummary(summary);
		StandInLogin.onEdt(new Callable<Void>() {
			public Void call() {
				RJHrcPairOption option = new RJHrcPairOption(rmcp, new RJRmcpComPanel(rmcp) {
				}, new RJComModalDialog(), new ArrayList(Arrays.asList(edit)), null);
				option.jComboBox_ErrLvl.setSelectedItem(option.RJRCEDIT_OPTERRLVL_STRING[1]);
				option.jButton_Set.doClick();
				return null;
			}
		});
		assertEquals(0x20, ((RMCPChange1PairOption) edit.Obj).Option & 0x60);
	}

	@Test
	public void mainframeRcuRegistrationFindsInitiatorPort() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJHrcChildPanelRCU before = open("HRC/GuidstrRCUOperation", RJHrcChildPanelRCU.class, 1);
		assertFalse(new RJPortDataControl(before.getRmcpDataCtl()).hasInitiatorMode());
		try {
			apply(dc, port(1, 0x00));
			RJHrcChildPanelRCU after = open("HRC/GuidstrRCUOperation", RJHrcChildPanelRCU.class, 1);
			assertTrue(new RJPortDataControl(after.getRmcpDataCtl()).hasInitiatorMode());
		} finally {
			apply(dc, port(1, 0xFF));
		}
	}

	@Test
	public void drawsUsageChartOfStorageSystem() throws Exception {
		final RJHorcChildPanelUsage usage = open("HORC/GuidstrUsageMonitor", RJHorcChildPanelUsage.class, 2);
		// as the item dialog's OK for the storage system's total with its first item checked
		int[] items = new int[usage.chkData[0].getValue().length];
		items[0] = 1;
		usage.chkData[0].setValue(items);
		usage.chartState.setOptionFlag(true);
		StandInLogin.onEdt(new Callable<Void>() {
			public Void call() {
				usage.discrimChartActivate(0);
				usage.endPoling();
				return null;
			}
		});
		try {
			assertSame(usage.panel[0], usage.getChartPanel(0).getParent());
			// the next poll's read, whose samples the chart plots once the monitor's time moves on
			assertTrue(StandInLogin.onEdt(new Callable<Boolean>() {
				public Boolean call() {
					return usage.getMonitorData(0);
				}
			}));
			long[] rio = usage.usgData.LogData[0].UsageInf.AllRIO;
			assertTrue(rio[rio.length - 1] > 0);
		} finally {
			// the open chart polls every 15 s into the data control's one reply slot; ending it stops that
			StandInLogin.onEdt(new Callable<Void>() {
				public Void call() {
					usage.endAllChart();
					return null;
				}
			});
		}
	}

	/** The usage monitor's LU item of an iSCSI port (8) reads that port's targets (request 1011), whose names stand for the host groups'. */
	@Test
	public void usageItemReadsTargetsOfIscsiPort() throws Exception {
		final RJHorcChildPanelUsage usage = open("HORC/GuidstrUsageMonitor", RJHorcChildPanelUsage.class, 2);
		RJiPortIndex port = new RJiPortIndex();
		port.setSPort((short) 8);
		RJRmcpRenewRequest targets = new RJRmcpRenewRequest();
		targets.getiSCSITargetInfoDetail(new Robj_interface_RJiPortIndex[] { port });
		usage.entryRenewData(targets);
		assertTrue(StandInLogin.onEdt(new Callable<Boolean>() {
			public Boolean call() {
				return usage.startAndWaitRenewData();
			}
		}));
		Robj_interface_RJiiSCSITarget[] read = usage.getRmcpDataCtl().getiSCSITargetInfoDetailData()[0].getObjiSCSITarget();
		assertEquals(2, read.length);
		assertEquals("iqn.1994-04.standin.target.08.01", read[1].getStriSCSITarget());
	}

	/** The script tab's file operation button opens the file dialog (its panel, with Close). */
	@Test
	public void opensScriptFileDialog() throws Exception {
		final RJHrcChildPanelScript panel = open("HRC/GuidstrScriptOperation", RJHrcChildPanelScript.class, 1);
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				panel.jBtn_FileOpe.doClick();
			}
		});
		RJHorcScriptFileOpePanel files = (RJHorcScriptFileOpePanel) StandInLogin.shown(RJHorcScriptFileOpePanel.class);
		StandInLogin.click(files, files.jBtn_close.getText());
		assertFalse(files.isShowing());
	}

	/** A remote-copy child panel on its own remote-copy data control (guide kind 1 HRC, 2 HORC), as its function panel makes it. */
	private static <T extends RJcTabPanel> T open(final String strKey, final Class<T> type, final int iKind) throws Exception {
		final RJDataControl dc = StandInLogin.login();
		return StandInLogin.onEdt(new Callable<T>() {
			public T call() throws Exception {
				RJRmcpGuide gd = new RJRmcpGuide(iKind);
				gd.getGUIStr(dc);
				T panel = type.getConstructor(RJRmcpDataControl.class).newInstance(new RJRmcpDataControl(dc, gd));
				panel.setTabID((RJcTabID) RJcIDManager.getManager().gettabMap().get(strKey));
				panel.setParent(new RJComFuncPanel());
				panel.showPanel(false);
				return panel;
			}
		});
	}

	/** The row of the pair table that shows a volume, the storage system's node selected. */
	private static int row(final RJHorcChildPanelPair panel, final String strVolume) throws Exception {
		return StandInLogin.onEdt(new Callable<Integer>() {
			public Integer call() {
				panel.horcPairTree.setSelectionRow(0);
				int iRow = -1;
				for (int i = 0; i < panel.horcPairTable.getRowCount(); i++) {
					iRow = String.valueOf(panel.horcPairTable.getValueAt(i, 0)).equals(strVolume) ? i : iRow;
				}
				return iRow;
			}
		});
	}

	/** Opens the create dialog of a pair window on a row of its pair table in a create mode (0 sync, 2 periodic). */
	private static <T> T create(final RJHorcChildPanelPair panel, final int iRow, final int iMode, Class<T> type) throws Exception {
		StandInLogin.onEdt(new Callable<Void>() {
			public Void call() {
				panel.horcPairTable.setRowSelectionInterval(iRow, iRow);
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						panel.subMenuItemPairCreate_actionPerformed(null, iMode);
					}
				});
				return null;
			}
		});
		return type.cast(StandInLogin.shown(type));
	}

	/** Sets an Add Pair of the row's volume to an S-VOL of RCU 20001 on CL1-A, host group 0, the LUN of index iLun. */
	private static void setAddPair(RJHorcChildPanelPair panel, String strVolume, final int iLun) throws Exception {
		final RJHorcPairCreate create = create(panel, row(panel, strVolume), 0, RJHorcPairCreate.class);
		StandInLogin.onEdt(new Callable<Void>() {
			public Void call() {
				create.jComboBox_SPortNo.setSelectedItem("CL1-A");
				create.jComboBox_SGrpNo.setSelectedIndex(0);
				create.jComboBox_SLunNo.setSelectedIndex(iLun);
				create.jButton_Set.doClick();
				return null;
			}
		});
	}

	/** The pair summary of a local volume as the pair window reads it (kind 0 open, 1 mainframe). */
	private static RJDataRmcp1PairSummary pair(RJDataControl dc, int iKind, int iCU, int iLdev) throws Exception {
		RJiLDEVIndex ldev = new RJiLDEVIndex();
		ldev.setLDEVIndex((short) 0, (short) iCU, (short) iLdev);
		dc.getRmcpPair(iKind, new Robj_interface_RJiLDEVIndex[] { ldev });
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		return (RJDataRmcp1PairSummary) ((RJDataRmcpPairofCU) dc.getRmcpAllPairData().getPairCUList().get(iCU)).getPairList()
				.get(iLdev);
	}

	private static RMCPChangePort port(int iPort, int iMode) {
		RMCPChangePort change = new RMCPChangePort();
		change.Mode = iMode;
		change.NumofPort = 1;
		change.PortNumber[0] = iPort;
		return change;
	}

	/** Sends one change as the pair and RCU windows do (Apply2Start) in modify mode. */
	private static void apply(RJDataControl dc, Object change) throws Exception {
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			dc.setObject(change);
			dc.Apply2Start();
			assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
	}
}
