/*
 * Reads port, port attribute, channel adapter, host group and iSCSI target information through
 * RJDataCache. Each method wraps the remote name, parameter types, arguments and its version-check
 * bit in an RJDataMethodInfo, asks cache.getCacheInfo for the result and casts it; trace lines
 * mark start and end. The host group and iSCSI target reads take a port index array, which
 * getPortIndex can supply from the port details.
 */
package lanvivan.client.data;

import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiHostGroupInfoDetail;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;
import lanvivan.common.Robj_interface_RJiiSCSITargetInfoDetail;

/**
 * Port information through the cache (RJDataCache): ports, port attributes, channel adapters,
 * host groups and iSCSI targets, each read by the remote method of the same name.
 */
public class RJDataPortPart extends RJDataComPart {

    public RJDataPortPart(RJDataCache in_cache) {
        super(in_cache);
    }

    public Robj_interface_RJiPortInfoDetail[] getPortInfoDetail() throws RJDataException {
        TraceDCPart("[DataPortPart] getPortInfoDetail() Start");
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getPortInfoDetail");
        // Empty types and arguments, so every call without parameters uses one and the same cache
        // key.
        methodInfo.setInfo(new Class [] {}, new Object [] {}, CHKBIT_GETPORTINFO);
        // An RJDataException from the cache passes to the caller; a result of another type would
        // throw ClassCastException here.
        Robj_interface_RJiPortInfoDetail[] result = (Robj_interface_RJiPortInfoDetail[])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataPortPart] getPortInfoDetail() End");
        return result;
    }

    /**
     * The ports' indexes: the port details, each of which is a port index.
     */
    public Robj_interface_RJiPortIndex[] getPortIndex() throws RJDataException {
        // Goes through getPortInfoDetail, so both calls use one cache key and return the same
        // array.
        return getPortInfoDetail();
    }

    public Robj_interface_RJiPortAttributeInfoDetail[] getPortAttributeInfoDetail() throws RJDataException {
        TraceDCPart("[DataPortPart] getPortAttributeInfoDetail() Start");
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getPortAttributeInfoDetail");
        // Its own name and check bit keep this key apart from the port detail key, even though
        // both take no parameters.
        methodInfo.setInfo(new Class [] {}, new Object [] {}, CHKBIT_GETPORTATTRIBINFO);
        Robj_interface_RJiPortAttributeInfoDetail[] result = (Robj_interface_RJiPortAttributeInfoDetail[])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataPortPart] getPortAttributeInfoDetail() End");
        return result;
    }

    public Robj_interface_RJiCHAInfoDetail[] getCHAInfoDetail() throws RJDataException {
        TraceDCPart("[DataPortPart] getCHAInfoDetail() Start");
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getCHAInfoDetail");
        methodInfo.setInfo(new Class [] {}, new Object [] {}, CHKBIT_GETCHAINFO);
        Robj_interface_RJiCHAInfoDetail[] result = (Robj_interface_RJiCHAInfoDetail[])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataPortPart] getCHAInfoDetail() End");
        return result;
    }

    public Robj_interface_RJiHostGroupInfoDetail[] getHostGroupInfoDetail(Robj_interface_RJiPortIndex[] portIndex) throws RJDataException {
        TraceDCPart("[DataPortPart] getHostGroupInfoDetail(PortIndex[]) Start");
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getHostGroupInfoDetail");
        // The port index array is compared by content through deepEquals, so an equal array
        // matches an earlier key even as a different object.
        methodInfo.setInfo(new Class [] {Robj_interface_RJiPortIndex[].class}, new Object [] {portIndex}, CHKBIT_GETHOSTGROUPINFO);
        Robj_interface_RJiHostGroupInfoDetail[] result = (Robj_interface_RJiHostGroupInfoDetail[])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataPortPart] getHostGroupInfoDetail(PortIndex[]) End");
        return result;
    }

    public Robj_interface_RJiiSCSITargetInfoDetail[] getiSCSITargetInfoDetail(Robj_interface_RJiPortIndex[] portIndex) throws RJDataException {
        TraceDCPart("[DataPortPart] getiSCSITargetInfoDetail(PortIndex[]) Start");
        RJDataMethodInfo methodInfo = new RJDataMethodInfo("getiSCSITargetInfoDetail");
        // Same parameter type as getHostGroupInfoDetail, but a different name and check bit, so a
        // host group result is never returned for this call.
        methodInfo.setInfo(new Class [] {Robj_interface_RJiPortIndex[].class}, new Object [] {portIndex}, CHKBIT_GETISCSIINFO);
        Robj_interface_RJiiSCSITargetInfoDetail[] result = (Robj_interface_RJiiSCSITargetInfoDetail[])cache.getCacheInfo(methodInfo);
        TraceDCPart("[DataPortPart] getiSCSITargetInfoDetail(PortIndex[]) End");
        return result;
    }
}
