/*
 * JTable for the DCR bulk-set dialog that passes mouse and key releases to the dialog's
 * table_mouseReleased while m_bProc is true. Init binds the dialog and turns forwarding off, so
 * setProc(true) must follow before any selection reaches the dialog.
 */
package lanvivan.client.dcr;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;

/**
 * DCR一括設定ダイアログのLDEVテーブル<br>
 * 行の選択操作（マウス・キー）が終わるたびにダイアログの選択処理を呼ぶ。
 * setProc(false)の間（テーブル再作成・選択の復元中）は呼ばない。
 */
class RJDCRTable extends JTable {

	private RJDCRMltDlg m_Dlg = null;

	private boolean m_bProc = false;

	RJDCRTable() {
		super();
		addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				if (m_bProc && m_Dlg != null) {
					// Mouse releases pass false as the second argument, unlike the key path below.
					m_Dlg.table_mouseReleased(e, false);
				}
			}
		});
		// キー操作の選択ではエラーダイアログを出さない
		addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				if (m_bProc && m_Dlg != null) {
					m_Dlg.table_mouseReleased(null, true);
				}
			}
		});
	}

	/**
	 * 選択処理を行うダイアログを設定する
	 */
	void Init(RJDCRMltDlg dlg) {
		m_Dlg = dlg;
		// Forwarding is reset here, so a rebound dialog gets no events until setProc(true).
		m_bProc = false;
	}

	/**
	 * 選択処理の可否を設定する
	 */
	void setProc(boolean bProc) {
		m_bProc = bProc;
	}
}
