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
 * Queue of the tasks of all users. Worker threads take the tasks out in order (see
 * SJctrTakeTask), take the DKC lock as the task's user (again with the lock ID the task has, if
 * any) and the apply lock (one apply at a time), run the task and move it to the history.
 * The history keeps HISTORY_MAX tasks; the oldest unprotected ones are dropped first.
 */
public class SJctrQueueController {
	private static final SJctrQueueController INSTANCE = new SJctrQueueController();

	private static final int WORKER_NUM = 2;
	private static final long WAIT_TIME = 5000L;
	private static final long RETRY_INTERVAL = 5000L;
	public static final int HISTORY_MAX = 384;

	public static final int LOCK_TYPE_ALL = 0;
	public static final int LOCK_TYPE_RSG = 1;

	private static final int[] RETRY_MSG_ID = { SJdsSupplierConst.SUPPLIER_MSG_COMMU,
			SJdsSupplierConst.SUPPLIER_MSG_REMOTE, SJdsSupplierConst.SUPPLIER_MSG_WAIT_TIMEOUT };

	private final String mClassName = getClass().getSimpleName();

	private final List<SJctrTask> queueList = new ArrayList<SJctrTask>();
	private final List<SJctrTask> historyList = new ArrayList<SJctrTask>();
	private final List<String> deleteTaskList = new ArrayList<String>();
	private final SJctrTakeTask takeTask = new SJctrTakeTask();
	private final List<SJctrWorkerThread> workerList = new ArrayList<SJctrWorkerThread>();
	private final Map<SJctrWorkerThread, SJctrTask> takenMap = new HashMap<SJctrWorkerThread, SJctrTask>();

	private volatile boolean active = false;
	private Thread applyLockOwner = null;
	private int lastTaskNo = 0;

	private SJctrQueueController() {
	}

	public static SJctrQueueController getInstance() {
		return INSTANCE;
	}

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
	 * Waits for a task that may run now. A task taken by one worker is not given to another while
	 * it waits, and a task whose DKC lock failed waits RETRY_INTERVAL.
	 * @return null when the queue stops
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
			}
			worker.mWaitingWorkerThread = false;
		}
		return null;
	}

	public synchronized void wakeUpWorkerThread() {
		notifyAll();
	}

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

	/** Removes a task; a running one is removed when it ends. */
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

	public synchronized void suspendTask(SJctrTask task) throws SJcException {
		if (task.changeStatus(SJctrTask.STATUS_SUSPEND) != 0) {
			throw new SJctrError(201, 22, 107001).createException();
		}
	}

	public synchronized void resumeTask(SJctrTask task) throws SJcException {
		if (task.changeStatus(SJctrTask.STATUS_QUEUE) != 0) {
			throw new SJctrError(201, 22, 107001).createException();
		}
		notifyAll();
	}

	/** A waiting or suspended task ends as aborted; a running one is asked to abort. */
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

	public synchronized void protectTask(SJctrTask task, boolean protection) throws SJcException {
		task.setProtect(protection);
	}

	public synchronized List<SJctrTask> getTaskList() {
		List<SJctrTask> ret = new ArrayList<SJctrTask>(queueList);
		ret.addAll(historyList);
		return ret;
	}

	public synchronized List<SJctrGuidance> getQueueingTaskActNameList() {
		List<SJctrGuidance> ret = new ArrayList<SJctrGuidance>();
		for (SJctrTask task : queueList) {
			ret.addAll(task.getActionGuidance());
		}
		return ret;
	}

	public synchronized List<String> getDeleteTaskList() {
		return new ArrayList<String>(deleteTaskList);
	}

	/** The queue is kept in memory, so the control data is only logged. */
	public void saveTaskControlData(SJctrTask task) {
		SJctrLogUty.trace(mClassName, "saveTaskControlData", "taskId:" + task.getId() + " lockId:" + task.getLockId());
	}

	/** @return 0 (whole storage system) for a user with all resource groups, else 1 (resource groups) */
	public static int getLockType(boolean allRSGFlg) {
		return allRSGFlg ? LOCK_TYPE_ALL : LOCK_TYPE_RSG;
	}

	/** Whether a failed DKC lock is tried again: communication errors of the data supplier. */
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
	 * Takes the DKC lock again with the task's lock ID, or as the task's user when it has none. On
	 * failure the lock ID becomes -1 and the task waits RETRY_INTERVAL.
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

	/** The apply lock belongs to one worker thread at a time. */
	public synchronized boolean setApplyLock() {
		Thread current = Thread.currentThread();
		if (applyLockOwner == null || applyLockOwner == current) {
			applyLockOwner = current;
			return true;
		}
		return false;
	}

	public synchronized void releaseApplyLock() {
		if (applyLockOwner == Thread.currentThread()) {
			applyLockOwner = null;
			notifyAll();
		}
	}
}
