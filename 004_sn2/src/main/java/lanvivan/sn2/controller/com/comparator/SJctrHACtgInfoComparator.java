/*
 * Orders HA consistency group entries by ascending integer group ID.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.wizard.replication.com.SJctrHaCtgInfo;

/**
 * Orders HA consistency groups by their ID.
 */
public class SJctrHACtgInfoComparator implements Comparator<SJctrHaCtgInfo> {

    public int compare(SJctrHaCtgInfo o1, SJctrHaCtgInfo o2) {
        // Integer.compare gives the sign without the overflow that subtracting two large IDs could
        // cause.
        return Integer.compare(o1.getCtgId(), o2.getCtgId());
    }
}
