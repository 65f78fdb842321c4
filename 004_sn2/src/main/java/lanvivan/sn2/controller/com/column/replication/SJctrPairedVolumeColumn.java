package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * Heading over the columns of the volume paired with the local volume.
 */
public class SJctrPairedVolumeColumn extends SJctrParentColumn {

    public SJctrPairedVolumeColumn(String key) {
        super(key);
        setPartsId("PAIRED_VOLUME");
    }
}
