package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * MAC address of the FCoE port of a port detail row. The model holds no FCoE information of a
 * port, so this and the other FCoE columns show "-".
 */
public class SJctrMacAddressColumnFromPortFcoeInfo extends SJctrColumn {

    public SJctrMacAddressColumnFromPortFcoeInfo(String key) {
        this(key, SJctrComUtility.GUID_MAC_ADDRESS);
    }

    protected SJctrMacAddressColumnFromPortFcoeInfo(String key, String partsId) {
        super(key);
        setPartsId(partsId);
    }

    @Override
    public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
        return new ArrayList<Object>();
    }

    @Override
    public String toDispString(List<?> dataList) {
        return SJctrComUtility.STR_BAR;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NONE;
    }
}
