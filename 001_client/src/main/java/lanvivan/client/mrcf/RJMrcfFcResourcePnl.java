/*
 * Builds and drives a Swing panel that shows FlashCopy usage counters and a two-column table of
 * volumes with their relationship state, filtered by LDKC, CU group, CU, copy type, side and
 * status. showPanel first calls initData, which fetches pair and licence information through
 * DataCtrl and fills the six counter labels; on success makeLdkcCmb fills the LDKC combo. The
 * combos cascade: an LDKC choice fills the CU group combo, and a CU group choice calls
 * refreshTableData, which fetches the pair list into m_PairVolInf and builds both the CU combo and
 * the table. A CU choice or any checkbox only reruns remakeTableData over the stored list, and
 * every rebuild ends in makePairInfTbl, which replaces the table model. Refresh repeats the fetch,
 * keeps the chosen CU and re-reads the counters; a failed fetch during showPanel or Refresh closes
 * the dialog held in DataCtrl.nowDlg.
 */
package lanvivan.client.mrcf;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTableSorter;
import lanvivan.client.com.RJComTblCRenderer;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.restoreview.DefaultComboBoxViewRestorer;
import lanvivan.client.com.restoreview.RestoreViewException;
import lanvivan.client.com.restoreview.UnsupportedComponentException;
import lanvivan.client.com.restoreview.ViewRestorer;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.serverux.dataimpl.MrcGetPairInf_Output;

/**
 * FlashCopy(R) Information画面のパネル
 */
public class  RJMrcfFcResourcePnl
        extends RJSiPanel
        implements RJMrcfMacro
{
    /**
     * Source of every label string, colour, log target and server call in this panel; the
     * one-argument constructor assigns it before jbInit, which reads it from its first lines
     * onward.
     */
    RJMrcfGetData       DataCtrl;               // MR用データ

    // Constructor member
    RJMrcfTitlePnl      titlePnl;               // タイトル表示部
    /**
     * Only cleared in finalize; refreshTableData declares a local short array with the same name
     * that hides this field, so the fetch never touches it.
     */
    int[]               iCuList = null;         // CU番号linkリスト
    /**
     * Header texts built in jbInit from two strings; the array's length sets the width of every
     * row made by makeTblRow and the column count set in makePairInfTbl.
     */
    String[]            szTblHd = null;
    /**
     * Positions inside a row array and inside szTblHd: 0 holds the volume text and 1 the
     * relationship state, matching the header order built in jbInit.
     */
    final static int    COL_VOL = 0;
    final static int    COL_REL = 1;

    // FCリレーション状態表示エリアデータ
    public class    FcDataLdev
    {
        /**
         * Both fields start at -1 as their not-set value.
         */
        int         iLdev = -1;
        int         iFcData = -1;
    }
    public class    FcDataCu
    {
        int         iCu = -1;               // CU番号
        ArrayList   alLdev = new ArrayList();
    }
    boolean     bRefRet = true;         // 再表示後復帰モード

    // Component member
    JPanel      m_BtnPnl = new JPanel();    // ボタンリージョン
    /**
     * Holds the six counter rows, stacked one per row by gridLayout1 in the order they are added
     * at the end of jbInit.
     */
    JPanel      m_FcRscDataPnl = new JPanel();// データリージョン
    JPanel      m_DataPnl = new JPanel();   // マージ用パネル
    JPanel      m_VolStatPnl = new JPanel();// ボリューム状態表示パネル
    JPanel      m_RelTblPnl = new JPanel(); // 関係表示パネル
    /**
     * Filter column shown to the left of the table; gridLayout3 stacks its ten components top to
     * bottom in the order jbInit adds them.
     */
    JPanel      m_FltPnl = new JPanel();    // フィルター　マージ用パネル
    JPanel      m_FltFcPnl = new JPanel();  // FCタイプフィルター
    JPanel      m_FCv2ChkPnl = new JPanel();// フィルター
    JPanel      m_FCSEChkPnl = new JPanel();// フィルター
    JPanel      m_TblPnl = new JPanel();    // 関係表示パネル
    JPanel      m_NrmPnl_S = new JPanel();  // フィルター
    JPanel      m_FldPnl_S = new JPanel();  // フィルター
    JPanel      m_NrmPnl_T = new JPanel();  // フィルター
    JPanel      m_FldPnl_T = new JPanel();  // フィルター
    /**
     * Each of the six row panels from here on pairs a title label placed WEST with a value label
     * placed CENTER in its own BorderLayout.
     */
    JPanel      m_AllPairTblDataPnl = new JPanel();
    JPanel      m_RmPairTblDataPnl = new JPanel();
    JPanel      m_AllDiffTblDataPnl = new JPanel();
    JPanel      m_RmDiffTblDataPnl = new JPanel();
    JPanel      m_PpUsedDataPnl = new JPanel();
    JPanel      m_PpUsedFCSEDataPnl = new JPanel();
    JPanel      m_BtmPnl = new JPanel(new BorderLayout());
    JPanel      m_CuCmbPnl = new JPanel();  // フィルター ＣＵコンボ
    JPanel      m_LdkcCmbPnl = new JPanel();// フィルター LDKCコンボ
    JPanel      m_CuGrCmbPnl = new JPanel();// フィルター CUグループコンボ

	// ペアボリューム情報
	ArrayList m_PairVolInf;

    // ヘッダ部ラベル（右設定）
    RJMrcfLabelEx   m_AlTblTitle = new RJMrcfLabelEx();
    RJMrcfLabelEx   m_RmTblTitle = new RJMrcfLabelEx();
    RJMrcfLabelEx   m_AlDfTblTitle = new RJMrcfLabelEx();
    RJMrcfLabelEx   m_RmDfTblTitle = new RJMrcfLabelEx();
    RJMrcfLabelEx   m_PpUsedTitle = new RJMrcfLabelEx();
    RJMrcfLabelEx   m_PpUsedFCSETitle = new RJMrcfLabelEx();
    /**
     * Value labels whose text initData rewrites on every show and refresh, for example m_AllTbl as
     * used/total and m_RmTbl as a single remaining count.
     */
    RJMrcfLabelEx   m_AllTbl = new RJMrcfLabelEx();
    RJMrcfLabelEx   m_RmTbl = new RJMrcfLabelEx();
    RJMrcfLabelEx   m_AllDiffTbl = new RJMrcfLabelEx();
    RJMrcfLabelEx   m_RmDifTbl = new RJMrcfLabelEx();
    RJMrcfLabelEx   m_PpUsed = new RJMrcfLabelEx();
    RJMrcfLabelEx   m_PpUsedFCSE = new RJMrcfLabelEx();
    
    RJMrcfLabelEx   m_RelTitle = new RJMrcfLabelEx();   // 関係表示部タイトル
    JLabel      m_CuTitleLbl = new JLabel();    // フィルター コンボタイトル
    JLabel      m_LdkcTitleLbl = new JLabel();  // フィルター LDKC
    JLabel      m_CuGrTitleLbl = new JLabel();  // フィルター CUグループ
    /**
     * Labelled Close; its handler only logs and disposes the dialog held in DataCtrl.nowDlg.
     */
    JButton     m_OkBtn = new JButton();
    JButton     m_Refresh = new JButton();      // 再表示ボタン
    JScrollPane m_RelTblScrPane = new JScrollPane();    // スクロールバー用パネル
    /**
     * In this class its model is only set by makePairInfTbl, which replaces it as a whole on every
     * rebuild instead of editing rows.
     */
    JTable      m_RelTbl = new JTable();                // リレーションテーブル
    JComboBox   m_CuCmb = new JComboBox();          // フィルター CU
    JComboBox   m_LdkcCmb = new JComboBox();        // フィルター LDKC
    JComboBox   m_CuGrCmb = new JComboBox();        // フィルター CUグループ
    /**
     * Copy-type filters: isShowData maps FCv2 to bit 0x100000 and FCSE to bit 0x200000 of a
     * relation value and requires at least one match.
     */
    JCheckBox   m_FCv2Chk = new JCheckBox();        // フィルター リレーション
    JCheckBox   m_FCSEChk = new JCheckBox();        // フィルター リレーション
    /**
     * Side filters, tested against bit 1 (source) and bit 2 (target) of the relation value; each
     * also enables or disables its own pair of status boxes.
     */
    JCheckBox   m_SrcChk = new JCheckBox(); // フィルター リレーション（ソース）
    JCheckBox   m_TgtChk = new JCheckBox(); // フィルター リレーション（ターゲット）
    /**
     * Status filters per side: Normal accepts relations whose 0x30000 bits are all clear, Failed
     * accepts those with either of those bits set.
     */
    JCheckBox   m_NrmChk_S = new JCheckBox();   // フィルター テータス(SRC)
    JCheckBox   m_FldChk_S = new JCheckBox();   // フィルター テータス(SRC)
    JCheckBox   m_NrmChk_T = new JCheckBox();   // フィルター テータス(TGT)
    JCheckBox   m_FldChk_T = new JCheckBox();   // フィルター テータス(TGT)
    JCheckBox   m_AftRefresh = new JCheckBox(); // 再表示後チェックボックス
    BorderLayout borderLayout1 = new BorderLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();
    BorderLayout borderLayout6 = new BorderLayout();
    BorderLayout borderLayout7 = new BorderLayout();
    BorderLayout borderLayout8 = new BorderLayout();
    BorderLayout borderLayout9 = new BorderLayout();
    BorderLayout borderLayout10 = new BorderLayout();
    BorderLayout borderLayout11 = new BorderLayout();
    BorderLayout borderLayout12 = new BorderLayout();
    BorderLayout borderLayout13 = new BorderLayout();
    BorderLayout borderLayout14 = new BorderLayout();
    BorderLayout borderLayout15 = new BorderLayout();
    BorderLayout borderLayout16 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    GridLayout gridLayout3 = new GridLayout();
    Border border1;
    Border border2;
    Border border3;
    Border border4;
    Border border5;
    Border border6;
    Border border7;
    Border border8;
    Border border9;
    Border border10;
    Border border11;
    Border border12;
    Border border13;
    Border border14;
    Border border15;

    // Listener member
    ActionListener      ldkcListener = null;
    /**
     * The three combo listeners are kept in fields so makeLdkcCmb, refreshTableData and
     * m_LdkcCmb_actionPerformed can detach them while a combo's model is replaced and attach the
     * same instance again afterwards.
     */
    ActionListener      cuListener = null;
    ActionListener      cugrListener = null;

    /**
     * RJMrcfFcResourcePnl コンストラクタ
     */
    public RJMrcfFcResourcePnl()
    {
        // No data argument reaches the superclass and DataCtrl stays null, so jbInit meets a null
        // reference at its first DataCtrl use; the try prints that exception instead of throwing
        // it, leaving the panel only partly built.
        super();
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
    /**
     * RJMrcfFcResourcePnl コンストラクタ
     */
    public RJMrcfFcResourcePnl( RJMrcfGetData dataCtrl )
    {
        // dataCtrl.data is read before the try, so a null argument throws out of the constructor;
        // inside, DataCtrl must be assigned before jbInit because jbInit reads it throughout.
        super(dataCtrl.data);
        try
        {
            DataCtrl = dataCtrl;
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 初期化処理
     */
    private void jbInit() throws Exception
    {
        // ログ出力
        putLog("[HMRCF]", "[FC Inf]", "Panel start.", 0);

        // Tabel header
        szTblHd = new String[] {
                DataCtrl.getWndInfStr("HMRCF", "MR_FCINF_COL_VOL", "Volume"),
                DataCtrl.getWndInfStr("HMRCF", "MR_FCINF_COL_REL",
                                        "Relationship") };

        border1 = BorderFactory.createEmptyBorder(4,4,4,4);
        border2 = BorderFactory.createEmptyBorder(4,4,0,0);
        border3 = BorderFactory.createEmptyBorder(4,0,0,4);
        border4 = BorderFactory.createEmptyBorder(4,4,4,0);
        border5 = BorderFactory.createEmptyBorder(0,4,0,0);
        border6 = BorderFactory.createEmptyBorder(4,4,4,4);
        border7 = BorderFactory.createEmptyBorder(0,4,0,0);
        border8 = BorderFactory.createEmptyBorder(4,4,4,4);
        border9 = BorderFactory.createEmptyBorder(0,4,0,0);
        // BorderFactory takes top, left, bottom, right, so border12 to border15 add a 16-pixel
        // left inset, which indents each status checkbox under its Source or Target box.
        border12 = BorderFactory.createEmptyBorder(0,16,0,0);
        border13 = BorderFactory.createEmptyBorder(0,16,0,0);
        border14 = BorderFactory.createEmptyBorder(0,16,0,0);
        border15 = BorderFactory.createEmptyBorder(0,16,0,0);

        // タイトル設定
        titlePnl = new RJMrcfTitlePnl( DataCtrl.getWndInfStr("HMRCF",
                                            "MR_COM_TITLE_FCRSC_DLG",
                                            "FlashCopy(R) Information") );
        titlePnl.setMarkColor( DataCtrl.OMR_COM_TITLE_MARKCLR.getColor() );

        // borderLayout1 ends up with the title NORTH, the data area CENTER and the button row with
        // the refresh checkbox SOUTH, all added near the end of this method.
        this.setLayout(borderLayout1);

        // ボタンパネル設定
        m_BtnPnl.setPreferredSize(new Dimension(10, 72));
        m_BtnPnl.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());
        m_BtnPnl.setForeground(DataCtrl.stdFgClr);
        m_BtnPnl.setOpaque(false);

        // メインパネル設定
        this.setPreferredSize(new Dimension(432, 528));
        this.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());

        // Okボタン設定
        m_OkBtn.setFont(RJComFont.buttonFont);
        m_OkBtn.setBackground(DataCtrl.stdBgClr);
        m_OkBtn.setPreferredSize(new Dimension(90, 24));
        m_OkBtn.setText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CLOSE", "Close"));
        m_OkBtn.setToolTipText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_CLOSE", "Close"));
        // The button and checkbox listeners are anonymous classes that only forward the event to
        // the panel's matching m_*_actionPerformed method, where the work is done.
        m_OkBtn.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                m_OkBtn_actionPerformed(e);
            }
        });

        // 再表示ボタン設定
        m_Refresh.setFont(RJComFont.buttonFont);
        m_Refresh.setBackground(DataCtrl.stdBgClr);
        m_Refresh.setPreferredSize(new Dimension(90, 24));
        m_Refresh.setText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_REFRESH", "Refresh"));
        m_Refresh.setToolTipText(DataCtrl.getWndInfStr("HOMRCF", "OMR_COM_REFRESH", "Refresh"));
        m_Refresh.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                m_Refresh_actionPerformed( e );
            }
        });

        // ボトムパネル（再表示後、ボタン）設定
        m_BtmPnl.setOpaque(false);
        // 再表示後チェックボックス
        m_AftRefresh.setText( DataCtrl.getWndInfStr("HOMRCF"
                                        ,"OMR_COM_MSG_AFTREF"
                                        ,"") );
        m_AftRefresh.setSelected( false );
        m_AftRefresh.setOpaque( true );
        m_AftRefresh.setBackground( Color.white );

        // FCリレーション状態関係パネル設定
        m_FcRscDataPnl.setBorder(border2);
        m_FcRscDataPnl.setOpaque(false);
        m_FcRscDataPnl.setPreferredSize(new Dimension(180, 152));
        m_FcRscDataPnl.setLayout(gridLayout1);
        m_FcRscDataPnl.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor() );
        m_FcRscDataPnl.setForeground(DataCtrl.stdFgClr);
        // Layout
        gridLayout1.setRows(6);
        // Six rows in one column, one for each counter row panel: total and remaining
        // relationships, total and remaining differential tables, FCv2 used volume and FCSE used
        // volume.
        gridLayout1.setColumns(1);
        gridLayout1.setHgap(4);
        gridLayout1.setVgap(4);

        // FCリレーション状態関係ラベル設定
        m_AlTblTitle.setText( DataCtrl.getWndInfStr("HMRCF", "MR_FCINF_ALLTBL", "Total relationships") );
        m_AlTblTitle.setBackground(DataCtrl.R700_DLG_LBL_BGCLR);
        m_AlTblTitle.setForeground(DataCtrl.OMR_COM_MIDTTL_FG.getColor());
        // These title labels sit WEST in a BorderLayout, which keeps only their preferred width of
        // 232; the height 0 has no effect because WEST stretches to the row height.
        m_AlTblTitle.setPreferredSize(new Dimension(232, 0));
        m_AlTblTitle.setRequestFocusEnabled(true);
        // ラベル設定
        m_RmTblTitle.setText( DataCtrl.getWndInfStr("HMRCF", "MR_FCINF_REMTBL", "Remaining relationship(s)") );
        m_RmTblTitle.setBackground(DataCtrl.R700_DLG_LBL_BGCLR);
        m_RmTblTitle.setForeground(DataCtrl.OMR_COM_MIDTTL_FG.getColor());
        m_RmTblTitle.setPreferredSize(new Dimension(232, 0));
        // ラベル設定
        m_AlDfTblTitle.setText( DataCtrl.getWndInfStr("HMRCF", "MR_FCINF_ALLDIF", "Total differential tables") );
        m_AlDfTblTitle.setBackground(DataCtrl.R700_DLG_LBL_BGCLR);
        m_AlDfTblTitle.setForeground(DataCtrl.OMR_COM_MIDTTL_FG.getColor());
        m_AlDfTblTitle.setPreferredSize(new Dimension(232, 0));
        // ラベル設定
        m_RmDfTblTitle.setText( DataCtrl.getWndInfStr("HMRCF", "MR_FCINF_REMDIF", "Remaining differential table(s)") );
        m_RmDfTblTitle.setBackground(DataCtrl.R700_DLG_LBL_BGCLR);
        m_RmDfTblTitle.setForeground(DataCtrl.OMR_COM_MIDTTL_FG.getColor());
        m_RmDfTblTitle.setPreferredSize(new Dimension(232, 0));
        // ラベル設定
        m_PpUsedTitle.setText( DataCtrl.getWndInfStr("HMRCF", "MR_FCINF_PPUED", "FCv2 Used volume(TB)") );
        m_PpUsedTitle.setBackground(DataCtrl.R700_DLG_LBL_BGCLR);
        m_PpUsedTitle.setForeground(DataCtrl.OMR_COM_MIDTTL_FG.getColor());
        m_PpUsedTitle.setPreferredSize(new Dimension(232, 0));
        m_PpUsedTitle.setRequestFocusEnabled(true);
        // ラベル設定
        m_PpUsedFCSETitle.setText(DataCtrl.getWndInfStr("HMRCF", "MR_FCINF_PPUED_FCSE", "FCSE Used volume(TB)"));
        m_PpUsedFCSETitle.setBackground(DataCtrl.R700_DLG_LBL_BGCLR);
        m_PpUsedFCSETitle.setForeground(DataCtrl.OMR_COM_MIDTTL_FG.getColor());
        m_PpUsedFCSETitle.setPreferredSize(new Dimension(232, 0));
        m_PpUsedFCSETitle.setRequestFocusEnabled(true);

        // ラベル設定
        m_AllTbl.setBackground(DataCtrl.OMR_COM_LBL_BG.getColor());
        m_AllTbl.setForeground(DataCtrl.OMR_COM_LBL_FG.getColor());
        // ラベル設定
        m_RmTbl.setBackground(DataCtrl.OMR_COM_LBL_BG.getColor());
        m_RmTbl.setForeground(DataCtrl.OMR_COM_LBL_FG.getColor());
        // ラベル設定
        m_AllDiffTbl.setBackground(DataCtrl.OMR_COM_LBL_BG.getColor());
        m_AllDiffTbl.setForeground(DataCtrl.OMR_COM_LBL_FG.getColor());
        // ラベル設定
        m_RmDifTbl.setBackground(DataCtrl.OMR_COM_LBL_BG.getColor());
        m_RmDifTbl.setForeground(DataCtrl.OMR_COM_LBL_FG.getColor());
        m_RmDifTbl.setPreferredSize(new Dimension(160, 16));
        // ラベル設定
        m_PpUsed.setBackground(DataCtrl.OMR_COM_LBL_BG.getColor());
        m_PpUsed.setForeground(DataCtrl.OMR_COM_LBL_FG.getColor());
        // ラベル設定
        m_PpUsedFCSE.setBackground(DataCtrl.OMR_COM_LBL_BG.getColor());
        m_PpUsedFCSE.setForeground(DataCtrl.OMR_COM_LBL_FG.getColor());

        // マージ用パネル設定
        m_DataPnl.setLayout(borderLayout14);
        m_DataPnl.setBorder(border3);
        m_DataPnl.setOpaque(false);
        m_DataPnl.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());
        m_DataPnl.setForeground(DataCtrl.stdFgClr);

        // 関係表示パネル設定
        m_VolStatPnl.setLayout(borderLayout3);

        // 関係表示部タイトル化ラベル設定
        m_RelTitle.setBackground( DataCtrl.OMR_COM_MIDTTL_BG.getColor() );
        m_RelTitle.setForeground(Color.white);
        m_RelTitle.setFont(RJComFont.labelFont);
        m_RelTitle.setBorder(border5);
        m_RelTitle.setOpaque(true);
        m_RelTitle.setPreferredSize(new Dimension(34, 24));
        m_RelTitle.setText( DataCtrl.getWndInfStr("HMRCF", "MR_FCINF_TBL_TITLE", "FlashCopy(R) Information") );
        // 関係表示パネル設定
        m_VolStatPnl.setBackground(DataCtrl.OMR_COM_PNL_BGCLR.getColor());
        m_VolStatPnl.setBorder(border4);
        m_VolStatPnl.setOpaque(false);
        // Laytout
        borderLayout3.setHgap(0);
        borderLayout1.setHgap(4);

        // FilterPannel
        m_RelTblPnl.setOpaque(true);
        m_RelTblPnl.setPreferredSize(new Dimension(50, 10));
        m_RelTblPnl.setLayout(borderLayout4);
        m_RelTblPnl.setBackground(DataCtrl.OMR_COM_LBL_BG.getColor());

        // 関係表示テーブル用パネル
        m_TblPnl.setBorder(border6);
        m_TblPnl.setOpaque(false);
        m_TblPnl.setLayout(borderLayout5);

        // フィルターパネル
        m_FltPnl.setBorder( border8 );
        m_FltPnl.setOpaque( false );
        m_FltPnl.setPreferredSize( new Dimension(148, 10) );
        m_FltPnl.setLayout( gridLayout3 );

        // フィルターパネル（FCv2&FCSE用）
        m_FltFcPnl.setOpaque(false);
        // GridLayout(1, 2) splits the row into two equal cells and ignores the WEST/EAST
        // constraints used when adding to it later, so the cell order follows the add order: FCv2
        // left, FCSE right.
        m_FltFcPnl.setLayout(new GridLayout(1, 2));

        // フィルターパネル（FCv2 用）
        m_FCv2ChkPnl.setOpaque(false);
        m_FCv2ChkPnl.setLayout(new BorderLayout());

        // フィルターパネル（FCSE）用
        m_FCSEChkPnl.setOpaque(false);
        m_FCSEChkPnl.setLayout(new BorderLayout());

        // フィルターパネル（CUコンボ用）設定
        m_CuCmbPnl.setOpaque( false );
        m_CuCmbPnl.setLayout( new BorderLayout() );
        // フィルターパネル（LDKCコンボ用）設定
        m_LdkcCmbPnl.setOpaque( false );
        m_LdkcCmbPnl.setLayout( new BorderLayout() );
        // フィルターパネル（CUグループコンボ用）設定
        m_CuGrCmbPnl.setOpaque( false );
        m_CuGrCmbPnl.setLayout( new BorderLayout() );

        gridLayout3.setColumns(1);
        // Ten rows for the ten components added to m_FltPnl below: the LDKC, CU group and CU
        // combos, the FCv2/FCSE row, then Source with its Normal and Failed rows and Target with
        // its two.
        gridLayout3.setRows(10);
        gridLayout3.setVgap(2);

        // フィルター設定：CU
        m_CuTitleLbl.setFont(RJComFont.labelFont);
        m_CuTitleLbl.setBorder(border7);
        m_CuTitleLbl.setPreferredSize(new Dimension(50, 15));
        m_CuTitleLbl.setText(DataCtrl.getWndInfStr("HMRCF", "MR_COM_CU",
                             "CU"));
        // フィルター設定：LDKC
        m_LdkcTitleLbl.setFont(RJComFont.labelFont);
        m_LdkcTitleLbl.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 0));
        m_LdkcTitleLbl.setPreferredSize(new Dimension(50, 15));
        m_LdkcTitleLbl.setText(DataCtrl.getWndInfStr("COMMON", "LDKC", "LDKC"));
        // フィルター設定：CUグループ
        m_CuGrTitleLbl.setFont(RJComFont.labelFont);
        m_CuGrTitleLbl.setBorder(border7);
        m_CuGrTitleLbl.setPreferredSize(new Dimension(50, 15));
        m_CuGrTitleLbl.setText(DataCtrl.getWndInfStr("HMRCF",
                               "MR_COM_CUGRP", "CU Gr"));
        // フィルター設定
        m_FCv2Chk.setFont( RJComFont.buttonFont );
        m_FCv2Chk.setOpaque(false);
        // Every filter checkbox starts selected, so isShowData initially accepts both sides, both
        // statuses and both copy types until the user unticks one.
        m_FCv2Chk.setSelected( true );
        m_FCv2Chk.setText(DataCtrl.getWndInfStr("HMRCF",
                          "MR_FCV2_CHK", "FCv2"));
        // Swing's setSelected called from code fires no ActionEvent, so these handlers run only on
        // user clicks, not when chgAllStatCheck or the chgSrc/chgTgt methods change the boxes.
        m_FCv2Chk.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                m_FCv2Chk_actionPerformed(e);
            }
        });
        // フィルター設定
        m_FCSEChk.setFont( RJComFont.buttonFont );
        m_FCSEChk.setOpaque(false);
        m_FCSEChk.setSelected( true );
        m_FCSEChk.setText(DataCtrl.getWndInfStr("HMRCF",
                          "MR_FCSE_CHK", "FCSE"));
        m_FCSEChk.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(ActionEvent e)
            {
                m_FCSEChk_actionPerformed(e);
            }
        });
        // フィルター設定
        m_SrcChk.setFont( RJComFont.buttonFont );
        m_SrcChk.setOpaque(false);
        m_SrcChk.setSelected( true );
        m_SrcChk.setText( DataCtrl.getWndInfStr("HMRCF", "MR_FCINF_CHK_SRC", "Source" ));
        m_SrcChk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                m_SrcChk_actionPerformed(e);
            }
        });

        // フィルター設定
        m_TgtChk.setFont( RJComFont.buttonFont );
        m_TgtChk.setOpaque(false);
        m_TgtChk.setSelected( true );
        m_TgtChk.setText( DataCtrl.getWndInfStr("HMRCF", "MR_FCINF_CHK_TGT", "Target" ));
        m_TgtChk.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                m_TgtChk_actionPerformed(e);
            }
        });

        // フィルター設定
        m_NrmChk_S.setFont( RJComFont.buttonFont );
        m_NrmChk_S.setOpaque(false);
        m_NrmChk_S.setSelected( true );
        m_NrmChk_S.setText( DataCtrl.getWndInfStr("HMRCF", "MR_FCINF_CHK_NRM", "Normal" ));
        m_NrmChk_S.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                // All four status boxes share this handler, which only reapplies the filters to
                // the stored pair list through remakeTableData without a new fetch.
                statusChkBox_actionPerformed(e);
            }
        });

        // フィルター設定
        m_FldChk_S.setFont( RJComFont.buttonFont );
        m_FldChk_S.setOpaque(false);
        m_FldChk_S.setSelected( true );
        m_FldChk_S.setText( DataCtrl.getWndInfStr("HMRCF", "MR_FCINF_CHK_FLD", "Failed" ));
        m_FldChk_S.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                statusChkBox_actionPerformed(e);
            }
        });


        // The combo handlers are created once here and kept in fields; the same instances are
        // removed and added back around each model swap.
        cuListener = new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                m_CuCmb_actionPerformed(e);
            }
        };

        ldkcListener = new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                m_LdkcCmb_actionPerformed(e);
            }
        };

        cugrListener = new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                m_CuGrCmb_actionPerformed(e);
            }
        };

        m_CuCmb.addActionListener( cuListener );
        m_LdkcCmb.addActionListener( ldkcListener );
        m_CuGrCmb.addActionListener( cugrListener );


        // テーブルヘッダークリックリスナー設定
        m_RelTbl.getTableHeader().addMouseListener(new RJMrcfFcResourcePnlClosure12(this));

        m_NrmPnl_S.setLayout(borderLayout6);
        m_FldPnl_S.setLayout(borderLayout7);
        // Each status checkbox sits in its own panel so the panel's 16-pixel left border can
        // indent it; the checkbox itself keeps its default inset.
        m_NrmPnl_S.setBorder(border12);
        m_NrmPnl_S.setOpaque( false );
        m_FldPnl_S.setBorder(border13);
        m_FldPnl_S.setOpaque( false );
        m_FldPnl_T.setBorder(border15);
        m_FldPnl_T.setOpaque( false );
        m_FldPnl_T.setLayout(borderLayout9);
        m_NrmPnl_T.setBorder(border14);
        m_NrmPnl_T.setOpaque( false );
        m_NrmPnl_T.setLayout(borderLayout8);

        // フィルター設定
        m_NrmChk_T.setFont( RJComFont.buttonFont );
        m_NrmChk_T.setOpaque(false);
        m_NrmChk_T.setSelected( true );
        m_NrmChk_T.setText( DataCtrl.getWndInfStr("HMRCF", "MR_FCINF_CHK_NRM", "Normal" ));
        m_NrmChk_T.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                statusChkBox_actionPerformed(e);
            }
        });
        // フィルター設定
        m_FldChk_T.setFont(RJComFont.buttonFont);
        m_FldChk_T.setOpaque(false);
        m_FldChk_T.setSelected( true );
        m_FldChk_T.setText( DataCtrl.getWndInfStr("HMRCF", "MR_FCINF_CHK_FLD", "Failed" ));
        m_FldChk_T.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                statusChkBox_actionPerformed(e);
            }
        });

        // フォント設定
        m_CuCmb.setFont(RJComFont.itemFont);
        m_CuGrCmb.setFont(RJComFont.itemFont);

        m_AllPairTblDataPnl.setLayout(borderLayout10);
        m_RmPairTblDataPnl.setLayout(borderLayout11);
        m_AllDiffTblDataPnl.setLayout(borderLayout12);
        m_RmDiffTblDataPnl.setLayout(borderLayout13);
        m_PpUsedDataPnl.setLayout(borderLayout15);
        m_PpUsedFCSEDataPnl.setLayout(borderLayout16);
        // Sets the preferred size of the table area; makePairInfTbl later reads the table's own
        // preferred width, not this one, to size its last column.
        m_RelTblScrPane.setPreferredSize(new Dimension(300, 404));
        borderLayout10.setHgap(4);
        borderLayout11.setHgap(4);
        borderLayout13.setHgap(4);
        borderLayout12.setHgap(4);
        borderLayout14.setHgap(0);
        borderLayout14.setVgap(4);
        borderLayout15.setHgap(4);
        borderLayout16.setHgap(4);
        m_AllPairTblDataPnl.setOpaque( false );
        m_AllDiffTblDataPnl.setOpaque( false );
        m_RmPairTblDataPnl.setOpaque( false );
        m_RmDiffTblDataPnl.setOpaque( false );
        m_PpUsedDataPnl.setOpaque( false );
        m_PpUsedFCSEDataPnl.setOpaque( false );

        // Assembly: the six counter rows go into m_FcRscDataPnl, placed NORTH in m_DataPnl, and
        // the relationship title plus m_RelTblPnl (filters WEST, table CENTER) form m_VolStatPnl
        // in its CENTER.
        this.add(titlePnl, BorderLayout.NORTH);
        m_AllPairTblDataPnl.add(m_AlTblTitle, BorderLayout.WEST);
        m_AllPairTblDataPnl.add(m_AllTbl, BorderLayout.CENTER);
        m_RmPairTblDataPnl.add(m_RmTblTitle, BorderLayout.WEST);
        m_RmPairTblDataPnl.add(m_RmTbl, BorderLayout.CENTER);
        m_AllDiffTblDataPnl.add(m_AlDfTblTitle, BorderLayout.WEST);
        m_AllDiffTblDataPnl.add(m_AllDiffTbl, BorderLayout.CENTER);
        m_RmDiffTblDataPnl.add(m_RmDfTblTitle, BorderLayout.WEST);
        m_RmDiffTblDataPnl.add(m_RmDifTbl, BorderLayout.CENTER);
        m_PpUsedDataPnl.add(m_PpUsedTitle, BorderLayout.WEST);
        m_PpUsedDataPnl.add(m_PpUsed, BorderLayout.CENTER);
        m_PpUsedFCSEDataPnl.add(m_PpUsedFCSETitle, BorderLayout.WEST);
        m_PpUsedFCSEDataPnl.add(m_PpUsedFCSE, BorderLayout.CENTER);

        // GridLayout fills cells in add order, so these six adds fix the top-to-bottom order of
        // the counters on screen.
        m_FcRscDataPnl.add(m_AllPairTblDataPnl, null);
        m_FcRscDataPnl.add(m_RmPairTblDataPnl, null);
        m_FcRscDataPnl.add(m_AllDiffTblDataPnl, null);
        m_FcRscDataPnl.add(m_RmDiffTblDataPnl, null);
        m_FcRscDataPnl.add(m_PpUsedDataPnl, null);
        m_FcRscDataPnl.add(m_PpUsedFCSEDataPnl, null);
        m_BtnPnl.add(m_Refresh, null);
        m_BtnPnl.add(m_OkBtn, null);
        m_BtmPnl.add(m_BtnPnl, BorderLayout.CENTER);
        m_BtmPnl.add(m_AftRefresh, BorderLayout.NORTH);
        this.add(m_BtmPnl, BorderLayout.SOUTH);

        m_VolStatPnl.add(m_RelTitle, BorderLayout.NORTH);
        m_VolStatPnl.add(m_RelTblPnl, BorderLayout.CENTER);

        m_CuCmbPnl.add( m_CuTitleLbl, BorderLayout.WEST );
        m_CuCmbPnl.add( m_CuCmb, BorderLayout.CENTER );
        m_LdkcCmbPnl.add( m_LdkcTitleLbl, BorderLayout.WEST );
        m_LdkcCmbPnl.add( m_LdkcCmb, BorderLayout.CENTER );
        m_CuGrCmbPnl.add( m_CuGrTitleLbl, BorderLayout.WEST );
        m_CuGrCmbPnl.add( m_CuGrCmb, BorderLayout.CENTER );

        // The add order here is the top-to-bottom order of the filter column in the ten-row
        // gridLayout3.
        m_FltPnl.add( m_LdkcCmbPnl, null );
        m_FltPnl.add( m_CuGrCmbPnl, null );
        m_FltPnl.add( m_CuCmbPnl, null );
        m_FltPnl.add(m_FltFcPnl, null);
        // GridLayout ignores these constraints; FCv2 takes the left cell only because it is added
        // first.
        m_FltFcPnl.add(m_FCv2ChkPnl, BorderLayout.WEST);
        m_FltFcPnl.add(m_FCSEChkPnl, BorderLayout.EAST);
        m_FCv2ChkPnl.add(m_FCv2Chk, BorderLayout.WEST);
        m_FCSEChkPnl.add(m_FCSEChk, BorderLayout.WEST);
        m_FltPnl.add( m_SrcChk, null );
        m_FltPnl.add( m_NrmPnl_S, null );
        m_NrmPnl_S.add( m_NrmChk_S, BorderLayout.CENTER );
        m_FltPnl.add( m_FldPnl_S, null );
        m_FldPnl_S.add( m_FldChk_S, BorderLayout.NORTH );
        m_FltPnl.add( m_TgtChk, null );
        m_FltPnl.add( m_NrmPnl_T, null );
        m_NrmPnl_T.add( m_NrmChk_T, BorderLayout.CENTER );
        m_FltPnl.add( m_FldPnl_T, null );
        m_FldPnl_T.add( m_FldChk_T, BorderLayout.WEST );
        m_DataPnl.add( m_FcRscDataPnl, BorderLayout.NORTH );
        m_DataPnl.add( m_VolStatPnl, BorderLayout.CENTER );
        m_RelTblPnl.add( m_TblPnl, BorderLayout.CENTER );
        m_TblPnl.add(m_RelTblScrPane, BorderLayout.CENTER);
        m_RelTblPnl.add( m_FltPnl, BorderLayout.WEST );
        // The table becomes the viewport's view, so the scroll pane shows whatever model
        // makePairInfTbl later installs on it.
        m_RelTblScrPane.getViewport().add(m_RelTbl, null);

        this.add( m_DataPnl, BorderLayout.CENTER );

    }

    /**
     * 表示タイミング処理
     */
    public boolean showPanel( boolean show )
    {
        // initData runs before anything is shown; on false it has already displayed an error
        // dialog, so this branch only logs, disposes the dialog and skips super.showPanel.
        boolean sts = initData();

        if( !sts )
        {
            // ログ出力
            putLog("[HMRCF]", "[FC Inf]", "Close window(ErrClose)", 0);
            DataCtrl.nowDlg.dispose();
        }
        else
        {
			// フィルターのLDKC設定
			makeLdkcCmb();

            // 親クラスのメソッド表示呼び出し（ここでパネルを表示させる）
            super.showPanel( show );
        }

        // Returns initData's result, so a false value tells the caller that the dialog was
        // disposed and the panel never shown.
        return sts;
    }

    /**
     * ファイナライザ 
     */
    protected void finalize() throws Throwable
    {
        // nullクリア
        iCuList = null;
        super.finalize();
    }

    /**
     * テーブルヘッダーのクリック処理（ソート）
     * @param e マウスイベント
     */
    void tblhd_mouseClicked(MouseEvent e)
    {
        // The click's x position is mapped to a view column and then to a model column;
        // getColumnIndexAtX gives -1 outside every column and convertColumnIndexToModel passes a
        // negative index through, so the test below rejects clicks past the last column.
        int xPos = e.getX();
        int yPos = e.getY();

        JTableHeader     hdrview = (JTableHeader)e.getSource();
        JTable            tb = hdrview.getTable();
        int toColumn = tb.convertColumnIndexToModel(tb.getColumnModel().
                getColumnIndexAtX(xPos));

        // シングルクリック＆対象列有り
        if( e.getClickCount() == 1
                && toColumn != -1 )
        {
            // A new sorter is made on each single click and merge-sorts by the clicked model
            // column; double clicks (click count 2) do not sort.
            RJComTableSorter    sorter = new RJComTableSorter( tb );
            sorter.MergeSort( toColumn );
        }
    }

    /**
     * 初期データ取得
     */
    boolean initData()
    {
        // sts stays true unless one of the two catch blocks runs; both show an error dialog before
        // the method returns false.
        boolean sts = true;
        // One-element array handed to getPairParam_NoFlt; nothing in this method reads its content
        // afterwards.
        int[] iParam = new int[1];
		
        try
        {
            // ウェイトカーソル
            waitCursor();

            // Pairデータ取得
            MrcGetPairInf_Output lOutput = DataCtrl.dataSrv.getPairInf_Srv(DataCtrl.dataSrv.getPairParam_NoFlt(iParam));

            // システム制限情報設定
            if(lOutput != null)
            {
	            // When getPairInf_Srv returns null the system information is left unchanged and
	            // the method still goes on to the licence check.
	            DataCtrl.dataSrv.setSystemInf(lOutput.getInf());
            }
            
		    // PP使用状況取得
		    int[] iPPParts = DataCtrl.dataSrv.getUsedLicence_Srv();
		    // A nonzero first element is an error: elements 0 and 1 become the part and code of an
		    // RJSiException, which the first catch turns into a message dialog, e.g. {3, 120}
		    // leads to getMsg(3, 120).
		    if( 0 != iPPParts[0] )
		    {
				RJSiException lException = new RJSiException();
				lException.setErrParam( iPPParts[ 0], iPPParts[ 1]);
				throw lException;
		    }

            // ＦＣ使用状況取得
		    RJMrcfFcUsageData lFcUsageData = DataCtrl.getFcUsage();

            // Shown as used/total, e.g. iFcv2XptUsage 120 and iAllPairTbl 1000 give "120/1000";
            // the next line shows the remaining pair-table count on its own.
            m_AllTbl.setText(String.valueOf(lFcUsageData.iFcv2XptUsage) + "/" + String.valueOf(lFcUsageData.iAllPairTbl));
            m_RmTbl.setText( String.valueOf(lFcUsageData.iRemainderPairTbl));

            // ＦＣ使用状況画面に表示
            m_AllDiffTbl.setText(String.valueOf(lFcUsageData.iAllDiffTblNum - lFcUsageData.iRemainderDiffTblNum)
                    + "/" + String.valueOf(lFcUsageData.iAllDiffTblNum ));
            // The line above derives the used differential tables as total minus remaining: 256
            // total with 200 remaining shows "56/256" there and "200" here.
            m_RmDifTbl.setText( String.valueOf( lFcUsageData.iRemainderDiffTblNum ) );

            // FCSE/HCAFE2のPP使用状況取得
            m_PpUsed.setText( DataCtrl.dataSrv.getUsedLicence( RJDataPPKey.FUNC_NAME_HCAFE2  ));
            // Both licence figures arrive as ready-made strings from getUsedLicence, selected by
            // RJDataPPKey function names, and are shown without change.
            m_PpUsedFCSE.setText( DataCtrl.dataSrv.getUsedLicence( RJDataPPKey.FUNC_NAME_FCSE  ));
        }
        catch( RJSiException siex )
        {
            sts = false;

            // エラーメッセージ出力
            RJComDialog.show(this
                    ,getMsg( siex.getIPart(), siex.getIErrCode() )
                    ,0, DataCtrl.oOk, DataCtrl.oOk[0]);
        }
        catch(Exception ex)
        {
            sts = false;

            // エラーダイアログ表示
            ex.printStackTrace();
            // Any other exception prints its stack trace and falls back to one fixed message
            // number under MSG_FUNC.
            RJComDialog.show(this, getMsg( RJMrcfGetData.MSG_FUNC, 7440 )
                    ,0,DataCtrl.oOk, DataCtrl.oOk[0]);
        }
        finally
        {
            // defCursor runs on every path, pairing with waitCursor at the top even after a caught
            // exception and its dialog.
            defCursor();
        }

        return sts;
    }


    
    /**
     * フィルターのLDKC設定 
     */
    void makeLdkcCmb()
    {
		// EquipData取得
		ArrayList lEquipVolList = DataCtrl.getMFEquipVol();

        // コンボデータ初期化
        m_LdkcCmb.removeAllItems();
		// All three combos are emptied first, so a null or empty equipment list returns with all
		// of them empty and no LDKC to choose.
		m_CuCmb.removeAllItems();
		m_CuGrCmb.removeAllItems();

		// データ無し？
		if( null == lEquipVolList
		    || 0 == lEquipVolList.size() )
		    return;

        // LDKCコンボ再設定のためListenerクリア
        m_LdkcCmb.removeActionListener( ldkcListener );

        // LDKCコンポデータ作成
		Vector    vtData = new Vector( lEquipVolList.size() );

		// One LDKC item per equipment entry, labelled by itoh of the LDKC id with width 2 and
		// carrying the id as data; entries with the same id are not merged.
		for( int i=0; i<lEquipVolList.size(); i++ )
		{
		    RJMrcfEquipVol equipVol = (RJMrcfEquipVol)(lEquipVolList.get( i ));

            // LDKC面設定
	        RJRCCellDatExt   DatExt = new RJRCCellDatExt( RJComUty.itoh( equipVol.getLdkcId(), 2 )
                    , 0, 16);
			DatExt.setData( equipVol.getLdkcId() );
			// The DefaultComboBoxModel built from this vector selects its first item; the
			// selection is reset to -1 after the listener is attached again, so no LDKC is chosen
			// until the user picks one.
			vtData.add( DatExt );
		}

		// セレクト・モデルを定義
		DefaultComboBoxModel selectModel = new DefaultComboBoxModel( vtData );

		// コンポボックスに定義
		m_LdkcCmb.setModel(selectModel);

        // Listener設定
        m_LdkcCmb.addActionListener( ldkcListener );

        // コンボ選択位置初期値設定
        m_LdkcCmb.setSelectedIndex( -1 );
    }
    
	/**
	 * テーブルデータ再作成
	 * @return boolean 成否
	 */
    boolean refreshTableData()
    {
        // コンボデータ初期化
        m_CuCmb.removeAllItems();

		// データ格納配列作成
		ArrayList lPairInfTblAL = new ArrayList();

        // Scratch maps for DataCtrl's bitmap helpers: isRegistLdev and isRegistCu consult them
        // before a row or CU item is added and the setter calls mark them after, so their state
        // carries across this loop but starts empty on each call.
        int[]   ldevMap = new int[4096];    // LDEV map
        int[]   cuMap = new int[8];         // CU Map

		// Stays true when there is nothing to fetch, so the no-selection branches still reach the
		// end and rebuild the table with no rows.
		boolean     bRet = true;

		// データ無し？
		if( -1 == m_LdkcCmb.getSelectedIndex() )
		{
		    // No LDKC chosen: nothing is fetched and m_PairVolInf keeps whatever an earlier call
		    // stored.
		    ;           // Skip
		}
		else if( -1 == m_CuGrCmb.getSelectedIndex() )
		{
            // ログ出力
            putLog("[HMRCF]", "[FC Inf]", "refreshTableData:No Select CuGrComboBox.", 0);
		}
		else
		{
			// The CU group item carries the short[] CU list that m_LdkcCmb_actionPerformed stored
			// with setObject; this local hides the iCuList field.
			short[] iCuList = (short[])((RJRCCellDatExt)(m_CuGrCmb.getSelectedItem())).getObject();
	        // The LDKC item's data is the id stored in makeLdkcCmb, narrowed back to short for the
	        // fetch.
	        short LdkcId = (short)( (RJRCCellDatExt)(m_LdkcCmb.getSelectedItem() )).getData();

            try
            {
                // ウェイトカーソル
                waitCursor();

    		    // The result replaces m_PairVolInf, which remakeTableData later filters for CU and
    		    // checkbox changes without another fetch.
    		    m_PairVolInf = DataCtrl.getPairInf_NoPairFlt( LdkcId,  iCuList, 24 );

                // A null or empty list leaves the CU combo empty, since it was cleared at the top,
                // and the table below is rebuilt with no rows.
                if( null == m_PairVolInf )
                {
                    // ログ出力
                    putLog("[HMRCF]", "[FC Inf]", "refreshTableData:No Pair data(null).", 0);
                }
                else if( 0 == m_PairVolInf.size() )
                {
                    // ログ出力
                    putLog("[HMRCF]", "[FC Inf]", "refreshTableData:No Pair data.", 0);
                }
                else
                {
                    // コンボデータ作成
                    Vector vector = new Vector( m_PairVolInf.size() );

        	        // For each pair with a nonzero relation whose CU/LDEV is not yet marked, a row
        	        // is added only if isShowData accepts it, while its CU becomes a combo item
        	        // regardless of the filters, so the CU list covers related pairs that are
        	        // currently hidden too.
        	        for( int i=0;i<m_PairVolInf.size(); i++ )
        	        {
        	        	RJOMrcfPairData lPairData = (RJOMrcfPairData)(m_PairVolInf.get( i ) );

						if( 0 != lPairData.iRelation
        	            		&& false == DataCtrl.isRegistLdev( ldevMap, (short)0, lPairData.ipCu, lPairData.ipLdev ) )
        	            {
    	                    // 表示関係？
    	                    if( isShowData( lPairData.iRelation )  == true )
    	                    {
    	                        // The LDEV is marked only when a row is added, so a pair hidden by
    	                        // the filters leaves its LDEV free for a later entry with the same
    	                        // CU and LDEV.
    	                        lPairInfTblAL.add( makeTblRow( lPairData ) );

    	                        // LDEV登録
    	                        DataCtrl.setLdevBitMapOn( ldevMap, lPairData.ipCu, lPairData.ipLdev );
                            }

            	            // CU登録済み？
            	            if( false == DataCtrl.isRegistCu( cuMap, (short)0, lPairData.ipCu ) )
            	            {
    	                        // CU番号設定
    	                        RJRCCellDatExt   DatExt = new RJRCCellDatExt( RJComUty.itoh( lPairData.ipCu, 2 ), 0, 16 );
            	                // Each item is labelled by itoh of the CU with width 2 and keeps
            	                // the CU number as data, which remakeTableData compares with each
            	                // pair's ipCu.
            	                DatExt.setData( lPairData.ipCu );
            	                vector.add( DatExt );

        	                    // CU登録
        	                    DataCtrl.setCuBitMapOn( cuMap, 0, lPairData.ipCu );
            	            }
        	            }
        	        }

                    // コンボボックス設定
					m_CuCmb.removeActionListener( cuListener );

			        // セレクト・モデルを定義
			        DefaultComboBoxModel selectModel = new DefaultComboBoxModel( vector );

			        // コンポボックスに定義
			        m_CuCmb.setModel(selectModel);

                    // Listener設定
                    m_CuCmb.addActionListener( cuListener );

                    // コンボ選択位置初期値設定
                    m_CuCmb.setSelectedIndex( -1 );
                }
            }
            catch(RJSiException e)
            {
                // ログ出力
                putLog("[HMRCF]", "[FC Inf]", "refreshTableData:communication error occurred.", 0);

                // Because bRet is false, the rebuild at the end is skipped and the previous table
                // stays on screen; m_Refresh_actionPerformed closes the dialog on this result.
                bRet = false;

                // エラーダイアログ表示
                RJComDialog.show(this,
                        getMsg(e.getIPart(), e.getIErrCode()),
                		0,DataCtrl.oOk, DataCtrl.oOk[0]);
            }
            catch(Exception e)
            {
                // ログ出力
                putLog("[HMRCF]", "[FC Inf]", "refreshTableData:Other errors occurred.", 0);

                bRet = false;

                // オプションエラー表示
                e.printStackTrace();
                RJComDialog.show(this,getMsg(RJMrcfGetData.MSG_FUNC, 7440)
                        ,0,DataCtrl.oOk, DataCtrl.oOk[0]);
            }
    		finally
            {
                defCursor();
            }
		}

		if( bRet )
		{
			// テーブルデータ構造データ作成
			RJRCCellDatExt[][] data = null;
			// Rows are copied into a [rows][columns] array; an empty result becomes a 0x0 array,
			// and makePairInfTbl still rebuilds the model with the headers from it.
			if( 0 != lPairInfTblAL.size() )
			{
			    // テーブル表示データ作成
				data = new RJRCCellDatExt[ lPairInfTblAL.size() ][ szTblHd.length ];
				for( int i=0; i<lPairInfTblAL.size(); i++ )
				{
				    data[ i ] = (RJRCCellDatExt[])lPairInfTblAL.get( i );
				}
			}
			else
			{
			    // データなし（空テーブル設定）
				data = new RJRCCellDatExt[ 0 ][ 0 ];
			}
			
	     	// 表示構築
			makePairInfTbl( data );
		}
		return  bRet;
    }
    
	/**
	 * テーブルデータ再作成（取得済みペア情報からフィルター適用）
	 */
    void remakeTableData()
    {
        // A fresh LDEV map on every call, so duplicate suppression starts over with each filter
        // change.
        int[]   ldevMap = new int[4096];    // LDEV map
        RJRCCellDatExt[][] data = null;
        // CuId stays 0 when the CU combo has no selected item; it is then not compared, because
        // getSelectedIndex is -1 in that case and the CU filter counts as off.
        short CuId = 0;
		ArrayList     lPairseTblAL = new ArrayList();                // 情報表示エリアボリュームデータ
		
		// データ無し？
		if( -1 == m_LdkcCmb.getSelectedIndex() )
		{
            // ログ出力
            putLog("[HMRCF]", "[FC Inf]", "remakeTableData:No Select LdkcComboBox.", 0);
		}
		else if( -1 == m_CuGrCmb.getSelectedIndex() )
		{
            // ログ出力
            putLog("[HMRCF]", "[FC Inf]", "remakeTableData:No Select CuGrComboBox.", 0);
		}
		else
		{
	        // Unlike refreshTableData, no fetch happens here; only the current filters are
	        // reapplied to the pairs stored by the last fetch.
	        short LdkcId = (short)( (RJRCCellDatExt)(m_LdkcCmb.getSelectedItem() )).getData();

            // Cuフィルター取得
            int selCuIndex = m_CuCmb.getSelectedIndex();
            RJRCCellDatExt selCuItem = (RJRCCellDatExt)m_CuCmb.getSelectedItem();
            if( null != selCuItem )
            {
                CuId = (short)selCuItem.getData();
            }

		    // m_PairVolInf is set only by refreshTableData; it stays null when that fetch
		    // returned no list, and then no rows are listed.
		    for( int k=0;null != m_PairVolInf && k<m_PairVolInf.size(); k++ )
		    {	
		    	RJOMrcfPairData lPairData = (RJOMrcfPairData)(m_PairVolInf.get( k ) );
		    	
		    	// A pair is listed when the CU filter is off (index -1) or matches its ipCu, its
		    	// relation is nonzero, its CU/LDEV is unmarked and isShowData accepts it; e.g.
		    	// with CU 0x05 chosen, a pair on CU 0x06 fails the first test and isShowData never
		    	// runs for it.
		    	if( (  -1 == selCuIndex // 無効フィルタ？
	                   || CuId == lPairData.ipCu ) // Ok！
                        && 0 != lPairData.iRelation
                        && false == DataCtrl.isRegistLdev( ldevMap, (short)0, lPairData.ipCu, lPairData.ipLdev ) // ペアLDEV重複無し？
                        && isShowData( lPairData.iRelation ) ) // 表示関係？
		    	{
                    lPairseTblAL.add( makeTblRow( lPairData ) );

                    // LDEV登録
                    DataCtrl.setLdevBitMapOn( ldevMap, lPairData.ipCu, lPairData.ipLdev );
		    	}
		    }
		}

		// テーブルデータ構造データ作成
		if( 0 != lPairseTblAL.size() )
		{
		    // テーブル表示データ作成
			data = new RJRCCellDatExt[ lPairseTblAL.size() ][ szTblHd.length ];
			// The same conversion as in refreshTableData; here it also runs when no LDKC or CU
			// group is chosen, so those cases display a table with no rows.
			for( int i=0; i<lPairseTblAL.size(); i++ )
			{
			    data[ i ] = (RJRCCellDatExt[])lPairseTblAL.get( i );
			}
		}
		else
		{
		    // データなし（空テーブル設定）
			data = new RJRCCellDatExt[ 0 ][ 0 ];
		}
		
     	// 表示構築
		makePairInfTbl( data );
    }

    /**
     * ボリューム表示（関係表示）データ種別判定 
     * @param relation 表示データ関係情報フラグ
     * @return : boolean [表示：true  非表示：false]
     */
    boolean isShowData(int relation)
    {
        // Two masks meet here: iDispFlag holds the copy types the user ticked, and iRelTmp the
        // relation's own type bits, widened to both types when it carries neither.
        boolean bRet = false;
        int     iDispFlag = 0x00;
        int     iRelTmp = relation;
        
        // 0x100000:FCv2, 0x200000:FCSE
        if( m_FCv2Chk.isSelected() )
            iDispFlag |= 0x100000;
        if( m_FCSEChk.isSelected() )
            iDispFlag |= 0x200000;

        // FC種別未設定の場合は両方扱い
        if( 0 == (iRelTmp & 0x300000 ) )
            iRelTmp |= 0x300000;
        
        // ソース側判定（0x30000:状態マスク）
        if( m_SrcChk.isSelected()
            && (relation & 1) != 0 )  // Sorce ->show
        {
            // Worked case: relation 0x100001 (FCv2, source bit, no status bits) with Source,
            // Normal and FCv2 ticked gives (0x100001 & 0x30000) == 0 and (0x100001 & 0x100000) !=
            // 0, so it is shown; unticking FCv2 alone hides it.
            if( m_NrmChk_S.isSelected()              // Normal -> show check
                    && (relation & 0x30000) == 0 && (iRelTmp&iDispFlag)!=0)   // Non stat data -> show
                bRet = true;

            // Relation 0x010001 has a status bit set, so only the source Failed box can show it;
            // carrying no type bits, it matches whichever of FCv2 or FCSE is ticked.
            if( m_FldChk_S.isSelected()              // Failed -> show check
                    && (relation & 0x30000) != 0  && (iRelTmp&iDispFlag)!=0)   // Stat data -> show
                bRet = true;
        }

        // The target test is independent of the source test, so a relation with both bit 1 and bit
        // 2 set is shown if either side accepts it.
        if( m_TgtChk.isSelected()
            && (relation & 2) != 0 )  // Target -> show
        {
            if( m_NrmChk_T.isSelected()              // Normal -> show check
                    && (relation & 0x30000) == 0 && (iRelTmp&iDispFlag)!=0)   // Non stat data -> show
                bRet = true;

            // Example: 0x220002 is FCSE with the target bit and a status bit set, so it is shown
            // only with Target, the target Failed box and FCSE ticked.
            if( m_FldChk_T.isSelected()              // Failed -> show check
                    && (relation & 0x30000) != 0 && (iRelTmp&iDispFlag)!=0)   // Stat data -> show
                bRet = true;
        }

        // With both copy types unticked iDispFlag is 0, every (iRelTmp & iDispFlag) test fails and
        // nothing is shown.
        return  bRet;
    }

    /**
     * データテーブル用モデルに送るボリューム行データ作成
     * @param lPairData ペアデータ
     */
    RJRCCellDatExt[] makeTblRow(RJOMrcfPairData lPairData)
    {
        // The row length follows szTblHd, so it matches the column count that makePairInfTbl sets;
        // only the COL_VOL and COL_REL cells are filled, both with texts built by DataCtrl from
        // the pair.
        RJRCCellDatExt[]    returnValue = new RJRCCellDatExt[ szTblHd.length ];

        // ボリューム情報表示
        returnValue[ COL_VOL ] = new RJRCCellDatExt( DataCtrl.makeVolString( lPairData, 128), 0, 16 );

        // FCリレーション情報表示
        String szFcStat = DataCtrl.getFcRelationState( lPairData.iRelation );
        
        returnValue[ COL_REL ] = new RJRCCellDatExt( szFcStat, 0, 16 );
        
        return( returnValue );
    }

    /**
     * Source状態チェックボックスの選択・活性状態変更
     * @param bCtlFlg 設定値
     */
    void chgSrcStatCheck( boolean bCtlFlg )
    {
        // コントロール生死
        m_NrmChk_S.setSelected( bCtlFlg );
        // Selection and enabled state move together: turning Source off clears and greys both of
        // its status boxes, so isShowData shows no source relation, and turning it back on selects
        // both again.
        m_FldChk_S.setSelected( bCtlFlg );

        m_NrmChk_S.setEnabled( bCtlFlg );
        m_FldChk_S.setEnabled( bCtlFlg );
    }
    
    /**
     * Target状態チェックボックスの選択・活性状態変更
     * @param bCtlFlg 設定値
     */
    void chgTgtStatCheck( boolean bCtlFlg )
    {
        // コントロール生死
        m_NrmChk_T.setSelected( bCtlFlg );
        // Same rule for the target side: both status boxes follow the Target box in selection and
        // in enabled state.
        m_FldChk_T.setSelected( bCtlFlg );
        
        m_NrmChk_T.setEnabled( bCtlFlg );
        m_FldChk_T.setEnabled( bCtlFlg );
    }

    /**
     * 全てのチェックボックス（ステータス含む）状態設定
     * @param bCtlFlg 設定値
     */
    void chgAllStatCheck( boolean bCtlFlg )
    {
        // Source側チェック設定
        m_SrcChk.setSelected( bCtlFlg  );
        // Applies one value to Source, Target and all four status boxes; the FCv2 and FCSE
        // handlers use it to disable everything when neither copy type is ticked and to restore
        // the full selection when one is ticked again.
        m_SrcChk.setEnabled( bCtlFlg  );
        chgSrcStatCheck( bCtlFlg );
        
        // Target設定
        m_TgtChk.setSelected( bCtlFlg  );
        m_TgtChk.setEnabled( bCtlFlg  );
        chgTgtStatCheck( bCtlFlg );
        
    }

    //-------------------
    // 各コンポ動作定義
    //-------------------
    
    /**
     * [OK][閉じる]ボタン 
     * @param ev java.awt.event.ActionEvent 
     */
    void m_OkBtn_actionPerformed(ActionEvent ev)
    {
        // ログ出力
        putLog("[HMRCF]", "[FC Inf]", "[OK]button", 0);

        DataCtrl.nowDlg.dispose();
    }

    /**
     * Cuコンボ 
     * @param ev java.awt.event.ActionEvent 
     */
    void m_CuCmb_actionPerformed(ActionEvent ev)
    {
		// テーブルデータ再表示
        remakeTableData();            
    }
    
    /**
     * LDKCコンボ 
     * @param ev java.awt.event.ActionEvent 
     */
    void m_LdkcCmb_actionPerformed(ActionEvent ev)
    {
		// Cu設定
		m_CuGrCmb.removeAllItems();
		// Both dependent combos are emptied first, so any LDKC change discards the earlier CU
		// group and CU choices.
		m_CuCmb.removeAllItems();
		
        // 選択LDKC取得
        RJRCCellDatExt selItem = (RJRCCellDatExt) m_LdkcCmb.getSelectedItem();

		// A null item occurs when the LDKC selection is cleared; refreshTableData then sees index
		// -1 and rebuilds the table with no rows.
		if( null == selItem )  // nothing selected ?
		{
			// ログ出力
			 putLog("[HMRCF]", "[FC Inf]", "m_LdkcCmb_actionPerformed:No selection data", 0);
            m_CuGrCmb.removeAllItems();
            refreshTableData();
			return;
		}
		short LdkcId = (short)selItem.getData();

		// EquipData取得
		ArrayList lEquipVolList = DataCtrl.getMFEquipVol();

        // コンポデータ初期化
        m_CuCmb.removeAllItems();

		// Without equipment data the CU group combo stays empty and the table is left as it was.
		if( null == lEquipVolList )
		{
		    // ログ出力
		    putLog("[HMRCF]", "[FC Inf]", "m_LdkcCmb_actionPerformed:No equip data(null)", 0);
			return;
		}
		else if( 0 == lEquipVolList.size() )
		{
		    // ログ出力
		    putLog("[HMRCF]", "[FC Inf]", "m_LdkcCmb_actionPerformed:No equip data(size 0)", 0);
            return;
		}
		
        // Cuコンボデータ作成
		Vector    vtData = new Vector( lEquipVolList.size() );
        // Only entries whose LDKC id equals the selection add CU groups; after each matching entry
        // the CU group combo model is rebuilt from all groups collected so far.
        for( int i=0; i<lEquipVolList.size(); i++ )
        {
	        RJMrcfEquipVol equipVol = (RJMrcfEquipVol)(lEquipVolList.get( i ));
	        
            // 選択されたLDKC以外？
	        if( equipVol.getLdkcId() != LdkcId)
	        {
		        continue;
	        }
	        
            // CU設定
	        short iCu[] = equipVol.getEquipCu();
	        // iGrpNum sets how many groups are read with getCuIndex; each group becomes one CU
	        // group item.
	        int iGrpNum = equipVol.getIGrpNum();
	        if( null == iCu
	                || 0 == iCu.length )
	        {
			    // ログ出力
			    putLog("[HMRCF]", "[FC Inf]", "m_LdkcCmb_actionPerformed:No CU data", 0);
	        }
	        else
	        {
	            // グループ単位CU取得
				for( int j=0; j<iGrpNum; j++ )
				{
					// CU取得
					short[] lCuTemp = equipVol.getCuIndex( j );
					
					// CUグループ名作成
					StringBuffer    szCnv = new StringBuffer();
					// The name comes from the first and last CU of the group: {0x10, 0x11, 0x17}
					// gives itoh of 0x10 and of 0x17 joined by "-", a single CU gives just its own
					// text, and an empty array gives an empty name.
					if( 0 != lCuTemp.length )
					{
					    // 先頭と末尾のCUからCUグループ名を作成
					    szCnv.append( RJComUty.itoh( lCuTemp[ 0 ], 2 ) );
	
					    if( 1 < lCuTemp.length )
					    {
							szCnv.append( "-" ).append( RJComUty.itoh( lCuTemp[ lCuTemp.length - 1], 2 ) );
					    }
					}
		                
					// CUグループ名設定
					RJRCCellDatExt   DatExt = new RJRCCellDatExt( szCnv.toString(), 0, 16 );
					// The whole CU array travels with the item; refreshTableData reads it back
					// with getObject and passes it to the fetch as the CU list.
					DatExt.setObject( lCuTemp );
					vtData.add( DatExt );
				}

		        // CUグループコンボ再設定のためListenerクリア
		        m_CuGrCmb.removeActionListener( cugrListener );

		        // セレクト・モデルを定義
		        DefaultComboBoxModel selectModel = new DefaultComboBoxModel( vtData );

		        // コンポボックスに定義
		        m_CuGrCmb.setModel(selectModel);

		        // Listener設定
		        m_CuGrCmb.addActionListener( cugrListener );
			    // コンボ選択位置初期値設定
			    m_CuGrCmb.setSelectedIndex( -1 );

	        }
        }
    }
    
    /**
     * CUグループコンボ 
     * @param ev java.awt.event.ActionEvent 
     */
    void m_CuGrCmb_actionPerformed(ActionEvent ev)
    {
        // テーブルデータ再表示
        refreshTableData();
    }

    /**
     * リレーションチェックボックス（FCv2)
     * @param ev java.awt.event.ActionEvent 
     */
    void m_FCv2Chk_actionPerformed( ActionEvent ev )
    {
        // FCv2&FCSEチェック

        if( m_FCv2Chk.isSelected() == false
                && m_FCSEChk.isSelected() == false )
        {
            // FCv2&FCSE両方未選択時：全チェックボックスを未選択・無効化
            chgAllStatCheck( false );
        }
        else if( m_SrcChk.isEnabled() == false
                && m_TgtChk.isEnabled() == false )
        {
            // 無効化されている場合：全チェックボックスを選択・有効化
            chgAllStatCheck( true );
        }

        // テーブルデータ再生成
        remakeTableData();
    }
    
    /**
     * リレーションチェックボックス（FCSE)
     * @param ev java.awt.event.ActionEvent 
     */
    void m_FCSEChk_actionPerformed( ActionEvent ev )
    {
        // FCv2&FCSEチェック

        if( m_FCv2Chk.isSelected() == false
                && m_FCSEChk.isSelected() == false )
        {
            // FCv2&FCSE両方未選択時：全チェックボックスを未選択・無効化
            chgAllStatCheck( false );
        }
        else if( m_SrcChk.isEnabled() == false
                && m_TgtChk.isEnabled() == false )
        {
            // 無効化されている場合：全チェックボックスを選択・有効化
            chgAllStatCheck( true );
        }

        // テーブルデータ再生成
        remakeTableData();
    }

    /**
     * リレーションチェックボックス（Source）
     * @param ev java.awt.event.ActionEvent 
     */
    void m_SrcChk_actionPerformed( ActionEvent ev )
    {
        // The Source box's new state is passed on so its status boxes follow it before the
        // rebuild; since setSelected fires no ActionEvent, statusChkBox_actionPerformed does not
        // run as well.
        chgSrcStatCheck(m_SrcChk.isSelected());

        // テーブルデータ再生成
        remakeTableData();
    }

    
    /**
     * リレーションチェックボックス（Target）
     * @param ev java.awt.event.ActionEvent 
     */
    void m_TgtChk_actionPerformed( ActionEvent ev )
    {
        // The target status boxes follow the Target box before the table is rebuilt from the
        // stored pairs.
        chgTgtStatCheck(m_TgtChk.isSelected());

        // テーブルデータ再生成
        remakeTableData();
    }

    /**
     * ステイタスチェックボックス（NormalorFailed) 
     * @param ev java.awt.event.ActionEvent 
     */
    void statusChkBox_actionPerformed(ActionEvent ev)
    {
        // テーブルデータ再生成
        remakeTableData();
    }
    
    
    /**
     * 再表示ボタン
     * @param ev java.awt.event.ActionEvent 
     */
    void m_Refresh_actionPerformed(ActionEvent ev)
    {
        // Records whether a CU was chosen before refreshTableData, which rebuilds the CU combo and
        // leaves it at index -1.
        int     selCUIndex = -1;

        RJRCCellDatExt[][]  dtstruct = null;
        
        boolean     bRet = true;
        ViewRestorer   rvrest = (ViewRestorer) new DefaultComboBoxViewRestorer();

        // Cu選択済み？
        selCUIndex = m_CuCmb.getSelectedIndex();
        if( -1 != selCUIndex )
        {
            // Cuコンボデータ退避
            try
            {
                // The CU combo's view is saved before the refetch so the same CU can be chosen
                // again afterwards; an unsupported component only prints a trace and no restore
                // follows.
                rvrest.saveViewComponent( m_CuCmb );
            }
            catch(UnsupportedComponentException uec)
            {
                uec.printStackTrace();
            }
        }
        
        // 該当LDKCは存在？
        if( -1 != m_LdkcCmb.getSelectedIndex() )
        {
            // ＣＵグループコンボの選択あり？
            if(-1 != m_CuGrCmb.getSelectedIndex())
            {
                // ＣＵグループコンボの値から書式に合わせたデータを作成
                bRet = refreshTableData();
            }
            else
            {
                // データなし（空配列作成）
                dtstruct = new RJRCCellDatExt[ 0 ][ 0 ];
                // 表示構築（構造のみ作成）
                makePairInfTbl( dtstruct );
            }
        }   
        else
        {
            // データなし（空配列作成）
            dtstruct = new RJRCCellDatExt[ 0 ][ 0 ];
     		// 表示構築（構造のみ作成）
    		makePairInfTbl( dtstruct );
        }

        // bRet is false only when refreshTableData failed; that path closes the dialog without
        // re-reading the counters.
        if( bRet )
        {
            if( -1 != selCUIndex )
            {
                // 退避したCuコンボの選択を復元
                try
                {
                    // Restore mode 1 is set right before restoring into the rebuilt combo; with no
                    // saved view nothing is restored and the combo stays at -1.
                    if( rvrest.hasSavedViewComponent() )
                    {
                        rvrest.setRestoreMode( 1 );
                        rvrest.restoreViewComponent( m_CuCmb );
                    }
                }
                catch(RestoreViewException tblEx)
                {
                    tblEx.printStackTrace( System.err );
                }
            }
            else
            {
                m_CuCmb.setSelectedIndex( -1 );
            }
            
            // 基本情報の再取得
            if( initData() )
            {
                // ログ出力
                putLog("[HMRCF]", "[FC Inf]", "Refresh normal end.", 0);
            }
            else
            {
                // ログ出力
                putLog("[HMRCF]", "[FC Inf]", "Close window(ErrClose-baseinf)", 0);
                DataCtrl.nowDlg.dispose();
            }

        }
        else
        {
            //異常終了
            // ログ出力
            putLog("[HMRCF]", "[FC Inf]", "Close window(ErrClose-other inf)", 0);
            DataCtrl.nowDlg.dispose();
        }
    }
    
    /**
     * テーブルデータ（変更データ）再表示 
     * @param tbldata テーブルデータ 
     */
    void makePairInfTbl( RJRCCellDatExt[][] tbldata )
    {     
        // カラム設定カスタマイズ
        RJComEETableModel     tm = new RJComEETableModel();
        // A new model and renderer are created on every call and the previous model is discarded,
        // so rows appear in the order of tbldata.
        RJComTblCRenderer     tcr = new RJComTblCRenderer();

        // Modelの該当箇所へデータを設定
        tm.setRowCount( tbldata.length );                   // データ行数
        tm.setColumnCount( szTblHd.length );                //  カラム数
        tm.setDataVector( tbldata, szTblHd );               // ヘッダー項目設定

		// テーブルモデル再設定
		m_RelTbl.setModel( tm );
        m_RelTbl.setRowHeight( 16 );

		// header default & assign
        JTableHeader tblh = m_RelTbl.getTableHeader();
        // Column dragging is turned off, so view column 0 stays the volume column and the header
        // click mapping in tblhd_mouseClicked stays simple.
        tblh.setReorderingAllowed(false);
        Dimension    dim = tblh.getPreferredSize();
        dim.height = 18;
        tblh.setPreferredSize( dim );

        // カラムモデル再設定
        DefaultTableColumnModel dflcm = 
			(DefaultTableColumnModel)m_RelTbl.getColumnModel();
        // Width rule: column 0 gets 35 pixels and the last column the table's preferred width
        // minus the widths before it; with a preferred width of 300 that gives 35 and 265.
        int nWdt = 35;
		dim = m_RelTbl.getPreferredSize();
        int nPreWdt = 0;
        
        for( int i=0; i<szTblHd.length; i++ )
        {
            // カラムデータ再設定 
            TableColumn col = dflcm.getColumn( i );
            
            // サイズ設定（最終列は残り幅）
            if( i == szTblHd.length - 1 )
                col.setPreferredWidth( dim.width - nPreWdt );
			else if ( 0 == i )
		 		col.setPreferredWidth( nWdt );

            // nPreWdt sums the widths of earlier columns; a middle column would keep its default
            // width, but with two headers only the first and last cases occur.
            nPreWdt += col.getPreferredWidth();
            
            // カラムデータ描画属性再設定
            col.setCellRenderer( tcr );
                        
        }                
    }

}
