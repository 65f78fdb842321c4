/*
 * Shows, for one host group picked in a combo box, the security groups mapped to it as a
 * four-column read-only table, with a single button that ends the dialog. Construction calls
 * jbInit, which lays out the components, fills the combo through initCmb from
 * DataCtrl.getHostGrpInf, attaches the combo listener and then selects an item. That selection
 * leads through m_Cmb_actionPerformed to initSecGrpTbl, which fetches groups with getSecGrpFrom,
 * turns each into cells with makeRow and passes them to DataCtrl.comCtrl.makeTable. The bRenew
 * flag chooses between the HgToS and LgToS column headers and cell labels, and every string and
 * color is read from DataCtrl.st.
 */
package lanvivan.client.ldsec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.data.RJDataDSHostGrp;
import lanvivan.client.data.RJDataDSSecurityGrp;
import lanvivan.client.horc.RJRCCellDatExt;

///////////////////////////////////////////////////////////
// ホストグループ－セキュリティグループマッピングパネル //
///////////////////////////////////////////////////////////
public class RJLdSecDtlHgToS extends RJComPanel implements RJLdSecMacro
{
    /**
     * Supplies host and security group data, guidance strings, colors and the comCtrl helper that
     * builds tables and shows messages; jbInit dereferences it right away, so it has to be
     * assigned before jbInit runs.
     */
    RJLdSecDataCtrl DataCtrl;

    /**
     * Host group name to preselect in the combo; null means the first entry is selected.
     */
    String szSelGrp = null;
    ArrayList SecGrpList;
    /**
     * True by default, which selects the HgToS columns and labels; only the three-argument
     * constructor can set it to false for the LgToS set.
     */
    boolean bRenew = true;

    /**
     * Mouse listener for the table header, created once in jbInit and reattached by initSecGrpTbl
     * after the table model is rebuilt.
     */
    MouseListener SecListener;

    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Its contents are replaced as a whole by makeTable each time the host group changes; the user
     * can select only one row.
     */
    JTable m_SecGrpTbl = new JTable();
    JPanel m_CtrlPnl = new JPanel();
    JPanel m_TitlePnl = new JPanel();
    JButton m_OkBtn = new JButton();
    JScrollPane m_SecGrpScrPanel = new JScrollPane();
    JPanel TOne = new JPanel();
    JPanel m_BtnPnl = new JPanel();
    JLabel TopTitle = new JLabel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel m_SecGrpPnl = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    Border border1;
    Border border2;
    JPanel m_Pnl = new JPanel();
    BorderLayout borderLayout7 = new BorderLayout();
    JLabel m_GrpLbl = new JLabel();
    BorderLayout borderLayout6 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    /**
     * Holds host group names as plain Strings; initSecGrpTbl casts the selected item back to
     * String.
     */
    JComboBox m_Cmb = new JComboBox();
    JPanel m_CmbPnl = new JPanel();
    JPanel m_LblPnl = new JPanel();
    Border border3;
    Border border4;
    Border border5;
    Border border6;
    Border border7;
    Border border8;
    Border border9;
    Border border10;
    BorderLayout borderLayout4 = new BorderLayout();
    JPanel m_CenPnl = new JPanel();
    JPanel m_LdkcwPnl = new JPanel();
    JPanel m_LdkcPnl = new JPanel();
    JLabel m_LdkcLbl = new JLabel();

    //Construct the panel
    public RJLdSecDtlHgToS()
    {
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
   //Construct the panel
    public RJLdSecDtlHgToS(RJLdSecDataCtrl DataCtrl, String szSelectGrp)
    {
        // Passes the controller's data to the base panel. Both fields are assigned before jbInit
        // because jbInit reads DataCtrl.st and szSelGrp; any exception is only printed, which can
        // leave the panel partly built.
        super(DataCtrl.data);
        try
        {
            this.DataCtrl = DataCtrl;
            szSelGrp = szSelectGrp;
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    //Construct the panel
    public RJLdSecDtlHgToS(RJLdSecDataCtrl DataCtrl,
                           String szSelectGrp,boolean mode)
    {
        // mode sets bRenew before jbInit and picks the HgToS or LgToS columns and labels.
        try
        {
            // Same assignments as the two-argument constructor, but the base panel is built with
            // its no-argument constructor.
            this.DataCtrl = DataCtrl;
            szSelGrp = szSelectGrp;
            bRenew = mode;
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    //Component initialization
    void jbInit() throws Exception
    {
        // Empty borders give the insets used by the panels below; border4 combines a lowered bevel
        // with inner padding.
        border1 = BorderFactory.createEmptyBorder(2,4,2,4);
        border2 = BorderFactory.createEmptyBorder(0,4,0,0);
        border4 = BorderFactory.createCompoundBorder(
            BorderFactory.createBevelBorder(BevelBorder.LOWERED,
                Color.white,Color.white,new Color(148, 145, 140),
                new Color(103, 101, 98)),
            BorderFactory.createEmptyBorder(2,8,2,8));
        border6 = BorderFactory.createEmptyBorder(0,4,0,0);
        border7 = BorderFactory.createEmptyBorder(0,4,0,0);
        border8 = BorderFactory.createEmptyBorder(0,4,0,4);
        border9 = BorderFactory.createEmptyBorder(3,3,4,3);
        border10 = BorderFactory.createEmptyBorder();
        m_CtrlPnl.setLayout(borderLayout2);
        m_CtrlPnl.setOpaque(false);
        m_CtrlPnl.setPreferredSize(new Dimension(350, 350));
        this.setLayout(borderLayout1);
        // Background, foreground and button colors all come from DataCtrl.st, so the panel follows
        // the controller's color settings.
        this.setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
        this.setBorder(border8);
        this.setPreferredSize(new Dimension(450, 386));
        this.setToolTipText("");
        m_TitlePnl.setBackground(Color.white);
        m_TitlePnl.setOpaque(false);
        m_TitlePnl.setPreferredSize(new Dimension(352, 36));
        // The title panel uses no layout manager, so TOne and TopTitle are placed only by the
        // setBounds calls further down.
        m_TitlePnl.setLayout(null);
        m_OkBtn.setFont(RJComFont.buttonFont);
        m_OkBtn.setMaximumSize(new Dimension(90, 24));
        m_OkBtn.setMinimumSize(new Dimension(90, 24));
        m_OkBtn.setPreferredSize(new Dimension(90, 24));
        m_OkBtn.setToolTipText(DataCtrl.st.DSEC_HgToS_BTN_OK.getGuidance());
        m_OkBtn.setText(DataCtrl.st.DSEC_HgToS_BTN_OK.getGuidance());
        m_OkBtn.setBackground(DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
        m_OkBtn.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
        // The button is the only way this panel ends the dialog.
        m_OkBtn.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                m_OkBtn_actionPerformed(e);
            }
        });
        m_SecGrpScrPanel.setAlignmentX((float) 0.0);
        m_SecGrpScrPanel.setAlignmentY((float) 0.0);
        m_SecGrpScrPanel.setBorder(BorderFactory.createLoweredBevelBorder());
        m_SecGrpScrPanel.setPreferredSize(new Dimension(350, 200));
        m_SecGrpScrPanel.setToolTipText("");

        // TOne is a small colored block drawn to the left of the title text, at x 4 to 16.
        TOne.setLayout(null);
        TOne.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
        TOne.setBounds(new Rectangle(4, 4, 12, 24));
        m_BtnPnl.setOpaque(false);
        m_BtnPnl.setPreferredSize(new Dimension(352, 70));
        TopTitle.setText(DataCtrl.st.DSEC_HgToS_LBL_TITLE.getGuidance());
        TopTitle.setFont(RJComFont.dlgTitleFont);
        TopTitle.setBounds(new Rectangle(24, 4, 300, 24));
        TopTitle.setOpaque(true);
        TopTitle.setForeground(DataCtrl.st.DSEC_CLR_STDFG.getColor());
        TopTitle.setBackground(DataCtrl.st.DSEC_CLR_STDBG.getColor());
        borderLayout2.setVgap(4);
        m_SecGrpPnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
        m_SecGrpPnl.setAlignmentX((float) 0.2);
        m_SecGrpPnl.setAlignmentY((float) 0.2);
        m_SecGrpPnl.setBorder(border9);
        m_SecGrpPnl.setPreferredSize(new Dimension(352, 240));
        m_SecGrpPnl.setLayout(borderLayout4);
        m_SecGrpTbl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_Pnl.setLayout(borderLayout5);
        m_Pnl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
        m_Pnl.setBorder(border10);
        m_Pnl.setOpaque(false);
        m_Pnl.setPreferredSize(new Dimension(346, 28));
        m_GrpLbl.setFont(RJComFont.labelFont);
        m_GrpLbl.setForeground(DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
        m_GrpLbl.setAlignmentX((float) 0.5);
        m_GrpLbl.setBorder(border7);
        m_GrpLbl.setText(DataCtrl.st.DSEC_HgToS_LBL_HG.getGuidance());
        m_CmbPnl.setLayout(borderLayout7);
        m_CmbPnl.setBorder(border1);
        m_CmbPnl.setPreferredSize(new Dimension(173, 25));
        m_CmbPnl.setBackground(DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
        m_LblPnl.setBorder(border2);
        m_LblPnl.setPreferredSize(new Dimension(168, 10));
        m_LblPnl.setLayout(borderLayout6);
        m_LblPnl.setBackground(DataCtrl.st.DSEC_CLR_TTLBG.getColor());
        m_LblPnl.setAlignmentX((float) 4.5);
        m_LblPnl.setAlignmentY((float) 1.0);
        borderLayout5.setHgap(2);
        m_Cmb.setPreferredSize(new Dimension(176, 20));
        m_Cmb.setFont(RJComFont.itemFont);
        // Layout order: m_Pnl (host group label plus combo) at the top, the scrolled table in the
        // centre and the button panel at the bottom of m_CtrlPnl.
        m_CtrlPnl.add(m_SecGrpPnl, BorderLayout.CENTER);
        m_SecGrpPnl.add(m_SecGrpScrPanel, BorderLayout.CENTER);
        // The table becomes the scroll pane's viewport view, so its header is shown by the scroll
        // pane.
        m_SecGrpScrPanel.getViewport().add(m_SecGrpTbl, null);
        m_CtrlPnl.add(m_BtnPnl, BorderLayout.SOUTH);
        m_BtnPnl.add(m_OkBtn, null);
        m_CtrlPnl.add(m_Pnl, BorderLayout.NORTH);
        m_Pnl.add(m_LblPnl, BorderLayout.WEST);
        m_LblPnl.add(m_GrpLbl, BorderLayout.CENTER);
        m_Pnl.add(m_CmbPnl, BorderLayout.CENTER);
        m_CmbPnl.add(m_Cmb, BorderLayout.CENTER);
        this.add(m_TitlePnl, BorderLayout.NORTH);
        m_TitlePnl.add(TOne, null);
        m_TitlePnl.add(TopTitle, null);

        // Shows the name that DataCtrl returns for its current m_iLdkc value above the control
        // area.
        m_LdkcLbl.setText(DataCtrl.getLdkcName(DataCtrl.m_iLdkc));
        m_LdkcLbl.setFont(RJComFont.labelFont);
        m_LdkcLbl.setBounds(new Rectangle(0, 0, 150, 20));
        m_LdkcPnl.setPreferredSize(new Dimension(150, 25));
        m_LdkcPnl.setOpaque(false);
        m_LdkcPnl.setLayout(new BorderLayout());
        m_LdkcPnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 0, 0));
        m_LdkcPnl.add(m_LdkcLbl, BorderLayout.CENTER);
        m_LdkcwPnl.setPreferredSize(new Dimension(50, 25));
        m_LdkcwPnl.setOpaque(false);
        m_LdkcwPnl.setLayout(new BorderLayout());
        m_LdkcwPnl.add(m_LdkcPnl, BorderLayout.WEST);
        m_CenPnl.setPreferredSize(new Dimension(462, 363));
        m_CenPnl.setMinimumSize(new Dimension(462, 363));
        m_CenPnl.setOpaque(false);
        m_CenPnl.setLayout(new BorderLayout());
        m_CenPnl.add(m_LdkcwPnl, BorderLayout.NORTH);
        m_CenPnl.add(m_CtrlPnl, BorderLayout.CENTER);
        this.add(m_CenPnl, BorderLayout.CENTER);

        // Created once here, so every call to initSecGrpTbl reattaches this same instance to the
        // table header.
        SecListener = new RJLdSecDtlHgToSClosure2(this);

        // The combo is filled before any listener is attached, so adding names does not trigger
        // table building. If initCmb finds null or missing data, it leaves the combo empty.
        initCmb();

        // ホストグループが登録されている場合☆
        if(m_Cmb.getItemCount() != 0 ){
            // The listener is attached only when there is at least one host group. With an empty
            // combo, no selection events ever reach initSecGrpTbl.
            m_Cmb.addActionListener(new java.awt.event.ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    m_Cmb_actionPerformed(e);
                }
            });

            // If no item equals szSelGrp, the first item is selected so the table is still built.
            if(szSelGrp != null)
            {
                // 設定ホストグループ名を選択する☆
                for(int i = 0;i < m_Cmb.getItemCount();i ++){
                    String szGrp = (String)m_Cmb.getItemAt(i);
                    if(szSelGrp.equals(szGrp)){
                        m_Cmb.setSelectedIndex(i);
                        break;
                    }
                }
                // Fallback when szSelGrp matches no entry. For example, with entries A and B and
                // szSelGrp C, the loop selects nothing and index 0 (A) is chosen. Each
                // setSelectedIndex fires the listener above, so the table is built for the final
                // selection.
                if(!szSelGrp.equals(m_Cmb.getSelectedItem())){
                    m_Cmb.setSelectedIndex(0);
                }
            }else{
                // コンボボックスの先頭を選択する☆
                m_Cmb.setSelectedIndex(0);
            }

        }
        // ホストグループが一つも登録されていない場合☆
        if(m_Cmb.getItemCount() == 0 ){
            // 空のセキュリティグループテーブルを生成する☆
            DataCtrl.comCtrl.makeTable(m_SecGrpTbl,
                                      new RJRCCellDatExt[0][0],
                                      DataCtrl.getHgToSTblColumn(),
                                      null,
                                      null,
                                      DataCtrl);
        }
    }

    public void initCmb()
    {
        // Each element should carry a group name; the combo shows names in array order.
        RJDataDSHostGrp[] hg = DataCtrl.getHostGrpInf();
        if(hg == null)
        {
            // A null array is treated as an internal error, so it is logged and message 7060 is
            // shown. An empty array (next branch) is only logged.
            putLog("[DSEC]", "[HgToS]",
                   "initCmb:No Host group data.(null)", 0);
            DataCtrl.comCtrl.showInternalErrMsg(this,7060, DataCtrl);

            m_Cmb.removeAllItems();
            DataCtrl.comCtrl.makeTable(m_SecGrpTbl, new RJRCCellDatExt[0][0], DataCtrl.getHgToSTblColumn() ,null,null,DataCtrl);
        }
        else if(hg.length == 0)
        {
            putLog("[DSEC]", "[HgToS]",
                   "initCmb:No Host group data.", 0);
            m_Cmb.removeAllItems();
            DataCtrl.comCtrl.makeTable(m_SecGrpTbl,
                                      new RJRCCellDatExt[0][0],
                                      DataCtrl.getHgToSTblColumn(),
                                      null,
                                      null,
                                      DataCtrl);
        }
        else
        {
            // Adds names without clearing the combo first, so this expects an empty combo.
            for(int i=0; i<hg.length; i++)
            {
                if( hg[i] != null )
                {
                    m_Cmb.addItem(hg[i].szGrpName);
                }
                else
                {
                    // One null element discards every name added so far and leaves the combo
                    // empty. For example, with [A, null, C], A is added, then removed, and C is
                    // never reached; jbInit then takes its zero-count branch.
                    m_Cmb.removeAllItems();
                    DataCtrl.comCtrl.makeTable(m_SecGrpTbl, new RJRCCellDatExt[0][0], DataCtrl.getHgToSTblColumn(), null, null, DataCtrl);
                    return;
                }
            }
        }
    }

    public void initSecGrpTbl()
    {
        // 選択されたホストグループに所属するセキュリティグループテーブルを生成する☆
        RJRCCellDatExt[][] cell;
        String[] str;

        // Picks the header set that matches makeRow's labels: HgToS when bRenew is true, otherwise
        // LgToS.
        if(true == bRenew)
        {
            str = DataCtrl.getHgToSTblColumn();
        }
        else
        {
            str = DataCtrl.getLgToSTblColumn();
        }
        RJRCCellDatExt[] dummy = new RJRCCellDatExt[4];

        String szGrpName = (String)m_Cmb.getSelectedItem();
        // A null selection happens when the combo has no items. Like the empty-name case below, it
        // rebuilds an empty table and returns before the header listener step.
        if(szGrpName == null){
            putLog("[DSEC]", "[HgToS]",
                   "initSecGrpTbl:No Host group data.(null)", 0);
            DataCtrl.comCtrl.showInternalErrMsg(this,7060, DataCtrl);
            m_Cmb.removeAllItems();
            DataCtrl.comCtrl.makeTable(m_SecGrpTbl,
                                       new RJRCCellDatExt[0][0],
                                       str,null,null,DataCtrl);
            return;
        }
        // ホストグループが一つも選択されていない場合☆
        if(szGrpName.length() == 0){
            putLog("[DSEC]", "[HgToS]",
                   "initSecGrpTbl:No Host group data.", 0);
            m_Cmb.removeAllItems();
            DataCtrl.comCtrl.makeTable(m_SecGrpTbl,
                                       new RJRCCellDatExt[0][0],
                                       str,null,null,DataCtrl);
            return;
        }
        // This local shadows the SecGrpList field, so the field is neither read nor changed here.
        ArrayList SecGrpList = getSecGrpFrom(szGrpName);
        if(SecGrpList != null)
        {
            cell = new RJRCCellDatExt[SecGrpList.size()][str.length];
        }

        // A null list is logged and message 7060 is shown. Unlike the empty-list branch, this one
        // falls through and still reattaches the header listener.
        if(SecGrpList == null )
        {
            putLog("[DSEC]", "[LgToS]",
                   "initSecGrpTbl:SecGrpInf Failed.(null)", 0);
            DataCtrl.comCtrl.showInternalErrMsg(this,7060, DataCtrl);
            DataCtrl.comCtrl.makeTable(m_SecGrpTbl,
                                       new RJRCCellDatExt[0][0],
                                       str,
                                       null,
                                       null,
                                       DataCtrl);
        }
        else
        {
            // An empty list is not treated as an error worth a message, but it returns early, so
            // the header listener is not reattached on this path.
            if(SecGrpList.size() == 0)
            {
                putLog("[DSEC]", "[LgToS]",
                       "initSecGrpTbl:SecGrpInf Failed.", 0);
                DataCtrl.comCtrl.makeTable(m_SecGrpTbl,
                                           new RJRCCellDatExt[0][0],
                                           str,
                                           null,
                                           null,
                                           DataCtrl);
                return;
            }
            else
            {
                // Four columns per row, matching the four cells that makeRow fills.
                cell = new RJRCCellDatExt[SecGrpList.size()][4];
                for(int i=0;i < SecGrpList.size();i ++)
                {

                    // セキュリティグループテーブルの行データ設定☆
                    // 設定ホストグループに所属するセキュリティグループテーブルを生成する☆
                    RJRCCellDatExt[] row =
                    makeRow((RJDataDSSecurityGrp)SecGrpList.get(i));
                    // makeRow returns null only for a null list element. A single null element
                    // discards all rows collected so far and shows an empty table instead of a
                    // partial one.
                    if( row == null )
                    {
                        putLog("[DSEC]", "[LgToS]",
                               "initDisplay:No Row data.(null)", 0);
                        DataCtrl.comCtrl.makeTable(m_SecGrpTbl,
                                                   new RJRCCellDatExt[0][0],
                                                   str,
                                                   null,
                                                   null,
                                                   DataCtrl);
                        return;
                    }
                    else
                    {
                        cell[i] = row;
                    }
                }

                // Rows keep the order of the list returned for the host group.
                DataCtrl.comCtrl.makeTable(m_SecGrpTbl,
                                           cell,
                                           str,
                                           null,
                                           null,
                                           DataCtrl);
            }
        }
        JTableHeader th= m_SecGrpTbl.getTableHeader();
        // Removing before adding keeps SecListener registered only once, even across repeated
        // calls. Removing a listener that is not registered has no effect, so the first call is
        // covered too.
        th.removeMouseListener(SecListener);
        th.addMouseListener(SecListener);
    }

    /**
     * Returns null for a null group; otherwise returns four cells: name, enable state, group
     * attribute and RVolFlg. Each coded cell also stores its raw int through setData, and the name
     * cell carries the group object through setObject.
     */
    public RJRCCellDatExt[] makeRow(RJDataDSSecurityGrp n)
    {
        RJRCCellDatExt[] ret = null;
        if(n != null )
        {
            // bRenew keeps the mode given by the constructor and picks the label set below.
            if(true == bRenew)
            {
                ret = new RJRCCellDatExt[4];
                ret[0] = new RJRCCellDatExt(n.szGrpName,
                                            0,
                                            16);
                ret[0].setObject(n);
                // Only 1 maps to the enabled label; any other value shows the disabled label. For
                // example, iEnable 2 displays the DSBL text while setData still stores 2.
                if(n.iEnable == 1)
                {
                    ret[1] = new RJRCCellDatExt(
                             DataCtrl.st.DSEC_HgToS_RDB_SEC_ENBL.getGuidance(),
                             0,
                             16);
                }else{
                    ret[1] = new RJRCCellDatExt(
                             DataCtrl.st.DSEC_HgToS_RDB_SEC_DSBL.getGuidance(),
                             0,
                             16);
                }
                ret[1].setData(n.iEnable);
                // Only 0 maps to the GST_POOL label; every other value shows GST_ACC.
                if(n.iGrpAtrb == 0)
                {
                    ret[2] = new RJRCCellDatExt(
                             DataCtrl.st.DSEC_HgToS_RDB_GST_POOL.getGuidance(),
                                                0,
                                                16);
                }else{
                    ret[2] = new RJRCCellDatExt(
                             DataCtrl.st.DSEC_HgToS_RDB_GST_ACC.getGuidance(),
                                                0,
                                                16);
                }
                ret[2].setData(n.iGrpAtrb);
                // Only 1 maps to the RC_ENBL label; any other value shows RC_DSBL.
                if(n.iRVolFlg == 1)
                {
                    ret[3] = new RJRCCellDatExt(
                                 DataCtrl.st.DSEC_HgToS_RDB_RC_ENBL.getGuidance(),
                                                0,
                                                16);
                }else{
                    ret[3] = new RJRCCellDatExt(
                                 DataCtrl.st.DSEC_HgToS_RDB_RC_DSBL.getGuidance(),
                                                0,
                                                16);
                }
                ret[3].setData(n.iRVolFlg);
            }else{
                ret = new RJRCCellDatExt[4];
                ret[0] = new RJRCCellDatExt(n.szGrpName,
                                            0,
                                            16);
                ret[0].setObject(n);
                if(n.iEnable == 1)
                {
                    ret[1] = new RJRCCellDatExt(
                             DataCtrl.st.DSEC_LgToS_RDB_SEC_ENBL.getGuidance(),
                             0,
                             16);
                }else{
                    ret[1] = new RJRCCellDatExt(
                             DataCtrl.st.DSEC_LgToS_RDB_SEC_DSBL.getGuidance(),
                             0,
                             16);
                }
                ret[1].setData(n.iEnable);
                if(n.iGrpAtrb == 0)
                {
                    ret[2] = new RJRCCellDatExt(
                             DataCtrl.st.DSEC_LgToS_RDB_GST_POOL.getGuidance(),
                             0,
                             16);
                }else{
                    ret[2] = new RJRCCellDatExt(
                             DataCtrl.st.DSEC_LgToS_RDB_GST_ACC.getGuidance(),
                             0,
                             16);
                }
                ret[2].setData(n.iGrpAtrb);
                if(n.iRVolFlg == 1)
                {
                    ret[3] = new RJRCCellDatExt(
                                 DataCtrl.st.DSEC_LgToS_RDB_RC_ENBL.getGuidance(),
                                 0,
                                 16);
                }else{
                    ret[3] = new RJRCCellDatExt(
                                 DataCtrl.st.DSEC_LgToS_RDB_RC_DSBL.getGuidance(),
                                 0,
                                 16);
                }
                ret[3].setData(n.iRVolFlg);
            }
        }
        return ret;
    }

    // 外部からコール可
    public ArrayList getSecGrpFrom(String szHostGrpName)
    {
        return DataCtrl.getSecurityGrpFromHostGrp(szHostGrpName);
    }

    void m_Cmb_actionPerformed(ActionEvent e)
    {
        // Clearing first removes the previous host group's rows before the new ones are built. It
        // always uses HgToS headers; initSecGrpTbl then rebuilds the table with the headers for
        // the current mode.
        DataCtrl.comCtrl.makeTable(m_SecGrpTbl,
                                   new RJRCCellDatExt[0][0],
                                   DataCtrl.getHgToSTblColumn(),
                                   null,
                                   null,
                                   DataCtrl);
        initSecGrpTbl();
    }

    /**
     * Only logs and ends the dialog; nothing shown in the table is written back.
     */
    void m_OkBtn_actionPerformed(ActionEvent e) {
        putLog("[DSEC]","[HgToS]","m_OkBtn_actionPerformed: cancel end",0);
        DataCtrl.comCtrl.endDialog();
    }

}
