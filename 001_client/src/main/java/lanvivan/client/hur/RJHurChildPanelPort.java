/*
 * HUR port tab built on RJHorcChildPanelPort: the constructor swaps in the HUR guide and keeps the
 * HUR data control, and dsp_jbInit replaces the message module, sets result message 6505 and drops
 * Cancel All from the preset popup. renewData queues CHA, port and port-attribute refresh
 * requests. Port-type popup commands write a type code into each selected row's update mode, while
 * preset commands handle Omit, Cancel All and Error Detail. setModify, rmvChk and cancel discard
 * pending changes in the same order (waitCtl, data-control Cancel, cancelPortChange), and write
 * permission comes from hurDC.
 */
package lanvivan.client.hur;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JScrollPane;

import lanvivan.client.base.RJBasePanel;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComEETableModel;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.horc.RJHorcChildPanelPort;
import lanvivan.client.horc.RJPortDataControl;
import lanvivan.client.horc.RJRCCellDatExt;
import lanvivan.client.horc.RJRmcpDataControl;
import lanvivan.client.horc.RJRmcpErrMsgChg;
import lanvivan.client.horc.RJRmcpGuide;
import lanvivan.client.horc.RJRmcpRenewRequest;

/**
 * ＨＵＲ－ポートクラス
 *   空欄で表示するor モード変更(ボタン)動作[変更可/変更不可]の違いを除いて
 * ほぼすべての動作をホストクラス(HORC)に任せる。
 */
public class RJHurChildPanelPort
  extends RJHorcChildPanelPort
  implements RJHurRmcpMacro {
  /**
   * 業務コンテキスト保持用
   */
  RJHurDataControl hurDC;

  /**
   * ＨＵＲ－ポート-コンストラクタ
   * @param   rmcpDC              RJRmcpDataControl RMCP-DataControlクラス
   * @param   jScrollPaneCHA      JScrollCHAペイン
   * @param   jScrollPanePort     JScrollPortペイン
   * @param   jScrollPanePreset   JScrollPresetペイン
   * @param   jFrm                親ウィンドウ
   * @param   hurDC               RJHurDataControl HUR-DataControlクラス
   */
  public RJHurChildPanelPort(RJRmcpDataControl rmcpDC,
                             JScrollPane jScrollPaneCHA,
                             JScrollPane jScrollPanePort,
                             JScrollPane jScrollPanePreset,
                             Component jFrm,
                             RJHurDataControl hurDC) {
    //スーパークラスのコンストラクタを呼びだします
    super(rmcpDC, jScrollPaneCHA, jScrollPanePort, jScrollPanePreset, jFrm);
    //ガイドをHUR用に差し替え
    RJHorcGuide = (RJHurRmcpGuide) rmcpDC.getRmcpGuide();

    //業務用ＤＣを保持
    this.hurDC = hurDC;
  }

  /**
   * 表示系の初期処理
   */
  public void dsp_jbInit() {
    //メッセージモジュールを上書きする
    MSG_MOD_HORC = RJRmcpGuide.getMsgBui();

    //結果メッセージ番号
    MSG_MOD_HORC_RESULT = 6505;

    //Preset用ポップアップより「Cancel All」を消す
    jPopupPresetMenu.remove(jMenuCancelAll);
  }

  /**
   * 最新情報に更新する。<br>
   * 各タブで保持している情報をＤＣクラスに要求。
   * @return    boolean 常にtrue
   */
  public boolean renewData() {
    //画面強制更新
    bShowFlag = true;
    //ＤＣ側に最新情報を要求
    RJRmcpRenewRequest req1 =
      new RJRmcpRenewRequest();
    // A separate request object is built for each kind of information, so each entryRenewData call
    // below is configured for exactly one of CHA, port or port attribute.
    RJRmcpRenewRequest req2 =
      new RJRmcpRenewRequest();
    RJRmcpRenewRequest req3 =
      new RJRmcpRenewRequest();
    //更新モードの設定
    req1.getCHAInfoDetail();        //ＣＨＡ情報
    req2.getPortInfoDetail();       //ポート情報
    req3.getPortAttributeInfoDetail(); //ポート属性情報
    // Requests are queued in CHA, port, port-attribute order; bShowFlag, set to true above, forces
    // the screen to update.
    entryRenewData(req1);
    entryRenewData(req2);
    entryRenewData(req3);
    // The result of entryRenewData is not checked, so the caller always gets true.
    return true;
  }

  /**
   * ポップアップ-「Initiator port」「RCU Target Port」「Target Port」
   * のイベントハンドラ
   * @param    e actionEvent
   */
  public void jMenuPortChange_actionPerformed(ActionEvent e) {
    //フラグ初期化(変更対象)
    jMenuInitiator.setEnabled(false);       //Inisiator    変更
    // Together with the Initiator item above, all three port-type items are disabled before the
    // command is examined; nothing in this method enables them again.
    jMenuRCUTarget.setEnabled(false);       //RCU Target   変更
    jMenuTarget.setEnabled(false);          //Target       変更
    //対象数を取得
    int selCnt = jTable1.getSelectedRowCount();
    //対象配列番号を取得
    int[] selRow = jTable1.getSelectedRows();
    //テーブル項目数分の配列
    int lineItm = sTitle.length;
    //モデルを取得
    RJComEETableModel model = (RJComEETableModel)jTable1.getModel();
    //セルワークエリア、バックアップ用
    RJRCCellDatExt[][] wkCell = new RJRCCellDatExt[selCnt][lineItm];

    //対象シンボルの取得 (5:Initiator / 4:RCU Target / 3:Target)
    int porTyp;
    // [ Port Initiator ] の場合
    if (e.getActionCommand().compareTo(RJRmcpGuide.Port_Initiator.getGuidance())
        == 0) {
      // Codes follow the symbol comment above: Initiator gives 5, RCU Target 4 and Target 3. For
      // example, choosing Target Port leaves porTyp at 3, and the loop below writes 3 to each
      // selected row.
      porTyp = 5;
      // [ RCU Target Port ] の場合
    } else if (e.getActionCommand().compareTo(RJRmcpGuide.Port_RCUTarget.getGuidance())
               == 0) {
      porTyp = 4;
      // [ Target Port ] の場合
    } else if (e.getActionCommand().compareTo(RJRmcpGuide.Port_Target.getGuidance())
               == 0) {
      porTyp = 3;
    } else {

      // 他のイベント発生時はプリセットをチェックする
      //対象数を取得
      int selCntP = jTablePreset.getSelectedRowCount();
      //対象配列番号を取得
      int[] selRowP = jTablePreset.getSelectedRows();
      //モデルを取得
      RJComEETableModel modelP = (RJComEETableModel)jTablePreset.getModel();

      //対象シンボルの取得
      // [ Omit ] の場合
      if (e.getActionCommand().compareTo(RJRmcpGuide.cmdOmit.getGuidance())
          == 0) {
        //ボタン文字列設定
        Object[] aryOption = new Object[2];
        //OK
        aryOption[0] = RJRmcpGuide.cmdOK.getGuidance();
        //Cancel
        aryOption[1] = RJRmcpGuide.cmdCancel.getGuidance();
        //確認メッセージ
        msgInf = getMsg(MSG_MOD_HORC, 9111);
        //ユーザー確認
        int btn = RJComDialog.show(this, msgInf, 0,
                                   aryOption, aryOption[1]);
        // Only the first option (OK, index 0) applies Omit; any other result leaves the selected
        // preset rows untouched and skips the redraw.
        if (btn == 0) {
          //Omit項目ごとに処理する
          for (int cntOmt = 0; cntOmt < selCntP; cntOmt++) {
            //該当セルより個別データを取得,更新モードにＣＡＮＣＥＬ
            DatBuf.setCancelUpdateMode(
              ( (RJRCCellDatExt) modelP.getValueAt(
              selRowP[cntOmt], 0)).getData());
          }

          //テーブルを再描画するようにイベントを発行
          makeRedrawEvent();
        }
        // [ Cancel All ]
      } else if (e.getActionCommand().compareTo(RJRmcpGuide.cmdCancelAll.getGuidance())
                 == 0) {
        //変更取消処理
        cancel();
        // [ View Error Detail ]
      } else if (e.getActionCommand().compareTo(RJRmcpGuide.EditMenuItemErrorDetail.getGuidance())
                 == 0) {
        //ボタン文字列設定
        Object[] aryOption = new Object[1];
        //OK
        aryOption[0] = RJRmcpGuide.cmdOK.getGuidance();

        //該当セルよりエラーリストを取得する
        ArrayList mcpAry = DatBuf.getErrorList(( (RJRCCellDatExt) modelP.
          getValueAt(selRowP[0], 0)).getData());
        // Only the first selected preset row is examined; each list entry is an int pair holding a
        // message group and a message number.
        int iCnt = mcpAry.size();

        //エラー解析インスタンス
        RJRmcpErrMsgChg objErr = new RJRmcpErrMsgChg(super.getRmcpDataCtl());

        //エラー件数判定
        switch (iCnt) {
          // An empty error list produces one dialog with message 9332 from the HORC message
          // module.
          case 0: {
            //エラーなしメッセージ
            RJDataMsg dsp = super.getMsg(MSG_MOD_HORC, 9332);
            //メッセージ表示
            RJComDialog.show(this, objErr.chgRmcpErrMsg(dsp),
                             0, dsp.getIconClass(),
                             aryOption, aryOption[0]);
            break;
          }

          // Otherwise one OK dialog is shown per error, in list order, so three entries produce
          // three dialogs one after another.
          default:
            //表示順処理
            for (int iRow = 0; iRow < iCnt; iRow++) {
              int[] chkArea = (int[]) mcpAry.get(iRow);
              // chkArea[0] is used as the message group and chkArea[1] as the number, the same
              // pair shape as getMsg(MSG_MOD_HORC, 9332) above.
              RJDataMsg dsp = super.getMsg(chkArea[0], chkArea[1]);
              RJComDialog.show(this, objErr.chgRmcpErrMsg(dsp),
                               0, dsp.getIconClass(),
                               aryOption, aryOption[0]);
            }
            break;
        }
      }
      // Preset commands end here and never reach the row loop below, which needs porTyp, a
      // variable only assigned on the three port-type paths. That loop reads every column of each
      // selected port row, converts column 1 to a mode string and writes porTyp as the update mode
      // of column 0's data.
      return;
    }

    //処理項目ごとに変更に必要データ取得
    for (int cntRec = 0; cntRec < selCnt; cntRec++) {
      //全項目の値を取得
      for (int col = 0; col < lineItm; col++) {
        //該当セルより個別データを取得
        wkCell[cntRec][col] = (RJRCCellDatExt)model.getValueAt(selRow[cntRec],
          col);
      }

      //該当モード字列を取得
      String modStr = DatBuf.convertModeToString(
        wkCell[cntRec][1].getData());

      //文字列によるコード判定
      if (modStr.compareTo(RJRmcpGuide.Port_Initiator.getGuidance()) == 0 ||
          modStr.compareTo("Initiator(dmy)") == 0 ||
          modStr.compareTo(RJRmcpGuide.Port_RCUTarget.getGuidance()) == 0 ||
          modStr.compareTo(RJRmcpGuide.Port_Target.getGuidance()) == 0) {
        //[Initiator] || [Initiator(dmy)] || [RCU Target] || [Target]

        //変更指定モードが有効な場合のみ設定
        if (porTyp == 5 ||
            porTyp == 4 ||
            porTyp == 3) {

          //モード変更
          DatBuf.setUpdateMode(
            wkCell[cntRec][0].getData(), porTyp);
        }

      } else {
        //その他のモードはそのまま設定
        DatBuf.setUpdateMode(
          wkCell[cntRec][0].getData(), porTyp);
      }
    }

    //テーブルを再描画するようにイベントを発行
    makeRedrawEvent();
  }

  /**
   * 選択変更/選択解除のコールバック
   * @param    flg 変更したいモード有効/無効の選択flag
   * @return 成功/失敗
   */
  public boolean setModify(boolean flg) {
    //戻り値
    boolean bRet = false;

    //変更を行うかチェック
    int chkCnt = 0;
    // When chkSts() reports pending changes, the 9106 confirmation is used and chkCnt records that
    // those changes must be cancelled before the mode switch.
    if (chkSts()) {
      msgInf = getMsg(MSG_MOD_HORC, 9106);
      chkCnt = 1;
    } else {
      // Without pending changes, the plain 9104 confirmation is shown and no cancellation step
      // follows.
      msgInf = getMsg(MSG_MOD_HORC, 9104);
    }
    //ボタン文字列設定
    Object[] aryOption = new Object[2];
    //OK
    aryOption[0] = RJRmcpGuide.cmdOK.getGuidance();
    //Cancel
    aryOption[1] = RJRmcpGuide.cmdCancel.getGuidance();

    //ユーザー確認
    int btn = RJComDialog.show(this, msgInf, 0,
                               aryOption, aryOption[1]);
    putLog(sTRCKey, "Port.setModify()",
           "confirm value=" + String.valueOf(btn), 1);
    // Only OK (index 0) continues; any other answer returns false without contacting the data
    // control.
    if (btn == 0) {

      //既に変更保留が存在する場合、変更を取り消す
      if (chkCnt == 1) {
        System.out.println(sTRCKey + ", setModify-1"
                           + ", waitCtl.");
        // waitCtl runs before the data-control thread is interrupted with Cancel, and
        // cancelPortChange sends the Cancel notification afterwards; rmvChk and cancel use the
        // same order.
        waitCtl();
        //スレッド割り込み
        super.getDataCtl().Cancel();
        //Cancel通知
        cancelPortChange();
      }

      System.out.println(sTRCKey + ", setModify-2"
                         + ", waitCtl.");
      // This second waitCtl runs on every confirmed path, after any cancellation and before the
      // view/modify request.
      waitCtl();

      //false:参照 / true:変更
      int modeSetting = ( (flg == false) ? 0 : 1);
      // The mode request is sent first, then waitDC waits for the data control, and only after
      // that does getEndStatus hold this request's result.
      super.getDataCtl().ChangeViewModify(modeSetting);

      //データコントロール待機
      super.getDataCtl().waitDC();

      //ステイタスのチェック
      ArrayList sts = super.getDataCtl().getEndStatus();
      // The end status list holds the code group at index 0 and the code at index 1, both as
      // Integer.
      int codGrp = ( (Integer) sts.get(0)).intValue();
      int cod = ( (Integer) sts.get(1)).intValue();

      //リターンステイタスチェック
      int[] iStsSetting = {
        codGrp, cod
      };
      // Failure requires a nonzero group together with either chkUnLockMsg rejecting the pair or a
      // switch to modify. For example, codGrp 2 with flg false and chkUnLockMsg true is treated as
      // success.
      if (codGrp != 0 && (!RJBasePanel.chkUnLockMsg(iStsSetting) || flg)) {
        //モード変更失敗
        putLog(sTRCKey, "Port.setModify()", "Mode change failed.", 1);

        // The error dialog text is looked up from the returned group and code themselves, not from
        // the HORC message module.
        msgInf = getMsg(codGrp, cod);

        //ボタン文字列設定
        Object[] aryError = new Object[1];
        //OK
        aryError[0] = RJRmcpGuide.cmdOK.getGuidance();

        RJComDialog.show(this, msgInf, 0,
                       aryError, aryError[0]);

        //エラーレベルの参照
        int ersFlg = msgInf.getErrorLevel();
        // Both branches call endRequest with the message's error level; a nonzero getEndMngSts
        // only adds a console line.
        if (super.getEndMngSts(ersFlg) != 0) {
          super.endRequest(ersFlg);
          System.out.println(
            "Port_ThreadApply:run() AbEnd!!");
        } else {
          super.endRequest(ersFlg);
        }
        // The error path returns false before chgBtnSts, so buttons and menus keep their previous
        // state.
        return bRet;
      } else {
        //モード変更完了
        bRet = true;
        //ボタン/メニューの表示を変更に合わせる
        chgBtnSts(flg);
        // chgBtnSts has already switched the buttons and menus to match flg by the time this
        // success is logged.
        putLog(sTRCKey, "Port.setModify()", "Mode changeing success.", 1);
      }
    }

    // The result is true only after a confirmed and successful mode change; a declined dialog or a
    // failure gives false.
    return bRet;
  }

  /**
   * タブ選択時の状態チェック
   * @return  false タブに戻る
   *   true  変更を取り消した
   */
  public boolean rmvChk() {
    //戻り値
    boolean bRet = true;

    //親クラスのチェック
    if (!super.rmvChk()) {
      // When the parent check fails, the user stays on the tab and no pending change is cancelled.
      putLog(sTRCKey, "Port.rmvChk()", "back to tab.", 1);
      bRet = false;
    } else {
      //スレッド割り込み
      System.out.println(sTRCKey + ", rmvChk"
                         + ", waitCtl.");
      // Otherwise pending port changes are discarded without any dialog from this method, using
      // the waitCtl, Cancel and cancelPortChange sequence.
      waitCtl();
      super.getDataCtl().Cancel();

      //Cancel通知
      cancelPortChange();
    }

    return bRet;
  }

  /**
   * 変更状態の取消
   * @return  true 取消した
   *   false 未変更
   */
  public boolean cancel() {
    //取消したか
    boolean bRet = false;

    // With pending changes the user is asked with message 9101 before discarding; without them,
    // message 5030 is shown and false is returned.
    if (chkSts()) {
      //取消すかチェック
      Object[] aryOption = new Object[2];
      //OK
      aryOption[0] = RJRmcpGuide.cmdOK.getGuidance();
      //Cancel
      aryOption[1] = RJRmcpGuide.cmdCancel.getGuidance();
      //確認メッセージ
      msgInf = getMsg(MSG_MOD_HORC, 9101);

      //ユーザー確認
      int btn = RJComDialog.show(this, msgInf, 0,
                                 aryOption, aryOption[1]);
      putLog(sTRCKey, "Port.cancel()", "value=" + String.valueOf(btn), 1);
      // Only OK discards the changes; any other answer leaves them pending and returns false.
      if (btn == 0) {

        //スレッド割り込み
        System.out.println(sTRCKey + ", cancel"
                           + ", waitCtl.");
        waitCtl();
        super.getDataCtl().Cancel();

        //Cancel通知
        cancelPortChange();

        // The result is true only when the user confirmed and the cancel sequence ran.
        bRet = true;
      }
    } else {
      //変更なし

      //ボタン文字列設定
      Object[] aryOption = new Object[1];
      //OK
      aryOption[0] = RJRmcpGuide.cmdOK.getGuidance();
      //変更なしエラー
      msgInf = super.getMsg(MSG_MOD_HORC, 5030);
      RJComDialog.show(this, msgInf, 0,
                       aryOption, aryOption[0]);
    }
    return bRet;
  }

  /**
   * 業務層専有値を返している。
   * @return  業務層専有値
   */
  public int getAppType() {
    // The same value, 0, is returned in every state.
    return 0;
  }

  /**
   * 書き込み権限の存在確認
   * @param  macroType 該当の pioのtype
   * @param  macroMode 該当の pioのmode
   * @return   1 変更可 / 0 変更不可
   */
  public int hasWritePermission(int macroType, int macroMode) {
    //書き込み権限がなければ変更不可
    int iRet = 0;

    // Only hurDC decides the result: macroType and macroMode are never read, so every pio type and
    // mode gets the same answer.
    if (hurDC.hasWritePermission()) {
      iRet = 1;
    }

    // The result is 1 when hurDC grants write permission and 0 otherwise.
    return iRet;
  }

}
