package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.group.SJmoPoolDetail;

/**
 * Orders pool details by pool name, then by pool ID; a pool without a name comes first.
 */
@SuppressWarnings("rawtypes")
public class SJctrPoolNameComparator implements Comparator {

    public int compare(Object o1, Object o2) {
        SJmoPoolDetail pool1 = (SJmoPoolDetail) o1;
        SJmoPoolDetail pool2 = (SJmoPoolDetail) o2;
        int ret = getName(pool1).compareTo(getName(pool2));
        return (ret != 0) ? ret : Integer.compare(pool1.getPoolId(), pool2.getPoolId());
    }

    private static String getName(SJmoPoolDetail pool) {
        return (pool.getPoolName() == null) ? "" : pool.getPoolName();
    }
}
