package lanvivan.client.exdevice.com;

import java.awt.Color;

import lanvivan.client.com.RJcGuide;
import lanvivan.client.exdevice.utility.Debug;

/**
 * 画面項目の定義を表すクラスです。
 * <p>
 * <b>注意</b><br>
 * {@link lanvivan.client.com.RJcGuide RJcGuide}をラップした定数群です。
 * シーケンス上の文言・色は<b>必ずこのクラスの文言と色</b>を使用してください。
 *
 */
public class Guidance {
  protected static final String WINDOW_BASE_NAME = "ExDevice";
  protected static final String WINDOW_COMMON = "COMMON";

  /**
   * 画面-項目の定義をデータガイドから行うためのコンストラクタです。
   * <p>
   * データガイドから取得するための画面-項目の定義を行います。
   * 画面にnullを指定した場合は{@link #WINDOW_BASE_NAME}が使われます。
   *
   * @param window データガイド上の画面名
   * @param item データガイド上の項目名
   */
  protected Guidance(String window, String item) {
    // A null window name falls back to WINDOW_BASE_NAME; a null item is stored as is.
    if (window == null) {
      this.windowID = WINDOW_BASE_NAME;
    } else {
      this.windowID = window;
    }
    this.fieldID = item;
  }

  /**
   * データガイドから文字列を取得します。
   * <p>
   * <b>注意</b>
   * <br>
   * 文字列が取得できない場合はnullが返却されます。
   * @return データガイドが持つ指定項目の文字列 / null 取得できない場合
   * @see lanvivan.client.com.RJcGuide#text(String, String)
   */
  public String getText() {
	// Null is returned to the caller unchanged after the debug log; callers must handle a missing
	// text.
	String ret = RJcGuide.text(this.windowID, this.fieldID);
	if (ret == null) {
		// Logs the item ID from getItemID so the missing entry can be found.
		Debug.println("!!! not found guidance. [" + this.getItemID() + "]");
	}
	return ret;
  }

  /**
   * データガイドから色情報を取得します。
   * <p>
   * <b>注意</b>
   * <br>
   * 色情報が取得できない場合はnullが返却されます。
   *
   * @return データガイドが持つ指定項目の色情報 / null 取得できない場合
   * @see lanvivan.client.com.RJcGuide#color(String, String)
   */
  public Color getColor() {
    // Same rule as getText: a missing colour comes back as null after logging.
    Color color = RJcGuide.color(windowID, fieldID);
    if (color == null) {
      Debug.println("!!! not found guidance. [" + this.getItemID() + "]");
    }
    return color;
  }

  /**
	 * 画面名と項目名から項目IDを取得します。
	 * @return 項目ID
	 */
	public String getItemID() {
		return RJcGuide.item(this.windowID, this.fieldID);
	}

    /**
     * 画面名をそのまま返却します。
     * @return ウィンドウ名
     */
    public String getWindowID() {
      return this.windowID;
    }

    /**
     * 項目ID名をそのまま返却します。
     * @return 項目ID
     */
    public String getFieldID() {
      return this.fieldID;
    }

	/**
	 * Both fields are final, so each constant always points to the same window and item.
	 */
	private final String windowID;
	private final String fieldID;

  /*
  これ以下はテンプレート構築のためのガイダンス定義
  */

  /** [定数] ExDeviceのパネル背景色 */
  public static final Guidance COLOR_PANELBACK = new Guidance(WINDOW_COMMON, "PanelBgClr");

  /** [定数] 変更記号 */
  public static final Guidance TEXT_CHANGESYMBOL = new Guidance(null, "ChangeSymbol");

  /** [定数] フレームワーク枠線の色値 */
  public static final Guidance COLOR_LINE = new Guidance(WINDOW_COMMON, "HeaderPanelBgClr");

  /** [定数] サブシステム */
  public static final Guidance TEXT_SUBSYSTEM = new Guidance(WINDOW_COMMON, "Subsystem");

  /** [定数] 操作 */
  public static final Guidance TEXT_OPERATION = new Guidance(null, "Operation");

  /** [定数] 不明 */
  public static final Guidance TEXT_UNKNOWNOPERATION = new Guidance(WINDOW_COMMON, "Unknown");

  /** [定数] 操作なし */
  public static final Guidance TEXT_NOOPERATION = new Guidance(null, "NoOperation");

  /** [定数] 対象[数] */
  public static final Guidance TEXT_NUMBEROFOBJECTS = new Guidance(null, "NumberOfObjects");

  /** [定数] ボタン[操作] 有効化 */
  public static final Guidance BUTTON_TEXT_ENABLE = new Guidance(WINDOW_COMMON, "Valid");

  /** [定数] ボタン[操作] 無効化 */
  public static final Guidance BUTTON_TEXT_DISABLE = new Guidance(WINDOW_COMMON, "Unvalid");

  /** [定数] ダイアログタイトル プリセットビュー */
  public static final Guidance TITLE_PRESETVIEW = new Guidance(WINDOW_COMMON, "Preset");

  /** [定数] タイトル エラーメッセージ詳細 */
  public static final Guidance TITLE_ERRORDETAIL = new Guidance(WINDOW_COMMON, "ErrorDetail");

  /** [定数] 合計[台数] */
  public static final Guidance TEXT_TOTALNUM = new Guidance(WINDOW_COMMON, "TotalNumber");

  /** [定数] ボタン[操作] Cancel */
  public static final Guidance BUTTON_CANCEL = new Guidance(WINDOW_COMMON, "Cancel");

  /** [定数] ボタン[操作] OK */
  public static final Guidance BUTTON_OK = new Guidance(WINDOW_COMMON, "OK");

  /** [定数] ボタン プリセットビュー */
  public static final Guidance BUTTON_PRESETVIEW = new Guidance(null, "PresetViewBtn");

  /** [定数] ボタン[操作] Apply */
  public static final Guidance BUTTON_APPLY = new Guidance(WINDOW_COMMON, "Apply");

  /** [定数] ボタン[操作] Apply時のCancel用ボタン */
  public static final Guidance BUTTON_APPLYCANCEL = new Guidance(WINDOW_COMMON, "Cancel2");

  /** [定数] ボタン[操作] Close */
  public static final Guidance BUTTON_CLOSE = new Guidance(WINDOW_COMMON, "Close");

  /** [定数] ボタン ステータス表示 */
  public static final Guidance BUTTON_STATUS = new Guidance(WINDOW_COMMON, "Status");

  /** [定数] ボタン はい */
  public static final Guidance BUTTON_YES = new Guidance(WINDOW_COMMON, "Yes");

  /** [定数] ボタン いいえ */
  public static final Guidance BUTTON_NO = new Guidance(WINDOW_COMMON, "No");

  /** [定数] テーブルヘッダ ポート */
  public static final Guidance HEADER_PORT = new Guidance(WINDOW_COMMON, "Port");

  /** [定数] テーブルヘッダ パス/ターゲット */
  public static final Guidance HEADER_PATHTARGET = new Guidance(null, "PathTarget");

  /** [定数] テーブルヘッダ 販売元 */
  public static final Guidance HEADER_VENDER = new Guidance(null, "Vender");

  /** [定数] テーブルヘッダ 製品名 */
  public static final Guidance HEADER_PRODUCT = new Guidance(WINDOW_COMMON, "ProductName");

  /** [定数] テーブルヘッダ シリアルナンバー */
  public static final Guidance HEADER_SERIALNUMBER = new Guidance(WINDOW_COMMON, "SerialNumber");

  /** [定数] テーブルヘッダ ステータス */
  public static final Guidance HEADER_STATUS = new Guidance(WINDOW_COMMON, "Status");

  /** [定数] テーブルヘッダ エラーコード */
  public static final Guidance HEADER_ERRORCODE = new Guidance(WINDOW_COMMON, "ErrorCode");

  /** [定数] メニュー 追加 */
  public static final Guidance MENU_ADD = new Guidance(WINDOW_COMMON, "Add");
  
  /** [定数] メニュー 削除 */
  public static final Guidance MENU_DELETE = new Guidance(WINDOW_COMMON, "Delete");
  
  /** [定数] メニュー エラーメッセージ */
  public static final Guidance MENU_ERRORMESSAGE = new Guidance(null, "ErrorMessageMenu");
}
