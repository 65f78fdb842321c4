package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * Model and serial number of the remote storage system of an HA pair row.
 */
public class SJctrRemoteModelSNoColumnFromHaPairVolInfo extends SJctrColumn {

    public SJctrRemoteModelSNoColumnFromHaPairVolInfo(String key) {
        super(key);
        setPartsId("MODEL_SN");
    }

    /**
     * @param rowInfo Pair row
     * @return Controller ID (model) of the remote storage system
     */
    protected int getControllerId(Object rowInfo) {
        return ((SJmoHAPairVolInfo) rowInfo).getIPairModel();
    }

    /**
     * @param rowInfo Pair row
     * @return Serial number of the remote storage system
     */
    protected String getSerialNumber(Object rowInfo) {
        return ((SJmoHAPairVolInfo) rowInfo).getStrPairSN();
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        Object row = dataList.get(0);
        return getTable().getComUtility().getRemoteReplicationUtility().getModelSNoString(
            getControllerId(row), getSerialNumber(row));
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_CANDIDATES;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
