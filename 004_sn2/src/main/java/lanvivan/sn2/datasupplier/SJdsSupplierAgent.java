package lanvivan.sn2.datasupplier;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;
import com.elbelio.lanvivan.rmi.SanRmiException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;

import lanvivan.serverux.data.GetDataOutput;
import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.data.SanRmiInterfaceList_ALL;
import lanvivan.serverux.data.SanRmiInterfaceManager;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.sn.RmiObj_Webcon;
import lanvivan.sn2.model.SJmoUtility;

/**
 * セッション切り替えを考慮した、RMIにアクセスするエージェントクラス<BR>
 * 呼び出しごとにSJdsSupplierMgrから接続済みのRMIオブジェクトを取得する。<BR>
 * 読み込み：getServerInf(メソッド名で呼び出し)、getDataInf(_IN、キーバリュー要求)<BR>
 * 書き込み：applyStart / applyStartEx<BR>
 * RMIのエラーは全てSJdsSupplierException(201-23-メッセージID)で返す。<BR>
 */
public class SJdsSupplierAgent implements SJdsSupplierConst {

	/**
	 * 排他的RMI処理の待ち回数(100msec単位)<BR>
	 */
	private static final int WAIT_EXC_TIMEOUT = 3600;

	/**
	 * 適用結果の確認間隔(msec)<BR>
	 */
	private static final int APPLY_POLLING_TIME = 1000;

	/**
	 * _IN / _OUTとgetDataInfの要求・応答の変換<BR>
	 */
	private static final SanRmiInterfaceManager m_InterfaceManager = new SanRmiInterfaceManager(new SanRmiInterfaceList_ALL());

	/**
	 * データサプライヤマネージャ<BR>
	 */
	private SJdsSupplierMgr m_SupplierMgr;

	SJdsSupplierAgent() {
		m_SupplierMgr = SJdsSupplierMgr.getSupplierMgr();
	}

	/**
	 * キーバリューの要求を作成する<BR>
	 *
	 * @param strFuncID 機能名(例 "MNTgetVerifyProgressInfo")
	 * @return 要求
	 */
	public SanRequest newRequest(String strFuncID) {
		try {
			return getRmiObjKV().newRequest(m_SupplierMgr.getSanData(), strFuncID);
		} catch (Exception e) {
			throw makeException("newRequest " + strFuncID, e);
		}
	}

	/**
	 * キーバリューの要求を実行する<BR>
	 *
	 * @param request 要求
	 * @param bExclusive true:他の排他的処理が終わるのを待つ
	 * @return 応答
	 */
	public SanResponse getDataInf(SanRequest request, boolean bExclusive) {
		waitGetExec(bExclusive);
		try {
			return invoke(request);
		} catch (Exception e) {
			throw makeException("getDataInf " + request.id(), e);
		} finally {
			execGetOff(bExclusive);
		}
	}

	/**
	 * 機能コードの要求(_IN)を実行して応答(_OUT)を返す<BR>
	 *
	 * @param input 要求
	 * @param bExclusive true:他の排他的処理が終わるのを待つ
	 * @return 応答(_OUT)
	 */
	public Object getDataInf(SanRmiInputInterface input, boolean bExclusive) {
		waitGetExec(bExclusive);
		try {
			GetDataOutput output = getRmiObj().getDataInf(m_InterfaceManager.toGetDataInput(input));
			return m_InterfaceManager.toSanRmiOutputInterface(output);
		} catch (Exception e) {
			throw makeException("getDataInf " + input.getClass().getSimpleName(), e);
		} finally {
			execGetOff(bExclusive);
		}
	}

	/**
	 * RmiObj_Webconのメソッドを名前で呼び出す<BR>
	 *
	 * @param methodInf メソッド名、引数の型、引数
	 * @param bExclusive true:他の排他的処理が終わるのを待つ
	 * @return メソッドの戻り値
	 */
	public Object getServerInf(SJdsMethodInf methodInf, boolean bExclusive) {
		waitGetExec(bExclusive);
		try {
			Method method = RmiObj_Webcon.class.getMethod(methodInf.getName(), methodInf.getTypes());
			return method.invoke(getRmiObj(), methodInf.getArgs());
		} catch (InvocationTargetException e) {
			throw makeException("getServerInf " + methodInf.getName(), e.getCause());
		} catch (Exception e) {
			throw makeException("getServerInf " + methodInf.getName(), e);
		} finally {
			execGetOff(bExclusive);
		}
	}

	/**
	 * 全課題の一覧情報を取得する<BR>
	 *
	 * @param fileNameList ファイル名のリスト
	 * @return ファイル名の順に各ファイルの情報
	 */
	public ArrayList getDataChangeTable(ArrayList fileNameList) {
		try {
			return getRmiObj().getDataChangeTable(fileNameList);
		} catch (Exception e) {
			throw makeException("getDataChangeTable", e);
		}
	}

	/**
	 * 変更を適用する<BR>
	 *
	 * @see #applyStartEx(long, ArrayList, ArrayList)
	 */
	public Object applyStart(long lLockId, ArrayList<?> setList) {
		return applyStartEx(lLockId, setList, null);
	}

	/**
	 * 変更を適用する<BR>
	 * キーバリューの要求はロックIDを付けて一件ずつ実行し、それ以外の変更オブジェクトは
	 * 一つのトランザクション(setTransactionStartEx、setAllMethods、setCommit)で適用して結果を待つ。<BR>
	 * オプションは全てnullで、SVPには渡さない。<BR>
	 *
	 * @param lLockId DKCロックID
	 * @param setList 変更の一覧
	 * @param runOptList 変更ごとのオプション
	 * @return 結果が一件の場合はその結果(SanResponse、_OUTなど)、複数の場合は結果のリスト
	 */
	public Object applyStartEx(long lLockId, ArrayList<?> setList, ArrayList<?> runOptList) {
		waitSetExec();
		try {
			ArrayList<Object> resultList = new ArrayList<Object>();
			ArrayList<Object> methodList = new ArrayList<Object>();
			for (Object setObj : setList) {
				if (setObj instanceof SanRequest) {
					SanRequest request = (SanRequest) setObj;
					request.putLong("ResourcelockId", lLockId);
					resultList.add(invoke(request));
				} else {
					methodList.add(setObj);
				}
			}
			if (!methodList.isEmpty()) {
				RmiObj_Webcon rmiObj = getRmiObj();
				rmiObj.setTransactionStartEx(lLockId);
				rmiObj.setAllMethods(methodList);
				rmiObj.setCommit();
				Object result = rmiObj.getStatusInfoEx();
				while (null == result) {
					Thread.sleep(APPLY_POLLING_TIME);
					result = rmiObj.getStatusInfoEx();
				}
				resultList.add(result);
			}
			if (1 == resultList.size()) {
				return resultList.get(0);
			}
			return resultList;
		} catch (Exception e) {
			throw makeException("applyStartEx", e);
		} finally {
			m_SupplierMgr.execSetOff();
		}
	}

	private SanResponse invoke(SanRequest request) throws RemoteException, SanRmiException, SanDataException {
		SanData generalParam = m_SupplierMgr.getSanData().clone();
		return getRmiObjKV().invoke(generalParam, request);
	}

	private RmiObj_Webcon getRmiObj() {
		RmiObj_Webcon rmiObj = m_SupplierMgr.getRmiObj();
		if (null == rmiObj) {
			throw makeException("no RMI object", null);
		}
		return rmiObj;
	}

	private SanRemote getRmiObjKV() {
		SanRemote rmiObjKV = m_SupplierMgr.getRmiObjKV();
		if (null == rmiObjKV) {
			throw makeException("no key-value RMI object", null);
		}
		return rmiObjKV;
	}

	/**
	 * 排他的Get処理に移れるまで待つ<BR>
	 */
	private void waitGetExec(boolean bExclusive) {
		if (bExclusive) {
			int iCnt = 0;
			while (!m_SupplierMgr.checkGetExec()) {
				if (WAIT_EXC_TIMEOUT <= iCnt++) {
					throw makeTimeoutException("getExec");
				}
				sleepWait();
			}
		}
	}

	private void execGetOff(boolean bExclusive) {
		if (bExclusive) {
			m_SupplierMgr.execGetOff();
		}
	}

	/**
	 * 排他的Set処理に移れるまで待つ<BR>
	 * 他のSet処理中の場合はcheckSetExecが例外を投げる。<BR>
	 */
	private void waitSetExec() {
		int iCnt = 0;
		while (!m_SupplierMgr.checkSetExec()) {
			if (WAIT_EXC_TIMEOUT <= iCnt++) {
				throw makeTimeoutException("setExec");
			}
			sleepWait();
		}
	}

	private void sleepWait() {
		try {
			Thread.sleep(100);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw makeException("wait interrupted", e);
		}
	}

	private SJdsSupplierException makeTimeoutException(String strWait) {
		SJdsSupplierMgr.putLogDetail("DataSupplier", "SJdsSupplierAgent", strWait, "Time out");
		SJdsSupplierException supExp = new SJdsSupplierException();
		SJmoUtility.setException(supExp, SUPPLIER_FUNC_ID, SUPPLIER_MODULE_ID, SUPPLIER_MSG_WAIT_TIMEOUT);
		return supExp;
	}

	/**
	 * RMIの例外をSJdsSupplierExceptionにする<BR>
	 * RemoteException 107015、SVPのエラー 107017、その他 107003<BR>
	 */
	private SJdsSupplierException makeException(String strCall, Throwable cause) {
		if (cause instanceof SJdsSupplierException) {
			return (SJdsSupplierException) cause;
		}
		int iMsgID = SUPPLIER_MSG_COMMU;
		if (cause instanceof RemoteException) {
			iMsgID = SUPPLIER_MSG_REMOTE;
		} else if (cause instanceof RmiException || cause instanceof SanRmiException || cause instanceof SanDataException) {
			iMsgID = SUPPLIER_MSG_SVP;
		}
		SJdsSupplierMgr.putLogDetail("DataSupplier", "SJdsSupplierAgent", strCall,
				"FuncID=" + SUPPLIER_FUNC_ID + " ModuleID=" + SUPPLIER_MODULE_ID + " MsgID=" + iMsgID, cause);
		SJdsSupplierException supExp = new SJdsSupplierException();
		if (null != cause) {
			supExp.initCause(cause);
		}
		SJmoUtility.setException(supExp, SUPPLIER_FUNC_ID, SUPPLIER_MODULE_ID, iMsgID);
		return supExp;
	}
}
