package lanvivan.sn2.controller.com.column.thinimage;

/**
 * LDEV name of the primary volume of a snapshot pair row (the LDEV of
 * SJmoLocalReplicationTiPairVolInfo).
 */
public class SJctrPVolLdevNameColumnFromTiPairInfo extends SJctrPVolLdevNameColumnFromTiPvolInfo {

    public SJctrPVolLdevNameColumnFromTiPairInfo(String key) {
        super(key);
    }
}
