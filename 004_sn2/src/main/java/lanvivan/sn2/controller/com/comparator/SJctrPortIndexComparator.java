package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.model.data.device.SJmoPortIndex;

/**
 * Orders by port number: port indexes and error rows (their key object) can be compared with each
 * other.
 */
@SuppressWarnings("rawtypes")
public class SJctrPortIndexComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        return Integer.compare(getPort(o1), getPort(o2));
    }

    private static int getPort(Object obj) {
        if (obj instanceof SJctrErrorColumnData) {
            return getPort(((SJctrErrorColumnData) obj).getKeyObj());
        }
        if (obj instanceof SJmoPortIndex) {
            return ((SJmoPortIndex) obj).getSPort();
        }
        throw new ClassCastException(String.valueOf(obj));
    }
}
