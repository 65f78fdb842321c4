package lanvivan.serverux.data;

import lanvivan.common.Robj_interface_HIHsmCSWCompositionInfo;

/**
 * The paths between channel adapters and cache switches; entry i of both lists and both
 * cluster arrays is one path.
 */
public class HIHsmCHACSWCompositionInfo extends MonitorInfo {

	public HIHsmCHACompositionInfo objCha;
	public Robj_interface_HIHsmCSWCompositionInfo objCsw;
	public int[] iChaCluster = new int[0];
	public int[] iCswCluster = new int[0];

	public HIHsmCHACompositionInfo getCha() {
		return objCha;
	}

	public Robj_interface_HIHsmCSWCompositionInfo getCsw() {
		return objCsw;
	}

	public int getSize() {
		return iChaCluster.length;
	}

	public int getChaCluster(int index) {
		return iChaCluster[index];
	}

	public int getCswCluster(int index) {
		return iCswCluster[index];
	}
}
