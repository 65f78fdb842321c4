package lanvivan.serverux.data;

import lanvivan.common.Robj_interface_HIHsmCSWCompositionInfo;
import lanvivan.common.Robj_interface_HIHsmCacheCompositionInfo;

/**
 * The paths between cache switches and caches; entry i of both lists and both cluster arrays
 * is one path.
 */
public class HIHsmCSWCacheCompositionInfo extends MonitorInfo {

	public Robj_interface_HIHsmCSWCompositionInfo objCsw;
	public Robj_interface_HIHsmCacheCompositionInfo objCache;
	public int[] iCswCluster = new int[0];
	public int[] iCacheCluster = new int[0];

	public Robj_interface_HIHsmCSWCompositionInfo getCsw() {
		return objCsw;
	}

	public Robj_interface_HIHsmCacheCompositionInfo getCache() {
		return objCache;
	}

	public int getSize() {
		return iCswCluster.length;
	}

	public int getCswCluster(int index) {
		return iCswCluster[index];
	}

	public int getCacheCluster(int index) {
		return iCacheCluster[index];
	}
}
