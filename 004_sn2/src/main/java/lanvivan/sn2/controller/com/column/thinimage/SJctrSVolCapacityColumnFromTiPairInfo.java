/*
 * Shows the capacity of a snapshot pair's S-VOL. It looks up the LDEV detail of the S-VOL index
 * and hands that detail, instead of the pair row, to the parent capacity column. The model kinds
 * come from the parent.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrCapacityColumnFromLdevDetail;
import lanvivan.sn2.controller.com.column.SJctrLdevIdFromLdevDetailColumn;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Capacity of the secondary volume of a snapshot pair row.
 */
public class SJctrSVolCapacityColumnFromTiPairInfo extends SJctrCapacityColumnFromLdevDetail {

    public SJctrSVolCapacityColumnFromTiPairInfo(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        SJmoLdevDetail ldev = SJctrLdevIdFromLdevDetailColumn.findLdevDetail(((SJmoLocalReplicationTiPairVolInfo) index).getsVolIndex(), modelData);
        // When no detail exists for the S-VOL, the result is an empty list, so the parent is only
        // called with a detail that was found.
        if (ldev == null) {
            return new ArrayList<Object>();
        }
        return super.getNeedModelData(ldev, modelData);
    }
}
