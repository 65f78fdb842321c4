package lanvivan.sn2.controller.com.comparator;

/**
 * Orders local pairs by the LDEV ID of the primary volume, then of the secondary volume (the
 * volume of the pair row), then by the mirror unit: the order of SJctrLocalPairInfoComparator.
 */
public class SJctrPairLdevIndexComparator extends SJctrLocalPairInfoComparator {
}
