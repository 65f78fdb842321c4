package lanvivan.sn2.model.data.util;

/**
 * リモートレプリケーションのユーティリティ<BR>
 */
public class SJmoRemoteReplicationUtility {

	private SJmoRemoteReplicationUtility() {
	}
}
