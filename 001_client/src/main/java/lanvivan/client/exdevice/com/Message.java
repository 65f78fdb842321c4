package lanvivan.client.exdevice.com;

import java.awt.Component;

import javax.swing.Icon;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;

/**
 * メッセージ情報を扱います。
 * <p>
 * データガイドから引数で定義された箇所のメッセージ情報を取得して表現オブジェクトの実装を隠しつつ、
 * 当メッセージ内容でダイアログの表示等を利用することができるようにします。<br>
 * <br>
 * 利用イメージ<br>
 * <code>
 * {Component} <BR>
 * Message <BR>
 *     .getMessage(COMMON_CLIENT_FUNC, 856) <BR>
 *     .showOKCancelDialog(this);
 * </code>
 *
 */
public final class Message {

  /**
   * クライアントのFUNC値
   */
  public static final int COMMON_CLIENT_FUNC = 110;
  
  /**
   * 個別画面のFUNC値
   */
  public static final int EXTERNAL_CLIENT_FUNC = 610;
  public static final int LOCKEXPIREREF_MSG = 56558;
  
  /**
   * Stored as given; getMessage(RJDataMsg) does not check for null, so every getter would fail on
   * a null message.
   */
  private RJDataMsg messageInfo;

  private Message(RJDataMsg msg) {
    messageInfo = msg;
  }

  /**
   * メッセージ情報を取得します。
   * @return メッセージ情報
   */
  public RJDataMsg getMessageInfo() {
   return messageInfo; 
  }
  
  /**
   * ファンクション番号を取得します。
   * @return ファンクション番号
   */
  public int getFuncCode() {
    return messageInfo.getPartId();
  }

  /**
   * エラーコードを取得します。
   * @return エラーコード
   */
  public int getErrorCode() {
    return messageInfo.getErrorCode();
  }

  /**
   * 本文を取得します。
   * @return 本文
   */
  public String getMessageText() {
    return messageInfo.getMessage();
  }

  /**
   * メッセージレベルを取得します。
   * @return メッセージレベル
   */
  public int getErrorLevel() {
    return messageInfo.getErrorLevel();
  }

  /**
   * アイコンを取得します。
   * @return アイコン
   * @see #getIconName
   */
  public Icon getIcon() {
    return messageInfo.getIconClass();
  }

  /**
   * アイコン名を取得します。
   * @return アイコン名
   */
  public String getIconName() {
    return messageInfo.getIconName();
  }

  /**
   * Okダイアログを表示します。
   * @param parent 親コンポーネント
   * @return RJComDialog.showの戻り値
   * @see RJComDialog#show(Component, RJDataMsg, int, Object[], Object)
   */
  public int showOKDialog(Component parent) {
    RJDataMsg msg = getMessageInfo();

    // Button labels come from Guidance, so a missing guidance entry gives a null label.
    Object[] options = {Guidance.BUTTON_OK.getText()};

    return RJComDialog.show(
        parent,
        msg,
        0,
        options,
        options[0]);
  }
  
  /**
   * デフォルト選択ボタンをCancelボタンとしてOk/Cancelダイアログを表示します。
   * @param parent 親コンポーネント
   * @return Okボタンが押下された場合は0、それ以外は2
   */
  public int showOKCancelDialog(Component parent) {
    // Default index 1 makes Cancel the initially selected button.
    return showOKCancelDialog(parent, 1);
  }
  /**
   * Ok/Cancelダイアログを表示します。
   * <p>
   * <b>注意</b><br>
   * 各ダイアログが表示された時点で選択されているボタンを指定することができます。<br>
   * 指定には[0, 1]が利用可能で範囲外が指定された場合、[1]が設定される<br>
   * @return Okが押下された場合は0、それ以外は2
   * @param parent 親コンポーネント
   * @param defaultButtonIndex デフォルト選択ボタンインデックス
   */
  public int showOKCancelDialog(Component parent, int defaultButtonIndex) {
    // Any index outside 0..1 falls back to 1, the Cancel button.
    int index = (defaultButtonIndex < 0 || defaultButtonIndex > 1) ? 1
        : defaultButtonIndex;

    RJDataMsg msg = getMessageInfo();

    Object[] options = {Guidance.BUTTON_OK.getText(), Guidance.BUTTON_CANCEL.getText()};
   
    int value = RJComDialog.show(
        parent,
        msg,
        0,
        options,
        options[index]);
   
    // OK押下時は0、それ以外はすべて2を返す
    return value == 0 ? 0 : 2;
  }

  /**
   * デフォルト選択ボタンをCancelボタンとしてYes/No/Cancelダイアログを表示します。
   * @param parent 親コンポーネント
   * @return RJComDialog.showの戻り値
   */
  public int showYesNoCancelDialog(Component parent) {
    // Default index 2 makes Cancel the initially selected button.
    return showYesNoCancelDialog(parent, 2);
  }
  /**
   * Yes/No/Cancelダイアログを表示します。
   * <p>
   * <b>注意</b><br>
   * 各ダイアログが表示された時点で選択されているボタンを指定することができます。<br>
   * 指定には[0, 1, 2]が利用可能で範囲外が指定された場合、[2]が設定される<br>
   * @return RJComDialog.showの戻り値
   * @param parent 親コンポーネント
   * @param defaultButtonIndex デフォルト選択ボタンインデックス
   */
  public int showYesNoCancelDialog(Component parent, int defaultButtonIndex) {
    // Any index outside 0..2 falls back to 2, the Cancel button.
    int index = (defaultButtonIndex < 0 || defaultButtonIndex > 2) ? 2
        : defaultButtonIndex;

    RJDataMsg msg = getMessageInfo();

    Object[] options = {Guidance.BUTTON_YES.getText(), Guidance.BUTTON_NO.getText(), Guidance.BUTTON_CANCEL.getText()};
   
    // Unlike the OK/Cancel form, the raw return value is passed through unmapped.
    return RJComDialog.show(
        parent,
        msg,
        1,
        options,
        options[index]);
  }

  /**
   * 指定したファンクションコードとエラーコードからMessageオブジェクトを取得します。
   * @param funcCode ファンクションコード
   * @param errorCode エラーコード
   * @return Message
   */
  public static Message getMessage(int funcCode, int errorCode) {
    // Looks up the message through the shared data control each time; nothing is cached.
    return getMessage(RJCom.getMsg(RJDataControl.getDataControl(), funcCode, errorCode));
  }
  
  /**
   * 指定したRJDataMsgからMessageオブジェクトを取得します。
   * @param msg エラーダイアログの表示詳細
   * @return Message
   */
  public static Message getMessage(RJDataMsg msg) {
    return new Message(msg);
  }

  /**
   * 指定したファンクションコードとエラーコードを持つエラーメッセージからokボタンのみのダイアログを表示します。
   * @param parent 親コンポーネント
   * @param funcCode 機能ID
   * @param errorCode エラーコード 
   * @return {@link #showOKDialog(Component)}
   */
  public static int showOKDialog(Component parent, int funcCode, int errorCode) {
    return getMessage(funcCode, errorCode).showOKDialog(parent);
  }

  /**
   * 指定したファンクションコードとエラーコードを持つエラーメッセージからOk/Cancelボタンのダイアログを表示します。
   * @param parent 親コンポーネント
   * @param funcCode 機能ID
   * @param errorCode エラーコード
   * @return {@link #showOKCancelDialog(Component, int)}
   */
  public static int showOKCancelDialog(Component parent, int funcCode, int errorCode) {
    return showOKCancelDialog(parent, funcCode, errorCode, 1);
  }
  
  /**
   * 指定したファンクションコードとエラーコードを持つエラーメッセージからOk/Cancelボタンのダイアログを表示します。
   * @param parent 親コンポーネント
   * @param funcCode 機能ID
   * @param errorCode エラーコード
   * @param defaultButtonIndex デフォルト選択ボタンインデックス
   * @return {@link #showOKCancelDialog(Component, int)}
   */
  public static int showOKCancelDialog(Component parent, int funcCode, int errorCode, int defaultButtonIndex) {
    return getMessage(funcCode, errorCode).showOKCancelDialog(parent, defaultButtonIndex);
  }

  /**
   * 指定したファンクションコードとエラーコードを持つエラーメッセージからYes/No/Cancelボタンのダイアログを表示します。
   * @param parent 親コンポーネント
   * @param funcCode 機能ID
   * @param errorCode エラーコード
   * @return {@link #showYesNoCancelDialog(Component, int)}
   */
  public static int showYesNoCancelDialog(Component parent, int funcCode, int errorCode) {
    return showYesNoCancelDialog(parent, funcCode, errorCode, 2);
  }
  
  /**
   * 指定したファンクションコードとエラーコードを持つエラーメッセージからYes/No/Cancelボタンのダイアログを表示します。
   * @param parent 親コンポーネント
   * @param funcCode 機能ID
   * @param errorCode エラーコード
   * @param defaultButtonIndex デフォルト選択ボタンインデックス
   * @return {@link #showYesNoCancelDialog(Component, int)}
   */
  public static int showYesNoCancelDialog(Component parent, int funcCode, int errorCode, int defaultButtonIndex) {
    return getMessage(funcCode, errorCode).showYesNoCancelDialog(parent, defaultButtonIndex);
  }
}
