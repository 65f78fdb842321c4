/*
 * Runs one lock check for RJDataLockCheck. It starts a watchdog timer, records the request time,
 * checks the send interval and makes the persistent connect call. It then logs the response if it
 * was slow, stops the watchdog and sets the lock status to 1 or 0 depending on RJDataRMI.isLock.
 * At the end it clears m_bTimer on the lock checker to show that no task is pending.
 */
package lanvivan.client.data;

import java.util.Timer;
import java.util.TimerTask;

/**
 * RJDataLockCheckクラス専用のTimerTaskクラスです。<br>
 */
class RJDataLCTimerTask extends TimerTask {

    //    定数値の定義
    private static final int    L_TIMER    = 5000;      // タイマ間隔(ミリ秒)
    
    RJDataRMI					DataRMI;				// RMIクライアントのオブジェクト
    RJDataRMIDoing				jDataRMIDoing;			// 実行中タスク保持クラス
    RJDataLockCheck				DataLockCheck;			// ロックチェッククラスのオブジェクト
    /**
     * Created in run when it is null and set back to null after cancelling, so each run gets a new
     * Timer thread.
     */
    Timer						m_ResponseTimer;


    public RJDataLCTimerTask(RJDataRMI rmi, RJDataLockCheck lockCheck) {
            DataRMI                = rmi;
            jDataRMIDoing        = DataRMI.getRMIDoing();
            DataLockCheck        = lockCheck;
    }

    /****************************************************************************************
     * ロックチェック処理
     ****************************************************************************************/
    public void run() {
       
        //Response打込みタイマ
        try {
            if (m_ResponseTimer == null) {
                m_ResponseTimer            = new Timer();
            }
            RJDataGetResponseTimer    getResTimer = new RJDataGetResponseTimer(DataLockCheck);
            // The first delay and the period are both L_TIMER, so the watchdog logs at 5 s, 10 s
            // and so on until it is cancelled.
            m_ResponseTimer.schedule(getResTimer, L_TIMER, L_TIMER);
        } catch (Exception e){
            e.printStackTrace();
            // If setting up the timer fails, the check carries on without a watchdog.
            m_ResponseTimer            = null;
        }
        long RequestTime = System.currentTimeMillis();              //リクエスト発行時間を保持
        DataLockCheck.chkTransmissionInterval(DataLockCheck.lgetLastTime,RequestTime);
       
       //SetStatusの送信
        DataLockCheck.persistentConnectCall();
        long ResponseTime = System.currentTimeMillis();             //レスポンス受信時間
        chkGetResponse(RequestTime, ResponseTime);    
        
        if (m_ResponseTimer != null) {
            m_ResponseTimer.cancel();
            m_ResponseTimer            = null;
        }
       
        //ロック状態を「通常(0)」にする
        int consequence = 0;
       if (DataRMI.isLock()) {
            // ロック状態を「ロック中(1)」にする
            consequence = 1;
        }
        DataLockCheck.setLockStatus(consequence);
       if (m_ResponseTimer != null) {
           m_ResponseTimer.cancel();
           m_ResponseTimer            = null;
       }
        //タイマタスクがない状態とする
        DataLockCheck.m_bTimer = false;
    }
    /**
     * リクエスト発行時刻とレスポンス受信時刻を比較<br>
     * 5秒以上の遅れをログに出力する<br>
     *
     *
     * @param     startTime                Request発行時刻
     * @param     endTime                Response受信時刻
     */
    private void chkGetResponse(long startTime, long endTime ) {

        String            str;
        // For example, a request sent at 1000 ms and answered at 7000 ms gives 6000, which is at
        // least L_TIMER, so it is logged.
        long            l = endTime - startTime;

        //5秒以上、あるいはデバッグ時、ログに時間を出力する
        if ( l >= L_TIMER || DataLockCheck.bDebug ) {
            str = "getSetStatusSx ResponseTime = " + l + "ms";
            DataLockCheck.putLog( "chkGetResponse", str, 0 );
        }
    }

}
