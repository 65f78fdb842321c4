/*
 * Table column that shows the MP blade of the first LDEV detail in a cell's data list, filters by
 * candidate values and sorts numerically on the blade ID. toDispString and getNumber both cast the
 * first element to SJmoLdevDetail, so the list must hold that type or a subclass. Wizard rows
 * (SJctrLDEVDetail) with no blade set are shown as Auto.
 */
package lanvivan.sn2.controller.wizard.cvs.com.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrGuidIdDefinition;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.controller.wizard.ownership.com.SJctrOwnerShipUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * MP blade (MP unit) that owns the LDEV of an LDEV detail row; Auto for an LDEV of a wizard that
 * no MP blade is given (the storage system assigns one).
 */
public class SJctrMPPKGColumnFromLdevDetail extends SJctrColumn {

    public SJctrMPPKGColumnFromLdevDetail(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_MP_BLADEID);
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoLdevDetail ldev = (SJmoLdevDetail) dataList.get(0);
        // A negative blade ID on a wizard row shows the Auto guidance. A negative ID on a plain
        // SJmoLdevDetail still goes to toMpBladeIdDisplay.
        if (ldev instanceof SJctrLDEVDetail && ldev.getByCurrentMPBladeID() < 0) {
            return getTable().getComUtility().getGuidance(SJctrGuidIdDefinition.GUID_MP_AUTO);
        }
        return SJctrOwnerShipUtility.toMpBladeIdDisplay(getTable().getComUtility(), ldev.getByCurrentMPBladeID());
    }

    @Override
    public int getFilterType() {
        return FILTER_TYPE_CANDIDATES;
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_NUMBER;
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        // For sorting, a missing or empty list gives -1, so such rows sort with negative blade
        // IDs, before blade 0.
        List<?> list = (List<?>) dat.get(getKey());
        if (list == null || list.isEmpty()) {
            return -1;
        }
        return ((SJmoLdevDetail) list.get(0)).getByCurrentMPBladeID();
    }
}
