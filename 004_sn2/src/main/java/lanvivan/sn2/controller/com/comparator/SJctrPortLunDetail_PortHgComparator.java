package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * Orders LU paths by port, then host group (iSCSI target): paths of one host group compare equal.
 */
@SuppressWarnings("rawtypes")
public class SJctrPortLunDetail_PortHgComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        SJmoPortLunDetail lun1 = (SJmoPortLunDetail) o1;
        SJmoPortLunDetail lun2 = (SJmoPortLunDetail) o2;
        int ret = Integer.compare(lun1.getSPort(), lun2.getSPort());
        if (ret == 0) {
            ret = Integer.compare(lun1.getSHostGroup(), lun2.getSHostGroup());
        }
        return ret;
    }
}
