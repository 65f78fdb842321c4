package lanvivan.sn2.controller.com.column;

import lanvivan.sn2.controller.com.SJctrPoolUtility;

/**
 * Total capacity of a pool detail row, under a capacity heading.
 */
public class SJctrPoolTotalCapacityColumnFromPoolDetail extends SJctrPoolCapacityColumnFromPoolDetail {

    public SJctrPoolTotalCapacityColumnFromPoolDetail(String key) {
        super(key);
        setPartsId(SJctrPoolUtility.GUIDE_TOTAL);
    }
}
