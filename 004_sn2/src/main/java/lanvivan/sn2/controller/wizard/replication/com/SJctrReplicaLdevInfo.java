package lanvivan.sn2.controller.wizard.replication.com;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;

/**
 * An LDEV that is a volume of a replication pair, with its local, TC, UR and HA pair information
 * (each null when the LDEV has no such pair).
 */
public class SJctrReplicaLdevInfo {

	private final SJmoLdevDetail ldevDetail;
	private final SJmoLocalReplicationPairVolInfo localPairInfo;
	private final SJmoReplicationPairVolInfo tcPairInfo;
	private final SJmoReplicationPairVolInfo urPairInfo;
	private final SJmoReplicationPairVolInfo haPairInfo;

	public SJctrReplicaLdevInfo(SJmoLdevDetail ldevDetail, SJmoLocalReplicationPairVolInfo localPairInfo,
			SJmoReplicationPairVolInfo tcPairInfo, SJmoReplicationPairVolInfo urPairInfo, SJmoReplicationPairVolInfo haPairInfo) {
		this.ldevDetail = ldevDetail;
		this.localPairInfo = localPairInfo;
		this.tcPairInfo = tcPairInfo;
		this.urPairInfo = urPairInfo;
		this.haPairInfo = haPairInfo;
	}
}
