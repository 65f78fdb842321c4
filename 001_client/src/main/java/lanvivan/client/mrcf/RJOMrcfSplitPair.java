/*
 * Pair-split dialog built on RJMrcfCreatePair. It adds a titled panel with a split-type combo box
 * to the option panel and turns the pair list rows into split presets. setPresetData walks every
 * row and skips pairs whose status or set kind rules out a split. It wraps the remaining rows
 * through makeSetClass with the chosen copy pace and split type and hands them to dataCtrl, and
 * one message reports any skipped rows. The OK handler closes the dialog only after the copy
 * option check and the 16384 pair limit pass.
 */
package lanvivan.client.mrcf;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionListener;

import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;

public class RJOMrcfSplitPair extends RJMrcfCreatePair
    implements ListSelectionListener {
    JPanel m_SelSpltPnl = new JPanel(); ///Panel For Select Split Type
    RJComCBox m_SpltCmb = new RJComCBox(); ///Comboboxfor Split Type Selection

    Border border;
    TitledBorder titledBorder;

    //Message ID
    public static RJDataWndInf OMR_SPL_BD_SEL_SPL_TYPE = null;

    /**
     * Errors from initThisWnd are printed and swallowed, so the object is still built even if
     * panel setup stops partway.
     */
    public RJOMrcfSplitPair(ArrayList volList, RJOMrcfGetData dataCtrl) {
        super(volList, dataCtrl);
        try {
            initThisWnd();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }

    }

    public RJOMrcfSplitPair(RJOMrcfGetData dataCtrl, boolean bPortCmb) {
        super(dataCtrl, bPortCmb);
        // Also stores the controller in DataCtrl, which setPresetData reads for the registration
        // check and its message.
        this.DataCtrl = dataCtrl;
        try {
            initThisWnd();
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    void initThisWnd() {
        putLog("[MRCF]", "[SplitPair]",
               "initialized", 0);

        String rstMsg = null;

        rstMsg = dataCtrl.getWndInfStr("HOMRCF",
                                       "OMR_SPL_BD_SEL_SPL_TYPE",
                                       "Select Split Type");

        topTitle.setText(dataCtrl.getWndInfStr("HOMRCF",
                                               "OMR_COM_TITLE_SPLIT",
                                               "Pairsplit"));

        border = BorderFactory.createEtchedBorder(Color.white,
                                                  new Color(148, 145, 140));
        titledBorder = new TitledBorder(border, rstMsg);
        titledBorder.setTitleFont(RJComFont.labelFont);
        m_SelSpltPnl.setBorder(titledBorder);
        m_SelSpltPnl.setOpaque(false);
        m_SelSpltPnl.setBounds(new Rectangle(366, 154, 183, 60));
        m_SpltCmb.setPreferredSize(dataCtrl.dimCmb);
        m_SpltCmb.setFont(RJComFont.itemFont);
        m_OptCmbPnl.add(m_SelSpltPnl, null);
        m_SelSpltPnl.add(m_SpltCmb, null);
        m_SelSpltPnl.setBackground(Color.white);

        // When bInitFlg is set, the split type combo is filled here and index 1 is selected.
        // RJOMrcfSplitPairEx calls dspSpltTypeCmb itself from initWndEx.
        if (bInitFlg) {
            dspSpltTypeCmb();

            RJRCCellDatExt[][] test = new RJRCCellDatExt[0][0];
            m_SpltCmb.setSelectedIndex(1);
        }

    }

    /**
     * Loads every name from getSplitTypeName, then drops the entry at index 2, so the names after
     * it move up one place. getSplitType turns the selected combo index into the iOpt value.
     */
    void dspSpltTypeCmb() {
        String[] typeNames = dataCtrl.getSplitTypeName();
        m_SpltCmb.addItems(typeNames);

        m_SpltCmb.removeItemAt(2);
    }

    /**
     * Returns null when the row is null or its column 0 carries no pair object. Otherwise it
     * copies the pair and stamps the selected copy pace index and split type onto the copy,
     * leaving the object held by the table unchanged.
     */
    public RJOMrcfPairInf makeSetClass(RJRCCellDatExt[] tblCell) {
        RJOMrcfPairInf cls = null;
        if (null != tblCell) {
            RJOMrcfPairData temp = (RJOMrcfPairData) tblCell[0].getObject();
            if (null != temp) {
                cls = new RJOMrcfPairInf(temp);
                cls.iCpPace = m_cpPaceCmb.getSelectedIndex();
                cls.iOpt = dataCtrl.getSplitType(m_SpltCmb.getSelectedIndex());
            }
        }
        return cls;
    }

    /**
     * Clears the references to the inherited components and the controller. Handlers that touch
     * these fields can no longer work afterwards, so call this only when the dialog is finished.
     */
    public void rmvObj() {
        DataCtrl = null;
        pvolModel = null;
        pvolRend = null;
        m_Reserve = null;
        m_CpPacePnl = null;
        m_BaseC = null;
        m_BaseS = null;
        m_SelMUPnl = null;
        m_sVolList = null;
        m_ChgBtn = null;
        m_SetBtn = null;
        m_selMUCmb = null;
        m_Cancel = null;
        m_SelVolPnl = null;
        jCpPanel2 = null;
        m_selPortCmb = null;
        jCpPanel1 = null;
        m_PairList = null;
        m_nonReserve = null;
        m_cpPaceCmb = null;
        m_CascadeBtn = null;
    }

    void m_DelMenu_actionPerformed(ActionEvent e) {
        int[] selRows = m_PairList.getSelectedRows();
        if (null == selRows || 0 == selRows.length) {
            return;
        }

        RJComEETableModel model = (RJComEETableModel) m_PairList.getModel();

        // Removes from the last selected index down, because each removal shifts later rows up.
        // JTable reports selected rows in ascending order, so with rows 1 and 3 selected, row 3
        // goes first and row 1 is still where it was.
        for (int i = selRows.length - 1; -1 < i; i--) {
            model.removeRow(selRows[i]);
        }

        initButton(false);
    }

    void m_Cancel_actionPerformed(ActionEvent e) {
        putLog("[MRCF]", "[SplitPair]",
               "Canceled", 0);

        super.m_Cancel_actionPerformed(e);
    }

    /**
     * Each table row is read as 8 cells and sorted out by its pair status. Status 0 is skipped
     * silently. Statuses 96, 104, 48, 64, 72 and 80, statuses that isQsPairStat accepts, set kinds
     * that forbid splitting and registered secondary volumes are skipped and flagged. Every other
     * row becomes a preset.
     */
    public void setPresetData() {

        int cnt = 0;
        boolean bErr = false;
        RJComEETableModel model = (RJComEETableModel) m_PairList.getModel();

        dataCtrl.preCell = new RJRCCellDatExt[m_PairList.getRowCount()][8];
        for (int i = 0; i < m_PairList.getRowCount(); i++) {
            RJRCCellDatExt[] tblCell = new RJRCCellDatExt[8];
            for (int j = 0; j < 8; j++) {
                tblCell[j] = (RJRCCellDatExt) model.getValueAt(i, j);
            }
            RJOMrcfPairData temp = (RJOMrcfPairData) tblCell[0].getObject();
            //No Data Set to Preset
            if (temp.iPairStat == 96
                || temp.iPairStat == 104
                || temp.iPairStat == 48
                || temp.iPairStat == 64
                || temp.iPairStat == 72
                || temp.iPairStat == 0
                || temp.iPairStat == 80) {
                // Example: status 0 adds nothing and raises no message, while 96 adds nothing but
                // makes the summary message appear.
                if (0 != temp.iPairStat) {
                    bErr = true;
                }
            }
            else if (dataCtrl.isQsPairStat(temp.iPairStat)) {
                bErr = true;
            }
            else {
                // setKind is cleared first so that a value left from an earlier row is never
                // tested. If getEnableSetKind2 leaves it null, the row is allowed through.
                dataCtrl.setKind = null;
                dataCtrl.getEnableSetKind2(temp.spLdkc, temp.ipCu, temp.ipLdev);
                if (dataCtrl.setKind != null
                    && !dataCtrl.setKind.bSplit) {
                    bErr = true;
                    continue;
                }

                // -1 in any of ssLdkc, isCu or isLdev skips this check; only a fully given
                // secondary volume is looked up with isRegistLdev.
                if ( -1 != temp.ssLdkc && -1 != temp.isCu && -1 != temp.isLdev) { //Exist
                    if (DataCtrl.isRegistLdev(iPresetVol, temp.ssLdkc,
                                     temp.isCu, temp.isLdev)) {
                        bErr = true;
                        continue;
                    }
                }

                RJOMrcfPairInf cls = makeSetClass(tblCell);
                if (null == cls) {
                    continue;
                }

                dataCtrl.setPresetData(cls, 1);
                cls = null;
                cnt++;
            }
        }

        // Index renumbering and the copy option update run only if at least one preset was added.
        // The options applied come from the combo boxes, not from each row.
        if (0 != cnt) {
            dataCtrl.chgPresetIndex();
            dataCtrl.chgCopyOption(m_cpPaceCmb.getSelectedIndex(),
                                   dataCtrl.getSplitType(m_SpltCmb.
                getSelectedIndex()));
        }
        // One message, 0x10da1, covers all skipped rows and is shown after the presets are stored.
        if (bErr) {
            RJDataMsg msg = getMsg(DataCtrl.MSG_FUNC, 0x10da1);
            RJComDialog.show(DataCtrl.getNowPanel(),
                             msg, JOptionPane.OK_OPTION, oOk, oOk[0]);
        }
    }

    /**
     * Keeps the dialog open when chkSetOption rejects the chosen pace and split type, or when
     * chkApplyPairNum finds the limit exceeded (message 0x10400). Only when both pass does it set
     * the superclass bEnd and dispose nowDlg.
     */
    void m_OkBtn_actionPerformed(ActionEvent e) {

        RJOMrcfGetData ptrDataCtrl;
        int rtnData = 0;
        boolean bEnd = true;

        putLog("[MRCF]", "[SplitPair]", "[OK]Button", 0);
        dataCtrl.setNowPanel(this);
        ptrDataCtrl = dataCtrl;

        if (!ptrDataCtrl.chkSetOption(m_cpPaceCmb.getSelectedIndex(),
                                      dataCtrl.getSplitType(m_SpltCmb.
            getSelectedIndex()), 1)) {
            putLog("[MRCF]", "[SplitPair]",
                   "[OK]Button MSG Canceled", 0);
            bEnd = false;
        }

        if (bEnd) {
            if (!chkApplyPairNum()) {
                showErrMsg(0x10400);
                putLog("[MRCF]", "[SplitPair]", "[OK]Pair exceed Apply Num limit.", 0);
                bEnd = false;
            }
        }
        if (bEnd) {
            putLog("[MRCF]", "[SplitPair]", "OK", 0);
            super.bEnd = true;
            dataCtrl.nowDlg.dispose();
        }
    }

    /**
     * Counts rows whose column 0 pair object has status 32 or 16. It also replaces
     * dataCtrl.preCell with a fresh empty array sized to the row count.
     */
    int getPairStatNum() {
        int cnt = 0;
        RJComEETableModel model = (RJComEETableModel) m_PairList.getModel();

        dataCtrl.preCell = new RJRCCellDatExt[m_PairList.getRowCount()][8];
        for (int i = 0; i < m_PairList.getRowCount(); i++) {
            RJRCCellDatExt[] tblCell = new RJRCCellDatExt[8];
            for (int j = 0; j < 8; j++) {
                tblCell[j] = (RJRCCellDatExt) model.getValueAt(i, j);
            }
            RJOMrcfPairData temp = (RJOMrcfPairData) tblCell[0].getObject();
            if (temp.iPairStat == 32
                || temp.iPairStat == 16) {
                cnt++;
            }
        }
        return cnt;
    }

    /**
     * Check Apply Numer
     * @return boolean
     */
    boolean chkApplyPairNum() {
        // Sums the stored presets, the temporary set pairs and the rows with status 32 or 16. For
        // example, 16000 + 300 + 100 = 16400 exceeds 16384 and returns false, while exactly 16384
        // still passes.
        boolean bRtn = true;

        int cntPair = 0;
        int tempPair = 0;
        int cntShared = 0;

        //SetPair Number
        cntPair = dataCtrl.getPresetNum() + getTmpSetPairNum() + getPairStatNum();

        if ( (cntPair + cntShared) > 16384) {
            bRtn = false;
        }
        return bRtn;
    }

    /**
     * Same limit test as chkApplyPairNum with the number of selected pair rows added. With 16380
     * already counted, selecting 5 rows gives 16385 and returns false.
     */
    boolean chkApplySetPairNum() {
        boolean bRtn = true;

        int selPairNum = 0;
        int savePairNum = 0;
        int cntShared = 0;
        int cntSet = 0;

        //Check Pair Number
        if ( (dataCtrl.getPresetNum() + getTmpSetPairNum()
              + m_PairList.getSelectedRows().length + getPairStatNum()) > 16384) {
            bRtn = false;
        }
        return bRtn;
    }
}
