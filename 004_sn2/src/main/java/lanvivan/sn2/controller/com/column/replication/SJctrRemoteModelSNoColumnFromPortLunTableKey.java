package lanvivan.sn2.controller.com.column.replication;

/**
 * Model and serial number of the remote storage system of the one journal copy (UR) pair the LDEV
 * of a port LUN row of the create pairs tables is in; "-" when there is no such pair.
 */
public class SJctrRemoteModelSNoColumnFromPortLunTableKey extends SJctrRemoteModelSNoColumnFromLdevIndex {

    public SJctrRemoteModelSNoColumnFromPortLunTableKey(String key) {
        super(key);
    }
}
