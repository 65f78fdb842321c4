package lanvivan.sn2.controller.com.column.replication;

import lanvivan.sn2.controller.com.column.SJctrLdevAttributeColumnFromPortLunInfoTableKey;

/**
 * Attributes of the local LDEV of the LU path of a port LUN row of the create pairs tables.
 */
public class SJctrAttributeColumnFromPortLunTableKey extends SJctrLdevAttributeColumnFromPortLunInfoTableKey {

    public SJctrAttributeColumnFromPortLunTableKey(String key) {
        super(key);
    }
}
