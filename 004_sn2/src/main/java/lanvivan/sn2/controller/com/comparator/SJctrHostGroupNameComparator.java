/*
 * Sorts host groups and iSCSI targets together. getName and getNumber pick either the alias and
 * target number or the nickname and group number, depending on the runtime type. compare then
 * casts each object to SJmoPortIndex to use the port as the middle key.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * Orders host groups by name (iSCSI targets by alias), then by port and by the number of the host
 * group (iSCSI target).
 */
@SuppressWarnings("rawtypes")
public class SJctrHostGroupNameComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        // A null name counts as the empty string, so unnamed entries sort before named ones; the
        // comparison is case-sensitive String order.
        int ret = getName(o1).compareTo(getName(o2));
        if (ret == 0) {
            // Both objects must also be SJmoPortIndex, or this cast throws ClassCastException.
            ret = Integer.compare(((SJmoPortIndex) o1).getSPort(), ((SJmoPortIndex) o2).getSPort());
        }
        if (ret == 0) {
            ret = Integer.compare(getNumber(o1), getNumber(o2));
        }
        return ret;
    }

    private static String getName(Object obj) {
        String name;
        if (obj instanceof SJmoIscsiTargetInfo) {
            name = ((SJmoIscsiTargetInfo) obj).getStrIscsiTargetAlias();
        } else {
            // Any object that is not an iSCSI target is cast to SJmoHostGroupInfo, so an object of
            // another type throws ClassCastException here.
            name = ((SJmoHostGroupInfo) obj).getStrHostgroupNickName();
        }
        return (name == null) ? "" : name;
    }

    private static int getNumber(Object obj) {
        if (obj instanceof SJmoIscsiTargetInfo) {
            return ((SJmoIscsiTargetInfo) obj).getSIscsiTarget();
        }
        return ((SJmoHostGroupInfo) obj).getSHostGroup();
    }
}
