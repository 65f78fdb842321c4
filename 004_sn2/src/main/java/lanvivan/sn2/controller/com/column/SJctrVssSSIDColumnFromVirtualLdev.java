package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * Virtual SSID of the LDEV of an LDEV detail row (virtual storage machine).
 */
public class SJctrVssSSIDColumnFromVirtualLdev extends SJctrVssLdevIdColumnFromVirtualLdev {

    public SJctrVssSSIDColumnFromVirtualLdev(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_SSID);
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJctrComUtility util = getTable().getComUtility();
        return util.getRsgUtility().toDispStringVssSsid(getVirtualLdev(dataList));
    }
}
