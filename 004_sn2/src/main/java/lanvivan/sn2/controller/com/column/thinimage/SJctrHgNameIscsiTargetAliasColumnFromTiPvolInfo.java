package lanvivan.sn2.controller.com.column.thinimage;

import lanvivan.sn2.controller.com.SJctrComUtility;

/**
 * Host group name or iSCSI target alias of the (first) LU path of the primary volume of a
 * snapshot row.
 */
public class SJctrHgNameIscsiTargetAliasColumnFromTiPvolInfo extends SJctrPVolHGNameColumnFromTiPvolInfo {

    public SJctrHgNameIscsiTargetAliasColumnFromTiPvolInfo(String key) {
        super(key);
        setPartsId(SJctrComUtility.GUID_HG_NAME_IT_ALIAS);
    }
}
