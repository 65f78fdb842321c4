package lanvivan.client.ldsec;
import java.awt.Component;
import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComCHA;
import lanvivan.client.data.RJDataCache;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataDSHostGrp;
import lanvivan.client.data.RJDataDSHostInf;
import lanvivan.client.data.RJDataDSRsvVolCU;
import lanvivan.client.data.RJDataDSRsvVolInf;
import lanvivan.client.data.RJDataDSRsvVolLDEV;
import lanvivan.client.data.RJDataDSSecurityGrp;
import lanvivan.client.data.RJDataDSSecurityInf;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataPPKey;
import lanvivan.client.data.RJDataPortPart;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;

public class RJLdSecDataCtrl implements RJLdSecMacro{

    RJDataControl data;
    RJDataDSSecurityInf secInf;
    RJDataDSRsvVolCU m_EqpLDEVList;
    // Changed information
    boolean bSecChg = false;
    boolean bHstChg = false;
    boolean bLdvChg = false;

    /**
     * Check LDEV Security PP
     * return : PP = true
     *         no PP = false
    */
    public boolean getPpStat() {
        boolean ret = false;
        // Without the LDEV Security PP key, the function is still allowed when the vendor ID is
        // 99.
        if (!data.getPPKeyData().CheckPP(RJDataPPKey.FUNC_NAME_LDEVSecurity)) {
            if (data.getStartParamClass().getVenderID() == 99) {
                // No LDEV Security PP, but allowed for this vendor
                ret = true;
            }
        } else {
            // Enable LDEV Security PP
            ret = true;
        }
        return ret;
    }

    /**
     * check operation mode
     *
     * @return operation mode(true = edit mode, false = view mode or no write permission)
     */
    public boolean getNowMode() {
        boolean ret = false;
        int mode = data.getViewModifyStatus();
        boolean isPermit = getWritePermission();
        
        // Mode 0 is view mode, so the write permission, although fetched and logged above, does
        // not matter there. Any non-zero mode needs write permission to count as edit mode.
        if(mode != 0){
            if(   ! isPermit){
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "getNowMode:LDEV Security Permission denied", 0);
                ret = false;
            }else{
                ret = true;
            }
        } 
        else {
            ret = false;
        }
        return ret;
    }

    /**
     * check Read/Write permissions on LDEV Security
     *
     * @return Permission(true = ReadWrite, false = Read Only)
     */
    public boolean getWritePermission() {
        // Reads option 2 of permission tab 9 from the start parameters. Each denial is logged, so
        // getNowMode can log twice for one check.
        boolean ret = data.getStartParamClass().getPermissionTABOption(9, 2);
        if(ret == false){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "getWritePermission:LDEV Security Permission denied", 0);
        }
        return ret;
    }

    /**
     * get Security Group number from LDEV Security Information
     *
     * @return the number of Security Group
     */
    public int getSecGrpNum() {
        int num = 0;
        // Returns 0 when security info or its list is absent, so an empty list and missing data
        // give the same result.
        if((secInf != null)
            && (secInf.m_RJDataSSecurityGrp != null))
        {
            num = secInf.m_RJDataSSecurityGrp.size();
        }
        return num; 
    } 

    /**
     * get Host Group number from LDEV Security Information
     *
     * @return the number of Host Group
     */
    public int getHostGrpNum() {
        int num = 0;
        if((secInf != null)
            && (secInf.m_RJDataSHostGrp != null))
        {
            num = secInf.m_RJDataSHostGrp.size();
        }
        return num; 
    }
    /**
     * get Ldev Group number from LDEV Security Information
     *
     * @return the number of Ldev Group
     */
    public int getLdevGrpNum() {
        int num = 0;
        if((secInf != null)
            && (secInf.m_RJDataSLdevGrp != null))
        {
            num = secInf.m_RJDataSLdevGrp.size();
        }
        return num; 
    }
    
    /**
     * get registered Host numbers in LDEV Security Informatin
     *
     * @return the number of registered Host
     */
    public int getSecHostNum() {
        int num = 0;
        ArrayList secHostInf = getSecurityHostInf();
        if(secHostInf!= null){
            num = secHostInf.size();
        }
        return  num;
    }

    /**
     * get registered Host lists in LDEV Security Information
     *
     * @return the list of registered Host
     */
    public ArrayList getRegGrpHost() {
        RJDataDSHostGrp[] hostGrpData = getHostGrpInf();
        ArrayList hostList   = new ArrayList();
        ArrayList grpHostInf = null;
        RJDataDSHostInf grpHost   = null;
        if(hostGrpData == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "getRegHostNum:Invalid HostGrp", 0);
            return null;
        }
        // Hosts are merged across all host groups with duplicates removed by cmpHostInf, so a host
        // in several groups appears once. The order is first seen, and each host is matched
        // against every host already in the list.
        for(int iCnt = 0; iCnt < hostGrpData.length; iCnt++){
            // A group with a null or empty host list adds nothing to the result, but a null
            // element in hostGrpData would throw here.
            grpHostInf = hostGrpData[iCnt].m_RJDataDSHostInf;
            if((grpHostInf != null)
                &&(grpHostInf.size() != 0))
            {
                for(int iHost = 0; iHost < grpHostInf.size(); iHost ++){
                    boolean bFound = false;
                    grpHost = (RJDataDSHostInf) grpHostInf.get(iHost);
                    for(int iCnt2 = 0; iCnt2 < hostList.size(); iCnt2 ++){
                        RJDataDSHostInf host = (RJDataDSHostInf) hostList.get(iCnt2);
                        if(cmpHostInf(host, grpHost)){
                            bFound = true;
                            break;
                        }
                    }
                    if(bFound == false){
                        hostList.add(grpHost);
                    }
                }
            }
        }
        return hostList;
    }

    /**
     * get registered Host numbers in LDEV Security Informatin
     *
     * @return the number of registered Host
     */
    public int getRegGrpHostNum() {
        // 7060 doubles as the error value, so a caller cannot tell it apart from a real count of
        // 7060 hosts.
        int num = 0;
        ArrayList hostList = getRegGrpHost();
        if(hostList == null){
            num = 7060;
        }else{
            num = hostList.size();
        }
        return num;
    }

    /**
     * UserInput Host numbers in LDEV Security Informatin
     *
     * @return the number of UserInput Host
     */
    public int getUserInputHostNum(String szGrpName) {
        int num = 0;
        
        ArrayList inputHostInf = getUserInputHostInf();
        // A null group name, missing user-input hosts, or an unknown group all give 7060, not a
        // count.
        if(szGrpName == null){
            num = 7060;
            return num;
        }
        if(inputHostInf == null){
            num = 7060;
        }else{
            RJDataDSHostGrp grpHostInf = getHostGrpInf(szGrpName);
            if(grpHostInf == null){
                num = 7060;
                return num;
            }
            // UserInput host is registered in the conditions of inputed Group
            for(int iCntInput = 0; iCntInput < inputHostInf.size(); iCntInput ++){
                RJDataDSHostInf hostInf = (RJDataDSHostInf) inputHostInf.get(iCntInput);
                for(int iCnt = 0; iCnt < grpHostInf.m_RJDataDSHostInf.size(); iCnt ++){
                    RJDataDSHostInf hostInf2 = (RJDataDSHostInf) grpHostInf.m_RJDataDSHostInf.get(iCnt);
                    if(cmpHostInf(hostInf, hostInf2)){
                        num ++; // the number of overlapping Host
                    }
                }
            }
        }
        return num;
    }

    /**
     * get the attribute of Host
     *
     * @return the attribute of Host
     */
    public int getHostAttr(RJDataDSHostInf host) {
        int iAttr = -1;

        if(host == null){
            return 7060;
        }
        // 0 means not in any host group, 1 means in a group, 2 means in a group and also
        // user-input. A null host gives 7060, which is outside this range.
        if(isRegistHostGrpHost(host)){
            if(isUserInputHost(host)){
                // User Input Host
                iAttr = 2;
            }else{
                // Registed Host
                iAttr = 1;
            }
        }else{
            // Non Registed Host
            iAttr = 0;
        }
        return iAttr;
    }

    /**
     * get Hosts that can access the LDEV
     *
     * @return the list of Host, or null for an invalid CU/LDEV
     */
    public ArrayList getHostFromLdev(int iCu, int iLdev) {
        int num = 0;
        // -1 marks an unset CU or LDEV; either one gives null without touching secInf.
        if((iCu == -1)
            ||(iLdev == -1))
        {
            return null;
        }
        // Packs CU into the upper 16 bits and LDEV into the lower bits, so CU 1 with LDEV 5 gives
        // 0x10005 (65541). This assumes the LDEV value fits in 16 bits; a larger LDEV would
        // overlap the CU bits.
        int iStLdev = (iCu << 16) | iLdev;

        return secInf.getDSLdevToHostData(iStLdev);
    }

    /**
     * Check if Host is UserInput Host
     *
     * @return UserInput host = TRUE
     */   
    public boolean isUserInputHost(RJDataDSHostInf host){
        boolean ret = false;
        ArrayList inputHostInf = getUserInputHostInf();
        RJDataDSHostInf hostInf;
        if(inputHostInf == null){
            ret = false;
        }else{
            for(int iCnt = 0; iCnt < inputHostInf.size(); iCnt ++){
                hostInf = (RJDataDSHostInf) inputHostInf.get(iCnt);
                if(cmpHostInf(host, hostInf)){
                    ret = true;
                    return ret;
                }
            }
        }
        return ret;
    }

    /**
     * Check if Host is in other Host Group
     *
     * @return registered in other Host Group = TRUE
     */   
    public boolean isRegistOtherHostGrp(RJDataDSHostInf host, String szGrpName){
        RJDataDSHostGrp hostGrpData[] = null;
        ArrayList grpHostInf = null;
        RJDataDSHostInf hostInf = null;
        boolean ret = false;
        // This check runs before the lookups, so a null host or name gives false with no search.
        if((host == null)
            ||(szGrpName == null))
        {
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistOtherHostGrp:Invalid param", 0);
            return false;
        }
        
        hostGrpData = getHostGrpInf();
        if(hostGrpData == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistOtherHostGrp:No host group data", 0);
            return ret;
        }
        for(int iGrp = 0; iGrp < hostGrpData.length; iGrp ++){
            // A null group entry ends the search with the current result (false), so groups after
            // it are never examined.
            if(hostGrpData[iGrp] == null){
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistOtherHostGrp:Host Group data[i] is null.", 0);
                return ret;
            }
            // Skips the group named by the caller, so only membership in other groups is found.
            // Each group's szGrpName must be non-null.
            if(hostGrpData[iGrp].szGrpName.equals(szGrpName)){
                // Inputed Host Group
                continue;
            }
            grpHostInf = hostGrpData[iGrp].m_RJDataDSHostInf;
            if(grpHostInf == null){
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistOtherHostGrp:No host group data", 0);
                continue;
            }
            for(int iHost = 0; iHost < grpHostInf.size(); iHost ++){
                hostInf = (RJDataDSHostInf) grpHostInf.get(iHost);
                // Unlike the other lookups, this compares through secInf.cmpDSHostInf with false
                // as its third argument rather than cmpHostInf, so the match rule may differ.
                if(secInf.cmpDSHostInf(hostInf, host, false)){
                    ret = true;
                    break;
                }
            }
            if(ret){
                break;
            }
        }
        return ret;
    }

    /**
     * Check if Host is in other Host Group
     *
     * @return registered in other Host Group = TRUE
     */   
    public boolean isRegistOtherHostGrp(ArrayList hostGrpData, RJDataDSHostInf host, String szGrpName){
        ArrayList grpHostInf = null;
        RJDataDSHostInf hostInf = null;
        RJDataDSHostGrp hostGrp = null;
        boolean ret = false;

        if((host == null)
            ||(szGrpName == null))
        {
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistOtherHostGrp:Invalid param", 0);
            return false;
        }
        
        if(hostGrpData == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistOtherHostGrp:No host group data", 0);
            return ret;
        }
        for(int iGrp = 0; iGrp < hostGrpData.size(); iGrp ++){
            hostGrp = (RJDataDSHostGrp) hostGrpData.get(iGrp);
            if(hostGrp == null){
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistOtherHostGrp:Host Group data[i] is null.", 0);
                return ret;
            }
            if(hostGrp.szGrpName.equals(szGrpName)){
                // Inputed Host Group
                continue;
            }
            grpHostInf = hostGrp.m_RJDataDSHostInf;
            if(grpHostInf == null){
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistOtherHostGrp:No host group data", 0);
                continue;
            }
            for(int iHost = 0; iHost < grpHostInf.size(); iHost ++){
                hostInf = (RJDataDSHostInf) grpHostInf.get(iHost);
                if(secInf.cmpDSHostInf(hostInf, host, false)){
                    ret = true;
                    break;
                }
            }
            if(ret){
                break;
            }
        }
        return ret;
    }

    // true if the CHA package type is serial or mainframe fibre
    public boolean isMFPcb(byte chapType){
        boolean ret = false;
        RJComCHA chaclass = new RJComCHA();
        // Non-short-circuit OR: both checks always run, and the result is true if either one
        // matches.
        ret = chaclass.isPKSerial(chapType)
               | chaclass.isPKMfibre(chapType);
        return ret;
    }
    
    // true if the port type is serial or mainframe fibre
    public boolean isMFPort(byte chapType){
        boolean ret = false;
        RJComCHA chaclass = new RJComCHA();
        // Both checks always run here as well; true if the port is serial or mainframe fibre.
        ret = chaclass.isPortSerial(chapType)
               | chaclass.isPortMfibre(chapType);
        return ret;
    }
    
    /**
     * Check if Host is in All Host
     *
     * @return registered, invalid param or no All Host data = TRUE
     */   
    public boolean isRegistAllHost(RJDataDSHostInf host){
        boolean ret = false;
        ArrayList hostInf = getAllHostInf();
        RJDataDSHostInf hostInfData = null;
        // A null host, or missing All Host data, gives true. Callers that read true as
        // "registered" treat these cases as already present.
        if(host == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistAllHost:Invalid param", 0);
            return true;
        }
        if(hostInf == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistAllHost:No AllHost Inf", 0);
            ret = true;
        }else{
            for(int iCnt = 0; iCnt < hostInf.size(); iCnt ++){
                hostInfData = (RJDataDSHostInf) hostInf.get(iCnt);
                if(cmpHostInf(host, hostInfData)){
                    ret = true;
                    return ret;
                }
            }
        }
        return ret;
    }
    
    /**
     * Check if Host is registered in a Host Group
     *
     * @return registered = TRUE
     */   
    public boolean isRegistHostGrpHost(RJDataDSHostInf host){
        boolean ret = false;
        ArrayList regHostInf = getRegGrpHost();
        RJDataDSHostInf hostInfData;
        if(regHostInf == null){
            return false;
        }else{
            for(int iCnt = 0; iCnt < regHostInf.size(); iCnt ++){
                hostInfData = (RJDataDSHostInf) regHostInf.get(iCnt);
                if(cmpHostInf(hostInfData, host)){
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * Check if Host Group is registered in Security Group
     *
     * @return Registered in Security Group = true
     */   
    public boolean isRegistSecGrp(String szHostGrp){
        // Starts as true. A null group name, a null lookup, or an empty list of security groups
        // gives false.
        boolean ret = true;
        if(szHostGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistSecGrp:Invalid Parameter", 0);
            return false;
        }
        String szHostGrpName = szHostGrp;
        ArrayList SecGrpData = getSecurityGrpFromHostGrp(szHostGrpName);
        if(SecGrpData == null){
            ret = false;
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRegistSecGrp error-no SecGrp Grp="+szHostGrpName, 0);
        }else if(SecGrpData.size() == 0){
            ret = false;
        }
        return ret;
    }

    /**
     * Check if LDEV Group is registered in Security Group
     *
     * @return Registered in Security Group = true
     */   
    public boolean isLdevGrpRegistSecGrp(String szLdevGrp){
        boolean ret = true;
        if(szLdevGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isLdevGrpRegistSecGrp:Invalid Parameter", 0);
            return false;
        }
        String szLdevGrpName = szLdevGrp;
        ArrayList SecGrpData = getSecurityGrpFromLdevGrp(szLdevGrpName);
        if(SecGrpData == null){
            ret = false;
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isLdevGrpRegistSecGrp error-no SecGrp Grp="+szLdevGrpName, 0);
        }else if(SecGrpData.size() == 0){
            ret = false;
        }
        return ret;
    }

    /**
     * Check if LDEV is a reserved volume
     *
     * @return reserved volume = true
     */   
    public boolean isRvol(int iCu, int iLdev){
        RJDataDSRsvVolInf rvolinfo = null;
        RJDataDSRsvVolCU  rvolcu = null;
        ArrayList rvolcuData = null;
        boolean ret = false;
        
        rvolinfo = data.getDSRsvVolInfData();
        if(rvolinfo == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRvol:RsvInf Failed", 0);
            return false;
        }
        rvolcuData  = rvolinfo.m_RJDataDSRsvVolCu;
        if(rvolcuData == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRvol:RsvVolInf Failed", 0);
            return false;
        }
        // Searches only the first entry with a matching CU, then stops. An LDEV counts as reserved
        // only when iRsvVolFlg is 1.
        for(int iCnt = 0; iCnt < rvolcuData.size(); iCnt ++){
            rvolcu = (RJDataDSRsvVolCU) rvolcuData.get(iCnt);
            if(iCu == rvolcu.iCu){
                // A null LDEV list for a matching CU gives false, even if a later entry has the
                // same CU.
                if(rvolcu.m_RJDataDSRsvVolLDEV == null){
                    RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isRvol:RsvLDEVInf Failed", 0);
                    return false;
                }
                ArrayList rvolinf = rvolcu.m_RJDataDSRsvVolLDEV;
                for(int iLDEV = 0; iLDEV < rvolcu.m_RJDataDSRsvVolLDEV.size(); iLDEV ++){
                    RJDataDSRsvVolLDEV rsvLdev = (RJDataDSRsvVolLDEV) rvolinf.get(iLDEV);
                    if(rsvLdev.iLdev == iLdev && rsvLdev.iRsvVolFlg == 1){
                        ret = true;
                        break;
                    }
                }
                if(ret){
                    break;
                }
            }
            if(ret){
                break;
            }
        }
        return ret;
    }

    /**
     * Check if setting data is changed
     *
     * @return changed = true
     */   
    public boolean isChangeData(){
        int iSecNum = 0;
        if(secInf == null){
            return false;
        }
        ArrayList secGrpData = secInf.getDSSecurityGrpData();
        if(secGrpData == null){
            return false;
        }
        ArrayList hostGrpData = secInf.getDSHostGrpData();
        if(hostGrpData == null){
            return false;
        }
        ArrayList ldevGrpData = secInf.getDSLdevGrpData();
        if(ldevGrpData == null){
            return false;
        }
        // The counts held in the member lists are compared with those returned by the getters; any
        // difference counts as a change before the per-kind dirty flags are looked at.
        if(secInf.m_RJDataSSecurityGrp.size() != 
            secGrpData.size())
        {
            return true;
        }
        if(secInf.m_RJDataSHostGrp.size() !=
            hostGrpData.size())
        {
            return true;
        }
        if(secInf.m_RJDataSLdevGrp.size() !=
            ldevGrpData.size())
        {
            return true;
        }
        // Edits that keep the group counts the same are caught only through these flags, so code
        // that edits groups must set them.
        if(bSecChg){
            return true;
        }
        if(bHstChg){
            return true;
        }
        if(bLdvChg){
            return true;
        }
        return false;
    }

    /**
     * Check if Security Group data is changed
     *
     * @return changed = true
     */   
    public boolean isChangeSecGrpData(RJDataDSSecurityGrp secGrp1, RJDataDSSecurityGrp secGrp2){
        // Groups with different names are not compared at all and come back as unchanged. Both
        // arguments must be non-null, and secGrp1.szGrpName must be non-null.
        if(! secGrp1.szGrpName.equals(secGrp2.szGrpName)){
            // Invalid data
            return false;
        }
        // The host group name counts as changed when only one side is null or when the strings
        // differ. Both sides null counts as equal.
        if(secGrp1.szHostGrp != null){
            if(secGrp2.szHostGrp != null){
                if(! secGrp1.szHostGrp.equals(secGrp2.szHostGrp)){
                    return true;
                }
            }else{
                return true;
            }
        }else if(secGrp2.szHostGrp != null){
            return true;
        }else{
            ;//Host Group Null & Null = don't care
        }
        if((secGrp1.szLdevGrp == null)&&(secGrp2.szLdevGrp == null)){
            ; // don't care
        }else if((secGrp1.szLdevGrp == null)||(secGrp2.szLdevGrp == null)){
            return true;
        }else if(! secGrp1.szLdevGrp.equals(secGrp2.szLdevGrp)){
            return true;
        }
        // Only the fields checked below are compared; a difference in any other field is not
        // reported.
        if(secGrp1.iEnable != secGrp2.iEnable){
            return true;
        }
        if(secGrp1.iGrpAtrb != secGrp2.iGrpAtrb){
            return true;
        }
        if(secGrp1.iRWAtrb != secGrp2.iRWAtrb){
            return true;
        }
        if(secGrp1.iRVolFlg != secGrp2.iRVolFlg){
            return true;
        }
        return false;
    }

    /**
     * Check if Equipmnet Data has Path
     *
     * @return No Path => true
     */
    public boolean isNoPath(int iCu, int iLdev){
        boolean ret = false;
        // Only LDEVs in the CU currently held in m_EqpLDEVList can be checked; any other CU, or a
        // failed detail lookup, gives false, meaning "has a path".
        if(iCu != m_EqpLDEVList.iCu){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isNoPath:iCu failed.", 0);
            return ret;
        }
        RJDataDSRsvVolLDEV ldevData = getLDEVDetail(iLdev);
        if(ldevData == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isNoPath:LDEV class failed.", 0);
            return ret;
        }
        ret = ldevData.isNoPath;
        return ret;
    }

    /**
     * Check if Security Group is enable
     *
     * @return Enable = true
     */
    public boolean isEnableSecGrp(RJDataDSSecurityGrp secGrpInf){
        boolean ret = true;
        if(secGrpInf == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isEnableSecGrp:SecGrp Inf failed", 0);
            return false;
        }
        if(secGrpInf.iEnable == 0){
            return false;
        }

        if(secGrpInf.szLdevGrp == null){
            return false;
        }
        if(secGrpInf.szLdevGrp.length() == 0){
            return false;
        }
        // Check exist LDEV on LDEV Group
        int[] byLdevGrpData = secInf.getDSLdevGrpToLdevData(secGrpInf.szLdevGrp);
        ArrayList ldevData = secInf.getLdevIdFromBitMap(byLdevGrpData);
        if(ldevData == null){
            return false;
        }
        if(ldevData.size() == 0){
            return false;
        }
        
        // A host group is needed only when iGrpAtrb is non-zero. When it is zero, a group with a
        // non-empty LDEV group is enabled even without hosts.
        if(secGrpInf.iGrpAtrb != 0){
            if(secGrpInf.szHostGrp == null){
                return false;
            }
            if(secGrpInf.szHostGrp.length() == 0){
                return false;
            }
            // Check exist Host on Host Group
            ArrayList hostInf = secInf.getDSHostGrpToHostData(secGrpInf.szHostGrp);
            if(hostInf == null){
                return false;
            }
            if(hostInf.size() == 0){
                return false;
            }
        }
        return ret;
    }

    /**
     * Check Security Information
     *
     * @return all data present = true
     */
    public boolean chkSecInf(){
        // Checks stop at the first missing part, so only the first failure is logged.
        boolean ret = true;
        if(secInf == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecInf:Main Class failed", 0);
            ret = false;
        }
        else if(secInf.m_RJDataSHostGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecInf:HostGrp Inf failed", 0);
            ret = false;
        }
        else if(secInf.m_RJDataSLdevGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecInf:LdevGrp Inf failed", 0);
            ret = false;
        }
        else if(secInf.m_RJDataSSecurityGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecInf:SecGrp Inf failed", 0);
            ret = false;
        }
        return ret;
    }

    /**
     * Check if Host belongs to no Host Group or to several Host Groups
     *
     * @return none or several = true
     */
    public boolean chkHostInf(RJDataDSHostInf host){
        boolean ret = false;
        ArrayList hostGrpData = getHostGrpInf(host);
        // getHostGrpInf(host) must not return null, because size() is called on the result
        // directly. A host in zero groups or in two or more groups is flagged the same way.
        if(hostGrpData.size() > 1){
            ret = true;
        }else if(hostGrpData.size() == 0){
            ret = true;
        }
        return ret;
    }

    /**
     * Check PCB
     *
     * @return a mainframe CHA package exists = true
     */
    public boolean chkPcb() throws RJDataException{
        RJDataPortPart portPart = null;
        Robj_interface_RJiCHAInfoDetail chaInfo[] = null;
        boolean ret = true;
        
        RJDataCache cache = data.getCache();
        boolean canCancelBak = cache.isShowWaitingDialog(); 
        Component ownerBak = cache.getWaitingDialogComponent();
        try {
            ret = false;
    
            portPart = data.getPortPart();
            Component owner = getWaitDlgParent(); 
            portPart.setWaitingDialogComponent(owner); 
            
            chaInfo  = portPart.getCHAInfoDetail();
            
            if(chaInfo == null){
                ret = false;
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkPort:CHA Data failed.", 0);
                return ret;
            }
            for(int iCnt = 0; iCnt < chaInfo.length; iCnt ++){
                // Returns true as soon as one CHA package is serial or mainframe fibre; an empty
                // CHA array leaves the result false.
                if(isMFPcb(chaInfo[iCnt].getByCHAPackageType())){
                    ret = true;
                    break;
                }
            }
            return ret;
        } catch (RJDataException dex) {
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkPort:FuncCode="+dex.getErrPart(), 0);
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkPort:ErrCode="+dex.getErrCode(), 0);
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkPort:getCHAInfoDetail failed.", 0);
            // The exception is logged here and then rethrown, so callers still have to handle
            // RJDataException; this method does not turn the failure into false.
            throw dex;
        } finally{
            // Restores the state saved at the top; without this the waiting-dialog owner set on
            // the port part would stay in effect for later cache users.
            cache.setShowWaitingDialog(canCancelBak);
            cache.setWaitingDialogComponent(ownerBak);
        }
    }

    /**
     * Check if the Hosts of the Security Group's Host Group conflict with other Security Groups
     *
     * @return 0 = OK, 5613 = conflict, 7060 = error
     */
    public int chkHost(RJDataDSSecurityGrp secGrpData){
        RJDataDSSecurityGrp secGrp = null;
        if(secGrpData == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtrb:Invalid Parameter", 0);
            return 7060;
        }
        String hostGrpName = secGrpData.szHostGrp;
        int ret = 0;
        boolean isEnable = true;
        // A null host list is an error (7060). An empty list returns 0 because no host can
        // conflict.
        ArrayList hostList = secInf.getDSHostGrpToHostData(hostGrpName);
        if(hostList == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtrb:Invalid Data", 0);
            ret = 7060;
            return ret;
        }
        for(int iHost = 0; iHost < hostList.size(); iHost ++){
            RJDataDSHostInf hostInf = (RJDataDSHostInf) hostList.get(iHost);
            // Security Groups using this Host
            ArrayList secGrpList = secInf.getDSHostToSecGrpData(hostInf);
            if(secGrpList == null){
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtrb:Failed to get SecurityGrpInf", 0);
                ret = 7060;
                return ret;
            }
            for(int i = 0; i < secGrpList.size(); i ++){
                secGrp = (RJDataDSSecurityGrp) secGrpList.get(i);
                // The security group being checked is skipped by name, so it is never compared
                // against itself.
                if(! secGrp.szGrpName.equals(secGrpData.szGrpName)){
                    // Other Security Group
                    if(chkSecGrpAttribute(secGrp, secGrpData) != 0){
                        isEnable = false;
                        break;
                    }
                }
            }
            if(! isEnable){
                break;
            }
            
        }
        if(! isEnable){
            ret = 5613;
        }
        return ret;
    }
}
