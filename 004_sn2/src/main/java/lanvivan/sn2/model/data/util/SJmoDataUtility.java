package lanvivan.sn2.model.data.util;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;

import lanvivan.serverux.dataimpl.CVSgetDVInfo;
import lanvivan.serverux.dataimpl.CVSgetPGEncryptionInfoEx;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo;
import lanvivan.serverux.dataimpl.MRCFgetPairInfEx;
import lanvivan.serverux.dataimpl.MRCFgetPairLdev;
import lanvivan.serverux.dataimpl.MRCFgetQSPairLdev;
import lanvivan.serverux.dataimpl.RJiPGInfoDetail2;
import lanvivan.serverux.dataimpl.RJiPGLDEVIndex;
import lanvivan.serverux.dataimpl.RJiVDEVInfoDetail;
import lanvivan.sn2.model.SJmoException;
import lanvivan.sn2.model.SJmoUtility;
import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfoFb4Pg;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoFbPgVdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgLdevInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevDetail;
import lanvivan.sn2.model.data.volume.SJmoVdevDvInfo;
import lanvivan.sn2.model.data.volume.SJmoVdevIndex;
import lanvivan.sn2.model.inf.SJmoDataMacro_IF;

/**
 * Model Object utility (getter/setter data conversion process)
 */
public class SJmoDataUtility {

    /**
     * Model Object generation process
     * @param orgObj parameter
     * @return Object
     * @throws SJmoException
     */
    public static Object makeModelObject(Object orgObj) throws SJmoException{
        // Each check below is a plain if, not else-if, so if a source object matched more than one
        // type, the last matching branch would decide the result.
        Object retObj = null;
        if(null != orgObj){
            //-------------------------------------------
            // Model Object is set in the object.
            //-------------------------------------------
            // Actual class.
            // Target of class to conversion.
            
            //-----
            // [SJmoFbPgVdevInfo] <- [ArrayList<SJmoSelectVDevInfo>]
            //-----
            if(orgObj instanceof ArrayList){
                SJmoFbPgVdevInfo vdInf = new SJmoFbPgVdevInfo();
                // The list must be non-empty and its first element must be a SJmoVdevIndex; FB4
                // and PG come from that first element only, and the whole list is stored as-is.
                SJmoVdevIndex vdIdx = (SJmoVdevIndex)((ArrayList)orgObj).get(0);
                vdInf.setFB4(vdIdx.getFB4());
                vdInf.setPG(vdIdx.getPG());
                vdInf.setAlVdevInfo((ArrayList)orgObj);
                retObj = vdInf;
            }
            //-----
            // [SJmoPgDetail] <- [RJiPGInfoDetail2]
            //-----
            if(orgObj instanceof RJiPGInfoDetail2){
                retObj = new SJmoPgDetail((RJiPGInfoDetail2)orgObj);
            }
            //-----
            // [SJmoPgScatteredInfo] <- [DKCgetScatteredPGInfo]
            //-----
            if(orgObj instanceof DKCgetScatteredPGInfo){
                retObj = new SJmoPgScatteredInfo((DKCgetScatteredPGInfo)orgObj);
            }
            //-----
            // [SJmoPgLdevInfo] <- [RJiPGLDEVIndex]
            //-----
            if(orgObj instanceof RJiPGLDEVIndex){
                retObj = new SJmoPgLdevInfo((RJiPGLDEVIndex)orgObj);
            }
            //-----
            // [SJmoPgEncryptionInfo] <- [CVSgetPGEncryptionInfoEx]
            //-----
            if(orgObj instanceof CVSgetPGEncryptionInfoEx){
                retObj = new SJmoPgEncryptionInfo((CVSgetPGEncryptionInfoEx)orgObj);
            }
            //-----
            // [SJmoVdevDetail] <- [RJiVDEVInfoDetail]
            //-----
            if(orgObj instanceof RJiVDEVInfoDetail){
                retObj = new SJmoVdevDetail((RJiVDEVInfoDetail)orgObj);
            }
            //-----
            // [SJmoVdevDvInfo] <- [CVSgetDVInfo]
            //-----
            if(orgObj instanceof CVSgetDVInfo){
                retObj = new SJmoVdevDvInfo((CVSgetDVInfo)orgObj);
            }
            
            // Map Ext volume ID aquisition
            if(orgObj instanceof SJmoRenewMappedExdVolPg){
                retObj = new SJmoExdVolumeInfoFb4Pg(((SJmoRenewMappedExdVolPg)orgObj).m_MapExd);
            }
            
            //-----
            // (Snapshot) pair information acquired
            // Because it does not correspond to arrayList<Object>, correspond to originally. 
            //-----
            if(orgObj instanceof MRCFgetQSPairLdev){ 
                // This type returns a two-element array instead of a single object. Index 0 is
                // built as the primary volume and index 1 as the secondary, from the same source
                // object.
                SJmoLocalReplicationPairVolInfo[] snapShotPairVolList 
                = new SJmoLocalReplicationPairVolInfo[2];
                //primary information
                snapShotPairVolList[0] = new SJmoLocalReplicationPairVolInfo((MRCFgetQSPairLdev)orgObj, true, false);
                //secondary information
                snapShotPairVolList[1] = new SJmoLocalReplicationPairVolInfo((MRCFgetQSPairLdev)orgObj, false, true);
                retObj = snapShotPairVolList;
            }
            //-----
            //pair information acquired
            //-----
            if(orgObj instanceof MRCFgetPairLdev){    
                retObj = new SJmoLocalReplicationPairVolInfo((MRCFgetPairLdev)orgObj);
            }
            
            //(ShadowImage)pair information acquired
            //-----
            if(orgObj instanceof MRCFgetPairInfEx){    
                retObj = new SJmoLocalReplicationPairVolInfo((MRCFgetPairInfEx)orgObj);
            }
            
            // A non-null source of an unrecognised type raises the same exception, with the same
            // codes, as a null source, so callers cannot tell the two cases apart.
            if(null == retObj){
                throw SJmoUtility.getException(
                        SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM,
                        "SJmoDataUtility", "makeModelObject");
            }
        }
        else{
            throw SJmoUtility.getException(
                    SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM,
                    "SJmoDataUtility", "makeModelObject");          
        }
        return retObj;
    }
    
    
    /**
     * Generate a deep copy of Array List
     * @param alSrc Array List (copy source)
     * @return Array List (deep copy)
     * @throws SJmoException
     */
    public static ArrayList alDeepCopy(ArrayList alSrc) throws SJmoException{
        ArrayList alRet = new ArrayList();
        if(null != alSrc){
            for(int iCnt = 0; iCnt < alSrc.size(); iCnt++){
                // Null elements and elements that are not SJmoModelData_Base are logged and
                // skipped, so the result can be shorter than the source and later elements move to
                // lower indices.
                if((null != alSrc.get(iCnt)) &&
                        (alSrc.get(iCnt) instanceof SJmoModelData_Base)){
                try{
                    Object retObj =
                        ((SJmoModelData_Base)alSrc.get(iCnt)).clone((byte)0);
                    alRet.add(retObj);
                }
                catch(Exception exp){
                    SJmoUtility.putLogDetail(
                            "SJmoDataUtility", "makeAlDeepCopy",
                            "It fails in the copy of the element.");
                }
                }
                else{
                    //Output debug information
                    SJmoUtility.putLogDetail(
                            "SJmoDataUtility", "makeAlDeepCopy",
                            "The element is illegal.");
                }
            }
        }
        else{
            // A null list raises an exception, but an empty list returns a new empty list.
            throw SJmoUtility.getException(
                    SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM,
                    "SJmoDataUtility", "makeAlDeepCopy");
        }
        return alRet;
    }

    /**
     * Generate a deep copy of Model Object Array
     * @param srcArray Target of copy
     * @return Model Object Array
     * @throws SJmoException
     */
    public static SJmoDataIndex_IF[] arrayDeepCopy(
            SJmoDataIndex_IF[] srcArray)
            throws SJmoException{
        SJmoDataIndex_IF[] retArray = null;
        if(null != srcArray){
            // The result always has the source length, so positions are kept. A null source
            // element, or one whose cast or clone fails, leaves null in that slot.
            retArray = new SJmoDataIndex_IF[srcArray.length];
            for(int iCnt = 0; iCnt < srcArray.length; iCnt++){
                if(null != srcArray[iCnt]){
                    try{
                        retArray[iCnt] = (SJmoDataIndex_IF)
                            ((SJmoModelData_Base)srcArray[iCnt]).clone((byte)0);
                    }
                    catch(Exception exp){
                        SJmoUtility.putLogDetail(
                                "SJmoDataUtility", "arrayDeepCopy",
                                "It fails in the copy of the element.");
                    }
                }
            }
        }
        else{
            throw SJmoUtility.getException(
                    SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM,
                    "SJmoDataUtility", "arrayObjClone");
        }
        return retArray;
    }

    /**
     * Generate a deep copy of byte Array
     * @param srcArray Target of copy
     * @return byte Array
     * @throws SJmoException
     */
    public static byte[] byteArrayDeepCopy(
            byte[] srcArray){
        byte[] retArray = null;
        if(null != srcArray){
            retArray = new byte[srcArray.length];
            for(int iCnt = 0; iCnt < srcArray.length; iCnt++){
                // Bytes are primitives, so this element-by-element copy shares nothing with the
                // source.
                retArray[iCnt] = srcArray[iCnt];
            }
        }
        else{
            throw SJmoUtility.getException(
                    SJmoDataMacro_IF.ERR_FUNC_SN2, SJmoDataMacro_IF.ERR_MDL_SN2_MODEL, SJmoDataMacro_IF.ERR_MSG_PARAM,
                    "SJmoDataUtility", "byteArrayDeepCopy");
        }
        return retArray;
    }

    
    /**
     * Check specified value is on/off for all bit of master data
     * @param ichkValue Target bit of a check
     * @param iSrcValue Master data
     * @return Check result
     */
    public static boolean chkAllBitOn(int ichkValue, int iSrcValue){
        boolean bRet = false;
        // True when every bit set in ichkValue is also set in iSrcValue. Example: check 0x5
        // against 0x7 gives true, and against 0x6 gives false. A check value of 0 always gives
        // true.
        if((ichkValue & iSrcValue) == ichkValue){
            bRet = true;
        }
        return bRet;
    }
    
    /**
     * Convert from int to BitSet
     * @param iSrcValue Conversion value
     * @return Bit Set
     */
    public static BitSet makeIntToBitSet(int iSrcValue){
        // Passing false reads from the most significant side, so BitSet index 0 holds bit 31.
        // Example: a value of 1 sets only index 31.
        return makeIntArrayToBitSet(new int[]{iSrcValue}, false);
    }
    
    /**
     * Convert from int array to BitSet
     * @param iSrcArray Conversion value
     * @param bRight true to read bits from the least significant side
     * @return Bit Set
     */
    public static BitSet makeIntArrayToBitSet(int[] iSrcArray, boolean bRight){
        
        // A null array is logged and returns an empty BitSet rather than throwing.
        if(iSrcArray == null){
            //Debug information output
            SJmoUtility.putLogDetail(
                    (SJmoDataUtility.class).getSimpleName(),
                        "makeIntArrayToBitSet",
                        "Parameter is invalid.");
            return new BitSet();
        }
        //Preparing the return value
        BitSet retBitSet = new BitSet(iSrcArray.length * 32);
        
        int iSrcValue = 0;
        boolean bBit = false;
        
        for(int iArrIdx = 0; iArrIdx < iSrcArray.length; iArrIdx++){
            iSrcValue = iSrcArray[iArrIdx];
            for(int iBitCnt=0; iBitCnt<32; iBitCnt++){
                
                if(bRight){
                    //Right check
                    bBit = ((iSrcValue >> iBitCnt & 1) != 0);
                }
                else{
                    //左からチェック
                    bBit = ((iSrcValue << iBitCnt & 1 << 31) != 0);
                }
                //Each array element occupies 32 bits (0, 32, 64 ...)
                retBitSet.set(iBitCnt + iArrIdx * 32, bBit);
            }
        }
        return retBitSet;
    }
    
    /**
     * Conversion from List <Integer> to int array
     * @param alList list
     * @return int array
     */
    public static int[] intArrayCast(List<Integer> alList){
        int[] ialList = null;
        // A null list returns null rather than an empty array.
        if(alList != null){
            ialList = new int[alList.size()];
            for(int iCnt = 0; iCnt < alList.size(); iCnt++){
                // Auto-unboxing requires every element to be non-null.
                ialList[iCnt] = alList.get(iCnt);
            }
        }
        return ialList;
    }
}
