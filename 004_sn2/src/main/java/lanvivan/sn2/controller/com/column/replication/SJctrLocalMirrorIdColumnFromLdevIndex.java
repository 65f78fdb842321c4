package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoUniversalReplicatorPairVolInfo;

/**
 * Mirror ID of the one journal copy (UR) pair the LDEV of a row of the create pairs tables is in;
 * "-" when there is no such pair.
 */
public class SJctrLocalMirrorIdColumnFromLdevIndex extends SJctrLocalMirrorIdColumnFromPairVol {

    public SJctrLocalMirrorIdColumnFromLdevIndex(String key) {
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

    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJmoUniversalReplicatorPairVolInfo pair =
            (SJmoUniversalReplicatorPairVolInfo) SJctrLocalPairPositionColumnFromLdevIndex.getColumnData(dat, getKey());
        return (pair == null) ? -1 : pair.getMirrorId();
    }
}
