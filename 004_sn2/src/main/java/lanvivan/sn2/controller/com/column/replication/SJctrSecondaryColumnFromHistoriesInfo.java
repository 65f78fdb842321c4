/*
 * Shows the LDEV ID of the secondary volume of a view-histories row and sorts by that volume.
 * toDispString reads the history row as the first element of the data list. getObject takes the
 * history row from the primary key and returns its secondary volume index as the sort object.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV ID of the secondary volume of a history entry ("-" when the entry has none); sorted by the volume.
 */
public class SJctrSecondaryColumnFromHistoriesInfo extends SJctrColumn {

    public SJctrSecondaryColumnFromHistoriesInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_LDEV_ID);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoLdevIndex svol = ((SJctrViewHistoriesSiInfo) dataList.get(0)).getSvol();
        // A null volume or an S-LDKC of -1 is shown as the bar string instead of being formatted
        // as an LDEV ID.
        if (svol == null || svol.getSLdkc() == -1) {
            return SJctrComUtility.STR_BAR;
        }
        return getTable().getComUtility().getLdevUtility().toLdevDisplay(svol);
    }

    @Override
    protected Object getObject(Map<String, Object> dat) {
        return ((SJctrViewHistoriesSiInfo) getPrimaryKeyObject(dat)).getSvol();
    }
}
