package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.device.SJmoPdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * Orders by parity group (FB4, then PG number): drives, LDEVs and parity groups can be compared
 * with each other.
 */
@SuppressWarnings("rawtypes")
public class SJctrArrayGroupIndexComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        int[] pg1 = getArrayGroup(o1);
        int[] pg2 = getArrayGroup(o2);
        int ret = Integer.compare(pg1[0], pg2[0]);
        return (ret != 0) ? ret : Integer.compare(pg1[1], pg2[1]);
    }

    /**
     * @return FB4 and PG number of a drive, an LDEV or a parity group
     */
    private static int[] getArrayGroup(Object obj) {
        if (obj instanceof SJmoPdevDetail) {
            SJmoPdevDetail pdev = (SJmoPdevDetail) obj;
            return new int[] {pdev.getFB4(), pdev.getPG()};
        }
        if (obj instanceof SJmoLdevDetail) {
            SJmoLdevDetail ldev = (SJmoLdevDetail) obj;
            return new int[] {ldev.getIFB4(), ldev.getIPG()};
        }
        if (obj instanceof SJmoPgIndex) {
            SJmoPgIndex pg = (SJmoPgIndex) obj;
            return new int[] {pg.getFB4(), pg.getPG()};
        }
        throw new ClassCastException(String.valueOf(obj));
    }
}
