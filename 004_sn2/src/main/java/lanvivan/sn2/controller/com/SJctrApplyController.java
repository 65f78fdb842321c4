/*
 * Base class for a controller that sends one apply request through a supplier agent and records
 * the outcome. applyStart pulls the parameter list and option list from overridable hooks and
 * sends them in one call or several. It stores the result or the parsed failure in the shared
 * error field, and sets progress to 100 for synchronous runs. The task and position must be
 * injected before applyStart or any task accessor runs. initApply must run before progress is
 * tracked; until then getProgress returns its cached value.
 */
package lanvivan.sn2.controller.com;

import com.elbelio.lanvivan.rmi.SanRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoModelMgr;

public abstract class SJctrApplyController implements SJctrProgress, Serializable {

	private static final int SLEEP_TIME = 100;
	/**
	 * Upper bound on items per applyStartEx call; also the default of getMaxSend and the fallback
	 * for any out-of-range override.
	 */
	public static final int MAX_OBJECT_RMI_NUM = 20000;
	private static final int PROGRESS_100 = 100;

	// 中断処理を実行したかのフラグ
	private boolean abortFlg;

	// 非同期処理(interactive+background)かの判定フラグ
	protected boolean async = false;
	// 処理実行結果のエラー
	private SJctrError error;

	// プログレスバーの％
	private int progress=0;


	/**
	 * Index of this controller's slot in the task's per-controller result and flag lists, set
	 * through setPosition.
	 */
	private int position;

	/**
	 * Transient, so it is null after deserialization, and the guarded task accessors below then
	 * throw SJcException.
	 */
	private transient SJctrTask task;

	/**
	 * Used as the log tag for every SJctrLogUty call in this class.
	 */
	protected String title = getClass().getSimpleName();

	
	private SJctrProgressUtility progressUtil;


	public SJctrApplyController() {
		abortFlg = false;
		// Starts with a non-zero code (-1), so isNeedMonitorBackground reports false until
		// setApplyResult stores code 0.
		error = new SJctrError(201, 22, -1);
	}

	protected void applyStart(SJdsSupplierAgent supplier) {
		// Checked outside the try block, so a null supplier propagates instead of becoming the
		// stored error.
		if (supplier == null) {
			throw new NullPointerException();
		}
		// 処理実行
		Object resultObject = null;
		try {
			// 引数取得
			ArrayList<?> setList = getSetList();

			// Option部を取得
			ArrayList<?> runOptList = getRunOptionList();

			// The options are padded with nulls to the parameter list's length so both lists have
			// the same size.
			if (runOptList == null) {
				// getRunOptionList()がオーバーライドされていない場合はnullが返る
				int listSize = setList.size();
				runOptList = (ArrayList<?>) new ArrayList<Object>(listSize);
				// ListにnullをlistSize個セット
				for (int size = 0; size < listSize; size++) {
					runOptList.add(null);
				}
			}

			int maxSend = getMaxSend();
			// Clamps the override into [1, MAX_OBJECT_RMI_NUM]; for example, 0 or 50000 both
			// become 20000.
			if(maxSend < 1 || MAX_OBJECT_RMI_NUM < maxSend){
				// 範囲外の場合は上限値を使用
				maxSend = MAX_OBJECT_RMI_NUM;
			}

			// ApplyStart呼び出し
			if(setList.size() <= maxSend){
				// 送信上限以下なら一括で送信
				SJctrLogUty.info(this.title, "applyStart", "Apply Start!!");
				resultObject = supplier.applyStartEx(task.getLockId(), setList, runOptList);
				SJctrLogUty.info(this.title, "applyStart", "Apply End!!");

			}else{
				//割って送信する場合
				int nextEndCnt = 0;
				List<Object> sendResult = new ArrayList<Object>();
				// Walks the list in windows of maxSend. For 45000 items and maxSend 20000, this
				// sends [0,20000), [20000,40000) and [40000,45000), and the result list holds
				// three entries.
				for(int setEndCnt = 0;setEndCnt < setList.size();setEndCnt = nextEndCnt){
					nextEndCnt = setEndCnt +maxSend;
					if(nextEndCnt > setList.size()){
						nextEndCnt = setList.size();
					}
					//SetList
					List<?> pickList = setList.subList(setEndCnt, nextEndCnt);
					// subList returns a List view, so it is copied into an ArrayList, matching the
					// type passed in the single-call path.
					ArrayList<Object> subSetList = new ArrayList<Object>(pickList.size());
					subSetList.addAll(pickList);
					//Option
					List<?> optPickList = runOptList.subList(setEndCnt, nextEndCnt);
					ArrayList<Object> subOptList = new ArrayList<Object>(optPickList.size());
					subOptList.addAll(optPickList);
					SJctrLogUty.info(this.title, "applyStart", "Apply Start!! This Send Cnt = " + subSetList.size() + ", Finished Cnt = " + setEndCnt);
					Object subResult = supplier.applyStartEx(task.getLockId(), subSetList, subOptList);
					SJctrLogUty.info(this.title, "applyStart", "Apply End!! Finished Cnt = " + nextEndCnt);

					sendResult.add(subResult);
				}
				resultObject = sendResult;
			}
			// 戻り値セット
			setApplyResult(resultObject);

		} catch (Exception e) {
			SJctrLogUty.info(this.title, "applyStart", "exception", e);
			// On any failure setApplyResult is skipped, so the error keeps the parsed failure and
			// progress is not forced to 100.
			SJctrError error = SJctrError.parseError(e);
			setError(error);
		}
	}

	/**
	 * @deprecated
	 * @return
	 */
	protected boolean isApplyEnd() {
		return true;
	}

	/**
	 * 処理終了時
	 * エラーコードを0でセットし、同期処理の場合はプログレスを100%にする
	 *
	 */
	protected void setApplyResult(Object resultObject) {
		// Keeps the current func and module values and resets only the code to 0; the base version
		// ignores resultObject.
		setError(error.getFunc(), error.getModule(), 0);

		// Asynchronous runs leave progress to background monitoring.
		if(!isAsync()) {
			//非同期処理がfalseの場合は、処理終了確定
			setProgress(PROGRESS_100);
		}

	}

	/**
	 * 結果データを1つのリストで返す
	 * @return
	 */
	protected List<SJctrError> getResultData() {
		//App固有処理
		return null;
	}

	/**
	 * 結果データをListで渡す場合
	 * 基本実装はgetResultDataの結果を1件格納する
	 * @return
	 */
	protected List<List<SJctrError>> getResultDataEx() {

		// If getResultData is not overridden, the single element added here is null.
		List<List<SJctrError>> ret = new ArrayList<List<SJctrError>>(1);
		List<SJctrError> result = getResultData();
		ret.add(result);

		return ret;
	}

	public boolean hasApplyResult() {
		return false;
	}

	/**
	 * エラー情報を取得
	 *
	 * @return エラー情報
	 */
	public SJctrError getError() {
		return error;
	}

	protected void setError(SJctrError err) {
		this.error = err;
	}

	protected void setError(int erf, int erp, int erc) {
		SJctrError err = new SJctrError(erf, erp, erc);
		this.error = err;
	}

	public boolean isAbort() {
		return abortFlg;
	}

	/**
	 * Sends the abort list only for abortable controllers, then sets abortFlg. Nothing is caught
	 * here, so a failing send propagates and leaves the flag unset.
	 */
	void abortStart(SJdsSupplierAgent supplier) {
		if (isAbortable()) {
			ArrayList<?> abortList = getAbortList();

			// Option部を取得
			ArrayList<?> abortOptList = getAbortRunOptionList();

			if (abortOptList == null) {
				// getAbortRunOptionList()がオーバーライドされていない場合はnullが返る

				int listSize = abortList.size();
				// Padded with nulls to the abort list's size, as in applyStart.
				abortOptList = (ArrayList<?>) new ArrayList<Object>(listSize);
				// ListにnullをlistSize個セット
				for (int size = 0; size < listSize; size++) {
					abortOptList.add(null);
				}
			}
			// ApplyStart呼び出し
			supplier.applyStartEx(task.getLockId(), abortList, abortOptList);
		}

		abortFlg = true;
	}

	/**
	 * 中断が必要な場合ここをオーバーライドして、中断のデータリストとする
	 * @return 中断時に送信するパラメータリスト
	 */
	protected ArrayList<?> getAbortList() {
		return new ArrayList<Object>();
	}

	/**
	 * 中断可か否か
	 *
	 * @return 中断フラグ trueなら中断可、falseなら中断不可
	 */
	public boolean isAbortable() {
		return false;
	}


	/**
	 * applyStartExに渡すパラメータリストを返す
	 * @return
	 */
	public abstract ArrayList<?> getSetList();

	/**
	 * 一度に送信する最大件数。オーバーライドで変更可能
	 * @return
	 */
	protected int getMaxSend() {
		//最大値
		return MAX_OBJECT_RMI_NUM;
	}


	/**
	 * prm&optをRunOptionList(命名暫定)
	 * 必要な場合、オーバーライドしてリスト作成
	 * 基底実装はNULL
	 * @return
	 */
	public ArrayList<?> getRunOptionList() {
		return null;
	}

	/**
	 * 中断時に送信するオプションリスト
	 * 基底実装はNULL
	 * @return
	 */
	public ArrayList<?> getAbortRunOptionList() {
		return null;
	}

	/**
	 * Creates the progress tracker from getLeadTime; getProgress and setProgress fall back to the
	 * cached field or do nothing until this runs.
	 */
	public void initApply(){
		int leatTime = getLeadTime();
		progressUtil = new SJctrProgressUtility(leatTime);

	}

	@Override
	public int getProgress() {
		if(progressUtil != null) {
			// Refreshes the cached value so it is still available if progressUtil is later absent.
			progress = progressUtil.getProgress();
		}
		return progress;
	}

	protected void setProgress(int value) {
		if(progressUtil != null) {
			progressUtil.setProgress(true, value);
		}

	}

	public boolean isAsync() {
		return async;
	}

	public void setAsync(boolean async) {
		this.async = async;
	}


	public boolean isRequestOnly(){
		return false;
	}

	public boolean isShrink() {
		return false;
	}

	protected boolean isNeedMonitorBackground(){
		boolean ret = false;
		SJctrError error =  getError();
		// True only when the stored error code is 0, which after applyStart means the send
		// completed without an exception.
		if(error.getError() == 0){
			ret = true;
		}
		return ret;
	}

	public SJctrError monitorBackground(){
		return new SJctrError(201, 22, 0);
	}

	/**
	 *@deprecated
	 *
	 */
	public void stopMonitor(){
	}

	/**
	 * Transient, so it resets to false after deserialization; it is set only by pauseMonitor.
	 */
	private transient boolean pauseMonitor = false;

	/**
	 * 一時中断します。
	 */
	void pauseMonitor(){
		pauseMonitor = true;
	}

	public boolean isPauseMonitor(){
		return pauseMonitor;
	}

	protected SJmoModelMgr getModelMgr() {
		return SJmoModelMgr.getModelMgr();
	}


	/**
	 * Taskから結果のオブジェクトを取得する。形式は利用側がキャストして確定する
	 *
	 * @return
	 */
	protected Object getResultObjectInTask() throws SJcException {
		// Every task accessor below applies the same guard: it logs and throws an SJcException
		// built from error code 106004 when no task has been injected.
		if (task == null) {
			SJctrLogUty.info(title, "getResultObjectInTask", "Logical Error has occured. input task is null!!");
			SJctrError err = new SJctrError(201, 22, 106004);
			SJcException exp = err.createException();
			throw exp;
		}

		// The result is read from the slot at position, so setPosition must have been called with
		// this controller's index.
		return task.getApplyResult(position);
	}

	protected void setResultObjectInTask(Object resultObject) throws SJcException {
		if (task == null) {
			SJctrLogUty.info(title, "setResultObjectInTask", "Logical Error has occured. input task is null!!");
			SJctrError err = new SJctrError(201, 22, 106004);
			SJcException exp = err.createException();
			throw exp;
		}
		task.setApplyResult(position, resultObject);

	}

	protected void changeDispApplyResult(boolean applyResultFlg) throws SJcException {
		if (task == null) {
			SJctrLogUty.info(title, "changeDispApplyResult", "Logical Error has occured. input task is null!!");
			SJctrError err = new SJctrError(201, 22, 106004);
			SJcException exp = err.createException();
			throw exp;
		}
		task.setApplyResultFlgList(position, applyResultFlg);
	}

	protected String getTaskName() throws SJcException {
		if (task == null) {
			SJctrLogUty.error(title, "getTaskName", "Logical Error has occured. input task is null!!");
			
			SJctrError err = new SJctrError(201, 22, 106004);
			SJcException exp = err.createException();
			throw exp;
		}

		return task.getName();
	}

	void setPosition(int inpPos) {
		position = inpPos;
	}

	void setTask(SJctrTask inpTask) {
		task = inpTask;
	}

	protected long getSubmitTime() throws SJcException {
		if (task == null) {
			SJctrLogUty.error(title, "getSubmitTime", "Logical Error has occured. input task is null!!");
			SJctrError err = new SJctrError(201, 22, 106004);
			SJcException exp = err.createException();
			throw exp;
		}

		return task.getSubmitTime();
	}

	protected String getUserName() throws SJcException {
		if (task == null) {
			SJctrLogUty.error(title, "getUserName", "Logical Error has occured. input task is null!!");
			SJctrError err = new SJctrError(201, 22, 106004);
			SJcException exp = err.createException();
			throw exp;
		}

		return task.getUserId();
	}

	protected String getTaskType() throws SJcException {
		if (task == null) {
			SJctrLogUty.error(title, "getTaskType", "Logical Error has occured. input task is null!!");
			SJctrError err = new SJctrError(201, 22, 106004);
			SJcException exp = err.createException();
			throw exp;
		}

		return task.getType();
	}

	protected SanRequest newRequest(String funcid) {
		// Uses the agent from the global supplier manager, not the supplier passed to applyStart.
		SJdsSupplierAgent agent = SJdsSupplierMgr.getSupplierMgr().getAgent();
		return agent.newRequest(funcid);
	}


	protected long getLockId() {
		return task.getLockId();
	}

}
