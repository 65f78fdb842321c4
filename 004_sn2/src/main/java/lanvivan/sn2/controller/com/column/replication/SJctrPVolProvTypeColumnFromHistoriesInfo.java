/*
 * Shows the provisioning type of the primary volume of one history entry. The first element of the
 * row data is taken as the entry, and the text comes from the replication utility reached through
 * the table.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;

/**
 * Provisioning type of the primary volume of a history entry.
 */
public class SJctrPVolProvTypeColumnFromHistoriesInfo extends SJctrColumn {

    public SJctrPVolProvTypeColumnFromHistoriesInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_VOL_TYPE);
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Null or empty row data gives the invalid-display marker instead of failing on the cast
        // of element 0.
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        return getTable().getComUtility().getReplicationUtility()
            .getPvolProvisioningTypeString((SJctrViewHistoriesSiInfo) dataList.get(0));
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
