package lanvivan.client.com;

import java.util.TimerTask;

/**
 * アプライ終了処理の非同期呼び出し
 */
class RJComPanelClosure2 extends TimerTask {

	private RJComPanel m_Panel;

	RJComPanelClosure2(RJComPanel panel) {
		m_Panel = panel;
	}

	public void run() {
		m_Panel.mngEndEvent();
	}
}
