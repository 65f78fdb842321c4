/*
 * Gives the client typed lookups for LDKC, CU, LDEV, SSID and LUSE data, all routed through the
 * cache object inherited from RJDataComPart. Every public method follows the same path: write a
 * Start trace, then build an RJDataMethodInfo carrying a method-name string, the parameter types,
 * the argument values and a CHKBIT constant. It then passes that descriptor to cache.getCacheInfo,
 * casts the returned Object to the method's result type, writes an End trace and returns. No
 * method keeps state of its own; the cache and controller fields used throughout come from the
 * superclass.
 */
package lanvivan.client.data;

import lanvivan.common.Robj_interface_RJSetGettingParamLDEV;
import lanvivan.common.Robj_interface_RJSetGettingParamVol;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailSUx;
import lanvivan.common.Robj_interface_RJiLDKCIndex;
import lanvivan.common.Robj_interface_RJiLUSEInfoDetail;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiSSIDInfoDetail;
import lanvivan.common.Robj_interface_RJiVDEVIndex;

/*
 * <b>Title: ëîèÄ®ç“îñÑîÑâïó÷áá0¯Õ</b><br/>
 *     ëîèÄÑÐÐ®ç•ñÄïó÷áëîèÄÐç“ÑîÑïî¥ë²ÑµïóÑì÷Î¯î¥0®Õ<br/>
 *   <br/>
 *   ¯Õ</b><br/>
 *        
 *   <ul>
 *    <li>getLDKCIndex()                : LDKCéá</li>
 *    <li>getCUIndex(LDKC)              : ÑîLDKCÑ➡¡óôCUéá(LDKCÜ®ïóè)</li>
 *    <li>getCUIndex(LDKC[])            : ÑîLDKC¨ïôóôCUéá(LDKCÜ®³)</li>
 *    <li>getCUIndex(LDKC[],ParamBitVol): ÑîLDKC¨ïôóôCUéá(LDKCÜ®O)</li>
 *    <li>getLDEVIndex(LDKC)            : ÑîLDKCÑ➡¡óôLDEVéá(LDKCÜ®ïóè)</li>
 *    <li>getLDEVIndex(LDKC[])          : ÑîLDKC¨ïôóôLDEVéá(LDKCÜ®³)</li>
 *    <li>getLDEVIndex()                : LDKCLDEVéá</li>
 *    <li>getLDEVIndex(LDKC[],ParamBitVol) : ïóLDKCLDEVéá</li>
 *    <li>getLDEVIndex(CU)              : ÑîCUÑ➡¡óôLDEVéá(CUÜ®ïóè)</li>
 *    <li>getLDEVIndex(CU[])            : ÑîCU¨ïôóôLDEVéá(CUÜ®³)</li>
 *    <li>getLDEVIndex(PG[])            : CPG¨ïôóôLDEVéá(PGÜ®³)</li>
 *    <li>getLDEVIndex(VDEV[])          : CVDEV¨ïôóôLDEVéá(VDEVÜ®³)</li>
 *    <li>getLDEVInfoDetail(LDEV[],ParamBitLDEV) : ÑîLDEV¨ïôóôÚ¸É²÷¡°ÙÑ➡¡</li>
 *    <li>getSSIDInfoDetail()           : SSIDÜ®é</li>
 *    <li>getLUSEInfoDetail(LDEV[])     : ÑîLDEVëîè¿þèÜ®éÚ¸É²÷¡°ÙÑ➡¡</li>
 *   </ul>
 */
public class RJDataLDEVPart extends RJDataComPart {

    /**
     * Ñîÿ(ÄÏÓÇÙìÀ£Úè²”Ⓡ¤ìÀãÔþïÔ«èÛ¿ïóÀ – Ñîºñ¥Àßý)
     * @param in_cache éáìà÷áÏÓ
     */
    public RJDataLDEVPart(RJDataCache in_cache) {
        // The cache given here goes straight to the superclass constructor; the cache and
        // controller fields used by every lookup below come from there.
        super(in_cache);
        //----- controller + part ÑïÔ«èÛ¨cacheÀÅÐ÷Í
        controller.getCache();
    }

//=================================================== LDKCéá
    /**
     * LDKCéá
     * @return Robj_interface_RJiLDKCIndex
     */
    public Robj_interface_RJiLDKCIndex[] getLDKCIndex() throws RJDataException {
        // Each overload writes its own fixed trace text, so traces tell apart overloads that send
        // the same method-name string.
        TraceDCPart("[DataLDEVPart] getLDKCIndex() Start");
        //----- ÅÐ÷ÍüþÛ¿âÙÍ£Üôñ
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getLDKCIndex");
        // Empty class and value arrays describe a call with no arguments; in every call the two
        // arrays must have the same length and order, one type per argument value.
        methodInfo.setInfo(new Class [] {}, new Object [] {}, CHKBIT_GETLDKCIDX);
        //----- ÅÐ÷Í
        Robj_interface_RJiLDKCIndex [] objIndex = (Robj_interface_RJiLDKCIndex [])cache.getCacheInfo(methodInfo);
        // Reached only when getCacheInfo returns normally; if it throws RJDataException the End
        // trace is skipped and the exception goes to the caller. A null result casts without error
        // and is returned as null.
        TraceDCPart("[DataLDEVPart] getLDKCIndex() End");
        return objIndex;
    }

//=================================================== ÑîLDKCÑ➡¡óôCUéá(LDKCÜ®ïóè)
    public Robj_interface_RJiCUIndex [] getCUIndex(Robj_interface_RJiLDKCIndex sItem) throws RJDataException {
        TraceDCPart("[DataLDEVPart] getCUIndex(LDKCindex) Start");
        //----- ÅÐ÷ÍüþÛ¿âÙÍ£Üôñ
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getCUIndex");
        // Registers RJiLDKCIndex.class for a single LDKC, while the array overload registers
        // RJiLDKCIndex[].class. Together with the distinct CHKBIT constants, this keeps the three
        // getCUIndex descriptors apart although they share the name string.
        methodInfo.setInfo(new Class [] {Robj_interface_RJiLDKCIndex.class}, new Object [] {sItem}, CHKBIT_GETCUIDX_IN_LDKC_S);
        //----- ÅÐ÷Í
        Robj_interface_RJiCUIndex [] objIndex = (Robj_interface_RJiCUIndex [])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataLDEVPart] getCUIndex(LDKCindex) End");
        return objIndex;
    }

//=================================================== ÑîLDKC¨ïôóôCUéá(LDKCÜ®³)
    public Robj_interface_RJiCUIndex [] getCUIndex(Robj_interface_RJiLDKCIndex [] sItems) throws RJDataException {
        TraceDCPart("[DataLDEVPart] getCUIndex(LDKCindex[]) Start");
        //----- ÅÐ÷ÍüþÛ¿âÙÍ£Üôñ
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getCUIndex");
        // Same name string as the single-LDKC form; only the array class and
        // CHKBIT_GETCUIDX_IN_LDKC_M differ, and the caller's array object itself is placed in the
        // value array.
        methodInfo.setInfo(new Class [] {Robj_interface_RJiLDKCIndex[].class}, new Object [] {sItems}, CHKBIT_GETCUIDX_IN_LDKC_M);
        //----- ÅÐ÷Í
        Robj_interface_RJiCUIndex [] objIndex = (Robj_interface_RJiCUIndex [])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataLDEVPart] getCUIndex(LDKCindex[]) End");
        return objIndex;
    }

//=================================================== ÑîLDKC¨ïôóôCUéá(LDKCÜ®O)
    public Robj_interface_RJiCUIndex [] getCUIndex(Robj_interface_RJiLDKCIndex [] sItems,Robj_interface_RJSetGettingParamVol lpv) throws RJDataException {
        TraceDCPart("[DataLDEVPart] getCUIndex(LDKCindex[], ParamBitVol) Start");
        //----- ÅÐ÷ÍüþÛ¿âÙÍ£Üôñ
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getCUIndex");
        // Two-argument form: the LDKC array and the volume parameter object appear in the same
        // order in both arrays, so index 0 is sItems and index 1 is lpv.
        methodInfo.setInfo(new Class [] {Robj_interface_RJiLDKCIndex[].class,
                                         Robj_interface_RJSetGettingParamVol.class},new Object [] {sItems, lpv}, CHKBIT_GETCUIDX_IN_LDKC_MV);
        //----- ÅÐ÷Í
        Robj_interface_RJiCUIndex [] objIndex = (Robj_interface_RJiCUIndex [])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataLDEVPart] getCUIndex(LDKCindex[], ParamBitVol) End");
        return objIndex;
    }

//=================================================== ÑîLDKCÑ➡¡óôLDEVéá(LDKCÜ®ïóè)
    public Robj_interface_RJiLDEVIndex [] getLDEVIndex(Robj_interface_RJiLDKCIndex sItem) throws RJDataException {
        TraceDCPart("[DataLDEVPart] getLDKCIndex(LDKCindex) Start");
        //----- ÅÐ÷ÍüþÛ¿âÙÍ£Üôñ
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getLDEVIndex");
        // Java overload resolution picks among the six getLDEVIndex methods by the argument's
        // static type. Each one sends its own parameter class and CHKBIT constant together with
        // the shared name getLDEVIndex.
        methodInfo.setInfo(new Class [] {Robj_interface_RJiLDKCIndex.class},new Object [] {sItem}, CHKBIT_GETLDEVIDX_IN_LDKC_S);
        //----- ÅÐ÷Í
        Robj_interface_RJiLDEVIndex [] objIndex = (Robj_interface_RJiLDEVIndex [])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataLDEVPart] getLDKCIndex(LDKCindex) End");
        return objIndex;
    }

//=================================================== ÑîLDKC¨ïôóôLDEVéá(LDKCÜ®³)
    public Robj_interface_RJiLDEVIndex [] getLDEVIndex(Robj_interface_RJiLDKCIndex [] sItems) throws RJDataException {
        TraceDCPart("[DataLDEVPart] getLDKCIndex(LDKCindex[]) Start");
        //----- ÅÐ÷ÍüþÛ¿âÙÍ£Üôñ
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getLDEVIndex");
        // Array version of the LDKC lookup, marked by the array class and
        // CHKBIT_GETLDEVIDX_IN_LDKC_M instead of the single-item pair.
        methodInfo.setInfo(new Class [] {Robj_interface_RJiLDKCIndex[].class},new Object [] {sItems}, CHKBIT_GETLDEVIDX_IN_LDKC_M);
        //----- ÅÐ÷Í
        Robj_interface_RJiLDEVIndex [] objIndex = (Robj_interface_RJiLDEVIndex [])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataLDEVPart] getLDKCIndex(LDKCindex[]) End");
        return objIndex;
    }

//=================================================== LDKCLDEVéá
    public Robj_interface_RJiLDEVIndex [] getLDEVIndex() throws RJDataException {
        TraceDCPart("[DataLDEVPart] getLDEVIndex() Start");
        //----- ÅÐ÷ÍüþÛ¿âÙÍ£Üôñ
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getLDEVIndex");
        // No-argument form, like getLDKCIndex: empty arrays, with only CHKBIT_GETLDEVIDX telling
        // it apart from the LDKC-based overloads.
        methodInfo.setInfo(new Class [] {}, new Object [] {}, CHKBIT_GETLDEVIDX);
        //----- ÅÐ÷Í
        Robj_interface_RJiLDEVIndex [] objIndex = (Robj_interface_RJiLDEVIndex [])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataLDEVPart] getLDEVIndex() End");
        return objIndex;
    }

//=================================================== ïóLDKCLDEVéá
    public Robj_interface_RJiLDEVIndex [] getLDEVIndex(Robj_interface_RJiLDKCIndex [] sItems,Robj_interface_RJSetGettingParamVol lpv) throws RJDataException {
        TraceDCPart("[DataLDEVPart] getLDEVIndex(LDKCindex[],ParamBitVol) Start");
        //----- ÅÐ÷ÍüþÛ¿âÙÍ£Üôñ
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getLDEVIndex");
        // Mirrors the two-argument getCUIndex, sending CHKBIT_GETLDEVIDX_IN_LDKC_MV in place of
        // the CU constant; the argument order must stay sItems then lpv.
        methodInfo.setInfo(new Class [] {Robj_interface_RJiLDKCIndex[].class,
                                         Robj_interface_RJSetGettingParamVol.class},
                           new Object [] {sItems, lpv}, CHKBIT_GETLDEVIDX_IN_LDKC_MV);
        //----- ÅÐ÷Í
        Robj_interface_RJiLDEVIndex [] objIndex = (Robj_interface_RJiLDEVIndex [])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataLDEVPart] getLDEVIndex(LDKCindex[],ParamBitVol) End");
        return objIndex;
    }

//=================================================== ÑîCUÑ➡¡óôLDEVéá(CUÜ®ïóè)
    public Robj_interface_RJiLDEVIndex [] getLDEVIndex(Robj_interface_RJiCUIndex sItem) throws RJDataException {
        TraceDCPart("[DataLDEVPart] getLDEVIndex(CUindex) Start");
        //----- ÅÐ÷ÍüþÛ¿âÙÍ£Üôñ
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getLDEVIndex");
        // CU inputs replace LDKC inputs here; a single CU is described by RJiCUIndex.class and
        // CHKBIT_GETLDEVIDX_IN_CU_S.
        methodInfo.setInfo(new Class [] {Robj_interface_RJiCUIndex.class},
                           new Object [] {sItem}, CHKBIT_GETLDEVIDX_IN_CU_S);
        //----- ÅÐ÷Í
        Robj_interface_RJiLDEVIndex [] objIndex = (Robj_interface_RJiLDEVIndex [])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataLDEVPart] getLDEVIndex(CUindex) End");
        return objIndex;
    }

//=================================================== ÑîCUÑ➡¡óôLDEVéá(CUÜ®³)
    public Robj_interface_RJiLDEVIndex [] getLDEVIndex(Robj_interface_RJiCUIndex [] sItems) throws RJDataException {
        TraceDCPart("[DataLDEVPart] getLDEVIndex(CUindex[]) Start");
        //----- ÅÐ÷ÍüþÛ¿âÙÍ£Üôñ
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getLDEVIndex");
        // Array CU form, distinguished from the single CU form only by RJiCUIndex[].class and
        // CHKBIT_GETLDEVIDX_IN_CU_M.
        methodInfo.setInfo(new Class [] {Robj_interface_RJiCUIndex[].class},
                           new Object [] {sItems}, CHKBIT_GETLDEVIDX_IN_CU_M);
        //----- ÅÐ÷Í
        Robj_interface_RJiLDEVIndex [] objIndex = (Robj_interface_RJiLDEVIndex [])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataLDEVPart] getLDEVIndex(CUindex[]) End");
        return objIndex;
    }

//=================================================== CPG¨ïôóôLDEVéá(PGÜ®³)
    public Robj_interface_RJiLDEVIndex [] getLDEVIndex(Robj_interface_RJiPGIndex [] sItems) throws RJDataException {
        TraceDCPart("[DataLDEVPart] getLDEVIndex(PGindex[]) Start");
        //----- ÅÐ÷ÍüþÛ¿âÙÍ£Üôñ
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getLDEVIndex");
        // PG and VDEV lookups exist only in array form, each with one CHKBIT constant rather than
        // a single/array pair.
        methodInfo.setInfo(new Class [] {Robj_interface_RJiPGIndex[].class},
                           new Object [] {sItems}, CHKBIT_GETLDEVIDX_IN_PG);
        //----- ÅÐ÷Í
        Robj_interface_RJiLDEVIndex [] objIndex = (Robj_interface_RJiLDEVIndex [])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataLDEVPart] getLDEVIndex(PGindex[]) End");
        return objIndex;
    }

//=================================================== CVDEV¨ïôóôLDEVéá(VDEVÜ®³)
    public Robj_interface_RJiLDEVIndex [] getLDEVIndex(Robj_interface_RJiVDEVIndex [] sItems) throws RJDataException {
        TraceDCPart("[DataLDEVPart] getLDEVIndex(VDEVindex[]) Start");
        //----- ÅÐ÷ÍüþÛ¿âÙÍ£Üôñ
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getLDEVIndex");
        methodInfo.setInfo(new Class [] {Robj_interface_RJiVDEVIndex[].class},
                           new Object [] {sItems}, CHKBIT_GETLDEVIDX_IN_VDEV);
        //----- ÅÐ÷Í
        Robj_interface_RJiLDEVIndex [] objIndex = (Robj_interface_RJiLDEVIndex [])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataLDEVPart] getLDEVIndex(VDEVindex[]) End");
        return objIndex;
    }

    //=================================================== ÑîLDEV¨ïôóôÚ¸É²÷¡°ÙÑ➡¡

    public Robj_interface_RJiLDEVInfoDetailSUx [] getLDEVInfoDetail(Robj_interface_RJiLDEVIndex[] sItems,Robj_interface_RJSetGettingParamLDEV lpv) throws RJDataException {
        TraceDCPart("[DataLDEVPart] getLDEVInfoDetail(LDEVindex[],ParamBitLDEV) Start");
        //----- ÅÐ÷ÍüþÛ¿âÙÍ£Üôñ
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getLDEVInfoDetailSUx");
        // The descriptor carries the string getLDEVInfoDetailSUx rather than the Java method name
        // getLDEVInfoDetail, with the LDEV array at index 0 and the LDEV parameter object at index
        // 1.
        methodInfo.setInfo(new Class [] {Robj_interface_RJiLDEVIndex[].class,
                                         Robj_interface_RJSetGettingParamLDEV.class}, new Object [] {sItems,lpv}, CHKBIT_GETLDEVINFO);
        //----- ÅÐ÷Í
        Robj_interface_RJiLDEVInfoDetailSUx [] objIndex = (Robj_interface_RJiLDEVInfoDetailSUx [])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataLDEVPart] getLDEVInfoDetail(LDEVindex[],ParamBitLDEV) End");
        return objIndex;
    }

//=================================================== SSIDÜ®é
    public Robj_interface_RJiSSIDInfoDetail getSSIDInfoDetail() throws RJDataException {
        TraceDCPart("[DataLDEVPart] getSSIDInfoDetail() Start");
        //----- ÅÐ÷ÍüþÛ¿âÙÍ£Üôñ
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getSSIDInfoDetail");
        // Unlike the other lookups this one yields a single RJiSSIDInfoDetail, so the cached value
        // is cast to the interface type rather than to an array.
        methodInfo.setInfo(new Class [] {}, new Object [] {}, CHKBIT_GETSSIDINFO);
        //----- ÅÐ÷Í
        Robj_interface_RJiSSIDInfoDetail objIndex = (Robj_interface_RJiSSIDInfoDetail) cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataLDEVPart] getSSIDInfoDetail() End");
        return objIndex;
    }

//=================================================== ÑîLDEVëîè¿þèÜ®éÚ¸É²÷¡°ÙÑ➡¡
    public Robj_interface_RJiLUSEInfoDetail [] getLUSEInfoDetail(Robj_interface_RJiLDEVIndex [] sItems) throws RJDataException {
        TraceDCPart("[DataLDEVPart] getLUSEInfoDetail(LDEVIndex[]) Start");
        //----- ÅÐ÷ÍüþÛ¿âÙÍ£Üôñ
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getLUSEInfoDetail");
        // Takes the same LDEV index array as getLDEVInfoDetail but no parameter object, so its
        // descriptor holds one entry.
        methodInfo.setInfo(new Class [] {Robj_interface_RJiLDEVIndex[].class}, new Object [] {sItems}, CHKBIT_GETLUSEINFO);
        //----- ÅÐ÷Í
        Robj_interface_RJiLUSEInfoDetail [] objIndex = (Robj_interface_RJiLUSEInfoDetail [])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataLDEVPart] getLUSEInfoDetail(LDEVIndex[]) End");
        // The cast result is returned as is; an empty or null array from the cache reaches the
        // caller unchanged.
        return objIndex;
    }

}
