package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrPoolUtility;

/**
 * Subscription limit (%) of a pool detail row, under the subscription heading.
 */
public class SJctrPoolMaxSubscriptColumnFromPoolDetail extends SJctrPoolSubscriptColumnFromPoolDetail {

    public SJctrPoolMaxSubscriptColumnFromPoolDetail(String key) {
        super(key);
        setPartsId(SJctrPoolUtility.GUIDE_MAX);
    }
}
