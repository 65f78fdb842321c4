package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.controller.com.SJctrErrorColumnData;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.util.SJmoLdevUtility;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Orders by LDEV ID: LDEV indexes, LU paths (their LDEV) and error rows (their key object) can be
 * compared with each other.
 */
@SuppressWarnings("rawtypes")
public class SJctrLdevIndexComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        return Integer.compare(getLdevId(o1), getLdevId(o2));
    }

    /**
     * @param obj LDEV index, LU path or error row
     * @return LDEV ID
     */
    private static int getLdevId(Object obj) {
        if (obj instanceof SJctrErrorColumnData) {
            return getLdevId(((SJctrErrorColumnData) obj).getKeyObj());
        }
        if (obj instanceof SJmoPortLunDetail) {
            SJmoPortLunDetail lun = (SJmoPortLunDetail) obj;
            return SJmoLdevUtility.getLdevIndex(lun.getSLDKC(), lun.getSCU(), lun.getSLDEV());
        }
        if (obj instanceof SJmoLdevIndex) {
            return ((SJmoLdevIndex) obj).getIndex();
        }
        throw new ClassCastException(String.valueOf(obj));
    }
}
