package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrRemoteReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.lu.SJmoLuIndex;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * Port of the LU path of the remote volume of an HA pair row, named as the remote storage system
 * names its ports; sorted by the port number.
 */
public class SJctrRemotePortNameColumnFromHaPairVolInfo extends SJctrColumn {

    public SJctrRemotePortNameColumnFromHaPairVolInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_PORT_NAME);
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
     * @return LU path (port, host group, LUN) of the remote volume, null when there is none
     */
    protected SJmoLuIndex getRemoteLu(Object rowInfo) {
        return ((SJmoHAPairVolInfo) rowInfo).getPairLU();
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        Object row = dataList.get(0);
        SJmoLuIndex lu = getRemoteLu(row);
        if (lu == null) {
            return SJctrComUtility.STR_BAR;
        }
        Map<Short, String> portNameMap = SJctrRemoteReplicationUtility.getPortNameMap(getControllerId(row));
        String portName = portNameMap.get(Short.valueOf(lu.getSPort()));
        if (portName == null) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return getTable().getComUtility().getGuidance("PORT_NAME_PART_CL") + portName;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJmoLuIndex lu = getRemoteLu(getPrimaryKeyObject(dat));
        return (lu == null) ? -1 : lu.getSPort();
    }
}
