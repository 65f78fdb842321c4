package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * LDEV ID of the remote volume of the one journal copy (UR) pair the LDEV of a row of the create
 * pairs tables is in; "-" when there is no such pair. Sorted by that LDEV.
 */
public class SJctrRemoteLdevIdColumnFromLdevIndex extends SJctrRemoteLdevIdColumnFromReplicaPairVolInfo {

    public SJctrRemoteLdevIdColumnFromLdevIndex(String key) {
        super(key);
    }

    /**
     * @return The pair (its LDEV is the remote volume) when there is one
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoUniversalReplicatorPairVolInfo pair = SJctrLocalPairPositionColumnFromLdevIndex.findUrPair(index, modelData);
        if (pair != null) {
            list.add(pair);
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.STR_BAR;
        }
        return super.toDispString(dataList);
    }

    @Override
    protected Object getObject(Map<String, Object> dat) {
        return SJctrLocalPairPositionColumnFromLdevIndex.getColumnData(dat, getKey());
    }
}
