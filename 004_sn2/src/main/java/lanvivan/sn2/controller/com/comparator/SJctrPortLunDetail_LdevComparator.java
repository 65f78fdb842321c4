package lanvivan.sn2.controller.com.comparator;

/**
 * Orders LU paths (SJmoPortLunDetail) by their LDEV alone.
 */
public class SJctrPortLunDetail_LdevComparator extends SJctrLdevIndexComparator {
}
