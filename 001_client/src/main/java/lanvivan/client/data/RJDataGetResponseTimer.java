/*
 * A TimerTask that, each time its timer fires, writes a fixed message about a delayed response
 * through the RJDataLockCheck given to its constructor. RJDataLCTimerTask schedules it before the
 * connect call and cancels its timer once the call returns.
 */
package lanvivan.client.data;

import java.util.TimerTask;

/*------------------------------------------------------------------------------*/
/*    Res打込みタイマ                                                           */
/*------------------------------------------------------------------------------*/
class RJDataGetResponseTimer extends TimerTask {

	private static final String		FUNK_NAME		= "Response";										/* 関数名称				*/
	private static final String 	MESSAGE			= "The response is being delayed.";						/* ログ出力メッセージ	*/
	RJDataLockCheck DataLockCheck;

	RJDataGetResponseTimer(RJDataLockCheck _DataLockCheck) {
		DataLockCheck		= _DataLockCheck;
	}

	/****************************************************************************************
	 * Res打込み処理
	 ****************************************************************************************/
	public void run() {

		// It only writes the log line and does not interrupt the pending call, so a long wait logs
		// again at every period.
		DataLockCheck.putLog( FUNK_NAME, MESSAGE, 0 );

		return;

	}

}
