package lanvivan.sn2.controller.com.column.thinimage;

/**
 * Host group name (iSCSI target alias) of the (first) LU path of the primary volume of a snapshot pair row (the LDEV of
 * SJmoLocalReplicationTiPairVolInfo).
 */
public class SJctrPVolHGNameColumnFromTiPairInfo extends SJctrPVolHGNameColumnFromTiPvolInfo {

    public SJctrPVolHGNameColumnFromTiPairInfo(String key) {
        super(key);
    }
}
