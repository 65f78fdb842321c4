/*
 * Runs as a thread that repeatedly takes a task from the shared queue controller. For each task it
 * obtains the DKC lock and then the apply lock, executes the task through a data supplier agent,
 * releases both locks, and moves the task to history. The constructor blocks, retrying every five
 * seconds, until an agent is found or the controller stops being active. run ends when takeTask
 * returns null. Any exception inside the loop goes to afterException, which releases the locks and
 * marks the task failed, and the loop then continues.
 */
package lanvivan.sn2.controller.com;

import java.util.Iterator;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;

public class SJctrWorkerThread extends Thread {
	/** ポーリング間隔の既定値(秒)
	 *  */
	private static final int SN_TASK_MODIFY_POLING = 60;
	/** ポーリング間隔(ミリ秒)
	 *  */
	private static final int TASK_MODIFY_POLING =
		SJcEnvUty.getProperty2int("SN_TASK_MODIFY_POLING", SN_TASK_MODIFY_POLING) * 1000;

	/** キューコントローラ
	 *  */
	SJctrQueueController mQueueCtr;
	/** データサプライヤエージェント
	 *  */
	SJdsSupplierAgent mAgent = null;
	boolean mWaitingWorkerThread;
	/** クラス名
	 *  */
	private final String mClassName = this.getClass().getSimpleName();

	/** エージェント取得失敗時の待ち時間(ミリ秒)
	 *  */
	private static final int SUPPLIER_AGENT_WAIT_TIME = 5000;
	
	/**
	 * コンストラクタ
	 * @param queueCtr
	 */
	public SJctrWorkerThread(SJctrQueueController queueCtr){
		super("WorkerThread");
		mQueueCtr = queueCtr;
		// If the controller is inactive from the start, or becomes inactive before an agent is
		// found, the constructor returns with mAgent still null. An interrupted wait is ignored
		// and the loop tries again.
		while(mQueueCtr.isActive()){
			mAgent = SJdsSupplierMgr.getSupplierMgr().getAgent();
			if(mAgent != null){
				break;
			}else{
				SJctrLogUty.trace(mClassName, "constructor", "getSupplierAgent fail");
				try{
					sleep(SUPPLIER_AGENT_WAIT_TIME);
				}catch(InterruptedException e){

				}
			}
		}
	}

	/**
	 * キューからタスクを取り出して実行します。
	 * 取り出すタスクがなくなったら終了します。
	 */
	@Override
	public void run(){
		SJctrLogUty.info(mClassName, "run", "start");

		while(true){
			SJctrTask task = null;
			try{
				// A null task is the signal to end the thread, which is handled in the else branch
				// below.
				task = mQueueCtr.takeTask(this);
				if(task != null){
					long lockId = task.getLockId();
					//DKCロックを取得
					long lLockId = setDkcLock(task);
					// A changed lock ID is saved through the queue controller. A failure to save
					// is logged but does not stop the task from running.
					if(lockId != lLockId){
						//ロックIDが変わった場合は制御データを保存
						try{
							mQueueCtr.saveTaskControlData(task);
						} catch(Exception e){
							SJctrLogUty.info(mClassName, "saveTaskControlData", 
									"faild taskId:" + task.getId());
						}
					}
					//DKCロックと適用ロックが取れた場合のみ実行
					if(lLockId != -1 && lock(task)){
						int status = task.execute(mAgent);
						unlock(task);
						releaseDkcLock(task);
						//待機中のワーカースレッドを起こす
						mQueueCtr.wakeUpWorkerThread();
						// Only tasks that report isExecute get an end status and move to history.
						// Both steps run while holding the SJctrQueueController class lock.
						if(task.isExecute()){
							synchronized(SJctrQueueController.class){
								task.setTaskEnd(status);
								mQueueCtr.toHistory(task);
							}
						}
						task = null;
					}
				}else{
					//終了処理
					unlock(null);
					mAgent = null;
					mQueueCtr = null;
					
					SJctrLogUty.info(mClassName, "run", "end");
					return;
				}
			}catch(Exception ex){
				afterException(task, ex);
			}
		}
	}

	/**
	 * DKCロックを取得します。
	 * @return 取得後のロックID(失敗時は-1)
	 */
	long setDkcLock(SJctrTask task){
		try {
			mQueueCtr.setDkcLock(task);
		} catch (SJcException e) {
			SJctrLogUty.info(mClassName, "setDkcLock", 
					"failed taskId:" + task.getId());
		}
		// A lock ID of -1 means the first attempt failed, so exactly one retry follows. The
		// returned value is read again after that retry.
		long lockId = task.getLockId();
		if(lockId == -1){
			//取得できなかった場合は再試行
			try {
				mQueueCtr.setDkcLock(task);
			} catch (SJdsSupplierException se) {
				SJctrLogUty.info(mClassName, "setDkcLock",
						"failed UserId:" + task.getUserId().toString());
				//再試行対象外のエラーならタスクを失敗にする
				boolean retry = SJctrQueueController.checkErrorCodeRetrySetDkcLock(
										se.getErrorCode());
				if(!retry){
					SJcException ex = SJctrMessageExchanger.exchange(se);
					afterExceptionTaskFailed(task, mQueueCtr, ex);
				}
			} catch (SJcException e) {
				SJctrLogUty.info(mClassName, "setDkcLock",
						"failed UserId:" + task.getUserId().toString());
				SJcException ex = SJctrMessageExchanger.exchange(e);
				afterExceptionTaskFailed(task, mQueueCtr, ex);
			}
			lockId = task.getLockId();
		}
		return lockId;
	}

	/**
	 * DKCロックを解放します。
	 */
	void releaseDkcLock(SJctrTask task){
		try {
			mQueueCtr.releaseDkcLock(task);
		} catch (SJcException e) {
			SJctrLogUty.info(mClassName, "releaseDkcLock",
					"failed taskId:" + task.getId());
		}
	}

	/**
	 * 適用ロックを取得します。
	 * @return ロックに成功した場合 true
	 */
	boolean lock(SJctrTask task){
		// Polls setApplyLock once every TASK_MODIFY_POLING ms, and an exception from it is treated
		// like a refusal. The loop gives up once the task leaves STATUS_QUEUE or the controller
		// becomes inactive; with the default interval, such a change is noticed within about 60
		// seconds.
		boolean ret = false;
		//キュー待ち状態の間、ロックが取れるまで繰り返す
		while(task.getStatus() == SJctrTask.STATUS_QUEUE
				&& mQueueCtr.isActive()){
			try{
				if(mQueueCtr.setApplyLock()){
					ret = true;
					break;
				}
			}catch(Exception ex){
				SJctrLogUty.warn(mClassName, "lock", "fail", ex);
			}
			try {
				sleep(TASK_MODIFY_POLING);
			} catch (InterruptedException e) {
			}
		}
		return ret;
	}

	/**
	 * 適用ロックを解放します。
	 */
	void unlock(SJctrTask task){
		// The apply lock is always released, and a failure is only logged. The DKC lock is
		// released only for a non-null task that reports isExecute, and an exception from that
		// release is not caught here.
		try{
			mQueueCtr.releaseApplyLock();
		}catch(Exception ex){
			SJctrLogUty.warn(mClassName, "unlock", "fail", ex);
		}
		if(task != null && task.isExecute()){
			//DKCロックを解放
			mQueueCtr.releaseDkcLock(task);
		}
	}

	/**
	 * 予期しない例外発生時の後処理を行います。
	 * @param task 実行中のタスク
	 */
	void afterException(SJctrTask task, Exception ex){
		// Any exception thrown during this cleanup is caught and logged, so it never ends run's
		// loop.
		try {
			SJctrLogUty.warn(mClassName, "run", "unknown error", ex);
			unlock(task);
			afterExceptionTaskFailed(task, mQueueCtr, ex);
		} catch (Exception moveEx) {
			SJctrLogUty.warn(mClassName, "run", "move error", moveEx);
		}
	}

	/**
	 * タスクを失敗状態にして履歴へ移します。
	 * @param task タスク(nullの場合は何もしない)
	 * @param queueCtr キューコントローラ
	 * @param ex 発生した例外
	 */
	static void afterExceptionTaskFailed(
			SJctrTask task, SJctrQueueController queueCtr, Exception ex){
		
		if(task != null){
			//エラー未設定の場合のみ例外からエラーを設定
			switch( task.getError().getError() ) {
			case -1:
			case 0:
				SJctrError error = SJctrError.parseError(ex);
				task.setError(error);
				break;
			default:
				break;
			}
			// The task moves to history only when the change to the failed status returns 0.
			if(task.changeStatus(SJctrTask.STATUS_FAILED) == 0){
				queueCtr.toHistory(task);
			}
		}
	}

	/**
	 * 実行対象のタスクを取得します。
	 * 先頭のキュー待ちタスクが待機動作の場合は null を返します。
	 */
	protected SJctrTask getTask(List<SJctrTask> queuingTaskList){
		// Tasks not in STATUS_QUEUE are skipped. An empty list, or a list with no waiting task,
		// gives null.
		SJctrTask ret = null;
		Iterator<SJctrTask> it = queuingTaskList.iterator();
		while(it.hasNext()){
			SJctrTask task = it.next();
			// Only the first waiting task is considered. If it has the wait behavior, null is
			// returned even when later tasks could run.
			if(task.getStatus() != SJctrTask.STATUS_QUEUE){
				continue;
			}
			if(!SJctrTask.checkBehavior(task.mGeneralBehavior, SJctrTask.BEHAVIOR_WAIT)){
				ret = task;
				SJctrLogUty.info(mClassName, "getTask", "return = " + ret.getId());
			}
			break;
		}
		return ret;
	}
}
