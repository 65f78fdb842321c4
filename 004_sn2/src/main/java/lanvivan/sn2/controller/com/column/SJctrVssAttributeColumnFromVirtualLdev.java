package lanvivan.sn2.controller.com.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * Virtual LDEV attribute of the LDEV of an LDEV detail row (virtual storage machine).
 */
public class SJctrVssAttributeColumnFromVirtualLdev extends SJctrVssLdevIdColumnFromVirtualLdev {

    public SJctrVssAttributeColumnFromVirtualLdev(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_VOLUME_ATTRIBUTE);
    }

    @Override
    public String toDispString(List<?> dataList) {
        SJctrComUtility util = getTable().getComUtility();
        return util.getRsgUtility().toDispStringVssAttribute(getVirtualLdev(dataList));
    }
}
