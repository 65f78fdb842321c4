/*
 * Holds no members; its private constructor only prevents instances.
 */
package lanvivan.sn2.model.data.util;

/**
 * Remote replication utilities.
 */
public class SJmoRemoteReplicationUtility {

	private SJmoRemoteReplicationUtility() {
	}
}
