package lanvivan.sn2.controller.com.comparator.uvm;

import java.util.Comparator;

import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * Orders by parity group (FB4, then PG number) alone, so that a VDEV (an SJmoPgIndex with a
 * VDEV number) is found by the index of its parity group.
 */
@SuppressWarnings("rawtypes")
public class SJctrPgIndexComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        SJmoPgIndex pg1 = (SJmoPgIndex) o1;
        SJmoPgIndex pg2 = (SJmoPgIndex) o2;
        int ret = Integer.compare(pg1.getFB4(), pg2.getFB4());
        return (ret != 0) ? ret : Integer.compare(pg1.getPG(), pg2.getPG());
    }
}
