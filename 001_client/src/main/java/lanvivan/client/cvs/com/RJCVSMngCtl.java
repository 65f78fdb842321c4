/*
 * Runs as a background thread while a progress dialog is shown. Once a second it waits for any
 * data-control interface work to finish and then asks the RJCVSProgInf for the operation's status.
 * When the operation has ended, it hands the error list to the panel's EndProgress on the Swing
 * event thread and stops; otherwise it passes the current percentage to the dialog. End or chkstop
 * stops the loop from another thread.
 */
package lanvivan.client.cvs.com;

import javax.swing.SwingUtilities;

import lanvivan.client.cvs.RJCVSPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;

/**
 * 進捗ダイアログ表示中に処理の進捗と終了を確認するスレッド
 */
public class RJCVSMngCtl extends Thread {

	/** 問い合わせ間隔(ms) */
	static final int INTERVAL = 1000;

	private RJCVSPanel m_Panel;
	private RJCVSProgInf m_ProgInf;
	private int m_iCmd;
	private RJDataControlDoing m_DataControlDoing;

	/**
	 * volatile so that a stop requested from the event thread is seen by this loop.
	 */
	private volatile boolean m_loop = true;

	public RJCVSMngCtl(RJCVSPanel panel, RJCVSProgInf progInf, int iCmd) {
		m_Panel = panel;
		m_ProgInf = progInf;
		m_iCmd = iCmd;
		// The data-control busy flag is captured once here and polled before each query.
		m_DataControlDoing = RJDataControl.getDataControl().getControlDoing();
	}

	public void run() {
		System.out.println("[CVS] Progress Thread start cmd=" + m_iCmd);
		while (m_loop) {
			try {
				// An interrupt only shortens the sleep; the flag check below decides whether the
				// loop goes on.
				sleep(INTERVAL);
			} catch (InterruptedException e) {
			}
			// Checked again after sleeping so that a stop requested during the sleep skips one
			// last query.
			if (!m_loop) {
				break;
			}
			// Waits until interface processing is idle so that the status query does not overlap
			// it.
			WaitControl();
			if (m_ProgInf.chkProgress()) {
				m_loop = false;
				// The loop flag is cleared before scheduling, so EndProgress is posted once and
				// this thread exits.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						m_Panel.EndProgress(m_ProgInf.getErrList(), m_iCmd);
					}
				});
			} else {
				// The percentage is read on this thread and captured, so the dialog shows the
				// value from this poll.
				final int iProg = m_ProgInf.getProgress();
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						m_ProgInf.getProgDlg().setDspProgress(iProg);
					}
				});
			}
		}
		System.out.println("[CVS] Progress Thread end");
	}

	/**
	 * インタフェース処理中の場合には側で待機する。
	 */
	private void WaitControl() {
		// Polls every 5 ms with no timeout, so it blocks for as long as the flag stays set.
		while (m_DataControlDoing.getDoing()) {
			try {
				Thread.sleep(5);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 進捗の確認を止める (ダイアログを閉じた場合)
	 */
	public void chkstop() {
		m_loop = false;
	}

	/**
	 * スレッドの終了フラグをセットする。
	 */
	public void End() {
		m_loop = false;
	}
}
