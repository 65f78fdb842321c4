/*
 * Applies iSNS server settings to a batch of iSCSI ports in one "iSCSIupdateiSns" request. The
 * caller first hands in port details and the ticked checkbox set through setApplyList. applyStart
 * then builds one entry per port, sends the request under the controller's lock id, and parses the
 * response. The response yields a representative error and a per-port error map. setApplyResult
 * turns these into the controller's error and result list, and hasApplyResult reports whether any
 * per-port error exists.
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
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetIndex;
import lanvivan.sn2.model.inf.SJmoKeyValueDefine_IF;

public class SJctrEditIscsiPortsIsnsAC extends SJctrApplyController  implements SJmoKeyValueDefine_IF {

	// 所要時間 1つのポートにつき6秒として計算
	private static final int	PORT_TIME = 6;

	/** ポート詳細 */
	private List<SJmoPortDetail> mPortDetailList = null;

	/** チェックボックス選択状態*/
	private HashSet<SJctrEditIscsiPortsData.CHECKBOX_ITEM> mCheckBoxSet;

	/**
	 * Stays null until setApplyResult finds at least one per-port error.
	 */
	List<SJctrError> resultData = null;

	SanResponse result   = null;

	/** 返却されたErrorをポート種別ごとに格納 */
	private Map<String, SJctrIscsiOperationError> errorMap = new TreeMap<String, SJctrIscsiOperationError>();
	/** 代表エラー */
	private SJctrError representativeError = null;

	/**
	 * ポート設定所要時間を取得する
	 */
	@Override
	public int getLeadTime() {

		ArrayList<?> applylist = getSetList();
		// getSetList always returns a new empty list, so this is 6 * 0 = 0 for every call.
		return PORT_TIME * applylist.size();
	}

	/**
	 * 対象リストの設定(applyStartで使用するデータの設定)
	 * @param portDetailList ポート詳細リスト
	 * @param checkBoxSet チェックボックス選択状態
	 */
	public void setApplyList( List<SJmoPortDetail> portDetailList, HashSet<SJctrEditIscsiPortsData.CHECKBOX_ITEM> checkBoxSet ){
		// Both values are stored by reference. The checkbox set must be non-null before
		// applyStart, since it is read for every port and a null would end in the generic
		// exception branch.
		mPortDetailList = portDetailList;
		mCheckBoxSet = checkBoxSet;
	}

	/**
	 * applyを要求する際に、wizardを終了する時にUtilityからコールされる時に処理を行う
	 */
	@Override
	public ArrayList<?> getSetList(){
		return new ArrayList<>(1);
	}


	/**
	 * APPLYを実行する
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected void applyStart(SJdsSupplierAgent supplier) {

		// A null supplier is checked before the try block, so the NullPointerException reaches the
		// caller instead of being turned into an SJctrError.
		if( supplier == null )	{
			// ここにくることはないはず
			SJctrLogUty.error(title, "applyStart", "SJdsSupplierAgent is null.");
			throw new NullPointerException();
		}

		try{
			SJctrLogUty.info(title, "applyStart", "make Apply Data.");

			SanRequest requestData = supplier.newRequest( "iSCSIupdateiSns" );

			// リクエスト
			SanList reqPortList = requestData.newList("iScsiPorts");

			//------------------------------------------------------------------
			//入力値チェック
			//------------------------------------------------------------------
			if ( mPortDetailList == null ) {
				// ここに来ることはないはず
				SJctrLogUty.error("SJctrEditIscsiPortIsnsAC","applyStart","Parameter is invalid.");
				// A null port list ends the apply with only a log line, so no request is sent and
				// no error is set.
				return;
			}

			// ポート詳細リスト毎に処理
			for ( SJmoPortDetail portDetail : mPortDetailList ) {

				// リストに追加
				SanObject portsParam = reqPortList.addObj();
				// Each port entry is keyed by its port number, widened from the short returned by
				// getSPort.
				portsParam.putInt( "Id", (int)portDetail.getSPort() );
				// The iSnsServer object is created for every port, even when no iSNS checkbox is
				// ticked.
				SanObject portsIsns = portsParam.newObj( "iSnsServer" );

				// The port's own iSNS mode gates the address and TCP values below even when
				// ISNS_MODE is unticked. A port whose mode is off never sends them.
				boolean isnsMode = portDetail.getBIsnsServerMode();
				//------------------------------------------------------------------
				//iSNSサーバ選択時のみパラメータを渡す
				//------------------------------------------------------------------
				if ( mCheckBoxSet.contains(SJctrEditIscsiPortsData.CHECKBOX_ITEM.ISNS_MODE) ) {
					portsIsns.putBoolean( "Enabled", isnsMode );
					SJctrLogUty.info(title, "applyStart", "iSNS Mode : " + isnsMode );
				}	// end if


				//------------------------------------------------------------------
				//iSNS有効の場合のみ値を渡す
				//------------------------------------------------------------------
				if ( isnsMode ) {
					SJctrLogUty.info(title, "applyStart", "iSNS ENABLED." );

					//------------------------------------------------------------------
					//リモートIPアドレス
					//------------------------------------------------------------------
					if ( mCheckBoxSet.contains(SJctrEditIscsiPortsData.CHECKBOX_ITEM.ISNS_IP) ) {

						// IpType is always sent when ISNS_IP is ticked. Only 0 (IPv4) and 1 (IPv6)
						// add an address; any other value sends the type with no address.
						int ipType = portDetail.getIIsnsIpType();
						portsIsns.putInt( "IpType", ipType);

						//------------------------------------------------------------------
						//IP_TYPEごとの処理(IPv4/IPv6)
						//------------------------------------------------------------------
						switch ( ipType ) {
						case 0:
							// IPアドレス(IPv4)
							portsIsns.putIntArray("Ipv4Address", portDetail.getIIsnsV4Address());
							SJctrLogUty.info(title, "applyStart", "IPv4 : " + portDetail.getIIsnsV4Address());
							break;

						case 1:
							// IPアドレス(IPv6)
							portsIsns.putIntArray("Ipv6Address", portDetail.getIIsnsV6Address());
							SJctrLogUty.info(title, "applyStart", "IPv6 : " + portDetail.getIIsnsV6Address());
							break;
						}	//end switch
					}	// end if


					//------------------------------------------------------------------
					//TCPポート番号
					//------------------------------------------------------------------
					if ( mCheckBoxSet.contains(SJctrEditIscsiPortsData.CHECKBOX_ITEM.ISNS_TCP) ) {
						portsIsns.putInt( "TcpPortNumber", portDetail.getIIsnsTcpPortNumber() );
						SJctrLogUty.info(title, "applyStart", "TCP Port Num : " + portDetail.getIIsnsTcpPortNumber() );
					}	// end if
				}// end if
			}// end for


			// applyList
			ArrayList<SanRequest> applyList = new ArrayList<SanRequest>(1);
			applyList.add(requestData);

			SJctrLogUty.info(title, "applyStart", "Apply Start!! (iSCSIupdateiSns)");
			// The one-element request list is applied under the controller's lock id, and the
			// result is passed to the parser as a plain Object.
			Object resultObject = supplier.applyStart(getLockId(), applyList);
			SJctrLogUty.info(title, "applyStart", "Apply End!! (iSCSIupdateiSns)");

			// レスポンスのエラー情報を解析
			getMapIsnsErrorInfo( resultObject );

			// Applyの結果チェック
			setApplyResult();

		}catch( SJcException se ){
			// Each failure is converted to an SJctrError and set on the controller instead of
			// being thrown, so the wizard sees the failure through the controller's error.
			SJctrLogUty.error(title, "applyStart", "SJcException occurred. " + se.getMessage());
			SJctrError error = SJctrError.parseError(se);
			this.setError( error );

		}catch( SanDataException sdEx ){
			SJctrLogUty.error(title, "applyStart", "The Key-Value interfaced error occurred. " + sdEx.getMessage());
			SJctrError error = SJctrError.parseError(sdEx);
			this.setError( error );

		}catch(Exception e){
			SJctrLogUty.info(title, "applyStart", "exception", e);
			SJctrError error = SJctrError.parseError(e);
			this.setError( error );
			return;
		}

	}

	@Override
	protected List<SJctrError> getResultData() {
		SJctrLogUty.info(title, "getResultData", "set resultData." );
		return resultData;
	}

	/**
	 * レスポンスからエラー情報を解析し、代表エラーとエラーマップに格納する。
	 * @param resultObject レスポンス
	 * @throws SJcException Applyの結果の解析に失敗した場合に発生
	 */
	private void getMapIsnsErrorInfo( Object resultObject) throws SanDataException{

		// --------------------------------------------------------------------------
		// resultObjectがSanResponseの場合のみ処理
		// --------------------------------------------------------------------------
		if ( resultObject instanceof SanResponse ) {
			// The representative error is taken only while it is still null, so on later calls the
			// first one recorded is kept.
			SanResponse responseData = (SanResponse)resultObject;

			// レスポンスのエラー情報を解析
			// 設定
			if ( representativeError == null ){
				SanObject repErrorInfo = responseData.getObj("ErrorInfo");
				// A nonzero second element of MessageId marks an error. For example, a MessageId
				// whose element 1 is 0 leaves the representative error null.
				int[] errMsgId = repErrorInfo.getIntArray("MessageId");
				// エラーが発生して場合のみ
				// 一応メッセージが空の場合は代表エラーを設定しない。
				if ( 0 != errMsgId[1] ) {
					// 代表エラー
					representativeError = new SJctrIscsiOperationError(errMsgId);
				}
			}	// end if ( this.representativeError == null );

			// iSCSIポートの設定
			// レスポンス
			SanList iScsiPortList = responseData.getList("iScsiPorts");
			// iSCSIポートの个数分処理
			for( SanObject iScsiPort : iScsiPortList){
				// iSCSIエラー情報
				SanObject errInfo = iScsiPort.getObj("ErrorInfo");
				// Each port in the response carries its own ErrorInfo, checked the same way by its
				// second element.
				int[] errMsgId = errInfo.getIntArray("MessageId");

				if ( 0 != errMsgId[1] ) {
					// オペレーション対象
					SJmoIscsiTargetIndex index = new SJmoIscsiTargetIndex();
					// ポート番号、iSCSIターゲット番号
					index.setSPort((short)iScsiPort.getInt("Id"));
					// The port and the iSCSI target index are both set from the same response Id.
					index.setSIscsiTarget((short)iScsiPort.getInt("Id"));
					// The index's string form is the map key, so the TreeMap orders errors by that
					// string, and a repeated key keeps only the first error.
					String errorTg = index.toString();

					SJctrLogUty.info(title, "getMapPortErrorInfo",  index.toString());
					// 同じiSCSIターゲットIDの対を設定
					if ( !errorMap.containsKey(errorTg) ) {
						SJctrIscsiOperationError iscsiError = new SJctrIscsiOperationError(errMsgId,index);
						errorMap.put(errorTg, iscsiError);
					}
				}
			}
		} else {
			// SanResponse以外は解析失敗として例外を送出
			SJcException error = SJctrIscsiUtility.makeException(107001);
			// Any response that is not a SanResponse is treated as a parse failure, and
			// applyStart's SJcException branch records it as the error.
			throw error;
		}
	}

	/**
	 * Applyの結果をチェックする
	 * エラー情報(代表エラー、エラーリスト)を格納する。
	 */
	protected void setApplyResult() {

		SJctrLogUty.info(title, "setApplyResult", "start.");
		// The base result is reset with null before this controller sets its own error and result
		// list.
		super.setApplyResult(null);

		// 適用結果の設定
		// エラー(代表エラー)
		if (representativeError != null) {
			// The representative error, when present, becomes the controller's error; the error
			// list below is filled independently of it.
			this.setError(representativeError);
		} else {
			// 成功の場合、setErrorすると、Abortボタンが押せなくなるため対応
			this.setError(SJctrIscsiUtility.makeError(0));
		}

		// エラー(エラーコードリスト)
		// エラーマップ -> List
		if (errorMap.size() > 0) {
		    // The list is built only when the map has entries, so a run without per-port errors
		    // leaves resultData null.
		    resultData = new ArrayList<>(errorMap.values());
		}
	}

	/**
	 * Apply結果を確認する。
	 * @return Apply結果の存在：true、Apply結果なし：false
	 */
	@Override
	public boolean hasApplyResult() {

		boolean rtn = false;

		// Only per-port errors count: a representative error alone still returns false, because it
		// never reaches resultData.
		if ((resultData != null) && (resultData.size() > 0)) {
			rtn = true;
		}

		return rtn;
	}
}
