/*
 * Table column that labels a wizard LDEV row by attribute using guidance text: TSE first, then
 * data direct mapping, and the bar string otherwise. Since TSE is tested first, a volume flagged
 * as both shows TSE.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * LDEV attribute of a wizard LDEV row: TSE for a TSE volume, data direct mapping for a mapped
 * volume, "-" otherwise.
 */
public class SJctrTseAttriFromLDEVDetailColumn extends SJctrColumn {

    public SJctrTseAttriFromLDEVDetailColumn(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_VOLUME_ATTRIBUTE);
    }

    /**
     * The column needs LDEV detail data fetched for its rows.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.STR_BAR;
        }
        // Only the first element is read, and it must be an SJmoLdevDetail or the cast fails.
        SJmoLdevDetail ldev = (SJmoLdevDetail) dataList.get(0);
        SJctrComUtility util = getTable().getComUtility();
        if (ldev.getbTseVol()) {
            return util.getGuidance(SJctrGuidIdDefinition.LDEVATTR_GUIDE_TSE);
        }
        if (ldev.getBDM()) {
            return util.getGuidance(SJctrGuidIdDefinition.LDEVATTR_GUIDE_DDM);
        }
        return SJctrComUtility.STR_BAR;
    }

    /**
     * Filtering uses the candidate filter type, and sorting compares the shown strings.
     */
    @Override
    public int getFilterType() {
        return FILTER_TYPE_CANDIDATES;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
