/*
 * Pool table column for a pool row's depletion threshold: the display text comes from the pool
 * utility, and getNumber supplies the numeric value, with -1 where the pool has no depletion
 * threshold.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.column;

import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrPoolUtility;
import lanvivan.sn2.controller.com.column.SJctrPoolThresholdColumnFromPoolDetail;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

import java.util.List;

/**
 * Depletion threshold (%) of a pool row; "-" where the pool has none.
 */
public class SJctrThresold2FromPoolDetailColumn extends SJctrPoolThresholdColumnFromPoolDetail {

    public SJctrThresold2FromPoolDetailColumn(String key) {
        super(key);
        setPartsId(SJctrPoolUtility.GUID_THRESHOLD_DEPLETION);
    }

    @Override
    public String toDispString(List<?> dataList) {
        if (dataList == null || dataList.isEmpty()) {
            // An empty row shows the invalid display string rather than the bar string.
            return SJctrComUtility.INVALID_DISPLAY;
        }
        SJmoPoolDetail pool = (SJmoPoolDetail) dataList.get(0);
        return getTable().getComUtility().getPoolUtility().toPoolDepletionThresholdDisplay(pool);
    }

    @Override
    protected long getNumber(Map<String, Object> dat) {
        SJmoPoolDetail pool = (SJmoPoolDetail) getPrimaryKeyObject(dat);
        // A pool that is not Dynamic Provisioning gives -1. With depletion mode on, the depletion
        // threshold is used. Otherwise the pool threshold counts only above 80, so a threshold of
        // 85 gives 85 and one of 70 gives -1.
        if (pool.getPoolKind() != SJctrPoolUtility.POOL_KIND_DP) {
            return -1;
        }
        if (pool.getSPoolThresholdMode() == SJctrPoolUtility.THRESHOLD_MODE_DEPLETION_ON) {
            return pool.getSPoolDepletionThreshold();
        }
        return pool.getPoolThreshold() > 80 ? pool.getPoolThreshold() : -1;
    }
}
