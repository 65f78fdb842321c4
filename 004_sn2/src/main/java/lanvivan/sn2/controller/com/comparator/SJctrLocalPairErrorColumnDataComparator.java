package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;

/**
 * Orders error rows whose key objects are local pairs, in the order of SJctrLocalPairInfoComparator.
 */
public class SJctrLocalPairErrorColumnDataComparator implements Comparator<SJctrErrorColumnData> {

    private final SJctrLocalPairInfoComparator pairComparator = new SJctrLocalPairInfoComparator();

    @SuppressWarnings("unchecked")
    public int compare(SJctrErrorColumnData o1, SJctrErrorColumnData o2) {
        return pairComparator.compare(o1.getKeyObj(), o2.getKeyObj());
    }
}
