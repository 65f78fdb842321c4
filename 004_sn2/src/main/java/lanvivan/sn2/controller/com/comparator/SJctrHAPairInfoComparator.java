/*
 * Orders HA pair rows by the LDEV index of their local volume and falls back to the rows' own
 * compareTo in every other case.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrHaUtility;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Orders HA pair rows by their local volume (LDEV ID), then by the rows' natural order.
 */
@SuppressWarnings("rawtypes")
public class SJctrHAPairInfoComparator implements Comparator {

    @SuppressWarnings("unchecked")
    public int compare(Object o1, Object o2) {
        SJmoLdevIndex l1 = (o1 instanceof SJmoHAPairVolInfo) ? SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo) o1) : null;
        SJmoLdevIndex l2 = (o2 instanceof SJmoHAPairVolInfo) ? SJctrHaUtility.getLocalVolume((SJmoHAPairVolInfo) o2) : null;
        // A row that is not an HA pair, a local volume that is not found, or two equal LDEV
        // indexes all fall through to the natural order.
        if (l1 != null && l2 != null && l1.getIndex() != l2.getIndex()) {
            return Integer.compare(l1.getIndex(), l2.getIndex());
        }
        // Every row must be Comparable here, or the cast throws ClassCastException.
        return ((Comparable) o1).compareTo(o2);
    }
}
