package lanvivan.sn2.controller.com;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.common.Robj_interface_AuditUserInfo;
import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.taketask.SJctrTakeTask;
import lanvivan.sn2.datasupplier.SJdsSupplierConst;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.SJmoModelMgr;

/**
 * 全ユーザーのタスクのキューです。ワーカースレッドがキューからタスクを取り出して実行し、
 * 終わったタスクを履歴に移します。<br>
 * 実行の前にタスクのユーザーでDKCロックを取ります(取ってあるロックIDがあればそれで取り直す)。
 * 適用は適用ロックで一度に1つだけにします。履歴は HISTORY_MAX 件までで、
 * 超える時は保護されていない古いものから消します。
 */
public class SJctrQueueController {

	/** 唯一のインスタンス */
	private static final SJctrQueueController INSTANCE = new SJctrQueueController();

	/** ワーカースレッドの数(同期タスク1 + 非同期タスクの監視1) */
	private static final int WORKER_NUM = 2;
	/** 実行できるタスクがない時の待ち時間(ミリ秒) */
	private static final long WAIT_TIME = 5000L;
	/** DKCロックが取れなかったタスクを再び取り出すまでの時間(ミリ秒) */
	private static final long RETRY_INTERVAL = 5000L;
	/** 履歴の最大数 */
	public static final int HISTORY_MAX = 384;

	/** ロック種別: ストレージシステム全体 */
	public static final int LOCK_TYPE_ALL = 0;
	/** ロック種別: リソースグループ */
	public static final int LOCK_TYPE_RSG = 1;

	/** DKCロックの再試行の対象(データサプライヤの通信エラー) */
	private static final int[] RETRY_MSG_ID = { SJdsSupplierConst.SUPPLIER_MSG_COMMU,
			SJdsSupplierConst.SUPPLIER_MSG_REMOTE, SJdsSupplierConst.SUPPLIER_MSG_WAIT_TIMEOUT };

	private final String mClassName = getClass().getSimpleName();

	/** 待機中・実行中のタスク(投入順) */
	private final List<SJctrTask> queueList = new ArrayList<SJctrTask>();
	/** 終わったタスク(新しい順) */
	private final List<SJctrTask> historyList = new ArrayList<SJctrTask>();
	/** 実行中に削除を指示されたタスクのID */
	private final List<String> deleteTaskList = new ArrayList<String>();
	/** 取り出すタスクの判定 */
	private final SJctrTakeTask takeTask = new SJctrTakeTask();
	/** ワーカースレッド */
	private final List<SJctrWorkerThread> workerList = new ArrayList<SJctrWorkerThread>();
	/** ワーカースレッドが取り出したタスク(他のワーカースレッドには渡さない) */
	private final Map<SJctrWorkerThread, SJctrTask> takenMap = new HashMap<SJctrWorkerThread, SJctrTask>();

	private volatile boolean active = false;
	/** 適用ロックを持つスレッド */
	private Thread applyLockOwner = null;
	/** 最後のタスク番号 */
	private int lastTaskNo = 0;

	private SJctrQueueController() {
	}

	public static SJctrQueueController getInstance() {
		return INSTANCE;
	}

	//--- 開始・終了 ------------------------------------------------------------------------

	/**
	 * ワーカースレッドを開始します。
	 */
	public void initialize() {
		synchronized (this) {
			if (active) {
				return;
			}
			active = true;
		}
		for (int i = 0; i < WORKER_NUM; i++) {
			SJctrWorkerThread worker = new SJctrWorkerThread(this);
			worker.setDaemon(true);
			synchronized (this) {
				workerList.add(worker);
			}
			worker.start();
		}
		SJctrLogUty.info(mClassName, "initialize", "workers:" + WORKER_NUM);
	}

	/**
	 * ワーカースレッドを止めます。実行中のタスクは最後まで実行されます。
	 */
	public void finish() {
		List<SJctrWorkerThread> workers;
		synchronized (this) {
			active = false;
			notifyAll();
			workers = new ArrayList<SJctrWorkerThread>(workerList);
			workerList.clear();
		}
		for (SJctrWorkerThread worker : workers) {
			worker.interrupt();
		}
		SJctrLogUty.info(mClassName, "finish", "end");
	}

	public boolean isActive() {
		return active;
	}

	//--- キュー --------------------------------------------------------------------------

	/**
	 * タスクをキューの最後に入れます。
	 * @param task タスク
	 * @throws SJcException キューが動いていない、またはタスクが待機中にできない時
	 */
	public synchronized void addTask(SJctrTask task) throws SJcException {
		if (!active) {
			SJctrLogUty.warn(mClassName, "addTask", "queue is not active");
			throw new SJctrError(201, 22, 107001).createException();
		}
		if (task.changeStatus(SJctrTask.STATUS_QUEUE) != 0) {
			SJctrLogUty.warn(mClassName, "addTask", "invalid status:" + task.getStatus());
			throw new SJctrError(201, 22, 107001).createException();
		}
		lastTaskNo++;
		task.setId(Integer.toString(lastTaskNo));
		task.setSubmitTime(System.currentTimeMillis());
		queueList.add(task);
		SJctrLogUty.info(mClassName, "addTask", "taskId:" + task.getId() + " name:" + task.getName());
		notifyAll();
	}

	/**
	 * 実行するタスクを取り出します。実行できるタスクができるまで待ちます。
	 * @param worker ワーカースレッド
	 * @return タスク(終了する時は null)
	 */
	public synchronized SJctrTask takeTask(SJctrWorkerThread worker) {
		takenMap.remove(worker);
		while (active) {
			List<SJctrTask> list = new ArrayList<SJctrTask>(queueList);
			for (SJctrTask taken : takenMap.values()) {
				if (taken.getStatus() == SJctrTask.STATUS_QUEUE) {
					list.remove(taken);
				}
			}
			SJctrTask task = takeTask.getTask(list);
			if (task != null && task.getRetryTime() <= System.currentTimeMillis()) {
				takenMap.put(worker, task);
				return task;
			}
			worker.mWaitingWorkerThread = true;
			try {
				wait(WAIT_TIME);
			} catch (InterruptedException e) {
				// 状態を確かめ直す
			}
			worker.mWaitingWorkerThread = false;
		}
		return null;
	}

	/**
	 * 待機中のワーカースレッドを起こします。
	 */
	public synchronized void wakeUpWorkerThread() {
		notifyAll();
	}

	/**
	 * タスクを履歴に移します。削除を指示されていたタスクは履歴に残しません。
	 * @param task タスク
	 */
	public synchronized void toHistory(SJctrTask task) {
		queueList.remove(task);
		if (deleteTaskList.remove(task.getId())) {
			SJctrLogUty.info(mClassName, "toHistory", "deleted taskId:" + task.getId());
		} else if (!historyList.contains(task)) {
			historyList.add(0, task);
			trimHistory();
		}
		notifyAll();
	}

	private void trimHistory() {
		for (int i = historyList.size() - 1; i >= 0 && historyList.size() > HISTORY_MAX; i--) {
			if (!historyList.get(i).isProtect()) {
				historyList.remove(i);
			}
		}
	}

	/**
	 * 履歴にタスクを受け入れられるかを返します(満杯で全て保護されている時は受け入れられない)。
	 * @return true: 受け入れられる
	 */
	public synchronized boolean isHistoryAccept() {
		if (historyList.size() < HISTORY_MAX) {
			return true;
		}
		for (SJctrTask task : historyList) {
			if (!task.isProtect()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * タスクを削除します。待機中・一時停止・終了したタスクはすぐに、実行中のタスクは終わった時に消します。
	 * @param task タスク
	 */
	public synchronized void removeTask(SJctrTask task) throws SJcException {
		if (task.isExecute()) {
			if (!deleteTaskList.contains(task.getId())) {
				deleteTaskList.add(task.getId());
			}
			return;
		}
		if (queueList.remove(task)) {
			task.changeStatus(SJctrTask.STATUS_ABORTED);
		} else {
			historyList.remove(task);
		}
		notifyAll();
	}

	/**
	 * 待機中のタスクを一時停止します。
	 */
	public synchronized void suspendTask(SJctrTask task) throws SJcException {
		if (task.changeStatus(SJctrTask.STATUS_SUSPEND) != 0) {
			throw new SJctrError(201, 22, 107001).createException();
		}
	}

	/**
	 * 一時停止したタスクを待機中に戻します。
	 */
	public synchronized void resumeTask(SJctrTask task) throws SJcException {
		if (task.changeStatus(SJctrTask.STATUS_QUEUE) != 0) {
			throw new SJctrError(201, 22, 107001).createException();
		}
		notifyAll();
	}

	/**
	 * タスクを中断します。待機中・一時停止のタスクは中断として履歴に移し、
	 * 実行中のタスクには中断を指示します。
	 * @param task タスク
	 * @param userInfo 中断したユーザー
	 */
	public void abortTask(SJctrTask task, Robj_interface_AuditUserInfo userInfo) throws SJcException {
		SJctrLogUty.info(mClassName, "abortTask", "taskId:" + task.getId());
		if (task.isExecute()) {
			task.abort(SJdsSupplierMgr.getSupplierMgr().getAgent());
			return;
		}
		synchronized (this) {
			if (task.changeStatus(SJctrTask.STATUS_ABORTED) == 0) {
				toHistory(task);
			}
		}
	}

	/**
	 * 履歴のタスクを保護します(履歴が満杯でも消されない)。
	 */
	public synchronized void protectTask(SJctrTask task, boolean protection) throws SJcException {
		task.setProtect(protection);
	}

	/**
	 * 待機中・実行中のタスクと履歴のタスクを返します。
	 * @return タスク
	 */
	public synchronized List<SJctrTask> getTaskList() {
		List<SJctrTask> ret = new ArrayList<SJctrTask>(queueList);
		ret.addAll(historyList);
		return ret;
	}

	/**
	 * 待機中・実行中のタスクの操作名を返します。
	 * @return 操作名のガイダンス
	 */
	public synchronized List<SJctrGuidance> getQueueingTaskActNameList() {
		List<SJctrGuidance> ret = new ArrayList<SJctrGuidance>();
		for (SJctrTask task : queueList) {
			ret.addAll(task.getActionGuidance());
		}
		return ret;
	}

	/**
	 * 実行中に削除を指示されたタスクのIDを返します。
	 * @return タスクID
	 */
	public synchronized List<String> getDeleteTaskList() {
		return new ArrayList<String>(deleteTaskList);
	}

	/**
	 * タスクの制御データを保存します。キューはメモリ上にだけあるので、記録はログだけです。
	 * @param task タスク
	 */
	public void saveTaskControlData(SJctrTask task) {
		SJctrLogUty.trace(mClassName, "saveTaskControlData", "taskId:" + task.getId() + " lockId:" + task.getLockId());
	}

	//--- ロック --------------------------------------------------------------------------

	/**
	 * ロック種別を返します。
	 * @param allRSGFlg 全リソースグループを持つか
	 * @return 0: ストレージシステム全体 / 1: リソースグループ
	 */
	public static int getLockType(boolean allRSGFlg) {
		return allRSGFlg ? LOCK_TYPE_ALL : LOCK_TYPE_RSG;
	}

	/**
	 * DKCロックの取得を再試行するエラーかを返します(データサプライヤの通信エラー)。
	 * @param msg エラー
	 * @return true: 再試行する
	 */
	public static boolean checkErrorCodeRetrySetDkcLock(SJcMessage msg) {
		if (msg == null) {
			return false;
		}
		try {
			if (Integer.parseInt(msg.getFunctionID()) != SJdsSupplierConst.SUPPLIER_FUNC_ID
					|| Integer.parseInt(msg.getModuleID()) != SJdsSupplierConst.SUPPLIER_MODULE_ID) {
				return false;
			}
			int msgId = Integer.parseInt(msg.getMsgID());
			for (int id : RETRY_MSG_ID) {
				if (id == msgId) {
					return true;
				}
			}
		} catch (NumberFormatException e) {
			return false;
		}
		return false;
	}

	/**
	 * タスクのDKCロックを取ります。タスクのロックIDがあればそれで取り直し、なければ
	 * タスクのユーザーで取ります。取れない時はロックIDを -1 にして例外を投げます。
	 * @param task タスク
	 * @throws SJcException 取れない時
	 */
	public void setDkcLock(SJctrTask task) throws SJcException {
		SJmoGetAgent agent = SJmoModelMgr.getModelMgr().getDataAgent();
		boolean allRSG = task.getAllRSGFlg().booleanValue();
		int lockType = getLockType(allRSG);
		BitSet rsgBit = (lockType == LOCK_TYPE_ALL) ? null : task.getResourceGroupId();
		long lockId = task.getLockId();
		try {
			if (lockId == -1L) {
				lockId = agent.setDkcLock(task.getUserId(), task.getPassword(), rsgBit, lockType,
						task.getIPAddress(), task.getSsoOpt());
			} else {
				lockId = agent.setDkcLock(lockId, rsgBit, lockType, task.getSsoOpt());
			}
			task.setLockId(lockId);
			task.setRetryTime(0L);
		} catch (SJcException e) {
			task.setLockId(-1L);
			task.setRetryTime(System.currentTimeMillis() + RETRY_INTERVAL);
			throw e;
		}
	}

	/**
	 * タスクのDKCロックを放します。
	 * @param task タスク
	 */
	public void releaseDkcLock(SJctrTask task) throws SJcException {
		long lockId = task.getLockId();
		if (lockId == -1L) {
			return;
		}
		SJmoGetAgent agent = SJmoModelMgr.getModelMgr().getDataAgent();
		int lockType = getLockType(task.getAllRSGFlg().booleanValue());
		BitSet rsgBit = (lockType == LOCK_TYPE_ALL) ? null : task.getResourceGroupId();
		agent.releaseDkcLock(lockId, rsgBit, lockType);
	}

	/**
	 * 適用ロックを取ります(同じスレッドが持っている時もtrue)。
	 * @return true: 取れた
	 */
	public synchronized boolean setApplyLock() {
		Thread current = Thread.currentThread();
		if (applyLockOwner == null || applyLockOwner == current) {
			applyLockOwner = current;
			return true;
		}
		return false;
	}

	/**
	 * 適用ロックを放します(持っているスレッドの時だけ)。
	 */
	public synchronized void releaseApplyLock() {
		if (applyLockOwner == Thread.currentThread()) {
			applyLockOwner = null;
			notifyAll();
		}
	}
}
