package lanvivan.sn2.controller.com.column.replication.com;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV name of the LDEV that getTargetLdevIndex picks from the row (by default the row itself).
 */
public class SJctrLdevNameColumnFromLdevIndex extends SJctrLdevNameFromLdevDetailColumn {

    public SJctrLdevNameColumnFromLdevIndex(String key) {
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
        SJmoLdevIndex target = getTargetLdevIndex(index);
        if (target == null) {
            return new ArrayList<Object>();
        }
        return super.getNeedModelData(target, modelData);
    }
}
