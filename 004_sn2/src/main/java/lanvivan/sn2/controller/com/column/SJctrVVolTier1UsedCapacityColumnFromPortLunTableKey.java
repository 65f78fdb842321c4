package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Used capacity in tier 1 of the LDEV of the LU path of a port LUN row.
 */
public class SJctrVVolTier1UsedCapacityColumnFromPortLunTableKey extends SJctrVVolTier1UsedCapacityColumnFromLdevDetail {

    public SJctrVVolTier1UsedCapacityColumnFromPortLunTableKey(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        SJmoLdevDetail ldev = SJctrLdevIdColumnFromPortLunTableKey.findLdevDetailByKey(index, modelData);
        if (ldev == null) {
            return new ArrayList<Object>();
        }
        return super.getNeedModelData(ldev, modelData);
    }
}
