/*
 * Pairs each cluster number in iCluster with the channel adapter list at the same index of objCha.
 */
package lanvivan.serverux.data;

/**
 * The channel adapters of each cluster.
 */
public class HIHsmCHACHPCompositionInfo extends MonitorInfo {

	/**
	 * Both arrays start empty, so getSize returns 0 until they are filled.
	 */
	public int[] iCluster = new int[0];
	public HIHsmCHACompositionInfo[] objCha = new HIHsmCHACompositionInfo[0];

	public int getSize() {
		return iCluster.length;
	}

	public int getCluster(int index) {
		return iCluster[index];
	}

	public HIHsmCHACompositionInfo getCha(int index) {
		return objCha[index];
	}
}
