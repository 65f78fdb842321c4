/*
 * Timer task that, when run on the timer thread, schedules the panel's mngEndEventRef on the Swing
 * event dispatch thread through invokeLater.
 */
package lanvivan.client.com;

import java.util.TimerTask;

import javax.swing.SwingUtilities;

/**
 * リフレッシュ終了処理の非同期呼び出し（イベントディスパッチスレッドで実行）
 */
class RJComPanelClosure3 extends TimerTask {

	private RJComPanel m_Panel;

	RJComPanelClosure3(RJComPanel panel) {
		m_Panel = panel;
	}

	public void run() {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				m_Panel.mngEndEventRef();
			}
		});
	}
}
