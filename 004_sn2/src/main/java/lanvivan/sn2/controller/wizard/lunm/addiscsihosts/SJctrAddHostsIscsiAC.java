/*
 * Builds and sends one `LUNMcreateiScsiName` request that registers every selected remote iSCSI
 * name on every selected port/target pair. It then turns the response into a representative error
 * plus a per-target error list. `setWizardSetData` must be called first with the host and
 * port-target lists. `applyStart` sorts the port list, groups targets under their port, sends the
 * request through the supplier, and passes the response to `getMapPortError`. That method fills
 * `representativeError` and `errorMap`, which `setApplyResult` then publishes as the error and as
 * `resultData`. `getResultData` and `hasApplyResult` only read `resultData`, so they reflect the
 * last completed apply.
 */
package lanvivan.sn2.controller.wizard.lunm.addiscsihosts;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrApplyController;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrAddHostsTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortHostGroupTableKey;
import lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrIscsiOperationError;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

/**
 * iSCSIターゲットのコネクション追加（確定後）ウィザードのAC
 * <p>
 */

public class SJctrAddHostsIscsiAC
        extends SJctrApplyController
        implements SJmoKeyValueDefine_IF {

    // --------------------------------------------------------------------
    // ベース経過時間（秒）
	private static final int LUNM_BASE_TIME = 30;
    // 係数（秒/件）
	private static final double COEFFICIENT = 0.003;

    /** 追加ホスト情報のリスト */
    public List<SJctrAddHostsTableKey> addHostsKey;
    /** 対象ポートHG情報のリスト */
    public List<SJctrPortHostGroupTableKey> portHgKey;

    /** 表示用エラーマップ */
    private Map<String, SJctrIscsiOperationError> errorMap = new TreeMap<String, SJctrIscsiOperationError>();

    /** エラー */
    protected SJctrError  representativeError = null;

    /**
     * Stays null unless at least one port/target error was recorded, which `hasApplyResult` relies
     * on.
     */
    List<SJctrError> resultData = null;

    /**
     * 見積時間を表す数値を返す。
     *
     * <pre>
     * 設定する数値は０以上で整数値とする事。
     * </pre>
     * @see lanvivan.sn2.controller.com.SJctrApplyController#getLeadTime()
     */
    @Override
    public int getLeadTime() {

        // `getSetList` returns a list with no elements, so the estimate depends only on the base
        // time.
        ArrayList<?> applylist = getSetList();

        // With the empty list this is 30 + 0 × 0.003 = 30.0; a list of 1000 entries would give 30
        // + 3.0 = 33.0.
        double leadtime = LUNM_BASE_TIME + (applylist.size() * COEFFICIENT);

        // Rounding up keeps any fraction from shortening the estimate, e.g. 30.003 becomes 31.
        leadtime = Math.ceil(leadtime);

        return (int)leadtime;
    }

    /**
     * <pre>
     * getSetListメソッドで、1セット1要素のデータを返す。
     * </pre>
     * @see lanvivan.sn2.controller.com.SJctrApplyController#getSetList()
     */
    @Override
    public ArrayList<?> getSetList() {

        // The capacity is 1, but nothing is added, so the returned list is empty.
        ArrayList<Object> applyList = new ArrayList<Object>(1);

        return applyList;
    }

    /**
     * アプライ・スタート 実行処理
     * @param supplier        SJsupplierAgent
     */
    @Override
    protected void applyStart(SJdsSupplierAgent supplier) {

    	// A null supplier is logged and then thrown as a `NullPointerException` outside the try
    	// block, so it is not turned into an `SJctrError` like the failures below.
    	if (supplier == null) {
        	// SJdsSupplierAgentがnullの場合
            //  ロギング
        	SJctrLogUty.info(title, "applyStart",
        					"SJdsSupplierAgent is null.");

        	throw new NullPointerException();
    	}
        try {

        	// リクエストの作成
        	SanRequest requestData;
	        // The request and its "iScsiPorts" list are created before the parameter check below,
	        // so missing key lists cause a return without sending anything.
	        requestData = supplier.newRequest("LUNMcreateiScsiName");
	        SanList reqPortList = requestData.newList("iScsiPorts");

            // --------------------------------------------------------------------
            // SanRequestの作成

	        if (portHgKey == null || addHostsKey == null) {
	        	//  ロギング
	        	SJctrLogUty.error("SJctrEditIscsiPortIsnsAC",
	        	                "applyStart",
	        	                "Parameter is invalid.");
	        	// Returning here skips the apply and `setApplyResult`, leaving no error or result
	        	// set by this method.
	        	return;
	        }
	        // ソートを行う
	        Collections.sort(portHgKey);

	        // −1 together with a null `portsParam` marks that no port object has been opened yet.
	        short sPort = -1;
	        // リクエストの作成
            SanObject portsParam = null;
            SanList iScsiTargets = null;

            // The sort above must have placed equal ports next to each other; a new port object
            // opens whenever the port differs from the previous entry. For example, ports 1, 1, 2
            // give two port objects holding two targets and one target.
            for (SJctrPortHostGroupTableKey ptHGTableKey : portHgKey) {
	        	// portsが同じ場合は新たにセットしない
	            if (portsParam == null ||
	            		(ptHGTableKey.getIscsiTargetInfo().getSPort() != sPort)) {
	        		// The port id is recorded in `sPort` so the following entries with the same
	        		// port append to this port's target list.
	        		portsParam = reqPortList.addObj();

	        		sPort = ptHGTableKey.getIscsiTargetInfo().getSPort();
	        		portsParam.putInt("Id", sPort);
	        		iScsiTargets = portsParam.newList("iScsiTargets");
	            }

				// Every target receives the full host list, so 2 targets and 3 hosts produce 6
				// name entries in the request.
				SJmoIscsiTargetInfo iscsiTarget = ptHGTableKey.getIscsiTargetInfo();
	        	// iScsiTargetsの作成
    			SanObject iscsiTargetsParam = iScsiTargets.addObj();

    			iscsiTargetsParam.putInt("Id", iscsiTarget.getSIscsiTarget());
    			SanList iScsiNames = iscsiTargetsParam.newList("RemoteiScsiNames");
    			for (SJctrAddHostsTableKey addHostsData : addHostsKey) {
    				SanObject iScsiNamesParam = iScsiNames.addObj();
    				iScsiNamesParam.putString("Name", addHostsData.getIscsiNameInfo().getStrIscsiName());
    				iScsiNamesParam.putString("NickName", addHostsData.getIscsiNameInfo().getStrIscsiNickName());
    			}
            }

            // The whole operation goes out as one request inside a one-element list.
            ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
            applyList.add(requestData);
            // --------------------------------------------------------------------


            // --------------------------------------------------------------------
            // AP実行
            SJctrLogUty.info(title, "applyStart",
                    "Apply Start!! (LUNMcreateiScsiName)");

            // The lock id from the base controller is passed so the supplier applies under the
            // lock held by this controller.
            Object resultObject = supplier.applyStart(this.getLockId(), applyList);

            SJctrLogUty.info(title, "applyStart",
                    "Apply End!! (LUNMcreateiScsiName)");

            // --------------------------------------------------------------------

            // --------------------------------------------------------------------
            // 実行結果
            getMapPortError(resultObject);
            // --------------------------------------------------------------------

            // --------------------------------------------------------------------
            // コントローラ実行結果データに値を設定する。
            setApplyResult();
            // --------------------------------------------------------------------

        } catch (SJcException se) {
            //  ロギング
            SJctrLogUty.error(title, "applyStart",
                    "SJcException occurred. "+se.getMessage());
            // `SJcException` and `SanDataException` are handled alike apart from the log text;
            // each becomes the displayed error through `parseError` and `setError`.
            SJctrError error = SJctrError.parseError(se);
            setError(error);

        } catch (SanDataException sdEx) {
            // SanDataExceptionの場合は
            // この位置でキャッチした時点でロギングする。
            //  ロギング
            SJctrLogUty.error(title, "applyStart",
                    "The Key-Value interfaced error occurred. "+sdEx.getMessage());
            SJctrError error = SJctrError.parseError(sdEx);
            setError(error);

        } catch (Exception e) {

            // 上記以外の例外がスローされた場合は
            // この位置でキャッチした時点でロギングする。
        	SJctrLogUty.info(title, "applyStart", "exception", e);

            // Any other exception is logged at info level and converted the same way, so
            // `applyStart` never rethrows from inside the try.
            SJctrError error = SJctrError.parseError(e);
            setError(error);
        }
    }

    /**
     * 実行結果表示データを取得する
     */
    @Override
    protected List<SJctrError> getResultData() {
        //返却用
        return resultData;
    }

    // --------------------------------------------------------------------
    /**
     *  系エラー情報を取得する
     * <p>
     * @param resultObject  レスポンス情報
     * @throws SanDataException
     */
    private void getMapPortError(Object resultObject) throws SanDataException{

        // 返却結果のチェック、変換
    	if (!(resultObject instanceof SanResponse)) {

    		// 107001エラーは「システムエラーが発生しました」
    		SJcException error = SJctrIscsiUtility.makeException(107001);
    		// This `SJcException` propagates back to `applyStart`, where its handler turns it into
    		// the displayed error.
    		throw error;
    	}

		SJctrLogUty.info(title, "getMapPort", "get SanResponse.");

        // The response holds a top-level `ErrorInfo` followed by the port → target → name tree
        // described below.
        SanResponse responseData = (SanResponse)resultObject;

        // 代表エラーが未設定であれば、レスポンスのエラー情報から設定する
        if (representativeError == null) {
        	// The top-level error is taken only while `representativeError` is still null; nothing
        	// shown resets the field, so the first one found on this instance is kept.
        	SanObject repErrorInfo = responseData.getObj("ErrorInfo");
        	int[] errMsgId = repErrorInfo.getIntArray("MessageId");
        	// Element 1 of `MessageId` being non-zero is treated as an error, so the array must
        	// have at least two elements.
        	if (0 != errMsgId[1]) {
        		representativeError = new SJctrIscsiOperationError(errMsgId);
        	}
        }

        // --------------------------------------------------------------------
        /*
         * 構造は以下のとおり
         * Response >
         * 		ErrorInfo
         *
         *         iScsiPorts >		List
         *                     Id    ポート
         *         				iScsiTargets > 				List
         *                         				Id    iSCSIターゲット番号
         *                         				RemoteiScsiNames >   List
         * 												ErrorInfo
         */
        // ポート情報のリスト情報を取得する。
        SanList iScsiTargetList = responseData.getList("iScsiPorts");

        // Each port, then each of its targets, then each remote name's own `ErrorInfo` is
        // examined.
        for (SanObject iScsiPort : iScsiTargetList) {
        	SanList iScsiNameList = iScsiPort.getList("iScsiTargets");
        	for (SanObject iScsiName : iScsiNameList) {

        		SanList errorList = iScsiName.getList("RemoteiScsiNames");
        		for (SanObject errorObje: errorList) {
        			SanObject errInfo = errorObje.getObj("ErrorInfo");
        			int[] errMsgId = errInfo.getIntArray("MessageId");

        			if (0 != errMsgId[1]) {
        				SJmoIscsiTargetIndex index = new SJmoIscsiTargetIndex();
        				index.setSPort((short)iScsiPort.getInt("Id"));
        				index.setSIscsiTarget((short)iScsiName.getInt("Id"));

        				// The port/target index string is the map key, so several failing names
        				// under the same port and target collapse into one entry, ordered by that
        				// string in the `TreeMap`.
        				String errorTg = index.toString();

        				SJctrLogUty.info(title, "getMapPortError", index.toString());

        				// エラーマップに設定されていなければ、そのエラーポート・ターゲットをエラーとする
        				if (!errorMap.containsKey(errorTg)) {
        					// Only the first failing name seen for a port/target is kept as that
        					// target's error.
        					SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError(errMsgId, index);

        					errorMap.put(errorTg, iscsiError);

        					SJctrLogUty.info(title, "getMapPortError", "errorMap.put");
        				}
        			}
        		}
        	}
        }
        // --------------------------------------------------------------------
    }

    // --------------------------------------------------------------------
    /** ウィザードの設定データを設定する。
     * @param addHostsInfo 追加ホスト情報のリスト
     * @param portHgInfo 対象ポートHG情報のリスト
     */
    public void setWizardSetData(List<SJctrAddHostsTableKey> addHostsInfo, List<SJctrPortHostGroupTableKey> portHgInfo) {
    	// The caller's lists are stored as given, so the in-place sort in `applyStart` also
    	// reorders the caller's port list.
    	this.addHostsKey  = addHostsInfo;
    	this.portHgKey = portHgInfo;
    }

    /**
     * 系エラー情報を設定する
     * <p>
     */
    protected void setApplyResult() {
        // 結果表示データ
        super.setApplyResult(null);

        // With no top-level error, message 0 is set as the error, which stands for a successful
        // apply.
        if (representativeError != null) {
            // 表示エラーを設定する。
            setError(representativeError);

        } else {
            // エラーなしとする。
            setError(SJctrIscsiUtility.makeError(0));
        }

		// マップエラーが存在する場合、リストに変換
		if (errorMap.size() > 0) {
			// The list follows the `TreeMap`'s key order, so errors appear sorted by port/target
			// index string.
			resultData = new ArrayList<SJctrError>(errorMap.values());
		}
    }

    /**
    * AC処理実行結果において
    * トピックスやレポート表示データの存在を判定する。
    * <p>
    * @return true：データ有り、false：データなし
    */
	@Override
	public boolean hasApplyResult() {

		// True only when at least one per-target error exists; a top-level error alone leaves this
		// false.
		boolean rtn = false;

		// 結果表示データ有無判定
		if (resultData != null && resultData.size() > 0)
			rtn = true;

		return rtn;
	}
}
