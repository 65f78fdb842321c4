package lanvivan.serverux.data;

import lanvivan.common.Robj_interface_HIHsmCSWCompositionInfo;

/**
 * The paths between disk adapters and cache switches; entry i of both lists and both cluster
 * arrays is one path.
 */
public class HIHsmDKACSWCompositionInfo extends MonitorInfo {

	public HIHsmDKACompositionInfo objDka;
	public Robj_interface_HIHsmCSWCompositionInfo objCsw;
	public int[] iDkaCluster = new int[0];
	public int[] iCswCluster = new int[0];

	public HIHsmDKACompositionInfo getDka() {
		return objDka;
	}

	public Robj_interface_HIHsmCSWCompositionInfo getCsw() {
		return objCsw;
	}

	public int getSize() {
		return iDkaCluster.length;
	}

	public int getDkaCluster(int index) {
		return iDkaCluster[index];
	}

	public int getCswCluster(int index) {
		return iCswCluster[index];
	}
}
