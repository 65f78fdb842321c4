package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

/**
 * Host group name (iSCSI target alias) of the (first) LU path of the secondary volume of a snapshot pair row.
 */
public class SJctrSVolHGNameColumnFromTiPairInfo extends SJctrPVolHGNameColumnFromTiPvolInfo {

    public SJctrSVolHGNameColumnFromTiPairInfo(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        return super.getNeedModelData(((SJmoLocalReplicationTiPairVolInfo) index).getsVolIndex(), modelData);
    }
}
