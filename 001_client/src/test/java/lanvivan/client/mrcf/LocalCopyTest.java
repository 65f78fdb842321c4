package lanvivan.client.mrcf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JRadioButton;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import lanvivan.client.applet.StandInLogin;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJcIDManager;
import lanvivan.client.com.RJcTabID;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.mrcf.qs.RJQsDelPairPnl;
import lanvivan.client.mrcf.qs.RJQsPoolDataCtrl;
import lanvivan.serverux.dataimpl.MRCFsetOption;
import standin.svp.SVPConfig;

import org.junit.Test;

/**
 * Local copy: the mainframe options, consistency groups and history, an open pair, a snapshot pair
 * deleted from its pool.
 */
public class LocalCopyTest {

	@Test
	public void setsMainframeOption() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJMrcfGetData mf = new RJMrcfGetData(dc);
		MRCFsetOption option = new MRCFsetOption();
		option.optMap = 1;
		mf.setPresetData(option, 6);
		apply(dc, mf, null);
		assertEquals(0, mf.dataSrv.getOptInf_Srv()[0]);
		assertEquals(1, mf.getOptionInf().optMap);
	}

	/** The CTG tab lists the consistency groups the client's maps hold (IDs 00-7F), all free. */
	@Test
	public void ctgTabListsGroups() throws Exception {
		RJMrcfCtgMain ctg = open(RJMrcfCtgMain.class, "HMRCF/MR_DIS_TABTITLE_CTG");
		TreeNode root = (TreeNode) ctg.m_CtgTree.getModel().getRoot();
		assertEquals(128, root.getChildAt(1).getChildCount());
	}

	/** In view mode, the selected row of the CTG tab's one-cell "no displayed item" table offers no CTG Status. */
	@Test
	public void ctgMessageRowHasNoStatusMenu() throws Exception {
		final RJMrcfCtgMain ctg = open(RJMrcfCtgMain.class, "HMRCF/MR_DIS_TABTITLE_CTG");
		StandInLogin.onEdt(new Callable<Object>() {
			public Object call() {
				TreeNode root = (TreeNode) ctg.m_CtgTree.getModel().getRoot();
				ctg.m_CtgTree.setSelectionPath(new TreePath(new Object[] { root, root.getChildAt(0) }));
				ctg.m_CtgDtlTbl.setRowSelectionInterval(0, 0);
				ctg.setEnableMenuItem();
				return null;
			}
		});
		assertEquals(1, ctg.m_CtgDtlTbl.getColumnCount());
		assertFalse(ctg.m_CtgStat.isEnabled());
	}

	/** A mainframe pair made shows in the History tab with its volumes. */
	@Test
	public void historyShowsMadePair() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJMrcfGetData mf = new RJMrcfGetData(dc);
		RJOMrcfPairInf pair = pair(5, 0, 1);
		mf.setPresetData(pair, 0);
		apply(dc, mf, null);
		try {
			RJMrcfHistBase hist = open(RJMrcfHistBase.class, "HMRCF/MR_DIS_TABTITLE_HISTORY");
			List<String> texts = StandInLogin.texts(hist.siHist.m_HistTbl);
			assertTrue(texts.contains("00:05:00") && texts.contains("00:05:01"));
		} finally {
			mf.deleteAllPresetData();
			mf.setPresetData(pair, 4);
			apply(dc, mf, null);
		}
	}

	@Test
	public void createsOpenPair() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJOMrcfGetData open = new RJOMrcfGetData(dc);
		open.setPresetData(pair(4, 0, 1), 0);
		apply(dc, open, null);
		RJOMrcfPairData read = null;
		for (Object obj : open.getPortPairInf((short) 2)) {
			RJOMrcfPairData data = (RJOMrcfPairData) obj;
			read = data.ipCu == 4 && data.ipLdev == 0 && data.isLdev == 1 ? data : read;
		}
		assertNotNull(read);
	}

	/** OK of the resync dialog whose pairs were all deleted leaves the dialog open, without an exception. */
	@Test
	public void resyncOkWithNoPairLeft() throws Exception {
		final RJOMrcfGetData open = new RJOMrcfGetData(StandInLogin.login());
		final ArrayList pairs = new ArrayList(open.getPortPairInf((short) 2).subList(0, 1));
		RJMrcfResyncPair dlg = StandInLogin.onEdt(new Callable<RJMrcfResyncPair>() {
			public RJMrcfResyncPair call() {
				RJMrcfResyncPair dlg = new RJMrcfResyncPair(open, pairs);
				dlg.m_PairList.selectAll();
				dlg.m_DelMenu.doClick();
				dlg.m_OkBtn.doClick();
				return dlg;
			}
		});
		assertEquals(0, dlg.m_RsycCmb.getItemCount());
		assertFalse(dlg.isBEnd());
	}

	@Test
	public void deletesSnapshotPair() throws Exception {
		RJDataControl dc = StandInLogin.login();
		RJOMrcfGetData open = new RJOMrcfGetData(dc);
		RJQsPoolDataCtrl qs = new RJQsPoolDataCtrl(open);
		ArrayList pairs = snapshots(open, qs);
		qs.setPresetData(new RJOMrcfPairInf((RJOMrcfPairData) pairs.get(0)), 16);
		apply(dc, open, qs);
		assertEquals(pairs.size() - 1, snapshots(open, qs).size());
	}

	/** The delete dialog of the pool tab, in P-VOL mode, lists two snapshot pairs of one P-VOL as one row. */
	@Test
	public void qsDeleteListsPvolOnce() throws Exception {
		final RJOMrcfGetData open = new RJOMrcfGetData(StandInLogin.login());
		assertEquals(0, open.dataSrv.getOpenBaseDataSrv()[0]);
		SVPConfig config = StandInLogin.standIn().getConfig();
		List<String[]> rows = config.getRows("snapshot-pair");
		config.setRows("snapshot-pair", Arrays.asList("0:0:0 0:4:2 0 PAIR 1 0".split(" "), "0:0:0 0:4:3 1 PAIR 1 0".split(" ")));
		final ArrayList pairs;
		try {
			pairs = snapshots(open, new RJQsPoolDataCtrl(open));
		} finally {
			config.setRows("snapshot-pair", rows);
		}
		RJSiDlgPanelBase dlg = StandInLogin.onEdt(new Callable<RJSiDlgPanelBase>() {
			public RJSiDlgPanelBase call() {
				return new RJQsDelPairPnl(open, pairs);
			}
		});
		assertEquals(2, dlg.m_PairList.getRowCount());
		StandInLogin.click(dlg, ((JRadioButton) StandInLogin.field(dlg, "m_PvolRd")).getText());
		assertEquals(1, dlg.m_PairList.getRowCount());
	}

	/** The snapshot pairs of pool 1, read as the pool tab reads them. */
	private static ArrayList snapshots(RJOMrcfGetData open, RJQsPoolDataCtrl qs) throws Exception {
		assertEquals(0, open.dataSrv.getPoolInf_Srv()[0]);
		qs.makePoolInf();
		qs.addSnapshotData(open.dataSrv.getPairInf_Pool((short) 1), (short) 1);
		return qs.getSnapshot(1, 0);
	}

	/** A pair of two LDEVs of a CU (MU 0). */
	private static RJOMrcfPairInf pair(int iCU, int iPLdev, int iSLdev) {
		RJOMrcfPairInf pair = new RJOMrcfPairInf();
		pair.spLdkc = pair.ssLdkc = 0;
		pair.ipCu = pair.isCu = (short) iCU;
		pair.ipLdev = (short) iPLdev;
		pair.isLdev = (short) iSLdev;
		return pair;
	}

	/** A tab of the mainframe local copy on its own data, as its function panel makes it, shown in view mode. */
	private static <T extends RJcTabPanel> T open(final Class<T> type, final String strKey) throws Exception {
		final RJMrcfGetData data = new RJMrcfGetData(StandInLogin.login());
		return StandInLogin.onEdt(new Callable<T>() {
			public T call() throws Exception {
				T panel = type.getConstructor(RJMrcfGetData.class).newInstance(data);
				panel.setTabID((RJcTabID) RJcIDManager.getManager().gettabMap().get(strKey));
				panel.setParent(new RJComFuncPanel());
				panel.showPanel(false);
				return panel;
			}
		});
	}

	/** Applies the presets as the windows do (the pool tab through its own data control), in modify mode. */
	private static void apply(RJDataControl dc, RJOMrcfDataControl ctrl, RJQsPoolDataCtrl qs) throws Exception {
		RJComPanel panel = new RJComPanel(dc);
		dc.ChangeViewModify(1);
		assertArrayEquals(new int[] { 0, 0 }, StandInLogin.waitEnd(dc));
		try {
			if (qs != null) {
				assertEquals(0, qs.applyQsData(panel).errDtl.Rslt);
			} else {
				assertTrue(ctrl.setApplyData(panel, true));
			}
		} finally {
			dc.ChangeViewModify(0);
			StandInLogin.waitEnd(dc);
		}
		assertEquals(0, ctrl.getPresetData().size());
	}
}
