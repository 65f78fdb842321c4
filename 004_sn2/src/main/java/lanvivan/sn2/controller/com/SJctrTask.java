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
 * タスク: ウィザードの確認画面で実行された、適用コントローラの並びです。<br>
 * キューに入ると待機中(1)になり、ワーカースレッドがDKCロックと適用ロックを取ってから
 * 実行中(2)にして適用コントローラを順に実行します。結果は完了(512)、失敗(513)、
 * 中断(514)のいずれかです。待機中のタスクは一時停止(4)と再開ができます。
 */
public class SJctrTask {

	/** 状態: 待機中 */
	public static final int STATUS_QUEUE = 1;
	/** 状態: 実行中 */
	public static final int STATUS_EXECUTE = 2;
	/** 状態: 一時停止 */
	public static final int STATUS_SUSPEND = 4;
	/** 状態: 終了(この値以上は終了) */
	public static final int STATUS_END = 512;
	/** 状態: 完了 */
	public static final int STATUS_COMPLETED = 512;
	/** 状態: 失敗 */
	public static final int STATUS_FAILED = 513;
	/** 状態: 中断 */
	public static final int STATUS_ABORTED = 514;

	/** 動作: 待機(先頭にある間、後続のタスクも実行しない) */
	public static final int BEHAVIOR_WAIT = 2;

	/** タスク名の最大文字数 */
	public static final int TASK_NAME_MAX = 32;

	/** 適用コントローラと確認画面の組 */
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

	/** 動作のビット */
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

	private volatile int status = 0;
	private boolean protect = false;
	private volatile boolean abortFlg = false;
	private SJctrError error = new SJctrError(201, 22, -1);
	/** 実行中の適用コントローラ */
	private volatile int nowPosition = -1;
	/** DKCロックの再試行時刻 */
	private long retryTime = 0L;

	public SJctrTask() {
	}

	//--- 内容 ----------------------------------------------------------------------------

	/**
	 * 適用コントローラと、その確認画面を追加します。確認画面の内容はこの時点で保持します。
	 * @param ac 適用コントローラ
	 * @param confirm 確認画面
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
	 * 確認画面の内容を返します。
	 * @param position 適用コントローラの位置
	 * @return 確認画面の内容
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

	/**
	 * 適用コントローラの結果(getResultDataEx)を返します。実行前は null。
	 * @param position 適用コントローラの位置
	 * @return 結果
	 */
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

	//--- 実行 ----------------------------------------------------------------------------

	/**
	 * 適用コントローラを順に実行します。失敗または中断した所で止めます。
	 * 状態は実行中のまま返し、終了の状態は setTaskEnd で設定します。
	 * @param agent データサプライヤエージェント
	 * @return 終了の状態(512: 完了 / 513: 失敗 / 514: 中断)
	 */
	public int execute(SJdsSupplierAgent agent) {
		if (changeStatus(STATUS_EXECUTE) != 0) {
			return STATUS_FAILED;
		}
		startTime = System.currentTimeMillis();
		SJctrLogUty.info("SJctrTask", "execute", "start taskId:" + id);
		int ret = STATUS_COMPLETED;
		int count = size();
		for (int i = 0; i < count; i++) {
			if (abortFlg) {
				ret = STATUS_ABORTED;
				break;
			}
			Entry entry;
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
			if (err.getError() == 0 && ac.isAsync() && ac.isNeedMonitorBackground()) {
				// 監視中は他のタスクが適用できるように適用ロックを放す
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
		if (ret == STATUS_COMPLETED) {
			setError(new SJctrError(201, 22, 0));
		}
		SJctrLogUty.info("SJctrTask", "execute", "end taskId:" + id + " status:" + ret);
		return ret;
	}

	/**
	 * 実行中の処理を中断します(中断できる適用コントローラの時は中断要求を送ります)。
	 * @param agent データサプライヤエージェント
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

	/**
	 * 実行を終えた状態にします。
	 * @param endStatus 終了の状態
	 */
	public synchronized void setTaskEnd(int endStatus) {
		status = (endStatus >= STATUS_END) ? endStatus : STATUS_FAILED;
		endTime = System.currentTimeMillis();
	}

	/**
	 * 状態を変えます。
	 * 待機中→実行中/一時停止/失敗/中断、一時停止→待機中/失敗/中断、実行中→終了の状態 だけ変えられます。
	 * @param newStatus 新しい状態
	 * @return 0: 変えた / -1: 変えられない
	 */
	public synchronized int changeStatus(int newStatus) {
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

	/**
	 * 進捗(%)を返します。終わった適用コントローラと実行中の適用コントローラの進捗から計算します。
	 * @return 0～100
	 */
	public int getProgress() {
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

	/** 非同期の適用コントローラを含むか */
	public synchronized boolean isAsync() {
		for (Entry entry : entryList) {
			if (entry.ac.isAsync()) {
				return true;
			}
		}
		return false;
	}

	/** プール縮小の適用コントローラを含むか */
	public synchronized boolean isShrink() {
		for (Entry entry : entryList) {
			if (entry.ac.isShrink()) {
				return true;
			}
		}
		return false;
	}

	public static boolean checkBehavior(int behavior, int bit) {
		return (behavior & bit) != 0;
	}

	//--- 名前 ----------------------------------------------------------------------------

	/**
	 * 既定のタスク名("yyMMdd-タスク種別")を作ります。
	 * @param taskName タスク種別
	 * @return タスク名
	 */
	public static String createDefaultTaskName(String taskName) {
		String date = new SimpleDateFormat("yyMMdd").format(new Date());
		String ret = date + SJctrComUtility.STR_BAR + ((taskName == null) ? "" : taskName);
		if (ret.length() > TASK_NAME_MAX) {
			ret = ret.substring(0, TASK_NAME_MAX);
		}
		return ret;
	}

	/**
	 * タスク名を整えます。空の時は既定の名前に、長すぎる時は最大文字数までにします。
	 */
	public synchronized void checkTaskName() {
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

	//--- ユーザー --------------------------------------------------------------------------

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

	/**
	 * @return 実行したユーザーのIPアドレス(不明な時は null)
	 */
	public String getIPAddress() {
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
		this.allRSGFlg = (allRSGFlg == null) ? Boolean.FALSE : allRSGFlg;
	}

	public int getSsoOpt() {
		return ssoOpt;
	}

	public void setssoOpt(int ssoOpt) {
		this.ssoOpt = ssoOpt;
	}

	public synchronized BitSet getResourceGroupId() {
		return (BitSet) resourceGroupId.clone();
	}

	public synchronized void setResourceGroupId(BitSet resourceGroupId) {
		this.resourceGroupId = (resourceGroupId == null) ? new BitSet() : (BitSet) resourceGroupId.clone();
	}

	//--- 時刻・エラー・保護 ----------------------------------------------------------------------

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
