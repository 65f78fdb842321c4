/*
 * Runs as a daemon thread that ticks once a second and acts once a full interval has passed: it
 * polls the DKC/DKU status, or logs in again when the manager is in condition 4 (start failed). It
 * ends on setStopPolling or when the manager reaches condition 5, 6 or 7. m_ErrInf holds the
 * outcome of the last action, all 0 after a good poll.
 */
package lanvivan.sn2.datasupplier;

import java.rmi.RemoteException;

import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.dataimpl.DISKgetDKCDKUStatusInfo;
import lanvivan.serverux.sn.RmiObj_Webcon;

/**
 * Obstacle poller: every interval it reads the DKC/DKU status into SJdsSupplierMgr. On a RemoteException it
 * logs in again (SJdsSupplierMgr.restart) and, while that fails, tries again at each interval.
 */
public class SJdsRmiPoller extends Thread implements SJdsSupplierConst {

	protected RmiObj_Webcon m_RmiObj;

	protected int m_iObstacleTimer;

	protected volatile boolean m_bRun = false;

	protected SJdsSupplierMgr m_SupplierMgr;

	protected SJdsRmiErrorInf m_ErrInf = new SJdsRmiErrorInf();

	public SJdsRmiPoller(RmiObj_Webcon rmiObj, int iObstacleTimer) {
		super();
		setName(getClass().getSimpleName());
		setDaemon(true);
		m_RmiObj = rmiObj;
		m_iObstacleTimer = iObstacleTimer;
		m_SupplierMgr = SJdsSupplierMgr.getSupplierMgr();
		m_bRun = true;
	}

	@Override
	public void run() {
		// The counter starts at the full interval, so the first action happens at once rather than
		// after one interval.
		int iWorkTimer = m_iObstacleTimer;
		SJdsSupplierMgr.putLogDetail("DataSupplier", this.getClass().getSimpleName(), "run", "Start");
		while (m_bRun) {
			try {
				int iCondition = m_SupplierMgr.getSupplierCondition();
				// Finishing, finished or too many reconnects end the loop for good, whatever
				// m_bRun says.
				if (5 == iCondition || 6 == iCondition || 7 == iCondition) {
					break;
				}
				// Example: with 5000 ms the counter goes 0, 1000 … 5000 and acts again; an
				// interval of 2500 acts at 3000, since the counter only grows in steps of 1000.
				if (iWorkTimer >= m_iObstacleTimer) {
					iWorkTimer = 0;
					if (4 == iCondition) {
						reconnect();
					} else {
						pollStatus();
					}
				}
				// A stop that arrived during the action ends the loop without one more sleep.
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

	private void pollStatus() {
		try {
			DISKgetDKCDKUStatusInfo statInfo = m_RmiObj.getDKCDKUStatusInfo();
			// A good read clears the error before the status is handed to the manager.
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
	 * restart stops this poller; while the new login fails (condition 4) this poller goes on and tries again at
	 * the next interval.
	 */
	private void reconnect() {
		// With the counter just reset, a retry comes after one full interval.
		m_SupplierMgr.restart();
		if (4 == m_SupplierMgr.getSupplierCondition()) {
			m_bRun = true;
		}
	}

	public void setStopPolling() {
		m_bRun = false;
	}

	public SJdsRmiErrorInf getRmiErrInf() {
		return m_ErrInf;
	}
}
