/*
 * Sorts LU paths by three int keys in turn, each consulted only when the earlier keys tie; paths
 * with the same port, host group and LUN compare equal.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * Orders LU paths (SJmoPortLunDetail) by port, host group (iSCSI target) and LUN.
 */
public class SJctrPortLunDetailComparator implements Comparator<SJmoPortLunDetail> {

    public int compare(SJmoPortLunDetail o1, SJmoPortLunDetail o2) {
        int ret = Integer.compare(o1.getSPort(), o2.getSPort());
        if (ret == 0) {
            ret = Integer.compare(o1.getSHostGroup(), o2.getSHostGroup());
        }
        if (ret == 0) {
            ret = Integer.compare(o1.getSLUN(), o2.getSLUN());
        }
        return ret;
    }
}
