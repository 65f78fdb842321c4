/*
 * Client-side controller that sends storage-management requests to a server over RMI and keeps the
 * replies for the UI. Public request methods store their arguments in fields, mark the controller
 * busy, clear EndData, set DataType and notify. The worker loop in run() wakes, dispatches on
 * DataType to a private handler, and sets EndData when it is done. Each handler waits for the
 * single RMI channel with RMIWait, issues the call on jDataRMI, polls for completion and copies
 * the reply into a field that a getter returns. Errors are kept as Integer code/error pairs:
 * foreground requests use EndInfList, polling requests use EndInfList2, and plan or monitor
 * requests use EndInfListPlanProgress. Configuration edits are queued in DataApply and sent by the
 * apply handlers, which take the server's modify lock around the send; StartRMI must succeed
 * before Init or any request, and requests must wait until isStartReady is true.
 */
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
import lanvivan.serversx.data.ONDgetCacheOnDemand;
import lanvivan.serversx.data.ONDsetCacheOnDemand;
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
import java.util.BitSet;
import lanvivan.serverux.dataimpl.RJiAllConstInfo_IN;
import lanvivan.serverux.dataimpl.RJiAllConstInfo_OUT;
import lanvivan.serverux.dataimpl.HRCCompleteSIM;
import lanvivan.serverux.dataimpl.MRCFctgInf;
import lanvivan.serverux.dataimpl.MRCFsetAtrbMain;
import lanvivan.serverux.dataimpl.MRCFsetCrtPairMain;
import lanvivan.serverux.dataimpl.MRCFsetDelPairMain;
import lanvivan.serverux.dataimpl.MRCFsetInitialize;
import lanvivan.serverux.dataimpl.MRCFsetOption;
import lanvivan.serverux.dataimpl.MRCFsetResPairMain;
import lanvivan.serverux.dataimpl.MRCFsetSptPairMain;
import lanvivan.serverux.dataimpl.MRCFsetSusPairMain;
import lanvivan.serverux.dataimpl.RMCPAddCTG;
import lanvivan.serverux.dataimpl.RMCPAddPair;
import lanvivan.serverux.dataimpl.RMCPAddPath;
import lanvivan.serverux.dataimpl.RMCPAddRCU;
import lanvivan.serverux.dataimpl.RMCPChangeAsyncOption;
import lanvivan.serverux.dataimpl.RMCPChangeCTGOption;
import lanvivan.serverux.dataimpl.RMCPChangeFuncSW;
import lanvivan.serverux.dataimpl.RMCPChangePairOption;
import lanvivan.serverux.dataimpl.RMCPChangePort;
import lanvivan.serverux.dataimpl.RMCPChangeRCUOption;
import lanvivan.serverux.dataimpl.RMCPDeleteCTG;
import lanvivan.serverux.dataimpl.RMCPDeletePair;
import lanvivan.serverux.dataimpl.RMCPDeletePath;
import lanvivan.serverux.dataimpl.RMCPDeleteRCU;
import lanvivan.serverux.dataimpl.RMCPResumePair;
import lanvivan.serverux.dataimpl.RMCPStartPair;
import lanvivan.serverux.dataimpl.RMCPSupendPair;
import lanvivan.serverux.dataimpl.RMCPget1CTGDetail;
import lanvivan.serverux.dataimpl.RMCPgetCTG;
import lanvivan.serverux.dataimpl.RMCPgetMRCU;
import lanvivan.serverux.dataimpl.RMCPgetPair;
import lanvivan.serverux.dataimpl.RMCPsetAllLockVols;
import java.rmi.RemoteException;
import lanvivan.common.Robj_interface_CVSgetLDEVIDInfo;
import lanvivan.common.Robj_interface_DCRgetAllDCRInfo;
import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.data.applymarker.ApplyMonitor;
import lanvivan.serverux.dataimpl.DCRgetDCRCacheInfoPartial;
import lanvivan.serverux.dataimpl.SetIPSecurityInfoEx;
import lanvivan.serverux.dataimpl.RJiWWN;
import lanvivan.serverux.dataimpl.SetLUNSDelDKCWWN;
import lanvivan.serverux.data.FileConvert;
import lanvivan.serverux.data.FileDataConversion;
import lanvivan.serverux.dataimpl.LdSecHostInfEx;
import lanvivan.serverux.dataimpl.LdSecHostListEx;
import lanvivan.serverux.dataimpl.LdSecLdevSecurityInf;
import lanvivan.serverux.dataimpl.LdSecLdevSecurityInfEx2;
import lanvivan.serverux.dataimpl.LdSecRsvVolInf;
import lanvivan.serverux.dataimpl.SetCommandDev;
import lanvivan.serverux.dataimpl.SetCommandDevSec;
import java.awt.Component;
import lanvivan.serverux.arg.monitor.HIHsmAutoPlanArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmAutoPlanProgressArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmAutoPlanStatusArgInfo;
import lanvivan.serverux.arg.monitor.HIHsmManualPlanProgressArgInfo;
import lanvivan.serverux.dataimpl.PRMCLPRClass;
import java.io.File;
import java.io.IOException;
import lanvivan.client.base.RJBasePanel;
import lanvivan.client.com.RJClientFileAccess;
import lanvivan.client.com.RJCom;
import lanvivan.serverux.data.GetDataHead;
import lanvivan.serverux.data.GetDataInputParam;
import lanvivan.serverux.data.RmiSetObjChange;
import lanvivan.serverux.data.SanRmiFunctionList_04_03_00;
import lanvivan.serverux.dataimpl.QSsetDelPairMain;
import lanvivan.serverux.dataimpl.SanRmiInputInterface;
import lanvivan.serverux.dataimpl.SanRmiOutputInterface;
import lanvivan.serverux.dataimpl.XRCdataOption;

/**
 * One instance is both the worker thread and the monitor that every request method synchronizes
 * on; run() sleeps in wait() until a request method stores a DataType and calls notify.
 */
public class RJDataControl extends Thread implements Runnable
{
    /**
     * Filled by getLPRControlerRMI on success and returned as is by getLPRControlerData; it stays
     * null until that request has succeeded once.
     */
    RJDataLPRControler m_LPRControler = null;
    
    /**
     * Server time from the last successful getServerTimeRMI; DeviceHealthInf also asks for the
     * server time but does not store it here.
     */
    Date m_Date;
    
    // Thread
    RJDataRMI jDataRMI;
    
    /**
     * Conversion table built once by Init from the server's change-table data; GetMessage and
     * getChangeTbl read it, so messages can only be converted after Init has loaded it.
     */
    RJDataChange jDataChange;
    
    // 通信終了フラグ
    public volatile boolean EndData;
    
    // データタイプ
    int DataType;
    
    // データ設定・変更
    RJDataApply DataApply;
    
    // テーブル変更フラグ
    int ChgTbl;
    
    // エラー・アベントデータ(DKC)
    Integer iCode;
    /**
     * Together with iCode, the last error pair written by the foreground, polling-init and
     * plan-progress helpers. They replace the Integer objects rather than change them and add the
     * same objects to the list they fill, so these fields show whichever list was written last.
     */
    Integer iErr;
    /**
     * The two message strings are copied only by MakeErrorInf3, which StartRMI uses when session
     * setup fails.
     */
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
     * Progress value read by ProgInfo and returned by getCVSProgInf; a failed read keeps the
     * previous value.
     */
    private int iProg;
    
    // バージョン情報(参照処理用)
    int iSysver;
    /**
     * The version counters start at zero. Init zeroes the first five, clearVersionInfo and
     * clearMonVersionInfo zero subsets, and convertComDev zeroes iCULSEV and iPathver after it
     * queues command-device changes.
     */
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
    /**
     * DgNo, PgNo and VDEVNo hold the three numbers getDVInfo stores before posting its request.
     */
    int DgNo;
    int PgNo;
    int VDEVNo;
    int iDCRver;
    
    /**
     * Loop condition of run(); ThreadStop sets it to true, so the worker leaves its loop after
     * finishing the stop request.
     */
    boolean StopRun;
    
    int iLockStatus;
    
    /**
     * Reply of the last successful Apply2RMI send, read by getApply2Data; a failed send keeps the
     * older value.
     */
    Object m_Apply2Obj;
    
    // データ
    DISKgetVersionInfoEx VersionInfo;
    
    /**
     * Subsystem details set by Init or SubsystemInfo. setIdentifyData compares against it and
     * overwrites its name, contact and location, and isHM reads its product name, so it must be
     * loaded before either runs.
     */
    DISKgetSubsystemInfo SubsystemInfoData;
    
    DISKgetDKCStatusInfo DKCStatusInfo;
    
    DISKgetDKUStatusInfo DKUStatusInfo;
    
    /**
     * Written both by DeviceHealthInf and by getErrorLogInfoRMI; getErrorLogInfoData returns
     * whichever of the two last succeeded.
     */
    DISKgetErrorLogInfoEx[] ErrorLogInfos;
    
    /**
     * Value from the last successful CVS end check; CVSApplyEndCheckRMI ends the CVS sequence when
     * it is non-zero.
     */
    int CVSEndFlg;
    
    String ApplyEnd;
    
    /**
     * DeviceHealthInf clears and refills this same list object, and getDeviceHealthData hands out
     * the object itself, so a caller that keeps it sees it emptied by the next health request.
     */
    ArrayList DevHelthList;// for Device Status POLLING
    
    /**
     * Polling counterpart filled by getDeviceHealt2RMI, with the DKC entry at index 0 and the DKU
     * entry at index 1.
     */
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
    
    /**
     * CTG id stored by getRmcp1CTGDetail and read by getRmcp1CTGDetailRMI.
     */
    int m_CTGNumber;
    
    int m_Kind;
    
    int[] m_CUNos;
    
    int[] m_LDEVNos;
    
    int[] m_PortIds;
    
    int[] m_GrpIds;
    
    int[] m_Luns;
    
    int m_Command;
    
    /**
     * Port indexes passed to getWWNList and read by getWWNListRMI.
     */
    RJiPortIndex[] m_PortIndex;
    
    /**
     * This field and the MRCU, pair and CTG-detail wrappers beside it are rebuilt when their RMCP
     * read succeeds. They become null when the server returns null, and they keep their old value
     * when the call fails.
     */
    RJDataRmcpAllCTG m_RJDataRmcpAllCTG;
    
    RJDataRmcpMRCUInf m_RJDataRmcpMRCUInf;
    
    RJDataRmcpAllPair m_RJDataRmcpAllPair;
    
    RJDataRmcp1PairDetail m_RJDataRmcp1PairDetail;
    
    RJDataRmcp1CTG m_RJDataRmcp1CTG;
    
    RJDataRmcp1CTGDetail m_RJDataRmcp1CTGDetail;
    
    // CommandDev
    int m_TCflag; // DKCのコマンドデバイスかどうか
    
    /**
     * Shared LDKC argument. getRmcpMRCU, getRmcpCTG, getRmcp1CTGDetail and getRmcpCUOption each
     * store into it and their handlers read it, so it holds the value of the request posted last.
     */
    short m_sTCLDKC;
    
    /**
     * LDEV list that getRmcpPair stores, together with m_OpMfType, for getRmcpPairRMI.
     */
    Robj_interface_RJiLDEVIndex[] m_TCLdevlist;
    
    // フォーマットプログレス情報
    Robj_interface_CVSgetLDEVFormatProgInfo m_LDEVFormatProgInfo;
    
    Robj_interface_CVSgetPreQuickFormatProgInfo m_QuickFormatProgInfo;
    
    IPSgetIPSecurityInfo m_IPSgetIPSecurityInfo;
    
    /**
     * Filled by getIPSecurityInfoRMI on success and returned by getIPSecurityInfoData.
     */
    IPSgetIPSecurityInfoEx m_IPSgetIPSecurityInfoEx;
    
    LUNSgetWWNList[] m_LUNSgetWWNList;
    
    /**
     * Base emulation type read by getBaseEmulationTypeRMI; it stays 0 until that request succeeds.
     */
    int m_CVSgetBaseEmulationType;
    
    // Start Parameters ---------------------------------------------------------
    RJDataStartParam m_RJDataStartParam;
    
    /**
     * Flag stored by getPGList. It is separate from DataType, which selects the worker's request.
     */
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
    
    /**
     * m_app, m_flag and m_maxCount are the shared arguments of the two RMCP history requests;
     * getRmcpHistoryProgress sets only the first two.
     */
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
    
    /**
     * Rebuilt from the key array by getPPKeyRMI on success; callers can also replace it through
     * setPPKeyData.
     */
    RJDataPPKey m_DataPPKey;// データ保持
    
    /**
     * Object returned by jDataRMI.Init in StartRMI. Init reads its NOEMTYPE to choose the
     * change-table files, so StartRMI must have succeeded before Init runs.
     */
    RCobj_interface_CheckRet m_CheckRetObjSx;
    
    PPKgetKeyBasic m_getKeyBasic;
    
    PPKgetKeyDetail m_getKeyDetail;
    
    PPKgetKeyDetailPartial[] m_getKeyDetailPartial;
    
    PPKgetKeyLicenseExPartial[] m_getKeyLicenseExPartial;
    
    /**
     * Install-check input stored by getKeyInstallResult; its reply goes to m_getInstallResult.
     */
    SetPPInstallChk m_setInstallChk;
    
    PPKgetKeyDetail m_getInstallResult;
    
    /**
     * Input for the availability request; its reply goes to m_getAvailableResult.
     */
    PPKgetKeyDetail m_setAvailableResult;
    
    PPKgetKeyDetail m_getAvailableResult;
    
    SetPPKFileInstall m_setFileInstall;
    
    PPKretFile m_getFileResult;
    
    // HPAV
    Robj_interface_RJiHPAVgetAliasLDEV[] m_getAliasLDEV;
    
    HPAVgetHPAVLDEVandPP m_getHPAVLDEV;
    
    // PAV
    Robj_interface_RJiCUIndex[] m_PAVgetParamCUs;
    
    String m_szSetUserName = "";
    
    String m_szSetMasUserName = "";
    
    static final int LDSEC_GET_ALL_HOST = -1;
    
    /**
     * LDKC number shared by the three data-security requests (security info, host info, reserved
     * volumes).
     */
    int m_RJDataDSiLdkc;
    
    /**
     * CU argument. getDSRsvVolInf stores the caller's array itself, while getDSHostInf wraps one
     * CU into a new one-element array whose element 0 getDSHostInfRMI reads.
     */
    int[] m_RJDataDSalCU;
    
    // SECURITY
    RJDataDSSecurityInf m_RJDataDSSecurityInf;
    
    /**
     * Whole-subsystem host list, filled when getDSHostInf is called with CU -1;
     * m_RJDataDSCUHostList below holds the result for a single CU.
     */
    RJDataDSHostList m_RJDataDSHostList;
    
    RJDataDSHostList m_RJDataDSCUHostList;
    
    RJDataDSRsvVolInf m_RJDataDSRsvVolInf;
    
    ArrayList m_RJDataDSErrInf;
    
    DKCgetLDEVSecurityInfo[] m_DKCgetLDEVSecurityInfo;
    
    /**
     * LDEV indexes passed to getLDEVSecurityInfo for its handler.
     */
    RJiLDEVIndex[] m_LDEVIndex;
    
    // SF
    int m_SpEvent;
    
    /**
     * m_SpEvent and m_SpMode are the two arguments of sendFTClientEvent.
     */
    int m_SpMode;
    
    // FT
    FTFileData m_FTFileData;
    
    /**
     * Result of the configure-download request; the FTUpload fields below hold the upload kind and
     * file.
     */
    FTFileData m_getFTConfigureDownload_Ret = null;
    
    int m_getFTConfigureDownload_Arg1 = 0;
    
    int m_FTUpload_Arg1 = 0;
    
    /**
     * FTUpload replaces this only when it is given a non-null file.
     */
    FTFileData m_FTUpload_Arg2 = null;

    // CommandDevice
    
    int m_nKind;
    
    /**
     * m_nKind, m_sLDKC and m_sCUGroup are the three arguments of getFTConfigureDownload.
     */
    short m_sLDKC;
    
    short m_sCUGroup;
    
    /**
     * Pending command-device edits, one RJDataComDvSet per LDKC/CU/LDEV. The three command-device
     * setters reuse or add entries, and convertComDev turns them into SetCommandDev and
     * SetCommandDevSec objects at apply time. Refresh, Cancel and convertComDev clear the list.
     */
    ArrayList m_SetComDVList;
    
    boolean m_useFlag = false;
    
    /**
     * Count returned by useMonitorRMI on success and read by useMonitorData.
     */
    int m_iUserCount = 0;
    
    /**
     * Argument of the last getMonitorInfo. Its class also decides which error source
     * getMonitorInfoRMI checks.
     */
    MonArg m_MonArg = null;
    
    boolean m_BackGround;
    
    MonitorInfo m_MonitorInfo = null;
    
    DKCgetAllPortLEDStatus[] m_getAllPortLEDStatus;
    
    DKCgetDKUListInfoEx[] m_getDKUListInfoEx;
    
    CMNgetSVPFile m_CMNgetSVPFile;
    
    /**
     * File id, name, start point and length stored by getCmnSVPFile for request 1015.
     */
    int m_CMNgetSVPFile_FileID;
    
    String m_CMNgetSVPFile_FileName;
    
    int m_CMNgetSVPFile_Point;
    
    int m_CMNgetSVPFile_Count;
    
    PRMClass m_PRMgetPRMClass;
    
    PRMName m_PRMgetPRMName;
    
    PRMUsableID[] m_PRMgetPRMUsableID;
    
    PRMProgressStatus m_PRMgetProgressStatus;
    
    int m_AndInfo;
    
    /**
     * Stored by getPortInfo before it posts its request.
     */
    int m_PortAndInfo;
    
    // Login/Password管理用
    String[] m_Password;
    
    /**
     * The CULDEV_AND_* and PORT_AND_* values are distinct powers of two, so several of them fit in
     * one int combined with bitwise OR.
     */
    public static final int CULDEV_AND_STATUS = 1;
    
    public static final int CULDEV_AND_GUARD = 2;
    
    public static final int CULDEV_AND_JNLVOL = 4;
    
    public static final int PORT_AND_ATTRIBUTE = 1;
    
    public static final int PORT_AND_CHSPEED = 2;
    
    public static final int PORT_AND_STATUS = 4;
    
    public static final int PORT_AND_ISCSI = 8;
    
    private static final int CULDEV_AND_COUNT = 2;
    
    private static final int PORT_AND_COUNT = 4;
    
    // DCS表示用
    private int m_DCSLPR = 0;
    
    RJiHURgetJNLGrps m_HURgetJNLGrps;
    
    /**
     * First argument of every HUR request here; each HUR request method overwrites it before
     * posting.
     */
    int m_HUROpenMfFlg;
    
    /**
     * getHurJNLGrps stores its mirror id here and its journal group id in m_HURJnlgID.
     */
    int m_HURMirrorID;
    
    int m_HURJnlgID;
    
    HURgetPairDetail m_HURgetPairDetail;
    
    HURgetPairDetailParam m_HURgetPairDetailParam;
    
    HURgetSystemOption m_HURgetSystemOption;
    
    /**
     * Action argument of getHurHistoryProgress.
     */
    int m_HURAction;
    
    /**
     * Start index and maximum count of getHurHistoryLog.
     */
    int m_HURStartIndex;
    
    int m_HURMaxCount;
    
    HURgetHistoryProgress m_HURgetHistoryProgress;
    
    HURgetHistoryLog m_HURgetHistoryLog;
    
    HURgetECTGrps m_HURgetECTGrps;
    
    ONDgetCacheOnDemand m_ONDgetCacheOnDemand;
    
    Robj_interface_RJiInputHurPairParam hurPairParam;
    
    Robj_interface_RJiHURgetPairsInfo m_HURgetPairsInfo;
    
    // Volume Shredding
    Robj_interface_DKCgetShreddingStatus[] m_DKCgetShreddingStatus;
    
    CMNgetSvpFileTransfer m_CMNgetSvpFileTransfer;
    
    /**
     * File list and options stored by getCmnSvpFileTransfer; getCmnSvpFileTransferRMI reads all
     * five of these fields.
     */
    ArrayList m_alCMNgetFile_FileList;
    
    /**
     * Local folder prefix. It is joined directly to file names without a separator, so it must end
     * with its own trailing separator.
     */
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
    
    /**
     * Input of the generic request 1040; getXrcOptionInf builds one of these and posts it through
     * getDataInf.
     */
    GetDataInput m_getInputData;
    
    /**
     * Output list of request 1040; getXrcOptionInfData searches it by element type.
     */
    private ArrayList m_getOutputData;
    
    /**
     * Ex variants: the input is converted from SanRmiInputInterface when it is posted, and the
     * output is converted back each time getDataInfExData is called.
     */
    GetDataInput m_getInputDataEx;
    
    GetDataOutput m_getOutputDataEx;
    
    /**
     * Converts between SanRmi interface objects and GetDataInput/GetDataOutput for the Ex generic
     * request.
     */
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
    
    /**
     * Full WWN list from request 1037.
     */
    LUNSgetWWNList[] m_LUNSgetAllWWNList = null;
    
    /**
     * Result of the configuration backup request, read by getConfcpyBackupExecData.
     */
    int m_ConfBKEndInfo;
    
    /**
     * Window title passed with the configuration backup request.
     */
    String m_WindowTitle;

    // キャッシュ
    private RJDataCache cache;
    
    /**
     * This part and the three below share the single cache object built in the constructor.
     */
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
    
    /**
     * LDEV capacity from request 2000; it is replaced only on success.
     */
    DISKgetLDEVCapacity m_LDEVCapacityData;
    
    /**
     * Static, so every RJDataControl instance reads the value last given to setSvpFuncBits.
     */
    private static Robj_interface_SvpFuncBitsList m_SvpFuncBits = null;
    
    /**
     * Mode requested through ChangeViewModify for changeViewModifyRMI; iViewModify records the
     * mode the server actually granted.
     */
    private int m_iViewModify;
    
    /**
     * Starts as an empty map, so getAllConstInfo returns an empty map rather than null until
     * Init's constant step succeeds.
     */
    private HashMap m_constMap = new HashMap<>();
    
    private static final long L_SLEEPTIME_1 = 1L;
    
    private static final long L_SLEEPTIME_5 = 5L;
    
    private static final long L_SLEEPTIME_100 = 100L;
    
    private static final long L_SLEEPTIME_2000 = 2000L;
    
    /**
     * Shared instance handed out by getDataControl.
     */
    private static RJDataControl controller = null;

    /**
     * 共有のコントローラを取得する。未作成の場合は作成する。
     */
    public static RJDataControl getDataControl()
    {
        // The constructor also registers itself here when no controller exists yet, so the first
        // instance built by either route becomes the shared one.
        if (controller == null)
            controller = new RJDataControl();
        
        return controller;
    }

    /**
     * Builds only the local lists and helper objects; no server work happens here. The RMI object
     * and the tracer are created later by StartRMI, and the error lists start out holding the pair
     * (0, 0).
     */
    public RJDataControl()
    {
        // true:ver取得する
        m_VerOn = true;
        
        // 起動オンオフ false=起動させない
        m_StartOK = false;
        
        // ClientTrace is still null at this point, so traceDC writes nothing; tracing begins once
        // StartRMI creates RJDataTrace.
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
        new ArrayList();
        // 変更エラー情報リスト2
        EndInfList = new ArrayList();
        EndInfList2 = new ArrayList();
        
        EndInfListPlanProgress = new ArrayList();
        
        // エラー情報の初期化
        ErrorInfInit();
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
        ControlDoing.SetDoing(false);
        
        // トレースオブジェクト
        ClientTrace = null;
        
        // スタートパラメータ
        m_RJDataStartParam = new RJDataStartParam(this);
        
        m_SetComDVList = new ArrayList();
        
        // Converter used by getDataInfEx and getDataInfExData.
        InterfaceManager = new SanRmiInterfaceManager(new SanRmiInterfaceList_ALL());
        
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
        // All four parts hold the same cache object, so Refresh's cacheClear and ThreadStop's
        // cacheDeletion act on the data each part was given.
        m_PortPart = new RJDataPortPart(cache);
        // 変更結果
        endStatus = new ArrayList();
        
        // 排他処理
        m_PolicyManager = RJDataPolicyManager.getDCPolicyManager();
    }

    /**
     * Runs on the caller's thread, not through the worker, and needs a successful StartRMI because
     * it uses jDataRMI, ClientTrace and m_CheckRetObjSx. Four server steps run in order: change
     * table, view refresh, subsystem info and the constant map. Each runs only while chk is still
     * true, so the first failure skips the rest and leaves its pair in EndInfList. The cache is
     * initialised at the end whatever happened before.
     */
    public void Init() {
        // Resets only the first five version counters; the others keep their values.
        iSysver = iDKCver = iDKUCver = iCHAver = iAllPortver = 0;
        StopRun = false;
        bStop = false;
        boolean chk = true;

        traceDC("Init() Start");

        // bGetChgTbl turns true only after a successful load, so the change table is fetched on
        // the first successful Init and skipped on every later call.
        if (!bGetChgTbl) {
            traceDC("getDataChangeTable Start");
            ArrayList FN = jDataChange.getFileNameListEx(m_CheckRetObjSx.getNOEMTYPE(), this);
            traceDC(1, "getDataChangeTable Start");
            RMIWait();
            jDataRMI.getDataChangeTable(FN);
            // Polls every 100 ms. An interrupted sleep records the pair 10/7060 and marks the step
            // as failed, but the loop still waits for the RMI end status.
            while (!jDataRMI.getEndStatus()) {
                try {
                    Thread.sleep(100);
                }
                catch (Exception e) {
                    EndInfList.clear();
                    Integer e1 = new Integer(10);
                    Integer e2 = new Integer(7060);
                    EndInfList.add(e1);
                    EndInfList.add(e2);
                    traceDC(1, "Exception");
                    ClientTrace.LogDataOutPut();
                    chk = false;
                }
            }

            DataErrorInf = jDataRMI.getErrorInf();
            // The table is built only when the server reports code 0; any other code puts the
            // server's pair in EndInfList and later steps are skipped.
            if (DataErrorInf.iCode == 0) {
                ArrayList c = jDataRMI.getDataChangeTableData();
                jDataChange.CreateData(c);
                traceDC(1, "getDataChangeTable Normal End");
                ClientTrace.LogDataOutPut();
                bGetChgTbl = true;
                traceDC("getDataChangeTable Normal End");

            }

            else {
                MakeErrorInf();
                traceDC(1, "getDataChangeTable Error EndCode =" + DataErrorInf.iCode + "Error" + DataErrorInf.iError);
                ClientTrace.LogDataOutPut();
                chk = false;
                traceDC("getDataChangeTable Error End");
            }
        }

        traceDC("chk = " + chk);

        if (chk == true) {
            traceDC("viewRefresh Start");
            RMIWait();
            jDataRMI.viewRefresh();
            DataErrorInf = jDataRMI.getErrorInf();

            traceDC("viewRefresh End");
            if (DataErrorInf.iCode == 0) {
                traceDC(1, "Refresh Start");
            }
            else {
                chk = false;
                // The pair 3/2016 is the same one chkViewModeApplyLockErr matches. Here it ends
                // Init without recording an error: EndInfList is reset to (0, 0), but chk stays
                // false, so subsystem info and constants are not fetched.
                if (DataErrorInf.iCode == 3 && DataErrorInf.iError == 2016) {
                    traceDC(1, "Refresh Error EndCode =" + DataErrorInf.iCode + "Error" + DataErrorInf.iError);
                    EndInfList.clear();
                    ErrorInfInit();
                    ClientTrace.LogDataOutPut();
                }
                else {
                    MakeErrorInf();
                    traceDC(1, "Refresh Error EndCode =" + DataErrorInf.iCode + "Error" + DataErrorInf.iError);
                    ClientTrace.LogDataOutPut();
                }
            }
        }

        if (chk == true) {
            traceDC("getSubsystemInfo Start");
            RMIWait();
            jDataRMI.getSubsystemInfo();
            // RMIEndChk waits for the call to finish and, on success, resets EndInfList to (0, 0).
            if (RMIEndChk("getSubsystemInfo")) {
                SubsystemInfoData = jDataRMI.getSubsystemClass();
            }
            else {
                chk = false;
            }
            traceDC("getSubsystemInfo End");

        }

        if (chk) {
            traceDC("getCmnData Start");
            RJiAllConstInfo_IN inObj = new RJiAllConstInfo_IN();
            RMIWait();
            jDataRMI.getCmnData(inObj);
            if (RMIEndChk("getCmnData")) {
                try {
                    // Any exception from the cast or from getAllConst, such as a reply of another
                    // type or null, is reported as 10/7060 and leaves m_constMap unchanged.
                    m_constMap = ((RJiAllConstInfo_OUT) jDataRMI.getCmnDataObj()).getAllConst();
                }
                catch (Exception ex) {
                    EndInfList.clear();
                    Integer e1 = new Integer(10);
                    Integer e2 = new Integer(7060);
                    EndInfList.add(e1);
                    EndInfList.add(e2);
                    traceDC("getCmnData Error : " + ex.getMessage());
                    ClientTrace.LogDataOutPut();
                    chk = false;
                }
            }
            else {
                chk = false;
            }
            traceDC("getCmnData End");
        }

        // Runs even when an earlier step failed.
        cache.Init();

        traceDC("Init() End");
    }

    public void setLockInfo(String dkcId, String lockKey, String lockId, String userId, BitSet operation, int MaxTime) {

        // Forwards straight to the RMI object on the caller's thread, without going through the
        // worker or RMIWait.
        jDataRMI.setLockInfo(dkcId, lockKey, lockId, userId, operation, MaxTime);
    }

    /**
     * Holds this object's monitor for the whole loop and releases it only inside wait(). A request
     * method's synchronized block can therefore enter only while the worker is waiting, and a
     * request posted during another one blocks until the worker waits again, so its notify is not
     * lost. Each pass clears Doing, waits, sets Doing, dispatches on DataType and, except for the
     * stop request, sets EndData so that waiters such as waitDC return.
     */
    public void run() {
        synchronized (this) {
            while (!StopRun) {
                try {
                    ControlDoing.SetDoing(false);
                    // These request types are also written to the default trace
                    if (DataType == 35 || DataType == 36 || DataType == 5 || DataType == 26 || DataType == 38
                            || DataType == 214 || DataType == 304 || DataType == 305 || DataType == 40
                            || DataType == 3 || DataType == 206 || DataType == 250 || DataType == 247 || DataType == 79
                            || DataType == 39 || DataType == 37) {
                        traceDC("[DataControl] UnLock = " + DataType);
                    }
                    traceDC(1, "[DataControl] UnLock = " + DataType);
                    // Makes isStartReady return true. Callers must not post before this, because a
                    // notify sent before the worker first waits wakes no one and the request would
                    // sit unprocessed.
                    m_StartOK = true;
                    wait();

                    if (DataType == 35 || DataType == 36 || DataType == 5 || DataType == 26 || DataType == 38
                            || DataType == 214 || DataType == 304 || DataType == 305 || DataType == 40
                            || DataType == 3 || DataType == 206 || DataType == 250 || DataType == 247 || DataType == 79
                            || DataType == 39 || DataType == 37) {
                        traceDC("[DataControl] Lock = " + DataType);
                    }
                    traceDC(1, "[DataControl] Lock = " + DataType);
                    ControlDoing.SetDoing(true);
                    // Handlers take their inputs from fields the posting method stored, and leave
                    // results in fields that callers read with the matching getter once EndData is
                    // true.
                    switch (DataType) {
                    case 1:
                        // DelArrayList is emptied only before the subsystem-info, apply and
                        // refresh requests.
                        DelArrayList.clear();

                        SubsystemInfo();

                        EndData = true;
                        break;
                    case 8:
                        DelArrayList.clear();

                        Apply();
                        EndData = true;
                        break;
                    case 81:
                        Apply2RMI();
                        EndData = true;
                        break;
                    case 9:
                        DelArrayList.clear();

                        Refresh();
                        EndData = true;
                        break;
                    case 2:
                        DeviceHealthInf();
                        EndData = true;
                        break;
                    case 23:
                        ProgInfo();
                        EndData = true;
                        break;
                    case 27:
                        CVSApplyStartRMI();
                        EndData = true;
                        break;
                    case 28:
                        CVSApplyEndCheckRMI();
                        EndData = true;
                        break;
                    case 35:
                        getRmcpMRCURMI();
                        EndData = true;
                        break;
                    case 36:
                        getRmcpPairRMI();
                        EndData = true;
                        break;
                    case 38:
                        getRmcpCTGRMI();
                        EndData = true;
                        break;
                    case 39:
                        getRmcp1CTGDetailRMI();
                        EndData = true;
                        break;

                    case 208:
                        getDeviceHealt2RMI();
                        EndData = true;
                        break;

                    case 2007:
                        getRmcpAllLockIDRMI();
                        EndData = true;
                        break;

                    case 152:
                        getIPSecurityInfoRMI();
                        EndData = true;
                        break;
                    case 202:
                        getWWNListRMI();
                        EndData = true;
                        break;
                    case 205:
                        getBaseEmulationTypeRMI();
                        EndData = true;
                        break;
                    case 210:
                        getPPKeyRMI();
                        EndData = true;
                        break;
                    case 211:
                        getPPKeyLicenseRMI();
                        EndData = true;
                        break;
                    case 1008:
                        getKeyBasicRMI();
                        EndData = true;
                        break;
                    case 1009:
                        getKeyDetailRMI();
                        EndData = true;
                        break;
                    case 1101:
                        getKeyDetailPartialRMI();
                        EndData = true;
                        break;
                    case 1102:
                        getKeyLicenseExPartialRMI();
                        EndData = true;
                        break;
                    case 1010:
                        getKeyInstallResultRMI();
                        EndData = true;
                        break;
                    case 1011:
                        getKeyAvailableResultRMI();
                        EndData = true;
                        break;
                    case 1012:
                        getKeyFileResultRMI();
                        EndData = true;
                        break;
                    case 230:
                        getAliasLDEVRMI();
                        EndData = true;
                        break;
                    case 243:
                        getAllPGNumRMI();
                        EndData = true;
                        break;
                    case 250:
                        getMFPortCUInfoRMI();
                        EndData = true;
                        break;
                    case 304:
                        getRmcpHistoryProgressRMI();
                        EndData = true;
                        break;
                    case 305:
                        getRmcpHistoryLogRMI();
                        EndData = true;
                        break;
                    case 300:
                        getDSSecurityInfRMI();
                        EndData = true;
                        break;
                    case 301:
                        getDSHostInfRMI();
                        EndData = true;
                        break;
                    case 302:
                        getDSRsvVolInfRMI();
                        EndData = true;
                        break;
                    case 306:
                        getLDEVSecurityInfoRMI();
                        EndData = true;
                        break;
                    case 450:
                        getServerTimeRMI();
                        EndData = true;
                        break;
                    case 321:
                        getClientStatusRMI();
                        EndData = true;
                        break;
                    case 322:
                        sendFTClientEventRMI();
                        EndData = true;
                        break;
                    case 323:
                        getCommandDownloadRMI();
                        EndData = true;
                        break;
                    case 324:
                        FileDataClearRMI();
                        EndData = true;
                        break;
                    case 461:
                        getShreddingStatusRMI();
                        EndData = true;
                        break;

                    case 1019:
                        getFTConfigureDownloadRMI();
                        EndData = true;
                        break;
                    case 1020:
                        FTUploadRMI();
                        EndData = true;
                        break;
                    case 1001:
                        getHPAVLDEVRMI();

                        EndData = true;
                        break;

                    case 1002:
                        getPRMClassRMI();
                        EndData = true;
                        break;

                    case 1003:
                        getPRMNameRMI();
                        EndData = true;
                        break;

                    case 1004:
                        getPRMUsableIDRMI();
                        EndData = true;
                        break;

                    case 1042:
                        getPRMProgressStatusRMI();
                        EndData = true;
                        break;
                    case 1005:
                        getAllPortLEDStatusRMI();
                        EndData = true;
                        break;
                    case 1016:
                        useMonitorRMI();
                        EndData = true;
                        break;
                    case 1017:
                        getMonitorInfoRMI();
                        EndData = true;
                        break;
                    case 1006:
                        getDKUListInfoExRMI();

                        EndData = true;
                        break;

                    case 1015:
                        getCmnSVPFileRMI();
                        EndData = true;
                        break;

                    case 1039:
                        getCmnSvpFileTransferRMI();
                        EndData = true;
                        break;
                    case 1040:
                        getDataInfRMI();
                        EndData = true;
                        break;

                    case 1300:
                        getDataInfExRMI();
                        EndData = true;
                        break;

                    case 1301:
                        getAuditConfigRMI();
                        EndData = true;
                        break;

                    case 2001:
                        getConfcpyBackupExecRMI();
                        EndData = true;
                        break;
                    case 1305:
                        getUserPasswordListRMI();
                        EndData = true;
                        break;
                    case 1037:
                        getAllWWNListRMI();
                        EndData = true;
                        break;
                    case 1041:
                        getLPRControlerRMI();
                        EndData = true;
                        break;
                    case 2002:
                        getServerInfoRMI();
                        EndData = true;
                        break;

                    case 2004:
                        getPreQuickFormatProgInfoRMI();
                        EndData = true;
                        break;
                    case 2000:
                        getLDEVCapacityRMI();
                        EndData = true;
                        break;

                    case 1036:
                        getLDEVFormatProgInfoRMI();
                        EndData = true;
                        break;
                    case 1044:
                        getHurHistoryLogRMI();
                        EndData = true;
                        break;

                    case 1043:
                        getHurHistoryProgressRMI();
                        EndData = true;
                        break;
                    case 1320:
                        getHurECTGrpsRMI();
                        EndData = true;
                        break;

                    case 1035:
                        getHurSystemOptionRMI();
                        EndData = true;
                        break;
                    case 1031:
                        getHurPairDetailRMI();
                        EndData = true;
                        break;
                    case 1021:
                        getRmcpCUOptionRMI();
                        EndData = true;
                        break;
                    case 2005:
                        getErrorLogInfoRMI();
                        EndData = true;
                        break;

                    case 2006:
                        changeViewModifyRMI();
                        EndData = true;
                        break;
                    case 1045:
                        getHurJNLGrpsRMI();
                        EndData = true;
                        break;
                    case 1046:
                        getChacheOnDemandRMI();
                        EndData = true;
                        break;
                    // Request types with no server call, and unknown ones, only report completion
                    case 1103:
                    case 1302:
                    case 1303:
                    default:
                        EndData = true;
                        break;
                    // Stop request: ThreadStop sets StopRun so the loop ends; EndData is not set
                    // on this path.
                    case 10:
                        ThreadStop();

                        break;
                    }
                }
                catch (Exception e) {
                    // Any exception escaping a handler still sets EndData so waiting callers
                    // return. It also clears Doing and leaves the current iCode/iErr pair as the
                    // only content of EndInfList.
                    EndData = true;
                    ControlDoing.SetDoing(false);
                    EndInfList.clear();
                    Integer e1 = new Integer(10);
                    Integer e2 = new Integer(7060);
                    EndInfList.add(iCode);
                    EndInfList.add(iErr);
                    traceDC(1, "DataControl run  Exception");
                    ClientTrace.LogDataOutPut();
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Typical request method: it marks the controller busy, then under the monitor clears EndData,
     * selects request 1 and wakes the worker, and returns at once. The caller then waits for
     * EndData (for example with waitDC) and reads getSubsystemClass and getEndStatus.
     */
    public void getSubsystemInfo() {
        ControlDoing.SetDoing(true);
        traceDC("getSubsystemInfo Start");
        synchronized (this) {
            EndData = false;
            DataType = 1;
            notify();
        }
        traceDC("getSubsystemInfo End");
    }

    public void getDeviceHealthStart() {
        ControlDoing.SetDoing(true);
        synchronized (this) {
            EndData = false;
            DataType = 2;
            notify();
        }
    }

    /**
     * Request 4 has no case in run(), so it completes through the default branch without a server
     * call.
     */
    public void getPort() {
        ControlDoing.SetDoing(true);
        synchronized (this) {
            EndData = false;
            DataType = 4;
            notify();
        }
    }

    /**
     * Writes the tab policy first, then posts request 8 only when DataApply.ApplyList is
     * non-empty. On the empty path nothing is posted and EndData stays false, so callers must act
     * on the return value instead of waiting for completion.
     */
    public boolean ApplyStart() {
        ControlDoing.SetDoing(true);
        m_PolicyManager.writeTabPolicy();
        if (DataApply.ApplyList.size() != 0) {
            synchronized (this) {
                EndData = false;
                DataType = 8;
                notify();
            }
            return true;
        }
        else {
            EndData = false;
            ControlDoing.SetDoing(false);
            return false;
        }
    }

    /**
     * Same check as ApplyStart but posts request 81, whose handler keeps the server's reply for
     * getApply2Data.
     */
    public boolean Apply2Start() {
        ControlDoing.SetDoing(true);
        m_PolicyManager.writeTabPolicy();
        if (DataApply.ApplyList.size() != 0) {
            synchronized (this) {
                EndData = false;
                DataType = 81;
                notify();
            }
            return true;
        }
        else {
            EndData = false;
            ControlDoing.SetDoing(false);
            return false;
        }
    }

    /**
     * Posts request 9. Its handler throws away every queued change before asking the server for
     * fresh data.
     */
    public void RefreshStart() {
        ControlDoing.SetDoing(true);
        synchronized (this) {
            EndData = false;
            DataType = 9;
            notify();
        }
    }

    /**
     * Posts the stop request without clearing EndData; once ThreadStop has run, getStopping
     * returns true.
     */
    public void setStopping() {
        ControlDoing.SetDoing(true);
        synchronized (this) {

            DataType = 10;
            notify();
        }
    }

    /**
     * Stores the three numbers and posts request 17, which has no case in run().
     */
    public void getDVInfo(int DGNo, int PGNo, int VDEVNo) {
        this.DgNo = DGNo;
        this.PgNo = PGNo;
        this.VDEVNo = VDEVNo;
        ControlDoing.SetDoing(true);
        synchronized (this) {
            EndData = false;
            DataType = 17;
            notify();
        }
    }

    public void getProgInfo() {
        ControlDoing.SetDoing(true);
        synchronized (this) {
            EndData = false;
            DataType = 23;
            notify();
        }
    }

    public void getCV() {
        ControlDoing.SetDoing(true);
        synchronized (this) {
            EndData = false;
            DataType = 24;
            notify();
        }

    }

    /**
     * Unlike ApplyStart, this posts request 27 even when nothing is queued, and it returns true on
     * every call.
     */
    public boolean CVSApplyStart() {
        ControlDoing.SetDoing(true);
        m_PolicyManager.writeTabPolicy();
        synchronized (this) {
            EndData = false;
            DataType = 27;
            notify();
        }
        return true;
    }

    public void CVSApplyEndCheck() {
        ControlDoing.SetDoing(true);
        synchronized (this) {
            EndData = false;
            DataType = 28;
            notify();
        }
    }

    public void getLUNSecInfo() {
        ControlDoing.SetDoing(true);
        synchronized (this) {
            EndData = false;
            DataType = 29;
            notify();
        }
    }

    public void getAllMRCInf() {
        ControlDoing.SetDoing(true);
        synchronized (this) {
            EndData = false;
            DataType = 32;
            notify();
        }
    }

    public void getAllPairInf() {
        ControlDoing.SetDoing(true);
        synchronized (this) {
            EndData = false;
            DataType = 33;
            notify();
        }
    }

    public void getAllCTGInf() {
        ControlDoing.SetDoing(true);
        synchronized (this) {
            EndData = false;
            DataType = 34;
            notify();
        }
    }

    /**
     * LDKC goes to m_sTCLDKC and TarSerial to m_TCflag; these are the two values getRmcpMRCURMI
     * passes to the server.
     */
    public void getRmcpMRCU(short LDKC, int TarSerial) {
        ControlDoing.SetDoing(true);
        m_sTCLDKC = LDKC;
        m_TCflag = TarSerial;
        synchronized (this) {
            traceDC("RJDataControl getRmcpMRCU Start");
            EndData = false;
            DataType = 35;
            notify();
            traceDC("RJDataControl getRmcpMRCU End");
        }
    }

    /**
     * OpMfType and the LDEV list are stored for getRmcpPairRMI; the result is read with
     * getRmcpAllPairData.
     */
    public void getRmcpPair(int OpMfType, Robj_interface_RJiLDEVIndex[] LdevList) {
        ControlDoing.SetDoing(true);
        m_OpMfType = OpMfType;
        m_TCLdevlist = LdevList;
        synchronized (this) {
            traceDC("RJDataControl getRmcpPair Start");
            EndData = false;
            DataType = 36;
            notify();
            traceDC("RJDataControl getRmcpPair End");
        }
    }

    public void getRmcp1PairDetail(int[] PL, Robj_interface_RJiLDEVIndex[] LDEV) {

    }

    /**
     * The serial goes into m_sTCLDKC, the same field the other RMCP requests use.
     */
    public void getRmcpCTG(short serial) {
        ControlDoing.SetDoing(true);
        m_sTCLDKC = serial;
        synchronized (this) {
            traceDC("RJDataControl getRmcpAllCTG Start");
            EndData = false;
            DataType = 38;
            notify();
            traceDC("RJDataControl getRmcpAllCTG End");
        }
    }

    /**
     * Both the serial and the CTG id are stored before posting; the result is read with
     * getRmcp1CTGDetailData.
     */
    public void getRmcp1CTGDetail(short serial, int CTGid) {
        ControlDoing.SetDoing(true);
        m_sTCLDKC = serial;
        m_CTGNumber = CTGid;
        synchronized (this) {
            traceDC("RJDataControl getRmcp1CTGDetail Start");
            EndData = false;
            DataType = 39;
            notify();
            traceDC("RJDataControl getRmcp1CTGDetail End");
        }
    }

    public void getRmcpAllLockID() {
        ControlDoing.SetDoing(true);
        synchronized (this) {
            traceDC("RJDataControl getRmcpAllLockID Start");
            EndData = false;
            DataType = 2007;
            notify();
            traceDC("RJDataControl getRmcpAllLockID End");
        }
    }

    public void getRmcpScriptState() {

    }

    public RJDataChange getChangeTbl() {
        return jDataChange;
    }

    /**
     * Fetches version info and then subsystem info, the second only if the first succeeded.
     * bDataGetFlg is false at the start and turns true as soon as the version step succeeds,
     * before the subsystem call, so getDataGetStat can be true even though the subsystem step
     * failed. A failed step keeps the previous VersionInfo or SubsystemInfoData and leaves the
     * server's pair in EndInfList.
     */
    private void SubsystemInfo(){

    	bDataGetFlg = false;

        ErrorInfInit();

        traceDC("Data SubsystemInfo RMIWait Start");
        traceDC("Data SubsystemInfo RMIWait End");

        // Version Call
    	RMIWait();
    	jDataRMI.getVersionInfo();

    	while (jDataRMI.getEndStatus() != true) {
    		try{
	    		sleep(100);
    		}catch(Exception e){
    	        EndInfList.clear();
            	new Integer(10);
            	new Integer(7060);
            	EndInfList.add(iCode);
            	EndInfList.add(iErr);
	        	traceDC(1, "getVersionInfo Error EndCode =" + "4" + "Error" + "0" );
	            ClientTrace.LogDataOutPut();
    		}
    	}

		DataErrorInf = jDataRMI.getErrorInf();

		if( DataErrorInf.iCode == 0 ) {

			traceDC(1, "getVersionInfo Normal End");

			VersionInfo = jDataRMI.getVersionClass();

	    	traceDC(1, "getSubsystemInfo Start");

	        traceDC("Data SubsystemInfo RMIWait2 Start");
        	traceDC("Data SubsystemInfo RMIWait2 Start");

            bDataGetFlg = true;
            traceDC("Data jDataRMI.getSubsystemInfo Start");
            RMIWait();
            jDataRMI.getSubsystemInfo();

    		while (jDataRMI.getEndStatus() != true) {
        		try{
	   	    		sleep(100);
        		}catch(Exception e){
        	        EndInfList.clear();
                	new Integer(10);
                	new Integer(7060);
                	EndInfList.add(iCode);
                	EndInfList.add(iErr);
    		    	traceDC(1, "getSubsystemInfo Error EndCode =" + "4" + "Error" + "0" );
    	            ClientTrace.LogDataOutPut();
        		}
       	    }

        	traceDC("Data jDataRMI.getSubsystemInfo End");

    		DataErrorInf = jDataRMI.getErrorInf();

    		if( DataErrorInf.iCode == 0 ) {

    			traceDC(1, "getSubsystemInfo Normal End");

    			SubsystemInfoData = jDataRMI.getSubsystemClass();

    		} else {
    			MakeErrorInf();
    	    	traceDC(1, "getSubsystemInfo Error EndCode ="
    	                      + DataErrorInf.iCode + "Error" + DataErrorInf.iError );
    	        ClientTrace.LogDataOutPut();
        	}

		} else {
			MakeErrorInf();
	    	traceDC(1, "getVersionInfo Error EndCode ="
	                      + DataErrorInf.iCode + "Error" + DataErrorInf.iError );
	        ClientTrace.LogDataOutPut();
		}

    	EndData = true;
	}

	/**
	 * Collects device status with four server calls in order: DKC status, DKU status, error log
	 * and server time. The first three replies are appended to DevHelthList as index 0 DKC, 1 DKU
	 * and 2 the error-log array. A failure in any of those three records the error and returns at
	 * once, leaving only the earlier entries; a server-time failure is recorded but the list is
	 * kept.
	 */
	private void DeviceHealthInf(){

    	EndData = false;
    	DevHelthList.clear();

        ErrorInfInit();

    	//DKCStatus Call
    	traceDC(1, "getDKCStatusInfo Start");
        RMIWait();
    	jDataRMI.getDKCStatusInfo();

	    while (jDataRMI.getEndStatus() != true) {
			try{
		   		sleep(100);
			}catch(Exception e){
		        EndInfList.clear();
	        	new Integer(10);
	        	new Integer(7060);
	        	EndInfList.add(iCode);
	        	EndInfList.add(iErr);
	        	traceDC(1, "Exception" );
	            ClientTrace.LogDataOutPut();
			}
	    }

	    DataErrorInf = jDataRMI.getErrorInf();

	    if( DataErrorInf.iCode == 0 ) {
	    	DKCStatusInfo = jDataRMI.getDKCStatusData();
			DevHelthList.add(DKCStatusInfo);
			traceDC(1, "getDKCStatusInfo End" );
		} else {
		   	MakeErrorInf();
		   	traceDC(1, "getDKCStatusInfo Error EndCode ="
		                    + DataErrorInf.iCode + "Error" + DataErrorInf.iError );
		    ClientTrace.LogDataOutPut();
	    	EndData = true;
	        return;
		}

	    //DKUStatus Call
	    traceDC(1, "getDKUStatusInfo Start");
        RMIWait();
	    jDataRMI.getDKUStatusInfo();

	    // Clears the pair left by the DKC step; the DKU check below writes its own pair if it
	    // fails.
	    ErrorInfInit();

	    while (jDataRMI.getEndStatus() != true) {
			try{
			    sleep(100);
			}catch(Exception e){
		        EndInfList.clear();
			    new Integer(10);
			    new Integer(7060);
			    EndInfList.add(iCode);
			    EndInfList.add(iErr);
			    traceDC(1, "Exception" );
			    ClientTrace.LogDataOutPut();
			}
		}
	    DataErrorInf = jDataRMI.getErrorInf();


	    if( DataErrorInf.iCode == 0 ) {
			DKUStatusInfo = jDataRMI.getDKUStatusData();
			DevHelthList.add(DKUStatusInfo);
			traceDC(1, "getDKUStatusInfo End" );
		} else {
		   	MakeErrorInf();
		   	traceDC(1, "getDKUStatusInfo Error EndCode ="
		                    + DataErrorInf.iCode + "Error" + DataErrorInf.iError );
		    ClientTrace.LogDataOutPut();
	    	EndData = true;
	        return;
		}

		//ErrorLogInfo
	    traceDC(1, "getErrorLogInfo Start");
        RMIWait();
	    jDataRMI.getErrorLogInfo();

	    while (jDataRMI.getEndStatus() != true) {
	        try{
	    	    sleep(100);
	        }catch(Exception e){
		        EndInfList.clear();
	        	new Integer(10);
	        	new Integer(7060);
	        	EndInfList.add(iCode);
	        	EndInfList.add(iErr);
	        	traceDC(1, "Exception" );
	            ClientTrace.LogDataOutPut();
	        }
	    }

	    DataErrorInf = jDataRMI.getErrorInf();

	    if( DataErrorInf.iCode == 0 ) {
			ErrorLogInfos = jDataRMI.getErrorLogInfoData();
			DevHelthList.add(ErrorLogInfos);
			traceDC(1, "getErrorLogInfo End" );
		} else {
		   	MakeErrorInf();
		   	traceDC(1, "getErrorLogInfo Error EndCode ="
		                    + DataErrorInf.iCode + "Error" + DataErrorInf.iError );
	    	EndData = true;
	        return;
		}

	    //ServerTime
	    traceDC(1, "getServerTime Start");
        RMIWait();
	    jDataRMI.getServerTime();

        ErrorInfInit();

        while (jDataRMI.getEndStatus() != true) {
	        try{
	    	    sleep(100);
	        }catch(Exception e){
		        EndInfList.clear();
	        	new Integer(10);
	        	new Integer(7060);
	        	EndInfList.add(iCode);
	        	EndInfList.add(iErr);
	        	traceDC(1, "Exception" );
	            ClientTrace.LogDataOutPut();
	        }
	    }

	    DataErrorInf = jDataRMI.getErrorInf();

	    if( DataErrorInf.iCode == 0 ) {
			traceDC(1, "getServerTime End" );
		} else {
		   	MakeErrorInf();
		   	traceDC(1, "getServerTime Error EndCode ="
		                    + DataErrorInf.iCode + "Error" + DataErrorInf.iError );
	    }

	    EndData = true;

	    return;
	}

	/**
	 * Sends the queued changes under the server's modify lock. It first converts PAV and
	 * command-device edits into apply objects and backs up SetList and DelList. In view-apply
	 * mode, or when this client already holds the lock, ChangeViewModify2(1, true) takes the lock;
	 * otherwise the three apply lists are emptied and nothing is sent. Every exit passes through
	 * the finally block, which asks the server to unlock.
	 */
	private void Apply(){

        boolean viewModifyChangedFlg = false;
        boolean bUnLockErrFlg = false;
        int slRetryCnt = 0;
        int fdRetryCnt = 0;
		try {
	        ErrorInfInit();

	        // Both conversions must run before the backup and the send, because they add apply
	        // objects and, for command devices, remove RJDataComDvSet entries from ApplyList
	        // element 1.
	        DataApply.convertPAVApplyData();

	        convertComDev();

	        if(!ApplyDataCheck()){
	            return;
	        }

        	APCustom_backupSetList();

        	if(checkViewApplyMode() || preApplyLockChk()){
        		traceDC(1, "Apply viewApplymode");
	        	if(ChangeViewModify2(1,true)){
	                viewModifyChangedFlg = true;
	        	} else {
	        		// ChangeViewModify2 left the lock failure in EndInfList; the pair 3/2016 is
	        		// replaced by 110/69007, and any other pair is kept.
	        		if(chkViewModeApplyLockErr(((Integer)EndInfList.get(0)).intValue(), ((Integer)EndInfList.get(1)).intValue() )){
	        			MakeErrorInf(110, 69007);
	        		}
	        		// Marks the failure so the finally block unlocks with UserID false, which
	        		// keeps this error in EndInfList instead of replacing it with the unlock
	        		// result.
	        		bUnLockErrFlg = true;
	                return;
	        	}
        	}else{
        		// ApplyList elements 0 to 2 are themselves lists; clearing them drops the queued
        		// changes without sending them.
        		ArrayList m_apply = (ArrayList)DataApply.ApplyList.get(0);
        		ArrayList m_bElem = (ArrayList)DataApply.ApplyList.get(1);
        		ArrayList m_beforeSet = (ArrayList)DataApply.ApplyList.get(2);
        		m_apply.clear();
        		m_bElem.clear();
        		m_beforeSet.clear();
        		//Send Allset Data
        		AllDataChange();
        		return;
        	}

        	RMIWait();
        	// Sends the whole ApplyList in one call, then polls every 2000 ms, longer than the 100
        	// ms used by the other waits.
        	jDataRMI.ApplyStart(DataApply.ApplyList);
        	traceDC(1, "Apply Start");
	        while (jDataRMI.getEndStatus() != true) {
	            try {
	                sleep(2000);
	            }catch (Exception e){
	                EndInfList.clear();
                	new Integer(10);
                	new Integer(7060);
                	EndInfList.add(iCode);
                	EndInfList.add(iErr);
 	            	traceDC(1, "Apply Error EndCode =" + "4" + "Error" + "0" );
	    	        traceDC(1, "Exception" );
	    	        ClientTrace.LogDataOutPut();
	            }
	        }

	        if(jDataRMI.getEndStatus()){
	            DataErrorInf = jDataRMI.getErrorInf();
	    	    // Success returns here. The finally block then unlocks with UserID true, so
	    	    // EndInfList ends up holding the unlock result.
	    	    if( DataErrorInf.iCode == 0 ) {
                    traceDC(1, "Apply Normal End");
		            return;
	    	    }
        	    MakeErrorInf();
		        traceDC(1, "Apply Error EndCode ="
                    	    + DataErrorInf.iCode + "Error" + DataErrorInf.iError );
    	        ClientTrace.LogDataOutPut();

    	        //Send Allset Data and Entire Internal Data
    	        AllDataChange();
    	        // Makes the unlock in finally keep the apply error in EndInfList; AllDataChange
    	        // above only resets ChgTbl.
    	        bUnLockErrFlg = true;
            }
		} finally {
			// Back to view mode; a failed apply or lock is reported with false
            if (bUnLockErrFlg) {
                ChangeViewModify2(0, false);
            } else {
                ChangeViewModify2(0, true);
            }
		}
	}

	/**
	 * Same lock, send and unlock sequence as Apply, with three differences: there is no PAV or
	 * command-device conversion, only ApplyList elements 0 and 1 are cleared when there is no
	 * lock, and the server's reply is kept in m_Apply2Obj on success. It polls every 100 ms.
	 */
	private void Apply2RMI(){

		boolean viewModifyChangedFlg = false;
        boolean bUnLockErrFlg = false;
        int     slRetryCnt = 0;
        int     fdRetryCnt = 0;

    	try {
            ErrorInfInit();
	        //-----Apply_all方式[Start]-----------------------------------------------------
	        if(ApplyDataCheck()){

	        	APCustom_backupSetList();
	        	// 需要判断当前状态
	            if(checkViewApplyMode() || preApplyLockChk()){
		        	if(!ChangeViewModify2(1,true)){
		        		if(chkViewModeApplyLockErr(((Integer)EndInfList.get(0)).intValue(), ((Integer)EndInfList.get(1)).intValue() )){
		        			MakeErrorInf(110, 69007);
		        		}
		        		bUnLockErrFlg = true;
		                return;
		        	} else {
		        		viewModifyChangedFlg = true;
		        	}
	            }else{
	        		ArrayList m_apply = (ArrayList)DataApply.ApplyList.get(0);
	        		ArrayList m_bElem = (ArrayList)DataApply.ApplyList.get(1);
	        		m_apply.clear();
	        		m_bElem.clear();
	        		//Send Allset Data
	        		AllDataChange();
	        		return;
	            }
	        }
	        //-----Apply_all方式[End]-----------------------------------------------------
        	RMIWait();
	        // Sends the queued lists; the reply is fetched only when the server reports code 0.
	        jDataRMI.Apply2Start(DataApply.ApplyList);
	        traceDC(1, "Apply2 Start");
	        while (jDataRMI.getEndStatus() != true) {
				try{
			    	sleep(100);
				}catch(Exception e){
					EndInfList.clear();
					new Integer(10);
					new Integer(7060);
					EndInfList.add(iCode);
					EndInfList.add(iErr);
			     	traceDC(1, "Apply Error EndCode =" + "4" + "Error" + "0" );
			    	traceDC(1, "Exception" );
			    	ClientTrace.LogDataOutPut();
				}
			}
	        if(jDataRMI.getEndStatus()){
	            DataErrorInf = jDataRMI.getErrorInf();
				if( DataErrorInf.iCode == 0 ) {
					m_Apply2Obj = jDataRMI.getApply2Data();
		        	traceDC(1, "Apply Normal End");
				} else {
					MakeErrorInf();
					traceDC(1, "Apply Error EndCode ="
							+ DataErrorInf.iCode + "Error" + DataErrorInf.iError );
					ClientTrace.LogDataOutPut();
					//Send Allset Data and Entire Internal Data
					AllDataChange();
					bUnLockErrFlg = true;
				}
	        }
		} finally {
			// Back to view mode; a failed apply or lock is reported with false
	        if (bUnLockErrFlg) {
				ChangeViewModify2(0, false);
	      	} else {
				ChangeViewModify2(0, true);
	      	}
		}
	}

	/**
	 * Discards every queued change, both DataApply and pending command-device edits, and resets
	 * ChgTbl before asking the server to refresh. The manual-refresh flag is read before the call;
	 * when it is set and the refresh succeeds, the local cache is cleared.
	 */
	private void Refresh(){
		ErrorInfInit();
		ChgTbl = 0;
		DataApply.DeleteData();
		m_SetComDVList.clear();

		m_bManualRefresh = jDataRMI.getManualRefresh();
		traceDC(1, "Refresh Start");
		traceDC(1, "Refresh RMI Wait Start");
		traceDC(1, "Refresh RMI Wait End");
        RMIWait();
        // Passes 1 when this client holds the lock and 0 otherwise, taken from
        // getViewModifyStatus.
        jDataRMI.RefreshStart(getViewModifyStatus());
        while (jDataRMI.getEndStatus() != true) {
            try{
	            sleep(100);
            }catch(Exception e1){
            	new Integer(10);
            	new Integer(7060);
            	EndInfList.add(iCode);
            	EndInfList.add(iErr);
            	traceDC(1, "Refresh Error EndCode =" + "4" + "Error" + "0" );
            	ClientTrace.LogDataOutPut();
            }
        }
		if(jDataRMI.getEndStatus()){
			traceDC(1, "Refresh Normal End");
            DataErrorInf = jDataRMI.getErrorInf();
    	    if( DataErrorInf.iCode != 0 ){
        	    MakeErrorInf();
        	    traceDC(1, "Refresh Error EndCode ="
                	       + iCode + "Error" + iErr );
    	        ClientTrace.LogDataOutPut();
    	    }else{
        	    traceDC(1, "Refresh Normal End");
                if (m_bManualRefresh) {
                    cache.cacheClear();
                }
    	    }
        }
	}

	/**
	 * Shuts down in a fixed order: the trace thread, then the RMI thread, then the cache, which is
	 * written to file in file mode and then deleted. DataApply is dropped afterwards, so no method
	 * that queues or sends changes may be called once the stop has run. StopRun ends run()'s loop
	 * and bStop makes getStopping return true.
	 */
	private void ThreadStop(){
		// Only cases 0 and 2 do any work, so the loop just fixes the trace-then-RMI order.
		for( int i = 0 ; i < 3 ; i++ ){
			switch(i){
			case 0:
	            if(ClientTrace != null) {
                    traceDC("ClientTrace Thread End Start");
					ClientTrace.SetStopping();
					// Waits in 5 ms steps, with no time limit, until the trace thread reports that
					// it has stopped.
					while(ClientTrace.GetStopping() != true){
						try {
							Thread.sleep(5);
						}catch(Exception e) {}
					}
	            }
                traceDC("ClientTrace Thread End End");
	            break;
			case 2:
                if(jDataRMI != null) {
                    traceDC("jDataRMI Thread End Start");
	            	// RMIWait comes first so the stop is not issued while another call holds the
	            	// RMI channel.
	            	RMIWait();
					jDataRMI.setStopping();
					// waits a single interval, retrying only when the sleep is interrupted
					while(jDataRMI.getStopping() != true){
						try {
							Thread.sleep(5);
						}catch(Exception e) {
							continue;
						}
						break;
					}
                    traceDC("jDataRMI Thread End End");
	            }
				break;
			}
		}

		// write the cache file
		if (cache.isFilemode()) {
			cache.cacheFileWrite();
		}

		// delete the cache
		cache.cacheDeletion();

		DataApply = null;

		System.out.println("Clear Datacontrol's data.");

		StopRun = true;
		bStop = true;
	}

	/**
	 * Reads a progress value into iProg. On failure the error pair is recorded, and DoingEx is
	 * cleared unless the code is 1.
	 */
	private void ProgInfo(){

        ErrorInfInit();

    	traceDC(1, "getProgInfo Start");
        RMIWait();
    	jDataRMI.getProgInfo();

    	while (jDataRMI.getEndStatus() != true) {
	        try{
	    	    sleep(100);
	        }catch(Exception e){
	            EndInfList.clear();
	        	new Integer(10);
	        	new Integer(7060);
	        	EndInfList.add(iCode);
	        	EndInfList.add(iErr);
	        	traceDC(1, "getProgInfo Error EndCode =" + "4" + "Error" + "0" );
	            ClientTrace.LogDataOutPut();
	        }
	    }

		DataErrorInf = jDataRMI.getErrorInf();

		if( DataErrorInf.iCode == 0 ) {
			traceDC(1, "getProgData Normal End");
			iProg = jDataRMI.getProgData();
		} else {
			MakeErrorInf();
			if( DataErrorInf.iCode != 1){
				ControlDoing.SetDoingEx(false);
			}
			traceDC(1, "getProgData Error EndCode ="
			              + DataErrorInf.iCode + "Error" + DataErrorInf.iError );
			ClientTrace.LogDataOutPut();
		}

		EndData = true;
    }

	/**
	 * Starts a CVS apply and does not unlock on success: the lock stays until CVSApplyEndCheckRMI
	 * sees the sequence end or an error. In view-apply mode it takes the lock itself only when
	 * this client does not already hold it, and records that in bLockexecFlg_CVS so chkCVSUnLock
	 * later releases only a lock this method took. Outside view-apply mode it goes on only when
	 * the lock is already held; otherwise lists 0 and 1 are emptied and DoingEx is cleared.
	 */
	private void CVSApplyStartRMI(){

		viewApplymode_CVS = false;
		bLockexecFlg_CVS  = false;
		bUnLockErrFlg_CVS = false;

        ErrorInfInit();

        if(ApplyDataCheck()){

        	APCustom_backupSetList();
        	viewApplymode_CVS = checkViewApplyMode();
        	if(viewApplymode_CVS){
        		traceDC(1, "Apply viewApplymode_CVS");
        		if(!jDataRMI.isLock()){
    	        	if(ChangeViewModify2(1,true)){
    	        		bLockexecFlg_CVS = true;
    	        	} else {
        	            if(chkViewModeApplyLockErr(((Integer)EndInfList.get(0)).intValue(), ((Integer)EndInfList.get(1)).intValue()  )){
        	                MakeErrorInf(110, 69007);
        	            }
        	            bUnLockErrFlg_CVS = true;
        	            return;
    	        	}
        		} else {
        			traceDC(1, "Apply isMylock => true");
        		}
        	} else {
        		if(!preApplyLockChk()){
            		ArrayList m_apply = (ArrayList)DataApply.ApplyList.get(0);
            		ArrayList m_bElem = (ArrayList)DataApply.ApplyList.get(1);
            		m_apply.clear();
            		m_bElem.clear();
                    ControlDoing.SetDoingEx(false);
            		return;
        		}
        	}

	    	RMIWait();
	    	// DoingEx is set just before the send. It is cleared either on an error here or when
	    	// the end check finishes.
	    	ControlDoing.SetDoingEx(true);
	        jDataRMI.CVSApplyStart(DataApply.ApplyList);
	        traceDC(1, "Apply Start");
	        while (jDataRMI.getEndStatus() != true) {
				try{
			    	sleep(100);
				}catch(Exception e){
					EndInfList.clear();
					new Integer(10);
					new Integer(7060);
					EndInfList.add(iCode);
					EndInfList.add(iErr);
			     	traceDC(1, "Apply Error EndCode =" + "4" + "Error" + "0" );
			    	traceDC(1, "Exception" );
			    	ClientTrace.LogDataOutPut();
				}
			}
	        if(jDataRMI.getEndStatus()){
	            DataErrorInf = jDataRMI.getErrorInf();
				if( DataErrorInf.iCode == 0 ) {
		        	traceDC(1, "Apply Normal End");
				} else {
                    ControlDoing.SetDoingEx(false);
					MakeErrorInf();
					traceDC(1, "Apply Error EndCode ="
							+ DataErrorInf.iCode + "Error" + DataErrorInf.iError );
					ClientTrace.LogDataOutPut();
					bUnLockErrFlg_CVS = true;
					chkCVSUnLock();
		    	}
	        }
        }
	}

	/**
	 * Called repeatedly by callers after CVSApplyStart. A non-zero CVSEndFlg ends the sequence:
	 * DoingEx is cleared, and chkCVSUnLock releases the lock if the start step took it. A server
	 * error does the same with bUnLockErrFlg_CVS set, so the error stays in EndInfList.
	 */
	private void CVSApplyEndCheckRMI(){

		bUnLockErrFlg_CVS = false;
        RMIWait();
        jDataRMI.CVSApplyEndCheck();
        traceDC(1, "CVS End Start");
        while (jDataRMI.getEndStatus() != true) {
			try{
		    	sleep(100);
			}catch(Exception e){
				EndInfList.clear();
				new Integer(10);
				new Integer(7060);
				EndInfList.add(iCode);
				EndInfList.add(iErr);
				traceDC(1, "CVS End Error EndCode =" + "4" + "Error" + "0" );
				traceDC(1, "Exception" );
				ClientTrace.LogDataOutPut();
			}
		}
        if(jDataRMI.getEndStatus()){
            DataErrorInf = jDataRMI.getErrorInf();
			if( DataErrorInf.iCode == 0 ) {
				CVSEndFlg = jDataRMI.getCVSEnd();

                if(CVSEndFlg != 0){
                	ControlDoing.SetDoingEx(false);
                	chkCVSUnLock();
			   	}
				traceDC(1, "CVS End Normal End");
			} else {
				ControlDoing.SetDoingEx(false);
				MakeErrorInf();
				traceDC(1, "CVS End Error EndCode ="
						+ DataErrorInf.iCode + "Error" + DataErrorInf.iError );
				ClientTrace.LogDataOutPut();

				bUnLockErrFlg_CVS = true;
				chkCVSUnLock();
        	}
        }
        EndData = true;
	}

	// Returns to view mode when this CVS apply took the modify lock itself
	private void chkCVSUnLock(){
		if(viewApplymode_CVS && bLockexecFlg_CVS){
			// bUnLockErrFlg_CVS selects UserID false, which keeps the earlier error in EndInfList
			// instead of overwriting it with the unlock result.
			if(bUnLockErrFlg_CVS){
		        ChangeViewModify2(0, false);
			} else {
	            ChangeViewModify2(0, true);
			}
		}
	}

	/**
	 * Pattern shared by the RMCP read handlers: wait for the channel, issue the call, then
	 * RMIEndChk. On failure the previous wrapper is kept; on success the raw reply is wrapped, and
	 * the field becomes null when the server returned null.
	 */
	private void getRmcpMRCURMI() {

	    traceDC("RJDataControl getRmcpMRCURMI Start");

		RMIWait();

		jDataRMI.getRmcpMRCU(m_sTCLDKC, m_TCflag);

		if (!RMIEndChk("getRmcpMRCU")) {}
		else {
			RMCPgetMRCU jRmcpMRCUData =jDataRMI.getRmcpMRCUData();
			if (jRmcpMRCUData != null)
				m_RJDataRmcpMRCUInf = new RJDataRmcpMRCUInf(jRmcpMRCUData);
			else
				m_RJDataRmcpMRCUInf = null;
		}
	    traceDC("RJDataControl getRmcpMRCURMI End");

	    EndData = true;
	}
	/**
	 * Same pattern as getRmcpMRCURMI, using the OpMfType and LDEV list stored by getRmcpPair.
	 */
	private void getRmcpPairRMI() {

	    traceDC("RJDataControl getRmcpPairRMI Start");

		RMIWait();

		jDataRMI.getRmcpPair(m_OpMfType, m_TCLdevlist);

		if (!RMIEndChk("getRmcpPair ")) {}
		else {
			RMCPgetPair jRmcpPairData = jDataRMI.getRmcpPairData();
			if (jRmcpPairData != null)
				m_RJDataRmcpAllPair = new RJDataRmcpAllPair(jRmcpPairData);
			else
				m_RJDataRmcpAllPair = null;
		}

	    traceDC("RJDataControl getRmcpPairRMI End");

	    EndData = true;
	}
	/**
	 * Same pattern, using the serial stored in m_sTCLDKC by getRmcpCTG.
	 */
	private void getRmcpCTGRMI() {

	    traceDC("RJDataControl getRmcpCTGRMI Start");

	    RMIWait();

		jDataRMI.getRmcpCTG(m_sTCLDKC);

		if (!RMIEndChk("getRmcpCTG")) {}
		else {
			RMCPgetCTG jRmcpGetCTG = jDataRMI.getRmcpCTGData();
			if (jRmcpGetCTG != null)
				m_RJDataRmcpAllCTG = new RJDataRmcpAllCTG( jRmcpGetCTG);
			else
				m_RJDataRmcpAllCTG = null;
		}
	    traceDC("RJDataControl getRmcpCTGRMI End");

	    EndData =true;
	}
	/**
	 * Same pattern, using the serial and CTG id stored by getRmcp1CTGDetail.
	 */
	private void getRmcp1CTGDetailRMI() {

	    traceDC("RJDataControl getRmcp1CTGDetailRMI Start");

	    RMIWait();

		jDataRMI.getRmcp1CTGDetail(m_sTCLDKC, m_CTGNumber);

		if (!RMIEndChk("getRmcp1CTGDetail")) {}
		else {
			RMCPget1CTGDetail jRmcpCtgData = jDataRMI.getRmcp1CTGDetailData();
			if (jRmcpCtgData != null)
				m_RJDataRmcp1CTGDetail = new RJDataRmcp1CTGDetail(jRmcpCtgData);
			else
				m_RJDataRmcp1CTGDetail = null;
		}
	    traceDC("RJDataControl getRmcp1CTGDetailRMI End");

	    EndData =true;
	}
	/**
	 * Stores the raw lock-ID reply without wrapping; a failed call keeps the previous value.
	 */
	private void getRmcpAllLockIDRMI() {

	    traceDC("RJDataControl getRmcpAllLockIDRMI Start");

	    RMIWait();

		jDataRMI.getRmcpAllLockID();

		if (!RMIEndChk("getRmcpAllLockID")) {}
		else
			m_RMCPgetAllLockID = jDataRMI.getRmcpAllLockIDData();

	    traceDC("RJDataControl getRmcpAllLockIDRMI End");

	    EndData =true;
	}


	public DISKgetSubsystemInfo getSubsystemClass(){
		return SubsystemInfoData;
	}

	/**
	 * Returns the live list, not a copy; its contents change on the next device-health request.
	 */
	public ArrayList getDeviceHealthData(){
		return DevHelthList;
	}

	public int getCVSEnd(){
		return CVSEndFlg;
	}

	public int getCVSProgInf(){
		return iProg;
	}
	/**
	 * Returns the live EndInfList: element 0 is the code and element 1 the error, both Integer.
	 * Two message strings follow only after MakeErrorInf3.
	 */
	public ArrayList getEndStatus(){
		return EndInfList;
	}


	public RJDataRmcpMRCUInf  getRmcpAllMRCUData() {
		traceDC("RJDataControl getRmcpAllMRCURMIData");
		return m_RJDataRmcpMRCUInf;
	}
	public RJDataRmcpAllPair  getRmcpAllPairData() {
		traceDC("RJDataControl getRmcpAllPairData");
		return m_RJDataRmcpAllPair;
	}
	public RJDataRmcp1PairDetail  getRmcp1PairDetailData() {
		traceDC("RJDataControl getRmcp1PairDetailData");
		return m_RJDataRmcp1PairDetail;
	}
	public RJDataRmcpAllCTG  getRmcpAllCTGData() {
		traceDC("RJDataControl getRmcpAllCTGData");
		return m_RJDataRmcpAllCTG;
	}
	public RJDataRmcp1CTGDetail  getRmcp1CTGDetailData() {
		traceDC("RJDataControl getRmcp1CTGDetailData");
		return m_RJDataRmcp1CTGDetail;
	}
	public RMCPgetAllLockID  getRmcpAllLockIDData() {
		return m_RMCPgetAllLockID;
	}

	public Object getApply2Data()
	{

		return m_Apply2Obj;

	}

	 /**
	  * Queues a system-info change only when at least one of name, contact and location (list
	  * elements 0 to 2) differs from the cached SubsystemInfoData. The comparison runs in that
	  * order and stops at the first difference; then the whole triple is queued and copied into
	  * the cache. When all three match, any earlier queued system-info change is removed. Example:
	  * cached (A, B, C) against input (A, X, C) differs at contact, so all three values are queued
	  * and ChgTbl becomes 1.
	  */
	 public int setIdentifyData(ArrayList paramList){
		int ret = 255;
		boolean bUpDate = false;

		traceDC(1,"* setIdentifyData Start");

		String strName = (String)paramList.get(0);

		if(!SubsystemInfoData.strDKCsysName.equals(strName)){
			bUpDate = true;
		}else{
			strName = (String)paramList.get(1);

			if(!SubsystemInfoData.strDKCsysContact.equals(strName)){
				bUpDate = true;
			}else{
				strName = (String)paramList.get(2);
				if(!SubsystemInfoData.strDKCsysLocation.equals(strName)){
					bUpDate = true;
				}
			}
		 }

		 if(bUpDate){
			 DataApply.SetSystemInfo(paramList);

			 SubsystemInfoData.strDKCsysName		= new String((String)paramList.get(0));
			 SubsystemInfoData.strDKCsysContact	= new String((String)paramList.get(1));
			 SubsystemInfoData.strDKCsysLocation	= new String((String)paramList.get(2));
			 bSetIdentify = true;
			 ChgTbl = 1;
		 }
		 else{
			 DataApply.deleteSystemInfo();

		 }

		 traceDC(1,"* setIdentifyData End");
		 // Returns 255 on every path.
		 return ret;
	}
	 public int setPortFibreAdress(short ssLDKC, short ssCU){

		DataApply.SetPort_PortFibreAdress(ssLDKC, ssCU);

		// Returns 65535 whatever DataApply does; the same holds for setPortFabricConnection below.
		return 65535;
	}

	 public int setPortFabricConnection(short ssLDKC, short ssCU){

		DataApply.SetPort_PortFibreTopology(ssLDKC, ssCU);

		return 65535;
	}

	public boolean setCHAModeData(
								  short ssLDKC
								, short ssCU
								, byte[] ssCHASpeed
								, byte CHA64Mode
								){


		DataApply.SetCfg_CHAConfigration(ssLDKC, ssCU, ssCHASpeed, CHA64Mode);

		return true;
	}


	public void addLUPath(short ssLDKC
						, short ssCU
						, short ssLU
						, short ssLDKC2
						, short ssCU2
						, short ssLDEV2
								){
		// DataApply takes the target LDKC last, so ssLDKC moves from the first to the sixth
		// position here.
		DataApply.SetAdd_LUPath(ssCU, ssLU, ssLDKC2 , ssCU2 , ssLDEV2 , ssLDKC);

		return;
	}

	public boolean delLUPath(
							short ssCU
						  , short ssLU
						  , short ssPath){

		DataApply.SetDel_LUPath(ssCU, ssLU, ssPath);

		return true;
	}

	// Reuses a pending entry for the same LDEV, otherwise queues a new one.
	public boolean setComDev(short ssLDKC, short ssCU, short ssLDEV, byte bComDvBase, byte bComDvSecBase){
		// Looks up the entry by CU, LDEV and LDKC. A found entry only has its ComDv set to 1 and
		// keeps the base values from when it was created. A new entry also records the given base
		// values and is queued with DataApply.setObject; convertComDev later takes those queued
		// entries out again.
		boolean bFound = false;
		RJDataComDvSet comDvSet = null;

		for (int i = 0; m_SetComDVList.size() > i; i++) {
			comDvSet = (RJDataComDvSet)m_SetComDVList.get(i);
			if (comDvSet.getCU() == ssCU && comDvSet.getLDEV() == ssLDEV && comDvSet.getLDKC() == ssLDKC) {
				bFound = true;
				break;
			}
		}

		if (bFound) {
			comDvSet.setComDv((byte)1);
		} else {
			RJDataComDvSet newSet = new RJDataComDvSet(ssCU, ssLDEV, ssLDKC);
			newSet.setComDv((byte)1);
			newSet.setComDvBase(bComDvBase);
			newSet.setComDvSecBase(bComDvSecBase);
			m_SetComDVList.add(newSet);
			DataApply.setObject(newSet);
		}

		return true;
	}

	/**
	 * Same lookup as setComDev. A release sets both ComDv and ComSec to 0, which convertComDev
	 * turns into a single SetCommandDev with value 0.
	 */
	public boolean releaseComDev(short ssLDKC, short ssCU, short ssLDEV, byte bComDvBase, byte bComDvSecBase){
		RJDataComDvSet comDvSet = null;
		boolean bFound = false;

		for (int i = 0; m_SetComDVList.size() > i; i++) {
			comDvSet = (RJDataComDvSet)m_SetComDVList.get(i);
			if (comDvSet.getCU() == ssCU && comDvSet.getLDEV() == ssLDEV && comDvSet.getLDKC() == ssLDKC) {
				bFound = true;
				break;
			}
		}

		if (bFound) {
			comDvSet.setComDv((byte)0);
			comDvSet.setComSec((byte)0);
		} else {
			RJDataComDvSet newSet = new RJDataComDvSet(ssCU, ssLDEV, ssLDKC);
			newSet.setComDv((byte)0);
			newSet.setComSec((byte)0);
			newSet.setComDvBase(bComDvBase);
			newSet.setComDvSecBase(bComDvSecBase);
			m_SetComDVList.add(newSet);
			DataApply.setObject(newSet);
		}

		return true;
	}

	/**
	 * Same lookup. Only ComSec changes, so a found entry keeps any ComDv set earlier.
	 */
	public boolean setComDevSec(short ssLDKC, short ssCU, short ssLDEV, byte bComSec, byte bComDvBase, byte bComDvSecBase){
		RJDataComDvSet comDvSet = null;
		boolean bFound = false;

		for (int i = 0; m_SetComDVList.size() > i; i++) {
			comDvSet = (RJDataComDvSet)m_SetComDVList.get(i);
			if (comDvSet.getCU() == ssCU && comDvSet.getLDEV() == ssLDEV && comDvSet.getLDKC() == ssLDKC) {
				bFound = true;
				break;
			}
		}

		if (bFound) {
			comDvSet.setComSec(bComSec);
		} else {
			RJDataComDvSet newSet = new RJDataComDvSet(ssCU, ssLDEV, ssLDKC);
			newSet.setComSec(bComSec);
			newSet.setComDvBase(bComDvBase);
			newSet.setComDvSecBase(bComDvSecBase);
			m_SetComDVList.add(newSet);
			DataApply.setObject(newSet);
		}

		return true;
	}

	public void setSecSW(short ssCU, byte bSecSW){
		DataApply.setSecSW(ssCU, bSecSW);
	}

	public boolean setLUSE(ArrayList luseList){
		DataApply.SetMakeLUSEStructre(luseList);
		return true;
	}

	public boolean releaceLUSE(short ssLDKC, short ssCU, short ssLDEV){
		DataApply.SetReleaseLUSEStructre(ssCU, ssLDEV, ssLDKC);
		return true;
	}

	public boolean setChannelSpeed(short ssPort, short ssSpeed){
		DataApply.setChannelSpeed(ssPort, ssSpeed);
		return true;
	}

	/**
	 * DataApply takes the port before the group, so the two arguments swap order here and in the
	 * other WWN and host-group helpers below.
	 */
	public void addWWN(short ssGroup, short ssPort, byte[] wwn, String strNickName){
		DataApply.addWWN(ssPort, ssGroup, wwn, strNickName);
	}

	public boolean delWWN(short ssGroup, short ssPort, byte[] wwn){
		DataApply.delWWN(ssPort, ssGroup, wwn);
		return true;
	}

	public void changeWWN(short ssGroup, short ssPort, byte[] oldWwn, byte[] newWwn, String strNickName){
		DataApply.changeWWN(ssPort, ssGroup, oldWwn, newWwn, strNickName);
	}

	/**
	 * Queues two changes: first the group itself, then its host mode and options.
	 */
	public void addHostGroup(short ssGroup, short ssPort, byte bHostMode, String strGroupName, BitSet hostModeOption){
		DataApply.addHostGroup(ssPort, ssGroup, strGroupName);
		DataApply.SetPort_PortHostMode(ssPort, ssGroup, bHostMode, hostModeOption);
	}

	public void changeHostGroup(short ssGroup, short ssPort, String strGroupName){
		DataApply.changeHostGroup(ssPort, ssGroup, strGroupName);
	}

	public boolean delHostGroup(short ssGroup, short ssPort){
		DataApply.delHostGroup(ssPort, ssGroup);
		return true;
	}

	public boolean setHostMode(short ssGroup, short ssPort, byte bHostMode, BitSet hostModeOption){
		DataApply.SetPort_PortHostMode(ssPort, ssGroup, bHostMode, hostModeOption);
		return true;
	}

	/**
	 * This setter and the ones after it queue the given object unchanged with DataApply.setObject;
	 * nothing reaches the server until ApplyStart or Apply2Start sends it.
	 */
	public void setCreatePair(MRCFsetCrtPairMain crtPair){
		DataApply.setObject(crtPair);
	}

	public void setSplitPair(MRCFsetSptPairMain sptPair){
		DataApply.setObject(sptPair);
	}

	public void setResyncPair(MRCFsetResPairMain resPair){
		DataApply.setObject(resPair);
	}

	public void setSuspendPair(MRCFsetSusPairMain susPair){
		DataApply.setObject(susPair);
	}

	public void setDelPair(MRCFsetDelPairMain delPair){
		DataApply.setObject(delPair);
	}

	public void setMRCFAttribute(MRCFsetAtrbMain atrb){
		DataApply.setObject(atrb);
	}

	public void setMRCFOption(MRCFsetOption option){
		DataApply.setObject(option);
	}

	public void setInitialize(MRCFsetInitialize initialize){
		DataApply.setObject(initialize);
	}

	public void setMrcfCtgInf(MRCFctgInf ctgInf){
		DataApply.setObject(ctgInf);
	}

	public void setRMCPAddRCU(RMCPAddRCU rcu){
		DataApply.setObject(rcu);
	}

	public void setRMCPChangeRCUOption(RMCPChangeRCUOption option){
		DataApply.setObject(option);
	}

	public void setRMCPDeleteRCU(RMCPDeleteRCU rcu){
		DataApply.setObject(rcu);
	}

	public void setRMCPAddPath(RMCPAddPath path){
		DataApply.setObject(path);
	}

	public void setRMCPDeletePath(RMCPDeletePath path){
		DataApply.setObject(path);
	}

	public void setRMCPChangePort(RMCPChangePort port){
		DataApply.setObject(port);
	}

	public void setRMCPAddPair(RMCPAddPair pair){
		DataApply.setObject(pair);
	}

	public void setRMCPSuspendPair(RMCPSupendPair pair){
		DataApply.setObject(pair);
	}

	public void setRMCPResumePair(RMCPResumePair pair){
		DataApply.setObject(pair);
	}

	public void setRMCPDeletePair(RMCPDeletePair pair){
		DataApply.setObject(pair);
	}

	public void setRMCPChangePairOption(RMCPChangePairOption option){
		DataApply.setObject(option);
	}

	public void setRMCPAddCTG(RMCPAddCTG ctg){
		DataApply.setObject(ctg);
	}

	public void setRMCPDeletaCTG(RMCPDeleteCTG ctg){
		DataApply.setObject(ctg);
	}

	public void setRMCPChangeCTGOption(RMCPChangeCTGOption option){
		DataApply.setObject(option);
	}

	public void setRMCPChangeAsyncOption(RMCPChangeAsyncOption option){
		DataApply.setObject(option);
	}

	public void setRMCPChangeFuncSW(RMCPChangeFuncSW funcSW){
		DataApply.setObject(funcSW);
	}

	public void setHRCCompleteSIM(HRCCompleteSIM sim){
		DataApply.setObject(sim);
	}

	public void setRMCPStartPair(RMCPStartPair pair){
		DataApply.setObject(pair);
	}

	public void setRMCPsetAllLockVols(RMCPsetAllLockVols lockVols){
		DataApply.setObject(lockVols);
	}


	public boolean IsSetOn() {
		return DataApply.IsSetOn();
	}

	public int getSetNum() {
		return DataApply.getSetNum();
	}

	/**
	 * Adds a line to the trace buffer; level 99 also flushes the buffer at once. It does nothing
	 * before StartRMI creates the tracer.
	 */
	public void setTrace(int iStat,String StrData) {
	  if (ClientTrace != null) {
	  	ClientTrace.SetLogData(iStat, StrData);
		if (iStat==99)
			ClientTrace.LogDataOutPut();
	  }


	}

	public void setTraceType(int iStat) {
	  TrcType = iStat;
	}



	/**
	 * Returns 1 when the RMI object reports that this client holds the lock, and 0 otherwise; it
	 * needs jDataRMI to exist.
	 */
	public int getViewModifyStatus()
	{
		if (IsMyLock()) {
			return 1;
		}
		return 0;
	}

	public void setUserName(String strUserName) {

		UserName = strUserName;
	}
	public String getUserName() {

		return UserName;
	}

	public void setPassword(String strPassword) {

		Password = strPassword;
	}


	public void setURL(String urlstring) {

		URLString = urlstring;
	}

	public void setHostPath(URL hposurl) {

		HostURL = hposurl;
	}

	public URL getHostPath() {
		return HostURL;
	}

	public void setIPAdress(String IPadress) {
		IPAdress = IPadress;
	}
	public String getIPAdress() {
		String IPAdr = new String(URLString);
		if (IPAdress == null) {
			String str1 = new String ("//");
			String str2 = new String ("/");
			int firstpos = IPAdr.indexOf(str1);
			int secondpos = IPAdr.lastIndexOf(str2);
			IPAdr = IPAdr.substring(firstpos+2,secondpos);
		} else {
			IPAdr=IPAdress;
		}
		return IPAdr;
	}

	/**
	 * Drops the queued changes and the pending command-device edits locally, without a server
	 * call.
	 */
	public void Cancel() {

		traceDC(1,"Cancel Start  : " + ChgTbl);

		DataApply.DeleteData();

		m_SetComDVList.clear();

	}

	/**
	 * Stores the requested mode and posts request 2006; the worker then runs changeViewModifyRMI.
	 */
	public void ChangeViewModify(int iViewModeSts)
	{
		ControlDoing.SetDoing(true);
		m_iViewModify = iViewModeSts;

		synchronized(this) {
			EndData = false;
			DataType = 2006;
			notify();
		}
	}
	/**
	 * Worker side of ChangeViewModify. Mode 0 asks the server to unlock and sets iViewModify to 0
	 * even when that call fails; mode 1 asks for the lock and sets iViewModify to 1 only on
	 * success. Any other mode does nothing, and errors reach EndInfList through RMIEndChk and
	 * MakeErrorInf.
	 */
	public void changeViewModifyRMI()
	{
	    traceDC(1,"ChangeViewModify Start");

	    switch(m_iViewModify){
		    case 0:
				traceDC(1,"unlock Start");

				RMIWait();

				jDataRMI.changeViewModify(m_iViewModify);

				RMIEndChk("unlock");

				if(DataErrorInf.iCode != 0){
					MakeErrorInf();

					traceDC(1,"unlock Error EndCode =" + DataErrorInf.iCode + "Error" + DataErrorInf.iError);
					ClientTrace.LogDataOutPut();
				}else{
					traceDC(1,"lock Normal End");

				}

				iViewModify = 0;
				break;
			case 1:
				traceDC(1,"lock Start");

				RMIWait();

				jDataRMI.changeViewModify(m_iViewModify);

				RMIEndChk("lock");

				if(DataErrorInf.iCode == 0){
					traceDC(1,"lock Normal End");

					traceDC(1,"Refresh Start");
					if(!VersionCheck())
					{
						RMIWait();

						jDataRMI.Refresh();

						DataErrorInf = jDataRMI.getErrorInf();

						if(DataErrorInf.iCode != 0){
							MakeErrorInf();

							traceDC(1,"Refresh Error EndCode =" + DataErrorInf.iCode + "Error" + DataErrorInf.iError);
							ClientTrace.LogDataOutPut();
						}else{
							traceDC(1,"Refresh Normal End");
						}
					}

					iViewModify = 1;

				}else{
					MakeErrorInf();

					traceDC(1,"lock Error EndCode =" + DataErrorInf.iCode + "Error" + DataErrorInf.iError);
				}
				break;
	    }

	    traceDC(1,"ChangeViewModify End");
	}

    /**
     * Synchronous lock (1) or unlock (0) used inside the apply handlers on the worker thread, so
     * its synchronized block re-enters the monitor run() already holds. UserID true clears
     * EndInfList first and writes this call's result at the end; false leaves EndInfList as the
     * caller left it. An unlock answered with 1/5509 counts as success and is reported as (0, 0).
     * Any other failed unlock, and any failed lock, returns false.
     */
    private boolean ChangeViewModify2(int changeType,boolean UserID){	
    	traceDC(1,"ChangeViewModify2 Start");
		/*****************************/
		/* 内部情報初期化			 */
		/*****************************/
		if(UserID){
			ErrorInfInit();
		}
		boolean ret = true;
		boolean alreadyUnLock = false;
		ControlDoing.SetDoing(true);
		
		synchronized(this){
			switch(changeType){
				case 0:		/* unlock */
					traceDC(1,"unlock Start");
	            	RMIWait();
					jDataRMI.unlock();
		            
					DataErrorInf = jDataRMI.getErrorInf();				
					if(DataErrorInf.iCode != 0){
						traceDC(1,"unlock Error EndCode ="
											+DataErrorInf.iCode
											+"Error"+DataErrorInf.iError);
						ClientTrace.LogDataOutPut();
						/* already unlocked: treated as success */
						if ( (DataErrorInf.iCode == 1) && (DataErrorInf.iError == 5509) ) {
							ret = true;
							alreadyUnLock = true;
						} else {
							ret = false;
						}
						
					}else {
						traceDC(1,"lock Normal End");
					}
					iViewModify = 0;
					break;
					
				case 1:		/* lock */
					traceDC(1,"lock Start");
	            	RMIWait();
	            	// Unlike the request handlers, the lock result is read with getErrorInf right
	            	// away, without polling getEndStatus.
	            	jDataRMI.lock();
	            	DataErrorInf = jDataRMI.getErrorInf();				
					if(DataErrorInf.iCode != 0){
						traceDC(1,"lock Error EndCode ="
											+DataErrorInf.iCode
											+"Error"+DataErrorInf.iError);
						ret = false;
						// A failed lock leaves iViewModify unchanged.
						break;
					}else{
						traceDC(1,"lock Normal End");
						traceDC(1,"Refresh Start");
						if(!VersionCheck()){
					        RMIWait();
					        jDataRMI.Refresh();
							
							DataErrorInf = jDataRMI.getErrorInf();	
							if(DataErrorInf.iCode != 0){
								traceDC(1,"Refresh Error EndCode ="
													+DataErrorInf.iCode
													+"Error"+DataErrorInf.iError);
								ClientTrace.LogDataOutPut();
								ret = false; 
							}else {
								traceDC(1,"Refresh Normal End");
							}
						}
						iViewModify = 1;
					}
					break;
            }
            traceDC(1,"ChangeViewModify2 End");
		}
		if (UserID) {
			if (alreadyUnLock) {
				MakeErrorInf(0,0);
			} else {
				MakeErrorInf();
			}
		}
		
		ControlDoing.SetDoing(false);
		return ret;
    	
    }
    /**
     * Contacts the server only when StartRMI succeeded (bRmiing); unlock below follows the same
     * rule.
     */
    public void logoff(){
		if(ClientTrace != null){
			traceDC(1,"unlock Start");
		}
		if(bRmiing){
            RMIWait();
			jDataRMI.logoff();
		}    	
    }
	public RJDataControlDoing getControlDoing(){
		return ControlDoing;
	}
	public void unlock(){
		if(ClientTrace != null){
			traceDC(1,"unlock Start");
		}
		if(bRmiing){
            RMIWait();
			jDataRMI.unlock();
		}
	}
	
	
	public RJDataRMI getRMIObject(){
		return jDataRMI;
	}
	public void LogOut(){
		if(ClientTrace != null){
			ClientTrace.LogDataOutPut();
		}
	}
	
	/**
	 * Opens the session; URL, user name, password and host path must be set before this is called.
	 * The RMI object is created only on the first call, and jDataRMI.Init then connects and
	 * returns the check object that Init() relies on. On failure MakeErrorInf3 records the code,
	 * the error and the message texts. On success the RMI thread is started and awaited, the
	 * tracer is created, the server version and time are logged, and EndInfList receives Init's
	 * result.
	 */
	public void StartRMI(int RMItimeout,		int port,					String proxy,			 String revokeListFileName,
						 String sNodeName,       String sServerName,         String ServerIP,         String sginfo,
						 BitSet isJMS,           String clientName){

		traceDC("StartRMI Start");
		if(!bRmiMake){
			traceDC("StartRMI bRmiMake = false");
	        jDataRMI = new RJDataRMI();
	        jDataRMIDoing = new RJDataRMIDoing();
	        jDataRMI.setRMIDoing(jDataRMIDoing);
	        bRmiMake = true;
			traceDC("StartRMI bRmiMake = true");
		}
		
		/*****************************************/
		/* SessionChk Start						 */
		/*****************************************/
		traceDC("jDataRMI.Init Start");
		m_CheckRetObjSx=jDataRMI.Init(URLString,UserName,Password,
						RMItimeout,port,proxy,
						m_RJDataStartParam.getCryptFlag_int(),
						m_RJDataStartParam.getVenderID(),
						getHostPath(),m_RJDataStartParam.getRSDJAVAUA_int(),revokeListFileName,clientName);

		DataErrorInf = jDataRMI.getErrorInf();	
		if(DataErrorInf.iCode != 0){
			traceDC("jDataRMI.Init Error End");
			MakeErrorInf3();
		}else {
			traceDC("jDataRMI.Init Normal End");
			bRmiing = true;
			/*****************************************/
			/* ClientRMIvIEW Treat Start			 */
			/*****************************************/
			
			traceDC("jDataRMI.start() Start");
			// Starts the RMI thread, then polls isStartReady every 100 ms with no time limit.
			jDataRMI.start();
			
			/*****************************************/
			/* Wait ClientRMIvIEW Treat Start		 */
			/*****************************************/
			while(!jDataRMI.isStartReady()){
				try{
					Thread.sleep(100);
				}catch(Exception ex){
					Integer code = new Integer(10);
					Integer err = new Integer(7060);
					EndInfList.add(code);
					EndInfList.add(err);
				}
			}
			
			traceDC("jDataRMI.start() End");
			
			/*****************************************/
			/* TraceProcess Check					 */
			/*****************************************/
			traceDC("RJDataTrace Create Start");
			// Tracing only starts here; traceDC calls made before this point are dropped.
			ClientTrace = new RJDataTrace(jDataRMI,0,m_RJDataStartParam.getLogLine(),m_RJDataStartParam.getLogLevel());
			jDataRMI.setTracer(ClientTrace);			
			traceDC("RJDataTrace Create End");
			
			/*****************************************/
			/* getHostVersion						 */
			/*****************************************/
			try {
				// Errors from these two logging calls are printed and ignored; they do not change
				// the session result.
				ClientTrace.SetLogData(0, "ServerVersion="+jDataRMI.rmicontrol.getServerVersion());
				ClientTrace.SetLogData(0, "ServerTime="+jDataRMI.rmicontrol.getTime());
			} catch (SANRmiException e) {
				e.printStackTrace();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			
			// DataErrorInf still holds Init's result with code 0, so this copies that pair into
			// EndInfList.
			MakeErrorInf();
			
		}			
		traceDC("StartRMI End");
		return;
	}
	
	
	
	/**************************************/
	/* 停止フラグ取得						*/
	/**************************************/
	public boolean getStopping(){			
		// True once ThreadStop has finished.
		return bStop;
	}
			
	/**************************************/
	/* RMI使用中待機メソッド				*/
	/**************************************/
	private void RMIWait(){
		// Busy-wait gate for the single RMI channel: spins in 5 ms steps until the previous call
		// clears jDataRMIDoing.Doing, then claims it. The check and the set are one step of
		// jDataRMIDoing.claim, which the lock check thread uses too, so only one caller can claim
		// the channel at a time; every RMI call here is preceded by this wait.
		while(!jDataRMIDoing.claim()){		
			try{
				Thread.sleep(5);
			}catch(Exception ex){
				Integer code = new Integer(10);
				Integer err = new Integer(7060);
				EndInfList.add(code);
				EndInfList.add(err);
				ClientTrace.LogDataOutPut();
			}
		}
		// The flag is cleared by the RMI side, so a call that never completes leaves every later
		// RMIWait spinning.
	}

	/**************************************/
	/* ErrorInf 初期化						*/
	/**************************************/
	private void ErrorInfInit(){
        // Resets EndInfList to (0, 0) and points iCode and iErr at the new zero values.
        EndInfList.clear();
		iCode = new Integer(0);
		iErr = new Integer(0);       
		EndInfList.add(iCode);
		EndInfList.add(iErr);
	}
	
	/**************************************/
	/* ErrorInf 初期化(2重臨)				*/
	/**************************************/
	private void ErrorInfInit2(){
		// Resets the polling list EndInfList2 to (0, 0). It also replaces iCode and iErr, which
		// the foreground helpers share.
		EndInfList2.clear();
		iCode = new Integer(0);
		iErr = new Integer(0);       
		EndInfList2.add(iCode);
		EndInfList2.add(iErr);
	}
	
	/**************************************/
	/* ErrorInf 設定						*/
	/**************************************/
	private void MakeErrorInf(){
		// Copies DataErrorInf's code and error into new iCode/iErr objects and makes them the only
		// two entries of EndInfList.
		EndInfList.clear();
		iCode = new Integer(DataErrorInf.iCode);
		iErr = new Integer(DataErrorInf.iError);
		
		EndInfList.add(iCode);
		EndInfList.add(iErr);
	}
	
	/**************************************/
	/* ErrorInf(2重臨) 設定					*/
	/**************************************/
	private void MakeErrorInf2(){
		// Polling counterpart: fills EndInfList2 from PollingErrorInf with local objects, leaving
		// iCode, iErr and EndInfList untouched.
		EndInfList2.clear();
		Integer code = new Integer(PollingErrorInf.iCode);
		Integer err = new Integer(PollingErrorInf.iError);
		EndInfList2.add(code);
		EndInfList2.add(err);
	}
	
	/**************************************/
	/* ErrorInf 設定						*/
	/**************************************/
	private void MakeErrorInf(int Code,int error){
		// Writes a pair chosen by the caller; it is used for the 110/69007 substitution and for
		// the (0, 0) reported for an already-unlocked session.
		EndInfList.clear();
		iCode = new Integer(Code);
		iErr = new Integer(error);
		EndInfList.add(iCode);
		EndInfList.add(iErr);
	}

	/**************************************/
	/* ErrorInf 設定						*/
	/**************************************/
	private void MakeErrorInf3(){
		// Used for session-start failures. The list holds code and error and, when both message
		// strings are non-empty, the two texts after RJDataMsg.CRconv, so it can grow to four
		// elements. Both strings must be non-null because they are copied with new String.
		EndInfList.clear();
				
		iCode = new Integer(DataErrorInf.iCode);
		iErr = new Integer(DataErrorInf.iError);
		strErrMegE = new String(DataErrorInf.strErrMegE);
		strErrMegJ = new String(DataErrorInf.strErrMegJ);
		
		EndInfList.add(iCode);
		EndInfList.add(iErr);
		
		if((strErrMegE.length()!=0)&&(strErrMegJ.length()!=0)){
			RJDataMsg DataMsg = new RJDataMsg(new String(),new String(),0,0);
			EndInfList.add(DataMsg.CRconv(strErrMegE));
			EndInfList.add(DataMsg.CRconv(strErrMegJ));
		}
	}
	/**************************************/
	/* Version Data 取得					*/
	/**************************************/
	private boolean getVer(){
		boolean ret = true;
		
		traceDC(1,"getVersionInfo Start");
		
        RMIWait();
		jDataRMI.getVersionInfo();

		while(!jDataRMI.getEndStatus()){
			try{
				sleep(100);
			}catch(Exception ex){
				EndInfList.clear();
				new Integer(10);
				new Integer(7060);
				EndInfList.add(iCode);
				EndInfList.add(iErr);
				traceDC(1,"getVersionInfo Error EndCode =4Error0");
				ClientTrace.LogDataOutPut();
			}
		}
		
		DataErrorInf = jDataRMI.getErrorInf();	
		if(DataErrorInf.iCode == 0){
			/*************************/
			/* RMI処理正常系		 */
			/*************************/
			VersionInfo=jDataRMI.getVersionClass();
			traceDC(1,"getVersionInfo Normal End");
		}else{
			MakeErrorInf();
			traceDC(1,"getVersionInfo Error EndCode ="
								+DataErrorInf.iCode
								+"Error"+DataErrorInf.iError);
			ClientTrace.LogDataOutPut();
			ret = false; 
		}
		return ret;
	}
	/**************************************/
	/* RMI結果確認メソッド					*/
	/**************************************/
	private boolean RMIEndChk(String RMIName){
		// Completes a call already issued on jDataRMI by polling getEndStatus every 100 ms and
		// then reading DataErrorInf. Code 0 resets EndInfList to (0, 0) and returns true; any
		// other code records the pair, flushes the trace and returns false. The name argument only
		// labels trace lines.
		boolean ret = true;
		while(!jDataRMI.getEndStatus()){
			try{
				sleep(100);
			}catch(Exception ex){
				EndInfList.clear();
				new Integer(10);
				new Integer(7060);
				EndInfList.add(iCode);
				EndInfList.add(iErr);
				traceDC(1,RMIName+"getInfo Error End"
						 +"Code ="+4+"Error"+0);
				ClientTrace.LogDataOutPut();
			}
		}
		
		DataErrorInf = jDataRMI.getErrorInf();	
		if(DataErrorInf.iCode == 0){
			/*************************/
			/* RMI処理正常系		 */
			/*************************/
			ErrorInfInit();
			traceDC(1,RMIName+" getData Normal End");
		}else{
			MakeErrorInf();
			traceDC(1,RMIName+" getData Error End"
								+"Code ="+DataErrorInf.iCode
								+"Error"+DataErrorInf.iError);
			ClientTrace.LogDataOutPut();
			ret = false; 
		}
		return ret;
	}
		
	/**************************************/
	/* RMI結果確認メソッド					*/
	/**************************************/
	private boolean RMIPollingEndChk(String RMIName){
		// Polling variant that leaves the foreground EndInfList untouched: errors go to
		// EndInfList2 from PollingErrorInf. An interrupted sleep returns false at once, before the
		// call has finished.
		boolean ret = false;
		while(!jDataRMI.getEndStatus()){
			try{
				sleep(100);
			}catch(Exception ex){
				EndInfList2.clear();
				new Integer(10);
				new Integer(7060);
				EndInfList2.add(iCode);
				EndInfList2.add(iErr);
				traceDC(1,"Exception");
				ClientTrace.LogDataOutPut();
				return ret;
			}

		}
		
		PollingErrorInf = jDataRMI.getErrorInf();	
		if(PollingErrorInf.iCode == 0){
			/*************************/
			/* RMI処理正常系		 */
			/*************************/
			ret = true;
			ErrorInfInit2();
			traceDC(1,RMIName+" getData Normal End");
		}else{
			MakeErrorInf2();
			traceDC(1,RMIName+"Error End"
								+"Code = "+PollingErrorInf.iCode
								+"Error = "+PollingErrorInf.iError);
			ClientTrace.LogDataOutPut();
		}
		return ret;
	}
		
	/**************************************/
	/* データ変更チェック					*/
	/**************************************/
	private boolean ApplyDataCheck(){
        return true;
	}
	
	/**
	 * Only resets ChgTbl to 0. The apply handlers call it both when they drop queued changes and
	 * after a failed send.
	 */
	private void AllDataChange(){
		ChgTbl = 0;
		return;
	}
	/**************************************/
    /* LDEV-VOLUME ID Data 取得			 */
    /**************************************/
	private Robj_interface_CVSgetLDEVIDInfo[] getLDEVID(){
		 Robj_interface_CVSgetLDEVIDInfo ObjSx[] = null;
		 
        RMIWait();
		jDataRMI.getLDEVIDInfo();
		boolean errorend = RMIEndChk("getLDEVIDData");
		if(errorend){
			ObjSx	= jDataRMI.getLDEVIDClass();
		}
		return ObjSx;
	}
	
	/**************************************/
    /* getAllDCR() Command				 */
    /**************************************/
	private Robj_interface_DCRgetAllDCRInfo[] getAllDCR(){
		Robj_interface_DCRgetAllDCRInfo ObjSx[] = null;
	        
        RMIWait();
		jDataRMI.getAllDCRInfo();
		boolean errorend = RMIEndChk("getAllDCRInfo");
		if(errorend){
			ObjSx = jDataRMI.getAllDCRInfoData();
		}
		return ObjSx;
	}
	
	/**************************************/
    /* getDCRCacheInfo() Command		 */
    /**************************************/
	private DCRgetDCRCacheInfoPartial getDCRCacheInfo(){
		DCRgetDCRCacheInfoPartial ObjSx = null;
	        
		//RMI 発行中フラグの待機
        RMIWait();
        //RMI発行
		jDataRMI.getDCRCacheInfo();
		//RMICallbackで、EndStatusがtrueになるまで待機
		boolean errorend = RMIEndChk("getDCRCacheInfo");
		//エラーコードチェックしたのち
		if(errorend){
			//RMIデータを取得
			ObjSx = jDataRMI.getDCRCacheInfoData();
		}
		return ObjSx;
	}
	
	/**************************************/
    /* getDataGetStat					 */
    /**************************************/
	public boolean getDataGetStat(){
		// True once SubsystemInfo's version step has succeeded.
		return bDataGetFlg;
	}
	
	/**************************************/
    /* VersionCheck()					 */
    /**************************************/
	private boolean VersionCheck(){
		return true;
	}
	
	/**************************************/
    /* Get Message Fuction            	 */
    /*   Retrn String Message(String)    */
    /**************************************/
	public String GetMessage(ArrayList ErrCodeList){
		// Expects an Integer code at index 0 and an Integer error at index 1, as getEndStatus
		// returns them, and maps them through the change table Init loaded.
		if(ClientTrace != null){
			traceDC(1,"GetMessage ErrorCode = "+((Integer)(ErrCodeList.get(0))).intValue()
					 +"GetMessage ErrorID = "+((Integer)(ErrCodeList.get(1))).intValue());
		}
		String Message = new String();
		
		Message = jDataChange.ChangeErrorMessage((Integer)(ErrCodeList.get(0)),(Integer)(ErrCodeList.get(1)));
		return Message;	
	}
	
	/**************************************/
	/* 変換テーブルを取得					*/
	/**************************************/	
	public RJDataChange  GetChangeTbl(){
		return jDataChange;
	}
	
	public int GetViewModifyStatus() {
		return getViewModifyStatus();
	}
	
	public URL GetHostPath() {  
		return HostURL;
	}
	
	/**
	 * Posts request 24, the same code as getCV and getHDDName.
	 */
	public void getPGtoLDEV() {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 24;
			notify();	
		}
	}
	
	public void getCULDEVtoLDEV() {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 26;
			notify();	
		}
	}
	
	/**
	 * The flag goes into m_VerOn before request 26 is posted.
	 */
	public void getCULDEVtoLDEV(boolean touch) {
		ControlDoing.SetDoing(true);
		m_VerOn = touch;
		synchronized(this){
			EndData = false;
			DataType = 26;
			notify();	
		}
	}	
	
	public void getHDDName() {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 24;
			notify();	
		}
	}
	
	public void getHDDName(boolean touch) {
		ControlDoing.SetDoing(true);
		m_VerOn = touch;
		synchronized(this){
			EndData = false;
			DataType = 24;
			notify();	
		}
	}
	/**
	 * Sets ControlDoing.Doing directly instead of calling SetDoing, then posts request 124.
	 */
	public void getPPCClass() {
		ControlDoing.Doing = true;
		synchronized(this){
			EndData = false;
			DataType = 124;
			notify();
		}
	}

	/**
	 * This method and the PPC methods below forward their arguments to DataApply; those returning
	 * a boolean return true whatever DataApply does.
	 */
	public boolean AddPPCWWN(int[] PortNoList,byte[] WWN, String NickName,int Priority ) {
		DataApply.AddPPCWWN(PortNoList,WWN,NickName,Priority);
		return true;
	}
	
	public boolean DelPPCWWN(int[] PortNoList,byte[] WWN) {
		DataApply.DelPPCWWN(PortNoList,WWN);
		return true;
	}
	
	public boolean ChgPPCWWNPriorityInfo(byte[] WWN,int Priority,int PathStatus,long IOCount) {
		DataApply.ChgPPCWWNPriorityInfo(WWN,Priority,PathStatus,IOCount);
		return true;
	}
	
	public boolean ChgPPCWWNPriorityInfoAll(int Priority,int PathStatus,long IOCount) {
		DataApply.ChgPPCWWNPriorityInfoAll(Priority,PathStatus,IOCount);
		return true;
	}
	
	public boolean AddPPCG(String sgName,byte[] WWNs,int Priority,int PathStatus,long IOCount) {
		DataApply.AddPPCG(sgName,WWNs,Priority,PathStatus,IOCount);
		return true;
	}
	
	public boolean DelPPCG(String sgName) {
		DataApply.DelPPCG(sgName);
		return true;
	}
	
	public boolean ChgPPCGNickName(String oldName,String newName) {
		DataApply.ChgPPCGNickName(oldName,newName);
		return true;
	}
	
	public boolean AddPPCWWNtoPPCG(String sgName,byte[] newWWN) {
		DataApply.AddPPCWWNtoPPCG(sgName,newWWN);
		return true;
	}
	
	public boolean DelPPCWWNfromPPCG(String oldName,byte[] newWWN) {
		DataApply.DelPPCWWNfromPPCG(oldName,newWWN);
		return true;
	}
	
	public boolean ChgPortPriorityInfoAll(int Priority,int PathStatus,long IOCount) {
		DataApply.ChgPortPriorityInfoAll(Priority,PathStatus,IOCount);
		return true;
	}
	
	public boolean ChgPortPriorityInfo(int PortNo,int PortType,int Priority,int PathStatus,long IOCount) {
		DataApply.ChgPortPriorityInfo(PortNo,PortType,Priority,PathStatus,IOCount);
		return true;
	}
	public boolean ChgControlMode(int svpip) {
		DataApply.ChgControlMode(svpip);
		return true;
	}
	
	public void setPPCChangeWWN(byte[] OldWWN,byte[] NewWWN){
		DataApply.setPPCChangeWWN(OldWWN,NewWWN);
	}
	
	public void setPPCChangeWWNNickname(byte[] WWN,String NewNickname){
		DataApply.setPPCChangeWWNNickname(WWN,NewNickname);
	}
	
	public void setAttributeChange(String sgName,int Priority,int PathStatus,long IOCount){
		DataApply.setAttributeChange(sgName,Priority,PathStatus,IOCount);
	}
	
	public void SetPPCPriorityDefaultPortWWN(int DefaultPriority){
		DataApply.SetPPCPriorityDefaultPortWWN(DefaultPriority);
	}
	
	public void SetPPCWWNDelete(){
		DataApply.SetPPCWWNDelete();
	}
	
	public void setHIHSMData(ApplyMonitor targetHIHSMData){
		DataApply.setObject(targetHIHSMData);
	}

	public void getLUNOnDemand() {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 150;
			notify();	
		}
	}
	public void getIPSecurityInfo() {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 152;
			notify();	
		}
	}
	
	/**
	 * Resets EndInfList before the call, so the caller sees either (0, 0) or this call's error.
	 */
	private void getIPSecurityInfoRMI(){
		ErrorInfInit();
        RMIWait();
		jDataRMI.getIPSecurityInfo();
		
		boolean errorend = RMIEndChk("getIPSecurityInfo");
		if(errorend){
			m_IPSgetIPSecurityInfoEx = jDataRMI.getIPSecurityInfoData();
		}

		EndData = true;
		return;
	}
	
	public IPSgetIPSecurityInfoEx getIPSecurityInfoData(){
		return m_IPSgetIPSecurityInfoEx;
	}
	
	public void setIPSecurityInfo(SetIPSecurityInfoEx SetIPSecurityInfoEx){
		DataApply.setObject(SetIPSecurityInfoEx);
	}
	
	public void getWWNList(RJiPortIndex[] PortIndex) {
		ControlDoing.SetDoing(true);
		m_PortIndex = PortIndex;
		synchronized(this){
			EndData = false;
			DataType = 202;
			notify();	
		}
	}
	
	/**
	 * Stores the WWN lists only on success; a failed call keeps the previous array.
	 */
	private void getWWNListRMI(){
        RMIWait();
		jDataRMI.getWWNList(m_PortIndex);
		
		boolean errorend = RMIEndChk("getWWNList");
		if(errorend){
			m_LUNSgetWWNList = jDataRMI.getWWNListData();
		}
	}
	
	public LUNSgetWWNList[] getWWNListData(){
		return m_LUNSgetWWNList;
	}
	
	public void getBaseEmulationType() {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 205;
			notify();	
		}
	}
	
	/**
	 * A failed call keeps the previous value, which is 0 if it was never fetched.
	 */
	private void getBaseEmulationTypeRMI(){
        RMIWait();
		jDataRMI.getBaseEmulationType();
		
		boolean errorend = RMIEndChk("getBaseEmulationType");
		if(errorend){
			m_CVSgetBaseEmulationType = jDataRMI.getBaseEmulationTypeData();
		}
	}
	
	public int getBaseEmulationTypeData(){
		return m_CVSgetBaseEmulationType;
	}

	/**
	 * setObject and setObject2 queue any object; DataApply decides which of its lists each one
	 * goes to.
	 */
	public void setObject(Object obj){
		DataApply.setObject(obj);
	}
	public void setObject2(Object obj){
		DataApply.setObject2(obj);
	}

	//------------------------------------
    //ポート情報の取得
    //------------------------------------
    public void getPortEx ( ) {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 206;
			notify();
		}
	}

	//------------------------------------
    //ディスク・コントローラー情報の取得
    //------------------------------------
    public void getDeviceHealth2 ( ) {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 208;
			notify();
		}
	}

    //------------------------------------
    //ディスク・コントローラー情報の取得 RMI部
    //------------------------------------
    private void getDeviceHealt2RMI ( ) {
        // Polling health read: one combined call returns both the DKC and the DKU status, stored
        // in DevHelthList2 in that order. Errors go to EndInfList2, so a polling failure does not
        // overwrite the foreground error list. It also overwrites DKCStatusInfo and DKUStatusInfo,
        // which DeviceHealthInf uses too. An interrupted wait returns early with no results, but
        // run() still sets EndData.
        EndData = false;
        DevHelthList2.clear();
        ErrorInfInit2();
        RMIWait();
        jDataRMI.getDKCDKUInfo();       //まとめてゲットする
        while (!jDataRMI.getEndStatus()) {
            try {
                sleep(100);
            }
            catch (Exception e) {
                //終了ステータス書き込み
                EndInfList2.clear();
                new Integer(10);
                new Integer(7060);
                EndInfList2.add(iCode);
                EndInfList2.add(iErr);
                traceDC(1, "Exception");
                ClientTrace.LogDataOutPut();
                return;
            }
        }

        PollingErrorInf = jDataRMI.getErrorInf();
        if(PollingErrorInf.iCode == 0)
        {
            //ダウンロード成功
            DKCStatusInfo   = jDataRMI.getDKCDKUInfoData().dkc;
            DKUStatusInfo   = jDataRMI.getDKCDKUInfoData().dku;
            DevHelthList2.add(DKCStatusInfo);
            DevHelthList2.add(DKUStatusInfo);

            EndData = true;
        }
        else
        {
            MakeErrorInf2();
            traceDC(1,
                    "getDKCStatusInfo Error EndCode =" + PollingErrorInf.iCode +
                    "Error" + PollingErrorInf.iError);
            ClientTrace.LogDataOutPut();
            EndData = true;
        }
        return;
    }

    //------------------------------------
    //ディスク・コントローラー情報配列の取得(クライアント用)
    //------------------------------------
    public ArrayList getDeviceHealth2hData( ) {
        return DevHelthList2;
    }
    //------------------------------------
    //終了ステータスの取得(クライアント用)
    //------------------------------------
    public ArrayList getEndStatus2( ) {
        return EndInfList2;
    }
    //------------------------------------
    //開始パラメータの設定
    //------------------------------------
    public void setStartParam(ArrayList paramArray){
        m_RJDataStartParam.setParam(paramArray);
    }
    //------------------------------------
    //開始パラメータの取得
    //------------------------------------
    public RJDataStartParam getStartParamClass(){
        return m_RJDataStartParam;
    }
	//------------------------------------
    //DnDフラグの設定
    //------------------------------------
    public void setDnDFlg(boolean DnDFlg){
		m_RJDataStartParam.setDnDFlg(DnDFlg);
    }
	//------------------------------------
    //開始実行準備完了フラグの取得
    //------------------------------------
    public boolean isStartReady(){
        // True once the worker has reached its first wait; no request may be posted before this.
        return m_StartOK;
    }
	//------------------------------------
    //PPKeyの取得
    //------------------------------------
    public void getPPKey ( ) {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 210;
			notify();
		}
	}
	//------------------------------------
    //PPKeyの取得 RMI部
    //------------------------------------
    public void getPPKeyRMI ( ) {
        // On success the key array is stored and wrapped in a new RJDataPPKey, which replaces any
        // object set through setPPKeyData.
        RMIWait();
        jDataRMI.getPPKey();
        if(RMIEndChk("getPPKey")==true){
            m_getPPKey = jDataRMI.getPPKeyData();
			//PP適用データにPPKｾｯﾃｨﾝｸﾞ
			m_DataPPKey = new RJDataPPKey(m_getPPKey);
        }
		EndData = true;
	}
	//------------------------------------
    //PPKeyの取得
    //------------------------------------
    public RJDataPPKey getPPKeyData ( ) {
        return m_DataPPKey;
    }
	//------------------------------------
    //PPKeyの設定
    //------------------------------------
    public void setPPKeyData ( RJDataPPKey set_DataPPKey ) {
		m_DataPPKey = set_DataPPKey;
	}
	//------------------------------------
    //PPKeyライセンス数の取得
    //------------------------------------
    public void getPPKeyLicense ( ) {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 211;
			notify();
		}
	}
	//------------------------------------
    //PPKeyライセンス数の取得 RMI部
    //------------------------------------
    public void getPPKeyLicenseRMI ( ) {
        RMIWait();
        jDataRMI.getKeyLicense();
        if(RMIEndChk("getKeyLicense")==true){
            m_getPPKeyLicense = jDataRMI.getKeyLicenseData();
        }
		EndData = true;
	}
	//------------------------------------
    //PPKeyライセンス数の取得
    //------------------------------------
    public PPKgetKeyLicenseEx getPPKeyLicenseData ( ) {
	    return m_getPPKeyLicense;
    }
	//------------------------------------
    //PP適用データの設定
    //------------------------------------
    public boolean setPPKeyApplyData ( int				iProduct
									  ,int				iTerm
									  ,String			sInstallCode
	  								  ,String			sKeyDir) {
										
		//追加処理
		if(DataApply.setPPKeyApplyData(iProduct
									  ,iTerm
									  ,sInstallCode
	  								  ,sKeyDir) == false){
			return false;
		}
		return true;
	}
	//------------------------------------
    //チェックリターンの取得
    //------------------------------------
    public RCobj_interface_CheckRet getCheckRetObjSx() {
		return m_CheckRetObjSx;
	}
	//------------------------------------
    //PPKey基本情報の取得
    //------------------------------------
    public void getKeyBasic() {	
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 1008;
			notify();
		}
	}
	//------------------------------------
    //PPKey基本情報の取得 RMI部
    //------------------------------------
    private void getKeyBasicRMI ( ) {
        RMIWait();
        jDataRMI.getKeyBasic();
		if(RMIEndChk("getKeyBasic")==true){
			m_getKeyBasic = jDataRMI.getKeyBasicData();
		}
	}
	//------------------------------------
    //getKeyBasicDataの取得
    //------------------------------------
    public PPKgetKeyBasic getKeyBasicData ( ) {
	    return m_getKeyBasic;
    }
	//------------------------------------
    //PPKey詳細情報の取得
    //------------------------------------
    public void getKeyDetail() {	
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 1009;
			notify();
		}
	}
	//------------------------------------
    //PPKey詳細情報の取得 RMI部
    //------------------------------------
    private void getKeyDetailRMI ( ) {
        RMIWait();
        jDataRMI.getKeyDetail();
		if(RMIEndChk("getKeyDetail")==true){
			m_getKeyDetail = jDataRMI.getKeyDetailData();
		}
	}
	//------------------------------------
    //getKeyDetailDataの取得
    //------------------------------------
    public PPKgetKeyDetail getKeyDetailData ( ) {
	    return m_getKeyDetail;
    }
	//------------------------------------
    //PPKey詳細情報の取得(部分)
    //------------------------------------
    public void getKeyDetailPartial() {	
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 1101;
			notify();
		}
	}
	//------------------------------------
    //PPKey詳細情報の取得(部分) RMI部
    //------------------------------------
    private void getKeyDetailPartialRMI ( ) {
        RMIWait();
        jDataRMI.getKeyDetailPartial();
		if(RMIEndChk("getKeyDetailPartial")==true){
			m_getKeyDetailPartial = jDataRMI.getKeyDetailPartialData();
		}
	}
	//------------------------------------
    //getKeyDetailDataPartialの取得
    //------------------------------------
    public PPKgetKeyDetailPartial[] getKeyDetailDataPartial ( ) {
	    return m_getKeyDetailPartial;
    }
	//------------------------------------
    //PPKeyライセンス情報の取得(部分)
    //------------------------------------
    public void getKeyLicenseExPartial() {	
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 1102;
			notify();
		}
	}
	//------------------------------------
    //PPKeyライセンス情報の取得(部分) RMI部
    //------------------------------------
    private void getKeyLicenseExPartialRMI ( ) {
        RMIWait();
        jDataRMI.getKeyLicenseExPartial();
		if(RMIEndChk("getKeyLicenseExPartial")==true){
			m_getKeyLicenseExPartial = jDataRMI.getKeyLicenseExPartialData();
		}
	}
	//------------------------------------
    //getKeyLicenseExPartialDataの取得
    //------------------------------------
    public PPKgetKeyLicenseExPartial[] getKeyLicenseExPartialData ( ) {
	    return m_getKeyLicenseExPartial;
    }
	//------------------------------------
    //PP(インストールキー)インストールの取得
    //------------------------------------
    public void getKeyInstallResult(SetPPInstallChk setInstallChk) {	
		ControlDoing.SetDoing(true);
		// The install check is stored for the worker, which sends it and keeps the reply for
		// getKeyInstallResultData.
		m_setInstallChk = setInstallChk;		
		synchronized(this){
			EndData = false;
			DataType = 1010;
			notify();
		}
	}
	//------------------------------------
    //PP(インストールキー)インストールの取得 RMI部
    //------------------------------------
    private void getKeyInstallResultRMI ( ) {
        RMIWait();
        jDataRMI.getKeyInstallResult(m_setInstallChk);
        if(RMIEndChk("getKeyInstallResult")==true){
			m_getInstallResult = jDataRMI.getKeyInstallResultData();
        }
	}
	//------------------------------------
    //PP(インストールキー)インストールの取得
    //------------------------------------
    public PPKgetKeyDetail getKeyInstallResultData ( ) {
	    return m_getInstallResult;
    }
	//------------------------------------
    //PP(有効化キー)インストールの取得
    //------------------------------------
    public void getKeyAvailableResult(PPKgetKeyDetail setAvailableResult) {	
		ControlDoing.SetDoing(true);
		m_setAvailableResult = setAvailableResult;		
		synchronized(this){
			EndData = false;
			DataType = 1011;
			notify();
		}
	}
	//------------------------------------
    //PP(有効化キー)インストールの取得 RMI部
    //------------------------------------
    private void getKeyAvailableResultRMI ( ) {
        RMIWait();
        jDataRMI.getKeyAvailableResult(m_setAvailableResult);
        if(RMIEndChk("getKeyAvailableResult")==true){
			m_getAvailableResult = jDataRMI.getKeyAvailableResultData();
        }
	}
	//------------------------------------
    //PP(有効化キー)インストールの取得
    //------------------------------------
    public PPKgetKeyDetail getKeyAvailableResultData ( ) {
	    return m_getAvailableResult;
    }
	//------------------------------------
    //PP(インストールキー/有効化キー)ファイルインストールの取得
    //------------------------------------
    public void getKeyFileResult(SetPPKFileInstall setFileInstall) {	
		ControlDoing.SetDoing(true);
		m_setFileInstall = setFileInstall;		
		synchronized(this){
			EndData = false;
			DataType = 1012;
			notify();
		}
	}
	//------------------------------------
    //PP(インストールキー/有効化キー)ファイルインストールの取得 RMI部
    //------------------------------------
    private void getKeyFileResultRMI ( ) {
        RMIWait();
        jDataRMI.getKeyFileResult(m_setFileInstall);
        if(RMIEndChk("getKeyFileResult")==true){
			m_getFileResult = jDataRMI.getKeyFileResultData();
        }
	}
	//------------------------------------
    //PP(インストールキー/有効化キー)ファイルインストールの取得
    //------------------------------------
    public PPKretFile getKeyFileResultData ( ) {
	    return m_getFileResult;
    }
	//------------------------------------
    //カスタムApply(Backup)
    //------------------------------------
	public void APCustom_backupSetList(){
		int i;
		// Copies the element references of SetList and DelList into the backup lists, replacing
		// earlier backups. The apply handlers call it just before taking the lock, and
		// APCustom_restoreSetList copies the entries back. The entries themselves are shared
		// objects, so changing one affects both lists.
		DataApply.SetList_BAK.clear();
		DataApply.DelList_BAK.clear();

		for( i = 0; i < DataApply.SetList.size() ; i++ ){
			DataApply.SetList_BAK.add(DataApply.SetList.get(i));
		}

		for( i = 0; i < DataApply.DelList.size() ; i++ ){
			DataApply.DelList_BAK.add(DataApply.DelList.get(i));
		}
	}
	//------------------------------------
    //カスタムApply(Restore)
    //------------------------------------
	public void APCustom_restoreSetList(){
		int i;
		// Puts the backed-up entries back, replacing the current contents of SetList and DelList.
		DataApply.SetList.clear();
		DataApply.DelList.clear();

		for( i = 0; i < DataApply.SetList_BAK.size() ; i++ ){
			DataApply.SetList.add(DataApply.SetList_BAK.get(i));
		}

		for( i = 0; i < DataApply.DelList_BAK.size() ; i++ ){
			DataApply.DelList.add(DataApply.DelList_BAK.get(i));
		}
	}
	//------------------------------------
    //カスタムApply(ClearBackup)
    //------------------------------------
	public void APCustom_clearBackupSetList(){
		DataApply.SetList_BAK.clear();
		DataApply.DelList_BAK.clear();
	}
	//------------------------------------
    //カスタムApply(SetListの中身取得)
    //------------------------------------
	public int APCustom_getSetListCounts(){
		return DataApply.SetList.size();
	}
	//------------------------------------
    //カスタムApply(DelListの中身取得)
    //------------------------------------
	public int APCustom_getSetListCounts2(){
		return DataApply.DelList.size();
	}
	//------------------------------------
    //Apply配列の取得
    //------------------------------------
    public ArrayList getApplyData() {
        // Returns DataApply's live SetList; setApplyData can swap in a different list object.
        return DataApply.SetList;
    }
	//------------------------------------
    //削除Apply配列の取得
    //------------------------------------
    public ArrayList getApplyData2() {
        return DataApply.DelList;
    }
	//------------------------------------
    //DelList2配列の取得
    //------------------------------------
    public ArrayList getApplyData3() {
        return DataApply.DelList2;
    }
	//------------------------------------
    //Apply配列の設定
    //------------------------------------
    public void setApplyData(ArrayList al){
        // Replaces SetList with the caller's list object itself; a null argument is ignored and
        // only traced.
        if (al != null) {
            DataApply.SetList = al;
        }else{
            traceDC("setApplyData():Null!!");
        }
    }
	//------------------------------------
    //削除Apply配列の設定
    //------------------------------------
    public void setApplyData2(ArrayList al){
        if (al != null) {
            DataApply.DelList = al;
        }else{
            traceDC("setApplyDataEx():Null!!");
        }
    }
	//------------------------------------
    //PAVエイリアスの取得
    //------------------------------------
    public void getAliasLDEV(Robj_interface_RJiCUIndex[] PAVgetParamCUs) {
		ControlDoing.SetDoing(true);
		m_PAVgetParamCUs = PAVgetParamCUs;
		synchronized(this){
			EndData = false;
			DataType = 230;
			notify();
		}
	}
	//------------------------------------
    //PAVエイリアスの取得 RMI部
    //------------------------------------
    public void getAliasLDEVRMI ( ) {
        RMIWait();
        jDataRMI.getAliasLDEV(m_PAVgetParamCUs);
        if(RMIEndChk("getAliasLDEV")==true){
            m_getAliasLDEV = jDataRMI.getAliasLDEVData();
		}
		EndData = true;
	}
	//------------------------------------
    //PAVエイリアスの取得
    //------------------------------------
    public Robj_interface_RJiHPAVgetAliasLDEV[] getAliasLDEVData( ) {
        return m_getAliasLDEV;
    }
	//------------------------------------
    //PAVエイリアスの設定
    //------------------------------------
    public void setPAVAlias(ArrayList setList) {
        DataApply.setPAVAlias(setList);
	}
    //------------------------------------
    //Free-LDEV登録
    //------------------------------------
    public void setPAVFreeLdev(ArrayList setList) {
        DataApply.setPAVFreeLdev(setList);
	}
    //------------------------------------
    //PAV設定オブジェクトの復旧
    //------------------------------------
    public void restorePAVsetObject() {
        DataApply.restorePAVsetObject();
	}
    //------------------------------------
    //PAV設定があるか
    //------------------------------------
    public boolean IsPAVSetOn() {
        // True when either the PAV assign list or the release list holds at least one entry.
        boolean IsSet = false;

        if(DataApply.assignList.size() > 0 ||
           DataApply.releaseList.size() > 0)
        {
            IsSet = true;
        }
        return IsSet;
    }
	//------------------------------------
    //PG一覧の取得
    //------------------------------------
    public void getPGList(int DKCgetAllPGflg) {
		// Stores the flag in m_DataType and posts request 240, which has no case in run().
		ControlDoing.SetDoing(true);
        m_DataType = DKCgetAllPGflg;
		synchronized(this){
			EndData = false;
			DataType = 240;
			notify();
		}
	}

    //----------------------------------------
    //planning progress 系が使用する処理・開始
    //----------------------------------------
    private void ErrorInfInitPlanProgress()
    {
        // Same reset as ErrorInfInit, but for EndInfListPlanProgress.
        EndInfListPlanProgress.clear();
        iCode = new Integer(0);
        iErr  = new Integer(0);
        EndInfListPlanProgress.add(iCode);
        EndInfListPlanProgress.add(iErr);
    }
    private void MakeErrorInfPlanProgress()
    {
        EndInfListPlanProgress.clear();
	    iCode = new Integer(DataErrorInf.iCode);
		iErr = new Integer(DataErrorInf.iError);
        EndInfListPlanProgress.add(iCode);
        EndInfListPlanProgress.add(iErr);
    }
    public ArrayList getEndStatusPlanProgress()
    {
        return EndInfListPlanProgress;
    }
    private boolean RMIEndChk2(String strMessage)
    {
        // Variant of RMIEndChk for plan, PG and monitor requests. For the seven names listed
        // below, the error is read with getErrorInfPlanProgress, and for any other name with
        // getErrorInf; the result is written to both EndInfList and EndInfListPlanProgress.
        // Example: getMonitorInfoRMI with an auto-plan status argument passes "getAutoPlanStatus"
        // and gets the plan-progress error, while a plain monitor argument passes "getMonitorInfo"
        // and gets the normal one.
        boolean RMIStatus = true;
        while (!jDataRMI.getEndStatus()) {
            try {
		        sleep(100);
	        }
	        catch (Exception e) {
                //終了ステータス書き込み
                EndInfListPlanProgress.clear();
		        new Integer(10);
		        new Integer(7060);
                EndInfListPlanProgress.add(iCode);
                EndInfListPlanProgress.add(iErr);
                traceDC(1,   strMessage +
                                       "getInfo Error End" +
                                       "Code =" + 4 +
                                       "Error" + 0);
                ClientTrace.LogDataOutPut();
	        }
        }
        //エラー情報の取得
        if (strMessage.equals("getAutoPlanStatus") ||
            strMessage.equals("getAutoPlanInfo") ||
            strMessage.equals("getManualPlanProgress") ||
            strMessage.equals("getAutoPlanProgress") ||
            strMessage.equals("getAllPGNum") ||
            strMessage.equals("getLPRControler") ||
            strMessage.equals("getAllPGLDEVNumber"))
        {
            DataErrorInf = jDataRMI.getErrorInfPlanProgress();
        }else{
            DataErrorInf = jDataRMI.getErrorInf();
        }
        if(DataErrorInf.iCode == 0)
        {
            ErrorInfInit();
            ErrorInfInitPlanProgress();
            traceDC(1, "" + 
                                    strMessage +
                                    " getData Normal End");
            RMIStatus = true;
        }
        else
        {
            MakeErrorInf();
            MakeErrorInfPlanProgress();
            traceDC(1, "" + 
                                strMessage + " getData Error End" +
                                "Code =" + DataErrorInf.iCode +
                                "Error" + DataErrorInf.iError);
            ClientTrace.LogDataOutPut();
            RMIStatus = false;
        }
        return RMIStatus;
    }
    //----------------------------------------
    //planning progress 系が使用する処理・終了
    //----------------------------------------
    public void delPrestagingStart() {
          DataApply.delPrestagingStart();
    }
    //------------------------------------
    //ちょっとしたバージョン情報の取得
    //------------------------------------
    private boolean getVerEx(){
        boolean RTV = true;

        traceDC(1, "getVersionInfo Start");
        RMIWait();
        jDataRMI.getVersionInfo();

        while (!jDataRMI.getEndStatus()) {
            try {
		        sleep(100);
	        }
	        catch (Exception e) {
                //終了ステータス書き込み
                EndInfListPlanProgress.clear();
		        new Integer(10);
		        new Integer(7060);
                EndInfListPlanProgress.add(iCode);
                EndInfListPlanProgress.add(iErr);
                traceDC(1, "getVersionInfo Error EndCode =4Error0");
                ClientTrace.LogDataOutPut();
	        }
        }

        //エラー情報の取得
        DataErrorInf = jDataRMI.getErrorInf();
        //正しく取得できたら
        if(DataErrorInf.iCode == 0)
        {
            //バージョン情報格納ｸﾗｽの取得
            VersionInfo   = jDataRMI.getVersionClass();
            traceDC(1, "getVersionInfo Normal End");
            RTV = true;
        }
        else
        {
            MakeErrorInfPlanProgress();
            traceDC(1,
                    "getVersionInfo Error EndCode =" + DataErrorInf.iCode +
                    "Error" + DataErrorInf.iError);
            ClientTrace.LogDataOutPut();
            RTV = false;
        }
        return RTV;
    }
	//------------------------------------
    //LDEVIDの取得
    //------------------------------------
	private Robj_interface_CVSgetLDEVIDInfo[] getLDEVIDEx(){
		Robj_interface_CVSgetLDEVIDInfo[] retLDEV = null;
        RMIWait();
		//---LDEVID情報取得---
        jDataRMI.getLDEVIDInfo();

        if(RMIEndChk2("getLDEVIDData")==true)
        {
            //LDEVID配列の取得
            retLDEV = jDataRMI.getLDEVIDClass();
        }
		return retLDEV;
	}
	//------------------------------------
    //入れ物の取得
    //------------------------------------
    public void getHDDNameEx() {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 242;
			notify();
		}
    }
	//------------------------------------
    //入れ物の取得
    //------------------------------------
    public void getHDDNameEx(boolean flg) {
		ControlDoing.SetDoing(true);
        m_VerOn = flg;
		synchronized(this){
			EndData = false;
			DataType = 242;
			notify();
		}
	}
	//------------------------------------
    //PGの取得
    //------------------------------------
    public void getAllPGNum() {
		// Posts request 243. getAllPGLDEVNumber below posts the same code, so both end up in
		// getAllPGNumRMI and getAllPGNumData.
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 243;
			notify();
		}
	}
	//------------------------------------
    //PGの取得 RMI部
    //------------------------------------
    private void getAllPGNumRMI ( ) {
        RMIWait();
        jDataRMI.getAllPGNum();
        // The name "getAllPGNum" makes RMIEndChk2 read the plan-progress error.
        if(RMIEndChk2("getAllPGNum")==true){
            m_DKCgetAllPG = jDataRMI.getAllPGNumData();
        }
	}
	//------------------------------------
    //PG配列の取得
    //------------------------------------
    public Robj_interface_DKCgetAllPGNumber[] getAllPGNumData() {
		return m_DKCgetAllPG;
	}
	//------------------------------------
    //PG-LDEV数の取得
    //------------------------------------
    public void getAllPGLDEVNumber() {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 243;
			notify();
		}
	}
	//------------------------------------
    //ステータスの取得
    //------------------------------------
    public ArrayList getEndStatusEx() {
        // Returns the same list object as getEndStatusPlanProgress.
        return EndInfListPlanProgress;
    }
	//------------------------------------
    //ポートCU対の取得
    //------------------------------------
    public void getMFPortCUInfo() {
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 250;
			notify();
		}
	}
    //------------------------------------
    //ポートCU対の取得 RMI部
    //------------------------------------
	private void getMFPortCUInfoRMI(){
        RMIWait();
		jDataRMI.getMFPortCUInfo();
        if(RMIEndChk("getMFPortCUInfo")==true){
            m_DKCgetPortCUInfos = jDataRMI.getMFPortCUInfoData();
        }
	}
	//------------------------------------
    //ポートCU対の取得
    //------------------------------------
    public DKCgetPortCUInfo[] getMFPortCUInfoData() {
		return m_DKCgetPortCUInfos;
	}
	//------------------------------------
    //WWN抹消
    //------------------------------------
    public void delPossessionWWN(short sPort, byte[] delWWN) {
        // Queues a SetLUNSDelDKCWWN that holds exactly one WWN for the given port.
        SetLUNSDelDKCWWN addWWN = new SetLUNSDelDKCWWN();
        addWWN.setSPort(sPort);
        addWWN.setObjWWN(new RJiWWN[1]);
        addWWN.getObjWWN()[0] = new RJiWWN();
        addWWN.getObjWWN()[0].setByWWN(delWWN);
        DataApply.setObject(addWWN);
	}
	//------------------------------------
    //セットステータス一覧の取得
    //------------------------------------
    public void getSetStatusEx() {
	}
	//------------------------------------
    //RJiメイン用のロックチェック
    //------------------------------------
    public boolean IsMyLock(){
        // Asks the RMI object directly, on the caller's thread; preApplyLockChk makes the same
        // query.
        return jDataRMI.isLock();
	}
 
 
 	//------------------------------------
    //リモートコピー履歴の取得
    //------------------------------------
   	public void getRmcpHistoryProgress(int app , int flag) {
		ControlDoing.SetDoing(true);
        // Only m_app and m_flag are set, so m_maxCount keeps whatever the last history-log request
        // stored.
        m_app = app;
        m_flag = flag;
		synchronized(this){
			EndData = false;
            DataType = 304;
			notify();
		}
	}

/******	変　数	******/
/******	アクセッサ	******/

	private void getRmcpHistoryProgressRMI(){
		RMIWait();
		jDataRMI.getRmcpHistoryProgress(m_app ,m_flag );
		if(RMIEndChk("getRmcpHistoryProgress")){
			m_RMCPgetHistoryProgress=jDataRMI.getRmcpHistoryProgressData();
		}
	}

	public lanvivan.serverux.dataimpl.RMCPgetHistoryProgress getRmcpHistoryProgressData(){
		return m_RMCPgetHistoryProgress;
	}

	/**
	 * Sets all three shared history arguments before posting request 305.
	 */
	public void getRmcpHistoryLog(int app,int flag,int maxCount){
		ControlDoing.SetDoing(true);
		m_app=app;
		m_flag=flag;
		m_maxCount=maxCount;
		synchronized(this){
			EndData=false;
			DataType=305;

			this.notify();
		}
	}

	private void getRmcpHistoryLogRMI(){
		RMIWait();
		jDataRMI.getRmcpHistoryLog(m_app ,m_flag, m_maxCount );
		if(RMIEndChk("getRmcpHistoryLog")){
			m_RMCPgetHistoryLog=jDataRMI.getRmcpHistoryLogData();
		}
	}

	public lanvivan.serverux.dataimpl.RMCPgetHistoryLog getRmcpHistoryLogData(){
		return m_RMCPgetHistoryLog;
	}

	/**
	 * Needs a security record from an earlier successful getDSSecurityInf.
	 */
	public void cpDSSecurityInf(){
		m_RJDataDSSecurityInf.cpSetSecurityInfTbl();
	}
	
	/**
	 * Converts the server's security record into pData's client lists. The security, host and LDEV
	 * group lists are built fresh, and a null array gives an empty list. The three Oth name lists
	 * are cleared and refilled, and those arrays must be non-null; iOthGrpDataFlg 0 marks the
	 * pending data as valid and any other value as not valid.
	 */
	public void setDSSecurityInfDataTbl(RJDataDSSecurityInf pData ,LdSecLdevSecurityInfEx2 inf){

		pData.m_RJDataLdkc = inf.iLdkc;

		String work ;

		ArrayList<RJDataDSSecurityGrp> pRJDataGSecurityGrp=new ArrayList<RJDataDSSecurityGrp>();
		if(inf.secInf != null){
			for(int i = 0; i < inf.secInf.length ; i++){
				RJDataDSSecurityGrp ppData=new RJDataDSSecurityGrp();
				ppData.iEnable  = inf.secInf[i].iEnable;
				ppData.iGrpAtrb = inf.secInf[i].iGrpAtrb;
				ppData.iRVolFlg = inf.secInf[i].iRVolFlg;
				ppData.iRWAtrb  = inf.secInf[i].iRWAtrb;
				ppData.szHostGrp= inf.secInf[i].szHostGrp;
				ppData.szLdevGrp= inf.secInf[i].szLdevGrp;
				ppData.szGrpName= inf.secInf[i].szGrpName;
				pRJDataGSecurityGrp.add(ppData);
			}
		}
		pData.m_RJDataGSecurityGrp = pRJDataGSecurityGrp;

		ArrayList<RJDataDSHostGrp> pRJDataGHostGrp=new ArrayList<RJDataDSHostGrp>();
		if(inf.htGrpInf != null){
			for(int i = 0; i < inf.htGrpInf.length ; i++){
				RJDataDSHostGrp ppData=new RJDataDSHostGrp();
				ArrayList<RJDataDSHostInf> pRJDataHostInf=new ArrayList<RJDataDSHostInf>();
				if(inf.htGrpInf[i].hostInf != null){
					for(int j = 0; j < inf.htGrpInf[i].hostInf.length ; j++){
						RJDataDSHostInf pppData=new RJDataDSHostInf();
						// Each host entry is cast through Object to LdSecHostInfEx so its extended
						// fields can be read.
						LdSecHostInfEx work_inf_class = (LdSecHostInfEx)(Object)inf.htGrpInf[i].hostInf[j];
						pppData.szType  = work_inf_class.szType;
						pppData.szModel  = work_inf_class.szModel;
						pppData.szLPAR  = work_inf_class.szLPAR;
						pppData.szSeqNum  = work_inf_class.szSeqNum;
						pppData.szTag  = work_inf_class.szTag;
						pppData.iExtend  = work_inf_class.iExtend;
						pppData.iEnable  = work_inf_class.iEnable;
						pppData.szPort = new ArrayList<String>();
						// Port names are copied one by one and null entries are skipped; szPort
						// itself must be non-null.
						for(int c = 0 ;c<work_inf_class.szPort.size();c++){
							work = (String)work_inf_class.szPort.get(c);
							if(work != null){
								String ptr = new String(work);
								pppData.szPort.add(ptr);
							}
						}
						pRJDataHostInf.add(pppData);
					}
				}
				ppData.szGrpName=inf.htGrpInf[i].szGrpName;
				ppData.m_RJDataDSHostInf = pRJDataHostInf;
				pRJDataGHostGrp.add(ppData);
			}
		}
		pData.m_RJDataGHostGrp = pRJDataGHostGrp;

		ArrayList<RJDataDSLdevGrp> pRJDataGLdevGrp=new ArrayList<RJDataDSLdevGrp>();
		if(inf.ldevInf != null){
			for(int i = 0; i < inf.ldevInf.length ; i++){
				RJDataDSLdevGrp ppData = new RJDataDSLdevGrp();
				ppData.szGrpName= inf.ldevInf[i].szGrpName;
				// LDEV numbers are turned into a bitmap by pData.getLdevBitMap.
				ppData.iLdevBmp = pData.getLdevBitMap(inf.ldevInf[i].iLdev);
				pRJDataGLdevGrp.add(ppData);
			}
		}
		pData.m_RJDataGLdevGrp = pRJDataGLdevGrp;

		pData.m_RJDataGSecRev = inf.iSecRev;
		pData.m_RJDataOthSecGrpName.clear();
		pData.m_RJDataOthHstGrpName.clear();
		pData.m_RJDataOthLdvGrpName.clear();
		//保留中のセキュリティグループ情報を設定
		for(int i = 0; i < inf.szOthSecGrpName.length; i++){
			pData.m_RJDataOthSecGrpName.add(inf.szOthSecGrpName[i]);
		}
		//保留中のホストグループ情報を設定
		for(int i = 0; i < inf.szOthHstGrpName.length; i++){
			pData.m_RJDataOthHstGrpName.add(inf.szOthHstGrpName[i]);
		}
		//保留中のLDEVグループ情報を設定
		for(int i = 0; i < inf.szOthLdvGrpName.length; i++){
			pData.m_RJDataOthLdvGrpName.add(inf.szOthLdvGrpName[i]);
		}
		//保留中のセキュリティ情報が有効かを設定

		if(inf.iOthGrpDataFlg == 0){
			pData.m_RJDataOthGrpIsVarid = true;
		}
		else {
			pData.m_RJDataOthGrpIsVarid = false;
		}

		return;
	}

	/**
	 * Appends one client host entry per server entry to pData.hostInf, so the caller must supply
	 * an empty list first, as getDSHostInfRMI does. inf.hostinf must be non-null.
	 */
	public void setDSHostInfDataTbl(RJDataDSHostList pData ,LdSecHostListEx inf){

		pData.iLdkc = inf.iLdkc;

		String work ;
		for(int i = 0; i < inf.hostinf.length ; i++){
			RJDataDSHostInf pppData=new RJDataDSHostInf();
			pppData.szType  = inf.hostinf[i].szType;
			pppData.szModel  = inf.hostinf[i].szModel;
			pppData.szLPAR  = inf.hostinf[i].szLPAR;
			pppData.szSeqNum  = inf.hostinf[i].szSeqNum;
			pppData.szTag  = inf.hostinf[i].szTag;
			pppData.iExtend  = inf.hostinf[i].iExtend;
			pppData.iEnable  = inf.hostinf[i].iEnable;
			pppData.szPort = new ArrayList<String>();
			for(int c = 0 ;c<inf.hostinf[i].szPort.size();c++){
				work = (String)inf.hostinf[i].szPort.get(c);
				if(work != null){
					String ptr = new String(work);
					pppData.szPort.add(ptr);
				}
			}
			pData.hostInf.add(pppData);
		}
		return;
	}
	
	/**
	 * Replaces pData's CU list with one built from the server record; each CU entry carries its
	 * LDEV numbers and reserved-volume flags. Both array levels must be non-null.
	 */
	public void setRsvVolInfDataTbl(RJDataDSRsvVolInf pData ,LdSecRsvVolInf inf){
		ArrayList<RJDataDSRsvVolCU> pRJDataDSRsvVolCu=new ArrayList<RJDataDSRsvVolCU>();
		for(int i = 0; i < inf.rvolCu.length ; i++){
			RJDataDSRsvVolCU ppData = new RJDataDSRsvVolCU();
			ArrayList<RJDataDSRsvVolLDEV> pRJDataDSRsvVolLDEV=new ArrayList<RJDataDSRsvVolLDEV>();
			for(int j = 0; j < inf.rvolCu[i].rvolLdev.length ; j++){
				RJDataDSRsvVolLDEV pppData = new RJDataDSRsvVolLDEV();
				pppData.iLdev = inf.rvolCu[i].rvolLdev[j].iLdev;
				pppData.iRsvVolFlg = inf.rvolCu[i].rvolLdev[j].iRsvVolFlg;
				pRJDataDSRsvVolLDEV.add(pppData);
			}
			ppData.iCu = inf.rvolCu[i].iCu;
			ppData.m_RJDataDSRsvVolLDEV = pRJDataDSRsvVolLDEV;
			pRJDataDSRsvVolCu.add(ppData);
		}
		pData.m_RJDataDSRsvVolCu=pRJDataDSRsvVolCu;
		return;
	}

	/**
	 * Collects the hosts of every host group named by a security group, matching szHostGrp against
	 * szGrpName in the S lists of m_RJDataDSSecurityInf. Scanning stops at the first null security
	 * group or one without a host-group name, and a null host group or host ends its own loop, so
	 * later entries are not reached. Example: security groups naming H1 and H2, with only H1
	 * present and holding two hosts, give two addDSHostInf calls.
	 */
	public ArrayList getDSSecurityHostData(){
		ArrayList pHostInfList = new ArrayList();
		ArrayList pSGrp = m_RJDataDSSecurityInf.m_RJDataSSecurityGrp;
		ArrayList pHGrp = m_RJDataDSSecurityInf.m_RJDataSHostGrp;

		RJDataDSSecurityGrp ptr1;
		RJDataDSHostGrp ptr2;

		RJDataDSHostInf pDSHostInf;

		for(int i = 0 ; i < pSGrp.size() ; i++){
			ptr1= (RJDataDSSecurityGrp)pSGrp.get(i);
			if(ptr1 == null){
				break;
			}
			if(ptr1.szHostGrp == null){
				break;
			}
			for(int c = 0 ; c < pHGrp.size() ; c++){
				ptr2= (RJDataDSHostGrp)pHGrp.get(c);
				if(ptr2 == null){
					break;
				}
				if(ptr1.szHostGrp != null &&
				   ptr2.szGrpName != null ){
					if(ptr1.szHostGrp.equals(ptr2.szGrpName)){
						for(int d = 0 ; d < ptr2.m_RJDataDSHostInf.size() ; d++){
							pDSHostInf = (RJDataDSHostInf)ptr2.m_RJDataDSHostInf.get(d);
							if(pDSHostInf == null){
								break;
							}
							m_RJDataDSSecurityInf.addDSHostInf(pHostInfList, pDSHostInf);
						}
					}
				}
			}
		}
		return pHostInfList;
	}

	/**
	 * Unlike most request methods, this stores its argument inside the synchronized block,
	 * together with DataType.
	 */
	public void getDSSecurityInf(int iDkcNo){
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData=false;
			DataType=300;
			m_RJDataDSiLdkc=iDkcNo;

			this.notify();
		}
	}

	/**
	 * CU -1 asks for the hosts of the whole subsystem, stored in m_RJDataDSHostList; any other CU
	 * fills m_RJDataDSCUHostList.
	 */
	public void getDSHostInf(int iDkcNo , int CU){
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData=false;
			DataType=301;
			m_RJDataDSiLdkc=iDkcNo;
			m_RJDataDSalCU=new int[1];
			m_RJDataDSalCU[0]=CU;
			this.notify();
		}
	}

	public void getDSRsvVolInf(int iDkcNo,int[] alCU){
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData=false;
			DataType=302;
			m_RJDataDSiLdkc=iDkcNo;
			m_RJDataDSalCU = alCU;
			this.notify();
		}
	}

	public RJDataDSSecurityInf getDSSecurityInfData(){
		return m_RJDataDSSecurityInf;
	}

	public void removeDSSecurityInfData(){
		m_RJDataDSSecurityInf=null;
	}

	public ArrayList getDSHostInfData(){
		return m_RJDataDSHostList.hostInf;
	}

	public RJDataDSRsvVolInf getDSRsvVolInfData(){
		return m_RJDataDSRsvVolInf;
	}

	public ArrayList getDSCUHostInfData(){
		return m_RJDataDSCUHostList.hostInf;
	}

	private void getDSSecurityInfRMI(){
		RMIWait();
		jDataRMI.getDSSecurityInf(m_RJDataDSiLdkc);
		if(RMIEndChk("getDSSecurityInf")){
			LdSecLdevSecurityInfEx2 pInf = jDataRMI.getDSSecurityInfData();
			if(pInf != null){
				// An existing RJDataDSSecurityInf is reused, not replaced. setDSSecurityInfDataTbl
				// replaces the group lists and refills the Oth*GrpName lists, so no names from
				// earlier calls stay in them.
				if(m_RJDataDSSecurityInf == null){
					m_RJDataDSSecurityInf = new RJDataDSSecurityInf();
				}
				setDSSecurityInfDataTbl(m_RJDataDSSecurityInf, pInf);
			}
			else{
				m_RJDataDSSecurityInf = null;
			}
		}
		EndData=true;
	}

	/**
	 * The target holder is replaced before the call, so its previous contents are gone even if the
	 * call fails. On success hostInf gets a new list that is then filled; a null reply sets
	 * hostInf to null.
	 */
	private void getDSHostInfRMI(){
		int iDkcNo = m_RJDataDSiLdkc;
		int CU = m_RJDataDSalCU[0];
		//CU指定なし(-1)の場合は全体、それ以外はCU単位のリストに格納
		if(CU == -1){
			m_RJDataDSHostList = new RJDataDSHostList();
		}
		else{
			m_RJDataDSCUHostList = new RJDataDSHostList();
		}
		RMIWait();
		jDataRMI.getDSHostInf(iDkcNo, CU);
		if(RMIEndChk("getDSHostInf")){
			LdSecHostListEx pInf = jDataRMI.getDSHostInfData();
			if(pInf != null){
				if(CU == -1){
					m_RJDataDSHostList.hostInf = new ArrayList();
					setDSHostInfDataTbl(m_RJDataDSHostList, pInf);
				}
				else{
					m_RJDataDSCUHostList.hostInf = new ArrayList();
					setDSHostInfDataTbl(m_RJDataDSCUHostList, pInf);
				}
			}
			else if(CU == -1){
				m_RJDataDSHostList.hostInf = null;
			}
			else{
				m_RJDataDSCUHostList.hostInf = null;
			}
		}
		EndData=true;
	}

	/**
	 * A new holder is built only for a non-null successful reply; a null reply clears it and a
	 * failed call keeps the old one.
	 */
	private void getDSRsvVolInfRMI(){
		RMIWait();
		jDataRMI.getDSRsvVolInf(m_RJDataDSiLdkc, m_RJDataDSalCU);
		if(RMIEndChk("getDSRsvVolInf")){
			LdSecRsvVolInf pInf = jDataRMI.getDSRsvVolInfData();
			if(pInf != null){
				m_RJDataDSRsvVolInf = new RJDataDSRsvVolInf();
				setRsvVolInfDataTbl(m_RJDataDSRsvVolInf, pInf);
			}
			else{
				m_RJDataDSRsvVolInf = null;
			}
		}
		EndData=true;
	}

	public ArrayList getDSErrInf(){
		return m_RJDataDSErrInf;
	}

	/**
	 * Flushes the trace directly, so StartRMI must already have created the tracer.
	 */
	public void setDSSecurityInf(LdSecLdevSecurityInf inf){
		traceDC(1, "DtCtrl:setDSSecurityInf");
		ClientTrace.LogDataOutPut();
		DataApply.setObject(inf);
	}

/** ＨＷセキュリティ情報 **/
	public void getLDEVSecurityInfo(RJiLDEVIndex[] _LDEVIndex){
		ControlDoing.SetDoing(true);
		m_LDEVIndex = _LDEVIndex;
		synchronized(this){
			EndData=false;
			DataType=306;
			this.notify();
		}
	}

	private void getLDEVSecurityInfoRMI(){
		RMIWait();
		jDataRMI.getLDEVSecurityInfo(m_LDEVIndex);
		if(RMIEndChk("getSetStatusEx")){
			m_DKCgetLDEVSecurityInfo = jDataRMI.getLDEVSecurityInfoData();
		}
	}

	public DKCgetLDEVSecurityInfo[] getLDEVSecurityInfoData(){
		return m_DKCgetLDEVSecurityInfo;
	}

	/**
	 * Turns each pending RJDataComDvSet into SetCommandDev and SetCommandDevSec apply objects; a
	 * field holding 0x0f counts as unchanged. When both fields changed, ComDv 0 queues only
	 * SetCommandDev 0, and otherwise ComSec 1 queues both objects with their values. Otherwise the
	 * SetCommandDevSec value comes from the base pair: 0 for base (1, 1), and 1 for base (1, 0) or
	 * a ComDv base of 0. When one field is 0x0f, only the other is queued; for example,
	 * releaseComDev leaves ComDv 0 and ComSec 0, giving a single SetCommandDev with 0.
	 */
	private void convertComDev(){
		//設定情報が存在する時
		if(m_SetComDVList.size() > 0){
			//リストから情報を取り出す
			for(int c = 0 ; m_SetComDVList.size()>c ; c++){
				RJDataComDvSet pData = (RJDataComDvSet)m_SetComDVList.get(c);
				//コマンドデバイス・素コマンドデバイスとも設定変更する場合
				if(pData.getComDv() != 0x0f && pData.getComSec() != 0x0f){

					//通常デバイス解除情報が設定されている場合
					if(pData.getComDv() == 0x00){
						SetCommandDev dataclass = new SetCommandDev();
						dataclass.setSLDKC(pData.getLDKC());
						dataclass.setSCU(pData.getCU());
						dataclass.setSLDEV(pData.getLDEV());
						dataclass.setByCommandDev((byte)0x00);
						DataApply.setObject(dataclass);
					}
					//通常デバイスの場合
					else if(pData.getComSec() == 0x01){
						SetCommandDev dataclass = new SetCommandDev();
						dataclass.setSLDKC(pData.getLDKC());
						dataclass.setSCU(pData.getCU());
						dataclass.setSLDEV(pData.getLDEV());
						dataclass.setByCommandDev(pData.getComDv());
						DataApply.setObject(dataclass);

						SetCommandDevSec dataclass2 = new SetCommandDevSec();
						dataclass2.setSLDKC(pData.getLDKC());
						dataclass2.setSCU(pData.getCU());
						dataclass2.setSLDEV(pData.getLDEV());
						dataclass2.setByCommandDevSec(pData.getComSec());
						DataApply.setObject(dataclass2);
					}
					//素が設定された場合でベースが０１以外
					else{
						//素デバイス -- 素
						if(pData.getComDvBase() == 0x01 &&
						   pData.getComDvSecBase() == 0x01){
							SetCommandDevSec dataclass2 = new SetCommandDevSec();
							dataclass2.setSLDKC(pData.getLDKC());
							dataclass2.setSCU(pData.getCU());
							dataclass2.setSLDEV(pData.getLDEV());
							dataclass2.setByCommandDevSec((byte)0x00);
							DataApply.setObject(dataclass2);
						}
						//素デバイス -- 通常
						else if(pData.getComDvBase() == 0x01 &&
							pData.getComDvSecBase() == 0x00){
							SetCommandDevSec dataclass2 = new SetCommandDevSec();
							dataclass2.setSLDKC(pData.getLDKC());
							dataclass2.setSCU(pData.getCU());
							dataclass2.setSLDEV(pData.getLDEV());
							dataclass2.setByCommandDevSec((byte)0x01);
							DataApply.setObject(dataclass2);
						}
						//通常デバイス -- 解除 or 通常
						else if(pData.getComDvBase() == 0x00){
							SetCommandDevSec dataclass2 = new SetCommandDevSec();
							dataclass2.setSLDKC(pData.getLDKC());
							dataclass2.setSCU(pData.getCU());
							dataclass2.setSLDEV(pData.getLDEV());
							dataclass2.setByCommandDevSec((byte)0x01);
							DataApply.setObject(dataclass2);
						}
					}
				}
				else{
					//コマンドデバイスの設定変更は行わない
					if(pData.getComDv() != 0x0f){
						//コマンドデバイス 値を設定
						SetCommandDev dataclass = new SetCommandDev();
						dataclass.setSLDKC(pData.getLDKC());
						dataclass.setSCU(pData.getCU());
						dataclass.setSLDEV(pData.getLDEV());
						dataclass.setByCommandDev(pData.getComDv());
						DataApply.setObject(dataclass);
					}

					//素コマンドデバイスの設定変更は行わない
					if(pData.getComSec() != 0x0f){
						SetCommandDevSec dataclass2 = new SetCommandDevSec();
						dataclass2.setSLDKC(pData.getLDKC());
						dataclass2.setSCU(pData.getCU());
						dataclass2.setSLDEV(pData.getLDEV());
						dataclass2.setByCommandDevSec(pData.getComSec());
						DataApply.setObject(dataclass2);
					}
				}
			}
			//情報を取り出した後のクリア処理
			iCULSEV = 0;
			iPathver = 0;
		}

		//情報をクリア
		m_SetComDVList.clear();

		//リスト内からコマンドデバイス設定情報を取り除く
		ArrayList<Object> pWorks = (ArrayList<Object>)DataApply.ApplyList.get(1);
		// Removes the RJDataComDvSet objects the setters queued in ApplyList element 1, matching
		// by class name. After each removal i becomes -1, so the scan restarts at index 0 and no
		// shifted element is skipped.
		for(int i = 0 ; pWorks.size() > i ; i++){
			Object pObj = pWorks.get(i);
			String ClassName = new String(pObj.getClass().getName());
			if(ClassName.equals("lanvivan.client.data.RJDataComDvSet")){
				pWorks.remove(i);
				i = -1;
			}
		}
		iCULSEV = 0;
		iPathver = 0;
	}

/** ＨＷステータス情報 **/

	public void getClientStatus(){
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData=false;
			DataType=321;
			this.notify();
		}
	}

	/**
	 * Only the error status is kept; the reply itself is not stored.
	 */
	private void getClientStatusRMI(){
		RMIWait();
		jDataRMI.getClientStatus();
		if(RMIEndChk("getClientStatus")){
		}
	}

	public void sendFTClientEvent(int SpEvent , int SpMode){
		ControlDoing.SetDoing(true);
		m_SpEvent = SpEvent;
		m_SpMode  = SpMode;
		synchronized(this){
			EndData=false;
			DataType=322;
			this.notify();
		}
	}

	private void sendFTClientEventRMI(){
		RMIWait();
		jDataRMI.sendFTClientEvent(m_SpEvent , m_SpMode);
		RMIEndChk("sendFTClientEvent");
	}

	public void getCommandDownload(){
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData=false;
			DataType=323;
			this.notify();
		}
	}

	private void getCommandDownloadRMI(){
		RMIWait();
		jDataRMI.getCommandDownload();
		if(RMIEndChk("getCommandDownload")){
			m_FTFileData = jDataRMI.getCommandDownloadData();
		}
	}

	/**
	 * Converts the last downloaded file data for the given file on the caller's thread at every
	 * call; request 323 must have stored m_FTFileData first.
	 */
	public FileConvert getCommandDownloadData(int file){
		FileDataConversion conv = new FileDataConversion(0);
		return conv.Conversion(m_FTFileData,file);
	}

	public void FileDataClear(){
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData=false;
			DataType=324;
			this.notify();
		}
	}

	public String getMasUserName(){
		return m_szSetMasUserName;
	}

	public void setMasUserName(String szUserName){
		m_szSetMasUserName = szUserName;
	}

	public void getHPAVLDEV(Robj_interface_RJiCUIndex[] infPAVgetParamCUs){

		ControlDoing.SetDoing(true);
		m_PAVgetParamCUs = infPAVgetParamCUs;

		synchronized(this) {
			EndData = false;
			DataType = 1001;
			notify();
		}
	}

	//ファイルデータクリア
	private void FileDataClearRMI(){
		RMIWait();
		jDataRMI.FileDataClear();
		RMIEndChk("FileDataClear");
	}

	public HPAVgetHPAVLDEVandPP getHPAVLDEVData(){
		return m_getHPAVLDEV;
	}

	public void
	getHPAVLDEVRMI(){

		RMIWait();
		jDataRMI.getHPAVLDEV(m_PAVgetParamCUs);
		if(RMIEndChk("getHPAVLDEV")){
			m_getHPAVLDEV = jDataRMI.getHPAVLDEVData();
		}
		EndData = true;						//処理終了
	}


	public PRMClass 	getPRMClassData(){
		return m_PRMgetPRMClass;
	}

	public void getPRMClass(){

		ControlDoing.SetDoing(true);

		synchronized(this) {
			EndData = false;
			DataType = 1002;
			notify();
		}
	}
	public void
	getPRMClassRMI(){

		RMIWait();
		jDataRMI.getPRMClass();
		if(RMIEndChk("getPRMClass")){
			m_PRMgetPRMClass = jDataRMI.getPRMClassData();
		}
	}

	public PRMName 	getPRMNameData(){
		return m_PRMgetPRMName;
	}

	public void getPRMName(){

		ControlDoing.SetDoing(true);

		synchronized(this) {
			EndData = false;
			DataType = 1003;
			notify();
		}
	}
	public void getPRMNameRMI(){

		RMIWait();
		jDataRMI.getPRMName();
		if(RMIEndChk("getPRMName")){
			m_PRMgetPRMName = jDataRMI.getPRMNameData();
		}
	}

	public PRMUsableID[] getPRMUsableIDData(){
		return m_PRMgetPRMUsableID;
	}

	public void getPRMUsableID(){

		ControlDoing.SetDoing(true);

		synchronized(this) {
			EndData = false;
			DataType = 1004;
			notify();
		}
	}
	public void getPRMUsableIDRMI(){

		RMIWait();
		jDataRMI.getPRMUsableID();
		if(RMIEndChk("PRMUsableIDs")){
			m_PRMgetPRMUsableID = jDataRMI.getPRMUsableIDData();
		}
	}

	public PRMProgressStatus getPRMProgressStatusData() {
		return m_PRMgetProgressStatus;
	}

	public void getPRMProgressStatus() {
		ControlDoing.SetDoing(true);
		synchronized(this) {
			EndData = false;
			DataType = 1042;
			notify();
		}
	}

	public void getPRMProgressStatusRMI() {	// RMI処理
		RMIWait();
		jDataRMI.getPRMProgressStatus();
		if(RMIEndChk("getPRMProgressStatus")) {
			m_PRMgetProgressStatus = jDataRMI.getPRMProgressStatusData();
		}
	}

	//	CLPR情報
	public PRMCLPRClass[] prmCLPRClass(){
		// Uses the LPR index set by setDCSLPR, which is 0 until it is set.
		return prmCLPRClass(m_DCSLPR);
	}

	public PRMCLPRClass[] prmCLPRClass(int i){
		// Needs getPRMClass to have stored data, and i must be a valid index into prmSLPRClass.
		return m_PRMgetPRMClass.prmSLPRClass[i].prmCLPRClass;
	}

	public int getDCSLPR(){
		return m_DCSLPR;
	}
	public void setDCSLPR(int i){
		m_DCSLPR = i;
	}

	public DKCgetAllPortLEDStatus[] getAllPortLEDStatusData(){
		return m_getAllPortLEDStatus;
	}

	public void getAllPortLEDStatus(){

		ControlDoing.SetDoing(true);

		synchronized(this) {
			EndData = false;
			DataType = 1005;
			notify();
		}
	}
	public void getAllPortLEDStatusRMI(){

		RMIWait();
		jDataRMI.getAllPortLEDStatus();
		if(RMIEndChk("getAllPortLEDStatus")){
			m_getAllPortLEDStatus = jDataRMI.getAllPortLEDStatusData();
		}
	}

	public DKCgetDKUListInfoEx[] getDKUListInfoExData(){
		return m_getDKUListInfoEx;
	}

	public void getDKUListInfoEx(){

		ControlDoing.SetDoing(true);

		synchronized(this) {
			EndData = false;
			DataType = 1006;
			notify();
		}
	}
	public void getDKUListInfoExRMI(){

		RMIWait();
		jDataRMI.getDKUListInfoEx();

		if(RMIEndChk("getDKUListInfoEx")){
			m_getDKUListInfoEx = jDataRMI.getDKUListInfoExData();
		}

	}

	/**
	 * APIを呼び出すメソッド。(RMIを呼び出す)
	 */
	public void getFTConfigureDownload(int nKind,short sLDKC,short sCUGroup) {

		ControlDoing.SetDoing(true);

		m_nKind = nKind;		m_sLDKC = sLDKC;		m_sCUGroup = sCUGroup;

		synchronized(this) {
			EndData = false;
			DataType = 1019;
			notify();
		}
	}
	/**
	 * getFTConfigureDownload
	 */
	public void getFTConfigureDownloadRMI() {
		RMIWait();
		jDataRMI.getFTConfigureDownload(m_nKind,m_sLDKC,m_sCUGroup);
		if(RMIEndChk("getFTConfigureDownload")){
			m_getFTConfigureDownload_Ret = jDataRMI.getFTConfigureDownloadData();
		}
	}
	/**
	 * 戻り値を返すメソッド。
	 */
	public FTFileData getFTConfigureDownloadData() {
		return m_getFTConfigureDownload_Ret;
	}

	/**
	 * APIを呼び出すメソッド。(RMIを呼び出す)
	 */
	public void FTUpload(int kind,FTFileData dtFile) {

		ControlDoing.SetDoing(true);

		m_FTUpload_Arg1 = kind;
		// A null dtFile leaves m_FTUpload_Arg2 as it was, so the upload sends the file from the
		// previous call, or null if there was none.
		if(dtFile != null)
				m_FTUpload_Arg2 = dtFile;

		synchronized(this) {
			EndData = false;
			DataType = 1020;
			notify();
		}
	}
	/**
	 * FTUpload
	 */
	public void FTUploadRMI() {
		RMIWait();
		jDataRMI.FTUpload(m_FTUpload_Arg1,m_FTUpload_Arg2);
		RMIEndChk("FTUpload");
	}
	/**
	 * APIを呼び出すメソッド。(RMIを呼び出す)
	 */
	public void useMonitor(boolean useFlag) {

		ControlDoing.SetDoing(true);

		m_useFlag = useFlag;
		synchronized(this) {
			EndData = false;
			DataType = 1016;
			notify();
		}
	}
	/**
	 * useMonitor
	 */
	public void useMonitorRMI() {
		RMIWait();
		jDataRMI.useMonitor(m_useFlag);
		if(RMIEndChk("useMonitor")){
			m_iUserCount = jDataRMI.useMonitorData();
		}
		// エラー情報を初期化する
		if (!m_useFlag) {
			// When the monitor is being released, EndInfList is reset to (0, 0) after the check,
			// so the caller sees no error even if the release call failed.
			ErrorInfInit();	// クライアント画面のエラー情報を初期化する
		}
	}
	/**
	 * 戻り値を返すメソッド。
	 */
	public int useMonitorData() {
		return m_iUserCount;
	}
	/**
	 * APIを呼び出すメソッド。(RMIを呼び出す)
	 */
	public void getMonitorInfo(MonArg args)	{
		getMonitorInfo( args, false );
	}
	public void getMonitorInfo(MonArg args , boolean iBackGround) {

		ControlDoing.SetDoing(true);

		m_MonArg = args;
		m_BackGround = iBackGround;
		synchronized(this) {
			EndData = false;
			DataType = 1017;
			notify();
		}
	}
	/**
	 * getMonitorInfo
	 */
	public void getMonitorInfoRMI() {
		// The label chosen from the argument's class decides which error source RMIEndChk2 reads.
		RMIWait();
		jDataRMI.getMonitorInfo(m_MonArg, m_BackGround );

		// method名決定
		if(RMIEndChk2(getRMIMethodName(m_MonArg))){
			m_MonitorInfo = jDataRMI.getMonitorInfoData();
		}
	}
	/**
	 * method名決定メソッド
	 */
	private String getRMIMethodName(MonArg args){
		// 判定用
		String methodName = "";

		// Tests the argument against the four plan argument classes in a fixed order and returns
		// the first match, or "getMonitorInfo" when none matches. If one of these classes extends
		// another, the earlier test wins. Example: an HIHsmManualPlanProgressArgInfo argument
		// yields "getManualPlanProgress".
		methodName =(args instanceof HIHsmAutoPlanStatusArgInfo)?new String("getAutoPlanStatus"):
						(args instanceof HIHsmAutoPlanArgInfo)?new String("getAutoPlanInfo"):
						(args instanceof HIHsmManualPlanProgressArgInfo)?new String("getManualPlanProgress"):
						(args instanceof HIHsmAutoPlanProgressArgInfo)?new String("getAutoPlanProgress"):
							new String("getMonitorInfo");
		return methodName;
	}

	public MonitorInfo getMonitorInfoData() {
		return m_MonitorInfo;
	}
	// プログレスダイアログの表示を行います。
	public void waitDC(Component component){
		boolean bWaitflg = false;
		if (component != null) {
			m_RJDataStartParam.createWaitingDialog(component);
			bWaitflg = true;
		}
		waitProc(bWaitflg);
	}


	/**
	 * Shorthand for trace level 1; it returns true on every call.
	 */
	protected boolean traceDC(String str){

		traceDC(1,str);
		return true;
	}


	/**
	 * Prefixes ". " and writes through setTrace; it stays silent while ClientTrace is null.
	 */
	protected boolean traceDC(int level,String str){

		if(ClientTrace != null){
			setTrace(level,". " + str);
		}
		return true;
	}
	// プログレスダイアログの表示を行います。
	public void waitDC(){

		m_RJDataStartParam.createWaitingDialog(m_RJDataStartParam.getJApplet());
		waitProc(true);
	}
	/**
	 * Runnable handed to the waiting dialog: after a 1 ms pause it polls DC.EndData every 100 ms
	 * and returns once the request has finished.
	 */
	private class Runnable_WaitDC implements Runnable{
		RJDataControl DC = null;
		Runnable_WaitDC(RJDataControl iDC){
			DC = iDC;
		}
		public void run(){
			try{
				// sleep here is Thread's static method, so it pauses whichever thread runs this
				// runnable.
				sleep(1);
			}catch(InterruptedException ie){;}
			while(!DC.EndData){
				try {
					sleep(100);
				}catch(Exception e){
					System.out.print(e.toString());
				}
			}
		}
	}

	public Runnable createWaitRunnable(){
		return new RJDataControl.Runnable_WaitDC(this);
	}

	/**
	 * The dialog path blocks inside show until the runnable ends; the other path polls on the
	 * caller's thread.
	 */
	private void waitProc(boolean bDialogFlg){
		if(bDialogFlg) {
			try{
				m_RJDataStartParam.getWaitingDialog().show(createWaitRunnable());
			}finally{
				// Disposed in finally so the dialog is released even when show throws.
				m_RJDataStartParam.getWaitingDialog().dispose();
			}

		} else {
			while(!EndData) {
				try {
					sleep(100);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}

	}

	public CMNgetSVPFile 	getCmnSVPFileData(){
		return m_CMNgetSVPFile;
	}

	/**
	 * Stores the four arguments and posts request 1015; the reply is read with getCmnSVPFileData.
	 */
	public void getCmnSVPFile(int iFileID,String iFileName,int iPoint,int iAginLength){

		ControlDoing.SetDoing(true);

		m_CMNgetSVPFile_FileID = iFileID;
		m_CMNgetSVPFile_FileName = iFileName;
		m_CMNgetSVPFile_Point = iPoint;
		m_CMNgetSVPFile_Count = iAginLength;
		synchronized(this) {
			EndData = false;
			DataType = 1015;
			notify();
		}
	}
	private void getCmnSVPFileRMI(){

		RMIWait();
		jDataRMI.getCmnSVPFile(m_CMNgetSVPFile_FileID,m_CMNgetSVPFile_FileName,m_CMNgetSVPFile_Point,m_CMNgetSVPFile_Count);
		if(RMIEndChk("getCmnSVPFile")){
			m_CMNgetSVPFile = jDataRMI.getCmnSVPFileData();
		}
	}

	/**
	 * APIを呼び出すメソッド。(RMIを呼び出す)
	 */
	public void getRmcpCUOption (short sLDKC) {

		ControlDoing.SetDoing(true);

		m_sTCLDKC = sLDKC;
		synchronized(this) {
			EndData = false;
			DataType = 1021;
			notify();
		}
	}
	/**
	 * getRmcpCUOption
	 */
	private void getRmcpCUOptionRMI() {
		RMIWait();
		jDataRMI.getRmcpCUOption(m_sTCLDKC);
		if(RMIEndChk("getRmcpCUOption")){
			m_RMCPCUOption = jDataRMI.getRmcpCUOptionData();
		}
	}
	public RMCPCUOption getRmcpCUOptionData() {
		return m_RMCPCUOption;
	}

	public void getHurPairDetail(int infoFlg, HURgetPairDetailParam infParam) {
	
		ControlDoing.SetDoing(true);

		this.m_HUROpenMfFlg = infoFlg;
		this.m_HURgetPairDetailParam = infParam;
		synchronized(this) {
			EndData = false;
			DataType = 1031;
			notify();
		}
	}
	private void getHurPairDetailRMI(){
		RMIWait();
		jDataRMI.getHurPairDetail(m_HUROpenMfFlg, m_HURgetPairDetailParam);
		if(RMIEndChk("getHurPairDetail")){
			m_HURgetPairDetail = jDataRMI.getHurPairDetailData();
		}
	}
	/**
	 * 戻り値を返すメソッド。
	 */
	public HURgetPairDetail getHurPairDetailData() {
		return m_HURgetPairDetail;
	}

	public void getHurSystemOption(int infoFlg) {
	
		ControlDoing.SetDoing(true);

		this.m_HUROpenMfFlg = infoFlg;
		synchronized(this) {
			EndData = false;
			DataType = 1035;
			notify();
		}
	}
	private void getHurSystemOptionRMI(){
		RMIWait();
		jDataRMI.getHurSystemOption(m_HUROpenMfFlg);
		if(RMIEndChk("getHurSystemOption")){
			m_HURgetSystemOption = jDataRMI.getHurSystemOptionData();
		}
	}
	/**
	 * 戻り値を返すメソッド。
	 */
	public HURgetSystemOption getHurSystemOptionData() {
		return m_HURgetSystemOption;
	}

	public void getHurHistoryProgress(int infoFlg, int action) {
	
		ControlDoing.SetDoing(true);

		this.m_HUROpenMfFlg = infoFlg;
		this.m_HURAction = action;
		synchronized(this) {
			EndData = false;
			DataType = 1043;
			notify();
		}
	}
	private void getHurHistoryProgressRMI(){
		RMIWait();
		jDataRMI.getHurHistoryProgress(m_HUROpenMfFlg, m_HURAction);
		if(RMIEndChk("getHurHistoryProgress")){
			m_HURgetHistoryProgress = jDataRMI.getHurHistoryProgressData();
		}
	}
	/**
	 * 戻り値を返すメソッド。
	 */
	public HURgetHistoryProgress getHurHistoryProgressData() {
		return m_HURgetHistoryProgress;
	}

	/**
	 * APIを呼び出すメソッド。(RMIを呼び出す)
	 */
	public void getHurHistoryLog(int inf_OpenMfFlg, int inf_StartIndex, int inf_MaxCount) {
		ControlDoing.SetDoing(true);
		m_HUROpenMfFlg = inf_OpenMfFlg;
 		m_HURStartIndex = inf_StartIndex;		m_HURMaxCount = inf_MaxCount;
		synchronized(this) {
			EndData = false;
			DataType = 1044;
			notify();
		}
	}
	/**
	 * getHurHistoryLog
	 */
	private void getHurHistoryLogRMI() {
		RMIWait();
		jDataRMI.getHurHistoryLog(m_HUROpenMfFlg, m_HURStartIndex, m_HURMaxCount);
		if(RMIEndChk("getHurHistoryLog")){
			m_HURgetHistoryLog = jDataRMI.getHurHistoryLogData();
		}
	}
	/**
	 * 戻り値を返すメソッド。
	 */
	public HURgetHistoryLog getHurHistoryLogData() {
		return m_HURgetHistoryLog;
	}

	public void getHurECTGrps(int inf_OpenMfFlg){
		ControlDoing.SetDoing(true);

		this.m_HUROpenMfFlg = inf_OpenMfFlg;
		synchronized(this) {
			EndData = false;
			DataType = 1320;
			notify();
		}
	}
	private void getHurECTGrpsRMI(){

		RMIWait();
		jDataRMI.getHurECTGrps(m_HUROpenMfFlg);
		if(RMIEndChk("getHurECTGrps")){
			m_HURgetECTGrps = jDataRMI.getHurECTGrpsData();
		}
	}
	public HURgetECTGrps getHurECTGrpsData(){
		return m_HURgetECTGrps;
	}

	/**
	 * The journal groups numbered from iJnlgID (256 of them, free ones included) with their
	 * mirrors (iMirrorID -1: all).
	 */
	public void getHurJNLGrps(int inf_OpenMfFlg, int iJnlgID, int iMirrorID){
		ControlDoing.SetDoing(true);
		this.m_HUROpenMfFlg = inf_OpenMfFlg;
		this.m_HURJnlgID = iJnlgID;
		this.m_HURMirrorID = iMirrorID;
		synchronized(this) {
			EndData = false;
			DataType = 1045;
			notify();
		}
	}
	private void getHurJNLGrpsRMI(){
		RMIWait();
		jDataRMI.getHurJNLGrps(m_HUROpenMfFlg, m_HURJnlgID, m_HURMirrorID);
		if(RMIEndChk("getHurJNLGrps")){
			m_HURgetJNLGrps = jDataRMI.getHurJNLGrpsData();
		}
	}
	public RJiHURgetJNLGrps getHurJNLGrpsData(){
		return m_HURgetJNLGrps;
	}

	public void getChacheOnDemand(){
		ControlDoing.SetDoing(true);
		synchronized(this) {
			EndData = false;
			DataType = 1046;
			notify();
		}
	}
	private void getChacheOnDemandRMI(){
		RMIWait();
		jDataRMI.getCacheOnDemand();
		if(RMIEndChk("getCacheOnDemand")){
			m_ONDgetCacheOnDemand = jDataRMI.getCacheOnDemandData();
		}
	}
	public ONDgetCacheOnDemand getChacheOnDemandData(){
		return m_ONDgetCacheOnDemand;
	}
	public void setCacheOnDemand(ONDsetCacheOnDemand extend){
		DataApply.setObject(extend);
	}

	public Date getServerTimeData(){
		return m_Date;
	}

	public void getServerTime() {
		ControlDoing.SetDoing(true);
		synchronized(this) {
			EndData = false;
			DataType = 450;
			notify();
		}
	}
	private void getServerTimeRMI(){
		RMIWait();
		jDataRMI.getServerTime();
		if(RMIEndChk("getServerTime")){
			m_Date = jDataRMI.getServerTimeData();
		}		
	}

	//	LDEVフォーマットに関する進捗状況取得API
	public void getLDEVFormatProgInfo(){
		ControlDoing.SetDoing(true);
		
		synchronized(this) {
			EndData = false;
			DataType = 1036;
			notify();
		}
	}
	private void getLDEVFormatProgInfoRMI(){
		RMIWait();
		jDataRMI.getLDEVFormatProgInfo();
		if(RMIEndChk("getLDEVFormatProgInfo")){
			m_LDEVFormatProgInfo = jDataRMI.getLDEVFormatProgInfoData();
		}
	}
	
	//	戻り値を返すメソッド
	public Robj_interface_CVSgetLDEVFormatProgInfo getLDEVFormatProgInfoData(){
		return m_LDEVFormatProgInfo;
	}

	//	LDEV高速フォーマットに関する進捗状況取得API
	public void getPreQuickFormatProgInfo(){
		ControlDoing.SetDoing(true);
		
		synchronized(this) {
			EndData = false;
			DataType = 2004;
			notify();
		}
	}

	// データ制御中にエラーがあった場合、その情報を格納リスト
	// クイックフォーマット進捗情報取得
	private void getPreQuickFormatProgInfoRMI(){
		RMIWait();
		jDataRMI.getPreQuickFormatProgInfo();
		if(RMIEndChk("getPreQuickFormatProgInfo"))
			m_QuickFormatProgInfo = jDataRMI.getPreQuickFormatProgInfoData();
	}
	public Robj_interface_CVSgetPreQuickFormatProgInfo getPreQuickFormatProgInfoData(){
		return m_QuickFormatProgInfo; }

	public void getPortaddSpeed(){
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			EndData = false;
			DataType = 1033;
			notify();
		}
	}

	public void getPortInfo(int PortAndInfo){
		ControlDoing.SetDoing(true);
		m_PortAndInfo = PortAndInfo;
		synchronized ( this ) {
			EndData = false;
			DataType = 1038;
			notify();
		}
	}
	public void getLPRControler(){
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			EndData = false;
			DataType = 1041;
			notify();
		}
	}
	public void getLPRControlerRMI(){
		RMIWait();
		jDataRMI.getLPRControler();
		if(RMIEndChk("getLPRControler"))
			m_LPRControler = jDataRMI.getLPRControlerData();
	}
	public RJDataLPRControler getLPRControlerData(){
		return m_LPRControler; }

 	public void getShreddingStatus(){
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			EndData = false;
			DataType = 461;
			notify();
		}
	}
	public void getShreddingStatusRMI(){
		RMIWait();
		jDataRMI.getShreddingStatus();
		if(RMIEndChk("getShreddingStatus"))
			m_DKCgetShreddingStatus = jDataRMI.getShreddingStatusData();
	}
	public Robj_interface_DKCgetShreddingStatus[] getShreddingStatusData(){
		return m_DKCgetShreddingStatus; }

	public void getCmnSvpFileTransfer(ArrayList FileList,
										String MkFilePath,
										String MkFileName,
										int CompFlg,
										int DelFlg){
		ControlDoing.SetDoing(true);
		m_alCMNgetFile_FileList = FileList;
		m_sCMNgetFile_MkFilePath = MkFilePath;
		m_sCMNgetFile_MkFileName = MkFileName;
		m_iCMNgetFile_CompFlg = CompFlg;
		m_iCMNgetFile_DelFlg = DelFlg;
		synchronized(this){
			EndData = false;
			DataType = 1039;
			notify();
		}
	}
	/**
	 * Fetches SVP files and writes them under m_sCMNgetFile_MkFilePath. With CompFlg 1 it sends
	 * the whole list in one call and saves the reply as MkFilePath + MkFileName. Otherwise it
	 * handles each non-null name in turn, repeating the call with the returned iNextCnt and saving
	 * every reply under the returned sFileName. A failed save records 10 with the file-access
	 * error code and stops all remaining files; a failed call stops them without adding that
	 * entry.
	 */
	private void getCmnSvpFileTransferRMI(){
		int NextCnt = 0;
		int cnt;
		int transferCnt = 0;
		ArrayList array = new ArrayList();
		RJClientFileAccess cfFAccess = new RJClientFileAccess();
		// CompFlg 1 selects the single-call mode; every other value uses the per-file loop.
		if(m_iCMNgetFile_CompFlg == 1){
			RMIWait();
			jDataRMI.getCmnSvpFileTransfer(m_alCMNgetFile_FileList,
			m_sCMNgetFile_MkFileName,
			m_iCMNgetFile_CompFlg,
			m_iCMNgetFile_DelFlg,
			NextCnt);
			if(RMIEndChk("getCmnSvpFileTransfer")){
				m_CMNgetSvpFileTransfer = jDataRMI.getCmnSvpFileTransferData();
				if( cfFAccess.saveReadDataToFile(m_sCMNgetFile_MkFilePath +
													m_sCMNgetFile_MkFileName,
												m_CMNgetSvpFileTransfer.byBinData ) == false ){
					EndInfList.clear();
					Integer code = new Integer(10);
					Integer err = new Integer( cfFAccess.getLastError() );
					EndInfList.add(code);
					EndInfList.add(err);
				}
			}

		}else{
			boolean sflag = true; // コマンド送信状態保持フラグ
			boolean eflag; // コマンド終了状態フラグ
			for(cnt=0; cnt < m_alCMNgetFile_FileList.size() && sflag; cnt++){
				String getFile = (String)m_alCMNgetFile_FileList.get(cnt);
				if(getFile != null){
					array.add( getFile );
			        eflag = false; // コマンド終了状態フラグ
					while(!eflag){
						RMIWait();
						jDataRMI.getCmnSvpFileTransfer(array,
						m_sCMNgetFile_MkFileName,
						m_iCMNgetFile_CompFlg,
						m_iCMNgetFile_DelFlg,
						NextCnt);
						if(RMIEndChk("getCmnSvpFileTransfer")){
							m_CMNgetSvpFileTransfer = jDataRMI.getCmnSvpFileTransferData();

							// A server-given name is written only when it resolves inside the
							// target folder; otherwise it is handled like a failed save.
							if( !isInsideFolder(m_sCMNgetFile_MkFilePath,
												m_CMNgetSvpFileTransfer.sFileName) ||
								cfFAccess.saveReadDataToFile(m_sCMNgetFile_MkFilePath +
																m_CMNgetSvpFileTransfer.sFileName,
															m_CMNgetSvpFileTransfer.byBinData ) == false ){
								EndInfList.clear();
								Integer code = new Integer(10);
								Integer err = new Integer( cfFAccess.getLastError() );
								EndInfList.add(code);
								EndInfList.add(err);
								sflag = false; // コマンド送信中止フラグ
								eflag = true; // コマンド終了フラグ
								// continue re-tests eflag, which is now true, and the file loop
								// then ends because sflag is false.
								continue;
							}

							// 65535 in iNextCnt ends this file and resets NextCnt to 0 for the
							// next one; any other value is sent back on the next call.
							if(m_CMNgetSvpFileTransfer.iNextCnt == 65535) {
								NextCnt=0;
								eflag = true; // コマンド終了フラグがTrue
							}
							else{
								NextCnt=m_CMNgetSvpFileTransfer.iNextCnt;
							}
						}else {
							sflag = false;
							eflag = true;
						}
					}
					array.clear();
				}
			}
		}
		EndData = true;
	}

	/**
	 * Canonicalises both paths and returns true when some parent of the target equals the folder.
	 * The folder is resolved through folder + "x" and its parent, so it must end with a separator.
	 * Example: folder "/data/out/" and name "a/b.bin" give /data/out/a/b.bin, whose parents
	 * include /data/out, so the result is true; "../b.bin" resolves to /data/b.bin and gives
	 * false. A null name or an IOException gives false.
	 */
	private static boolean isInsideFolder(String folder, String fileName){
		if(fileName == null)
			return false;
		try{
			File dir = new File(folder + "x").getCanonicalFile().getParentFile();
			File target = new File(folder + fileName).getCanonicalFile();
			for(File p = target.getParentFile(); p != null; p = p.getParentFile()){
				if(p.equals(dir))
					return true;
			}
		}catch(IOException e){
		}
		return false;
	}

	public void getAuditLogFile(String setFolder,String setFileName){
	}
	public void AuditLogReset(){
	}
 	public void getSysLogFile(String setFolder,String setFileName){
		ControlDoing.SetDoing(true);
		m_sSysLogFilePath = setFolder;
		m_sSysLogFileName = setFileName;
		synchronized ( this ) {
			EndData = false;
			DataType = 1302;
			notify();
		}
	}
 	public void SysLogReset(){
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			EndData = false;
			DataType = 1303;
			notify();
		}
	}

	// ＲＭＩ共通処理
	public void getDataInf(GetDataInput InputData){
		m_getInputData = null;
		m_getInputData = InputData;
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			EndData = false;
			DataType = 1040;
			notify();
		}
	}
	private void getDataInfRMI(){
		RMIWait();
		jDataRMI.getDataInf(m_getInputData);
		if(RMIEndChk("getDataInfRMI"))
			m_getOutputData = jDataRMI.getDataInfData();
		EndData = true;
	}
	public ArrayList getDataInfData(){
		return m_getOutputData; }

	/**
	 * Converts the input on the caller's thread before posting request 1300.
	 */
	public void getDataInfEx(SanRmiInputInterface InputData){
		m_getInputDataEx = InterfaceManager.toGetDataInput(InputData);
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			EndData = false;
			DataType = 1300;
			notify();
		}
	}
	private void getDataInfExRMI(){
		RMIWait();
		jDataRMI.getDataInfEx(m_getInputDataEx);
		if(RMIEndChk("getDataInfExRMI"))
			m_getOutputDataEx = jDataRMI.getDataInfExData();
		EndData = true;
	}
	/**
	 * Converts the stored output on every call; a conversion exception records 10/7060 in
	 * EndInfList and returns null.
	 */
	public SanRmiOutputInterface getDataInfExData(){
		SanRmiOutputInterface output=null;
		try{
			output=InterfaceManager.toSanRmiOutputInterface(m_getOutputDataEx);
		// エラーが発生した場合は、エラーの種類を呼び出し元に
		// 知らせるべく、EndInfListに必要情報を格納する
		}catch(Exception e){
			EndInfList.clear();
			Integer code = new Integer(10);
			Integer err = new Integer(7060);
			EndInfList.add(code);
			EndInfList.add(err);

			this.traceDC("getDataInfEx Error : " + e.getMessage());
		}
		return output;
	}

	// 監査ログ
	public void getAuditConfig(){
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			EndData = false;
			DataType = 1301;
			notify();
		}
	}
	private void getAuditConfigRMI(){
		RMIWait();
		jDataRMI.getAuditConfig();
		if(RMIEndChk("getAuditConfigRMI"))
			m_AuditConfig = jDataRMI.getAuditConfigData();
	}
	public AuditConfigData getAuditConfigData(){
		return m_AuditConfig; }
	public void getUserPasswordList(){
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			EndData = false;
			DataType = 1305;
			notify();
		}
	}
	private void getUserPasswordListRMI(){
		RMIWait();
		jDataRMI.getUserPasswordList();
		if(RMIEndChk("getUserPasswordListRMI"))
			m_AccountPass = jDataRMI.getUserPasswordListData();
	}
	public UserPasswordList[] getUserPasswordListData(){
		return m_AccountPass; }

	// XRCオプション情報取得
 	public void getXrcOptionInf(){
		// Builds a one-function GetDataInput for the XRC option code, with no payload, a count of
		// 1 and a function size of 12, and posts it through getDataInf. The result is read with
		// getXrcOptionInfData once EndData is true.
		GetDataInput indata = new GetDataInput();
		indata.iFuncListCnt=1;
		indata.inputPrm = new GetDataInputParam[indata.iFuncListCnt];
		indata.inputPrm[0] = new GetDataInputParam();
		indata.inputPrm[0].byData=null;
		indata.inputPrm[0].inputHead = new GetDataHead();
		indata.inputPrm[0].inputHead.iFuncCode=
								SanRmiFunctionList_04_03_00.CODE_getXrcOptionInf;
		indata.inputPrm[0].inputHead.iJikkousuu=1;
		indata.inputPrm[0].inputHead.iFuncSize = 12;
		getDataInf(indata);
	}
	/**
	 * Returns the first XRCdataOption in the last generic output list, or null when there is no
	 * output or no such element.
	 */
	public XRCdataOption getXrcOptionInfData(){
		XRCdataOption xrcOption=null;
		Object rmiBinary;
		if(m_getOutputData!=null){
			for(int i=0;i< m_getOutputData.size();i++){
				rmiBinary = m_getOutputData.get(i);
				if(rmiBinary instanceof XRCdataOption){
					xrcOption=(XRCdataOption)rmiBinary;
					break;
				}
			}
		}
		return xrcOption;
	}

	/**
	 * Queues the option in binary form; when RmiSetObjChange returns null, nothing is queued and
	 * false is returned.
	 */
	public boolean setXrcOption(XRCdataOption xrcOption){
		// XRCdataOptionをバイナリに変換してapplyする。
		boolean ret = true;
		RmiSetObjChange change = new RmiSetObjChange();
		Object bin = change.convertBinary(xrcOption);
		if (bin != null)
			DataApply.setObject(bin);
		else 
			ret = false;
		bin = null;
		return ret;
	}
	
	/**
	 * A null parameter is not queued and gives false.
	 */
	public boolean setQsDelPair(QSsetDelPairMain param){
		boolean ret = true;
		if(param != null)
			DataApply.setObject(param);
		else 
			ret = false;
		return ret;
	}

	/**********************************************/
	/*** iSCSI機能用  ***/
	/**********************************************/
	public void setiSCSIIPAddress( int portNo, int UnitNo, int ortMethod, byte[] IPAddr, byte[] SubnetMask, byte[] DefaultGW, int VLAN_ID, byte[] PortNumber ) {
	}

	public void setiSCSIPortNumber( int portNo, int UnitNo ) {
	}

	public void setiSCSIKeepAliveTimer( int UnitNo, int AliveTimer ) {
	}

	public void setiSCSIMTU( int UnitNo, int MTU  ) {
	}


	/**
	 * Zeroes the view-data version counters listed here; iSysver, iDKCver, iDKUCver and the
	 * remaining counters keep their values.
	 */
	public void clearVersionInfo(){
		iCHAver = 0;
		iAllPortver = 0;
		iPathver = 0;
		iCULSEV = 0;
		iLUNSec = 0;
		iCVSver = 0;
	}
	public void clearMonVersionInfo(){
		iCHAver = 0;
		iAllPortver = 0;
	}

	public void getAllWWNList(){
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			EndData = false;
			DataType = 1037;
			notify();
		}
	}
	private void getAllWWNListRMI(){
		RMIWait();
		jDataRMI.getAllWWNList();
		if(RMIEndChk("getAllWWNList"))
			m_LUNSgetAllWWNList = jDataRMI.getAllWWNListData();
	}
	public LUNSgetWWNList[] getAllWWNListData(){
		return m_LUNSgetAllWWNList; }

	public void getConfcpyBackupExec(String winTitle){
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			m_WindowTitle = winTitle;
			EndData = false;
			DataType = 2001;
			notify();
		}
	}
	private void getConfcpyBackupExecRMI(){
		RMIWait();
		jDataRMI.getConfcpyBackupExec(m_WindowTitle);
		if(RMIEndChk("getConfcpyBackupExec"))
			m_ConfBKEndInfo = jDataRMI.getConfcpyBackupExecData();
	}
	public int getConfcpyBackupExecData(){
		return m_ConfBKEndInfo; }

	/**
	 * @return Returns the cache.
	 */
	public RJDataCache getCache() {
		return cache;
	}

	/**
	 * @return Returns the m_LDEVPart.
	 */
	public RJDataLDEVPart getLDEVPart() {
		return m_LDEVPart;
	}
	/**
	 * @return Returns the m_PathPart.
	 */
	public RJDataPathPart getPathPart() {
		return m_PathPart;
	}
	/**
	 * @return Returns the m_PGPart.
	 */
	public RJDataPGPart getPGPart() {
		return m_PGPart;
	}
	/**
	 * @return Returns the m_PortPart.
	 */
	public RJDataPortPart getPortPart() {
		return m_PortPart;
	}

    /**
     * The method description is stored inside the monitor. Its name labels the RMIEndChk trace,
     * and the reply is read with getServerInfoData.
     */
    public void getServerInfo(RJDataMethodInfo methodInfo) {
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			this.methodInfo = methodInfo;
			EndData = false;
			DataType = 2002;
			notify();
		}
    }

    private void getServerInfoRMI() {
		RMIWait();
        jDataRMI.putLog("[RJDataControl]","[getServerInfoRMI]","Start");
		jDataRMI.getServerInfo(this.methodInfo);
        jDataRMI.putLog("[RJDataControl]","[getServerInfoRMI]","End");
        if(RMIEndChk(methodInfo.getName())) {
        	this.resultData = jDataRMI.getServerInfoData();
        }
		EndData = true;
    }

    public Object getServerInfoData() {
		return this.resultData;
	}

	public void getLDEVCapacity(){
		ControlDoing.SetDoing(true);
		synchronized ( this ) {
			EndData = false;
			DataType = 2000;
			notify();
		}
	}
	public void getLDEVCapacityRMI(){
		RMIWait();
		jDataRMI.getLDEVCapacity();
		if(RMIEndChk("getLDEVCapacity")) {
			m_LDEVCapacityData = jDataRMI.getLDEVCapacityData();
		}
	}
	public DISKgetLDEVCapacity getLDEVCapacityData() {
		return m_LDEVCapacityData;
	}

	/**
	 * True only when the base panel is in non-modify mode and its modify button is off; that case
	 * is logged.
	 */
	private boolean checkViewApplyMode() {
		boolean isViewApplyMode = false;

		if (RJBasePanel.isNonModify() && !RJBasePanel.getModifyBtnStatus()) {
			// 閲覧ＰＣ画面のApply処理抑止
			isViewApplyMode = true;
			RJCom.putLog(this, "[DC]", "[ApplyMode]", "ViewModeApply", 0);
			return isViewApplyMode;
		}
		return isViewApplyMode;
	}

	/**
	 * Matches exactly the pair 3/2016: (3, 2016) gives true and (3, 2017) gives false.
	 */
	private boolean chkViewModeApplyLockErr(int groupID, int errCode){
		return chkErrCode(groupID,errCode,new int[][]{{3,2016}});
	}

	/**
	 * Linear scan of {group, code} rows; returns true on the first row equal to both values.
	 */
	private boolean chkErrCode(int groupID,int errCode,int[][]errCodeList){
		boolean isErrCode = false;

		for(int i=0;i<errCodeList.length;i++){
			if((errCodeList[i][0] == groupID) && (errCodeList[i][1] == errCode)){
				isErrCode = true;
				break;
			}
		}

		return isErrCode;
	}

	public RJDataPolicyManager getPolicyManager() {
		return m_PolicyManager;
	}

	/**
	 * Same query as IsMyLock. The apply handlers use it to decide whether to send without taking
	 * the lock themselves.
	 */
	public boolean preApplyLockChk(){
		return jDataRMI.isLock();
	}

	public void getErrorLogInfo(){
		ControlDoing.SetDoing(true);
		synchronized(this){
			EndData = false;
			DataType = 2005;
			notify();
		}
	}

	/**
	 * Uses the polling check, so errors go to EndInfList2; the error-log array is shared with
	 * DeviceHealthInf.
	 */
	private void getErrorLogInfoRMI(){
		RMIWait();
		jDataRMI.getErrorLogInfo();
		if(RMIPollingEndChk("getErrorLogInfo"))
			ErrorLogInfos = jDataRMI.getErrorLogInfoData();
		EndData = true;
	}

	public DISKgetErrorLogInfoEx[] getErrorLogInfoData(){
		return ErrorLogInfos;
	}

	public ArrayList getAssignList(){
		return DataApply.assignList; }
	public ArrayList getReleaseList(){
		return DataApply.releaseList; }

	/*****************************/
	/*** 共通処理用設定値 ***/
	/*****************************/
	public Robj_interface_SvpFuncBitsList getSvpFuncBits() {
		return m_SvpFuncBits;
	}
	/**
	 * Writes a static field, so every RJDataControl instance sees the new value.
	 */
	public void setSvpFuncBits(Robj_interface_SvpFuncBitsList svpFuncBits) {
		RJDataControl.m_SvpFuncBits = svpFuncBits;
	}


	/*** ＨＭストレージか判定するメソッド **/
	public boolean isHM() {
		// True when the product name contains "HM" anywhere, matched case-sensitively;
		// SubsystemInfoData must be loaded first.
		boolean isHM_model = true;
		if (SubsystemInfoData.getStrDKCProductName().indexOf("HM")==-1) {
			isHM_model = false;
		}
		return isHM_model;
	}

	/**
	 * Returns the map itself, which is empty until Init's constant step succeeds.
	 */
	public HashMap getAllConstInfo() {
		return this.m_constMap;
	}

}
