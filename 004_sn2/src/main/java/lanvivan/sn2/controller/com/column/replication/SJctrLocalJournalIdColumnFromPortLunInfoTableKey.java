package lanvivan.sn2.controller.com.column.replication;

/**
 * Journal ID of the local volume of the one journal copy (UR) pair the LDEV of a port LUN row of
 * the create pairs tables is in; "-" when there is no such pair.
 */
public class SJctrLocalJournalIdColumnFromPortLunInfoTableKey extends SJctrLocalJournalIdColumnFromLdevIndex {

    public SJctrLocalJournalIdColumnFromPortLunInfoTableKey(String key) {
        super(key);
    }
}
