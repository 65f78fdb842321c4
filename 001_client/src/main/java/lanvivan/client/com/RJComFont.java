/*
 * Holds the shared screen fonts as static fields that screens read directly. An instance exists
 * only to run setFont, which replaces every field with a new Font built from FONT_SIZE and logs
 * the size when a data control was given. Because the fields are reassigned rather than changed in
 * place, a component that already took a font keeps the old instance.
 */
package lanvivan.client.com;

import java.awt.Font;

import lanvivan.client.data.RJDataControl;

/**
 * 画面共通フォント
 * 各画面はここの static フォントを参照する。
 */
public class RJComFont {

	// フォント名
	public static final String FONT_NAME = "Dialog";
	// 標準サイズ
	public static final int FONT_SIZE = 12;

	// ラベル
	public static Font labelFont = new Font(FONT_NAME, Font.BOLD, FONT_SIZE);
	// 項目
	public static Font itemFont = new Font(FONT_NAME, Font.PLAIN, FONT_SIZE);
	// ボタン
	public static Font buttonFont = new Font(FONT_NAME, Font.PLAIN, FONT_SIZE);
	// メニュー
	public static Font menuFont = new Font(FONT_NAME, Font.PLAIN, FONT_SIZE);
	// ダイアログタイトル
	public static Font dlgTitleFont = new Font(FONT_NAME, Font.BOLD, 14);
	// 画面タイトル
	public static Font ppTitleFont = new Font(FONT_NAME, Font.BOLD, 16);
	// タブ
	public static Font ppTabFont = new Font(FONT_NAME, Font.BOLD, FONT_SIZE);
	// 変更表示
	public static Font modifyFont = new Font(FONT_NAME, Font.BOLD | Font.ITALIC, FONT_SIZE);
	public static Font BOLD_FONT = new Font(FONT_NAME, Font.BOLD, FONT_SIZE);
	public static Font PLAIN_FONT = new Font(FONT_NAME, Font.PLAIN, FONT_SIZE);

	// データ制御クラス
	private RJDataControl m_DataControl;

	public RJComFont(RJDataControl DataControl) {
		m_DataControl = DataControl;
	}

	/**
	 * フォント設定
	 * 起動時に一度だけ呼ばれ、全フォントを作り直す。
	 */
	public void setFont() {
		int iSize = FONT_SIZE;
		labelFont = new Font(FONT_NAME, Font.BOLD, iSize);
		itemFont = new Font(FONT_NAME, Font.PLAIN, iSize);
		buttonFont = new Font(FONT_NAME, Font.PLAIN, iSize);
		menuFont = new Font(FONT_NAME, Font.PLAIN, iSize);
		// Title sizes are derived from the base size: with FONT_SIZE 12 the dialog title is 14 and
		// the screen title 16, the same as the field initializers.
		dlgTitleFont = new Font(FONT_NAME, Font.BOLD, iSize + 2);
		ppTitleFont = new Font(FONT_NAME, Font.BOLD, iSize + 4);
		ppTabFont = new Font(FONT_NAME, Font.BOLD, iSize);
		modifyFont = new Font(FONT_NAME, Font.BOLD | Font.ITALIC, iSize);
		BOLD_FONT = new Font(FONT_NAME, Font.BOLD, iSize);
		PLAIN_FONT = new Font(FONT_NAME, Font.PLAIN, iSize);
		// Logging is skipped when the instance was built with a null data control.
		if (m_DataControl != null) {
			RJCom.putLog(m_DataControl, "[COM]", "RJComFont", "setFont() size=" + iSize, RJComDef.TRC_DEBUG);
		}
	}
}
