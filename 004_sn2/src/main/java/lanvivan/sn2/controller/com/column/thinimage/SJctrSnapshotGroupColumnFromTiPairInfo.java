package lanvivan.sn2.controller.com.column.thinimage;

/**
 * Snapshot group of a snapshot pair row ("-" when it is in none).
 */
public class SJctrSnapshotGroupColumnFromTiPairInfo extends SJctrSnapshotSetColumnFromTiPairInfo {

    public SJctrSnapshotGroupColumnFromTiPairInfo(String key) {
        super(key);
    }
}
