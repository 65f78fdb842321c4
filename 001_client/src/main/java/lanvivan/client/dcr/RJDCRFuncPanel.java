/*
 * Top DCR panel built through the parent's initInstance. It carries a dispose flag that
 * disposePanel sets, clearDisposeStatus resets and getDisposeStatus reports, so other code can
 * check whether disposal was asked for.
 */
package lanvivan.client.dcr;

import lanvivan.client.com.RJcFuncPanel;

public class RJDCRFuncPanel extends RJcFuncPanel
{
	boolean m_bDisposePanel;

	public RJDCRFuncPanel() 
	{
		// The flag is cleared before initInstance runs, so it reads false during panel setup.
		m_bDisposePanel = false;
		// パネルの親メソッドを呼び出すだけ
		initInstance() ;
		return;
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
