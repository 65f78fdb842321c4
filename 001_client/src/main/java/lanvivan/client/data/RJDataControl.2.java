package lanvivan.client.data;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import lanvivan.common.RCobj_interface_CheckRet;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.serverux.dataimpl.DISKgetSubsystemInfo;
import lanvivan.serverux.dataimpl.RJiAllConstInfo_IN;
import lanvivan.serverux.dataimpl.RJiAllConstInfo_OUT;

/**
 * Worker thread that carries out queued data requests one at a time.
 */
public class RJDataControl extends Thread implements Runnable {
    RJDataRMI jDataRMI;

    RJDataChange jDataChange;

    public boolean EndData;

    int DataType;

    RJDataApply DataApply;

    Integer iCode;

    Integer iErr;

    RJDataTrace ClientTrace;

    RJDataErrorInf DataErrorInf;

    boolean bStop = false;

    boolean bGetChgTbl;

    RJDataControlDoing ControlDoing;

    ArrayList DelArrayList;

    ArrayList EndInfList;

    int iSysver;

    int iDKCver;

    int iDKUCver;

    int iCHAver;

    int iAllPortver;

    int DgNo;

    int PgNo;

    int VDEVNo;

    boolean StopRun;

    DISKgetSubsystemInfo SubsystemInfoData;

    int m_CTGNumber;

    int m_TCflag;

    short m_sTCLDKC;

    Robj_interface_RJiLDEVIndex m_TCLdevlist[];

    boolean m_StartOK;

    int m_OpMfType;

    RCobj_interface_CheckRet m_CheckRetObjSx;

    private RJDataCache cache;

    private RJDataPolicyManager m_PolicyManager = null;

    private HashMap m_constMap = new HashMap();

    /**
     * Runs the start-up steps in a fixed order: change table, view refresh, subsystem info, then
     * common constants. Each step runs only while chk is still true, so the first failure skips
     * every later server call. cache.Init() runs in every case.
     */
    public void Init() {
        // Version counters start from zero on every Init, not only on first use.
        iSysver = iDKCver = iDKUCver = iCHAver = iAllPortver = 0;
        StopRun = false;
        bStop = false;
        boolean chk = true;

        traceDC("Init() Start");

        // The change table is fetched at most once per object; bGetChgTbl becomes true only after
        // a successful load, so a failed load is retried on the next Init.
        if (!bGetChgTbl) {
            traceDC("getDataChangeTable Start");
            ArrayList FN = jDataChange.getFileNameListEx(m_CheckRetObjSx.getNOEMTYPE(), this);
            traceDC(1, "getDataChangeTable Start");
            // RMIWait() comes before each server call in Init so the calls do not overlap.
            RMIWait();
            jDataRMI.getDataChangeTable(FN);
            // Polls every 100 ms until the server reports the call finished; there is no timeout,
            // so this loop lasts as long as getEndStatus() stays false.
            while (!jDataRMI.getEndStatus()) {
                try {
                    Thread.sleep(100);
                }
                catch (Exception e) {
                    // An interrupted sleep records the same end code pair as the getCmnData
                    // failure below and marks Init as failed, but the loop keeps polling until the
                    // call ends.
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

            // The error info is read after the poll loop, so it reflects the finished call; iCode
            // 0 means success.
            DataErrorInf = jDataRMI.getErrorInf();
            if (DataErrorInf.iCode == 0) {
                ArrayList c = jDataRMI.getDataChangeTableData();
                // The change table data is only built from the server result on success; on
                // failure jDataChange is left as it was.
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
                // Code 3 with error 2016 is handled apart from other refresh failures: EndInfList
                // is emptied and the error info reset instead of being filled by MakeErrorInf().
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
            // RMIEndChk decides success here; on failure SubsystemInfoData keeps its previous
            // value.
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
            // Asks for the common constants with a fresh, default input object.
            RJiAllConstInfo_IN inObj = new RJiAllConstInfo_IN();
            RMIWait();
            jDataRMI.getCmnData(inObj);
            if (RMIEndChk("getCmnData")) {
                try {
                    // The cast assumes the server returns an RJiAllConstInfo_OUT; any exception
                    // here, including a failed cast, is turned into an Init failure and m_constMap
                    // keeps its previous contents.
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

        // Runs whether or not the earlier steps succeeded.
        cache.Init();

        traceDC("Init() End");
    }

    /**
     * Passed straight to the RMI layer without going through the worker thread.
     */
    public void setLockInfo(String dkcId, String lockKey, String lockId, String userId, BitSet operation, int MaxTime) {

        jDataRMI.setLockInfo(dkcId, lockKey, lockId, userId, operation, MaxTime);
    }

    /**
     * Holds this object's monitor for the whole loop; wait() releases it, which is what lets the
     * request methods enter their synchronized blocks, set DataType and call notify(). A notify()
     * only reaches this thread while it is parked in wait(), so a request posted while a previous
     * one is still running is not queued.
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
                    // Set just before parking, so a caller that sees m_StartOK true knows the
                    // worker has reached the wait point at least once.
                    m_StartOK = true;
                    // DataType is read only after waking, so the request methods must assign it,
                    // and any parameter fields, before notify() returns control here.
                    wait();

                    if (DataType == 35 || DataType == 36 || DataType == 5 || DataType == 26 || DataType == 38
                            || DataType == 214 || DataType == 304 || DataType == 305 || DataType == 40
                            || DataType == 3 || DataType == 206 || DataType == 250 || DataType == 247 || DataType == 79
                            || DataType == 39 || DataType == 37) {
                        traceDC("[DataControl] Lock = " + DataType);
                    }
                    traceDC(1, "[DataControl] Lock = " + DataType);
                    // Marks the worker busy for the whole dispatch; it is cleared again at the top
                    // of the next loop pass or in the catch block.
                    ControlDoing.SetDoing(true);
                    // Each handled request type ends by setting EndData to true, which is the
                    // completion flag callers poll after starting a request. Type 10 stops the
                    // loop through ThreadStop() instead.
                    switch (DataType) {
                    case 1:
                        // Types 1, 8 and 9 start from an empty DelArrayList so entries from an
                        // earlier request are not carried over.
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
                    // Request types with no server call; they only report completion
                    case 1045:
                    case 1103:
                    case 1302:
                    case 1303:
                        EndData = true;
                        break;
                    case 10:
                        ThreadStop();

                        break;

                    default:
                    }
                }
                catch (Exception e) {
                    // Completion is still reported on failure, so a caller polling EndData is not
                    // left waiting; EndInfList then holds the current iCode and iErr pair.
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
     * Each start method follows one pattern: mark the worker busy, then under the monitor clear
     * EndData, set DataType and wake the worker. The caller then polls EndData for completion.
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

    public void getPort() {
        ControlDoing.SetDoing(true);
        synchronized (this) {
            EndData = false;
            DataType = 4;
            notify();
        }
    }

    /**
     * The tab policy is written before the list check, so it is written even when nothing is
     * applied.
     */
    public boolean ApplyStart() {
        ControlDoing.SetDoing(true);
        m_PolicyManager.writeTabPolicy();
        // With an empty ApplyList no request is posted: the busy flag is cleared again and false
        // is returned so the caller does not wait for EndData.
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
     * Same as ApplyStart but posts type 81, which the worker handles with Apply2RMI() and without
     * clearing DelArrayList.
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

    public void RefreshStart() {
        ControlDoing.SetDoing(true);
        synchronized (this) {
            EndData = false;
            DataType = 9;
            notify();
        }
    }

    /**
     * Unlike the other request methods this leaves EndData unchanged; type 10 makes the worker
     * call ThreadStop().
     */
    public void setStopping() {
        ControlDoing.SetDoing(true);
        synchronized (this) {

            DataType = 10;
            notify();
        }
    }

    /**
     * The device numbers are stored before the request is posted so the worker reads them after it
     * wakes.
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
     * Always returns true; unlike ApplyStart there is no empty-list check before posting type 27.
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
     * m_sTCLDKC and m_TCflag are shared request parameters; they are overwritten here before the
     * worker wakes, so a later call replaces them.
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
     * The LDEV array reference is stored as given and read by the worker after notify().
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
     * Reuses m_sTCLDKC for the serial, replacing any value left by getRmcpMRCU.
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
     * Stores both the serial and the CTG number before posting type 39.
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

}
