/*
 * Shows the mirror unit number of a snapshot pair row in decimal. Rows sort numerically on the
 * same getMu value, read from the row object.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;

/**
 * Mirror unit number of a snapshot pair row.
 */
public class SJctrMirrorUnitColumnFromTiPairInfo extends SJctrColumn {

    public SJctrMirrorUnitColumnFromTiPairInfo(String key) {
        super(key);
        setPartsId("MU");
    }

    @Override
    public String toDispString(List<?> dataList) {
        // A null or empty data list shows INVALID_DISPLAY.
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return SJctrComUtility.toDecString(((SJmoLocalReplicationTiPairVolInfo) dataList.get(0)).getMu());
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // The sort reads getMu straight from the row object under the primary key, not from the
        // fetched data list; for example, MU 3 displays as 3 and sorts as 3.
        return ((SJmoLocalReplicationTiPairVolInfo) getPrimaryKeyObject(dat)).getMu();
    }
}
