/*
 * Runs a connection test against the iSCSI target paths that a parent screen stores in the proxy
 * cache under KEY_SELECTED_ISCSI_PATHS, and turns the outcome into messages for a result dialog.
 * The constructor registers an error model holding a fixed message and a footer with OK and cancel
 * buttons. On OK, executeTestLogin builds one iSCSIexecConnectionTest request holding every cached
 * path and sends it through the proxy as a single direct get. It then maps the reply to one
 * message per path, or to a single error message. Only the first message is used to open the
 * dialog.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.initiator.testloginiscsitarget;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.controller.com.SJctrDialogDataController;
import lanvivan.sn2.controller.com.SJctrGetDirectWrapper;
import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.data.SJctrDataObject;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.wizard.SJctrFooterDataModel;
import lanvivan.sn2.model.SJmoGetAgent;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetThroughRmiData;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * セッションテストの実行以後処理を制御するクラス
 */
public class SJctrTestLoginIscsiTargetDC extends SJctrDialogDataController {

    /** ID */
    private static final int DISP_ID = 50331665;

    /** ログ記録用タイトル */
    private static final String LOG_TITLE = SJctrTestLoginIscsiTargetDC.class.getSimpleName();

    /** コンストラクタ */
    public SJctrTestLoginIscsiTargetDC() {
    	// The super call must come first; initDataModel then registers its models on the fully
    	// built controller.
    	super(DISP_ID);
    	initDataModel();
    }

    /**
     * モデルの初期化を行う。
     */
    private void initDataModel() {
        final SJctrSimpleDataModel model = new SJctrSimpleDataModel();
        // The model is registered before its manage data is filled; the message built from IDs 12,
        // 22 and 209010 is then stored in it under COM_MSG.
        this.addDataObjectModel("COM_ERROR", model);
		final String         strFuncID = String.valueOf(12);
		final String         strModuleID = String.valueOf(22);
		final String         strMsgID = String.valueOf(209010);
		final SJcMessage     msg = new SJcMessage(strFuncID, strModuleID, strMsgID);
		SJctrDataObject dataObject = model.getManageData();
		dataObject.setData("COM_MSG", msg);
		// 各種ボタン生成
        final Set<SJctrFooterDataModel.Button> footerButton =
                Collections.unmodifiableSet(EnumSet.of(SJctrFooterDataModel.Button.OK,
                    SJctrFooterDataModel.Button.DLG_CANCEL));
        // The footer offers only OK and dialog cancel; the button set is wrapped as unmodifiable
        // before it is handed over.
        this.addDataObjectModel("COM_FOOTER", new SJctrFooterDataModel(footerButton));
    }

    /**
     * 開始時データをチェックする<br>
     * ここではデータキャッシュのみチェックを行う。<br>
     *
     * @return チェック結果
     */
    @Override
    public boolean checkStartData() {
        // ret is never set to false, so this method either returns true or throws.
        boolean ret = true;
        // 親画面から引継ぎリスト取得
        List<?> iSCSIPathsList = (List<?>)this.getProxy().getCache("KEY_SELECTED_ISCSI_PATHS");
        // nullチェック
        if (iSCSIPathsList == null) {
            SJctrLogUty.error(LOG_TITLE, "checkStartData", "Inherited list data is null.");
            // A missing cache entry is logged and then raised as exception 107001.
            throw SJctrIscsiUtility.makeException(107001);
        }
        // サイズチェック
        if (iSCSIPathsList.size() == 0) {
            SJctrLogUty.error(LOG_TITLE, "checkStartData", "Size of inherited list data is zero.");
            // An empty list is rejected the same way, because createExecConnectionTestRequest
            // iterates the cached list without checking it again.
            throw SJctrIscsiUtility.makeException(107001);
        }
        return ret;
    }

    /**
     * OKボタンが押下されたときの処理を行う.
     */
    @Override
    protected void dialogOkAction() {
        // 各パスの接続確認を実行
        List<SJcMessage> resultMessageList = executeTestLogin();
        // メッセージリストから1つメッセージを取得
        final SJcMessage msg = resultMessageList.get(0);
        // メッセージに基づき、SJctrRelatedDispDataObjectを生成
        SJctrRelatedDispDataObject related = createMsgDialog(msg);
        // 遷移
        addUpdateDisp(related);
        // 親クラスのOK処理
        super.dialogOkAction();
    }

    /**
     * 選択された各パスの接続を確認を実行する
     * @return 結果をセットしたresultMessageList
     */
    private List<SJcMessage> executeTestLogin() {
        // The list starts empty; each branch below either replaces it with a per-path list or adds
        // exactly one message.
        List<SJcMessage> resultMessageList = new ArrayList<SJcMessage>();
        try {
            // The model agent is used only to create the request object.
            SJmoGetAgent modelAgent = this.getOwner().getModelAgent();
            // リクエストオブジェクトを生成し、パタメータを託す。
            SanRequest connectTestRequest = createExecConnectionTestRequest(modelAgent);
            // リクエストを送信し、レスポンスを受け取る。
            SanResponse connectTestResult = getSanResponseModelDirect(connectTestRequest);
            // エラーかどうかのチェック
            if(SJctrIscsiUtility.hasErrorSanResponse(connectTestResult)) {
                // エラーの詳細をメッセージリストにセット
                SanObject errorInfo = connectTestResult.getObj("ErrorInfo");
                // The top-level error code chooses between per-path parsing and a single error
                // message.
                int errorCode = errorInfo.getInt("ErrorCode");
                // エラーコードの範囲に応じて分岐
                if((7000 <= errorCode) && (errorCode < 8000)) {
                    // Codes 7000 through 7999 still carry per-path results and are parsed like a
                    // success. For example, 7500 gives one message per path, while 8000 gives one
                    // error message.
                    resultMessageList = createExecConnectTestResultList(connectTestResult);
                }else {
                    // Any other error code becomes one message built from the response's error
                    // details.
                    SJcException exception = SJctrIscsiUtility.createExceptionKeyValueError(connectTestResult);
                    resultMessageList.add(exception.getMsg());
                }
            }else {
                // 正常にリクエストが終了した場合、各パスの処理結果をresultMessageListにセットする。
                resultMessageList = createExecConnectTestResultList(connectTestResult);
            }
        } catch (SJcException e) {
            SJctrLogUty.error(LOG_TITLE, "executeTestLogin", e.getMessage());
            // A logic error from the request path is logged and converted with code 107004, and
            // its message becomes the only result.
            SJcException exception = SJctrIscsiUtility.convIscsiLogicErrorException(e, 107004);
            resultMessageList.add(exception.getMsg());
        } catch (SanDataException e) {
            SJctrLogUty.error(LOG_TITLE,"executeTestLogin", e.getMessage());
            // SAN data errors are mapped to a new exception with code 107004, so the caller still
            // receives one message.
            SJcException exception = SJctrIscsiUtility.makeException(107004);
            resultMessageList.add(exception.getMsg());
        }
        return resultMessageList;
    }
   /**
     * [iSCSIexecConnectionTest]リクエストオブジェクトを生成し、パタメータを託す。
     * @param modelAgent SJmoGetAgent
     * @return sanRequest リクエストオブジェクト
     * @throws SanDataException SANデータエラー例外
     */
    private SanRequest createExecConnectionTestRequest(final SJmoGetAgent modelAgent) throws SanDataException {
        // 必要な設定データリスト取得
        List<SJmoIscsiTargetPathInfo> iSCSIPathsList = (List<SJmoIscsiTargetPathInfo>)getProxy()
                             .getCache("KEY_SELECTED_ISCSI_PATHS");
        // リクエストオブジェクト生成
        SanRequest sanRequest = modelAgent.newRequest("iSCSIexecConnectionTest");
        // パラメータ生成と設定
        SanList reqPortList = sanRequest.newList("iScsiPaths");
        // Adds one request entry per cached path, in list order.
        setPortListParam(reqPortList, iSCSIPathsList);
        return sanRequest;
    }

    /**
     * iScsiPathsのパラメータを設定する。
     *
     * @param reqPortList パラメータリスト
     * @param pathInfos ターゲット情報
     * @throws SanDataException SANデータエラー例外
     */
    private void setPortListParam(SanList reqPortList, final List<SJmoIscsiTargetPathInfo> pathInfos)
            throws SanDataException {
        // Each path becomes one row object with an iScsiPort part and a RemoteiScsiPort part.
        for (final SJmoIscsiTargetPathInfo pathInfo : pathInfos) {
            // 1つオブジェクト追加(タブラー上の1行)
            SanObject reqPathObj = reqPortList.addObj();
            // iScsiPortセット
            SanObject localObj = reqPathObj.newObj("iScsiPort");
            // Portのid設定
            localObj.putInt("Id", pathInfo.getSPort());
            // 他のパラメータはセットしない
            
            // RemoteiScsiPortセット
            SanObject remotePortObj = reqPathObj.newObj("RemoteiScsiPort");
            setRemotePortParam(remotePortObj, pathInfo);
        }
    }

    /**
     * RemoteiScsiPortのパラメータを設定する。
     * @param remotePortObj リモートポートオブジェクト
     * @param pathInfo ターゲット情報
     * @throws SanDataException SANデータエラー例外
     */
    private void setRemotePortParam(SanObject remotePortObj, final SJmoIscsiTargetPathInfo pathInfo)
            throws SanDataException {
        // ipTypeセット
        final int ipType = pathInfo.getIIpType();
        // IpType 0 writes an IPv4 array and 1 writes an IPv6 array; any other value sends IpType
        // with no address field.
        remotePortObj.putInt("IpType", ipType);
        // IPの種類に応じて処理を分岐
        if(ipType == 0) {
            // IPv4AddressData
            remotePortObj.putIntArray("Ipv4Address", pathInfo.getIIpv4Address());
        }else if(ipType == 1) {
            // IPv6AddressData
            remotePortObj.putIntArray("Ipv6Address", pathInfo.getIIpv6Address());
        }
        // ※
        // SanPortNoは設定しない
        
        // TargetNameセット
        SanObject remoteTargetObj = remotePortObj.newObj("RemoteiScsiTarget");
        // 必要なもののみ設定
        remoteTargetObj.putString("Name", pathInfo.getStrTargetName());
    }

    /**
     * RMIクエリを送信し、レスポンスオブジェクトを受け取る。
     * @param sanRequest リクエストオブジェクト
     * @return sanResponse レスポンスオブジェクト
     */
    private SanResponse getSanResponseModelDirect(SanRequest sanRequest) {
    	// Wraps the request in a kind object so the proxy's generic data fetch can carry it.
    	final SJmoGetThroughRmiData requestKind = new SJctrGetThroughRmiDataTestLoginIscsiTarget(sanRequest);
        // RMI通信
        List<SanResponse> rmiDataList = getSJmoThroughRmiDataList(requestKind);
        // 先頭のレスポンスを取得(検索結果は1件)
        final SanResponse rmiObj = rmiDataList.get(0);
        // A null first response is logged and raised as exception 107001.
        if (rmiObj == null) {
            SJctrLogUty.error(LOG_TITLE, "getSanResponseModelDirect", "SanResponse object is null.");
            throw SJctrIscsiUtility.makeException(107001);
        }
        return rmiObj;
    }

    /**
     * RMI通信を行い、返却値としてレスポンスオブジェクトのリストを受け取る。
     * @param kind_IF リクエストオブジェクトを含むカインドオブジェクト
     * @return rmiData レスポンスオブジェクトリスト
     */
    private List<SanResponse> getSJmoThroughRmiDataList(final SJmoGetThroughRmiData kind_IF) {
        // リクエストのセット作成
        final Set<SJctrGetDirectWrapper> set = new HashSet<SJctrGetDirectWrapper>();
        // Builds one direct get from the kind, with no range and an empty filter list.
        final SJmoGetKind_IF kind = kind_IF;
        final SJmoGetRange_IF range = null;
        final ArrayList<SJmoSearchTerm_IF> filter = new ArrayList<SJmoSearchTerm_IF>();
        final SJmoGetDirect direct = new SJmoGetDirect(kind, range, filter);
        final SJctrGetDirectWrapper directWrapper = new SJctrGetDirectWrapper(direct, false);
        // The set holds only this wrapper, and the same wrapper is then used as the key to read
        // the result from the returned map.
        set.add(directWrapper);
        // 通信
        final Map<SJctrGetDirectWrapper, List<?>> map = this.getProxy().getDataInf(set);
        // レスポンスオブジェクトのリスト返却
        return (List<SanResponse>) map.get(directWrapper);
    }
    
    /**
     * 各パスの処理結果を取得
     * @param responseData 処理結果のSanResponse
     * @return resultMessageList サーバ側の結果を解析した結果
     * @throws SanDataException SANデータエラー例外
     */
    private List<SJcMessage> createExecConnectTestResultList(SanResponse responseData)  throws SanDataException {
        // Returns one message per path object in the response, in response order.
        List<SJcMessage> resultMessageList = new ArrayList<SJcMessage>();
        // 個別の処理結果の取得
        SanList iscsiPathList = responseData.getList("iScsiPaths");
        // This single success message instance is added for every path that has no error.
        SJcMessage msg = new SJcMessage(Integer.toString(12),
                Integer.toString(22),
                Integer.toString(209011));
        for(SanObject pathInfo : iscsiPathList) {
            // 個別の処理結果（エラー情報）の取得
            SanObject errorInfoObj = pathInfo.getObj("ErrorInfo");
            // 個別のエラーコードからMessageIdを取り出し
            int[] messageId = errorInfoObj.getIntArray("MessageId");
            // エラーコードが０以外であればエラーとして取得
            if(messageId[1] != 0) {
                // Sanエラーから区分、モジュール、エラーコードを取得
                int funcCode = messageId[0]/100;
                // The first element is split into two decimal parts. For example, 1234 gives
                // function 12 and module 34, and the second element becomes the error code.
                int moduleCode = messageId[0]%100;
                int errorCode = messageId[1];
                SJcMessage errMsg = new SJcMessage(Integer.toString(funcCode),
                        Integer.toString(moduleCode),
                        Integer.toString(errorCode));
                resultMessageList.add(errMsg);
            }else {
                // 成功メッセージ
                resultMessageList.add(msg);
            }
        }
        return resultMessageList;
    }
}
