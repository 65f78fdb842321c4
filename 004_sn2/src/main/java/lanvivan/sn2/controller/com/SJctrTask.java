/*
 * Holds an ordered list of apply controllers, each with the confirm data, confirm class and
 * resource utilities of its confirm page, plus the result recorded while it runs. add links each
 * controller back to the task with its index. execute runs the entries in order on the caller's
 * thread, while abort, called from another thread, sets a flag and forwards to the entry at
 * nowPosition. changeStatus guards the state transitions, and setTaskEnd records the final state
 * and end time. The task also carries the user, lock, resource group and timing data of the run.
 */
package lanvivan.sn2.controller.com;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.common.Robj_interface_AuditUserInfo;
import lanvivan.serverux.dataimpl.AuditUserInfo;
import lanvivan.sn2.controller.com.data.SJctrNestedListDataObject;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.controller.wizard.SJctrConfirmDataController;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;

/**
 * A task: the apply controllers queued by a wizard's confirm page, each with the confirm data of
 * its page.<br>
 * States: 1 in queue, 4 suspended, 2 running, and at the end 512 completed, 513 failed,
 * 514 aborted. A running task stops at the first apply controller that fails or is aborted.
 */
public class SJctrTask {
	public static final int STATUS_QUEUE = 1;
	public static final int STATUS_EXECUTE = 2;
	public static final int STATUS_SUSPEND = 4;
	/**
	 * STATUS_END equals STATUS_COMPLETED, and every status of 512 or more counts as finished.
	 */
	public static final int STATUS_END = 512;
	public static final int STATUS_COMPLETED = 512;
	public static final int STATUS_FAILED = 513;
	public static final int STATUS_ABORTED = 514;

	public static final int BEHAVIOR_WAIT = 2;

	public static final int TASK_NAME_MAX = 32;

	/**
	 * Confirm data and resource utilities fall back to empty collections when the confirm page or
	 * its data is null, while confirmClass stays null in that case. resultData is null until
	 * execute has run the entry.
	 */
	private static final class Entry {
		private final SJctrApplyController ac;
		private final Class<?> confirmClass;
		private final Map<String, List<?>> confirmData;
		private final List<SJmoRscUtil> rscUtil;
		private Object applyResult = null;
		private boolean applyResultFlg = false;
		private List<List<SJctrError>> resultData = null;

		private Entry(SJctrApplyController ac, SJctrConfirmDataController confirm) {
			this.ac = ac;
			this.confirmClass = (confirm == null) ? null : confirm.getClass();
			Map<String, List<?>> data = (confirm == null) ? null : confirm.getConfirmData();
			this.confirmData = (data == null) ? new HashMap<String, List<?>>() : data;
			List<SJmoRscUtil> rsc = (confirm == null) ? null : confirm.getRscUtil();
			this.rscUtil = (rsc == null) ? new ArrayList<SJmoRscUtil>() : rsc;
		}
	}

	int mGeneralBehavior = 0;

	private String id = "";
	private String name = "";
	private String type = "";
	private String typeEn = "";
	private final List<String> actionType = new ArrayList<String>();
	private final List<String> actionTypeEn = new ArrayList<String>();
	private final List<SJctrGuidance> actionGuidance = new ArrayList<SJctrGuidance>();
	private final List<Entry> entryList = new ArrayList<Entry>();
	private final Map<Class<?>, String> unitSelectMap = new HashMap<Class<?>, String>();
	private SJctrNestedListDataObject crumbTrail = null;

	private String userId = "";
	private String password = null;
	private Robj_interface_AuditUserInfo userInfo = null;
	private int interfaceId = 0;
	private long lockId = -1L;
	private Boolean allRSGFlg = Boolean.FALSE;
	private int ssoOpt = 0;
	private BitSet resourceGroupId = new BitSet();

	private long wizardStartTime = 0L;
	private long submitTime = 0L;
	private long startTime = 0L;
	private long endTime = 0L;

	/**
	 * Status, abortFlg and nowPosition are volatile so that readers without the lock see writes
	 * made by other threads.
	 */
	private volatile int status = 0;
	private boolean protect = false;
	private volatile boolean abortFlg = false;
	private SJctrError error = new SJctrError(201, 22, -1);
	/**
	 * The value is -1 before execute reaches the first entry; afterwards it is the index of the
	 * entry running or last run.
	 */
	private volatile int nowPosition = -1;
	private long retryTime = 0L;

	public SJctrTask() {
	}

	/**
	 * The position is the list index, so the third controller added gets position 2.
	 */
	public synchronized void add(SJctrApplyController ac, SJctrConfirmDataController confirm) {
		Entry entry = new Entry(ac, confirm);
		entryList.add(entry);
		ac.setTask(this);
		ac.setPosition(entryList.size() - 1);
	}

	public synchronized List<SJctrApplyController> getApplyControllerList() {
		List<SJctrApplyController> ret = new ArrayList<SJctrApplyController>();
		for (Entry entry : entryList) {
			ret.add(entry.ac);
		}
		return ret;
	}

	/**
	 * This and the other position getters throw IndexOutOfBoundsException for a position outside
	 * the entry list.
	 */
	public synchronized Map<String, List<?>> getConfirmData(int position) {
		return entryList.get(position).confirmData;
	}

	public synchronized Class<?> getConfirmClass(int position) {
		return entryList.get(position).confirmClass;
	}

	public synchronized List<SJmoRscUtil> getRscUtil(int position) {
		return entryList.get(position).rscUtil;
	}

	public synchronized List<List<SJctrError>> getResultData(int position) {
		return entryList.get(position).resultData;
	}

	public synchronized int size() {
		return entryList.size();
	}

	public synchronized Object getApplyResult(int position) {
		return entryList.get(position).applyResult;
	}

	public synchronized void setApplyResult(int position, Object result) {
		entryList.get(position).applyResult = result;
	}

	public synchronized boolean getApplyResultFlg(int position) {
		return entryList.get(position).applyResultFlg;
	}

	public synchronized void setApplyResultFlgList(int position, boolean flg) {
		entryList.get(position).applyResultFlg = flg;
	}

	/**
	 * Runs the apply controllers in order, stopping at the first that fails or is aborted. An
	 * asynchronous one is monitored to its end after the apply lock is given up. The task stays
	 * running; setTaskEnd sets the end state.
	 * @return 512 completed, 513 failed, 514 aborted
	 */
	public int execute(SJdsSupplierAgent agent) {
		// Only a queued task can start. In any other state execute returns failed without running
		// an entry and without changing the state.
		if (changeStatus(STATUS_EXECUTE) != 0) {
			return STATUS_FAILED;
		}
		startTime = System.currentTimeMillis();
		SJctrLogUty.info("SJctrTask", "execute", "start taskId:" + id);
		int ret = STATUS_COMPLETED;
		// The count is read once, so entries added after the start are not run.
		int count = size();
		for (int i = 0; i < count; i++) {
			if (abortFlg) {
				ret = STATUS_ABORTED;
				break;
			}
			Entry entry;
			// Only the list access is locked. The controller runs outside the lock so that getters
			// and abort are not blocked meanwhile.
			synchronized (this) {
				entry = entryList.get(i);
			}
			SJctrApplyController ac = entry.ac;
			nowPosition = i;
			ac.setTask(this);
			ac.setPosition(i);
			ac.initApply();
			ac.applyStart(agent);
			SJctrError err = ac.getError();
			// The queue's apply lock is released only after a successful start of an asynchronous
			// controller that needs background monitoring. A non-null monitor result replaces the
			// start error.
			if (err.getError() == 0 && ac.isAsync() && ac.isNeedMonitorBackground()) {
				SJctrQueueController.getInstance().releaseApplyLock();
				SJctrError monitor = ac.monitorBackground();
				if (monitor != null) {
					ac.setError(monitor);
					err = monitor;
				}
			}
			synchronized (this) {
				entry.resultData = ac.getResultDataEx();
			}
			// Abort is tested before the error, so an aborted controller that also reports an
			// error ends as aborted and its error is not stored on the task.
			if (ac.isAbort()) {
				ret = STATUS_ABORTED;
				break;
			}
			if (err.getError() != 0) {
				setError(err);
				ret = STATUS_FAILED;
				break;
			}
		}
		// The success error is set only when every entry completed. Abort and failure keep the
		// error they already had.
		if (ret == STATUS_COMPLETED) {
			setError(new SJctrError(201, 22, 0));
		}
		SJctrLogUty.info("SJctrTask", "execute", "end taskId:" + id + " status:" + ret);
		return ret;
	}

	/**
	 * The flag is set first so that execute stops before the next entry; then the running entry is
	 * asked to abort. Before execute starts, position is -1 and only the flag is set.
	 */
	void abort(SJdsSupplierAgent agent) {
		abortFlg = true;
		int position = nowPosition;
		if (position >= 0 && position < size()) {
			SJctrApplyController ac = getApplyControllerList().get(position);
			ac.abortStart(agent);
		}
	}

	public boolean isAbort() {
		return abortFlg;
	}

	public synchronized void setTaskEnd(int endStatus) {
		// Values below 512 are stored as failed, for example setTaskEnd(2) records 513. Unlike
		// changeStatus, this method does not check the current state.
		status = (endStatus >= STATUS_END) ? endStatus : STATUS_FAILED;
		endTime = System.currentTimeMillis();
	}

	/**
	 * Allowed: new to in queue; in queue to running, suspended or an end state; suspended to in
	 * queue or an end state; running to an end state.
	 * @return 0 changed, -1 not allowed
	 */
	public synchronized int changeStatus(int newStatus) {
		// For example, a suspended task asked for 2 returns -1, and a task in an end state refuses
		// every change.
		boolean ok;
		switch (status) {
		case 0:
			ok = (newStatus == STATUS_QUEUE);
			break;
		case STATUS_QUEUE:
			ok = (newStatus == STATUS_EXECUTE || newStatus == STATUS_SUSPEND || newStatus >= STATUS_END);
			break;
		case STATUS_SUSPEND:
			ok = (newStatus == STATUS_QUEUE || newStatus >= STATUS_END);
			break;
		case STATUS_EXECUTE:
			ok = (newStatus >= STATUS_END);
			break;
		default:
			ok = false;
			break;
		}
		if (!ok) {
			return -1;
		}
		status = newStatus;
		if (newStatus >= STATUS_END) {
			endTime = System.currentTimeMillis();
		}
		return 0;
	}

	public int getStatus() {
		return status;
	}

	public boolean isExecute() {
		return status == STATUS_EXECUTE;
	}

	public boolean isFinish() {
		return status >= STATUS_END;
	}

	/** Progress of the whole task from the apply controllers done and the one running. */
	public int getProgress() {
		// Example: with 4 entries, the entry at index 2 at 50 percent gives (2*100+50)/4 = 62,
		// since integer division truncates. nowPosition is read once because execute may advance
		// it meanwhile.
		if (isFinish()) {
			return 100;
		}
		int count = size();
		int position = nowPosition;
		if (count == 0 || position < 0) {
			return 0;
		}
		int now = getApplyControllerList().get(position).getProgress();
		return (position * 100 + now) / count;
	}

	/**
	 * This returns true when any entry is asynchronous, and false for an empty task.
	 */
	public synchronized boolean isAsync() {
		for (Entry entry : entryList) {
			if (entry.ac.isAsync()) {
				return true;
			}
		}
		return false;
	}

	public synchronized boolean isShrink() {
		for (Entry entry : entryList) {
			if (entry.ac.isShrink()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * This returns true when any bit of bit is set in behavior; for example, checkBehavior(3,
	 * BEHAVIOR_WAIT) is true.
	 */
	public static boolean checkBehavior(int behavior, int bit) {
		return (behavior & bit) != 0;
	}

	/** Default task name "yyMMdd-type", at most TASK_NAME_MAX characters. */
	public static String createDefaultTaskName(String taskName) {
		// The current date in the default time zone is followed by SJctrComUtility.STR_BAR and the
		// name, and the whole is cut to 32 characters. A null name leaves only the date and the
		// bar.
		String date = new SimpleDateFormat("yyMMdd").format(new Date());
		String ret = date + SJctrComUtility.STR_BAR + ((taskName == null) ? "" : taskName);
		if (ret.length() > TASK_NAME_MAX) {
			ret = ret.substring(0, TASK_NAME_MAX);
		}
		return ret;
	}

	/** An empty name becomes the default name; a long one is cut to TASK_NAME_MAX characters. */
	public synchronized void checkTaskName() {
		// A null name, or one of spaces only, is replaced by the default built from typeEn;
		// otherwise only the length is limited.
		if (name == null || name.trim().length() == 0) {
			name = createDefaultTaskName(typeEn);
		} else if (name.length() > TASK_NAME_MAX) {
			name = name.substring(0, TASK_NAME_MAX);
		}
	}

	public String getId() {
		return id;
	}

	void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTypeEn() {
		return typeEn;
	}

	public void setTypeEn(String typeEn) {
		this.typeEn = typeEn;
	}

	public synchronized void addActionType(String action) {
		actionType.add(action);
	}

	public synchronized List<String> getActionType() {
		return new ArrayList<String>(actionType);
	}

	public synchronized void addActionTypeEn(String action) {
		actionTypeEn.add(action);
	}

	public synchronized List<String> getActionTypeEn() {
		return new ArrayList<String>(actionTypeEn);
	}

	public synchronized void addActionGuidance(SJctrGuidance guidance) {
		actionGuidance.add(guidance);
	}

	public synchronized List<SJctrGuidance> getActionGuidance() {
		return Collections.unmodifiableList(new ArrayList<SJctrGuidance>(actionGuidance));
	}

	public SJctrNestedListDataObject getCrumbTrail() {
		return crumbTrail;
	}

	public void setCrumbTrail(SJctrNestedListDataObject crumbTrail) {
		this.crumbTrail = crumbTrail;
	}

	public synchronized void setUnitSelect(Class<?> confirmClass, String unit) {
		unitSelectMap.put(confirmClass, unit);
	}

	public synchronized String getUnitSelect(Class<?> confirmClass) {
		return unitSelectMap.get(confirmClass);
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public Robj_interface_AuditUserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(Robj_interface_AuditUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public String getIPAddress() {
		// Any other implementation, and a null userInfo, give null.
		if (userInfo instanceof AuditUserInfo) {
			return ((AuditUserInfo) userInfo).strIPaddress;
		}
		return null;
	}

	public int getInterfaceId() {
		return interfaceId;
	}

	public void setInterfaceId(int interfaceId) {
		this.interfaceId = interfaceId;
	}

	public synchronized long getLockId() {
		return lockId;
	}

	public synchronized void setLockId(long lockId) {
		this.lockId = lockId;
	}

	public Boolean getAllRSGFlg() {
		return allRSGFlg;
	}

	public void setAllRSGFlg(Boolean allRSGFlg) {
		// Null is stored as FALSE, so getAllRSGFlg never returns null.
		this.allRSGFlg = (allRSGFlg == null) ? Boolean.FALSE : allRSGFlg;
	}

	public int getSsoOpt() {
		return ssoOpt;
	}

	public void setssoOpt(int ssoOpt) {
		this.ssoOpt = ssoOpt;
	}

	public synchronized BitSet getResourceGroupId() {
		// The clone here and in the setter keep the task's bit set apart from the callers' sets; a
		// null passed to the setter becomes an empty set.
		return (BitSet) resourceGroupId.clone();
	}

	public synchronized void setResourceGroupId(BitSet resourceGroupId) {
		this.resourceGroupId = (resourceGroupId == null) ? new BitSet() : (BitSet) resourceGroupId.clone();
	}

	public long getWizardStartTime() {
		return wizardStartTime;
	}

	public void setWizardStartTime(long wizardStartTime) {
		this.wizardStartTime = wizardStartTime;
	}

	public long getSubmitTime() {
		return submitTime;
	}

	void setSubmitTime(long submitTime) {
		this.submitTime = submitTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public synchronized SJctrError getError() {
		return error;
	}

	public synchronized void setError(SJctrError error) {
		this.error = error;
	}

	public synchronized boolean isProtect() {
		return protect;
	}

	synchronized void setProtect(boolean protect) {
		this.protect = protect;
	}

	synchronized long getRetryTime() {
		return retryTime;
	}

	synchronized void setRetryTime(long retryTime) {
		this.retryTime = retryTime;
	}

	@Override
	public String toString() {
		return "SJctrTask[" + id + ":" + name + " status=" + status + "]";
	}
}
