package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortDetail;

/**
 * Port speed of a port detail row.
 */
public class SJctrChannelSpeedColumnFromPortDetail extends SJctrColumn {

    /** false: only the speed set by the user (without the current speed of the port) */
    private final boolean dkcSpeed;

    public SJctrChannelSpeedColumnFromPortDetail(String key) {
        this(key, true);
    }

    /**
     * @param key Key of the column
     * @param dkcSpeed false: only the speed set by the user is shown
     */
    public SJctrChannelSpeedColumnFromPortDetail(String key, boolean dkcSpeed) {
        super(key);
        this.dkcSpeed = dkcSpeed;
        setPartsId(SJctrComUtility.GUID_PORT_SPEED);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetPortDetail.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoPortDetail port = (SJmoPortDetail) dataList.get(0);
        SJctrPortUtility portUtil = getTable().getComUtility().getPortUtility();
        if (dkcSpeed) {
            return portUtil.toChannelSpeedDisplay(port);
        }
        return portUtil.toChannelSpeedDisplay(port.getByUserChannelSpeed(), port.getByDKCChannelSpeed(), false);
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
