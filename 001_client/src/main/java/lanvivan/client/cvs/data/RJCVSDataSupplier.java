/*
 * Gives a storage-configuration panel its data: it loads device state, holds the user's pending
 * volume changes, turns them into request objects for the controller, and polls progress. It must
 * be set up first: initialize() loads logical DKC numbers, usable IDs, the LDEV-ID map, SSIDs,
 * parity groups, base emulation type, encryption data and system options, and stops at the first
 * failure. Each device query follows the same pattern: waitControl(), issue the request,
 * controller.waitDC(), then read getEndStatus(), where element 0 equal to 0 means success. Pending
 * edits go into m_ApplyData, m_LDEVID and m_ApplySSID, and setApplyObject() converts them into
 * controller objects. CVSApply() then submits them.
 */
package lanvivan.client.cvs.data;

import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcAbsDataSupplier;
import lanvivan.client.com.RJcException;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.cvs.RJCVSPanel;
import lanvivan.client.cvs.com.RJCVSComUty;
import lanvivan.client.cvs.com.RJCVSIconTable;
import lanvivan.client.cvs.com.RJCVSLDEVBoundary;
import lanvivan.client.cvs.com.RJCVSLDEVID;
import lanvivan.client.cvs.com.RJCVSMacro;
import lanvivan.client.cvs.com.RJCVSTreePanel;
import lanvivan.client.cvs.dlg.RJCVSOutVolDlg;
import lanvivan.client.cvs.dlg.RJCVSProgJudgeDlg;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataMsg;
import lanvivan.common.Robj_interface_CVSAddCV;
import lanvivan.common.Robj_interface_DKCgetShreddingStatus;
import lanvivan.common.Robj_interface_DKCgetSystemOption;
import lanvivan.common.Robj_interface_LUNMgetLDEVStatus;
import lanvivan.common.Robj_interface_RJiLDEVIDInfo;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailSUx;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPGInfoDetail;
import lanvivan.common.Robj_interface_RJiPGInfoDetailEx;
import lanvivan.common.Robj_interface_RJiSSIDInfo;
import lanvivan.common.Robj_interface_RJiSSIDInfoDetail;
import lanvivan.common.Robj_interface_RJiVDEVIndex;
import lanvivan.common.Robj_interface_RJiVDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiVDEVLDEVInfoDetail;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serversx.data.RJiVDEVIndex;
import lanvivan.serverux.data.GetDataHead;
import lanvivan.serverux.data.GetDataInput;
import lanvivan.serverux.data.GetDataInputParam;
import lanvivan.serverux.data.SanRmiFunctionList_04_03_00;
import lanvivan.serverux.dataimpl.AddCV;
import lanvivan.serverux.dataimpl.CSVInitCV;
import lanvivan.serverux.dataimpl.CSVMakeVolume;
import lanvivan.serverux.dataimpl.CVSAddCV;
import lanvivan.serverux.dataimpl.CVSDVInfoDetail;
import lanvivan.serverux.dataimpl.CVSgetDVInfo;
import lanvivan.serverux.dataimpl.CVSgetDVInfo_IN;
import lanvivan.serverux.dataimpl.CVSgetDVInfo_OUT;
import lanvivan.serverux.dataimpl.CVSgetLDEVIDInfo;
import lanvivan.serverux.dataimpl.CVSgetLDEVIDInfo_IN;
import lanvivan.serverux.dataimpl.CVSgetLDEVIDInfo_OUT;
import lanvivan.serverux.dataimpl.CVSgetPGEncryptionInfo;
import lanvivan.serverux.dataimpl.CVSgetPGEncryptionInfo_IN;
import lanvivan.serverux.dataimpl.CVSgetPGEncryptionInfo_OUT;
import lanvivan.serverux.dataimpl.CVSgetQuickFormatProgInfo_IN;
import lanvivan.serverux.dataimpl.DKCgetAllPGNumber;
import lanvivan.serverux.dataimpl.DKCgetAllPGNumber_IN;
import lanvivan.serverux.dataimpl.DKCgetAllPGNumber_OUT;
import lanvivan.serverux.dataimpl.DKCgetControlBlock;
import lanvivan.serverux.dataimpl.DKCgetLDEVSecurityInfo;
import lanvivan.serverux.dataimpl.DKCgetLDEVSecurityInfo_IN;
import lanvivan.serverux.dataimpl.DKCgetLDEVSecurityInfo_OUT;
import lanvivan.serverux.dataimpl.DKCgetLDEVStatusByPG;
import lanvivan.serverux.dataimpl.DKCgetLDEVStatusByPG_IN;
import lanvivan.serverux.dataimpl.DKCgetLDEVStatusByPG_OUT;
import lanvivan.serverux.dataimpl.DKCgetSystemOption_IN;
import lanvivan.serverux.dataimpl.DKCgetSystemOption_OUT;
import lanvivan.serverux.dataimpl.DKCsetShreddingCancel;
import lanvivan.serverux.dataimpl.DKCsetShreddingDirection;
import lanvivan.serverux.dataimpl.DelCV;
import lanvivan.serverux.dataimpl.InitCV;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus_IN;
import lanvivan.serverux.dataimpl.LUNMgetLDEVStatus_OUT;
import lanvivan.serverux.dataimpl.MakeVolume;
import lanvivan.serverux.dataimpl.PRMUsableID;
import lanvivan.serverux.dataimpl.RJSetGettingParamDevice;
import lanvivan.serverux.dataimpl.RJSetGettingParamDeviceEx;
import lanvivan.serverux.dataimpl.RJSetGettingParamLDEV;
import lanvivan.serverux.dataimpl.SetCVSOption;
import lanvivan.serverux.dataimpl.SetLDEVBlockade;
import lanvivan.serverux.dataimpl.SetLDEVFormat;
import lanvivan.serverux.dataimpl.SetLDEVRestore;
import lanvivan.serverux.dataimpl.SetQuickFormat;
import lanvivan.serverux.dataimpl.SetSSID;

/**
 * Extends the shared data-supplier base, which provides controller, waitControl(), isPP and
 * permission checks. It implements RJCVSMacro for the PP_* key constants used in isModify.
 */
public class RJCVSDataSupplier  extends RJcAbsDataSupplier
implements RJCVSMacro
{
    /**
     * Panel used as the owner of every message dialog and the target of endRequest and
     * setEnabledTopFrame. putlog and the dialog paths need it to be non-null.
     */
    private RJCVSPanel CVSPanel;
    /**
     * True only when setMode received true and isPermission(2, 2) also held. isModify starts from
     * this value.
     */
    private boolean modify = false;
    /**
     * One list reused by every getVolData call. Callers get the same object each time, and the
     * next call clears it.
     */
    private ArrayList m_VolList = new ArrayList();
    /**
     * Logical DKC numbers, one per entry that getLDKC reads from the LDEV part.
     */
    private int[] m_DKCNo;
    /**
     * LDEV-ID occupancy map, built by createLDEVID and then changed by addLDEVID and delLDEVID as
     * the user edits.
     */
    private RJCVSLDEVBoundary m_LDEVID;
    /**
     * Indexed by SSID number; true marks an SSID as in use, either on the device or in the pending
     * data.
     */
    private boolean[] m_bSSID;
    /**
     * SSID assignments read from the device. createSSID fills its LDEV lists, and delLDEVID reads
     * it to decide whether an SSID number may be freed.
     */
    private RJCVS_SSID m_SSID;
    /**
     * SSID assignments including pending edits. addSSID, addLDEVID and delLDEVID change it, and
     * SSID_CreateApplyData turns it into SetSSID requests.
     */
    private RJCVS_SSID m_ApplySSID;
    /**
     * Base emulation type from getBaseEmu, passed to the change table in getEmuTypeRestrict.
     */
    private int iBaseEmuType;

    /**
     * Parity-group records from getAllPGNum. getPGtoRepPG searches them, including the group
     * indexes each record lists.
     */
    private DKCgetAllPGNumber[] m_DKCgetAllPGS;
    /**
     * Pending user operations per VDEV, together with the overall apply status that setApplyObject
     * and chkApplySts switch on.
     */
    private RJCVSApplyData m_ApplyData;
    /**
     * Overwritten by each getVDEVDetailData call with the LBA size of the VDEV read last. It stays
     * 0 until the first call.
     */
    private long VDEVLBASize = 0;
    private long VDEVMAXLBA = 0;
    /**
     * Shredding pattern data. setSHData copies it and ShreddingOutData reads it directly.
     */
    private RJCVSShuredMakeData SHMakeData = new RJCVSShuredMakeData(true);
    private PRMUsableID[] m_PRMUsableID;

    /**
     * Error status of the last operation, as [error part, error code]. Created fresh by
     * initialize() and replaced by each query. putlog clears it at "Start", so it must not be null
     * when putlog runs.
     */
    private ArrayList m_ErrList;

    /**
     * Copy of the shredding patterns, taken by setSHData.
     */
    private String[] m_APPLY_SHDATA = {};     //Shredding セット時作成データ

    /**
     * System options from getSystemoption. isSysOp_Hantei reads only element 0.
     */
    public Robj_interface_DKCgetSystemOption[] m_SystemOption;

    /**
     * Flag with a plain getter and setter; nothing else in this class reads it.
     */
    private boolean bAttriFlg;

    public boolean[][] wkPGIdx = new boolean[16517][4097];

    /** 暗号化PG*/
    public CVSgetPGEncryptionInfo[] m_EncryptionData;

    /** 暗号化PG状態*/
    public DKCgetLDEVStatusByPG[] m_PGStatus;



    /**
     * Builds a supplier with no controller and no panel. Any method that touches controller or
     * CVSPanel needs the two-argument constructor.
     */
    public RJCVSDataSupplier()
    {
        this(null,null);
    }

    /**
     * Also hands the controller to RJCVSIconTable through a static setter, so the icon table
     * shares it with every instance built later.
     */
    public RJCVSDataSupplier(RJDataControl ctrl,RJCVSPanel panel) {
        super(ctrl);
        RJCVSIconTable.setDataControl(ctrl);

        CVSPanel = panel;
        bAttriFlg = false;
    }


    /**
     * Edit mode turns on only if the caller asks for it and the permission check passes; otherwise
     * it turns off.
     */
    public void setMode(boolean value){
        modify = value && isPermission(2, 2);
    }

    /**PPキーの使用可否を考慮して変更可否を返します。
    *@param index 確認対象のビットマスク
    *@return boolean<br>true : 可能<br>false : 不可能
    */
    public boolean isModify(int index)
    {
        boolean api = modify;
        if(getVenderID() != 99){
            if((index&2) > 0){
                api &= isPP(PP_OPCVS);
            }
            if((index&4) > 0){
                api &= isPP(PP_MFCVS);
            }
            if((index&8) > 0){
                api &= isPP(PP_SHREDDING);
            }
            if((index&0x10) > 0){
                api &= isPP(PP_ENCRYPTION);
            }
        }
        return api;
    }

    /**
     * Loads all cached device data in a fixed order. Each getter returns false on failure and
     * leaves the cause in m_ErrList, and that ends the sequence. getPGStatus is not part of it, so
     * it runs later, once m_EncryptionData exists.
     */
    public void initialize() throws RJcException
    {
        m_ErrList = new ArrayList();

        try{
            m_ApplyData = new RJCVSApplyData();
            // Allocates the SSID-usage table before any loader runs. createSSID later replaces it
            // with a fresh table.
            m_bSSID = new boolean[65535];

            if(!getLDKC())return;

            if(!getPRMUsableIDData())return;

            if(!getLDEVID())return;

            if(!getSSID())return;

            if(!getAllPGNum())return;

            if(!getBaseEmu())return;

            if(!getEncryptionData())return;

            if(getSystemoption())return;

        }
        finally{
            // Runs even when a loader fails or throws, so the wait cursor never stays on the
            // parent panel.
            defaultCursor(getParentPanel());
        }
    }

    /**
     * Returns the live field, not a copy. Later queries replace or clear it.
     */
    public ArrayList getErrList(){
        return m_ErrList;
    }

    /**システムオプションを取得します。
    *@return true : 取得成功 false : 取得失敗
    */
    public boolean getSystemoption()
    {
        // Fills m_SystemOption on success. On failure it returns false and leaves the controller's
        // status in m_ErrList.
        RJCom.putLog(controller,"[CVS]","[getSystemoption]","Start",0);

        boolean ret = true;

        DKCgetSystemOption_IN in = new DKCgetSystemOption_IN();

        waitControl();
        controller.getDataInfEx(in);
        controller.waitDC();

        m_ErrList = controller.getEndStatus();
        // Element 0 of the end status is the result code; only 0 lets the result object be read.
        if(((Integer)m_ErrList.get(0)).intValue()==0){
            DKCgetSystemOption_OUT out = (DKCgetSystemOption_OUT)controller.getDataInfExData();
            m_SystemOption = (Robj_interface_DKCgetSystemOption[])out.getDataObject();
        }else{
            ret = false;
        }

        RJCom.putLog(controller,"[CVS]","[getSystemoption]","End",0);

        return(ret);
    }

    /** 論理DKCを取得します。
    **/
    private boolean getLDKC()
    {
        RJCom.putLog(controller,"[CVS]","[getLDKC]","Start",0);

        boolean ret = true;

        try{
            Robj_interface_RJiLDKCIndex[] tmp = controller.getLDEVPart().getLDKCIndex();
            m_DKCNo = new int[tmp.length];
            for(int i = 0; i < tmp.length; i++){
                m_DKCNo[i] = tmp[i].getSLDKC();
            }
        }catch(RJDataException ex){
            m_ErrList = new ArrayList();
            m_ErrList.add(new Integer(ex.getErrPart()));
            m_ErrList.add(new Integer(ex.getErrCode()));
            ret = false;
        }

        RJCom.putLog(controller,"[CVS]","[getLDKC]","End",0);

        return(ret);
    }

    /**
    *ベースエミュレーションタイプを取得します。
    *@return true : 取得成功 false : 取得失敗
    */
    public boolean getBaseEmu()
    {
        RJCom.putLog(controller,"[CVS]","[getBaseEmu]","Start",0);

        boolean ret = true;

        waitControl();
        controller.getBaseEmulationType();
        controller.waitDC();

        m_ErrList = controller.getEndStatus();
        if(((Integer)m_ErrList.get(0)).intValue()==0){
            iBaseEmuType = controller.getBaseEmulationTypeData();
        }else{
            ret = false;
        }
        RJCom.putLog(controller,"[CVS]","[getBaseEmu]","End",0);

        return(ret);
    }

    /** PRMUsableID情報を取得します。
    ***/
    public boolean getPRMUsableIDData()
    {
        RJCom.putLog(controller,"[CVS]","[getPRMUsableIDData]","Start",0);

        boolean ret = true;

        waitControl();
        controller.getPRMUsableID();
        controller.waitDC();

        m_ErrList = controller.getEndStatus();
        if(((Integer)m_ErrList.get(0)).intValue()==0){
            m_PRMUsableID = controller.getPRMUsableIDData();
        }
        else{
            ret = false;
        }

        RJCom.putLog(controller,"[CVS]","[getPRMUsableIDData]","End",0);

        return(ret);
    }

    /**LDEVID情報を取得します。
    */
    public boolean getLDEVID()
    {
        RJCom.putLog(controller,"[CVS]","[getLDEVID]","Start",0);

        boolean ret = true;
        CVSgetLDEVIDInfo_IN in = new CVSgetLDEVIDInfo_IN();
        waitControl();
        controller.getDataInfEx(in);
        controller.waitDC();

        m_ErrList = controller.getEndStatus();
        if(((Integer)m_ErrList.get(0)).intValue()==0){
            CVSgetLDEVIDInfo_OUT out = (CVSgetLDEVIDInfo_OUT)controller.getDataInfExData();
            CVSgetLDEVIDInfo[] tmp = out.getDataObject();
            createLDEVID(tmp);
        }else{
            ret = false;
        }

        RJCom.putLog(controller,"[CVS]","[getLDEVID]","End",0);
        return(ret);
    }

    /**
     * Rebuilds m_LDEVID from the query result and marks the LDEVs whose ID byte is 0x00 or 0xFF.
     * Each block in the values array covers 32 LDEVs. The emulation group of a block comes from
     * the first LDEV seen while the block still holds -1 or -2.
     */
    public void createLDEVID(CVSgetLDEVIDInfo[] tmp)
    {
        m_LDEVID = new RJCVSLDEVBoundary(tmp);

        RJCVSLDEVID[][][] values = m_LDEVID.getLDEVID();

        for(int iLDKC = 0; iLDKC < tmp.length; iLDKC++)
        {
            short LDKC = tmp[iLDKC].getSLDKC();
            short CU = tmp[iLDKC].getSCU();
            Robj_interface_RJiLDEVIDInfo[] SLDIDs = tmp[iLDKC].getObjLDEVID();
            for(int iLDEV = 0; iLDEV < SLDIDs.length; iLDEV++){
                byte ID = SLDIDs[iLDEV].getLDEVID();
                // 32 LDEVs per entry
                int cuID = iLDEV/32;
                int bitID = iLDEV%32;
                // Only the two exact byte values change a flag; any other ID byte leaves both
                // flags as they are.
                if(ID == 0x00){
                    values[LDKC][CU][cuID].setLDEVID(bitID,true);
                }
                if(ID == (byte)0xFF){
                    values[LDKC][CU][cuID].setLDEVID_PAV(bitID,true);
                }

                byte EmuType = values[LDKC][CU][cuID].getByEmuGroup();
                if(EmuType == -1 || EmuType == -2){
                    values[LDKC][CU][cuID].setByEmuGroup(SLDIDs[iLDEV].getEmulationTypeGroup());
                }
            }
        }
    }


    /** SSID割当情報を取得します。
    **/
    public boolean getSSID()
    {
        RJCom.putLog(controller,"[CVS]","[getSSID]","Start",0);

        boolean ret = true;

        try{
            Robj_interface_RJiSSIDInfoDetail ss = controller.getLDEVPart().getSSIDInfoDetail();
            createSSID(ss);
        }catch(RJDataException ex){
            m_ErrList = new ArrayList();
            m_ErrList.add(new Integer(ex.getErrPart()));
            m_ErrList.add(new Integer(ex.getErrCode()));
            ret = false;
        }
        RJCom.putLog(controller,"[CVS]","[getSSID]","End",0);

        return(ret);
    }

    /**
     * Resets the SSID-usage table, builds the device and pending SSID models from the same query
     * result, and then records each reported SSID in m_SSID and the usage table.
     */
    public void createSSID(Robj_interface_RJiSSIDInfoDetail ss)
    {
        m_bSSID = new boolean[65535];
        for (int i = 0; i < m_bSSID.length; i++) {
            m_bSSID[i] = false;
        }

        m_SSID = new RJCVS_SSID(ss);
        m_ApplySSID = new RJCVS_SSID(ss);
        Robj_interface_RJiSSIDInfo[] ssids = ss.getObjSSID();

        for (int i = 0; i < ssids.length; i++) {
            short LDKC = ssids[i].getSLDKC();
            short CU = ssids[i].getSCU();
            int ldev = (int)ssids[i].getSStartLDEV();
            int SSIDBoundary = (int)ss.getSSSIDBoundary();

            RJCVS_SSID_LDEV[] ldevs = m_SSID.getLDEVList(LDKC,CU);
            // Works out which SSID slot of the CU holds the start LDEV. For example, start LDEV
            // 512 with a boundary of 256 gives slot 2.
            short cuID = (short)(ldev/SSIDBoundary);
            ldevs[cuID].setISSID(ssids[i].getISSID());
            // The SSID value is used directly as an array index, so it must be below 65535.
            m_bSSID[ssids[i].getISSID()] = true;
        }
    }

    /** パリティグループ数を取得します。
    **/
    public boolean getAllPGNum()
    {
        RJCom.putLog(controller,"[CVS]","[getAllPGNum]","Start",0);

        boolean ret = true;

        DKCgetAllPGNumber_IN in = new DKCgetAllPGNumber_IN();

        waitControl();
        controller.getDataInfEx(in);
        controller.waitDC();

        m_ErrList = controller.getEndStatus();
        if(((Integer)m_ErrList.get(0)).intValue()==0){
            DKCgetAllPGNumber_OUT out = (DKCgetAllPGNumber_OUT)controller.getDataInfExData();
            m_DKCgetAllPGS = out.getDataObject();
        }else{
            ret = false;
        }

        RJCom.putLog(controller,"[CVS]","[getAllPGNum]","End",0);
        return(ret);
    }

    /** 暗号化情報を取得します。<br>
**/
    public boolean getEncryptionData()
    {
        RJCom.putLog(controller,"[CVS]","[getEncryptionData]","Start",0);

        boolean ret = true;

        RJSetGettingParamDeviceEx ex = new RJSetGettingParamDeviceEx();
        ex.setBInternalDevice(true);

        CVSgetPGEncryptionInfo_IN in = new CVSgetPGEncryptionInfo_IN(ex);

        waitControl();
        controller.getDataInfEx(in);
        controller.waitDC();

        m_ErrList = controller.getEndStatus();
        if(((Integer)m_ErrList.get(0)).intValue()==0){
            CVSgetPGEncryptionInfo_OUT out = (CVSgetPGEncryptionInfo_OUT)controller.getDataInfExData();
            m_EncryptionData = out.getDataObject();
        }else{
            ret = false;
        }

        RJCom.putLog(controller,"[CVS]","[getEncryptionData]","End",0);
        return(ret);
    }


    /** 暗号化PG状態を取得します。<br>
**/
    public boolean getPGStatus()
    {
        RJCom.putLog(controller,"[CVS]","[getPGStatus]","Start",0);

        boolean ret = true;

        DKCgetLDEVStatusByPG_IN in = new DKCgetLDEVStatusByPG_IN((RJiPGIndex[])m_EncryptionData);

        waitControl();
        controller.getDataInfEx(in);
        controller.waitDC();

        m_ErrList = controller.getEndStatus();
        if(((Integer)m_ErrList.get(0)).intValue()==0){
            DKCgetLDEVStatusByPG_OUT out = (DKCgetLDEVStatusByPG_OUT)controller.getDataInfExData();
            m_PGStatus = out.getDataObject();
        }else{
            Object args[] = {RJComUty.CAPTION_MSG_OK};
            RJDataMsg msg = RJCom.getMsg(RJDataControl.getDataControl(),((Integer)m_ErrList.get(0)).intValue(),((Integer)m_ErrList.get(1)).intValue());
            int ID = msg.getErrorLevel();
            RJComDialog.show(CVSPanel,msg,0,args,args[0]);
            CVSPanel.endRequest(ID);
            ret = false;
        }

        RJCom.putLog(controller,"[CVS]","[getPGStatus]","End",0);
        return(ret);
    }



    /**PGIndexを取得します
    **/
    public Robj_interface_RJiPGIndex[] getPGIndex(int mode)
    {
        putlog("[getPGIndex]","Start");

        Robj_interface_RJiPGIndex[] index = null;
        RJSetGettingParamDevice options = new RJSetGettingParamDevice();

        if(mode == 0){
            options.setBInternalDevice(true);
        }
        if(mode == 1){
            options.setBExternalDevice(true);
        }
        if(mode == 2){
            options.setBQSVvolDevice(true);
        }
        if(mode == 3){
            options.setBAOUVvolDevice(true);
        }

        try{
            return controller.getPGPart().getPGIndex(options);
        }catch(RJDataException ex){
            m_ErrList = new ArrayList();
            m_ErrList.add( new Integer(ex.getErrPart()) );
            m_ErrList.add( new Integer(ex.getErrCode()) );
            return index;
        }
        finally{
            putlog("[getPGIndex]","End");
        }
    }

    /** PGInfoを取得します
    **/
    public Robj_interface_RJiPGInfoDetail[] getPGDetail(ArrayList tmp)
    {
        putlog("[getPGDetail]","Start");

        Robj_interface_RJiPGInfoDetailEx[] info = null;
        RJiPGIndex[] pgIndex = new RJiPGIndex[tmp.size()];

        for(int i = 0; i < tmp.size(); i++){
            Robj_interface_RJiPGIndex index = (Robj_interface_RJiPGIndex)tmp.get(i);
            pgIndex[i] = new RJiPGIndex();
            pgIndex[i].setIFB4(index.getIFB4());
            pgIndex[i].setIPG(index.getIPG());
        }

        try{
            return (Robj_interface_RJiPGInfoDetail[])controller.getPGPart().getPGInfoDetail(pgIndex);
        }catch(RJDataException ex){
            m_ErrList = new ArrayList();
            m_ErrList.add( new Integer(ex.getErrPart()) );
            m_ErrList.add( new Integer(ex.getErrCode()) );
            return (Robj_interface_RJiPGInfoDetail[])info;
        }
        finally{
            putlog("[getPGDetail]","End");
        }
    }


    /**VDEVIndexを取得します
    **/
    public Robj_interface_RJiVDEVIndex[] getVDEVIndex(int IFB4,int IPG)
    {
        putlog("[getVDEVIndex]","Start");

        Robj_interface_RJiVDEVIndex[] vdevIndex = null;
        RJSetGettingParamDevice dev = new RJSetGettingParamDevice();
        int mode = RJCVSComUty.getBoxStatus(IFB4);

        if(mode == 0){
            dev.setBInternalDevice(true);
        }
        if(mode == 1){
            dev.setBExternalDevice(true);
        }
        if(mode == 2){
            dev.setBQSVvolDevice(true);
        }
        if(mode == 3){
            dev.setBAOUVvolDevice(true);
        }

        try{
            Robj_interface_RJiVDEVIndex[] tmp = controller.getPGPart().getVDEVIndex(dev);

            ArrayList list = new ArrayList();

            for(int i = 0; i < tmp.length; i++){
                if(tmp[i].getIFB4() == IFB4 && tmp[i].getIPG() == IPG){
                    list.add(tmp[i]);
                }
            }
            vdevIndex = new Robj_interface_RJiVDEVIndex[list.size()];
            for(int i = 0; i < list.size(); i++){
                vdevIndex[i] = (Robj_interface_RJiVDEVIndex)list.get(i);
            }

        }catch(RJDataException ex){
            m_ErrList = new ArrayList();
            m_ErrList.add(new Integer(ex.getErrPart()));
            m_ErrList.add(new Integer(ex.getErrCode()));
            return vdevIndex;
        }
        finally{
            putlog("[getVDEVIndex]","End");
        }
        return vdevIndex;
    }

    /**VDEVInfoDetailを取得します
    **/
    public Robj_interface_RJiVDEVInfoDetail[] getVDEVDetail(Robj_interface_RJiVDEVIndex[] index)
    {
        putlog("[getVDEVDetail]","Start");

        Robj_interface_RJiVDEVInfoDetail[] vdevInfo = null;

        try{
            vdevInfo = controller.getPGPart().getVDEVInfoDetail(index);
        }catch(RJDataException ex){
            m_ErrList = new ArrayList();
            m_ErrList.add(new Integer(ex.getErrPart()));
            m_ErrList.add(new Integer(ex.getErrCode()));
            return vdevInfo;
        }
        finally{
            putlog("[getVDEVDetail]","End");
        }
        return vdevInfo;
    }

    /**LDEVIndexを取得します
    **/
    public Robj_interface_RJiLDEVIndex[] getLDEVIndex(int IFB4,int IPG,int IVDEV)
    {
        putlog("[getLDEVIndex]","Start");

        Robj_interface_RJiLDEVIndex[] LDEVIndex = null;

        try{

            RJiVDEVIndex[] VDEVIndex = new RJiVDEVIndex[1];
            VDEVIndex[0] = new RJiVDEVIndex();

            VDEVIndex[0].setIFB4(IFB4);
            VDEVIndex[0].setIPG(IPG);
            VDEVIndex[0].setIVDEV(IVDEV);

            LDEVIndex = controller.getLDEVPart().getLDEVIndex(VDEVIndex);
        }catch(RJDataException ex){
            m_ErrList = new ArrayList();
            m_ErrList.add(new Integer(ex.getErrPart()));
            m_ErrList.add(new Integer(ex.getErrCode()));
            return LDEVIndex;
        }
        finally{
            putlog("[getLDEVIndex]","End");
        }
        return LDEVIndex;
    }

    /**LDEVInfoDetailを取得します
    **/
    public Robj_interface_RJiLDEVInfoDetail[] getLDEVInfDetail(Robj_interface_RJiLDEVIndex[] LDEVIndex)
    {
        putlog("[getLDEVInfDetail]","Start");

        Robj_interface_RJiLDEVInfoDetailSUx[] LDEVData = null;

        try{
            RJSetGettingParamLDEV LDEVParam = new RJSetGettingParamLDEV();
            LDEVParam.setBBasic(true);
            LDEVParam.setBLUPath(true);
            LDEVParam.setBPool(true);
            LDEVParam.setBVma(true);
            LDEVParam.setBLDEVGuard(true);

            return controller.getLDEVPart().getLDEVInfoDetail(LDEVIndex,LDEVParam);
        }catch(RJDataException ex){
            m_ErrList = new ArrayList();
            m_ErrList.add(new Integer(ex.getErrPart()));
            m_ErrList.add(new Integer(ex.getErrCode()));
            return LDEVData;
        }
        finally{
            putlog("[getLDEVInfDetail]","End");
        }
    }

    /**VDEV内の定義ボリューム数を取得します。
    **/
    public int getVDEVSettingVol(Robj_interface_RJiVDEVIndex[] tmp)
    {
        putlog("[getVDEVSettingVol]","Start");

        int Flg = 0;

        Robj_interface_RJiVDEVInfoDetail[] vdevInfo = getVDEVDetail(tmp);

        for(int i = 0; i < vdevInfo.length; i++){
            Robj_interface_RJiVDEVLDEVInfoDetail[] detail = vdevInfo[i].getObjVDEVLDEVInfo();
            for(int iLDEV =0; iLDEV < detail.length; iLDEV++){
                byte LDEVStatus = detail[iLDEV].getByLDEVStatus();

                int type = RJCVSComUty.getLocationType(LDEVStatus);

                if(type == 2 || type == 1) Flg++;
            }
        }
        putlog("[getVDEVSettingVol]","End");
        return Flg;
    }

    /**VDEVに定義されているボリューム情報を取得します
    **/
    private CVSgetDVInfo[] getVolInit(int IFB4,int IPG,int IVDEV)
    {
        putlog("[getVolInit]","Start");

        CVSgetDVInfo[] volInit = null;
        RJiVDEVIndex[] vdevIndex = new RJiVDEVIndex[1];
        vdevIndex[0] = new RJiVDEVIndex();

        vdevIndex[0].setIFB4(IFB4);
        vdevIndex[0].setIPG(IPG);
        vdevIndex[0].setIVDEV(IVDEV);

        CVSgetDVInfo_IN in = new CVSgetDVInfo_IN(vdevIndex);

        waitControl();
        controller.getDataInfEx(in);
        controller.waitDC();

        m_ErrList = controller.getEndStatus();

        if(((Integer)m_ErrList.get(0)).intValue()==0){
            CVSgetDVInfo_OUT out = (CVSgetDVInfo_OUT)controller.getDataInfExData();
            volInit = out.getDataObject();
        }

        putlog("[getVolInit]","End");

        return volInit;
    }

    /**セキュリティ情報を取得します。
    **/
    public DKCgetLDEVSecurityInfo[] getLDEVSeqData(Robj_interface_RJiLDEVIndex[] index)
    {
        putlog("[getLDEVSeqData]","Start");

        DKCgetLDEVSecurityInfo[] LDEVSeqData = null;
        DKCgetLDEVSecurityInfo_IN in = new DKCgetLDEVSecurityInfo_IN(index);

        waitControl();
        controller.getDataInfEx(in);
        controller.waitDC();

        m_ErrList = controller.getEndStatus();

        if(((Integer)m_ErrList.get(0)).intValue()==0){
            DKCgetLDEVSecurityInfo_OUT out = (DKCgetLDEVSecurityInfo_OUT)controller.getDataInfExData();
            LDEVSeqData = out.getDataObject();
        }

        putlog("[getLDEVSeqData]","End");
        return LDEVSeqData;
    }

    /** LDEV状態を取得します。
    ***/
    public Robj_interface_LUNMgetLDEVStatus[] getLDEVStatus(Robj_interface_RJiLDEVIndex[] index)
    {
        putlog("[getLDEVStatus]","Start");

        Robj_interface_LUNMgetLDEVStatus[] LDEVStatus = null;
        LUNMgetLDEVStatus_IN in = new LUNMgetLDEVStatus_IN(index);

        waitControl();
        controller.getDataInfEx(in);
        controller.waitDC();

        m_ErrList = controller.getEndStatus();

        if(((Integer)m_ErrList.get(0)).intValue()==0){
            LUNMgetLDEVStatus_OUT out = (LUNMgetLDEVStatus_OUT)controller.getDataInfExData();
            LDEVStatus = (Robj_interface_LUNMgetLDEVStatus[])out.getDataObject();
        }

        putlog("[getLDEVStatus]","End");
        return LDEVStatus;
    }

    /**
    **申請を行います。
    ****@return 終了ステータス
    **/
    public int CVSApply()
    {
        RJCom.putLog(controller,"[CVS]","[CVSApply]","Start",0);

        waitControl();
        controller.CVSApplyStart();
        controller.waitDC();

        m_ErrList = controller.getEndStatus();

        int ret = ((Integer)m_ErrList.get(0)).intValue();

        RJCom.putLog(controller,"[CVS]","[CVSApply]","End",0);

        return ret;
    }

    /**シュレッディングを中止します。
    ****@return 終了ステータス
    **/
    public int ShreddCancel()
    {
        RJCom.putLog(controller,"[CVS]","[ShreddCancel]","Start",0);

        controller.getApplyData().clear();

        DKCsetShreddingCancel shid = new DKCsetShreddingCancel(0);

        controller.setObject(shid);

        waitControl();
        controller.ApplyStart();
        controller.waitDC();

        m_ErrList = controller.getEndStatus();

        int ret = ((Integer)m_ErrList.get(0)).intValue();

        RJCom.putLog(controller,"[CVS]","[ShreddCancel]","End",0);

        return ret;

    }

    /**QFProg情報を取得します
    *****問い合わせ結果をArrayListで返します
    **/

    public ArrayList getQFProgDoing()
    {
        RJCom.putLog(controller,"[CVS]","[getQFProgDoing]","Start",0);

        CVSgetQuickFormatProgInfo_IN in = new CVSgetQuickFormatProgInfo_IN();

        waitControl();
        controller.getDataInfEx(in);
        controller.waitDC();

        RJCom.putLog(controller,"[CVS]","[getQFProgDoing]","End",0);

        return controller.getEndStatus();
    }

    /**表示用ボリューム情報を取得します。
    **/
    public ArrayList getVolData(RJCVSTreePanel panel,RJCVSVDEVElement vdev)
    {
        m_VolList.clear();
        int Status = m_ApplyData.getIApplySts(vdev.getIFB4(),vdev.getIPG(),vdev.getIVDEV());
        switch(Status)
        {
            case 2:
                break;
            case 3:
                getVDEVDetailData(m_VolList,panel,vdev);
                m_VolList.clear();
                addApplyData(m_VolList,panel,vdev);
                break;
            default:
                getVDEVDetailData(m_VolList,panel,vdev);
                if(panel.getCenterPanel().isDetalBtn())LDEVDetail_Mage(m_VolList,vdev);
                if(Status != 0)addApplyData(m_VolList,panel,vdev);

                break;
        }

        return m_VolList;
    }

    /**VDEV内に存在するボリューム情報を再構成します。
    **/
    public void getVDEVDetailData(ArrayList m_VolList,RJCVSTreePanel panel,RJCVSVDEVElement vdev)
    {
        RJiVDEVIndex[] index = new RJiVDEVIndex[1];
        index[0] = new RJiVDEVIndex();
        index[0].setVDEVIndex(vdev.getIFB4(),vdev.getIPG(),vdev.getIVDEV());

        Robj_interface_RJiVDEVInfoDetail[] in = getVDEVDetail(index);

        for(int i = 0; i < in.length; i++){
            // Written on every iteration, so with several results the size fields hold the last
            // VDEV's values.
            VDEVLBASize = in[i].getLVDEVLBASize();
            VDEVMAXLBA = in[i].getLVDEVMAXLBA();
            Robj_interface_RJiVDEVLDEVInfoDetail[] ldev = in[i].getObjVDEVLDEVInfo();
            for(int iLDEV = 0; iLDEV < ldev.length; iLDEV++){
                Robj_interface_RJiVDEVLDEVInfoDetail tmp = ldev[iLDEV];
                RJCVSLDEVElement element = new RJCVSLDEVElement("",panel,vdev.getPGElement());
                element.initData(tmp);
                //最後のLDEVにVDEVのサイズ情報を設定
                if((iLDEV+1) == ldev.length){
                    element.setLLastVDEVMAXSize
                     (in[i].getLVDEVLBASize(),in[i].getLVDEVMAXLBA());
                }
                m_VolList.add(element);
            }
        }
    }

    /**LDEV詳細、セキュリティ、状態の情報をボリューム情報に付加します。
    **/

    public void LDEVDetail_Mage(ArrayList m_Vol,RJCVSVDEVElement vdev)
    {
        Robj_interface_RJiLDEVIndex[] LDEVIndex = getLDEVIndex(vdev.getIFB4(),vdev.getIPG(),vdev.getIVDEV());

        if(LDEVIndex.length != 0){

            //論理デバイス詳細情報 取得
            Robj_interface_RJiLDEVInfoDetail[] LDEVInfo = getLDEVInfDetail(LDEVIndex);
            for(int i = 0; i < LDEVInfo.length; i++){

                for(int iIdx= 0; iIdx < m_Vol.size(); iIdx++)
                {
                    RJCVSLDEVElement ldev = (RJCVSLDEVElement)m_Vol.get(iIdx);
                    if(ldev.chkCULDEV(LDEVInfo[i].getSLDKC(),LDEVInfo[i].getSCU(),LDEVInfo[i].getSLDEV())){
                        ldev.initData_Detail(LDEVInfo[i]);
                    }
                }

            }


            DKCgetLDEVSecurityInfo[] LDEVSecurity = getLDEVSeqData(LDEVIndex);

            for(int i = 0; i < LDEVSecurity.length; i++){

                for(int iIdx= 0; iIdx < m_Vol.size(); iIdx++)
                {
                    RJCVSLDEVElement ldev = (RJCVSLDEVElement)m_Vol.get(iIdx);
                    if(ldev.getILDKC() == LDEVSecurity[i].getSLDKC() &&
                       ldev.getICU() == LDEVSecurity[i].getSCU() &&
                       ldev.getILDEV() == LDEVSecurity[i].getSLDEV() &&
                       LDEVSecurity[i].byLDEVSecurity == 1)
                     {
                        ldev.initData_LDEVSeq();
                     }
                }
            }


            Robj_interface_LUNMgetLDEVStatus[] LDEVCMDDev = getLDEVStatus(LDEVIndex);

            for(int i = 0; i < LDEVCMDDev.length; i++){

                for(int iIdx= 0; iIdx < m_Vol.size(); iIdx++)
                {
                    RJCVSLDEVElement ldev = (RJCVSLDEVElement)m_Vol.get(iIdx);
                    if(ldev.getILDKC() == LDEVCMDDev[i].getSLDKC() &&
                       ldev.getICU() == LDEVCMDDev[i].getSCU() &&
                       ldev.getILDEV() == LDEVCMDDev[i].getSLDEV())
                     {
                        ldev.initData_Status(LDEVCMDDev[i].getByLDEVStatus());
                     }
                }
            }

        }

    }

    /** 適用前Volume初期化情報を取得する<br>
**/
    public void setVolInitData(RJCVSMakeData m_MakeData)
    {
        RJCVSApplyPGInfo pg = m_MakeData.getPGInfo();
        CVSgetDVInfo[] vol = getVolInit(pg.getIFB4(),pg.getIPG(),pg.getIVDEV());

        if(vol != null && vol.length > 0){
            for(int i = 0; i < vol.length; i++){
                CVSDVInfoDetail[] detail = vol[i].objDVInfoDetail;
                for(int j = 0; j < detail.length; j++){
                    String SizeType = "";
                    // The capacity unit text depends on whether the emulation flag of the type is
                    // 3; that unit also controls how getCapacityPr formats the capacity.
                    if(RJCVSComUty.getEmuFlg(RJCVSComUty.getEmu(detail[j].iEmulationType)) == 3){
                        SizeType = RJcGuide.text("CVS/CAPUNITCMBBLK");
                    }
                    else{
                        SizeType = RJcGuide.text("COMMON/UNIT_CYL");
                    }
                    RJCVSApplyLDEVInfo ldev = new RJCVSApplyLDEVInfo(SizeType,0);

                    ldev.setIEmulationType(detail[j].iEmulationType);
                    ldev.setLUserLBA(detail[j].lDVLBASize);
                    ldev.setSCapacity(RJCVSComUty.getCapacityPr(detail[j].lDVLBASize,SizeType,detail[j].iEmulationType));
                    m_MakeData.setLDEVInfo(ldev);
                }
            }
        }
    }

    /**IFB4とPGから該当するPG情報を取得します<br>
*<br>複製PGの場合は代表PGの情報を返します<br>
**/
    public DKCgetAllPGNumber getPGtoRepPG(int IFB4,int IPG)
    {
        DKCgetAllPGNumber ret = null;
        boolean bLoop = true;
        int cnt = 0;

        if(m_DKCgetAllPGS != null){
            // bLoop ends the scan after the first hit, so a later record is never considered.
            while(bLoop && m_DKCgetAllPGS.length > cnt){
                if(m_DKCgetAllPGS[cnt].getIFB4() == IFB4 && m_DKCgetAllPGS[cnt].getIPG() == IPG){
                    ret = m_DKCgetAllPGS[cnt];
                    bLoop = false;
                }else{
                    for(int i = 0; m_DKCgetAllPGS[cnt].objPGIndex.length > i; i++){
                        if(m_DKCgetAllPGS[cnt].objPGIndex[i].getIFB4() == IFB4 &&
                            m_DKCgetAllPGS[cnt].objPGIndex[i].getIPG() == IPG){
                            ret = m_DKCgetAllPGS[cnt];
                            bLoop = false;
                            break;
                        }
                    }
                }
                cnt++;
            }
        }

        return ret;
    }

    /**IFB4とPGから暗号化情報を取得します<br>
**/
    public CVSgetPGEncryptionInfo getEncryptionPG(int IFB4,int IPG)
    {
        CVSgetPGEncryptionInfo ret = null;

        for(int i = 0; i < m_EncryptionData.length; i++){
            if(m_EncryptionData[i].getIFB4() == IFB4 && m_EncryptionData[i].getIPG() == IPG){
                ret = m_EncryptionData[i];
                break;
            }
        }
        return ret;
    }

    /**IFB4とPGからPG状態を取得します<br>
**/
    public byte getPGtoStatus(int IFB4,int IPG)
    {
        byte ret = 0x00;

        for(int i = 0; i < m_PGStatus.length; i++){
            if(m_PGStatus[i].getIFB4() == IFB4 && m_PGStatus[i].getIPG() == IPG){
                ret = m_PGStatus[i].getByLDEVStatus();
                break;
            }
        }
        return ret;
    }

    /**1VDEVの1ボリュームのサイズを返します。<br>
**/
    public long getVDEVSize()
    {
        return VDEVLBASize;
    }

    /**
    *1VDEVの有効ボリュームの最大サイズを返します。<br>
    *@return VDEVの最大サイズ
    */
    public long getVDEVMAXSize(){
      return VDEVMAXLBA;
    }

    /**ApplyDataを返します<br>
**/
    public RJCVSApplyData getApplyData()
    {
        return m_ApplyData;
    }

    /**
     * Hands the shared volume list to m_ApplyData, which appends the pending entries of the VDEV.
     */
    private void addApplyData(ArrayList m_VolList,RJCVSTreePanel panel,RJCVSVDEVElement vdev)
    {
        m_ApplyData.addApplyData(m_VolList,panel,vdev);
    }

    /**フレームワークに処理用データを登録します<br>
**/
    public boolean setApplyObject()
    {
        boolean ret = true;

        controller.getApplyData().clear();
        switch(m_ApplyData.getIApplySts())
        {
        case 1:
            ret = InstallCV_CreateApplyData();
            break;

        case 2:
        case 3:
            ret = VolumeInit_CreateApplyData();
            break;

        case 4:
            VolumeToSP_CreateApplyData();
            break;

        case 5:
            Format_CreateApplyData(0);
            break;
        case 13:
            QuickFormat_CreateApplyData(0);
            break;
        case 6:
            Shredd_CreateApplyData();
            break;

        case 7:
            Format_CreateApplyData(2);
            break;

        case 8:
            Restor_CreateApplyData();
            break;

        case 9:
            Blocked_CreateApplyData();
            break;

            default:
            break;
        }
        return ret;
    }

    /**
     * Registers one AddCV per pending VDEV, each with one CVSAddCV per LDEV. Then it adds the
     * SetSSID objects and, where the user agrees, the option object. It also records in Attri
     * which device classes had LDEVs and in bFmt whether any LDEV is a system disk.
     */
    private boolean InstallCV_CreateApplyData()
    {
        byte Attri = 0x00;

        boolean bFmt = false;

        ArrayList list = m_ApplyData.getApplyData();

        for(int i = 0; i < list.size(); i++){
            int size = 0;
            RJCVSApplyPGInfo pg = (RJCVSApplyPGInfo)list.get(i);
            ArrayList ldev = pg.getLDEVData();

            AddCV ac = new AddCV();
            ac.setIFB4(pg.getIFB4());
            ac.setIPG(pg.getIPG());
            ac.setIVDEV(pg.getIVDEV());

            CVSAddCV[] ldevIndex = new CVSAddCV[ldev.size()];

            for(int j = 0; j < ldev.size(); j++){
                RJCVSApplyLDEVInfo data = (RJCVSApplyLDEVInfo)ldev.get(j);
                ldevIndex[j] = new CVSAddCV();
                ldevIndex[j].setSLDKC((short)data.getILDKC());
                ldevIndex[j].setSCU((short)data.getICU());
                ldevIndex[j].setSLDEV((short)data.getILDEV());
                ldevIndex[j].setIEmulationType(data.getIEmulationType());
                ldevIndex[j].setLUserSize(data.getAuditMAXLBA());
                ldevIndex[j].setBySizeUnit(data.getbyType());
                ldevIndex[j].setLPosition(data.getLPositionLBA());
                ldevIndex[j].setOption(0,data.isSystemDisk());
                size++;
                if(data.isSystemDisk())bFmt = true;
            }
            // Merges the box class of this VDEV into the running mask; a VDEV without LDEVs adds
            // nothing.
            Attri = getAttriStatus(pg.getIFB4(),Attri,size);   //ついでにどの装置か識別
            ac.setObjLDEVIndex((Robj_interface_CVSAddCV[])ldevIndex);
            controller.setObject(ac);
        }
        SSID_CreateApplyData(m_ApplySSID);

        return(CV_QF_CreateApplyData(Attri,bFmt));
    }

    /**
     * Same flow as InstallCV_CreateApplyData, but each VDEV whose pending data type is 3 gets a
     * MakeVolume with sizes, and every other VDEV gets an InitCV with LDEV numbers and the
     * system-disk option only.
     */
    private boolean VolumeInit_CreateApplyData()
    {
        byte Attri = 0x00;

        boolean bFmt = false;

        ArrayList list = m_ApplyData.getApplyData();

        for(int i = 0; i < list.size(); i++){
            int size = 0;
            RJCVSApplyPGInfo pg = (RJCVSApplyPGInfo)list.get(i);
            ArrayList ldev = pg.getLDEVData();

            if(pg.getIApplyData() != 3){

                InitCV ic = new InitCV();
                ic.setIFB4(pg.getIFB4());
                ic.setIPG(pg.getIPG());
                ic.setIVDEV(pg.getIVDEV());

                CSVInitCV[] ldevIndex = new CSVInitCV[ldev.size()];

                for(int j = 0; j < ldev.size(); j++){
                    RJCVSApplyLDEVInfo data = (RJCVSApplyLDEVInfo)ldev.get(j);
                    ldevIndex[j] = new CSVInitCV();
                    ldevIndex[j].setSLDKC((short)data.getILDKC());
                    ldevIndex[j].setSCU((short)data.getICU());
                    ldevIndex[j].setSLDEV((short)data.getILDEV());
                    ldevIndex[j].setOption(0,data.isSystemDisk());
                    size++;
                    if(data.isSystemDisk())bFmt = true;
                }
                ic.setObjLDEVIndex(ldevIndex);
                controller.setObject(ic);
            }
            else{
                MakeVolume mv = new MakeVolume();
                mv.setIFB4(pg.getIFB4());
                mv.setIPG(pg.getIPG());
                mv.setIVDEV(pg.getIVDEV());

                CSVMakeVolume[] ldevIndex = new CSVMakeVolume[ldev.size()];

                for(int j = 0; j < ldev.size(); j++){
                    RJCVSApplyLDEVInfo data = (RJCVSApplyLDEVInfo)ldev.get(j);
                    ldevIndex[j] = new CSVMakeVolume();
                    ldevIndex[j].setSLDKC((short)data.getILDKC());
                    ldevIndex[j].setSCU((short)data.getICU());
                    ldevIndex[j].setSLDEV((short)data.getILDEV());
                    ldevIndex[j].setIEmulationType(data.getIEmulationType());
                    ldevIndex[j].setLUserSize(data.getAuditMAXLBA());
                    ldevIndex[j].setBySizeUnit(data.getbyType());
                    ldevIndex[j].setOption(0,data.isSystemDisk());
                    size++;
                    if(data.isSystemDisk())bFmt = true;
                }
                mv.setObjLDEVIndex(ldevIndex);
                controller.setObject(mv);

            }
                Attri = getAttriStatus(pg.getIFB4(),Attri,size);   //ついでにどの装置か識別
        }
        SSID_CreateApplyData(m_ApplySSID);

        return(CV_QF_CreateApplyData(Attri,bFmt));
    }

    /**
     * Adds one bit per box status: 0 gives 1, 1 gives 2, 2 gives 4 and 3 gives 8. For example, in
     * 1 with status 2 and 3 LDEVs gives 5. A count of 0 or any other status returns in unchanged.
     */
    private byte getAttriStatus(int IFB4,byte in,int iLDEVCnt)
    {
        byte ret = in;
        if(iLDEVCnt > 0){
            switch(RJCVSComUty.getBoxStatus(IFB4)){
                case 0:
                    ret |= 1;
                    break;
                case 1:
                    ret |= 2;
                    break;
                case 2:
                    ret |= 4;
                    break;
                case 3:
                    ret |= 8;
                    break;
            }
        }
        return(ret);
    }

    /**
     * Walks the LDKC, CU and SSID-slot arrays and registers a SetSSID for every slot with a
     * nonzero SSID. The array positions iLDKC and iCU serve as the LDKC and CU numbers, and the
     * slot's start LDEV is sent. The end LDEV is only printed.
     */
    private void SSID_CreateApplyData(RJCVS_SSID data)
    {

        RJCVS_SSID_LDKC[] LDKC = data.getLDKC();

        for(int iLDKC = 0; iLDKC < LDKC.length; iLDKC++ ) {

            RJCVS_SSID_CU[] CU = LDKC[iLDKC].getCU();

            for(int iCU = 0; iCU < CU.length; iCU ++) {

                RJCVS_SSID_LDEV[] SSID = CU[iCU].getLDEV();

                for(int iSSID = 0; iSSID < SSID.length; iSSID ++) {

                    if(SSID[iSSID].getISSID() != 0){

                        int startLDEV = CU[iCU].getStartLDEV(iSSID);
                        int endLDEV = CU[iCU].getEndLDEV(iSSID);

                        System.out.println("LDKC:CU:START:END = "
                        +iLDKC+":"+iCU+":"+startLDEV+":"+endLDEV+" = "+SSID[iSSID].getISSID());

                        SetSSID ss = new SetSSID();
                        ss.setSLDKC((short)iLDKC);
                        ss.setSCU((short)iCU);
                        ss.setSLDEV((short)startLDEV);

                        ss.setISetSubsystemID(SSID[iSSID].getISSID());
                        controller.setObject(ss);
                    }

                }
            }
        }
    }

    /**
     * Acts only when bit 1 of attri is set. A yes in the confirmation dialog always registers
     * SetCVSOption option 0. If attri has any other bit, or bFmt is true, a second message also
     * appears and the result is false. For example, attri 1 without a system disk returns true,
     * while attri 3 returns false.
     */
    private boolean CV_QF_CreateApplyData(byte attri,boolean bFmt)
    {
        boolean ret = true;

        if(((byte)(attri&1) == 1)){
            Object[] options = {RJComUty.CAPTION_MSG_YES,RJComUty.CAPTION_MSG_NO};
            RJDataMsg msg = RJCom.getMsg(RJDataControl.getDataControl(),3010,69061);
            int val = RJComDialog.show(CVSPanel,msg,0,options,options[0]);
            if(val == 0){
                if(attri != 1 || bFmt){
                    Object[] args = {RJComUty.CAPTION_MSG_OK};
                    msg = RJCom.getMsg(RJDataControl.getDataControl(),3010,65711);
                    RJComDialog.show(CVSPanel,msg,0,args,args[0]);
                    ret = false;
                }
                SetCVSOption option = new SetCVSOption();
                option.setOption(0,true);
                controller.setObject(option);
            }
        }

        return ret;
    }

    /**
     * Registers one DelCV per pending VDEV, listing only the LDKC, CU and LDEV number of each
     * LDEV.
     */
    private void VolumeToSP_CreateApplyData()
    {
        ArrayList list = m_ApplyData.getApplyData();

        for(int i = 0; i < list.size(); i++){
            RJCVSApplyPGInfo pg = (RJCVSApplyPGInfo)list.get(i);
            ArrayList ldev = pg.getLDEVData();

            DelCV dc = new DelCV();
            dc.setIFB4(pg.getIFB4());
            dc.setIPG(pg.getIPG());
            dc.setIVDEV(pg.getIVDEV());

            RJiLDEVIndex[] ldevIndex = new RJiLDEVIndex[ldev.size()];

            for(int j = 0; j < ldev.size(); j++){
                RJCVSApplyLDEVInfo data = (RJCVSApplyLDEVInfo)ldev.get(j);
                ldevIndex[j] = new RJiLDEVIndex();
                ldevIndex[j].setSLDKC((short)data.getILDKC());
                ldevIndex[j].setSCU((short)data.getICU());
                ldevIndex[j].setSLDEV((short)data.getILDEV());
            }
            dc.setObjLDEVIndex(ldevIndex);
            controller.setObject(dc);
        }
    }

    /** フォーマット情報を作成します。<br>
    ***@param instruct 0:SetLDEVFormat 2:SetLDEVFormatAndStop
    **/
    private void Format_CreateApplyData(int instruct)
    {
        ArrayList list = new ArrayList();

        ArrayList apply = m_ApplyData.getApplyData();
        SetLDEVFormat format = new SetLDEVFormat();
        format.setIInstruct(instruct);

        for(int i = 0; i < apply.size(); i++){
            RJCVSApplyPGInfo pg = (RJCVSApplyPGInfo)apply.get(i);
            ArrayList ldev = pg.getLDEVData();
            for(int j = 0; j < ldev.size(); j++){
                RJCVSApplyLDEVInfo data = (RJCVSApplyLDEVInfo)ldev.get(j);
                RJiLDEVIndex index = new RJiLDEVIndex();
                index.setSLDKC((short)data.getILDKC());
                index.setSCU((short)data.getICU());
                index.setSLDEV((short)data.getILDEV());

                list.add(index);
            }
        }

        // Copies into new RJiLDEVIndex objects of the exact size, because the request takes an
        // array rather than the list.
        RJiLDEVIndex[] ldevIndex = new RJiLDEVIndex[list.size()];

        for(int i = 0; i < list.size(); i++){
            RJiLDEVIndex index = (RJiLDEVIndex)list.get(i);
            ldevIndex[i] = new RJiLDEVIndex();
            ldevIndex[i].setLDEVIndex(index.getSLDKC(),index.getSCU(),index.getSLDEV());

        }

        format.setObjLDEVIndex(ldevIndex);
        controller.setObject(format);
    }

    /**
    * QuickFormat情報を作成します。<br>
    */
    private void QuickFormat_CreateApplyData(int instruct)
    {
        ArrayList list = new ArrayList();

        ArrayList apply = m_ApplyData.getApplyData();
        SetQuickFormat qformat = new SetQuickFormat();
        qformat.setIInstruct(instruct);

        for(int i = 0; i < apply.size(); i++){
            RJCVSApplyPGInfo pg = (RJCVSApplyPGInfo)apply.get(i);
            ArrayList ldev = pg.getLDEVData();
            for(int j = 0; j < ldev.size(); j++){
                RJCVSApplyLDEVInfo data = (RJCVSApplyLDEVInfo)ldev.get(j);
                RJiLDEVIndex index = new RJiLDEVIndex();
                index.setSLDKC((short)data.getILDKC());
                index.setSCU((short)data.getICU());
                index.setSLDEV((short)data.getILDEV());

                list.add(index);
            }
        }

        RJiLDEVIndex[] ldevIndex = new RJiLDEVIndex[list.size()];

        for(int i = 0; i < list.size(); i++){
            RJiLDEVIndex index = (RJiLDEVIndex)list.get(i);
            ldevIndex[i] = new RJiLDEVIndex();
            ldevIndex[i].setLDEVIndex(index.getSLDKC(),index.getSCU(),index.getSLDEV());

        }

        qformat.setObjLDEVIndex(ldevIndex);
        controller.setObject(qformat);
    }

    /**
     * Gathers every pending LDEV into one blockade request.
     */
    private void Blocked_CreateApplyData()
    {
        ArrayList list = new ArrayList();

        ArrayList apply = m_ApplyData.getApplyData();
        SetLDEVBlockade format = new SetLDEVBlockade();

        for(int i = 0; i < apply.size(); i++){
            RJCVSApplyPGInfo pg = (RJCVSApplyPGInfo)apply.get(i);
            ArrayList ldev = pg.getLDEVData();
            for(int j = 0; j < ldev.size(); j++){
                RJCVSApplyLDEVInfo data = (RJCVSApplyLDEVInfo)ldev.get(j);
                RJiLDEVIndex index = new RJiLDEVIndex();
                index.setSLDKC((short)data.getILDKC());
                index.setSCU((short)data.getICU());
                index.setSLDEV((short)data.getILDEV());

                list.add(index);
            }
        }

        RJiLDEVIndex[] ldevIndex = new RJiLDEVIndex[list.size()];

        for(int i = 0; i < list.size(); i++){
            RJiLDEVIndex index = (RJiLDEVIndex)list.get(i);
            ldevIndex[i] = new RJiLDEVIndex();
            ldevIndex[i].setLDEVIndex(index.getSLDKC(),index.getSCU(),index.getSLDEV());

        }

        format.setObjLDEVIndex(ldevIndex);
        controller.setObject(format);
    }

    /**
     * Gathers every pending LDEV into one restore request.
     */
    private void Restor_CreateApplyData()
    {
        ArrayList list = new ArrayList();

        ArrayList apply = m_ApplyData.getApplyData();
        SetLDEVRestore format = new SetLDEVRestore();

        for(int i = 0; i < apply.size(); i++){
            RJCVSApplyPGInfo pg = (RJCVSApplyPGInfo)apply.get(i);
            ArrayList ldev = pg.getLDEVData();
            for(int j = 0; j < ldev.size(); j++){
                RJCVSApplyLDEVInfo data = (RJCVSApplyLDEVInfo)ldev.get(j);
                RJiLDEVIndex index = new RJiLDEVIndex();
                index.setSLDKC((short)data.getILDKC());
                index.setSCU((short)data.getICU());
                index.setSLDEV((short)data.getILDEV());

                list.add(index);
            }
        }

        RJiLDEVIndex[] ldevIndex = new RJiLDEVIndex[list.size()];

        for(int i = 0; i < list.size(); i++){
            RJiLDEVIndex index = (RJiLDEVIndex)list.get(i);
            ldevIndex[i] = new RJiLDEVIndex();
            ldevIndex[i].setLDEVIndex(index.getSLDKC(),index.getSCU(),index.getSLDEV());

        }

        format.setObjLDEVIndex(ldevIndex);
        controller.setObject(format);
    }

    /**
    * シュレッディング処理<br>
    */
    private void Shredd_CreateApplyData()
    {
        ArrayList list = new ArrayList();

        ArrayList apply = m_ApplyData.getApplyData();

        for(int i = 0; i < apply.size(); i++){
            RJCVSApplyPGInfo pg = (RJCVSApplyPGInfo)apply.get(i);
            ArrayList ldev = pg.getLDEVData();
            for(int j = 0; j < ldev.size(); j++){
                RJCVSApplyLDEVInfo data = (RJCVSApplyLDEVInfo)ldev.get(j);
                RJiLDEVIndex index = new RJiLDEVIndex();
                index.setSLDKC((short)data.getILDKC());
                index.setSCU((short)data.getICU());
                index.setSLDEV((short)data.getILDEV());

                list.add(index);
            }
        }

        ShreddingOutData(list);
    }

    /**
    *作成データを申請データとして登録します。
    *@param mdata ボリューム作成データ
    */
    public void setCVS_ApplyObj(RJCVSMakeData mdata)
    {
        //申請データの設定
        setCVS(mdata.getPGInfo());
        //SSIDの追加
        addSSID(mdata.getSSID());
        //LDEVIDの追加
        addLDEVID(mdata.getLDEVList());
        //LDEV番号追加
        mdata.getPGElement().addLDEVNumber(mdata.getLDEVList());

        //CVS申請ステータスの設定を行う
        setApplySts(mdata.getISetData());

    }

    private void setCVS(RJCVSApplyPGInfo info){
        m_ApplyData.setApplyData(info);
    }

    /**
     * Passes the VDEV key, list and status through to m_ApplyData.
     */
    public void setStatusApplyData(int iIFB4,int iPG,int iVDEV,ArrayList list,int ApplySts)
    {
        m_ApplyData.setStatus(iIFB4,iPG,iVDEV,list,ApplySts);

    }

    public void setApplySts(int ApplySts)
    {
        m_ApplyData.setIApplySts(ApplySts);
    }

    /**
     * Groups the apply status: 1 to 4 give 0, statuses 5 to 9, 13 and 14 give 1, and anything else
     * gives -1.
     */
    public int chkApplySts()
    {
        int ret = -1;


        int sts = m_ApplyData.getIApplySts();
        RJCom.putLog(controller,"[CVS]","[chkApplySts]",Integer.toString(sts),0);

        switch(sts)
        {
        case 1:
        case 2:
        case 3:
        case 4:
            ret = 0;
            break;
        case 5:
        case 7:
        case 8:
        case 6:
        case 9:
        case 13:
        case 14:
            ret = 1;
            break;
        default:
            ret = -1;
            break;
        }

        return(ret);
    }

    /**
    **Applyデータの状態を返します。
    **/
    public int getApplySts()
    {
        return m_ApplyData.getIApplySts();
    }

    /**
    **申請データ(SSID情報)を追加します
    **@param list 申請データ(SSID情報)
    **/
    public void addSSID(ArrayList list)
    {
        for(int i=0;i<list.size();i++)
        {
            RJCVS_SetSSID ssid = (RJCVS_SetSSID)list.get(i);
            m_bSSID[ssid.getSSID()] = true;
            m_ApplySSID.setSSID(ssid.getILDKC() , ssid.getICU() ,
            ssid.getIStartLDEV() , ssid.getIEndLDEV() , ssid.getSSID());

        }
    }

    /**
     * RJCVSLDEVElement items count only when isVolume() is true. Every other item is cast to
     * RJCVSApplyLDEVInfo, so any other type throws ClassCastException. Each counted LDEV is marked
     * in m_LDEVID with its emulation group and added to m_ApplySSID.
     */
    public void addLDEVID(ArrayList list)
    {
        for(int i=0;i<list.size();i++)
        {
            if(list.get(i) instanceof RJCVSLDEVElement){
                RJCVSLDEVElement data = (RJCVSLDEVElement)list.get(i);
                if(data.isVolume()){
                    m_LDEVID.setLDEVID(
                        data.getILDKC() ,
                        data.getICU() ,
                        data.getILDEV() ,
                        RJCVSComUty.getEmuTypeGroup(RJCVSComUty.getEmu(data.getIEmu()))
                        );
                    m_ApplySSID.addSSID(data.getILDKC(),data.getICU(),data.getILDEV());
                }
            }
            else{
                RJCVSApplyLDEVInfo data = (RJCVSApplyLDEVInfo)list.get(i);
                m_LDEVID.setLDEVID(
                    data.getILDKC() , data.getICU() ,data.getILDEV(),
                    RJCVSComUty.getEmuTypeGroup(RJCVSComUty.getEmu(data.getIEmulationType())));
                m_ApplySSID.addSSID(data.getILDKC(),data.getICU(),data.getILDEV());
            }
        }
    }

      /**指定されたLDEVを設定LDEVIDから除去します。
 **@param list 除去リスト
 **/

    public void delLDEVID(ArrayList list)
    {
        for(int i = 0 ;i<list.size();i++)
        {
            if(list.get(i) instanceof RJCVSLDEVElement){
                RJCVSLDEVElement data = (RJCVSLDEVElement)list.get(i);
                if(data.isVolume()){
                    m_LDEVID.delLDEVID(data.getILDKC(),data.getICU(),data.getILDEV());
                    //SSID削除
                    int ret = m_ApplySSID.delSSID(data.getILDKC(),data.getICU(),data.getILDEV());
                    if(ret != 0){
                        int num = m_SSID.getSSID(data.getILDKC(),data.getICU(),data.getILDEV());
                        if(num == 0){
                            m_bSSID[ret] = false;
                        }
                    }
                }
            }
            else{
                RJCVSApplyLDEVInfo data = (RJCVSApplyLDEVInfo)list.get(i);
                m_LDEVID.delLDEVID(
                    data.getILDKC(),
                    data.getICU() ,
                    data.getILDEV());
                    //SSID削除
                    int ret = m_ApplySSID.delSSID(data.getILDKC(),data.getICU(),data.getILDEV());
                    if(ret != 0){
                        int num = m_SSID.getSSID(data.getILDKC(),data.getICU(),data.getILDEV());
                        if(num == 0){
                            m_bSSID[ret] = false;
                        }
                    }
            }
        }
    }

    /**
     * True as soon as any LDEV of the VDEV is flagged in m_LDEVID. It relies on getLDEVIndex
     * returning an array.
     */
    public boolean chkLDEVID(int IFB4,int IPG,int IVDEV)
    {
        boolean ret = false;

        Robj_interface_RJiLDEVIndex[] index = getLDEVIndex(IFB4,IPG,IVDEV);
        for(int i =0 ; i<index.length ; i++)
        {
            if(m_LDEVID.chkLDEVID(index[i].getSLDKC(),index[i].getSCU(),index[i].getSLDEV()))
            {
                ret = true;
                break;
            }
        }
        return ret;
    }

    public ArrayList getLDEVApplyDataList(int iIFB4,int iPG,int iVDEV)
    {
        return(m_ApplyData.getLDEVApplyDataList(iIFB4,iPG,iVDEV));
    }

    /** LDEVBoundaryを取得します。<br>
**/
    public RJCVSLDEVBoundary getM_LDEVID(){
        return(m_LDEVID);
    }

    /** 指定されたVDEVの申請データを削除します。<br>
**/
    public void delApplyData(int iIFB4,int iPG,int iVDEV){
        m_ApplyData.delApplyData(iIFB4,iPG,iVDEV);
    }

    public int[] getM_DKCNo(){
        return(m_DKCNo);
    }

    /**
     * Returns a new model built from both the device SSIDs and the pending SSIDs each time it is
     * called.
     */
    public RJCVS_SSID getM_SSID(){
        return(new RJCVS_SSID(m_SSID,m_ApplySSID));
    }

    /**
     * Returns the live usage table, so changes made by the caller affect later SSID checks.
     */
    public boolean[] getM_bSSID(){
        return(m_bSSID);
    }

    public RJCVSShuredMakeData getSHMakeData(){
        return(SHMakeData);
    }

    /** エミュレーションタイプ変更時に不可となるエミュレーションタイプを取得します。 <br>
    **/
    public String[] getEmuTypeRestrict(String value){
        // Delegates to the controller's change table, using the base emulation type loaded by
        // getBaseEmu.
        return controller.getChangeTbl().getEmuTypeRestrict(value,iBaseEmuType);
    }

    /** 1IFB4の空LDEVID数を取得します<br>
**/
    public int getLDEVIDRemainNum(int ifb4){
        return(m_LDEVID.getLDEVIDRemainNum(ifb4));
    }

    /**
    *LPRが有効な場合の空LDEVID数を取得します
    *@param ifb4
    *@param lprDATA
    *@return
    */
    public int getLDEVIDRemainNum_LPR(int ifb4,RJCVSLPRDataInf lprDATA)
    {
        return(m_LDEVID.getLDEVIDRemainNum_LPR(ifb4,lprDATA));
    }

    /**
    *SVPからファイルを転送します
    *@param FileName ファイル名
    *@param Flg
    *@param MsgBox
    *@param Remark
    *@return
    */

    public ArrayList getDownload(String FileName,int Flg,ArrayList MsgBox,String Remark)
    {
        waitControl();
        if(Flg == 0){
            controller.getCmnSvpFileTransfer(MsgBox, Remark, FileName, 1, 0);
        }else{
            controller.getCmnSvpFileTransfer(MsgBox, Remark, FileName, 1, 0);
        }

        controller.waitDC();

        return(controller.getEndStatus());
    }


    /**
    *進捗情報を取得します。
    *@param wait 待機フラグ
    *@return ArrayList
    */

    public ArrayList getProgInf(boolean wait)
    {
        RJCom.putLog(controller,"[CVS]","[getProgInf]","Start",0);

        waitControl();
        controller.getProgInfo();
        waitDC(wait);
        RJCom.putLog(controller,"[CVS]","[getProgInf]","End",0);


        return(controller.getEndStatus());
    }



    /**
    *申請終了を確認します。
    *@param wait 待機フラグ
    *@return ArrayList
    */

    public ArrayList CVSApplyEndCheck(boolean wait)
    {
        RJCom.putLog(controller,"[CVS]","[CVSApplyEndCheck]","Start",0);

        waitControl();
        controller.CVSApplyEndCheck();
        waitDC(wait);
        RJCom.putLog(controller,"[CVS]","[CVSApplyEndCheck]","End",0);


        return(controller.getEndStatus());
    }


    /**
    *フォーマット情報を取得します。
    *@param wait 待機フラグ
    *@return ArrayList
    */
    public ArrayList getFormatProgInf(boolean wait)
    {
        RJCom.putLog(controller,"[CVS]","[getFormatProgInf]","Start",0);

        waitControl();
        controller.getLDEVFormatProgInfo();
        waitDC(wait);
        RJCom.putLog(controller,"[CVS]","[getFormatProgInf]","End",0);

        return(controller.getEndStatus());
    }

    /**
    * シュレッディング情報を取得します。<br>
    * @param wait 待機フラグ
    * @return ArrayList
    */
    public ArrayList getShreddProgInf(boolean wait)
    {
        RJCom.putLog(controller,"[CVS]","[getShreddProgInf]","Start",0);

        waitControl();
        controller.getShreddingStatus();
        waitDC(wait);
        RJCom.putLog(controller,"[CVS]","[getShreddProgInf]","End",0);

        return(controller.getEndStatus());
    }


    /**
    * QuickFormat情報を取得します。<br>
    * @param wait 待機フラグ
    * @return ArrayList
    */
    public ArrayList getQFProgInf(boolean wait)
    {
        RJCom.putLog(controller,"[CVS]","[getQFProgInf]","Start",0);

        waitControl();
        controller.getPreQuickFormatProgInfo();
        waitDC(wait);
        RJCom.putLog(controller,"[CVS]","[getQFProgInf]","End",0);

        return(controller.getEndStatus());
    }

    /**
    *待機処理を行います。
    *@param wait 待機フラグ
    */
    public void waitDC(boolean wait)
    {
        if(wait){
            controller.waitDC();
        }else{
            controller.waitDC(null);
        }
    }

    /**
    *QuickFormat中か多重フォーマット中シュレッディング中であるかどうかチェックします。
    *@return int 実行中の処理のステータス、取得失敗時は-1
    **/

    public int getProgressStatus()
    {
        int ret = getProgressStatus_FMT();
        if(ret == -1)return(ret);

        int ret2 = getProgressStatus_QF();
        if(ret2 == -1)return(ret2);

        return(showJudgeDlg(ret,ret2));
    }

    /** 多重フォーマット、シュレッディング進捗状態取得
    ***@return int 6:シュレッディング中 5:フォーマット中 0:なし -1:取得失敗
    **/
    public int getProgressStatus_FMT()
    {
        int ret = 0;

        getShreddProgInf(true);

        if(((Integer)controller.getEndStatus().get(0)).intValue()==0){

            Robj_interface_DKCgetShreddingStatus[] shds =
                controller.getShreddingStatusData();

            if(shds[0].getNStatus()!=0 &&
                shds[0].getNStatus()!=11 &&
                shds[0].getNStatus()!=12){
                ret = 6;
            }else{
                getFormatProgInf(true);
                if(((Integer)controller.getEndStatus().get(0)).intValue()==0){
                    if(controller.getLDEVFormatProgInfoData().getNFormatFlag() != 0){
                        ret = 5;
                    }
                }else{
                    ret = -1;
                }
            }
        }else{
            ret = -1;
        }


        return(ret);
    }

    /** 多重QuickFormat進捗状態取得
    ***@return int 13:QuickFormat中 0:なし -1:取得失敗
    **/
    public int getProgressStatus_QF()
    {
        int ret = 0;

        ArrayList list = getQFProgInf(true);

        if(((Integer)list.get(0)).intValue()==0){

            int ProgStatus = controller.getPreQuickFormatProgInfoData().getIQFormatFlag();
            if(ProgStatus == 1){
                ret = 13;
            }
        }else{
            ret = -1;
        }
        return(ret);
    }

    /**
    *中断判定を行います。
    *@param iFormatProg 多重フォーマットのステータス
    *@param iQFProg 多重QuickFormatのステータス
    *@return int 中断判定で選択されたステータス
    */
    private int showJudgeDlg(int iFormatProg,int iQFProg)
    {
        int ret = iFormatProg;

        if(iFormatProg == 0){
            ret = iQFProg;
        }else{
            if(iQFProg != 0){
                RJCVSProgJudgeDlg dlg=
                new RJCVSProgJudgeDlg(RJComUty.getTopFrame(CVSPanel),RJcGuide.text("CVS/SelectionTitleLabel"));

                dlg.show(iFormatProg);

                ret = dlg.getApplysts();
            }
        }
        return(ret);
    }

    /**
     * Writes the log line and brackets a query. "Start" clears m_ErrList and disables the top
     * frame. Any other phase re-enables the frame when the list holds at least one entry. If
     * element 0 is nonzero, it also shows the error, calls endRequest with the message's error
     * level and throws, so the caller stops there.
     */
    public void putlog(String str1,String str2){
        RJCom.putLog(controller,"[CVS]",str1,str2,0);
        if(str2.equals("Start")){
            m_ErrList.clear();
            CVSPanel.setEnabledTopFrame(false);
        }else{
            if(m_ErrList!=null){
                if(m_ErrList.size()!=0){
                    if(((Integer)m_ErrList.get(0)).intValue()!=0){
                    CVSPanel.setEnabledTopFrame(true);
                    int errpart = ((Integer)m_ErrList.get(0)).intValue();
                    int errcode = ((Integer)m_ErrList.get(1)).intValue();
                    RJDataMsg msg = RJCom.getMsg(RJDataControl.getDataControl(),
                    errpart,errcode);
                    Object[] args = {RJComUty.CAPTION_MSG_OK};
                    RJComDialog.show(CVSPanel,msg,0,
                    args,args[0]);
                    CVSPanel.endRequest(msg.getErrorLevel());
                    ((Object)null).getClass();                      //エラーがあれば例外で抜ける
                    }else{
                        CVSPanel.setEnabledTopFrame(true);
                    }
                }
            }
        }

    }

    public PRMUsableID[] getM_PRMUsableID(){
        return(m_PRMUsableID);
    }


    /**
    * シュレッディングパターンを格納します。<br>
    */
    public void setSHData()
    {
        String[] tmp = SHMakeData.getSetData();
        m_APPLY_SHDATA = new String[tmp.length];

        for(int i = 0; i < tmp.length; i++){
            m_APPLY_SHDATA[i] = new String(tmp[i]);
            System.out.println("SHData = "+tmp[i]);
        }
    }

    /**
    * 格納されたShreddingパターンを返す<br>
    */
    public String[] getSHData()
    {
        return(m_APPLY_SHDATA);
    }

    /**
    *出力先ボリュームを選択するダイアログを表示し、シュレッディング指示を登録します。<br>
    *@param list ターゲットリスト
    */
    public void ShreddingOutData(ArrayList list)
    {
        RJCVSOutVolDlg dlg = new RJCVSOutVolDlg(RJComUty.getTopFrame(CVSPanel),true,controller);
        dlg.setData(list);
        dlg.show();
        ArrayList dData = dlg.getOutputList();
        DKCsetShreddingDirection shred = new DKCsetShreddingDirection(0);

        String[] Data = getSHMakeData().getSetData();

        for(int i = 0; Data.length > i; i++){
            if(Data.length == i+1){
                if(dData.size() != 0){
                    shred.addPattern(Data[i].length()/2,
                    1,Data[i]);
                }
                else{
                    shred.addPattern(Data[i].length()/2,
                    0,Data[i]);
                }
            }
            else{
                shred.addPattern(Data[i].length()/2,0,Data[i]);
            }
        }
        for(int j = 0; list.size() > j; j++){
            RJiLDEVIndex index = (RJiLDEVIndex)list.get(j);
            shred.addLDEV(index.getSLDKC(),index.getSCU(),index.getSLDEV());
        }

        for(int j = 0; dData.size() > j; j++){
            RJiLDEVIndex index = (RJiLDEVIndex)dData.get(j);
            shred.addOutputLDEV(index.getSLDKC(),index.getSCU(),index.getSLDEV());
        }
        controller.setObject(shred);


    }

    /**属性フラグを返します。
    @return   boolean
    */
    public boolean isBAttriFlg() {
        return bAttriFlg;
    }


    /**属性フラグを設定します。
    @param AttriFlg The boolean to set.
    */
    public void setBAttriFlg(boolean AttriFlg) {
        this.bAttriFlg = AttriFlg;

    }

    /**
     * Shows message 3010/55637 when the control-block query reports that it is enabled.
     */
    public void getCtlInfo(){
        if(getCtlStatus()){
            Object[] args = {RJComUty.CAPTION_MSG_OK};
            RJDataMsg msg = RJCom.getMsg(RJDataControl.getDataControl(),3010,55637);
            RJComDialog.show(CVSPanel,msg,0,args,args[0]);
        }
    }

    /**
     * Builds a one-function raw request for the control block and returns isEnable() of the first
     * result. On failure it shows the error itself and returns false.
     */
    private boolean getCtlStatus()
    {
        RJCom.putLog(controller,"[CVS]","[getCtlStatus]","Start",0);

        boolean ret = false;
        GetDataInput in = new GetDataInput();
        in.iFuncListCnt = 1;
        in.inputPrm = new GetDataInputParam[in.iFuncListCnt];
        in.inputPrm[0] = new GetDataInputParam();
        in.inputPrm[0].byData = null;
        in.inputPrm[0].inputHead = new GetDataHead();
        in.inputPrm[0].inputHead.iFuncCode = SanRmiFunctionList_04_03_00.CODE_getControlBlock;
        in.inputPrm[0].inputHead.iJikkousuu = 1;
        in.inputPrm[0].inputHead.iFuncSize = 12;

        waitControl();
        controller.getDataInf(in);
        controller.waitDC();

        ArrayList a = controller.getEndStatus();

        if( ((Integer)a.get(0)).intValue() == 0 ){
            int iCnt = 0;
            ArrayList lb = controller.getDataInfData();
            if( ((DKCgetControlBlock)lb.get(iCnt)).isEnable()){
                ret = true;
            }
        }
        else{
            int errpart = ((Integer)a.get(0)).intValue();
            int errcode = ((Integer)a.get(1)).intValue();
            RJDataMsg msg = RJCom.getMsg(RJDataControl.getDataControl(),
            errpart,errcode);
            Object[] args = {RJComUty.CAPTION_MSG_OK};
            RJComDialog.show(CVSPanel,msg,0,
            args,args[0]);
        }
        RJCom.putLog(controller,"[CVS]","[getCtlStatus]","End",0);
        return (ret);
    }

    public RJCVSPanel getCVSPanel() {
        return CVSPanel;
    }

    /**申請PG/LDEV実数を取得します。
    *@return int[] // 0:申請PG実数
    *@return int[] // 1:申請LDEV数
    */
    public int[] getApplyPGLDEVcount(){

        int[] ret = new int[2];
        int LDEVCNT = 0;

        ArrayList list = getApplyData().getApplyData();

        ArrayList PGList = new ArrayList();

        for(int i = 0; i < list.size(); i++){
            boolean flg = false;
            RJCVSApplyPGInfo pg = (RJCVSApplyPGInfo)list.get(i);
            for(int k = 0; k < PGList.size(); k++){
                RJCVSApplyPGInfo data = (RJCVSApplyPGInfo)PGList.get(k);
                if(data.getIFB4() == pg.getIFB4() &&
                    data.getIPG() == pg.getIPG()){
                    flg = true;
                    break;
                }
            }
            if(flg != true){
                PGList.add(pg);
            }
            ArrayList ldev = pg.getLDEVData();
            LDEVCNT = LDEVCNT + ldev.size();
        }
        ret[0] = PGList.size();
        ret[1] = LDEVCNT;
        return ret;
    }

    /**指定したPPキーが有効かチェックします。
    *@return  true : 使用可能 false : 使用不可能
    */
    public boolean chkpp(String val)
    {
        return (getDataControl().getPPKeyData().CheckPP(val) );
    }

    /**指定したVDEVから割り当てられるLDEVを返します。
    *@return  ArrayList <RJCVSApplyLDEVInfo>
    */
    public ArrayList chkApplyData_VDEVInfo(int IFB4,int IPG,int IVDEV){

        return (getApplyData().chkApplyData_VDEVInfo(IFB4,IPG,IVDEV) );
    }

    public boolean getModify() {
        return modify;
    }


    /**
     * Reads only the first system option record, so getSystemoption must have filled
     * m_SystemOption.
     */
    public boolean isSysOp_Hantei(int op)
    {
        return m_SystemOption[0].isEnable(op);
    }
}
