package lanvivan.sn2.controller.com.column.thinimage;

/**
 * iSCSI target name of the (first) LU path of the primary volume of a snapshot pair row (the LDEV of
 * SJmoLocalReplicationTiPairVolInfo).
 */
public class SJctrPVolIscsiTargetNameColumnFromTiPairInfo extends SJctrIscsiTargetNameColumnFromTiPvolInfo {

    public SJctrPVolIscsiTargetNameColumnFromTiPairInfo(String key) {
        super(key);
    }
}
