package lanvivan.sn2.model.data.replication.remote;

import lanvivan.sn2.model.data.replication.SJmoReplicationPairVolInfo;

/**
 * Pair volume of a remote copy (TC) pair.
 */
public class SJmoTrueCopyPairVolInfo extends SJmoReplicationPairVolInfo {

	private static final long serialVersionUID = 1L;

	public SJmoTrueCopyPairVolInfo() {
		super();
	}
}
