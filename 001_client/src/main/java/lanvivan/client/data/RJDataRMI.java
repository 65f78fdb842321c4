/*
 * Runs remote management calls against a storage system on one worker thread and leaves each
 * result in a field for the caller to read. Init connects over SSL RMI, compares jar versions and
 * logs in, storing the session object in rmiobj; setRMIDoing has to come first because almost
 * every method writes jDataRMIDoing.Doing. A request method stores its arguments in fields, clears
 * EndData, sets a DataType code and calls notify; run, waiting on the same monitor, passes that
 * code to the matching *RMI method, which typically calls rmiobj, stores the result and replaces
 * DataErrorInf, after which EndData turns true and the caller reads the result through the
 * matching *Data getter. A few methods, such as viewRefresh, getSetStatus and logoff, make their
 * call directly on the caller's thread while holding the monitor. Lock and unlock calls instead go
 * through newRequest and invoke on a separately looked-up SanRemote, keeping a lock id and a
 * nesting count.
 */
package lanvivan.client.data;

import com.elbelio.lanvivan.data.SanData;
import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.rmi.SanRemote;
import com.elbelio.lanvivan.rmi.SanRequest;
import com.elbelio.lanvivan.rmi.SanResponse;
import com.elbelio.lanvivan.rmi.SanRmiException;
import com.elbelio.lanvivan.rmi.ssl.SanSSLClientSocketFactory;

import java.io.InputStream;
import java.io.InterruptedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.UnmarshalException;
import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.List;
import java.util.jar.JarInputStream;

import lanvivan.client.com.RJCom;
import lanvivan.common.RCobj_interface_CheckRet;
import lanvivan.common.Robj_interface_CVSgetLDEVFormatProgInfo;
import lanvivan.common.Robj_interface_CVSgetLDEVIDInfo;
import lanvivan.common.Robj_interface_CVSgetPreQuickFormatProgInfo;
import lanvivan.common.Robj_interface_DCRgetAllDCRInfo;
import lanvivan.common.Robj_interface_DKCgetAllPGNumber;
import lanvivan.common.Robj_interface_DKCgetShreddingStatus;
import lanvivan.common.Robj_interface_PPKgetPPKey;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiHPAVgetAliasLDEV;
import lanvivan.common.Robj_interface_RJiHURgetPairsInfo;
import lanvivan.common.Robj_interface_RJiInputHurPairParam;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serversx.data.ONDgetCacheOnDemand;
import lanvivan.serversx.data.PPKgetPPKey;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.arg.monitor.MonArg;
import lanvivan.serverux.data.AuditConfigData;
import lanvivan.serverux.data.AuditLogFileData;
import lanvivan.serverux.data.CMNgetSVPFile;
import lanvivan.serverux.data.CMNgetSvpFileTransfer;
import lanvivan.serverux.data.CheckRetEx;
import lanvivan.serverux.data.FTFileData;
import lanvivan.serverux.data.GetDataInput;
import lanvivan.serverux.data.GetDataOutput;
import lanvivan.serverux.data.GetRmiException;
import lanvivan.serverux.data.MonitorInfo;
import lanvivan.serverux.data.RmiConIPSetUp;
import lanvivan.serverux.data.RmiControlObj;
import lanvivan.serverux.data.RmiControlObj_Webcon;
import lanvivan.serverux.data.RmiException;
import lanvivan.serverux.data.RmiGetObjChange;
import lanvivan.serverux.data.SANRmiException;
import lanvivan.serverux.data.SanRmiFunction;
import lanvivan.serverux.data.SanRmiFunctionList;
import lanvivan.serverux.data.SanRmiFunctionList_04_03_00;
import lanvivan.serverux.data.SetRmiException;
import lanvivan.serverux.data.UserPasswordList;
import lanvivan.serverux.dataimpl.DCRgetDCRCacheInfoPartial;
import lanvivan.serverux.dataimpl.DISKgetDKCDKUStatusInfo;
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
import lanvivan.serverux.dataimpl.DKCgetPortStatus;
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
import lanvivan.serverux.dataimpl.LdSecErrorInf;
import lanvivan.serverux.dataimpl.LdSecHostListEx;
import lanvivan.serverux.dataimpl.LdSecLdevSecurityInfEx2;
import lanvivan.serverux.dataimpl.LdSecRsvVolInf;
import lanvivan.serverux.dataimpl.PPKPPInfoDataClassUx;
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
import lanvivan.serverux.dataimpl.RMCPget1CTGDetail;
import lanvivan.serverux.dataimpl.RMCPget1PairDetail;
import lanvivan.serverux.dataimpl.RMCPgetAllLockID;
import lanvivan.serverux.dataimpl.RMCPgetCTG;
import lanvivan.serverux.dataimpl.RMCPgetHistoryLog;
import lanvivan.serverux.dataimpl.RMCPgetHistoryProgress;
import lanvivan.serverux.dataimpl.RMCPgetMRCU;
import lanvivan.serverux.dataimpl.RMCPgetPair;
import lanvivan.serverux.dataimpl.SetPPInstallChk;
import lanvivan.serverux.dataimpl.SetPPKFileInstall;
import lanvivan.serverux.sn.RmiObj_Webcon;

public class RJDataRMI extends Thread {
    /**
     * Built by getLPRControlerRMI from the remote PRM name and usable IDs plus m_nSLPR and
     * m_nManager from the login reply; read through getLPRControlerData.
     */
    RJDataLPRControler m_LPRControler = null;
    /**
     * Result of request code 1037, whose remote call takes no port list, unlike m_LUNSgetWWNList
     * further down.
     */
    LUNSgetWWNList[] m_LUNSgetAllWWNList = null;
    /**
     * Server time from request code 450, read through getServerTimeData.
     */
    Date m_Date;
    /**
     * Filled by request code 0 and returned by getVersionClass; a failed call leaves the value
     * from the previous request in place.
     */
    DISKgetVersionInfoEx VersionInfo;
    DISKgetSubsystemInfo SubsystemInfo;
    DISKgetDKCStatusInfo DKCStatusInfo;
    DISKgetDKUStatusInfo DKUStatusInfo;
    /**
     * Error log entries from request code 18.
     */
    DISKgetErrorLogInfoEx[] ErrorLogInfos;
    /**
     * LDEV ID entries from request code 28, read through getLDEVIDClass.
     */
    Robj_interface_CVSgetLDEVIDInfo[] LDEVIDInfos;
    Robj_interface_DCRgetAllDCRInfo[] AllDCRInfo;
    DCRgetDCRCacheInfoPartial DCRCacheInfo;
    IPSgetIPSecurityInfo m_IPSgetIPSecurityInfo;
    /**
     * Filled by request code 157 through the Ex form of the remote call.
     */
    IPSgetIPSecurityInfoEx m_IPSgetIPSecurityInfoEx;
    /**
     * Format progress from request code 1036.
     */
    Robj_interface_CVSgetLDEVFormatProgInfo m_LDEVFormatProgInfo;
    /**
     * Quick format progress from request code 2004.
     */
    Robj_interface_CVSgetPreQuickFormatProgInfo m_QuickFormatProgInfo;
    /**
     * Cleared by each request method and set by the worker when the call ends. It is volatile so
     * that other threads polling it see the update.
     */
    public volatile boolean EndData;
    /**
     * Cleared and set around the error status query, both in getErrorStatus on the caller's thread
     * and in getErrorStatusRMI on the worker, so polling for it does not disturb EndData.
     */
    public boolean ErrorEndData;
    /**
     * Cleared and set by getSetStatus around its remote call, so another thread can poll for the
     * end of that call.
     */
    public boolean StatEndData;
    public boolean TrcEndData;
    public boolean WainFlg;
    public boolean HelthCheckData;
    /**
     * Loop condition of run: Init clears it, and request code 16, sent by setStopping, sets it so
     * the worker leaves its loop after the current wake.
     */
    boolean StopRun;
    /**
     * Request code written by each request method under the monitor and read by run's switch; a
     * later request overwrites it, so the worker handles only the code present when it wakes.
     */
    int DataType;
    /**
     * Session object looked up in Init under the bind name carried by the login reply; the
     * worker's remote calls and the direct calls all go through it, so it stays null until Init
     * gets that far.
     */
    RmiObj_Webcon rmiobj;
    /**
     * Service object bound under the system name given to Init; used there for the jar manifest
     * and the login.
     */
    RmiControlObj rmicontrol;

    /**
     * Shared by all instances and built once when the class loads; m_funclist, taken from it, maps
     * a function code to the definition whose output format chgDataInfData uses to decode raw
     * output blocks.
     */
    static SanRmiFunctionList_04_03_00 m_support = new SanRmiFunctionList_04_03_00();
    static SanRmiFunctionList m_funclist = m_support.getSupportFunction();

    /**
     * Text from the last successful error status query; a failed query leaves the previous text.
     */
    String ErrString;
    /**
     * Starts true and is set true again when run's loop ends; getStopping returns it.
     */
    boolean bStop = true;
    List VersionList;
    List SubsystemInfoList;
    List DKCStatusInfoList;
    List DKUStatusInfoList;
    List CHAInfoList;
    List AllPortInfoList;
    List PortPathInfoList;
    List CULDEVInfoList;
    List LUSEInfoList;
    List HistoryList;
    List AllSecurityLUNInfoList;
    List AllSecurityLUNgroupInfoList;
    List AllSecurityWWNInfoList;
    List AllSecurityWWNgroupInfoList;
    List VolInfoList;
    List DVInfoList;
    List FSInfoList;
    List PGInfoList;
    List AllVolInfoList;
    List LDEVIDInfoList;
    List SSIDInfoList;
    /**
     * Ports stored by getWWNList and sent with request code 202.
     */
    RJiPortIndex[] m_PortIndex;

    int iCU;
    int iSCSIID;
    int iLUN;
    int iDiskGroupNo;
    int iParityGroupNo;
    int iVDEVNo;
    /**
     * Progress value from request code 30, read through getProgData.
     */
    int iProg;
    /**
     * List of method lists set by ApplyStart, Apply2Start or CVSApplyStart; ApplyStartRMI reads
     * three entries and Apply2RMI and the CVS methods read two, so the caller must pass at least
     * that many ArrayLists.
     */
    ArrayList MethodList;
    int EndCode;
    /**
     * Copy of the host path given to Init; getHostPath returns it.
     */
    String HostPath;

    // error information of the last call
    RJDataErrorInf DataErrorInf;
    /**
     * Written only by getSetStatus, so a status poll leaves the error of the last worker request
     * in DataErrorInf untouched; read through getErrorInf2.
     */
    RJDataErrorInf DataErrorInf2;
    /**
     * Error holder written by request code 232 instead of DataErrorInf and by request code 1017
     * beside it; read through getErrorInfPlanProgress.
     */
    RJDataErrorInf DataErrorInfPlanProgress;
    /**
     * Change table returned by request code 11 for the names in FileNameList.
     */
    ArrayList ChgDataTbl;
    /**
     * Private copy of the caller's file names, refilled by getDataChangeTable so the caller may
     * reuse its own list.
     */
    ArrayList FileNameList;
    /**
     * Status from getSetStatus; the previous value stays when the call fails.
     */
    int iLockStat;
    /**
     * Lines for request code 14, kept by reference, not copied.
     */
    ArrayList TrcList;
    /**
     * Set true each time the worker wakes; only the cases for codes 0 to 30, except the stop code
     * 16, set it false again, so it stays true after any other code.
     */
    boolean WaitFlg;
    /**
     * Busy indicator shared with other objects through setRMIDoing and getRMIDoing; request
     * methods set Doing true before queuing and run sets it false each time it goes back to
     * waiting, so it is true while a call is queued or running.
     */
    RJDataRMIDoing jDataRMIDoing;
    /**
     * Kind of refresh for request code 12: 0 uses viewRefreshEx, any other value uses refreshEx
     * or, with m_bManualRefresh set, refreshSx.
     */
    int RefreshType;

    /**
     * Completion status of a CVS apply: reset to 0 by CVSApplyStartRMI and set from getStatusInfo
     * by each end check.
     */
    int CVSEndFlg;

    int m_CUNumber;
    int m_CUNumbers[];
    int m_LDEVNumber;
    int m_getRmcp1PairDetail_port;
    int m_getRmcp1PairDetail_Group;
    int m_getRmcp1PairDetail_LUN;
    /**
     * Consistency group number for request code 79.
     */
    int m_CTGNumber;
    int m_Kind;
    int[] m_CUNos = null;
    int[] m_LDEVNos = null;
    int[] m_PortIds = null;
    int[] m_GrpIds = null;
    int[] m_Luns = null;
    int m_Command;
    /**
     * Results of RMCP requests, each overwritten only when its own remote call succeeds.
     */
    RMCPgetMRCU m_RMCPgetMRCU;
    RMCPgetPair m_RMCPgetPair;
    RMCPget1PairDetail m_RMCPget1PairDetail;
    RMCPgetCTG m_RMCPgetCTG;
    RMCPget1CTGDetail m_RMCPget1CTGDetail;
    /**
     * Flag passed with the LDKC for request code 75.
     */
    int m_TCflag;
    /**
     * LDKC number shared by request codes 75, 78, 79 and 1021; each of their request methods
     * overwrites it before queuing.
     */
    short m_sTCLDKC;
    /**
     * LDEV list sent with request code 76.
     */
    Robj_interface_RJiLDEVIndex[] m_TCLdevlist;

    LUNSgetWWNList[] m_LUNSgetWWNList;

    /**
     * Emulation type from request code 205.
     */
    int m_CVSgetBaseEmulationType;
    /**
     * Set true by run just before every wait; a notify sent before the worker first reaches wait
     * is lost, so isStartReady tells a caller whether requests can be queued yet.
     */
    boolean m_StartOK = false;

    Robj_interface_DKCgetAllPGNumber[] m_DKCgetAllPG;
    DKCgetPortCUInfo[] m_DKCgetPortCUInfos;

    /**
     * Kind value passed with the LDEV list for request code 76.
     */
    int m_OpMfType;

    RMCPgetHistoryProgress m_RMCPgetHistoryProgress;
    RMCPgetHistoryLog m_RMCPgetHistoryLog;
    /**
     * Arguments shared by request codes 304 and 305; m_maxCount is sent only with 305.
     */
    int m_app;
    int m_flag;
    int m_maxCount;
    RMCPCUOption m_RMCPCUOption;
    RMCPgetAllLockID m_RMCPgetAllLockID;

    /**
     * Program product key results: the Partial arrays come from request codes 1101 and 1102, the
     * others from 210, 211 and 1008 to 1012.
     */
    Robj_interface_PPKgetPPKey[] m_getPPKey;
    PPKgetKeyLicenseEx m_getPPKeyLicense;
    PPKgetKeyBasic m_getKeyBasic;
    PPKgetKeyDetail m_getKeyDetail;
    PPKgetKeyDetailPartial[] m_getKeyDetailPartial;
    PPKgetKeyLicenseExPartial[] m_getKeyLicenseExPartial;
    /**
     * Inputs stored by getKeyInstallResult, getKeyAvailableResult and getKeyFileResult for the
     * worker to send with codes 1010, 1011 and 1012.
     */
    SetPPInstallChk m_setInstallChk;
    PPKgetKeyDetail m_getInstallResult;
    PPKgetKeyDetail m_setAvailableResult;
    PPKgetKeyDetail m_getAvailableResult;
    SetPPKFileInstall m_setFileInstall;
    PPKretFile m_getFileResult;

    /**
     * Alias LDEVs from request code 230.
     */
    Robj_interface_RJiHPAVgetAliasLDEV[] m_getAliasLDEV;
    HPAVgetHPAVLDEVandPP m_getHPAVLDEV;
    /**
     * CU list shared by request codes 230 and 1001; whichever request method ran last decides what
     * the worker sends.
     */
    Robj_interface_RJiCUIndex[] m_PAVgetParamCUs;

    String m_szSetUserName = "";

    /**
     * Per-LDEV security info from request code 306 for the LDEVs in m_LDEVIndex.
     */
    DKCgetLDEVSecurityInfo[] m_DKCgetLDEVSecurityInfo;
    RJiLDEVIndex[] m_LDEVIndex;

    /**
     * Data security results from request codes 300, 301 and 302.
     */
    LdSecLdevSecurityInfEx2 m_getSecurityInf;
    LdSecHostListEx m_getHostList;
    LdSecRsvVolInf m_getRsvVolInf;
    LdSecErrorInf[] m_getErrInf;
    /**
     * LDKC number for request codes 300 to 302.
     */
    int m_iLdkc;
    /**
     * CU numbers for request codes 301 and 302: getDSHostInf wraps its single CU in a new
     * one-element array, getDSRsvVolInf stores the caller's array.
     */
    int[] m_alCU;

    int m_SpEvent;
    int m_SpMode;

    /**
     * File data from request code 323.
     */
    FTFileData m_FTFileData;
    /**
     * Configuration file returned by request code 1019; stays null until the first successful
     * call.
     */
    FTFileData m_getFTConfigureDownload_Ret = null;
    int m_getFTConfigureDownload_Arg1 = 0;
    /**
     * Kind and file data stored by FTUpload for request code 1020.
     */
    int m_FTUpload_Arg1 = 0;
    FTFileData m_FTUpload_Arg2 = null;
    /**
     * Kind, LDKC and CU group stored by getFTConfigureDownload for request code 1019.
     */
    int m_nKind;
    short m_sLDKC;
    short m_sCUGroup;

    /**
     * Combined DKC and DKU status from request code 1018.
     */
    DISKgetDKCDKUStatusInfo m_DISKgetDKCDKUStatusInfo;

    RJDataTrace traceer;
    /**
     * Port LED states from request code 1005; the DKU list on the next line comes from 1006.
     */
    DKCgetAllPortLEDStatus[] m_getAllPortLEDStatus;
    DKCgetDKUListInfoEx[] m_getDKUListInfoEx;
    /**
     * Object returned by getStatusInfoEx once an Apply2 commit finishes; with two non-empty method
     * lists it holds the result of the second.
     */
    Object m_Apply2Obj;

    boolean m_HelthChkLog = true; // health check log write control flag

    CMNgetSVPFile m_CMNgetSVPFile;
    /**
     * File ID, name, position and count stored by getCmnSVPFile for request code 1015.
     */
    int m_CMNgetSVPFile_FileID;
    String m_CMNgetSVPFile_FileName;
    int m_CMNgetSVPFile_Point;
    int m_CMNgetSVPFile_Count;
    /**
     * PRM results from request codes 1002, 1003, 1004 and 1042.
     */
    PRMClass m_PRMClass;
    PRMName m_PRMgetPRMName;
    PRMUsableID[] m_PRMgetPRMUsableID;
    PRMProgressStatus m_PRMgetProgressStatus;

    String[] m_Password;

    /**
     * User count returned by the remote useMonitor call for request code 1016.
     */
    public int m_iUserCount = 0;
    /**
     * Flag sent with request code 1016.
     */
    public boolean m_buseFlag = false;
    /**
     * Monitor argument for request code 1017; m_BackGround picks the background form of the remote
     * call.
     */
    public MonArg m_MonArg = null;
    public boolean m_BackGround;
    /**
     * Monitor result from request code 1017.
     */
    public MonitorInfo m_MonitorInfo = null;

    // HUR
    RJiHURgetJNLGrps m_HURgetJNLGrps;
    /**
     * Open or mainframe flag shared by the HUR request codes 1031, 1035, 1043, 1044, 1045 and
     * 1320; each of their request methods overwrites it.
     */
    int m_HUROpenMfFlg;
    /**
     * Mirror ID and, on the next line, journal group ID for request code 1045.
     */
    int m_HURMirrorID;
    int m_HURJnlgID;
    /**
     * Pair detail result and, on the next line, the parameter sent for it with request code 1031.
     */
    HURgetPairDetail m_HURgetPairDetail;
    HURgetPairDetailParam m_HURgetPairDetailParam;
    /**
     * Port states from request code 1038.
     */
    DKCgetPortStatus[] m_DKCgetPortStatus;
    HURgetSystemOption m_HURgetSystemOption;
    /**
     * Action value for request code 1043.
     */
    int m_HURAction;
    /**
     * Start index and maximum count for request code 1044.
     */
    int m_HURStartIndex;
    int m_HURMaxCount;
    HURgetHistoryProgress m_HURgetHistoryProgress;
    HURgetHistoryLog m_HURgetHistoryLog;
    HURgetECTGrps m_HURgetECTGrps;
    /**
     * Result of request code 1046.
     */
    ONDgetCacheOnDemand m_ONDgetCacheOnDemand;

    Robj_interface_RJiInputHurPairParam hurPairParam;
    Robj_interface_RJiHURgetPairsInfo m_HURgetPairsInfo;
    /**
     * Shredding status from request code 461.
     */
    Robj_interface_DKCgetShreddingStatus[] m_DKCgetShreddingStatus;

    // CMNgetFile
    CMNgetSvpFileTransfer m_CMNgetSvpFileTransfer;
    /**
     * Arguments stored by getCmnSvpFileTransfer for request code 1039; the file list must hold
     * Strings, since the worker casts each entry.
     */
    ArrayList m_alCMNgetFile_FileList;
    String m_sCMNgetFile_MkFileName;
    int m_iCMNgetFile_CompFlg;
    int m_iCMNgetFile_DelFlg;
    int m_iCMNgetFile_NextCnt;

    AuditLogFileData m_AuditLogFileData;
    AuditLogFileData m_SysLogFileData;
    /**
     * Input for request code 1040.
     */
    GetDataInput m_getInputData;
    /**
     * Starts as an empty list so getDataInfData has a list before any request; a failed remote
     * call leaves the previous list, and a successful one replaces it with the decoded blocks.
     */
    ArrayList m_getOutputData = new ArrayList();
    /**
     * Input and raw output of request code 1300, which keeps the output undecoded.
     */
    GetDataInput m_getInputDataEx;
    GetDataOutput m_getOutputDataEx;
    /**
     * Audit settings from request code 1301.
     */
    AuditConfigData m_AuditConfig;
    /**
     * Account list from request code 1305.
     */
    UserPasswordList[] m_AccountPass;

    /**
     * Read by RefreshRMI only when RefreshType is not 0 and cleared in its finally block, so one
     * call to setManualRefresh covers one refresh.
     */
    protected boolean m_bManualRefresh = false; // ManualRefresh flag
    /**
     * Jar names appended to the URL path in getCltJarFileManifest.
     */
    protected final String SRVJARNAME = "JSanRmiServerUx.jar";
    protected final String CLTJARNAME = "JSanRmiClient.jar";

    int m_ConfBKEndInfo;
    /**
     * Window title passed with request code 2001.
     */
    String m_WindowTitle;

    /**
     * Values from the login reply in Init; m_nManager equal to 1 makes isAdministrator true, which
     * chooses between the full and partial key calls.
     */
    int m_nSLPR;
    int m_nManager;

    /**
     * Method description and its return value for request code 2002.
     */
    private RJDataMethodInfo methodInfo;
    private Object resultData;

    /**
     * Capacity from request code 2000.
     */
    DISKgetLDEVCapacity m_LDEVCapacityData;
    // lock switch
    protected final int VIEW = 0x00;
    protected final int MODIFY = 0x01;
    /**
     * Mode stored by changeViewModify: VIEW unlocks, any other value locks.
     */
    private int m_iViewModify;
    // get common data
    Object m_getCmnDataInput;
    /**
     * Input object and result of request code 2500.
     */
    Object m_getCmnDataObj;

    private static final long L_SLEEPTIME_1000 = 1000L;

    /**
     * Registry host taken from the URL in Init; used with port_RMI by every lookup, including the
     * one in each newRequest.
     */
    String ipAdress_RMI = null;
    String port_RMI = null;
    /**
     * Credentials and SSO option stored by setLockInfo; lockExec sends them only while no lock id
     * is held.
     */
    String userID_SN2 = null;
    String userPASS_SN2 = null;
    int userHCS_SSO_SN2_Option = 0;
    /**
     * Model and serial stored by setLockInfo as strings and parsed with Integer.parseInt in
     * newRequest, so both must be decimal numbers before any lock call.
     */
    String model_RMI = null;
    String serialNum_RMI = null;

    /**
     * Set corresponding trace file
     */
    public void setTracer(RJDataTrace traceer) {
        this.traceer = traceer;
    }

    /**
     * Connects to the storage, checks the jar versions and logs in.
     *
     * @return RCobj_interface_CheckRet
     */
    public RCobj_interface_CheckRet Init(String HostPath, String LoginName,
            String PassWord, int logIn, int venderFlag, String IpAdr,
            int cryptFlag, int nRmiTimeoutIntv, URL url, int iJAVAUA,
            String port_RMI, String systemName) {

        // Cleared so that run's loop condition holds for the session being opened.
        StopRun = false;

        // Fresh holder for this login: 0/0 on success, 1/7050 when the jar versions differ, the
        // server's code and messages for its own RMI errors and 10/6027 for anything else.
        DataErrorInf = new RJDataErrorInf();

        // return in init()
        CheckRetEx retobj = null;

        // Marks the object busy for the whole login; it is cleared after the catch blocks whatever
        // the outcome.
        jDataRMIDoing.Doing = true;

        // The host comes from the URL but the port from the argument; both are reused by every
        // later registry lookup, including the lock calls.
        ipAdress_RMI = url.getHost();
        this.port_RMI = port_RMI;

        try {
            this.HostPath = new String(HostPath);
            java.lang.System.out.println("HostPath = " + this.HostPath);

            // Hands the host path and URL to RmiConIPSetUp before the first lookup.
            RmiConIPSetUp
                    .setClientHostPath(this.HostPath, url);

            // One SSL socket factory serves both lookups in this method; the first finds the
            // service object bound under systemName, and a non-numeric port makes Integer.parseInt
            // throw there, which ends in the generic catch as 10/6027.
            SanSSLClientSocketFactory csf = new SanSSLClientSocketFactory();

            // get Service object
            rmicontrol = (RmiControlObj) LocateRegistry.getRegistry(ipAdress_RMI,
                    Integer.parseInt(port_RMI), csf).lookup(systemName);

            // JAR version check: server manifest against the jars on the storage
            RmiControlObj_Webcon rco_wc = (RmiControlObj_Webcon) rmicontrol;
            // The service's manifest string must equal the server-jar version followed by the
            // client-jar version as read by getCltJarFileManifest; any difference skips the login,
            // records 1/7050 and leaves retobj null.
            String srvjarmf = rco_wc.getJarFileManifest();
            String cltjarmf = getCltJarFileManifest(url);
            if (srvjarmf.equals(cltjarmf) == true) {
                System.out.println("[RJDataRMI] checkLicenseSx():start");
                System.out.println("##### LogIn" + logIn);
                System.out.println("##### cryptFlag" + cryptFlag);
                System.out.println("##### venderFlag" + venderFlag);
                System.out.println("##### IpAdr" + IpAdr);
                System.out.println("##### iJAVAUA" + iJAVAUA);
                // Logs in with name, password, vendor flag and IP address; logIn, cryptFlag and
                // iJAVAUA are only printed. The reply names the session object to look up next and
                // carries the partition and manager values.
                retobj = (CheckRetEx) rmicontrol.checkLicenseSx(LoginName,
                        PassWord, venderFlag, IpAdr, "");
                System.out.println("[RJDataRMI] lookup():start");
                new SanSSLClientSocketFactory();
                // Second lookup, this time for the session object; if it fails, retobj is already
                // set, so a caller must check getErrorInf and not only whether the result is
                // non-null.
                rmiobj = (RmiObj_Webcon) LocateRegistry.getRegistry(ipAdress_RMI,
                        Integer.parseInt(port_RMI), csf).lookup(
                                retobj.getStrLocalRegBindName());
                // Success is recorded only after the version check, the login and both lookups
                // have passed.
                DataErrorInf.SetInformation(0, 0);
                System.out.println("lookup Normal");
            } else {
                System.out.println("JAR Version Error");
                DataErrorInf.SetInformation(1, 7050);
            }
        } catch (GetRmiException er) {
            // Server-side errors keep their code, data and both message texts through
            // makeRJDataErrorInf.
            System.out.println("GetRmiException");
            makeRJDataErrorInf(er);
            System.out.println("er.nErrCode=" + er.nErrCode + ":er.nErrData="
                    + er.nErrData);
        } catch (SANRmiException er) {
            System.out.println("SANRmiException");
            makeRJDataErrorInf(er);
            System.out.println("e.nErrCode=" + er.nErrCode + ":e.nErrData="
                    + er.nErrData);

        } catch (NotBoundException e) {
            // Lookup and transport failures are not told apart here: each becomes 10/6027, and
            // setRExceptionInf's distinction for interrupted reads does not apply in Init.
            System.out.println("NotBoundException");
            DataErrorInf.SetInformation(10, 6027);
            e.getMessage();
            e.printStackTrace();
        } catch (RemoteException e) {
            System.out.println("RemoteException");
            DataErrorInf.SetInformation(10, 6027);
            e.getMessage();
            e.printStackTrace();
        } catch (Exception e) {
            System.out.println("Exception");
            DataErrorInf.SetInformation(10, 6027);
            e.printStackTrace();
        } catch (Error err) {
            // Errors are caught as well, so even a class loading failure yields error info instead
            // of ending the caller's thread.
            System.out.println("Fatal Error");
            DataErrorInf.SetInformation(10, 6027);
            err.printStackTrace();

        }

        // Reached on every path, since no catch block rethrows.
        jDataRMIDoing.Doing = false;

        // Only a completed login supplies the partition and manager values later used by
        // isAdministrator and getLPRControlerRMI; otherwise they keep their earlier values.
        if (retobj != null) {
            this.m_nSLPR = retobj.getNSLPR();
            this.m_nManager = retobj.getNManager();
        }

        return retobj;

    }

    /**
     * Switch between view mode and modify mode (lock / unlock).
     */
    public void changeViewModify(int iLockMode) {
        // Queues request code 2006; the worker then locks or unlocks on its own thread, and since
        // lockExec and unlockExec synchronize on this object, which the worker already holds, the
        // monitor is re-entered rather than waited for.
        jDataRMIDoing.Doing = true;

        this.m_iViewModify = iLockMode;

        synchronized (this) {
            EndData = false;
            DataType = 2006;
            notify();
        }
    }

    /**
     * Runs on the worker: VIEW (0) unlocks, every other stored mode locks.
     */
    private void changeViewModifyRMI() {
        if (this.m_iViewModify == this.VIEW) {
            unlockExec();
        } else {
            lockExec();
        }
    }

    /**
     * Locks on the caller's thread, waiting for the monitor while the worker is busy with a
     * request.
     */
    public void lock() {
        lockExec();
    }

    /**
     * Set the information used for locking.
     *
     * @param modelName
     *            Model Name
     * @param serial
     *            Serial Number
     * @param userID
     *            UserID
     * @param userPASS
     *            Password
     * @param rsgroup
     *            Resource Group ID
     * @param ssoEnable
     *            Use SSO
     */
    public void setLockInfo(String modelName, String serial, String userID,
            String userPASS, BitSet rsgroup, int ssoEnable) {
        // Must run before any lock call: newRequest parses the model and serial, and the first
        // lockExec sends the user ID, password and SSO option.
        this.userID_SN2 = userID;
        this.userPASS_SN2 = userPASS;
        this.model_RMI = modelName;
        this.serialNum_RMI = serial;
        this.rsgGroup = rsgroup;
        this.userHCS_SSO_SN2_Option = ssoEnable;
    }

    /**
     * lock start
     */
    public void lockExec() {
        // Lock requests nest: the first success stores the server's lock id and later calls send
        // that id back and only raise lockCount. For example two lockExec calls leave lockCount 2,
        // and unlockExec must then be called twice before lockID returns to NonLockID.
        putLod2Server("LockExec",
                "Start Count: " + this.lockCount
                        + " SSOOption:" + this.userHCS_SSO_SN2_Option, 0);
        // Holding the monitor means this waits while the worker runs a request, so a lock call
        // never overlaps a worker call.
        synchronized (this) {
            // A fresh holder per call, so getErrorInf reports this lock attempt; 0/0 stays unless
            // the server reply or an exception says otherwise.
            DataErrorInf = new RJDataErrorInf();
            SanRequest request;
            try {
                DataErrorInf.SetInformation(0, 0);
                // Each request repeats the registry lookup and rebuilds the general parameters in
                // newRequest, so a model or serial that is not a number fails here and lands in
                // the generic catch as 10/6027.
                request = newRequest("SANlockSystem");
                // reuse an existing lock, otherwise log in with the user
                if (this.lockID != RJDataRMI.NonLockID) {
                    request.putLong("ResourcelockId", this.lockID);
                } else {
                    request.putString("UserName",
                            this.userID_SN2);
                    request.putString("Password",
                            this.userPASS_SN2);
                    request.putInt("SsoOption",
                            this.userHCS_SSO_SN2_Option);
                }

                /*
                 * call resource lock command
                 */
                SanResponse response = invoke(request);
                // The outcome is in ErrorInfo.ErrorCode of the reply; zero means the lock was
                // granted.
                int errCode = response.getObj("ErrorInfo")
                        .getInt("ErrorCode");

                /*
                 * success check
                 */
                if (errCode == 0) {
                    putLod2Server("LockExec", "Success", 0);
                    /*
                     * set lockID
                     */
                    if (this.lockID == RJDataRMI.NonLockID) {
                        // Only the first success takes the id from the reply; a nested lock keeps
                        // the id it sent.
                        this.lockID = response.getLong("ResourcelockId");
                    }
                    this.lockCount++;
                } else {
                    /*
                     * error message set
                     */
                    int messageID[] =
                            response.getObj("ErrorInfo")
                                    .getIntArray("MessageId");
                    // The server's message ID pair becomes the error code and data; with fewer
                    // than two entries the error code alone picks a fixed pair.
                    if (messageID != null && messageID.length >= 2) {
                        putLod2Server("LockExec", "Error:" + errCode
                                + " MSGID:(" + messageID[0] + "," + messageID[1]
                                + ")"
                                + " SSOOption:" + this.userHCS_SSO_SN2_Option, 0);
                        DataErrorInf.SetInformation(messageID[0], messageID[1]);
                    } else {
                        putLod2Server("LockExec", "Error:" + errCode
                                + " MSGID:(UNKNOWN)"
                                + " SSOOption:" + this.userHCS_SSO_SN2_Option, 0);
                        // lock conflict
                        if (errCode == 2000) {
                            DataErrorInf.SetInformation(110, 69007);
                        } else {
                            DataErrorInf.SetInformation(10, 6023);
                        }
                    }
                }
            } catch (SanRmiException sre) {
                /*
                 * system error
                 */
                DataErrorInf.SetInformation(10, 6027);
                sre.printStackTrace();
            } catch (RemoteException re) {
                /*
                 * communicated failure
                 */
                DataErrorInf = setRExceptionInf(re);
                re.printStackTrace();
            } catch (Exception e) {
                /*
                 * system error
                 */
                DataErrorInf.SetInformation(10, 6027);
                e.printStackTrace();
            } finally {
                // Clears the busy flag and logs the resulting count on success and on every caught
                // failure.
                jDataRMIDoing.Doing = false;

                putLod2Server("LockExec",
                        "End Count:" + this.lockCount, 0);
            }
        }

    }

    /**
     * Number of successful lockExec calls not yet balanced by unlockExec; reset to 0 by the last
     * unlock, an already-unlocked reply or a forced unlock.
     */
    int lockCount = 0;
    /**
     * Server lock id, or NonLockID (-1) when no lock is held; isLock, the unlock methods and
     * logoff all test against NonLockID.
     */
    long lockID = RJDataRMI.NonLockID;
    static final long NonLockID = -1;
    BitSet rsgGroup = null;

    /**
     * Check locked or not.
     *
     * @return boolean True:locked, False:not locked
     */
    public boolean isLock() {
        // True exactly when a lock id is stored, whatever lockCount says.
        if (lockID != RJDataRMI.NonLockID) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * unlock
     */
    public void unlock() {
        // Unlocks on the caller's thread, waiting for the monitor while the worker is busy.
        unlockExec();
    }

    /**
     * unlock
     */
    public void unlockExec() {
        // Undoes one lockExec: every call sends the unlock to the server, but the local id is
        // dropped only at the last level, so with lockCount 3 two calls leave the id in place with
        // count 1 and the third clears it.
        putLod2Server("UnlockExec", "Start Count: " + this.lockCount, 0);
        synchronized (this) {

            SanRequest request;
            DataErrorInf = new RJDataErrorInf();

            try {
                DataErrorInf.SetInformation(0, 0);
                // Without a held id nothing is sent; the mismatch is logged and the result stays
                // 0/0.
                if (this.lockID != RJDataRMI.NonLockID) {
                    request = newRequest("SANunlockSystem");
                    request.putLong("ResourcelockId",
                            this.lockID);

                    /*
                     * call resource unlock command
                     */
                    SanResponse response = invoke(request);
                    int errCode = response.getObj(
                            "ErrorInfo").getInt(
                                    "ErrorCode");

                    /*
                     * success check
                     */
                    if (errCode == 0) {
                        putLod2Server("UnlockExec", "Success", 0);

                        // the lock is released only when the last holder unlocks
                        if (this.lockCount == 1) {
                            this.lockID = RJDataRMI.NonLockID;
                            this.lockCount = 0;
                        } else {
                            this.lockCount--;
                        }
                    } else {
                        // Code 3000 means the server no longer holds the lock, so the local id and
                        // count are reset and no error is reported.
                        if (errCode == 3000) {
                            putLod2Server("UnlockExec",
                                    "AlreadyUnlocked:" + errCode, 0);
                            this.lockID = RJDataRMI.NonLockID;
                            this.lockCount = 0;
                        } else {
                            /*
                             * error message set
                             */
                            int messageID[] =
                                    response.getObj("ErrorInfo")
                                            .getIntArray("MessageId");
                            // With a message ID pair the server's IDs are reported, otherwise
                            // 10/6023; in both cases the lock id and count stay unchanged.
                            if (messageID != null && messageID.length >= 2) {
                                putLod2Server("UnlockExec",
                                        "Error:" + errCode + " MSGID:("
                                                + messageID[0] + ","
                                                + messageID[1] + ")", 0);
                                DataErrorInf.SetInformation(messageID[0],
                                        messageID[1]);
                            } else {
                                putLod2Server("UnlockExec",
                                        "Error:" + errCode + " MSGID:(UNKNOWN)",
                                        0);
                                DataErrorInf.SetInformation(10, 6023);
                            }
                        }
                    }
                } else {
                    putLod2Server("UnlockExec",
                            "LockID error. Count: " + this.lockCount, 0);
                }

            } catch (SanRmiException sre) {
                /*
                 * system error
                 */
                DataErrorInf.SetInformation(10, 6027);
                sre.printStackTrace();
            } catch (RemoteException re) {
                /*
                 * communicated failure
                 */
                DataErrorInf = setRExceptionInf(re);
                re.printStackTrace();
            } catch (Exception e) {
                /*
                 * system error
                 */
                DataErrorInf.SetInformation(10, 6027);
                e.printStackTrace();
            } finally {
                jDataRMIDoing.Doing = false;

                putLod2Server("UnlockExec",
                        "End: Count:" + this.lockCount, 0);
            }
        }
    }

    /**
     * resource unlock force
     */
    public void unlockExecForcibly() {
        synchronized (this) {
            // Drops the lock in one request whatever lockCount is; logoff relies on it so that no
            // lock outlives the session.
            putLod2Server("unlockExecForcibly",
                    "Start:" + this.lockID + " Count: " + this.lockCount, 0);
            jDataRMIDoing.Doing = true;
            DataErrorInf = new RJDataErrorInf();
            SanRequest request;

            try {
                DataErrorInf.SetInformation(0, 0);

                // With no id held nothing is sent and the result is 0/0.
                if (this.lockID != RJDataRMI.NonLockID) {
                    // create command
                    request = newRequest("SANunlockSystemForcibly");
                    request.putLong("ResourcelockId",
                            this.lockID);
                    SanResponse response = invoke(request);
                    if (response.getObj("ErrorInfo").getInt(
                            "ErrorCode") == 0) {
                        // Success clears both the id and the nesting count.
                        this.lockID = RJDataRMI.NonLockID;
                        this.lockCount = 0;
                    } else {
                        int messageID[] =
                                response.getObj("ErrorInfo")
                                        .getIntArray("MessageId");

                        // Unlike the normal unlock, a failure without a message ID pair maps to
                        // 10/6027.
                        if (messageID != null && messageID.length >= 2) {
                            DataErrorInf.SetInformation(messageID[0],
                                    messageID[1]);
                        } else {
                            DataErrorInf.SetInformation(10, 6027);
                        }
                    }
                }
            } catch (SanRmiException sre) {
                /*
                 * system error
                 */
                DataErrorInf.SetInformation(10, 6027);
                sre.printStackTrace();
            } catch (RemoteException re) {
                /*
                 * communicated failure
                 */
                DataErrorInf = setRExceptionInf(re);
                re.printStackTrace();
            } catch (Exception e) {
                /*
                 * system error
                 */
                DataErrorInf.SetInformation(10, 6027);
                e.printStackTrace();
            } finally {
                jDataRMIDoing.Doing = false;

                putLod2Server("unlockExecForcibly",
                        "End:" + this.lockID + " Count: " + this.lockCount, 0);
            }
        }
    }

    /**
     * Both are overwritten by every newRequest, and invoke sends with the same pair, so each
     * invoke must follow the newRequest that built its request with no other newRequest between
     * them; the lock methods keep the monitor across both steps.
     */
    SanRemote rmiServer = null;
    SanData generalParameter = null;

    /**
     * <b>new SanRequest</b> is created.
     * System Information is set into SanRequest.
     *
     * @param
     * command command string
     * @exception
     * java.rmi.RemoteException RMI Exception
     * SanRmiException SanRmi Exception
     * SanDataException SanData Exception
     * MalformedURLException Illegal URL Exception
     * NotBoundException RMI looked-up object does not exist
     */
    public SanRequest newRequest(String command)
            throws RemoteException, SanRmiException, SanDataException,
            NotBoundException, MalformedURLException {
        // A new SSL factory and registry lookup for every request, using the host and port saved
        // by Init.
        SanSSLClientSocketFactory csf = new SanSSLClientSocketFactory();
        rmiServer = (SanRemote) LocateRegistry.getRegistry(ipAdress_RMI,
                Integer.parseInt(port_RMI), csf).lookup("com.elbelio.lanvivan.rmi.supervisor.rmiserver");

        // create parameter
        generalParameter = rmiServer
                .newData("GeneralParameter");
        // ClientInfo carries this machine's host name, or a fixed label when the name cannot be
        // resolved.
        generalParameter.newObj("ClientInfo")
                .putString("HostName", getHostName());
        // StorageInfo is created here and fetched again on the next statement to add the serial;
        // both numbers are parsed from the strings given to setLockInfo.
        generalParameter.newObj("StorageInfo")
                .putInt("Model",
                        Integer.parseInt(model_RMI));
        generalParameter.getObj("StorageInfo").putInt(
                "SerialNumber",
                Integer.parseInt(serialNum_RMI));

        return rmiServer.newRequest(generalParameter, command);

    }

    /**
     * SanRequest is executed.
     *
     * @param
     * request operation request
     */
    public SanResponse invoke(SanRequest request)
            throws RemoteException, SanRmiException, SanDataException {
        return rmiServer.invoke(generalParameter, request);
    }

    /**
     * Writes a tagged line through RJCom with the shared data control; any exception is swallowed
     * so logging never changes the outcome of a lock call.
     */
    public void putLod2Server(String sMethod, String sAction, int iLevel) {
        try {
            RJCom.putLog(RJDataControl.getDataControl(), "[DC_RMI]",
                    "[" + sMethod + "]", "[" + sAction + "]", iLevel);
        } catch (Exception e) {
        }
    }

    /**
     * Retrieve host name.
     * @return String host name
     */
    public static String getHostName() {
        // Returned when the local host lookup throws; the exception is only printed.
        String hostname = "StorageNavigator(SubWindow)";

        try {
            hostname = java.net.InetAddress.getLocalHost().getHostName();
        } catch (Exception e) {
            // Outputs error message
            e.printStackTrace();
        }
        return hostname;

    }

    /**
     * Releases any held lock with a forced unlock before logging off. unlockExecForcibly replaces
     * DataErrorInf, and a successful logOff then sets 0/0 on that holder, so the final state
     * reflects the logOff call, not the unlock.
     */
    public void logoff() {
        synchronized (this) {
            putLog("DataRMI", "RMI Logout", "Start");

            this.DataErrorInf = new RJDataErrorInf();
            try {
                if (this.lockID != RJDataRMI.NonLockID) {
                    unlockExecForcibly();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Set again because unlockExecForcibly clears the flag in its finally block.
            jDataRMIDoing.Doing = true;
            try {
                rmiobj.logOff();
                DataErrorInf.SetInformation(0, 0);
            } catch (RemoteException e) {
                DataErrorInf = setRExceptionInf(e);
                e.printStackTrace();
            }
            jDataRMIDoing.Doing = false;

            putLog("DataRMI", "RMI Logout", "End");
        }
    }

    // view refresh
    public int viewRefresh() {
        // Runs the view refresh on the caller's thread and returns the server's value; on an error
        // it returns 0 and the cause is in getErrorInf. The four arguments are fixed constants
        // passed unchanged, the same ones RefreshRMI uses.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            int error = 0;
            this.DataErrorInf = new RJDataErrorInf();
            try {
                error = rmiobj.viewRefreshEx(0x2A8000, 0, 0xC0000000, 0);
            } catch (SANRmiException er) {
                DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
            } catch (RemoteException e) {
                DataErrorInf = setRExceptionInf(e);
                e.printStackTrace();
            }
            jDataRMIDoing.Doing = false;
            return error;
        }
    }

    public int Refresh() {
        // Same as viewRefresh but calls refreshEx; unlike RefreshStart it blocks the caller
        // instead of queuing request code 12.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            int error = 0;
            this.DataErrorInf = new RJDataErrorInf();
            try {
                error = rmiobj.refreshEx(0x2A8000, 0, 0xC0000000, 0);
            } catch (SANRmiException er) {
                DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
            } catch (RemoteException e) {
                DataErrorInf = setRExceptionInf(e);
                e.printStackTrace();
            }
            jDataRMIDoing.Doing = false;
            return error;
        }
    }

    public void setTransactionStart() {
        // Starts a transaction under the current lock id on the caller's thread; with no lock
        // held, NonLockID (-1) is sent as it is. The busy flag is cleared after the monitor has
        // been released.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            this.DataErrorInf = new RJDataErrorInf();
            try {
                rmiobj.setTransactionStartEx(this.lockID);

            } catch (SetRmiException serr) {
                // set failed
                DataErrorInf.SetInformation(serr.nErrCode, serr.nErrData);
            } catch (RemoteException e) {
                DataErrorInf = setRExceptionInf(e);
                e.printStackTrace();
            }
        }
        jDataRMIDoing.Doing = false;
    }

    // version
    public void getVersionInfo() {
        // Queues request code 0. Like every queuing method here, entering the monitor waits until
        // the worker is in wait or not yet started, so the notify reaches an idle worker; the
        // result is ready once getEndStatus turns true.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 0;
            notify();
        }
    }

    public ArrayList getVersionData() {
        return (ArrayList) VersionList;
    }

    public DISKgetVersionInfoEx getVersionClass() {
        return VersionInfo;
    }

    // Subsystem
    public void getSubsystemInfo() {
        // Queues request code 1; the worker fills in an object of its own when the server returns
        // null.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 1;
            notify();
        }
    }

    public ArrayList getSubsystemData() {
        return (ArrayList) SubsystemInfoList;
    }

    public DISKgetSubsystemInfo getSubsystemClass() {
        return SubsystemInfo;
    }

    // DKC Status
    public void getDKCStatusInfo() {
        // Queues request code 2; the result is read with getDKCStatusData.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 2;
            notify();
        }
    }

    public DISKgetDKCStatusInfo getDKCStatusData() {
        return DKCStatusInfo;
    }

    // DKU Status
    public void getDKUStatusInfo() {
        // Queues request code 3; the result is read with getDKUStatusData.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 3;
            notify();
        }
    }

    public DISKgetDKUStatusInfo getDKUStatusData() {
        return DKUStatusInfo;
    }

    // Port
    public void getAllPortInfo() {
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 5;
            notify();
        }
    }

    // CULDEV
    public void getCULDEVInfo() {
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 7;
            notify();
        }
    }

    // LUSE
    public void getLUNLUSEInfo() {
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 8;
            notify();
        }
    }

    // Apply
    public void ApplyStart(ArrayList METHODList) {
        // The caller's list must hold three ArrayLists of methods; ApplyStartRMI commits them in
        // order and then empties all three, so the caller's own lists are cleared once the worker
        // finishes.
        MethodList = METHODList;
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 9;
            notify();
        }
    }

    public void Apply2Start(ArrayList METHODList) {
        // Takes two method lists; Apply2RMI keeps the server's final status object for
        // getApply2Data and then empties both lists.
        MethodList = METHODList;
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 86;
            notify();
        }
    }

    // ErrorStatus
    public void getErrorStatus() {
        // Queries the error status directly on the caller's thread and signals completion through
        // ErrorEndData instead of EndData. Failures are only printed: DataErrorInf is untouched
        // and ErrString keeps its previous text.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            ErrorEndData = false;
            try {
                ErrString = rmiobj.getErrorStatus();
            } catch (RemoteException e) {
                if (e instanceof UnmarshalException) {
                    if (((UnmarshalException) e).detail instanceof InterruptedIOException) {
                        java.lang.System.out
                                .println("getErrorStatus InterruptedIOException ");
                    }
                }
                java.lang.System.out.println("getErrorStatus RemoteException ");
            } catch (GetRmiException er) {
                java.lang.System
                        .out.println("getErrorStatus GetRmiException er.nErrCode = "
                                + er.nErrCode);
                java.lang.System
                        .out.println("getErrorStatus GetRmiException er.nErrData = "
                                + er.nErrData);
            } catch (Exception e) {
                java.lang.System.out.println("getErrorStatus Exception");
            }
            ErrorEndData = true;
        }
        jDataRMIDoing.Doing = false;
    }

    // GetDataChangeTable
    public void getDataChangeTable(ArrayList filenamelist) {
        // Copies the names into FileNameList before queuing request code 11, so the worker sends
        // this copy rather than the caller's list.
        jDataRMIDoing.Doing = true;

        if (FileNameList != null)
            FileNameList.clear();
        else
            FileNameList = new ArrayList();
        for (int cnt = 0; cnt < filenamelist.size(); cnt++) {
            FileNameList.add(filenamelist.get(cnt));
        }

        synchronized (this) {
            java.lang.System
                    .out.println("**RJDataRMI** getDataChangeTable sizi");
            EndData = false;
            DataType = 11;
            notify();
            java.lang.System
                    .out.println("**RJDataRMI** getDataChangeTable sizi End");
        }
    }

    // Refresh
    public void RefreshStart(int iType) {

        // RefreshType decides the remote call: 0 is a view refresh, anything else a full refresh,
        // which is manual if setManualRefresh(true) was called beforehand.
        RefreshType = iType;
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 12;// Start Refresh
            notify();
        }

    }

    // current lock status
    public void getSetStatus() {
        // Reads the lock status directly on the caller's thread. Remote errors go to DataErrorInf2
        // only; any other exception is printed and leaves DataErrorInf2 as created, and iLockStat
        // keeps its previous value.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            StatEndData = false;
            DataErrorInf2 = new RJDataErrorInf();
            try {
                iLockStat = rmiobj.getSetStatus();
            } catch (RemoteException e) {
                if (e instanceof UnmarshalException) {
                    if (((UnmarshalException) e).detail instanceof InterruptedIOException) {
                        java.lang.System
                                .out.println("getErrorStatus InterruptedIOException ");
                    }
                }
                java.lang.System.out.println("getErrorStatus RemoteException ");
                DataErrorInf2 = setRExceptionInf(e);
            } catch (Exception e) {
                java.lang.System.out.println("getSetStatus Exception");
            }
            StatEndData = true;
        }
        jDataRMIDoing.Doing = false;
    }

    // Logwrite
    public void operationLogWrite(ArrayList txt) {
        // Stores the lines by reference and queues request code 14; the worker reports no error
        // through DataErrorInf for this code.
        TrcList = txt;
        jDataRMIDoing.Doing = true;
        synchronized (this) {

            EndData = false;

            DataType = 14;
            notify();
        }
    }

    // Port/Path
    public void getAllPortPath() {
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 17;
            notify();
        }
    }

    public void getErrorLogInfo() {
        // Queues request code 18; the entries are read with getErrorLogInfoData.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 18;
            notify();
        }
    }

    public DISKgetErrorLogInfoEx[] getErrorLogInfoData() {
        return ErrorLogInfos;
    }

    // Vol
    public ArrayList getVolData() {
        return (ArrayList) VolInfoList;
    }

    // DV
    public void getDVInfo(int iDK, int iParity, int iVDEVNo) {

        iDiskGroupNo = iDK;
        iParityGroupNo = iParity;
        this.iVDEVNo = iVDEVNo;
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 24;
            notify();
        }
    }

    public ArrayList getFSData() {
        return (ArrayList) FSInfoList;
    }

    // PG
    public void getPGInfo() {
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 26;
            notify();
        }
    }

    public ArrayList getPGData() {
        return (ArrayList) PGInfoList;
    }

    public void getAllVolInfo() {
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 27;
            notify();
        }
    }

    public ArrayList getAllVolData() {
        return (ArrayList) AllVolInfoList;
    }

    // CVSgetLDEVIDInfo
    public void getLDEVIDInfo() {
        // Queues request code 28; the entries are read with getLDEVIDClass.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 28;
            notify();
        }
    }

    public ArrayList getLDEVIDData() {
        return (ArrayList) LDEVIDInfoList;
    }

    public ArrayList getSSIDData() {
        return (ArrayList) SSIDInfoList;
    }

    // getProg
    public void getProgInfo() {
        // Queues request code 30; the value is read with getProgData.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 30;
            notify();
        }
    }

    /**
     * @return iProg Prog Status
     */
    public int getProgData() {
        return iProg;
    }

    // getAllDCRInfo
    public void getAllDCRInfo() {
        // Queues request code 31; the result is read with getAllDCRInfoData.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 31;
            notify();
        }
    }

    public Robj_interface_DCRgetAllDCRInfo[] getAllDCRInfoData() {
        return AllDCRInfo;
    }

    // DCRgetDCRCacheInfo
    public void getDCRCacheInfo() {
        // Queues request code 32; the result is read with getDCRCacheInfoData.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 32;
            notify();
        }
    }

    public DCRgetDCRCacheInfoPartial getDCRCacheInfoData() {
        return DCRCacheInfo;
    }

    // getAllHostGroup
    public void getAllHostgroupInfo() {
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 33;
            notify();
        }
    }

    // RMCP
    public void getRmcpMRCU(short ldkc, int flag) {
        // Stores the LDKC and flag, shared with other RMCP requests, and queues request code 75.
        jDataRMIDoing.Doing = true;
        this.m_sTCLDKC = ldkc;
        this.m_TCflag = flag;
        synchronized (this) {
            java.lang.System
                    .out.println("RJDataRMI getRmcpMRCU Start");
            EndData = false;
            DataType = 75;
            notify();
            java.lang.System
                    .out.println("RJDataRMI getRmcpMRCU End");
        }
    }

    public void getRmcpPair(int iKind, Robj_interface_RJiLDEVIndex[] RJiLDEVIndex) {
        // Stores the kind and LDEV list and queues request code 76.
        jDataRMIDoing.Doing = true;
        this.m_OpMfType = iKind;
        this.m_TCLdevlist = RJiLDEVIndex;

        synchronized (this) {
            java.lang.System
                    .out.println("RJDataRMI getRmcpPair Start");
            EndData = false;
            DataType = 76;
            notify();
            java.lang.System
                    .out.println("RJDataRMI getRmcpPair End");
        }
    }

    public void getRmcp1PairDetail(int[] iKind,
            Robj_interface_RJiLDEVIndex[] RJiLDEVIndex) {
    }

    // RMCPgetCTG
    public void getRmcpCTG(short ldkc) {
        // Stores the LDKC and queues request code 78.
        jDataRMIDoing.Doing = true;
        this.m_sTCLDKC = ldkc;
        synchronized (this) {
            java.lang.System
                    .out.println("RJDataRMI getRmcpCTG Start");
            EndData = false;
            DataType = 78;
            notify();
            java.lang.System
                    .out.println("RJDataRMI getRmcpCTG End");
        }
    }

    // RMCPget1CTGDetail
    public void getRmcp1CTGDetail(short ldkc, int CtgId) {
        // Stores the LDKC and consistency group and queues request code 79.
        jDataRMIDoing.Doing = true;
        this.m_sTCLDKC = ldkc;
        this.m_CTGNumber = CtgId;
        synchronized (this) {
            java.lang.System
                    .out.println("RJDataRMI getRmcp1CTGDetail Start");
            EndData = false;
            DataType = 79;
            notify();
            java.lang.System
                    .out.println("RJDataRMI getRmcp1CTGDetail End");
        }
    }

    public void getRmcpScriptState() {
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 213;
            notify();
        }

    }

    // RMCPgetAllLockID
    public void getRmcpAllLockID() {
        // Queues request code 2007; the result is read with getRmcpAllLockIDData.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 2007;
            notify();
        }
    }

    /**
     * Worker loop: waits for a request and runs the RMI call selected by DataType.
     */
    public void run() {
        // The worker holds this monitor for its whole life except while inside wait, so a request
        // method or direct call that synchronizes on this object proceeds only while the worker is
        // idle.
        synchronized (this) {
            while (!StopRun) {
                try {
                    // Marks the object idle before waiting; each request method sets Doing true
                    // again before it queues.
                    jDataRMIDoing.Doing = false;
                    // Set before every wait; a notify sent before the first wait is lost, so
                    // callers use isStartReady to learn that the worker will receive it.
                    m_StartOK = true;
                    wait();
                    WaitFlg = true;
                    // Dispatches on the code left by the last request; its parameters were stored
                    // in fields before the notify.
                    switch (DataType) {
                    case 0:
                        // Version
                        getVirsionRMI();
                        WaitFlg = false;
                        break;
                    case 1:
                        // Subsystem
                        getSubSystemRMI();
                        WaitFlg = false;
                        break;
                    case 2:
                        // DKCStatus
                        getDKCStatusRMI();
                        WaitFlg = false;
                        break;
                    case 3:
                        // DKUStatus
                        getDKUStatusRMI();
                        WaitFlg = false;
                        break;
                    case 9:
                        // Apply Start
                        ApplyStartRMI();
                        WaitFlg = false;
                        break;
                    case 10:
                        // ErrorStatus
                        getErrorStatusRMI();
                        WaitFlg = false;
                        break;
                    case 11:
                        // GetDataChangeTableRMI
                        getDataChangeTableRMI();
                        WaitFlg = false;
                        break;
                    case 12:
                        // RefreshStart
                        RefreshRMI();
                        WaitFlg = false;
                        break;
                    case 14:
                        // OpLog
                        operationLogWriteRMI();
                        WaitFlg = false;
                        break;
                    case 16:
                        // Stop Command --> Exit Loop
                        StopRun = true;
                        break;
                    case 18:
                        // ErrorLogInfo
                        getErrorInfoRMI();
                        WaitFlg = false;
                        break;
                    case 28:
                        // CVSgetLDEVIDInfo
                        getLDEVIDRMI();
                        WaitFlg = false;
                        break;
                    case 30:
                        // getProg
                        getProgRMI();
                        WaitFlg = false;
                        break;
                    // From code 31 on, cases leave WaitFlg true; up to code 211 the called method
                    // sets EndData itself.
                    case 31:
                        // getAllDCRInfo
                        getAllDCRInfoRMI();
                        break;

                    case 32:
                        // DCRgetDCRCacheInfo
                        getDCRCacheInfoRMI();
                        break;
                    case 34:
                        // CVSApplyEndCheck
                        CVSApplyEndCheckRMI();
                        break;
                    case 68:
                        // CVSApplyStart
                        CVSApplyStartRMI();
                        break;
                    case 75:
                        // RMCP
                        getRmcpMRCURMI();
                        break;
                    case 76:
                        // RMCP
                        getRmcpPairRMI();
                        break;
                    case 78:
                        // RMCPgetCTG
                        getRmcpCTGRMI();
                        break;
                    case 79:
                        // RMCPget1CTGDetail
                        getRmcp1CTGDetailRMI();
                        break;
                    case 86:
                        // Apply2Start
                        Apply2RMI();
                        break;
                    case 157:
                        // IPSgetIPSecurityInfo
                        getIPSecurityInfoRMI();
                        break;
                    case 202:
                        // WWNList load
                        getWWNListRMI();
                        break;
                    case 205:
                        // BaseEmulationType load
                        getBaseEmulationTypeRMI();
                        break;
                    case 210:
                        // PPKgetPPKey Get package key install condition
                        getPPKeyRMI();
                        break;
                    case 211:
                        // PPKgetKeyLicenseEx Get package key license
                        // information
                        getKeyLicenseRMI();
                        break;
                    // From code 230 on, run sets EndData after the call, which also covers
                    // handlers such as getKeyBasicRMI that do not set it.
                    case 230:
                        getAliasLDEVRMI();
                        EndData = true;
                        break;
                    case 232:
                        // getAllPGNum
                        getAllPGNumRMI();
                        EndData = true;
                        break;
                    case 239:
                        // getMFPortCUInfo
                        getMFPortCUInfoRMI();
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
                    case 304:
                        getRmcpHistoryProgressRMI();
                        EndData = true;
                        break;
                    case 305:
                        getRmcpHistoryLogRMI();
                        EndData = true;
                        break;
                    case 306:
                        getLDEVSecurityInfoRMI();
                        EndData = true;
                        break;
                    case 321:
                        getClientStatusRMI();
                        EndData = true;
                        break;
                    case 322:
                        // ClientEvent
                        sendFTClientEventRMI();
                        EndData = true;
                        break;
                    case 323:
                        // Command Download
                        getCommandDownloadRMI();
                        EndData = true;
                        break;
                    case 324:
                        // Command Clear
                        FileDataClearRMI();
                        EndData = true;
                        break;
                    case 450:
                        getServerTimeRMI();
                        EndData = true;
                        break;
                    case 461:
                        // getShreddingStatus
                        getShreddingStatusRMI();
                        EndData = true;
                        break;
                    case 1001:
                        // HPAVgetHPAVLDEV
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
                    case 1005:
                        getAllPortLEDStatusRMI();
                        EndData = true;
                        break;
                    case 1006:
                        getDKUListInfoExRMI();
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
                    case 1015:
                        // getCmnSVPFile
                        getCmnSVPFileRMI();
                        EndData = true;
                        break;
                    case 1016:
                        // useMonitorRMI
                        useMonitorRMI();
                        EndData = true;
                        break;

                    case 1017:
                        // MonitorInfo
                        getMonitorInfoRMI();
                        EndData = true;
                        break;

                    case 1018:
                        // getDKCDKUInfo
                        getDKCDKUInfoRMI();
                        EndData = true;
                        break;

                    case 1019:
                        // get Source Configuration Information
                        getFTConfigureDownloadRMI();
                        EndData = true;
                        break;
                    case 1020:
                        // put Computer Configuration Information
                        FTUploadRMI();
                        EndData = true;
                        break;

                    case 1021:
                        // RMCPCUOption
                        getRmcpCUOptionRMI();
                        EndData = true;
                        break;

                    case 1031:
                        // HURgetPairDetail
                        getHurPairDetailRMI();
                        EndData = true;
                        break;

                    case 1035:
                        // HURgetSystemOption
                        getHurSystemOptionRMI();
                        EndData = true;
                        break;

                    case 1036:
                        // getLDEVFormatProgInfo
                        getLDEVFormatProgInfoRMI();
                        EndData = true;
                        break;
                    case 1037:
                        // getAllWWNList
                        getAllWWNListRMI();
                        EndData = true;
                        break;
                    case 1038:
                        // getAllPortStatus
                        getAllPortStatusRMI();
                        EndData = true;
                        break;
                    case 1039:
                        // getCmnSvpFileTransfer
                        getCmnSvpFileTransferRMI();
                        EndData = true;
                        break;
                    case 1040:
                        // getDataInf
                        getDataInfRMI();
                        EndData = true;
                        break;
                    case 1041:
                        // getLPRControler
                        getLPRControlerRMI();
                        EndData = true;
                        break;
                    case 1042:
                        // getPRMProgressStatus
                        getPRMProgressStatusRMI();
                        EndData = true;
                        break;
                    case 1043:
                        // getHurHistoryProgress
                        getHurHistoryProgressRMI();
                        EndData = true;
                        break;
                    case 1044:
                        // getHurHistoryLog
                        getHurHistoryLogRMI();
                        EndData = true;
                        break;
                    case 1045:
                        // getHurJNLGrps
                        getHurJNLGrpsRMI();
                        EndData = true;
                        break;
                    case 1046:
                        // getCacheOnDemand
                        getCacheOnDemandRMI();
                        EndData = true;
                        break;
                    case 1101:
                        // getKeyDetailPartial
                        getKeyDetailPartialRMI();
                        EndData = true;
                        break;
                    case 1102:
                        // getKeyLicenseExPartial
                        getKeyLicenseExPartialRMI();
                        EndData = true;
                        break;

                    // Codes 1103, 1302 and 1303 make no remote call and only report completion.
                    case 1103:
                        EndData = true;
                        break;

                    case 1300:
                        // getDataInfEx
                        getDataInfExRMI();
                        EndData = true;
                        break;
                    case 1301:
                        // getAuditConfig
                        getAuditConfigRMI();
                        EndData = true;
                        break;
                    case 1302:
                        EndData = true;
                        break;
                    case 1303:
                        EndData = true;
                        break;

                    case 1305:
                        // getUserPasswordList
                        getUserPasswordListRMI();
                        EndData = true;
                        break;

                    case 1320:
                        // getHurECTGrps
                        getHurECTGrpsRMI();
                        EndData = true;
                        break;

                    case 2000:
                        // getLDEVCapacity
                        getLDEVCapacityRMI();
                        EndData = true;
                        break;
                    case 2001:
                        // getConfcpyBackupExecRMI
                        getConfcpyBackupExecRMI();
                        EndData = true;
                        break;
                    case 2002:
                        // get any Data
                        getServerInfoRMI();
                        EndData = true;
                        break;
                    case 2004:
                        getPreQuickFormatProgInfoRMI();
                        EndData = true;
                        break;
                    // Lock or unlock on the worker thread; the lock methods re-enter this monitor.
                    case 2006:
                        // viewmodify
                        changeViewModifyRMI();
                        EndData = true;
                        break;

                    case 2007:
                        // getRmcpAllLockID
                        getRmcpAllLockIDRMI();
                        EndData = true;
                        break;

                    case 2500:
                        // get common data
                        getCmnDataRMI();
                        EndData = true;
                        break;

                    // Codes not listed here, such as 5, 7, 8, 17, 24, 26, 27, 33, 213, 233 and
                    // 320, make no call. EndData is set so a caller that polls for them returns.
                    default:
                        EndData = true;
                        break;
                    }
                } catch (Exception e) {
                    // An exception escaping a handler, such as a bad cast of a MethodList entry,
                    // or an interruption of wait lands here: completion is flagged, 10/6027 is set
                    // on the current holder and the loop waits for the next request.
                    EndData = true;
                    e.printStackTrace();
                    DataErrorInf.SetInformation(10, 6027);
                }
            }
        }
        // Reached only after request code 16 has ended the loop.
        bStop = true;
    }

    public void getVirsionRMI() {
        // Worker side of request code 0: a server error keeps its code and data, a transport error
        // is mapped by setRExceptionInf, and VersionInfo keeps its old value after either.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            VersionInfo = rmiobj.getVersionInfoEx();
        } catch (SANRmiException TheningDep3Err) {
            DataErrorInf.SetInformation(TheningDep3Err.nErrCode, TheningDep3Err.nErrData);
        } catch (java.rmi.RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public void getSubSystemRMI() {
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            SubsystemInfo = rmiobj.getSubsystemInfo();

            // placeholder data when the storage returns nothing
            if (SubsystemInfo == null) {
                SubsystemInfo = new DISKgetSubsystemInfo();
                SubsystemInfo.nSetSubsystemInfo(1, "ABC", "SSSSS", "WWWWWWW",
                        "RRRRRR", "tttttttt", "yyyyyyy");
            }
            // Success is reported even when the filled-in object replaced a null reply.
            DataErrorInf.SetInformation(0, 0);
        } catch (GetRmiException TheningDep3Err) {
            DataErrorInf.SetInformation(TheningDep3Err.nErrCode, TheningDep3Err.nErrData);
        } catch (java.rmi.RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public void getDKCStatusRMI() {
        // Worker side of request code 2, with the same error handling as code 0.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            DKCStatusInfo = rmiobj.getDKCStatusInfo();
            DataErrorInf.SetInformation(0, 0);
        } catch (GetRmiException TheningDep3Err) {
            DataErrorInf.SetInformation(TheningDep3Err.nErrCode, TheningDep3Err.nErrData);
        } catch (java.rmi.RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;

    }

    public void getDKUStatusRMI() {
        // Worker side of request code 3, with the same error handling as code 0.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            DKUStatusInfo = rmiobj.getDKUStatusInfo();
            DataErrorInf.SetInformation(0, 0);
        } catch (GetRmiException TheningDep3Err) {
            DataErrorInf.SetInformation(TheningDep3Err.nErrCode, TheningDep3Err.nErrData);
        } catch (java.rmi.RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;

    }

    /**
     * Commits the three method lists in turn, waiting for each to finish.
     */
    public void ApplyStartRMI() {
        // MethodList must hold at least three ArrayLists, or the get calls and casts throw before
        // the try block and run's catch reports 10/6027 with the lists untouched.
        jDataRMIDoing.Doing = true;
        ArrayList UpACList = (ArrayList) MethodList.get(0);
        ArrayList AddACList = (ArrayList) MethodList.get(1);
        ArrayList EndACList = (ArrayList) MethodList.get(2);
        DataErrorInf = new RJDataErrorInf();

        try {
            // Each non-empty list runs as its own transaction under the current lock id: start,
            // send all methods, commit, then poll. An exception in one list skips the lists after
            // it.
            if (UpACList.size() != 0) {
                rmiobj.setTransactionStartEx(this.lockID);
                rmiobj.setAllMethods(UpACList);
                rmiobj.setCommit();
                // Polls once a second with no time limit while getStatusInfo returns 0, and the
                // worker handles no other request meanwhile; a commit finishing after 2.5 seconds
                // costs four polls and three seconds of sleep.
                while (rmiobj.getStatusInfo() == 0) {
                    // Sleep
                    sleep(1000);
                }
                DataErrorInf.SetInformation(0, 0);
            }

            if (AddACList.size() != 0) {
                rmiobj.setTransactionStartEx(this.lockID);
                rmiobj.setAllMethods(AddACList);
                rmiobj.setCommit();
                while (rmiobj.getStatusInfo() == 0) {
                    // Sleep
                    sleep(1000);
                }
                DataErrorInf.SetInformation(0, 0);
            }

            if (EndACList.size() != 0) {
                rmiobj.setTransactionStartEx(this.lockID);
                rmiobj.setAllMethods(EndACList);
                rmiobj.setCommit();
                while (rmiobj.getStatusInfo() == 0) {
                    // Sleep
                    sleep(1000);
                }
                DataErrorInf.SetInformation(0, 0);
            }
        } catch (RemoteException e1) {
            // connection failure
            DataErrorInf = setRExceptionInf(e1);
        } catch (GetRmiException e1) {
            DataErrorInf.SetInformation(e1.nErrCode, e1.nErrData);
        } catch (SetRmiException serr) {
            // set Exception
            DataErrorInf.SetInformation(serr.nErrCode, serr.nErrData);
        } catch (Exception e) {
            // system unexpected error
            java.lang.System.out.println("ApplyStartRMI Exception");
            e.printStackTrace();
            DataErrorInf.SetInformation(10, 6027);
        }

        // Emptied after success or any caught failure, so the caller's lists are cleared either
        // way and a retry must refill them.
        UpACList.clear();
        AddACList.clear();
        EndACList.clear();

        EndData = true;

    }

    /**
     * Apply method; the result object is kept for getApply2Data().
     */
    public void Apply2RMI() {
        // MethodList must hold at least two ArrayLists; a third entry is ignored.
        jDataRMIDoing.Doing = true;
        ArrayList UpACList = (ArrayList) MethodList.get(0);
        ArrayList AddACList = (ArrayList) MethodList.get(1);
        DataErrorInf = new RJDataErrorInf();

        try {
            if (UpACList.size() != 0) {
                rmiobj.setTransactionStartEx(this.lockID);
                rmiobj.setAllMethods(UpACList);
                rmiobj.setCommit();

                // Polls getStatusInfoEx until it returns an object and still sleeps one more
                // second after that; a result present on the third poll costs three seconds.
                int wait = 1;
                while (wait != 0) {
                    m_Apply2Obj = rmiobj.getStatusInfoEx();

                    if (m_Apply2Obj != null) {
                        wait = 0;
                    }
                    sleep(1000);
                }
                DataErrorInf.SetInformation(0, 0);
            }

            if (AddACList.size() != 0) {
                rmiobj.setTransactionStartEx(this.lockID);
                rmiobj.setAllMethods(AddACList);
                rmiobj.setCommit();
                int wait = 1;
                while (wait != 0) {
                    m_Apply2Obj = rmiobj.getStatusInfoEx();

                    if (m_Apply2Obj != null) {
                        wait = 0;
                    }
                    sleep(1000);
                }
                java.lang.System.out.println("Apply2 Normal End");
                DataErrorInf.SetInformation(0, 0);
            }
        } catch (RemoteException e1) {
            // connection failure
            java.lang.System.out.println("Apply2 RemoteException");
            e1.printStackTrace();
            DataErrorInf = setRExceptionInf(e1);
        } catch (SetRmiException serr) {
            java.lang.System.out.println("Apply2 SetRmiException");
            DataErrorInf.SetInformation(serr.nErrCode, serr.nErrData);
        } catch (SANRmiException serr) {
            java.lang.System.out.println("Apply2 SANRmiException");
            DataErrorInf.SetInformation(serr.nErrCode, serr.nErrData);
        } catch (Exception e) {
            java.lang.System.out.println("Apply2 Exception");
            // system unexpected error
            e.printStackTrace();
            DataErrorInf.SetInformation(10, 6027);
        }

        // Both lists are emptied after success or failure, as in ApplyStartRMI.
        UpACList.clear();
        AddACList.clear();
        EndData = true;

    }

    // refresh
    public void RefreshRMI() {
        // Worker side of request code 12; the refresh kind was chosen by RefreshStart and
        // setManualRefresh.
        DataErrorInf = new RJDataErrorInf();
        jDataRMIDoing.Doing = true;
        try {
            if (RefreshType == 0) {
                rmiobj.viewRefreshEx(0x2A8000, 0, 0xC0000000, 0);
            } else {
                // Use manual refresh in case of ManualRefresh is true
                if (m_bManualRefresh) {
                    rmiobj.refreshSx(1, 0x2A8000, 0, 0xC0000000, 0);
                } else {
                    rmiobj.refreshEx(0x2A8000, 0, 0xC0000000, 0);
                }
            }
            DataErrorInf.SetInformation(0, 0);

        } catch (SANRmiException serr) {
            DataErrorInf.SetInformation(serr.nErrCode, serr.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        } finally {
            // reset ManualRefresh
            setManualRefresh(false);
        }
        EndData = true;

    }

    /**
     * @return int Setstatus operation status
     */
    public int getSetStatusData() {
        return iLockStat;
    }

    public String getHostPath() {
        return HostPath;
    }

    /**
     * Worker form of the error status query: unlike getErrorStatus it records failures in a fresh
     * DataErrorInf.
     */
    public void getErrorStatusRMI() {
        jDataRMIDoing.Doing = true;
        ErrorEndData = false;
        DataErrorInf = new RJDataErrorInf();
        try {
            ErrString = rmiobj.getErrorStatus();
        } catch (RemoteException e3) {
            DataErrorInf = setRExceptionInf(e3);
        } catch (GetRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (Exception e3) {
            DataErrorInf.SetInformation(10, 6027);
        }
        ErrorEndData = true;
    }

    /**
     * Worker side of request code 11: sends FileNameList and keeps the returned table in
     * ChgDataTbl.
     */
    public void getDataChangeTableRMI() {
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            java.lang.System
                    .out.println("**RJDataRMI** getDataChangeTable Start");
            ChgDataTbl = rmiobj.getDataChangeTable(FileNameList);
            DataErrorInf.SetInformation(0, 0);
            java.lang.System
                    .out.println("**RJDataRMI** getDataChangeTable Normal End");
        } catch (GetRmiException er) {
            java.lang.System
                    .out.println("**RJDataRMI** getDataChangeTable Error End1");
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e3) {
            java.lang.System
                    .out.println("**RJDataRMI** getDataChangeTable Error End2");
            DataErrorInf = setRExceptionInf(e3);
        }
        EndData = true;

    }

    /**
     * Worker side of request code 18.
     */
    public void getErrorInfoRMI() {
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            ErrorLogInfos = rmiobj.getErrorLogInfoEx();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;

    }

    public String getErrorStatusData() {
        return ErrString;
    }

    /**
     * Returns the holder of the most recent request; since most requests replace it when they
     * start, read it only after EndData has turned true.
     */
    public RJDataErrorInf getErrorInf() {
        return DataErrorInf;
    }

    public RJDataErrorInf getErrorInf2() {
        return DataErrorInf2;
    }

    public ArrayList getDataChangeTableData() {
        return ChgDataTbl;

    }

    /**
     * Worker side of request code 14: failures are printed only, so getErrorInf still shows the
     * previous request's result.
     */
    public void operationLogWriteRMI() {
        jDataRMIDoing.Doing = true;
        try {
            rmiobj.operationLogWrite(TrcList);
        } catch (RemoteException e) {
            if (e instanceof UnmarshalException) {
                if (((UnmarshalException) e).detail instanceof InterruptedIOException) {
                    java.lang.System
                            .out.println("getErrorStatus InterruptedIOException ");
                }
            }
            java.lang.System.out.println("getErrorStatus RemoteException ");
        } catch (Exception e) {
            java.lang.System.out.println("operationLogWriteRMI Exception");

        }
        EndData = true;

    }

    /**
     * @return boolean EndData status
     */
    public boolean getEndStatus() {
        return EndData;

    }

    /**
     * Must be called before Init or the first request, because nearly every method writes Doing on
     * this object.
     */
    public void setRMIDoing(RJDataRMIDoing RMIDoing) {

        jDataRMIDoing = RMIDoing;
    }

    public RJDataRMIDoing getRMIDoing() {

        return jDataRMIDoing;
    }

    /**
     * Queues code 16 without touching EndData or Doing; the worker leaves its loop and sets bStop.
     */
    public void setStopping() {
        synchronized (this) {
            DataType = 16;
            notify();
        }

    }

    public boolean getStopping() {
        return bStop;
    }

    /**
     * get CVSgetLDEVIDInfo
     */
    public void getLDEVIDRMI() {
        // Worker side of request code 28.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            LDEVIDInfos = rmiobj.getLDEVIDInfo();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;

    }

    /**
     * @return Robj_interface_CVSgetLDEVIDInfo[] LDEVID Class
     */
    public Robj_interface_CVSgetLDEVIDInfo[] getLDEVIDClass() {
        return LDEVIDInfos;
    }

    /**
     * Worker side of request code 30.
     */
    public void getProgRMI() {
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            iProg = rmiobj.getProgInfo();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;

    }

    /**
     * Worker side of request code 31.
     */
    public void getAllDCRInfoRMI() {
        jDataRMIDoing.Doing = true;

        DataErrorInf = new RJDataErrorInf();
        try {
            AllDCRInfo = rmiobj.getAllDCRInfo();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;

    }

    /**
     * Worker side of request code 32, which fetches the partial cache info.
     */
    public void getDCRCacheInfoRMI() {
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            DCRCacheInfo = rmiobj
                    .getDCRCacheInfoPartial();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    /**
     * Worker side of request code 75, sending the stored LDKC and flag.
     */
    public void getRmcpMRCURMI() {
        java.lang.System
                .out.println("RJDataRMI getRmcpMRCURMI Start");
        jDataRMIDoing.Doing = true;

        DataErrorInf = new RJDataErrorInf();
        try {
            m_RMCPgetMRCU = rmiobj.getRmcpMRCU(this.m_sTCLDKC, this.m_TCflag);
            DataErrorInf.SetInformation(0, 0);
        } catch (GetRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        java.lang.System
                .out.println("RJDataRMI getRmcpMRCURMI End");
        EndData = true;
    }

    public RMCPgetMRCU getRmcpMRCUData() {
        java.lang.System
                .out.println("RJDataRMI getRmcpMRCUData Start");
        return m_RMCPgetMRCU;
    }

    /**
     * Worker side of request code 76, sending the stored kind and LDEV list.
     */
    public void getRmcpPairRMI() {
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        java.lang.System.out.println("RJDataRMI getRmcpPairRMI Start");
        try {

            m_RMCPgetPair = rmiobj.getRmcpPair(this.m_OpMfType,
                    this.m_TCLdevlist);
            DataErrorInf.SetInformation(0, 0);
        } catch (GetRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        java.lang.System.out.println("RJDataRMI getRmcpPairRMI End");
        EndData = true;
    }

    public RMCPgetPair getRmcpPairData() {
        java.lang.System.out.println("RJDataRMI getRmcpPairData");
        return m_RMCPgetPair;
    }

    public RMCPget1PairDetail getRmcp1PairDetailData() {
        java.lang.System.out.println("RJDataRMI getRmcp1PairDetailData");
        return m_RMCPget1PairDetail;
    }

    /**
     * Worker side of request code 78.
     */
    public void getRmcpCTGRMI() {
        java.lang.System
                .out.println("RJDataRMI getRmcpCTGRMI Start");
        jDataRMIDoing.Doing = true;

        DataErrorInf = new RJDataErrorInf();

        try {
            m_RMCPgetCTG = rmiobj.getRmcpCTG(this.m_sTCLDKC);
            DataErrorInf.SetInformation(0, 0);
        } catch (GetRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        java.lang.System
                .out.println("RJDataRMI getRmcpCTGRMI End");
        EndData = true;
    }

    public RMCPgetCTG getRmcpCTGData() {
        java.lang.System.out.println("RJDataRMI getRmcpCTGData");
        return m_RMCPgetCTG;
    }

    /**
     * Worker side of request code 79.
     */
    public void getRmcp1CTGDetailRMI() {
        java.lang.System
                .out.println("RJDataRMI getRmcp1CTGDetailRMI Start");
        jDataRMIDoing.Doing = true;

        DataErrorInf = new RJDataErrorInf();

        try {
            m_RMCPget1CTGDetail = rmiobj.getRmcp1CTGDetail(this.m_sTCLDKC,
                    this.m_CTGNumber);
            DataErrorInf.SetInformation(0, 0);
        } catch (GetRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        java.lang.System
                .out.println("RJDataRMI getRmcp1CTGDetailRMI End");
        EndData = true;

    }

    public RMCPget1CTGDetail getRmcp1CTGDetailData() {
        java.lang.System
                .out.println("RJDataRMI getRmcp1CTGDetailData");
        return m_RMCPget1CTGDetail;
    }

    /**
     * Worker side of request code 2007.
     */
    public void getRmcpAllLockIDRMI() {
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_RMCPgetAllLockID = rmiobj.getAllLockID();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;

    }

    public RMCPgetAllLockID getRmcpAllLockIDData() {
        return m_RMCPgetAllLockID;
    }

    /**
     * Takes two method lists and queues request code 68; the lists are emptied only later, by an
     * end check.
     */
    public void CVSApplyStart(ArrayList ApplyList) {
        MethodList = ApplyList;
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 68;
            notify();
        }
    }

    /**
     * Queues one completion check, request code 34; the caller repeats it until getCVSEnd is
     * nonzero or getErrorInf shows an error.
     */
    public void CVSApplyEndCheck() {
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 34;// CVSApply End
            notify();
        }
    }

    /**
     * Commits the CVS method lists without waiting for completion.
     */
    public void CVSApplyStartRMI() {
        jDataRMIDoing.Doing = true;

        // Reset so that getCVSEnd reads 0 until an end check sees the commit finish.
        CVSEndFlg = 0;
        ArrayList UpACList = (ArrayList) MethodList.get(0);
        ArrayList myALList = (ArrayList) MethodList.get(1);

        DataErrorInf = new RJDataErrorInf();

        try {
            // Same transaction steps as ApplyStartRMI but without polling; completion is checked
            // through request code 34.
            if (UpACList.size() != 0) {
                rmiobj.setTransactionStartEx(this.lockID);
                rmiobj.setAllMethods(UpACList);
                rmiobj.setCommit();
                DataErrorInf.SetInformation(0, 0);
            }
            if (myALList.size() != 0) {
                rmiobj.setTransactionStartEx(this.lockID);
                rmiobj.setAllMethods(myALList);
                rmiobj.setCommit();
                DataErrorInf.SetInformation(0, 0);
            }
        } catch (RemoteException e1) {
            // connection failure
            DataErrorInf = setRExceptionInf(e1);
        } catch (SetRmiException serr) {
            // set Exception
            DataErrorInf.SetInformation(serr.nErrCode, serr.nErrData);
        } catch (Exception e) {
            // system unexpected error
            java.lang.System.out.println("CVSApplyStartRMI Exception");
            e.printStackTrace();
            DataErrorInf.SetInformation(10, 6027);
        }
        EndData = true;

    }

    /**
     * Checks whether the CVS apply has finished; clears the lists once done or failed.
     */
    public void CVSApplyEndCheckRMI() {
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            // A nonzero status means the commit finished, and only then are the lists emptied on
            // success. On an exception they are emptied too, but CVSEndFlg keeps its old value, so
            // a polling caller must also check getErrorInf.
            CVSEndFlg = rmiobj.getStatusInfo();
            if (CVSEndFlg != 0) {
                ArrayList UpACList = (ArrayList) MethodList.get(0);
                ArrayList myALList = (ArrayList) MethodList.get(1);
                UpACList.clear();
                myALList.clear();
            }
        } catch (RemoteException e1) {
            // connection failure
            DataErrorInf = setRExceptionInf(e1);
            ArrayList UpACList = (ArrayList) MethodList.get(0);
            ArrayList myALList = (ArrayList) MethodList.get(1);
            UpACList.clear();
            myALList.clear();
        } catch (GetRmiException e1) {
            DataErrorInf.SetInformation(e1.nErrCode, e1.nErrData);
            ArrayList UpACList = (ArrayList) MethodList.get(0);
            ArrayList myALList = (ArrayList) MethodList.get(1);
            UpACList.clear();
            myALList.clear();
        } catch (Exception e) {
            // system unexpected error
            java.lang.System.out.println("CVSApplyEndCheckRMI Exception");
            e.printStackTrace();
            DataErrorInf.SetInformation(10, 6027);
            ArrayList UpACList = (ArrayList) MethodList.get(0);
            ArrayList myALList = (ArrayList) MethodList.get(1);
            UpACList.clear();
            myALList.clear();
        }
        EndData = true;

    }

    /**
     * get CVS end status
     */
    public int getCVSEnd() {
        return CVSEndFlg;
    }

    public void getIPSecurityInfo() {
        // Queues request code 157; the result is read with getIPSecurityInfoData.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 157;
            notify();
        }

    }

    public void getIPSecurityInfoRMI() {
        // Worker side of request code 157, using the Ex form of the call.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_IPSgetIPSecurityInfoEx = rmiobj.getIPSecurityInfoEx();
            DataErrorInf.SetInformation(0, 0);
        } catch (GetRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;

    }

    public IPSgetIPSecurityInfoEx getIPSecurityInfoData() {
        return m_IPSgetIPSecurityInfoEx;
    }

    public void getWWNList(RJiPortIndex[] PortIndex) {
        // Stores the port list and queues request code 202.
        m_PortIndex = PortIndex;
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 202;
            notify();
        }
    }

    private void getWWNListRMI() {
        // Worker side of request code 202.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_LUNSgetWWNList = rmiobj.getWWNList(m_PortIndex);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;

    }

    public LUNSgetWWNList[] getWWNListData() {
        return m_LUNSgetWWNList;
    }

    public void getBaseEmulationType() {
        // Queues request code 205.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 205;
            notify();
        }
    }

    private void getBaseEmulationTypeRMI() {
        // Worker side of request code 205.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_CVSgetBaseEmulationType = rmiobj.getBaseEmulationType();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;

    }

    /**
     * @return int CVSgetBaseEmulationType
     */
    public int getBaseEmulationTypeData() {
        return m_CVSgetBaseEmulationType;
    }

    public void getPPKey() {
        // Queues request code 210.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 210;
            notify();
        }
    }

    public void getPPKeyRMI() {
        // Worker side of request code 210: administrators get the full key list, other users the
        // key array of the first partial entry.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            if (isAdministrator()) {
                m_getPPKey = rmiobj.getPPKey();
            } else {
                m_getPPKey = (Robj_interface_PPKgetPPKey[]) rmiobj
                        .getPPKeyPartial()[0].getPpkeygetppkey();
            }
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            // on the license management fail-safe error use dummy data
            if (!chkRismanFailSafe(er.nErrCode, er.nErrData)) {
                DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
            } else {
                // For the one fail-safe error pair, a list with an entry per known program product
                // ID, each with empty name and zero status, replaces the error, which is reported
                // as 0/0.
                m_getPPKey = (Robj_interface_PPKgetPPKey[]) makePPkeyDummyData();
                DataErrorInf.SetInformation(0, 0);
            }
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }

        EndData = true;

    }

    public Robj_interface_PPKgetPPKey[] getPPKeyData() {
        return m_getPPKey;
    }

    public void getKeyLicense() {
        // Queues request code 211.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 211;
            notify();
        }
    }

    public void getKeyLicenseRMI() {
        // Worker side of request code 211: non-administrators get a license built from the first
        // partial entry, copying its LDEV, open and mainframe sizes, charge method flag and
        // product info.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            PPKgetKeyLicenseEx dataLicense = new PPKgetKeyLicenseEx();
            PPKgetKeyLicenseExPartial partialLicense;

            if (isAdministrator()) {
                m_getPPKeyLicense = rmiobj
                        .getKeyLicenseEx();
            } else {
                partialLicense = rmiobj.getKeyLicenseExPartial()[0];

                dataLicense.lLDEVSize = partialLicense.lLDEVSize;
                dataLicense.lOPENSize = partialLicense.lOPENSize;
                dataLicense.lMFSize = partialLicense.lMFSize;
                dataLicense.nChargeMethodFlag = partialLicense.nChargeMethodFlag;
                dataLicense.ppinfoclass = partialLicense.ppinfoclass;
                m_getPPKeyLicense = dataLicense;
            }
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            // create dummy data in case of fail safe
            if (!chkRismanFailSafe(er.nErrCode, er.nErrData)) {
                DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
            } else {
                // On the fail-safe error the result holds a single product info entry made by its
                // default constructor, and no error is reported.
                m_getPPKeyLicense = new PPKgetKeyLicenseEx();
                m_getPPKeyLicense.ppinfoclass = new PPKPPInfoDataClassUx[1];
                m_getPPKeyLicense.ppinfoclass[0] = new PPKPPInfoDataClassUx();

                DataErrorInf.SetInformation(0, 0);
            }
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }

        EndData = true;

    }

    public PPKgetKeyLicenseEx getKeyLicenseData() {
        return m_getPPKeyLicense;
    }

    public void getKeyBasic() {
        // Queues request code 1008.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 1008;
            notify();
        }
    }

    private void getKeyBasicRMI() {
        // Worker side of request code 1008; run sets EndData after it returns.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_getKeyBasic = rmiobj.getKeyBasic();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
    }

    public PPKgetKeyBasic getKeyBasicData() {
        return m_getKeyBasic;
    }

    public void getKeyDetail() {
        // Queues request code 1009.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 1009;
            notify();
        }
    }

    private void getKeyDetailRMI() {
        // Worker side of request code 1009; run sets EndData after it returns.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_getKeyDetail = rmiobj.getKeyDetail();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
    }

    public PPKgetKeyDetail getKeyDetailData() {
        return m_getKeyDetail;
    }

    public void getKeyDetailPartial() {
        // Queues request code 1101.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 1101;
            notify();
        }
    }

    private void getKeyDetailPartialRMI() {
        // Worker side of request code 1101; run sets EndData after it returns.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_getKeyDetailPartial = rmiobj.getKeyDetailPartial();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
    }

    public PPKgetKeyDetailPartial[] getKeyDetailPartialData() {
        return m_getKeyDetailPartial;
    }

    public void getKeyLicenseExPartial() {
        // Queues request code 1102.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 1102;
            notify();
        }
    }

    private void getKeyLicenseExPartialRMI() {
        // Worker side of request code 1102; run sets EndData after it returns.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_getKeyLicenseExPartial = rmiobj.getKeyLicenseExPartial();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
    }

    public PPKgetKeyLicenseExPartial[] getKeyLicenseExPartialData() {
        return m_getKeyLicenseExPartial;
    }

    public void getKeyInstallResult(SetPPInstallChk data) {
        // Stores the install check for the worker and queues request code 1010.
        jDataRMIDoing.Doing = true;
        m_setInstallChk = data;
        synchronized (this) {
            EndData = false;
            DataType = 1010;
            notify();
        }
    }

    private void getKeyInstallResultRMI() {
        // Worker side of request code 1010; run sets EndData after it returns.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_getInstallResult = rmiobj.getKeyInstallResult(m_setInstallChk);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
    }

    public PPKgetKeyDetail getKeyInstallResultData() {
        return m_getInstallResult;
    }

    public void getKeyAvailableResult(PPKgetKeyDetail data) {
        // Stores the key detail to check and queues request code 1011.
        jDataRMIDoing.Doing = true;
        m_setAvailableResult = data;
        synchronized (this) {
            EndData = false;
            DataType = 1011;
            notify();
        }
    }

    private void getKeyAvailableResultRMI() {
        // Worker side of request code 1011; run sets EndData after it returns.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_getAvailableResult = rmiobj.getKeyAvailableResult(m_setAvailableResult);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
    }

    public PPKgetKeyDetail getKeyAvailableResultData() {
        return m_getAvailableResult;
    }

    public void getKeyFileResult(SetPPKFileInstall data) {
        // Stores the file install data and queues request code 1012.
        jDataRMIDoing.Doing = true;
        m_setFileInstall = data;
        synchronized (this) {
            EndData = false;
            DataType = 1012;
            notify();
        }
    }

    private void getKeyFileResultRMI() {
        // Worker side of request code 1012; run sets EndData after it returns.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_getFileResult = rmiobj.getKeyFileResult(m_setFileInstall);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
    }

    public PPKretFile getKeyFileResultData() {
        return m_getFileResult;
    }

    /**
     * HPAVgetAliasLDEV
     */
    public void getAliasLDEV(Robj_interface_RJiCUIndex[] CUIndex) {
        // Stores the CU list in the field shared with getHPAVLDEV and queues request code 230.
        jDataRMIDoing.Doing = true;
        m_PAVgetParamCUs = CUIndex;
        synchronized (this) {
            EndData = false;
            DataType = 230;

            notify();
        }
    }

    public void getAliasLDEVRMI() {
        // Worker side of request code 230.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_getAliasLDEV = rmiobj.getAliasLDEV(m_PAVgetParamCUs);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }

        EndData = true;
    }

    public Robj_interface_RJiHPAVgetAliasLDEV[] getAliasLDEVData() {
        return m_getAliasLDEV;
    }

    public boolean isStartReady() {
        return m_StartOK;
    }

    public RJDataErrorInf getErrorInfPlanProgress() {
        return DataErrorInfPlanProgress;
    }

    public void getAllPGNum() {
        // Queues request code 232; its error goes to DataErrorInfPlanProgress, not DataErrorInf.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 232;

            notify();
        }
    }

    public void getAllPGNumRMI() {
        // Worker side of request code 232; getErrorInf still reports the previous request.
        jDataRMIDoing.Doing = true;
        DataErrorInfPlanProgress = new RJDataErrorInf();

        try {
            m_DKCgetAllPG = rmiobj.getAllPGNumber();
            DataErrorInfPlanProgress.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInfPlanProgress.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInfPlanProgress = setRExceptionInf(e);
        }

        EndData = true;
    }

    public Robj_interface_DKCgetAllPGNumber[] getAllPGNumData() {
        return m_DKCgetAllPG;
    }

    public void getAllPGLDEVNumber() {
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 233;
            notify();
        }
    }

    public void getMFPortCUInfo() {
        // Queues request code 239.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 239;

            notify();
        }
    }

    public void getMFPortCUInfoRMI() {
        // Worker side of request code 239.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_DKCgetPortCUInfos = rmiobj.getMFPortCUInfo();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }

        EndData = true;
    }

    public DKCgetPortCUInfo[] getMFPortCUInfoData() {
        return m_DKCgetPortCUInfos;
    }

    /**
     * Maps a RemoteException to error information; an interrupted
     * connection gets its own code.
     *
     * @param
     *            RemoteException
     * @return RJDataErrorInf
     */
    private RJDataErrorInf setRExceptionInf(RemoteException e) {
        // Always builds a new holder, which callers assign over DataErrorInf, dropping whatever
        // the old holder held.
        RJDataErrorInf errInf = new RJDataErrorInf();
        // An unmarshal failure whose cause is an interrupted read, such as a socket timeout, maps
        // to 10/6080; every other remote failure maps to 10/6027.
        if (e instanceof UnmarshalException) {
            if ((((UnmarshalException) e).detail) instanceof InterruptedIOException) {
                java.lang.System
                        .out.println("setRExceptionInf InterruptedIOException");
                errInf.SetInformation(10, 6080);
            } else {
                java.lang.System
                        .out.println("setRExceptionInf UnmarshalException");
                errInf.SetInformation(10, 6027);
            }
        } else {
            java.lang.System
                    .out.println("setRExceptionInf RemoteException");

            errInf.SetInformation(10, 6027);
        }
        e.printStackTrace();
        return errInf;

    }

    public void getRmcpHistoryProgress(int app, int flag) {
        // Stores app and flag, shared with request code 305, and queues 304.
        jDataRMIDoing.Doing = true;
        this.m_app = app;
        this.m_flag = flag;
        synchronized (this) {
            EndData = false;
            DataType = 304;// RMCPgetHistoryProgress
            notify();
        }
    }

    public void getRmcpHistoryProgressRMI() {
        // Worker side of request code 304.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_RMCPgetHistoryProgress = rmiobj.getRmcpHistoryProgress(m_app, m_flag);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }

        EndData = true;
    }

    public RMCPgetHistoryProgress getRmcpHistoryProgressData() {
        return m_RMCPgetHistoryProgress;
    }

    public void getRmcpHistoryLog(int app, int flag, int maxCount) {
        // Stores app, flag and maximum count and queues request code 305.
        jDataRMIDoing.Doing = true;
        this.m_app = app;
        this.m_flag = flag;
        this.m_maxCount = maxCount;
        synchronized (this) {
            EndData = false;
            DataType = 305;// RMCPgetHistoryLog
            notify();
        }
    }

    public void getRmcpHistoryLogRMI() {
        // Worker side of request code 305.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_RMCPgetHistoryLog = rmiobj.getRmcpHistoryLog(m_app, m_flag, m_maxCount);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }

        EndData = true;
    }

    public RMCPgetHistoryLog getRmcpHistoryLogData() {
        return m_RMCPgetHistoryLog;
    }

    /**
     * getLDEVSecurityInf
     */
    public void getDSSecurityInf(int iLdkc) {

        // Unlike most request methods, this one stores its argument inside the monitor; it queues
        // request code 300.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 300;
            this.m_iLdkc = iLdkc;
            notify();
        }

    }

    public void getDSHostInf(int iLdkc, int iCU) {

        // Wraps the single CU in a new one-element array, replacing any array from getDSRsvVolInf,
        // and queues request code 301.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 301;
            this.m_iLdkc = iLdkc;
            m_alCU = new int[1];
            m_alCU[0] = iCU;
            notify();
        }

    }

    public void getDSRsvVolInf(int iLdkc, int[] iCU) {

        // Stores the caller's CU array by reference and queues request code 302.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 302;
            this.m_iLdkc = iLdkc;
            m_alCU = iCU;
            notify();
        }

    }

    public void getDSSecurityInfRMI() {

        // Worker side of request code 300; exceptions other than the two remote kinds are printed
        // and leave the fresh holder as created.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_getSecurityInf = rmiobj.getLdSecLdevSecurityInf(m_iLdkc);
            DataErrorInf.SetInformation(0, 0);
        } catch (GetRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        EndData = true;

    }

    public void getDSHostInfRMI() {

        // Worker side of request code 301, sending only the first CU of the stored array.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_getHostList = rmiobj.getLdSecHostList(m_iLdkc, m_alCU[0]);
            DataErrorInf.SetInformation(0, 0);
        } catch (GetRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }

        EndData = true;

    }

    public void getDSRsvVolInfRMI() {

        // Worker side of request code 302, sending the whole CU array.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_getRsvVolInf = rmiobj.getLdSecRsvVolInf(m_iLdkc, m_alCU);
            DataErrorInf.SetInformation(0, 0);
        } catch (GetRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }

        EndData = true;

    }

    public LdSecLdevSecurityInfEx2 getDSSecurityInfData() {
        return m_getSecurityInf;
    }

    public LdSecHostListEx getDSHostInfData() {
        return m_getHostList;
    }

    public LdSecRsvVolInf getDSRsvVolInfData() {
        return m_getRsvVolInf;
    }

    public void getLDEVSecurityInfo(RJiLDEVIndex[] LDEVIndex) {

        // Stores the LDEV list and queues request code 306.
        m_LDEVIndex = LDEVIndex;

        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 306;
            notify();
        }

    }

    public void getLDEVSecurityInfoRMI() {

        // Worker side of request code 306.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_DKCgetLDEVSecurityInfo = rmiobj.getLDEVSecurityInfo(m_LDEVIndex);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }

        EndData = true;

    }

    public DKCgetLDEVSecurityInfo[] getLDEVSecurityInfoData() {
        return m_DKCgetLDEVSecurityInfo;
    }

    public void getDataInf(GetDataInput input) {
        // Stores the input and queues request code 1040; the result is a list of decoded objects.
        m_getInputData = input;

        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;

            DataType = 1040;
            notify();
        }
    }

    public void getDataInfRMI() {
        // Worker side of request code 1040.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            GetDataOutput outputdata = rmiobj.getDataInf(m_getInputData);
            // Cleared before decoding, and 0/0 is set first, so a block that fails to decode
            // overwrites the success code while the other blocks still arrive.
            m_getOutputData = null;
            DataErrorInf.SetInformation(0, 0);
            m_getOutputData = chgDataInfData(outputdata);
        } catch (GetRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            e.printStackTrace();
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    /**
     * Converts each raw output block into its object using the
     * output format of the matching function code.
     */
    private ArrayList chgDataInfData(GetDataOutput dataoutput) {

        // Each block's function code selects the definition in m_funclist whose output format
        // turns its bytes into an object. Null output gives an empty list, null blocks are skipped
        // and a block that fails to decode is dropped with its error recorded; blocks A, null and
        // C with C failing give a one-element list and C's error.
        ArrayList returnArray = new ArrayList();
        RmiGetObjChange GetClass = new RmiGetObjChange();

        if ((dataoutput == null) || (dataoutput.outputData == null)) {
            return returnArray;
        }
        for (int i = 0; i < dataoutput.outputData.length; ++i) {
            if (dataoutput.outputData[i] == null) {
                continue;
            }
            SanRmiFunction function = m_funclist
                    .get(dataoutput.outputData[i].outputHead.iFuncCode);

            try {
                Object paramObj = function.getOutputFormat().toObject(
                        dataoutput.outputData[i].byData);
                returnArray.add(paramObj);
            } catch (GetRmiException e) {
                e.printStackTrace();
                DataErrorInf.SetInformation(e.nErrCode, e.nErrData);
            }
        }

        return returnArray;
    }

    /**
     * List from the last successful request code 1040.
     */
    public ArrayList getDataInfData() {
        return m_getOutputData;
    }

    public void getDataInfEx(GetDataInput input) {
        // Stores the input and queues request code 1300, whose output is kept raw.
        m_getInputDataEx = input;

        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;

            DataType = 1300;
            notify();
        }
    }

    public void getDataInfExRMI() {
        // Worker side of request code 1300; the same remote call as 1040 but without decoding.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_getOutputDataEx = rmiobj.getDataInf(m_getInputDataEx);
            DataErrorInf.SetInformation(0, 0);
        } catch (GetRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            e.printStackTrace();
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public GetDataOutput getDataInfExData() {
        return m_getOutputDataEx;
    }

    public void getAuditConfig() {
        // Queues request code 1301.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 1301;
            notify();
        }
    }

    public void getAuditConfigRMI() {
        // Worker side of request code 1301.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_AuditConfig = rmiobj.getAuditConfig();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public AuditConfigData getAuditConfigData() {
        return m_AuditConfig;
    }

    public void getUserPasswordList() {
        // Queues request code 1305.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 1305;
            notify();
        }
    }

    private void getUserPasswordListRMI() {
        // Worker side of request code 1305.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_AccountPass = rmiobj.getUserPasswordList();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public UserPasswordList[] getUserPasswordListData() {
        return m_AccountPass;
    }

    public void getENASCache() {
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 320;
            notify();
        }
    }

    public void getClientStatus() {
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 321;
            notify();
        }
    }

    public void getClientStatusRMI() {

    }

    /**
     * ClientEvent
     */
    public void sendFTClientEvent(int event, int mode) {
        m_SpEvent = event;
        m_SpMode = mode;

        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 322;
            notify();
        }
    }

    public void sendFTClientEventRMI() {

    }

    public void getCommandDownload() {
        // Queues request code 323.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 323;
            notify();
        }
    }

    public void getCommandDownloadRMI() {
        // Worker side of request code 323.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_FTFileData = rmiobj.getFTCommandDownload();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public FTFileData getCommandDownloadData() {
        return m_FTFileData;
    }

    public void FileDataClear() {
        // Queues request code 324.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 324;
            notify();
        }
    }

    public void FileDataClearRMI() {
        // Worker side of request code 324: clears the server's file data and records only the
        // error.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            rmiobj.FTFileDataClear();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public void getFTConfigureDownload(int arg1, short arg2, short arg3) {
        // Stores kind, LDKC and CU group and queues request code 1019.
        jDataRMIDoing.Doing = true;
        this.m_nKind = arg1;
        this.m_sLDKC = arg2;
        this.m_sCUGroup = arg3;
        synchronized (this) {
            EndData = false;
            DataType = 1019;
            notify();
        }
    }

    private void getFTConfigureDownloadRMI() {
        // Worker side of request code 1019.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            this.m_getFTConfigureDownload_Ret = rmiobj.getFTConfigureDownload(this.m_nKind, this.m_sLDKC,
                    this.m_sCUGroup);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;

    }

    public FTFileData getFTConfigureDownloadData() {
        return m_getFTConfigureDownload_Ret;
    }

    public void FTUpload(int arg1, FTFileData arg2) {
        // Stores the kind and file data and queues request code 1020.
        jDataRMIDoing.Doing = true;
        this.m_FTUpload_Arg1 = arg1;
        this.m_FTUpload_Arg2 = arg2;
        synchronized (this) {
            EndData = false;
            DataType = 1020;
            notify();
        }
    }

    private void FTUploadRMI() {
        // Worker side of request code 1020; only the error is recorded.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            rmiobj.FTUpload(this.m_FTUpload_Arg1, this.m_FTUpload_Arg2);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;

    }

    public void getShreddingStatus() {
        // Queues request code 461.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 461;
            notify();
        }
    }

    private void getShreddingStatusRMI() {
        // Worker side of request code 461; the argument sent is always 0.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();

        try {
            m_DKCgetShreddingStatus = rmiobj.getShreddingStatus(0);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }

        EndData = true;
    }

    public Robj_interface_DKCgetShreddingStatus[] getShreddingStatusData() {
        return m_DKCgetShreddingStatus;
    }

    public void useMonitor(boolean sts) {
        // Stores the use flag and queues request code 1016; the user count is read with
        // useMonitorData.
        jDataRMIDoing.Doing = true;
        this.m_buseFlag = sts;
        synchronized (this) {
            EndData = false;
            DataType = 1016;
            notify();
        }
    }

    public void useMonitorRMI() {
        // Worker side of request code 1016.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_iUserCount = rmiobj.useMonitor(m_buseFlag);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;

    }

    public int useMonitorData() {
        return m_iUserCount;
    }

    public void getMonitorInfo(MonArg arg) {
        // Foreground form of getMonitorInfo.
        getMonitorInfo(arg, false);
    }

    public void getMonitorInfo(MonArg arg, boolean bBg) {
        // Stores the argument and the background choice and queues request code 1017.
        jDataRMIDoing.Doing = true;
        m_MonArg = arg;
        m_BackGround = bBg;
        synchronized (this) {
            EndData = false;
            DataType = 1017;
            notify();
        }
    }

    public void getMonitorInfoRMI() {
        // Worker side of request code 1017: both error holders receive the same outcome, so either
        // getErrorInf or getErrorInfPlanProgress can be checked.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        DataErrorInfPlanProgress = new RJDataErrorInf();
        try {
            if (m_BackGround) {
                m_MonitorInfo = rmiobj.getMonitorInfoBg(m_MonArg);
            } else {
                m_MonitorInfo = rmiobj.getMonitorInfo(m_MonArg);
            }
            DataErrorInf.SetInformation(0, 0);
            DataErrorInfPlanProgress.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
            DataErrorInfPlanProgress.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
            DataErrorInfPlanProgress = setRExceptionInf(e);
        }
        EndData = true;

    }

    public MonitorInfo getMonitorInfoData() {
        return m_MonitorInfo;
    }

    public void getDKCDKUInfo() {
        // Queues request code 1018.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 1018;
            notify();
        }
    }

    public void getDKCDKUInfoRMI() {
        // Worker side of request code 1018.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_DISKgetDKCDKUStatusInfo = rmiobj.getDKCDKUStatusInfo();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;

    }

    public DISKgetDKCDKUStatusInfo getDKCDKUInfoData() {
        return m_DISKgetDKCDKUStatusInfo;
    }

    public void getAllPortLEDStatus() {
        // Queues request code 1005.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 1005;
            notify();
        }
    }

    public void getAllPortLEDStatusRMI() {
        // Worker side of request code 1005.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_getAllPortLEDStatus = rmiobj.getAllPortLEDStatus();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;

    }

    public DKCgetAllPortLEDStatus[] getAllPortLEDStatusData() {
        return m_getAllPortLEDStatus;
    }

    public void getDKUListInfoEx() {
        // Queues request code 1006.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 1006;
            notify();
        }
    }

    public void getDKUListInfoExRMI() {
        // Worker side of request code 1006.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_getDKUListInfoEx = rmiobj.getDKUListInfoEx();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;

    }

    /**
     * @return Object result of the last Apply2
     */
    public Object getApply2Data() {
        return m_Apply2Obj;
    }

    public DKCgetDKUListInfoEx[] getDKUListInfoExData() {
        return m_getDKUListInfoEx;
    }

    public void getCmnSVPFile(int iFileID, String sFileName, int nPoint,
            int nCount) {
        // Stores file ID, name, position and count and queues request code 1015.
        jDataRMIDoing.Doing = true;
        this.m_CMNgetSVPFile_FileID = iFileID;
        this.m_CMNgetSVPFile_FileName = sFileName;
        this.m_CMNgetSVPFile_Point = nPoint;
        this.m_CMNgetSVPFile_Count = nCount;
        synchronized (this) {
            EndData = false;
            DataType = 1015;
            notify();
        }
    }

    public void getCmnSVPFileRMI() {
        // Worker side of request code 1015.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_CMNgetSVPFile = rmiobj.getCmnSVPFile(m_CMNgetSVPFile_FileID,
                    m_CMNgetSVPFile_FileName, m_CMNgetSVPFile_Point,
                    m_CMNgetSVPFile_Count);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public CMNgetSVPFile getCmnSVPFileData() {
        return m_CMNgetSVPFile;
    }

    /**
     * get MR Option Information
     */
    public void getRmcpCUOption(short m_sRmcp1stLDKC) {
        // Stores the LDKC in the field shared with the other RMCP requests and queues request code
        // 1021.
        jDataRMIDoing.Doing = true;
        this.m_sTCLDKC = m_sRmcp1stLDKC;
        synchronized (this) {
            EndData = false;
            DataType = 1021;// RMCPCUOption
            notify();
        }
    }

    private void getRmcpCUOptionRMI() {

        // Worker side of request code 1021.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_RMCPCUOption = rmiobj.getRmcpCUOption(this.m_sTCLDKC);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;

    }

    public RMCPCUOption getRmcpCUOptionData() {
        return m_RMCPCUOption;
    }

    public void getHPAVLDEV(Robj_interface_RJiCUIndex[] CUIndex) {
        // Stores the CU list shared with getAliasLDEV and queues request code 1001.
        jDataRMIDoing.Doing = true;
        m_PAVgetParamCUs = CUIndex;
        synchronized (this) {
            EndData = false;
            DataType = 1001;
            notify();
        }
    }

    public void getHPAVLDEVRMI() {
        // Worker side of request code 1001.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_getHPAVLDEV = rmiobj.getHPAVLDEV(m_PAVgetParamCUs);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }

        EndData = true;
    }

    public HPAVgetHPAVLDEVandPP getHPAVLDEVData() {
        return m_getHPAVLDEV;
    }

    public void getPRMClass() {
        // Queues request code 1002.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 1002;
            notify();
        }
    }

    public void getPRMClassRMI() {
        // Worker side of request code 1002.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_PRMClass = rmiobj.getPRMClass();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }

        EndData = true;
    }

    public PRMClass getPRMClassData() {
        return m_PRMClass;
    }

    public void getPRMName() {
        // Queues request code 1003.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 1003;
            notify();
        }
    }

    private void getPRMNameRMI() {
        // Worker side of request code 1003.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_PRMgetPRMName = rmiobj.getPRMName();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }

        EndData = true;
    }

    public PRMName getPRMNameData() {
        return m_PRMgetPRMName;
    }

    public void getPRMUsableID() {
        // Queues request code 1004.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 1004;
            notify();
        }
    }

    private void getPRMUsableIDRMI() {
        // Worker side of request code 1004.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_PRMgetPRMUsableID = rmiobj.getPRMUsableID();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }

        EndData = true;
    }

    public PRMUsableID[] getPRMUsableIDData() {
        return m_PRMgetPRMUsableID;
    }

    public void getPRMProgressStatus() {
        // Queues request code 1042.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 1042;
            notify();
        }
    }

    private void getPRMProgressStatusRMI() {
        // Worker side of request code 1042.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_PRMgetProgressStatus = rmiobj.getPRMProgressStatus();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }

        EndData = true;
    }

    public PRMProgressStatus getPRMProgressStatusData() {
        return m_PRMgetProgressStatus;
    }

    /**
     * HURgetPairDetail
     */
    public void getHurPairDetail(int iOpMf,
            HURgetPairDetailParam HURgetPairDetailParam) {
        // Stores the flag and parameter and queues request code 1031.
        jDataRMIDoing.Doing = true;
        this.m_HUROpenMfFlg = iOpMf;
        this.m_HURgetPairDetailParam = HURgetPairDetailParam;
        synchronized (this) {
            EndData = false;
            DataType = 1031;
            notify();
        }
    }

    public void getHurPairDetailRMI() {
        // Worker side of request code 1031.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_HURgetPairDetail = rmiobj.getHurPairDetail(m_HUROpenMfFlg,
                    m_HURgetPairDetailParam);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public HURgetPairDetail getHurPairDetailData() {
        return m_HURgetPairDetail;
    }

    /**
     * HURgetSystemOption
     */
    public void getHurSystemOption(int iOpMf) {
        // Stores the flag and queues request code 1035.
        jDataRMIDoing.Doing = true;
        this.m_HUROpenMfFlg = iOpMf;
        synchronized (this) {
            EndData = false;
            DataType = 1035;
            notify();
        }
    }

    private void getHurSystemOptionRMI() {
        // Worker side of request code 1035.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_HURgetSystemOption = rmiobj.getHurSystemOption(m_HUROpenMfFlg);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public HURgetSystemOption getHurSystemOptionData() {
        return m_HURgetSystemOption;
    }

    /**
     * HURgetHistoryProgress
     */
    public void getHurHistoryProgress(int iOpMf, int iAction) {
        // Stores the flag and action and queues request code 1043.
        jDataRMIDoing.Doing = true;
        this.m_HUROpenMfFlg = iOpMf;
        this.m_HURAction = iAction;
        synchronized (this) {
            EndData = false;
            DataType = 1043;
            notify();
        }
    }

    private void getHurHistoryProgressRMI() {
        // Worker side of request code 1043.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_HURgetHistoryProgress = rmiobj.getHurHistoryProgress(
                    m_HUROpenMfFlg, m_HURAction);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public HURgetHistoryProgress getHurHistoryProgressData() {
        return m_HURgetHistoryProgress;
    }

    /**
     * HURgetHistoryLog
     */
    public void getHurHistoryLog(int iOpMf, int iStartIndex, int iMaxCount) {
        // Stores flag, start index and maximum count and queues request code 1044.
        jDataRMIDoing.Doing = true;
        this.m_HUROpenMfFlg = iOpMf;
        this.m_HURStartIndex = iStartIndex;
        this.m_HURMaxCount = iMaxCount;
        synchronized (this) {
            EndData = false;
            DataType = 1044;
            notify();
        }
    }

    private void getHurHistoryLogRMI() {
        // Worker side of request code 1044.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_HURgetHistoryLog = rmiobj.getHurHistoryLog(m_HUROpenMfFlg,
                    m_HURStartIndex, m_HURMaxCount);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public HURgetHistoryLog getHurHistoryLogData() {
        return m_HURgetHistoryLog;
    }

    /**
     * HURgetECTGrps
     */
    public void getHurECTGrps(int iOpMf) {
        // Stores the flag and queues request code 1320.
        jDataRMIDoing.Doing = true;
        this.m_HUROpenMfFlg = iOpMf;
        synchronized (this) {
            EndData = false;
            DataType = 1320;
            notify();
        }
    }

    private void getHurECTGrpsRMI() {
        // Worker side of request code 1320.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_HURgetECTGrps = rmiobj.getHurECTGrps(m_HUROpenMfFlg);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    /**
     * HURgetJNLGrps
     */
    public void getHurJNLGrps(int iOpMf, int iJnlgID, int iMirrorID) {
        // Stores flag, journal group ID and mirror ID and queues request code 1045.
        jDataRMIDoing.Doing = true;
        this.m_HUROpenMfFlg = iOpMf;
        this.m_HURJnlgID = iJnlgID;
        this.m_HURMirrorID = iMirrorID;
        synchronized (this) {
            EndData = false;
            DataType = 1045;
            notify();
        }
    }

    private void getHurJNLGrpsRMI() {
        // Worker side of request code 1045; run sets EndData after it returns.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_HURgetJNLGrps = rmiobj.getHurJNLGrps(m_HUROpenMfFlg, m_HURJnlgID, m_HURMirrorID);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
    }

    public RJiHURgetJNLGrps getHurJNLGrpsData() {
        return m_HURgetJNLGrps;
    }

    /**
     * ONDgetCacheOnDemand
     */
    public void getCacheOnDemand() {
        // Queues request code 1046.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 1046;
            notify();
        }
    }

    private void getCacheOnDemandRMI() {
        // Worker side of request code 1046; run sets EndData after it returns.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_ONDgetCacheOnDemand = rmiobj.getCacheOnDemand();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
    }

    public ONDgetCacheOnDemand getCacheOnDemandData() {
        return m_ONDgetCacheOnDemand;
    }

    public HURgetECTGrps getHurECTGrpsData() {
        return m_HURgetECTGrps;
    }

    public void getServerTime() {
        // Queues request code 450.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 450;
            notify();
        }
    }

    public void getServerTimeRMI() {
        // Worker side of request code 450.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_Date = rmiobj.getServerTime();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public Date getServerTimeData() {
        return m_Date;
    }

    public void getLDEVFormatProgInfo() {
        // Queues request code 1036.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 1036;
            notify();
        }
    }

    private void getLDEVFormatProgInfoRMI() {
        // Worker side of request code 1036.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_LDEVFormatProgInfo = rmiobj.getLDEVFormatProgInfo();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public Robj_interface_CVSgetLDEVFormatProgInfo getLDEVFormatProgInfoData() {
        return m_LDEVFormatProgInfo;
    }

    public void getPreQuickFormatProgInfo() {
        // Queues request code 2004.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 2004;
            notify();
        }
    }

    private void getPreQuickFormatProgInfoRMI() {
        // Worker side of request code 2004.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_QuickFormatProgInfo = rmiobj.getPreQuickFormatProgInfo();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public Robj_interface_CVSgetPreQuickFormatProgInfo getPreQuickFormatProgInfoData() {
        return m_QuickFormatProgInfo;
    }

    public void getAllWWNList() {
        // Queues request code 1037.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 1037;
            notify();
        }
    }

    private void getAllWWNListRMI() {
        // Worker side of request code 1037.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_LUNSgetAllWWNList = rmiobj.getAllWWNList();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public LUNSgetWWNList[] getAllWWNListData() {
        return m_LUNSgetAllWWNList;
    }

    public void getAllPortStatus() {
        // Queues request code 1038.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 1038;
            notify();
        }
    }

    private void getAllPortStatusRMI() {
        // Worker side of request code 1038.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_DKCgetPortStatus = rmiobj.getAllPortStatus();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public DKCgetPortStatus[] getAllPortStatusData() {
        return m_DKCgetPortStatus;
    }

    public void getLPRControler() {
        // Queues request code 1041.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 1041;
            notify();
        }
    }

    private void getLPRControlerRMI() {
        // Worker side of request code 1041: two remote calls, PRM name then usable IDs, feed one
        // controller together with the login values; if either fails, m_LPRControler keeps its
        // previous value.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            // get data
            PRMName prmName = rmiobj.getPRMName();
            PRMUsableID[] usableIDS = rmiobj.getPRMUsableID();
            m_LPRControler = new RJDataLPRControler(prmName, usableIDS, m_nSLPR,
                    m_nManager);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public RJDataLPRControler getLPRControlerData() {
        return m_LPRControler;
    }

    /**
     * check administrator
     *
     * @return boolean
     */
    public boolean isAdministrator() {
        // Only a manager value of exactly 1 from the login counts; before a successful login the
        // field is still 0, so this returns false.
        boolean ret = false;

        if (this.m_nManager == 1) {
            ret = true;
        }

        return ret;
    }

    public void getCmnSvpFileTransfer(ArrayList alFileList,
            String sMkFileName, int iCompFlg, int iDelFlg, int iNextCnt) {
        // Stores the file list, target file name and flags and queues request code 1039.
        jDataRMIDoing.Doing = true;
        m_alCMNgetFile_FileList = alFileList;
        m_sCMNgetFile_MkFileName = sMkFileName;
        m_iCMNgetFile_CompFlg = iCompFlg;
        m_iCMNgetFile_DelFlg = iDelFlg;
        m_iCMNgetFile_NextCnt = iNextCnt;

        synchronized (this) {
            EndData = false;
            DataType = 1039;
            notify();
        }
    }

    public void getCmnSvpFileTransferRMI() {
        // Worker side of request code 1039: the list is first copied into a String array, and an
        // entry that is not a String throws ClassCastException, which reaches run's catch as
        // 10/6027.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            String[] sFileName = new String[m_alCMNgetFile_FileList.size()];
            for (int i = 0; i < m_alCMNgetFile_FileList.size(); i++) {
                sFileName[i] = new String(
                        (String) m_alCMNgetFile_FileList.get(i));
            }
            m_CMNgetSvpFileTransfer = rmiobj.getCmnSvpFileTransfer(
                    sFileName, m_sCMNgetFile_MkFileName, m_iCMNgetFile_CompFlg,
                    m_iCMNgetFile_DelFlg, m_iCMNgetFile_NextCnt);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public CMNgetSvpFileTransfer getCmnSvpFileTransferData() {
        return m_CMNgetSvpFileTransfer;
    }

    public AuditLogFileData getAuditLogFileData() {
        return m_AuditLogFileData;
    }

    public AuditLogFileData getSysLogFileData() {
        return m_SysLogFileData;
    }

    /**
     * setter for ManualRefresh
     *
     * @param flag
     */
    public void setManualRefresh(boolean flag) {
        // Takes effect only for the next RefreshStart with a nonzero type, after which RefreshRMI
        // clears it.
        m_bManualRefresh = flag;
    }

    /**
     * getter for ManualRefresh
     *
     * @return refresh flag
     */
    public boolean getManualRefresh() {
        return m_bManualRefresh;
    }

    /**
     * get version of the server and client jar files on the storage
     *
     * @param url
     * @return server version followed by client version
     * @throws Exception
     */
    private String getCltJarFileManifest(URL url) throws Exception {
        // Both jars are fetched from the directory of the given URL: protocol, host, port and path
        // followed by the jar name. Each version is the part of the manifest's string form after
        // its last '@', or the whole string when there is none; forms ending in '@abc' for the
        // server jar and '@def' for the client jar give 'abcdef'.
        try {
            // Get Manifest of Client
            String cltjarurlString = url.getProtocol() + "://"
                    + url.getHost() + ":" + url.getPort() + url.getPath()
                    + CLTJARNAME;
            InputStream in = (new URL(cltjarurlString)).openStream();
            JarInputStream jarStream;
            String manifest;
            try {
                jarStream = new JarInputStream(in);
                manifest = jarStream.getManifest().toString();
            } finally {
                // The URL stream is closed even when reading the manifest fails; a jar without a
                // manifest makes getManifest return null, and the resulting exception reaches
                // Init.
                in.close();
            }
            // filter string in manifest
            String cltV = manifest.substring(manifest.lastIndexOf("@") + 1,
                    manifest.length());
            // Get Manifest of Server
            String srvjarurlString = url.getProtocol() + "://"
                    + url.getHost() + ":" + url.getPort() + url.getPath()
                    + SRVJARNAME;
            in = (new URL(srvjarurlString)).openStream();
            try {
                jarStream = new JarInputStream(in);
                manifest = jarStream.getManifest().toString();
            } finally {
                in.close();
            }
            // filter string in manifest
            String srvV = manifest.substring(manifest.lastIndexOf("@") + 1,
                    manifest.length());
            // concatenate, return server version and client version.
            return (srvV + cltV);
        } catch (Exception e) { // look up error
            // Rethrown unchanged; Init's generic catch turns it into 10/6027.
            throw e;
        }
    }

    public void getConfcpyBackupExec(String WinTitle) {
        // Stores the window title inside the monitor and queues request code 2001.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            this.m_WindowTitle = WinTitle;
            EndData = false;
            DataType = 2001;
            notify();
        }
    }

    private void getConfcpyBackupExecRMI() {
        // Worker side of request code 2001; only the error is recorded.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            rmiobj.getConfcpyBackupExec(m_WindowTitle);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;

    }

    public int getConfcpyBackupExecData() {
        return m_ConfBKEndInfo;
    }

    /**
     * @param info
     *            Method Information
     */
    public void getServerInfo(RJDataMethodInfo info) {
        // Queues request code 2002, which calls any public method of the session object by the
        // name, parameter types and arguments in the description.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            methodInfo = info;
            EndData = false;
            DataType = 2002;
            notify();
        }
    }

    private void getServerInfoRMI() {
        // Worker side of request code 2002: a SANRmiException or RemoteException found as the
        // cause is reported as if thrown directly; any other runtime failure, including a missing
        // method, becomes 10/6027.
        DataErrorInf = new RJDataErrorInf();
        try {
            resultData = invokeMethod(methodInfo);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        } catch (RuntimeException e) {
            // exceptions of the invoked method arrive wrapped
            if (e.getCause() instanceof SANRmiException) {
                SANRmiException er = (SANRmiException) e.getCause();
                DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
            } else if (e.getCause() instanceof RemoteException) {
                DataErrorInf = setRExceptionInf((RemoteException) e.getCause());
            } else {
                DataErrorInf.SetInformation(10, 6027);
                putLog("[DataRMI]", "[getServerInfoRMI]", "RuntimeException");
                e.printStackTrace();
            }
        }
        EndData = true;
    }

    public Object getServerInfoData() {
        return resultData;
    }

    /**
     * Calls a method of the remote object by reflection.
     *
     * @param
     *            info
     */
    protected Object invokeMethod(RJDataMethodInfo info)
            throws RemoteException, SANRmiException {
        // Looks up a public method on the runtime class of rmiobj by name and parameter types and
        // calls it with the given arguments.
        Object obj = null;
        try {
            Class clz = rmiobj.getClass();
            Method method = clz.getMethod(info.getName(), info.getTypes());
            this.putLog("[DataRMI]", "[invoke]", "Start");
            obj = method.invoke(rmiobj, info.getArgs());
            this.putLog("[DataRMI]", "[invoke]", "End");
        } catch (NoSuchMethodException e) {
            this.putLog("[DataRMI]", "[invoke]", e.toString());
            throw (RuntimeException) new RuntimeException().initCause(e);
        } catch (InvocationTargetException e) {
            // Only here is the target's own exception passed on as the cause, which lets
            // getServerInfoRMI see server and transport errors; reflection failures keep the
            // reflection exception as cause.
            this.putLog("[DataRMI]", "[invoke]", e.toString());
            throw (RuntimeException) new RuntimeException().initCause(e
                    .getCause());
        } catch (IllegalAccessException e) {
            this.putLog("[DataRMI]", "[invoke]", e.toString());
            throw (RuntimeException) new RuntimeException().initCause(e);
        } catch (IllegalArgumentException e) {
            this.putLog("[DataRMI]", "[invoke]", e.toString());
            throw (RuntimeException) new RuntimeException().initCause(e);
        }
        return obj;
    }

    /**
     * put the log
     *
     * @param sClass
     *            class name
     * @param sMethod
     *            method name
     * @param sAction
     *            acting
     */
    public void putLog(String sClass, String sMethod, String sAction) {
        // Prints to standard output only, unlike putLod2Server, which logs through RJCom.
        java.lang.System.out.println(sClass + " " + sMethod + " " + sAction);
    }

    /**
     * get LDEV capacity
     */
    public void getLDEVCapacity() {
        // Queues request code 2000.
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 2000;
            notify();
        }
    }

    private void getLDEVCapacityRMI() {
        // Worker side of request code 2000.
        jDataRMIDoing.Doing = true;
        DataErrorInf = new RJDataErrorInf();
        try {
            m_LDEVCapacityData = rmiobj
                    .getLDEVCapacity();
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public DISKgetLDEVCapacity getLDEVCapacityData() {
        return m_LDEVCapacityData;
    }

    /**
     * check for the license management fail safe error
     *
     * @param nErrCode
     *            error code
     * @param nErrData
     *            error data
     * @return true if the error is the fail safe error
     */
    private boolean chkRismanFailSafe(int nErrCode, int nErrData) {
        // An error counts as fail-safe only when both code and data match one pair in the table;
        // the table holds a single pair.
        boolean bRet = false;
        int[][] rismanErrList = {{5, 0x10235}};

        for (int i = 0; i < rismanErrList.length; i++) {
            if ((rismanErrList[i][0] == nErrCode)
                    && (rismanErrList[i][1] == nErrData)) {
                bRet = true;
                break;
            }
        }

        return bRet;
    }

    /**
     * dummy PP key data for all known program products
     *
     * @return PPKgetPPKey[]
     */
    private PPKgetPPKey[] makePPkeyDummyData() {
        // One entry per product ID in this list, in this order, each built by makePPkeyDummy;
        // getPPKeyRMI casts the array to the interface array type it stores.
        String[] ppIDList = {RJDataPPKey.FUNC_NAME_HRC,
                RJDataPPKey.FUNC_NAME_HRCA, RJDataPPKey.FUNC_NAME_HXRC,
                RJDataPPKey.FUNC_NAME_HORC, RJDataPPKey.FUNC_NAME_HORCA,
                RJDataPPKey.FUNC_NAME_HMRCF, RJDataPPKey.FUNC_NAME_HOMRCF,
                RJDataPPKey.FUNC_NAME_CVS, RJDataPPKey.FUNC_NAME_OCVSLUSE,
                RJDataPPKey.FUNC_NAME_LUNMLUNSecurity,
                RJDataPPKey.FUNC_NAME_DCR, RJDataPPKey.FUNC_NAME_ODCR,
                RJDataPPKey.FUNC_NAME_Monitor, RJDataPPKey.FUNC_NAME_HIHSM,
                RJDataPPKey.FUNC_NAME_PPC,
                RJDataPPKey.FUNC_NAME_LDEVSecurity,
                RJDataPPKey.FUNC_NAME_LDEVGuard, RJDataPPKey.FUNC_NAME_HPAV,
                RJDataPPKey.FUNC_NAME_JavaUtility, RJDataPPKey.FUNC_NAME_SNMP,
                RJDataPPKey.FUNC_NAME_RMI,
                RJDataPPKey.FUNC_NAME_OPENLDEVGuard,
                RJDataPPKey.FUNC_NAME_HCAFE, RJDataPPKey.FUNC_NAME_HUR,
                RJDataPPKey.FUNC_NAME_HURMF,
                RJDataPPKey.FUNC_NAME_EXTERNALDEVICE,
                RJDataPPKey.FUNC_NAME_SHUREDDING,
                RJDataPPKey.FUNC_NAME_HCAFE2, RJDataPPKey.FUNC_NAME_PRM,
                RJDataPPKey.FUNC_NAME_QUICKSHADOW, RJDataPPKey.FUNC_NAME_DP,
                RJDataPPKey.FUNC_NAME_HAM

        };
        PPKgetPPKey[] dummyData = new PPKgetPPKey[ppIDList.length];

        for (int i = 0; i < ppIDList.length; i++) {
            dummyData[i] = makePPkeyDummy(ppIDList[i]);
        }

        return dummyData;
    }

    /**
     * make dummy data for PP key
     *
     * @param strPPID
     *            PP id value
     * @return property
     */
    private PPKgetPPKey makePPkeyDummy(String strPPID) {
        // Only the ID comes from the argument; the name is empty and the install status and both
        // terms are 0.
        PPKgetPPKey pponly = new PPKgetPPKey();
        pponly.strPPID = strPPID;
        pponly.strPPName = "";
        pponly.nInstallStatus = 0;
        pponly.nRemainingTerm = 0;
        pponly.nOverTerm = 0;

        return pponly;
    }

    private void makeRJDataErrorInf(RmiException er) {
        // Copies the code, data and English and Japanese messages into the current holder, which
        // must already exist; Init creates it before any call that can throw.
        int errCode = er.nErrCode;
        int errData = er.nErrData;
        String errMsgEn = er.getErrMsgEn();
        String errMsgJa = er.getErrMsgJa();
        this.DataErrorInf.SetInformation(errCode, errData, errMsgEn, errMsgJa);
    }

    public void getCmnData(Object obj) {
        // Stores the input object and queues request code 2500.
        m_getCmnDataInput = obj;
        jDataRMIDoing.Doing = true;
        synchronized (this) {
            EndData = false;
            DataType = 2500;
            notify();
        }
    }

    public void getCmnDataRMI() {
        // Worker side of request code 2500.
        DataErrorInf = new RJDataErrorInf();
        try {
            m_getCmnDataObj = rmiobj.getCmnData(m_getCmnDataInput);
            DataErrorInf.SetInformation(0, 0);
        } catch (SANRmiException er) {
            DataErrorInf.SetInformation(er.nErrCode, er.nErrData);
        } catch (RemoteException e) {
            e.printStackTrace();
            DataErrorInf = setRExceptionInf(e);
        }
        EndData = true;
    }

    public Object getCmnDataObj() {
        return m_getCmnDataObj;
    }

}
