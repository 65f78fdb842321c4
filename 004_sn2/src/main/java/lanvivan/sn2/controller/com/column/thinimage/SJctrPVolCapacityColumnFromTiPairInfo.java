package lanvivan.sn2.controller.com.column.thinimage;

/**
 * Capacity of the primary volume of a snapshot pair row (the LDEV of
 * SJmoLocalReplicationTiPairVolInfo).
 */
public class SJctrPVolCapacityColumnFromTiPairInfo extends SJctrPVolCapacityColumnFromTiPvolInfo {

    public SJctrPVolCapacityColumnFromTiPairInfo(String key) {
        super(key);
    }
}
