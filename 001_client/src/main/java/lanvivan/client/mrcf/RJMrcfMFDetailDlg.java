/*
 * Fills the pair detail dialog. initThisClass loads the localized titles, hides the cascade panel
 * and LBA label, and sets the sizes. getDtlTableColumnTitle names the ten columns.
 * setVolumeInfomation keeps only the pairs whose primary volume matches the given address and
 * builds one row per pair through getTableRow. The column index constants link titles and cells to
 * the same positions.
 */
package lanvivan.client.mrcf;

import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;

public class RJMrcfMFDetailDlg extends RJMrcfDetailDlg {
    private RJMrcfGetData m_data_ctrl;
    protected int m_column_kind;
    public RJDataWndInf MR_DTL_SRC_VOL = null;
    public RJDataWndInf MR_DTL_PAIR_INFO = null;
    public RJDataWndInf MR_DTL_VOL_INFO = null;
    public RJDataWndInf MR_DTL_REFRESH = null;
    public RJDataWndInf MR_DTL_OK = null;
    protected RJMrcfDispMain dispMain;
    /**
     * Column positions in the detail table. Indexes 0 to 6 are static, while 7 to 9 are final
     * instance fields. Code in this class writes those last three positions with the literals 7, 8
     * and 9.
     */
    public static int MF_DTL_SVOL = 0;
    public static int MF_DTL_TVOL = 1;
    public static int MF_DTL_STAT = 2;
    public static int MF_DTL_PROG = 3;
    public static int MF_DTL_CTG = 4;
    public static int MF_DTL_SCLPR = 5;
    public static int MF_DTL_TCLPR = 6;
    public final int MF_DTL_SMODE = 7;
    public final int MF_DTL_PACE = 8;
    public final int MF_DTL_RLTN = 9;

    public RJMrcfMFDetailDlg(RJOMrcfPairData pd, RJOMrcfGetData data) {
        super(pd, data);
        this.initThisClass();
    }

    /**
     * Casts the inherited DataCtrl to RJMrcfGetData before reading anything else, because every
     * label lookup below goes through m_data_ctrl. Each text lookup passes English fallback text,
     * such as "Refresh", as a default.
     */
    protected void initThisClass() {
        this.m_data_ctrl = (RJMrcfGetData)DataCtrl;
        this.m_column_kind = 4;
        this.putLog("[HMRCF]", "[Detail]", "initialize", 0);
        this.MR_DTL_SRC_VOL = RJCom.getWinInf(this.m_data_ctrl.data, "HMRCF", "MR_DTL_SRC_VOL", "Source Vol Information", this.m_data_ctrl.stdFgClr);
        this.MR_DTL_PAIR_INFO = RJCom.getWinInf(this.m_data_ctrl.data, "HMRCF", "MR_DTL_PAIR_INFO", "Pair Information", this.m_data_ctrl.stdFgClr);
        this.MR_DTL_VOL_INFO = RJCom.getWinInf(this.m_data_ctrl.data, "HMRCF", "MR_DTL_VOL_INFO", "Volume Information", this.m_data_ctrl.stdFgClr);
        this.MR_DTL_REFRESH = RJCom.getWinInf(this.m_data_ctrl.data, "HOMRCF", "OMR_COM_REFRESH", "Refresh", this.m_data_ctrl.stdFgClr);
        this.MR_DTL_OK = RJCom.getWinInf(this.m_data_ctrl.data, "HOMRCF", "OMR_COM_OK", "OK", this.m_data_ctrl.stdFgClr);
        this.szLblCapa = DataCtrl.getWndInfStr("HMRCF", "MR_COM_CAPA", "Capacity(Cyl)") + " : ";
        this.m_pVolTitle.setText(this.MR_DTL_SRC_VOL.getGuidance());
        this.m_sVolPath.setText(this.MR_DTL_PAIR_INFO.getGuidance());
        this.m_VolTitle.setText(this.MR_DTL_VOL_INFO.getGuidance());
        this.m_CscdPnl.setVisible(false);
        this.m_LbaLbl.setVisible(false);
        this.setMinimumSize(new Dimension(600, 230));
        this.setPreferredSize(new Dimension(800, 370));
        this.m_Blank.setBounds(new Rectangle(0, 0, 800, 330));
        this.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());
        this.jPanel3.setBackground(DataCtrl.OMR_COM_BDCLR.getColor());
    }

    /**
     * Returns the capacity as plain decimal text, for example 1113 gives "1113".
     */
    String getCapacity(long capa) {
        return Long.toString(capa);
    }

    /**
     * Modifies alShowData in place. It first removes duplicates, then removes every pair whose
     * primary volume differs from ldkc/cu/ldev, and hands the remaining rows to initTable. A null
     * list yields an empty table.
     */
    void setVolumeInfomation(short ldkc, short cu, short ldev) {
        int iHdrCol = szTblCol.length;
        iHdrCol = szTblCol.length;
        if (null != alShowData) {
            alShowData = this.removeSameData(alShowData);
            int i = alShowData.size() - 1;

            // The loop runs backward, so each removal shifts only entries that have already been
            // checked.
            while(i > -1) {
                if (!((RJOMrcfPairData)alShowData.get(i)).comparePvol(ldkc, cu, ldev)) {
                    alShowData.remove(i);
                }

                --i;
            }

            RJRCCellDatExt[][] pTableCell = new RJRCCellDatExt[alShowData.size()][szTblCol.length];

            for(i = 0; i < alShowData.size(); ++i) {
                RJRCCellDatExt[] stTableCell = this.getTableRow((RJOMrcfPairData)alShowData.get(i));
                if (null != stTableCell) {
                    pTableCell[i] = stTableCell;
                }
            }

            JTableHeader tblHeader = DataCtrl.initTable(szTblCol, this.m_sVolPathLst, this.pathModel, this.pathRend, pTableCell);
            // The flag makes sure the header listener is added once, even though this method can
            // rebuild the table many times.
            if (this.mouse_initialize_flg1 == 0) {
                tblHeader.addMouseListener(new RJMrcfMFDetailDlg_tblHd_mouseAdapter(this));
                this.mouse_initialize_flg1 = 1;
            }
        } else {
            this.putLog("[HMRCF]", "[Detail]", "setVolumeInfomation() Pair data not exist.", 0);
            DataCtrl.initTable(szTblCol, this.m_sVolPathLst, this.pathModel, this.pathRend, new RJRCCellDatExt[0][0]);
        }
    }

    /**
     * The array has ten slots, one for each column index from 0 to 9. Each title comes from the
     * window-info strings, with English text as the default.
     */
    String[] getDtlTableColumnTitle() {
        String[] szTblCol = new String[10];
        szTblCol[MF_DTL_SVOL] = DataCtrl.getWndInfStr("HMRCF", "MR_COM_SVOL", "S-VOL");
        szTblCol[MF_DTL_STAT] = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PAIRSTAT", "Status");
        szTblCol[MF_DTL_TVOL] = DataCtrl.getWndInfStr("HMRCF", "MR_COM_TVOL", "T-VOL");
        szTblCol[MF_DTL_PROG] = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_PROG", "Sync.");
        szTblCol[MF_DTL_CTG] = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CTG", "CTG");
        szTblCol[MF_DTL_SCLPR] = DataCtrl.getWndInfStr("HMRCF", "MR_COM_SCLPR", "CLPR(S)");
        szTblCol[MF_DTL_TCLPR] = DataCtrl.getWndInfStr("HMRCF", "MR_COM_TCLPR", "CLPR(T)");
        szTblCol[7] = DataCtrl.getWndInfStr("HMRCF", "MR_COM_TVOL_MODE", "TvolMode");
        szTblCol[8] = DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_COPYPACE", "Copy Pace");
        szTblCol[9] = DataCtrl.getWndInfStr("HMRCF", "MR_DIS_RLTN", "Relationship(S)");
        return szTblCol;
    }

    /**
     * Builds one cell for each column from the pair data, and returns null only when pd is null.
     * The volume strings use the format codes 136 for the S-VOL column and 72 for the T-VOL
     * column.
     */
    RJRCCellDatExt[] getTableRow(RJOMrcfPairData pd) {
        RJRCCellDatExt[] pTableRow = null;
        if (null != pd) {
            pTableRow = new RJRCCellDatExt[szTblCol.length];
            String szVol = DataCtrl.makeVolString(pd, 136);
            pTableRow[MF_DTL_SVOL] = new RJRCCellDatExt(szVol, 0, 16);
            szVol = DataCtrl.getPairStatusName(pd);
            pTableRow[MF_DTL_STAT] = new RJRCCellDatExt(szVol, 0, 16);
            szVol = DataCtrl.makeVolString(pd, 72);
            pTableRow[MF_DTL_TVOL] = new RJRCCellDatExt(szVol, 0, 16);
            szVol = DataCtrl.getCopyProgressName(pd.iPairStat, pd.isProg);
            pTableRow[MF_DTL_PROG] = new RJRCCellDatExt(szVol, 0, 16);
            pTableRow[MF_DTL_PROG].setSortAttr(2);
            // When the progress text is the no-data guidance, the sort key is set to the largest
            // int value instead of the raw progress. This keeps such rows apart from real progress
            // values when the column is sorted.
            if (szVol.equalsIgnoreCase(DataCtrl.OMR_COM_NO_DATA.getGuidance())) {
                pTableRow[MF_DTL_PROG].setSortValue(2147483647L);
            } else {
                pTableRow[MF_DTL_PROG].setSortValue(pd.isProg);
            }

            // A group number of -1 is shown as the no-data text, but the sort value stays the raw
            // iSpgNum, so -1 still sorts by its number.
            if (pd.iSpgNum == -1) {
                szVol = DataCtrl.NO_DATA;
            } else {
                szVol = RJComUty.itoh(pd.iSpgNum, 2);
            }

            pTableRow[MF_DTL_CTG] = new RJRCCellDatExt(szVol, 0, 16);
            pTableRow[MF_DTL_CTG].setSortAttr(2);
            pTableRow[MF_DTL_CTG].setSortValue(pd.iSpgNum);
            szVol = DataCtrl.getClprName(pd.ipClpr);
            pTableRow[MF_DTL_SCLPR] = new RJRCCellDatExt(szVol, 0, 16);
            szVol = DataCtrl.getClprName(pd.isClpr);
            pTableRow[MF_DTL_TCLPR] = new RJRCCellDatExt(szVol, 0, 16);
            szVol = DataCtrl.getTVolModeName(pd.isWrite);
            pTableRow[7] = new RJRCCellDatExt(szVol, 0, 16);
            szVol = DataCtrl.getCopyPaceName(pd.iPairStat, pd.iCpPace);
            pTableRow[8] = new RJRCCellDatExt(szVol, 0, 16);
            szVol = this.m_data_ctrl.getFcRelationState(pd.iRelation);
            pTableRow[9] = new RJRCCellDatExt(szVol, 0, 16);
        }

        return pTableRow;
    }
}
