package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.data.lu.SJmoWwn;

/**
 * Kind of the port of a host row (SJctrPortHostGroupWwnTableKey): Fibre for a host WWN of a host
 * group, iSCSI for an iSCSI name of an iSCSI target.
 */
public class SJctrPortKindNameColumnFromPortHostGroupTableKey extends SJctrHostWwnColumnFromPortHostGroupWwnTableKey {

    public SJctrPortKindNameColumnFromPortHostGroupTableKey(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_PORT_TYPE);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return getTable().getComUtility().getGuidance((dataList.get(0) instanceof SJmoWwn) ? "FIBRE" : "ISCSI");
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_CANDIDATES;
    }
}
