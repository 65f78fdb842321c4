/*
 * Column for the consistency group ID of a local replication pair row. toDispString passes the
 * pair's getSCtgId value to the replication utility's getCtgIdString to get the text. getNumber
 * returns the same raw value, widened to long, as the numeric sort key.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Consistency group ID of a local pair row (three hexadecimal digits, "-" for none); sorted by the
 * ID.
 */
public class SJctrCtgIdColumnFromPairVolInfo extends SJctrColumn {

    public SJctrCtgIdColumnFromPairVolInfo(String key) {
        super(key);
        setPartsId("CTG_ID");
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return getTable().getComUtility().getReplicationUtility().getCtgIdString(
            ((SJmoLocalReplicationPairVolInfo) dataList.get(0)).getSCtgId());
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // The raw ID is returned unformatted, so rows sort by number and not by their displayed
        // text.
        return ((SJmoLocalReplicationPairVolInfo) getPrimaryKeyObject(dat)).getSCtgId();
    }
}
