/*
 * Base Swing panel for screens that edit data through an RJDataControl. It asks the user to
 * confirm tab changes, mode switches, refresh, apply, cancel and close. Each path that discards
 * edits first waits until the data control is idle, then calls Cancel. Asynchronous apply and
 * refresh start an RJComMngCtl worker with a kind number (1 apply, 2 applyEx, 3 refresh) and show
 * a waiting dialog. The end-check methods close that dialog, report errors, store the outcome in
 * fields and schedule a Timer task. managementEndEvent and mngEndEventRef then dispatch on the
 * stored kind to overridable end hooks. The RIS status and error level are static, so every panel
 * instance shares them, and much of the work is passed on to the parent RJComFuncPanel.
 */
package lanvivan.client.com;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Timer;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import lanvivan.client.base.RJBasePanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataWndInf;
import lanvivan.common.RCobj_interface_CheckRet;

/**
 * 画面共通クラス
 * 各画面の親クラスとなる
 */
public class RJComPanel extends JPanel{
	// データ制御クラス
	public RJDataControl m_DataControl;
	
	//データ制御クラス
	RJDataControlDoing m_DataControlDoing;
	
	//parentコンポーネント
	protected Component m_Parent;
	
	//非同期処理用
	private RJComMngCtl 	m_MngCtl;
	private RJComMngCtl 	m_MngCtlEx = null;
	/**
	 * Function ID paired with every message ID this class looks up through getMsg; the message IDs
	 * below are only meaningful together with it.
	 */
	private final static int FUNC_ID = 110;
	private final static int EXIT_MSG = 9100;//閉じますか？
	private final static int APPLY_MSG = 9102;//変更内容を保存しますか？
	private final static int CANCEL_MSG = 9101;
	//表示データが無い場合のメッセージ
	private final static int NO_APPLY_DATA_MSG = 5030;
	/**
	 * Used by setModify when nothing is pending; MODECHG_CONT_MSG below replaces it when chkSts
	 * reports unsaved changes.
	 */
	private final static int MODE_CHG_MSG = 9104;
	/**
	 * Shown by rmvChk instead of EXIT_MSG when unsaved changes exist.
	 */
	private final static int EXIT_CONT_MSG = 9105;
	private final static int MODECHG_CONT_MSG = 9106;
	/**
	 * Warning used by chgTab and refresh when switching away would drop pending changes.
	 */
	private final static int CONTINUE_MSG = 9107;
	/**
	 * Shown by superEnd before the error level taken from this message is passed to endRequest.
	 */
	private final static int SUPEREND_MSG = 7440;
	
	/**
	 * Shown by endRequest(level, ClmpFlag) when the parent is in recovery mode. MODIFY_RETRY_MSG
	 * is the fallback message when RJBasePanel reports function ID 0.
	 */
	private final static int APPLY_RETRY_MSG = 59003;//構成変更がリトライしました。\n再度、変更実行してください。
	private final static int MODIFY_RETRY_MSG = 59002;
	
	/**
	 * Asked by nonModifyPermit before any apply on a tab flagged as non-modify.
	 */
	private final static int NONMODIFY_MSG = 69028;//本管理画面はConfiguratorによる操作は推奨していません。\nConfiguratorによる設定変更を実行しますか？
	
    /**
     * Shown by modifyrecovery and doLockExpireRef when the lock is no longer held or has expired.
     */
    private final static int LOCKEXPIREREF_MSG = 56558;//ロック延長期限を過ぎているため、ロックがタイムアウトしました。
	
	// RIS処理不可用フラグ
	private static boolean m_RisStatus = false;
	// エラーレベル保存用
	private static int 		m_ErrLevel = 0;
	/**
	 * These saved codes, like m_RisStatus and m_ErrLevel, are static. A value written by one panel
	 * is seen by all panels in the process, and the last writer wins.
	 */
	private static int m_savefunc=0;
	private static int m_savecode=0;
  //ダミーボタン
	private JButton m_DmyBtn = new JButton();
	//applyEnd、refreshEndの非同期呼び出し用
	private Timer m_MngEndBtn = new Timer();
	/**
	 * One timer for apply completions and one for refresh completions. Each start method cancels
	 * and replaces only its own timer, so an apply end step cannot cancel a pending refresh end
	 * step, and the reverse also holds.
	 */
	private Timer m_MngEndBtnRef = new Timer();
    //非同期処理結果
	private boolean					m_MngResult;
	/**
	 * m_MngResult, m_MngResultData and m_MngKind hand the outcome from the end-check methods to
	 * managementEndEvent and mngEndEventRef. They are always written before the timer is started.
	 * Kind values: 1 apply, 2 applyEx, 3 refresh, GLPR_REF (4) GLPR refresh.
	 */
	private Object					m_MngResultData = null;
	//MODE
	private int						m_MngKind;
	
	//現JOB状態保存モード
	private boolean m_RestoreviewFlg=true;
	
	//リフレッシュ GLPR再取得フラグ：
	private static final int		NOMALREF_FLG = 0;
	/**
	 * Values for m_RefGLPRFlg. refreshEndChk picks m_MngKind 4 when the flag equals GLPRREF_FLG,
	 * and 3 otherwise.
	 */
	private static final int		GLPRREF_FLG = 1;
	
	//GLPR変更 再取得用　CASE番号
	private static final int		GLPR_REF=4;
	
	/**
	 * refresh() resets this to NOMALREF_FLG on every call, so a GLPR end step happens only if
	 * something sets the flag after that reset.
	 */
	private int m_RefGLPRFlg;
	
	// 基本情報更新フラグ
	private boolean					m_bBaseInfRef = true;
	
	/**
	 * 画面タブID
	 */
	protected RJcTabID tabID = null;
	
	//apply平行処理用起動フラグ
	private boolean m_bApplyDoing = false;
	
	/**
	 * This constructor leaves m_DataControl and m_DataControlDoing null. setDataCtl and then
	 * setDoing must run before waitCtl or any data-control call, or those calls fail with a
	 * NullPointerException.
	 */
	public RJComPanel() {
		try {
			RJComPanel_jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * setDoing runs before the init step, so waitCtl can be used as soon as the constructor
	 * returns, provided DataControl is non-null.
	 */
	public RJComPanel(RJDataControl DataControl) {
		m_DataControl	= DataControl;
		setDoing();
		try {
			RJComPanel_jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Wires the hidden dummy button so that dmyActionDoing ends up in the overridable
	 * dmyActionEvent hook.
	 */
	void RJComPanel_jbInit() throws Exception {
		
		// ダミーボタン
		m_DmyBtn.addActionListener (new ActionListener() {
			public void actionPerformed (ActionEvent e) {
				dmyActionEvent();
			}
		});
	}
	
	//apply終了処理をタイマーで非同期に起動する
    private void start_m_MngEndBtn(){
    	// The previous Timer is cancelled before a new one is created, so each start leaves at
    	// most one timer thread alive for apply completions. The task runs immediately (delay 0)
    	// on the timer thread, not on the caller's thread; it hands the end step to the event thread.
    	if(m_MngEndBtn != null) {
    		m_MngEndBtn.cancel();
    	}
        m_MngEndBtn = new Timer();
		m_MngEndBtn.schedule(new RJComPanelClosure2(this), 0);
    }
    //リフレッシュ終了処理をタイマーで非同期に起動する
    private void start_m_MngEndBtnRef(){
    	// Same pattern as start_m_MngEndBtn, but it runs the refresh end step through
    	// RJComPanelClosure3 on a separate timer.
    	if(m_MngEndBtnRef != null) {
    		m_MngEndBtnRef.cancel();
    	}
        m_MngEndBtnRef = new Timer();
		m_MngEndBtnRef.schedule(new RJComPanelClosure3(this), 0);
    }
	/**
	 * 画面表示・非表示変更。<br>
	 * 引数がtrueの場合は表示非表示状態をリセットし再表示<br>
	 * 保持しているデータは初期化されるので注意すること。<br>
	 * @param rewrite 再表示
	 */
	public boolean showPanel(boolean rewrite) {
		// Base version does nothing and reports success; screens override it to rebuild their
		// contents.
		return true;
	}
	
	/**
	 * 状態のチェック
	 * （変更がある場合にtrueを返す）
	 */
	public boolean chkSts() {
		// Pending-change test used by every confirmation path; it asks the data control directly
		// and keeps no local copy.
		return m_DataControl.IsSetOn();
	}
	
	/**
	 * 状態を返す
	 */
	public int getSetNum() {
		return m_DataControl.getSetNum();
	}
	
	/**
	 * タブ変更チェック
	 */
	public boolean chgTab() {
		// Starts true, so with no pending changes the tab always switches and no dialog appears.
		boolean blnRet = true;			//true:タブを切り替える false:タブを切り替えない
		int i=0;
		
		//対象データに変更があるか？
    	if( this.chkSts() ){
    		//OK or CANCEL
    		Object[] options = {
    				RJComUty.CAPTION_MSG_OK,
    				RJComUty.CAPTION_MSG_CANCEL};
    		
    		//表示
    		i = RJComDialog.show(
    				this,  											//parent
    				getMsg(FUNC_ID,CONTINUE_MSG ), 		//text
    				JOptionPane.YES_NO_OPTION, 			//type
    				options ,  										//button
    				options[1]); 								//選択肢
    		
    		putLog("", "chgTab()", "value=" + i, 1);
        	
	    	// The default button is Cancel (options[1]). Any answer other than YES_OPTION, Cancel
	    	// included, keeps the current tab and its edits.
	    	if (i != JOptionPane.YES_OPTION){ //OK
	    		// 戻るを選択
	    		putLog("", "chgTab()", "back to tab.", 1);
	    		blnRet = false;//false:タブを切り替えない
	    		
	    	} else {
								
	    		//データ制御処理の終了を待つ
	    		waitCtl();
	    		//データ制御クラスキャンセル呼び出し
	    		m_DataControl.Cancel();
	    		blnRet = true;//true:タブを切り替える
	    	}
    	}
    	
    	// The tab policy is written on every allowed switch, whether or not changes were
    	// discarded.
    	if(blnRet == true) {
    		//タブ表示情報更新
	    	m_DataControl.getPolicyManager().writeTabPolicy();
    	}
    	
		return blnRet;
	}
	
	/**
	 * 編集と参照モード変更処理
	 * 編集モード : true
	 * 参照モード : false
	 */
	public boolean setModify(boolean ModifyF) {
		// Clears the shared RIS status and error level first, so a failure recorded by an earlier
		// action does not carry over into this switch.
		boolean blnRet = false;		//true:モードを切り替える false:モードを切り替えない
		
		RJDataMsg msg = null;
		int i=0;
		
		// RISステータス設定
		m_RisStatus = true;
		// ERRレベルを初期化
		m_ErrLevel = 0;
		//対象データに変更があるか？
		boolean bChanged = false;
    	// The prompt differs only in wording. When changes exist they are cancelled later, before
    	// the mode switch itself.
    	if( this.chkSts() ){
	    	msg = getMsg(this.FUNC_ID,MODECHG_CONT_MSG );
	    	bChanged = true;
    	} else {
    		//モード切り替えを行いますか？
    		msg = getMsg(this.FUNC_ID,MODE_CHG_MSG  );
    	}
    	
		//OK or CANCEL
		Object[] options = {
				RJComUty.CAPTION_MSG_OK,
				RJComUty.CAPTION_MSG_CANCEL};

		//表示
		i = RJComDialog.show(
				this,  											//parent
				msg, 		//text
				JOptionPane.YES_NO_OPTION, 			//type
				options ,  										//button
				options[1]); 								//選択肢
		
		putLog("", "setModify()", "confirm value=" + i, 1);
    	
    	if (i != JOptionPane.YES_OPTION){ //OK
    		// 戻るを選択
    		blnRet = false;//false:モードを切り替えない
    	} else {
    		// Cancel runs only when there were pending changes, so a plain mode switch leaves the
    		// data control untouched.
    		if(bChanged){
	    		//データ制御処理の終了を待つ
	    		waitCtl();
	    		//データ制御クラスキャンセル呼び出し
	    		m_DataControl.Cancel();
	    	}
    		blnRet = true;//true:モードを切り替える
    	}
		
    	if( blnRet ){
	    	//モード切替え
	    	waitCtl();
	    	// Maps the boolean to the data control's mode code: false (reference) becomes 0, true
	    	// (edit) becomes 1. waitDC then blocks until that request finishes.
	    	m_DataControl.ChangeViewModify(
	    			(!ModifyF) ? 0 : 1);
	    	
	    	//待機
	    	m_DataControl.waitDC();
			// End status is a two-element list: index 0 is the function ID and index 1 is the
			// message ID. Function ID 0 means success.
			ArrayList list = m_DataControl.getEndStatus();
			Integer Itg = (Integer) list.get(0);
			Integer Itg2= (Integer) list.get(1);
			// A failure counts when the function ID is nonzero, unless the switch goes to
			// reference mode and chkUnLockMsg accepts the pair. Example: (0, x) succeeds. A
			// nonzero pair with ModifyF true always fails. A nonzero pair with ModifyF false fails
			// only if chkUnLockMsg returns false.
			if( Itg.intValue()!=0 &&  
  					(!RJBasePanel.chkUnLockMsg(new int[]{Itg.intValue(),Itg2.intValue()}) || ModifyF)){
				blnRet=false;
				putLog("", "setModify()", "Mode change failed.", 1);
				RJDataMsg msg1 = getMsg(Itg.intValue(),Itg2.intValue());	   
				//OK ボタン
		   		Object[] options1 = {"OK"};	   	
	            RJComDialog.show(
   						this,  						//parent
        			    msg1,     					//text
        			    0,    //type
        			    options1 ,        	//button
        			    options1[0]);      //選択肢          										
        					
				//エラーレベルを返す処理
				int err = msg1.getErrorLevel();
				// Only a nonzero error level ends processing and marks RIS as down. Level 0 just
				// shows the message and returns false.
				if (err != 0){
					endRequest(err);
				    // RISステータス設定
					m_RisStatus = false;
					// ERRレベルを保存
					m_ErrLevel = err;
				}
			}			
    	}
    	
		//タブ表示情報更新
    	if(blnRet == true)	m_DataControl.getPolicyManager().writeTabPolicy();

    	putLog("", "setModify()", "Mode changeing success.", 1);
	    	
		return blnRet;
	}	
	/**
	 * データ再取得を行う
	 * データの再取得確認ダイアログがＮＯの場合は何もしない
	 */
	public boolean refresh() {
	
		// Returns whether refresh was started, not whether it succeeded; the result arrives later
		// through refreshEndChk.
		System.out.println("[COM] refresh() Start ");
		m_RefGLPRFlg=NOMALREF_FLG; //リフレッシュ取得GLPR再取得フラグ
		boolean blnRet = true;
		// RISステータス設定
		m_RisStatus = true;
		//ERRレベルを初期化
		m_ErrLevel = 0;

    	// Auto refresh never prompts. It also counts as auto when there is no RJComFuncPanel
    	// parent, because isAutoRefresh defaults to true.
    	if(isAutoRefresh()){
    		//自動更新時は確認しない
    	} else {
    	//対象データに変更があるか？
	    	if( this.chkSts() ){
	    		Object[] options = {
	    				RJComUty.CAPTION_MSG_OK,
	    				RJComUty.CAPTION_MSG_CANCEL
	    		};
	
	    		//表示
	    		int i = RJComDialog.show(
	    				this,  											//parent
	    				getMsg(FUNC_ID,CONTINUE_MSG ), 					//text
	    				JOptionPane.YES_NO_OPTION, 						//type
	    				options ,  										//button
	    				options[1]); 									//選択肢
	
	        	if (i != JOptionPane.YES_OPTION){
	        		// 戻るを選択
	        		putLog("", "refresh()", "abort", 1);
	        		blnRet = false;
	        	} else {
	        		//データ制御処理の終了を待つ
	        		waitCtl();
	        		//データ制御クラスキャンセル呼び出し
	        		m_DataControl.Cancel();
	        	}
	    	}
    	}
    	
    	if(blnRet == true) {
    		//タブ表示情報更新
	    	m_DataControl.getPolicyManager().writeTabPolicy();    		
	    	waitCtl();
	    	//データリフレッシュ
	    	m_DataControl.RefreshStart();
	    	// A new worker starts only if none exists or the previous one has ended. Otherwise
	    	// RefreshStart has still been called, but no waiting dialog or worker is added.
	    	if((m_MngCtl == null)||(!m_MngCtl.isAlive()) ) {
	    		setEnabledTopFrame(false);
	    		//プログレスダイアログ作成・表示
	    		m_DataControl.getStartParamClass().createWaitingDialog(this);
	    		m_DataControl.getStartParamClass().getWaitingDialog().show();
	    		//非同期処理
	    		m_MngCtl = new RJComMngCtl(this, m_DataControl, 3);
	    		m_MngCtl.start();
	    	}
	    }    
	    putLog("[COM]", "refresh()", "complete.", 1);
		System.out.println("[COM] refresh() End ret =" + blnRet);	
		return blnRet;
	}
	
	/**
	 * リフレッシュ終了チェック
	 */
	public void refreshEndChk(int func,int code){
		// Convenience form that always shows the error dialog and calls endRequest on failure.
		System.out.println("[COM] refreshEndChk() Start func=" + func + ":code=" + code);
		refreshEndChk(func, code, true);
		System.out.println("[COM] refreshEndChk() End");
	}
	/**
	 * The waiting dialog must exist: it is disposed unconditionally, so calling this before
	 * createWaitingDialog fails.
	 */
	public void refreshEndChk(int func, int code,boolean bmsgflg){
		
		System.out.println("[COM] refreshEndChk() Start func=" + func + ":code=" + code + ":bmsgflg=" + bmsgflg);
		
		//プログレス・ダイアログのクローズ
		m_DataControl.getStartParamClass().getWaitingDialog().dispose();
		// Clearing the worker reference lets the next refresh or apply start a fresh RJComMngCtl.
		m_MngCtl = null;


		//戻り値
		boolean blnRet = true;
		
		try {
	    	//エラーをチェック
			if(func != 0 && !isAutoRefresh()){
				Object[] options = {"OK"};
		        
		        RJDataMsg msg = getMsg(func,code);
		        
		        // With bmsgflg false the error is still turned into a level and recorded, but no
		        // dialog appears and endRequest is skipped.
		        if(bmsgflg){
		        	RJComDialog.show(
	        			getDataCtl(), 
	        			this,                   //parentframe
	        			msg, 					//text
	        			0,      	//type
	        			options,             //button
	        			options[0]);
		        }
	        	
		        //エラーレベルを返す処理
		        int errlevel = msg.getErrorLevel();
		        
		        //６，７は３として扱う
		        if(errlevel == 6 || errlevel == 7){
		        	// Levels 6 and 7 are folded into 3 before being stored. Example: a message
		        	// with level 7 leaves m_ErrLevel at 3 and marks RIS as down.
		        	errlevel = 3;
		        }
		        
		        blnRet = false;
		        if (errlevel != 0){
		        	// RISステータス設定
		        	try {
		        	// The finally makes sure RIS status and error level are recorded even if
		        	// endRequest throws.
		        	if(bmsgflg) endRequest(errlevel);
		        	} finally {
		        		System.out.println("endRequest finally!!");
						m_RisStatus = false;
						m_ErrLevel = errlevel;
					} 
		        	
		        }
	    	}    	
	         
		} finally {
        	// Runs on every path, exceptions included, so the end event is always scheduled and
        	// the frame cursor gets restored.
        	System.out.println("refreshEndChk finally!!");
        	m_MngResult		= blnRet;
        	if(m_RefGLPRFlg==GLPRREF_FLG){
        		System.out.println("***GLPREnd call***");
        		m_MngKind		= RJComPanel.GLPR_REF;
        	}else{
        		System.out.println("***refreshEnd call***");
        		m_MngKind		= 3;
			}
        	start_m_MngEndBtnRef();
		}

		System.out.println("[COM] refreshEndChk() End");
	}

		
	/**
	 * 
	 * リフレッシュ終了処理。
	 * 親クラスに処理を移行する。
	 */
	public void refreshEnd(boolean blnRet,int errLevel) {
		// Base version only forwards to an RJComFuncPanel parent; without one the result is
		// dropped.
		System.out.println("[COM] refreshEnd() Start rlt=" + blnRet + ":errLevel=" + errLevel);
		
		//親クラスに処理を移行する
		if ((m_Parent != null) && (m_Parent instanceof RJComFuncPanel)){
			((RJComFuncPanel)m_Parent).refreshEnd(blnRet,errLevel);
		}
		
		System.out.println("[COM] refreshEnd() End");
	}
	
	/**
	 * チェンジ終了チェック
	 */
	public boolean chgChk() {

		//タブ変更チェック実行とする。
		return chgTab();
	}
	
	/**
	 * 「終了」ボタン押下時の処理
	 */
	public boolean rmvChk() {
		
		// Unlike chgTab, this uses RJComSuperMsgDlg and tests for OK_OPTION. Both constants are 0
		// in JOptionPane, so the same button confirms.
		boolean blnRet = true;			//true:タブを切り替える false:タブを切り替えない
		RJDataMsg msg = null;
		int i=0;
    	//対象データに変更があるか？
		
    	if( this.chkSts() ){
    		//中止しますか？メッセージ
    		msg = getMsg(this.FUNC_ID,EXIT_CONT_MSG );
    	} else {
    		//閉じますか？	メッセージ
    		msg = getMsg(this.FUNC_ID,EXIT_MSG  );
    	}
    	
    	// Parent is the top-level frame of this panel; the true argument is passed on to
    	// RJComSuperMsgDlg along with the chosen message.
    	RJComSuperMsgDlg objDlg = new RJComSuperMsgDlg(
        		RJComUty.getTopFrame(this), true,
				msg);
    	
    	i = objDlg.Show();
    	
    	if( i != JOptionPane.OK_OPTION)
		{
			// 戻るを選択
			putLog("", "rmvChk()", "back to tab.", 1);
			blnRet = false;//false:タブを切り替えない
		} else {
			//データ制御処理の終了を待つ
			waitCtl();
			//データ制御クラスキャンセル呼び出し
			m_DataControl.Cancel();
			blnRet = true;//true:タブを切り替える
		}
			
    	if( blnRet == true ){
    		//タブポリシー設定
	    	m_DataControl.getPolicyManager().writeTabPolicy();
    	}
	
		return blnRet;
	}
	
	/**
	 * 画面のリソースを削除する
	 */
	public void rmvObj() {
		
	}
	
	/**
	 * 「アプライ」処理
	 * @return 適用に成功した場合true
	 */
	public boolean apply() {
		// Synchronous apply: it blocks the calling thread until the data control reports EndData,
		// and shows progress through the parent instead of the waiting dialog.
		Object[] options2 = {"OK"};	   	
		//リターンを格納する
		boolean blnRet = false;
		
		// エラーレベルを初期化
		m_RisStatus = true;
		m_ErrLevel = 0;
	    RJDataMsg msg=null;
		
    	//対象データに変更があるか？
    	if( this.chkSts() ){
	    	
			// When nonModifyPermit refuses, the method returns false with no further dialog.
			if (nonModifyPermit()==true) {
		    		//OK or CANCEL
		    		Object[] options = {
		    				RJComUty.CAPTION_MSG_OK,
		    				RJComUty.CAPTION_MSG_CANCEL};
		    		
		    		//変更内容を保存しますか？メッセージ
		    		int i = RJComDialog.show(
		    				this,  											//parent
		    				getMsg(this.FUNC_ID, APPLY_MSG ), 					//text
		    				JOptionPane.YES_NO_OPTION, 						//type
		    				options ,  										//button
		    				options[1]); 									//選択肢
		
		    		putLog("", "apply()", "value=" + i, 1);
		        	
			    	if (i != JOptionPane.YES_OPTION){	//NO
			    		// 戻るを選択
			    	} else {
						//データ制御処理の終了を待つ
			    		waitCtl();
						// ApplyStart returning false means there was nothing to send. The method
						// returns before progressStart, so no progress display is left open.
						if (!m_DataControl.ApplyStart()) {
							putLog("", "apply()", "ApplyStart(): no edit.", 0);
							return blnRet;
		    	    	} else {
					    	//プログレス開始
					    	progressStart();
					    	// Polls the public EndData field every 100 ms and exits only when it
					    	// turns true; interrupts during sleep are ignored.
					    	boolean EndData = m_DataControl.EndData;
					    	
					    	//データ処理終了待ち
					    	while(!EndData){
					    		try{
					    			Thread.sleep(100);
					    		}catch(Exception e){}
					    		EndData = m_DataControl.EndData;
				    		}

					    	//プログレス終了
					    	progressStop();
					    	
					    	ArrayList list;
					    	Integer Itg;
					    	Integer Itg2;
				    		list = m_DataControl.getEndStatus();
						Itg = (Integer) list.get(0);
						Itg2= (Integer) list.get(1);
					    	
					    	// Compares the boxed Integer with 0 by auto-unboxing; the message pair
					    	// from the end status decides the error text.
					    	if(Itg != 0){
					    		putLog("", "apply()", "failed: Itg=" + Itg + ":Itg2=" + Itg2, 0);
					    		msg = getMsg(Itg,Itg2);
	
					            RJComDialog.show(
		            						this,  						//parent
		            			    		msg,     					//text
		            			    		0,	//type
		            			    		options2 ,        			//button
		            			    		options2[0]);      			//選択肢          				
		
						        //エラーレベルを返す処理
						        int err = msg.getErrorLevel();
							// Level 4 is recorded in m_ErrLevel but still leaves RIS marked alive.
							// Example: level 4 gives m_RisStatus true with m_ErrLevel 4, while
							// level 2 gives false with 2.
							if (err != 0 && err != 4) {
								// RISステータス設定
								m_RisStatus = false;
							}
							m_ErrLevel = err;
					    	}else{		    		
					    		blnRet = true;
					    	}
					    }
			    	}
			}
    	} else {   		
    		
    		//表示データが無い場合のメッセージ
    		msg = getMsg(FUNC_ID, NO_APPLY_DATA_MSG);
	        RJComDialog.show(
  						this,  									
        			    msg,     								
        			    0,    
        			    options2,
					    options2[0]);                       
    	}

		return blnRet;
	}
	
	/**
	 * 「アプライ」処理（非同期）
	 * @return 0:適用開始 1:適用データ無し 2:取り止め
	 */
	public int apply(boolean bmsgFlg) {
		//リターンを格納する
		int nRc=0;
		boolean blnRet = false;
		
		int i = 0;
    	//対象データに変更があるか？
		blnRet = chkSts();
		System.out.println("  apply(): rlt=" + blnRet + "");

		
    	// Return codes: 0 means the worker was started or a running one was left alone, 1 means
    	// there was nothing to apply, 2 means the user or nonModifyPermit declined.
    	if( blnRet){
    			if (nonModifyPermit()==true) {
		    		//OK or CANCEL
		    		Object[] options = {
		    				RJComUty.CAPTION_MSG_OK,
		    				RJComUty.CAPTION_MSG_CANCEL};
		    		
		    		//変更内容を保存しますか？メッセージ
			    	RJDataMsg msg	= getMsg(this.FUNC_ID, APPLY_MSG );
			    	i = RJComDialog.show(
			    			m_DataControl, 	//parent
			    			this,  											//parent
			    			msg, 											//text
			    			JOptionPane.YES_NO_OPTION, 						//type
			    			options ,  										//button
			    			options[1]); 									//選択肢	    		

	
		    		putLog("", "apply()", "value=" + i, 1);
		        	
			    	if (i != JOptionPane.YES_OPTION){	//NO
			    		nRc=2;
					} else {
						//データ制御処理の終了を待つ
			    		waitCtl();
   
						boolean bApply = m_DataControl.ApplyStart();
						System.out.println("  m_DataControl.ApplyStart(): rlt=" + bApply);
						if(bApply) {
							// With a worker still alive, no new one is started and nRc stays 0.
							if((m_MngCtl == null)||(!m_MngCtl.isAlive()) ) {
								setEnabledTopFrame(false);
								//プログレスダイアログ作成
								m_DataControl.getStartParamClass().createWaitingDialog(this);
								//プログレスダイアログ表示
								if(!bmsgFlg){
									// With bmsgFlg true the waiting dialog is created but not
									// shown. The end checks still dispose it, so it must exist
									// either way.
									m_DataControl.getStartParamClass().getWaitingDialog().show();
								}
								// Set before the worker starts; managementEndEvent and superEnd
								// clear it again.
								m_bApplyDoing = true;
								//非同期処理
			    	    		m_MngCtl = new RJComMngCtl(this, m_DataControl, 1);
			    	    		m_MngCtl.start();
							}							
						}else{
							nRc=1;
						}
					}
			    } else {
			    	nRc=2;
			    }
		     }else{ 		
    		
    		//表示データが無い場合のメッセージ
    		RJDataMsg msg = getMsg(FUNC_ID, NO_APPLY_DATA_MSG);
			Object[] options2 = {"OK"};	   	
			
	    	RJComDialog.show(
	    			m_DataControl, 	//parent
	    			this,  											//parent
	    			msg, 											//text
	    			0,
		    	    options2 ,  										//button
		    	    options2[0]);
	    		// The no-data message is shown whatever bmsgFlg is.
	    		nRc=1;		
    	}

    	System.out.println("  apply(): ret=" + nRc);
		return nRc;
	}
	
	/**
	 * 編集モード時のキャンセル処理。
	 */
	public boolean cancel() {
		// Always asks, even with no pending changes. Only the confirmed path waits, cancels edits
		// and writes the tab policy.
		boolean blnRet = false;
		int i=0;
		Object[] options = {
				RJComUty.CAPTION_MSG_OK,
				RJComUty.CAPTION_MSG_CANCEL
		};
		RJDataMsg msg = getMsg(this.FUNC_ID, CANCEL_MSG );
		
		i = RJComDialog.show(
				m_DataControl, 	//parent
				this,  											//parent
				msg, 					//text
				JOptionPane.YES_NO_OPTION, 						//type
				options ,  										//button
				options[1]); 									//選択肢
		putLog("", "cancel()", "value=" + i, 1);
		if (i != JOptionPane.YES_OPTION){
			// 戻るを選択
		} else {
			// 続行を選択
			//データ制御処理の終了を待つ
			waitCtl();
			// 編集モードをキャンセル
			m_DataControl.Cancel();
			
			blnRet = true;//true:タブを切り替える
		}
		
		if(blnRet) {
			m_DataControl.getPolicyManager().writeTabPolicy();
		}
		return blnRet;
	}

	/**
	 * データクラス設定
	 */
	public void setDataCtl(RJDataControl DataControl) {
		// Replaces only the data control. m_DataControlDoing still refers to the old one until
		// setDoing is called again.
		m_DataControl = DataControl;
	}
	
	/**
	 * ログ書き込み
	 */
	public void putLog(String str0, String str1, String str2, int level) {
		// Logging is silently skipped until a data control is set.
		if(m_DataControl != null) {
			RJCom.putLog(m_DataControl,
					str0,str1,str2,level);
		}
	}
	
	/**
	 * データ制御の動作状態クラスを取得する
	 */
	public void setDoing() {
		// Caches the controller's busy-state object used by waitCtl; it stays null when
		// m_DataControl is null.
		if(m_DataControl != null)	m_DataControlDoing = m_DataControl.getControlDoing();
	}
	
	/**
	 * データ制御終了待機
	 * 
	 * ※使用注意　m_DataControlが未作成のときは使用不可
	 */
	public void waitCtl() {
		// Spins with 5 ms sleeps until the data control is no longer busy, with no timeout. Every
		// discard and apply path calls it before touching the data control.
		while(m_DataControlDoing.getDoing()) {
			try {
				Thread.sleep(5);
			} catch (Exception ex) {
			}
		}
	}
	
	/**
	 * エンドの引数からメッセージを取得する
	 */
	public String GetMessage(ArrayList list) {
		// Expects an end-status list shaped like getEndStatus: Integer function ID at index 0 and
		// Integer message ID at index 1.
		return 	m_DataControl.getChangeTbl().ChangeErrorMessage(
				(Integer) list.get(0),(Integer) list.get(1));
	}

	/**
	 * 共通の画像を取得する
	 * @param imageName 画像ファイル名
	 * @return
	 */
	public Icon getIcon(String imageName){
		return RJCom.createImgIcon(m_DataControl, imageName);
	}
	
	/**
	 * カーソルを砂時計に変更する
	 */
	public void waitCursor(){
		RJCom.waitCursor(this);
	}
	
	/**
	 * カーソルを通常の矢印に変更する
	 */
	public void defCursor(){
		RJCom.defCursor(this);
	}
	
	/**
	 * 指定のメッセージを引数で受け取り整形して返す。
	 */
	public RJDataMsg getMsg(int functionID,int messageID) {
		// Every message in this class goes through here, so the error level read from the returned
		// RJDataMsg drives the failure handling.
		return RJCom.getMsg(m_DataControl,functionID,messageID);
	}
	
	/**
	 * 親クラスのセット
	 */
	public void setParent(Component parent){
		// Many methods cast m_Parent to RJComFuncPanel without checking. progressStart,
		// progressStop, endRequest and the GLPR combo setters need such a parent to be set.
		m_Parent	= parent;
	}

	
	/**
	 * プログレスバー表示開始
	 */
	public void progressStart() {
		((RJComFuncPanel)m_Parent).progressStart();
	}

	/**
	 * プログレスバー表示終了
	 */
	public void progressStop() {
		((RJComFuncPanel)m_Parent).progressStop();
	}
	
	/** 画面制御クラスを戻す
	 * 
	 * @return m_DataControl 画面制御クラス
	 */
	public RJDataControl getDataCtl() {
		return m_DataControl;
	}
	
	/**
	 * ui情報を取得する
	 * @param winCtgr 画面分類
	 * @param winName 画面名（ui情報名）
	 * @return RJDataWndInf ui情報クラス
	 */
	public RJDataWndInf getWinInf(String winCtgr,String winName) {
		return RJCom.getWinInf(m_DataControl,winCtgr,winName);
	}
	
	/**
	 * ui情報を取得する
	 * @param dataCtl データ制御クラス（未使用）
	 * @param winCtgr 画面分類
	 * @param winName 画面名（ui情報名）
	 * @param mainTab メインタブ名
	 * @param subTab　色
	 * @return RJDataWndInf ui情報クラス
	 */
	public RJDataWndInf getWinInf(RJDataControl dataCtl,
				String winCtgr,String winName,String mainTab,Color subTab) {
		return RJCom.getWinInf(m_DataControl,winCtgr,winName,mainTab,subTab);
		
	}

	 /**
   * 
   * @param winCtgr 画面分類
   * @return ArrayList 
   */
  public ArrayList getWinInfList(String winCtgr) {
    return RJCom.getWinInfList(m_DataControl,winCtgr);
  }
  
	/**
	 * データ動作終了待機
	 * @return 終了ステータス
	 */
	public int[] waitDataGet() {
		
		// Same wait loop as apply: it polls EndData every 100 ms, then unpacks the end status into
		// {functionID, messageID}.
		boolean EndData = m_DataControl.EndData;
		int[] returnVal = new int[2];
	
		while(!EndData){
			try{
				Thread.sleep(100);
			}catch(Exception e){}
			EndData = m_DataControl.EndData;
		}
		
	    	ArrayList list = m_DataControl.getEndStatus();
	    	returnVal[0] = ((Integer) list.get(0)).intValue();
	    	returnVal[1] = ((Integer) list.get(1)).intValue();

	    	return returnVal;
	}
	
	/**
	 * 共通処理の呼び出し（処理終了）
	 */
	public void endRequest() {
		((RJComFuncPanel)m_Parent).endRequest();
	}
	
	/**
	 * 共通処理の呼び出し（処理終了）
	 */
	public void endRequest(int level) {
		((RJComFuncPanel)m_Parent).endRequest(level);
	}
	
	/**
	 * 共通処理の呼び出し（処理終了）(dmy)<br>
	 * @param level        エラーレベル<br>
	 * @param ClmpFlag       未使用<br>
	 * @return リトライの是非:0=通常 1=リトライ<br>
	 */
	public int endRequest(int level,int ClmpFlag) {
		// Returns 1 when the caller should retry (recovery mode at level 9, or level 10) and 0
		// otherwise. ClmpFlag is not read.
		System.out.println("[COM] endRequest(dmy)Start");
		int iret = 0;
		boolean retry = true;
		int func;
		int code;
		// Each pass forwards the current level to the parent first; only level 9 can change the
		// level and loop again.
		while(retry == true){
			((RJComFuncPanel)m_Parent).endRequest(level);
			//リトライ処理
			if(level == 9){
				
				// In recovery mode the retry message is shown and the method returns 1 at once.
				if(((RJComFuncPanel)m_Parent).getModeRecovery()){
				 	//リトライメッセージ表示
				
					Object[] options = {"OK"};
					RJComDialog.show(
					    			this,  				//parent
					    			getMsg(FUNC_ID, APPLY_RETRY_MSG), 						//text
					    			0,
					    			options ,    		//button
					    			options[0]);     	//選択肢
					
			    	retry = false;
			    	iret = 1;//リトライ実行
					break;
					 	
				}
				else{
		    		System.out.println("[COM] endRequest(dmy)Modify切替失敗");

					//エラー情報の取得
					func=RJBasePanel.getError9_Msg_FUNCID();
					code=RJBasePanel.getError9_Msg_MSGID();
					// RJBasePanel reporting function ID 0 means no stored error, so the class's
					// own modify-retry message is used instead.
					if (func==0) {
						func = FUNC_ID;
						code = MODIFY_RETRY_MSG;
					}
					RJDataMsg msg = getMsg(func,code);
					//エラーレベルを返す処理
					m_ErrLevel = msg.getErrorLevel();
					// Level 9 asks again through modifyrecovery, which returns 9 on OK and 7 on
					// refusal. Other levels only show the message.
					if(m_ErrLevel == 9){
						
						m_ErrLevel = modifyrecovery(func,code);
					}
					else{
						//OK ボタン
						Object[] options = new Object[1];
						options[0] = RJComUty.CAPTION_MSG_OK;
						//選択肢
						RJComDialog.show(
										getDataCtl(),
						    			this,  				//parent
						    			msg,     			//text
						    			0,      	//type
										options,             //button
										options[0]);
					}
					// Loops with the new level. Example: a level 9 message followed by Cancel
					// gives 7, and the next pass ends with iret 0. Choosing OK keeps level 9 and
					// asks again.
					level=m_ErrLevel;
					continue;
				}
			}
			else if(level == 10){
				// Level 10 requests a retry without any dialog.
				System.out.println("レベル10");
				retry = false;
		    	iret = 1;//リトライ実行
			}
			else{
				retry = false;	
			}
		}
		
		System.out.println("  endRequest(): ret=" + iret);
		return iret;
	}

	/**
	 * Ｒｉｓ稼働状態取得(dmy)
	 */
	public boolean isRisAlive() {	
		// Static flag, so the value reflects the last action of any panel instance, not only this
		// one.
		return (m_RisStatus);
	}
	/**
	 * エラーレベル取得(dmy)
	 */
	public int getErrLevel() {	
		return (m_ErrLevel);
	}
	
	/**
	 * 切り替え失敗時の調整
	 * @param func 機能ID<br>
	 * @param code メッセージID<br>
	 * @return エラーレベル<br>
	 */
	public int modifyrecovery(int func, int code){
		// Only level-9 messages prompt. Any other level is stored in m_ErrLevel and returned
		// unchanged.
		System.out.println("[modifyrecovery] func=" + func + ":code=" + code);

        //ダイアログの選択値
        int i=0;
        
		//メッセージ取得
    	RJDataMsg msg = getMsg(func,code);
    	m_ErrLevel = msg.getErrorLevel();
    	if(m_ErrLevel == 9){   			
    		// 選択ダイアログ
    		Object[] options = {
    				RJComUty.CAPTION_MSG_OK,
    				RJComUty.CAPTION_MSG_CANCEL
    		};

    		RJcTabID id=null;
    		// The tab ID is read only for RJcTabPanel subclasses; for other panels the lock-expiry
    		// branch is never taken.
    		if(this instanceof RJcTabPanel){
    			id=((RJcTabPanel)this).getTabID();
    		}
    		
    		//ロック延長期限切れ時はOKのみ表示
    		if((id!=null)&&(id.isRefonExpire())){
    			Object[] okonly={RJComUty.CAPTION_MSG_OK};
    			RJComDialog.show(
    					this,
    					getMsg(FUNC_ID,LOCKEXPIREREF_MSG),
    					0,
    					okonly,
    					okonly[0]
    					);
    			// 2 is not YES_OPTION, so an expired lock always falls through to level 7 below.
    			i=2;
    		}
    		else{
    			i = RJComDialog.show(
    					getDataCtl(),
    					this,  //parent
    					msg, 		//text
    	    	    	JOptionPane.YES_NO_OPTION, 						//type
    	    	    	options ,  										//button
    	    	    	options[1]); 									//選択肢
    					
    		}
    		putLog("[COM]", "modifyrecovery()", "value=" + i, 1);
			
			// 選択NO
			if (i != JOptionPane.YES_OPTION){
				// Refusing turns level 9 into 7. Example: level 9 with Cancel returns 7, with OK
				// it returns 9.
				m_ErrLevel = 7;
			}
    	}
    	
		System.out.println("[modifyrecovery] rtn=" + m_ErrLevel);
    	return m_ErrLevel;
	}
	
	/**
	 * apply終了チェック
	 * 結果を設定し、終了処理を非同期に呼び出す
	 */
	public  void applyEndChk(int func,int code){
		// End check for kind-1 apply workers. The waiting dialog must exist, as it is disposed
		// unconditionally.
		System.out.println("[applyEndChk] func=" + func + ":code=" + code);
		
		System.out.println("        progressStop(): call");
		m_DataControl.getStartParamClass().getWaitingDialog().dispose();
		m_MngCtl = null;

		boolean	blnrRet = true;
		// Function ID 0 means success; any other value makes the result false.
		if(func != 0) {
	        RJDataMsg msg = getMsg(func,code);
	        m_ErrLevel = msg.getErrorLevel();
	        // Non-recovery errors just show the message; level 9 goes through modifyrecovery,
	        // which may lower it to 7.
	        if(m_ErrLevel != 9){
	        		Object[] options = {"OK"};

			                   	RJComDialog.show(
			                   		getDataCtl(),
			                                   	this,  //parent
			                                   msg, 		//text
			                                   0,      	//type
			                   		    options ,  			//button
			                   		    options[0]);
	        }
	        else{
	        	m_ErrLevel = modifyrecovery(func,code);
	        	// Keeps the failing pair in the shared static fields.
	        	m_savefunc = func;
         	   	m_savecode = code;
	        }
			blnrRet = false;			
		}		

		System.out.println("        [applyEndChk] rlt=" + blnrRet);

	    //非同期処理
        m_MngKind		= 1;
        // Result is stored before the timer starts, so the end event reads the value for this
        // apply.
        m_MngResult		= blnrRet;
        start_m_MngEndBtn();   
		           	
	}
	/**
	 * Empty hook reached through managementEndEvent for kind 1; subclasses override it.
	 */
	public void applyEnd(boolean blnrRet){
		return;
	}
	/**
	 * Only switches the cursor: true restores the default cursor, false shows the wait cursor. No
	 * component is enabled or disabled.
	 */
	public void setEnabledTopFrame(boolean enable){
		if(enable)RJCom.defCursor(this);
		else RJCom.waitCursor(this);
    }
	
	/**
	 * 管理終了の状態を返す
	 * 
	 * @param kind
	 * @return result
	 */
    public int getEndMngSts(int kind){
    	// Returns -1 when no parent is set; a parent that is not an RJComFuncPanel throws
    	// ClassCastException.
    	int result=-1;
    	if(m_Parent!=null){
        	result = ((RJComFuncPanel)m_Parent).getEndMngSts(kind);
    	}
    	
    	return result;
    }

    /**
     * 
     * @param bmsgFlg
     * @return ret
     */
    public int applyEx(boolean bmsgFlg) {
		// Return codes as in apply(boolean). With bmsgFlg false no apply happens at all and 2 is
		// returned.
		System.out.println("  applyEx() Start : msgflg=" + bmsgFlg);
		putLog("[COM]", "applyEx()  Start", "msgflg=" + bmsgFlg, 1);
			
        //リターンを格納する
		int ret = 0;
		int i = 0;
		
		//対象データに変更があるか？
		boolean chkSts = chkSts();
		System.out.println("  applyEx(): chkSts() rlt=" + chkSts);
    	if( chkSts){
			    	//OK or CANCEL
			    	if (bmsgFlg) {
				    	if (nonModifyPermit()==true) {
				    		Object[] options = {
				    				RJComUty.CAPTION_MSG_OK,
				    				RJComUty.CAPTION_MSG_CANCEL};
				    		
				    		//変更内容を保存しますか？メッセージ
				    		RJDataMsg msg = getMsg(this.FUNC_ID,APPLY_MSG  );
				    		
					    		i = RJComDialog.show(
					    				this,  											//parent
					    				msg, 					//text
							    	    	JOptionPane.YES_NO_OPTION, 						//type
							    	    	options ,  										//button
							    	    	options[1]); 									//選択肢
					    	
					    	putLog("[COM]", "applyEx()", "value=" + i, 1);
				    	}
			    	
				    	else {
				    		i = JOptionPane.NO_OPTION;
				    	}
				    	// If nonModifyPermit refuses, i is set to NO_OPTION and the apply is
				    	// cancelled.
				    	if (i != JOptionPane.YES_OPTION){//NO
				    		// 戻るを選択
				    		ret = 2;//取り止め
				    	} else {
								//データ制御処理の終了を待つ
								waitCtl();
						    	
								// Uses Apply2Start instead of ApplyStart; false means nothing to
								// send and gives return code 1.
								boolean bApply = m_DataControl.Apply2Start();
								System.out.println("  m_DataControl.Apply2Start(): rlt=" + bApply);
								if(bApply) {
									if((m_MngCtl == null)||(!m_MngCtl.isAlive()) ) {
										setEnabledTopFrame(false);
										//プログレスダイアログ作成・表示
										m_DataControl.getStartParamClass().createWaitingDialog(this);
										m_DataControl.getStartParamClass().getWaitingDialog().show();
										m_bApplyDoing = true;
										//非同期処理
					    	    		m_MngCtl = new RJComMngCtl(this, m_DataControl, 2);
					    	    		m_MngCtl.start();
									}							
						    	}else{
						    		ret = 1;
						    	}
				    	}
			    	}else{
			    		// Reached when bmsgFlg is false; the data control is not touched.
			    		ret = 2;
			    	}
		    	
    	} else {
    		
			Object[] options = {"OK"};
	        
	        // Same message ID as NO_APPLY_DATA_MSG, written as a literal.
	        RJDataMsg msg = getMsg(this.FUNC_ID,5030  );
		    	RJComDialog.show(
		    			this,  					//parent
		    			msg, 					//text
		    	    	0,      	//type
		    	    	options ,  				//button
		    	    	options[0]); 			//選択肢
   		    ret = 1;

    	}

        System.out.println("  applyEx(): ret=" + ret);
		return ret;
    	
	}
	
	/**
	 * 
	 * @param bmsgFlg
	 * @param approMess
	 * @return ret
	 */
    public int applyEx(boolean bmsgFlg,boolean approMess) {
		// Unlike the one-argument form, bmsgFlg false applies without a prompt. approMess controls
		// only whether the waiting dialog is shown.
		System.out.println("  applyEx() Start : msgflg=" + bmsgFlg);
		putLog("[COM]", "applyEx()  Start", "msgflg=" + bmsgFlg, 1);
			
        //リターンを格納する
		int ret = 0;
		int i = 0;
		
		//対象データに変更があるか？
		boolean chkSts = chkSts();
		System.out.println("  applyEx(): chkSts() rlt=" + chkSts);
    	if( chkSts){

		    	//OK or CANCEL
		    	if (bmsgFlg) {
			    	if (nonModifyPermit()==true) {
			    		Object[] options = {
			    				RJComUty.CAPTION_MSG_OK,
			    				RJComUty.CAPTION_MSG_CANCEL};
			    		
			    		//変更内容を保存しますか？メッセージ
			    		RJDataMsg msg = getMsg(this.FUNC_ID,APPLY_MSG  );
			    		
				    		i = RJComDialog.show(
				    				this,  											//parent
				    				msg, 					//text
						    	    	JOptionPane.YES_NO_OPTION, 						//type
						    	    	options ,  										//button
						    	    	options[1]); 									//選択肢
					    	
					    	putLog("[COM]", "applyEx()", "value=" + i, 1);
				    	} else {
				    		i = JOptionPane.NO_OPTION;
				    	}
		    	}
		    	
	    	// i starts at 0, which equals YES_OPTION. So when bmsgFlg is false, the apply goes
	    	// ahead without asking; a refusal by nonModifyPermit sets i to NO_OPTION.
	    	if (i != JOptionPane.YES_OPTION){//NO
	    		// 戻るを選択
	    		ret = 2;//取り止め
	    	} else {
					//データ制御処理の終了を待つ
					waitCtl();
					boolean bApply = m_DataControl.Apply2Start();
					System.out.println("  m_DataControl.Apply2Start(): rlt=" + bApply);
					if(bApply) {
						if((m_MngCtl == null)||(!m_MngCtl.isAlive()) ) {
							setEnabledTopFrame(false);
							//プログレスダイアログ作成
							m_DataControl.getStartParamClass().createWaitingDialog(this);
							//プログレスダイアログ表示
							if(!approMess){
								// With approMess true the dialog is created but stays hidden,
								// because applyEndChkEx still disposes it.
								m_DataControl.getStartParamClass().getWaitingDialog().show();
							}
							m_bApplyDoing = true;
							//非同期処理
		    	    		m_MngCtl = new RJComMngCtl(this, m_DataControl, 2);
		    	    		m_MngCtl.start();
						}							
					}else{
			    		ret = 1;
			    	}
	    	}
	    	
    	} else {
    		
			Object[] options = {"OK"};
	        
	        RJDataMsg msg = getMsg(this.FUNC_ID,5030  );
		    	RJComDialog.show(
		    			this,  					//parent
		    			msg, 					//text
		    	    	0,      	//type
		    	    	options ,  				//button
		    	    	options[0]); 			//選択肢
   		    ret = 1;

    	}

        System.out.println("  applyEx(): ret=" + ret);
		return ret;
    	
	}
	
	/**
	 * Same handling as applyEndChk, but it records kind 2 and passes resultData through to
	 * applyEndEx.
	 */
	public  void applyEndChkEx(int func,int code,Object resultData){
		System.out.println("[applyEndChkEx] func=" + func + ":code=" + code);
		
		System.out.println("        progressStop(): call");
		m_DataControl.getStartParamClass().getWaitingDialog().dispose();
		m_MngCtl = null;

		boolean	blnrRet = true;
		if(func != 0) {
	        RJDataMsg msg = getMsg(func,code);
	        m_ErrLevel = msg.getErrorLevel();
	        if(m_ErrLevel != 9){
	        		Object[] options = {"OK"};

			                   	RJComDialog.show(
			                   		getDataCtl(),
			                                   	this,  //parent
			                                   msg, 		//text
			                                   0,      	//type
			                   		    options ,  			//button
			                   		    options[0]);
	        }
	        else{
	        	m_ErrLevel = modifyrecovery(func,code);
	        	m_savefunc = func;
         	   	m_savecode = code;
	        }
			blnrRet = false;			
		}		

		System.out.println("        [applyEndChkEx] rlt=" + blnrRet);

	    //非同期処理
        m_MngKind		= 2;
        m_MngResult		= blnrRet;
        // Cleared again by managementEndEvent after applyEndEx and by superEnd for kind 2, so an
        // old result is not reused.
        m_MngResultData	= resultData;
        start_m_MngEndBtn();   
		           	
	}
	
	/**
	 * Empty hook for kind 2 results; subclasses override it to read resultData.
	 */
	public void applyEndEx(boolean blnrRet,Object resultData){
		return;
	}
	
	public void dmyActionDoing(){
		// doClick fires the button's action listeners on the calling thread, which leads to
		// dmyActionEvent.
		m_DmyBtn.doClick();
	}
	
	/**
	 * Empty hook for subclasses.
	 */
	public void dmyActionEvent(){};
	
	/**
	 * Final entry point that leads into the overridable managementEndEvent.
	 */
	final void mngEndEvent(){
		managementEndEvent();
	}
	
	//非同期処理終了イベント
	protected void managementEndEvent(){
		System.out.println("mngEndEvent() :start ");

		System.out.println("mngEndEvent() :m_MngKind=" + m_MngKind);

			// フレームステータス更新
			try {
				// Climbs two levels, from this panel to the RJComFuncPanel and then its parent.
				// The frame bar is renewed only if that parent is an RJBasePanel; errors are
				// printed and ignored.
				Component yC=null;
				if(m_Parent!=null){
					if(m_Parent instanceof RJComFuncPanel){
						yC=((RJComFuncPanel)m_Parent).m_Parent;
					}
				}
				if(yC!=null){
					if(yC instanceof RJBasePanel){
						((RJBasePanel)yC).renewFrameBar();						
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			
			try {
				// Dispatches on the stored kind. Kind values not listed here reach only the
				// finally block.
				switch (m_MngKind) {
					case 1:
						applyEnd(m_MngResult);
						break;
					case 2:
						applyEndEx(m_MngResult,m_MngResultData);
						m_MngResultData=null;
						break;
					case 3:
						refreshEnd(m_MngResult,m_ErrLevel);
						break;
					case GLPR_REF:
						chgGLPREnd(m_MngResult,m_ErrLevel);
						break;
				}

			} finally {
				// The cursor is left alone for auto refresh, matching refresh, which skips
				// setEnabledTopFrame(false) only through the same isAutoRefresh check.
				if(!isAutoRefresh()){
					setEnabledTopFrame(true);
				}
				//基本情報更新対象以外の画面は基本情報を更新しない
				if(m_bBaseInfRef){
					// Every end event reports its result to the shared basic-info refresh unless
					// setbBaseInfRef(false) was called.
					RJBasePanel.refreshBasicInfo(m_MngResult);
				}
				else{
					System.out.println("m_bBaseInfRef = false");
				}
				
				// Clears the apply-in-progress flag for every kind, refresh included.
				m_bApplyDoing = false;
		    	System.out.println("mngEndEvent() :end");
			}
	}
	
	/**
	 * Refresh-only end step: kinds other than 3 and 4 do nothing. It restores the cursor even for
	 * auto refresh, but neither updates base info nor clears m_bApplyDoing.
	 */
	final void mngEndEventRef(){
		System.out.println("mngEndEventRef() :start ");

		System.out.println("mngEndEventRef() :m_MngKind=" + m_MngKind);

			try {
				switch (m_MngKind) {
					case 3:
						refreshEnd(m_MngResult,m_ErrLevel);
						break;
					case GLPR_REF:
						chgGLPREnd(m_MngResult,m_ErrLevel);
						break;
				}
			} finally {
				setEnabledTopFrame(true);
				setEnabledTopFrame(true);
		    	System.out.println("mngEndEventRef() :end");
			}		
	}

    /**
     * 自動更新操作かどうかの判断処理
     * @return 自動更新の場合true
     */
	private boolean isAutoRefresh() {
    	// Defaults to true, so without an RJComFuncPanel parent every refresh counts as automatic.
    	boolean bRet = true;
		if((m_Parent != null)&&(m_Parent instanceof RJComFuncPanel)){
    		bRet = ((RJComFuncPanel)m_Parent).isAutoRefresh();
		}
    	return bRet;
	}
	
	public void disposePanel(){
	}
	
    /**
     * サーバエラー時の終了処理
     *@param superKind
     */
	public void superEnd(int superKind)	{
		System.out.println("[COM] superEnd() Start kind" + superKind );

		// Called on a server error in place of the normal end checks. It disposes the waiting
		// dialog and drops the worker reference just as they do.
		m_DataControl.getStartParamClass().getWaitingDialog().dispose();
		m_MngCtl = null;
		
		boolean blnRet = false;
		// Level 2 is preset, so it stays recorded if the message lookup or dialog throws.
		m_ErrLevel = 2;
		try {
			Object[] options = {"OK"};

			//メッセージ表示
			RJDataMsg msg = getMsg(FUNC_ID,SUPEREND_MSG );   // ｻｰﾊﾞｴﾗｰによりｿﾌﾄを終了します。	            
			
	        RJComDialog.show(
	        			getDataCtl(), 
	        			this, //parent
	        			msg, 					//text
	        			0,  //type
	        			options,   			//button
	        			options[0]);      	//選択肢

	        //OKを押したら操作終了
	        m_ErrLevel = msg.getErrorLevel();

	    	endRequest(m_ErrLevel);
		
		} finally {
			m_MngResult		= blnRet;
			m_MngKind		= superKind;
			
			// Routes to the matching timer: kinds 1 and 2 use the apply timer, 3 and 4 the refresh
			// timer. Any other kind schedules nothing.
			switch(m_MngKind){
				case 1: 
					start_m_MngEndBtn();   
					break;
				case 2:	
					m_MngResultData = null;
					start_m_MngEndBtn();   					
					break;
				case 3:
					start_m_MngEndBtnRef();
					break;
				case GLPR_REF:					
					start_m_MngEndBtnRef();
					break;
			}			
		}
		// Cleared outside the finally, so it stays set if the try block throws.
		m_bApplyDoing = false;
		System.out.println("[COM] superEnd() End");
	}
	
	/**
	 * アプライメッセージ表示
	 */
	public void showApplyEndMsg(){
		// Shows a fixed message from this class's function ID with only an OK button.
		Object[] options = {"OK"};
		//メッセージ表示
		RJDataMsg msg = getMsg(FUNC_ID,9002);
		
        RJComDialog.show(
        			getDataCtl(), 
        			this, //parent
        			msg, 					//text
        			0,  //type
        			options,   			//button
        			options[0]);      	//選択肢        
	}

    /**
     * 現JOBステータスの保存モードセット
     * @param RestoreviewFlg
     */
	public void set_RestorViewFlg(boolean RestoreviewFlg) {
		// Only stored here; this class reads it back only through Get_RestorViewFlg.
		m_RestoreviewFlg = RestoreviewFlg;
		return;
	}
	//モード状態を返す
	public boolean Get_RestorViewFlg() {
		return m_RestoreviewFlg;
	}
	
	public boolean setSLPRFlag(boolean flg){
		// execSide defaults to true.
		return setSLPRFlag(flg,true);
	}
	
    /**
     * SLPRFlag設定処理
     * 
     * @param flg
     * @param execSide
     */
	public boolean setSLPRFlag(boolean flg,boolean execSide){
		// Without an RJComFuncPanel parent this reports success and changes nothing.
		boolean bRet=true;
		if((m_Parent != null)&&(m_Parent instanceof RJComFuncPanel)){
			bRet = ((RJComFuncPanel)m_Parent).setSLPRFlag(flg,execSide);
		}
		return bRet;
	}
	
	public int getSelectedSlpr(){
		// Returns 0 when there is no RJComFuncPanel parent.
		int re=0;
		if((m_Parent != null)&&(m_Parent instanceof RJComFuncPanel)){
			re = ((RJComFuncPanel)m_Parent).getSelectedSlpr();
		}
		return re;
	}
	
	/**
	 * 基本情報再取得
	 */
	public void refreshBasicInfo(){
		if((m_Parent != null)&&(m_Parent instanceof RJComFuncPanel)){
			((RJComFuncPanel)m_Parent).refreshBasicInfo();
		}
	}
	
    /**
     * PP変更有無を取得する
     */
	public boolean isPPChangeed() {
		// False when there is no RJComFuncPanel parent.
		boolean bRet = false;
		if((m_Parent != null)&&(m_Parent instanceof RJComFuncPanel)){
			bRet = ((RJComFuncPanel)m_Parent).isPPChangeed();
		}
		return bRet;
	}
	
   /**
    * GLPRコンボの有効・無効を設定する
    @param nable 有効状態*/
	public void setEnableGLPRCmb(boolean nable) {
		((RJComFuncPanel)m_Parent).setEnableGLPRCmb(nable);
	}
	
	public void setVisibleGLPRCmb(boolean visb) {
		((RJComFuncPanel)m_Parent).setVisibleGLPRCmb(visb);
	}
	
	/**
	 * Same test as chkSts: pending changes mean the GLPR change needs handling.
	 */
	public boolean chgGLPRsts() {
		return chkSts();
	}
	
	/**
	 * Reached from the end events for kind GLPR_REF; it only forwards to an RJComFuncPanel parent.
	 */
	public void chgGLPREnd(boolean blnRet,int errLevel) {
		
		System.out.println("[COM] chgGLPREnd() Start rlt=" + blnRet + ":errLevel=" + errLevel);
		//親クラスに処理を移行する
		if ((m_Parent != null) && (m_Parent instanceof RJComFuncPanel)){
			((RJComFuncPanel)m_Parent).chgGLPREnd(blnRet,errLevel);
		}
		System.out.println("[COM] chgGLPREnd() End");
	}
	
	/**
	 * Set to false on screens whose end events must not call RJBasePanel.refreshBasicInfo.
	 */
	public void setbBaseInfRef(boolean bBaseInfRef) {
		m_bBaseInfRef = bBaseInfRef;
	}
	
	//HPベンダかつ非推奨画面の場合、変更実行の確認を行う
	protected boolean nonModifyPermit(){
			// Returns true unless the extra confirmation is shown and declined. All three apply
			// paths stop when it returns false.
			boolean ret = true;
	
	    // Reads the check object through the static RJDataControl.getDataControl, not through this
	    // panel's m_DataControl.
	    RCobj_interface_CheckRet CRet = RJDataControl.getDataControl().getCheckRetObjSx();
	    boolean msg=false;
	    boolean nonModiflg=false;
	    
	    msg=RJBasePanel.getModifyBtnStatus();
		
		if(tabID!=null){
			nonModiflg=tabID.isNonModify();
		}
		
		// Asks only when RJBasePanel reports the modify button status as false, CRet.isHPVender()
		// holds and the tab is flagged non-modify. With tabID null the flag stays false and no
		// prompt appears.
		if(!msg && CRet.isHPVender() && nonModiflg){		

			int i = 0;
	
			Object[] options = {
					RJComUty.CAPTION_MSG_OK,
					RJComUty.CAPTION_MSG_CANCEL
			};
		
			i = RJComDialog.show(
					this,  											//parent
					getMsg(this.FUNC_ID, NONMODIFY_MSG ), 					//text
					JOptionPane.YES_NO_OPTION, 						//type
					options ,  										//button
					options[1]); 									//選択肢
	
			// Anything but YES, including the default Cancel, refuses the apply.
			if (i != JOptionPane.YES_OPTION){ //NO
				ret = false;
			}
			
		    putLog("[COM]", "nonModifyPermit()", "value=" + ret, 1);

		}
	
		return ret;
	}
	/**
	 * apply処理中状態取得
	 */
	public boolean isM_bApplyDoing() {
	  // True from the start of an async apply until managementEndEvent or superEnd clears it.
	  return this.m_bApplyDoing;
	}
	
	/**
	 * ロック延長期限切れの確認を行い、期限切れの場合は終了要求を行う
	 * @return 期限切れの場合true
	 */
	public boolean doLockExpireRef(){
		// Returns true only when the lock was found lost and the end request was issued;
		// exceptions are printed and false is returned.
		boolean rc=false;
		try {
	    	RJCom.waitCursor(this);
	    	putLog("[COM]", "doLockExpireRef()", "START", 1);

	  		// Losing the lock shows the expiry message and then ends with level 7, the same level
	  		// modifyrecovery gives for a refusal.
	  		if(!m_DataControl.IsMyLock()){
				Object[] options = {
						RJComUty.CAPTION_MSG_OK
				};				
				RJComDialog.show(
						this,
						getMsg(FUNC_ID,LOCKEXPIREREF_MSG),
						0,
						options,
						options[0]
				);
				// Forwarded to the parent RJComFuncPanel; the cursor is restored in the finally
				// even if this throws.
				endRequest(7);
	     		rc=true;
	      	}
	  		
	  		putLog("[COM]", "doLockExpireRef()", "END", 1);

		} catch (Exception e) {
			e.printStackTrace();
		}finally{
	    	RJCom.defCursor(this);
		}

		return rc;
	}
}
