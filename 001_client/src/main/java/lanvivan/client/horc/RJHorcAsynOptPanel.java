/*
 * Builds and runs a modal panel for viewing and editing the asynchronous tuning options of one
 * CLPR, held in an RMCPChangeAsyncOption object that the caller passes in and this panel changes
 * in place. The constructor lays out the widgets in jbInit, fills the CLPR combo from the control,
 * selects the option's current CLPR and side file value, then copies the option's numeric fields
 * into the text fields through set_DefaultData. When the user picks another CLPR, the listener
 * compares the fields with the loaded values and asks before dropping edits. set_ChangeData then
 * reloads the option from the per-CLPR tuning data in RJDataRmcpAllCTG. Set validates the fields
 * through RJHorcCheckRcuKey, writes them back into the option and reports true to the parent pane,
 * while Cancel reports false; both close the dialog. Which rows are shown, checked and written
 * depends on RJHorcGuide.getApiKind() returning 2 and on RJRmcpGuide.getMode() returning 1.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.com.RJComTextField;
import lanvivan.client.com.RJComUty;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataRmcpAllCTG;
import lanvivan.client.data.RJDataRmcpAsyncTuning;
import lanvivan.serverux.dataimpl.PRMName;
import lanvivan.serverux.dataimpl.RMCPChangeAsyncOption;

/**
 * <p>Description: チューニングオプション表示ダイアログ</p>
 */
public class RJHorcAsynOptPanel extends RJRmcpComPanel implements RJRmcpMacro {

    //-------------------------------------------------------------------------
    // メンバ変数
    //-------------------------------------------------------------------------

    //オブジェクト参照
    RJRmcpComPanel pane;                    //Panelクラス
    /**
     * The caller's option object, stored by reference. The constructor reads it to fill the
     * screen, set_ChangeData overwrites it with another CLPR's values, and Set writes the edited
     * fields into it, so the caller sees every one of these changes.
     */
    RMCPChangeAsyncOption asynopt;          //チューニングオプション情報
    RJComModalDialog optPane;               //表示ダイアログ
    /**
     * When this is 1 the CLPR combo is locked to the option's own CLPR. Any other value leaves the
     * combo usable, but drops the CLPRs listed in editClpr from it.
     */
    int modify;                             //CLPR変更数
    RJHorcCTGData ctgdata;                  //データ操作クラス
    RJHorcCheckRcuKey check;                //エラーチェッククラス
    RJRmcpGuide RJHorcGuide;                //ガイダンスファイル
    String sTRCKey;                         //HORC,AURコマンドKey値
    /**
     * Side file value that was shown when the current CLPR was loaded. It starts at 30 and is
     * replaced when the stored SidefileAlloc matches an entry of Sidefile. The CLPR listener
     * compares the combo against it to detect an edit.
     */
    int defSide;                            //SideDefault値
    RJDataRmcpAllCTG allCTG;                //共通CTGインスタンス

    //CLPR変更フラグ
    boolean clprChgFlg;
    /**
     * Integer CLPR numbers whose entries are removed from the CLPR combo when modify is not 1.
     * Each entry is cast to Integer when read, so it must hold only Integer values.
     */
    ArrayList editClpr;
    PRMName prmName = null; //PRMファイル情報
    /**
     * CLPR numbers from control.getAllCLPR(). The constructor reads the first control.getMaxClpr()
     * entries, so the array must be at least that long.
     */
    short[] clprList;       //CLPRリスト

    //画面部品
    JPanel m_TitlePnl = new JPanel();
    JPanel m_CenterPnl = new JPanel();
    JPanel m_BtnPnl = new JPanel();
    JPanel tOne = new JPanel();
    JLabel topTitle = new JLabel();
    JLabel jLab_CLPR = new JLabel();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();
    JLabel jLabel8 = new JLabel();
    JLabel jLabel9 = new JLabel();

    /**
     * Each item is the text "<number>:<CLPR name>", and the code parses the first two characters
     * back into the CLPR number. Items added or removed elsewhere must keep exactly this format,
     * or both the selection and the parsing stop matching.
     */
    JComboBox jCom_CLPR = new JComboBox();
    JComboBox jCom_Side = new JComboBox();
    RJComTextField jText_Thre1 = new RJComTextField((short)2);
    RJComTextField jText_Thre2 = new RJComTextField((short)2);
    RJComTextField jText_Interval = new RJComTextField((short)2);
    RJComTextField jText_Incre = new RJComTextField((short)2);
    RJComTextField jText_Decre = new RJComTextField((short)2);
    RJComTextField jText_Sleep = new RJComTextField((short)2);
    RJComTextField jText_Sleep2 = new RJComTextField((short)2);
    JButton jButton_Cancel = new JButton();                         //ボタンコントロール変数
    JButton jButton_Set = new JButton();

    JPanel jPan_Lab_CLPR = new JPanel();
    JPanel jPan_Com_CLPR = new JPanel();
    JPanel jPanel_Side = new JPanel();
    JLabel jLabel_PprcTso = new JLabel();
    JPanel jPanel_Thre1 = new JPanel();
    JPanel jPanel_Thre2 = new JPanel();
    JPanel jPanel_Incre = new JPanel();
    JPanel jPanel_Decre = new JPanel();
    JPanel jPanel_Interval = new JPanel();
    JPanel jPanel_Sleep = new JPanel();
    JPanel jPanel_Sleep2 = new JPanel();
    JPanel jPanel_Label1 = new JPanel();
    JPanel jPanel_Label3 = new JPanel();
    JPanel jPanel_Label4 = new JPanel();
    JPanel jPanel_Label5 = new JPanel();
    JPanel jPanel_Label6 = new JPanel();
    JPanel jPanel_Label7 = new JPanel();
    JPanel jPanel_Label8 = new JPanel();
    JPanel jPanel_Label9 = new JPanel();

    //Side File設定値
    public static final String[] Sidefile = {
                                          "30", "40", "50", "60", "70"};

    //-----------------------------------------------------------------------
    // Constractor
    //-----------------------------------------------------------------------
    /**
     * チューニングオプション表示コンストラクタ。
     * @control:共通情報格納クラスインスタンス
     * @pane:パラメータ設定パネルクラス
     * @asynopt:チューニングオプション情報
     * @optPane:ダイアログインスタンス
     * @readOnly:設定ボタンを無効にする場合true
     * @editClpr:CLPR情報リスト
     * @modify:変更可能数
     */
    public RJHorcAsynOptPanel(RJRmcpDataControl control, RJRmcpComPanel pane,
                              RMCPChangeAsyncOption asynopt,
                              RJComModalDialog optPane, boolean readOnly,
                              ArrayList editClpr,int modify) {

        // Setup runs in a fixed order. First come the guide, TRC key and helper objects that
        // jbInit and the handlers use. Then the references and the PRM name data are stored, and
        // only then is the screen built and filled inside the try block.
        super(control);
        //ガイダンスファイルの取得
        RJHorcGuide = control.getRmcpGuide();
        //RMCPコマンドKey値の取得
        sTRCKey = RJHorcGuide.getTRCKey();
        //データ変換クラスの生成
        ctgdata = new RJHorcCTGData(control);
        //エラーチェッククラスの生成
        check = new RJHorcCheckRcuKey(control);

        // Trace entries are written under the key read from the guide just above, so RJHorcGuide
        // must be set before the first putLog.
        putLog(sTRCKey, "", "<<Start>> RJHorcAsynOptPanel",0);

        //共通インスタンス
        allCTG = control.getDataControl().getRmcpAllCTGData();

        //オブジェクトの格納
        this.pane = pane;
        // These are assignments of references, not copies. Closing optPane and reporting to pane
        // at the end of Set or Cancel act on the caller's own dialog and panel.
        this.asynopt = asynopt;
        this.optPane = optPane;

        //CLPR変更フラグ
        clprChgFlg = true;
        //修正CLPRの格納
        this.editClpr = editClpr;
        //修正モードの格納
        this.modify = modify;
        // prmName supplies the CLPR names used to build combo items. It must be set before the try
        // block, because the item strings built there and in the listener depend on it.
        prmName = control.getDataControl().getPRMNameData();

        // Any exception in setup is printed and then swallowed. The panel is still returned and
        // the end trace is still written, but the combos and fields may be only partly filled.
        try {

            // jbInit runs first because it sets bounds, texts and colours. The steps below then
            // override it: they disable the Set button, move the buttons, resize the panel or hide
            // rows.
            jbInit();
            if (readOnly) {
                jButton_Set.setEnabled(false);
            }
            //接続されている全てのCLPRを取得
            clprList = control.getAllCLPR();
            // One combo item is added per CLPR, for indices 0 to getMaxClpr()-1, each taken from
            // clprList.
            for(int i=0; i<control.getMaxClpr(); i++){
                String id = RJComUty.itoa(clprList[i],2);
                // For example, CLPR 3 gives the number formatted by RJComUty.itoa(3, 2), followed
                // by ':' and its PRM name. The same expression is rebuilt wherever an item must be
                // found or removed, so the strings match exactly.
                String strTemp = id + ":" + prmName.getCLPRName(clprList[i]);

                jCom_CLPR.addItem( strTemp );
            }
            //選択したCLPRを表示
            String strCLPR = RJComUty.itoa(asynopt.CLPR,2)
                +":"+ prmName.getCLPRName(asynopt.CLPR);
            // Selection is by equal text. If the option's CLPR is not among the added items, the
            // selection is left as the combo already had it.
            jCom_CLPR.setSelectedItem(strCLPR);

            // With one item or none there is nothing to switch to, so the combo is disabled. This
            // count is taken before the edited CLPRs are removed below.
            if(jCom_CLPR.getItemCount() <= 1){
                jCom_CLPR.setEnabled(false);
            }
            //1つ修正のときはCLPRの変更を行わない
            if(this.modify == 1){
                // Editing a single CLPR keeps the combo fixed on it, and no entries are removed.
                jCom_CLPR.setEnabled(false);
            }else{
                //一度変更されたCLPRを選択できないようにする
                for(int i=0;i<this.editClpr.size();i++){
                    // The removed text is built exactly as in the fill loop, so removeItem finds
                    // the matching entry. An editClpr number that has no item removes nothing.
                    String strTemp = RJComUty.itoa(((Integer)editClpr.get(i)).intValue(),2)
                        +":"+prmName.getCLPRName(((Integer)editClpr.get(i)).intValue());
                    jCom_CLPR.removeItem(strTemp);
                }
            }
            //コンボボックスにSide Fileのリスト表示
            check.SetComboList(jCom_Side, Sidefile);
            //CLPR選択リストの状態監視
            jCom_CLPR.addItemListener(new ItemListener() {

                //CLPRの変更
                public void itemStateChanged(ItemEvent e) {

                    // The listener is registered only after the items are added, selected and
                    // pruned. Those setup changes therefore never prompt the user or reload data.
                    jCom_CLPR_itemStateChanged(e);
                }
            });

            //APIによって画面サイズ,表示項目の変更
            if (RJHorcGuide.getApiKind() == 2) {
                //ボタンの位置を上にあげる
                this.jButton_Cancel.setBounds(new Rectangle(225, 8, 102, 27));
                // These bounds are the same as those jbInit already set. The real change in this
                // branch is the taller preferred size of 452, against the 265 set in jbInit, which
                // leaves room for the seven extra rows that reach down to y = 326.
                this.jButton_Set.setBounds(new Rectangle(123, 8, 102, 27));
                this.setPreferredSize(new Dimension(387, 452));
            } else {
                //非表示にする項目
                jPanel_Label3.setVisible(false);
                // Outside API kind 2 only the CLPR and side file rows stay visible. These seven
                // label panels and the seven field panels below are hidden, and Set writes only
                // the CLPR and SidefileAlloc.
                jPanel_Label4.setVisible(false);
                jPanel_Label5.setVisible(false);
                jPanel_Label6.setVisible(false);
                jPanel_Label7.setVisible(false);
                jPanel_Label8.setVisible(false);
                jPanel_Label9.setVisible(false);

                // These are the field panels paired with the label panels hidden above. Their text
                // fields still receive values from set_DefaultData, but set_DefaultData fills them
                // only for API kind 2.
                jPanel_Thre1.setVisible(false);
                jPanel_Thre2.setVisible(false);
                jPanel_Incre.setVisible(false);
                jPanel_Decre.setVisible(false);
                jPanel_Interval.setVisible(false);
                jPanel_Sleep.setVisible(false);
                jPanel_Sleep2.setVisible(false);

            }

            //デフォルト初期値(Sidefile)
            defSide = 30;

            //Side File値の表示
            for (int i = 0; i < Sidefile.length; i++) {
                // Entries are compared as text with the stored allocation. For example, a
                // SidefileAlloc of 50 matches "50" at index 2, which selects that entry and sets
                // defSide to 50. A value such as 45 matches nothing, so defSide stays 30 and the
                // combo keeps whatever SetComboList selected.
                if (0 ==
                    Sidefile[i].compareTo(Integer.toString(this.asynopt.
                        AsyncTuning.SidefileAlloc))) {
                    // No break is needed because the entries of Sidefile are distinct, so at most
                    // one index matches.
                    this.jCom_Side.setSelectedIndex(i);
                    defSide = Integer.parseInt(Sidefile[i]);
                }
            }

            //詳細情報をトレースする
            System.out.println("$$$$$$ (GET) Async Option $$$$$$");
            // Prints the option as received to standard output. The (SET) block in the Set handler
            // prints the same fields, so the two blocks can be compared.
            System.out.println("HRCorHORC     : " + asynopt.HRCorHORC);
            System.out.println("CLPR          : " + asynopt.CLPR);
            System.out.println("Compatible    : " + asynopt.AsyncTuning.Compatible);
            System.out.println("SidefileAlloc : " +
                               asynopt.AsyncTuning.SidefileAlloc);
            System.out.println("ThSfLimit1    : " +
                               asynopt.AsyncTuning.ThSfLimit1);
            System.out.println("ThSfLimit2    : " +
                               asynopt.AsyncTuning.ThSfLimit2);
            System.out.println("SfChkInterval : " +
                               asynopt.AsyncTuning.SfChkInterval);
            System.out.println("ThSfIncrease  : " +
                               asynopt.AsyncTuning.ThSfIncrease);
            System.out.println("ThSfDecrease  : " +
                               asynopt.AsyncTuning.ThSfDecrease);
            System.out.println("SleepTime1    : " +
                               asynopt.AsyncTuning.SleepTime1);
            System.out.println("SleepTime2    : " +
                               asynopt.AsyncTuning.SleepTime2);

            //デフォルト値データの表示
            set_DefaultData(Integer.toString(asynopt.AsyncTuning.ThSfLimit1),
                            Integer.toString(asynopt.AsyncTuning.ThSfLimit2),
                            Integer.toString(asynopt.AsyncTuning.SfChkInterval),
                            Integer.toString(asynopt.AsyncTuning.ThSfIncrease),
                            Integer.toString(asynopt.AsyncTuning.ThSfDecrease),
                            Integer.toString(asynopt.AsyncTuning.SleepTime1),
                            Integer.toString(asynopt.AsyncTuning.SleepTime2));
        } catch (Exception e) {
            // The stack trace goes to standard error. The caller gets no signal that setup failed.
            e.printStackTrace();
        }
        // This end trace is written whether or not the try block completed.
        putLog(sTRCKey, "", "((End)) RJHorcAsynOptPanel",0);

    }

    //-------------------------------------------------------------------------
    // コンポーネントの初期化
    //-------------------------------------------------------------------------
    void jbInit() throws Exception {

        //----------------------------------------------
        //  Initialize Controls on this Component
        //----------------------------------------------
        this.setLayout(new BorderLayout());

        //----------------------------------------------
        // jLab_CLPR
        //----------------------------------------------
        jLab_CLPR.setFont(RJComFont.labelFont);
        // Every label takes its text from the guide's getGuidance() and its colour from the
        // guide's getColor(), so this method needs RJHorcGuide to be set first, as the constructor
        // does.
        jLab_CLPR.setForeground(RJHorcGuide.AsynOpt_headerLabelForeClr.getColor());
        jLab_CLPR.setText(RJHorcGuide.AsynOptCLPR.getGuidance());
        jLab_CLPR.setBounds(new Rectangle(4, 0, 100, 27));

        //----------------------------------------------
        // jLabel1
        //----------------------------------------------
        jLabel1.setFont(RJComFont.labelFont);
        jLabel1.setForeground(RJHorcGuide.AsynOpt_headerLabelForeClr.getColor());
        jLabel1.setText(RJHorcGuide.AsynOptSidefileAllocation.getGuidance());
        jLabel1.setBounds(new Rectangle(4, 0, 266, 27));

        //----------------------------------------------
        // jLabel_PprcTso
        //----------------------------------------------
        jLabel_PprcTso.setFont(RJComFont.labelFont);
        jLabel_PprcTso.setForeground(RJHorcGuide.AsynOpt_headerLabelForeClr.getColor());
        jLabel_PprcTso.setText(RJHorcGuide.Label_PprcTso.getGuidance());
        jLabel_PprcTso.setBounds(new Rectangle(4, 0, 216, 27));

        //----------------------------------------------
        // jLabel3
        //----------------------------------------------
        jLabel3.setFont(RJComFont.labelFont);
        jLabel3.setForeground(RJHorcGuide.AsynOpt_headerLabelForeClr.getColor());
        jLabel3.setText(RJHorcGuide.AsynOptThreshold1.getGuidance());
        jLabel3.setBounds(new Rectangle(4, 0, 266, 27));

        //----------------------------------------------
        // jLabel4
        //----------------------------------------------
        jLabel4.setFont(RJComFont.labelFont);
        jLabel4.setForeground(RJHorcGuide.AsynOpt_headerLabelForeClr.getColor());
        jLabel4.setText(RJHorcGuide.AsynOptThreshold2.getGuidance());
        jLabel4.setBounds(new Rectangle(4, 0, 266, 27));

        //----------------------------------------------
        // jLabel5
        //----------------------------------------------
        jLabel5.setFont(RJComFont.labelFont);
        jLabel5.setForeground(RJHorcGuide.AsynOpt_headerLabelForeClr.getColor());
        jLabel5.setText(RJHorcGuide.AsynOptCheckInterval.getGuidance());
        jLabel5.setBounds(new Rectangle(4, 0, 266, 27));

        //----------------------------------------------
        // jLabel6
        //----------------------------------------------
        jLabel6.setBounds(new Rectangle(4, 0, 266, 27));
        jLabel6.setFont(RJComFont.labelFont);
        jLabel6.setForeground(RJHorcGuide.AsynOpt_headerLabelForeClr.getColor());
        jLabel6.setText(RJHorcGuide.AsynOptThresholdIncrease.getGuidance());

        //----------------------------------------------
        // jLabel7
        //----------------------------------------------
        jLabel7.setFont(RJComFont.labelFont);
        jLabel7.setForeground(RJHorcGuide.AsynOpt_headerLabelForeClr.getColor());
        jLabel7.setText(RJHorcGuide.AsynOptThresholdDecrease.getGuidance());
        jLabel7.setBounds(new Rectangle(4, 0, 266, 27));

        //----------------------------------------------
        // jLabel8
        //----------------------------------------------
        jLabel8.setFont(RJComFont.labelFont);
        jLabel8.setForeground(RJHorcGuide.AsynOpt_headerLabelForeClr.getColor());
        jLabel8.setText(RJHorcGuide.AsynOptSleepTime.getGuidance());
        jLabel8.setBounds(new Rectangle(4, 0, 266, 27));

        //----------------------------------------------
        // jLabel9
        //----------------------------------------------
        jLabel9.setBounds(new Rectangle(4, 0, 266, 27));
        jLabel9.setFont(RJComFont.labelFont);
        jLabel9.setForeground(RJHorcGuide.AsynOpt_headerLabelForeClr.getColor());
        jLabel9.setText(RJHorcGuide.AsynOptSleepTime2.getGuidance());

        //----------------------------------------------
        // jCom_CLPR
        //----------------------------------------------
        jCom_CLPR.setMaximumRowCount(4);
        // Each editor sits at (4, 2) inside its own 28-pixel-high row panel. The CLPR combo is
        // wider, at 232 pixels, to fit the "number:name" text.
        jCom_CLPR.setBounds(new Rectangle(4, 2, 232, 24));

        //----------------------------------------------
        // jCom_Side
        //----------------------------------------------
        jCom_Side.setMaximumRowCount(4);
        jCom_Side.setBounds(new Rectangle(4, 2, 66, 24));

        //----------------------------------------------
        // jText_Thre1
        //----------------------------------------------
        jText_Thre1.setBounds(new Rectangle(4, 2, 66, 24));

        //----------------------------------------------
        // jText_Thre2
        //----------------------------------------------
        jText_Thre2.setBounds(new Rectangle(4, 2, 66, 24));

        //----------------------------------------------
        // jText_Interval
        //----------------------------------------------
        jText_Interval.setBounds(new Rectangle(4, 2, 66, 24));

        //----------------------------------------------
        // jText_Incre
        //----------------------------------------------
        jText_Incre.setBounds(new Rectangle(4, 2, 66, 24));

        //----------------------------------------------
        // jText_Decre
        //----------------------------------------------
        jText_Decre.setBounds(new Rectangle(4, 2, 66, 24));

        //----------------------------------------------
        // jText_Sleep
        //----------------------------------------------
        jText_Sleep.setBounds(new Rectangle(4, 2, 66, 24));

        //----------------------------------------------
        // jText_Sleep2
        //----------------------------------------------
        jText_Sleep2.setBounds(new Rectangle(4, 2, 66, 24));

        //最大文字数の設定
        jText_Thre1.setMaxLen(2);
        // These lengths match the checks in the Set handler. The thresholds (30–70) and the
        // increase and decrease fields (0–70) need two digits. The check interval (0–255) and the
        // sleep times (0–100) need three.
        jText_Thre2.setMaxLen(2);
        jText_Interval.setMaxLen(3);
        jText_Incre.setMaxLen(2);
        jText_Decre.setMaxLen(2);
        jText_Sleep.setMaxLen(3);
        jText_Sleep2.setMaxLen(3);

        //フォントの設定
        jCom_CLPR.setFont(RJComFont.itemFont);
        jCom_Side.setFont(RJComFont.itemFont);

        jText_Thre1.setFont(RJComFont.itemFont);
        jText_Thre2.setFont(RJComFont.itemFont);
        jText_Interval.setFont(RJComFont.itemFont);
        jText_Incre.setFont(RJComFont.itemFont);
        jText_Decre.setFont(RJComFont.itemFont);
        jText_Sleep.setFont(RJComFont.itemFont);
        jText_Sleep2.setFont(RJComFont.itemFont);

        //----------------------------------------------
        // jButton_Cancel
        //----------------------------------------------
        jButton_Cancel.setBackground(RJHorcGuide.AsynOpt_BtnBgClr.getColor());
        jButton_Cancel.setForeground(RJHorcGuide.AsynOpt_BtnForeClr.getColor());
        jButton_Cancel.setFont(RJComFont.buttonFont);
        jButton_Cancel.setText(RJHorcGuide.AsynOpt_cmdCancel.getGuidance());
        jButton_Cancel.setToolTipText(RJHorcGuide.AsynOpt_cmdCancel_T.getGuidance());
        jButton_Cancel.setBounds(new Rectangle(225, 8, 102, 27));
        jButton_Cancel.addActionListener(new ActionListener() {

            //キャンセルボタン押下
            public void actionPerformed(ActionEvent e) {

                jButton_Cancel_actionPerformed(e);
            }
        });

        //----------------------------------------------
        // jButton_Set
        //----------------------------------------------
        jButton_Set.setBounds(new Rectangle(123, 8, 102, 27));
        jButton_Set.addActionListener(new ActionListener() {

            //OKボタンの押下
            public void actionPerformed(ActionEvent e) {

                jButton_Set_actionPerformed(e);
            }
        });

        jButton_Set.setBackground(RJHorcGuide.AsynOpt_BtnBgClr.getColor());
        jButton_Set.setForeground(RJHorcGuide.AsynOpt_BtnForeClr.getColor());
        jButton_Set.setFont(RJComFont.buttonFont);
        jButton_Set.setText(RJHorcGuide.AsynOpt_cmdSet.getGuidance());
        jButton_Set.setToolTipText(RJHorcGuide.AsynOpt_cmdSet_T.getGuidance());
        // 265 pixels fits the layout of other API kinds, which keeps only two rows. For API kind 2
        // the constructor later raises it to 452.
        this.setPreferredSize(new Dimension(387, 265));
        this.setBackground(RJHorcGuide.AsynOpt_BaseBgClr.getColor());

        //----------------------------------------------
        // jPan_Lab_CLPR
        //----------------------------------------------
        jPan_Lab_CLPR.setBounds(new Rectangle(9, 18, 106, 28));
        // Rows use absolute bounds in a null-layout panel and are spaced 35 pixels apart: 18, 53,
        // 88 and so on up to 298. A new row must fit this grid, and the preferred size must then
        // be raised to match.
        jPan_Lab_CLPR.setBackground(RJHorcGuide.AsynOpt_headerPanelBgClr.getColor());
        jPan_Lab_CLPR.setLayout(null);

        //----------------------------------------------
        // jPanel_Label1
        //----------------------------------------------
        jPanel_Label1.setBounds(new Rectangle(9, 53, 272, 28));
        jPanel_Label1.setBackground(RJHorcGuide.AsynOpt_headerPanelBgClr.getColor());
        jPanel_Label1.setLayout(null);

        //----------------------------------------------
        // jPanel_Label3
        //----------------------------------------------
        jPanel_Label3.setBounds(new Rectangle(9, 88, 272, 28));
        jPanel_Label3.setBackground(RJHorcGuide.AsynOpt_headerPanelBgClr.getColor());
        jPanel_Label3.setLayout(null);

        //----------------------------------------------
        // jPanel_Label4
        //----------------------------------------------
        jPanel_Label4.setBounds(new Rectangle(9, 123, 272, 28));
        jPanel_Label4.setBackground(RJHorcGuide.AsynOpt_headerPanelBgClr.getColor());
        jPanel_Label4.setLayout(null);

        //----------------------------------------------
        // jPanel_Label5
        //----------------------------------------------
        jPanel_Label5.setBounds(new Rectangle(9, 158, 272, 28));
        jPanel_Label5.setBackground(RJHorcGuide.AsynOpt_headerPanelBgClr.getColor());
        jPanel_Label5.setLayout(null);

        //----------------------------------------------
        // jPanel_Label6
        //----------------------------------------------
        jPanel_Label6.setBounds(new Rectangle(9, 193, 272, 28));
        jPanel_Label6.setBackground(RJHorcGuide.AsynOpt_headerPanelBgClr.getColor());
        jPanel_Label6.setLayout(null);

        //----------------------------------------------
        // jPanel_Label7
        //----------------------------------------------
        jPanel_Label7.setBounds(new Rectangle(9, 228, 272, 28));
        jPanel_Label7.setBackground(RJHorcGuide.AsynOpt_headerPanelBgClr.getColor());
        jPanel_Label7.setLayout(null);

        //----------------------------------------------
        // jPanel_Label8
        //----------------------------------------------
        jPanel_Label8.setBounds(new Rectangle(9, 263, 272, 28));
        jPanel_Label8.setBackground(RJHorcGuide.AsynOpt_headerPanelBgClr.getColor());
        jPanel_Label8.setLayout(null);

        //----------------------------------------------
        // jPanel_Label9
        //----------------------------------------------
        jPanel_Label9.setBounds(new Rectangle(9, 298, 272, 28));
        jPanel_Label9.setBackground(RJHorcGuide.AsynOpt_headerPanelBgClr.getColor());
        jPanel_Label9.setLayout(null);

        //----------------------------------------------
        // jPan_Com_CLPR
        //----------------------------------------------
        jPan_Com_CLPR.setBackground(RJHorcGuide.AsynOpt_itemPanelBgClr.getColor());
        jPan_Com_CLPR.setBounds(new Rectangle(120, 18, 258, 28));
        jPan_Com_CLPR.setLayout(null);

        //----------------------------------------------
        // jPanel_Side
        //----------------------------------------------
        jPanel_Side.setBackground(RJHorcGuide.AsynOpt_itemPanelBgClr.getColor());
        // Each value panel starts at x = 286 with a width of 92, so it ends at 378, inside the
        // 387-pixel panel width. Each label panel runs from 9 to 281 on the same row.
        jPanel_Side.setBounds(new Rectangle(286, 53, 92, 28));
        jPanel_Side.setLayout(null);

        //----------------------------------------------
        // jPanel_Thre1
        //----------------------------------------------
        jPanel_Thre1.setBackground(RJHorcGuide.AsynOpt_itemPanelBgClr.getColor());
        jPanel_Thre1.setBounds(new Rectangle(286, 88, 92, 28));
        jPanel_Thre1.setLayout(null);

        //----------------------------------------------
        // jPanel_Thre2
        //----------------------------------------------
        jPanel_Thre2.setBackground(RJHorcGuide.AsynOpt_itemPanelBgClr.getColor());
        jPanel_Thre2.setBounds(new Rectangle(286, 123, 92, 28));
        jPanel_Thre2.setLayout(null);

        //----------------------------------------------
        // jPanel_Interval
        //----------------------------------------------
        jPanel_Interval.setBackground(RJHorcGuide.AsynOpt_itemPanelBgClr.getColor());
        jPanel_Interval.setBounds(new Rectangle(286, 158, 92, 28));
        jPanel_Interval.setLayout(null);

        //----------------------------------------------
        // jPanel_Incre
        //----------------------------------------------
        jPanel_Incre.setBackground(RJHorcGuide.AsynOpt_itemPanelBgClr.getColor());
        jPanel_Incre.setBounds(new Rectangle(286, 193, 92, 28));
        jPanel_Incre.setLayout(null);

        //----------------------------------------------
        // jPanel_Decre
        //----------------------------------------------
        jPanel_Decre.setBackground(RJHorcGuide.AsynOpt_itemPanelBgClr.getColor());
        jPanel_Decre.setBounds(new Rectangle(286, 228, 92, 28));
        jPanel_Decre.setLayout(null);

        //----------------------------------------------
        // jPanel_Sleep
        //----------------------------------------------
        jPanel_Sleep.setBackground(RJHorcGuide.AsynOpt_itemPanelBgClr.getColor());
        jPanel_Sleep.setBounds(new Rectangle(286, 263, 92, 28));
        jPanel_Sleep.setLayout(null);

        //----------------------------------------------
        // jPanel_Sleep2
        //----------------------------------------------
        jPanel_Sleep2.setBackground(RJHorcGuide.AsynOpt_itemPanelBgClr.getColor());
        jPanel_Sleep2.setBounds(new Rectangle(286, 298, 92, 28));
        jPanel_Sleep2.setLayout(null);

        //----------------------------------------------
        // 共通 トップタイトル パネル設定
        //----------------------------------------------
        m_TitlePnl.setOpaque(false);
        // The title bar is a coloured 12-pixel strip (tOne) on the left, next to the title text,
        // with 8 pixels between them.
        m_TitlePnl.setLayout(new BorderLayout(8, 0));
        m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));

        tOne.setPreferredSize(new Dimension(12, 24));
        tOne.setBackground(RJHorcGuide.TOCLR.getColor());

        topTitle.setFont(RJComFont.dlgTitleFont);
        topTitle.setForeground(RJHorcGuide.ASYNC_TopTitleForeClr.getColor());
        topTitle.setText(RJHorcGuide.ChildAsyncAsynchronousOption.getGuidance());

        //----------------------------------------------
        //  中段（入力エリア）パネル設定
        //----------------------------------------------
        m_CenterPnl.setOpaque(false);
        // With no layout manager, the row panels appear only where their setBounds places them. A
        // panel added without bounds would have zero size.
        m_CenterPnl.setLayout(null);

        //----------------------------------------------
        //  下段（ボタンエリア）パネル設定
        //----------------------------------------------
        m_BtnPnl.setOpaque(false);
        m_BtnPnl.setLayout(null);
        // This fixed height of 80 reserves the area at the bottom where the Set and Cancel buttons
        // sit at y = 8.
        m_BtnPnl.setPreferredSize(new Dimension(387, 80));

        //----------------------------------------------
        // Component の追加
        //----------------------------------------------
        jPan_Lab_CLPR.add(jLab_CLPR, null);
        jPanel_Label1.add(jLabel1, null);
        jPanel_Label3.add(jLabel3, null);
        jPanel_Label4.add(jLabel4, null);
        jPanel_Label5.add(jLabel5, null);
        jPanel_Label6.add(jLabel6, null);
        jPanel_Label7.add(jLabel7, null);
        jPanel_Label8.add(jLabel8, null);
        jPanel_Label9.add(jLabel9, null);
        jPan_Com_CLPR.add(jCom_CLPR, null);
        jPanel_Side.add(jCom_Side, null);
        jPanel_Interval.add(jText_Interval, null);
        jPanel_Thre1.add(jText_Thre1, null);
        jPanel_Thre2.add(jText_Thre2, null);
        jPanel_Incre.add(jText_Incre, null); //panelの配置 ***
        jPanel_Decre.add(jText_Decre, null); //panelの配置 ***
        jPanel_Sleep.add(jText_Sleep, null); //panelの配置 ***
        jPanel_Sleep2.add(jText_Sleep2, null); //panelの配置 ***

        // This panel uses BorderLayout, so the constraint places the strip on the WEST side and
        // the title in the CENTER.
        m_TitlePnl.add(tOne, BorderLayout.WEST);
        m_TitlePnl.add(topTitle, BorderLayout.CENTER);

        // Center Component の追加
        m_CenterPnl.add(jPan_Lab_CLPR, null);
        m_CenterPnl.add(jPanel_Label1, null);
        m_CenterPnl.add(jPanel_Label3, null);
        m_CenterPnl.add(jPanel_Label4, null);
        m_CenterPnl.add(jPanel_Label5, null);
        m_CenterPnl.add(jPanel_Label6, null);
        m_CenterPnl.add(jPanel_Label7, null);
        m_CenterPnl.add(jPanel_Label8, null);
        m_CenterPnl.add(jPanel_Label9, null);
        m_CenterPnl.add(jPan_Com_CLPR, null);
        m_CenterPnl.add(jPanel_Side, null);
        m_CenterPnl.add(jPanel_Thre1, null);
        m_CenterPnl.add(jPanel_Thre2, null);
        m_CenterPnl.add(jPanel_Interval, null);
        m_CenterPnl.add(jPanel_Sleep, null);
        m_CenterPnl.add(jPanel_Sleep2, null);

        // The order of adding does not matter for placement here, because the null layout uses the
        // bounds set earlier.
        m_CenterPnl.add(jPanel_Incre, null); //panelの配置 ***
        m_CenterPnl.add(jPanel_Decre, null); //panelの配置 ***

        // Bottom Component の追加
        m_BtnPnl.add(jButton_Set, null);
        m_BtnPnl.add(jButton_Cancel, null);

        // The title, input and button areas fill the NORTH, CENTER and SOUTH of the BorderLayout
        // set at the start of jbInit.
        add(m_TitlePnl, BorderLayout.NORTH);
        add(m_CenterPnl, BorderLayout.CENTER);
        add(m_BtnPnl, BorderLayout.SOUTH);
    }
    //-------------------------------------------------------------------------
    // イベントハンドラ
    //-------------------------------------------------------------------------
    /**
     S E T ボタン押下
     **/
    void jButton_Set_actionPerformed(ActionEvent e) {
        //初期化
        check.setErrorFlg(true);
        // The error flag has just been reset to true, and it is read after all the checks below.
        // The Set path continues only if it still reads true afterwards.
        putLog(sTRCKey, "[Set]", "<<Start>> Key check",0);

        // Thresholds are checked only for API kind 2, because only that kind shows the threshold
        // rows. The last two calls relate threshold 1 to threshold 2, and threshold 2 to the side
        // file value chosen in the combo.
        if (RJHorcGuide.getApiKind() == 2) {
            //Threshold(1)のエラーチェック
            check.CheckInputRange(jText_Thre1, 30, 70);
            //Threshold(2)のエラーチェック
            check.CheckInputRange(jText_Thre2, 30, 70);
            //Threshold(1),Threshold(2)のチェック
            check.ComparOfData(jText_Thre1, jText_Thre2);
            //Sidefile Allocation,Threshold(2)のチェック
            check.CompareOfData(jText_Thre2, jCom_Side);
        }

        //モードが拡張のときのみ有効
        if (RJRmcpGuide.getMode() == 1 && RJHorcGuide.getApiKind() == 2) {
            //SleepTime(2)のエラーチェック
            check.CheckInputRange(jText_Sleep2, 0, 100);
            //SleepTime(1)のエラーチェック
            check.CheckInputRange(jText_Sleep, 0, 100);
            //SleepTime(1),SleepTime(2)のチェック
            check.ComparOfData(jText_Sleep, jText_Sleep2);
            //ThresholdIncrease,ThresholdDecreaseのチェック
            check.ComparOfData(jText_Incre, jText_Decre);
            //ThresholdDecreaseのエラーチェック
            check.CheckInputRange(jText_Decre, 0, 70);
            //ThresholdIncreaseのエラーチェック
            check.CheckInputRange(jText_Incre, 0, 70);
            //Check Intervalのエラーチェック
            check.CheckInputRange(jText_Interval, 0, 255);
        }


        //チェック結果が正常の場合
        if (check.getErrorFlg()) {

            //入力データの変更
            //HORC設定画面の呼び出しの場合
            if (RJHorcGuide.getApiKind() == 2) {
                // Only in this branch are all eight tuning values parsed from the fields through
                // ctgdata.getStrToInt.
                asynopt.HRCorHORC = 1;

                //選択したCLPR番号を数値へ変換（設定画面にCLPR:CLPR名が表示されているため）
                String strCLPR = (String) this.jCom_CLPR.getSelectedItem();
                // Recovers the CLPR number from the selected item text: for "07:name", the
                // characters "07" parse in base 10 to 7. This relies on the number formatted by
                // RJComUty.itoa(…, 2) taking exactly two characters.
                asynopt.CLPR = Integer.parseInt(strCLPR.substring(0, 2), 10);

                //チューニングオプション情報
                asynopt.AsyncTuning.SidefileAlloc = ctgdata.getStrToInt(jCom_Side);
                asynopt.AsyncTuning.ThSfLimit1 = ctgdata.getStrToInt(
                        jText_Thre1);
                asynopt.AsyncTuning.ThSfLimit2 = ctgdata.getStrToInt(
                        jText_Thre2);
                asynopt.AsyncTuning.SfChkInterval = ctgdata.getStrToInt(
                        jText_Interval);
                asynopt.AsyncTuning.ThSfIncrease = ctgdata.getStrToInt(
                        jText_Incre);
                asynopt.AsyncTuning.ThSfDecrease = ctgdata.getStrToInt(
                        jText_Decre);
                asynopt.AsyncTuning.SleepTime1 = ctgdata.getStrToInt(
                        jText_Sleep);
                asynopt.AsyncTuning.SleepTime2 = ctgdata.getStrToInt(
                        jText_Sleep2);
                // Compatible is cleared for API kind 2. For other kinds it keeps the value that
                // set_ChangeData copied from the tuning data, or the value the caller passed in.
                asynopt.AsyncTuning.Compatible = 0; // HORCのときは設定しない。
            } else {
                // Only the CLPR and the side file allocation are written here. The other tuning
                // fields keep whatever the option already held: the caller's values, or those that
                // set_ChangeData loaded for a newly chosen CLPR.
                asynopt.HRCorHORC = 0;

                //選択したCLPR番号を数値へ変換（設定画面にCLPR:CLPR名が表示されているため）
                String strCLPR = (String) this.jCom_CLPR.getSelectedItem();
                asynopt.CLPR = Integer.parseInt(strCLPR.substring(0, 2), 10);

                //チューニングオプション情報
                asynopt.AsyncTuning.SidefileAlloc = ctgdata.getStrToInt(jCom_Side);
            }
            //詳細情報をトレースする
            System.out.println("$$$$$$ (SET) Async Option $$$$$$");
            // Prints the values that are about to be returned through the shared option object.
            System.out.println("HRCorHORC     : " + asynopt.HRCorHORC);
            System.out.println("CLPR          : " + asynopt.CLPR);
            System.out.println("Compatible    : " + asynopt.AsyncTuning.Compatible);
            System.out.println("SidefileAlloc : " +
                               asynopt.AsyncTuning.SidefileAlloc);
            System.out.println("ThSfLimit1    : " +
                               asynopt.AsyncTuning.ThSfLimit1);
            System.out.println("ThSfLimit2    : " +
                               asynopt.AsyncTuning.ThSfLimit2);
            System.out.println("SfChkInterval : " +
                               asynopt.AsyncTuning.SfChkInterval);
            System.out.println("ThSfIncrease  : " +
                               asynopt.AsyncTuning.ThSfIncrease);
            System.out.println("ThSfDecrease  : " +
                               asynopt.AsyncTuning.ThSfDecrease);
            System.out.println("SleepTime1    : " +
                               asynopt.AsyncTuning.SleepTime1);
            System.out.println("SleepTime2    : " +
                               asynopt.AsyncTuning.SleepTime2);

            //ダイアログ終了
            optPane.dispose();
            //データOK
            pane.paramSetEnd(true);
            //インスタンスの破棄
            check = null;
            // check and ctgdata have just been set to null, so neither Set nor the CLPR listener
            // can run on this instance afterwards. The dialog has already been disposed, so Set
            // works as the final step.
            ctgdata = null;
            // This is reached only on the success path. The error path below leaves the dialog
            // open so the user can correct the input.
            putLog(sTRCKey, "[Set]", "((End)) Set data",0);
        } else {
            //入力された項目に不正な情報が入ってる場合
            Object[] btn = {RJHorcGuide.cmdOK.getGuidance() };
            // Shows message 9360 of group 6010 with a single OK button. The option object is not
            // changed at all on this path.
            RJComDialog.show(this,
                             super.getMsg(6010, 9360),
                             0, btn, btn[0]);
        }
        return;
    }
    /**
     C A N C E L ボタン押下
     **/
    void jButton_Cancel_actionPerformed(ActionEvent e) {

        // Cancel writes nothing to asynopt itself. A CLPR switch before Cancel may already have
        // loaded another CLPR's values into it, and the caller receives false alongside that
        // object.
        putLog(sTRCKey, "[Cancel]", "<<Start>> Select Cancel button",0);
        //ダイアログを閉じる
        optPane.dispose();
        //データキャンセル
        pane.paramSetEnd(false);
        //インスタンスの破棄
        check = null;
        // As on the Set path, this ends the instance's use: later handler calls would need check
        // and ctgdata.
        ctgdata = null;
        putLog(sTRCKey, "[Cancel]", "((End)) Select Cancel button",0);
        return;
    }
    /**
     デフォルト値の設定
     **/
    public void set_DefaultData(String thre1, String thre2, String interval,
                                String incre, String decre, String sleep1,
                                String sleep2) {
        // The text fields are filled only for API kind 2. For other kinds the arguments are
        // ignored and only the trace is written.
        putLog(sTRCKey, "", "<<Start>> set_DefaultData",0);
        // The constructor and set_ChangeData both pass the option's integers turned into strings,
        // so the fields always show the values of the CLPR loaded last.
        if (RJHorcGuide.getApiKind() == 2) {
            //各項目
            jText_Thre1.setText(thre1);
            jText_Thre2.setText(thre2);
            jText_Interval.setText(interval);
            jText_Incre.setText(incre);
            jText_Decre.setText(decre);
            jText_Sleep.setText(sleep1);
            jText_Sleep2.setText(sleep2);
            //モードが標準モードのときはグレー表示
            if (RJRmcpGuide.getMode() != 1) {
                // Outside mode 1 these five fields and their labels are greyed out. The Set
                // handler also skips their range checks outside mode 1, yet for API kind 2 it
                // still parses their contents into the option.
                ctgdata.Disable(jText_Interval, jLabel5);
                ctgdata.Disable(jText_Incre, jLabel6);
                ctgdata.Disable(jText_Decre, jLabel7);
                ctgdata.Disable(jText_Sleep, jLabel8);
                ctgdata.Disable(jText_Sleep2, jLabel9);
                //Panel
                ctgdata.Disable(jPanel_Interval);
                // The row panels are disabled as well as the fields, so the whole row appears
                // greyed out.
                ctgdata.Disable(jPanel_Label5);
                ctgdata.Disable(jPanel_Incre);
                ctgdata.Disable(jPanel_Label6);
                ctgdata.Disable(jPanel_Decre);
                ctgdata.Disable(jPanel_Label7);
                ctgdata.Disable(jPanel_Sleep);
                ctgdata.Disable(jPanel_Label8);
                ctgdata.Disable(jPanel_Sleep2);
                ctgdata.Disable(jPanel_Label9);
            }
        }
        putLog(sTRCKey, "", "((End)) set_DefaultData",0);
    }
    /**
     CLPRプルダウン CLPR番号変更
     **/
    void jCom_CLPR_itemStateChanged(ItemEvent e) {

        // Set to 1 when any shown value differs from what was loaded for the current CLPR. A value
        // of 1 means the user must confirm before the new CLPR's data replaces the screen.
        int flg = 0;
        // The DESELECTED event that a combo also fires on each change is ignored.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            //CLPR選択を元に戻した場合
            if (clprChgFlg == false) {
                // A false flag means this SELECTED event came from the listener itself putting
                // back the old CLPR after the user declined. The flag is reset and the event is
                // ignored, so the user is not prompted a second time.
                clprChgFlg = true;
                return;
            }

            // For example, if CLPR 1 was loaded with side file 40 and the user chose 60, then 40
            // != 60 and the switch needs confirmation.
            if (defSide != ctgdata.getStrToInt(jCom_Side)) {
                flg = 1;
            }

            // For API kind 2 the thresholds are compared too, and in mode 1 the five further
            // fields. Each comparison is against the option, which still holds the values of the
            // CLPR shown before the switch.
            if (RJHorcGuide.getApiKind() == 2) {
                //値の比較
                if (asynopt.AsyncTuning.ThSfLimit1 != ctgdata.getStrToInt(
                        jText_Thre1)) {
                    flg = 1;
                }
                if (asynopt.AsyncTuning.ThSfLimit2 != ctgdata.getStrToInt(
                        jText_Thre2)) {
                    flg = 1;
                }
                //モードが拡張のときのみ
                if (RJRmcpGuide.getMode() == 1) {
                    // These fields are compared only in mode 1, the only mode in which they are
                    // editable.
                    if (asynopt.AsyncTuning.SfChkInterval !=
                        ctgdata.getStrToInt(jText_Interval)) {
                        flg = 1;
                    }
                    if (asynopt.AsyncTuning.ThSfIncrease !=
                        ctgdata.getStrToInt(jText_Incre)) {
                        flg = 1;
                    }
                    if (asynopt.AsyncTuning.ThSfDecrease !=
                        ctgdata.getStrToInt(jText_Decre)) {
                        flg = 1;
                    }
                    if (asynopt.AsyncTuning.SleepTime1 !=
                        ctgdata.getStrToInt(jText_Sleep)) {
                        flg = 1;
                    }
                    if (asynopt.AsyncTuning.SleepTime2 !=
                        ctgdata.getStrToInt(jText_Sleep2)) {
                        flg = 1;
                    }
                }
            }

            //OKとキャンセルの表示
            Object[] btn = {RJHorcGuide.cmdOK.getGuidance(), RJHorcGuide.cmdCancel.getGuidance()};
            // Message 59001 of group 6010 is shown with OK and Cancel buttons, and Cancel (btn[1])
            // is the default.
            RJDataMsg msg = super.getMsg(6010, 59001);

            //値が変更されている場合
            if (flg == 1) {
                // A return of 0 loads the newly selected CLPR and drops the edits. Any other
                // result restores the old selection.
                if (0 == RJComDialog.show(this, msg,
                                          0, btn, btn[1])) {
                    set_ChangeData();
                } else {
                    //CLPRフラグ
                    clprChgFlg = false;
                    //元のCLPRを再選択
                    String strCLPR = RJComUty.itoa(this.asynopt.CLPR,2)
                        +":"+prmName.getCLPRName(asynopt.CLPR);
                    // clprChgFlg was set to false first, so the SELECTED event fired by this call
                    // returns early and does not start a second comparison.
                    this.jCom_CLPR.setSelectedItem(strCLPR);
                }
            } else {
                //変更内容が同じとき
                //データの変更
                set_ChangeData();
            }
        }
    }
    /**
     データの変更
     **/
    private void set_ChangeData() {
        // Replaces the option and the screen with the stored tuning data of the CLPR now selected
        // in the combo. The option's previous values are overwritten whatever the user had typed.
        RJDataRmcpAsyncTuning tuning;
        //選択したCLPR番号を数値へ変換（設定画面にCLPR:CLPR名が表示されているため）
        String strCLPR = (String) this.jCom_CLPR.getSelectedItem();
        //CLPR番号
        int CLPR = Integer.parseInt(strCLPR.substring(0, 2), 10);
        //CLPRに対する情報を取得
        tuning = (RJDataRmcpAsyncTuning) allCTG.getAsyncTuning().get(CLPR);

        // HRCorHORC is set to 1 for API kind 2 and to 0 otherwise, matching what the Set handler
        // writes.
        if (RJHorcGuide.getApiKind() == 2) {
            asynopt.HRCorHORC = 1; //RMCPCMD_CTG_EXTRA_LOG_INFO.HRCorHORC
        } else {
            // Compatible is taken from the tuning data only for kinds other than 2. Under API kind
            // 2 it keeps its old value until Set clears it.
            asynopt.HRCorHORC = 0; //RMCPCMD_CTG_EXTRA_LOG_INFO.HRCorHORC
            //compatibility
            asynopt.AsyncTuning.Compatible = tuning.getCompatible();
        }
        //CLPRの変更
        asynopt.CLPR = CLPR;
        //チューニングオプション情報
        asynopt.AsyncTuning.SidefileAlloc = tuning.getSidefileAlloc();
        // All eight tuning values are copied, even though only SidefileAlloc is shown for kinds
        // other than 2. For those kinds Set writes back only the CLPR and side file, so the copied
        // rest returns to the caller unchanged.
        asynopt.AsyncTuning.ThSfLimit1 = tuning.getThSfLimit1();
        asynopt.AsyncTuning.ThSfLimit2 = tuning.getThSfLimit2();
        asynopt.AsyncTuning.SfChkInterval = tuning.getSfChkInterval();
        asynopt.AsyncTuning.ThSfIncrease = tuning.getThSfIncrease();
        asynopt.AsyncTuning.ThSfDecrease = tuning.getThSfDecrease();
        asynopt.AsyncTuning.SleepTime1 = tuning.getSleepTime1();
        asynopt.AsyncTuning.SleepTime2 = tuning.getSleepTime2();

        // Resets the baseline before the lookup below. If the new allocation matches no entry of
        // Sidefile, later comparisons use 30.
        defSide = 30; //Default初期の表示値

        //Side File値の表示
        for (int i = 0; i < Sidefile.length; i++) {
            // This is the same matching as in the constructor. For example, an allocation of 70
            // selects index 4 and makes defSide 70.
            if (0 ==
                Sidefile[i].compareTo(Integer.toString(this.asynopt.AsyncTuning.SidefileAlloc))) {
                // Changing the side file combo programmatically does not start the CLPR listener,
                // which is attached to jCom_CLPR only.
                this.jCom_Side.setSelectedIndex(i);
                defSide = Integer.parseInt(Sidefile[i]);
            }
        }

        //デフォルト値の設定
        set_DefaultData(Integer.toString(asynopt.AsyncTuning.ThSfLimit1),
                        Integer.toString(asynopt.AsyncTuning.ThSfLimit2),
                        Integer.toString(asynopt.AsyncTuning.SfChkInterval),
                        Integer.toString(asynopt.AsyncTuning.ThSfIncrease),
                        Integer.toString(asynopt.AsyncTuning.ThSfDecrease),
                        Integer.toString(asynopt.AsyncTuning.SleepTime1),
                        Integer.toString(asynopt.AsyncTuning.SleepTime2));
    }

}
