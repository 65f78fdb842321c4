/*
 * Sets up the pair-deletion panel: a 670 by 335 preferred size, a localized title with "Delete
 * Pair" as the default text, and column resizing that changes only the columns after the one
 * dragged. setPresetData then queues every pair listed in the table for the preset, with code 4.
 */
package lanvivan.client.mrcf;

import java.awt.Dimension;
import java.util.ArrayList;

import javax.swing.JTable;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;

public class RJMrcfMFDelPair extends RJMrcfDelPair {
    RJMrcfGetData DataCtrl;
    boolean mouse_initialize_flg1 = false;
    public static RJDataWndInf MR_DEL_OK = null;
    public static RJDataWndInf MR_DEL_CANCEL = null;

    public RJMrcfMFDelPair(ArrayList alDat, RJMrcfGetData data) {
        super(alDat, data);
        this.DataCtrl = data;
        this.m_PairList.setAutoResizeMode(JTable.AUTO_RESIZE_SUBSEQUENT_COLUMNS);
        this.setPreferredSize(new Dimension(670, 335));
        this.topTitle.setText(this.DataCtrl.getWndInfStr("HMRCF", "MR_COM_TITLE_DELETE", "Delete Pair"));
    }

    public void setPresetData() {
        int iCount = 0;
        // This class declares its own DataCtrl field, which hides the superclass field of the same
        // name, so it is refreshed from super.DataCtrl by a cast before use. If the list or the
        // data object is null, the method only logs and sets nothing.
        this.DataCtrl = (RJMrcfGetData)super.DataCtrl;
        if (this.m_PairList == null || this.DataCtrl == null) {
            this.putLog("[MRCF]", "[MFDelPair]", "setPresetData() Pointer Ex. (" + this.m_PairList + "," + this.DataCtrl + ")", 0);
        } else {
            this.putLog("[MRCF]", "[MFDelPair]", "setPresetData()", 0);
            int iRCount = this.m_PairList.getRowCount();
            RJComEETableModel tblModel = (RJComEETableModel)this.m_PairList.getModel();

            // Column 0 of each row carries the pair data object. Each row is wrapped in
            // RJOMrcfPairInf before it is handed to setPresetData.
            for(int i = 0; i < iRCount; ++i) {
                RJOMrcfPairData mcpd = (RJOMrcfPairData)((RJRCCellDatExt)tblModel.getValueAt(i, 0)).getObject();
                RJOMrcfPairInf mcpi = new RJOMrcfPairInf(mcpd);
                this.DataCtrl.setPresetData(mcpi, 4);
            }

        }
    }
}
