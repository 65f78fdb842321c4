package lanvivan.sn2.controller.com.column.thinimage;

/**
 * Port name of the (first) LU path of the primary volume of a snapshot pair row (the LDEV of
 * SJmoLocalReplicationTiPairVolInfo).
 */
public class SJctrPVolPortNameColumnFromTiPairInfo extends SJctrPVolPortNameColumnFromTiPvolInfo {

    public SJctrPVolPortNameColumnFromTiPairInfo(String key) {
        super(key);
    }
}
