package lanvivan.sn2.controller.com.comparator;

import java.util.Comparator;

import lanvivan.sn2.model.data.replication.remote.SJmoRemoteReplicationRCUInfo;

/**
 * Orders remote connections by the model (controller ID), then by the serial number.
 */
public class SJctrCuInfoModelSNoComparator implements Comparator<SJmoRemoteReplicationRCUInfo> {

    public int compare(SJmoRemoteReplicationRCUInfo o1, SJmoRemoteReplicationRCUInfo o2) {
        int ret = Integer.compare(o1.getIControllerID(), o2.getIControllerID());
        if (ret != 0) {
            return ret;
        }
        return o1.getStrSN().compareTo(o2.getStrSN());
    }
}
