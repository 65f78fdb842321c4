/*
 * Builds the agent request for an iSCSI path operation from the path entries in applyInfo, and
 * turns the agent's per-path error info back into entries in resultData. setRequestParam creates a
 * request named by functionKey and adds one element per path holding a local port Id. It then
 * calls setRemotePortParam, which in turn calls setChapUserParam, so each path's remote port,
 * target and CHAP user objects are nested in that order. Which fields are sent depends on
 * functionKey: create, update of remote target users, or delete. Subclasses must fill applyInfo
 * and functionKey before the request is built, and getLeadTime scales with the same list.
 */
package lanvivan.sn2.controller.wizard.lunm.iscsi.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrIscsiUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * iSCSIパス操作用の抽象クラス
 * 
 */
public abstract class SJctrOperationIscsiPathBaseAC 
		extends SJctrOperationIscsiBaseAC {

	/** シリアルバージョンID */
	private static final long serialVersionUID = 1931511044698373031L;
	/** 操作対象情報 */
	protected List<? extends SJmoIscsiTargetPathInfo> applyInfo;
	/** functionキー(iSCSIcreateiScsiPaths or iSCSIupdateRemoteTargetUsers or iSCSIdeleteiScsiPaths) */
	protected String functionKey;
	
	/**
	 * コンストラクタ
	 */
	public SJctrOperationIscsiPathBaseAC() {
		super();
		// The empty list lets setRequestParam and getLeadTime run before a subclass fills it; with
		// zero paths the request carries an empty iScsiPaths list.
		applyInfo = new ArrayList<SJmoIscsiTargetPathInfo>();
		functionKey = "";
	}

	/* (非 Javadoc)
	 * リクエスト情報を生成する
	 * @throws SanDataException 
	 */
	@Override
	protected SanRequest setRequestParam() throws SanDataException {
		
		// リクエストを生成
		SanRequest request = SJdsSupplierMgr.getSupplierMgr().getAgent().newRequest(functionKey);
		
		// オプション情報をセット
		if (functionKey.equals("iSCSIcreateiScsiPaths") || functionKey.equals("iSCSIupdateRemoteTargetUsers")) {
			// Only create and update-user requests carry the ConnectionTest flag; delete requests
			// omit it.
			request.putBoolean(
					"ConnectionTest", true);
		}

		// パス情報リスト
		SanList reqPortList = request.newList("iScsiPaths");
		
		// リストを展開して渡されたパス情報をセット
		for (SJmoIscsiTargetPathInfo pathInfo : applyInfo) {
			
			// パス情報要素
			SanObject reqPathObj = reqPortList.addObj();

			// ポート情報を設定
			SanObject localObj = reqPathObj.newObj("iScsiPort");
			// The local side of a path is sent only as the port Id taken from getSPort.
			localObj.putInt("Id", pathInfo.getSPort());
			
			SanObject remotePortObj = reqPathObj.newObj("RemoteiScsiPort");
			// The remote port object is nested under each path element, and what goes into it is
			// chosen by functionKey.
			setRemotePortParam(remotePortObj, pathInfo);
		}

		return request;
	}

	/**リモート情報部分を設定
	 * @param remotePortObj リモートポート情報
	 * @throws SanDataException 
	 * 
	 */
	private void setRemotePortParam(SanObject remotePortObj, SJmoIscsiTargetPathInfo pathInfo) throws SanDataException {
		if (functionKey.equals("iSCSIcreateiScsiPaths") || functionKey.equals("iSCSIdeleteiScsiPaths")) {
			// Function is set to 0 for create and delete only; update-user requests leave it out.
			remotePortObj.putInt("Function", 0);
		}
		int ipType = pathInfo.getIIpType();
		remotePortObj.putInt("IpType", ipType);
		// IpType 0 sends Ipv4Address and 1 sends Ipv6Address; any other value sends IpType alone
		// with no address array.
		if (ipType == 0) {
			remotePortObj.putIntArray("Ipv4Address", pathInfo.getIIpv4Address());
		}
		else if (ipType == 1) {
			remotePortObj.putIntArray("Ipv6Address", pathInfo.getIIpv6Address());
		}
		if (functionKey.equals("iSCSIcreateiScsiPaths") || functionKey.equals("iSCSIupdateRemoteTargetUsers")) {
			// The TCP port number is sent for create and update-user but not for delete.
			remotePortObj.putInt("TcpPortNumber", pathInfo.getITcpPortNumber());
		}
		
		SanObject remoteTargetObj = remotePortObj.newObj("RemoteiScsiTarget");
		remoteTargetObj.putString("Name", pathInfo.getStrTargetName());
		
		// The target Name is always written before any user object, so a delete request ends with
		// a target that holds only Name.
		setChapUserParam(remoteTargetObj, pathInfo);
	}

	/**chap情報を設定
	 * @param remoteObj リモートターゲット情報
	 * @throws SanDataException 
	 * 
	 */
	private void setChapUserParam(SanObject remoteObj, SJmoIscsiTargetPathInfo pathInfo) throws SanDataException {
		if (functionKey.equals("iSCSIcreateiScsiPaths") || functionKey.equals("iSCSIupdateRemoteTargetUsers")) {
			SanObject userObj = remoteObj.newObj("iScsiUser");
			int iswitch = pathInfo.getIAuthentSwitch();
			userObj.putInt("AuthSwitch", iswitch);
			
			int iAuth = pathInfo.getIAuthentMode();
			userObj.putInt("AuthMode", iAuth);
	
			// With AuthSwitch 1, UserId and Secret are each added only when non-null and
			// non-empty; any other switch value sends only AuthSwitch and AuthMode.
			if (iswitch == 1) {
				if(pathInfo.getStrTargetUserName() != null && !pathInfo.getStrTargetUserName().equals("")) {
					userObj.putString("UserId", pathInfo.getStrTargetUserName());
				}
				if(pathInfo.getStrTargetSecret() != null && !pathInfo.getStrTargetSecret().equals("")) {
					userObj.putString("Secret", pathInfo.getStrTargetSecret());
				}
			}
		}
	}

	/*
	 * (非 Javadoc)
	 * 結果情報内のエラー情報から、エラー情報を取得する。
	 * 
	 * @param resultObject 処理結果の戻り値
	 * 
	 * @throws SanDataException
	 * 
	 * @see
	 * lanvivan.sn2.controller.wizard.lunm.iscsi.com.SJctrOperationIscsiBaseAC
	 * #setDetailError(SanResponse)
	 */
	@Override
	protected void setDetailError(SanResponse resultObject) throws SanDataException {

		try {
			// 結果情報からリスト(パス情報リスト)を取得
			SanList iScsiPathList = resultObject.getList("iScsiPaths");

			// A missing list is only logged, and resultData gets no entries.
			if (null == iScsiPathList) {
				SJctrLogUty.info(title, "setDetailError", "iScsiPortList is null.");
			}
			else {
				// リストを展開
				for (int i = 0; i < iScsiPathList.size(); i++) {

					// iscsiパス情報
					SanObject iScsiPath = iScsiPathList.getObj(i);

					// エラー情報
					SanObject errInfo = iScsiPath.getObj("ErrorInfo");
	
					// エラーメッセージ
					int[] errMsgId = errInfo.getIntArray("MessageId");
	
					// The second MessageId element decides failure: non-zero adds an error tagged
					// with index i, the path's position in the response list, so MessageId must
					// have at least two elements.
					if (0!=errMsgId[1]){
						// エラー情報格納用オブジェクトを生成
						SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError(errMsgId, i);
						resultData.add(iscsiError);
					}
				}
			}
		} catch (SanDataException e) {
			// The same exception is rethrown, and error entries added for earlier paths stay in
			// resultData.
			throw e;
		}
	}
	
	/**
	 * The path count is passed with 8.0 and 2010.0; for three paths the call is getLeadTime(3,
	 * 8.0, 2010.0), combined inside SJctrIscsiUtility.
	 */
	@Override
	public int getLeadTime(){
		
		// リードタイムを取得
		return SJctrIscsiUtility.getLeadTime(applyInfo.size(), 8.0,
				2010.0);
	}
}
