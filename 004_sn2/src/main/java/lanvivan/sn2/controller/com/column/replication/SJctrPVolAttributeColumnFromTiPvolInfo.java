package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrPVolAttributeColumnFromPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Attributes of the primary volume of a snapshot row (the LDEV of SJmoTiPvolInfo or of
 * SJmoLocalReplicationTiPairVolInfo).
 */
public class SJctrPVolAttributeColumnFromTiPvolInfo extends SJctrPVolAttributeColumnFromPairVolInfo {

    public SJctrPVolAttributeColumnFromTiPvolInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        return (SJmoLdevIndex) rowInfo;
    }
}
