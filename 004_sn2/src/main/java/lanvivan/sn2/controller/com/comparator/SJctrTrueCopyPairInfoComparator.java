package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Orders remote pairs by their local volume (LDEV ID); other rows by their natural order.
 */
@SuppressWarnings("rawtypes")
public class SJctrTrueCopyPairInfoComparator implements Comparator {

    @SuppressWarnings("unchecked")
    public int compare(Object o1, Object o2) {
        if (o1 instanceof SJmoLdevIndex && o2 instanceof SJmoLdevIndex) {
            return Integer.compare(((SJmoLdevIndex) o1).getIndex(), ((SJmoLdevIndex) o2).getIndex());
        }
        return ((Comparable) o1).compareTo(o2);
    }
}
