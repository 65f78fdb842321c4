/*
 * Runs a task on a background thread and shows this icon-and-message dialog only when the task
 * outlasts the open timer. show(Runnable) starts a worker whose finally block queues a hide on the
 * event dispatch thread, then waits up to the timer. On the dispatch thread the dialog is shown
 * modally, so the call blocks while events keep flowing. On any other thread the show is queued
 * and the caller joins the worker.
 */
package lanvivan.client.com;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

/**
 * 処理中ダイアログ
 * show() はすぐに戻る。show(Runnable) は処理の終了まで戻らず、
 * 処理がオープンタイマー値(ms)より長くかかった場合だけダイアログを表示する。
 */
public class RJComWaitingDialog extends JDialog {

	// オープンタイマー値(ms)
	private int m_iOpenTimer = 500;

	public RJComWaitingDialog(Frame owner, Icon icon, String title, String message) {
		// Built non-modal; show(Runnable) turns modality on only for the blocking display from the
		// dispatch thread.
		super(owner, title, false);
		initInstance(icon, message);
	}

	public RJComWaitingDialog(Dialog owner, Icon icon, String title, String message) {
		super(owner, title, false);
		initInstance(icon, message);
	}

	private void initInstance(Icon icon, String message) {
		JLabel label = new JLabel(message, icon, JLabel.LEFT);
		label.setFont(RJComFont.labelFont);
		label.setBorder(BorderFactory.createEmptyBorder(16, 16, 16, 24));
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(label, BorderLayout.CENTER);
		// The close button does nothing, so only the queued hide closes the dialog.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		setResizable(false);
		pack();
		// Placed after pack() because centring needs the packed size.
		setLocationRelativeTo(getOwner());
	}

	/**
	 * show(Runnable) でダイアログを開くまでの時間を設定する
	 */
	public void setOpenTimerValue(int msec) {
		// Zero or negative values act as 1 ms in show(Runnable).
		m_iOpenTimer = msec;
	}

	/**
	 * 処理を実行し、終了まで待つ
	 * 処理が長引いた場合はダイアログを表示する(イベントディスパッチスレッドからはモーダル表示)。
	 */
	public void show(final Runnable runnable) {
		final Runnable hide = new Runnable() {
			public void run() {
				setVisible(false);
			}
		};
		Thread worker = new Thread("RJComWaitingDialog") {
			public void run() {
				try {
					runnable.run();
				} finally {
					// Queued from finally, so the dialog is hidden even if the task throws.
					SwingUtilities.invokeLater(hide);
				}
			}
		};
		worker.start();
		try {
			// join(0) would wait forever, hence at least 1 ms; with 500, a task taking 200 ms
			// returns here and no dialog appears.
			worker.join(Math.max(m_iOpenTimer, 1));
			if (!worker.isAlive()) {
				return;
			}
			if (SwingUtilities.isEventDispatchThread()) {
				// 終了時の setVisible(false) はこの表示中に処理される
				setModal(true);
				// The modal loop processes the worker's queued hide, which ends this call.
				setVisible(true);
				setModal(false);
			} else {
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						setVisible(true);
					}
				});
				worker.join();
				// The worker may have queued its hide before the show above; this hide follows the
				// show, so the dialog ends hidden.
				SwingUtilities.invokeLater(hide);
			}
			// Both paths return only after the task has finished.
			worker.join();
		} catch (InterruptedException e) {
		}
	}
}
