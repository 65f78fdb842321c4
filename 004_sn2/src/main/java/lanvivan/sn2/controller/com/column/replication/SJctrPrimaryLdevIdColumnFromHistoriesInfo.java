/*
 * Shows the LDEV ID of a history entry's primary volume. It formats the entry's P-VOL through the
 * table's LDEV utility, and getObject hands the base class the same P-VOL object so rows sort by
 * the volume.
 */
package lanvivan.sn2.controller.com.column.replication;

import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.replication.viewhistories.SJctrViewHistoriesSiInfo;

/**
 * LDEV ID of the primary volume of a history entry; sorted by the volume.
 */
public class SJctrPrimaryLdevIdColumnFromHistoriesInfo extends SJctrColumn {

    public SJctrPrimaryLdevIdColumnFromHistoriesInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_LDEV_ID);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        // The history entry is the only element used. Its P-VOL is formatted by the LDEV utility.
        return getTable().getComUtility().getLdevUtility().toLdevDisplay(((SJctrViewHistoriesSiInfo) dataList.get(0)).getPvol());
    }

    @Override
    protected Object getObject(Map<String, Object> dat) {
        // Returns the volume object itself, not a number, so the base class sorts by the volume.
        return ((SJctrViewHistoriesSiInfo) getPrimaryKeyObject(dat)).getPvol();
    }
}
