package lanvivan.sn2.controller.wizard.replication.local.createpairs;

import java.io.Serializable;

import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;

/**
 * A mirror unit of a P-VOL in use: the L1 mirror unit and, for an L2 pair, the L2 mirror unit
 * below it (-1 for an L1 pair), with the pair that uses it. Ordered by L1, then L2.
 */
public class SJctrMUInfo implements Serializable, Comparable<SJctrMUInfo> {

	private static final long serialVersionUID = 1L;

	private final short mu_L1;
	private final short mu_L2;
	private final SJmoLocalReplicationPairVolInfo pairInfo;

	public SJctrMUInfo(short mu_L1, SJmoLocalReplicationPairVolInfo pairInfo) {
		this(mu_L1, (short) -1, pairInfo);
	}

	public SJctrMUInfo(short mu_L1, short mu_L2, SJmoLocalReplicationPairVolInfo pairInfo) {
		this.mu_L1 = mu_L1;
		this.mu_L2 = mu_L2;
		this.pairInfo = pairInfo;
	}

	public short getMU_L1() {
		return mu_L1;
	}

	public short getMU_L2() {
		return mu_L2;
	}

	public SJmoLocalReplicationPairVolInfo getPairInfo() {
		return pairInfo;
	}

	public int compareTo(SJctrMUInfo obj) {
		int ret = Integer.compare(mu_L1, obj.getMU_L1());
		return (ret != 0) ? ret : Integer.compare(mu_L2, obj.getMU_L2());
	}
}
