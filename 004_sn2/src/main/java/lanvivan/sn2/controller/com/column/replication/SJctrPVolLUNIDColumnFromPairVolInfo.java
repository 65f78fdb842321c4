package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrLunIdColumnFromPortLunTableKey;
import lanvivan.sn2.controller.wizard.lunm.com.SJctrPortLunTableKey;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LUN ID of the (first) LU path of the primary volume of a pair row.
 */
public class SJctrPVolLUNIDColumnFromPairVolInfo extends SJctrLunIdColumnFromPortLunTableKey {

    public SJctrPVolLUNIDColumnFromPairVolInfo(String key) {
        super(key);
    }

    /**
     * @param rowInfo Pair row
     * @return LDEV the column shows (the primary volume)
     */
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        return ((SJmoReplicationPairVolInfo) rowInfo).getPVolIndex();
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        SJctrPortLunTableKey luPath = SJctrRemoteReplicationUtility.getLocalLuPathKey(getTargetLdevIndex(index), modelData);
        if (luPath == null) {
            return new ArrayList<Object>();
        }
        return super.getNeedModelData(luPath, modelData);
    }

    /**
     * "-" for a volume without an LU path.
     */
    @Override
    public String toDispString(List<?> dataList) {
        return dataList.isEmpty() ? SJctrPortUtility.STR_HYPHEN : super.toDispString(dataList);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
