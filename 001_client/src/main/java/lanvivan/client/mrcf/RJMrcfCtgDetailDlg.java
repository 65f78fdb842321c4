/*
 * Builds a Swing panel that lists the pairs of one CTG, picked from a combo box, in pages of at
 * most 1024 rows. The constructor runs jbInit, which loads labels and colours through initString,
 * lays out the components, fills the combo through initCmb and only then attaches the combo
 * listener. showPanel selects the first item or the requested one, which fires
 * m_CtgCmb_actionPerformed; that handler fetches the CTG's pairs into m_AlCtgPair, resets m_Page
 * and calls initTable. The Previous and Next buttons move m_Page and rebuild the table from the
 * same m_AlCtgPair, and any load error shows a message and disposes DataCtrl.nowDlg.
 */
package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableSorter;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.common.Robj_interface_RJiLDEVIndex;

/**
 * Extends RJSiPanel, whose constructor receives the shared data object and whose showPanel,
 * putLog, waitCursor, defCursor and getMsg this class calls.
 */
public class RJMrcfCtgDetailDlg extends RJSiPanel implements RJMrcfMacro {

    /**
     * Source of window strings and colours, the table builder, the data server (dataSrv) used for
     * pair lookups, and nowDlg, the dialog disposed on close or on error.
     */
    RJMrcfGetData DataCtrl;

    boolean bRenew        = true;

    //CTG selected by the caller
    int iSelCtg = -1;

    /**
     * Column positions within szColumn and within each row built in initTable; tbl_mouseClicked
     * also compares model column indices against them.
     */
    int        COL_SVOL = 0 ;    //S-VOL
    int        COL_STAT = 1 ;    //status
    int        COL_TVOL = 2 ;    //T-VOL
    int        COL_PROG = 3 ;    //progress
    int        COL_EMUL = 4 ;    //emulation type
    int        COL_CYLN = 5 ;    //capacity
    int        COL_SCLPR = 6 ;   //CLPR (source)
    int        COL_TCLPR = 7 ;   //CLPR (target)

    /**
     * setColumnSize sizes exactly this many columns, so it must equal the length of szColumn.
     */
    int    COL_CTG_NUM_SET = 8 ;  //number of table columns

    MouseListener pairListener;

    /**
     * Header titles filled by initString at the COL_ indices; its length also sets the width of
     * every row array in initTable.
     */
    public String[]        szColumn    = new String[8] ;

    //true once the header mouse listener is attached
    private boolean            bListener    = false ;


        /**
         * Option arrays for message dialogs; the error paths in this class pass DataCtrl.oOk to
         * RJComDialog.show instead.
         */
        public        Object[]  oOkCancel = new String[2];
        public        Object[]  oOk        = new String[1];

        //current page
        private        int        m_Page    = 0 ;

        //pairs of the selected CTG
        private     ArrayList  m_AlCtgPair    = new ArrayList() ;

        /**
         * Component fields created here and wired together in jbInit; see jbInit for the
         * containment tree.
         */
        BorderLayout borderLayout1 = new BorderLayout();
        JPanel m_CtgLblPnl = new JPanel();
        JLabel m_CtgLbl = new JLabel();
        JPanel m_ViewPnl = new JPanel();
        JComboBox m_CtgCmb = new JComboBox();
        JScrollPane m_PairScrPane = new JScrollPane();
        JTable m_PairTbl = new JTable();
        Border border1;
        JPanel m_CtgPnl = new JPanel();
        JPanel m_BasePnl = new JPanel();
        BorderLayout borderLayout3 = new BorderLayout();
        BorderLayout borderLayout4 = new BorderLayout();
        Border border2;
        Border border3;
        BorderLayout borderLayout5 = new BorderLayout();
        Border border4;
        Border border5;
        JLabel TopTitle = new JLabel();
        JPanel TOne = new JPanel();
        JPanel m_TitlePnl = new JPanel();
        JPanel m_BtnPnl = new JPanel();
        JButton m_OkBtn = new JButton();
        JPanel m_CtgCmbPnl = new JPanel();
        BorderLayout borderLayout6 = new BorderLayout();
        Border border6;
        JPanel m_PairTblPnl = new JPanel();
        JPanel m_CmbBase = new JPanel();
        BorderLayout borderLayout7 = new BorderLayout();
        Border border7;
        Border border8;
        BorderLayout borderLayout2 = new BorderLayout();
        BorderLayout borderLayout8 = new BorderLayout();
        JButton m_PrevBtn = new JButton();
        JButton m_NextBtn = new JButton();
        JPanel m_NPPnl = new JPanel();
        FlowLayout flowLayoutNP = new FlowLayout();

        //default colors
        public Color STDFGCLR      = Color.black ;
        /**
         * Fallback colours handed to RJCom.getWinInf in initString, used when no configured colour
         * exists for a key.
         */
        public Color STDFGCLR2      = Color.white ;
        public Color STDBGCLR        = Color.lightGray ;

        public Color STDBGCLR2      = Color.white ;
        public Color ESPBGCLR1        = new Color( 0, 0, 153 ) ;
        public Color ESPBGCLR2        = new Color( 153, 153, 255 ) ;
        public Color ESPBGCLR3        = new Color( 0, 102,153 ) ;

        /**
         * Guidance and colour holders stay null until initString fills them, so jbInit must call
         * initString before reading any of them.
         */
        public RJDataWndInf MR_CTG_DTL_CLR_STDFG = null ;
        public RJDataWndInf MR_CTG_DTL_CLR_FG_WHT = null ;
        public RJDataWndInf MR_CTG_DTL_CLR_STDBG = null ;
        public RJDataWndInf MR_CTG_DTL_CLR_BG_BTN = null ;
        public RJDataWndInf MR_CTG_DTL_CLR_PNL_BG = null ;

        public RJDataWndInf MR_CTG_DTL_CLR_TTLBG = null ;
        public RJDataWndInf MR_CTG_DTL_CLR_BG_LBL = null ;
        public RJDataWndInf MR_CTG_DTL_CLR_TBL_BG = null ;
        public RJDataWndInf MR_CTG_DTL_CLR_BG_EML = null ;
        public RJDataWndInf MR_CTG_DTL_TITLE_LBL = null ;
        public RJDataWndInf MR_CTG_DTL_CMB_TITLE = null ;
        public RJDataWndInf MR_CTG_DTL_BTN_OK = null ;
        public RJDataWndInf MR_CTG_DTL_COL_SVOL = null ;
        public RJDataWndInf MR_CTG_DTL_COL_STAT = null ;
        public RJDataWndInf MR_CTG_DTL_COL_TVOL = null ;
        public RJDataWndInf MR_CTG_DTL_COL_PROG = null ;
        public RJDataWndInf MR_CTG_DTL_COL_EMUL = null ;
        public RJDataWndInf MR_CTG_DTL_COL_CYLN = null ;

        Border border9;
        BorderLayout borderLayout9 = new BorderLayout();

    /**
     * CTG detail panel
     * @param DataCont RJMrcfGetData
     * @param ctg CTG to select initially, -1 for the first one
     */
    public RJMrcfCtgDetailDlg( RJMrcfGetData DataCont, int ctg ) {
        // DataCont is dereferenced here, outside the try below, so a null argument fails
        // construction outright.
        super( DataCont.data );

        // Any exception from jbInit is only printed, so the panel can be left partly built with no
        // combo items or listeners.
        try
        {
            // Both fields are set before jbInit because jbInit logs iSelCtg and reads DataCtrl
            // throughout.
            DataCtrl = DataCont;
            iSelCtg = ctg ;

            jbInit();
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }//try
    }

    void jbInit() throws Exception
    {
        // The same RJComUty.itoh call with width 2 formats the combo items, so this log shows the
        // CTG the way the combo lists it.
        putLog( "[HMRCF]", "[CTG-Dtl]", "CTG Detail Dlg start.Select CTG=" + RJComUty.itoh( iSelCtg, 2 ), 0 ) ;

        // Must precede every getGuidance and getColor call below, or those calls hit null fields.
        initString() ;

        String OMR_COM_NEXT_TITLE        = "Next" ;
        String OMR_COM_PREV_TITLE        = "Previous" ;

        String wndID  = "HOMRCF";
        String wndKey = "OMR_COM_NEXT";
        // Looks up the button text under window HOMRCF; the literal passed in is the default
        // guidance when the key has no entry.
        RJDataWndInf wndInf = RJCom.getWinInf( DataCtrl.data, wndID, wndKey, OMR_COM_NEXT_TITLE, DataCtrl.stdFgClr );
        OMR_COM_NEXT_TITLE = wndInf.getGuidance();

        wndKey = "OMR_COM_PREV";
         wndInf = RJCom.getWinInf( DataCtrl.data, wndID, wndKey, OMR_COM_PREV_TITLE, DataCtrl.stdFgClr );
        OMR_COM_PREV_TITLE = wndInf.getGuidance();

         // Empty borders only add padding; border8 is the lowered bevel drawn around the table's
         // scroll pane.
         border1 = BorderFactory.createEmptyBorder(4,4,4,4);
         border2 = BorderFactory.createEmptyBorder(2,0,2,0);
         border3 = BorderFactory.createEmptyBorder(4,4,4,4);
         border4 = BorderFactory.createEmptyBorder();
         border5 = BorderFactory.createEmptyBorder(4,4,4,4);
         border6 = BorderFactory.createEmptyBorder(2,4,2,4);
         border7 = BorderFactory.createEmptyBorder(4,4,4,4);
         border8 = BorderFactory.createBevelBorder(BevelBorder.LOWERED,Color.white,Color.white,new Color(148, 145, 140),new Color(103, 101, 98));
         border9 = BorderFactory.createEmptyBorder(4,4,4,0);
        m_CtgLblPnl.setLayout(borderLayout4);
        m_CtgLblPnl.setBackground(DataCtrl.R700_DLG_LBL_BGCLR);
        m_CtgLblPnl.setBorder(border3);
        m_CtgLblPnl.setPreferredSize(new Dimension(75, 32));
        this.setLayout(borderLayout1);
        m_CtgLbl.setFont(RJComFont.labelFont);
        m_CtgLbl.setForeground(Color.black);
        m_CtgLbl.setBorder(border7);
        m_CtgLbl.setPreferredSize(new Dimension(50, 0));
        m_CtgLbl.setText(MR_CTG_DTL_CMB_TITLE.getGuidance());
        m_ViewPnl.setBackground(MR_CTG_DTL_CLR_TBL_BG.getColor());
        m_ViewPnl.setAlignmentY((float) 2.0);
        m_ViewPnl.setBorder(border4);
        m_ViewPnl.setOpaque(false);
        m_ViewPnl.setPreferredSize(new Dimension(250, 1));
        m_ViewPnl.setLayout(borderLayout5);
        setBorder( border1 );
        this.setPreferredSize(new Dimension(800, 400));
        this.setBackground(MR_CTG_DTL_CLR_PNL_BG.getColor() );
        m_CtgPnl.setBorder(border2);
        m_CtgPnl.setOpaque(false);
        m_CtgPnl.setPreferredSize(new Dimension(133, 32));
        m_CtgPnl.setLayout(borderLayout3);
        TopTitle.setText(MR_CTG_DTL_TITLE_LBL.getGuidance());

        TopTitle.setFont(RJComFont.dlgTitleFont);
        TopTitle.setForeground( MR_CTG_DTL_CLR_STDFG.getColor());
        // A null layout with a 12x24 preferred size makes TOne a plain coloured block to the left
        // of the title label.
        TOne.setLayout(null);
        TOne.setBackground(MR_CTG_DTL_CLR_TTLBG.getColor() );
        TOne.setPreferredSize(new Dimension(12, 24));
        m_TitlePnl.setBorder(border9);
        m_TitlePnl.setOpaque(false);
        m_TitlePnl.setPreferredSize(new Dimension(518, 32));
        m_TitlePnl.setLayout(borderLayout9);
        m_BtnPnl.setOpaque(false);
        m_BtnPnl.setPreferredSize(new Dimension(10, 72));
        // Right-aligned, gapless flow keeps Previous and Next flush together at the top-right of
        // the table area.
        flowLayoutNP.setAlignment(FlowLayout.RIGHT);
        flowLayoutNP.setHgap(0);
        flowLayoutNP.setVgap(0);
        m_PrevBtn.setFont(new java.awt.Font("Dialog", 0, 10));
        m_PrevBtn.setMaximumSize(new Dimension(70, 23));
        m_PrevBtn.setMinimumSize(new Dimension(70, 20));
        m_PrevBtn.setPreferredSize(new Dimension(70, 20));
        m_PrevBtn.setMargin(new Insets(2, 0, 2, 0));
        m_PrevBtn.setText(OMR_COM_PREV_TITLE);
        m_PrevBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_PrevBtn_actionPerformed(e);
            }
        });
        m_NextBtn.setFont(new java.awt.Font("Dialog", 0, 10));
        m_NextBtn.setMaximumSize(new Dimension(70, 23));
        m_NextBtn.setMinimumSize(new Dimension(70, 20));
        m_NextBtn.setPreferredSize(new Dimension(70, 20));
        m_NextBtn.setMargin(new Insets(2, 0, 2, 0));
        m_NextBtn.setText(OMR_COM_NEXT_TITLE);
        m_NextBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_NextBtn_actionPerformed(e);
            }
        });
        m_NPPnl.setMinimumSize(new Dimension(140, 20));
        m_NPPnl.setOpaque(false);
        m_NPPnl.setPreferredSize(new Dimension(10, 20));
        m_NPPnl.setLayout(flowLayoutNP);
        m_NPPnl.add(m_PrevBtn, null);
        m_NPPnl.add(m_NextBtn, null);
        // Both page buttons start disabled; setPageBtnStat enables them only once a shown CTG
        // spans more than one page.
        m_NextBtn.setEnabled(false);
        m_PrevBtn.setEnabled(false);
        m_OkBtn.setFont(RJComFont.buttonFont );
        m_OkBtn.setMaximumSize(new Dimension(90, 24));
        m_OkBtn.setMinimumSize(new Dimension(90, 24));
        m_OkBtn.setPreferredSize(new Dimension(90, 24));

        // The same CLOSE guidance serves as both tooltip and label, so the button reads CLOSE even
        // though MR_CTG_DTL_BTN_OK is loaded.
        m_OkBtn.setToolTipText( DataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_CLOSE", "CLOSE" ) ) ;
        m_OkBtn.setMargin(new Insets(2, 8, 2, 8));
        m_OkBtn.setText( DataCtrl.getWndInfStr( "HOMRCF", "OMR_COM_CLOSE", "CLOSE" ) );

        m_OkBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_OkBtn_actionPerformed(e);
            }
        });
        m_OkBtn.setBackground(MR_CTG_DTL_CLR_BG_BTN.getColor() );
        m_OkBtn.setForeground(MR_CTG_DTL_CLR_STDFG.getColor());
        m_CtgCmbPnl.setLayout(borderLayout6);
        m_CtgCmbPnl.setBorder(border6);
        m_CtgCmbPnl.setPreferredSize(new Dimension(140, 28));
        borderLayout3.setHgap(4);
        borderLayout1.setHgap(4);
        m_PairTblPnl.setBorder(border7);
        m_PairTblPnl.setPreferredSize(new Dimension(10, 45));
        m_PairTblPnl.setLayout(borderLayout7);
        m_PairTblPnl.setBackground(MR_CTG_DTL_CLR_TBL_BG.getColor() );
        // Only one pair row can be selected at a time.
        m_PairTbl.setSelectionMode(
            DefaultListSelectionModel.SINGLE_SELECTION);
        m_PairScrPane.setBorder(border8);
        borderLayout7.setHgap(2);
        borderLayout7.setVgap(2);
        m_BasePnl.setLayout(borderLayout2);
        m_BasePnl.setBackground(MR_CTG_DTL_CLR_STDBG.getColor() );
        m_CmbBase.setOpaque(false);
        m_CmbBase.setPreferredSize(new Dimension(140, 28));
        m_CtgCmb.setPreferredSize(new Dimension(132, 24));
        m_CtgCmb.setFont(RJComFont.itemFont );
        borderLayout5.setVgap(2);
        // Containment: this holds m_BasePnl, which has the title row north, m_ViewPnl centre and
        // the close button south; m_ViewPnl has the CTG label and combo north and the table panel
        // centre; the table panel has the page buttons north and the scroll pane centre.
        m_BasePnl.add(m_ViewPnl, BorderLayout.CENTER );
        m_CmbBase.setLayout(borderLayout8);
        m_CmbBase.add(m_CtgCmbPnl, BorderLayout.WEST);
        m_ViewPnl.add(m_CtgPnl, BorderLayout.NORTH );
        m_CtgPnl.add(m_CtgLblPnl, BorderLayout.WEST);
        m_CtgLblPnl.add(m_CtgLbl, BorderLayout.CENTER);
        m_CtgPnl.add(m_CmbBase, BorderLayout.CENTER );
        m_CtgCmbPnl.add(m_CtgCmb, BorderLayout.CENTER);
        m_ViewPnl.add(m_PairTblPnl, BorderLayout.CENTER );
        m_PairTblPnl.add(m_PairScrPane, BorderLayout.CENTER);
        m_PairTblPnl.add(m_NPPnl,  BorderLayout.NORTH);
        // The table sits in the scroll pane's viewport, so the header added by the table builder
        // scrolls horizontally with it.
        m_PairScrPane.getViewport().add(m_PairTbl, null);
        m_CtgCmbPnl.setBackground(Color.WHITE);
        m_BasePnl.add(m_TitlePnl, BorderLayout.NORTH);
        m_TitlePnl.add(TOne, BorderLayout.WEST);
        m_TitlePnl.add(TopTitle, BorderLayout.CENTER);
        m_BasePnl.add(m_BtnPnl, BorderLayout.SOUTH );
        this.add(m_BasePnl, BorderLayout.CENTER );
        m_BtnPnl.add(m_OkBtn, null);

        m_PairTbl.getSelectionModel() ;

        // The combo listener is added only after initCmb, so filling the combo runs no handler;
        // the first table load waits for showPanel's selection.
        initCmb() ;

        //--- listener ---
        m_CtgCmb.addActionListener(  new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_CtgCmb_actionPerformed(e);
            }
        });
    }

    //load the guidance strings and colors
    private void initString()
    {
        // Keys under HMRCF and HOMRCF are mixed below; each call passes key, default guidance text
        // and default colour.
        String wndID = "HMRCF" ;

        MR_CTG_DTL_CLR_STDFG = RJCom.getWinInf(DataCtrl.data, wndID, "MR_CTG_DTL_CLR_STDFG","", STDFGCLR  ) ;
        MR_CTG_DTL_CLR_FG_WHT = RJCom.getWinInf(DataCtrl.data, wndID, "MR_CTG_DTL_CLR_FG_WHT","", STDFGCLR2 ) ;
        MR_CTG_DTL_CLR_STDBG = RJCom.getWinInf(DataCtrl.data, wndID, "MR_CTG_DTL_CLR_STDBG","", STDBGCLR   ) ;
        MR_CTG_DTL_CLR_BG_BTN = RJCom.getWinInf(DataCtrl.data, wndID, "MR_CTG_DTL_CLR_BG_BTN","", STDBGCLR   ) ;
        MR_CTG_DTL_CLR_PNL_BG = RJCom.getWinInf(DataCtrl.data, wndID, "MR_CTG_DTL_CLR_PNL_BG","", STDBGCLR   ) ;
        MR_CTG_DTL_CLR_TTLBG = RJCom.getWinInf(DataCtrl.data, wndID, "MR_CTG_DTL_CLR_TTLBG","", ESPBGCLR1 ) ;
        MR_CTG_DTL_CLR_BG_LBL = RJCom.getWinInf(DataCtrl.data, wndID, "MR_CTG_DTL_CLR_BG_LBL","", ESPBGCLR2 ) ;
        MR_CTG_DTL_CLR_TBL_BG = RJCom.getWinInf(DataCtrl.data, wndID, "MR_CTG_DTL_CLR_TBL_BG","", ESPBGCLR2 ) ;
        MR_CTG_DTL_CLR_BG_EML = RJCom.getWinInf(DataCtrl.data, wndID, "MR_CTG_DTL_CLR_BG_EML","", ESPBGCLR3 ) ;
        MR_CTG_DTL_TITLE_LBL = RJCom.getWinInf(DataCtrl.data, wndID, "MR_CTG_DTL_TITLE_LBL","CT Group Status", STDFGCLR ) ;
        MR_CTG_DTL_BTN_OK = RJCom.getWinInf(DataCtrl.data, "HOMRCF", "OMR_COM_OK","OK", STDFGCLR ) ;

        MR_CTG_DTL_COL_SVOL = RJCom.getWinInf(DataCtrl.data, wndID, "MR_COM_SVOL","S-VOL", STDFGCLR ) ;
        MR_CTG_DTL_COL_STAT = RJCom.getWinInf(DataCtrl.data, "HOMRCF", "OMR_COM_PAIRSTAT","Status", STDFGCLR ) ;
        MR_CTG_DTL_COL_TVOL = RJCom.getWinInf(DataCtrl.data, wndID, "MR_COM_TVOL","T-VOL", STDFGCLR ) ;
        MR_CTG_DTL_COL_PROG = RJCom.getWinInf(DataCtrl.data, "HOMRCF", "OMR_COM_PROG","Progress", STDFGCLR ) ;
        MR_CTG_DTL_COL_EMUL = RJCom.getWinInf(DataCtrl.data, "HOMRCF", "OMR_COM_TYPE","Emulation", STDFGCLR ) ;
        MR_CTG_DTL_COL_CYLN = RJCom.getWinInf(DataCtrl.data, wndID, "MR_COM_CAPA","CYL", STDFGCLR ) ;

        MR_CTG_DTL_CMB_TITLE = RJCom.getWinInf(DataCtrl.data, "HOMRCF", "OMR_COM_CTG","CTG", STDFGCLR ) ;

        // Copies the looked-up titles into szColumn by column index, so header order follows the
        // COL_ constants.
        szColumn[COL_SVOL] = MR_CTG_DTL_COL_SVOL.getGuidance() ;
        szColumn[COL_STAT] = MR_CTG_DTL_COL_STAT.getGuidance() ;
        szColumn[COL_TVOL] = MR_CTG_DTL_COL_TVOL.getGuidance() ;
        szColumn[COL_PROG] = MR_CTG_DTL_COL_PROG.getGuidance() ;
        szColumn[COL_EMUL] = MR_CTG_DTL_COL_EMUL.getGuidance() ;
        szColumn[COL_CYLN] = MR_CTG_DTL_COL_CYLN.getGuidance() ;

        // The two CLPR titles come from holders DataCtrl already owns rather than from lookups in
        // this method.
        szColumn[COL_SCLPR] = DataCtrl.MR_COM_SCLPR.getGuidance() ;
        szColumn[COL_TCLPR] = DataCtrl.MR_COM_TCLPR.getGuidance() ;
    }

    /**
     * Picks the initial combo entry before handing over to RJSiPanel.showPanel: an empty combo
     * draws an empty table and disables both page buttons, otherwise the selection fires the
     * combo's action listener, which loads the pairs.
     */
    public boolean showPanel( boolean bRend )
    {
        if ( 0 == m_CtgCmb.getItemCount() )
        {
            //no CTG: show an empty table
            initTable(  -1, -1  ) ;
        }//if
        else if ( -1 != this.iSelCtg )
        {
            // Formatted with the same RJComUty.itoh call that built the combo items, so the string
            // can equal an item exactly and select it.
            String strCtg = RJComUty.itoh(iSelCtg, 2);

            m_CtgCmb.setSelectedItem(strCtg) ;
        }
        else
        {
            // A non-empty DefaultComboBoxModel already selects its first element, but
            // setSelectedIndex still fires the action event that loads the table.
            m_CtgCmb.setSelectedIndex( 0 );
        }//if

        boolean bRet = super.showPanel( bRend );

        return bRet ;
    }

    /**
     * Returns the CTG's pairs from the data server, casting the id to short; a negative id returns
     * a new empty list and logs instead of querying.
     */
    ArrayList getCtgPair( int iCtgId ) throws RJSiException
    {
        ArrayList alCtgPair = null ;

        if ( 0 <=  iCtgId )
        {
            alCtgPair = DataCtrl.dataSrv.getPairInf_Ctg(    (short)iCtgId    ) ;
        }//if
        else
        {
            alCtgPair = new ArrayList() ;
            putLog( "[HMRCF]", "[CTG-Dtl]", "getCtgPair():Invalid param.CTG=" + iCtgId, 0 ) ;
        }//if

        return alCtgPair ;
    }

    //pairs of one page, with their details loaded
    ArrayList getPagePairData( int iPage ) throws RJSiException
    {
        // Returns at most 1024 pairs of the requested page with their details loaded, or an empty
        // list when the page is out of range or no LDEV index is available.
        ArrayList alPageCtgPair = new ArrayList() ;

        //pairs per page
        int iMaxCtgNum = 1024;

        // Guards the page number: with 1500 pairs there are 2 pages, so iPage 2 gives 1 < 2 and is
        // only logged; with no pairs the count is 0 and even page 0 is rejected.
        int iCtrNum = getCtgPairPageNum();
        if (iCtrNum -1 < iPage)
        {
            putLog("[HMRCF]", "[CTG-Dtl]", "getCtgPairPageNum():Invalid param.Page=" + iPage, 0);
        }//if
        else if (null != m_AlCtgPair)
        {
            // First list index of the page, for example page 1 starts at 1024.
            int iStPage = (iPage * iMaxCtgNum);
            if (m_AlCtgPair.size() > iStPage)
            {
                Robj_interface_RJiLDEVIndex ldevIndex[][];
                // The index is looked up as ldevIndex[cu][ldev] for both P-VOL and S-VOL below; a
                // null or empty result returns the empty page at once, skipping the detail loads.
                ldevIndex = DataCtrl.dataSrv.getLdevIndex_Srv((short)0);
                if (null == ldevIndex || 0 == ldevIndex.length)
                {
                    return alPageCtgPair;
                }

                //drop pairs whose P-VOL or S-VOL LDEV is not known
                RJOMrcfPairData pair = null;

                // Walks backwards so each remove shifts only entries already checked; the removals
                // change the shared m_AlCtgPair, so page counts computed later reflect the
                // filtered list.
                for (int idxIdx = m_AlCtgPair.size() - 1; 0 <= idxIdx; idxIdx--)
                {
                    pair = (RJOMrcfPairData)m_AlCtgPair.get(idxIdx);
                    if (null == pair)
                    {
                        m_AlCtgPair.remove(idxIdx);
                    }//if
                    else if (null == ldevIndex[pair.ipCu][pair.ipLdev])
                    {
                        m_AlCtgPair.remove(idxIdx);
                    }//if
                    else if (null == ldevIndex[pair.isCu][pair.isLdev])
                    {
                        m_AlCtgPair.remove(idxIdx);
                    }//if
                }//for

                // Because filtering runs after the start index was checked, the list may now end
                // before iStPage and the page comes out empty; otherwise it takes entries from
                // iStPage until 1024 are collected, e.g. indices 1024 to 1499 for page 1 of 1500.
                for (int i = iStPage; i < m_AlCtgPair.size(); i++)
                {
                    alPageCtgPair.add(m_AlCtgPair.get(i));
                    if (iMaxCtgNum == alPageCtgPair.size())
                    {
                        break;
                    }//if
                }//for
            }
            else
            {
                putLog("[HMRCF]", "[CTG-Dtl]", "getCtgPairPageNum():Invalid Index.Idx=" + iStPage + " Total=" + m_AlCtgPair.size(), 0);
            }//if
        }//if

        if ( 0 != alPageCtgPair.size() )
        {
                // Detail lookups run only for this page's pairs, never for the whole CTG.
                DataCtrl.dataSrv.getPvolDetail(alPageCtgPair);

                DataCtrl.dataSrv.getSvolInf(alPageCtgPair);

                DataCtrl.dataSrv.getLuseInf_PairData(alPageCtgPair);
        }//if

        return alPageCtgPair;
    }

    //--- number of pages ---
    public int getCtgPairPageNum()
    {
        int iPage = 0 ;

        if ( null == m_AlCtgPair )
        {
            putLog( "[HMRCF]", "[CTG-Dtl]", "getCtgPairPageNum():No CTG pair.", 0 );
        }//if
        else
        {
            // Integer division plus one for any remainder: 2049 pairs give 2 full pages and a
            // remainder of 1, so 3 pages; a null list counts as 0 pages.
            iPage = m_AlCtgPair.size() / 1024 ;
            //a partial page counts as one more
            int iAmari = m_AlCtgPair.size() % 1024 ;
            if (0 != iAmari)
            {
                iPage++ ;
            }//if
        }//if

        return iPage ;
    }

    //enable or disable the page buttons
    void setPageBtnStat( int iItem, int iPage )
    {
        // Both buttons are disabled for a negative CTG or page, and for a CTG with zero or one
        // page; otherwise Previous is off on page 0 and Next on the last page, so page 1 of 3
        // enables both.
        boolean bNextStat = true ;
        boolean bPrevStat = true ;

        int iCtrNum = getCtgPairPageNum() ;
        if ( 0 <= iItem && 0 <= iPage )
        {
            if ( 0 == iCtrNum || 1 == iCtrNum )
            {
                bNextStat = false ;
                bPrevStat = false ;
            }//if
            else
            {
                if ( 0 == iPage )
                {
                    bPrevStat = false ;
                }//if
                if ( iCtrNum-1 <= iPage )
                {
                    bNextStat = false ;
                }//if
            }//if
        }//if
        else
        {
            bPrevStat = false ;
            bNextStat = false ;
        }//if

        m_NextBtn.setEnabled( bNextStat ) ;
        m_PrevBtn.setEnabled( bPrevStat ) ;
    }

    //--- table setup ---
        void initTable(  int iitem, int iPage )
        {
            //[0]:module
            //[1]:error code
            int iErr[] = new int[2];

            // Stays a 0x0 array unless pairs are found, so the table builder always receives a
            // non-null array.
            RJRCCellDatExt cValue[][]    = null ;


            try {
                // Shows the wait cursor for the whole load; the finally block restores it on every
                // path.
                waitCursor();

            // A CTG of -1 or a negative page skips data access and draws an empty table.
            if ( -1 != iitem && 0 <= iPage )
            {
                ArrayList alCtgPair = getPagePairData( iPage ) ;

                if ( null != alCtgPair && 0 != alCtgPair.size() )
                {
                    RJOMrcfPairData pair = null ;
                    RJRCCellDatExt cRow[] = null ;

                    // One row per pair, each with as many cells as there are header titles.
                    cValue = new RJRCCellDatExt[ alCtgPair.size() ][ szColumn.length ] ;

                    for ( int i = 0; i < alCtgPair.size(); i++ )
                    {
                        pair = (RJOMrcfPairData)alCtgPair.get(i) ;

                        // The row built for the main table is remapped here: its cells 0, 1, 2, 5,
                        // 6, 7, 9 and 10 become the eight columns of this table, and cells 3, 4
                        // and 8 are not shown.
                        cRow =  pair.getMfMainTblRow( DataCtrl ) ;

                        // The S-VOL cell is rebuilt from the user object of cell 0, which must be
                        // a String or the cast fails into the generic catch.
                        cValue[i][COL_SVOL] = new RJRCCellDatExt( (String)cRow[0].getUserObject(),         SwingConstants.CENTER, 16 ) ;
                        cValue[i][COL_STAT] = cRow[1] ;
                        cValue[i][COL_TVOL] = cRow[2] ;
                        cValue[i][COL_PROG] = cRow[5] ;
                        cValue[i][COL_EMUL] = cRow[6] ;
                        cValue[i][COL_CYLN] = cRow[7] ;

                        cValue[i][COL_SCLPR] = cRow[9] ;
                        cValue[i][COL_TCLPR] = cRow[10] ;
                    }//for
                }//if
                else
                {
                    cValue = new RJRCCellDatExt[ 0 ][ 0 ] ;
                }//if
            }
            else
            {
                cValue = new RJRCCellDatExt[ 0 ][ 0 ] ;
            }//if

            // DataCtrl.initTable installs a fresh model and renderer with these titles and rows,
            // and returns the header the sort listener is attached to.
            JTableHeader hd = DataCtrl.initTable( szColumn, m_PairTbl, new RJComEETableModel(), new RJComTblCRenderer(), cValue ) ;

            //attach the header listener only once
            if ( !bListener )
            {
                // initTable runs on every selection and page change, so the flag lets only the
                // first call add a header listener.
                hd.addMouseListener( new RJMrcfCtgDetailDlgClosure5( this ) ) ;
                bListener = true ;
            }
            }catch(RJSiException e){
                // A RJSiException carries the part and error code looked up by getMsg; any other
                // exception maps to MSG_FUNC with code 7440.
                iErr[0] =  e.getIPart();
                iErr[1] = e.getIErrCode();
            }catch(Exception e){
                e.printStackTrace();
                iErr[0] =  RJMrcfGetData.MSG_FUNC;
                iErr[1] = 7440;
            }finally{
                defCursor();
            }//try

            // A non-zero part means the load failed: the message is shown, then the whole dialog
            // is disposed.
            if ( 0 != iErr[0] )
            {
                RJDataMsg strMsg = getMsg( iErr[0], iErr[1] ) ;
                RJComDialog.show( this, strMsg , 0, DataCtrl.oOk, DataCtrl.oOk[0] );

                DataCtrl.nowDlg.dispose() ;
            }//if

        // The page buttons are updated even after an error, from the page count of whatever
        // m_AlCtgPair now holds.
        setPageBtnStat( iitem, iPage );

        JTable m_Table_base = m_PairTbl ;
        // Column widths are set only after a load without errors.
        if ( 0 == iErr[0] )
        {
            setColumnSize(    m_Table_base, 5    ) ;
        }//if
    }

    //header click: sort by the clicked column
    void tbl_mouseClicked(MouseEvent e) {

        // Maps the click's x position to a header column; an x outside every column gives -1,
        // which convertColumnIndexToModel passes through unchanged.
        int ncol, cx;
        cx = e.getX() ;

        e.getY() ;

        JTableHeader hd = (JTableHeader)e.getSource() ;

        JTable tbl = hd.getTable() ;

        TableColumnModel columnModel = tbl.getColumnModel() ;

        int vColIndex = columnModel.getColumnIndexAtX(cx) ;
        // Converting to the model index keeps the comparisons with the COL_ constants right even
        // when the user has dragged columns into another order.
        ncol = tbl.convertColumnIndexToModel(vColIndex) ;

        // Only single clicks sort; the progress and capacity columns go to RJComTableSorterEx with
        // true, every other column to RJComTableSorter.
        if( e.getClickCount() == 1 && ncol != -1)
        {
            if (ncol != COL_PROG    &&    ncol != COL_CYLN    ){
                new RJComTableSorter(tbl).Sort(ncol);
            }
            else
            {
                new RJComTableSorterEx(tbl, true).Sort(ncol);
            }
        }//if
    }

    //--- combo box setup ---
    void initCmb()
    {
        Vector v = new Vector() ;

        ArrayList list = null ;

        // Each element of the returned list is cast to RJMrcfCtgDetail; a null list leaves the
        // combo empty, because the items were already removed.
        list = DataCtrl.getCtgDetail( 3 ) ;
        m_CtgCmb.removeAllItems() ;

        if ( null == list )
        {
            putLog( "[HMRCF]", "[CTG-Dtl]", "No used CTG.", 0 ) ;
        }//if
        else
        {
            String[] str = new String[ list.size() ] ;

            RJMrcfCtgDetail ctr = null ;
            for ( int i = 0; i < list.size(); i++ )
            {
                ctr = (RJMrcfCtgDetail)list.get( i ) ;

                // Each CTG id becomes a two-character item via RJComUty.itoh; getNowCtg and the
                // combo handler parse these back with radix 16.
                v.addElement( RJComUty.itoh( ctr.iCtgId, 2 ) ) ;
            }//for

            // A new model replaces the old one; when the vector is non-empty it selects its first
            // element.
            DefaultComboBoxModel cmb = new DefaultComboBoxModel( v );
            m_CtgCmb.setModel( cmb ) ;
        }//if
    }

    //--- CTG currently selected in the combo box ---
    int getNowCtg() {

            // Returns -1 when nothing is selected or the item is not hexadecimal, and initTable
            // turns -1 into an empty table; "1F" parses to 31.
            int iItem = -1 ;

            String str = (String)m_CtgCmb.getSelectedItem() ;
            if ( null == str )
            {
                putLog( "[HMRCF]", "[CTG-Dtl]", "getNowCtg:CTG Number failed.", 0 ) ;
            }//if
            else
            {
                try
                {
                    iItem = Integer.parseInt( str, 16 ) ;
                }catch( Exception e )
                {
                    e.printStackTrace() ;
                    putLog( "[HMRCF]", "[CTG-Dtl]", "getNowCtg:Invalid CTG Number.", 0 ) ;
                }//try
            }//if

            return iItem ;
    }


    //--- OK ---
    void m_OkBtn_actionPerformed(ActionEvent e) {

        putLog( "[HMRCF]", "[CTG-Dtl]", "Dialog end.", 0 ) ;

        // Closes the enclosing dialog, not just this panel.
        DataCtrl.nowDlg.dispose() ;
    }

    //--- combo box selection ---
    void m_CtgCmb_actionPerformed(ActionEvent e) {
        int iPage = -1 ;
        int iErr[] = new int[2] ;

        String str = (String)m_CtgCmb.getSelectedItem() ;
        if ( null == str )
        {
            putLog( "[HMRCF]", "[CTG-Dtl]", "m_CtgCmb_actionPerformed:CTG Number failed.", 0 ) ;
        }//if
        else
        {
            putLog( "[HMRCF]", "[CTG-Dtl]", "m_CtgCmb_actionPerformed:Select CTG=" + str, 0 ) ;

            // A new CTG always starts at page 0.
            m_Page = 0 ;
            try
            {
                waitCursor();

                // Parsed as hexadecimal to match how initCmb formatted the items.
                int iCtg = Integer.parseInt( str, 16 ) ;

                m_AlCtgPair.clear() ;
                // The list is replaced by the server result; getPagePairData later filters this
                // same list in place.
                m_AlCtgPair = getCtgPair( iCtg ) ;

                // iPage is set to 0 alongside m_Page for the first page of the new CTG.
                initTable( iCtg, iPage = 0 ) ;

            }catch(RJSiException e1){
                iErr[0] =  e1.getIPart();
                iErr[1] = e1.getIErrCode();
            }catch(Exception e1){
                e1.printStackTrace();
                iErr[0] =  RJMrcfGetData.MSG_FUNC;
                iErr[1] = 7440;
            }finally
            {
                defCursor();
            }//try

            if ( 0 != iErr[0] )
            {
                RJDataMsg strMsg = getMsg( iErr[0], iErr[1] ) ;
                RJComDialog.show( this, strMsg , 0, DataCtrl.oOk, DataCtrl.oOk[0] );

                DataCtrl.nowDlg.dispose() ;
            }//if
        }//if
    }
    void m_PrevBtn_actionPerformed(ActionEvent e) {
        // Steps back one page, never below 0, and rebuilds from the cached m_AlCtgPair without
        // fetching pairs again.
        m_Page-- ;
        if ( 0 > m_Page )
        {
            m_Page = 0 ;
        }//if

        int iItem = getNowCtg() ;
        initTable( iItem, m_Page ) ;
    }
    void m_NextBtn_actionPerformed(ActionEvent e){
        // Has no upper bound of its own; setPageBtnStat disables Next on the last page, and a page
        // past the end yields an empty table.
        m_Page++ ;
        if ( 0 > m_Page )
        {
            m_Page = 0 ;
        }//if

        int iItem = getNowCtg() ;
        initTable( iItem, m_Page ) ;

        //empty page past the first: keep a way back
        if ( 0 == m_PairTbl.getRowCount() && 0 != m_Page )
        {
            // setPageBtnStat may have disabled Previous because of the page count, so it is
            // re-enabled here to allow stepping back from the empty page.
            m_PrevBtn.setEnabled( true ) ;
        }//if
    }

        /**
         * Gives every column 80 pixels, then widens STATUS to 180, so the header is set to 8 x 80
         * + 100 = 740 pixels wide.
         */
        public void setColumnSize( JTable tblTGTBL, int ColNum )
        {
            int table_width = 0 ;
            int column_width = 80 ;
            TableColumnModel columnModel = tblTGTBL.getColumnModel() ;
            for( int i = 0; i < COL_CTG_NUM_SET; i++ )
            {
                columnModel.getColumn(i).setPreferredWidth( column_width ) ;
                table_width += column_width ;
            }//for

            //--- wider STATUS column ---
            columnModel.getColumn( COL_STAT ).setPreferredWidth( 180 ) ;
            table_width +=  180 - column_width  ;

            JTableHeader columnHeader = tblTGTBL.getTableHeader() ;

            // The header's preferred width is set to the summed column widths, so the scroll pane
            // can offer horizontal scrolling when the view is narrower.
            Dimension dim = columnHeader.getPreferredSize() ;
            dim.width = table_width ;
            columnHeader.setPreferredSize( dim ) ;

            columnHeader.repaint() ;
            tblTGTBL.repaint() ;

        }

}
