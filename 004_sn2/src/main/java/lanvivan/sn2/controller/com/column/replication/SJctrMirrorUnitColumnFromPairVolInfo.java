/*
 * Shows the mirror unit number of a local replication pair row and sorts rows by it. The display
 * text is built by the replication utility reached through the owning table, while the sort key is
 * worked out here from the same pair, so both paths must agree on when a pair has no unit.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Mirror unit number of a local pair row; "-" for a pair that has none. Sorted by the number.
 */
public class SJctrMirrorUnitColumnFromPairVolInfo extends SJctrColumn {

    public SJctrMirrorUnitColumnFromPairVolInfo(String key) {
        super(key);
        setPartsId("MU");
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return getTable().getComUtility().getReplicationUtility().getMirrorUnitString(
            (SJmoLocalReplicationPairVolInfo) dataList.get(0));
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJmoLocalReplicationPairVolInfo pair = (SJmoLocalReplicationPairVolInfo) getPrimaryKeyObject(dat);
        // The S-MU number counts only when the replication utility says it is enabled for this
        // column; otherwise the key is -1, so such a pair compares below a pair whose number is 0.
        return SJctrReplicationUtility.isEnabledSMuNumForMirrorUnitColumn(pair) ? pair.getSMuNum() : -1;
    }
}
