/*
 * Gives one user's controller access to the shared task queue. Each operation fetches the
 * singleton SJctrQueueController and delegates to it, and logs with a tag built from the user
 * number and the class name. Before queueing a task, addTask copies into it the session identity,
 * audit user info, interface ID, password, lock ID, all-resource-group flag and SSO option. It
 * then writes an audit log entry whether the queueing succeeds or fails. abortTask also builds
 * audit user info and passes it to the queue. finish drops the user controller, so addTask and
 * abortTask must not be called after it.
 */
package lanvivan.sn2.controller.com;

import java.util.List;

import lanvivan.common.Robj_interface_AuditUserInfo;
import lanvivan.serverux.dataimpl.AuditUserInfo;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterface;
import lanvivan.sn2.base.session.inf.SJbaseUserSessionInterfaceInternal;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.Logger.SJcAuditLogCtrlElemCon;
import lanvivan.sn2.com.utility.Logger.inf.SJcAuditLoggerInterface;
import lanvivan.sn2.com.utility.SJcSessionUty;

/**
 * ユーザー単位でタスクキューを操作するクラス
 */
public class SJctrQueueBox {
	/**
	 * Holds "userNo:SJctrQueueBox". It is built once in the constructor, so the logging keeps
	 * working after finish clears mUserCtr.
	 */
	private final String mPosition;
	private SJctrUserController mUserCtr;
	/**
	 * Builds the audit containers and detail elements that addTask's finally block writes.
	 */
	private SJctrAddTaskAuditLog auditLog;

	/**
	 * コンストラクタ
	 * @param userCtr
	 */
	public SJctrQueueBox(SJctrUserController userCtr){
		mUserCtr = userCtr;
		mPosition =  mUserCtr.getUserNo() + ":" + this.getClass().getSimpleName();
		auditLog = new SJctrAddTaskAuditLog(mUserCtr);
	}

	/**
	 * 終了処理
	 */
	public void finish(){
		// Only the user controller is dropped. Methods that only delegate to the singleton queue
		// keep working, but addTask and abortTask read mUserCtr and therefore need it.
		mUserCtr = null;
	}

	/**
	 * 監査用のユーザー情報を作成します。
	 * @param userSession
	 * @param taskName
	 * @return
	 */
	private Robj_interface_AuditUserInfo createUserInfo(
			SJbaseUserSessionInterface userSession, String taskName){
		// Creates a new audit record for each call from the current session: session ID, user
		// name, IP address, connection identifier, and the given task name.
		Robj_interface_AuditUserInfo userInfo = new AuditUserInfo();

		userInfo.setStrGlblSessionID(userSession.getSessionID());
		userInfo.setStrUserName(userSession.getUserName());
		userInfo.setStrIPaddress(SJcSessionUty.getIPAddress(userSession));
		userInfo.setIConnectionID(userSession.getSessionIdentificationID());
		userInfo.setStrTaskName(taskName);

		return userInfo;
	}

	/**
	 * タスクをキューに追加し、監査ログを出力します。
	 * @param task
	 * @throws SJcException
	 */
	public void addTask(SJctrTask task) throws SJcException{
		SJctrLogUty.trace(mPosition, "addTask", "addTask start");
		//ユーザー情報をタスクに設定
		SJbaseUserSessionInterface userSession = mUserCtr.getUserSession();
		task.setUserId(userSession.getUserName());
		Robj_interface_AuditUserInfo userInfo = createUserInfo(userSession, task.getName());
		task.setUserInfo(userInfo);
		//インターフェースIDを設定
		int interfaceId = this.getInterfaceId();
		task.setInterfaceId(interfaceId);
		//パスワードを設定
		String pass = ((SJbaseUserSessionInterfaceInternal)userSession).getPassword();
		task.setPassword(pass);
		//ロックIDを設定
		long lockId = mUserCtr.getLockId();
		task.setLockId(lockId);
		//全リソースグループフラグを設定
		Boolean allRSGFlg = mUserCtr.getAuthorizeContainer().
				getRoleResourceContainer().checkAllResourceGroup();
		task.setAllRSGFlg(allRSGFlg);
		//SSOオプションを設定
		int ssoOpt = mUserCtr.getSsoOpt();
		task.setssoOpt(ssoOpt);

		//キューに追加
		SJctrQueueController queueCtr = SJctrQueueController.getInstance();
		SJcMessage auditMsg = null;
		String auditResult = "Success";
		// The task goes to the shared queue first and is recorded on the user controller second.
		// If the queue throws SJcException, the user controller never records the task, the audit
		// result becomes Error with the exception's message, and the exception is rethrown once
		// the finally block has logged.
		try{
			queueCtr.addTask(task);
			mUserCtr.addTask(task);
		} catch(SJcException e){
			auditMsg = e.getMsg();
			auditResult = "Error";
			throw e;
		} finally{
			//監査ログを出力
			SJcAuditLogCtrlElemCon con = auditLog.createElemCon();
			con.setTaskName(task.getName());
			con.setOperationResult(auditResult);
			con.setOperationErrorCode(auditMsg);
			List<String> actList = task.getActionTypeEn();
			for(String act : actList){
				SJctrAuditLogData element = auditLog.createElement(act);
				con.setAdtDetailList(element);
			}
			SJcAuditLoggerInterface adtLogger = userSession.getAuditLogger();
			if(adtLogger != null){
				adtLogger.putLog(con);
			}else{
				SJctrLogUty.info(mPosition, "addTask", "AuditLogger is null.");
			}
		}

		SJctrLogUty.trace(mPosition, "addTask", "addTask end");
	}

	/**
	 * インターフェースIDを取得します。
	 * @return
	 */
	private int getInterfaceId(){
		// Returns 0 unless the system parameter container reports a local host, in which case it
		// returns 1.
		int ret = 0;
		SJctrAuthorizeContainer ac = mUserCtr.getAuthorizeContainer();
		SJctrSystemParamContainer spc = ac.getSystemParamContainer();
		boolean host = spc.isLocalHost();
		if(host){
			//ローカルホストの場合は1
			ret =1;
		}
		return ret;
	}
	/**
	 * タスクを削除します。
	 */
	public void removeTask(SJctrTask task) throws SJcException{
		SJctrLogUty.trace(mPosition, "removeTask", "removeTask start");
		SJctrQueueController queueCtr = SJctrQueueController.getInstance();
		queueCtr.removeTask(task);
		SJctrLogUty.trace(mPosition, "removeTask", "removeTask end");
	}

	/**
	 * タスクを一時停止します。
	 */
	public void suspendTask(SJctrTask task) throws SJcException{
		SJctrLogUty.trace(mPosition, "suspendTask", "suspendTask start");
		SJctrQueueController queueCtr = SJctrQueueController.getInstance();
		queueCtr.suspendTask(task);
		SJctrLogUty.trace(mPosition, "suspendTask", "suspendTask end");
	}

	/**
	 * タスクを再開します。
	 */
	public void resumeTask(SJctrTask task) throws SJcException{
		SJctrLogUty.trace(mPosition, "resumeTask", "resumeTask start");
		SJctrQueueController queueCtr = SJctrQueueController.getInstance();
		queueCtr.resumeTask(task);
		SJctrLogUty.trace(mPosition, "resumeTask", "resumeTask end");
	}

    /**
     * 処理中タスクを中断します。<br>
     * @param task 中断したい処理中タスク
     * @throws SJcException
     */
    public void abortTask(SJctrTask task) throws SJcException {
        // Unlike the other delegating methods, this one logs at info level and passes the queue a
        // newly built audit record for the task.
        SJctrLogUty.info(mPosition,"abortTask", "abortTask start");

        //ユーザー情報を取得
        SJbaseUserSessionInterface userSession = mUserCtr.getUserSession();
        Robj_interface_AuditUserInfo userInfo = this.createUserInfo(userSession, task.getName());

        SJctrQueueController queueCtr = SJctrQueueController.getInstance();
        queueCtr.abortTask(task, userInfo);

        SJctrLogUty.info(mPosition,"abortTask", "abortTask end");
    }

	/**
	 * タスクの保護を設定します。
	 */
	public void protectTask(SJctrTask task, boolean protection) throws SJcException{
		SJctrLogUty.trace(mPosition, "protectTask", "protectTask start");
		SJctrQueueController queueCtr = SJctrQueueController.getInstance();
		queueCtr.protectTask(task, protection);
		SJctrLogUty.trace(mPosition, "protectTask", "protectTask end");
	}

	/**
	 * タスクの一覧を返します。
	 * @return タスクの一覧
	 */
	public List<SJctrTask> getTaskList(){
		SJctrLogUty.trace(mPosition, "getTaskList", "getTaskList start");
		SJctrQueueController queueCtr = SJctrQueueController.getInstance();
		List<SJctrTask> ret = queueCtr.getTaskList();
		SJctrLogUty.trace(mPosition, "getTaskList", "getTaskList end");
		return ret;
	}

	/**
	 * 履歴が受理可能かどうかを返します。
	 * @return true:受理可能 false:受理不能
	 */
	public boolean isHistoryAccept(){
		SJctrQueueController queueCtr = SJctrQueueController.getInstance();
		boolean ret = queueCtr.isHistoryAccept();
		// Only a false result is logged, and it is logged as a warning. The value itself comes
		// from the shared queue unchanged.
		if(!ret){
			SJctrLogUty.warn(mPosition, "isHistoryAccept", "Can't make any space in the history task list !!");
		}
		return ret;
	}

	/**
	 * キュー待ちタスクの操作名の一覧を返します。<br>
	 */
	public List<SJctrGuidance> getQueueingTaskActNameList(){
		SJctrQueueController queueCtr = SJctrQueueController.getInstance();
		return queueCtr.getQueueingTaskActNameList();
	}
	
	/**
	 * 削除待ちタスクの一覧を返します。<br>
	 */
	public List<String> getDeleteTaskList(){
		SJctrLogUty.trace(mPosition, "getDeleteTaskList", "getDeleteTaskList start");
		SJctrQueueController queueCtr = SJctrQueueController.getInstance();
		List<String> ret = queueCtr.getDeleteTaskList();
		SJctrLogUty.trace(mPosition, "getDeleteTaskList", "getDeleteTaskList end");
		return ret;
	}
}
