/*
 * Holds a dispose flag that starts false. disposePanel sets it, getDisposeStatus reports it,
 * clearDisposeStatus resets it, and nothing here acts on it.
 */
package lanvivan.client.spread;

import lanvivan.client.com.RJcFuncPanel;

/**
 * スプレッドシート機能のパネル
 */
public class RJSpreadFuncPanel extends RJcFuncPanel
{
	boolean m_bDisposePanel;

	public RJSpreadFuncPanel()
	{
		m_bDisposePanel = false;
		// パネルの親メソッドを呼び出すだけ
		initInstance();
	}
	/**
	 * パネル消去のディスポーズ指定を記録する。
	 */
	public void disposePanel() {
		m_bDisposePanel = true;
	}
	public boolean getDisposeStatus() {
		return m_bDisposePanel;
	}
	public void clearDisposeStatus() {
		m_bDisposePanel = false;
	}
}
