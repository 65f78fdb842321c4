/*
 * Pool table column for a pool row's current subscription, with all of its behavior taken from the
 * shared pool detail column.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.controller.com.column.SJctrPoolCurrentSubscriptColumnFromPoolDetail;

/**
 * Current subscription (%) of a pool row.
 */
public class SJctrCurrentFromPoolDetailColumn extends SJctrPoolCurrentSubscriptColumnFromPoolDetail {

    public SJctrCurrentFromPoolDetailColumn(String key) {
        super(key);
    }
}
