/*
 * Thread that polls the data control's EndData flag every 100 ms, then reads the end status list
 * (function result at index 0, code at index 1). It then calls the panel's finish method for its
 * kind, and those panel methods run on this thread.
 */
package lanvivan.client.com;

import java.util.ArrayList;

import lanvivan.client.data.RJDataControl;

/**
 * 非同期処理の終了監視スレッド
 * データ制御クラスの要求終了を待ち、画面の終了処理を呼び出す。
 * 種別 1:アプライ 2:アプライ(結果付き) 3:リフレッシュ
 */
public class RJComMngCtl extends Thread {

	// 監視元画面
	private RJComPanel m_Panel;
	// データ制御クラス
	private RJDataControl m_DataControl;
	// 種別
	private int m_iKind;

	public RJComMngCtl(RJComPanel panel, RJDataControl DataControl, int kind) {
		m_Panel = panel;
		m_DataControl = DataControl;
		m_iKind = kind;
	}

	public void run() {
		int iFunc;
		int iCode;
		try {
			while (!m_DataControl.EndData) {
				sleep(100);
			}
			ArrayList list = m_DataControl.getEndStatus();
			iFunc = ((Integer)list.get(0)).intValue();
			iCode = ((Integer)list.get(1)).intValue();
		} catch (Exception e) {
			// Any failure while waiting or reading the status, such as an interrupt or a list that
			// is too short, ends through superEnd instead.
			e.printStackTrace();
			// 終了状態が取れない場合はサーバエラーとして終了する
			m_Panel.superEnd(m_iKind);
			return;
		}

		switch (m_iKind) {
		case 1:
			m_Panel.applyEndChk(iFunc, iCode);
			break;
		case 2:
			// Apply data is fetched only when the function result is 0.
			m_Panel.applyEndChkEx(iFunc, iCode, (iFunc == 0) ? m_DataControl.getApply2Data() : null);
			break;
		case 3:
			m_Panel.refreshEndChk(iFunc, iCode);
			break;
		default:
			m_Panel.superEnd(m_iKind);
			break;
		}
	}
}
