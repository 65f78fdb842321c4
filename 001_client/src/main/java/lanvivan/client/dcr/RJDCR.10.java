package lanvivan.client.dcr;
import java.util.ArrayList;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.com.restoreview.DefaultComboBoxViewRestorer;
import lanvivan.client.com.restoreview.DefaultScrollPaneViewRestorer;
import lanvivan.client.com.restoreview.DefaultTableViewRestorer;
import lanvivan.client.com.restoreview.DefaultTreeViewRestorer;
import lanvivan.client.com.restoreview.RestoreViewException;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.data.RJDataMsg;

public class RJDCR extends RJcTabPanel {

    boolean m_ModifyFlg = false;

    // 各種コンポーネント
    JComboBox m_CLPRcmb = new RJComCBox();

    RJComDnDTree m_DVTree = new RJComDnDTree();

    JScrollPane DVscPane = new JScrollPane();

    JTable m_DVTBL = new JTable();

    JScrollPane DTBLscPane = new JScrollPane();

    JRadioButton m_Bind = new JRadioButton();

    JRadioButton m_Prio = new JRadioButton();

    JRadioButton m_Yes = new JRadioButton();

    JRadioButton m_No = new JRadioButton();

    JLabel m_cal = new JLabel();

    JButton m_Release = new JButton();

    JButton m_Set = new JButton();

    JLabel m_bsize = new JLabel();

    JLabel m_psize = new JLabel();

    JCheckBox jCheckBox1 = new JCheckBox();

    JCheckBox m_AreaChkBox = new JCheckBox();

    RJDCRDataDCR m_DDCR = null;

    RJDCRDataDCRLPRInf m_DDCRCLPR = null;

    boolean m_TreeSetRel = false;

    // リストア関連
    DefaultTreeViewRestorer restorerTree = new DefaultTreeViewRestorer();

    DefaultScrollPaneViewRestorer restorerScrollPane_pack = new DefaultScrollPaneViewRestorer();

    DefaultTableViewRestorer restorerTable = new DefaultTableViewRestorer();

    DefaultScrollPaneViewRestorer restorerScrollPane_list = new DefaultScrollPaneViewRestorer();

    DefaultComboBoxViewRestorer restorerCLPRComboBox = new DefaultComboBoxViewRestorer();

    // フラグ
    boolean m_SetDoing = false;

    public static short mldkc_idx = -1;

    public static short mc_idx = -1;

    /**
     * コンポーネントをセットする
     *
     */
    private void panel_set() {

        try {
            this.restorerCLPRComboBox.saveViewComponent(this.m_CLPRcmb);
            this.restorerTree.saveViewComponent(this.m_DVTree);
            this.restorerScrollPane_pack.saveViewComponent(this.DVscPane);

            // The table restorer needs this parser set before it saves, so it can handle the
            // table's own rows.
            this.restorerTable.setComponentParser(new RJDCRRestoreView());
            this.restorerTable.saveViewComponent(this.m_DVTBL);
            this.restorerScrollPane_list.saveViewComponent(this.DTBLscPane);
        } catch (UnsupportedComponentException Ex) {
        }

    }

    /**
     * コンポーネントの表示を変化させる
     *
     */
    private void panel_get() {
        // When the CLPR change flag is set, the saved view is not restored and the table and DCR
        // information are not refreshed.
        if (RJComUty.getChgGLPRFlg()) {
            return;
        }
        // 画面情報を復旧する
        try {
            // Each restorer gets its restore mode just before its own restore. The table is
            // reloaded separately by table_sc_load after the tree and scroll pane are restored.
            this.restorerCLPRComboBox
                    .setRestoreMode(1);
            this.restorerCLPRComboBox.restoreViewComponent(this.m_CLPRcmb);
            this.restorerTree
                    .setRestoreMode(33);
            this.restorerTree.restoreViewComponent(this.m_DVTree);
            this.restorerScrollPane_pack
                    .setRestoreMode(768);
            this.restorerScrollPane_pack.restoreViewComponent(this.DVscPane);

        } catch (RestoreViewException Ex) {
            // A restore failure is only logged; the table and DCR information are still refreshed
            // afterwards.
            Ex.printStackTrace(System.err);
        }
        table_sc_load();
        DspDCRInfo();

    }

    private void DCR_SETAREA_PANEL(int imode, int[] iDCR,
            RJDCRDataLDEV oLDEV) {

        // Modes 1 and 2 show the main-frame panel and report sizes in cylinders and heads; any
        // other mode shows the open-system panel and reports the size in LBA units, using size
        // type 3 instead of 1.
        if (imode == 1 || imode == 2) {
            showMainPanel();
            showMainTBL(iDCR, oLDEV);
            int iSize = 0;
            iSize = getDCRAreaSize((byte) 0,
                    1, oLDEV.getRAIDLevel(),
                    oLDEV.getEmulationPr(), oLDEV.isExternal());
            // A zero or negative size is shown as "0 CC 0 HH" rather than split, so an error code
            // from the size lookup never reaches the label as a negative cylinder count.
            if (iSize > 0) {
                // The derived size is split into cylinders and heads at 15 heads per cylinder; for
                // example 47 gives "3 CC 2 HH".
                m_bsize.setText(Integer.toString(iSize / 15) + " CC "
                        + Integer.toString(iSize % 15) + " HH");
            } else {
                m_bsize.setText(Integer.toString(0) + " CC " + Integer.toString(0)
                        + " HH");
            }
            iSize = getDCRAreaSize((byte) 1,
                    1, oLDEV.getRAIDLevel(),
                    oLDEV.getEmulationPr(), oLDEV.isExternal());
            if (iSize > 0) {
                m_psize.setText(Integer.toString(iSize / 15) + " CC "
                        + Integer.toString(iSize % 15) + " HH");
            } else {
                m_psize.setText(Integer.toString(0) + " CC " + Integer.toString(0)
                        + " HH");
            }

        } else {
            showOpenPanel();
            showOpenTBL(iDCR, oLDEV);
            int iSize = 0;
            iSize = getDCRAreaSize((byte) 0,
                    3, oLDEV.getRAIDLevel(),
                    oLDEV.getEmulationPr(), oLDEV.isExternal());
            // A negative size is clamped to 0 before display, for the same reason as in the
            // cylinder branch.
            if (iSize < 0) {
                iSize = 0;
            }
            m_bsize
                    .setText(Integer.toString(iSize) + " " + RJDCRgdata.DCRCOMLBA.getGuidance());
            iSize = getDCRAreaSize((byte) 1,
                    3, oLDEV.getRAIDLevel(),
                    oLDEV.getEmulationPr(), oLDEV.isExternal());
            if (iSize < 0) {
                iSize = 0;
            }
            m_psize
                    .setText(Integer.toString(iSize) + " " + RJDCRgdata.DCRCOMLBA.getGuidance());
        }
    }

    /**
     * 選択したLDEVの状態により、ボタンなどの状態を変更
     *
     */
    private void DCR_SETAREA_CHANGE(RJDCRDataLDEV oLDEV, int iCount) {

        if (m_ModifyFlg) {
            boolean flg = false;
            m_DDCR = RJDCRgdata.getDatadcr();
            // Only the first iCount entries of the list are searched, so iCount must not exceed
            // the list size.
            for (int i = 0; i < iCount; i++) {
                RJDCRDataDCRInf oDCR = (RJDCRDataDCRInf) m_DDCR
                        .getDCRList().get(i);
                if (oLDEV.getLDKC() == oDCR.getLDKC()
                        && oLDEV.getCU() == oDCR.getCU()
                        && oLDEV.getLDEV() == oDCR.getLDEV()) {
                    flg = true;
                    break;
                }
            }
            // Whether the selected LDEV already has an entry decides which controls are enabled:
            // an assigned LDEV only allows release, an unassigned one allows every setting option
            // with defaults preselected.
            m_TreeSetRel = flg;
            if (m_TreeSetRel) {
                // 割当済みのLDEVが選択された場合
                Panel_Change(false);
                jCheckBox1.setEnabled(true);
                jCheckBox1.setSelected(true);
                m_Release.setEnabled(true);
            } else {
                // 未割当のLDEVが選択された場合
                Panel_Change(false);
                jCheckBox1.setEnabled(true);
                jCheckBox1.setSelected(true);
                m_AreaChkBox.setEnabled(true);
                m_AreaChkBox.setSelected(true);
                m_Bind.setEnabled(true);
                m_Bind.setSelected(true);
                m_Prio.setEnabled(true);
                m_Yes.setEnabled(true);
                m_Yes.setSelected(true);
                m_No.setEnabled(true);
                m_Set.setEnabled(true);
            }
        }
        // Runs even when not in modify mode, but setLDEVTypeButton itself does nothing unless
        // m_ModifyFlg is set.
        setLDEVTypeButton(oLDEV);
    }

    /**
     * 選択したLDEVの状態により、ボタンなどの状態を変更 RJDCRDataLDEV
     */
    private void setLDEVTypeButton(RJDCRDataLDEV oLDEV) {

        if (m_ModifyFlg) {

            // Copy mode 2 forces the priority mode and locks both mode buttons; an HDP LDEV forces
            // "No" and locks both Yes and No. These run after the defaults above, so they override
            // them.
            if (RJDCRgdata.chkCopyMode(oLDEV) == 2) {
                m_Prio.setSelected(true);
                m_Bind.setEnabled(false);
                m_Prio.setEnabled(false);
            }

            if (oLDEV.isHdp()) {
                m_No.setSelected(true);
                m_No.setEnabled(false);
                m_Yes.setEnabled(false);
            }
        }

    }

    /**
     * 木が開いた時
     *
     */
    private void Tree_unfolds(TreeExpansionEvent oe) {

        // Re-entrant expansions are ignored while a set operation is in progress.
        if (m_SetDoing) {
            return;
        }

        // The top frame stays disabled while the tree loads data and is re-enabled at the end. The
        // early return for leaf nodes skips that re-enable step.
        setEnabledTopFrame(false);

        hiddenSomeComponents();
        TreePath path = oe.getPath();
        if (m_CLPRcmb.getSelectedItem() != null) {
            int iCLPRIDX = RJDCRgdata.i_sCLPR((String) m_CLPRcmb
                    .getSelectedItem());
            int iresp[] = {0, 0};

            if (path != null) {
                RJDCRTNode oWSCNode = (RJDCRTNode) path
                        .getLastPathComponent();
                // Leaf nodes have nothing to load.
                if (oWSCNode.getAllowsChildren() == false) {
                    return;
                }

                int iCom = oWSCNode.getStatus();
                visibleComponents();
                switch (iCom) {
                    case 0 :
                        hiddenSomeComponents();

                        break;
                    case 2 :
                        RJDCRgdata.getCULDEV(iCLPRIDX, oWSCNode);
                        break;
                    case 4 :
                        RJDCRgdata.getCULDEV(iCLPRIDX, oWSCNode);

                        break;
                    // For status 7 the CU list for the LDKC is fetched first, and for status 8 the
                    // LDEV list for the LDKC and CU; on a nonzero response the error dialog is
                    // shown and the node contents are not loaded.
                    case 7 :
                        // The indexes are kept in static fields, so they are shared across every
                        // instance of this panel.
                        mldkc_idx = oWSCNode.getLDKCIdx();
                        iresp = RJDCRgdata.get_CU(mldkc_idx);
                        if (iresp[0] != 0) {
                            RJDataMsg imsg = getMsg(iresp[0], iresp[1]);
                            Object[] objArray = {"OK"};
                            RJComDialog.show(RJDCR.this, imsg,
                                    0, objArray,
                                    objArray[0]);
                            endRequest(imsg.getErrorLevel());
                            break;
                        }
                        RJDCRgdata.getCULDEV(iCLPRIDX, oWSCNode);
                        break;
                    case 8 :
                        mldkc_idx = oWSCNode.getLDKCIdx();
                        mc_idx = oWSCNode.getCUIdx();
                        iresp = RJDCRgdata.get_LDEV(mldkc_idx, mc_idx);
                        if (iresp[0] != 0) {
                            RJDataMsg imsg = getMsg(iresp[0], iresp[1]);
                            Object[] objArray = {"OK"};
                            RJComDialog.show(RJDCR.this, imsg,
                                    0, objArray,
                                    objArray[0]);
                            endRequest(imsg.getErrorLevel());
                            break;
                        }
                        RJDCRgdata.getCULDEV(iCLPRIDX, oWSCNode);
                        break;

                    default :
                        hiddenSomeComponents();
                }
            ((DefaultTreeModel) this.m_DVTree.getModel()).reload(oWSCNode);

            }

        }
        updateUI();
        setEnabledTopFrame(true);
        m_SetDoing = false;
    }

    /*
     * 設定可能数をラベルに表示する
     */
    private void getLDEV_Extent(int iLDKC, int iCU, int iLDEV) {

        String cal = Integer.toString(getLDEVcal(iLDKC, iCU, iLDEV));
        m_cal.setText(cal);

    }

    public int getLDEVcal(int iLDKC, int iCU, int iLDEV) {
        int rest = 0;
        int iLCount = 0;
        int istot = 0;
        ArrayList dcr_inflist = RJDCRgdata.getDatadcr().getDCRList();

        for (int i = 0; i < dcr_inflist.size(); i++) {
            RJDCRDataDCRInf dcr = (RJDCRDataDCRInf) dcr_inflist.get(i);
            if (dcr.m_LDKC == iLDKC && dcr.m_CU == iCU
                    && dcr.m_LDEV == iLDEV) {
                istot += 1;
            }
        }
        // Each LDEV can hold at most 4096 entries; the count already assigned to this LDKC, CU and
        // LDEV triple is subtracted, so with 10 entries the remainder is 4086.
        iLCount = 4096 - istot;

        // The remainder is further capped by the CLPR average count, so with an average of 100 and
        // 4086 free the result is 100. m_DDCRCLPR must be set before this call or it throws a
        // NullPointerException.
        int aveCount = m_DDCRCLPR.getAveCount();
        if (iLCount > aveCount) {
            iLCount = aveCount;
        }

        rest = iLCount;
        return rest;
    }

}
