package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * T10 PI of the secondary volume of a snapshot (TI) pair row; "-" for a pair without one.
 */
public class SJctrSVolT10PiColumnFromTiPairInfo extends SJctrPVolT10PiColumnFromPairVolInfo {

    public SJctrSVolT10PiColumnFromTiPairInfo(String key) {
        super(key);
    }

    @Override
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        return ((SJmoLocalReplicationTiPairVolInfo) rowInfo).getsVolIndex();
    }

    /**
     * @return Model data of the secondary volume; null when the pair has no secondary volume
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        SJmoLdevIndex sVol = getTargetLdevIndex(index);
        if (sVol == null || !sVol.isValidIndex()) {
            return null;
        }
        return super.getNeedModelData(index, modelData);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null) {
            return SJctrComUtility.STR_BAR;
        }
        return super.toDispString(dataList);
    }
}
