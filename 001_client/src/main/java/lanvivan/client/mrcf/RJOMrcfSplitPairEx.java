/*
 * Split dialog variant opened with a list of already reserved pairs, alRstData, which it both
 * shows and reconciles. The constructor builds the parent without the port-combo flag. initWndEx
 * then fills the combos and tables, selects the first pair row and restores copy pace and split
 * type from the current preset. Selection changes disable the change button when a selected pair
 * already exists on its primary volume. setPresetData adds new rows, keeps matching reservations
 * and deletes reservations no longer listed.
 */
package lanvivan.client.mrcf;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.event.ListSelectionEvent;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.horc.RJRCCellDatExt;

public class RJOMrcfSplitPairEx extends RJOMrcfSplitPair {
    ArrayList alRstData;

    public RJOMrcfSplitPairEx(RJOMrcfGetData dataCtrl, ArrayList alRstData) {
        super(dataCtrl, false);

        this.alRstData = alRstData;
        // alShowData refers to the same list object, so removals made in setPresetData are seen
        // through it as well.
        this.alShowData = alRstData;

        initWndEx();
    }

    void initWndEx() {
        putLog("[MRCF]", "[SpltPairEx]", "Start", 0);

        dspPortCombo();

        m_selPortCmb.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_selPortCmb_actionPerformed(e);
            }
        });
        dspPVolList();

        dspPaceCombo();

        dspSpltTypeCmb();

        //Init SetList
        RJRCCellDatExt[][] test = new RJRCCellDatExt[0][0];
        JTableHeader th = DataCtrl.initTable(szPcol,
                                             m_sVolList,
                                             svolModel, svolRend,
                                             test);
        // The flag makes sure the header click listener is attached only once.
        if (mouse_initialize_flg2 == 0) {
            th.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                    tblHd_mouseClicked(e);
                }
            });
            mouse_initialize_flg2 = 1;
        }

        initButton(false);
        m_Reserve.setSelected(true);
        m_nonReserve.setSelected(true);

        // Selecting row 0 needs the pair list to hold at least one row; JTable rejects the
        // interval otherwise.
        m_PairList.setRowSelectionInterval(0, 0);
        DataCtrl.tblHead_ValueChanged(m_PairList);
        DataCtrl.tblHead_ValueChanged(m_sVolList);
        chgOption();

        setSvolTblColSize();
    }

    /**
     * Maps the preset's copy pace and copy option to combo indices. -1 means no matching entry,
     * and that combo keeps its current selection. Example: pace index 2 with option -1 changes
     * only the copy pace combo.
     */
    void chgOption() {
        int cpPace = DataCtrl.getCopyPaceCmbIdx(DataCtrl.getPresetCopyPace());
        putLog("[MRCF]", "[SpltPairEx]", "chgOption():CopyPace index:" + cpPace,
               0);

        int opt = DataCtrl.getSplitTypeCmbIdx(DataCtrl.getPresetCopyOption());
        putLog("[MRCF]", "[SpltPairEx]",
               "chgOption():SplitType index:" + opt, 0);

        //Change Option
        if (-1 != cpPace) {
            m_cpPaceCmb.setSelectedIndex(cpPace);
        }

        if (-1 != opt) {
            m_SpltCmb.setSelectedIndex(opt);
        }

    }

    //ListSelection Control
    public void valueChanged(ListSelectionEvent evnt) {
        // The superclass handler runs for every event, including adjusting ones; the rest runs
        // only once the selection settles.
        super.valueChanged(evnt);
        if (evnt.getValueIsAdjusting()) {
            return;
        }
        RJComEETableModel model;
        model = (RJComEETableModel) m_PairList.getModel();
        int[] selRows = m_PairList.getSelectedRows();

        // Stops at the first selected pair that isExistPair finds. This method only ever disables
        // m_ChgBtn and never enables it.
        for (int i = 0; i < m_PairList.getSelectedRowCount(); i++) {

            RJOMrcfPairData temp = (RJOMrcfPairData) ( (
                RJRCCellDatExt) model.
                getValueAt(selRows[i], 0))
                .getObject();
            RJOMrcfPairInf cls = new RJOMrcfPairInf(temp);

            if (isExistPair(cls)) {
                m_ChgBtn.setEnabled(false);
                break;
            }
        }

        // Set and cascade stay disabled after every completed selection change in this dialog.
        m_SetBtn.setEnabled(false);
        m_CascadeBtn.setEnabled(false);
    }

    /**
     * Looks up the pairs recorded for the primary volume (spLdkc, ipCu, ipLdev) and returns true
     * on the first one that comparePair matches. A null lookup result means false.
     */
    public boolean isExistPair(RJOMrcfPairInf data) {
        boolean rtn = false;
        RJOMrcfPairData pairData;

        ArrayList alPair = DataCtrl.getVolumePairInf(data.spLdkc,
            data.ipCu, data.ipLdev);
        if (null == alPair) {
            return rtn;
        }

        for (int i = 0; i < alPair.size(); i++) {
            pairData = (RJOMrcfPairData) alPair.get(i);
            if (pairData.comparePair(data)) {
                return true;
            }
        }

        return rtn;
    }

    /**
     * Reconciles the table rows with alRstData. Each matched reservation is removed from the list
     * and its preset is held back, unmatched rows are added as new presets, and the reservations
     * left over are then deleted.
     */
    public void setPresetData() {
        int cnt = 0;
        boolean bResult = true;
        RJComEETableModel model = (RJComEETableModel) m_PairList.getModel();
        DataCtrl.preCell = new RJRCCellDatExt[m_PairList.getRowCount()][8];

        for (int i = 0; i < m_PairList.getRowCount(); i++) {
            RJRCCellDatExt[] tblCell = new RJRCCellDatExt[8];

            for (int j = 0; j < 8; j++) {
                tblCell[j] = (RJRCCellDatExt) model.getValueAt(i, j);
            }

            RJOMrcfPairInf temp = makeSetClass(tblCell);
            if (null == temp) {
                continue;
            }

            //Check One Mor Cansel in ReserveList
            boolean bAply = true;
            // A match is removed right away, so two identical rows cannot both claim the same
            // reservation. Example: with A and B reserved and table rows A and C, A matches and is
            // kept, C is added, B is deleted, and cnt is 2.
            for (int j = 0; j < alRstData.size(); j++) {
                RJOMrcfPairInf cls = (RJOMrcfPairInf) (alRstData.get(j));
                if (DataCtrl.isSameData(cls, temp)) {
                    alRstData.remove(j); ///Remove from list
                    bAply = false;
                    break;
                }
            }

            // cnt counts both kept and new rows, so the index and option update below also runs
            // when nothing new was added.
            cnt++;

            if (!bAply) {
                continue; //Not Cancel Only This PreSet
            } else {
                //Only New Preset
                DataCtrl.setPresetData(temp, 1);
            }
            temp = null;
        }

        //Cansel
        for (int i = 0; i < alRstData.size(); i++) {
            RJOMrcfPairInf cls = (RJOMrcfPairInf) (alRstData.get(i));
            DataCtrl.deletePresetData(cls);
        }

        if (0 != cnt) {
            //Change Preset ListIndex
            DataCtrl.chgPresetIndex();

            DataCtrl.chgCopyOption(m_cpPaceCmb.getSelectedIndex(),
                                   DataCtrl.getSplitType(m_SpltCmb.
                                                         getSelectedIndex()));
        }
    }
}
