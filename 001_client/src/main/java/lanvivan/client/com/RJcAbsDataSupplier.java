/*
 * Base for screen data suppliers around an RJDataControl. confirm waits for the control to finish
 * its request, reads the end status and, on error, shows the message, asks the current parent
 * panel to end and throws RJcException. A stack of parent panels supplies the top panel as the
 * parent for waiting and messages. Subclasses hook in through initialize, disableWindow,
 * errorReset, getEndStatusList, isError and getErrorLevel.
 */
package lanvivan.client.com;

import java.awt.Component;
import java.awt.Window;
import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.Stack;

import javax.swing.JPanel;

import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataMsg;

/**
 * 標準画面のデータサプライヤ基底クラス
 * データ制御クラスへの要求の待ち合わせと、結果のエラー表示を行う。
 */
public abstract class RJcAbsDataSupplier {

	// データ制御クラス
	protected RJDataControl controller;
	// データ制御の動作状態
	protected RJDataControlDoing controlDoing;
	// 応答待ち中
	protected boolean stayController = false;

	// 親パネル (先頭が現在のパネル)
	private Stack parentPanel = new Stack();

	/**
	 * dc may be null: controlDoing then stays null, waitControl returns at once, and putLog,
	 * getVenderID, isPermission and isPP use their defaults; confirm, setObject, getChangeTbl and
	 * cancel need a control.
	 */
	public RJcAbsDataSupplier(RJDataControl dc) {
		controller = dc;
		if (dc != null) {
			controlDoing = dc.getControlDoing();
		}
	}

	/**
	 * 初期化 (データ取得)
	 */
	public void initialize() throws RJcException {
	}

	public RJDataControl getDataControl() {
		return controller;
	}

	public RJDataChange getChangeTbl() {
		return controller.getChangeTbl();
	}

	/** Queues an apply object on the data control. */
	public void setObject(Object obj) {
		controller.setObject(obj);
	}

	//------------------------------------------------------------------ 親パネル
	public JPanel getParentPanel() {
		JPanel parent = null;
		try {
			// An empty stack gives null rather than an exception.
			parent = (JPanel)parentPanel.peek();
		} catch (EmptyStackException e) {
		}
		return parent;
	}

	public void pushParentPanel(RJComFuncPanel panel) {
		// Pushed panels become the parent for confirm until popParentPanel; popping an empty stack
		// is ignored.
		parentPanel.push(panel);
	}

	public void popParentPanel() {
		try {
			parentPanel.pop();
		} catch (EmptyStackException e) {
		}
	}

	//------------------------------------------------------------------ カーソル
	public void waitCursor(Component comp) {
		RJCom.waitCursor(comp);
	}

	public void defaultCursor(Component comp) {
		RJCom.defCursor(comp);
	}

	public Window searchWindow(Component comp) {
		// Climbs parents until a Window; null if the component is in none.
		while (comp != null) {
			if (comp instanceof Window) {
				return (Window)comp;
			}
			comp = comp.getParent();
		}
		return null;
	}

	protected void disableWindow() {
	}

	//------------------------------------------------------------------ 待ち合わせ
	/**
	 * データ制御クラスが処理中の間待つ
	 */
	protected void waitControl() {
		// Polls every 5 ms until the control reports it is idle; interrupts do not stop the wait.
		while (controlDoing != null && controlDoing.getDoing()) {
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
			}
		}
	}

	protected void confirm() throws RJcException {
		confirm("unknown", "");
	}

	protected void confirm(String function) throws RJcException {
		confirm(function, "");
	}

	/**
	 * 要求の終了を待ち、エラーであればメッセージを表示し処理終了を要求して例外を投げる
	 */
	protected void confirm(String errorCode, String errorStrCode) throws RJcException {
		disableWindow();
		JPanel parent = getParentPanel();
		try {
			stayController = true;
			controller.waitDC(parent);
		} finally {
			// Reset in finally so the flag is cleared even if waitDC throws.
			stayController = false;
		}

		ArrayList endlist = getEndStatusList(errorCode);
		if (isError(endlist, errorCode, errorStrCode)) {
			// Subclass cleanup runs before the user sees the message.
			errorReset();
			RJDataMsg msg = getMessage(endlist);
			RJcException ex = new RJcException(msg.getMessage());
			Object[] options = {RJComUty.CAPTION_MSG_OK};
			// Single OK button with message type 0.
			showMessage(parent, msg, 0, options, options[0]);
			// Only RJComFuncPanel parents are told to end; a null parent skips this.
			if (parent instanceof RJComFuncPanel) {
				((RJComFuncPanel)parent).endRequest(getErrorLevel(msg));
			}
			throw ex;
		}
	}

	protected ArrayList getEndStatusList(String errorCode) {
		return controller.getEndStatus();
	}

	/**
	 * 終了ステータスの先頭(部位)が0以外ならエラー
	 */
	protected boolean isError(ArrayList list, String errorCode, String errorStrCode) {
		// The list needs two Integers, part then code: (0, 5) is success, (3, 12) an error.
		int iPart = ((Integer)list.get(0)).intValue();
		int iCode = ((Integer)list.get(1)).intValue();
		putLog("[Supplier]", "[confirm]", errorCode + " " + errorStrCode + " (" + iPart + ", " + iCode + ")");
		return iPart != 0;
	}

	protected void errorReset() {
	}

	protected int getErrorLevel(RJDataMsg msg) {
		return msg.getErrorLevel();
	}

	//------------------------------------------------------------------ メッセージ
	public RJDataMsg getMessage(ArrayList list) {
		return RJCom.getMsg(controller, ((Integer)list.get(0)).intValue(), ((Integer)list.get(1)).intValue());
	}

	/**
	 * @param code 部位 * 100000 + メッセージ番号
	 */
	public RJDataMsg getMessage(int code) {
		// Splits the packed code: 300012 gives part 3, message 12.
		return RJCom.getMsg(controller, code / 100000, code % 100000);
	}

	public int showMessage(Component parent, RJDataMsg msg, int type, Object[] options, Object value) {
		return RJComDialog.show(parent, msg, type, options, value);
	}

	//------------------------------------------------------------------ 共通
	public boolean cancel() {
		// Waits for the running request before cancelling; always returns true.
		waitControl();
		controller.Cancel();
		return true;
	}

	public void putLog(String msg, String name, String value) {
		if (controller != null) {
			RJCom.putLog(controller, msg, name, value, 0);
		}
	}

	public int getVenderID() {
		// Without a control: vendor 0, and isPermission and isPP allow everything.
		return (controller != null) ? controller.getStartParamClass().getVenderID() : 0;
	}

	public boolean isPermission(int commType, int tabNo) {
		return (controller != null) ? controller.getStartParamClass().getPermissionTABOption(commType, tabNo) : true;
	}

	public boolean isPP(String key) {
		return (controller != null) ? controller.getPPKeyData().CheckPP(key) : true;
	}

	public static String toHexString(int v, int size) {
		// Seven zeros pad short values before keeping the last size digits: v=0x1A, size 4 gives
		// "001A"; v=0x12345, size 4 gives "2345".
		String hex = "0000000" + Integer.toHexString(v).toUpperCase();
		return hex.substring(hex.length() - size);
	}
}
