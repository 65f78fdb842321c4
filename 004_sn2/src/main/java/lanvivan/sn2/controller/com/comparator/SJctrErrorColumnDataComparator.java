/*
 * Sorts error rows by their key objects, using the key's compareTo when it is Comparable and
 * comparing the keys' string forms otherwise.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;

/**
 * Orders error rows by their key objects (natural order of the key).
 */
public class SJctrErrorColumnDataComparator implements Comparator<SJctrErrorColumnData> {

    @SuppressWarnings("unchecked")
    public int compare(SJctrErrorColumnData o1, SJctrErrorColumnData o2) {
        Object key1 = o1.getKeyObj();
        Object key2 = o2.getKeyObj();
        if (key1 instanceof Comparable) {
            return ((Comparable<Object>) key1).compareTo(key2);
        }
        // A null key becomes the string "null" here, so a null key against "abc" gives a positive
        // result.
        return String.valueOf(key1).compareTo(String.valueOf(key2));
    }
}
