/*
 * Base for the partition panels. Subclasses queue refresh requests with entryRenewData, and
 * startAndWaitRenewData sends them one at a time, waiting for each result before the next. A
 * failed request or a caught exception shows a message dialog and ends the current request. It
 * also sorts tables on header clicks and selects tree nodes on right clicks.
 */
package lanvivan.client.prm;

import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.table.JTableHeader;
import javax.swing.tree.TreePath;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComTableSorterEx;
import lanvivan.client.com.RJcTabID;
import lanvivan.client.com.RJcTabPanel;
import lanvivan.client.data.RJDataMsg;

/**
 * パーティション画面の共通パネル<br>
 * データ再取得要求の登録と実行、書込権限・PP判定、例外時の処理、
 * テーブルヘッダ押下時のソート、適用終了メッセージを提供する。
 */
public abstract class RJPrmComPanel extends RJcTabPanel {

	// メッセージ機能番号
	static final int PRM_FUNC = 8510;
	// 予期しないエラー
	static final int PRM_ERR_UNEXPECTED = 7440;

	/**
	 * 表示時にデータ再取得が必要な場合true
	 */
	protected boolean bInitReq = true;

	// 登録済みの再取得要求
	private ArrayList m_RenewList = new ArrayList();

	public RJPrmComPanel() {
		super();
	}

	/**
	 * 再取得要求を登録する
	 */
	public void entryRenewData(RJPrmRenewRequest request) {
		m_RenewList.add(request);
	}

	/**
	 * 登録済みの再取得要求の数を返す
	 * @return 0:要求なし 正:要求あり
	 */
	public int hasRenewData() {
		return m_RenewList.size();
	}

	/**
	 * 登録済みの再取得要求を順に実行し、各要求の終了を待つ<br>
	 * エラー時はメッセージを表示し、残りの要求を破棄する。
	 * @return 全要求が正常終了した場合true
	 */
	public boolean startAndWaitRenewData() {
		while (!m_RenewList.isEmpty()) {
			// Each request is taken off the list before it is sent, so the list shrinks even when
			// a request has nothing to send.
			RJPrmRenewRequest request = (RJPrmRenewRequest) m_RenewList.remove(0);
			// A request with no kind set sends nothing, so the loop skips the wait and moves to
			// the next request.
			if (!request.requestToDC(getDataCtl(), this)) {
				continue;
			}
			// status[0] is 0 on success. Otherwise status[0] and status[1] are logged and passed
			// to getMsg in the same order as the function and code numbers in ExceptionProcess.
			int[] status = waitDataGet();
			if (status[0] != 0) {
				// All pending requests are dropped at the first failure, so a later call will not
				// send them.
				m_RenewList.clear();
				putLog(RJPRMGuide.getTRCKey(), "startAndWaitRenewData()", "error " + status[0] + "," + status[1], 0);
				RJDataMsg msg = getMsg(status[0], status[1]);
				Object[] options = { RJPRMGuide.cmdOK.getGuidance() };
				RJComDialog.show(this, msg, 0, options, options[0]);
				endRequest(msg.getErrorLevel());
				return false;
			}
		}
		return true;
	}

	/**
	 * 再取得の終了処理
	 * @param jobStatus 0:正常
	 * @return 正常終了の場合true
	 */
	public boolean renewDataEnd(int jobStatus) {
		// Any unsent requests are dropped whatever the status.
		m_RenewList.clear();
		return (jobStatus == 0);
	}

	/**
	 * 書込権限の確認（参照モードでは変更不可）
	 * @return 1:変更可 0:変更不可
	 */
	public int hasWritePermission(int func, int tab) {
		// Outside modify mode (a view status other than 1) the answer is 0, whatever privileges
		// the tab has.
		if (getDataCtl().getViewModifyStatus() != 1) {
			return 0;
		}
		return RJcTabID.hasWritePermission(func, tab) ? 1 : 0;
	}

	/**
	 * プログラムプロダクトの搭載確認
	 */
	public boolean isPPInstalled(String ppName) {
		return getDataCtl().getPPKeyData().CheckPP(ppName);
	}

	/**
	 * 例外発生時の処理：メッセージを表示して終了処理を行う
	 */
	public void ExceptionProcess(Exception e) {
		e.printStackTrace();
		putLog(RJPRMGuide.getTRCKey(), "ExceptionProcess()", e.toString(), 0);
		// Re-enables the top frame and shows the fixed unexpected-error message (PRM_FUNC,
		// PRM_ERR_UNEXPECTED). The request then ends with that message's error level.
		setEnabledTopFrame(true);
		RJDataMsg msg = getMsg(PRM_FUNC, PRM_ERR_UNEXPECTED);
		Object[] options = { RJPRMGuide.cmdOK.getGuidance() };
		RJComDialog.show(this, msg, 0, options, options[0]);
		endRequest(msg.getErrorLevel());
	}

	/**
	 * テーブルヘッダ押下時：押下された列でソートする
	 */
	void tbl_mouseClicked(MouseEvent e) {
		if (!(e.getSource() instanceof JTableHeader)) {
			return;
		}
		JTable table = ((JTableHeader) e.getSource()).getTable();
		// The x position picks a view column, which is turned into the model index so the sort
		// follows the data after columns are moved. A click outside any column gives -1.
		int col = table.convertColumnIndexToModel(table.getColumnModel().getColumnIndexAtX(e.getX()));
		// Only events with click count 1 sort; the second click of a double click is ignored.
		if (e.getClickCount() == 1 && col != -1) {
			new RJComTableSorterEx(table, true).Sort(col);
		}
	}

	/**
	 * ツリー右クリック時：押下位置のノードを選択する
	 */
	void tree_ListRClickCtrl(JTree tree, int x, int y) {
		TreePath path = tree.getPathForLocation(x, y);
		// A click on empty space (a null path) changes nothing. A click on a row that is already
		// selected keeps the current, possibly multiple, selection.
		if (path != null && !tree.isPathSelected(path)) {
			tree.setSelectionPath(path);
		}
	}

	/**
	 * 適用終了メッセージを表示する
	 * @param msg 表示するメッセージ（nullなら標準の終了メッセージ）
	 */
	public void putApplyMSG(RJDataMsg msg) {
		if (msg == null) {
			showApplyEndMsg();
			return;
		}
		// Messages other than null get a dialog with a single OK button.
		Object[] options = { RJPRMGuide.cmdOK.getGuidance() };
		RJComDialog.show(this, msg, 0, options, options[0]);
	}
}
