package lanvivan.client.hur;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.swing.JCheckBox;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJcIDManager;
import lanvivan.client.com.RJcTabID;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.horc.RJHORCRcuOptionPanel;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.horc.RJRmcpComPanel;
import lanvivan.client.hur.dialog.RJHur1JNLGrpForDialog;
import lanvivan.client.hur.dialog.RJHur1MirrorForDialog;
import lanvivan.client.hur.dialog.RJHurJnlGrpDtlDialog;
import lanvivan.client.hur.dialog.jnl.RJHurNumericField;
import lanvivan.client.hur.dialog.pair.RJHurHeaderPanel;
import lanvivan.serverux.dataimpl.HURerrorSummary;
import lanvivan.serverux.dataimpl.HUR1DataVol;
import lanvivan.serverux.dataimpl.RMCP1PathtoRCU;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPChangeRCUOption;
import lanvivan.serverux.dataimpl.RMCPRCUOption;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps;

import org.junit.Test;

/**
 * Journal copy: a journal group and the DKC option of the open side, the mainframe side's
 * system option, the usage monitor.
 */
public class JournalCopyTest {

	@Test
	public void registersJournalVolume() throws Exception {
		RJDataControl dc = StandInLogin.login();
		assertFalse(addJournalVolume(dc, 3, 0));
		dc.getHurJNLGrps(1, 0, -1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		RJiHURget1JNLG group = null;
		for (Object obj : dc.getHurJNLGrpsData().jnlGroups) {
			group = ((RJiHURget1JNLG) obj).jnlGrpNumber == 5 ? (RJiHURget1JNLG) obj : group;
		}
		assertEquals(1, group.validity);
	}

	/** A volume with an LU path is refused for its own item, and the preset keeps the error. */
	@Test
	public void marksRefusedJournalVolume() throws Exception {
		assertTrue(addJournalVolume(StandInLogin.login(), 0, 0));
	}

	@Test
	public void changesMainframeSystemOption() throws Exception {
		RJDataControl dc = StandInLogin.login();
		dc.getHurSystemOption(0);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		RJHurPresetChangeSystemOptionData data = new RJHurPresetChangeSystemOptionData(dc.getHurSystemOptionData());
		data.maxInitCopy = 32;
		RJHurPresetChangeSystemOption preset = new RJHurPresetChangeSystemOption(control(dc, 0));
		preset.addPreset(new ArrayList(Arrays.asList(data)));
		assertFalse(apply(dc, preset, preset.createRMI()));
		dc.getHurSystemOption(0);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		assertEquals(32, dc.getHurSystemOptionData().maxInitCopy);
		dc.getHurSystemOption(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		assertEquals(64, dc.getHurSystemOptionData().maxInitCopy);
	}

	/** The DKC option dialogs of the journal copy window hand on the RIO MIH time entered. */
	@Test
	public void setsDkcOptionRioTime() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJHurRmcpGuide guide = new RJHurRmcpGuide(RJHurRmcpMacro.API_HUR);
		guide.getGUIStr(dc);
		RJHurChildPanelRCU panel = new RJHurChildPanelRCU(control(dc, 1), guide);
		RMCPChangeRCUOption change = new RMCPChangeRCUOption();
		change.RCUOption = new RMCPRCUOption();
		change.RCUOption.RIOMIHTime = 15;
		RJRmcpComPanel pane = new RJRmcpComPanel(panel.getRmcpDataCtl()) {
		};
		RJHORCRcuOptionPanel option = panel.createRCUOptionPanel(pane, change, new RJComModalDialog());
		option.jText_RIOTime.setText("30");
		option.jButton_Set_actionPerformed(null);
		assertEquals(30, change.RCUOption.RIOMIHTime);
		// so does that of a DKC being added, as the journal copy's registration panel opens it
		RMCPAddRCU add = addRcu(), registered = addRcu();
		option = new RJHurRcuOptionPanel(panel.getRmcpDataCtl(), add, registered, pane,
				new RJHurSetRcuOption(panel.getRmcpDataCtl()), 1, new RJComModalDialog());
		option.jText_RIOTime.setText("30");
		option.jButton_Set_actionPerformed(null);
		assertEquals(30, registered.RCUOption.RIOMIHTime);
	}

	/** Split-r of a mirror of journal group 05 on LDKC 01, keyed as the journal window keys it, passes the duplicate check. */
	@Test
	public void checksSuspendOfGroupOnSecondLdkc() throws Exception {
		RJHurDataControl hurDc = presetControl();
		RJiHURgetJNLG1Mirror mirror = new RJiHURgetJNLG1Mirror();
		mirror.pvol = new HUR1DataVol();
		mirror.svol = new HUR1DataVol();
		RJHurPairSuspendPreset preset = new RJHurPairSuspendPreset(hurDc, true);
		preset.addPreset(new ArrayList(Arrays.asList(new RJHurPresetSuspendPairData(hurDc, (1 << 16) + 5, mirror, true, 0, 0))));
		assertTrue(preset.checkPreset(null));
	}

	/** The delete preset of journal group 05 on LDKC 01, keyed as the journal window presets it, shows that group and LDKC. */
	@Test
	public void showsDeleteOfGroupOnSecondLdkc() throws Exception {
		RJHurDataControl hurDc = presetControl();
		RJHurPresetDeleteJNLGrp preset = new RJHurPresetDeleteJNLGrp(hurDc);
		preset.addPreset(new ArrayList(Arrays.asList(new RJHurPresetDeleteJNLGrpData((1 << 8) + 5, "", 0, 0))));
		assertEquals("005(01)", ((RJRCCellDatExt) preset.createTableModel().getValueAt(0, 0)).getUserObject());
	}

	/** The journal copy's usage tab draws the storage system's chart from the stand-in's answer to its read. */
	@Test
	public void drawsUsageChartOfStorageSystem() throws Exception {
		final RJDataControl dc = StandInLogin.login();
		final RJHurChildPanelUsage usage = StandInLogin.onEdt(new Callable<RJHurChildPanelUsage>() {
			public RJHurChildPanelUsage call() {
				RJHurRmcpGuide guide = new RJHurRmcpGuide(RJHurRmcpMacro.API_HUR);
				guide.getGUIStr(dc);
				RJHurDataControl hurDc = control(dc, 1);
				hurDc.setUsgGuide(new RJHurUsgGuide(dc, 1));
				RJHurChildPanelUsage panel = new RJHurChildPanelUsage(hurDc, guide);
				panel.setTabID((RJcTabID) RJcIDManager.getManager().gettabMap().get("HUR/USG_TAB"));
				panel.setParent(new RJComFuncPanel());
				panel.showPanel(false);
				return panel;
			}
		});
		// as the item dialog's OK for the storage system with the MCU's asynchronous RIO checked
		int[] items = new int[usage.getChkData(0).getValue().length];
		items[8] = 1;
		usage.getChkData(0).setValue(items);
		usage.getChartState().setOptionFlag(true);
		StandInLogin.onEdt(new Callable<Void>() {
			public Void call() {
				usage.discrimChartActivate(0);
				usage.endPoling();
				return null;
			}
		});
		try {
			assertTrue(StandInLogin.onEdt(new Callable<Boolean>() {
				public Boolean call() {
					return usage.getMonitorData(0);
				}
			}));
			long[] rio = usage.usgData.usgInf.mcuAsyncRio;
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

	/** The journal group detail lists each mirror of an open-system group in the 15 columns of its header, the transfer speed column sorting by the speed. */
	@Test
	public void listsMirrorsOfJournalGroupDetail() throws Exception {
		RJDataControl dc = StandInLogin.login();
		final RJHurDataControl hurDc = control(dc, 1);
		dc.getHurJNLGrps(1, 0, -1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		RJiHURget1JNLG group = null;
		for (Object obj : dc.getHurJNLGrpsData().jnlGroups) {
			group = group == null && !((RJiHURget1JNLG) obj).mirrors.isEmpty() ? (RJiHURget1JNLG) obj : group;
		}
		// the journal window has read the system option before it opens the detail
		hurDc.getHurSystemOption(new RJComPanel() {
			public void waitCtl() {
			}
		}, true);
		final RJHur1JNLGrpForDialog data = new RJHur1JNLGrpForDialog(hurDc, group, new ArrayList());
		RJRCCellDatExt[][] cells = StandInLogin.onEdt(new Callable<RJRCCellDatExt[][]>() {
			public RJRCCellDatExt[][] call() {
				return new RJHurJnlGrpDtlDialog(null, hurDc, data, new boolean[2]).getMirrorList();
			}
		});
		assertEquals(data.mirrors.size(), cells.length);
		for (int i = 0; i < cells.length; i++) {
			RJHur1MirrorForDialog mirror = (RJHur1MirrorForDialog) data.mirrors.get(i);
			assertEquals(15, cells[i].length);
			assertEquals(mirror.getAttr() == 2 ? -1 : mirror.iTransfer, cells[i][11].getSortValue());
		}
	}

	/** A pair dialog's header made with a caption and then given a check box shows the check box alone. */
	@Test
	public void replacesHeaderCaptionByCheckBox() {
		RJHurHeaderPanel header = new RJHurHeaderPanel("PAIRDT_RCULbl");
		JCheckBox box = new JCheckBox("PAIRDT_CheckBoxLbl");
		header.setHeader(box);
		assertArrayEquals(new Object[] { box }, header.getComponents());
	}

	/** A numeric field keeps its initial value when its length is restricted, and takes 25 typed digit by digit above a minimum of 10. */
	@Test
	public void numericFieldKeepsValueAndTakesTypedDigits() throws Exception {
		RJHurNumericField field = new RJHurNumericField(1);
		field.setRange(1, 15, 10, true, true);
		field.setRestrict(2);
		assertEquals("1", field.getText());
		field.setRange(10, 99, 10, true, true);
		field.setText("");
		field.getDocument().insertString(0, "2", null);
		field.getDocument().insertString(field.getText().length(), "5", null);
		assertEquals("25", field.getText());
	}

	private static RMCPAddRCU addRcu() {
		RMCPAddRCU rcu = new RMCPAddRCU();
		rcu.RCUOption = new RMCPRCUOption();
		for (int i = 0; i < RMCPAddRCU.MAX_PATH; i++) {
			rcu.PathInfo[i] = new RMCP1PathtoRCU();
		}
		return rcu;
	}

	/** Adds LDEV 00:cu:ldev to journal group 5 as the journal volume window does; true when it is marked refused. */
	private static boolean addJournalVolume(RJDataControl dc, int iCU, int iLdev) throws Exception {
		RJHurDataControl hurDc = control(dc, 1);
		RJHurPresetEditJNLVolData data = new RJHurPresetEditJNLVolData(null, null);
		data.jnlGrp = 5;
		data.cu = iCU;
		data.ldev = iLdev;
		data.operation = hurDc.getHurGuide().text("JNLED_Add");
		RJHurPresetEditJNLVol preset = new RJHurPresetEditJNLVol(hurDc);
		preset.addPreset(new ArrayList(Arrays.asList(data)));
		return apply(dc, preset, preset.createRMI(new RJiHURgetJNLGrps[0]));
	}

	/** The data control of the HUR (1) or HURMF (0) window with its guide, as its panel makes it. */
	private static RJHurDataControl control(RJDataControl dc, int iKind) {
		RJHurDataControl hurDc = new RJHurDataControl(dc, iKind);
		hurDc.setGuide(new RJHurGuide(hurDc));
		return hurDc;
	}

	/** The HUR window's data control once it has read the system option, as the journal window has before it presets. */
	private static RJHurDataControl presetControl() throws Exception {
		RJHurDataControl hurDc = control(StandInLogin.login(), 1);
		hurDc.getHurSystemOption(new RJComFuncPanel() {
			public void waitCtl() {
			}
		}, true);
		return hurDc;
	}

	/** Sends a preset's requests as the windows' apply does, in modify mode; true when an item is marked refused. */
	private static boolean apply(RJDataControl dc, RJHurAbsPreset preset, ArrayList requests) throws Exception {
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			for (Object request : requests) {
				dc.setObject(request);
				dc.Apply2Start();
				assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
				preset.markingError(0, (HURerrorSummary) dc.getApply2Data());
			}
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
		return preset.hasError();
	}
}
