package lanvivan.sn2.controller.com.column.replication;

/**
 * Mirror ID of the one journal copy (UR) pair the LDEV of a port LUN row of the create pairs tables
 * is in; "-" when there is no such pair.
 */
public class SJctrLocalMirrorIdColumnFromPortLunInfoTableKey extends SJctrLocalMirrorIdColumnFromLdevIndex {

    public SJctrLocalMirrorIdColumnFromPortLunInfoTableKey(String key) {
        super(key);
    }
}
