/*
 * Holds the state shared by the PAV screens and provides their common helpers: the data
 * controller, a stack of parent panels, a wait-cursor lock on the enclosing window, and the
 * guidance table. Panels push themselves as parents through setParent, and dialogs and cursors
 * then use the top of that stack. confirm waits for the controller to finish, reads its end
 * status, and on failure shows a message on the parent panel, ends the request and throws
 * RJPavException. When no controller is set, the permission and option queries answer true.
 */
package lanvivan.client.hpav.com;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Window;
import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.Stack;

import javax.swing.JPanel;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataMsg;

/**
 * HPAV/共通 に使う抽象クラス。<br>
 */
public abstract class RJPavAbstractDataSupplier implements RJPavConstants{

	/**
	 * Null when built with the no-argument constructor; methods such as cancel, confirm and
	 * restoreData use it without a null check.
	 */
	protected RJDataControl controller;
	protected RJDataControlDoing controlDoing;

	/**
	 * Top entry is the current parent panel; getParentPanel returns null when the stack is empty.
	 */
	private Stack parentPanel = new Stack();
	/**
	 * Set by waitCursor to the window it disabled, so that defaultCursor can re-enable exactly
	 * that window.
	 */
	private Window window = null;

	private RJPavGuidance guidance;
	private boolean editMode = false;

	public RJPavAbstractDataSupplier() {
		this(null);
	}

	public RJPavAbstractDataSupplier(RJDataControl rjData) {
		controller = rjData;
		if(rjData!=null){
			controlDoing = controller.getControlDoing();
		}
		// Creating the guidance replaces RJPavGuidance's static table, so each new supplier starts
		// with an empty guidance map.
		guidance = new RJPavGuidance(this);
	}

	public void init()throws RJPavException{}

	public RJDataControl getDataControl(){
		return controller;
	}

	public RJDataChange getChangeTbl(){
		return controller.GetChangeTbl();
	}

	public void waitCursor(){
		waitCursor(getParentPanel());
	}

	/**
	 * Repaints the whole window before disabling it, so the wait cursor and current contents show
	 * while input is blocked.
	 */
	public void waitCursor(Component comp){
		comp.setCursor(new Cursor(Cursor.WAIT_CURSOR));
		window = searchWindow(comp);
		if(window!=null){
			Graphics gr = window.getGraphics();
			window.paintAll(gr);
			window.setEnabled(false);
		}
	}

	public void defaultCursor(){
		defaultCursor(getParentPanel());
	}

	public void defaultCursor(Component comp){
		comp.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		if(window!=null){
			window.setEnabled(true);
			window = null;
		}
	}

	/**
	 * Walks up the getParent chain to the first Window and returns null if the component is not
	 * inside one.
	 */
	public Window searchWindow(Component comp){
		Window win = null;
		while(comp!=null){
			if(comp instanceof Window){
				win = (Window)comp;
				break;
			}
			comp = comp.getParent();
		}
		return win;
	}

	public JPanel getParentPanel(){
		JPanel parent = null;
		try{
			parent = (JPanel)parentPanel.peek();
		}catch(EmptyStackException e){}
		return parent;
	}

	public void pushParentPanel(JPanel comp){
		parentPanel.push(comp);
	}

	public void popParentPanel(){
		try{
			parentPanel.pop();
		}catch(EmptyStackException e){}
	}

	public RJPavGuidance getGuidance(){
		return guidance;
	}

	/**
	 * While a controller is set, its edit mode takes precedence over the value from setEditMode.
	 */
	public boolean getEditMode(){
		boolean mode = editMode;
		if(controller!=null){
			mode = RJCom.getEditMode(controller);
		}
		return mode;
	}

	/**
	 * Polls until the controller is no longer busy before cancelling, so the cancel does not
	 * overlap a running operation.
	 */
	public boolean cancel(){
		waitControl();

		controller.Cancel();

		return true;
	}

	public void putLog(String msg, String name, String value){
		putLog(msg, name, value, 0);
	}

	public void putLog(String msg, String name, String value, int write){
		if(controller!=null){
			RJCom.putLog(controller, msg, name, value, write);
		}
		System.out.println(msg + " " + name + " " + value);
	}

	/**
	 * Left-pads to at least 8 digits and keeps the last size digits, e.g. v=255, size=4 gives
	 * "0000000FF" and then "00FF"; a size up to 8 always fits.
	 */
	public static String toHexString(int v, int size){
		String hexStr = "0000000" + Integer.toHexString(v).toUpperCase();
		return hexStr.substring(hexStr.length()-size);
	}

	/**
	 * 処理の終了を待ち合わせ、その終了ステータスを確認する
	 */
	protected void confirm() throws RJPavException{
		confirm("unknown");
	}

	/**
	 * When ver is false, it sleeps 1 ms before waiting; the flag is also appended to the log
	 * label.
	 */
	protected void confirm(String function, boolean ver) throws RJPavException{
		boolean sleep = ver;
		if(!sleep){
			try{
				Thread.sleep(1);
			}catch(InterruptedException e){}
		}
		confirm(function+" ver="+ver);
	}

	/**
	 * The first end-status entry is the error code, and 0 means success; on failure the parent
	 * panel must be an RJComFuncPanel because of the endRequest cast.
	 */
	protected void confirm(String function) throws RJPavException{
		long current = System.currentTimeMillis();
		controller.waitDC();
		long wait = System.currentTimeMillis() - current;

		ArrayList endSts = controller.getEndStatus();
		RJDataMsg msg = null;
		if(((Integer)endSts.get(0)).intValue()!=0){
			msg = getMessage(endSts);
			RJPavException ex = new RJPavException(msg.getMessage());
			Object button[] = {"OK"};
			RJComDialog.show(getParentPanel(), msg, 0, button, button[0]);
			int lvl = msg.getErrorLevel();
			((RJComFuncPanel)getParentPanel()).endRequest(lvl);
			throw ex;
		}

		putLog("[Supplier]", "[confirm]",
			function + " : wait=" + wait + "ms");
	}

	/**
	 * Busy-waits in 5 ms steps; it never returns while getDoing stays true.
	 */
	protected void waitControl(){
		while(controlDoing.getDoing()){
			try{
				Thread.sleep(5);
			}catch(InterruptedException e){}
		}
	}

	protected RJDataMsg getMessage(ArrayList eMsg){
		return RJCom.getMsg(controller, (Integer)eMsg.get(0), (Integer)eMsg.get(1));
	}

	/**
	 * Splits a combined status into two parts, e.g. 123456789 becomes 1234 and 56789.
	 */
	public RJDataMsg getMessage(int sts){
		return RJCom.getMsg(controller, sts/100000, sts%100000);
	}

	public int getVenderID(){
		int id = 0;
		if(controller!=null){
			id = controller.getStartParamClass().getVenderID();
		}
		return id;
	}

	public boolean isTabOption(int commType, int tabNo){
		boolean isTab = true;
		if(controller!=null){
			isTab = controller.getStartParamClass().getTABOption(commType, tabNo);
		}
		return isTab;
	}

	public boolean isPermission(int commType, int tabNo){
		boolean isPermission = true;
		if(controller!=null){
			isPermission = controller.getStartParamClass().getPermissionTABOption(commType, tabNo);
		}
		return isPermission;
	}

	public boolean isPP(String key){
		boolean isPP = true;
		if(controller!=null){
			isPP = controller.getPPKeyData().CheckPP(key);
		}
		return isPP;
	}

	/**
	 * Clears the static guidance table, which affects every panel that reads it.
	 */
	public void terminate(){
		if(guidance!=null){
			guidance.terminate();
		}
	}

	public void setEditMode(boolean mode){
		editMode = mode;
	}


	/**
	 * presence of incongruity 対応用にデフォルト実装
	 * コントローラがセットされているとき、コントローラのメソッドを呼ぶ
	 * ためのパラメタチェック
	 */
	public boolean		paraChkSts()					{ return true; }

	/**
	 * presence of incongruity 対応用にデフォルト実装
	 * コントローラがセットされているとき、コントローラのメソッドを呼ぶ
	 * ためのリクエストパラメータセット処理
	 */
	public int			paraApply(RJComPanel panel)					{ return 0; }

	/**
	 * presence of incongruity 対応用にデフォルト実装
	 * コントローラがセットされているとき、コントローラのメソッドを呼ぶ
	 * ためのデータキャンセル
	 */
	public boolean		paraCancel()					{ return true; }

	/**
	 * presence of incongruity 対応用にデフォルト実装
	 * コントローラがセットされているとき、コントローラのメソッドを呼ぶ
	 * メッセージ表示
	 */
	public void paraShowApplyEndMsg() { }

	/**
	 * Restores the backup set list, then clears the backup, then restores the PAV set object.
	 */
	public void restoreData(){
		controller.APCustom_restoreSetList();
		controller.APCustom_clearBackupSetList();
		controller.restorePAVsetObject();
	}
}
