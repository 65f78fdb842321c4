/*
 * Hands out fonts copied from RJComFont; the no-volume label uses the normal item font.
 */
package lanvivan.client.status;

import java.awt.Font;

import lanvivan.client.com.RJComFont;
import lanvivan.client.data.RJDataControl;

/**
 * 状態表示画面のフォント
 * ログイン時にデータ制御クラスから設定された共通フォント(RJComFont)を使う。
 */
public class DataControlFontModel {

	private Font m_NormalFont;
	private Font m_ViewLabelFont;
	private Font m_TitleLabelFont;

	/**
	 * RJComFont is read only here, so a font assigned there later is not seen by a model that
	 * already exists.
	 */
	public DataControlFontModel(RJDataControl dc) {
		m_NormalFont = RJComFont.itemFont;
		m_ViewLabelFont = RJComFont.labelFont;
		m_TitleLabelFont = RJComFont.dlgTitleFont;
	}

	public Font getNormalFont() {
		return m_NormalFont;
	}

	public Font getViewLabelFont() {
		return m_ViewLabelFont;
	}

	public Font getTitleLabelFont() {
		return m_TitleLabelFont;
	}

	public Font getNoVolumeLabelFont() {
		return m_NormalFont;
	}
}
