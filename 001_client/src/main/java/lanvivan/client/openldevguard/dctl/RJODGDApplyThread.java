/*
 * Runs one apply on its own thread. At construction it takes a copy of the pending apply data and
 * end listeners from an RJODGDDataControl. In run it hands each data object to the shared
 * RJDataControl, starts the apply and polls until it ends, then turns the returned objects into
 * error info. setDataControl must be called before start(), because run uses that control from its
 * first step. Success and failure are both reduced to an RJODGDException, whose position and code
 * become the message passed to each end listener.
 */
package lanvivan.client.openldevguard.dctl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.openldevguard.gui.logging.Logger;

public class RJODGDApplyThread extends Thread{

	/**
	 * Lifecycle values reported by getStatus: the constructor sets INITIALIZED, run sets EXECUTE
	 * when it begins, and END is set just before the listeners are notified.
	 */
	public static final int STS_INITIALIZED		= 0x10;
	public static final int STS_EXECUTE			= 0x20;
	public static final int STS_END				= 0x30;

	//ERP
	protected int ERP_NORMAL = 0;
	/**
	 * The constructor overwrites these two initial values, so exceptions raised by this thread
	 * carry the constructor's values.
	 */
	protected int ERP_CLIENT = 0x23FA;
	protected int ERP_HIC    = 0x23F5;

	//ERC
	protected int ERC_NORMAL = 0x0000;

	//エラーコード
	//AR:Apply to Control 正常終了
	private static final int MSG_APPLYNMLEND = 0x0000;
	//SVP:処理失敗　理由不明
	private static final int MSG_UNKNOWN_ERR    = 0x1b94;
	//SVP:ApplyMethod発行後にリクエストオンジェクトが取得できなかった
	private static final int MSG_NO_ENDDATA     = 0x1b94;
	//SVP:サービスリクエストのエラー発生
	private static final int MSG_SRVREQ_NG      = 0x1b94;
	//SVP:ApplyMethod発行後に正常以外のリクエストオブジェクトが取得された
	private static final int MSG_ENDDATA_UNMATCH= 0x1b94;
	//SVP:Apply終了時に通知するリスナーが無い場合
	private static final int MSG_NO_ENDLISTENER= 0x1b94;

	private final String logName = "ApplyThread";

	private int _status;

	private RJDataControl    _dctl;
	private RJODGDDataControl _dgdDctl;
	private ArrayList _applyData = new ArrayList();
	private ArrayList _applyEndListener = new ArrayList();

	/**
	 * Both lists are copied at construction, so later changes in the data control do not affect
	 * this run. An empty listener list throws, because no one would receive the result.
	 */
	public RJODGDApplyThread(RJODGDDataControl dgdDctl) throws RJODGDException {
		_dgdDctl = dgdDctl;
		ERP_CLIENT = 0x258A;
		ERP_HIC    = 0x2585;

		List applyData = _dgdDctl.getApplyData();
		_applyData.addAll(applyData);

		List endListener = _dgdDctl.getApplyEndListener();
		if (endListener.isEmpty()) {
			throw new RJODGDException(ERP_CLIENT, MSG_NO_ENDLISTENER,
												"No ApplyEndListener.");
		} else {
			_applyEndListener.addAll(endListener);
		}

		_status = STS_INITIALIZED;
	}

	public void setDataControl(RJDataControl dctl){
		_dctl = dctl;
	}

	public void run(){

		boolean status = true;
		//正常終了
		RJODGDException ex = new RJODGDException(ERP_CLIENT, MSG_APPLYNMLEND);

		try{
			Logger.put(Level.FINE, logName, "Apply Start");
			_status = STS_EXECUTE;

			//コンストラクタにて設定したApplyデータをControlに渡す
			Object data;
			// Waits until the control is idle before handing over the data objects one by one.
			waitCtl();
			Iterator iterator = _applyData.iterator();
			while(iterator.hasNext()){
				data = iterator.next();
				_dctl.setObject(data);
			}

			//アプライ実行
			apply2Control();

			waitCtl();
			Object applyEndData = _dctl.getApply2Data();
			if (applyEndData == null) {
				//Applyからの応答オブジェクトが取得できなかった
				Logger.put(Level.WARNING, logName,
									"Fatal Error! getApply2Data() == null");
				throw new RJODGDException(ERP_CLIENT, MSG_NO_ENDDATA,
													"No ApplyEnd Data.");
			}


			//配列でない場合、配列に変換する
			Object[] endObjList;
			// A single result object is wrapped so that createErrInfo always gets an array; for
			// example, one response object becomes an array of length 1.
			if(!(applyEndData instanceof Object[])){
				endObjList = new Object[1];
				endObjList[0] = applyEndData;
			}else{
				endObjList = (Object[])applyEndData;
			}

			//RJODGDErrInfoの生成
			try {
				_dgdDctl.createErrInfo(endObjList);
			} catch (ClassCastException ce) {
				//キャストエラーが発生した場合、Applyが失敗したとみなす
				String msg = ce.getMessage();
				Logger.put(Level.WARNING, logName, msg);
				// A result object of an unexpected type is reported as an apply failure with the
				// mismatch code, not as an unknown error.
				throw new RJODGDException(ERP_CLIENT, MSG_ENDDATA_UNMATCH,
									"ApplyEnd Data Unmatch.(" + msg + ")");
			}

		} catch (RJODGDException e1) {
			status = false;
			ex = e1;
		} catch (Exception e2) {
			String msg = e2.getMessage();
			Logger.put(Level.WARNING, logName, "Exception: " + msg);

			e2.printStackTrace();

			status = false;
			// Any other exception is logged and reported under the unknown-error code.
			ex = new RJODGDException(ERP_CLIENT, MSG_UNKNOWN_ERR);

		} finally {
			//Apply処理の結果に応じて
			//再表示を促すリスナーを呼び出す。(Observer)
			int ERP     = ex.getPosition();
			int ERC     = ex.getCode();
			RJDataMsg msg = RJCom.getMsg(_dctl, ERP, ERC);

			Logger.put(Level.FINE, logName, "applyEnd Status=" +
						status + "(" + ERP + ":" + ERC + ")");

			boolean changeOperation = false;
			// Operation code 3 is the only case that turns on the propagation below.
			switch(_dgdDctl.getOperation()){
				case 3:
					changeOperation = true;
					break;
				default :
			}

			//オペレーションの伝播
			if (changeOperation) {
				// On failure under that operation, the pending change data is discarded through
				// initChangeData.
				if (!status) {
					_dgdDctl.initChangeData();
				}
			}

			_status = STS_END;
			// Listeners run on this apply thread, in the order they were registered, and each
			// receives the success flag and the message built above.
			Iterator iterator = _applyEndListener.iterator();
			while (iterator.hasNext()) {
				RJODGDApplyEndListener endListener = 
					(RJODGDApplyEndListener)iterator.next();
				endListener.applyProcessFinished(status, msg);
			}
		}
	}

	public int getStatus(){
		return _status;
	}

	private void apply2Control() throws RJODGDException{

		waitCtl();
		if (_dctl.Apply2Start()) {

			// Polls the control's EndData flag every 100 ms. Interruptions during sleep are
			// ignored and the loop keeps waiting.
			while (!_dctl.EndData) {
				try {
					Thread.sleep(100);
				} catch (Exception e) {
					//無視
				}
			}

			waitCtl();
			ArrayList errInfo = _dctl.getEndStatus();
			// The end status list holds the position at index 0 and the code at index 1. Any
			// non-zero position becomes an RJODGDException with those two values, which run then
			// reports to the listeners.
			int ERP = ((Integer)errInfo.get(0)).intValue();
			int ERC = ((Integer)errInfo.get(1)).intValue();

			if (ERP != ERP_NORMAL) {
				throw new RJODGDException(ERP, ERC);
			}

		}else{
			//Apply to Control開始に失敗した場合
			Logger.put(Level.WARNING, logName,
							"Apply2Start() failure.");
			//SVP:処理失敗　理由不明
			throw new RJODGDException(ERP_CLIENT, MSG_UNKNOWN_ERR,
										"Apply2Start() failure.");
		}
	}

	//Controlが処理中の間は待機する。
	public void waitCtl(){
		// Waits in 5 ms steps while the control's doing flag is set, and returns at once if the
		// flag is clear.
		while(_dctl.getControlDoing().getDoing()){
			try{
				Thread.sleep(5);
			}catch(Exception e){}
		}
	}
}
