package lanvivan.sn2.controller.com.column.replication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrAluErrorInfo;
import lanvivan.sn2.controller.wizard.replication.local.operatepairs.SJctrGetThroughRmiDataDpSluId;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * SLU ID of the primary volume of a snapshot (TI) pair row, from the SLU IDs the table holds
 * (basic data SJctrGetThroughRmiDataDpSluId: a list of one map from the LDEV index key
 * (SJmoLdevIndex.toString()) to the SLU ID); "-" for a volume that is no SLU.
 */
public class SJctrPVolSluIdColumnFromTiPairInfo extends SJctrColumn {

    public SJctrPVolSluIdColumnFromTiPairInfo(String key) {
        super(key);
        setPartsId("SLU_ID");
    }

    /**
     * @param rowInfo Pair row
     * @return LDEV the column shows (the primary volume)
     */
    protected SJmoLdevIndex getTargetLdevIndex(Object rowInfo) {
        return ((SJmoReplicationPairVolInfo) rowInfo).getPVolIndex();
    }

    /**
     * @return Key of the SLU ID map under which the table holds the SLU IDs the column shows
     */
    protected Class<?> getSluIdMapKey() {
        return SJctrGetThroughRmiDataDpSluId.class;
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        return new ArrayList<Class<? extends SJmoGetKind_IF>>();
    }

    /**
     * @return The SLU ID (byte[]) when there is one
     */
    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        List<Object> list = new ArrayList<Object>();
        SJmoLdevIndex target = getTargetLdevIndex(index);
        List<?> mapList = modelData.get(getSluIdMapKey());
        if (target != null && target.isValidIndex() && mapList != null && !mapList.isEmpty() && mapList.get(0) != null) {
            Object sluId = ((Map<?, ?>) mapList.get(0)).get(target.toString());
            if (sluId != null) {
                list.add(sluId);
            }
        }
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.STR_BAR;
        }
        return SJctrAluErrorInfo.chgByStr((byte[]) dataList.get(0));
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
