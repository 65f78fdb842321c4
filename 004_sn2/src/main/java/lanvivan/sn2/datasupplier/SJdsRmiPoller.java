package lanvivan.sn2.datasupplier;

import java.rmi.RemoteException;

import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.dataimpl.DISKgetDKCDKUStatusInfo;
import lanvivan.serverux.sn.RmiObj_Webcon;

/**
 * rmiポーリング実施クラス(障害監視)<BR>
 * 監視間隔ごとにDKC/DKU状態を取得してSJdsSupplierMgrに設定する。<BR>
 * RemoteExceptionを受け取ったときに、rmiログインを再実行する。<BR>
 */
public class SJdsRmiPoller extends Thread implements SJdsSupplierConst {

	/**
	 * 監視対象のRMIオブジェクト<BR>
	 */
	protected RmiObj_Webcon m_RmiObj;

	/**
	 * 監視間隔時間(msec)<BR>
	 */
	protected int m_iObstacleTimer;

	/**
	 * ポーリング実行中フラグ<BR>
	 */
	protected volatile boolean m_bRun = false;

	/**
	 * データサプライヤマネージャ<BR>
	 */
	protected SJdsSupplierMgr m_SupplierMgr;

	/**
	 * 最後のポーリングのRMIエラー情報<BR>
	 */
	protected SJdsRmiErrorInf m_ErrInf = new SJdsRmiErrorInf();

	/*************************************************************************
	 * @param	rmiObj				: 監視対象のRMIオブジェクト
	 * @param	iObstacleTimer		: 監視間隔時間(msec)
	 *************************************************************************/
	public SJdsRmiPoller(RmiObj_Webcon rmiObj, int iObstacleTimer) {
		super();
		setName(getClass().getSimpleName());
		setDaemon(true);
		m_RmiObj = rmiObj;
		m_iObstacleTimer = iObstacleTimer;
		m_SupplierMgr = SJdsSupplierMgr.getSupplierMgr();
		// startの前に停止要求を受けられるように、実行中として生成する
		m_bRun = true;
	}

	@Override
	public void run() {
		int iWorkTimer = m_iObstacleTimer;
		SJdsSupplierMgr.putLogDetail("DataSupplier", this.getClass().getSimpleName(), "run", "Start");
		while (m_bRun) {
			try {
				int iCondition = m_SupplierMgr.getSupplierCondition();
				if (5 == iCondition || 6 == iCondition || 7 == iCondition) {
					//終了処理中、終了、再接続回数超過
					break;
				}
				if (iWorkTimer >= m_iObstacleTimer) {
					iWorkTimer = 0;
					if (4 == iCondition) {
						//再接続に失敗している場合は、再接続をやり直す
						reconnect();
					} else {
						pollStatus();
					}
				}
				if (m_bRun) {
					sleep(1000);
					iWorkTimer += 1000;
				}
			} catch (Exception e) {
				SJdsSupplierMgr.putLogDetail("DataSupplier", this.getClass().getSimpleName(), "run", "Exception", e);
				m_ErrInf.setInformation(SUPPLIER_FUNC_ID, SUPPLIER_MODULE_ID, SUPPLIER_MSG_COMMU);
			}
		}
		SJdsSupplierMgr.putLogDetail("DataSupplier", this.getClass().getSimpleName(), "run", "run Stop");
	}

	/**
	 * DKC/DKU状態を取得する<BR>
	 * RemoteExceptionの場合はrmiログインを再実行する。<BR>
	 */
	private void pollStatus() {
		try {
			DISKgetDKCDKUStatusInfo statInfo = m_RmiObj.getDKCDKUStatusInfo();
			m_ErrInf.setInformation(0, 0, 0);
			m_SupplierMgr.setDKCDKUStatusInfo(statInfo);
		} catch (RemoteException remExp) {
			SJdsSupplierMgr.putLogDetail("DataSupplier", this.getClass().getSimpleName(), "pollStatus",
					"FuncID=" + SUPPLIER_FUNC_ID + " ModuleID=" + SUPPLIER_MODULE_ID + " MsgID=" + SUPPLIER_MSG_REMOTE, remExp);
			m_ErrInf.setInformation(SUPPLIER_FUNC_ID, SUPPLIER_MODULE_ID, SUPPLIER_MSG_REMOTE);
			reconnect();
		} catch (SANRmiException sanExp) {
			SJdsSupplierMgr.putLogDetail("DataSupplier", this.getClass().getSimpleName(), "pollStatus",
					"FuncID=" + SUPPLIER_FUNC_ID + " ModuleID=" + SUPPLIER_MODULE_ID + " MsgID=" + SUPPLIER_MSG_SVP, sanExp);
			m_ErrInf.setInformation(SUPPLIER_FUNC_ID, SUPPLIER_MODULE_ID, SUPPLIER_MSG_SVP);
		}
	}

	/**
	 * rmiログインを再実行する<BR>
	 * 再接続に失敗した場合(状態4)は、本ポーリングを続けて次の監視間隔でやり直す。<BR>
	 */
	private void reconnect() {
		m_SupplierMgr.restart();
		if (4 == m_SupplierMgr.getSupplierCondition()) {
			m_bRun = true;
		}
	}

	/**
	 * ポーリング停止<BR>
	 */
	public void setStopPolling() {
		m_bRun = false;
	}

	/**
	 * 最後のポーリングのRMIエラー情報を返す<BR>
	 *
	 * @return RMIエラー情報
	 */
	public SJdsRmiErrorInf getRmiErrInf() {
		return m_ErrInf;
	}
}
