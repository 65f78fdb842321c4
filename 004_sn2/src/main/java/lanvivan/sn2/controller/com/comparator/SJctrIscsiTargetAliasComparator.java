/*
 * Sorts iSCSI target info objects with a null-tolerant, case-sensitive alias comparison.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;

/**
 * Orders iSCSI targets by their alias, then by their ID.
 */
public class SJctrIscsiTargetAliasComparator implements Comparator<SJmoIscsiTargetInfo> {

    public int compare(SJmoIscsiTargetInfo o1, SJmoIscsiTargetInfo o2) {
        // A null alias becomes "", so targets without an alias come first; null against "a"
        // compares "" with "a" and gives a negative result.
        String a1 = (o1.getStrIscsiTargetAlias() == null) ? "" : o1.getStrIscsiTargetAlias();
        String a2 = (o2.getStrIscsiTargetAlias() == null) ? "" : o2.getStrIscsiTargetAlias();
        int ret = a1.compareTo(a2);
        return (ret != 0) ? ret : Integer.compare(o1.getSIscsiTarget(), o2.getSIscsiTarget());
    }
}
