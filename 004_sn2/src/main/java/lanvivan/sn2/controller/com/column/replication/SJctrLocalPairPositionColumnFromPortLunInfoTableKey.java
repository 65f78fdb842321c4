package lanvivan.sn2.controller.com.column.replication;

/**
 * Position (primary, secondary) of the LDEV of a port LUN row of the create pairs tables in the
 * journal copy (UR) pairs it already is in; "-" for an LDEV in no such pair.
 */
public class SJctrLocalPairPositionColumnFromPortLunInfoTableKey extends SJctrLocalPairPositionColumnFromLdevIndex {

    public SJctrLocalPairPositionColumnFromPortLunInfoTableKey(String key) {
        super(key);
    }
}
