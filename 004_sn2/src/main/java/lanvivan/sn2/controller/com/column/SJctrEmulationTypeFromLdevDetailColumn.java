/*
 * Shows the emulation type of an LDEV. The column asks for LDEV detail data, and the inherited
 * getNeedModelData passes the row index through as the only cell datum. toDispString casts that
 * datum to an LDEV detail and has the table's LDEV utility make the text. The cells are filtered
 * by candidates and sorted by the text.
 */
package lanvivan.sn2.controller.com.column;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * Emulation type of an LDEV detail row.
 */
public class SJctrEmulationTypeFromLdevDetailColumn extends SJctrColumn {

    public SJctrEmulationTypeFromLdevDetailColumn(String key) {
        super(key);
        // initGuidance later turns this parts ID into the column label.
        setPartsId(SJctrComUtility.GUID_EMU_TYPE);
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
        // setTable must have run before cells are drawn, because getTable is null until then.
        return getTable().getComUtility().getLdevUtility().toEmuDisplay(ldev);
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
