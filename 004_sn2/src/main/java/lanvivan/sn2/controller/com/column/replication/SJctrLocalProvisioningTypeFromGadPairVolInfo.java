/*
 * Shows the provisioning type of the local volume of an HA pair row by reusing a column that reads
 * the volume type from an LDEV detail. getTargetLdevIndex picks the local volume of the pair, and
 * getNeedModelData looks up that volume's LDEV detail in the table's model data and passes the
 * detail on as the row the parent column reads.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrVolumeTypeFromLdevDetailColumn;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Provisioning type of the local volume of an HA pair row.
 */
public class SJctrLocalProvisioningTypeFromGadPairVolInfo extends SJctrVolumeTypeFromLdevDetailColumn {

    public SJctrLocalProvisioningTypeFromGadPairVolInfo(String key) {
        super(key);
    }

    /**
     * @param rowInfo Pair row
     * @return LDEV the column shows (the local volume)
     */
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        // The cast expects the row to be a SJmoReplicationPairVolInfo; any other row type throws.
        return SJctrRemoteReplicationUtility.getLocalVolume((SJmoReplicationPairVolInfo) rowInfo);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // The parent reads an LDEV detail rather than a pair row, so the row is swapped for the
        // local volume's detail before delegating.
        SJmoLdevDetail ldev = SJctrLdevIdFromLdevDetailColumn.findLdevDetail(getTargetLdevIndex(index), modelData);
        // When the model data holds no detail for the local volume, the cell gets no data.
        if (ldev == null) {
            return new ArrayList<Object>();
        }
        return super.getNeedModelData(ldev, modelData);
    }
}
