/*
 * Shows the display name of the channel adapter of a port detail row, reusing its parent column's
 * setup and sorting as strings.
 */
package lanvivan.sn2.controller.com.column.portcondition;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.data.device.SJmoChaDetail;

/**
 * Channel adapter (CHA) that holds the port of a port detail row.
 */
public class SJctrChannelAdapterColumnFromPortDetail extends SJctrAdapterTypeColumnFromPortDetail {

    public SJctrChannelAdapterColumnFromPortDetail(String objkey) {
        super(objkey);
        setPartsId("CHA");
    }

    @Override
    public String toDispString(List<?> dataList) {
        // The instanceof check also rejects a first element that is not a channel adapter detail.
        // Every rejected case logs a warning and shows a question mark.
        if (dataList == null || dataList.isEmpty() || !(dataList.get(0) instanceof SJmoChaDetail)) {
            SJctrLogUty.warn(getClass().getSimpleName(), "toDispString", "dataList is null or size 0");
            return "?";
        }
        return ((SJmoChaDetail) dataList.get(0)).getStrCHADisplayName();
    }

    @Override
    public int getSortType() {
        return SORT_TYPE_STRING;
    }
}
