package lanvivan.sn2.model;

import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.datasupplier.SJdsSupplierAgent;
import lanvivan.sn2.datasupplier.SJdsSupplierException;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * モデルのデータ取得エージェント<BR>
 * 取得要求(SJmoGetDirect)ごとに種別(SJmoGetKind_IF)でデータを取得する。<BR>
 * キーバリューの要求の作成、DKCロックの取得・解放も行う。<BR>
 * データサプライヤのエラーはSJmoException(同じ機能ID、モジュールID、メッセージID)で返す。<BR>
 */
public class SJmoGetAgent {

	/** 解放済み */
	private static final int LOCK_ERR_UNLOCKED = 3000;

	/**
	 * モデルデータマネージャ<BR>
	 */
	private SJmoModelDataMgr m_DataMgr;

	/**
	 * @param dataMgr モデルデータマネージャ
	 */
	public SJmoGetAgent(SJmoModelDataMgr dataMgr) {
		m_DataMgr = dataMgr;
	}

	/**
	 * データを取得する<BR>
	 *
	 * @param directList 取得要求のリスト
	 * @return 取得要求の順に、各要求の取得データのリスト(ArrayList)
	 * @throws SJmoException 取得に失敗した場合
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> getDataInf(List<SJmoGetDirect> directList) throws SJmoException {
		ArrayList<Object> retList = new ArrayList<Object>();
		for (SJmoGetDirect direct : directList) {
			try {
				retList.add(direct.getGetKind().getDataInf(direct, m_DataMgr));
			} catch (SJdsSupplierException supExp) {
				throw toModelException(supExp, "getDataInf");
			}
		}
		return (List<T>) retList;
	}

	/**
	 * キーバリューの要求を作成する<BR>
	 *
	 * @param strFuncID 機能名
	 * @return 要求
	 */
	public SanRequest newRequest(String strFuncID) {
		try {
			return m_DataMgr.getSupAgent().newRequest(strFuncID);
		} catch (SJdsSupplierException supExp) {
			throw toModelException(supExp, "newRequest");
		}
	}

	/**
	 * ユーザ情報でDKCロックを取得する<BR>
	 *
	 * @param strUser ユーザ名
	 * @param strPass パスワード
	 * @param rsgBit ロックするリソースグループ(nullは全て)
	 * @param iLockType ロック種別
	 * @param strIPAddress クライアントのIPアドレス
	 * @param iSsoOpt SSOオプション
	 * @return ロックID
	 * @throws SJmoException 取得できない場合
	 */
	public long setDkcLock(String strUser, String strPass, BitSet rsgBit, int iLockType, String strIPAddress, int iSsoOpt) throws SJcException {
		try {
			SJdsSupplierAgent supAgnt = m_DataMgr.getSupAgent();
			SanRequest request = supAgnt.newRequest("SANlockSystem");
			request.putString("UserName", strUser);
			request.putString("Password", strPass);
			request.putInt("SsoOption", iSsoOpt);
			request.putString("IpAddress", strIPAddress);
			putLockTarget(request, rsgBit, iLockType);
			SanResponse response = supAgnt.getDataInf(request, false);
			checkLockResponse(response, "setDkcLock");
			return response.getLong("ResourcelockId");
		} catch (SJmoException moExp) {
			throw moExp;
		} catch (SJdsSupplierException supExp) {
			throw toModelException(supExp, "setDkcLock");
		} catch (Exception e) {
			SJmoUtility.putLogDetail("SJmoGetAgent", "setDkcLock", "Exception", e);
			throw SJmoUtility.getException(201, 23, SJmoDataMacro_IF.ERR_MSG_RESOURCEERR, "SJmoGetAgent", "setDkcLock");
		}
	}

	/**
	 * 取得済みのロックIDでDKCロックを取得する<BR>
	 *
	 * @param lLockId ロックID
	 * @param rsgBit ロックするリソースグループ(nullは全て)
	 * @param iLockType ロック種別
	 * @param iSsoOpt SSOオプション
	 * @return ロックID
	 * @throws SJmoException 取得できない場合
	 */
	public long setDkcLock(long lLockId, BitSet rsgBit, int iLockType, int iSsoOpt) throws SJcException {
		try {
			SJdsSupplierAgent supAgnt = m_DataMgr.getSupAgent();
			SanRequest request = supAgnt.newRequest("SANlockSystem");
			request.putLong("ResourcelockId", lLockId);
			request.putInt("SsoOption", iSsoOpt);
			putLockTarget(request, rsgBit, iLockType);
			checkLockResponse(supAgnt.getDataInf(request, false), "setDkcLock");
			return lLockId;
		} catch (SJmoException moExp) {
			throw moExp;
		} catch (SJdsSupplierException supExp) {
			throw toModelException(supExp, "setDkcLock");
		} catch (Exception e) {
			SJmoUtility.putLogDetail("SJmoGetAgent", "setDkcLock", "Exception", e);
			throw SJmoUtility.getException(201, 23, SJmoDataMacro_IF.ERR_MSG_RESOURCEERR, "SJmoGetAgent", "setDkcLock");
		}
	}

	/**
	 * DKCロックを解放する<BR>
	 * 解放済み(エラーコード3000)は正常とする。<BR>
	 *
	 * @param lLockId ロックID
	 * @param rsgBit 解放するリソースグループ(nullは全て)
	 * @param iLockType ロック種別
	 * @throws SJmoException 解放できない場合
	 */
	public void releaseDkcLock(long lLockId, BitSet rsgBit, int iLockType) throws SJmoException {
		try {
			SJdsSupplierAgent supAgnt = m_DataMgr.getSupAgent();
			SanRequest request = supAgnt.newRequest("SANunlockSystem");
			request.putLong("ResourcelockId", lLockId);
			putLockTarget(request, rsgBit, iLockType);
			SanResponse response = supAgnt.getDataInf(request, false);
			if (LOCK_ERR_UNLOCKED != response.getObj("ErrorInfo").getInt("ErrorCode")) {
				checkLockResponse(response, "releaseDkcLock");
			}
		} catch (SJmoException moExp) {
			throw moExp;
		} catch (SJdsSupplierException supExp) {
			throw toModelException(supExp, "releaseDkcLock");
		} catch (Exception e) {
			SJmoUtility.putLogDetail("SJmoGetAgent", "releaseDkcLock", "Exception", e);
			throw SJmoUtility.getException(201, 23, SJmoDataMacro_IF.ERR_MSG_RESOURCEERR, "SJmoGetAgent", "releaseDkcLock");
		}
	}

	private static void putLockTarget(SanRequest request, BitSet rsgBit, int iLockType) throws Exception {
		request.putInt("LockType", iLockType);
		if (null != rsgBit) {
			request.putBitSet("ResourceGroupBitmap", rsgBit);
		}
	}

	/**
	 * ロック要求の応答を調べる<BR>
	 * エラーの場合は応答のメッセージID(機能ID*100+モジュールID、メッセージID)で例外にする。<BR>
	 */
	private static void checkLockResponse(SanResponse response, String strMethod) throws Exception {
		int iErrCode = response.getObj("ErrorInfo").getInt("ErrorCode");
		if (0 != iErrCode) {
			int[] msgID = response.getObj("ErrorInfo").getIntArray("MessageId");
			SJmoUtility.putLogDetail("SJmoGetAgent", strMethod, "ErrorCode=" + iErrCode);
			if (null != msgID && msgID.length >= 2) {
				throw SJmoUtility.getException(msgID[0] / 100, msgID[0] % 100, msgID[1], "SJmoGetAgent", strMethod);
			}
			throw SJmoUtility.getException(201, 23, SJmoDataMacro_IF.ERR_MSG_RESOURCEERR, "SJmoGetAgent", strMethod);
		}
	}

	private static SJmoException toModelException(SJdsSupplierException supExp, String strMethod) {
		SJmoException moExp = new SJmoException();
		moExp.initCause(supExp);
		moExp.setMsg(supExp.getMsg());
		SJmoUtility.putLogDetail("SJmoGetAgent", strMethod, "Supplier error " + supExp.getMsg());
		return moExp;
	}
}
