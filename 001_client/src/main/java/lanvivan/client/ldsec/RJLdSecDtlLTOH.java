/*
 * Reuses the LDEV-to-security group panel to show which hosts can reach an LDEV. Both constructors
 * build the parent panel and then replace its title, CU label and OK button texts. initTbl fills
 * the right-hand table from the row selected in the LDEV table, using the shared table builders of
 * RJLdSecComCtrl.
 */
package lanvivan.client.ldsec;

import java.util.ArrayList;

import javax.swing.table.JTableHeader;

import lanvivan.client.horc.RJRCCellDatExt;

///////////////////////////////////////////////////////////
// LDEV－ホストマッピングパネル //
///////////////////////////////////////////////////////////
/**
 * The hosts that can access an LDEV, in the layout of the LDEV to security group panel: the LDEVs
 * of a CU on one side, the hosts of the selected LDEV on the other.
 */
public class RJLdSecDtlLTOH extends RJLdSecDtlLTOS implements RJLdSecMacro
{
    public RJLdSecDtlLTOH(RJLdSecDataCtrl dataCtrl, String szTitle)
    {
        super(dataCtrl, szTitle);
        // Runs after super, so these texts replace any the parent constructor set.
        initTitle();
    }

    public RJLdSecDtlLTOH(RJLdSecDataCtrl dataCtrl, int iSelCu, int iSelLdev, boolean bRenew)
    {
        super(dataCtrl, iSelCu, iSelLdev, bRenew);
        initTitle();
    }

    private void initTitle()
    {
        TopTitle.setText(DataCtrl.st.DSEC_LTOH_LBL_TITLE.getGuidance());
        m_CuLbl.setText(DataCtrl.st.DSEC_LTOH_LBL_CU.getGuidance());
        m_OkBtn.setText(DataCtrl.st.DSEC_LTOH_BTN_OK.getGuidance());
        m_OkBtn.setToolTipText(DataCtrl.st.DSEC_LTOH_BTN_OK.getGuidance());
    }

    /**
     * ホストテーブルを作成する
     */
    public void initTbl()
    {
        String[] sHostTblColumn = DataCtrl.getLTOHHostTblColumn();
        ArrayList alHost = null;

        int iCu = getNowCu();
        int iRow = m_LdevTbl.getSelectedRow();
        // Without both a CU and a selected LDEV row, alHost stays null and the table is built from
        // null. The LDEV number is read from the cell data of column 0, not from its shown text.
        if(iCu != -1 && iRow != -1)
        {
            int iLdev = ((RJRCCellDatExt)(m_LdevTbl.getValueAt(iRow, 0))).getData();
            alHost = DataCtrl.getHostFromLdev(iCu, iLdev);
            if(alHost == null)
            {
                putLog("[DSEC]", "[LtoH]", "initTbl:HostInf Failed.(null)", 0);
                // A failed lookup is logged and reported, but the table is still rebuilt, with
                // alHost null.
                RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
            }
        }

        RJLdSecComCtrl.makeTable(m_SecTbl
                                ,RJLdSecComCtrl.makeHostTable(alHost, DataCtrl)
                                ,sHostTblColumn
                                ,null
                                ,null
                                ,DataCtrl);

        JTableHeader header = m_SecTbl.getTableHeader();
        // Removing before adding keeps initTbl repeatable; otherwise each call would register one
        // more SecListener on the header.
        header.removeMouseListener(SecListener);
        header.addMouseListener(SecListener);
    }
}
