/*
 * Shared constants for the UA screens: tree node kinds and icon IDs, table colors, sort and
 * alignment modes, column widths, message IDs, input limits, dialog status codes, fixed strings,
 * and switch, mode, port and FCS flags. Classes reach them by implementing the interface, as
 * RJUAComUty does. Interface fields are implicitly public static final. For the width arrays only
 * the reference is final, so writing one element changes it for every user.
 */
package lanvivan.client.ua.com;

/**
 * ＵＡ機能で使用するマクロ管理インターフェース
 *
 *
 */
public interface RJUAMacro {

    ///////////////////////////
    // ツリーの状態
    int ROOT_NODE_SUB = 0;        // SUBルート
    int ROOT_NODE_PORT = 2;       // PORTルート
    int ROOT_NODE_TARGET = 3;     // TARGETルート
    int ROOT_NODE_FIBRE = 4;      // FIBREルート

    // ++++++++++++++++++++++++++++++++++++++++
    // ツリーで使用するアイコン
    int FOLDER_OPEN_ICON =1;       // ルートノードの展開アイコン
    int FOLDER_CLOSE_ICON = 2;     // ルートノードの収縮アイコン
    int PORT_ICON = 62;            // ＰＯＲＴのアイコン
    /**
     * RJUAComUty.getiUAIcon returns TARGET_ICON_ON for SWITCH_ON and this value for any other
     * attribute.
     */
    int TARGET_ICON_OFF = 80;      // ＴＡＲＧＥＴ→OFFのアイコン
    int TARGET_ICON_ON = 95;       // ＴＡＲＧＥＴ→ＯＮのアイコン
    // ++++++++++++++++++++++++++++++++++++++++

    /////////////////////////////

    // ++++++++++++++++++++++++++++++++++++++++
    // テーブルで使用するｶﾗｰ
    int NO_EDIT_COLOR = 0;          // 編集しない場合のカラー
    int MODIFY_COLOR = 1;           // 編集した場合のカラー
    // ++++++++++++++++++++++++++++++++++++++++
    // テーブルで使用する“ソート”状態
    int SORT_STRING = 0;            // 文字列
    int SORT_INTEGER = 1;           // 数値
    int SORT_OTHER = 2;             // その他

    // テーブルで使用する“アライメント”状態
    int ARRANGE_LEFT = 0;           // 左詰め
    int ARRANGE_CENTER = 16;        // 中央詰め
    int ARRANGE_RIGHT = 32;         // 右詰め

    // テーブルで使用＋プログレスバー表示で使用する状態
    int WHITE = 7;                  // 白色
    int GRAY = 14;                  // 灰色の表示用
    int BLUE = 1;                   // 青色の表示用
    // ++++++++++++++++++++++++++++++++++++++++

    /////////////////////////////

    // ++++++++++++++++++++++++++++++++++++++++
    // テーブルの幅
    int []	TARGET_COLUMN_SIZE ={50,250,130,100,230,180,50};// TARGETのﾃｰﾌﾞﾙﾍｯﾀﾞ
    int []	HOST_COLUMN_SIZE = {50,250,130,100,230,180,50}; // ﾎｽﾄｸﾞﾗﾌﾟのﾃｰﾌﾞﾙﾍｯﾀﾞ
    int []	PORT_COLUMN_SIZE = {50,130,110,110,110,180,50}; // PORTのﾃｰﾌﾞﾙﾍｯﾀﾞ
    int []	FCS_COLUMN_SIZE =  {50,130,150,100,100,180,50}; // FCSのﾃｰﾌﾞﾙﾍｯﾀﾞ

    // ++++++++++++++++++++++++++++++++++++++++
    // ＵＡ機能で使用するメッセージID
    int NO_ERR = 0; // 正常終了

    int FUNCID = 1310; // 機能ＩＤ

    // ＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊

    int MSG_AUTENTICATION = 9366; // メッセージID：認証モードの変更に失敗しました。
    int MSG_USER_ERR = 5832; // メッセージID：ユーザ名を確認してください。
    int MSG_SECRET_ERR = 5833; // メッセージID：シークレットを確認してください。
    int MSG_RESECRET_ERR = 5834; // メッセージID：シークレット(確認用)を確認してください。
    int MSG_USER2_ERR = 5836; // メッセージID：片方向認証には必須ユーザ名を設定してください。
    int MSG_TIMEOUT_ERR = 55601; // メッセージID：タイムアウトの変更に失敗しました。
    int MSG_INTERVAL_ERR = 55602; // メッセージID：ログ削除インターバルの変更に失敗しました。
    int MSG_FREQUENCY_ERR = 55603; // メッセージID：ログ削除頻度の変更に失敗しました。

    // ＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊＊

    //////////////////////////////////////
    // 共通ガイダンス文字列
    String STRING_HAIFUN = "-";     // 廃棄フラグ判定文字列

    boolean POPUP_ENABLE = true;    // アラーム表示
    boolean POPUP_DISABLE = false;  // アラーム非表示

    int MAX_USERSIZE = 64;          // ユーザ名最大値
    int MAX_USERSIZE_FIBRE = 255;   // ユーザ名最大値(Fibre)
    int MAX_USERCOUNT_FIBRE = 16;	// 最大登録ユーザ数(Fibre)
    int MAX_COUNT_FIBRE = 2;		// Fibreトリプルの数(実際の最大登録人数-1)

    // 認証設定-Securityタブ
    int MIN_SET_TIMEOUT = 15;        // 最小のタイムアウト設定
    int MAX_SET_TIMEOUT = 60;        // 最大のタイムアウト設定

    // 認証設定-Logタブ
    int MIN_SET_INTERVAL = 1;        // 最小のインターバル設定
    int MAX_SET_INTERVAL = 60;        // 最大のインターバル設定

    // 認証設定-Logタブ
    int MIN_SET_FREQUENCY = 1;        // 最小の頻度設定
    int MAX_SET_FREQUENCY = 10;        // 最大の頻度設定

    ///////////////////////////////////////////////////
    // ダイアログステータス
    int DLGSTATUS_TBL_SEC = 0;      // テーブルの認証編集（テーブルから起動）
    int DLGSTATUS_TBL_ADD = 1;      // テーブルの認証編集（新規追加ボタンから起動）
    int DLGSTATUS_TBL_CHG = 2;      // テーブルの認証編集（アカウント変更ボタンから起動）
    int DLGSTATUS_TARGET_DEL = 3;   // ドメイン削除
    int DLGSTATUS_HOST_DEL = 4;     // ホスト削除
    int DLGSTATUS_DEF_PORT = 5;     // デフォルトユーザ設定
    int DLGSTATUS_FCS = 6;          // 認証モード（他方向）
    int DLGSTATUS_AUTMODE_ONE = 7;  // 認証設定（他方向）
    int DLGSTATUS_AUTMODE_TWO = 8;  // 認証設定（相互方向）
    int DLGSTATUS_AUT_ON = 9;       // 認証設定（相互方向のタイムアウトＯＦＦ）
    int DLGSTATUS_AUT_OFF = 10;     // 認証設定（相互方向のタイムアウトＯＮ）
    int DLGSTATUS_FCUSER_DEL = 11;	// FCSユーザ(Fibre)削除

    // 文字列

    String STRING_FIBRE = "Fibre";          // ルートノード「Fibre」
    String STRING_ETC = "ETC";              // ルートノード「ETC」
    String STRING_FCS = "";                 // ドメイン名を設定
    String STRING_SPACE = " ";              // 半角スペース
    String STRING_CHAP = "CHAP";            // ＣＨＡＰ（プロトコル）
    /**
     * Sixteen '0' characters. RJUAComUty.getUserName_stob converts this in place of an empty user
     * ID. STRING_USERCLR_F is the matching sixteen 'F' characters.
     */
    String STRING_USERCLR = "0000000000000000";
    String STRING_USERCLR_F = "FFFFFFFFFFFFFFFF";

    ///////////////////////////////////////////////////
    // スイッチの状態
    int SWITCH_OFF = 0;             // スイッチＯＦＦ
    /**
     * SWITCH_ON is the only value that getsUAswitch and getiUAIcon treat as on; every other value,
     * including SWITCH_OFF, counts as off.
     */
    int SWITCH_ON = 1;              // スイッチＯＮ

    ///////////////////////////////////////////////////
    // ホストアカウント登録フラグ
    int HOST_ADD = 0;               // 追加
    int HOST_CHG = 1;               // 変更
    int HOST_DEL = 2;               // 削除

    ///////////////////////////////////////////////////
    // プロトコルフラグ
    int PROTCOL_CHAP = 0;           // ＣＨＡＰで認証

    ///////////////////////////////////////////////////
    // 認証モードのフラグ
    int MODE_TWO = 0;               // 相互方向の認証
    int MODE_ONE = 1;               // 片方向の認証

    ///////////////////////////////////////////////////
    // ポートの属性
    int PORTATTRIBUTE_TARGET = 0x3; // ターゲット
    int PORTATTRIBUTE_RCUTARGET = 0x4; // RCU SCSIターゲット
    int PORTATTRIBUTE_UNIVARSAL = 0x9; // ユニバーサル

    ///////////////////////////////////////////////////
    // ＦＣＳユーザ登録の制御
    byte CHKFCS_USER_OFF = 0x1;          // ユーザ未登録
    byte CHKFCS_USER_ON = 0x2;           // ユーザ未登録以外
    byte CHKFCS_MODE_2MODE = 0x4;        // モードの状態：相互
    byte CHKFCS_MODE_1MODE = 0x8;        // モードの状態：片方向
    byte CHKFCS_AUT_OFF = 0x10;          // 相互で、登録ユーザがＯＦＦ
    byte CHKFCS_AUT_ON = 0x20;           // 相互で、登録ユーザがＯＮ
}
