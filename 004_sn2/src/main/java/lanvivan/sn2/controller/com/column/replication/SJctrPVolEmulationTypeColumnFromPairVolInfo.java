/*
 * Shows the emulation type of the primary volume of a replication pair row. The pair row is turned
 * into the primary volume's LDEV index, that index is looked up in the model data to find the LDEV
 * detail, and the inherited LDEV-detail column then works on that detail instead of on the pair
 * row.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrEmulationTypeFromLdevDetailColumn;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Emulation type of the primary volume of a pair row.
 */
public class SJctrPVolEmulationTypeColumnFromPairVolInfo extends SJctrEmulationTypeFromLdevDetailColumn {

    public SJctrPVolEmulationTypeColumnFromPairVolInfo(String key) {
        super(key);
    }

    /**
     * @param rowInfo Pair row
     * @return LDEV the column shows (the primary volume)
     */
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        return ((SJmoReplicationPairVolInfo) rowInfo).getPVolIndex();
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        // The lookup goes through getTargetLdevIndex, so a subclass overriding it makes the column
        // show another volume.
        SJmoLdevDetail ldev = SJctrLdevIdFromLdevDetailColumn.findLdevDetail(getTargetLdevIndex(index), modelData);
        // No detail found gives an empty list, so the parent is never called with null.
        if (ldev == null) {
            return new ArrayList<Object>();
        }
        return super.getNeedModelData(ldev, modelData);
    }
}
