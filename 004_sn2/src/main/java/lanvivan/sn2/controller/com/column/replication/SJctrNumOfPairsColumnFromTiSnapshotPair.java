package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetSnapshotGroupPairNum;
import lanvivan.sn2.model.data.replication.local.SJmoSnapshotSetInfo;

/**
 * Number of pairs of a snapshot set (snapshot group) row that the user may see, from the counts
 * the table holds (basic data SJctrGetSnapshotGroupPairNum); sorted by the number.
 */
public class SJctrNumOfPairsColumnFromTiSnapshotPair extends SJctrColumn {

    public SJctrNumOfPairsColumnFromTiSnapshotPair(String key) {
        super(key);
        setPartsId("NUM_OF_PAIRS");
    }

    /**
     * @return The number of pairs (Integer) when it is known
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        List<?> mapList = modelData.get(SJctrGetSnapshotGroupPairNum.class);
        if (mapList != null && !mapList.isEmpty() && mapList.get(0) != null) {
            Object num = ((Map<?, ?>) mapList.get(0)).get(Long.valueOf(((SJmoSnapshotSetInfo) index).getISnapshotSetId()));
            if (num != null) {
                list.add(num);
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return dataList.get(0).toString();
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        List<?> dataList = (List<?>) dat.get(getKey());
        return (dataList == null || dataList.isEmpty()) ? -1 : ((Integer) dataList.get(0)).longValue();
    }
}
