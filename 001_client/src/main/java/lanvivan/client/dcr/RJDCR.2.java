package lanvivan.client.dcr;
import com.klg.jclass.chart.JCChart;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.ExpandVetoException;
import javax.swing.tree.TreeSelectionModel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCBox;
import lanvivan.client.com.RJComDTCellRenderer;
import lanvivan.client.com.RJComDnDTree;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataControl;

/********************************************************
*
*       ディスクキャッシュ画面表示クラス
*
********************************************************/
public class RJDCR extends RJcTabPanel{
    // ＣＬＰＲ部表示用コンポーネント
    JPanel CLPR_PANEL = new JPanel();
    JPanel cmbTitlePanel = new JPanel();
    JLabel cmbTitleLabel = new JLabel();
    JPanel cmbPanel = new JPanel();
    JComboBox m_CLPRcmb = new RJComCBox();

    // デバイス設定エリア表示用コンポーネント
    JLabel DCR_ALLCNT_LB = new JLabel();
    JLabel DCR_ALLSIZE_LB = new JLabel();
    JLabel DCR_USEAREA_LB = new JLabel();
    JLabel m_LBL2 = new  JLabel();
    JLabel m_LBL3 = new JLabel();
    JLabel m_LDEVExtent = new JLabel();
    JLabel m_LDEVExtent2 = new JLabel();
    JLabel m_All_Cnt = new JLabel();
    JLabel m_All_Size = new JLabel();
    JLabel m_remain = new JLabel();
    JLabel m_used = new JLabel();
    JLabel m_AvaDCRLbl = new JLabel();
    JLabel m_UseDCRLbl= new JLabel();

    //プリステージング適用開始タイマー
    private Timer m_PrestTimer = new Timer(1000,null);

    // ツリービュー少項目用セルレンダラー
    RJComDTCellRenderer treeRend = new RJComDTCellRenderer();
    JLabel m_LBL1 = new JLabel();
    // デバイスツリービュー表示用コンポーネント
    RJComDnDTree m_DVTree = new RJComDnDTree();
    JScrollPane DVscPane = new JScrollPane();

    // デバイステーブル表示用コンポーネント
    JTable m_DVTBL = new JTable();
    JScrollPane DTBLscPane = new JScrollPane();

    // ボタン表示用コンポーネント
    JButton m_ApplyBtn = new JButton();
    JButton m_CancelBtn = new JButton();

    // 解放ポップアップ用表示コンポーネント
    JPopupMenu m_PopMenu = new JPopupMenu();
    JMenuItem m_PopRelease = new JMenuItem();
    JLabel m_NoCacheLBL = new JLabel();

    // プライオリティ指定表示用コンポーネント
    JRadioButton m_Bind = new JRadioButton();
    JRadioButton m_Prio = new JRadioButton();
    JRadioButton m_Yes= new JRadioButton();
    JRadioButton m_No = new JRadioButton();
    ButtonGroup m_DBGrp;
    ButtonGroup m_PBGrp;
    JPanel[] DCRMainPanel = new JPanel[2];
    JPanel[] DCROpenPanel = new JPanel[2];

    // 設定範囲・バインド関係部表示用コンポーネント
    RJComTextField m_fromLBA = new RJComTextField((short)2);
    RJComTextField m_toLBA = new RJComTextField((short)2);
    JLabel m_fromLBAL = new JLabel();
    JLabel m_toLBAL= new JLabel();

    RJComTextField m_fromCC = new RJComTextField((short)2);
    RJComTextField m_fromHH = new RJComTextField((short)2);
    RJComTextField m_toCC = new RJComTextField((short)2);
    RJComTextField m_toHH = new RJComTextField((short)2);
    JLabel m_fromCCL = new JLabel();
    JLabel m_toCCL = new JLabel();
    JLabel m_fromHHL = new JLabel();
    JLabel m_toHHL = new JLabel();
    JLabel m_extent = new JLabel();
    JLabel m_cal = new JLabel();
    JButton m_Release = new JButton();
    JButton m_Set = new JButton();
    JLabel m_bsize = new JLabel();
    JLabel m_psize = new JLabel();
    JLabel m_Arrow1 = new JLabel();
    JLabel m_Arrow2 = new JLabel();

    //以下、プリステージング制御用
    private JCheckBox m_PreChkBox= new JCheckBox();
    private JLabel m_ApplingLbl = new JLabel();
    private JProgressBar m_ApplyProgBar  = new JProgressBar();
    JCheckBox jCheckBox1 = new JCheckBox();
    JCheckBox m_AreaChkBox = new JCheckBox();
    JCChart m_chart = new JCChart(11);
    /** データコントロール。 */
    RJDataControl m_dc = null;
    //基本エリア
    JPanel thisback;
    int mouse_initialize_flg1 = 0;
    public int MULTI_INT = ListSelectionModel.MULTIPLE_INTERVAL_SELECTION;

    //for chart
    JPanel chartPane = null;

    // スクロールバー
    JScrollBar Pkgsel_bar = null;                              //ツリー表示バー
    JScrollBar Tblsel_bar = null;                              //テーブルバー

    // 基本ボーダー
    TitledBorder Border;

    /** メインフレーム系入力欄の最大桁数 */
    public static int MAX_MF_LEN = 9;

    /***************************************************
     *
     *  画面コンポーネント初期化
     *
     * @exception Exception     初期化失敗時
     *
     ***************************************************/
    private void jbInit() throws Exception
    {
        // Initializes the screen. All component setup happens here; event listeners only call into
        // other methods of this class.
        System.out.println(" jbInit Start");
        JPanel panel = new JPanel();
        JLabel label = new JLabel();
        JPanel panel1 = new JPanel();
        JPanel panel2 = new JPanel();
        JPanel panel3 = new JPanel();
        JPanel panel4 = new JPanel();
        JPanel panel5 = new JPanel();

        // テキストエリア属性セット
        RJDCRgdata.getGUIStr(getDataCtl());

        // 基本ボーダーセット
        Border = new TitledBorder( BorderFactory.createMatteBorder(4, 4, 4, 4,
                                                                RJDCRgdata.DCR_BASEPANEL.getColor()),"");

        panel.setLayout(null);
        panel.setBounds(new Rectangle(4, 4, 792, 600));
        panel.setBackground(RJDCRgdata.DCR_BASEPANEL.getColor());
        // Keeps a reference to this panel so code that runs later can reach it without relying on
        // "this".
        thisback = this;

        // 基本ボーダー
        TitledBorder border = new TitledBorder("");
        // this自身のレイアウトを定義
        setLayout (null);
        setBackground(RJDCRgdata.DCR_PANEL.getColor());
        setBorder(Border);

        // タイトルパネル
        panel1.setLayout(null);
        panel1.setBackground(RJDCRgdata.DCR_BASEPANEL.getColor());
        panel1.setBounds(new Rectangle(3, 5, 813, 27));
        label.setText(RJDCRgdata.DCR_TITLE.getGuidance());
        label.setFont(RJComFont.ppTitleFont);
        label.setBounds(new Rectangle(24, 4, 783, 24));
        panel2.setLayout(null);
        panel2.setBackground(RJDCRgdata.DCR_TITLEMARK.getColor());
        panel2.setBounds(new Rectangle(4, 4, 12, 24));

        // ＣＬＰＲ表示部
        CLPR_PANEL.setLayout(null);
        CLPR_PANEL.setBackground(RJDCRgdata.CLPR_PANEL.getColor());
        CLPR_PANEL.setBounds(new Rectangle(414, 5, 374, 32));

        // CLPR表示部(タイトル)
        cmbTitlePanel.setLayout(null);
        cmbTitlePanel.setBackground(RJDCRgdata.CMBTITLEPANEL.getColor());
        cmbTitlePanel.setBounds(new Rectangle(2, 2, 90, 28));
        cmbTitleLabel.setForeground(RJDCRgdata.CMBTITLELABEL.getColor());
        cmbTitleLabel.setText(" "+RJDCRgdata.CMBTITLELABEL.getGuidance());
        cmbTitleLabel.setFont(RJComFont.labelFont);
        cmbTitleLabel.setBounds(new Rectangle(0, 0, 90, 28));

        // CLPR表示部(CLPRコンボ)
        cmbPanel.setLayout(null);
        cmbPanel.setBackground(RJDCRgdata.CMBPANEL.getColor());
        cmbPanel.setBounds(new Rectangle(94, 2, 280, 28));
        m_CLPRcmb.setBackground(RJDCRgdata.CLPRCMB.getColor());
        m_CLPRcmb.setFont(RJComFont.itemFont);
        m_CLPRcmb.setBounds(new Rectangle(2, 2, 276, 24));
        // Fires on every selection change of the CLPR combo, including selections set from code,
        // so chgCLPRName() must handle being called while the combo is being filled.
        m_CLPRcmb.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                chgCLPRName();
            }
        });
        cmbPanel.add(m_CLPRcmb, null);
        CLPR_PANEL.add(cmbPanel, null);
        cmbTitlePanel.add(cmbTitleLabel, null);
        CLPR_PANEL.add(cmbTitlePanel, null);
        panel.add(CLPR_PANEL);

        // Non-repeating, so each start() or restart() of the 1000 ms timer calls
        // prestagingApplyStart() exactly once after one second of quiet.
        m_PrestTimer.setRepeats(false);                    //連続動作しない
        m_PrestTimer.addActionListener(new ActionListener()        // タイマーイベントリスナ
        {
            public void actionPerformed(ActionEvent e)
            {
                prestagingApplyStart();            // タイムアップ時
            }
        });

        // プリステージ有無チェック
        panel5.setLayout(null);
        panel5.setBackground(RJDCRgdata.DCR_PRECHKPANEL.getColor());
        panel5.setBounds(new Rectangle(4, 37, 230, 24));

        // Prestaging starts out checked, so it is on unless the user clears it.
        m_PreChkBox.setSelected(true);
        m_PreChkBox.setOpaque(false);// 透明
        m_PreChkBox.setFont(RJComFont.itemFont);
        m_PreChkBox.setText(RJDCRgdata.DCR_PRECHKBOX.getGuidance());
        m_PreChkBox.setForeground(RJDCRgdata.DCR_PRECHKBOX.getColor());
        m_PreChkBox.setBounds(new Rectangle(3, 0, 224, 24));

        panel5.add(m_PreChkBox,null);

        m_LBL1.setBounds(new Rectangle(254, 39, 580, 26));
        DVscPane.setBounds(new Rectangle(4, 3, 222, 177));
        // スクロールバーセット
        Pkgsel_bar = DVscPane.getVerticalScrollBar();
        // Starts the tree view scrolled to the top.
        Pkgsel_bar.setValue(0);
        panel3.setLayout(null);
        panel3.setBackground(RJDCRgdata.DCR_DVPANEL.getColor());
        panel3.setBounds(new Rectangle(4, 65, 230, 185));
        panel4.setLayout(null);

        panel4.setBackground(RJDCRgdata.DCR_DTBLPANEL.getColor());

        panel4.setBounds(new Rectangle(244, 65, 550, 185));
        DTBLscPane.getViewport().setBackground(Color.lightGray);

        // テーブルスクロールバー
        Tblsel_bar = DTBLscPane.getHorizontalScrollBar();
        // Starts the table view scrolled fully left.
        Tblsel_bar.setValue(0);
        DTBLscPane.setBounds(new Rectangle(3, 3, 544, 155));

        // Root node of the device tree, labelled with the tree-top caption. All device nodes hang
        // below it.
        RJDCRTNode node =  new RJDCRTNode(RJDCRgdata.DCR_TREETOP.getGuidance(),true,0,0,2,1);

        // ツリー構造セット
        DefaultTreeModel model = new DefaultTreeModel(node);
        m_DVTree.setModel(model);
        m_DVTree.setCellRenderer(treeRend);

        m_DVTree.addTreeSelectionListener(new TreeSelectionListener()
        {
            public void valueChanged(TreeSelectionEvent e)
            {
                m_DVTree_valueChanged();
            }
        });
        // Called before a node opens, so Tree_unfolds can fill in children first. An
        // ExpandVetoException thrown from it cancels the expansion. Collapse is always allowed.
        m_DVTree.addTreeWillExpandListener(new TreeWillExpandListener() {
            public void treeWillCollapse(TreeExpansionEvent event) throws ExpandVetoException {}
            public void treeWillExpand(TreeExpansionEvent event) throws ExpandVetoException {
                Tree_unfolds(event);
            }
        });
        // Only one tree node can be selected at a time, so m_DVTree_valueChanged() deals with a
        // single path.
        m_DVTree.getSelectionModel().setSelectionMode(
        TreeSelectionModel.SINGLE_TREE_SELECTION);

        DCR_ALLCNT_LB.setOpaque(false);// 透明
        DCR_ALLCNT_LB.setFont(RJComFont.labelFont);
        DCR_ALLCNT_LB.setBounds(new Rectangle(4, 264, 370, 20));
        DCR_ALLCNT_LB.setText(RJDCRgdata.DCR_ALL_CNT.getGuidance());
        DCR_ALLCNT_LB.setForeground(RJDCRgdata.DCR_ALL_CNT.getColor());

        DCR_ALLSIZE_LB.setOpaque(false);// 透明
        DCR_ALLSIZE_LB.setFont( new java.awt.Font("Dialog", 0, 12));
        DCR_ALLSIZE_LB.setFont( RJComFont.labelFont );
        DCR_ALLSIZE_LB.setBounds(new Rectangle(4, 281, 370, 20));
        DCR_ALLSIZE_LB.setText(RJDCRgdata.DCR_ALL_SIZE.getGuidance());
        DCR_ALLSIZE_LB.setForeground(RJDCRgdata.DCR_ALL_SIZE.getColor());

        JLabel label1 = new JLabel();
        label1.setOpaque(false);// 透明
        label1.setFont( RJComFont.labelFont );
        label1.setBounds(new Rectangle(4, 298, 370, 20));
        label1.setText(RJDCRgdata.DCR_AVAILABLE.getGuidance());
        label1.setForeground(RJDCRgdata.DCR_AVAILABLE.getColor());

        DCR_USEAREA_LB.setOpaque(false);// 透明
        DCR_USEAREA_LB.setFont( RJComFont.labelFont );
        DCR_USEAREA_LB.setBounds(new Rectangle(4, 315, 370, 20));
        DCR_USEAREA_LB.setText(RJDCRgdata.DCR_USEDLABLE.getGuidance());
        DCR_USEAREA_LB.setForeground(RJDCRgdata.DCR_USEDLABLE.getColor());

        m_LBL2.setOpaque(false);// 透明
        m_LBL2.setFont(RJComFont.labelFont);
        m_LBL2.setBounds(new Rectangle(4, 332, 370, 22));
        m_LBL2.setText(RJDCRgdata.DCR_REMAIN.getGuidance());
        m_LBL2.setForeground(RJDCRgdata.DCR_REMAIN.getColor());

        m_LBL3.setOpaque(false);// 透明
        m_LBL3.setFont(RJComFont.labelFont);
        m_LBL3.setBounds(new Rectangle(4, 349, 370, 22));
        m_LBL3.setText(RJDCRgdata.DCR_USED.getGuidance());
        m_LBL3.setForeground(RJDCRgdata.DCR_USED.getColor());

        m_All_Cnt.setText("");
        m_All_Cnt.setOpaque(false);// 透明
        m_All_Cnt.setFont( RJComFont.labelFont );
        m_All_Cnt.setBounds(new Rectangle(310, 264, 100, 20));
        m_All_Cnt.setForeground(RJDCRgdata.DCR_ALL_CNT.getColor());

        m_All_Size.setText("");
        m_All_Size.setOpaque(false);// 透明
        m_All_Size.setFont( RJComFont.labelFont );
        m_All_Size.setBounds(new Rectangle(310, 281, 100, 20));
        m_All_Size.setForeground(RJDCRgdata.DCR_ALL_SIZE.getColor());

        m_AvaDCRLbl.setText("");
        m_AvaDCRLbl.setOpaque(false);// 透明
        m_AvaDCRLbl.setFont( RJComFont.labelFont );
        m_AvaDCRLbl.setBounds(new Rectangle(310, 298, 100, 20));
        m_AvaDCRLbl.setForeground(RJDCRgdata.DCR_AVAILABLE.getColor());

        m_UseDCRLbl.setText("");
        m_UseDCRLbl.setOpaque(false);// 透明
        m_UseDCRLbl.setFont( RJComFont.labelFont );
        m_UseDCRLbl.setBounds(new Rectangle(310, 315, 100, 20));
        m_UseDCRLbl.setForeground(RJDCRgdata.DCR_USEDLABLE.getColor());

        m_remain.setText("");
        m_remain.setOpaque(false);// 透明
        m_remain.setFont( RJComFont.labelFont );
        m_remain.setBounds(new Rectangle(310, 332, 100, 20));
        m_remain.setForeground(RJDCRgdata.DCR_REMAIN.getColor());

        m_used.setText("");
        m_used.setOpaque(false);// 透明
        m_used.setFont( RJComFont.labelFont );
        m_used.setBounds(new Rectangle(310, 349, 100, 20));
        m_used.setForeground(RJDCRgdata.DCR_USED.getColor());

        m_extent.setText(RJDCRgdata.LDEVExtent.getGuidance());
        m_extent.setHorizontalAlignment(SwingConstants.RIGHT);
        m_extent.setBackground( RJDCRgdata.LDEVExtent1);
        m_extent.setBounds(new Rectangle(3, 2, 500, 15));
        m_cal.setHorizontalAlignment(SwingConstants.LEFT);

        m_cal.setBackground( RJDCRgdata.LDEVExtent2);
        m_cal.setBounds(new Rectangle(3, 2, 101, 15));
        m_LDEVExtent.setOpaque(true);
        m_LDEVExtent.setFont( RJComFont.labelFont );
        m_LDEVExtent.setHorizontalAlignment(SwingConstants.RIGHT);

        m_LDEVExtent.setBackground( RJDCRgdata.LDEVExtent1);
        m_LDEVExtent.setBounds(new Rectangle(3, 160, 503, 20));
        m_LDEVExtent.setForeground( RJDCRgdata.LDEVExtent1);
        m_LDEVExtent2.setOpaque(true);

        m_LDEVExtent2.setHorizontalAlignment(SwingConstants.LEFT);
        m_LDEVExtent2.setFont( RJComFont.labelFont );
        m_LDEVExtent2.setBackground( RJDCRgdata.LDEVExtent2);
        m_LDEVExtent2.setBounds(new Rectangle(504, 160, 41, 20));
        m_LDEVExtent2.setForeground( RJDCRgdata.LDEVExtent2);

        m_LDEVExtent.add(m_extent, null);
        m_LDEVExtent2.add(m_cal, null);

        m_chart.setBackground(RJDCRgdata.DCR_BASEPANEL.getColor());

        // 適用ボタン
        m_ApplyBtn.setText(RJDCRgdata.DCR_APPLY.getGuidance());
        // Apply and Cancel start disabled and stay so until code elsewhere enables them.
        m_ApplyBtn.setEnabled(false);
        chgToolTip(m_ApplyBtn);
        m_ApplyBtn.setForeground(RJDCRgdata.DCR_STDFGCLR);
        m_ApplyBtn.setBackground(RJDCRgdata.DCR_STDBGCLR);
        m_ApplyBtn.setFont( RJComFont.buttonFont );
        m_ApplyBtn.setBounds(new Rectangle(598, 521, 90, 24));
        m_ApplyBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                applyDCR(e);
            }
        });

        // キャンセルボタン
        m_CancelBtn.setText(RJDCRgdata.DCR_CANCEL.getGuidance());
        m_CancelBtn.setEnabled(false);
        chgToolTip(m_CancelBtn);

        m_CancelBtn.setForeground(RJDCRgdata.DCR_STDFGCLR);
        m_CancelBtn.setBackground(RJDCRgdata.DCR_STDBGCLR);
        m_CancelBtn.setFont( RJComFont.buttonFont );
        m_CancelBtn.setBounds(new Rectangle(698, 521, 90, 24));
        m_CancelBtn.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                cancelDCR(e);
            }
        });

        JPanel panel6 = new JPanel();
        JLabel label2 = new JLabel();
        JLabel label3 = new JLabel();
        JLabel label4 = new JLabel();

        panel6.setLayout(null);
        // 基本ボーダー
        panel6.setBorder(border);
        panel6.setBackground(RJDCRgdata.DCR_BASEPANEL.getColor());
        panel6.setBounds(new Rectangle(420, 265, 372, 250));
        JPanel[] panels = new JPanel[4];
        JPanel[] panels1 = new JPanel[4];
        JLabel[] labels = new JLabel[4];
        // Captions for the four setting rows, in row order: type, prestage, from, to. The loops
        // below rely on this index order.
        String[] ss = {RJDCRgdata.DCR_TYPE.getGuidance(),RJDCRgdata.DCR_PRESTAGE.getGuidance(),
                RJDCRgdata.DCR_FROM.getGuidance(), RJDCRgdata.DCR_TO.getGuidance()
                                      };

        // パネル作成
        for(int i=0;i<panels.length;i++)
        {
            panels[i] = new JPanel();
            panels[i].setLayout(null);
            panels[i].setBackground(RJDCRgdata.DCR_SETTITLEPANEL.getColor());
            // Rows are 32 px apart, starting at y=4. For example, i=3 gives y=100, and each row is
            // 28 px high, leaving a 4 px gap.
            panels[i].setBounds(new Rectangle(5, 4+i*32, 155, 28));

            labels[i] = new JLabel();
            labels[i].setFont(RJComFont.labelFont);
            labels[i].setForeground(Color.black);
            labels[i].setText(ss[i]);
            labels[i].setBounds(new Rectangle(5, 0, 150, 28));
            // Rows 2 and 3 (from/to) get two panels with the same bounds: DCRMainPanel for the
            // CC/HH fields and DCROpenPanel for the LBA field. Index i-2 maps row 2 to element 0
            // and row 3 to element 1.
            if(i==2||i==3)
            {
                DCRMainPanel[i-2] = new JPanel();
                DCROpenPanel[i-2] = new JPanel();
                // The main panel starts hidden, so the LBA (open) panel is the one shown. Only one
                // of each pair should be visible, because they overlap exactly.
                DCRMainPanel[i-2].setVisible(false);
                DCRMainPanel[i-2].setLayout(null);
                DCROpenPanel[i-2].setLayout(null);
                DCRMainPanel[i-2].setBackground(RJDCRgdata.DCR_SETPANEL.getColor());
                DCROpenPanel[i-2].setBackground(RJDCRgdata.DCR_SETPANEL.getColor());
                DCRMainPanel[i-2].setBounds(new Rectangle(163,4+ i*32, 204, 28));
                DCROpenPanel[i-2].setBounds(new Rectangle(163, 4+i*32, 204, 28));
            }
            else
            {
                // panels1 is filled only for rows 0 and 1. panels1[2] and panels1[3] stay null, so
                // later code must not use them for the from/to rows.
                panels1[i] = new JPanel();
                panels1[i].setLayout(null);
                panels1[i].setBackground(RJDCRgdata.DCR_SETPANEL.getColor());
                panels1[i].setBounds(new Rectangle(163, 4+i*32, 204, 28));
            }
        }
        m_Bind.setText(RJDCRgdata.DCR_BIND.getGuidance());
        m_Bind.setOpaque(false);// 透明
        m_Bind.setBounds(new Rectangle(2, 2, 80, 24));
        m_Bind.setEnabled(false);

        m_Prio.setBounds(new Rectangle(84, 2, 306, 24));
        m_Prio.setText(RJDCRgdata.DCR_PRIO.getGuidance());
        m_Prio.setOpaque(false);// 透明
        m_Prio.setEnabled(false);

        m_Yes.setBounds(new Rectangle(2, 2, 80, 24));
        m_Yes.setOpaque(false);
        m_Yes.setText(RJDCRgdata.DCR_YES.getGuidance());
        m_Yes.setEnabled(false);

        m_No.setBounds(new Rectangle(84, 2, 306, 24));
        m_No.setOpaque(false);
        m_No.setText(RJDCRgdata.DCR_NO.getGuidance());
        m_No.setEnabled(false);

        // The from/to LBA fields accept up to 10 characters and are right-aligned (4 is
        // SwingConstants.RIGHT). They stay disabled until enabled elsewhere.
        m_fromLBA.setBounds(new Rectangle(8, 2, 76, 24));
        // Each input field gets its own key listener class, so key handling differs per field.
        m_fromLBA.addKeyListener(new RJDCRClosure7(this));

        m_fromLBA.setMaxLen(10);
        m_fromLBA.setHorizontalAlignment(4);
        m_fromLBA.setEnabled(false);
        m_toLBA.setBounds(new Rectangle(8, 2, 76, 24));
        m_toLBA.addKeyListener(new RJDCRClosure8(this));


        m_toLBA.setHorizontalAlignment(4);
        m_toLBA.setMaxLen(10);
        m_toLBA.setEnabled(false);
        m_fromLBAL.setText(RJDCRgdata.DCR_LBA.getGuidance());
        m_fromLBAL.setBounds(new Rectangle(91, 2, 129, 24));
        m_toLBAL.setBounds(new Rectangle(91, 2, 129, 24));
        m_toLBAL.setText(RJDCRgdata.DCR_TOLBA.getGuidance());
        m_fromCCL.setText(RJDCRgdata.DCR_CC.getGuidance());
        m_fromCCL.setBounds(new Rectangle(8, 2, 20, 24));
        m_fromCC.setBounds(new Rectangle(32, 2, 76, 24));
        m_fromCC.addKeyListener(new RJDCRClosure9(this));
        m_fromCC.setHorizontalAlignment(4);
        // The CC fields are limited to MAX_MF_LEN (9) digits, while the HH fields below are
        // limited to 2.
        m_fromCC.setMaxLen(MAX_MF_LEN);
        m_fromHHL.setText(RJDCRgdata.DCR_HH.getGuidance());
        m_fromHHL.setBounds(new Rectangle(114, 2, 20, 24));
        m_fromHH.setBounds(new Rectangle(138, 2, 36, 24));
        m_fromHH.addKeyListener(new RJDCRClosure10(this));
        m_fromHH.setHorizontalAlignment(4);
        m_fromHH.setMaxLen(2);
        m_toCCL.setText(RJDCRgdata.DCR_CC.getGuidance());
        m_toCCL.setBounds(new Rectangle(8, 2, 20, 24));
        m_toCC.setBounds(new Rectangle(32, 2, 76, 24));
        m_toCC.addKeyListener(new RJDCRClosure11(this));
        m_toCC.setHorizontalAlignment(4);
        m_toCC.setMaxLen(MAX_MF_LEN);
        m_toHHL.setText(RJDCRgdata.DCR_HH.getGuidance());
        m_toHHL.setBounds(new Rectangle(114, 2, 20, 24));
        m_toHH.setBounds(new Rectangle(138, 2, 36, 24));
        m_toHH.addKeyListener(new RJDCRClosure12(this));
        m_toHH.setHorizontalAlignment(4);
        m_toHH.setMaxLen(2);
        label2.setText(RJDCRgdata.DCR_POSSIBLE.getGuidance());
        label2.setFont(RJComFont.labelFont);
        label2.setBounds(new Rectangle(16, 146, 390, 24));
        label3.setText(RJDCRgdata.DCR_BIND2.getGuidance());
        label3.setBounds(new Rectangle(61, 166, 100, 34));
        // Both arrows load the same image through the data control held in m_dc at this point.
        m_Arrow1.setIcon(RJCom.createImgIcon(m_dc, "ArrowRight.gif"));
        m_Arrow1.setBounds(new Rectangle(160, 166, 24, 24));
        label4.setText(RJDCRgdata.DCR_PRIO2.getGuidance());
        label4.setBounds(new Rectangle(61, 186, 100, 24));
        m_Arrow2.setIcon(RJCom.createImgIcon(m_dc, "ArrowRight.gif"));
        m_Arrow2.setBounds(new Rectangle(160, 186, 24, 24));
        m_bsize.setBackground(Color.lightGray);
        m_bsize.setFont(RJComFont.labelFont);
        m_bsize.setBounds(new Rectangle(213, 166, 195, 24));
        m_psize.setBackground(Color.lightGray);
        m_psize.setBounds(new Rectangle(213, 186, 195, 24));
        m_psize.setFont(RJComFont.labelFont);

        // 解放ボタン
        m_Release.setBackground(Color.lightGray);
        m_Release.setFont( RJComFont.buttonFont );
        m_Release.setText(RJDCRgdata.DCR_RELEASE.getGuidance());
        m_Release.setBounds(new Rectangle(272, 218, 90, 24));
        // Release and Set start disabled and stay so until code elsewhere enables them.
        m_Release.setEnabled(false);
        chgToolTip(m_Release);
        m_Release.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                releaseDCR(e);
            }
        });

        // 設定ボタン
        m_Set.setBackground(Color.lightGray);
        m_Set.setFont( RJComFont.buttonFont );
        m_Set.setText(RJDCRgdata.DCR_SET.getGuidance());
        m_Set.setBounds(new Rectangle(172, 218, 90, 24));
        m_Set.setEnabled(false);
        chgToolTip(m_Set);
        m_Set.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                setDCR(e);
            }
        });

        jCheckBox1.setText(RJDCRgdata.DCR_MLTCHKBOX.getGuidance());
        jCheckBox1.setBounds(new Rectangle(21, 218, 141, 24));
        jCheckBox1.setFont(RJComFont.itemFont);
        jCheckBox1.setOpaque(false);
        jCheckBox1.setForeground(RJDCRgdata.DCR_MLTCHKBOX.getColor());
        jCheckBox1.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jCheckBox1_actionPerformed(e);
            }
        });

        m_AreaChkBox.setOpaque(false);
        m_AreaChkBox.setFont(RJComFont.itemFont);
        m_AreaChkBox.setForeground(RJDCRgdata.DCR_AREACHKBOX.getColor());
        m_AreaChkBox.setText(RJDCRgdata.DCR_AREACHKBOX.getGuidance());
        m_AreaChkBox.setBounds(new Rectangle(245, 130, 122, 21));
        m_AreaChkBox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                AreaChkBox_actionPerformed(e);
            }
        });

        // Each group makes its two radio buttons mutually exclusive: bind versus priority, and yes
        // versus no for prestaging.
        m_DBGrp = new ButtonGroup();
        m_PBGrp = new ButtonGroup();

        m_DBGrp.add(m_Bind);
        m_DBGrp.add(m_Prio);
        m_PBGrp.add(m_Yes);
        m_PBGrp.add(m_No);

        // Fills each row panel. The switch must follow the panel layout above: rows 0 and 1 use
        // panels1, and rows 2 and 3 use the Main/Open pair.
        for(int i=0;i<panels.length;i++)
        {
            panels[i].add(labels[i],null);
            panel6.add(panels[i], null);
            switch(i)
            {
                case 0:
                    panel6.add(panels1[i], null);
                    panels1[i].add(m_Bind,null);
                    panels1[i].add(m_Prio,null);
                break;
                case 1:
                    panel6.add(panels1[i], null);
                    panels1[i].add(m_Yes,null);
                    panels1[i].add(m_No,null);
                break;
                case 2:
                    // Both overlapping panels are added. Which one shows is controlled only by
                    // their visibility.
                    panel6.add(DCRMainPanel[i-2], null);
                    panel6.add(DCROpenPanel[i-2], null);
                    DCRMainPanel[i-2].add(m_fromCC,null);
                    DCRMainPanel[i-2].add(m_fromCCL,null);
                    DCRMainPanel[i-2].add(m_fromHH,null);
                    DCRMainPanel[i-2].add(m_fromHHL, null);
                    DCROpenPanel[i-2].add(m_fromLBA,null);
                    DCROpenPanel[i-2].add(m_fromLBAL,null);
                break;
                case 3:
                    panel6.add(DCRMainPanel[i-2], null);
                    panel6.add(DCROpenPanel[i-2], null);
                    DCROpenPanel[i-2].add(m_toLBA,null);
                    DCROpenPanel[i-2].add(m_toLBAL,null);
                    DCRMainPanel[i-2].add(m_toCC,null);
                    DCRMainPanel[i-2].add(m_toCCL,null);
                    DCRMainPanel[i-2].add(m_toHH,null);
                    DCRMainPanel[i-2].add(m_toHHL,null);
                break;
                default:
                break;
            }
        }

        //プリステージ進捗表示
        m_ApplingLbl.setVisible(false);
        m_ApplingLbl.setFont( RJComFont.labelFont );
        m_ApplingLbl.setBounds(new Rectangle(4, 521, 400, 24));
        //プリステージ進捗プログレスバー
        m_ApplyProgBar.setValue(0);
        // The progress range is 0 to 100, so setValue takes a percentage. For example, 50 paints
        // "50%" because string painting is on.
        m_ApplyProgBar.setMinimum(0);
        m_ApplyProgBar.setMaximum(100);
        m_ApplyProgBar.setVisible(false);
        m_ApplyProgBar.setStringPainted(true);
        m_ApplyProgBar.setOrientation(SwingConstants.HORIZONTAL);
        m_ApplyProgBar.setBounds(new Rectangle(244, 521, 300, 24));

        // デバイス設定関係部位置決め
        panel.add(panel5, null);
        panel.add(label1, null);
        panel.add(m_AvaDCRLbl, null);
        panel.add(m_UseDCRLbl, null);
        panel.add(m_ApplingLbl, null);
        panel.add(m_ApplyProgBar, null);
        panel6.add(label2, null);
        panel6.add(label3, null);
        panel6.add(label4, null);
        panel6.add(m_bsize, null);
        panel6.add(m_psize, null);
        panel6.add(m_Set, null);
        panel6.add(jCheckBox1,null);

        panel6.add(m_AreaChkBox,null);

        panel6.add(m_Release,null);
        panel6.add(m_Arrow1, null);
        panel6.add(m_Arrow2, null);
        // panel6 is added before panel. Swing paints lower indices on top, so panel6 stays visible
        // where it overlaps the larger base panel, which spans 792x600 from (4,4).
        add(panel6, null);
        add(panel, null);

        // タイトルパネル表示位置決め
        panel1.add(panel2, null);
        panel1.add(label, null);
        panel.add(panel1, null);

        // 現在選択中の項目を表示
        panel.add(m_LBL1, null);
        // テーブル表示領域
        panel.add(panel4, null);
        // 選択テーブル表示
        panel4.add(DTBLscPane, null);
        // デバイスツリー表示
        panel.add(panel3, null);
        panel3.add(DVscPane, null);
        // The LDEV extent labels sit below the table (y=160, just under the 155 px scroll pane).
        // Their foreground equals their background, so only the nested m_extent/m_cal labels carry
        // visible text.
        panel4.add(m_LDEVExtent, null);
        panel4.add(m_LDEVExtent2, null);

        panel.add(m_ApplyBtn, null);    // 適用ボタン描画
        panel.add(m_CancelBtn, null);   // キャンセルボタン描画
        panel.add(DCR_ALLCNT_LB, null);
        panel.add(DCR_ALLSIZE_LB, null);
        panel.add(DCR_USEAREA_LB, null);
        panel.add(m_All_Cnt,null);
        panel.add(m_All_Size, null);
        panel.add(m_LBL2, null);
        panel.add(m_LBL3, null);

        panel.add(m_remain, null);

        //グラフ表示用
        chartPane = new JPanel(new BorderLayout());
        chartPane.setOpaque(false);
        panel.add(chartPane, null);
        chartPane.setBounds(new Rectangle(86, 365, 200, 165));

        // 選択テーブル描画
        DVscPane.getViewport().add(m_DVTree, null);
        DTBLscPane.getViewport().add(m_DVTBL, null);
        m_DVTBL.setRowSelectionAllowed(true);
        // Mode 1 is JTable.AUTO_RESIZE_NEXT_COLUMN: resizing a column adjusts only its right
        // neighbour.
        m_DVTBL.setAutoResizeMode(1);
        m_DVTBL.setRowHeight((int)(16));
        // The device table allows multiple, non-contiguous row selection, unlike the tree, which
        // allows only one node.
        m_DVTBL.getSelectionModel().setSelectionMode(MULTI_INT);

        // Resets the flag before attaching the mouse listener, so the listener starts from the
        // initial state.
        mouse_initialize_flg1 = 0;
        m_DVTBL.addMouseListener(new RJDCRClosure17(this));

        m_chart.setPreferredSize(new Dimension(200, 165));
        //Axisの仰角を設定
        m_chart.getChartArea().setElevation(70);
        //Axisの奥行を設定
        m_chart.getChartArea().setDepth(20);
        chartPane.add(m_chart, BorderLayout.CENTER);

        panel.add(m_used, null);

        // The popup Release item uses the same caption as the Release button, but it is handled by
        // m_PopRelease_actionPerformed rather than releaseDCR.
        m_PopRelease.setText(RJDCRgdata.DCR_RELEASE.getGuidance
        ());
        m_PopRelease.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                m_PopRelease_actionPerformed(e);
            }
        });
        m_PopMenu.add(m_PopRelease);

        // Starts empty and is filled elsewhere, for example when there is no cache data to show.
        m_NoCacheLBL.setText("");
        m_NoCacheLBL.setFont(RJComFont.labelFont);
        m_NoCacheLBL.setBounds(new Rectangle(100,400, 200, 24));
        m_NoCacheLBL.setOpaque(false);
        panel.add(m_NoCacheLBL,null);

        System.out.println(" jbInit End");
    }


}
