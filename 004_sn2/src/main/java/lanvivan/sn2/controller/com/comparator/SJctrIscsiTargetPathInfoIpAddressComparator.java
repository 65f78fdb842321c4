/*
 * Sorts iSCSI target paths by address. compare checks the argument types and orders by IP type;
 * getAddress then picks the IPv4 or IPv6 int array, and compareAddress walks the two arrays
 * element by element.
 */
package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.lu.SJmoIscsiTargetPathInfo;

/**
 * Orders iSCSI target paths by the IP address of the remote target: IPv4 (IP type 0) before IPv6,
 * then by the address fields in order.
 */
public class SJctrIscsiTargetPathInfoIpAddressComparator implements
        Comparator<Object> {

    @Override
    public int compare(Object o1, Object o2) {
        if (!(o1 instanceof SJmoIscsiTargetPathInfo)) {
            // Any argument that is not an SJmoIscsiTargetPathInfo, null included, throws
            // ClassCastException carrying its string form.
            throw new ClassCastException(String.valueOf(o1));
        }
        if (!(o2 instanceof SJmoIscsiTargetPathInfo)) {
            throw new ClassCastException(String.valueOf(o2));
        }
        SJmoIscsiTargetPathInfo obj1 = (SJmoIscsiTargetPathInfo) o1;
        SJmoIscsiTargetPathInfo obj2 = (SJmoIscsiTargetPathInfo) o2;
        int ret = Integer.compare(obj1.getIIpType(), obj2.getIIpType());
        if (0 != ret) {
            return ret;
        }
        return compareAddress(getAddress(obj1), getAddress(obj2));
    }

    private static int[] getAddress(SJmoIscsiTargetPathInfo obj) {
        // Any IP type other than 0 reads the IPv6 array, and a null array is treated as empty.
        int[] address = (obj.getIIpType() == 0) ? obj.getIIpv4Address() : obj.getIIpv6Address();
        return (address == null) ? new int[0] : address;
    }

    private static int compareAddress(int[] address1, int[] address2) {
        for (int i = 0; i < address1.length && i < address2.length; i++) {
            int ret = Integer.compare(address1[i], address2[i]);
            if (0 != ret) {
                return ret;
            }
        }
        // When one array is a prefix of the other, the shorter sorts first: {10,0} comes before
        // {10,0,0,1}, and an empty or null address comes before any other.
        return Integer.compare(address1.length, address2.length);
    }
}
