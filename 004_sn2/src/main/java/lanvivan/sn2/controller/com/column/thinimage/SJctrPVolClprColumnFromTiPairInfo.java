package lanvivan.sn2.controller.com.column.thinimage;

/**
 * CLPR of the primary volume of a snapshot pair row (the LDEV of
 * SJmoLocalReplicationTiPairVolInfo).
 */
public class SJctrPVolClprColumnFromTiPairInfo extends SJctrPVolClprColumnFromTiPvolInfo {

    public SJctrPVolClprColumnFromTiPairInfo(String key) {
        super(key);
    }
}
