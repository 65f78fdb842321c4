package lanvivan.sn2.controller.com.column.replication;

/**
 * T10 PI of the primary volume of a snapshot (TI) primary volume row (the LDEV of the row).
 */
public class SJctrT10PiFromTiPvolInfo extends SJctrSVolT10PiColumnFromPairVolInfo {

    public SJctrT10PiFromTiPvolInfo(String key) {
        super(key);
    }
}
