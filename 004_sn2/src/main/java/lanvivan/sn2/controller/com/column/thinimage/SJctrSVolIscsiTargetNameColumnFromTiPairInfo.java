package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

/**
 * iSCSI target name of the (first) LU path of the secondary volume of a snapshot pair row.
 */
public class SJctrSVolIscsiTargetNameColumnFromTiPairInfo extends SJctrIscsiTargetNameColumnFromTiPvolInfo {

    public SJctrSVolIscsiTargetNameColumnFromTiPairInfo(String key) {
        super(key);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        return super.getNeedModelData(((SJmoLocalReplicationTiPairVolInfo) index).getsVolIndex(), modelData);
    }
}
