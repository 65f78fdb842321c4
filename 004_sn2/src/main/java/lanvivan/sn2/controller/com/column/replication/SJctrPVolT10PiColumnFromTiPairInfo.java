package lanvivan.sn2.controller.com.column.replication;

/**
 * T10 PI of the primary volume of a snapshot (TI) pair row.
 */
public class SJctrPVolT10PiColumnFromTiPairInfo extends SJctrPVolT10PiColumnFromPairVolInfo {

    public SJctrPVolT10PiColumnFromTiPairInfo(String key) {
        super(key);
    }
}
