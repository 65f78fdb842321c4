/*
 * Base for function panels. It forwards end requests to the parent when that parent is an
 * RJBasePanel, and recovers modify mode through the data control. It also redisplays the panel
 * after a refresh, and shows or disposes the waiting dialog held by the data control's start
 * parameters.
 */
package lanvivan.client.com;

import java.util.ArrayList;

import lanvivan.client.base.RJBasePanel;
import lanvivan.client.data.RJDataControl;

/**
 * 機能パネル共通クラス
 * タブパネルからの要求を受け、メイン画面(RJBasePanel)へ伝える。
 */
public class RJComFuncPanel extends RJComPanel {

	public RJComFuncPanel() {
		super();
	}

	public RJComFuncPanel(RJDataControl DataControl) {
		super(DataControl);
	}

	//------------------------------------------------------------------ 処理終了
	public void endRequest() {
		// The no-argument form reports level 0.
		endRequest(0);
	}

	/**
	 * 処理終了要求をメイン画面へ伝える
	 * @param level エラーレベル
	 */
	public void endRequest(int level) {
		putLog("[FuncPanel]", "endRequest()", "level=" + level, 1);
		// If the parent is not an RJBasePanel, the request is only logged.
		if (m_Parent instanceof RJBasePanel) {
			((RJBasePanel)m_Parent).endRequest(level);
		}
	}

	/**
	 * エラーレベルに対する管理終了状態を返す
	 * 0:継続 1:再取得 2以上:画面終了
	 */
	public int getEndMngSts(int kind) {
		// Kinds 6 and 7 map to 3, and kinds 9 and 10 map to 1. Every other kind, including 0, is
		// returned unchanged, so 2 stays 2.
		switch (kind) {
		case 6:
		case 7:
			return 3;
		case 9:
		case 10:
			return 1;
		default:
			return kind;
		}
	}

	/**
	 * 変更モードの再取得
	 * @return 変更モードに戻れた場合true
	 */
	public boolean getModeRecovery() {
		// The order matters: wait for pending control work, request modify mode (1), wait for the
		// data control to finish, then read its end status. A first element of 0 means the mode
		// was regained.
		waitCtl();
		m_DataControl.ChangeViewModify(1);
		m_DataControl.waitDC();
		ArrayList list = m_DataControl.getEndStatus();
		boolean bRet = ((Integer)list.get(0)).intValue() == 0;
		putLog("[FuncPanel]", "getModeRecovery()", "rlt=" + bRet, 1);
		return bRet;
	}

	//------------------------------------------------------------------ リフレッシュ
	/**
	 * 自動更新中か (利用者の操作による更新のみ)
	 */
	public boolean isAutoRefresh() {
		return false;
	}

	/**
	 * リフレッシュ終了後、表示中の画面を再表示する
	 */
	public void refreshEnd(boolean blnRet, int errLevel) {
		putLog("[FuncPanel]", "refreshEnd()", "rlt=" + blnRet + " level=" + errLevel, 1);
		// A nonzero error level leaves the screen as it is.
		if (errLevel == 0) {
			showPanel(RJCom.getEditMode(m_DataControl));
		}
	}

	public void chgGLPREnd(boolean blnRet, int errLevel) {
		refreshEnd(blnRet, errLevel);
	}

	public void refreshBasicInfo() {
		RJBasePanel.refreshBasicInfo(true);
	}

	//------------------------------------------------------------------ プログレス
	public void progressStart() {
		m_DataControl.getStartParamClass().createWaitingDialog(this);
		// The dialog is shown only if createWaitingDialog produced one; progressStop likewise
		// ignores a missing dialog.
		if (m_DataControl.getStartParamClass().getWaitingDialog() != null) {
			m_DataControl.getStartParamClass().getWaitingDialog().show();
		}
	}

	public void progressStop() {
		if (m_DataControl.getStartParamClass().getWaitingDialog() != null) {
			m_DataControl.getStartParamClass().getWaitingDialog().dispose();
		}
	}

	//------------------------------------------------------------------ SLPR/GLPR
	public boolean setSLPRFlag(boolean flg, boolean execSide) {
		return true;
	}

	public int getSelectedSlpr() {
		return m_DataControl.getDCSLPR();
	}

	public boolean isPPChangeed() {
		return false;
	}

	public void setEnableGLPRCmb(boolean nable) {
	}

	public void setVisibleGLPRCmb(boolean visb) {
	}
}
