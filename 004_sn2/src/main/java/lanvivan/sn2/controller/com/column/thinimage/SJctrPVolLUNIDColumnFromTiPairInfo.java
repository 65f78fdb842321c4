package lanvivan.sn2.controller.com.column.thinimage;

/**
 * LUN ID of the (first) LU path of the primary volume of a snapshot pair row (the LDEV of
 * SJmoLocalReplicationTiPairVolInfo).
 */
public class SJctrPVolLUNIDColumnFromTiPairInfo extends SJctrPVolLUNIDColumnFromTiPvolInfo {

    public SJctrPVolLUNIDColumnFromTiPairInfo(String key) {
        super(key);
    }
}
