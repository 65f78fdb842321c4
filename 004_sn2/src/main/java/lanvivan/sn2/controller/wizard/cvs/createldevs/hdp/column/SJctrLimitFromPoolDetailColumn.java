/*
 * Pool table column for a pool row's subscription limit, relying wholly on the shared pool detail
 * column.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import lanvivan.sn2.controller.com.column.SJctrPoolMaxSubscriptColumnFromPoolDetail;

/**
 * Subscription limit (%) of a pool row.
 */
public class SJctrLimitFromPoolDetailColumn extends SJctrPoolMaxSubscriptColumnFromPoolDetail {

    public SJctrLimitFromPoolDetailColumn(String key) {
        super(key);
    }
}
