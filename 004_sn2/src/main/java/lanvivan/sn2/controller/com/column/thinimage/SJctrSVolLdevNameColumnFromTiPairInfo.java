/*
 * Shows the LDEV name of a snapshot pair's S-VOL. It passes the S-VOL index, instead of the pair
 * row, to the parent name column, which builds the cell from it.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.column.SJctrLdevNameFromLdevDetailColumn;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

/**
 * LDEV name of the secondary volume of a snapshot pair row.
 */
public class SJctrSVolLdevNameColumnFromTiPairInfo extends SJctrLdevNameFromLdevDetailColumn {

    public SJctrSVolLdevNameColumnFromTiPairInfo(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        return super.getNeedModelData(((SJmoLocalReplicationTiPairVolInfo) index).getsVolIndex(), modelData);
    }
}
