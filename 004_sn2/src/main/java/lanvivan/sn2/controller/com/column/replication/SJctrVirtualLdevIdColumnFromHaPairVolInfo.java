package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrVssLdevIdColumnFromVirtualLdev;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Virtual LDEV ID of the local volume of an HA pair row.
 */
public class SJctrVirtualLdevIdColumnFromHaPairVolInfo extends SJctrVssLdevIdColumnFromVirtualLdev {

    public SJctrVirtualLdevIdColumnFromHaPairVolInfo(String key) {
        super(key);
    }

    /**
     * @param rowInfo Pair row
     * @return LDEV the column shows (the local volume)
     */
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        return SJctrRemoteReplicationUtility.getLocalVolume((SJmoReplicationPairVolInfo) rowInfo);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        SJmoLdevIndex target = getTargetLdevIndex(index);
        if (target == null) {
            return new ArrayList<Object>();
        }
        return super.getNeedModelData(target, modelData);
    }
}
