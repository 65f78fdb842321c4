package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.controller.wizard.pool.com.SJctrPoolError;
import lanvivan.sn2.model.data.group.SJmoPoolIndex;

/**
 * Orders by pool ID: pool indexes, pool errors and error rows (their key object) can be compared
 * with each other.
 */
@SuppressWarnings("rawtypes")
public class SJctrPoolIndexComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        return Integer.compare(getPoolId(o1), getPoolId(o2));
    }

    private static int getPoolId(Object obj) {
        if (obj instanceof SJctrErrorColumnData) {
            return getPoolId(((SJctrErrorColumnData) obj).getKeyObj());
        }
        if (obj instanceof SJctrPoolError) {
            return getPoolId(((SJctrPoolError) obj).getkeyData());
        }
        if (obj instanceof SJmoPoolIndex) {
            return ((SJmoPoolIndex) obj).getPoolId();
        }
        throw new ClassCastException(String.valueOf(obj));
    }
}
