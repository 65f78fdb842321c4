package lanvivan.sn2.controller.com.column.replication;

/**
 * LDEV ID of the remote volume of the one journal copy (UR) pair the LDEV of a port LUN row of the
 * create pairs tables is in; "-" when there is no such pair.
 */
public class SJctrRemoteLdevIdColumnFromPortLunTableKey extends SJctrRemoteLdevIdColumnFromLdevIndex {

    public SJctrRemoteLdevIdColumnFromPortLunTableKey(String key) {
        super(key);
    }
}
