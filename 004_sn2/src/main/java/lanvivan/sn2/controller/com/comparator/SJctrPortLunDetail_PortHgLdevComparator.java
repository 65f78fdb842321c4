package lanvivan.sn2.controller.com.comparator;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;

/**
 * Orders LU paths by port, host group (iSCSI target), then LDEV: the paths of one LDEV in one host
 * group compare equal.
 */
public class SJctrPortLunDetail_PortHgLdevComparator extends SJctrPortLunDetail_PortHgComparator {

    @Override
    public int compare(Object o1, Object o2) {
        int ret = super.compare(o1, o2);
        if (ret == 0) {
            SJmoPortLunDetail lun1 = (SJmoPortLunDetail) o1;
            SJmoPortLunDetail lun2 = (SJmoPortLunDetail) o2;
            ret = Integer.compare(SJmoLdevUtility.getLdevIndex(lun1.getSLDKC(), lun1.getSCU(), lun1.getSLDEV()),
                SJmoLdevUtility.getLdevIndex(lun2.getSLDKC(), lun2.getSCU(), lun2.getSLDEV()));
        }
        return ret;
    }
}
