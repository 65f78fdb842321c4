/*
 * Reuses the host-group-to-security panel for LDEV groups. The constructor swaps in the LDEV group
 * texts. initCmb fills the combo box with LDEV group names. getSecGrpFrom returns the security
 * groups of a named LDEV group from the data controller.
 */
package lanvivan.client.ldsec;

import java.util.ArrayList;

import lanvivan.client.data.RJDataDSLdevGrp;
import lanvivan.client.horc.RJRCCellDatExt;

///////////////////////////////////////////////////////////
// LDEVグループ－セキュリティグループマッピングパネル //
///////////////////////////////////////////////////////////
/**
 * The security groups of an LDEV group, in the layout of the host group mapping panel.
 */
public class RJLdSecDtlLgToS extends RJLdSecDtlHgToS implements RJLdSecMacro
{
    public RJLdSecDtlLgToS(RJLdSecDataCtrl DataCtrl, String szSelectGrp)
    {
        super(DataCtrl, szSelectGrp, false);
        TopTitle.setText(DataCtrl.st.DSEC_LgToS_LBL_TITLE.getGuidance());
        m_GrpLbl.setText(DataCtrl.st.DSEC_LgToS_LBL_LG.getGuidance());
        m_OkBtn.setText(DataCtrl.st.DSEC_LgToS_BTN_OK.getGuidance());
        m_OkBtn.setToolTipText(DataCtrl.st.DSEC_LgToS_BTN_OK.getGuidance());
    }

    public void initCmb()
    {
        RJDataDSLdevGrp[] lg = DataCtrl.getLdevGrpInf();
        if(lg == null)
        {
            putLog("[DSEC]", "[LgToS]",
                   "initCmb:No LDEV group data.(null)", 0);
            DataCtrl.comCtrl.showInternalErrMsg(this,7060, DataCtrl);
            // An empty array lets the code below run on and end with an empty table instead of
            // failing on null.
            lg = new RJDataDSLdevGrp[0];
        }
        for(int i=0; i<lg.length; i++)
        {
            // A null entry clears every name added so far and stops the loop, so a list with any
            // null entry yields no items at all.
            if( lg[i] == null )
            {
                m_Cmb.removeAllItems();
                break;
            }
            m_Cmb.addItem(lg[i].szGrpName);
        }
        // With no items, the security group table is built with no rows but keeps its LDEV group
        // column headers.
        if(m_Cmb.getItemCount() == 0)
        {
            DataCtrl.comCtrl.makeTable(m_SecGrpTbl, new RJRCCellDatExt[0][0], DataCtrl.getLgToSTblColumn(), null, null, DataCtrl);
        }
    }

    public ArrayList getSecGrpFrom(String szLdevGrpName)
    {
        return DataCtrl.getSecurityGrpFromLdevGrp(szLdevGrpName);
    }
}
