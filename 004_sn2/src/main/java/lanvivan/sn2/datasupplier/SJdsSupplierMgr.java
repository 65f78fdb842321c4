/*
 * Owns the one RMI session of the JVM: it logs in through SJdsRmiConnector, keeps the remote
 * objects, session data and login check result, and hands other classes an SJdsSupplierAgent to
 * reach the server. The lifecycle is getSupplierMgr, then initialize, which calls initSupplier to
 * log in and then starts two pollers and loads the change table, macro data and system options,
 * and finally finish or an abort method, which stops polling, logs off and clears the fields. An
 * integer state kept in SJdsSupplierCondition drives the flow: 1 while starting, 2 when start-up
 * completes, 4 on start failure, 5 and 6 during and after shutdown, and 7 after 50 reconnects.
 * getStatus, getAgent, getAgentOnce and isNowRunning all read that state. Three synchronized
 * counters hand out exclusive get, get-status and set slots, and restart re-runs initialize up to
 * 50 times.
 */
package lanvivan.sn2.datasupplier;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanResponse;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import lanvivan.common.RCobj_interface_CheckRet;
import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.dataimpl.DISKgetDKCDKUStatusInfo;
import lanvivan.serverux.dataimpl.DKCSystemOptionEx;
import lanvivan.serverux.dataimpl.DKCgetSystemOptionEx_IN;
import lanvivan.serverux.dataimpl.DKCgetSystemOptionEx_OUT;
import lanvivan.serverux.dataimpl.RJiAllConstInfo_IN;
import lanvivan.serverux.dataimpl.RJiAllConstInfo_OUT;
import lanvivan.serverux.sn.RmiObj_Webcon;
import lanvivan.sn2.base.system.inf.SJbaseSystemInterface;
import lanvivan.sn2.base.system.inf.SJbaseSystemStatusInterface;
import lanvivan.sn2.com.utility.SJcEnvUty;
import lanvivan.sn2.com.utility.SJcLogUty;
import lanvivan.sn2.com.utility.SJcSingletonManagerUty;
import lanvivan.sn2.model.SJmoDataChange;
import lanvivan.sn2.model.SJmoSNBaseStatusInterface;
import lanvivan.sn2.model.SJmoUtility;

/**
 * RMIとの接続を管理するクラス<BR>
 * JVMの中で一つのサービスコネクターのみを所有する。<BR>
 * 他のrequester,subscriberはこのクラスから、<BR>
 * 接続済みのサービスコネクターにアクセスする。<BR>
 * 本クラスはsingletonパターンとする。<BR>
 */
public class SJdsSupplierMgr implements SJbaseSystemInterface, SJdsSupplierConst {

	/**
	 * RMIとの接続処理を実装するクラス<BR>
	 */
	private SJdsRmiConnector m_Connector = null;

	/**
	 * 自クラスの状態を保持するクラス<BR>
	 */
	private SJdsSupplierCondition m_Condition = null;

	/**
	 * rmiポーリング実施クラス<BR>
	 * RemoteExceptionを受け取ったときに、rmiログインを再実行する。<BR>
	 */
	private SJdsRmiPoller m_Poller = null;

	/**
	 * rmiポーリング実施クラス(KV用)<BR>
	 * RemoteExceptionを受け取ったときに、rmiログインを再実行する。<BR>
	 */
	private SJdsRmiKvPoller m_KvPoller = null;

	/**
	 * 課題管理DataChange<BR>
	 */
	private SJdsDataChange m_DataChange = null;

	/**
	 * セッション切り替えを考慮した<BR>
	 * RMIにアクセスするエージェントクラス<BR>
	 * 常に一つの同じオブジェクトを使用する。
	 */
	SJdsSupplierAgent m_Agent = null;

	/**
	 * 指定回数排他的RMI処理のタイムアウトカウンター Get系<BR>
	 */
	private int m_iWaitExcTimeOut = 3600;

	/**
	 * RMI経路(クライアントのブラウザにより変化)<BR>
	 */
	private String m_strRmiUrl;
	/**
	 * superユーザ名 (RMIログイン用)<BR>
	 */
	private String m_strUser;
	/**
	 * superユーのパスワード (RMIログイン用)<BR>
	 */
	private String m_strPass;
	/**
	 * promote "98" 固定<BR>
	 */
	private int m_iVender;
	/**
	 * ""固定<BR>
	 */
	private String m_strOwnUrl;
	/**
	 * コードベース<BR>
	 */
	private URL m_urlHostPath;

	/**
	 * 動作条件　ユーザ名<BR>
	 */
	private String m_startPrmUserName;
	/**
	 * 動作条件　ポーリング間隔<BR>
	 */
	private String m_startPrmObstacleTimer;
	/**
	 * 動作条件　ベンダーID<BR>
	 */
	private String m_startPrmVenderID;
	/**
	 * 動作条件　言語ID<BR>
	 */
	private int m_startPrmLanguage;
	/**
	 * 動作条件　パラメータバージョン<BR>
	 */
	private String m_startPrmParameterVersion;
	/**
	 * 動作条件　外部SPシート<BR>
	 */
	private String m_startPrmExtSPSheetFlag;
	/**
	 * 動作条件　OSタイプ<BR>
	 */
	private String m_startPrmOSType;

	/**
	 * rmiログイン中フラグ<BR>
	 * true:ログインフラグ中 / false:ログアウト中
	 */
	private boolean m_login_Flag;

	/**
	* RMIオブジェクト<BR>
	*/
	private RmiObj_Webcon m_RmiObj;

	/**
	* RMIオブジェクト(キャッシュ処理用)<BR>
	*/
	private SanRemote m_RmiObjKV;

	/**
	 *  SanData Object<BR>
	 */
	private SanData m_generalParam;

	/**
	 * RMIチェック処理結果<BR>
	 */
	private RCobj_interface_CheckRet m_CheckRetObj;

	/**
	 * RMIエラー情報<BR>
	 */
	private SJdsRmiErrorInf m_RmiErrInf;

	/**
	 * getDKCDKUStatusInfo のRMIエラー情報<BR>
	 * Msg_Inf 初期化＋getDKCDKUStatusInfo エラー取得用での使用<BR>
	 */
	private SJdsRmiErrorInf m_RmiErrInfDKCDKUStat;

	/**
	 * DKCから取得した全課題の一覧情報の取得状態<BR>
	 * 未取得 = false / 取得済 = true<BR>
	 */
	private boolean m_bGetDatChgTbl = false;
	/**
	 * DKCから取得した全課題の一覧情報<BR>
	 */
	private ArrayList m_DatChgTbl = null;

	/**
	 * DISKgetDKCDKUStatusInfo<BR>
	 */
	private DISKgetDKCDKUStatusInfo m_DkcDkuStat = null;

	/**
	 * 排他的実行カウンタ  Get<BR>
	 */
	private int m_iExclusiveGet = 0;
	/**
	 * 排他的実行カウンタ  GetStat<BR>
	 */
	private int m_iExclusiveGetStat = 0;
	/**
	 * 排他的実行カウンタ  Set<BR>
	 */
	private int m_iExclusiveSet = 0;

	/**
	 * ssb ロックフラグ判断<BR>
	 */
	//ロック状態時 = true<BR>
	//ロック解除時 = false<BR>
	private boolean m_bLock = false;

	/**
	* マクロデータ<BR>
	*/
	private HashMap<Object, Object> m_hMacroData = null;

	/**
	 * システムオプション情報<BR>
	 */
	private DKCSystemOptionEx m_SystemOption = null;

	/**
	 * システムオプション情報排他同期オブジェクト
	 */
	private Object m_SysOptSynObj = null;

	/**
	 * 過去の再接続回数<BR>
	 */
	private int m_RestartNum = 0;

	/**
	 * 全ユーザが参照可能なファイルの一覧<BR>
	 */
	private SanResponse m_allLookList = null;

	/**
	 * シングルトンオブジェクトの取得<BR>
	 * @return SJdsSupplierMgrのインスタンス<BR>
	 */
	public static SJdsSupplierMgr getSupplierMgr() {
		// Looks the instance up in SJcSingletonManagerUty by class; the cast assumes the registry
		// returns an SJdsSupplierMgr for this key.
		return (SJdsSupplierMgr) SJcSingletonManagerUty.getInstance(SJdsSupplierMgr.class);
	}

	/**
	* RMI login<BR>
	*
	* @see SJbaseSystemInterface#initialize()
	* @see SJmoSNBaseStatusInterface
	*/
	public void initialize() {
		boolean bRet = false;
		// initSupplier resets the fields, creates a fresh condition object at state 1 and attempts
		// the login; m_login_Flag carries the result into the branches below.
		initSupplier();
		// In this class only finish sets states 5 and 6, so a shutdown already under way at this
		// point ends start-up before any poller is created.
		if (5 == getSupplierCondition() || 6 == getSupplierCondition()) {
			return;
		}
		//rmilogin成功の場合
		if (m_login_Flag) {
			// Both catch branches fall into the finally block, so the pollers and data loading run
			// even when useMonitor fails; the return in the RemoteException branch takes effect
			// only after finally completes.
			try {
				//Monitor and ProjectChange Thread on ServerUX Start
				m_RmiObj.useMonitor(true);
			} catch (RemoteException remExp) {
				//ログ出力
				putLogDetail("DataSupplier", "SJdsSupplierMgr", "initialize", "catch RemoteException", remExp);
				return;
			} catch (SANRmiException sanExp) {
				//ログ出力
				putLogDetail("DataSupplier", "SJdsSupplierMgr", "initialize", "catch SANRmiException", sanExp);
			} finally {
				// The start parameters must be loaded before the interval below is parsed; they
				// come from getParameter as fixed strings, so the interval comes out as 50.
				setStartParameter();
				int iObstacleTimer = 0;
				// An empty interval string leaves 0 instead of passing "" to parseInt, which would
				// throw.
				if (0 != m_startPrmObstacleTimer.length()) {
					iObstacleTimer = Integer.parseInt(m_startPrmObstacleTimer);
				}
				//ポーリング開始
				m_Poller = new SJdsRmiPoller(m_RmiObj, iObstacleTimer);
				//KVキャッシュ処理用Threadポーリング開始
				m_KvPoller = new SJdsRmiKvPoller(iObstacleTimer);
				//RMIエラー情報情報未取得　初期化。
				m_RmiErrInfDKCDKUStat = new SJdsRmiErrorInf();
				//課題一覧情報抽出
				bRet = getDataChangeTable();
				// Start-up completes only when the change table loaded; macro data and system
				// options are fetched next, then state 2 is set, and the pollers start last.
				if (bRet) {
					//課題一覧
					m_DataChange = new SJdsDataChange(m_DatChgTbl);
					//マクロデータ取得
					m_hMacroData = this.getMacroDataInf();
					//システムオプション取得
					this.getSystemOptionInfo(true);
					//初期化処理完了に移行
					setSupplierCondition(2);
					//ポーリング開始(RmiSvr)
					m_Poller.start();
					m_KvPoller.start();
				} else {
					//ログ出力
					putLogDetail("DataSupplier", "SJdsSupplierMgr", "initialize", "get DataChangeTable failed" + " FuncID=" + m_RmiErrInf.getFuncID() + " ModuleID=" + m_RmiErrInf.getModuleID() + " MsgID=" + m_RmiErrInf.getMsgID());
					// The failed-start path logs off and drops the remote references, so the next
					// initialize begins with a new login; the pollers created above are not
					// started on this path.
					try {
						if (null != m_RmiObj) {
							//ログオフ
							m_RmiObj.logOff();
							//ログ出力
							putLogDetail("DataSupplier", "SJdsSupplierMgr", "initialize", "RMI logoff Success");
						} else {
							//ログ出力
							putLogDetail("DataSupplier", "SJdsSupplierMgr", "initialize", "RMI logoff failed, because the RMI object was null.");
						}
					} catch (RemoteException logoffExp) {
						//ログ出力
						putLogDetail("DataSupplier", "SJdsSupplierMgr", "initialize", "RMI logoff RemoteException", logoffExp);
					} finally {
						// Done in finally so the references and the login flag are reset even when
						// logOff throws.
						m_generalParam = null;
						m_RmiObjKV = null;
						m_RmiObj = null;
						m_login_Flag = false;
						//初期化処理エラー状態に設定
						setSupplierCondition(4);
					}
				}
			}
		} else {
			//ログ出力
			putLogDetail("DataSupplier", "SJdsSupplierMgr", "initialize", "RMI login failed" + " FuncID=" + m_RmiErrInf.getFuncID() + " ModuleID=" + m_RmiErrInf.getModuleID() + " MsgID=" + m_RmiErrInf.getMsgID());
			//初期化処理エラー状態に設定
			setSupplierCondition(4);
		}
	}

	/**
	 * 初期化処理中断要求<BR>
	 *
	 * @see SJbaseSystemInterface#abort_initialize()
	 */
	public void abort_initialize() {
		//ログ出力
		putLogDetail("DataSupplier", "SJdsSupplierMgr", "abort_initialize", "The DataSupplier abort_initialize started");
		//各classの終了処理
		finish();
		//ログ出力
		putLogDetail("DataSupplier", "SJdsSupplierMgr", "abort_initialize", "The DataSupplier abort_initialize ended");

	}

	/**
	 * 終了処理<BR>
	 *
	 * @see SJbaseSystemInterface#finish()
	 * @see SJmoSNBaseStatusInterface
	 */
	public void finish() {
		//rmilogin stop
		if (null != m_Connector) {
			// The login attempt and both pollers are stopped before the fields they use are
			// cleared below.
			m_Connector.stopLoginRmi();
		}
		//ポーリング停止
		if (null != m_Poller) {
			m_Poller.setStopPolling();
		}
		//ポーリング停止(KV)
		if (null != m_KvPoller) {
			m_KvPoller.setStopPolling();
		}
		//初期化中の場合は、初期化が終了するのを待つ
		int iCnt = 0;
		// Waits while start-up is still at state 1, sleeping one second per round; iCnt 0 through
		// 600 all sleep, so the wait ends after about 601 seconds, then logs and goes on.
		while (1 == getSupplierCondition()) {
			try {
				if (600 >= iCnt) {
					Thread.sleep(1000);
					iCnt++;
				} else {
					//ログ出力
					putLogDetail("DataSupplier", "SJdsSupplierMgr", "finish", "Time out. Cnt=" + iCnt);
					break;
				}
			} catch (Exception jvExp) {
				//ログ出力
				putLogDetail("DataSupplier", "SJdsSupplierMgr", "finish", "wait loop suspended", jvExp);
				// An interrupted sleep also ends the wait instead of retrying it.
				break;
			}
		}
		//終了処理実行中状態に設定
		setSupplierCondition(5);
		// State 5 is already set here, so getAgent and getAgentOnce, which reject 5, stop handing
		// out agents while the fields are emptied; m_Agent itself is not cleared.
		m_Connector = null;
		m_Poller = null;
		m_KvPoller = null;
		m_DataChange = null;
		m_DkcDkuStat = null;

		m_strRmiUrl = null;
		m_strUser = null;
		m_strPass = null;
		m_iVender = 0;
		m_strOwnUrl = null;
		m_urlHostPath = null;
		m_startPrmUserName = null;
		m_startPrmObstacleTimer = null;
		m_startPrmVenderID = null;
		m_startPrmLanguage = 0;
		m_startPrmParameterVersion = null;
		m_startPrmExtSPSheetFlag = null;
		m_startPrmOSType = null;

		resetExclusive();

		m_CheckRetObj = null;
		m_RmiErrInf = null;
		m_RmiErrInfDKCDKUStat = null;

		m_DatChgTbl = null;
		m_bGetDatChgTbl = false;

		// マクロデータをクリーンアップ
		macroDataClean();
		m_allLookList = null;

		m_SystemOption = null;
		// With the lock object null, a later getSystemOptionInfo(true) throws NullPointerException
		// at its synchronized block, and its catch turns that into a null result until
		// initSupplier makes a new lock.
		m_SysOptSynObj = null;
		// Log-off runs after the other fields are cleared but still has m_RmiObj, which is only
		// dropped in the finally block.
		try {
			if (null != m_RmiObj) {
				//ログオフ
				m_RmiObj.logOff();
				//ログ出力
				putLogDetail("DataSupplier", "SJdsSupplierMgr", "finish", "RMI logoff Success");
			} else {
				//ログ出力
				putLogDetail("DataSupplier", "SJdsSupplierMgr", "finish", "RMI logoff failed, because the RMI object was null.");
			}
		} catch (RemoteException e) {
			//ログ出力
			putLogDetail("DataSupplier", "SJdsSupplierMgr", "finish", "RMI logoff RemoteException", e);
		} finally {
			// State 6 is set in finally, so finish reports completion even when logOff throws
			// RemoteException.
			m_generalParam = null;
			m_RmiObjKV = null;
			m_RmiObj = null;
			m_login_Flag = false;

			//終了状態に設定
			setSupplierCondition(6);
		}
	}

	/**
	 * 終了処理中断要求<BR>
	 *
	 * @see SJbaseSystemInterface#abort_finish()
	 */
	public void abort_finish() {
		//ログ出力
		putLogDetail("DataSupplier", "SJdsSupplierMgr", "abort_finish", "The DataSupplier abort_finish started");
		//各classの終了処理
		finish();
		//ログ出力
		putLogDetail("DataSupplier", "SJdsSupplierMgr", "abort_finish", "The DataSupplier abort_finish ended");
	}

	/**
	 * 現在の動作状態確認<BR>
	 *
	 * @return 現在の状態を記述したSJmoSNBaseStatusInterfaceインターフェイス<BR>
	 *
	 * @see SJbaseSystemInterface#getStatus()
	 * @see SJmoSNBaseStatusInterface
	 */
	public SJbaseSystemStatusInterface getStatus() {
		//一般内部情報設定用
		SJmoSNBaseStatusInterface snbaseStatusIf = new SJmoSNBaseStatusInterface();
		//設定次第呼び出し元に戻す
		switch (getSupplierCondition()) {
			// Maps internal states to reported phases: 0 to 0, 1 and 4 to 1, 2, 3 and 7 to 2, 5 to
			// 3 and 6 to 4; only 4 and 7 request a retry, and no state is marked fatal.
			case 0:
				snbaseStatusIf.setPhase(0);
				snbaseStatusIf.setFatal(false);
				snbaseStatusIf.setReqRetry(false);
				snbaseStatusIf.setErrorCode(null);
				break;
			case 1:
				snbaseStatusIf.setPhase(1);
				snbaseStatusIf.setFatal(false);
				snbaseStatusIf.setReqRetry(false);
				snbaseStatusIf.setErrorCode(null);
				break;
			case 2:
				snbaseStatusIf.setPhase(2);
				snbaseStatusIf.setFatal(false);
				snbaseStatusIf.setReqRetry(false);
				snbaseStatusIf.setErrorCode(null);
				break;
			case 3:
				snbaseStatusIf.setPhase(2);
				snbaseStatusIf.setFatal(false);
				snbaseStatusIf.setReqRetry(false);
				snbaseStatusIf.setErrorCode(null);
				break;
			// A start failure is reported as still in phase 1 but with a retry requested.
			case 4:
				snbaseStatusIf.setPhase(1);
				snbaseStatusIf.setFatal(false);
				snbaseStatusIf.setReqRetry(true);
				snbaseStatusIf.setErrorCode(null);
				break;
			case 5:
				snbaseStatusIf.setPhase(3);
				snbaseStatusIf.setFatal(false);
				snbaseStatusIf.setReqRetry(false);
				snbaseStatusIf.setErrorCode(null);
				break;
			case 6:
				snbaseStatusIf.setPhase(4);
				snbaseStatusIf.setFatal(false);
				snbaseStatusIf.setReqRetry(false);
				snbaseStatusIf.setErrorCode(null);
				break;
			// State 7, which restart sets after 50 reconnects, keeps phase 2 but requests a retry.
			case 7:
				snbaseStatusIf.setPhase(2);
				snbaseStatusIf.setFatal(false);
				snbaseStatusIf.setReqRetry(true);
				snbaseStatusIf.setErrorCode(null);
				break;
			// Unknown states are reported as phase 2 and logged with the raw value.
			default:
				snbaseStatusIf.setPhase(2);
				snbaseStatusIf.setFatal(false);
				snbaseStatusIf.setReqRetry(false);
				snbaseStatusIf.setErrorCode(null);
				putLogDetail("DataSupplier",getClass().getSimpleName(),"getStatus","getStatus Status disagreement = " + getSupplierCondition());
				break;
		}
		return snbaseStatusIf;
	}

	/**
	 * RMIログイン処理<BR>
	 * 本クラスの変数の初期化処理内で使用する。<BR>
	 */
	public void initSupplier() {
		//ログ出力
		putLogDetail("DataSupplier", "SJdsSupplierMgr", "initSupplier", "Start");
		// Every field is reset first so a repeated call, as restart makes through initialize, does
		// not carry old session values into the new login.
		m_login_Flag = false;

		m_strRmiUrl = "";
		m_strUser = "";
		m_strPass = "";
		m_iVender = 0;
		m_strOwnUrl = "";
		m_urlHostPath = null;

		m_startPrmUserName = "";
		m_startPrmObstacleTimer = "";
		m_startPrmVenderID = "";
		m_startPrmLanguage = 0;
		m_startPrmParameterVersion = "";
		m_startPrmExtSPSheetFlag = "";
		m_startPrmOSType = "";

		m_DkcDkuStat = null;

		resetExclusive();

		m_DatChgTbl = null;
		m_bGetDatChgTbl = false;
		m_RmiErrInf = null;
		m_RmiErrInfDKCDKUStat = null;
		m_allLookList = null;
		m_SystemOption = null;
		// A new lock object is made on each start because finish sets it to null.
		m_SysOptSynObj = new Object();

		//RMI接続
		m_Connector = new SJdsRmiConnector();
		//本クラス状態設定
		m_Condition = new SJdsSupplierCondition();
		//起動状態に設定
		setSupplierCondition(1);
		//RMIエラー情報初期化
		m_RmiErrInf = new SJdsRmiErrorInf();
		//RmiLogin
		try {
			//クライアントのJREバージョンチェック
			if (checkJRE()) {
				//RMI経路作成
				m_strRmiUrl = new String("//" + getCodeBase().getHost() + "/RMIControl");
				//superユーザ名
				m_strUser = SJcEnvUty.getManageUserName();
				//superユーのパスワード
				m_strPass = SJcEnvUty.getManagePassword();
				//promote 98でfixedUser
				String strVender = getParameter("RSDJAVAV");
				// getParameter("RSDJAVAV") returns "98", so the vendor is 98; a non-numeric value
				// would throw NumberFormatException into the catch below and leave the login flag
				// false.
				m_iVender = Integer.parseInt(strVender);
				//固定
				m_strOwnUrl = "";
				//コードベース
				m_urlHostPath = getCodeBase();
				//rmilogin実施
				boolean bLoginRet = m_Connector.loginRmi(m_strRmiUrl, m_strUser, m_strPass, m_iVender, m_strOwnUrl, m_urlHostPath);
				//rmiログイン成功の場合
				if (bLoginRet) {
					// The remote objects, session data and check result are copied only on
					// success; after a failed login they keep whatever values they had before.
					m_RmiObj = m_Connector.getRmiObject();
					m_RmiObjKV = m_Connector.getRmiObjectKV();
					m_generalParam = m_Connector.getSanData();
					m_CheckRetObj = m_Connector.getCheckRet();
					//ログインフラグ中
					m_login_Flag = true;
				}
				//rmilogin失敗の場合
				if (!m_login_Flag) {
					// The manager's error object is replaced by the connector's, so the
					// connector's IDs are the ones initialize logs.
					m_RmiErrInf.delInformation();
					m_RmiErrInf = m_Connector.getRmiErrInf();
					//ログ出力
					putLogDetail("DataSupplier", "SJdsSupplierMgr", "initSupplier", "FuncID =" + m_RmiErrInf.getFuncID() + " ModuleID=" + m_RmiErrInf.getModuleID() + " MsgID=" + m_RmiErrInf.getMsgID());
					putLogDetail("DataSupplier", "SJdsSupplierMgr", "initSupplier", "Finish Failure");
				} else {
					//ログ出力
					putLogDetail("DataSupplier", "SJdsSupplierMgr", "initSupplier", " Finish Success");
				}
			}
		} catch (Exception e) {
			// Any exception here leaves m_login_Flag false, so initialize takes its login-failed
			// path and sets state 4.
			e.printStackTrace();
		}

		//RmiLogin end
		putLogDetail("DataSupplier", "SJdsSupplierMgr", "initSupplier", "END");
	}

	/**
	 * 静的パラメタ取得<BR>
	 *
	 * @return key値に対応した値<BR>
	 *
	 * @param key キー値
	 */
	public String getParameter(String key) {
		// Returns fixed strings for known keys and "" for any other key; RSDVersion and
		// RSDJAVAExternal also map to "".
		String returnValue = "";
		if (key.equals("RSDJAVAU")) {
			returnValue = "flex_users";
		} else if (key.equals("RSDJAVAO")) {
			returnValue = "50";
		} else if (key.equals("RSDJAVAV")) {
			returnValue = "98";
		} else if (key.equals("RSDJAVAG")) {
			returnValue = "0";
		} else if (key.equals("RSDVersion")) {
			returnValue = "";
		} else if (key.equals("RSDJAVAExternal")) {
			returnValue = "";
		} else {
			returnValue = "";
		}
		return returnValue;
	}

	/**
	 * コードベース取得<BR>
	 *
	 * @return コードベース<BR>
	 */
	public URL getCodeBase() {
		// The URL is a fixed string, so the host used for the RMI address is always localhost.
		String value = "http://localhost/san/";
		URL returnValue;
		try {
			returnValue = new URL(value);
		} catch (MalformedURLException ex) {
			ex.printStackTrace(System.err);
			returnValue = null;
		}
		return returnValue;
	}

	/**
	 * JREのバージョンをチェックする<BR>
	 *
	 * @return JREバージョンが1.4＆1.4＋であればtrue,それ以外はfalse<BR>
	 */
	private boolean checkJRE() {
		// Defaults to true, so a failure to read or compare the version lets the login go ahead.
		boolean bRet = true;//bRet true:バージョンインタフェースレベルに達している false:バージョンインタフェースレベルに達していない
		// The check compares strings character by character: "1.8.0" against "1.4" first differs
		// at '8' over '4' and passes, "17.0.1" passes because '7' sorts above '.', and "1.3.1"
		// fails at '3'.
		try {
			//javaのバージョン情報を取得
			String JREVer = System.getProperty("java.vm.version");
			//ログ出力
			putLogDetail("DataSupplier", "SJdsSupplierMgr", "checkJRE java.vm.version " + JREVer, "");

			//インタフェースバージョンが1.4を満たしていない場合
			if (JREVer.compareToIgnoreCase("1.4") < 0) {
				// Earlier error fields are cleared before the JRE error is recorded; initSupplier
				// then skips the login, so this error is the one initialize logs.
				m_RmiErrInf.delInformation();
				m_RmiErrInf.setInformation(SUPPLIER_FUNC_ID, SUPPLIER_MODULE_ID, 107020);
				//ログ出力
				putLogDetail("DataSupplier", "SJdsSupplierMgr", "checkJRE", "FuncID=" + m_RmiErrInf.getFuncID() + " ModuleID=" + m_RmiErrInf.getModuleID() + " MsgID=" + m_RmiErrInf.getMsgID());
				bRet = false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return bRet;
	}

	/**
	 * Java のパラメタ設定<BR>
	 */
	private void setStartParameter() {
		String PrmStr = "";
		//ユーザ名設定
		PrmStr = getParameter("RSDJAVAU");
		m_startPrmUserName = PrmStr;

		//障害時ポーリング間隔
		PrmStr = getParameter("RSDJAVAO");
		m_startPrmObstacleTimer = PrmStr;

		//ベンダID
		PrmStr = getParameter("RSDJAVAV");
		m_startPrmVenderID = PrmStr;

		//言語ID
		PrmStr = getParameter("RSDJAVAG");
		// RSDJAVAG maps to "0", so the language ID is 0.
		int iLang = Integer.parseInt(PrmStr);
		m_startPrmLanguage = iLang;

		//パラメータバージョン
		PrmStr = getParameter("RSDVersion");
		m_startPrmParameterVersion = PrmStr;

		//外部SPシート
		PrmStr = getParameter("RSDJAVAExternal");
		m_startPrmExtSPSheetFlag = PrmStr;

		//OS種別 Windows以外 : 1 Windows : 0
		PrmStr = "";
		// Any OS name without "Windows", such as "Linux", gives "1"; "Windows 10" gives "0".
		String opeOS = System.getProperty("os.name");
		if (opeOS.indexOf("Windows") == -1) {
			PrmStr = "1";
		} else {
			PrmStr = "0";
		}
		m_startPrmOSType = PrmStr;

		return;
	}

	/**
	 * DKCから取得した全課題の一覧情報の取得<BR>
	 *
	 * @return true 取得完了 <BR>
	 *         false 取得処理にて例外発生<BR>
	 */
	private boolean getDataChangeTable() {
		// Returns true without fetching when the table is already loaded, so repeated calls make
		// one remote request until finish or initSupplier clears the flag.
		boolean bRet = true;//bRet true:取得処理正常終了 false:取得処理にて例外発生
		if (false == m_bGetDatChgTbl) {
			m_RmiErrInf.delInformation();
			//ログ出力
			putLogDetail("DataSupplier", "SJdsSupplierMgr", "getDataChangeTable Start", "");
			// The file list depends on the OEM type in the login check result, so this needs a
			// successful login first.
			ArrayList fileNameList = getFileNameList(m_CheckRetObj.getNOEMTYPE());
			try {
				SJdsSupplierAgent agent = getAgent();
				m_DatChgTbl = agent.getDataChangeTable(fileNameList);
				m_RmiErrInf.setInformation(0, 0, 0);
				//ログ出力
				putLogDetail("DataSupplier", "SJdsSupplierMgr", "getDataChangeTable Normal End", "");
				//取得済を設定
				m_bGetDatChgTbl = true;
			} catch (SJdsSupplierException e) {
				//ログ出力
				putLogDetail("DataSupplier", "SJdsSupplierMgr", "getDataChangeTable SJdsSupplierException", "", e);
				// The exception's IDs are strings parsed to int; a non-numeric ID throws
				// NumberFormatException out of this method.
				m_RmiErrInf.setInformation(Integer.parseInt(e.getMsg().getFunctionID()), Integer.parseInt(e.getMsg().getModuleID()), Integer.parseInt(e.getMsg().getMsgID()));
				//ログ出力
				putLogDetail("DataSupplier", "SJdsSupplierMgr", "getDataChangeTable", "FuncID=" + m_RmiErrInf.getFuncID() + " ModuleID=" + m_RmiErrInf.getModuleID() + " MsgID=" + m_RmiErrInf.getMsgID());
				//ログ出力
				putLogDetail("DataSupplier", "SJdsSupplierMgr", "getDataChangeTable Error End", "");
				bRet = false;
			}
		}
		return bRet;
	}

	/**
	 * OEM情報に応じた記憶装置管理情報の<BR>
	 * ファイル名リストを取得するメソッド<BR>
	 *
	 * @param iOeminf ＯＥＭ情報
	 * @return 記憶装置管理情報のファイル名リスト<BR>
	 */
	private ArrayList getFileNameList(int iOeminf) {
		//記憶装置管理情報のインスタンス生成
		SJmoDataChange sjmoDtChg = new SJmoDataChange(iOeminf);
		return sjmoDtChg.getFileNameListEx(iOeminf, null);
	}

	/**
	 * RMIログイン結果チェック処理結果を返す<BR>
	 *
	 * @return RMIログイン結果チェック処理結果<BR>
	 *
	 * @see RCobj_interface_CheckRet
	 */
	public RCobj_interface_CheckRet getCheckRetObj() {
		return m_CheckRetObj;
	}

	/**
	 * 本クラスの状態を返す<BR>
	 *
	 * @return 本クラス状態<BR>
	 */
	public int getSupplierCondition() {
		// Reports 0 when no condition object exists yet, that is before the first initSupplier;
		// finish does not clear it.
		int iCondition = 0;
		if (null != m_Condition) {
			iCondition = m_Condition.getCondition();
		}
		return iCondition;
	}

	/**
	 * 本クラスの状態を設定する<BR>
	 *
	 * @param iCondition 本クラス状態<BR>
	 */
	public void setSupplierCondition(int iCondition) {
		// Before the first initSupplier there is no condition object, and the new state is dropped
		// without notice.
		if (null != m_Condition) {
			m_Condition.setCondition(iCondition);
		}
	}

	/**
	 * Clears the exclusive counters and the lock flag under the same lock as the methods that
	 * count them.
	 */
	private synchronized void resetExclusive() {
		m_iExclusiveGet = 0;
		m_iExclusiveGetStat = 0;
		m_iExclusiveSet = 0;
		m_bLock = false;
	}

	/**
	 * ExclusiveGet処理に移るための条件チェック<BR>
	 *
	 * @return true  移行可能<BR>
	 *         false 移行不可能<BR>
	 */
	synchronized boolean checkGetExec() {
		// A get slot is granted only when no get, get-status or set holds one; the check and the
		// increment happen under one lock, so two threads cannot both pass.
		if (0 < m_iExclusiveGet || 0 < m_iExclusiveSet || 0 < m_iExclusiveGetStat) {
			return false;
		} else {
			m_iExclusiveGet++;
			return true;
		}
	}

	/**
	 * ExclusiveSet処理に移るための条件チェック<BR>
	 *
	 * @return true  移行可能<BR>
	 *         false 移行不可能<BR>
	 */
	synchronized boolean checkSetExec() throws SJdsSupplierException {

		SJdsRmiErrorInf chkErrInf = new SJdsRmiErrorInf();
		SJdsSupplierException chkSplExp = new SJdsSupplierException();
		
		// A second set while one is active is thrown as a communication error, whereas a pending
		// get or get-status only makes this return false.
		if (0 < m_iExclusiveSet) {
			//ログ出力
			putLogDetail("DataSupplier", getClass().getSimpleName(), "checkSetExec", "iKind Error");
			//コミュニケーションエラー
			chkErrInf.setInformation(SUPPLIER_FUNC_ID, SUPPLIER_MODULE_ID, SUPPLIER_MSG_COMMU);
			//ログ出力
			putLogDetail("DataSupplier", getClass().getSimpleName(), "checkSetExec", "FuncID=" + chkErrInf.getFuncID() + " ModuleID=" + chkErrInf.getModuleID() + " MsgID=" + chkErrInf.getMsgID());
			//セットエラー(セットされるのは　msgCode)
			SJmoUtility.setException(chkSplExp, chkErrInf.getFuncID(), chkErrInf.getModuleID(), chkErrInf.getMsgID());
			throw chkSplExp;
		} else if (0 < m_iExclusiveGet || 0 < m_iExclusiveGetStat) {
			return false;
		} else {
			m_iExclusiveSet++;
			putLogDetail("DataSupplier", getClass().getSimpleName(), "execSetOff", "m_iExclusiveSet: " + m_iExclusiveSet);
			return true;
		}
	}
	
	/**
	 * ExclusiveGetStat処理に移るための条件チェック<BR>
	 *
	 */
	synchronized void setExclusiveOfGetStat() {
		// Get-status is counted with no check, so several can overlap; while any is counted, new
		// gets and sets are refused.
		m_iExclusiveGetStat++;
	}

	/**
	 * ExclusiveGetメソッドを終了する<BR>
	 *
	 */
	synchronized void execGetOff() {
		// Like the other release methods, this stops at zero, so an unmatched call cannot make a
		// counter negative.
		if (0 < m_iExclusiveGet) {
			m_iExclusiveGet--;
		}
	}

	/**
	 * ExclusiveSetメソッドを終了する<BR>
	 *
	 */
	synchronized void execSetOff() {
		if (0 < m_iExclusiveSet) {
			m_iExclusiveSet--;
		}
		putLogDetail("DataSupplier", getClass().getSimpleName(), "execSetOff", "m_iExclusiveSet: " + m_iExclusiveSet);
	}

	/**
	 * ExclusiveStatメソッドを終了する<BR>
	 *
	 */
	synchronized void execGetStatOff() {
		if (0 < m_iExclusiveGetStat) {
			m_iExclusiveGetStat--;
		}
	}

	/**
	 * ロックを終了する<BR>
	 *
	 */
	synchronized void execLockOff() {
		// Releases one get-status slot as execGetStatOff does and also clears m_bLock.
		if (0 < m_iExclusiveGetStat) {
			m_iExclusiveGetStat--;
		}
		m_bLock = false;
	}

	/**
	 * DataChangeを返す<BR>
	 *
	 * @return DataChange
	 */
	public SJdsDataChange getDataChange() {
		return m_DataChange;
	}

	/**
	 * セッション切り替えを考慮し、<BR>
	 * RMIにアクセスするためのエージェントクラスを返す<BR>
	 * 常に同じエージェントが返る。<BR>
	 *
	 * @return SJdsSupplierAgent RMIクライアントエージェントクラス
	 */
	public SJdsSupplierAgent getAgent() {
		// Polls every 100 ms until login completes and fails at once in states 4, 5, 6 and 7; the
		// agent is created once and reused for later calls, even across re-logins.
		boolean bloop = true;
		while (bloop) {
			if (4 == getSupplierCondition()
					|| 7 == getSupplierCondition()
					|| 5 == getSupplierCondition()
					|| 6 == getSupplierCondition()) {
				//ログ出力
				putLogDetail("DataSupplier", "SJdsSupplierMgr", "getAgent", "SJdsSupplierMgr Commu Error");
				// SJdsSupplierException is thrown here without a throws clause, so it is unchecked
				// and reaches callers that do not declare it.
				SJdsSupplierException supExp = new SJdsSupplierException();
				SJmoUtility.setException(supExp, SUPPLIER_FUNC_ID, SUPPLIER_MODULE_ID, SUPPLIER_MSG_COMMU);
				throw supExp;
			} else {
				// In any other state without a login the loop has no time limit and waits until
				// m_login_Flag turns true or the state moves to 4, 5, 6 or 7.
				if (!m_login_Flag) {
					try {
						Thread.sleep(100);
					} catch (Exception e) {
						putLogDetail("DataSupplier", "SJdsSupplierMgr", "getAgent", "getAgent sleep Exception", e);
					}
				} else {
					if (null == m_Agent) {
						m_Agent = new SJdsSupplierAgent();
					}
					bloop = false;
				}
			}
		}
		return m_Agent;
	}

	/**
	 * セッション切り替えを考慮し、<BR>
	 * RMIにアクセスするためのエージェントクラスを返す<BR>
	 * 常に新しい物が返る。<BR>
	 * 
	 * @return SJdsSupplierAgent RMIクライアントエージェントクラス
	 */
	public SJdsSupplierAgent getAgentOnce() {
		SJdsSupplierAgent agentOnce = null;
		boolean bloop = true;
		while (bloop) {
			if (4 == getSupplierCondition()
					|| 7 == getSupplierCondition()
					|| 5 == getSupplierCondition()
					|| 6 == getSupplierCondition()) {
				//ログ出力
				putLogDetail("DataSupplier", "SJdsSupplierMgr", "getAgentOnce", "SJdsSupplierMgr Commu Error");
				SJdsSupplierException supExp = new SJdsSupplierException();
				SJmoUtility.setException(supExp, SUPPLIER_FUNC_ID, SUPPLIER_MODULE_ID, SUPPLIER_MSG_COMMU);
				throw supExp;
			} else {
				if (!m_login_Flag) {
					try {
						Thread.sleep(100);
					} catch (Exception e) {
						putLogDetail("DataSupplier", "SJdsSupplierMgr", "getAgentOnce", "getAgentOnce sleep Exception", e);
					}
				} else {
					// A new agent on each call, unlike getAgent; getMacroDataInf and
					// getSystemOptionInfo use this one.
					agentOnce = new SJdsSupplierAgent();
					bloop = false;
				}
			}
		}
		return agentOnce;
	}

	/**
	 * DISKgetDKCDKUStatusInfo<BR>
	 *
	 */
	public void setDKCDKUStatusInfo(DISKgetDKCDKUStatusInfo statInfo) {
		// Also copies the poller's error info, so this needs the m_Poller that initialize creates.
		m_DkcDkuStat = statInfo;
		m_RmiErrInfDKCDKUStat = m_Poller.getRmiErrInf();
	}
	/**
	 * DISKgetDKCDKUStatusInfo<BR>
	 *
	 * @return DISKgetDKCDKUStatusInfo<BR>
	 */
	public DISKgetDKCDKUStatusInfo getDKCDKUStatusInfo() {
		return m_DkcDkuStat;
	}

	/**
	 * m_RmiErrInfを返す<BR>
	 *
	 * @return m_RmiErrInf<BR>
	 */
	public SJdsRmiErrorInf getRmiErrInf() {
		return m_RmiErrInf;
	}

	/**
	 * 初期化中を含む処理動作中の時trueを返す<BR>
	 *
	 * @return 初期化中を含む処理動作中 true<BR>
	 * 動作未確認等 false<BR>
	 */
	public boolean isNowRunning() {
		// Returns true in states 0, 1, 4, 5, 6 and 7, and false in 2, 3 and any other value.
		boolean bRet = false;
		int iSupStat = 0;
		iSupStat = getSupplierCondition();
		if (iSupStat == 0
				|| iSupStat == 1
				|| iSupStat == 4
				|| iSupStat == 7
				|| iSupStat == 5
				|| iSupStat == 6) {
			bRet = true;
		}
		return bRet;
	}

 	/**
 	 * 破棄処理<BR>
 	 * 何もせずfalseを返す。<BR>
 	 *
 	 * @see SJbaseSystemInterface#destroy()
 	 */
 	public boolean destroy() {
		return false;
 	}

	/**
	 * RMIオブジェクトの取得<BR>
	 *
	 * @return RMIオブジェクト<BR>
	 */
	public RmiObj_Webcon getRmiObj() {
		return m_RmiObj;
	}

	/**
	 * RMIオブジェクト取得(K,V)<BR>
	 * キャッシュ処理用
	 * 
	 * @return RMIオブジェクト<BR>
	 */
	public SanRemote getRmiObjKV() {
		return m_RmiObjKV;
	}

	/**
	 * SanDataオブジェクト取得<BR>
	 * 
	 * @return SanData<BR>
	 */
	public SanData getSanData() {
		return m_generalParam;
	}

	/**
	 * 内部ログを出力<BR>
	 *
	 * @param  strFunc 処理名
	 * @param  strClass クラス名
	 * @param  strMethod メソッド名
	 * @param  strErr エラーメッセージ
	 *
	 */
	public static void putLogDetail(String strFunc, String strClass, String strMethod, String strErr) {
		// Both overloads write at info level to the SN_Supplier.log logger, failures included.
		SJcLogUty.getLogger("SN_Supplier.log").info(strFunc, strClass, strMethod, strErr);
	}

	/**
	 * 内部ログ出力(Exception付き)<BR>
	 *
	 * @param  strFunc 処理名
	 * @param  strClass クラス名
	 * @param  strMethod メソッド名
	 * @param  strErr エラーメッセージ
	 * @param  th Throwableオブジェクト
	 *
	 */
	public static void putLogDetail(String strFunc, String strClass, String strMethod, String strErr, Throwable th) {
		SJcLogUty.getLogger("SN_Supplier.log").info(strFunc, strClass, strMethod, strErr, th);
	}
	
	/**
	 * DISKgetDKCDKUStatusInfo<BR>
	 * 
	 * @return DISKgetDKCDKUStatusInfo<BR>
	 */
	public DISKgetDKCDKUStatusInfo getDkcDkuStatusInfoFromRMI()
			throws SJdsSupplierException {
		//ローカル変数定義
		DISKgetDKCDKUStatusInfo statInf = null;
		SJdsMethodInf methodInf;
		SJdsSupplierException supExp = null;
		Object objRet = null;

		//メソッドインフォ作成
		methodInf = new SJdsMethodInf("getDKCDKUStatusInfo");
		//サーバーUXの呼び出し
		objRet = getAgent().getServerInf(methodInf, true);
		// A null or wrongly typed reply becomes a communication-error exception, the same code
		// getAgent throws when the session is down.
		if(null==objRet || !(objRet instanceof DISKgetDKCDKUStatusInfo)){
			if(null!=objRet){
				//ログ出力
				putLogDetail("DataSupplier",
						"SJdsSupplierMgr", "getDkcDkuStatusInfoFromRMI", "Invalid class:" + objRet.getClass().getName());
			}else{
				//ログ出力
				putLogDetail("DataSupplier",
						"SJdsSupplierMgr", "getDkcDkuStatusInfoFromRMI", "Invalid class(null)");
			}
			supExp = new SJdsSupplierException();
			SJmoUtility.setException(supExp
							, SUPPLIER_FUNC_ID
							, SUPPLIER_MODULE_ID
							, SUPPLIER_MSG_COMMU);
			throw supExp;
		}
		// On success the result is stored through setDKCDKUStatusInfo, which also refreshes the
		// status error info from the poller.
		statInf = (DISKgetDKCDKUStatusInfo) objRet;
		//SSB状態更新
		setDKCDKUStatusInfo(statInf);
		return statInf;
	}

	/**
	 * マクロデータ情報を取得する<BR>
	 */
	private HashMap<Object, Object> getMacroDataInf(){
		// Starts with an empty map so a failure below returns an empty map instead of null;
		// getAgentOnce is called outside the try, so its exception leaves this method.
		HashMap<Object, Object> hMacroData = null;
		//オブジェクトを作っておく
		hMacroData = new HashMap<Object, Object>();

		SJdsSupplierAgent supAgent = getAgentOnce();
		if(supAgent!=null){
			try{
				//マクロ定義情報取得
				SJdsMethodInf constMethodInf = new SJdsMethodInf("getCmnData");
				// Calls the server's getCmnData with one argument typed as Object, a new
				// RJiAllConstInfo_IN.
				constMethodInf.setInfo(new Class[]{Object.class}, new Object[]{new RJiAllConstInfo_IN()}, 0);
				// A reply of another type throws ClassCastException, which the catch below logs,
				// keeping the empty map.
				RJiAllConstInfo_OUT constOut = (RJiAllConstInfo_OUT)supAgent.getServerInf(constMethodInf, false);
				if(constOut!=null && constOut.getAllConst()!=null){
					hMacroData = constOut.getAllConst();
				}
			}catch(Exception e){
				putLogDetail("DataSupplier", "SJdsSupplierMgr", "getMacroDataInf", "Exception " + e.getMessage() );
			}
		}
		return hMacroData;
	}

	/**
	 * マクロMapを取得する<BR>
	 * 変更不能なMapを返す。<BR>
	 * @return マクロMap<BR>
	 */
	public Map<Object, Object> getMacroMap() {
		// Returns a read-only view of the live map rather than a copy, so it follows later changes
		// and is emptied by finish; when nothing was loaded, a new empty map is wrapped instead.
		HashMap<Object, Object> hMacroData = null;
		hMacroData = m_hMacroData;
		if (null == hMacroData) {
			hMacroData = new HashMap<Object, Object>();
		}
		return Collections.unmodifiableMap(hMacroData);
	}

	/**
	 * マクロデータの開放<BR>
	 */
	private void macroDataClean() {
		if (null != m_hMacroData) {
			if (!m_hMacroData.isEmpty()) {
				m_hMacroData.clear();
			}
			// 他Object参照回避
			m_hMacroData = null;
		}
	}
	
	/**
	 * Stored and returned as given; initSupplier and finish reset it to null.
	 */
	public SanResponse getAllLookList() {
		return m_allLookList;
	}

	public void setAllLookList(SanResponse allLookList) {
		m_allLookList = allLookList;
	}

	/**
	 * システムオプション情報を取得する<BR>
	 * bRefreshがtrueの場合はサーバーから再取得する。<BR>
	 */
	public DKCSystemOptionEx getSystemOptionInfo(boolean bRefresh) {
		try {
			// With bRefresh false, the cached value is returned without a server call; it is null
			// before the first refresh or after a failed one.
			if (bRefresh) {
				// The lock makes refreshes run one at a time, so two callers do not fetch and
				// overwrite m_SystemOption at once.
				synchronized (m_SysOptSynObj) {
					SJdsSupplierAgent supAgt = getAgentOnce();
					if (null != supAgt) {
						DKCgetSystemOptionEx_IN sysOptInput = new DKCgetSystemOptionEx_IN();
						DKCgetSystemOptionEx_OUT sysOptOut =
							(DKCgetSystemOptionEx_OUT) supAgt.getDataInf(sysOptInput, false);
						// A null reply makes getSysOpt throw NullPointerException, which the catch
						// below turns into a null result.
						m_SystemOption = sysOptOut.getSysOpt();
					} else {
						putLogDetail("DataSupplier", getClass().getSimpleName(), "getSystemOptionInfo", "Agent null");
						m_SystemOption = null;
					}
				}
			}
		} catch (Exception e) {
			putLogDetail("DataSupplier", getClass().getSimpleName(), "getSystemOptionInfo", "Catch Exception", e);
			m_SystemOption = null;
		}
		return m_SystemOption;
	}

	/*
	 * @see java.lang.Object#finalize()
	 */
	protected void finalize() throws Throwable {
		// マクロデータをクリーンアップ
		macroDataClean();
		// Clears the macro map when the object is collected, as finish does.
		super.finalize();
	}

	/**
	 * 再接続回数の上限に達するまで再接続をやり直す<BR>
	 */
	public void restart() {
		// m_RestartNum is never reset in this class, so at most 50 reconnects happen over the
		// manager's life; the 51st call sets state 7, which makes getAgent throw.
		if (m_RestartNum < 50) {
			m_RestartNum++;
			//ログ出力
			putLogDetail("DataSupplier", "SJdsSupplierMgr", "restart", "RMI Reconnect:" + m_RestartNum);
			//ポーリング停止
			m_Poller.setStopPolling();
			if (null != m_KvPoller) {
				m_KvPoller.setStopPolling();
			}
			//状態管理
			setSupplierCondition(1);
			//再初期化
			initialize();
		} else {
			//ログ出力
			putLogDetail("DataSupplier", "SJdsSupplierMgr", "restart", "RMI Reconnect Over Max");
			//状態管理
			setSupplierCondition(7);
		}
	}
}
