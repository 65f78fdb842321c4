package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrTiReplicationUtility.SJctrPvolPairCounts;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetPvolSsCountInfo;

/**
 * Number of snapshot data of a TI P-VOL row, from the pair counts the table keeps under
 * SJctrGetPvolSsCountInfo; sorted by the number.
 */
public class SJctrNumOfSnapshotDataColumnFromTiPvolInfo extends SJctrColumn {

    public SJctrNumOfSnapshotDataColumnFromTiPvolInfo(String key) {
        super(key);
        setPartsId("SSDATA_NUM");
    }

    /**
     * @return Key of the basic data that holds the map from the P-VOL to its pair counts
     */
    protected Class<?> getCountInfoKey() {
        return SJctrGetPvolSsCountInfo.class;
    }

    /**
     * @return The number the column shows
     */
    protected int getCount(SJctrPvolPairCounts counts) {
        return counts.getSnapshotDataCount();
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        List<?> maps = modelData.get(getCountInfoKey());
        if (maps != null && !maps.isEmpty()) {
            SJctrPvolPairCounts counts = ((Map<Object, SJctrPvolPairCounts>) maps.get(0)).get(index);
            if (counts != null) {
                list.add(counts);
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return SJctrComUtility.toDecString(getCount((SJctrPvolPairCounts) dataList.get(0)));
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        List<?> list = (List<?>) dat.get(getKey());
        if (list == null || list.isEmpty()) {
            return -1;
        }
        return getCount((SJctrPvolPairCounts) list.get(0));
    }
}
