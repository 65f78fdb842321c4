package lanvivan.sn2.controller.com.column.thinimage;

/**
 * Host group name or iSCSI target alias of the (first) LU path of the primary volume of a snapshot pair row (the LDEV of
 * SJmoLocalReplicationTiPairVolInfo).
 */
public class SJctrPvolHgNameIscsiTargetAliasColumnFromTiPairInfo extends SJctrHgNameIscsiTargetAliasColumnFromTiPvolInfo {

    public SJctrPvolHgNameIscsiTargetAliasColumnFromTiPairInfo(String key) {
        super(key);
    }
}
