/*
 * Sends the CHAP user name and secret chosen in the iSCSI port edit wizard to the storage as one
 * iSCSIupdateiScsiInitiatorUsers request, then turns the reply into screen errors. setApplyList
 * must supply the port details and the ticked fields before applyStart runs. applyStart builds the
 * request and passes it to the supplier with the lock ID. getErrorMapInfo then reads the overall
 * and per-port error blocks, and setApplyResult publishes them. A failure at any step becomes a
 * single error through setError, while per-port errors land in resultData for hasApplyResult and
 * getResultData.
 */
package lanvivan.sn2.controller.wizard.lunm.editportsiscsi;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
*
*
* iSCSIポートのCHAPユーザを編集するウィザードで
* 最終視聴データをDKCへ適用するクラス
*
*
*/
public class SJctrEditIscsiPortsChapUsersAC extends SJctrApplyController implements SJmoKeyValueDefine_IF {
	private static final String TAG = "SJctrEditIscsiPortsInitiatorUsersAC";

	// 処理時間算出に使用する定数
	private static final int LUNM_BASE_TIME = 30;
	// 確認時間
	private static final int CHECK_TIME = 5;
	// 発行コマンド毎にかかる時間なので、取得対象が増えるとかかる時間も増える
	private static final double COEFFICIENT = 0.003;

	private List<SJmoPortDetail> mPortDetailList = null;
	/**
	 * Records which fields were ticked; only those fields are written into each port's iScsiUser
	 * object.
	 */
	private HashSet<SJctrEditIscsiPortsData.CHECKBOX_ITEM> mCheckBoxSet;

	/* for 更新結果 */
	List<SJctrError> resultData = null;
	SanResponse result = null;
	/**
	 * Per-port errors keyed by the port index string; being a TreeMap, it returns errors in key
	 * string order.
	 */
	private Map<String, SJctrIscsiOperationError> errorMap	= new TreeMap<String, SJctrIscsiOperationError>();
	/**
	 * Error from the reply's top-level ErrorInfo; once set it is not replaced.
	 */
	private SJctrError representativeError = null;
	
	@Override
	public int getLeadTime(){
		// getSetList here always returns an empty list, so the estimate is always 30 + 0 + 5 = 35.
		ArrayList<?> applylist = getSetList();

		// 待ち時間を算出する
		double leadtime = LUNM_BASE_TIME + (applylist.size()) * COEFFICIENT + CHECK_TIME;

		//Apply処理時間のうち少数の切り上げ
		leadtime = Math.ceil(leadtime);

		return (int) leadtime;
	}

	public void setApplyList(List<SJmoPortDetail> portDetailList, HashSet<SJctrEditIscsiPortsData.CHECKBOX_ITEM> checkBoxSet){
		mPortDetailList = portDetailList;
		mCheckBoxSet = checkBoxSet;
	}
	
	@Override
    public ArrayList<?> getSetList() {
		// Always empty: applyStart builds its request from mPortDetailList rather than from this
		// list.
		ArrayList<Object> applyList = new ArrayList<Object>(1);
    	
		return applyList;
	}

	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {
		// If any input is missing, the method logs and returns without calling setError or setting
		// resultData.
		if ( supplier == null || mPortDetailList == null || mCheckBoxSet == null) {
			SJctrLogUty.error(TAG, "applyStart", "Parameter is invalid.");
			return;
		}

		SanRequest requestData = null;

		try {
			// リクエストする
			requestData = supplier.newRequest("iSCSIupdateiScsiInitiatorUsers");

			SanList reqPortList = requestData.newList("iScsiPorts");
			for (SJmoPortDetail portDetail : mPortDetailList) {
				SanObject iscsiPorts = reqPortList.addObj();

				// ポートID
				iscsiPorts.putInt("Id", portDetail.getSPort());

				// Each port entry nests iScsiInitiator and then iScsiUser; the user object is
				// created even when neither box is ticked, so the port is then sent with an empty
				// user.
				SanObject iscsiInitiator = iscsiPorts.newObj("iScsiInitiator");

				// ユーザー情報
				SanObject iscsiUser = iscsiInitiator.newObj("iScsiUser");
				if (mCheckBoxSet.contains(SJctrEditIscsiPortsData.CHECKBOX_ITEM.CHAP_USER_NAME)) {
					// ユーザー名
					iscsiUser.putString("UserId", portDetail.getStrUserName());
				}
				if (mCheckBoxSet.contains(SJctrEditIscsiPortsData.CHECKBOX_ITEM.SECRET)) {
					// シークレット
					iscsiUser.putString("Secret", portDetail.getStrSecret());
				}
			}
			
			// All ports travel in this one request.
			ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
			applyList.add(requestData);
			
			SJctrLogUty.info(title, "applyStart", "Apply Start!! (iSCSIupdateiScsiInitiatorUsers)");
			Object resultObject = supplier.applyStart(getLockId(), applyList);
			SJctrLogUty.info(title, "applyStart", "Apply End!! (iSCSIupdateiScsiInitiatorUsers)");

			//成功不成功をチェック
			getErrorMapInfo(resultObject);

			//RESULTにセット
			setApplyResult();

			//ポーリングのラッパーのthrowを捕捉
		} catch (SJcException se) {
			SJctrLogUty.error(title, "applyStart", "SJcException occurred. " + se.getMessage());

			//エラー処理
			SJctrError error = SJctrError.parseError(se);

			//ResultDataにセット
			setError(error);

		//key-value IFのthrowを捕捉
		} catch (SanDataException sdEx) {
			SJctrLogUty.error(title, "applyStart", "The Key-Value interfaced error occurred. " + sdEx.getMessage());

			//エラー処理
			SJctrError error = SJctrError.parseError(sdEx);

			//ResultDataにセット
			setError(error);
		//exceptionをキャッチして上位へ
		} catch (Exception e) {
			SJctrLogUty.error(title, "applyStart", "exception", e);
			SJctrError error = SJctrError.parseError(e);

			// ResultDataにセット
			setError(error);
		}
	}
	
	@Override
	protected List<SJctrError> getResultData() {
		return resultData;
	}
	
	/*
	 * Apply実行結果からエラー情報を取得する
	 * 
	 */
	private void getErrorMapInfo(Object resultObject) throws SanDataException {
		if(!(resultObject instanceof SanResponse)) {
			// 応答が不正な場合はシステムエラー
			SJcException error = SJctrIscsiUtility.makeException(107001);
			throw error;
		}
		SanResponse responseData = (SanResponse) resultObject;

		// 代表エラー未設定なら処理
		if (representativeError == null) {
			SanObject repErrorInfo;

			repErrorInfo = responseData.getObj("ErrorInfo");
			// A non-zero MessageId element 1 marks an error; an array shorter than two throws
			// ArrayIndexOutOfBoundsException, which applyStart's generic Exception handler
			// catches.
			int[] errMsgId = repErrorInfo.getIntArray("MessageId");
			if (0 != errMsgId[1]) {
				representativeError = new SJctrIscsiOperationError(errMsgId);
			}
		}
		
		// iSCSIポート情報
		SanList iScsiPortList = responseData.getList("iScsiPorts");
		for (SanObject iScsiPort : iScsiPortList) {

			// エラー情報
			SanObject errInfo = iScsiPort.getObj("ErrorInfo");

			int[] errMsgId = errInfo.getIntArray("MessageId");
			if (0 != errMsgId[1]) {
				// エラーがある場合、エラー情報を保持する
				SJmoPortIndex portIndex = new SJmoPortIndex();
				portIndex.setSPort((short)iScsiPort.getInt("Id"));
				String errorPortIndex = portIndex.toString();
				// Only the first error seen for a port is kept.
				if (!errorMap.containsKey(errorPortIndex)) {
					SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError(errMsgId, portIndex);
					errorMap.put(errorPortIndex, iscsiError);
				}
			}
		}
	}

	/** 画面にエラー情報をセット */
    protected void setApplyResult() {
    	SJctrLogUty.info(title, "setApplyResult", "start.");

		super.setApplyResult(null);

		//代表エラーがあればそれをセット
		if (representativeError != null) {
			setError(representativeError);
		//代表エラーがなければ成功と判断してセット
		} else {
			// With no top-level error, makeError(0) is set as the success result even when some
			// ports reported errors; those errors appear only in resultData.
			setError(SJctrIscsiUtility.makeError(0));
		}

		//エラー情報があれば作成(キーはポートID)
		if (errorMap.size() > 0) {
			// resultData stays null when no port failed, which makes hasApplyResult return false.
			resultData = new ArrayList<SJctrError>(errorMap.values());
		}
	}

	@Override
	public boolean hasApplyResult() {
		boolean rtn = false;
		if (resultData != null && resultData.size() > 0) {
			rtn = true;
		}
		return rtn;
	}
}
