/*
 * Builds a Swing panel that shows a script's status, selected operation, file and result details,
 * and sends a chosen operation to the server. Displayed values come from the Tmp data object.
 * renewData or the getScriptData path fill it through the inherited data control. makePanel copies
 * those values into the controls, and presetByStatus and modifyFilter then enable controls by
 * status and write permission. Apply validates the selection, asks for confirmation and starts a
 * ThreadApply, which runs apply() off the event thread, renews the data and fires a one-shot timer
 * whose handler redraws the panel and reports the outcome.
 */
package lanvivan.client.horc;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFont;
import lanvivan.client.com.RJComModalDialog;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataStartParam;
import lanvivan.serverux.dataimpl.RCErrorInf;

/**
 *  スクリプト画面パネルクラス
 *
 */
public class RJHorcChildPanelScript extends RJRmcpComPanel {


  //=====================
  //メンバ変数
  //=====================
	JPanel jPanel_SCRIPT = new JPanel();		//パネル
		JLabel jLabel_STS = new JLabel();		//状態（見出し）
		JLabel jLabel_Sts = new JLabel();		//状態
		JLabel jLabel_OPE = new JLabel();		//操作
  		JComboBox ComboBoxFileList = new JComboBox();		//ファイル一覧
  		JComboBox jComboBox_Ope = new JComboBox();			//操作(combobox)
		JLabel jLabel_File = new JLabel();		//ファイル
		JLabel jLabel_RSLT = new JLabel();		//結果（見出し）
		JLabel jLabel_Rslt = new JLabel();		//結果
		JLabel jLabel_INFO = new JLabel();		//情報
		JPanel TOne = new JPanel();				//タイトル
		JLabel TopTitle = new JLabel();
		JButton jButton_Cancel = new JButton();	//キャンセルボタン
		JButton jButton_Apply = new JButton();	//適用ボタン
		/**
		 * Filled by makePanel with five labelled lines: message, date, line, loop and macro.
		 */
		JTextArea jTextArea_RSTSTAT = new JTextArea();					//結果詳細
		JButton jBtn_FileOpe = new JButton();	//ファイル操作ボタン


  //エラー情報格納領域
  public static String logApp;		//ＬＯＧのapp名
  /**
   * initData sets these to 6010 and 6005. msgApp is the first getMsg argument for this panel's own
   * messages, and msgAppSrv is used only for server result codes mapped in apply.
   */
  public static int msgApp;			//共通メッセージＩＤ
  public static int msgAppSrv;      //共通メッセージＩＤ２
  static public String msg_cmdOk;		//共通ガイダンス項目
  static public String msg_cmdCancel;	//共通ガイダンス項目

  //定数情報
  final static public int RJRCEDIT_SCRSTS_NOTSET      = -1;  //未設定
  final static public int RJRCEDIT_SCRSTS_STOP        = 4;   //停止
  final static public int RJRCEDIT_SCRSTS_RUN         = 1;   //実行
  final static public int RJRCEDIT_SCRSTS_FIN         = 3;   //終了
  final static public int RJRCEDIT_SCRSTS_ANL         = 0;   //異常

  /**
   * Compared with Tmp.ModifyFilter by presetByStatus and modifyFilter. showPanel picks the mode
   * through Tmp.setModifyOn or setModifyOff according to write permission.
   */
  final static public int RJ_MODIFY_OFF				= 0;
  final static public int RJ_MODIFY_ON				= 1;

  //その他
  boolean ignoreShowPanel = false;
  /**
   * checkData stores the ID of the failing check here when asked to report it. applyCheck clears
   * it to 0 first and passes it to getMsg.
   */
  int msgIdSet = 0; //メッセージ（エラー）ＩＤ設定
  /**
   * Passed to the RJRmcpScrData constructor. initData resets it to 0 just before that call.
   */
  static public int AppType = 0;
  static public String TitleName;				//タイトル文字

  /**
   * Kept so that applyDataSet can refuse to start a second apply while this thread is still alive.
   */
  ThreadApply  thApp   = null;//適用スレッド
  /**
   * Shared between apply, which clears it and then sets it on every failure path, and
   * ThreadApply.run and ActionDiff, which read it afterwards. After a successful apply it stays
   * null.
   */
  private RJDataMsg  msgInf   = null;//メッセージ情報

  /**
   * Reset to 0 at the start of getScriptDataEx and getScriptFileList, and set from postProcess
   * only when a fetch fails and post-processing is allowed. ActionDiff shows messages only while
   * it is 0.
   */
  private int postProResFlag = 0;

  /**
   * Created with a 1 ms delay and no listener. jbInit adds the listener and makes it one-shot.
   * Because it is a Swing Timer, its handler runs on the event dispatch thread even though
   * ThreadApply starts it from a worker thread.
   */
  private Timer horcTimer = new Timer( 1, null );

  /**
   * Built in the constructor and set to null in rmvObj, so no method that reads it may run after
   * the panel is removed.
   */
  RJRmcpScrData Tmp = null;

  RJDataControl data = null;
  /**
   * Background strips. The upper-case names sit under headings with the TitleBack colour, and the
   * mixed-case ones sit under values with the ObjBack colour.
   */
  JPanel jPanel_bkSTS = new JPanel();
  JPanel jPanel_bkSts = new JPanel();
  JPanel jPanel_bkFILE = new JPanel();
  JPanel jPanel_bkFile = new JPanel();
  JPanel jPanel_bkOPE = new JPanel();
  JPanel jPanel_bkOpe = new JPanel();
  JPanel jPanel_bkRSLT = new JPanel();
  JPanel jPanel_bkRslt = new JPanel();
  JPanel jPanel_bkINFO = new JPanel();

  //--------------------
  //メンバ変数(Dialog関連)
  //--------------------
  RJRmcpGuide RJHorcGuide;
  /**
   * Created per click in jBtn_FileOpe_actionPerformed and cleared by freeScriptDialog.
   */
  RJHorcScriptFileOpePanel dlgFileOpe;
  RJComModalDialog dialog;
  /**
   * Gates showPanel. It is false while a fetch is in progress or after a failed refresh.
   */
  boolean bShowFlag = true;
  /**
   * Read only by ActionDiff. The values 2 and 3 select a fixed completion message; any other value
   * passes msgInf to putApplyMSG.
   */
  int ActionFlg = 0;

  /**
   * コンストラクタ
   */
  public RJHorcChildPanelScript(RJRmcpDataControl parent) {
    super(parent);
    RJHorcGuide = parent.getRmcpGuide();
    data = parent.getDataControl();

    // UIの初期化
    try {
      // The order matters: initData sets AppType, which the RJRmcpScrData constructor receives,
      // and TitleName, which jbInit puts in the title label. Any exception is printed and
      // swallowed, which leaves a partly built panel.
      this.initData();
      Tmp = new RJRmcpScrData(parent, AppType);

      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }



  /**
   * スクリプト画面用のパネルを作成します．
   */
    void jbInit() throws Exception {
      this.setLayout(new BorderLayout());
      this.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
      this.setBackground(RJHorcGuide.Script_BaseColor.getColor());
      this.setMinimumSize(new Dimension(800, 570));
      this.setPreferredSize(new Dimension(800, 570));


    jPanel_SCRIPT.setBounds(new Rectangle(4, 4, 792, 548));
      // A null layout places every child of the script panel by its own setBounds rectangle.
      jPanel_SCRIPT.setLayout(null);
      jPanel_SCRIPT.setBackground(RJHorcGuide.Script_ForeBaseColor.getColor());		//PANEL
      jLabel_STS.setText(RJHorcGuide.ScrStsLabel.getGuidance());
      jLabel_STS.setFont(RJComFont.labelFont);
      jLabel_Sts.setFont(RJComFont.itemFont);
      // Each label sits 3 px inside its background strip. For example, the strip at (11,37) with
      // size 59x28 holds the label at (14,40) with size 53x22, since 11+3=14, 59-6=53 and 28-6=22.
      jLabel_STS.setBounds(new Rectangle(14, 40, 53, 22));
      jPanel_bkSTS.setBounds(new Rectangle(11, 37, 59, 28));
      jLabel_Sts.setBounds(new Rectangle(78, 40, 86, 22));
      jPanel_bkSts.setBounds(new Rectangle(75, 37, 92, 28));

    jLabel_File.setText(RJHorcGuide.ScrFileLabel.getGuidance());
    jLabel_File.setFont(RJComFont.labelFont);
    jLabel_File.setBounds(new Rectangle(177, 40, 148, 22));
    jPanel_bkFILE.setBounds(new Rectangle(172, 37, 154, 28));
    jPanel_bkFile.setBounds(new Rectangle(331, 37, 242, 28));
    ComboBoxFileList.setBounds(new Rectangle(337, 40, 230, 22));
    ComboBoxFileList.setFont(RJComFont.itemFont);
    // The handler it calls is empty, so selection changes, including those fired by
    // removeAllItems, have no side effect.
    ComboBoxFileList.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            ComboBoxFileList_actionPerformed(e);
        }
    });

    jLabel_OPE.setText(RJHorcGuide.ScrOpeLabel.getGuidance());
      jLabel_OPE.setFont(RJComFont.labelFont);
      jComboBox_Ope.setFont(RJComFont.itemFont);
      jLabel_OPE.setBounds(new Rectangle(586, 40, 72, 22));
      jPanel_bkOPE.setBounds(new Rectangle(583, 37, 78, 28));
      jComboBox_Ope.setBounds(new Rectangle(672, 40, 103, 22));
      jPanel_bkOpe.setBounds(new Rectangle(666, 37, 115, 28));

    jLabel_RSLT.setText(RJHorcGuide.ScrRstLabel.getGuidance());
    jLabel_RSLT.setBounds(new Rectangle(14, 73, 53, 22));
    jLabel_RSLT.setFont(RJComFont.labelFont);
    jLabel_Rslt.setFont(RJComFont.itemFont);
    jPanel_bkRSLT.setBounds(new Rectangle(11, 70, 59, 28));

    jLabel_Rslt.setText("");
    jLabel_Rslt.setBounds(new Rectangle(83, 73, 80, 22));
    jPanel_bkRslt.setBounds(new Rectangle(75, 70, 92, 28));
    jLabel_INFO.setFont(RJComFont.labelFont);
    jLabel_INFO.setText(RJHorcGuide.ScrInfLabel.getGuidance());
    jLabel_INFO.setBounds(new Rectangle(14, 106, 82, 22));
    jPanel_bkINFO.setBounds(new Rectangle(11, 103, 513, 28));
    jTextArea_RSTSTAT.setFont(RJComFont.itemFont);
    // Starts at y=132, just below the info strip, which ends at 103+28=131.
    jTextArea_RSTSTAT.setBounds(new Rectangle(11, 132, 513, 207));
    jTextArea_RSTSTAT.setEditable(false);
    jTextArea_RSTSTAT.setToolTipText("");
    jTextArea_RSTSTAT.setText("");
    jTextArea_RSTSTAT.setLineWrap(true);
    jTextArea_RSTSTAT.setRequestFocusEnabled(false);
    jTextArea_RSTSTAT.setBorder(BorderFactory.createEtchedBorder());

    // Small coloured block drawn to the left of the title text.
    TOne.setLayout(null);																		 //タイトル部
    TOne.setBackground(RJHorcGuide.TOCLR.getColor());
      TOne.setBounds(new Rectangle(4, 4, 12, 24));
      // TitleName must already be set by initData.
      TopTitle.setText(TitleName);								 			//スクリプト
      TopTitle.setFont(RJComFont.ppTitleFont);
      TopTitle.setBounds(new Rectangle(24, 4, 783, 24));
      TopTitle.setForeground(RJHorcGuide.Script_TopTiltleColor.getColor());

    jButton_Cancel.setBackground(RJHorcGuide.Script_BtnBack.getColor());
      jButton_Cancel.setForeground(RJHorcGuide.Script_BtnFore.getColor());
      jButton_Cancel.setFont(RJComFont.buttonFont);
      jButton_Cancel.setText(RJHorcGuide.SCRIPT_cmdCancel.getGuidance());
      jButton_Cancel.setBounds(new Rectangle(682, 501, 102, 24));
      jButton_Cancel.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
            jButton_Cancel_actionPerformed(e);
        }
      });
      jButton_Cancel.setToolTipText(RJHorcGuide.SCRIPT_cmdCancel_T.getGuidance());

      jButton_Apply.setBackground(RJHorcGuide.Script_BtnBack.getColor());
      jButton_Apply.setForeground(RJHorcGuide.Script_BtnFore.getColor());
      jButton_Apply.setFont(RJComFont.buttonFont);
      jButton_Apply.setText(RJHorcGuide.SCRIPT_cmdApply.getGuidance());
      jButton_Apply.setBounds(new Rectangle(575, 501, 102, 24));
      jButton_Apply.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              jButton_Apply_actionPerformed(e);
          }
      });
      jButton_Apply.setToolTipText(RJHorcGuide.SCRIPT_cmdApply_T.getGuidance());
    jBtn_FileOpe.setBackground(RJHorcGuide.Script_BtnBack.getColor());
    jBtn_FileOpe.setForeground(RJHorcGuide.Script_BtnFore.getColor());
    jBtn_FileOpe.setFont(RJComFont.buttonFont);
    jBtn_FileOpe.setText(RJHorcGuide.SCRIPT_cmdFileOperation.getGuidance());
    jBtn_FileOpe.setToolTipText(RJHorcGuide.SCRIPT_cmdFileOperation_T.getGuidance());
      jBtn_FileOpe.setBounds(new Rectangle(640, 103, 140, 26));
      jBtn_FileOpe.addActionListener(new ActionListener() {
          public void actionPerformed(ActionEvent e) {
              jBtn_FileOpe_actionPerformed(e);
          }
      });

    jLabel_STS.setForeground(RJHorcGuide.Script_TitleFore.getColor());
    jLabel_Sts.setForeground(RJHorcGuide.Script_ObjFore.getColor());
    jLabel_File.setForeground(RJHorcGuide.Script_TitleFore.getColor());
    jLabel_OPE.setForeground(RJHorcGuide.Script_TitleFore.getColor());
    jLabel_RSLT.setForeground(RJHorcGuide.Script_TitleFore.getColor());
    jLabel_Rslt.setForeground(RJHorcGuide.Script_ObjFore.getColor());
    jLabel_INFO.setForeground(RJHorcGuide.Script_TitleFore.getColor());
    jTextArea_RSTSTAT.setForeground(RJHorcGuide.Script_ObjFore.getColor());
    jTextArea_RSTSTAT.setBackground(RJHorcGuide.Script_ObjBack.getColor());
    jPanel_bkSTS.setBackground(RJHorcGuide.Script_TitleBack.getColor());
    jPanel_bkSts.setBackground(RJHorcGuide.Script_ObjBack.getColor());
    jPanel_bkFILE.setBackground(RJHorcGuide.Script_TitleBack.getColor());
    jPanel_bkFile.setBackground(RJHorcGuide.Script_ObjBack.getColor());
    jPanel_bkOPE.setBackground(RJHorcGuide.Script_TitleBack.getColor());
    jPanel_bkOpe.setBackground(RJHorcGuide.Script_ObjBack.getColor());
    jPanel_bkRSLT.setBackground(RJHorcGuide.Script_TitleBack.getColor());
    jPanel_bkRslt.setBackground(RJHorcGuide.Script_ObjBack.getColor());
    jPanel_bkINFO.setBackground(RJHorcGuide.Script_TitleBack.getColor());

    RJDataStartParam param = super.getDataCtl().getStartParamClass();

      this.add(jPanel_SCRIPT, BorderLayout.CENTER);
      jPanel_SCRIPT.add(TOne, null);
      jPanel_SCRIPT.add(TopTitle, null);
      jPanel_SCRIPT.add(jButton_Apply, null);
      jPanel_SCRIPT.add(jButton_Cancel, null);
      //ファイルアクセス権限がある場合のみファイル操作ボタンを表示
      if (param.getFileAccessPermission()) {
            jPanel_SCRIPT.add(jBtn_FileOpe, null);
      }
      jPanel_SCRIPT.add(jLabel_STS, null);
      jPanel_SCRIPT.add(jLabel_Sts, null);
      jPanel_SCRIPT.add(jLabel_File, null);
      jPanel_SCRIPT.add(jLabel_OPE, null);
      jPanel_SCRIPT.add(jLabel_RSLT, null);
      jPanel_SCRIPT.add(jComboBox_Ope, null);
      jPanel_SCRIPT.add(ComboBoxFileList, null);
      // Every background strip is added after the component it backs. With a null layout,
      // components added earlier are painted on top, so this order keeps the labels and combos
      // visible over their strips.
      jPanel_SCRIPT.add(jPanel_bkSts, null);
      jPanel_SCRIPT.add(jPanel_bkSTS, null);
      jPanel_SCRIPT.add(jPanel_bkFILE, null);
      jPanel_SCRIPT.add(jPanel_bkFile, null);
      jPanel_SCRIPT.add(jPanel_bkOPE, null);
      jPanel_SCRIPT.add(jPanel_bkOpe, null);
      jPanel_SCRIPT.add(jPanel_bkRSLT, null);
      jPanel_SCRIPT.add(jLabel_Rslt, null);
      jPanel_SCRIPT.add(jPanel_bkRslt, null);
      jPanel_SCRIPT.add(jTextArea_RSTSTAT, null);
      jPanel_SCRIPT.add(jLabel_INFO, null);
      jPanel_SCRIPT.add(jPanel_bkINFO, null);

      /* 適用スレッド終了後の画面更新用タイマー */
      horcTimer.setRepeats( false );
      horcTimer.addActionListener(  new ActionListener() {
          public void actionPerformed( ActionEvent evt ) {
              horcTimerReceived();
          }
      } );

  }

  //======================================================================
  //-------------------------------------
  //-- スクリプト画面用文字情報収集 --
  //-------------------------------------
  void initData() {
      logApp = RJHorcGuide.getTRCKey();
      msgApp = 6010;
      msgAppSrv = 6005;
    msg_cmdOk = RJHorcGuide.cmdOK.getGuidance();	//ＯＫ
    msg_cmdCancel = RJHorcGuide.cmdCancel.getGuidance();	//キャンセル
    TitleName = RJHorcGuide.TopTitleScript.getGuidance();	//タイトル
    AppType = 0;
  }

  //--------------------
  //インターフェイス
  //--------------------

  /**
   *  権限に応じて編集可否を設定し、必要ならデータを更新してパネルを表示します。
   *
   *  @return :  boolean true  (show) false(nothing)
   */
  public boolean showPanel(boolean setDataFlag) {
    // hasWritePermission returning 1 means write access. The modify flag is set first so that
    // modifyFilter at the end of this method reflects it.
    if (hasWritePermission(RJHorcGuide.getPPFunc(), RJHorcGuide.getPPTabBase()) == 1) {
      Tmp.setModifyOn();
    }
    else {
      Tmp.setModifyOff();
    }
    // bInitReq is inherited. When it is set and hasRenewData() is 0, the state and file-list
    // requests are registered again. paramSetEnd clears bInitReq to skip this step.
    if (bInitReq && hasRenewData() == 0){
      if (!renewData()) {
        return false;
      }
    }
    if (!bShowFlag) {
        return false;
    }
    // A positive value means requests are pending and are waited on, a negative value aborts, and
    // 0 continues with the data already held.
    int renewState = hasRenewData();
    if (renewState > 0) {
      startAndWaitRenewData();
    } else if (renewState < 0) {
      return false;
    }
    if (!postRenewData()) {
      return false;
    }
    // Set so that the next call registers fresh requests at the start.
    bInitReq = true;
    putLog(logApp, "showPanel", "script showPanel Called", 0);
    System.out.println(logApp + ",showPanel,called");

    putPanelData2();
    // initPanel rebuilds the combos and applies the status rules. modifyFilter runs last so that
    // view mode can still disable everything.
    initPanel();
    modifyFilter();
    return true;
  }

  public boolean chgTab() {
    Object[] buttons = {msg_cmdOk, msg_cmdCancel};
    ignoreShowPanel = false;
    return super.chgTab();
  }

  /**
   *  画面に変更があればtrue、なければfalseを返します。
   *  @return :  boolean true  (changed) false(not changed)
   */
  public boolean chkSts() {
    // setInputData is empty here, so the result only reports whether the selected operation
    // differs from Tmp.Operation.
    setInputData();
    if (false == cmpData()) {
      putLog(logApp, "chkSts", "SET_OFF", 0);
      return false;
    } else {
      putLog(logApp, "chkSts", "SET_ON", 0);
      return true;
    }
  }

  public boolean chgChk(boolean apply) {
      // The apply argument is ignored.
      return super.chgChk();
  }

  /**
   *  書込み権限があり、スクリプトが実行中の場合は通知して終了させてから
   *  パネルを破棄します。
   */
  public void rmvObj() {
    if (hasWritePermission(RJHorcGuide.getPPFunc(), RJHorcGuide.getPPTabBase()) == 1) {
        // Fetches the script state from the server before super.isScriptActive() is asked.
        getScriptData();
      if (super.isScriptActive()) {
        Object[] buttons = new Object[]{
              RJHorcGuide.cmdOK.getGuidance()};
        Object[] buttons_ = buttons;
        msgInf = super.getMsg(6010, 9325);
        // Only an OK button is offered, so this is a notice. Termination follows whatever the
        // answer.
        RJComDialog.show(this, msgInf, 0, buttons_, buttons_[0]);
        super.scriptTerminate();
      }
    }
    super.rmvObj();
    Tmp = null;
  }

  /**
   *  スクリプトが実行中の場合は終了確認を行い、破棄可否を返します。
   *  @return :  boolean true  (close) false(nothing)
   */
  public boolean rmvChk() {
    Object[] buttons;
    Object[] buttons_;
    if (hasWritePermission(RJHorcGuide.getPPFunc(), RJHorcGuide.getPPTabBase()) == 1 && super.isScriptActive()) {
      buttons = new Object[]{
            RJHorcGuide.cmdYes.getGuidance(),
            RJHorcGuide.cmdNo.getGuidance()};
      buttons_ = buttons;
      msgInf = super.getMsg(6010, 9126);
      // Button index 1 (No) is the default, and choosing it keeps the panel by returning false.
      if (1 == (RJComDialog.show(this, msgInf, 0, buttons_, buttons_[1]))) {
        return false;
      }
      super.scriptTerminate();
      // Removes item [0] and adds item [1], which gives the combo the same shape presetByStatus
      // leaves for a finished or stopped script, and re-enables file selection.
      jComboBox_Ope.removeItem(RJRmcpScrData.RJRCEDIT_OPECOMBO_STRING[0]);
      jComboBox_Ope.addItem(RJRmcpScrData.RJRCEDIT_OPECOMBO_STRING[1]);
      jComboBox_Ope.setSelectedItem(RJRmcpScrData.RJRCEDIT_DONTCARE);
      ComboBoxFileList.setEnabled(true);
    }
    boolean chk = super.rmvChk();
    if (chk) {
      putLog(logApp, "rmvChk", "STS_NORMAL", 0);
      // Once removal is allowed, the action buttons are disabled so that no further operation can
      // start.
      jButton_Apply.setEnabled(false);
      jButton_Cancel.setEnabled(false);
      jBtn_FileOpe.setEnabled(false);
    }
    return chk;
  }

  /**
   *  編集モードと参照モードを切り替えます。
   *  参照モードへ切り替える際にスクリプトが実行中なら終了確認を行います。
   *  @return :  boolean true  (View<=>MOD) false(nothing)
   */
  public boolean setModify(boolean modify) {
    Object[] buttons;
    Object[] buttons_;
    ignoreShowPanel = true;
    // The prompt appears only when leaving modify mode (modify is false) while a script runs with
    // write permission.
    if (hasWritePermission(RJHorcGuide.getPPFunc(), RJHorcGuide.getPPTabBase()) == 1 && !modify && super.isScriptActive()) {
      buttons = new Object[]{
            RJHorcGuide.cmdYes.getGuidance(),
            RJHorcGuide.cmdNo.getGuidance()};
      buttons_ = buttons;
      msgInf = super.getMsg(6010, 9126);
      if (1 == (RJComDialog.show(this, msgInf, 0, buttons_, buttons_[1]))) {
        return false;
      }
      super.scriptTerminate();
      jComboBox_Ope.removeItem(RJRmcpScrData.RJRCEDIT_OPECOMBO_STRING[0]);
      jComboBox_Ope.addItem(RJRmcpScrData.RJRCEDIT_OPECOMBO_STRING[1]);
      jComboBox_Ope.setSelectedItem(RJRmcpScrData.RJRCEDIT_DONTCARE);
      ComboBoxFileList.setEnabled(true);
    }
    // super.setModify reports whether the mode actually changed. Switching to view mode redraws
    // from Tmp.
    boolean terminate = super.setModify(modify);
    if (terminate && !modify) {
      makePanel();
    }
    if (terminate) {
      if (!modify) {
        putLog(logApp, "setModify", "modify->view", 0);
        System.out.println("--- modify->view");
      } else {
        putLog(logApp, "setModify", "view->modify", 0);
        System.out.println("--- view->modify");
      }
    }
    return terminate;
  }

  /**
   *  更新完了時に呼ばれます。正常終了ならデータを再取得し、
   *  失敗した場合はその終了状態を親クラスへ渡します。
   */
  public void refreshEndChk(
          int errorCode_,
          int errorCode2_,
          boolean needRefresh_) {
    // On an error, bShowFlag is cleared so that later showPanel calls return false, and the codes
    // are passed on unchanged.
    if (errorCode_ != 0) {
      bShowFlag = false;
      super.refreshEndChk(errorCode_, errorCode2_, needRefresh_);
      return;
    }
    putLog(logApp, "refreshEndChk", "refresh Normal End", 0);

    // Clears the status, registers fresh requests and waits for them. If that fails, the codes
    // from getEndStatus (indices 0 and 1) replace the success codes, and needRefresh is forced to
    // false.
    freeParam();
    renewData();
    bShowFlag = startAndWaitRenewData();
    if(bShowFlag) {
        bInitReq = false;
    } else {
        ArrayList sts = super.getDataCtl().getEndStatus();
        errorCode_ = ((Integer) sts.get(0)).intValue();
        errorCode2_ = ((Integer) sts.get(1)).intValue();
        needRefresh_ = false;
    }
    super.refreshEndChk(errorCode_, errorCode2_, needRefresh_);
  }

  public boolean renewData() {
    bShowFlag = true;
    // Each request object asks for one item, state or file list. Both are registered, and the
    // inherited startAndWaitRenewData is what waits for them.
    RJRmcpRenewRequest tmpReq = new RJRmcpRenewRequest();
    RJRmcpRenewRequest tmpReq2 = new RJRmcpRenewRequest();
    tmpReq.getRmcpScriptState();	//スクリプト状態
    tmpReq2.getRmcpScriptFileList();	//スクリプトファイル一覧
    entryRenewData(tmpReq);
    entryRenewData(tmpReq2);
    return true;
  }

  /**
   * Hook that always succeeds here. showPanel and ThreadApply stop if it returns false.
   */
  public boolean postRenewData() {
    return true;
  }


  //=================================
  // init関数群
  //=================================
  /**
   *  スクリプト状態をサーバから取得します。
   */
  private boolean getScriptDataSvr() {
    putLog(logApp, "getScriptDataSvr", "invoking", 0);

    System.out.println("" + logApp + ",getScriptDataSvr,waitCtl");
    // closeProgress sits in finally, so the progress display is closed even when the request or
    // the wait throws.
    try {
      openProgress();
      super.waitCtl();
      super.getDataCtl().getRmcpScriptState();
      super.getDataCtl().waitDC();
    }
    finally {
        closeProgress();
    }
   // The result of the request comes from the data control's end status.
   return checkEndStatus() ;
  }

  public boolean getScriptData() {
      return getScriptDataEx(true);
  }

  public boolean getScriptDataEx(boolean allowsPostProcess) {
    // Stays false unless both the state and the file-list steps succeed.
    bShowFlag = false;
    postProResFlag = 0;
        putLog(logApp, "getScriptData", "invoking", 0);
        System.out.println("" + logApp + ",getScriptData,waitCtl");
    if (!getScriptDataSvr()) {
      // With allowsPostProcess false, postProcess is skipped and postProResFlag stays 0, so
      // ActionDiff is not suppressed by this failure.
      if (allowsPostProcess) {
        postProResFlag = super.postProcess(0);
      }
      return false;
    }else{
      System.out.println("" + logApp + ",getScriptData,EndData");
      putLog(logApp, "getScrData", "waitCtl End!!", 0);
    }
    if (!getScriptFileList(allowsPostProcess)) {
        return false;
    }
    putLog(logApp, "getScriptData", "invoke end", 0);
    bShowFlag = true;

    return true;
  }

  private boolean getScriptFileListSvr() {
    try {
        // Progress is shown around the wait and always closed. Success is judged by
        // checkEndStatus.
        openProgress();
        super.waitCtl();
        super.getDataCtl().waitDC();
    }
    finally {
        closeProgress();
    }
    return checkEndStatus();
  }

  public boolean getScriptFileList(boolean allowsPostProcess) {
    postProResFlag = 0;
    if (!getScriptFileListSvr()) {
      if (allowsPostProcess) {
        postProResFlag = super.postProcess(0);
      }
      return false;
    }
    return true;
  }

  /**
   *  スクリプト情報を取得し、取得できなかった場合は既定値を設定します。
   */
  public void putPanelData() {
    try{
      // A failed fetch and any exception both fall back to Tmp.getDefault(), so the panel always
      // has values to draw.
      if (false == getScriptData()) {
              	Tmp.getDefault();
      }
    }catch (Exception e) {
        putLog(logApp, "putPanelData", "Exception" + e.getMessage(), 0);
        System.out.println("--- putPanelData Exception!!");
        Tmp.getDefault();
    }
  }
  public void putPanelData2(){
  }

  public void refreshPanel() {
    // Does not call addCompoData, so operation items removed earlier by presetByStatus stay
    // removed.
    makePanel();
    presetByStatus();
  }

  /**
   *  コンボボックスの項目を作成し、パネルを描画します。
   */
  public void initPanel() {
    // addCompoData must run first so that presetByStatus removes items from a full list.
    addCompoData();
    makePanel();
    presetByStatus();
  }

  /**
   *  Tmpに格納されているデータを画面に表示します。
   */
  public void makePanel() {
    //STS
    jLabel_Sts.removeAll();
    if (Tmp.Status != RJRCEDIT_SCRSTS_NOTSET)
    {
        // Status indexes the text table. For example, Status 4 (STOP) shows element 4.
        jLabel_Sts.setText(Tmp.RJRCEDIT_STSTXT_STRING[Tmp.Status]);
    }
    else
    {
        jLabel_Sts.setText(Tmp.RJRCEDIT_DONTCARE);
    }
    //OPERATION
    if(Tmp.Operation != -1)
    {
        jComboBox_Ope.setSelectedItem(Tmp.RJRCEDIT_OPECOMBO_STRING[Tmp.Operation]);
    }
    else
    {
        jComboBox_Ope.setSelectedItem(Tmp.RJRCEDIT_DONTCARE);
    }
    //FILE
    ComboBoxFileList.setSelectedItem(Tmp.RJRCEDIT_SCRFILE_NOTSET);
    //RSLT
    jLabel_Rslt.removeAll();
    jLabel_Rslt.setText(Tmp.Result);
    jTextArea_RSTSTAT.removeAll();
    jTextArea_RSTSTAT.setText("Message :" + Tmp.RstMessage + "\n"
    + "Date :" + Tmp.RstDate + "\n"
    + "Line :" + Tmp.RstLine + "\n"
    + "Loop :" + Tmp.RstLoop + "\n"
    + "Macro :" + Tmp.RstMacro);

  }
  /**
  *  スクリプトの状態に応じて操作可能な項目を設定します。
  */
  public void presetByStatus()//操作判断
  {
    // ANL (0) and RUN (1) lock the file combo and drop operation [1]. FIN (3) and STOP (4) drop
    // operation [0] and unlock the file combo only in modify mode. Any other status, NOTSET
    // included, disables both combos and drops both items. Removing an item that is not in the
    // combo has no effect, so repeated calls are harmless.
    switch (Tmp.Status){
            case RJRCEDIT_SCRSTS_ANL     :
            case RJRCEDIT_SCRSTS_RUN     :
                ComboBoxFileList.setEnabled(false);//ファイルコンボの操作禁止
                jComboBox_Ope.removeItem(RJRmcpScrData.RJRCEDIT_OPECOMBO_STRING[1]);
                break;
            case RJRCEDIT_SCRSTS_FIN     :
            case RJRCEDIT_SCRSTS_STOP    :
                if(Tmp.ModifyFilter == RJ_MODIFY_ON){
                    ComboBoxFileList.setEnabled(true);//ファイルコンボの操作許可
                }
                jComboBox_Ope.removeItem(RJRmcpScrData.RJRCEDIT_OPECOMBO_STRING[0]);
                break;
            default                                    :
                //ファイルコンボの操作禁止
                ComboBoxFileList.setEnabled(false);
                //操作コンボの操作禁止
                jComboBox_Ope.setEnabled(false);
                jComboBox_Ope.removeItem(RJRmcpScrData.RJRCEDIT_OPECOMBO_STRING[1]);
                jComboBox_Ope.removeItem(RJRmcpScrData.RJRCEDIT_OPECOMBO_STRING[0]);
                break;
    }

  }
  /**
  *  操作コンボとファイルコンボの項目を初期化します。
  */
  public void addCompoData(){   //init
    // The operation list becomes every RJRCEDIT_OPECOMBO_STRING entry followed by DONTCARE. The
    // file list holds only DONTCARE.
    jComboBox_Ope.removeAllItems();
    for (int i=0; i<Tmp.RJRCEDIT_OPECOMBO_STRING.length; i++) {
        jComboBox_Ope.addItem(Tmp.RJRCEDIT_OPECOMBO_STRING[i]);
    }
    jComboBox_Ope.addItem(Tmp.RJRCEDIT_DONTCARE);
    ComboBoxFileList.removeAllItems();
    ComboBoxFileList.addItem(Tmp.RJRCEDIT_DONTCARE);
  }


  //---------------------------------------
  //ModifyFilter（編集コントロールフィルタ）
  //---------------------------------------
  public void modifyFilter() {
    // OFF disables both combos and both buttons. ON re-enables the operation combo and the buttons
    // only for a non-negative status, and the file combo only for FIN or STOP.
    switch(Tmp.ModifyFilter) {
      case RJ_MODIFY_OFF:
System.out.println("--- Enabled!!!!! ????????");
        jComboBox_Ope.setEnabled(false);
        ComboBoxFileList.setEnabled(false);
        jButton_Apply.setEnabled(false);
        jButton_Cancel.setEnabled(false);
        break;
      case RJ_MODIFY_ON:

        if(Tmp.Status >= 0)
        {
            if(Tmp.Status == RJRCEDIT_SCRSTS_FIN || Tmp.Status == RJRCEDIT_SCRSTS_STOP){
                ComboBoxFileList.setEnabled(true);
            }
          jComboBox_Ope.setEnabled(true);
          jButton_Apply.setEnabled(true);
          jButton_Cancel.setEnabled(true);
        }
        break;
      default:
 	    break;
   }
  }


  //======================
  //クリック系メソッド群
  //======================
  //キャンセル
  void jButton_Cancel_actionPerformed(ActionEvent e) {
    Object[] buttons = {msg_cmdOk,msg_cmdCancel};
    Object[] buttons_ = {msg_cmdOk};
    putLog(logApp, "jButton_Cancel", "CancelEvent", 0);
    setInputData();
    // cmpData is true when the operation was changed: only then is the reset confirmation shown;
    // with no change, nothing happens.
    if (true != cmpData()) {
            ;
    } else {
      // The Cancel button (index 1) is the default. Any answer other than 0 keeps the user's
      // edits; OK restores the stored values through refreshPanel.
      msgInf = super.getMsg(msgApp, 9101);
      if (0 != (RJComDialog.show(this,msgInf,0,buttons,buttons[1]))) {
        putLog(logApp, "CancelButton", "Cancel Cancel", 0);
        System.out.println("--- CancelButton Cancel Cancel");
        return;
      }
          refreshPanel();
    }
  }
  //適用
  void jButton_Apply_actionPerformed(ActionEvent e) {
    putLog(logApp, "jButton_Apply", "CancelEvent", 0);
    // setInputData is empty here, so applyDataSet checks the combos directly.
    setInputData();
    applyDataSet();
  }

  //======================
  // データ格納系メソッド群
  //======================

  public void setInputData() {
  }

  public boolean checkData(boolean Message) {
    // The file check applies only in the FIN and STOP states, the states in which the file combo
    // can be enabled.
    if(RJRCEDIT_SCRSTS_FIN == Tmp.Status || RJRCEDIT_SCRSTS_STOP == Tmp.Status)
    {
        if(Tmp.convertFileToCmd((String)ComboBoxFileList.getSelectedItem()).equals(Tmp.RJRCCMD_SCRFILE_NOTSET))
        {
              // Only when Message is true is the ID recorded (and, for the operation check, the
              // combo reset). The log line is written either way.
              if(true == Message) {
                msgIdSet = 5139;
              }
            putLog(logApp, "checkData", "FileDataInvalid", 0);
            System.out.println("--- checkData FileDataInvalid");
            return false;
        }
    }
    // A selection that convertOpeToCmd maps to -1 is rejected.
    if(-1 == Tmp.convertOpeToCmd((String)jComboBox_Ope.getSelectedItem())) {
      if(true == Message) {
        jComboBox_Ope.setSelectedItem(Tmp.RJRCEDIT_DONTCARE);
        msgIdSet = 5137;
      }
      putLog(logApp, "checkData", "OperationDataInvalid", 0);
      System.out.println("--- checkData OperationDataInvalid");
      return false;
    }
    return true;
  }

  /**
   *  選択中の操作が現在の操作と異なればtrueを返します。
   */
  public boolean cmpData() {
		int ncmpResult = 0;
		boolean result = false;
		// ncmpResult is only 0 or 2 and serves the log lines. The boolean carries the result.
		if(Tmp.convertOpeToCmd0(Tmp.Operation) != Tmp.convertOpeToCmd((String)jComboBox_Ope.getSelectedItem())) {
            result=true;
			ncmpResult += 2;
		}

		putLog(logApp, "cmpData", "CompareResult=" + Integer.toString(ncmpResult), 0);
	    System.out.println("--- cmpData CompareResult=" + Integer.toString(ncmpResult));
		return result;
  }

  /**
   *  スクリプト状態を初期化します。
   */
  public void freeParam() {
    Tmp.initStatus();
  }



  //--------------------
  //APPLYの本体
  //--------------------
  public boolean applyCheck() {
    Object[] buttons = {msg_cmdOk,msg_cmdCancel};
    Object[] buttons_ = {msg_cmdOk};
    // Cleared so that a stale ID from an earlier check is never shown.
    msgIdSet = 0;

    // Validity is checked before change, so an invalid selection reports its own message rather
    // than the unchanged one.
    if (false == checkData(true)) { //選択内容が不正な時
      msgInf = super.getMsg(msgApp, msgIdSet);
      RJComDialog.show(this, msgInf, 0, buttons_, buttons_[0]);
      return false;
    }
    else if (false == cmpData()) {
      msgInf = super.getMsg(msgApp, 5030);
      RJComDialog.show(this, msgInf, 0, buttons_, buttons_[0]);
      return false;
    }
    return true;
  }
  public void applyDataSet() {
    Object[] buttons = {msg_cmdOk,msg_cmdCancel};

    if (false == applyCheck()) {
      putLog(logApp, "applyDataSet", "not enough to set!!", 0);
      System.out.println("--- applyDataSet not enough to set!!");
      return;
    } else {
      msgInf = super.getMsg(msgApp, 9102);
      // The confirmation defaults to Cancel (index 1). Only 0 proceeds.
      if ( 0 != (RJComDialog.show(
      this,   msgInf, 0, buttons, buttons[1]) ) ) {
        putLog(logApp, "applyDataSet", "Cancel!!", 0);
        System.out.println("--- applyDataSet Cancel!!");
        return;
      }
    }
    try {
    	// Only one apply thread may run at a time. A second request while one is alive is dropped.
    	if((thApp != null) && (thApp.isAlive())) {
    		putLog(logApp, "applyDataSet", "thread check out!!", 0);
    		System.out.println("--- applyDataSet thread check out!!");
        	return;
        }
    // The panel is passed as both arguments, so horcPanel and m_parent refer to the same object.
    thApp = new ThreadApply(this  		//self
                           	,this	//parent
                    		,horcTimer);
   	thApp.start();
    } catch(Exception e) {
		super.ExceptionProcess(e);
    }
  }
  public boolean apply()  {
	    boolean result = false;
	    msgInf = null;
	    int errLvl = 0;
	    Object[] buttons = {msg_cmdOk,msg_cmdCancel};
	    Object[] buttons_ = {msg_cmdOk};

	    // Runs on the ThreadApply worker thread, and the dialogs below are shown from there. It
	    // uses the inherited chkSts, not the override above.
	    if(false == super.chkSts()) {
	      msgInf = super.getMsg(msgApp, 5030);
	      RJComDialog.show(this, msgInf, 0, buttons_, buttons_[0]);
	      return result;
	    }

	    putLog(logApp, "apply", "waitCtl Start", 0);
	    System.out.println("" + logApp + ",apply,waitCtl");
	    super.waitCtl();
	    // If the data control refuses to start, the method fails at once without waiting.
	    if(!super.getDataCtl().Apply2Start()) {
	    	msgInf = super.getMsg(msgApp, 7301);
    		RJComDialog.show(this, msgInf, 0, buttons_, buttons_[0]);
    		putLog(logApp, "apply()", "stack check out!!", 0);
    		return result;
	    }
	    super.getDataCtl().waitDC();
	    System.out.println("" + logApp + ",apply,EndData");

	    putLog(logApp, "apply", "waitCtl End Start", 0);
	    System.out.println("" + logApp + ",apply,waitCtl");
	    super.waitCtl();
	    // Index 0 of the end status is the main code and index 1 the sub code. A nonzero main code
	    // turns both into the message.
	    ArrayList sts = super.getDataCtl().getEndStatus();
			putLog(logApp, "apply", "waitCtl End", 0);
		if(((Integer)sts.get(0)).intValue() != 0) {
      		errLvl = 9;
      		Integer errCode = (Integer)sts.get(0);
      		Integer errCode2 =  (Integer)sts.get(1);
      		msgInf = super.getMsg(errCode.intValue(),errCode2.intValue());
      		putLog(logApp, "apply()", "regist failed!!", 0);
	    } else {
	    	RCErrorInf stsInf = (RCErrorInf)super.getDataCtl().getApply2Data();
	    	   System.out.println("" + logApp + ",apply,getApply2Data");
	    	if (stsInf != null) {
	    		// Rslt 0 is success. Otherwise, when NumofOrder lies between 1 and tDetail.length,
	    		// Rslt is mapped through RJRmcpError to a server message. Any other combination,
	    		// or missing data, gets a panel message.
	    		if(stsInf.Rslt == 0) {
	    			errLvl = 0; //正常
	        		result = true;
	        		putLog(logApp, "apply()", "success!!", 0);
	    		} else if (stsInf.NumofOrder >= 1 && stsInf.NumofOrder <= stsInf.tDetail.length) {
	        		RJRmcpError errorResolver = new RJRmcpError();
	        		int rmcpErrcd  = errorResolver.getRmcpErrcd(stsInf.Rslt);
	    		    msgInf = super.getMsg(msgAppSrv, rmcpErrcd);
				    putLog(logApp, "apply()", "error correct!!" + Integer.toString(rmcpErrcd), 0);
				} else {
	        		msgInf = super.getMsg(msgApp, 7303);
				    putLog(logApp, "apply()", "error invalid!!", 0);
				}
	    	} else {
	    		msgInf = super.getMsg(msgApp, 7302);
			    putLog(logApp, "apply()", "getApply2Data()!!", 0);
	    	}
	    }

	    if(!result) {
	    	// Messages with error level 9 are not shown here. ThreadApply handles that level
	    	// through getEndMngSts and modifyrecovery.
	    	if (msgInf.getErrorLevel() != 9) {
		   		RJComDialog.show(this, msgInf, 0, buttons_, buttons_[0]);
	    	}
	    }
	    return result;
  }
  public void applyResetPanel(boolean Result) {
        putLog(logApp, "applyResetPanel", "call", 0);
        // The Result argument is ignored. The panel resets, refetches (or falls back to defaults)
        // and redraws whatever the outcome.
        freeParam();
        putPanelData();
        initPanel();
  }

    //適用スレッド終了後にタイマーから呼ばれ、画面を更新する
    private void horcTimerReceived()
    {
        // Runs on the event dispatch thread after a successful apply thread, and redraws before
        // reporting so the message appears over fresh data.
        System.out.println("" + logApp + "horcTimerReceived!!");
        putLog(logApp, "horcTimer", "Apply Timer Received!!", 0);
        putPanelData2();
        initPanel();

	    ActionDiff();

    }

  /**
   *  適用結果のメッセージを表示します。
   */
    public void ActionDiff()
    {
        System.out.println("" + "ActionDiff!!, Action=" + ActionFlg);
        // Nothing is shown when a fetch failure already triggered post-processing.
        if(postProResFlag == 0) {
        	if (ActionFlg == 2 || ActionFlg == 3) {
				// For ActionFlg 2 or 3, the fixed message appears when msgInf is null, as after a
				// successful apply, or when its level is 0. Other levels show nothing here.
				if (msgInf == null) {
					RJDataMsg msg = super.getMsg( 6010, 9337 );
					Object[] buttons = {
						RJHorcGuide.cmdOK.getGuidance()
					};
					RJComDialog.show( this, msg, 0, buttons, buttons[0] );
				} else if ( msgInf.getErrorLevel() == 0 ) {
					RJDataMsg msg = super.getMsg( 6010, 9337 );
					Object[] buttons = {
						RJHorcGuide.cmdOK.getGuidance()
					};
					RJComDialog.show( this, msg, 0, buttons, buttons[0] );
				}
			} else {
				putApplyMSG(msgInf);
			}
		}
    }


    public void ComboBoxFileList_actionPerformed(ActionEvent e) {
    }

    void jBtn_FileOpe_actionPerformed(ActionEvent e) {
      boolean IsModePanel = false;
      // The script buttons of the file dialog are enabled only with write permission and no
      // running script.
      if(hasWritePermission(RJHorcGuide.getPPFunc(), RJHorcGuide.getPPTabBase()) == 1 && !isScriptActive()) {
        // The dialog's script actions are offered only with write permission while no script runs.
        IsModePanel = true;
      }
      // Walks up the component tree to the window that owns the panel, which becomes the dialog's
      // owner.
      Frame frame = (Frame) SwingUtilities.getAncestorOfClass(Frame.class, jPanel_SCRIPT);

        // Modal, and the window's close button does nothing, so only the embedded panel can end
        // it. show() blocks until the dialog closes.
        dialog = new RJComModalDialog( frame, super.getRmcpDataCtl().getDlgTitle(), true );
        dialog.setDefaultCloseOperation( WindowConstants.DO_NOTHING_ON_CLOSE );
        dialog.setResizable( false );
        dlgFileOpe = new RJHorcScriptFileOpePanel(super.getRmcpDataCtl(), this, dialog, IsModePanel);
        dlgFileOpe.setParent(m_Parent);
        dialog.getContentPane().add(dlgFileOpe, null);
        dialog.pack();
        dialog.setLocationRelativeTo( jPanel_SCRIPT );
        dialog.show();
    }

  private void freeScriptDialog() {
	  dialog = null;
	  dlgFileOpe = null;
  }

  public void paramSetEnd(boolean Mode) {
      // Drops the dialog references, then clears bInitReq so that showPanel skips its first renew
      // step and redraws from the current state. Mode is ignored.
      freeScriptDialog();
      bInitReq = false;
      showPanel(true);
  }


  //================================
  // 非同期スレッド系
  //================================
  static public class ThreadApply extends Thread
  {
    /**
     * As a static nested class, the thread reaches the panel only through these fields, which
     * applyDataSet sets to the same instance.
     */
    private final RJHorcChildPanelScript horcPanel;
    public  RJHorcChildPanelScript m_parent;
    private Timer threadTimer;
    public ThreadApply(RJHorcChildPanelScript o, RJHorcChildPanelScript p,
    				   Timer g) {
      horcPanel = o;
      m_parent = p;
      threadTimer = g;
    }
    public void run()
    {
      System.out.println("" + "thread_run_script");
      System.out.println("" + "ScriptThreadApply:run() Start!!");
	  boolean result = false;
      try {
        // The progress display opened here is closed in finally on every exit, including the early
        // returns and the exception path.
        m_parent.openProgress();
        if (!m_parent.apply()) {
        	// Every failure path of apply sets msgInf, so its level is available here.
        	int errLvl = horcPanel.msgInf.getErrorLevel();
		    horcPanel.putLog(logApp, "thread.run()", "errLvl" + Integer.toString(errLvl), 0);
		    // A nonzero result from getEndMngSts ends abnormally. For level 9, the level is
		    // recomputed from the end-status codes, the end request is sent, and the thread
		    // returns without renewing data or starting the timer. Otherwise the end is reported
		    // and renewal still follows.
		    if (m_parent.getEndMngSts(errLvl) != 0) {
		    	if (errLvl == 9) {
		    		ArrayList sts = m_parent.getDataCtl().getEndStatus();
		    		int reason1 = ((Integer)sts.get(0)).intValue();
		    		int reason2 = ((Integer)sts.get(1)).intValue();
					errLvl = m_parent.modifyrecovery(reason1, reason2);
				}
		    	if (m_parent.endRequest(errLvl, 0) != 0) {
		    		;
		    	}
		        horcPanel.putLog(logApp, "ScriptThreadApply:run()", "AbEnd!!", 0);
		        System.out.println("" + "OthersThreadApply:run() AbEnd!!");
		        return;
		    } else {
		    	m_parent.endRequest(errLvl);
	        }
        }
        // Reached after success or a handled failure: the status is cleared, the state and file
        // list are requested again and waited for.
        m_parent.freeParam();
        m_parent.renewData();
        result = horcPanel.startAndWaitRenewData();
        if (result) {
            horcPanel.refreshBasicInfo();
      	}
      } catch (Exception e) {
      	  // An exception is handed to ExceptionProcess, and the thread stops before the timer, so
      	  // no redraw follows.
      	  m_parent.ExceptionProcess(e);
      	  return;
      } finally {
        m_parent.closeProgress();
      }
      if (result) {
        if (!horcPanel.postRenewData()) {
        	return;
      	}
        // Started only when renewal and postRenewData both succeeded. Its handler then redraws the
        // panel and reports the result on the event thread.
        threadTimer.start();
	  }
      horcPanel.putLog(logApp, "ScriptThreadApply:run()", "End!!", 0);
      System.out.println("" + "ScriptThreadApply:run() End!!");
      return;
    }
  } // end thread
}
