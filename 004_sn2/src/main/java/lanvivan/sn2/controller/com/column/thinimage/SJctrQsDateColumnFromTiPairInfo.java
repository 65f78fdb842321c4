/*
 * Displays and sorts the snapshot date of a snapshot pair row. toDispString formats the date in
 * GMT for display. getNumber gives the date's epoch milliseconds for number sorting.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.com.SJctrReplicationDataMacro;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * Date (GMT) of the snapshot data of a snapshot pair row; "-" when there is none. Sorted by the
 * date.
 */
public class SJctrQsDateColumnFromTiPairInfo extends SJctrColumn {

    public SJctrQsDateColumnFromTiPairInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_DATE);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        Date date = ((SJmoLocalReplicationPairVolInfo) dataList.get(0)).getSnapShotDate();
        if (date == null) {
            return SJctrComUtility.STR_BAR;
        }
        // The shared format is cloned because SimpleDateFormat is mutable and not thread-safe.
        // Setting the time zone on the shared format directly would change it for every other
        // user.
        SimpleDateFormat formatter = (SimpleDateFormat) SJctrReplicationDataMacro.REPLICATION_DATE_FORMAT.clone();
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formatter.format(date);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        Date date = ((SJmoLocalReplicationPairVolInfo) getPrimaryKeyObject(dat)).getSnapShotDate();
        // Rows without a date get -1, which places them before any date from 1970 on.
        return (date == null) ? -1 : date.getTime();
    }
}
