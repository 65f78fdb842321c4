/*
 * Shows the provisioning type of an LDEV detail row. It requests only LDEV detail data, keeps the
 * inherited getNeedModelData, and asks the LDEV utility for the text.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Provisioning type (basic, external, snapshot, DP) of an LDEV detail row.
 */
public class SJctrVolumeTypeFromLdevDetailColumn extends SJctrColumn {

    public SJctrVolumeTypeFromLdevDetailColumn(String key) {
        super(key);
        // Subclasses keep this parts id because they only call super(key).
        setPartsId(SJctrComUtility.GUID_VOL_TYPE);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        // Subclasses return an empty list when the row key finds no LDEV, and this shows the
        // invalid display string.
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoLdevDetail ldev = (SJmoLdevDetail) dataList.get(0);
        return getTable().getComUtility().getLdevUtility().toVolumeTypeDisplay(ldev);
    }

    @Override
    public int getFilterType() {
        // Candidate filtering lists each distinct type string for selection.
        return FILTER_TYPE_CANDIDATES;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
