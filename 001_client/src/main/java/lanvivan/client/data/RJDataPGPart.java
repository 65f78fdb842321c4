/*
 * Reads parity group and VDEV information through RJDataCache. Each method wraps the remote method
 * name, parameter types, arguments and a version-check bit in an RJDataMethodInfo, passes it to
 * cache.getCacheInfo and casts the result to the array type. Trace lines mark the start and end of
 * each call. RJDataMethodInfo.equals compares name, types and arguments, so calls with equal
 * arguments produce equal cache keys.
 */
package lanvivan.client.data;

import lanvivan.common.Robj_interface_RJSetGettingParamDevice;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.common.Robj_interface_RJiPGInfoDetailEx;
import lanvivan.common.Robj_interface_RJiVDEVIndex;
import lanvivan.common.Robj_interface_RJiVDEVInfoDetail;

/**
 * Parity group information through the cache (RJDataCache): parity groups, their VDEVs and their
 * details, each read by the remote method of the same name.
 */
public class RJDataPGPart extends RJDataComPart {

    public RJDataPGPart(RJDataCache in_cache) {
        super(in_cache);
    }

    public Robj_interface_RJiPGIndex[] getPGIndex() throws RJDataException {
        TraceDCPart("[DataPGPart] getPGIndex() Start");
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getPGIndex");
        // Empty types and arguments make a key distinct from the one-parameter getPGIndex below.
        methodInfo.setInfo(new Class [] {}, new Object [] {}, CHKBIT_GETPGIDX);
        // An RJDataException from the cache passes straight to the caller; a result of another
        // type would throw ClassCastException here.
        Robj_interface_RJiPGIndex[] result = (Robj_interface_RJiPGIndex[])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataPGPart] getPGIndex() End");
        return result;
    }

    public Robj_interface_RJiPGIndex[] getPGIndex(Robj_interface_RJSetGettingParamDevice param) throws RJDataException {
        TraceDCPart("[DataPGPart] getPGIndex(ParamDevice) Start");
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getPGIndex");
        // Same remote name as the no-argument form but a different type list, so the two never
        // share a cache key; it also passes its own check bit.
        methodInfo.setInfo(new Class [] {Robj_interface_RJSetGettingParamDevice.class}, new Object [] {param}, CHKBIT_GETPGIDX_BIT);
        Robj_interface_RJiPGIndex[] result = (Robj_interface_RJiPGIndex[])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataPGPart] getPGIndex(ParamDevice) End");
        return result;
    }

    public Robj_interface_RJiPGInfoDetailEx[] getPGInfoDetail(Robj_interface_RJiPGIndex[] pgIndex) throws RJDataException {
        TraceDCPart("[DataPGPart] getPGInfoDetail(PGIndex[]) Start");
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getPGInfoDetail");
        // The index array is one element of the argument array, and deepEquals compares it by
        // content. So a new array with the same indexes matches an earlier key.
        methodInfo.setInfo(new Class [] {Robj_interface_RJiPGIndex[].class}, new Object [] {pgIndex}, CHKBIT_GETPGINFO);
        Robj_interface_RJiPGInfoDetailEx[] result = (Robj_interface_RJiPGInfoDetailEx[])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataPGPart] getPGInfoDetail(PGIndex[]) End");
        return result;
    }

    public Robj_interface_RJiVDEVIndex[] getVDEVIndex(Robj_interface_RJSetGettingParamDevice param) throws RJDataException {
        TraceDCPart("[DataPGPart] getVDEVIndex(ParamDevice) Start");
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getVDEVIndex");
        // Uses the same parameter type as getPGIndex(param) but a different name and check bit, so
        // the keys stay separate.
        methodInfo.setInfo(new Class [] {Robj_interface_RJSetGettingParamDevice.class}, new Object [] {param}, CHKBIT_GETVDEVIDX);
        Robj_interface_RJiVDEVIndex[] result = (Robj_interface_RJiVDEVIndex[])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataPGPart] getVDEVIndex(ParamDevice) End");
        return result;
    }

    public Robj_interface_RJiVDEVInfoDetail[] getVDEVInfoDetail(Robj_interface_RJiVDEVIndex[] vdevIndex) throws RJDataException {
        TraceDCPart("[DataPGPart] getVDEVInfoDetail(VDEVIndex[]) Start");
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getVDEVInfoDetail");
        // Like getPGInfoDetail, an index array with equal contents gives an equal key.
        methodInfo.setInfo(new Class [] {Robj_interface_RJiVDEVIndex[].class}, new Object [] {vdevIndex}, CHKBIT_GETVDEVINFO);
        Robj_interface_RJiVDEVInfoDetail[] result = (Robj_interface_RJiVDEVInfoDetail[])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataPGPart] getVDEVInfoDetail(VDEVIndex[]) End");
        return result;
    }
}
