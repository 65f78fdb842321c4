/*
 * Table column that shows the LDEV ID a data direct mapped wizard LDEV row maps to, formatted by
 * the LDEV utility, and the bar string for anything else. mappedVolume does the row checks and has
 * package access.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV ID of the pool volume a data direct mapped LDEV being created is mapped to; "-" for
 * other LDEVs.
 */
public class SJctrDdmLdevIdColumnFromLdevDetail extends SJctrColumn {

    public SJctrDdmLdevIdColumnFromLdevDetail(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_LDEV_ID);
    }

    /**
     * Rows come from LDEV detail data, so the table must fetch that kind for this column.
     */
    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    /** The mapped volume of a wizard row, or null. */
    static SJmoLdevIndex mappedVolume(Object row) {
        if (!(row instanceof SJctrLDEVDetail)) {
            return null;
        }
        SJctrLDEVDetail ldev = (SJctrLDEVDetail) row;
        if (!ldev.getBDM()) {
            return null;
        }
        // The pool volume set for the mapping wins, and the connected LDEV index is used only when
        // that is null; the fallback is returned as it is.
        if (ldev.getDmPoolVol() != null) {
            return ldev.getDmPoolVol();
        }
        return ldev.getCnctLDEVIndex();
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.STR_BAR;
        }
        // Only the first element of the row data is looked at; a null result shows the bar string.
        SJmoLdevIndex mapped = mappedVolume(dataList.get(0));
        if (mapped == null) {
            return SJctrComUtility.STR_BAR;
        }
        return getTable().getComUtility().getLdevUtility().toLdevDisplay(mapped);
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
