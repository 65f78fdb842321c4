/*
 * Base class for basic-info data suppliers. It binds to the shared data controller and keeps its
 * cache and data parts in fields. confirm waits for the outstanding request. On error,
 * showErrorMessage shows the message, ends the request on the parent panel with the message's
 * error level, and always throws RJBaseInfoException. Callers therefore have to let this unchecked
 * exception pass up to a handler such as RJBaseInfoComboAdapter. setWaitingDialogComponent and
 * resetWaitingDialogComponent set and clear the parent of the cache's waiting dialog.
 */
package lanvivan.client.baseinfo.com;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

import lanvivan.client.base.RJBasePanel;
import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJComWaitingDialog;
import lanvivan.client.com.RJcAbsDataSupplier;
import lanvivan.client.data.RJDataCache;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataLDEVPart;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataPGPart;
import lanvivan.client.data.RJDataPathPart;
import lanvivan.client.data.RJDataPortPart;

/**
 * 基本情報のデータサプライヤ基底クラス
 * 要求が失敗した場合はエラーメッセージを表示し、親パネルをエラー表示にして
 * RJBaseInfoException で処理を打ち切る。
 */
public abstract class RJBaseInfoAbsDataSupplier extends RJcAbsDataSupplier implements RJBaseInfoDef {

	/** 基本パネル */
	protected RJBasePanel			basePanel;
	/** キャッシュ */
	protected RJDataCache			controlCache;
	/** PG情報 */
	protected RJDataPGPart			controlPGPart;
	/** LDEV情報 */
	protected RJDataLDEVPart		controlLDEVPart;
	/** ポート情報 */
	protected RJDataPortPart		controlPortPart;
	/** パス情報 */
	protected RJDataPathPart		controlPathPart;

	public RJBaseInfoAbsDataSupplier(RJBasePanel panel) {
		super(RJDataControl.getDataControl());
		basePanel = panel;
		// Without a controller, the part fields stay null, and the methods that guard on
		// controlCache do nothing.
		if (controller != null) {
			controlCache = controller.getCache();
			controlPGPart = controller.getPGPart();
			controlLDEVPart = controller.getLDEVPart();
			controlPortPart = controller.getPortPart();
			controlPathPart = controller.getPathPart();
		}
	}

	public RJBasePanel getBasePanel() {
		return basePanel;
	}

	/** 終了処理 */
	public void terminate() {
	}

	//------------------------------------------------------------------ 待ち合わせ
	/** キャッシュ経由の取得中に表示する待機ダイアログの親を設定する */
	protected void setWaitingDialogComponent() {
		if (controlCache != null) {
			controlCache.setWaitingDialogComponent(getParentPanel());
		}
	}

	protected void resetWaitingDialogComponent() {
		if (controlCache != null) {
			controlCache.setWaitingDialogComponent(null);
		}
	}

	/**
	 * 要求の終了を待ち、エラーであればメッセージを表示して処理を打ち切る
	 */
	protected void confirm(String caller) {
		disableWindow();
		try {
			// stayController is true only while the wait runs. The finally block clears it even if
			// waitDC throws.
			stayController = true;
			controller.waitDC(getParentPanel());
		} finally {
			stayController = false;
		}
		// In the status list, index 0 is the part number and index 1 is the code. Both are passed
		// to the error message below.
		ArrayList list = getEndStatusList(caller);
		if (isError(list, caller, "")) {
			showErrorMessage(((Integer)list.get(0)).intValue(), ((Integer)list.get(1)).intValue());
		}
	}

	/**
	 * エラーメッセージを表示し、親パネルをエラー表示にして処理を打ち切る
	 */
	protected void showErrorMessage(int iPart, int iCode) {
		errorReset();
		RJDataMsg msg = getMessage(iPart, iCode);
		Object[] options = {RJComUty.CAPTION_MSG_OK};
		JPanel parent = getParentPanel();
		// The default cursor is forced back on before the modal message is shown.
		RJCom.forceDefCursol(parent);
		showMessage(parent, msg, JOptionPane.ERROR_MESSAGE, options, options[0]);
		// Only a RJComFuncPanel parent is told that the request ended, with the error level of the
		// message.
		if (parent instanceof RJComFuncPanel) {
			((RJComFuncPanel)parent).endRequest(getErrorLevel(msg));
		}
		// Always thrown, so this method never returns normally. The text is "(part, code)", for
		// example "(1, 5509)".
		throw new RJBaseInfoException("(" + iPart + ", " + iCode + ")");
	}

	//------------------------------------------------------------------ メッセージ
	public RJDataMsg getMessage(int iPart, int iCode) {
		return RJCom.getMsg(controller, iPart, iCode);
	}

	//------------------------------------------------------------------ カーソル・待機ダイアログ
	public void waitCursor() {
		waitCursor(getParentPanel());
	}

	public void defaultCursor() {
		defaultCursor(getParentPanel());
	}

	public RJComWaitingDialog createWaitingDialog(Component comp) {
		// The window that holds comp is found first, and the start-parameter class then builds the
		// dialog for that window.
		Window window = searchWindow(comp);
		return controller.getStartParamClass().createWaitingDialog2(window);
	}
}
