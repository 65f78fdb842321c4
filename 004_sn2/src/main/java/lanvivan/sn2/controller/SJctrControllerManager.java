/*
 * Tracks this controller's lifecycle phase and starts the queue controller only after the model,
 * data-supplier and resource managers each report phase 2. initialize moves the phase from -1 to 1
 * and then to 2, blocking in waitOtherMgrReady, which polls each manager in turn once per second.
 * A failure sets the fatal flag and error message and leaves the phase at 1. finish, also reached
 * through both abort methods, moves phase 1 or 2 to 3 and then to 4 while stopping the queue
 * controller. The static part caches the system version and holds HM/RAID flags shared by all
 * callers, which initialize sets.
 */
package lanvivan.sn2.controller;

import lanvivan.sn2.base.system.inf.SJbaseSystemInterface;
import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.SJcMessage;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.controller.com.SJctrQueueController;
import lanvivan.sn2.datasupplier.SJdsSupplierMgr;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.modelrc.SJmoRscMgr;
import lanvivan.sn2.sn2com.utility.SJsncVersionCheckUty;

/**
 * ControllerManager
 *
 * ModelMgr、DsMgr、RscMgrの初期化完了を待ってからキューコントローラを初期化する
 */
public class SJctrControllerManager implements SJbaseSystemInterface, SJbaseSystemStatusInterface  {
	
	//---------------------------------------------
	// フィールド定義(メンバ変数)
	//---------------------------------------------
	
	// 状態 (-1:未初期化 1:開始中 2:開始済 3:終了中 4:終了済)
	private int mPhase = -1;
	// 致命的エラー
	private boolean mFatal = false;
	// リトライ判断
	private boolean mRetry = false;
	// エラーコード
	private SJcMessage mError = null;
	
	// クラス名を保存
	private final String className	= this.getClass().getSimpleName();
	
	// Modelがすべて準備完了になるまでの待ち時間(msec)
	public static final int	OTHER_MGR_WAIT_TIME	= 1000;
	
	/** システム情報 (RAID / HM) <BR>
	 * <P>
	 * 外部クラスで取得したバージョンより判定する
	 */
	public static final String TYPE_RAID = "80";
	/**
	 * chkSystemType compares the version with these two constants by exact string equality, so any
	 * other version matches neither.
	 */
	public static final String TYPE_HM   = "83";

	
	/** <P>
	 * 論理エラーの場合のエラーコード
	 */
	private static final int INIT_LOGICAL_ERROR = 107019;
	
	//---------------------------------------------
	// メソッド
	//---------------------------------------------
	/**
	 * <PRE>
	 * 初期化
	 * </PRE>
	 */
	public void initialize() {

		// Only phase -1 starts initialization. A second call after success or failure (phase 2 or
		// 1) reaches a logging branch and changes nothing.
		switch( mPhase ) {

		case -1:
			// 初期処理開始
			mPhase	= 1;

			// The three waits run in this order, and each blocks until its manager reaches phase
			// 2. An exception from any of them skips the remaining steps.
			try {
				
				//----------------------------------------------------------------
				// 各Managerの初期化チェック
				//----------------------------------------------------------------
				// ModelMgr初期化
				waitOtherMgrReady(SJmoModelMgr.class);
				
				// DsMgr初期化
				waitOtherMgrReady(SJdsSupplierMgr.class);

				// RscMgr 初期化
				waitOtherMgrReady(SJmoRscMgr.class);
				
				// ディスクアレイのシリーズ別振分フラグ初期化
				mIsHM = chkSystemType(TYPE_HM);
				// Both flags come from the same cached version. For "83", mIsHM becomes true and
				// mIsRAID false. For a version matching neither constant, both become false,
				// replacing mIsRAID's default of true.
				mIsRAID = chkSystemType(TYPE_RAID);
				//----------------------------------------------------------------
				// 各Managerの初期化終了
				//----------------------------------------------------------------

				//----------------------------------------------------------------
				// キューコントローラ初期化
				//----------------------------------------------------------------
				SJctrQueueController queueCtr = SJctrQueueController.getInstance();
				// The queue controller is started only once all three managers are ready and the
				// series flags are set.
				queueCtr.initialize();

				// 初期化終了
				mPhase	= 2;
	
			// 処理失敗
			} catch( Exception e ) {
				SJctrLogUty.warn(className, "initialize", "fail", e );
				// The phase stays at 1, so a later initialize call takes the case 1 branch, while
				// finish still accepts phase 1.
				mFatal	= true;
				
				// エラーコード作成
				String strFuncID = Integer.toString( 201 );
				String strModuleID = Integer.toString( 22 );
				String strMsgID = Integer.toString( INIT_LOGICAL_ERROR );
				// getErrorCode returns this message after a failed initialize; before that it
				// returns null.
				mError	= new SJcMessage( strFuncID, strModuleID, strMsgID);
				
				// Returning here skips the max-memory trace, which is logged only on success.
				return;
			}
			SJctrLogUty.trace(className, "initialize", "Max Memory=" + Runtime.getRuntime().maxMemory() );
			break;
		// Phase 1 means initialization is either still waiting or failed earlier.
		case 1:
			SJctrLogUty.warn(className, "initialize", "fail : status Starting" );
			break;

		default:
			// Phases 2, 3 and 4 end here: already started, shutting down or finished.
			SJctrLogUty.warn(className, "initialize", "fail : invalid status=" + mPhase );
		}
	}
	/**
	 * <PRE>
	 * 初期化異常処理(finishを実行する)
	 * </PRE>
	 */
	public void abort_initialize(){

		SJctrLogUty.info(className, "abort_initialize", "status:" + mPhase );
		finish();
	}

	/**
	 * <PRE>
	 * 終了処理(QueueControllerの終了処理を実行)
	 * </PRE>
	 */
	public void finish(){

		switch( mPhase ) {
		// Phase 1 is accepted, so finish can stop a manager whose start failed or is still
		// waiting. Setting phase 3 makes a concurrent waitOtherMgrReady throw on its next check.
		case 1:
		case 2:

			// 終了処理開始
			mPhase	= 3;

			try {
				// QueueControllerを終了
				SJctrQueueController queueCtr = SJctrQueueController.getInstance();
				queueCtr.finish();
			}
			catch( Exception e ) {

				// A failed queue shutdown is only logged, and the phase still advances to 4.
				SJctrLogUty.warn(className, "finish", "QueueController finish fail ", e );
			}
			// 終了処理完了
			mPhase	= 4;
			break;

		default:
			// This covers phase -1 (never started) and repeated calls after phase 3 or 4.
			SJctrLogUty.warn(className, "finish", "fail : invalid status=" + mPhase );
		}
	}

	/**
	 * <PRE>
	 * 終了異常処理(finishを実行する)
	 * </PRE>
	 */
	public void abort_finish(){

		SJctrLogUty.info(className, "abort_finish", "status:" + mPhase );
		finish();
	}

	/**
	 * <PRE>
	 * 状態情報取得処理
	 * </PRE>
	 * @return 状態情報
	 */
	public SJbaseSystemStatusInterface getStatus() {
		// The manager itself implements the status interface, so the status always reflects the
		// live fields.
		return this;
	}

	/**
	 * <PRE>
	 * 破棄処理
	 * </PRE>
	 * @return 常にtrue
	 */
	public boolean destroy() {
		return true;
	}

	//---------------------------------------------
	// SJbaseSystemStatusInterface 実装
	//---------------------------------------------
	/**
	 * <PRE>
	 * フェイズ取得
	 * </PRE>
	 * @return フェイズ情報
	 */
	public int getPhase() {

		return mPhase;
	}

	/**
	 * <PRE>
	 * 致命的エラー判断取得
	 * </PRE>
	 * @return 致命的エラー判断
	 */
	public boolean isFatal() {
		return mFatal;
	}

	/**
	 * <PRE>
	 * リトライ判断取得
	 * </PRE>
	 * @return リトライ判断
	 */
	public boolean isReqRetry() {
		return mRetry;
	}

	/**
	 * <PRE>
	 * エラーコード取得
	 * </PRE>
	 * @return エラーコード
	 */
	public SJcMessage getErrorCode() {
		return mError;
	}
	
	/**
	 * Resolves the manager's singleton and polls its phase every OTHER_MGR_WAIT_TIME ms until it
	 * equals 2. There is no timeout: the loop ends only when the manager is ready, or with a
	 * RuntimeException once this controller's phase is no longer 1.
	 */
	private synchronized void waitOtherMgrReady( Class manager ) {
		
		// 終了フラグ
		boolean flgOthrMgrReady = false;
		// モデルクラスのインターフェースポインタ
		SJbaseSystemInterface modelSystem = (SJbaseSystemInterface)SJcSingletonManagerUty.getInstance(manager);
		// モデルのステータス
		SJbaseSystemStatusInterface modelStatus = modelSystem.getStatus();
		// モデルのフェイズ
		int modelPhase = modelStatus.getPhase();
		// モデルの状態を取得
		SJctrLogUty.info(SJctrComUtility.class.getSimpleName(), "waitOtherMgrReady", manager.getSimpleName() + ":Status : " + modelPhase );
		
		// Checking this controller's own phase first in each pass lets finish stop a wait that
		// would otherwise never end.
		do {
			// 今の状態がSTARTINGでなければ異常終了
			if( getPhase() != 1 ) {
				String msg = "CtrlMgr was not start and became while ModelMgr was being waited.";
				SJctrLogUty.info(SJctrComUtility.class.getSimpleName(), "waitOtherMgrReady", msg );
				throw new RuntimeException( msg );
			}
			// モデルのステータスを取得
			modelStatus = modelSystem.getStatus();
			// モデルのフェイズを取得
			modelPhase = modelStatus.getPhase();
			// 開始済フェイズの場合は処理終了とする
			flgOthrMgrReady = modelPhase == 2;
			// 実行中でない場合
			if( !flgOthrMgrReady ) {
				// An interrupt only cuts this sleep short, and polling continues.
				try {
					// スレッドをスリープする
					Thread.sleep(OTHER_MGR_WAIT_TIME);
				} catch ( InterruptedException e ) {
					SJctrLogUty.info(SJctrComUtility.class.getSimpleName(), "Wait interrupted.", Integer.toString(40000) );
				}
			}
		} while( !flgOthrMgrReady ); // 実行中の場合は抜ける
		// モデルの状態を取得
		SJctrLogUty.info(SJctrComUtility.class.getSimpleName(), "waitOtherMgrEnd", manager.getSimpleName() + ":Status : " + modelPhase );
	}
	
	
	/////////////////////////////////////////////////
	// アレイ情報共通化
	/////////////////////////////////////////////////
	
	// システムバージョン(80系/83系)
	private static String mSystemVersion = "";
	// HM(83系)か
	private static boolean mIsHM=false;
	// RAID(80系)か
	private static boolean mIsRAID=true;
	
	/**
	 * システムバージョンの取得.
	 * @return システムバージョン
	 */
	public static String getSystemVersion()
	{
		// The first non-empty version is cached for the process. An empty result is requested
		// again on the next call.
		if( mSystemVersion.equals("") ){
			String ver = SJsncVersionCheckUty.getVersion() ;
			mSystemVersion = ver;
		}
		return mSystemVersion;
	}
	/**
	 * システムがHMシリーズかを問い合わせる
	 * @return True:HMシリーズ False:RAIDシリーズ
	 */
	public static boolean isHM()
	{
		// This is false until initialize sets it.
		return mIsHM;
	}

	/**
	 * システムがRAIDシリーズかを問い合わせる
	 * @return True:RAIDシリーズ False:HMシリーズ
	 */
	public static boolean isRAID()
	{
		// This is true until initialize runs, then true only if the version equals TYPE_RAID.
		return mIsRAID;
	}

	/**
	 * システムのバージョンが指定のシステムバージョン（RAID/HM）と一致しているか
	 * @param     type RAID / HM
	 * @return True:一致している False:一致していない
	 */
	public static boolean chkSystemType( String type )
	{
		// Example: with version "80", key is "80", so type "80" gives true and "83" false. With
		// any other version, every type gives false.
		String ver = getSystemVersion();
		String key = "";
		if( ver.equals(TYPE_RAID) ){
			key = TYPE_RAID;
		}else if( ver.equals(TYPE_HM) ){
			key = TYPE_HM;
		}else{
			return false;
		}
		return type.equals(key);
	}

}
