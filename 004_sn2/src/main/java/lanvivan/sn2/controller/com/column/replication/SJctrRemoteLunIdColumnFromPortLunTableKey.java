package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * LUN ID of the LU path of the remote volume of the one journal copy (UR) pair the LDEV of a port
 * LUN row of the create pairs tables is in; "-" when there is no such pair.
 */
public class SJctrRemoteLunIdColumnFromPortLunTableKey extends SJctrRemoteLunIdColumnFromUrPairVolInfo {

    public SJctrRemoteLunIdColumnFromPortLunTableKey(String key) {
        super(key);
    }

    /**
     * @return The pair when there is one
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

    /**
     * @return The pair the column found for the row, null when there is none
     */
    @Override
    public Object getPrimaryKeyObject(Map<String, Object> dat) {
        return SJctrLocalPairPositionColumnFromLdevIndex.getColumnData(dat, getKey());
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        return (getPrimaryKeyObject(dat) == null) ? -1 : super.getNumber(dat);
    }
}
