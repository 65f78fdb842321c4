package lanvivan.sn2.controller.com.comparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lanvivan.sn2.model.data.group.SJmoPoolIndex;
import lanvivan.sn2.model.data.group.SJmoPoolNameInfo;

/**
 * Orders pools by their names (from the pool name list), then by pool ID; a pool without a name
 * comes first.
 */
public class SJctrPoolIndexForPoolNameComparator implements Comparator<SJmoPoolIndex> {

    /** Pool names, by pool ID */
    private final List<SJmoPoolNameInfo> poolNameInfoList;

    /**
     * @param poolNameInfoList Pool names
     */
    public SJctrPoolIndexForPoolNameComparator(List<SJmoPoolNameInfo> poolNameInfoList) {
        this.poolNameInfoList = new ArrayList<SJmoPoolNameInfo>(poolNameInfoList);
        Collections.sort(this.poolNameInfoList);
    }

    public int compare(SJmoPoolIndex o1, SJmoPoolIndex o2) {
        int ret = getName(o1).compareTo(getName(o2));
        return (ret != 0) ? ret : Integer.compare(o1.getPoolId(), o2.getPoolId());
    }

    private String getName(SJmoPoolIndex pool) {
        int pos = Collections.binarySearch(poolNameInfoList, pool);
        String name = (pos < 0) ? null : poolNameInfoList.get(pos).getStrName();
        return (name == null) ? "" : name;
    }
}
