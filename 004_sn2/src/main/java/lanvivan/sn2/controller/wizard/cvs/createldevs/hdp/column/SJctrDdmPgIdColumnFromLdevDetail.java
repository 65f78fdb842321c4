/*
 * Table column that shows the parity group of the pool volume a data direct mapped wizard LDEV is
 * mapped to, formatted by the LDEV utility as an array group. Unlike the LDEV ID column, it uses
 * only the pool volume set for the mapping and does not fall back to the connected LDEV. A row can
 * therefore show an ID in that column but the bar string here.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;

/**
 * Parity group of the pool volume a data direct mapped LDEV being created is mapped to; "-"
 * for other LDEVs or when the mapped volume's detail is not known.
 */
public class SJctrDdmPgIdColumnFromLdevDetail extends SJctrColumn {

    public SJctrDdmPgIdColumnFromLdevDetail(String key) {
        super(key);
        // The heading comes from the ARRAY_GROUP parts ID.
        setPartsId("ARRAY_GROUP");
    }

    @Override
    public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
        List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
        list.add(SJmoGetLdevDetail.class);
        return list;
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty() || !(dataList.get(0) instanceof SJctrLDEVDetail)) {
            return SJctrComUtility.STR_BAR;
        }
        SJctrLDEVDetail ldev = (SJctrLDEVDetail) dataList.get(0);
        if (!ldev.getBDM() || ldev.getDmPoolVol() == null) {
            return SJctrComUtility.STR_BAR;
        }
        return getTable().getComUtility().getLdevUtility().toArrayGroupDisplay(ldev.getDmPoolVol());
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
