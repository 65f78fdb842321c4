package lanvivan.client.ldsec;
import java.util.ArrayList;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataDSHostGrp;
import lanvivan.client.data.RJDataDSHostInf;
import lanvivan.client.data.RJDataDSLdevGrp;
import lanvivan.client.data.RJDataDSSecurityGrp;
import lanvivan.client.data.RJDataDSSecurityInf;

public class RJLdSecDataCtrl implements RJLdSecMacro{

    RJDataControl data;
    RJDataDSSecurityInf   secInf;
    
    int[] iChgLdev = new int[2048];
    
    //For detect the modification of Security Group data
    ArrayList alChgHost = new ArrayList();
    ArrayList alChgSecGrp = new ArrayList();
    ArrayList alChgHostGrp = new ArrayList();
    ArrayList alChgLdevGrp = new ArrayList();
    
    public int chkLdevAtrb(int iBlock, int iOffset, RJDataDSSecurityGrp secGrp){
        if(secGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]","chkLdevAtrb:Invalid security grp.", 0);
            return 7060;
        }
        
        // Returns 0 when the LDEV has no path or the group attribute is non-zero; only a zero
        // attribute on an LDEV with a path is rejected with 5616.
        if(isNoPath(iBlock, iOffset) || secGrp.iGrpAtrb != 0){
            return 0;
        }
        
        return 5616;
    }
    
    public boolean chkSecurityAtrb(RJDataDSSecurityGrp secGrp1, RJDataDSSecurityGrp secGrp2){
        boolean bRes = false;
        
        if(secGrp1 == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecurityAtrb:Parameter error1", 0);
            return bRes;
        }else if(secGrp2 == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecurityAtrb:Parameter error1", 0);
            return bRes;
        }
        
        // Both groups must be enabled (iEnable == 1) for the group attribute and volume flag to be
        // compared; the read/write attribute is not compared here, unlike chkSecGrpAttribute.
        if(secGrp1.iEnable == 1 && secGrp2.iEnable == 1){
            if(secGrp1.iGrpAtrb != secGrp2.iGrpAtrb){
                bRes = false;
            }else if(secGrp1.iRVolFlg != secGrp2.iRVolFlg){
                bRes = false;
            }else{
                bRes = true;
            }
        }else{
            // A disabled group is always accepted
            bRes = true;
        }        
        
        return bRes;        
    }
    
    public int chkSecGrpDuplicateLDEV(RJDataDSSecurityGrp secGrp, RJDataDSHostGrp hostGrp,
                                      RJDataDSLdevGrp ldevGrp){
        boolean bRes = false;        
        int iRet = 0;
        
        if(secGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpDuplicateLDEV:Invalid Parameter", 0);
            return 7060;
        }
        
        if(hostGrp == null){
            return 0;
        }
        
        if(ldevGrp == null){
            return 0;
        }
        
        if(secInf.getLdvCntInLdevGrp(ldevGrp) == 0){
            return 0;
        }
        
        // With the last argument false, only the LDEV duplication is checked; chkSecGrpAndHostGrp
        // passes true to also check hosts.
        if(secInf.checkDSDuplicateSecGrp(secGrp, hostGrp, ldevGrp, false)
                == true){
            bRes = true;
        }else{
            bRes = false;
        }

        //If the ldev exist, must return error
        if(!bRes){
            return 5617;
        }
 
        return iRet;
    }
    
    public int chkSecGrpAndHostGrp(RJDataDSSecurityGrp secGrp, RJDataDSHostGrp hostGrp){
        boolean bRes = true;        
        int iRet = 0;
        
        if(secGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAndHostGrp:Invalid Parameter", 0);
            return 7060;
        }
        
        if(hostGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAndHostGrp:Invalid Parameter", 0);
            return 7060;
        }
        
        RJDataDSLdevGrp ldevGrpInf = getLdevGrpInf(secGrp.szLdevGrp);
        if(ldevGrpInf == null){
            return 0;
        }        

        //Check Duplicate LDEV and Host
        if(secInf.checkDSDuplicateSecGrp(secGrp, hostGrp, ldevGrpInf, true) == true){
            bRes = true;
        }else{
            bRes = false;
        }
        
        if(!bRes){
            return 5617;
        }
        
        //Check Duplicate Group and Host
        ArrayList alHostData = secInf.getDSHostGrpToHostData(hostGrp.szGrpName);
        if(alHostData == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAndHostGrp:Invalid Data", 0);
            return 7060;
        }
        
        RJDataDSHostInf tmpHostInf;
        // This loop only verifies that each host's security group list can be read; a null aborts
        // with 7060, otherwise the lists are not used.
        for(int k=0; k< alHostData.size(); k++){
            tmpHostInf = (RJDataDSHostInf)alHostData.get(k);
            
            ArrayList alSecGrpInf = secInf.getDSHostToSecGrpData(tmpHostInf);
            if(alSecGrpInf == null){
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAndHostGrp:Failed to get SecurityGrpInf", 0);
                return 7060;
            }
        }
        
        // bRes is always true here because the false case already returned 5617, so 5613 is never
        // produced by this method.
        if(bRes == false){
            iRet = 5613;
        }
 
        return iRet;
    }
    
    public int chkSecGrpAndLdevGrp(RJDataDSSecurityGrp secGrp, RJDataDSLdevGrp ldevGrp){

        int iRet = 0;

        
        if(secGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtrb:Invalid Parameter", 0);
            return 7060;
        }
        
        if(ldevGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtrb:Invalid Parameter", 0);
            return 7060;
        }    
        
        //Get the LDEV IDs from the BitMap
        ArrayList alLdevList = secInf.getLdevIdFromBitMap(ldevGrp.iLdevBmp); 
        
        if(alLdevList != null){
            // An empty LDEV list passes with 0; only a non-empty bitmap is checked for
            // duplication.
            if(alLdevList.size() != 0){
                // In here, only judge the duplication of ldev ID
                if(secInf.checkDSSecGrpInLdev(secGrp, ldevGrp) != true){
                   iRet = 5617;
                }  
            }
        }else{
             return 0;
        }
    
        return iRet;
    } 
    
    public int chkSecGrpAndLdev(RJDataDSSecurityGrp secGrp, int iBlock, int iOffset){
    
        boolean bRes = true;        
        int iRet = 0;
        
        int j,k, h;
        
        if(secGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtrb:Invalid Parameter", 0);
            return 7060;
        }         
    
        //Check the duplication of LDEV Security Attribute
        ArrayList alSecGrpInf = getSecurityGrpfromLdev(iBlock, iOffset);
        if(alSecGrpInf == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtrb:Internal Error(get SecGrp)", 0);
            return 7060;
        }
        
        if(alSecGrpInf.size() == 0){
            return 0;
        }
         
        for(k=0; k< alSecGrpInf.size(); k++){
            RJDataDSSecurityGrp tmpSecGrp = (RJDataDSSecurityGrp)alSecGrpInf.get(k);
            // Groups with the same name are the same group being edited, so they are skipped
            // rather than compared with themselves.
            if(!tmpSecGrp.szGrpName.equals(secGrp.szGrpName)){

                // A different group attribute on the same LDEV is rejected at once, before any
                // host is looked at.
                if(tmpSecGrp.iGrpAtrb != secGrp.iGrpAtrb){
                    return 5616;
                }
                // Differing volume flag or read/write attribute is allowed only when the two
                // groups share no host; a shared host yields 5618.
                if(tmpSecGrp.iRVolFlg != secGrp.iRVolFlg ||
                    tmpSecGrp.iRWAtrb != secGrp.iRWAtrb){
                    //Host Comparation
                    ArrayList alParmHostGrp = secInf.getDSHostGrpToHostData(secGrp.szHostGrp);
                    if(alParmHostGrp == null){
                        RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtrb:Internal Error(get SecGrp-Host)", 0);
                        return 7060;
                    }   
                       
                    for(j=0; j< alParmHostGrp.size(); j++){
                        RJDataDSHostInf parmHostInf = (RJDataDSHostInf)alParmHostGrp.get(j);
                        // The other group's host list is fetched again for each host of secGrp; it
                        // depends only on tmpSecGrp, so the result is the same each pass.
                        ArrayList alTmpHostGrp = secInf.getDSHostGrpToHostData(tmpSecGrp.szHostGrp);
                        if(alTmpHostGrp == null){
                            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtrb:Internal Error(get Temp SecGrp-Host)", 0);
                            return 7060;
                        }
                        for(h=0; h< alTmpHostGrp.size(); h++){
                            RJDataDSHostInf tmpHostInf = (RJDataDSHostInf)alTmpHostGrp.get(h);
                            if(secInf.cmpDSHostInf(parmHostInf, tmpHostInf, false) == true){
                                bRes = false;
                                break;
                            }
                        }
                        if(!bRes){
                            break;
                        }
                    }
                    if(!bRes){
                        return 5618;
                    }
                }  
            }
        }      
       
        return iRet;
    }
    
    public int chkSecGrpAttribute(RJDataDSSecurityGrp secGrp1, RJDataDSSecurityGrp secGrp2){
        boolean bRes = false;        
        int iRet = 0;

        if(secGrp1 == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtribute:Invalid Parameter", 0);
            return 7060;
        }
        
        if(secGrp2 == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkSecGrpAtribute:Invalid Parameter", 0);
            return 7060;
        }  
        
        // Like chkSecurityAtrb but the read/write attribute must also match; a mismatch returns
        // 5616 instead of false.
        if(secGrp1.iEnable == 1 && secGrp2.iEnable == 1){
                if(secGrp1.iGrpAtrb != secGrp2.iGrpAtrb){
                    bRes = false;
                }else if(secGrp1.iRVolFlg != secGrp2.iRVolFlg){
                    bRes = false;
                }else if(secGrp1.iRWAtrb != secGrp2.iRWAtrb){
                    bRes = false;
                }else{
                    bRes = true;
                }
        }else{
            // A disabled group is always accepted
            bRes = true;
        }
        if(bRes == false){
            iRet = 5616 ;
        }
    
        return iRet;
    }
    
    public int chkHostSecGrpAndSecGrp(RJDataDSSecurityGrp secGrp1, RJDataDSSecurityGrp secGrp2){
        boolean bRes = true;        
        int iRet = 0;
        
        // Check whether the hosts of secGrp1 are in the host group of secGrp2
        if(secGrp1 == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkHostSecGrpAndSecGrp:Invalid Parameter", 0);
            return 7060;
        }
        
        if(secGrp2 == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkHostSecGrpAndSecGrp:Invalid Parameter", 0);
            return 7060;
        }        
                  
        //Check Duplicate Group and Host
        ArrayList alHostData = secInf.getDSSecGrpToHostData(secGrp1.szGrpName);
        if(alHostData == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkHostSecGrpAndSecGrp:Invalid Data", 0);
            return 7060;
        }       
        
        for(int k=0; k< alHostData.size(); k++){
            RJDataDSHostInf tmpHostInf = (RJDataDSHostInf)alHostData.get(k);
                
            // The loop does not stop at the first match; any host of secGrp1 found in secGrp2's
            // host group gives 5613.
            if(secInf.checkDSHostGrpInHost(secGrp2.szHostGrp, tmpHostInf) == true){
                bRes = false;
            }
            
        }
        
        if(bRes == false){
            iRet = 5613;
        }
        
        return iRet;
    }
    
    /**
     * Checks only that both groups are non-null; two valid groups always give 0.
     */
    public int chkLdevSecGrpAndSecGrp(RJDataDSSecurityGrp secGrp1, RJDataDSSecurityGrp secGrp2){
        
        boolean bRes = true;        
        int iRet = 0;
        
        if(secGrp1 == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkLdevSecGrpAndSecGrp:Invalid Parameter", 0);
            return 7060;
        }
        
        if(secGrp2 == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "chkLdevSecGrpAndSecGrp:Invalid Parameter", 0);
            return 7060;
        } 
        
        return iRet;
    } 
    
    /**
     * Convert slot from BitMap to ArrayList
     * @param iIn BitMap
     * @param iCol index in the bitmap array
     * @return ArrayList
     */
    public ArrayList chgLdevBitMap(int iIn, int iCol){
        int colCnt;        
        int tmp;
        ArrayList al = new ArrayList();  
        int slot = -1;
        
        // Eight 32-bit ints make one block of 256 LDEVs, so iCol / 8 is the block and iCol % 8 the
        // int within it.
        colCnt = iCol / 8;
        int offset = iCol % 8;
        
        for(int i=0; i< 32; i++){
            // Walks bits from the most significant down: bit i of iIn is mask 0x80000000 >>> i, so
            // i = 0 is the top bit and i = 31 the lowest.
            tmp = iIn & (0x80000000 >>> i);
            
            if(tmp != 0){
                // Packs the column's block (iCol / 8) into the high 16 bits and the bit index
                // within the block (offset * 32 + i) into the low 16. Example: iCol 10, top bit
                // set gives block 1, index 2*32+0 = 64, value 0x10040.
                al.add(new Integer((colCnt << 16) | (offset * 32 + i)));
            }
        }
        
        return al;
    }
    
    public void chgLdevFlg(RJDataDSLdevGrp DSLdevGrp){
        int[] bmp = DSLdevGrp.iLdevBmp;
        // Compares against the group stored under the same name; a name with no stored group makes
        // getLdevGrpInf's result null and this throws. Both bitmaps must have at least 2048
        // entries.
        int[] temp = (getLdevGrpInf(DSLdevGrp.szGrpName)).iLdevBmp;
        
        int i,j;

        for(i=0; i< 2048; i++){
            if(bmp[i] != temp[i]){
                // XOR keeps only the bits that differ, so both added and removed LDEVs are
                // flagged.
                int iDiff = bmp[i] ^ temp[i];
                ArrayList al = chgLdevBitMap(iDiff, i);       
                for(j=0; j< al.size(); j++){
                    setLdevChgFlg(((Integer)al.get(j)).intValue());
                }
            }
        }
    }
    
    public boolean isChgLdev(int iBlock, int iOffset){
       int tmp1,tmp2;
       int col;
       boolean bRes = false;
       
       // Same layout as setLdevChgFlg, but iOffset is taken directly rather than unpacked.
       // Example: block 2, offset 40 gives column 17, mask 0x80000000 >>> 8.
       col = iBlock * 8 + iOffset / 32;
       // Columns past the 2048-int bitmap report "not changed" instead of throwing.
       if(col >= 2048){
            return bRes; 
       }
       
       tmp1 = 0x80000000 >>> (iOffset % 32);
       
       tmp2 = iChgLdev[col] & tmp1;
       if(tmp2 != 0){
            bRes = true;
       }
       
       return bRes;
    }
    
    public boolean isChgHost(RJDataDSHostInf hostInf){
        
        int i;
        boolean bRes = false;
        
        for(i=0; i< alChgHost.size(); i++){
            RJDataDSHostInf tmpHostInf = (RJDataDSHostInf)alChgHost.get(i);
            if(cmpHostInf(tmpHostInf, hostInf)){
                bRes = true;
            }
            if(bRes){
                break;
            }
        }
        
        return bRes;
    }
    
    public ArrayList chkDelHost(RJDataDSHostGrp hostGrp){
        ArrayList alRet = new ArrayList();
        
        if(hostGrp == null){
            return alRet;
        }
        
        //Default data compare...
        if(hostGrp.m_RJDataDSHostInf != null &&
           hostGrp.m_RJDataDSHostInf.size() != 0){
            
            // Assumes a stored group exists under this name; a null result throws on the next
            // line.
            RJDataDSHostGrp dfltHostGrp = getHostGrpInf(hostGrp.szGrpName);
            
            if(dfltHostGrp.m_RJDataDSHostInf == null){
                return alRet;
            }
            
            //Compare and select delete member(s)
            for(int i=0; i< dfltHostGrp.m_RJDataDSHostInf.size(); i++){
                RJDataDSHostInf dfltHostInf = (RJDataDSHostInf)dfltHostGrp.m_RJDataDSHostInf.get(i);
                if(dfltHostInf == null){
                    continue;
                }
                
                boolean bfnd = false;
                for(int j=0; j< hostGrp.m_RJDataDSHostInf.size(); j++){
                    RJDataDSHostInf hostInf = (RJDataDSHostInf)hostGrp.m_RJDataDSHostInf.get(j);
                    if(hostInf == null){
                        continue;
                    }
                    
                    if(cmpHostInf(dfltHostInf, hostInf)){
                        bfnd = true;
                        break;
                    }
                }
                
                // Stored members with no match in the edited group are returned as deletions;
                // added members are not reported.
                if(!bfnd){
                    alRet.add(dfltHostInf);
                }
            }
        }else{
            //All Host data is deleted
            RJDataDSHostGrp dfltHostGrp = (RJDataDSHostGrp)getHostGrpInf(hostGrp.szGrpName);
            if(dfltHostGrp.m_RJDataDSHostInf != null){
                for(int i=0; i< dfltHostGrp.m_RJDataDSHostInf.size(); i++){
                    alRet.add(dfltHostGrp.m_RJDataDSHostInf.get(i));
                }
            }
        }
        
        return alRet;
    }
    
    public void setChgHostInf(ArrayList al){
        
        for(int i=0; i< al.size(); i++){
            RJDataDSHostInf tmpInf = (RJDataDSHostInf)al.get(i);
            
            boolean bExist = false;
            
            // Skips hosts already recorded, using cmpHostInf, so alChgHost holds no duplicates by
            // that comparison.
            for(int j=0; j< alChgHost.size(); j++){
                if(cmpHostInf(tmpInf, (RJDataDSHostInf)alChgHost.get(j))){
                    bExist = true;
                }
            }
            
            if(bExist == false){
                alChgHost.add(tmpInf);
            }
        }
        
        return;
    }
    
    public void removeChgHostInf(ArrayList al){
        
        for(int i=0; i< al.size(); i++){
            RJDataDSHostInf tmpInf = (RJDataDSHostInf)al.get(i);
            
            for(int j=0; j< alChgHost.size(); j++){
                if(cmpHostInf(tmpInf, (RJDataDSHostInf)alChgHost.get(j))){
                    alChgHost.remove(j);
                    // Steps the index back after removal so the element shifted into position j is
                    // not skipped.
                    j--;
                }
            }
        }
        
        return;
    }
    
    public void setLdevChgFlg(int iBlock){
        int shft;
        int tmp1,tmp2;
        
        //BlockCount
        tmp1 = (iBlock & 0xffff0000) >> 16;
        
        //Offset Count
        tmp2 = iBlock & 0x0000ffff;
        
        // Inverse of the packing: block 1, index 64 gives column 1*8 + 64/32 = 10, bit 64%32 = 0,
        // the top bit. An index of 256 or more spills into the next block's columns; a column of
        // 2048 or more throws, with no bounds check here unlike isChgLdev.
        shft = tmp1 * 8 + tmp2 / 32;
        // Flags accumulate with OR and are never cleared in this class, so a changed LDEV stays
        // marked.
        iChgLdev[shft] |= 0x80000000 >>> (tmp2 % 32);
    }
    
    public boolean cmpHostInf(RJDataDSHostInf hostInf1, RJDataDSHostInf hostInf2){
        
        return secInf.cmpDSHostInf(hostInf1, hostInf2, false);
    }
    
    public boolean cmpHostInfEx(RJDataDSHostInf hostInf1, RJDataDSHostInf hostInf2){
        
        return secInf.cmpDSHostInf(hostInf1, hostInf2, true);
    }
    
    public boolean cmpHostGrpInf(RJDataDSHostGrp hostGrp1, RJDataDSHostGrp hostGrp2){
        
        if(!hostGrp1.szGrpName.equals(hostGrp2.szGrpName)){
            return false;
        }
        
        // Groups of different sizes differ; with equal sizes, each host of hostGrp1 must match
        // some host of hostGrp2 by the strict comparison. Duplicate hosts in hostGrp1 can match
        // one host in hostGrp2 twice.
        if(hostGrp1.m_RJDataDSHostInf.size() != hostGrp2.m_RJDataDSHostInf.size()){
            return false;
        }
        
        for(int i=0; i< hostGrp1.m_RJDataDSHostInf.size(); i++){
            RJDataDSHostInf hostInf1 = (RJDataDSHostInf)hostGrp1.m_RJDataDSHostInf.get(i);
            boolean bExist = false;
            
            for(int j=0; j< hostGrp2.m_RJDataDSHostInf.size(); j++){
                 RJDataDSHostInf hostInf2 = (RJDataDSHostInf)hostGrp2.m_RJDataDSHostInf.get(j);
                 
                 if(cmpHostInfEx(hostInf1, hostInf2)){
                     bExist = true;
                     break;
                 }
            }            
            
            if(!bExist){
                return false;
            }
        }
        
        return true;
    }
    
    public boolean cmpLdevGrpInf(RJDataDSLdevGrp ldevGrp1, RJDataDSLdevGrp ldevGrp2){    
        int iBmp1[] = new int[2048];
        int iBmp2[] = new int[2048];
        
        if(!ldevGrp1.szGrpName.equals(ldevGrp2.szGrpName)){
            return false;
        }
        
        // Only the name and all 2048 bitmap words decide equality; the two local arrays above are
        // not used.
        for(int i=0; i<2048; i++){
            if(ldevGrp1.iLdevBmp[i] != ldevGrp2.iLdevBmp[i]){
                return false;
            }
        }
        
        return true;
    }
    
    public boolean[] cmpDefaultDataForSecGrp(RJDataDSSecurityGrp secGrp){
        boolean bDfltData = false;  //For TABLE data consistence
        
        // Each element is true when unchanged: [0] security group, [1] its host group, [2] its
        // LDEV group. A null input or unreadable stored data returns all true.
        boolean[] baRet = new boolean[3];
        
        baRet[0] = true;
        baRet[1] = true;
        baRet[2] = true;
        
        if(secGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isChangedSecGrp:invalid param", 0);
            return baRet;
        }
        
        ArrayList alDfltSecGrp = (ArrayList)secInf.getDSSecurityGrpData();
        if(alDfltSecGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isChangedSecGrp:Default data failed.", 0);
            return baRet;
        }

        for(int j=0; j< alDfltSecGrp.size(); j++){
            RJDataDSSecurityGrp dfltSecGrp = (RJDataDSSecurityGrp)alDfltSecGrp.get(j);
        
            if(dfltSecGrp == null){
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isChangedSecGrp:invalid SecGrp", 0);
                continue;
            }
            
            if(dfltSecGrp.szGrpName == null){
                RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "isChangedSecGrp:invalid SecGrp", 0);
                continue;
            }
            
            if(secGrp.szGrpName.equals(dfltSecGrp.szGrpName)){                
                
                if(isChangeSecGrpData(secGrp, dfltSecGrp)){
                   baRet[0] = false;
                   setChgInf(secGrp.szGrpName, alChgSecGrp);
                }
                
                if(secGrp.szHostGrp == null){
                    if(dfltSecGrp.szHostGrp != null){
                        baRet[1] = false;
                        setChgInf(dfltSecGrp.szHostGrp, alChgHostGrp); 
                    }
                }else if(dfltSecGrp.szHostGrp == null){
                    baRet[1] = false;
                    setChgInf(secGrp.szHostGrp, alChgHostGrp);
                }else if(secGrp.szHostGrp.equals(dfltSecGrp.szHostGrp)){
                    RJDataDSHostGrp hostGrpDflt = getDefaultHostGrpInf(dfltSecGrp.szHostGrp);
                    RJDataDSHostGrp hostGrpNew = getHostGrpInf(secGrp.szHostGrp);
                    if(hostGrpDflt == null || hostGrpNew == null){
                        // nothing
                    }else if(!(cmpHostGrpInf(hostGrpDflt, hostGrpNew))){
                        baRet[1] = false;
                        setChgInf(dfltSecGrp.szHostGrp, alChgHostGrp);
                    }
                }else{
                    baRet[1] = false; 
                    setChgInf(secGrp.szHostGrp, alChgHostGrp);       
                    setChgInf(dfltSecGrp.szHostGrp, alChgHostGrp);                    
                }
                
                // A host group left unchanged by this comparison still counts as changed when an
                // earlier call already recorded it.
                if(baRet[1]){
                    if(chkChgInf(secGrp.szHostGrp, alChgHostGrp)){
                        baRet[1] = false;
                    }else if(chkChgInf(dfltSecGrp.szHostGrp, alChgHostGrp)){                
                        baRet[1] = false;
                    }
                }
                
                if(secGrp.szLdevGrp == null){
                    if(dfltSecGrp.szLdevGrp != null){
                        baRet[2] = false;
                        setChgInf(dfltSecGrp.szLdevGrp, alChgLdevGrp);
                    }
                }else if(dfltSecGrp.szLdevGrp == null){
                    baRet[2] = false;
                    setChgInf(secGrp.szLdevGrp, alChgLdevGrp);
                }else if(secGrp.szLdevGrp.equals(dfltSecGrp.szLdevGrp)){
                    RJDataDSLdevGrp ldevGrpDflt = getDefaultLdevGrpInf(dfltSecGrp.szLdevGrp);
                    RJDataDSLdevGrp ldevGrpNew = getLdevGrpInf(secGrp.szLdevGrp);
                    
                    if(ldevGrpDflt == null || ldevGrpNew == null){
                        // nothing
                    }else if(!(cmpLdevGrpInf(ldevGrpDflt, ldevGrpNew))){
                        baRet[2] = false;
                        setChgInf(dfltSecGrp.szLdevGrp, alChgLdevGrp);
                    }
                }else{
                    baRet[2] = false; 
                    setChgInf(secGrp.szLdevGrp, alChgLdevGrp);       
                    setChgInf(dfltSecGrp.szLdevGrp, alChgLdevGrp);                    
                }
                
                if(baRet[2]){
                    if(chkChgInf(secGrp.szLdevGrp, alChgLdevGrp)){
                        baRet[2] = false;
                    }else if(chkChgInf(dfltSecGrp.szLdevGrp, alChgLdevGrp)){
                        baRet[2] = false;
                    }
                }
                
                bDfltData = true;
                break;
            }
        }
        
        // A security group with no stored counterpart is new, so all three parts are marked
        // changed.
        if(bDfltData == false){
            baRet[0] = false;
            baRet[1] = false;
            baRet[2] = false;
            setChgInf(secGrp.szGrpName, alChgSecGrp);
        }
        
        //Check relationship
        if((baRet[1] == false || baRet[2] == false)){
            //relationship error occurred
            baRet[0] = false;
            setChgInf(secGrp.szGrpName, alChgSecGrp);
        }
        
        if(baRet[0]){
            if(chkChgInf(secGrp.szGrpName, alChgSecGrp)){
                baRet[0] = false;
            }
        }
        
        return baRet;        
    }
    
    // Compare DefaultData for Host Group
    public boolean cmpDefaultDataForHostGrp(RJDataDSHostGrp hostGrp){
        if(hostGrp == null){
            RJCom.putLog(data, "[DSEC]", "[DataCtrl]", "cmpDefaultDataForHostGrp:invalid HostGrp", 0);
            return true;
        }
        RJDataDSHostGrp dfltHostGrp = getDefaultHostGrpInf(hostGrp.szGrpName);
        // A host group with no stored counterpart is new and recorded as changed.
        if(dfltHostGrp == null){
            setChgInf(hostGrp.szGrpName, alChgHostGrp);
            return false;
        }
        
        if(!cmpHostGrpInf(hostGrp, dfltHostGrp)){
            setChgInf(hostGrp.szGrpName, alChgHostGrp);
            return false;
        }
        
        // Equal to the stored data, but still reported changed if its name was recorded earlier.
        return !chkChgInf(hostGrp.szGrpName, alChgHostGrp);
    }
}
