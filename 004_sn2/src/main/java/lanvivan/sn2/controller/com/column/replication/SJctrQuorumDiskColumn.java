package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrParentColumn;

/**
 * Heading over the columns of a quorum disk.
 */
public class SJctrQuorumDiskColumn extends SJctrParentColumn {

    public SJctrQuorumDiskColumn(String key) {
        super(key);
        setPartsId("QUORUM_DISK");
    }
}
