/*
 * Drives a pair-creation dialog in two modes, chosen by iSplit_flg: 1 means split mode, any other
 * value means add-pair mode. After the base setup it preselects the preset copy pace and, in split
 * mode, the preset split type. When the table selection changes it adjusts the buttons.
 * setPresetData compares the table rows with alPairData and writes the result to the preset
 * through DataCtrl.
 */
package lanvivan.client.mrcf;

import java.util.ArrayList;

import javax.swing.event.ListSelectionEvent;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.horc.RJRCCellDatExt;

public class RJMrcfMFCrtSpltEx extends RJMrcfMFCrtSpltPair {
    /**
     * The caller's argument order differs from the superclass constructor's. initWnd runs only
     * after the base constructor has returned.
     */
    public RJMrcfMFCrtSpltEx(RJMrcfGetData mrcfData, int smflg, ArrayList alps) {
        super(alps, mrcfData, smflg);
        this.initWnd();
    }

    void initWndData() {
        super.initWndData();
        this.chgOption();
    }

    /**
     * Looks up the combo index that matches the preset copy pace and, in split mode only, the
     * preset split type. An index of -1 means no match and leaves the current selection unchanged.
     */
    void chgOption() {
        int id = DataCtrl.getCopyPaceCmbIdx(DataCtrl.getPresetCopyPace());
        this.putLog("[MRCF]", "[MF-CrSpEx]", "chgOption():CopyPace index:" + id, 0);
        if (id != -1) {
            this.m_cpPaceCmb.setSelectedIndex(id);
        }

        if (this.iSplit_flg == 1) {
            id = DataCtrl.getSplitTypeCmbIdx(DataCtrl.getPresetCopyOption());
            this.putLog("[MRCF]", "[MF-CrSpEx]", "chgOption():SplitType index:" + id, 0);
            if (id != -1) {
                this.m_SpltCmb.setSelectedIndex(id);
            }
        }
 
    }

    /**
     * Runs the base selection handling first. In split mode, the first selected row whose pair
     * already exists on its volume disables the change button and stops the scan. The set button
     * is disabled on every selection change.
     */
    public void valueChanged(ListSelectionEvent e) {
        super.valueChanged(e);
        if (this.iSplit_flg == 1) {
            RJComEETableModel tblModel = (RJComEETableModel)this.m_PairList.getModel();
            int[] rows = this.m_PairList.getSelectedRows();

            for(int i = 0; i < this.m_PairList.getSelectedRowCount(); ++i) {
                int row = rows[i];
                RJOMrcfPairData pairdata = (RJOMrcfPairData)((RJRCCellDatExt)tblModel.getValueAt(row, 0)).getObject();
                if (this.isExistPair(new RJOMrcfPairInf(pairdata))) {
                    this.m_ChgBtn.setEnabled(false);
                    break;
                }
            }
        }

        this.m_SetBtn.setEnabled(false);
    }

    /**
     * Fetches the pairs recorded for the volume given by spLdkc, ipCu and ipLdev, and returns true
     * at the first pair that matches through comparePair. A null list, an empty list or no match
     * gives false.
     */
    public boolean isExistPair(RJOMrcfPairInf pairinf) {
        boolean flg = false;
        ArrayList alpairs = DataCtrl.getVolumePairInf(pairinf.spLdkc, pairinf.ipCu, pairinf.ipLdev);
        if (alpairs != null) {
            for(int i = 0; i < alpairs.size(); ++i) {
                RJOMrcfPairData dd = (RJOMrcfPairData)alpairs.get(i);
                if (dd.comparePair(pairinf)) {
                    flg = true;
                    return flg;
                }
            }
        }

        return flg;
    }

    /**
     * Registers this panel with DataCtrl and allocates a fresh preCell sized rows by seven. Each
     * row's seven cells become pair info, which is set as preset with flag 1 in split mode or 0 in
     * add mode, unless it matches an entry in alPairData. Example: with three rows, and alPairData
     * holding row 0's pair plus one other, rows 1 and 2 are set, row 0 is only removed from the
     * list, and the other entry is deleted. iCount ends at 3.
     */
    public void setPresetData() {
        int i = 0;
        int iCount = 0;
        RJComEETableModel tblModel = (RJComEETableModel)this.m_PairList.getModel();
        boolean setFlg = true;
        DataCtrl.setNowPanel(this);
        RJRCCellDatExt[] tblRow;
        RJOMrcfPairInf pinf;
        if (this.iSplit_flg == 1) {
            this.putLog("[HMRCF]", "[MF-CrSpEx]", "setPresetData()-Split Pair", 0);
            DataCtrl.preCell = new RJRCCellDatExt[this.m_PairList.getRowCount()][7];

            for(i = 0; i < this.m_PairList.getRowCount(); ++i) {
                setFlg = true;
                tblRow = new RJRCCellDatExt[7];

                for(int col = 0; col < 7; ++col) {
                    tblRow[col] = (RJRCCellDatExt)tblModel.getValueAt(i, col);
                }

                pinf = this.makeSetClass(tblRow);
                // Rows for which makeSetClass returns null are skipped and do not count toward
                // iCount.
                if (pinf != null) {
                    // a pair already preset is kept; what is left in alPairData is deleted below
                    for(int z = 0; z < this.alPairData.size(); ++z) {
                        if (DataCtrl.isSameData((RJOMrcfPairInf)this.alPairData.get(z), pinf)) {
                            this.alPairData.remove(z);
                            setFlg = false;
                            break;
                        }
                    }

                    ++iCount;
                    if (setFlg) {
                        DataCtrl.setPresetData(pinf, 1);
                    }

                    pinf = null;
                }
            }

            for(i = 0; i < this.alPairData.size(); ++i) {
                RJOMrcfPairInf temp = (RJOMrcfPairInf)this.alPairData.get(i);
                DataCtrl.deletePresetData(temp);
            }

            // The preset index and copy option change only if at least one row produced pair info.
            // The split type comes from the split combo's selected index.
            if (iCount != 0) {
                DataCtrl.chgPresetIndex();
                DataCtrl.chgCopyOption(this.m_cpPaceCmb.getSelectedIndex(), DataCtrl.getSplitType(this.m_SpltCmb.getSelectedIndex()));
            }
        } else {
            this.putLog("[HMRCF]", "[MF-CrSpEx]", "setPresetData()-AddPair", 0);
            DataCtrl.preCell = new RJRCCellDatExt[this.m_PairList.getRowCount()][7];

            for(i = 0; i < this.m_PairList.getRowCount(); ++i) {
                setFlg = true;
                tblRow = new RJRCCellDatExt[7];

                for(int col = 0; col < 7; ++col) {
                    tblRow[col] = (RJRCCellDatExt)tblModel.getValueAt(i, col);
                }

                // In add-pair mode every row counts toward iCount, so any non-empty table updates
                // the copy option below.
                pinf = this.makeSetClass(tblRow);
                ++iCount;

                for(int z = 0; z < this.alPairData.size(); ++z) {
                    if (DataCtrl.isSameData((RJOMrcfPairInf)this.alPairData.get(z), pinf)) {
                        this.alPairData.remove(z);
                        setFlg = false;
                        break;
                    }
                }

                if (setFlg) {
                    DataCtrl.setPresetData(pinf, 0);
                }

                pinf = null;
            }

            for(i = 0; i < this.alPairData.size(); ++i) {
                RJOMrcfPairInf temp = (RJOMrcfPairInf)this.alPairData.get(i);
                DataCtrl.deletePresetData(temp);
            }

            if (iCount != 0) {
                DataCtrl.chgPresetIndex();
                // Add-pair mode passes -1 where split mode passes a split type.
                DataCtrl.chgCopyOption(this.m_cpPaceCmb.getSelectedIndex(), -1);
            }
        }

    }
}
