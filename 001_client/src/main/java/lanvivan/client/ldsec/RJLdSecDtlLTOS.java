/*
 * Displays security-group information for logical devices: a combo box of CU numbers drives an
 * LDEV table, and the selected LDEV row drives a security-group table. Picking a CU runs
 * m_CuCmb_actionPerformed, which rebuilds the LDEV table through initLdevTbl and selects its first
 * row. Each selection change on the LDEV table reaches valueChanged, which rebuilds the
 * security-group table through initTbl, getSecurityGrpfromLdev and makeRow. DataCtrl supplies the
 * data, texts and colours and also enables, disables and ends the dialog. Data is read only; the
 * OK button just closes the dialog.
 */
package lanvivan.client.ldsec;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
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
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;

import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataDSRsvVolCU;
import lanvivan.client.data.RJDataDSSecurityGrp;
import lanvivan.client.data.RJDataException;
import lanvivan.client.horc.RJRCCellDatExt;

/**
 * Panel that listens to its own LDEV table's selection model, so LDEV row selection and the
 * security-group table stay linked through valueChanged.
 */
public class RJLdSecDtlLTOS extends RJComPanel
                            implements ListSelectionListener ,RJLdSecMacro
{
    /**
     * Shared controller used for data queries, table columns, display texts, error messages and
     * dialog control; jbInit and every table method read it, so it must be set before jbInit runs.
     */
    RJLdSecDataCtrl  DataCtrl;
    
    /**
     * -1 means no preselected CU; otherwise jbInit compares it with each combo item parsed as
     * hexadecimal to choose the starting CU.
     */
    int iSelCu = -1;
    /**
     * Preselected LDEV, compared with the data of column 0 in each LDEV row; it is only used when
     * iSelCu is not -1.
     */
    int iSelLdev = -1;
    
    /**
     * Chooses which of two sets of display texts makeRow uses for the status columns (HgToS keys
     * when true, LgToS keys when false).
     */
    boolean bRenew = true;
    
    /**
     * Header listeners are built once in jbInit and re-registered on the header each time a table
     * is rebuilt.
     */
    MouseListener LdevListener;
    MouseListener SecListener;
    
    public RJLdSecDtlLTOS()
        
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
    
    public RJLdSecDtlLTOS(RJLdSecDataCtrl dataCtrl
                         ,String szTitle)
    {
        
        super(dataCtrl.data);
        try
        {
            // Assigned before jbInit because jbInit reads DataCtrl for every text and colour and
            // for the CU list.
            DataCtrl = dataCtrl;
            jbInit();
            
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Constructor used to open the panel with a CU and LDEV already chosen; szTitle is accepted
     * but not read here.
     */
    public RJLdSecDtlLTOS(RJLdSecDataCtrl dataCtrl
                         ,int _iSelCu
                         ,int _iSelLdev
                         ,boolean _bRenew
                         ,String szTitle)
    {
        
        super(dataCtrl.data);
        try
        {
            DataCtrl = dataCtrl;
            // The preselection and bRenew must be stored before jbInit, because jbInit uses them
            // to pick the starting combo item and LDEV row.
            iSelCu = _iSelCu;
            iSelLdev = _iSelLdev;
            bRenew = _bRenew;
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same as the constructor above, without the title argument.
     */
    public RJLdSecDtlLTOS(RJLdSecDataCtrl dataCtrl
                         ,int _iSelCu
                         ,int _iSelLdev
                         ,boolean _bRenew)
    {
        
        super(dataCtrl.data);
        try
        {
            DataCtrl = dataCtrl;
            iSelCu = _iSelCu;
            iSelLdev = _iSelLdev;
            bRenew = _bRenew;
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Left table: one row per LDEV of the CU chosen in m_CuCmb; column 0 holds cells whose data is
     * the LDEV number.
     */
    JTable m_LdevTbl = new JTable();
    JScrollPane m_LdevScrPanel = new JScrollPane();
    JPanel m_TitlePnl = new JPanel();
    JButton m_OkBtn = new JButton();
    JPanel TOne = new JPanel();
    JPanel m_BtnPnl = new JPanel();
    JLabel TopTitle = new JLabel();
    JPanel m_LdevPnl = new JPanel();
    Border border1;
    JPanel m_CuLdevPnl = new JPanel();
    BorderLayout borderLayout5 = new BorderLayout();
    Border border2;
    Border border3;
    Border border4;
    Border border5;
    Border border6;
    JScrollPane m_SecGrpScrPanel = new JScrollPane();
    BorderLayout borderLayout11 = new BorderLayout();
    JPanel m_SecGrpPnl = new JPanel();
    /**
     * Right table: one row per security group of the selected LDEV, filled by initTbl.
     */
    JTable m_SecTbl = new JTable();
    Border border7;
    Border border8;
    JPanel m_Pnl = new JPanel();
    JPanel m_CuPnl = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();
    JLabel m_CuLbl = new JLabel();
    JPanel m_CuCmbPnl = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();
    /**
     * Holds CU numbers as hexadecimal strings; getNowCu turns the selection back into an int.
     */
    JComboBox m_CuCmb = new JComboBox();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout7 = new BorderLayout();
    Border border9;
    Border border10;
    Border border11;
    JPanel m_CenPnl = new JPanel();
    JPanel m_LdkcwPnl = new JPanel();
    JPanel m_LdkcPnl = new JPanel();
    JLabel m_LdkcLbl = new JLabel();

    /**
     * UI部品を配置して、設定値を行う
     *
     * @throws Exception
     */
    private void jbInit() throws Exception
    {
        // Empty borders give fixed pixel margins (top, left, bottom, right); the bevel borders
        // frame the two table scroll panes.
        border2 = 
            BorderFactory.createEmptyBorder(4, 4, 4, 4);
        border3 = 
            BorderFactory.createEmptyBorder(4, 4, 4, 4);
        border4 = 
            BorderFactory.createEmptyBorder(2, 4, 2, 4);
        border5 = 
            BorderFactory.createEmptyBorder();
        border6 = 
            BorderFactory.createEmptyBorder(4, 4, 4, 4);
        border7 = 
            BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.white, new Color(103, 101, 98), new Color(148, 145, 140));
        border8 = 
            BorderFactory.createEmptyBorder(0, 4, 0, 4);
        border9 = 
            BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.white, new Color(103, 101, 98), new Color(148, 145, 140));
        border10 = 
            BorderFactory.createEmptyBorder(0, 4, 0, 4);
        border11 = 
            BorderFactory.createEmptyBorder(0, 4, 0, 0);
        this.setLayout(borderLayout2);
        m_LdevScrPanel.setToolTipText("");
        m_LdevScrPanel.setPreferredSize(new Dimension(30, 30));
        m_LdevScrPanel.setBorder(border9);
        m_LdevScrPanel.setAlignmentY((float) 0.0);
        m_LdevScrPanel.setAlignmentX((float) 0.0);
        m_TitlePnl.setOpaque(false);
        m_TitlePnl.setPreferredSize(
            new Dimension(330, 36));
        // With no layout manager, TOne and TopTitle are placed only by the setBounds rectangles
        // set below.
        m_TitlePnl.setLayout(null);

        m_OkBtn.setFont(RJComFont.buttonFont);
        m_OkBtn.setMaximumSize(new Dimension(90, 24));
        m_OkBtn.setMinimumSize(new Dimension(90, 24));
        m_OkBtn.setPreferredSize(new Dimension(90, 24));
        m_OkBtn.setToolTipText(
        DataCtrl.st.DSEC_LTOS_BTN_OK.getGuidance());
        m_OkBtn.setText(
        DataCtrl.st.DSEC_LTOS_BTN_OK.getGuidance());
        m_OkBtn.setBackground(
        DataCtrl.st.DSEC_CLR_BG_BTN.getColor());
        m_OkBtn.setForeground(
        DataCtrl.st.DSEC_CLR_STDFG.getColor());
        // The button only forwards to m_OkBtn_actionPerformed, which ends the dialog.
        m_OkBtn.addActionListener(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    m_OkBtn_actionPerformed(e);
                }
            });
        
        TOne.setLayout(null);
        TOne.setBackground(
        DataCtrl.st.DSEC_CLR_TTLBG.getColor());
        // TOne is a 12 by 24 coloured block at (4,4); TopTitle starts at x=24, just to its right.
        TOne.setBounds(
            new Rectangle(4, 4, 12, 24));
        m_BtnPnl.setOpaque(false);
        m_BtnPnl.setPreferredSize(new Dimension(330, 70));
        m_BtnPnl.setRequestFocusEnabled(false);
        TopTitle.setText(
        DataCtrl.st.DSEC_LTOS_LBL_TITLE.getGuidance());
        TopTitle.setFont(RJComFont.dlgTitleFont);
        TopTitle.setBounds(
            new Rectangle(24, 4, 300, 24));
        TopTitle.setOpaque(true);
        TopTitle.setForeground(
        DataCtrl.st.DSEC_CLR_STDFG.getColor());
        TopTitle.setBackground(
        DataCtrl.st.DSEC_CLR_STDBG.getColor());
        m_LdevPnl.setBackground(
        DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
        // Mouse events on the LDEV table body go to a separate listener object created with this
        // panel.
        m_LdevTbl.addMouseListener(new RJLdSecDtlLTOSClosure2(this));
        m_LdevTbl.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        m_LdevPnl.setAlignmentX((float) 0.2);
        m_LdevPnl.setAlignmentY((float) 0.2);
        m_LdevPnl.setBorder(border10);
        m_LdevPnl.setOpaque(false);
        m_LdevPnl.setPreferredSize(
            new Dimension(250, 200));
        m_LdevPnl.setToolTipText("");
        m_LdevPnl.setLayout(borderLayout7);
        this.setBackground(
        DataCtrl.st.DSEC_CLR_STDBG.getColor());
        this.setBorder(border8);
        this.setPreferredSize(
            new Dimension(776, 346));
        m_CuLdevPnl.setRequestFocusEnabled(false);
        m_CuLdevPnl.setLayout(borderLayout5);
        m_CuLdevPnl.setPreferredSize(
            new Dimension(180, 130));
        m_CuLdevPnl.setBackground(
        DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
        m_CuLdevPnl.setBorder(border3);
        m_SecGrpScrPanel.setAlignmentX((float) 0.0);
        m_SecGrpScrPanel.setAlignmentY((float) 0.0);
        m_SecGrpScrPanel.setBorder(border7);
        m_SecGrpScrPanel.setPreferredSize(
            new Dimension(100, 100));
        
        m_SecGrpScrPanel.setToolTipText("");

        m_SecGrpPnl.setRequestFocusEnabled(false);
        m_SecGrpPnl.setLayout(borderLayout11);
        m_SecGrpPnl.setPreferredSize(
            new Dimension(518, 150));
        m_SecGrpPnl.setBorder(border2);
        m_SecGrpPnl.setBackground(
        DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
        m_SecTbl.setSelectionMode(
        ListSelectionModel.SINGLE_SELECTION);
        borderLayout11.setHgap(2);
        borderLayout11.setVgap(2);
        m_Pnl.setLayout(borderLayout3);
        m_Pnl.setPreferredSize(
            new Dimension(176, 30));
        m_Pnl.setBorder(border5);
        m_Pnl.setOpaque(false);
        m_Pnl.setBackground(
        DataCtrl.st.DSEC_CLR_TTLBG.getColor());
        m_CuPnl.setBackground(
        DataCtrl.st.DSEC_CLR_TTLBG.getColor());
        m_CuPnl.setBorder(border5);
        m_CuPnl.setPreferredSize(
            new Dimension(80, 0));
        m_CuPnl.setLayout(borderLayout4);
        m_CuLbl.setFont(RJComFont.labelFont);
        m_CuLbl.setForeground(
        DataCtrl.st.DSEC_CLR_FG_WHT.getColor());
        m_CuLbl.setAlignmentY((float) 0.0);
        m_CuLbl.setBorder(border11);
        m_CuLbl.setText(
        DataCtrl.st.DSEC_LTOS_LBL_CU.getGuidance());
        m_CuLbl.setBackground(
        DataCtrl.st.DSEC_CLR_TTLBG.getColor());
        m_CuCmbPnl.setLayout(borderLayout6);
        m_CuCmbPnl.setPreferredSize(new Dimension(50, 70));
        m_CuCmbPnl.setBorder(border4);
        m_CuCmbPnl.setBackground(
        DataCtrl.st.DSEC_CLR_TBL_BG.getColor());
        m_CuCmb.setAlignmentX((float) 0.0);
        m_CuCmb.setAlignmentY((float) 0.0);
        m_CuCmb.setPreferredSize(new Dimension(176, 20));
        m_CuCmb.setFont(RJComFont.itemFont);
        borderLayout3.setHgap(2);
        borderLayout5.setVgap(2);
        borderLayout7.setVgap(2);
        // Assembly: title on top, OK button at the bottom; inside the LDEV panel, the CU label and
        // combo sit at the top and the LDEV table fills the centre.
        this.add(m_TitlePnl, BorderLayout.NORTH);
        m_TitlePnl.add(TOne, null);
        m_TitlePnl.add(TopTitle, null);
        this.add(m_BtnPnl, BorderLayout.SOUTH);
        m_BtnPnl.add(m_OkBtn, null);
        m_LdevPnl.add(m_CuLdevPnl, BorderLayout.CENTER);
        m_CuLdevPnl.add(m_LdevScrPanel, BorderLayout.CENTER);
        m_LdevPnl.add(m_Pnl, BorderLayout.NORTH);
        m_Pnl.add(m_CuPnl, BorderLayout.WEST);
        m_CuPnl.add(m_CuLbl, BorderLayout.WEST);
        m_Pnl.add(m_CuCmbPnl, BorderLayout.CENTER);
        m_CuCmbPnl.add(m_CuCmb, BorderLayout.CENTER);
        m_SecGrpPnl.add(m_SecGrpScrPanel, BorderLayout.CENTER);
        // Tables are placed in the viewports so that they scroll inside their bordered scroll
        // panes.
        m_SecGrpScrPanel.getViewport().add(m_SecTbl, null);
        m_LdevScrPanel.getViewport().add(m_LdevTbl, null);
        
        // After this registration, any change of LDEV row selection runs valueChanged, including
        // the changeSelection calls made further down and in initLdevTbl.
        m_LdevTbl.getSelectionModel().addListSelectionListener(this);
        
        //LDKC番号
        m_LdkcLbl.setText(DataCtrl.getLdkcName(DataCtrl.m_iLdkc));
        // フォント
        m_LdkcLbl.setFont(RJComFont.labelFont);
        m_LdkcLbl.setBounds(new Rectangle(0, 0, 150, 20));
        // ラベルパネル 
        m_LdkcPnl.setPreferredSize(new Dimension(150,25));
        m_LdkcPnl.setOpaque(false);
        m_LdkcPnl.setLayout(new BorderLayout());
        // マージン
        m_LdkcPnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 0, 0));
        
        m_LdkcPnl.add(m_LdkcLbl, BorderLayout.CENTER);
        m_LdkcwPnl.setPreferredSize(new Dimension(50,25));
        m_LdkcwPnl.setOpaque(false);
        m_LdkcwPnl.setLayout(new BorderLayout());
        m_LdkcwPnl.add(m_LdkcPnl, BorderLayout.WEST);

        // Centre area: LDKC label on top, LDEV panel on the left, security-group table filling the
        // rest.
        m_CenPnl.setPreferredSize(new Dimension(462,363));
        m_CenPnl.setMinimumSize(new Dimension(462,363));
        m_CenPnl.setOpaque(false);
        m_CenPnl.setLayout(new BorderLayout());
        m_CenPnl.add(m_LdkcwPnl, BorderLayout.NORTH);
        m_CenPnl.add(m_SecGrpPnl, BorderLayout.CENTER);
        m_CenPnl.add(m_LdevPnl, BorderLayout.WEST);
        
        this.add(m_CenPnl, BorderLayout.CENTER);

        // SecListener and LdevListener are created once here and later attached to the table
        // headers by initTbl and initLdevTbl.
        SecListener = new RJLdSecDtlLTOSClosure3(this);

        LdevListener = new RJLdSecDtlLTOSClosure4(this);
		
        // The dialog is disabled while the CU list is loaded; both branches below re-enable it.
        DataCtrl.comCtrl.setDisableDialog();

	    if (initCuCmb() == true)//コンボボックスの値を設定する
        {      
            DataCtrl.comCtrl.setEnableDialog();

            //CUの選択肢があるか
            if (m_CuCmb.getItemCount() == 0)
            {
                    
            }
            else
            {
                // The listener is attached only after initCuCmb has added its items, so those
                // additions start no table loading. JComboBox fires an action event from
                // setSelectedIndex, so the selections below build the LDEV table through
                // m_CuCmb_actionPerformed.
                m_CuCmb.addActionListener(
                    new ActionListener()
                    {
                        public void actionPerformed(ActionEvent e)
                        {
                            m_CuCmb_actionPerformed(e);
                        }
                    });
                
//              テーブルの選択状態の設定
                int iLdevRow;
                // With a preselection, the matching CU is chosen first, which loads that CU's LDEV
                // rows, and then the row for iSelLdev is searched.
                if (iSelCu != -1)
                {
                    for (int i = 0
                        ;i < m_CuCmb.getItemCount()
                        ;i++)
                    {
                        // Items are hexadecimal; for example item "1A" parses to 26 and matches
                        // when iSelCu is 26. If no item matches, no index is set and no action
                        // event fires here.
                        if (Integer.parseInt((String)m_CuCmb.getItemAt(i),16)
                           == iSelCu)
                        {
                            m_CuCmb.setSelectedIndex(i);
                            break;
                        }
                    }
                    
                    // 選択したCUTの内部LDEV番号から行番号へ変換
                    for(int ii = 0
                       ;ii < m_LdevTbl.getRowCount()
                       ;ii++)
                    {
                        // Row search over column 0 data; selecting the matching row runs
                        // valueChanged, which fills the security-group table for that LDEV.
                        if (((RJRCCellDatExt)((RJComEETableModel)m_LdevTbl.getModel()).
                                                                getValueAt(ii, 0)).getData() == iSelLdev)
                        {
                            iLdevRow = ii;
                            m_LdevTbl.changeSelection(iLdevRow,0,false,false);
                            break;
                        }
                    }
                }
                else 
                {
                    //選択なし
                    m_CuCmb.setSelectedIndex(0);
                    // No preselection: the first CU loads its LDEVs and the first row is selected,
                    // which loads its security groups.
                    m_LdevTbl.changeSelection(0,0,false,false);                           
                }
            }
            
            //LDEVが選択されていない場合はテーブルを初期化する
            if (m_LdevTbl.getSelectedRowCount() == 0)
            {
                // Covers the case where nothing ended up selected, such as no matching CU or LDEV
                // or an empty CU list: both tables are rebuilt empty with their column headers.
                RJLdSecComCtrl.makeTable(m_LdevTbl
                                        ,new RJRCCellDatExt[][]{}
                                        ,DataCtrl.getLTOSLdevTblColumn()
                                        ,null
                                        ,null
                                        ,DataCtrl);
                RJLdSecComCtrl.makeTable(m_SecTbl
                                        ,new RJRCCellDatExt[][]{}
                                        ,DataCtrl.getLTOSSecGrpTblColumn()
                                        ,null
                                        ,null
                                        ,DataCtrl);
            }
        }
        else
        {
            // initCuCmb failed and has already shown an error and ended the dialog; only the
            // disabled state is undone here.
            DataCtrl.comCtrl.setEnableDialog();
        }

    } 

    /**
     * CUnのコンボボックスを作成する
     *
     * @return true：正常終了
     *        false：異常終了
     */
    public boolean initCuCmb()
    {
        // Returns true when the CU list was read, even if it was null; false only when reading
        // threw.
        boolean bRtn = true;
        
        try
        {
            int[] iaEquipCU = DataCtrl.getEquipCU();
            // Each CU number becomes one two-character item, added in the order getEquipCU returns
            // them.
            if(iaEquipCU != null)
            {
                for(int i_idx = 0;i_idx < iaEquipCU.length;i_idx++)
                {
                    m_CuCmb.addItem(
                        RJComUty.itoh(iaEquipCU[i_idx], 2));
                }
            }
            else
            {
                // With no CU list, the combo is cleared and both tables are shown empty so that no
                // stale rows remain.
                m_CuCmb.removeAllItems();
                RJLdSecComCtrl.makeTable(m_LdevTbl
                                       ,new RJRCCellDatExt[][]{}
                                       ,DataCtrl.getLTOSLdevTblColumn()
                                       ,null
                                       ,null
                                       ,DataCtrl);
                RJLdSecComCtrl.makeTable(m_SecTbl
                                       ,new RJRCCellDatExt[][]{}
                                       ,DataCtrl.getLTOSSecGrpTblColumn()
                                       ,null
                                       ,null
                                       ,DataCtrl);                
            }
        }
        catch(RJDataException e)
        {
            // Data errors are shown as connection errors and end the dialog; jbInit then skips all
            // table setup.
            DataCtrl.showConnectErrMsg(e, this);
            putLog("[DSEC]", 
                   "[LtoS]", 
                   "initCuCmb:error end",
                   0);
            bRtn = false;
            DataCtrl.comCtrl.endDialog();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Any other failure shows internal error 7060 and also ends the dialog.
            RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
            putLog("[DSEC]", 
                   "[LtoS]", 
                   "initCuCmb:exception end",
                   0);
            bRtn = false;
            
            DataCtrl.comCtrl.endDialog();
        }
        
        return (bRtn);
    }

    /**
     * LDEVテーブルを作成する
     */
    public void initLdevTbl()
    {
        // Rebuilds the LDEV table for the CU in the combo and selects its first row, which in turn
        // fills the security-group table through valueChanged.
        RJDataDSRsvVolCU cuInf = null;
        RJRCCellDatExt[][] RowArray = null;
        
        String[] sLdevTblColumn = DataCtrl.getLTOSLdevTblColumn();

        // -1 comes from getNowCu when nothing usable is selected; the combo and both tables are
        // then cleared.
        int iCu = getNowCu();
        if (iCu == -1)
        {
            putLog("[DSEC]", 
                   "[LtoS]", 
                   "initLdevTbl:invalid CU.",
                   0);

            m_CuCmb.removeAllItems();
            RJLdSecComCtrl.makeTable(m_LdevTbl
                                   ,new RJRCCellDatExt[][]{}
                                   ,DataCtrl.getLTOSLdevTblColumn()
                                   ,null
                                   ,null
                                   ,DataCtrl);
            RJLdSecComCtrl.makeTable(m_SecTbl
                                   ,new RJRCCellDatExt[][]{}
                                   ,DataCtrl.getLTOSSecGrpTblColumn()
                                   ,null
                                   ,null
                                   ,DataCtrl);
            return;
        }

        try
        {
            //LDEVテーブルの作製
            cuInf = DataCtrl.getEquipVolCU(iCu, this);
            // The CU reply holds no LDEV data, so an internal error is shown and both tables are
            // left empty.
            if(cuInf.m_RJDataDSRsvVolLDEV == null)
            {
                putLog("[DSEC]", 
                       "[LtoS]", 
                       "initLdevTbl:CU data Failed.",
                       0);
                RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
                RJLdSecComCtrl.makeTable(m_LdevTbl
                                       ,new RJRCCellDatExt[][]{}
                                       ,DataCtrl.getLTOSLdevTblColumn()
                                       ,null
                                       ,null
                                       ,DataCtrl);
                RJLdSecComCtrl.makeTable(m_SecTbl
                                       ,new RJRCCellDatExt[][]{}
                                       ,DataCtrl.getLTOSSecGrpTblColumn()
                                       ,null
                                       ,null
                                       ,DataCtrl);
                return;
            }
            
            // Rows are built from the CU reply by the shared helper; column 0 cells carry the LDEV
            // number that initTbl and jbInit read back.
            RowArray = RJLdSecComCtrl.makeLdevTable(cuInf,DataCtrl);
            
            RJLdSecComCtrl.makeTable(m_LdevTbl
                                    ,RowArray
                                    ,sLdevTblColumn
                                    ,null
                                    ,null
                                    ,DataCtrl);

            JTableHeader header = m_LdevTbl.getTableHeader();
            // Removing before adding keeps LdevListener registered once, even after many rebuilds
            // on the same header.
            header.removeMouseListener(LdevListener);
            header.addMouseListener(LdevListener);
            
            // Selecting row 0 starts valueChanged; on an empty table nothing is selected, and
            // m_CuCmb_actionPerformed then clears both tables.
            if (m_LdevTbl.getRowCount() != 0)
            {
                m_LdevTbl.changeSelection(0,0,false,false);
            }
        }
        catch(RJDataException e)
        {
            // As in initCuCmb, data errors and other exceptions end the dialog after showing a
            // message.
            DataCtrl.showConnectErrMsg(e, this);
            putLog("[DSEC]", 
                   "[LtoH]", 
                   "initLdevTbl:LTOH Detail error end",
                   0);
            DataCtrl.comCtrl.endDialog();
        }
        catch(Exception e)
        {
            e.printStackTrace();
            RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
            putLog("[DSEC]", 
                   "[LtoH]", 
                   "initLdevTbl:LTOH Detail error end",
                   0);
            DataCtrl.comCtrl.endDialog();
        }
    }

    /**
     * セキュリティグループテーブルを作成する
     */
    public void initTbl()
    {
        // Builds the security-group table for the selected LDEV row of the selected CU. Every
        // early return leaves the security-group table empty.
        ArrayList alSecurityGrp = null;
        // Columns come from the LTOS getter, the same as the empty tables in this class.
        String[] sSecGrpTblColumn = DataCtrl.getLTOSSecGrpTblColumn();
        RJRCCellDatExt[][] saSecGrpValue = null;

        int iCu = getNowCu();
        if(iCu == -1)
        {
            putLog("[DSEC]", 
                   "[LtoS]", 
                   "initTbl:invalid CU.",
                   0);
            m_CuCmb.removeAllItems();

            RJLdSecComCtrl.makeTable(m_LdevTbl
                                   ,new RJRCCellDatExt[][]{}
                                   ,DataCtrl.getLTOSLdevTblColumn()
                                   ,null
                                   ,null
                                   ,DataCtrl);
            RJLdSecComCtrl.makeTable(m_SecTbl
                                   ,new RJRCCellDatExt[][]{}
                                   ,DataCtrl.getLTOSSecGrpTblColumn()
                                   ,null
                                   ,null
                                   ,DataCtrl);
            return;
        }

        // No selected LDEV row: both tables are emptied and nothing is queried.
        int iRow = m_LdevTbl.getSelectedRow();
        if(iRow == -1)
        {
            putLog("[DSEC]", 
                   "[LtoS]", 
                   "initTbl:invalid LDEV.",
                   0);

            RJLdSecComCtrl.makeTable(m_LdevTbl
                                    ,new RJRCCellDatExt[][]{}
                                    ,DataCtrl.getLTOSLdevTblColumn()
                                    ,null
                                    ,null
                                    ,DataCtrl);
            RJLdSecComCtrl.makeTable(m_SecTbl
                                    ,new RJRCCellDatExt[][]{}
                                    ,DataCtrl.getLTOSSecGrpTblColumn()
                                    ,null
                                    ,null
                                    ,DataCtrl);
            return;
        }
        
        // Column 0 of the selected row carries the LDEV number as cell data; it is used with iCu
        // as the query key.
        int iLdev = ((RJRCCellDatExt)(m_LdevTbl.getValueAt(iRow, 0))).getData();

        // Returns the groups of this LDEV as RJDataDSSecurityGrp items; null and empty lists are
        // handled differently below.
        alSecurityGrp = DataCtrl.getSecurityGrpfromLdev(iCu, iLdev);

        // null is treated as a failure and shows internal error 7060; an empty list only logs and
        // shows an empty table.
        if(alSecurityGrp == null)
        {
            putLog("[DSEC]", 
                   "[LTOS]", 
                   "initTbl:SecGrpInf Failed.(null)",
                   0);
            RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
            RJLdSecComCtrl.makeTable(m_SecTbl
                                   ,new RJRCCellDatExt[][]{}
                                   ,sSecGrpTblColumn
                                   ,null
                                   ,null
                                   ,DataCtrl);
            return;
        }
        else if(alSecurityGrp.size() == 0)
        {
            putLog("[DSEC]",
                   "[LTOS]", 
                   "initTbl:SecGrpInf Failed.",
                   0);
            RJLdSecComCtrl.makeTable(m_SecTbl
                                    ,new RJRCCellDatExt[][]{}
                                    ,sSecGrpTblColumn
                                    ,null
                                    ,null
                                    ,DataCtrl);
            return;
        }

        //セキュリティグループ管理情報の作成
        saSecGrpValue = new RJRCCellDatExt[alSecurityGrp.size()][sSecGrpTblColumn.length];
        
        // One table row per group, in list order; for example three groups give a 3-row table.
        for(int i_idx = 0;i_idx < alSecurityGrp.size();i_idx++)
        {
            RJRCCellDatExt[] saRowData = null;

            saRowData = new RJRCCellDatExt[4];
            // makeRow returns null only for a null list element; one such element leaves the whole
            // table empty instead of showing some rows.
            saRowData = makeRow((RJDataDSSecurityGrp)(alSecurityGrp.get(i_idx)));
            
            if(saRowData == null)
            {
                putLog("[DSEC]",
                       "[LTOS]", 
                       "initTbl:No Row data.(null)",
                       0);
                RJLdSecComCtrl.makeTable(m_SecTbl
                                        ,new RJRCCellDatExt[][]{}
                                        ,sSecGrpTblColumn
                                        ,null
                                        ,null
                                        ,DataCtrl);
                return;
            }
        
            saSecGrpValue[i_idx] = saRowData;
        }
    
        // The table is replaced only after every row was built, so a partial result is never
        // shown.
        RJLdSecComCtrl.makeTable(m_SecTbl
                                ,saSecGrpValue
                                ,sSecGrpTblColumn
                                ,null
                                ,null
                                ,DataCtrl);
        
        JTableHeader header = m_SecTbl.getTableHeader();
        // Same remove-then-add pattern as the LDEV header, keeping SecListener registered once.
        header.removeMouseListener(SecListener);
        header.addMouseListener(SecListener);
    }

    /**
     * セキュリティグループテーブル用の1行分のデータを作成する
     */
    public RJRCCellDatExt[] makeRow(RJDataDSSecurityGrp secInf)
    {
        // Builds four cells: group name, enable state, group attribute and RVol flag. Each status
        // cell shows a text and also keeps the raw int through setData.
        RJRCCellDatExt saRtn[] = null;
        
        // A null group gives null, which initTbl treats as "no row data".
        if(secInf == null)
        {
            return(saRtn);
        }
        
        // The two branches build the same cells and differ only in the text keys they read from
        // DataCtrl.
        if (bRenew == true)
        {   //RC対応ファーム
            saRtn    = new RJRCCellDatExt[4];
            saRtn[0] = new RJRCCellDatExt(secInf.szGrpName, 
                                          0, 
                                          16);
            // The name cell also carries the whole group object, so the selected row can be traced
            // back to its source data.
            saRtn[0].setObject(secInf);
            
            //1:有効(enable),それ以外:無効(disable)
            if(secInf.iEnable == 1)
            {
                saRtn[1] = new RJRCCellDatExt(DataCtrl.st.DSEC_HgToS_RDB_SEC_ENBL.getGuidance(), 
                                              0, 
                                              16);
            }
            else
            {
                saRtn[1] = new RJRCCellDatExt(DataCtrl.st.DSEC_HgToS_RDB_SEC_DSBL.getGuidance(), 
                                              0, 
                                              16);
            }
            // Only 1 shows the enable text; any other value, such as 0 or 2, shows the disable
            // text, while the raw value is kept as data.
            saRtn[1].setData(secInf.iEnable);
            
            //0:PooL,1:ACCelerated ⇒ POOL,ACC
            if(secInf.iGrpAtrb == 0)
            {
                saRtn[2] = new RJRCCellDatExt(DataCtrl.st.DSEC_HgToS_RDB_GST_POOL.getGuidance(), 
                                              0, 
                                              16);
            }
            else
            {
                saRtn[2] = new RJRCCellDatExt(DataCtrl.st.DSEC_HgToS_RDB_GST_ACC.getGuidance(), 
                                              0, 
                                              16);
            }
            // 0 shows the POOL text; any nonzero value shows the ACC text.
            saRtn[2].setData(secInf.iGrpAtrb);
            
            //1:有効(enable),それ以外:無効(disable)
            if(secInf.iRVolFlg == 1)
            {
                saRtn[3] = new RJRCCellDatExt(DataCtrl.st.DSEC_HgToS_RDB_RC_ENBL.getGuidance(), 
                                              0,
                                              16);
            }
            else
            {
                saRtn[3] = new RJRCCellDatExt(DataCtrl.st.DSEC_HgToS_RDB_RC_DSBL.getGuidance(),
                                              0, 
                                              16);
            }
            // Same rule as the enable column: only 1 counts as enabled.
            saRtn[3].setData(secInf.iRVolFlg);
        }
        else
        {   //RC対応前
            // Cell layout is the same as the branch above, so table columns keep the same meaning
            // whatever bRenew is.
            saRtn    = new RJRCCellDatExt[4];
            saRtn[0] = new RJRCCellDatExt(secInf.szGrpName, 
                                          0, 
                                          16);
            saRtn[0].setObject(secInf);
            
            //1:有効(enable),それ以外:無効(disable)
            if(secInf.iEnable == 1)
            {
                saRtn[1] = new RJRCCellDatExt(DataCtrl.st.DSEC_LgToS_RDB_SEC_ENBL.getGuidance(), 
                                              0, 
                                              16);
            }
            else
            {
                saRtn[1] = new RJRCCellDatExt(DataCtrl.st.DSEC_LgToS_RDB_SEC_DSBL.getGuidance(), 
                                              0, 
                                              16);
            }
            saRtn[1].setData(secInf.iEnable);
            
            //0:PooL,1:ACCelerated ⇒ POOL,ACC
            if(secInf.iGrpAtrb == 0)
            {
                saRtn[2] = new RJRCCellDatExt(DataCtrl.st.DSEC_LgToS_RDB_GST_POOL.getGuidance(), 
                                              0, 
                                              16);
            }
            else
            {
                saRtn[2] = new RJRCCellDatExt(DataCtrl.st.DSEC_LgToS_RDB_GST_ACC.getGuidance(), 
                                              0, 
                                              16);
            }
            saRtn[2].setData(secInf.iGrpAtrb);
            
            //1:有効(enable),それ以外:無効(disable)
            if(secInf.iRVolFlg == 1)
            {
                saRtn[3] = new RJRCCellDatExt(DataCtrl.st.DSEC_LgToS_RDB_RC_ENBL.getGuidance(), 
                                              0,
                                              16);
            }
            else
            {
                saRtn[3] = new RJRCCellDatExt(DataCtrl.st.DSEC_LgToS_RDB_RC_DSBL.getGuidance(),
                                              0, 
                                              16);
            }
            saRtn[3].setData(secInf.iRVolFlg);
        }
        
        return(saRtn);
    }


    /**
     * コンボボックス内の選択されたCUNO.を取得する
     */
    public int getNowCu()
    {
        // Returns the combo's CU as an int, or -1 when there is no selection, when the selection
        // is the null-placeholder text, or when parsing fails.
        String sNowCu = null;
        int iRtn = -1;
        
        sNowCu = (String)m_CuCmb.getSelectedItem();
        if(sNowCu == null)
        {
            putLog("[DSEC]", 
                   "[LTOS]", 
                   "getNowCu:CU Number failed.",
                   0);
            return(iRtn);
        }
        // The placeholder text stands for "no CU" and is not parsed.
        if(sNowCu.equals(DataCtrl.st.DSEC_DTCL_NULL_STR.getGuidance()))
        {
            putLog("[DSEC]", 
                   "[LTOS]", 
                   "getNowCu:CU Number failed2.",
                   0);
            return(iRtn);
        }
        
        try
        {
            // Items are hexadecimal: "0F" gives 15 and "20" gives 32; a parse failure shows
            // internal error 7060 and leaves -1.
            iRtn = Integer.parseInt(sNowCu, 16);
        }
        catch(Exception e)
        {
            RJLdSecComCtrl.showInternalErrMsg(this, 7060, DataCtrl);
            putLog("[DSEC]", 
                   "[LTOS]", 
                   "getNowCu:Not int",
                   0);
        }
        return(iRtn);        
    }

    /**
     * Runs on every LDEV selection change; the security-group table is emptied first, so if
     * initTbl returns early the old groups are not left on screen.
     */
    public void valueChanged(ListSelectionEvent e)
    {
        //選択された行のセキュリティグループテーブルを設定する
        RJLdSecComCtrl.makeTable(m_SecTbl
                                ,new RJRCCellDatExt[][]{}
                                ,DataCtrl.getLTOSSecGrpTblColumn()
                                ,null
                                ,null
                                ,DataCtrl);
        initTbl();
    }

    /**
     * Runs on each combo action, including the setSelectedIndex calls in jbInit; the dialog stays
     * disabled while the LDEV data is loaded.
     */
    void m_CuCmb_actionPerformed(ActionEvent e)
    {
        DataCtrl.comCtrl.setDisableDialog();

        //テーブルの初期化
        RJLdSecComCtrl.makeTable(m_LdevTbl
                                ,new RJRCCellDatExt[][]{}
                                ,DataCtrl.getLTOSLdevTblColumn()
                                ,null
                                ,null
                                ,DataCtrl);
        
        //選択されたCUのLDEVテーブルを設定する
        initLdevTbl();
        
        //LDEVが選択されていない場合はテーブルを初期化する
        if (m_LdevTbl.getSelectedRowCount() == 0)
        {
            // An empty LDEV table or a failed load leaves no row selected, so both tables are
            // reset to empty with headers.
            RJLdSecComCtrl.makeTable(m_LdevTbl
                                    ,new RJRCCellDatExt[][]{}
                                    ,DataCtrl.getLTOSLdevTblColumn()
                                    ,null
                                    ,null
                                    ,DataCtrl);

            RJLdSecComCtrl.makeTable(m_SecTbl
                                    ,new RJRCCellDatExt[][]{}
                                    ,DataCtrl.getLTOSSecGrpTblColumn()
                                    ,null
                                    ,null
                                    ,DataCtrl);
        }
        // Re-enabled even when initLdevTbl has already ended the dialog after an error.
        DataCtrl.comCtrl.setEnableDialog();
    }

    /**
     * OKボタンを押した時の処理
     */
    void m_OkBtn_actionPerformed(ActionEvent e)
    {
        // Only logs and ends the dialog; nothing shown in the tables is written back.
        putLog("[DSEC]",
               "[LTOS]",
               "m_OkBtn_actionPerformed: cancel end",
               0);
        DataCtrl.comCtrl.endDialog();
    }

    void m_LdevTbl_mouseClicked(MouseEvent e)
    {
        // The click position in table coordinates is passed to the shared handler together with
        // the LDEV table.
        Point inf = new Point(e.getX(),e.getY());

        RJLdSecComCtrl.tbl_ListRClickCtrl(m_LdevTbl
                        ,inf
                        ,DataCtrl);
    }
}
