package lanvivan.sn2.controller.com.column.thinimage;

/**
 * LDEV ID of the primary volume of a snapshot pair row (the LDEV of
 * SJmoLocalReplicationTiPairVolInfo).
 */
public class SJctrPVolIdColumnFromTiPairInfo extends SJctrPVolLdevIdColumnFromTiPvolInfo {

    public SJctrPVolIdColumnFromTiPairInfo(String key) {
        super(key);
    }
}
