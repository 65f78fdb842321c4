/*
 * Runs a polling thread that periodically asks a remote RMI service for operation lock status and
 * passes each result to the supplier manager. The run loop sleeps one second per pass and counts
 * the elapsed milliseconds. When the count reaches the configured interval, it calls
 * getAllLockList between setExclusiveOfGetStat and execGetStatOff. getAllLockList logs any failure
 * and returns null, which run logs instead of storing.
 */
package lanvivan.sn2.datasupplier;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;
import com.elbelio.lanvivan.rmi.SanRmiException;

import java.rmi.RemoteException;

public class SJdsRmiKvPoller extends SJdsRmiPoller implements SJdsSupplierConst{

	/*************************************************************************
	 * @param	iObstacleTimer		: 監視間隔時間(msec)
	 *************************************************************************/
	public SJdsRmiKvPoller( int iObstacleTimer){
		super( null, iObstacleTimer);
	}

	@Override
	public void run(){
		SanResponse  allLockList = null;
		// The counter starts at the interval, so the first lock-status request goes out on the
		// first pass rather than after waiting a full interval.
		int iWorkTimer = m_iObstacleTimer;	//初回DkcLockList要求発行の開始時刻
		SJdsSupplierMgr.putLogDetail( "DataSupplier", this.getClass().getSimpleName(),
				"run", "Start" );
		m_bRun = true;
		while( m_bRun){
			try{
				// For example, with an interval of 2500 the counter reads 0, 1000, 2000, 3000, so
				// requests come about every 3 seconds; an interval of 1000 or less requests on
				// every pass.
				if( iWorkTimer >= m_iObstacleTimer){
					m_SupplierMgr.setExclusiveOfGetStat();
					allLockList = getAllLockList();
					if( null != allLockList){
						m_SupplierMgr.setAllLookList( allLockList);
					}else{
						SJdsSupplierMgr.putLogDetail( "DataSupplier",
								this.getClass().getSimpleName(),
								"run", "DkcLockList failed" );
					}
					// The counter is reset whether or not the request succeeded, so a failed
					// request also waits a full interval before the next try.
					iWorkTimer = 0;
					m_SupplierMgr.execGetStatOff();
				}
				sleep( 1000);
				iWorkTimer += 1000;
			}catch( Exception e){
				SJdsSupplierMgr.putLogDetail("DataSupplier", this.getClass().getSimpleName(), "run", "Exception", e );
				m_ErrInf.setInformation( SUPPLIER_FUNC_ID,
										SUPPLIER_MODULE_ID,
										SUPPLIER_MSG_COMMU );
			}
		}
		SJdsSupplierMgr.putLogDetail( "DataSupplier", this.getClass().getSimpleName(), "run", "run Stop" );
	}

	/**
	 * DkcLockListを取得する<BR>
	 * 以下の例外を処理する Exception, SanRmiException, RemoteException
	 * @return SanResponse DkcLockList情報
	 */
	private SanResponse getAllLockList(){
		SanResponse sanRes = null;
		try{
			SJdsSupplierMgr.putLogDetail( "DataSupplier", "SJdsRmiKvPoller", "getAllLockList", "Start" );
			// The same cloned SanData is used both to build the request and to invoke it.
			SanData generalParam = SJdsSupplierMgr.getSupplierMgr().getSanData().clone();

			SanRemote sanRemote = SJdsSupplierMgr.getSupplierMgr().getRmiObjKV();
			SanRequest sanReq = sanRemote.newRequest(generalParam, "SANreadOperationLockStatus");

			sanRes = sanRemote.invoke( generalParam, sanReq );
			SJdsSupplierMgr.putLogDetail( "DataSupplier", "SJdsRmiKvPoller", "getAllLockList", "Normal End" );
		}catch( RemoteException rmtExp){
			StringBuilder msg = new StringBuilder();
			msg.append("FuncID=").append( SUPPLIER_FUNC_ID ).append(" ModuleID=").
				append(SUPPLIER_MODULE_ID).append(" MsgID=").append( SUPPLIER_MSG_REMOTE);
			SJdsSupplierMgr.putLogDetail( "DataSupplier", "SJdsRmiKvPoller", "getDkcLockList", msg.toString());
			SJdsSupplierMgr.putLogDetail( "DataSupplier", "SJdsRmiKvPoller", "getDkcLockList", "Error End(RemoteException)", rmtExp);
		}catch( SanRmiException sdExp){
			StringBuilder msg = new StringBuilder();
			msg.append("FuncID=").append( SUPPLIER_FUNC_ID ).append(" ModuleID=").
				append(SUPPLIER_MODULE_ID).append(" MsgID=").append( SUPPLIER_MSG_SVP );
			SJdsSupplierMgr.putLogDetail( "DataSupplier", "SJdsRmiKvPoller", "getDkcLockList", msg.toString());
			SJdsSupplierMgr.putLogDetail( "DataSupplier", "SJdsRmiKvPoller", "getDkcLockList", "Error End(SanRmiException)", sdExp);
		}catch( Exception sdExp){
			StringBuilder msg = new StringBuilder();
			msg.append("FuncID=").append( SUPPLIER_FUNC_ID ).append(" ModuleID=").
				append(SUPPLIER_MODULE_ID).append(" MsgID=").append( SUPPLIER_MSG_COMMU);
			SJdsSupplierMgr.putLogDetail( "DataSupplier", "SJdsRmiKvPoller", "getDkcLockList", msg.toString());
			SJdsSupplierMgr.putLogDetail( "DataSupplier", "SJdsRmiKvPoller", "getDkcLockList", "Error End(Java Exception)", sdExp);
		}
		return( sanRes);
	}
}
