package lanvivan.client.data;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import lanvivan.common.RCobj_interface_CheckRet;
import lanvivan.common.Robj_interface_CVSgetLDEVFormatProgInfo;
import lanvivan.common.Robj_interface_CVSgetPreQuickFormatProgInfo;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.common.Robj_interface_DKCgetShreddingStatus;
import lanvivan.common.Robj_interface_PPKgetPPKey;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiHPAVgetAliasLDEV;
import lanvivan.common.Robj_interface_RJiHURgetPairsInfo;
import lanvivan.common.Robj_interface_RJiInputHurPairParam;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_SvpFuncBitsList;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.arg.monitor.HIHsmFunctionArgInfo;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.AuditConfigData;
import lanvivan.serverux.data.AuditLogFileData;
import lanvivan.serverux.data.CMNgetSVPFile;
import lanvivan.serverux.data.CMNgetSvpFileTransfer;
import lanvivan.serverux.data.FTFileData;
import lanvivan.serverux.data.GetDataInput;
import lanvivan.serverux.data.GetDataOutput;
import lanvivan.serverux.data.HIHsmInfo;
import lanvivan.serverux.data.MonitorInfo;
import lanvivan.serverux.data.SanRmiInterfaceList_ALL;
import lanvivan.serverux.data.SanRmiInterfaceManager;
import lanvivan.serverux.data.UserPasswordList;
import lanvivan.serverux.dataimpl.DISKgetDKCStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetDKUStatusInfo;
import lanvivan.serverux.dataimpl.DISKgetErrorLogInfoEx;
import lanvivan.serverux.dataimpl.DISKgetLDEVCapacity;
import lanvivan.serverux.dataimpl.DISKgetSubsystemInfo;
import lanvivan.serverux.dataimpl.DISKgetVersionInfoEx;
import lanvivan.serverux.dataimpl.DKCgetAllPortLEDStatus;
import lanvivan.serverux.dataimpl.DKCgetDKUListInfoEx;
import lanvivan.serverux.dataimpl.DKCgetLDEVSecurityInfo;
import lanvivan.serverux.dataimpl.DKCgetPortCUInfo;
import lanvivan.serverux.dataimpl.HPAVgetHPAVLDEVandPP;
import lanvivan.serverux.dataimpl.HURgetECTGrps;
import lanvivan.serverux.dataimpl.HURgetHistoryLog;
import lanvivan.serverux.dataimpl.HURgetHistoryProgress;
import lanvivan.serverux.dataimpl.HURgetPairDetail;
import lanvivan.serverux.dataimpl.HURgetPairDetailParam;
import lanvivan.serverux.dataimpl.HURgetSystemOption;
import lanvivan.serverux.dataimpl.IPSgetIPSecurityInfo;
import lanvivan.serverux.dataimpl.IPSgetIPSecurityInfoEx;
import lanvivan.serverux.dataimpl.LUNSgetWWNList;
import lanvivan.serverux.dataimpl.PPKgetKeyBasic;
import lanvivan.serverux.dataimpl.PPKgetKeyDetail;
import lanvivan.serverux.dataimpl.PPKgetKeyDetailPartial;
import lanvivan.serverux.dataimpl.PPKgetKeyLicenseEx;
import lanvivan.serverux.dataimpl.PPKgetKeyLicenseExPartial;
import lanvivan.serverux.dataimpl.PPKretFile;
import lanvivan.serverux.dataimpl.PRMClass;
import lanvivan.serverux.dataimpl.PRMName;
import lanvivan.serverux.dataimpl.PRMProgressStatus;
import lanvivan.serverux.dataimpl.PRMUsableID;
import lanvivan.serverux.dataimpl.RJiHURgetJNLGrps;
import lanvivan.serverux.dataimpl.RJiPortIndex;
import lanvivan.serverux.dataimpl.RMCPCUOption;
import lanvivan.serverux.dataimpl.RMCPgetAllLockID;
import lanvivan.serverux.dataimpl.RMCPgetHistoryLog;
import lanvivan.serverux.dataimpl.RMCPgetHistoryProgress;
import lanvivan.serverux.dataimpl.RMCPgetUsageMonitorEx;
import lanvivan.serverux.dataimpl.SetPPInstallChk;
import lanvivan.serverux.dataimpl.SetPPKFileInstall;

/**
 * Client-side data controller that runs as its own thread. It holds the connection settings, the
 * per-request arguments and results, and the cache parts used by the screens. Instances are
 * normally reached through getDataControl(), so that all callers share one object.
 */
public class RJDataControl extends Thread implements Runnable
{
    RJDataLPRControler m_LPRControler = null;
    
    Date m_Date;
    
    // Thread
    RJDataRMI jDataRMI;
    
    RJDataChange jDataChange;
    
    // 通信終了フラグ
    public boolean EndData;
    
    // データタイプ
    int DataType;
    
    // データ設定・変更
    RJDataApply DataApply;
    
    // テーブル変更フラグ
    int ChgTbl;
    
    // エラー・アベントデータ(DKC)
    Integer iCode;
    /**
     * These fields keep the last DKC error code, the error number and the Japanese and English
     * message texts together, so they should be set and read as one group.
     */
    Integer iErr;
    String strErrMegJ;
    String strErrMegE;
    
    /**
     * トレース処理・クラス。
     * <p>
     * トレース出力用。
     */
    RJDataTrace ClientTrace;
    
    /**
     * トレース種類
     */
    int TrcType;
    
    // ユーザ名
    String UserName;
    
    // パスワード
    String Password;
    
    // URL
    String URLString;
    
    // IPアドレス
    String IPAdress;
    
    // URL(IPアドレス)
    URL HostURL;
    
    /**
     * 参照・更新切替フラグ
     */
    int iViewModify;

    /**
     * RMIの処理を行うクラスです。
     */
    RJDataRMIDoing jDataRMIDoing;
    
    // エラー情報欄のデータ
    RJDataErrorInf DataErrorInf;
    
    // ポーリングエラー情報欄のデータ
    RJDataErrorInf PollingErrorInf;
    
    // 同様ボタンの処理制御用
    boolean bSetIdentify;
    
    /**
     * Each of these flags marks that a particular kind of "same as" setting is in progress. All of
     * them start false in the constructor.
     */
    boolean bSetPortHostMode;
    
    boolean bSetPortFibreAdress;
    
    boolean bSetPortFabricConnection;
    
    boolean bSetCHAMode;
    
    boolean bSetPath;
    
    boolean bSetComDEv;
    
    boolean bSetLUSE;
    
    // 制御変数
    boolean bStop = false;
    
    // データ取得フラグ(テーブル変更)
    boolean bGetChgTbl;
    
    // RMI作成フラグ
    boolean bRmiMake;
    
    // RMI中フラグ
    boolean bRmiing;
    
    // 制御状態を表すオブジェクト
    RJDataControlDoing ControlDoing;
    
    // データ取得フラグ
    boolean bDataGetFlg;
    
    // 変更中データを削除するリスト
    ArrayList DelArrayList;
    
    // 設定終了確認用リスト(DKC)
    ArrayList EndInfList;
    
    // 設定終了確認用リスト(PG,Volume...)
    ArrayList EndInfList2;
    
    // 設定終了確認用リスト(PlanProgress)
    ArrayList EndInfListPlanProgress;
    
    /**
     * Progress value that is private to this controller.
     */
    private int iProg;
    
    // バージョン情報(参照処理用)
    int iSysver;
    int iDKCver;
    int iDKUCver;
    int iCHAver;
    int iAllPortver;
    int iPorttver;
    int iPathver;
    int iCULSEV;
    int iLUSEV;
    int iLUNSec;
    int iCVSver;
    int iSSIDV;
    int DgNo;
    int PgNo;
    int VDEVNo;
    int iDCRver;
    
    boolean StopRun;
    
    int iLockStatus;
    
    Object m_Apply2Obj;
    
    // データ
    DISKgetVersionInfoEx VersionInfo;
    
    DISKgetSubsystemInfo SubsystemInfoData;
    
    DISKgetDKCStatusInfo DKCStatusInfo;
    
    DISKgetDKUStatusInfo DKUStatusInfo;
    
    DISKgetErrorLogInfoEx[] ErrorLogInfos;
    
    int CVSEndFlg;
    
    String ApplyEnd;
    
    ArrayList DevHelthList;// for Device Status POLLING
    
    ArrayList DevHelthList2;
    
    HIHsmFunctionArgInfo m_HIHsmFunctionArgInfo;
    
    HIHsmInfo m_HIHsmInfo;
    
    HIHsmInfo m_HIHsmInfoPlanProgress;
    
    HIHsmInfo m_HIHsmInfoAutoPlanInfo;
    
    HIHsmInfo m_HIHsmInfoAutoPlanStatus;
    
    int m_CUNumber;
    
    int[] m_CUNumbers;
    
    int m_LDEVNumber;
    
    int m_getRmcp1PairDetail_port;
    
    int m_getRmcp1PairDetail_Group;
    
    int m_getRmcp1PairDetail_LUN;
    
    int m_CTGNumber;
    
    int m_Kind;
    
    int[] m_CUNos;
    
    int[] m_LDEVNos;
    
    int[] m_PortIds;
    
    int[] m_GrpIds;
    
    int[] m_Luns;
    
    int m_Command;
    
    RJiPortIndex[] m_PortIndex;
    
    RJDataRmcpAllCTG m_RJDataRmcpAllCTG;
    
    RJDataRmcpMRCUInf m_RJDataRmcpMRCUInf;
    
    RJDataRmcpAllPair m_RJDataRmcpAllPair;
    
    RJDataRmcp1PairDetail m_RJDataRmcp1PairDetail;
    
    RJDataRmcp1CTG m_RJDataRmcp1CTG;
    
    RJDataRmcp1CTGDetail m_RJDataRmcp1CTGDetail;
    
    // CommandDev
    int m_TCflag; // DKCのコマンドデバイスかどうか
    
    short m_sTCLDKC;
    
    Robj_interface_RJiLDEVIndex[] m_TCLdevlist;
    
    // フォーマットプログレス情報
    Robj_interface_CVSgetLDEVFormatProgInfo m_LDEVFormatProgInfo;
    
    Robj_interface_CVSgetPreQuickFormatProgInfo m_QuickFormatProgInfo;
    
    IPSgetIPSecurityInfo m_IPSgetIPSecurityInfo;
    
    IPSgetIPSecurityInfoEx m_IPSgetIPSecurityInfoEx;
    
    LUNSgetWWNList[] m_LUNSgetWWNList;
    
    int m_CVSgetBaseEmulationType;
    
    // Start Parameters ---------------------------------------------------------
    RJDataStartParam m_RJDataStartParam;
    
    int m_DataType;
    
    // PG
    Robj_interface_DKCgetAllPGNumber[] m_DKCgetAllPG;
    
    // Monitor -----------------------------------------------------------------
    RMCPgetUsageMonitorEx m_RMCPgetUsageMonitorEx;
    
    int m_MonitorExKind;// MonitorExセット時に使用
    
    int m_MonitorExCUNo;
    
    int m_MonitorExLDEVNo;
    
    int m_MonitorExPortId;
    
    int m_MonitorExGrpId;
    
    int m_MonitorExLun;
    
    int m_MonitorExApp;
    
    int m_MonitorExDate;
    
    // History -----------------------------------------------------------------
    RMCPgetHistoryProgress m_RMCPgetHistoryProgress;
    
    RMCPgetHistoryLog m_RMCPgetHistoryLog;
    
    int m_app;
    
    int m_flag;
    
    int m_maxCount;
    
    // Setting -----------------------------------------------------------------
    RMCPCUOption m_RMCPCUOption;
    
    RMCPgetAllLockID m_RMCPgetAllLockID;
    
    // 起動オンオフ
    boolean m_StartOK;
    
    // バージョン取得を行うか
    boolean m_VerOn;
    
    // メインフレーム
    int m_OpMfType;
    
    DKCgetPortCUInfo[] m_DKCgetPortCUInfos;
    
    // PPK
    Robj_interface_PPKgetPPKey[] m_getPPKey;
    
    PPKgetKeyLicenseEx m_getPPKeyLicense;
    
    RJDataPPKey m_DataPPKey;// データ保持
    
    RCobj_interface_CheckRet m_CheckRetObjSx;
    
    PPKgetKeyBasic m_getKeyBasic;
    
    PPKgetKeyDetail m_getKeyDetail;
    
    PPKgetKeyDetailPartial[] m_getKeyDetailPartial;
    
    PPKgetKeyLicenseExPartial[] m_getKeyLicenseExPartial;
    
    SetPPInstallChk m_setInstallChk;
    
    PPKgetKeyDetail m_getInstallResult;
    
    PPKgetKeyDetail m_setAvailableResult;
    
    PPKgetKeyDetail m_getAvailableResult;
    
    SetPPKFileInstall m_setFileInstall;
    
    PPKretFile m_getFileResult;
    
    // HPAV
    Robj_interface_RJiHPAVgetAliasLDEV[] m_getAliasLDEV;
    
    HPAVgetHPAVLDEVandPP m_getHPAVLDEV;
    
    // PAV
    Robj_interface_RJiCUIndex[] m_PAVgetParamCUs;
    
    /**
     * These start as empty strings rather than null.
     */
    String m_szSetUserName = "";
    
    String m_szSetMasUserName = "";
    
    /**
     * A value of -1 passed as the host selector means "all hosts" for LDEV security lookups. Real
     * host indexes therefore must not be -1.
     */
    static final int LDSEC_GET_ALL_HOST = -1;
    
    int m_RJDataDSiLdkc;
    
    int[] m_RJDataDSalCU;
    
    // SECURITY
    RJDataDSSecurityInf m_RJDataDSSecurityInf;
    
    RJDataDSHostList m_RJDataDSHostList;
    
    RJDataDSHostList m_RJDataDSCUHostList;
    
    RJDataDSRsvVolInf m_RJDataDSRsvVolInf;
    
    ArrayList m_RJDataDSErrInf;
    
    DKCgetLDEVSecurityInfo[] m_DKCgetLDEVSecurityInfo;
    
    RJiLDEVIndex[] m_LDEVIndex;
    
    // SF
    int m_SpEvent;
    
    int m_SpMode;
    
    // FT
    FTFileData m_FTFileData;
    
    /**
     * The download result starts as null and the argument as 0 until a request fills them in.
     */
    FTFileData m_getFTConfigureDownload_Ret = null;
    
    int m_getFTConfigureDownload_Arg1 = 0;
    
    int m_FTUpload_Arg1 = 0;
    
    FTFileData m_FTUpload_Arg2 = null;

    // CommandDevice
    
    int m_nKind;
    
    short m_sLDKC;
    
    short m_sCUGroup;
    
    ArrayList m_SetComDVList;
    
    /**
     * The use flag and the user count start as false and 0.
     */
    boolean m_useFlag = false;
    
    int m_iUserCount = 0;
    
    MonArg m_MonArg = null;
    
    boolean m_BackGround;
    
    MonitorInfo m_MonitorInfo = null;
    
    DKCgetAllPortLEDStatus[] m_getAllPortLEDStatus;
    
    DKCgetDKUListInfoEx[] m_getDKUListInfoEx;
    
    CMNgetSVPFile m_CMNgetSVPFile;
    
    int m_CMNgetSVPFile_FileID;
    
    String m_CMNgetSVPFile_FileName;
    
    int m_CMNgetSVPFile_Point;
    
    int m_CMNgetSVPFile_Count;
    
    PRMClass m_PRMgetPRMClass;
    
    PRMName m_PRMgetPRMName;
    
    PRMUsableID[] m_PRMgetPRMUsableID;
    
    PRMProgressStatus m_PRMgetProgressStatus;
    
    int m_AndInfo;
    
    int m_PortAndInfo;
    
    // Login/Password管理用
    String[] m_Password;
    
    /**
     * The CULDEV_AND_* and PORT_AND_* values are single bits, so they can be ORed together into
     * m_AndInfo and m_PortAndInfo. For example, PORT_AND_ATTRIBUTE | PORT_AND_STATUS = 5.
     */
    public static final int CULDEV_AND_STATUS = 1;
    
    public static final int CULDEV_AND_GUARD = 2;
    
    public static final int CULDEV_AND_JNLVOL = 4;
    
    public static final int PORT_AND_ATTRIBUTE = 1;
    
    public static final int PORT_AND_CHSPEED = 2;
    
    public static final int PORT_AND_STATUS = 4;
    
    public static final int PORT_AND_ISCSI = 8;
    
    /**
     * These counts are smaller than the highest flag values (CULDEV_AND_JNLVOL = 4, PORT_AND_ISCSI
     * = 8), so they are not derived from those flags.
     */
    private static final int CULDEV_AND_COUNT = 2;
    
    private static final int PORT_AND_COUNT = 4;
    
    // DCS表示用
    private int m_DCSLPR = 0;
    
    RJiHURgetJNLGrps m_HURgetJNLGrps;
    
    int m_HUROpenMfFlg;
    
    int m_HURMirrorID;
    
    int m_HURJnlgID;
    
    HURgetPairDetail m_HURgetPairDetail;
    
    HURgetPairDetailParam m_HURgetPairDetailParam;
    
    HURgetSystemOption m_HURgetSystemOption;
    
    int m_HURAction;
    
    int m_HURStartIndex;
    
    int m_HURMaxCount;
    
    HURgetHistoryProgress m_HURgetHistoryProgress;
    
    HURgetHistoryLog m_HURgetHistoryLog;
    
    HURgetECTGrps m_HURgetECTGrps;
    
    Robj_interface_RJiInputHurPairParam hurPairParam;
    
    Robj_interface_RJiHURgetPairsInfo m_HURgetPairsInfo;
    
    // Volume Shredding
    Robj_interface_DKCgetShreddingStatus[] m_DKCgetShreddingStatus;
    
    CMNgetSvpFileTransfer m_CMNgetSvpFileTransfer;
    
    ArrayList m_alCMNgetFile_FileList;
    
    String m_sCMNgetFile_MkFilePath;
    
    String m_sCMNgetFile_MkFileName;
    
    int m_iCMNgetFile_CompFlg;
    
    int m_iCMNgetFile_DelFlg;
    
    AuditLogFileData m_AuditLogFileData;
    
    String m_sAuditLogFilePath;
    
    String m_sAuditLogFileName;
    
    AuditLogFileData m_SysLogFileData;
    
    String m_sSysLogFilePath;
    
    String m_sSysLogFileName;
    
    GetDataInput m_getInputData;
    
    private ArrayList m_getOutputData;
    
    GetDataInput m_getInputDataEx;
    
    GetDataOutput m_getOutputDataEx;
    
    SanRmiInterfaceManager InterfaceManager;
    
    AuditConfigData m_AuditConfig;
    
    UserPasswordList[] m_AccountPass;
    
    // 本体のモデルを取得するためのマスク
    private static final int MODEL_MASK = 0x000000FF;
    
    // 選択できるモデル
    private static final int FC_MODEL = 0x00000003;
    
    private static final int RK_MODEL = 0x00000004;
    
    private static final int SILVER_MODEL = 0x00000006;
    
    // SILVERモデル換算用
    private static final int SILVER_MASK = 0xFFFFFFFD;
    
    // RK-MU
    private static final String HM_MODEL = "HM";
    
    LUNSgetWWNList[] m_LUNSgetAllWWNList = null;
    
    int m_ConfBKEndInfo;
    
    String m_WindowTitle;

    // キャッシュ
    private RJDataCache cache;
    
    private RJDataLDEVPart m_LDEVPart;
    
    private RJDataPathPart m_PathPart;
    
    private RJDataPGPart m_PGPart;
    
    private RJDataPortPart m_PortPart;

    // モジュール情報を持つオブジェクト
    private RJDataMethodInfo methodInfo;
    
    // メソッドの結果を蓄えるメンバ
    private Object resultData;

    // データ変更終了状態を蓄える
    protected ArrayList endStatus;
    
    // 手動リフレッシュフラグ
    private boolean m_bManualRefresh = false;

    // (参照)CVS情報
    boolean viewApplymode_CVS = false;

    // Lock時
    boolean bLockexecFlg_CVS = false;
    
    boolean bUnLockErrFlg_CVS = false;
    
    // 排他処理
    private RJDataPolicyManager m_PolicyManager = null;
    
    DISKgetLDEVCapacity m_LDEVCapacityData;
    
    /**
     * The SVP function bits are held statically, so every controller instance sees the same value.
     */
    private static Robj_interface_SvpFuncBitsList m_SvpFuncBits = null;
    
    private int m_iViewModify;
    
    private HashMap m_constMap = new HashMap<>();
    
    private static final long L_SLEEPTIME_1 = 1L;
    
    private static final long L_SLEEPTIME_5 = 5L;
    
    private static final long L_SLEEPTIME_100 = 100L;
    
    private static final long L_SLEEPTIME_2000 = 2000L;
    
    /**
     * There is one shared instance for the whole JVM. The constructor fills it in, and it is also
     * created lazily by getDataControl.
     */
    private static RJDataControl controller = null;

    /**
     * 共有のコントローラを取得する。未作成の場合は作成する。
     */
    public static RJDataControl getDataControl()
    {
        // The null check and the assignment are not synchronized. If two threads call this at the
        // same time before any instance exists, each may build its own controller and one of them
        // will be lost. The constructor also registers itself here, so building an instance
        // directly before this call makes that instance the shared one.
        if (controller == null)
            controller = new RJDataControl();
        
        return controller;
    }

    /**
     * The constructor does not start the thread. m_StartOK stays false until something else sets
     * it, so it is the guard that keeps the thread from being started too early.
     */
    public RJDataControl()
    {
        // true:ver取得する
        m_VerOn = true;
        
        // 起動オンオフ false=起動させない
        m_StartOK = false;
        
        // The trace goes through traceDC while ClientTrace is still unset; ClientTrace is only
        // cleared to null further down.
        traceDC("RJDataControl 01/07/11-1");
        
        // デバイスヘルス情報
        DevHelthList = new ArrayList();
        DevHelthList2 = new ArrayList();
        DataApply = new RJDataApply();
        // tableChenge
        jDataChange = new RJDataChange();
        // 変更中・エラー情報削除リスト
        DelArrayList = new ArrayList();
        // 変更エラー情報リスト
        ApplyEnd = new String("");
        // This list is built and then dropped at once. No field holds it, so it has no effect.
        new ArrayList();
        // 変更エラー情報リスト2
        EndInfList = new ArrayList();
        EndInfList2 = new ArrayList();
        
        EndInfListPlanProgress = new ArrayList();
        
        // エラー情報の初期化
        ErrorInfInit();
        // Both error areas are reset here: the data area for error information and the area for
        // polling errors, which are kept in separate RJDataErrorInf fields.
        ErrorInfInit2();
        bSetIdentify = false;
        bSetPortHostMode = false;
        bSetPortFibreAdress = false;
        bSetPortFabricConnection = false;
        bSetCHAMode = false;
        bSetPath = false;
        bSetComDEv = false;
        bSetLUSE = false;
        ChgTbl = 0;
        bGetChgTbl = false;

        // RMI
        bRmiMake = false; // RMIクラス作成
        bRmiing = false; // RMI通信中フラグ

        // 変更の制御状態・Objectを初期化
        ControlDoing = new RJDataControlDoing();
        // The control state begins as "not doing" so that the first apply or change request is not
        // seen as already in progress.
        ControlDoing.SetDoing(false);
        
        // トレースオブジェクト
        ClientTrace = null;
        
        // スタートパラメータ
        m_RJDataStartParam = new RJDataStartParam(this);
        
        m_SetComDVList = new ArrayList();
        
        // The interface manager is built once with the full interface list (the _ALL variant).
        // Every RMI call made through this controller uses this set.
        InterfaceManager = new SanRmiInterfaceManager(new SanRmiInterfaceList_ALL());
        
        // This only asks the JVM to collect garbage. The collection is not guaranteed to happen,
        // and the call has no effect on any state in this class.
        System.gc();
        
        // 作成した自オブジェクトをコントローラに登録
        if (controller == null)
            controller = this;
        
        /** キャッシュ部品オブジェクト生成処理 */
        // キャッシュ
        cache = new RJDataCache(this);
        // LDEV関連
        m_LDEVPart = new RJDataLDEVPart(cache);
        // パス関連
        m_PathPart = new RJDataPathPart(cache);
        // PG
        m_PGPart = new RJDataPGPart(cache);
        // The cache must exist before these parts are built, because each part is given the same
        // RJDataCache. Changing this order would give them null.
        m_PortPart = new RJDataPortPart(cache);
        // 変更結果
        endStatus = new ArrayList();
        
        // 排他処理
        m_PolicyManager = RJDataPolicyManager.getDCPolicyManager();
    }

}
