package lanvivan.sn2.controller.com.column.replication.com;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Capacity of the LDEV that getTargetLdevIndex picks from the row (by default the row itself).
 */
public class SJctrCapacityColumnFromLdevIndex extends SJctrCapacityColumnFromLdevDetail {

    public SJctrCapacityColumnFromLdevIndex(String key) {
        super(key);
    }

    /**
     * @param rowInfo Row object
     * @return LDEV the column shows, null when there is none
     */
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        return (SJmoLdevIndex) rowInfo;
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        SJmoLdevDetail ldev = SJctrLdevIdFromLdevDetailColumn.findLdevDetail(getTargetLdevIndex(index), modelData);
        if (ldev == null) {
            return new ArrayList<Object>();
        }
        return super.getNeedModelData(ldev, modelData);
    }
}
