/*
 * Builds and runs the HRC form for RCU options. The form has four labelled inputs (minimum paths,
 * RIO MIH time, freeze option and RtTime) and Set and Cancel buttons. Each of the three
 * constructors passes its arguments to the parent panel and then loads the HRC guidance object,
 * which jbInit reads for most label texts, colors and tooltips. Set_Init_RCUOption and
 * Set_Modify_RCUOption copy stored option values into the fields. On Set, the three numeric fields
 * are range-checked; if they pass, the values go into the add-RCU data or the change-option data,
 * the dialog is disposed and the owning pane is notified.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPChangeRCUOption;

// HRC用RCU Path設定ダイアログクラス
public class RJHrcRcuOptionPanel extends RJHORCRcuOptionPanel{
  /**
   * Source of the HRC texts and colors. Every constructor assigns it right after super(), so it
   * stays null until the parent constructor has returned.
   */
  RJRmcpGuide RJHrcGuide;                           // ガイダンスクラス
  /**
   * 新規登録用コンストラクタ
   * @param dc データコントロールクラス
   * @param AddRcuData RCU追加コマンドデータクラス
   * @param MainRcuData RCU追加モード時変更コマンドデータクラス
   * @param dcp RcuOption用入出力パネル
   * @param pane RcuOption設定クラス
   * @param ParentRJRcPnlFlg 親画面識別フラグ（事前チェック用）
   * @param Cdialog モーダルダイアログ
   */
  public RJHrcRcuOptionPanel(RJRmcpDataControl dc, RMCPAddRCU AddRcuData, RMCPAddRCU MainRcuData,
                            RJRmcpComPanel dcp, RJHorcSetRcuOption pane, int ParentRJRcPnlFlg, RJComModalDialog Cdialog){
    super(dc, AddRcuData, MainRcuData, dcp, pane, ParentRJRcPnlFlg,Cdialog);
    // ガイダンスクラス(HRC)
    RJHrcGuide = dc.getRmcpGuide();
    // This is the new-registration path. Unlike the other two constructors, it fills the freeze
    // combo itself: Enable goes in at index 0 and Disable at index 1. Selecting index 1 makes
    // Disable the starting value, because no stored option is passed in.
    putLog(sTRCKey,"","<<Start>> RJHRCRcuOptionPanel-Pop", 0);

    // FreezeOptionの選択項目をセット
    jComboBox_FreezeDat.addItem(RJHrcGuide.RcuOptFreeze_Enable.getGuidance());
    jComboBox_FreezeDat.addItem(RJHrcGuide.RcuOptFreeze_Disable.getGuidance());
    // Initialize値セット
    jComboBox_FreezeDat.setSelectedIndex(1);


    putLog(sTRCKey,"", "((End)) RJHRCRcuOptionPanel-Pop", 0);
  }
  /**
   * 変更用コンストラクタ
   * @param dc データコントロールクラス
   * @param AddRcuData RCU追加コマンドデータクラス
   * @param MainRcuData RCU追加モード時変更コマンドデータクラス
   * @param dcp RcuOption用入出力パネル
   * @param pane RcuOption設定クラス
   * @param ParentRJRcPnlFlg 親画面識別フラグ（事前チェック用）
   * @param dialog モーダルダイアログ
   * @param rcuLine RCUで選択されているrowのインデックス
   */
  public RJHrcRcuOptionPanel(RJRmcpDataControl dc, RMCPAddRCU AddRcuData, RMCPAddRCU MainRcuData,
                            RJRmcpComPanel dcp, RJHorcSetRcuOption pane, int ParentRJRcPnlFlg, RJComModalDialog dialog
                            , int rcuLine){
    // This is the modify path, which forwards rcuLine to the parent. It adds no freeze items;
    // Set_Modify_RCUOption adds them when it shows the stored values.
    super(dc, AddRcuData, MainRcuData, dcp, pane, ParentRJRcPnlFlg, dialog, rcuLine);
    // ガイダンスクラス(HRC)
    RJHrcGuide = dc.getRmcpGuide();
    putLog(sTRCKey,"","((End)) RJHRCRcuOptionPanel-Modify", 0);
  }

  /**
  * RcuOptionパネルコンストラクタ
  * @param control 表示・ログ制御クラス
  * @param dcp RJRmcpComPanelのインスタンス
  * @param rcuopt 既存のRcuOptionデータ保持オブジェクト
  */
  public RJHrcRcuOptionPanel(RJRmcpDataControl control, RJRmcpComPanel dcp, RMCPChangeRCUOption rcuopt
                        , RJComModalDialog dialog){
    // This is the path for an existing RMCPChangeRCUOption. As with the modify constructor,
    // Set_Init_RCUOption adds the freeze items, not this constructor.
    super(control,dcp,rcuopt,dialog);
    // ガイダンスクラス(HRC)
    RJHrcGuide = control.getRmcpGuide();
    putLog(sTRCKey,"","((End)) RJHRCRcuOptionPanel-Opt", 0);
  }

  /**
   * jbInitです。
   * RcuOptionPanel Component Initialization
   */
  void jbInit() throws Exception {
    //画面固有のラベルコンポーネント
    jLabel1.setFont(RJComFont.labelFont);
    // The form uses absolute coordinates inside a BorderLayout: the title strip goes NORTH, a
    // null-layout center holds the rows, and a null-layout button strip goes SOUTH.
    jLabel1.setForeground(RJHrcGuide.RcuOpt_headerLabelForeClr.getColor());
    jLabel1.setText(RJHrcGuide.RcuOptionMinimumPaths.getGuidance());
    // Label bounds are relative to the small header cell panel that holds the label, not to the
    // whole form.
    jLabel1.setBounds(new Rectangle(4, 0, 208, 27));
    this.setLayout(new BorderLayout());
    jText_MinPaths.setBounds(new Rectangle(4, 2, 66, 24));
    // One character is enough for the 1..8 range that Set checks on this field.
    jText_MinPaths.setMaxLen(1);

    jLabel2.setFont(RJComFont.labelFont);
    jLabel2.setForeground(RJHrcGuide.RcuOpt_headerLabelForeClr.getColor());
    jLabel2.setText(RJHrcGuide.RcuOptionRioMihTime.getGuidance());
    jLabel2.setBounds(new Rectangle(4, 0, 208, 27));
    jText_RIOTime.setBounds(new Rectangle(4, 2, 66, 24));
    // Three characters allow values up to 100, the top of the 10..100 range that Set checks.
    jText_RIOTime.setMaxLen(3);

    jButton_Cancel.setBackground(RJHrcGuide.RcuOpt_BtnBgClr.getColor());
    jButton_Cancel.setFont(RJComFont.buttonFont);
    jButton_Cancel.setForeground(RJHrcGuide.RcuOpt_BtnForeClr.getColor());
    jButton_Cancel.setText(RJHrcGuide.RcuOpt_cmdCancel.getGuidance());
    jButton_Cancel.setToolTipText(RJHrcGuide.RcuOpt_cmdCancel_T.getGuidance());
    // Cancel sits right of Set in the button strip: Set spans x 124 to 211 and Cancel spans x 221
    // to 323.
    jButton_Cancel.setBounds(new Rectangle(221, 8, 102, 26));
    jButton_Cancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_Cancel_actionPerformed(e);
      }
    });
    jButton_Set.setBounds(new Rectangle(124, 8, 87, 26));
    jButton_Set.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButton_Set_actionPerformed(e);
      }
    });
    jButton_Set.setBackground(RJHrcGuide.RcuOpt_BtnBgClr.getColor());
    jButton_Set.setFont(RJComFont.buttonFont);
    jButton_Set.setForeground(RJHrcGuide.RcuOpt_BtnForeClr.getColor());
    jButton_Set.setText(RJHrcGuide.RcuOpt_cmdSet.getGuidance());
    jButton_Set.setToolTipText(RJHrcGuide.RcuOpt_cmdSet_T.getGuidance());

    this.setBackground(RJHrcGuide.RcuOpt_BaseBgClr.getColor());
    this.setPreferredSize(new Dimension(424, 285));
    this.setToolTipText("");

    jLabel_FreezeSts.setFont(RJComFont.labelFont);
    jLabel_FreezeSts.setForeground(RJHrcGuide.RcuOpt_headerLabelForeClr.getColor());
    jLabel_FreezeSts.setText(RJHrcGuide.Label_FreezeOption.getGuidance());
    jLabel_FreezeSts.setBounds(new Rectangle(4, 0, 208, 27));
    //画面固有のコンボボックスコンポーネント
    jComboBox_FreezeDat.setBounds(new Rectangle(4, 2, 160, 24));
    // Rows are 28 px high and 32 px apart (y = 6, 38, 70, 102). Header cells start at x=12 and are
    // 228 wide, ending at 240. Value cells start at 243 and are 169 wide, ending at 412 inside the
    // 424 px preferred width.
    this.jPanel_Label1.setBounds(new Rectangle(12, 6, 228, 28));
    this.jPanel_Label2.setBounds(new Rectangle(12, 38, 228, 28));
    this.jPanel_lblFreezeSts.setBounds(new Rectangle(12, 70, 228, 28));
    this.jPanel_MinPaths.setBounds(new Rectangle(243, 6, 169, 28));
    this.jPanel_RIOTime.setBounds(new Rectangle(243, 38, 169, 28));
    this.jPanel_cmbFreezeDat.setBounds(new Rectangle(243, 70, 169, 28));
    this.jPanel_Label3.setLayout(null);
    this.jPanel_RtTime.setLayout(null);
    // The RtTime row takes its colors and label text from RJHorcGuide, while the other three rows
    // use RJHrcGuide.
    this.jPanel_Label3.setBackground(RJHorcGuide.RcuOpt_headerPanelBgClr.getColor());
    this.jPanel_RtTime.setBackground(RJHorcGuide.RcuOpt_itemPanelBgClr.getColor());
    this.jPanel_Label3.setBounds(new Rectangle(12, 102, 228, 28));
    this.jPanel_RtTime.setBounds(new Rectangle(243, 102, 169, 28));

    this.jLabel3.setFont(RJComFont.labelFont);
    this.jLabel3.setForeground(RJHorcGuide.RcuOpt_headerLabelForeClr.getColor());
    this.jLabel3.setText(RJHorcGuide.RcuOptionRtTime.getGuidance());
    this.jLabel3.setBounds(new Rectangle(4, 0, 208, 27));
    this.jText_RtTime.setBounds(new Rectangle(4, 2, 66, 24));
    // Three characters cover the 1..500 range that Set checks for RtTime.
    this.jText_RtTime.setMaxLen(3);


    this.jText_RtTime.setFont(RJComFont.itemFont);
    this.jPanel_RtTime.add(this.jText_RtTime);
    this.jPanel_Label3.add(this.jLabel3);
    this.m_CenterPnl.add(this.jPanel_RtTime);
    this.m_CenterPnl.add(this.jPanel_Label3);

    jText_MinPaths.setFont(RJComFont.itemFont);
    jText_RIOTime.setFont(RJComFont.itemFont);
    jComboBox_FreezeDat.setFont(RJComFont.itemFont);
    this.jPanel_Label1.setLayout(null);
    this.jPanel_Label2.setLayout(null);
    this.jPanel_lblFreezeSts.setLayout(null);
    this.jPanel_MinPaths.setLayout(null);
    this.jPanel_RIOTime.setLayout(null);
    this.jPanel_cmbFreezeDat.setLayout(null);
    this.jPanel_Label1.setBackground(RJHrcGuide.RcuOpt_headerPanelBgClr.getColor());
    this.jPanel_Label2.setBackground(RJHrcGuide.RcuOpt_headerPanelBgClr.getColor());
    this.jPanel_lblFreezeSts.setBackground(RJHrcGuide.RcuOpt_headerPanelBgClr.getColor());
    this.jPanel_MinPaths.setBackground(RJHrcGuide.RcuOpt_itemPanelBgClr.getColor());
    this.jPanel_RIOTime.setBackground(RJHrcGuide.RcuOpt_itemPanelBgClr.getColor());
    this.jPanel_cmbFreezeDat.setBackground(RJHrcGuide.RcuOpt_itemPanelBgClr.getColor());

    //TOPタイトル関係
    m_TitlePnl.setOpaque(false);
    // Leaves an 8 px gap between the tOne color marker on the left and the title text.
    m_TitlePnl.setLayout(new BorderLayout(8, 0));
    m_TitlePnl.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
    tOne.setPreferredSize(new Dimension(12, 24));
    tOne.setBackground(RJHorcGuide.TOCLR.getColor());
    topTitle.setFont(RJComFont.dlgTitleFont);
    topTitle.setForeground(RJHorcGuide.RCU_TopTitleForeClr.getColor());

    setDlgTitle();
    m_CenterPnl.setOpaque(false);
    m_CenterPnl.setLayout(null);
    m_BtnPnl.setOpaque(false);
    m_BtnPnl.setLayout(null);
    // Under BorderLayout SOUTH, only the preferred height of 80 matters; the strip's width follows
    // the container.
    m_BtnPnl.setPreferredSize(new Dimension(424, 80));
    //最上位パネルにコンポーネントをセット
    jPanel_MinPaths.add(jText_MinPaths,null);
    jPanel_RIOTime.add(jText_RIOTime,null);
    jPanel_cmbFreezeDat.add(jComboBox_FreezeDat,null);

    jPanel_Label1.add(jLabel1,null);
    jPanel_Label2.add(jLabel2,null);
    jPanel_lblFreezeSts.add(jLabel_FreezeSts,null);

    m_TitlePnl.add(tOne, BorderLayout.WEST);
    m_TitlePnl.add(topTitle, BorderLayout.CENTER);
    m_CenterPnl.add(jPanel_Label1, null);
    m_CenterPnl.add(jPanel_MinPaths,null);
    m_CenterPnl.add(jPanel_Label2, null);
    m_CenterPnl.add(jPanel_RIOTime,null);
    m_CenterPnl.add(jPanel_lblFreezeSts, null);
    m_CenterPnl.add(jPanel_cmbFreezeDat,null);
    m_BtnPnl.add(jButton_Set, null);
    m_BtnPnl.add(jButton_Cancel, null);

    this.add(m_TitlePnl, BorderLayout.NORTH);
    this.add(m_CenterPnl, BorderLayout.CENTER);
    this.add(m_BtnPnl, BorderLayout.SOUTH);

  }

  /**
   * Setボタン押下イベントを受け取ります。
   * @param e ActionEvent
   */
   public void jButton_Set_actionPerformed(ActionEvent e){
    putLog(sTRCKey,"[Set]", "<<Start>> Key check", 0);
    // The flag is set to true first, then all three checks run, and the save goes ahead only if
    // the flag is still true afterwards. Accepted ranges are RIO MIH time 10..100, minimum paths
    // 1..8 and RtTime 1..500.
    check.setErrorFlg(true);
    // 判定
    check.CheckInputRange(jText_RIOTime, 10, 100);
    check.CheckInputRange(jText_MinPaths, 1, 8);
    check.CheckInputRange(jText_RtTime, 1, 500);

    // Past this check, PaneFlg picks the target. A value of 1 writes into the add-RCU data through
    // rcumsd; any other value writes into chgrcu through a new RJHorcSetRcuOption.
    if(check.getErrorFlg()){
      // 親画面判定
      if(PaneFlg == 1){
        // RCU変更
        rcumsd.SetPathFromPopUp(rcuopt, jText_MinPaths.getText());
        rcumsd.SetTimeFromPopUp(rcuopt, jText_RIOTime.getText());
        // RtTime is parsed directly, since the range check has already accepted its text as a
        // number from 1 to 500.
        rcuopt.RCUOption.RtTime = Integer.parseInt(jText_RtTime.getText());
        // When ChaMode is 1, ESCONorFIBRE is forced to 1; for any other mode the stored value is
        // kept.
        if(ChaMode == 1){
          rcuopt.RCUOption.ESCONorFIBRE = 1;
        }

        // コードをクリア
        rcuopt.RCUOption.RCUIncident = 0;
        // FreezeOptionの変更
        rcumsd.SetFreezeOptionFromPopUp(rcuopt,jComboBox_FreezeDat.getSelectedItem().toString());
        // This runs last, so the copy into Reg_rcuopt includes every field set above, among them
        // the cleared RCUIncident and the freeze option. The freeze option is passed as the
        // selected item's displayed text, not its index.
        rcumsd.SetAddRcuData(Reg_rcuopt, rcuopt);
      } else {
        // 変更画面
        RJHorcSetRcuOption rcuOption = new RJHorcSetRcuOption(super.getRmcpDataCtl() );
        // This branch does not clear RCUIncident and does not copy into Reg_rcuopt. RtTime and
        // ESCONorFIBRE are written straight into chgrcu.
        rcuOption.SetPathFromPanel(chgrcu,jText_MinPaths.getText());
        rcuOption.SetTimeFromPanel(chgrcu,jText_RIOTime.getText());
        chgrcu.RCUOption.RtTime = Integer.parseInt(jText_RtTime.getText());
        if(ChaMode == 1){
          chgrcu.RCUOption.ESCONorFIBRE = 1;
        }
        // FreezeOptionの変更
        rcuOption.SetFreezeOptionFromPanel(chgrcu,jComboBox_FreezeDat.getSelectedItem().toString());
      }
      // If any check fails, this whole block is skipped, so the dialog stays open with the values
      // the user entered.
      optPane.dispose();
      pane.paramSetEnd(true);     // パネルの終了通知
      check = null;
      putLog(sTRCKey,"[Set]", "((End)) Set data", 0);
    }
  }
  /**
   * 既存のRcuOptionデータを画面に表示します。
   * RtTimeが0の場合は1を表示します。
   */
    public void Set_Init_RCUOption(RMCPChangeRCUOption RcuOption){
    // Each call appends the two freeze items to the combo. FreezeOption 1 selects Enable at index
    // 0; any other value, such as 0 or 2, selects Disable at index 1.
    putLog(sTRCKey,"", "<<Start>> Set_Init_RCUOption", 0);
    jText_MinPaths.setText(RcuOption.RCUOption.NumofMimPath + "");

    jComboBox_FreezeDat.addItem(RJHrcGuide.RcuOptFreeze_Enable.getGuidance());
    jComboBox_FreezeDat.addItem(RJHrcGuide.RcuOptFreeze_Disable.getGuidance());
    if(RcuOption.RCUOption.FreezeOption == 1){
      // Enable
      jComboBox_FreezeDat.setSelectedIndex(0);
    } else {
      // Disable
      jComboBox_FreezeDat.setSelectedIndex(1);
    }

    jText_RIOTime.setText(RcuOption.RCUOption.RIOMIHTime + "");
    // A stored RtTime of 0 would fail the 1..500 check on Set. So 0 is shown as 1, while a value
    // such as 250 is shown as it is.
    int rttime = RcuOption.RCUOption.RtTime;
    if(rttime == 0){
      rttime = 1;
    }
    jText_RtTime.setText(rttime + "");
    putLog(sTRCKey,"", "((End)) Set_Init_RCUOption", 0);

  }
    // RCU変更時画面表示処理
  /**
   * RCU追加コマンドデータのRcuOptionを画面に表示します。
   */
  public void Set_Modify_RCUOption(RMCPAddRCU AddRcuData){
    // Freeze mapping is the same as in Set_Init_RCUOption: 0x01 gives Enable and anything else
    // gives Disable. RtTime, though, is shown as stored, so 0 appears as 0, and Set rejects it
    // until a value from 1 to 500 is entered.
    putLog(sTRCKey,"", "<<Start>> Set_Modify_RCUOption", 0);
    jText_RIOTime.setText(AddRcuData.RCUOption.RIOMIHTime+ "");
    jText_MinPaths.setText(AddRcuData.RCUOption.NumofMimPath + "");
    jText_RtTime.setText(AddRcuData.RCUOption.RtTime + "");
    jComboBox_FreezeDat.addItem(RJHrcGuide.RcuOptFreeze_Enable.getGuidance());
    jComboBox_FreezeDat.addItem(RJHrcGuide.RcuOptFreeze_Disable.getGuidance());
    if(AddRcuData.RCUOption.FreezeOption == 0x01){
      // Enable
      jComboBox_FreezeDat.setSelectedIndex(0);
    } else {
      // Disable
      jComboBox_FreezeDat.setSelectedIndex(1);
    }
    putLog(sTRCKey,"", "((End)) Set_Modify_RCUOption", 0);
  }
}
