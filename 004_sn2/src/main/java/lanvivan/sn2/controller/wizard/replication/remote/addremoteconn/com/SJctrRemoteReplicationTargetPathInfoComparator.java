package lanvivan.sn2.controller.wizard.replication.remote.addremoteconn.com;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders remote paths by local port, then by the port of the remote storage system.
 */
public class SJctrRemoteReplicationTargetPathInfoComparator implements Comparator<SJctrRemoteReplicationTargetPathInfo>, Serializable {

	private static final long serialVersionUID = 1L;

	@Override
	public int compare(SJctrRemoteReplicationTargetPathInfo o1, SJctrRemoteReplicationTargetPathInfo o2) {
		int ret = Integer.compare(o1.getSPort(), o2.getSPort());
		if (ret != 0) {
			return ret;
		}
		return Integer.compare(o1.getRemotePortId(), o2.getRemotePortId());
	}
}
