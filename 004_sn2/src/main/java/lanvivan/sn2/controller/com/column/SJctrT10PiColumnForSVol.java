package lanvivan.sn2.controller.com.column;

import java.util.List;

/**
 * T10 PI of the S-VOL of a row; empty while the row has no S-VOL.
 */
public class SJctrT10PiColumnForSVol extends SJctrT10PiColumnFromLdevIndex {

    public SJctrT10PiColumnForSVol(String key) {
        super(key);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            return "";
        }
        return super.toDispString(dataList);
    }
}
