package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

/**
 * Host group name or iSCSI target alias of the (first) LU path of the secondary volume of a snapshot pair row.
 */
public class SJctrSVolHgNameIscsiTargetAliasColumnFromTiPairInfo extends SJctrHgNameIscsiTargetAliasColumnFromTiPvolInfo {

    public SJctrSVolHgNameIscsiTargetAliasColumnFromTiPairInfo(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        return super.getNeedModelData(((SJmoLocalReplicationTiPairVolInfo) index).getsVolIndex(), modelData);
    }
}
