/*
 * One shared instance, made on the first getInstance call, passes every font request to its
 * current DataControlFontModel.
 */
package lanvivan.client.status;

import java.awt.Font;

/**
 * 状態表示画面のフォント管理 (シングルトン)
 */
public final class FontManager {

	private static FontManager m_Instance = null;

	/**
	 * Starts with a model built with no data control, so fonts are available before setFontModel
	 * is called.
	 */
	private DataControlFontModel m_Model = new DataControlFontModel(null);

	private FontManager() {
	}

	public static synchronized FontManager getInstance() {
		if (m_Instance == null) {
			m_Instance = new FontManager();
		}
		return m_Instance;
	}

	public void setFontModel(DataControlFontModel model) {
		// null is ignored, so the model is never null.
		if (model != null) {
			m_Model = model;
		}
	}

	public Font getNormalFont() {
		return m_Model.getNormalFont();
	}

	public Font getViewLabelFont() {
		return m_Model.getViewLabelFont();
	}

	public Font getTitleLabelFont() {
		return m_Model.getTitleLabelFont();
	}

	public Font getNoVolumeLabelFont() {
		return m_Model.getNoVolumeLabelFont();
	}
}
